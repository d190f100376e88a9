/*
 * Lists the images in external storage, newest first, as MediaImage objects, leaving out GIFs and
 * zero-size files. The public queryImages binds the filter's single placeholder to the image media
 * type, then the private overload reads each cursor row into a MediaImage.
 */
package com.dalnelor.yeeandroid.utils.mediastore

import android.content.Context
import android.provider.MediaStore
import java.util.Date

object MediaImageQuery {

    private val filesUri = MediaStore.Files.getContentUri("external")
    private val mediaStoreUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    private val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.DATE_MODIFIED
    )

    /**
     * The one ? is filled by mediaTypeArgs, and the size and GIF conditions are fixed in the text.
     */
    private var queryByAll = "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?" +
        " AND ${MediaStore.MediaColumns.SIZE}>0" +
        " AND ${MediaStore.Files.FileColumns.MIME_TYPE}!='image/gif'"


    private fun mediaTypeArgs(mediaType: Int) = arrayOf("$mediaType")

    fun queryImages(context: Context): List<MediaImage> = queryImages(context, mediaTypeArgs(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))

    private fun queryImages(context: Context, args: Array<String>): List<MediaImage> {
        val list = mutableListOf<MediaImage>()
        // If the resolver returns a null cursor, the apply block is skipped and an empty list is
        // returned.
        context.contentResolver.query(
            filesUri,
            projection,
            queryByAll,
            args,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )?.apply {
            // runCatching swallows any error while reading rows. The list keeps the rows read
            // before the failure, and close still runs afterwards.
            runCatching {
                while (moveToNext()) {
                    val id = getString(getColumnIndex(projection[0]))
                    val name = getString(getColumnIndex(projection[1]))
                    val path = getString(getColumnIndex(projection[2]))
                    val type = getString(getColumnIndex(projection[3]))
                    val mills = getLong(getColumnIndex(projection[4]))
                    // DATE_MODIFIED is in seconds, so 1,700,000,000 becomes 1,700,000,000,000
                    // milliseconds for Date.
                    val date = Date(1000 * mills)
                    list += MediaImage(id, name, path, type, date)
                }
            }
            close()
        }
        return list
    }

}
