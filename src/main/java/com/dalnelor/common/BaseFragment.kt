/*
 * A base fragment that injects its dependencies on attach and builds its view from an override
 * hook or a required layout id. View creation and start are split into hooks that run in order for
 * subclasses: onViewReady, then onViewPostReady, then onStarted when the fragment starts.
 */
package com.dalnelor.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseFragment : Fragment(), HasSupportFragmentInjector {

  @Inject
  lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

  abstract fun getScreenName(): String

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so injected fields are ready for onCreateView and the
    // later hooks.
    if (shouldInject()) AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The result of the super call is discarded. The view comes only from createView or
    // getLayoutId.
    super.onCreateView(inflater, container, savedInstanceState)
    val view: View? = createView(inflater, container, savedInstanceState)
    if (view != null) {
      return view
    }
    // Layout ids must be positive. If createView returns no view and the id is zero or negative,
    // the fragment fails at once and puts the screen name in the message.
    if (getLayoutId() <= 0) {
      throw IllegalArgumentException(" ${getScreenName()} getLayoutId() return invalid value ")
    }
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(getLayoutId(), container, false)
  }

  /**
   * @param createView 重写这里为fragment创建一个view. [Fragment.onCreateView] 方式,但是会覆盖掉创建的view
   */
  open fun createView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return null
  }

  /**
   * @return 你需要设置的布局id,必须大于0.  [onViewReady] 方法调用前，将会调用此方法.
   */
  protected abstract fun getLayoutId(): Int

  /**
   * @param shouldInject 如果这个fragment,不需要注入[inject]. 请重写这个方法,返回false
   */
  protected open fun shouldInject() = true

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // onViewReady always runs before onViewPostReady, and both run after the view has been
    // created.
    onViewReady()
    onViewPostReady()

  }

  /**
   * @param onViewReady  在[onViewCreated]中调用.
   * 您可以进行一些准备工作,比如执行 解析Arguments.  但是不应该是耗时工作.
   */
  protected open fun onViewReady() {
  }

  /**
   * @param onViewPostReady 在[onViewReady]之后调用.
   */
  protected open fun onViewPostReady() = Unit

  override fun onStart() {
    super.onStart()
    onStarted()
  }

  /**
   * @param onStarted 如果需要改变一些地方比如改变window大小,那就实现这个方法
   */
  protected open fun onStarted() {
  }

  override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector
}
