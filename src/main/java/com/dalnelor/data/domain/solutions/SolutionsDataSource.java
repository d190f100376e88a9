/*
 * Declares the RxJava contract for storing, uploading, patching, deleting and querying solution
 * items. Completable is used for operations that only signal success or failure, and Observable
 * for those that emit lists.
 */
package com.dalnelor.data.domain.solutions;

import com.dalnelor.data.network.bodies.PatchSolutionBody;
import com.dalnelor.data.network.bodies.UpdateSolutionItem;
import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.SolutionIdToRemoteId;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface SolutionsDataSource {
    /**
     * Accepts items as varargs, so it can be called with zero, one or many items, or with an
     * array.
     */
    Completable updateSolutions(UpdateSolutionItem... solutionItems);

    /**
     * Unlike updateSolutions, this takes a token and a List. It emits SolutionIdToRemoteId lists
     * instead of only signalling completion.
     */
    Observable<List<SolutionIdToRemoteId>> uploadSolutions(JWTToken jwtToken, List<UpdateSolutionItem> solutionItems);

    Completable saveSolution(UpdateSolutionItem item);

    Completable pathcSolution(JWTToken jwtToken, PatchSolutionBody body);

    Completable deleteSolutions(List<UpdateSolutionItem> solutions);

    Observable<List<UpdateSolutionItem>> getUploadedSolutions();

    Observable<List<UpdateSolutionItem>> getSolutionsByCurLessonList(String course_level, String course_lang, String package_name);

    Observable<List<UpdateSolutionItem>> getWaitSnapshotSolutionsByUserId(String userId);

}
