/*
 * Adapts the local Room store to the solutions data-source contract. Each call converts between
 * UpdateSolutionItem and its persisted form, hands the work to SolutionDAO and wraps query results
 * as Observables of items. The patch and upload operations fail at once with
 * DatabaseError.IdleFun, so callers must send those to another source.
 */
package com.dalnelor.data.domain.solutions.roomdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.solutions.SolutionsDataSource
import com.dalnelor.data.network.bodies.PatchSolutionBody
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.SolutionIdToRemoteId
import com.dalnelor.data.room.DatabaseError
import com.dalnelor.data.room.SolutionDAO
import com.dalnelor.data.toSolutionItem
import com.dalnelor.data.toSolutionPO
import io.reactivex.Completable
import io.reactivex.Observable

@AppScope
class SolutionsRoomDataSource(
    val solutionDAO: SolutionDAO
) : SolutionsDataSource {
    override fun updateSolutions(vararg solution: UpdateSolutionItem): Completable {
        // The vararg items are mapped one by one and spread back as an array, so the DAO gets the
        // whole batch in one call.
        return solutionDAO.updateSolutions(*solution.map {
            it.toSolutionPO()
        }.toTypedArray())
    }

    override fun saveSolution(solution: UpdateSolutionItem): Completable {
        return solutionDAO.insertSolutions(solution.toSolutionPO())
    }

    override fun getSolutionsByCurLessonList(
        student: String,
        question: String,
        lessonListId: String
    ): Observable<List<UpdateSolutionItem>> {
        // The same student value fills two DAO parameters; which columns they match is decided by
        // the DAO query.
        return solutionDAO.querySolutionsByCurLessonList(lessonListId, student, student)
            .toObservable()
            .map {
                // The question is filtered in memory after the query. For example, three rows for
                // the lesson list with one matching question give a one-element list, and no match
                // gives an empty list rather than an error.
                it.filter { it.question == question }.map { it.toSolutionItem() }
            }
    }

    /**
     * Always fails with DatabaseError.IdleFun and never touches the DAO.
     */
    override fun pathcSolution(token: JWTToken, body: PatchSolutionBody): Completable {
        return Completable.error(DatabaseError.IdleFun)
    }

    override fun getWaitSnapshotSolutionsByUserId(userId: String): Observable<List<UpdateSolutionItem>> {
        return solutionDAO
            .queryWaitSnapshotSolutionsByUserId(userId)
            .toObservable()
            .map {
                it.map { it.toSolutionItem() }
            }
    }

    override fun getUploadedSolutions(): Observable<List<UpdateSolutionItem>> {
        return solutionDAO
            .queryCanDeleteUploadedSolutionsByStatus()
            .toObservable()
            .map {
                it.map { it.toSolutionItem()
                }
            }
    }

    override fun deleteSolutions(solutions: List<UpdateSolutionItem>): Completable {
        return solutionDAO.deleteSolutions(
            *solutions.map { it.toSolutionPO() }.toTypedArray()
        )
    }

    override fun uploadSolutions(
        token: JWTToken,
        body: List<UpdateSolutionItem>
    ): Observable<List<SolutionIdToRemoteId>> {
        // Always emits DatabaseError.IdleFun, so no id mapping ever comes from this source.
        return Observable.error(DatabaseError.IdleFun)
    }
}
