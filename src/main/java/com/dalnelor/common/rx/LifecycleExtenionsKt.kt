/*
 * Ties a Disposable to a LifecycleOwner. disposedWith registers a one-off lifecycle observer. When
 * the chosen event arrives, the observer unregisters itself and disposes the receiver, and it logs
 * each registration and removal with running counts.
 */
@file:JvmName("LifecycleExtenionsKt")

package com.dalnelor.common.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dalnelor.common.utils.Logger
import io.reactivex.disposables.Disposable

/**
 * These counters are shared by every call in the process. They only go up while a log writer is
 * set, because the message is not built otherwise.
 */
private var addCount = 0
private var removeCount = 0

/**
 * The event [disposedWith] and [DisposeBag] dispose on unless told otherwise.
 */
fun defaultEvent(): Lifecycle.Event = Lifecycle.Event.ON_DESTROY

/**
 * Disposes this when [owner]'s lifecycle reaches [event].
 */
fun Disposable.disposedWith(
  owner: LifecycleOwner,
  event: Lifecycle.Event = defaultEvent()
) {
  Logger.LoggerProvider.writer?.debug("Disposable.disposedWith", "$owner owner.lifecycle.addObserver ${++addCount} called")

  // Each call creates its own observer, so a disposable tied to an owner twice gets two observers.
  val anyClass = object : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
      if (event == Lifecycle.Event.ON_DESTROY) {
        removeObserverAndDispose(owner)
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
      if (event == Lifecycle.Event.ON_PAUSE) {
        removeObserverAndDispose(owner)
      }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
      if (event == Lifecycle.Event.ON_STOP) {
        removeObserverAndDispose(owner)
      }
    }

    // For example, with event ON_STOP, ON_PAUSE arrives first and is ignored. The first onStop
    // removes this observer and disposes, so a later ON_DESTROY no longer reaches it.
    fun removeObserverAndDispose(owner: LifecycleOwner) {
      Logger.LoggerProvider.writer?.debug(
        "Disposable.disposedWith",
        "${owner.toString()} removeObserverAndDispose ${++removeCount} called"
      )
      owner.lifecycle.removeObserver(this)
      // This dispose belongs to the receiver Disposable, because the observer object has no
      // dispose method of its own.
      dispose()
    }
  }
  owner.lifecycle.addObserver(anyClass)
}
