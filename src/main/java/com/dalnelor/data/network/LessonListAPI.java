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

import io.reactivex.a;
import io.reactivex.t;

import java.util.List;

import retrofit2.w.e_2;
import retrofit2.w.h_2;
import retrofit2.w.l;
import retrofit2.w.m;
import retrofit2.w.p;
import retrofit2.w.q;

public interface LessonListAPI {
  /**
   * Takes no Authorization header, unlike most calls here.
   */
  @e_2("v1/breaktime_resource")
  t<BaseHttpResponse<BreaktimeResource>> getBreaktimeResource();

  @e_2("v1/users/{username}/classrooms/{classroom_id}")
  t<BaseHttpResponse<Classroom>> getClassroom(@h_2("Authorization") String authHeader,
                                              @p("username") String username,
                                              @p("classroom_id") String classroomId);

  @e_2("v1/lesson_list/completions")
  t<BaseHttpResponse<List<CompletionsItem>>> getDoneLessonList(@h_2("Authorization") String authHeader,
                                                               @q("user_id") String userId);

  /**
   * The path segment {lesson} is filled from lessonId.
   */
  @e_2("v1/ls/lessons/{lesson}")
  t<BaseHttpResponse<Lesson>> getLesson(@h_2("Authorization") String authHeader, @p("lesson") String lessonId);

  @e_2("v1/lesson_arrangement")
  t<BaseHttpResponse<Arrangement>> getLessonArrangement(@h_2("Authorization") String authHeader, @q("arr_id") String arrId);

  @e_2("v1/users/{username}/lesson_list/{lesson_list_item_id}")
  t<BaseHttpResponse<LessonListItem>> getLessonListItemById(@h_2("Authorization") String authHeader,
                                                            @p("username") String username,
                                                            @p("lesson_list_item_id") String id);

  @e_2("v1/users/{username}/lessons/{lesson_id}/marks")
  t<BaseHttpResponse<List<LessonMark>>> getLessonMarks(@h_2("Authorization") String authHeader,
                                                       @p("username") String username,
                                                       @p("lesson_id") String lessonId,
                                                       @q("type") String type);

  /**
   * The body annotation is written fully qualified because the simple name a in this file refers
   * to the io.reactivex return type.
   */
  @l("v1/users/{username}/lesson_list")
  a createLessonList(@h_2("Authorization") String authHeader, @p("username") String username,
                     @retrofit2.w.a CreateLessonListBody createLessonListBody);

  /**
   * Sends a list, so several lesson list items change in one request. createLessonList uses the
   * same path.
   */
  @m("v1/users/{username}/lesson_list")
  a updateLessonListItem(@h_2("Authorization") String authHeader, @p("username") String username,
                         @retrofit2.w.a List<UpdateLessonListItem> body);

  /**
   * The method without a suffix uses the v2 path. getPostClassReportV2 uses v1 and returns a
   * different model, so go by path, not method name.
   */
  @e_2("v2/users/{username}/lesson_list/post_class_report")
  t<BaseHttpResponse<PostClassReport>> getPostClassReport(@h_2("Authorization") String authHeader,
                                                          @p("username") String username,
                                                          @q("day") long day);

  /**
   * Sends no Authorization header; the user is named only by user_id.
   */
  @e_2("v1/lesson_list/post_class_report")
  t<BaseHttpResponse<PostClassReportV2>> getPostClassReportV2(@q("user_id") String userId);

  @e_2("v1/lesson_list/schedules")
  t<BaseHttpResponse<Schedule>> getSchedule(@h_2("Authorization") String authHeader, @q("user_id") String userId);

  @e_2("v1/lesson_list/waitlists")
  t<BaseHttpResponse<List<LessonlistsItem>>> getWaitLists(@h_2("Authorization") String authHeader, @q("user_id") String userId);

  /**
   * Needs no Authorization header, like getBreaktimeResource.
   */
  @l("v1/time/now")
  t<BaseHttpResponse<ServerTime>> getServerTime();

  /**
   * Takes no body; the arrangement is named only by arr_id in the path.
   */
  @m("v1/lesson_list/schedules/{arr_id}/status/transition")
  a changeScheduleStatus(@h_2("Authorization") String authHeader, @p("arr_id") String arrId);

  @e_2("v1/ali_cloud/vod/play_auth")
  t<BaseHttpResponse<PlayAuth>> getVodPlayAuth(@h_2("Authorization") String authHeader, @q("video_id") String videoId);
}
