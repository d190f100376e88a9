/*
 * Sends solution HTTP calls through YeeRxRequester with one shared RequestOptions and rejects
 * every local-storage operation with NetworkError.IdleFun. The two real calls pass the token's
 * authHeader and username to SolutionsAPI. uploadSolutions also applies handleHttpData to the
 * response inside the request lambda. Listing, saving, updating and deleting solutions are left to
 * another source, so a repository has to route those calls away from this class.
 */
package com.dalnelor.data.domain.solutions.networkdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.solutions.SolutionsDataSource
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.NetworkError
import com.dalnelor.data.network.SolutionsAPI
import com.dalnelor.data.network.bodies.PatchSolutionBody
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.SolutionIdToRemoteId
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class SolutionsNetworkDataSource(
    val requestOptions: RequestOptions,
    val requester: YeeRxRequester,
    val solutionsAPI: SolutionsAPI
) : SolutionsDataSource {

    /**
     * The patch runs through requestCompletable, so subscribers only learn success or failure and
     * get no response value.
     */
    override fun pathcSolution(token: JWTToken, body: PatchSolutionBody): Completable =
        requester.requestCompletable(requestOptions) {
            // The API call is built inside the lambda, which lets requester apply requestOptions
            // around it.
            solutionsAPI.patchSolution(token.authHeader, token.username, body)
        }

    /**
     * Fails when subscribed, and student, question and lessonListId are not used.
     */
    override fun getSolutionsByCurLessonList(
        student: String,
        question: String,
        lessonListId: String
    ): Observable<List<UpdateSolutionItem>> = Observable.error(NetworkError.IdleFun)

    override fun getWaitSnapshotSolutionsByUserId(userId: String): Observable<List<UpdateSolutionItem>> =
        Observable.error(NetworkError.IdleFun)

    override fun getUploadedSolutions(): Observable<List<UpdateSolutionItem>> =
        Observable.error(NetworkError.IdleFun)

    /**
     * The whole list is sent in one createSolutions call instead of one request per item.
     */
    override fun uploadSolutions(
        token: JWTToken,
        body: List<UpdateSolutionItem>
    ): Observable<List<SolutionIdToRemoteId>> = requester.requestObservable(requestOptions) {
        // handleHttpData runs inside the requester's lambda, so its result is what
        // requestObservable works with.
        solutionsAPI.createSolutions(
            token.authHeader, token.username, body
        ).handleHttpData()
    }

    /**
     * Local writes are not supported, so the caller gets an immediate error.
     */
    override fun saveSolution(solution: UpdateSolutionItem): Completable =
        Completable.error(NetworkError.IdleFun)

    override fun updateSolutions(vararg solution: UpdateSolutionItem): Completable =
        Completable.error(NetworkError.IdleFun)

    /**
     * An empty list still produces the error, because solutions is never read.
     */
    override fun deleteSolutions(solutions: List<UpdateSolutionItem>): Completable =
        Completable.error(NetworkError.IdleFun)

}
