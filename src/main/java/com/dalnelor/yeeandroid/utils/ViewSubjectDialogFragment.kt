/*
 * A fragment base that exposes a PublishSubject as an ObservableSource for emit.
 * onFirstViewCreated runs only on this instance's first onViewCreated, while onViewReady2 runs on
 * every view creation.
 */
package com.dalnelor.yeeandroid.utils

import android.os.Bundle
import android.view.View
import com.dalnelor.common.BaseFragment
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

abstract class ViewSubjectDialogFragment<T> : BaseFragment(),
	ObservableSource<T> {
	private val subject = PublishSubject.create<T>()
	override fun subscribe(observer: Observer<in T>) {
		subject.subscribe(observer)
	}

	protected fun emit(value: T) {
		subject.onNext(value)
	}

	/**
	 * Belongs to the instance, not to its view, so it stays true when the view is destroyed and
	 * recreated.
	 */
	private var firstViewDone = false

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (!firstViewDone) {
			firstViewDone = true
			onFirstViewCreated()
		}
		onViewReady2()
	}

	protected open fun onFirstViewCreated() {

	}

	protected open fun onViewReady2() {}
}
