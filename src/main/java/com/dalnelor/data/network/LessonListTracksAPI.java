package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateLessonListTrack;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.LessonListTrack;

import io.reactivex.a;
import io.reactivex.t;

import java.util.List;

import retrofit2.w.b;
import retrofit2.w.e_2;
import retrofit2.w.h_2;
import retrofit2.w.l;
import retrofit2.w.p;
import retrofit2.w.q;

public interface LessonListTracksAPI {
  /**
   * username fills the path while studentId goes in the student query value, so the two ids can
   * differ.
   */
  @e_2("v1/users/{username}/lesson_list_tracks/last_complete")
  t<BaseHttpResponse<LessonListTrack>> getLastCompleteTrack(@h_2("Authorization") String authHeader,
                                                            @p("username") String username,
                                                            @q("student") String studentId);

  @e_2("v1/users/{username}/lesson_list_tracks/last_exit")
  t<BaseHttpResponse<LessonListTrack>> getLastExitTrack(@h_2("Authorization") String authHeader,
                                                        @p("username") String username,
                                                        @q("student") String studentId);

  /**
   * Sends a list, so several tracks go in one request.
   */
  @l("v1/users/{username}/lesson_list_tracks")
  a createLessonListTrack(@h_2("Authorization") String authHeader,
                          @p("username") String username,
                          @retrofit2.w.a List<CreateLessonListTrack> tracks);

  /**
   * The track id is the last path segment, after the owner's username.
   */
  @b("v1/users/{username}/lesson_list_tracks/{lesson_list_track_id}")
  a deleteLessonListTrack(@h_2("Authorization") String authHeader,
                           @p("username") String username,
                           @p("lesson_list_track_id") String trackId);
}
