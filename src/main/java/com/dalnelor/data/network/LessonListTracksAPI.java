/*
 * Declares the Retrofit calls that read, create and delete lesson-list tracks for a user. The two
 * reads differ only in their path suffix, last_complete or last_exit, and both filter by a student
 * query value. Writes return Completable, and every call sends the Authorization header and a
 * username path segment.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateLessonListTrack;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.LessonListTrack;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LessonListTracksAPI {
  /**
   * studentId goes in the student query value; if it is null, Retrofit omits it and the request
   * covers only the username.
   */
  @GET("v1/users/{username}/lesson_list_tracks/last_complete")
  Single<BaseHttpResponse<LessonListTrack>> getLastCompleteTrack(@Header("Authorization") String authHeader,
                                                            @Path("username") String username,
                                                            @Query("student") String studentId);

  @GET("v1/users/{username}/lesson_list_tracks/last_exit")
  Single<BaseHttpResponse<LessonListTrack>> getLastExitTrack(@Header("Authorization") String authHeader,
                                                        @Path("username") String username,
                                                        @Query("student") String studentId);

  /**
   * Several tracks are sent in one request as a JSON list body, so an empty list still makes a
   * call.
   */
  @POST("v1/users/{username}/lesson_list_tracks")
  Completable createLessonListTrack(@Header("Authorization") String authHeader,
                          @Path("username") String username,
                          @retrofit2.http.Body List<CreateLessonListTrack> tracks);

  /**
   * The track id is placed as the last path segment, and DELETE carries no body.
   */
  @DELETE("v1/users/{username}/lesson_list_tracks/{lesson_list_track_id}")
  Completable deleteLessonListTrack(@Header("Authorization") String authHeader,
                           @Path("username") String username,
                           @Path("lesson_list_track_id") String trackId);
}
