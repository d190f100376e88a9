/*
 * Declares one Retrofit call that fetches questions for a user, filtered by the questions query
 * value.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.Question;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuestionsAPI {
  /**
   * All ids travel in a single questions query string, so any joining of several ids must happen
   * before this call.
   */
  @GET("v1/users/{username}/questions")
  Single<BaseHttpResponse<List<Question>>> getQuestions(@Header("Authorization") String authHeader, @Path("username") String username, @Query("questions") String questionIds);
}
