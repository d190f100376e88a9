package com.dalnelor.data.network;

import com.dalnelor.data.network.bodies.CreateSheetBody;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.BatchesPage;
import com.dalnelor.data.network.models.PageInfo;
import com.dalnelor.data.network.models.Sheet;

import io.reactivex.t;

import retrofit2.w.a;
import retrofit2.w.b;
import retrofit2.w.e_2;
import retrofit2.w.h_2;
import retrofit2.w.l;
import retrofit2.w.p;
import retrofit2.w.q;
import retrofit2.w.u;

public interface SheetsAPI {
  @e_2("v2/users/{username}/sheets")
  t<BaseHttpResponse<PageInfo<Sheet>>> getSheets(@h_2("Authorization") String authHeader, @p("username") String username);

  @e_2("v1/lesson_list/sheets/batches")
  t<BaseHttpResponse<BatchesPage>> getBatches(@h_2("Authorization") String authHeader, @q("user_id") String userId);

  /**
   * The annotation has no path, so the whole target comes from nextPageUrl.
   */
  @e_2
  t<BaseHttpResponse<PageInfo<Sheet>>> getNextPageSheets(@h_2("Authorization") String authHeader, @u String nextPageUrl);

  @e_2
  t<BaseHttpResponse<BatchesPage>> getNextPageBatches(@h_2("Authorization") String authHeader, @u String nextPageUrl);

  @l("v1/users/{username}/sheets")
  t<BaseHttpResponse<Sheet>> createSheet(@h_2("Authorization") String authHeader, @p("username") String username,
                               @a CreateSheetBody sendSheetsBody);

  /**
   * The return type is written fully qualified because a in this file names the imported
   * annotation used on createSheet's body.
   */
  @b("v1/users/{username}/sheets/{sheet_id}")
  io.reactivex.a deleteSheet(@h_2("Authorization") String authHeader, @p("username") String username, @p("sheet_id") String sheetId);
}
