/*
 * Fetches questions from the server through QuestionsAPI, and runs the call inside the shared
 * requester with the injected request options.
 */
package com.dalnelor.data.domain.questions.networkdatasource

import com.dalnelor.data.handleHttpData
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.questions.QuestionsDataSource
import com.dalnelor.data.network.QuestionsAPI
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions

import io.reactivex.Observable

@AppScope
class QuestionsNetworkDataSource constructor(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val questionsAPI: QuestionsAPI
) : QuestionsDataSource {
    override fun getQuestons(token: JWTToken, questions: String): Observable<List<Question>> =
        requester.requestObservable(requestOptions) {
            // The auth header and the username both come from the one token, and the questions
            // string is sent unchanged. handleHttpData is applied to the API result before the
            // requester wraps it into the returned stream.
            questionsAPI.getQuestions(
                token.authHeader,
                token.username,
                questions
            ).handleHttpData()
        }
}
