/*
 * A set of disposables tied to an Android Lifecycle. The bag registers itself as an observer when
 * it is built and keeps its disposables in a CompositeDisposable created on first use. When the
 * lifecycle reaches the chosen event, it disposes all of them and unregisters itself.
 */
package com.dalnelor.common.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * Disposes its contents and stops observing [lifecycle] once the configured event arrives.
 */
class DisposeBag(private val lifecycle: Lifecycle) : Disposable, DisposableContainer, LifecycleObserver {
  /**
   * Created on first use. Calling isDisposed also creates it.
   */
  private val disposables by lazy { CompositeDisposable() }
  /**
   * This field is private and only set here, so it stays ON_DESTROY from defaultEvent, and onPause
   * and onStop never dispose.
   */
  private var event = defaultEvent()

  init {
    lifecycle.addObserver(this)
  }

  override fun dispose() {
    // The bag unregisters before disposing so that later lifecycle events don't call back into it.
    // After this, add disposes the given item and returns false, as CompositeDisposable does.
    lifecycle.removeObserver(this)
    disposables.dispose()
  }

  override fun add(d: Disposable): Boolean {
    return disposables.add(d)
  }

  override fun isDisposed(): Boolean {
    return disposables.isDisposed
  }

  override fun remove(d: Disposable): Boolean {
    return disposables.remove(d)
  }

  override fun delete(d: Disposable): Boolean {
    return disposables.delete(d)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy(owner: LifecycleOwner) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      dispose()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause(owner: LifecycleOwner) {
    if (event == Lifecycle.Event.ON_PAUSE) {
      dispose()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop(owner: LifecycleOwner) {
    if (event == Lifecycle.Event.ON_STOP) {
      dispose()
    }
  }
}
