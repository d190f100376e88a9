/*
 * Holds one image found in the media store and lets it pass between Android components as a
 * Parcelable. The parcel constructor reads the five fields in the same order writeToParcel writes
 * them, and CREATOR hands that constructor to the platform. Equality and hashCode use all five
 * fields, so two instances match only when every field is equal.
 */
package com.dalnelor.yeeandroid.utils.mediastore

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.Date

class MediaImage(
    private val id: String,
    private val fileName: String,
    private val filePath: String,
    private val mimeType: String,
    private val dateModify: Date
): Parcelable {
    fun getFilePath() = filePath
    fun getMimeType() = mimeType
    /**
     * Builds a file-scheme Uri straight from the stored path rather than a media store content
     * Uri.
     */
    fun getUri() = Uri.fromFile(File(filePath))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(fileName)
        writeString(filePath)
        writeString(mimeType)
        // The date goes in as a Serializable and is read back with readSerializable and a cast.
        writeSerializable(dateModify)
    }

    /**
     * Reads must stay in writeToParcel's order. A null string in the parcel makes the !! throw.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readSerializable() as Date
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MediaImage
                && this.id == other.id
                && this.fileName == other.fileName
                && this.filePath == other.filePath
                && this.mimeType == other.mimeType
                && this.dateModify == other.dateModify
    }

    /**
     * Combines the same fields as equals, so equal images always share a hash code.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + dateModify.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaImage(id=$id, fileName=$fileName, filePath=$filePath, mimeType=$mimeType, dateModify=$dateModify)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MediaImage> = object :
            Parcelable.Creator<MediaImage> {
            override fun createFromParcel(source: Parcel): MediaImage = MediaImage(source)
            override fun newArray(size: Int): Array<MediaImage?> = arrayOfNulls(size)
        }
    }
}
