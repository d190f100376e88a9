/*
 * A base activity that is itself an RxJava ObservableSource. Subclasses push values with emit to a
 * shared PublishSubject, and subscribers get only the values emitted after they subscribe.
 * onCreate runs the setup hooks in order: bindings, then views, then data.
 */
package com.dalnelor.yeeandroid.utils

import android.os.Bundle
import com.dalnelor.common.BaseActivity
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

abstract class ObservableSourceActivity<T> : BaseActivity(),
	ObservableSource<T> {
	private val subject = PublishSubject.create<T>()
	override fun subscribe(observer: Observer<in T>) {
		subject.subscribe(observer)
	}

	protected fun emit(value: T) {
		subject.onNext(value)
	}

	/** Connects the injected bindings to this activity; runs in onCreate, after injection. */
	protected open fun injectBindings() {}

	protected open fun initViews() {}

	protected open fun initData() {}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		injectBindings()
		initViews()
		initData()
	}

}
