package com.dalnelor.data.room;

import io.reactivex.Completable;
import io.reactivex.t;

/**
 * Implemented by JWTTokenDAO_Impl, which AppDatabase_Impl creates once on first use.
 */
public interface JWTTokenDAO {

    public Completable insertJWTTokens(JWTTokenPO... tokens);

    public t<JWTTokenPO> queryJWTTokenByUserId(String userId);

    public Completable deleteAllJWTToken();

    public t<JWTTokenPO> queryLastCreatedToken();

}
