package com.dalnelor.yeeandroid.utils.imageloader

import android.net.Uri
import com.dalnelor.data.network.models.batches.Rect
import com.dalnelor.yeeandroid.utils.getRotateUrl
import com.dalnelor.yeeandroid.utils.ossDownloadUrl

/**
 * The model BigImageViewer loads for an answer sheet. Its base URL is the "sheet:" URI that
 * SheetsItem.map2AnswerSheetUri builds: the OSS key in "source", the "rotation", and the tick
 * ("right_rects") and cross ("wrong_rects") boxes as flat lists of four fractions per box, which
 * AnswerSheetTransformation draws.
 */
class CustomGlideLoader : ImageUrlSource {
    private var uri: Uri = Uri.EMPTY

    val tickRects: List<Rect>
        get() = rects("right_rects")

    val crossRects: List<Rect>
        get() = rects("wrong_rects")

    override fun setBaseImageUrl(uri: Uri) {
        this.uri = uri
    }

    override fun getUrl(): String = getRotateUrl(
        ossDownloadUrl(uri.getQueryParameter("source").orEmpty()),
        uri.getQueryParameter("rotation")?.toIntOrNull()
    )

    private fun rects(name: String): List<Rect> =
        uri.getQueryParameter(name)?.split(",")?.map { it.toDouble() }?.chunked(4)
            ?.map { Rect(Rect.Tl(it[0], it[1]), Rect.Br(it[2], it[3])) }.orEmpty()
}
