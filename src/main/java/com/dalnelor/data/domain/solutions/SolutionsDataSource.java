package com.dalnelor.data.domain.solutions;

import com.dalnelor.data.network.bodies.PatchSolutionBody;
import com.dalnelor.data.network.bodies.UpdateSolutionItem;
import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.SolutionIdToRemoteId;

import io.reactivex.a;
import io.reactivex.n;

import java.util.List;

/**
 * Contract for solution data sources.
 */
public interface SolutionsDataSource {
    /**
     * This is a varargs method. A call with no items passes a zero-length array, not null.
     */
    a updateSolutions(UpdateSolutionItem... solutionItems);

    n<List<SolutionIdToRemoteId>> uploadSolutions(JWTToken jwtToken, List<UpdateSolutionItem> solutionItems);

    a saveSolution(UpdateSolutionItem item);

    /**
     * Implementations must override this exact spelling, pathcSolution, or they will not implement
     * the interface.
     */
    a pathcSolution(JWTToken jwtToken, PatchSolutionBody body);

    a deleteSolutions(List<UpdateSolutionItem> solutions);

    n<List<UpdateSolutionItem>> getUploadedSolutions();

    n<List<UpdateSolutionItem>> getSolutionsByCurLessonList(String course_level, String course_lang, String package_name);

    n<List<UpdateSolutionItem>> getWaitSnapshotSolutionsByUserId(String userId);

}
