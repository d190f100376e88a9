/*
 * Fetches the courseware list for a topic and subject from the remote API. The call runs through
 * the shared requester with the injected request options. The token supplies both the auth header
 * and the username that go with the request.
 */
package com.dalnelor.data.domain.coursewares.networkdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.coursewares.CoursewaresDataSource
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.CoursewaresAPI
import com.dalnelor.data.network.models.Courseware
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

import io.reactivex.Observable

@AppScope
class CoursewaresNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val coursewaresAPI: CoursewaresAPI
) : CoursewaresDataSource {
    override fun getCoursewares(
        token: JWTToken,
        topicId: String,
        subject: String
    ): Observable<List<Courseware>> {
        return requester.requestObservable(requestOptions) {
            // Arguments are passed by position, so they must stay in the API method's order: auth
            // header, username, topic, then subject.
            coursewaresAPI.getCoursewares(
                token.authHeader,
                token.username,
                topicId,
                subject
            ).handleHttpData()
        }
    }
}
