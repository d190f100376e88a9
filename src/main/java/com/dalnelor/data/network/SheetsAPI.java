/*
 * Declares Retrofit calls for sheets and sheet batches. First pages come from fixed paths, while
 * later pages use the next-page URL returned by the server, sent through @Url. Creation returns
 * the new Sheet, and deletion returns only completion.
 */
package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateSheetBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.BatchesPage;
import com.dalnelor.data.network.models.PageInfo;
import com.dalnelor.data.network.models.Sheet;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SheetsAPI {
  @GET("v2/users/{username}/sheets")
  Single<BaseHttpResponse<PageInfo<Sheet>>> getSheets(@Header("Authorization") String authHeader, @Path("username") String username);

  /**
   * Identifies the user by the user_id query value, unlike the username path used by the sheet
   * calls.
   */
  @GET("v1/lesson_list/sheets/batches")
  Single<BaseHttpResponse<BatchesPage>> getBatches(@Header("Authorization") String authHeader, @Query("user_id") String userId);

  @GET
  Single<BaseHttpResponse<PageInfo<Sheet>>> getNextPageSheets(@Header("Authorization") String authHeader, @Url String nextPageUrl);

  /**
   * Works like getNextPageSheets, but the response is a BatchesPage, so the link should come from
   * an earlier batches response.
   */
  @GET
  Single<BaseHttpResponse<BatchesPage>> getNextPageBatches(@Header("Authorization") String authHeader, @Url String nextPageUrl);

  /**
   * The body is serialized as JSON, and the response wraps the created Sheet.
   */
  @POST("v1/users/{username}/sheets")
  Single<BaseHttpResponse<Sheet>> createSheet(@Header("Authorization") String authHeader, @Path("username") String username,
                               @Body CreateSheetBody sendSheetsBody);

  /**
   * The sheet id forms the last path segment; success is signalled only by completion.
   */
  @DELETE("v1/users/{username}/sheets/{sheet_id}")
  io.reactivex.Completable deleteSheet(@Header("Authorization") String authHeader, @Path("username") String username, @Path("sheet_id") String sheetId);
}
