/*
 * Questions repository that forwards every call, arguments unchanged, to
 * QuestionsNetworkDataSource, with no local storage or caching of its own.
 */
package com.dalnelor.data.domain.questions

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.questions.networkdatasource.QuestionsNetworkDataSource
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.Question

import io.reactivex.Observable

@AppScope
class QuestionsRepository constructor(
    val questionsNetworkDataSource: QuestionsNetworkDataSource
) : QuestionsDataSource {
    override fun getQuestons(token: JWTToken, questions: String): Observable<List<Question>> =
        questionsNetworkDataSource.getQuestons(token, questions)
}
