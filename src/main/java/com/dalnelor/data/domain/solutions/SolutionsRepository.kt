/*
 * Puts a network source and a local source behind one SolutionsDataSource and picks one source per
 * method instead of merging their results. Only pathcSolution and uploadSolutions go to the
 * network source; reading, saving, updating and deleting go to the local source. Nothing is cached
 * or written back here, so any local update after an upload, such as applying the returned
 * SolutionIdToRemoteId pairs, is left to the caller. Errors and threading come from whichever
 * source handles the call.
 */
package com.dalnelor.data.domain.solutions

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.solutions.networkdatasource.SolutionsNetworkDataSource
import com.dalnelor.data.domain.solutions.roomdatasource.SolutionsRoomDataSource
import com.dalnelor.data.network.bodies.PatchSolutionBody
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.SolutionIdToRemoteId
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class SolutionsRepository(
    val solutionsNetworkDataSource: SolutionsNetworkDataSource,
    val solutionsRoomDataSource: SolutionsRoomDataSource
) : SolutionsDataSource {
    /**
     * Sent to the network source only, and the local copy is not touched.
     */
    override fun pathcSolution(token: JWTToken, body: PatchSolutionBody): Completable =
        solutionsNetworkDataSource.pathcSolution(token, body)

    /**
     * Served locally only, because the network source emits NetworkError.IdleFun for this query.
     */
    override fun getSolutionsByCurLessonList(
        student: String,
        question: String,
        lessonListId: String
    ): Observable<List<UpdateSolutionItem>> = solutionsRoomDataSource.getSolutionsByCurLessonList(student, question, lessonListId)

    override fun getWaitSnapshotSolutionsByUserId(userId: String): Observable<List<UpdateSolutionItem>> =
        solutionsRoomDataSource.getWaitSnapshotSolutionsByUserId(userId)

    override fun getUploadedSolutions(): Observable<List<UpdateSolutionItem>> =
        solutionsRoomDataSource.getUploadedSolutions()

    /**
     * Returns whatever the network source emits, and the mapping is not saved anywhere here.
     */
    override fun uploadSolutions(token: JWTToken, body: List<UpdateSolutionItem>): Observable<List<SolutionIdToRemoteId>> =
        solutionsNetworkDataSource.uploadSolutions(token, body)

    override fun saveSolution(solution: UpdateSolutionItem): Completable =
        solutionsRoomDataSource.saveSolution(solution)

    /**
     * The spread operator passes the vararg array to the local source unchanged.
     */
    override fun updateSolutions(vararg solution: UpdateSolutionItem): Completable =
        solutionsRoomDataSource.updateSolutions(*solution)

    override fun deleteSolutions(solutions: List<UpdateSolutionItem>): Completable =
        solutionsRoomDataSource.deleteSolutions(solutions)
}
