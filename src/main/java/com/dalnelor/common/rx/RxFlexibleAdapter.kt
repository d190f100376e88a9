/*
 * Turns a FlexibleAdapter's item clicks into an Observable: each subscription adds its own click
 * listener that emits the clicked position, and disposing the subscription removes that listener
 * again.
 */
package com.dalnelor.common.rx

import eu.davidea.flexibleadapter.FlexibleAdapter
import io.reactivex.Observable

object RxFlexibleAdapter {
    /** Emits the position of each clicked item while subscribed. */
    fun onItemClicks(adapter: FlexibleAdapter<*>): Observable<Int> = Observable.create { emitter ->
        val listener = FlexibleAdapter.OnItemClickListener { _, position ->
            emitter.onNext(position)
            true
        }
        adapter.addListener(listener)
        emitter.setCancellable { adapter.removeListener(listener) }
    }
}
