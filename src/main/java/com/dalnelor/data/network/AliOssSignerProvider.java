/*
 * Computes OSS request signatures by asking the app's own server through AliOssConfigAPI. It uses
 * the JWT token set through setToken for the Authorization header and the username path.
 */
package com.dalnelor.data.network;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.dalnelor.data.di.scope.AppScope;
import com.dalnelor.data.network.models.AliOssSign;
import com.dalnelor.data.network.models.BaseHttpResponse;
import com.dalnelor.data.network.models.JWTToken;

@AppScope
public class AliOssSignerProvider  extends OSSCustomSignerCredentialProvider {

  private AliOssConfigAPI aliOssConfigAPI;
  private JWTToken token;

  public AliOssSignerProvider(AliOssConfigAPI aliOssConfigAPI) {
    this.aliOssConfigAPI = aliOssConfigAPI;
  }

  public void setToken(JWTToken token) {
    this.token = token;
  }

  /**
   * Blocks the calling thread on blockingGet until the server replies, and throws if the request
   * fails. The result has the form "OSS " + key id + ":" + signature; for example, key id AK1 and
   * signature xyz give "OSS AK1:xyz".
   */
  @Override
  public String signContent(String content) {
    // Until setToken has been called with a non-null token, no request is made and the empty
    // string is returned.
    if (token == null)
      return "";
    else {
      BaseHttpResponse<AliOssSign> baseHttpResponse = aliOssConfigAPI.getAliOssSign(token.getAuthHeader(), token.getUsername(), content).blockingGet();
      AliOssSign aliOssSign = baseHttpResponse.getData();
      if (aliOssSign != null)
        return "OSS " + aliOssSign.getAccessKeyId() + ":" + aliOssSign.getSignature();
      else
        return "";
    }
  }
}
