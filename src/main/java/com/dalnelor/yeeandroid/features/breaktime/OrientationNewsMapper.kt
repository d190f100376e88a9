/*
 * Converts OrientationFeature news into an OrientationChanged wish. It expects every item to be
 * OrientationChangedNews, and the cast throws ClassCastException for any other kind.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.yeeandroid.feature.OrientationFeature
import io.reactivex.functions.Function

object OrientationNewsMapper : Function<OrientationFeature.News, BreaktimeFeature.Wish> {
    override fun apply(news: OrientationFeature.News): BreaktimeFeature.Wish {
        return BreaktimeFeature.Wish.OrientationChanged(
            (news as OrientationFeature.News.OrientationChangedNews).orientation
        )
    }
}
