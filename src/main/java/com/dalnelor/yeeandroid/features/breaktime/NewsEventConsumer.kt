/*
 * Handles BreaktimeFeature news after the binder routes it here.
 */
package com.dalnelor.yeeandroid.features.breaktime

import com.dalnelor.data.di.scope.FragmentScope
import io.reactivex.functions.Consumer

@FragmentScope
class NewsEventConsumer(fragment: BreaktimeFragment, feature: BreaktimeFeature) : Consumer<BreaktimeFeature.News> {
    override fun accept(t: BreaktimeFeature.News) {
        // NoOpNews is the only case handled, and it triggers no action.
        when (t) {
            is BreaktimeFeature.News.NoOpNews -> {
                // nothing to do
            }
        }
    }
}
