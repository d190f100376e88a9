/*
 * Receives CustomizationV2Feature news and does nothing with any item, because its accept body is
 * empty.
 */
package com.dalnelor.yeeandroid.features.customizationv2

import com.dalnelor.data.di.scope.FragmentScope
import io.reactivex.functions.Consumer

@FragmentScope
class NewsObserver(fragment: CustomizationV2Fragment) :
    Consumer<CustomizationV2Feature.News> {
    // CustomizationV2Feature publishes no news
    override fun accept(news: CustomizationV2Feature.News?) {
    }
}
