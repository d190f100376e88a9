package com.badoo.mvicore.feature.internal

import io.reactivex.disposables.Disposable

/**
 * Holds disposables and disposes all of them at once.
 * Once disposed, further additions are ignored.
 */
class DisposableCollection : Disposable {

    /**
     * Null means disposed; dispose sets it, so a second dispose call finds null and does nothing.
     */
    private var disposables: MutableList<Disposable>? = mutableListOf()

    override fun dispose() {

        disposables?.forEach { it.dispose() }
        disposables = null

    }

    override fun isDisposed(): Boolean = disposables == null

    fun add(disposable: Disposable) {
        // After dispose this is a no-op, so the given disposable is neither stored nor disposed
        // here.
        disposables?.run {
            /** Drops entries that are already disposed before adding the new one. */
            removeAll { it.isDisposed }
            add(disposable)
        }
    }

    /**
     * Null and any non-Disposable value are ignored.
     */
    fun addIfDisposable(o: Any?) {
        if (o is Disposable) {
            add(o)
        }
    }

    fun addSafely(disposable: Disposable) {
        add(disposable)
    }
}
