/*
 * A base dialog fragment that injects its dependencies on attach and picks its content view from
 * an override hook or a custom layout id. It then sizes the dialog window and hands view-created
 * and start events to open hooks that subclasses fill in.
 */
package com.dalnelor.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ConvertUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseDialogFragment : DialogFragment(), HasSupportFragmentInjector {

  /**
   * supportFragmentInjector returns this field, so it must be injected before any child fragment
   * asks for an injector.
   */
  @Inject
  lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //设置为自定义
    if (getCustomLayoutId() != null) {
      // setStyle only works before the dialog is built, which is why it is called in onCreate. A
      // non-null custom layout id switches the dialog to one with no title that uses the app's
      // dialog theme.
      setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog)
    }
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so injected fields are set before every later
    // lifecycle callback.
    if (shouldInject()) AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The window exists only once the dialog has been created, so sizing waits until this point.
    // By default the width is 306dp converted to pixels and the height wraps the content.
    dialog?.window?.setLayout(getDialogWidth(), getDialogHeight())
  }


  override fun onStart() {
    super.onStart()
    // Subclasses override onStarted instead of onStart, so super.onStart always runs first.
    onStarted()
  }

  /**
   * @param onStarted 如果需要改变一些地方比如改变window大小,那就实现这个方法
   */
  protected open fun onStarted() {

  }

  /**
   * @param shouldInject 如果这个fragment,不需要注入[inject]. 请重写这个方法,返回false
   */
  protected open fun shouldInject() = true

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * @param getCustomLayoutId 使用自定义的Layout,注意这会让 dialog 的style 变成 STYLE_NO_TITLE.
   */
  open fun getCustomLayoutId(): Int? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // A view from createDialogView is used first. If there is none, the custom layout id is
    // inflated with no parent. Otherwise the DialogFragment default view is used. For example, a
    // subclass that only returns a layout id gets that layout.
    val dialogView = createDialogView(inflater, container, savedInstanceState)
    if (dialogView != null) return dialogView
    val layoutId = getCustomLayoutId()
    if (layoutId != null) {
      return inflater.inflate(layoutId, null)
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  /**
   * @param createDialogView 重写这里为dialog创建一个view. [Fragment.onCreateView] 方式,但是会覆盖掉创建的view
   */
  open fun createDialogView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    onViewReady()

  }

  /**
   * @param onViewReady 在[onViewCreated]中调用
   */
  protected open fun onViewReady() = Unit

  override fun supportFragmentInjector(): AndroidInjector<Fragment> = childFragmentInjector

  abstract fun getDialogTitle(): String?

  /**
   * @return 返回dialog height
   */
  open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

  /**
   * @return 返回dialog width
   */
  open fun getDialogWidth(): Int = ConvertUtils.dp2px(306F)


}
