/*
 * Room DAO for stored JWT tokens, with inserts, latest-token lookups and deletion returned as
 * RxJava types.
 */
package com.dalnelor.data.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface JWTTokenDAO {

    /**
     * REPLACE overwrites any row with the same token, which is the table's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Completable insertJWTTokens(JWTTokenPO... tokens);

    /**
     * Returns the newest token for the user. Room's Single fails when no row matches.
     */
    @Query("SELECT * FROM jwt_tokens WHERE user_id = :userId ORDER BY created_at DESC LIMIT 1")
    public Single<JWTTokenPO> queryJWTTokenByUserId(String userId);

    @Query("DELETE FROM jwt_tokens")
    public Completable deleteAllJWTToken();

    @Query("SELECT * FROM jwt_tokens ORDER BY created_at DESC LIMIT 1")
    public Single<JWTTokenPO> queryLastCreatedToken();

}
