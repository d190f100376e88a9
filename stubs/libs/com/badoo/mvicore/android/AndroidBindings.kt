// Stand-in for MVICore's Android part (com.badoo.mvicore.android), which no registry serves: the
// base of this project's *Bindings classes, written from them and the views that call setup.
package com.badoo.mvicore.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.badoo.mvicore.android.lifecycle.AndroidBinderLifecycle
import com.badoo.mvicore.binder.Binder

/** [binder] runs its connections from the owner's creation to its destruction. */
abstract class AndroidBindings<T : LifecycleOwner>(lifecycleOwner: T) {
    protected val binder = Binder(
        AndroidBinderLifecycle(lifecycleOwner.lifecycle, Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_DESTROY)
    )

    abstract fun setup(view: T)
}
