/*
 * Retrofit interface for one user's solutions endpoint; both calls target the same per-user path
 * and send the caller's Authorization header value. Patching reports only success or failure,
 * while creation returns a list pairing solution ids with remote ids inside a response wrapper.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.PatchSolutionBody;
import com.dalnelor.data.network.bodies.UpdateSolutionItem;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.SolutionIdToRemoteId;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SolutionsAPI {
    @PATCH("v1/users/{username}/solutions")
    io.reactivex.Completable patchSolution(@Header("Authorization") String authorization,
                                 @Path("username") String username,
                                 @Body PatchSolutionBody patchSolutionBody);
    /**
     * Unlike the PATCH call, this one yields data, so callers subscribe for the Single's value
     * rather than for completion alone.
     */
    @POST("v1/users/{username}/solutions")
    Single<BaseHttpResponse<List<SolutionIdToRemoteId>>> createSolutions(@Header("Authorization") String authorization,
                                         @Path("username") String username,
                                         @Body List<UpdateSolutionItem> updateSolutionItems);
}
