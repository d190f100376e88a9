/*
 * Declares the Retrofit calls for lesson lists: classrooms, lessons, arrangements, marks,
 * schedules, wait lists, completions, post-class reports, server time and video play
 * authorization. Reads return a Single of BaseHttpResponse wrapping the model, while create,
 * update and status-change calls return Completable and carry only success or failure. Most calls
 * send the Authorization header. Some address the user by a username path segment under v1/users
 * or v2/users, and others pass user_id as a query value. Each call emits at most one result.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateLessonListBody;
import com.dalnelor.data.network.bodies.UpdateLessonListItem;
import com.dalnelor.data.network.models.Arrangement;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.BreaktimeResource;
import com.dalnelor.data.network.models.Classroom;
import com.dalnelor.data.network.models.LessonListItem;
import com.dalnelor.data.network.models.LessonMark;
import com.dalnelor.data.network.models.PlayAuth;
import com.dalnelor.data.network.models.Schedule;
import com.dalnelor.data.network.models.ServerTime;
import com.dalnelor.data.network.models.postclassreport.PostClassReport;
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2;
import com.dalnelor.data.network.models.waitlists.CompletionsItem;
import com.dalnelor.data.network.models.waitlists.Lesson;
import com.dalnelor.data.network.models.waitlists.LessonlistsItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LessonListAPI {
  /**
   * Takes no arguments and sends no Authorization header, unlike most calls here.
   */
  @GET("v1/breaktime_resource")
  Single<BaseHttpResponse<BreaktimeResource>> getBreaktimeResource();

  @GET("v1/users/{username}/classrooms/{classroom_id}")
  Single<BaseHttpResponse<Classroom>> getClassroom(@Header("Authorization") String authHeader,
                                              @Path("username") String username,
                                              @Path("classroom_id") String classroomId);

  /**
   * Identifies the user by the user_id query value rather than by a username in the path.
   */
  @GET("v1/lesson_list/completions")
  Single<BaseHttpResponse<List<CompletionsItem>>> getDoneLessonList(@Header("Authorization") String authHeader,
                                                               @Query("user_id") String userId);

  /**
   * The lesson id is put into the ls/lessons path, and the result is the waitlists Lesson model,
   * not LessonListItem.
   */
  @GET("v1/ls/lessons/{lesson}")
  Single<BaseHttpResponse<Lesson>> getLesson(@Header("Authorization") String authHeader, @Path("lesson") String lessonId);

  @GET("v1/lesson_arrangement")
  Single<BaseHttpResponse<Arrangement>> getLessonArrangement(@Header("Authorization") String authHeader, @Query("arr_id") String arrId);

  @GET("v1/users/{username}/lesson_list/{lesson_list_item_id}")
  Single<BaseHttpResponse<LessonListItem>> getLessonListItemById(@Header("Authorization") String authHeader,
                                                            @Path("username") String username,
                                                            @Path("lesson_list_item_id") String id);

  /**
   * type is sent as a query value next to the username and lesson path segments; if it is null,
   * Retrofit drops it.
   */
  @GET("v1/users/{username}/lessons/{lesson_id}/marks")
  Single<BaseHttpResponse<List<LessonMark>>> getLessonMarks(@Header("Authorization") String authHeader,
                                                       @Path("username") String username,
                                                       @Path("lesson_id") String lessonId,
                                                       @Query("type") String type);

  /**
   * The CreateLessonListBody is serialized as the JSON request body by whatever converter the
   * Retrofit instance is configured with.
   */
  @POST("v1/users/{username}/lesson_list")
  Completable createLessonList(@Header("Authorization") String authHeader, @Path("username") String username,
                     @retrofit2.http.Body CreateLessonListBody createLessonListBody);

  /**
   * Sends a list of item updates as the request body through PUT on the same path used by
   * createLessonList.
   */
  @PUT("v1/users/{username}/lesson_list")
  Completable updateLessonListItem(@Header("Authorization") String authHeader, @Path("username") String username,
                         @retrofit2.http.Body List<UpdateLessonListItem> body);

  /**
   * day is sent as a long in the query string; its unit is set by the server contract and is not
   * stated in this code.
   */
  @GET("v2/users/{username}/lesson_list/post_class_report")
  Single<BaseHttpResponse<PostClassReport>> getPostClassReport(@Header("Authorization") String authHeader,
                                                          @Path("username") String username,
                                                          @Query("day") long day);

  /**
   * The only post-class report call that takes no Authorization header; it uses user_id instead of
   * a username path.
   */
  @GET("v1/lesson_list/post_class_report")
  Single<BaseHttpResponse<PostClassReportV2>> getPostClassReportV2(@Query("user_id") String userId);

  @GET("v1/lesson_list/schedules")
  Single<BaseHttpResponse<Schedule>> getSchedule(@Header("Authorization") String authHeader, @Query("user_id") String userId);

  @GET("v1/lesson_list/waitlists")
  Single<BaseHttpResponse<List<LessonlistsItem>>> getWaitLists(@Header("Authorization") String authHeader, @Query("user_id") String userId);

  /**
   * Uses POST with no body and no header to read the server's current time.
   */
  @POST("v1/time/now")
  Single<BaseHttpResponse<ServerTime>> getServerTime();

  /**
   * The arrangement id sits in the path, and the request has no body, so the server decides the
   * status transition.
   */
  @PUT("v1/lesson_list/schedules/{arr_id}/status/transition")
  Completable changeScheduleStatus(@Header("Authorization") String authHeader, @Path("arr_id") String arrId);

  /**
   * The video id travels in the query string, and the response is a PlayAuth for that video.
   */
  @GET("v1/ali_cloud/vod/play_auth")
  Single<BaseHttpResponse<PlayAuth>> getVodPlayAuth(@Header("Authorization") String authHeader, @Query("video_id") String videoId);
}
