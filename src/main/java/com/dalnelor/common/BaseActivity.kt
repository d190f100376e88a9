package com.dalnelor.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 *  基类 activity.主要实现依赖注入. 创建界面布局
 */
abstract class BaseActivity : AppCompatActivity(), HasSupportFragmentInjector {

  @Inject
  lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>

  /**
   * This is lateinit, so if shouldInject returns false, child fragment injection throws because
   * this was never set.
   */
  override fun supportFragmentInjector(): AndroidInjector<Fragment> = supportFragmentInjector

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate, so injected fields are ready when restored
    // fragments attach during it.
    if (shouldInject()) AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    onPreCreate()

    // Zero or negative fails fast, and the screen name in the message shows which subclass
    // returned the bad id.
    if (getLayoutId() <= 0) {
      throw IllegalArgumentException("${getScreenName()} getLayoutId() return invalid value ")
    }
    // onPreCreate has already run at this point, and onContentReady runs right after the views
    // exist.
    setContentView(getLayoutId())
    onContentReady()

    onPostCreate()
  }

  /**
   * @param shouldInject 如果这个activity,不需要注入[inject]. 请重写这个方法,返回false
   */
  protected open fun shouldInject() = true

  /**
   * @param onPreCreate 在注入和 super.onCreate 后, setContentView 前,将会调用此方法.
   * 您可以进行一些准备工作,比如执行 activity 的解析Intent.  但是不应该是耗时工作.
   */
  protected open fun onPreCreate() = Unit

  /**
   * @return 你需要设置的布局id,必须大于0.  [onContentReady] 方法调用前，将会调用此方法.
   */
  protected abstract fun getLayoutId(): Int

  /**
   * @param onContentReady 在setContentView(ResId)方法调用后. 一些耗时操作建议放在这里.eg: view 初始化.
   * [Activity.onCreate] 方法结束前
   */
  protected open fun onContentReady() = Unit

  /**
   * @return 界面名称,用于布局id无效时的错误信息
   */
  abstract fun getScreenName(): String

  /**
   * @param onPostCreate 在 onCreate 的最后调用.
   */
  protected open fun onPostCreate() = Unit

  override fun onDestroy() {
    super.onDestroy()
    KeyboardUtils.fixSoftInputLeaks(this)
  }
}
