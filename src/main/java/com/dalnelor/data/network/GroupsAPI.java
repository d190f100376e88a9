package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateSchoolBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.School;

import io.reactivex.t;

import retrofit2.w.a;
import retrofit2.w.h_2;
import retrofit2.w.l;

public interface GroupsAPI {

  /**
   * Needs the caller's Authorization header; the created School comes back in the response.
   */
  @l("v1/schools")
  t<BaseHttpResponse<School>> createSchool(@h_2("Authorization") String authHeader, @a CreateSchoolBody createSchoolBody);
}
