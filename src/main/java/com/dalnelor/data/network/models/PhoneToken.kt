/*
 * Wraps a bearer token string, turns it into an Authorization header value and reads its "phone"
 * claim by decoding it as a JWT. The decoded JWT is cached in decoder and written to the Parcel
 * after the token string, so the Parcel constructor must read the two values in that same order.
 * Data-class equality ignores decoder.
 */
package com.dalnelor.data.network.models

import android.os.Parcel
import android.os.Parcelable
import com.auth0.android.jwt.JWT
import com.google.gson.annotations.SerializedName

data class PhoneToken(
        @SerializedName("token") val token: String): Parcelable {
    val authHeader: String
        get() = "Bearer $token"

    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
        decoder = parcel.readParcelable(JWT::class.java.classLoader)
    }

    var decoder: JWT? = null

    fun getAuthToken(): String = token


    fun getPhoen(): String {
        // Decode the JWT lazily on first access
        if (this.decoder == null) {
            this.decoder = JWT(this.token)
        }
        // Throws a NullPointerException when the claim value comes back null.
        return this.decoder!!.getClaim("phone").asString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeParcelable(decoder, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneToken> {
        override fun createFromParcel(parcel: Parcel): PhoneToken {
            return PhoneToken(parcel)
        }

        override fun newArray(size: Int): Array<PhoneToken?> {
            return arrayOfNulls(size)
        }
    }
}
