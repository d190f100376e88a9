/*
 * Declares user lookups by id and by username, each a Single of one row. The batch insert uses a
 * conflict strategy that replaces the existing row instead of failing.
 */
package com.dalnelor.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface UserDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUsers(vararg users: UserPO): Completable

    @Query("SELECT * FROM ${UserPO.TABLE_NAME} WHERE ${UserPO.COLUMN_ID} = :id")
    fun queryUserById(id: String): Single<UserPO>

    @Query("SELECT * FROM ${UserPO.TABLE_NAME} WHERE ${UserPO.COLUMN_USERNAME} = :username")
    fun queryUserByUsername(username: String): Single<UserPO>
}
