/*
 * Describes a rectangle by its tl and br corners, each a pair of doubles that Gson fills from the
 * JSON keys left and top. Rect and both corner types also implement Parcelable, and each reader
 * must take values in the same order its writeToParcel puts them.
 */
package com.dalnelor.data.network.models.batches

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rect(

	@field:SerializedName("tl")
	val tl: Tl,

	@field:SerializedName("br")
	val br: Br
) : Parcelable {
	data class Tl(

		@field:SerializedName("left")
		val left: Double,

		@field:SerializedName("top")
		val top: Double
	) : Parcelable {
		/**
		 * Reads left before top, the order in which writeToParcel writes them; swapping either
		 * side would exchange the two coordinates.
		 */
		constructor(source: Parcel) : this(
			source.readDouble(),
			source.readDouble()
		)

		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
			writeDouble(left)
			writeDouble(top)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Tl> = object : Parcelable.Creator<Tl> {
				override fun createFromParcel(source: Parcel): Tl = Tl(source)
				override fun newArray(size: Int): Array<Tl?> = arrayOfNulls(size)
			}
		}
	}

	data class Br(

		@field:SerializedName("left")
		val left: Double,

		@field:SerializedName("top")
		val top: Double
	) : Parcelable {
		constructor(source: Parcel) : this(
			source.readDouble(),
			source.readDouble()
		)

		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
			writeDouble(left)
			writeDouble(top)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Br> = object : Parcelable.Creator<Br> {
				override fun createFromParcel(source: Parcel): Br = Br(source)
				override fun newArray(size: Int): Array<Br?> = arrayOfNulls(size)
			}
		}
	}

	/**
	 * Reads tl then br, each with its own class loader, matching the order in which writeToParcel
	 * below writes them.
	 */
	constructor(source: Parcel) : this(
		source.readParcelable<Tl>(Tl::class.java.classLoader),
		source.readParcelable<Br>(Br::class.java.classLoader)
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeParcelable(tl, 0)
		writeParcelable(br, 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Rect> = object : Parcelable.Creator<Rect> {
			override fun createFromParcel(source: Parcel): Rect = Rect(source)
			override fun newArray(size: Int): Array<Rect?> = arrayOfNulls(size)
		}
	}
}
