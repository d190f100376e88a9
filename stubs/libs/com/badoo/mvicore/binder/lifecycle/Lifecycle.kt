// Stand-in for MVICore (com.badoo.mvicore), which no registry serves: the lifecycle a Binder
// follows, written from this project's binders.
package com.badoo.mvicore.binder.lifecycle

import io.reactivex.ObservableSource

/** Emits BEGIN when the binder's connections should run and END when they should stop. */
interface Lifecycle : ObservableSource<Lifecycle.Event> {
    enum class Event { BEGIN, END }
}
