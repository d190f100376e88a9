/*
 * Declares one Retrofit call that lists a user's coursewares, filtered by topic and subject query
 * values.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.Courseware;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CoursewaresAPI {
  /**
   * Retrofit leaves out a query parameter whose value is null, so passing null for bcTopic or
   * subject omits that filter from the request.
   */
  @GET("v1/users/{username}/coursewares")
  Single<BaseHttpResponse<List<Courseware>>> getCoursewares(
    @Header("Authorization") String authHeader,
    @Path("username") String username,
    @Query("bc_topic") String bcTopic,
    @Query("subject") String subject);
}
