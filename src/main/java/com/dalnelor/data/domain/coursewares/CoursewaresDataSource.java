/*
 * Declares a source that lists coursewares for a token, owner id and course id as an Observable.
 */
package com.dalnelor.data.domain.coursewares;

import com.dalnelor.data.network.models.Courseware;
import com.dalnelor.data.network.models.JWTToken;

import io.reactivex.Observable;

import java.util.List;

public interface CoursewaresDataSource {
    Observable<List<Courseware>> getCoursewares(JWTToken token, String ownerId, String courseId);

}
