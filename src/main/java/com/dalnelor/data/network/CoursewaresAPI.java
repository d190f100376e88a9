package com.dalnelor.data.network;

import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.Courseware;

import io.reactivex.t;

import java.util.List;

import retrofit2.w.e_2;
import retrofit2.w.h_2;
import retrofit2.w.p;
import retrofit2.w.q;

public interface CoursewaresAPI {
  /**
   * {username} comes from username; bcTopic and subject are sent under the names bc_topic and
   * subject.
   */
  @e_2("v1/users/{username}/coursewares")
  t<BaseHttpResponse<List<Courseware>>> getCoursewares(
    @h_2("Authorization") String authHeader,
    @p("username") String username,
    @q("bc_topic") String bcTopic,
    @q("subject") String subject);
}
