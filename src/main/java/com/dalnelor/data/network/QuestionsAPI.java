package com.dalnelor.data.network;

import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.Question;

import io.reactivex.t;

import java.util.List;

import retrofit2.w.e_2;
import retrofit2.w.h_2;
import retrofit2.w.p;
import retrofit2.w.q;

public interface QuestionsAPI {
  /**
   * All question ids travel in one string value, so the caller must join them.
   */
  @e_2("v1/users/{username}/questions")
  t<BaseHttpResponse<List<Question>>> getQuestions(@h_2("Authorization") String authHeader, @p("username") String username, @q("questions") String questionIds);
}
