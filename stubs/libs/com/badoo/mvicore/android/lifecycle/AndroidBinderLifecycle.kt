// Stand-in for MVICore's Android part (com.badoo.mvicore.android), which no registry serves:
// binder lifecycles that follow an androidx Lifecycle, written from this project's binders.
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import com.badoo.mvicore.binder.lifecycle.Lifecycle
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import androidx.lifecycle.Lifecycle as AndroidLifecycle

/** BEGIN at [begin], END at [end]; the owner's destruction completes the stream. */
open class AndroidBinderLifecycle(
    lifecycle: AndroidLifecycle,
    begin: AndroidLifecycle.Event,
    end: AndroidLifecycle.Event
) : Lifecycle {
    private val events = BehaviorSubject.create<Lifecycle.Event>()

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == begin) events.onNext(Lifecycle.Event.BEGIN)
            if (event == end) events.onNext(Lifecycle.Event.END)
            if (event == AndroidLifecycle.Event.ON_DESTROY) events.onComplete()
        })
    }

    override fun subscribe(observer: Observer<in Lifecycle.Event>) {
        events.subscribe(observer)
    }
}

class StartStopBinderLifecycle(lifecycle: AndroidLifecycle) :
    AndroidBinderLifecycle(lifecycle, AndroidLifecycle.Event.ON_START, AndroidLifecycle.Event.ON_STOP)

class ResumePauseBinderLifecycle(lifecycle: AndroidLifecycle) :
    AndroidBinderLifecycle(lifecycle, AndroidLifecycle.Event.ON_RESUME, AndroidLifecycle.Event.ON_PAUSE)
