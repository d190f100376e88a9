/*
 * Supplies classroom wishes from two outside streams, orientation news and keyboard height
 * effects. invoke merges them into one stream. Orientation news passes only for landscape or
 * reverse landscape and then becomes OrientationChanged. Every keyboard effect becomes
 * KeyboardHeightChanged. The nested objects are stateless RxJava operators holding that filtering
 * and mapping.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.common.utils.OrientationWatchDog
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature
import com.dalnelor.yeeandroid.feature.OrientationFeature
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

@FragmentScope
class ClassroomActionsProvider(
    private val orientationFeature: OrientationFeature,
    private val keyboardFeature: KeyboardHeightFeature
) : () -> Observable<ClassroomFeature.Wish> {
    override fun invoke(): Observable<ClassroomFeature.Wish> {
        // mergeArray subscribes to both sources and interleaves their items in arrival order. The
        // result completes only after both complete, and it errors as soon as either one errors.
        return Observable.mergeArray(
            Observable.wrap(orientationFeature.news)
                .filter(LandscapeOrientationFilter)
                .map(OrientationToAction),
            Observable.wrap(keyboardFeature.news)
                .map(KeyboardToAction)
        )
    }

    /**
     * Portrait orientations and any other news type are dropped, so turning back to portrait sends
     * no wish from here.
     */
    object LandscapeOrientationFilter : Predicate<OrientationFeature.News> {
        override fun test(news: OrientationFeature.News): Boolean {
            return when (news) {
                is OrientationFeature.News.OrientationChangedNews -> {
                    news.orientation == OrientationWatchDog.Orientation.Land
                            || news.orientation == OrientationWatchDog.Orientation.ReverseLand
                }
                else -> false
            }
        }

    }

    object OrientationToAction : Function<OrientationFeature.News, ClassroomFeature.Wish> {
        override fun apply(news: OrientationFeature.News): ClassroomFeature.Wish {
            // The when has no else branch, so any new News subtype needs its own branch here
            // before this compiles.
            return when (news) {
                is OrientationFeature.News.OrientationChangedNews -> ClassroomFeature.Wish.OrientationChanged(news.orientation)
            }
        }
    }

    object KeyboardToAction : Function<KeyboardHeightFeature.KeyboardEffect, ClassroomFeature.Wish> {

        override fun apply(news: KeyboardHeightFeature.KeyboardEffect): ClassroomFeature.Wish {
            return when (news) {
                is KeyboardHeightFeature.KeyboardEffect.KeyboardHeightChangedEffect -> ClassroomFeature.Wish.KeyboardHeightChanged(news.height)
            }
        }

    }

}
