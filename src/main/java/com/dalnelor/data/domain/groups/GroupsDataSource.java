/*
 * Contract for creating a school: given a JWT token and a request body, it returns an Observable
 * of the created School.
 */
package com.dalnelor.data.domain.groups;

import com.dalnelor.data.network.bodies.CreateSchoolBody;
import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.School;

import io.reactivex.Observable;

public interface GroupsDataSource {
    Observable<School> createSchool(JWTToken token, CreateSchoolBody body);
}
