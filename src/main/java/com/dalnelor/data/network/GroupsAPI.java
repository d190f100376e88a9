/*
 * Declares the Retrofit call that creates a school from a CreateSchoolBody, sending the caller's
 * Authorization header.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateSchoolBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.School;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GroupsAPI {

  @POST("v1/schools")
  Single<BaseHttpResponse<School>> createSchool(@Header("Authorization") String authHeader, @Body CreateSchoolBody createSchoolBody);
}
