/*
 * Wraps a raw JWT string and reads its claims through the auth0 JWT class, which it builds on the
 * first claim access and then caches in decoder. Only the token string goes into a Parcel, so a
 * copy made from a Parcel starts with no decoder and decodes the token again.
 */
package com.dalnelor.data.network.models

import android.os.Parcel
import android.os.Parcelable
import com.auth0.android.jwt.JWT
import com.google.gson.annotations.SerializedName

data class JWTToken(@SerializedName("token") val token: String): Parcelable {
    /**
     * Reads the single string that writeToParcel wrote, and the !! throws if that string is null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    // Decoded lazily on first claim access
    var decoder : JWT? = null
    /**
     * The !! throws if the claim reads as null, and each getter below that reads a claim does the
     * same.
     */
    public val username
        get() = (decoder ?: JWT(token).also{
            decoder = it
        }).getClaim("username").asString()!!

    public val userId
        get() = (decoder ?: JWT(token).also{
            decoder = it
        }).getClaim("userId").asString()!!

    val studentId
        get() = (decoder ?: JWT(token).also {
            decoder = it
        }).getClaim("student").asString()!!
    /**
     * Value for an HTTP Authorization header in the Bearer scheme.
     */
    val authHeader
        get() = "Bearer $token"
    public val authToken
        get() = token

    val nickname
        get() = (decoder ?: JWT(token).also {
            decoder = it
        }).getClaim("nickname").asString()!!

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JWTToken> = object : Parcelable.Creator<JWTToken> {
            override fun createFromParcel(source: Parcel): JWTToken = JWTToken(source)
            override fun newArray(size: Int): Array<JWTToken?> = arrayOfNulls(size)
        }
    }
}
