package com.dalnelor.yeeandroid.features.selectschool

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.bindings.adapter.RxFlexibleAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.AsyncResult
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import com.dalnelor.yeeandroid.views.items.SelectSchoolItem
import com.dalnelor.yeeandroid.views.placeholder.PlaceholderAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.dialog_school_select.*
import java.util.concurrent.TimeUnit

class SelectSchoolDialog : ViewSubjectFragment<SelectSchoolUiEvent>(),
  Consumer<SelectSchoolViewModel> {
  override fun getDialogHeight(): Int = com.blankj.utilcode.util.j_2.a(500f)

  override fun getCustomLayoutId() = R.layout.dialog_school_select

  override fun getDialogTitle() = "selectSchool"

  lateinit var selectSchoolDialogBindings: SelectSchoolDialogBinder

  private val navArgs by navArgs<SelectSchoolDialogArgs>()
  private var helper: f.b.a.a.a.c? = null
  val schoolAdapter = FlexibleItemAdapter<SelectSchoolItem>(mutableListOf())
  val args get() = navArgs

  override fun onViewReady() {
    super.onViewReady()
    // The transparent window background leaves only the custom layout visible, not the default
    // dialog frame.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    list.adapter = schoolAdapter
    list.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

    val decoration = FlexibleItemDecoration(requireActivity())
    decoration.a(2131493007)
    decoration.b(10)
    decoration.b(true)

    list.addItemDecoration(decoration)

    // The field is cleared on every new view. When `onStarted` subscribes, `textChanges` emits the
    // current text, so this empty text becomes a GetSchools with a null name.
    edit_name.setText("")

    // Created once per view. `onDestroyView` resets it to null so that the next view builds its
    // own.
    if (helper == null) {
      helper =
        f.b.a.a.a.a(PlaceholderAdapter()).a(list)
    }
  }

  override fun onStarted() {
    super.onStarted()
    RxFlexibleAdapter.onItemClick(schoolAdapter)
      .b(500L, TimeUnit.MILLISECONDS)
      .d(Consumer<Int> {
        // Clicks on positions that hold no SelectSchoolItem are ignored.
        val item = schoolAdapter.r(it) as? SelectSchoolItem
        if (item != null) {
          KeyboardUtils.a(edit_name)
          // Province and city are force-unwrapped, so picking a school that lacks either throws
          // here.
          emit(
            SelectSchoolUiEvent.SelectSchool(
              item.schoolWithKeys.school.name,
              item.schoolWithKeys.school.province!!,
              item.schoolWithKeys.school.city!!
            )
          )
          findNavController().h()
        }
      }).disposedWith(this, Lifecycle.Event.ON_STOP)
    edit_name.textChanges()
      .a(1L, TimeUnit.SECONDS)
      .d(Consumer<CharSequence> {
        emit(
          SelectSchoolUiEvent.GetSchools(
            args.province,
            args.city,
            if (it.isNotEmpty()) it.toString() else null
          )
        )
      })
      .disposedWith(this, Lifecycle.Event.ON_STOP)
    btn_search.clicks()
      .b(500L, TimeUnit.MILLISECONDS)
      .d(Consumer<Unit> { KeyboardUtils.a(edit_name) })
      .disposedWith(this, Lifecycle.Event.ON_STOP)
  }

  /**
   * `schoolAdapter` lives as long as the fragment, so the view's list must drop it and its layout
   * manager when the view goes away.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    list.adapter = null
    list.layoutManager = null
    helper = null
  }

  override fun onStop() {
    super.onStop()
    KeyboardUtils.a(edit_name)
  }

  override fun onFirstViewCreated() {
    super.onFirstViewCreated()
    // Bound once per fragment, not once per recreated view.
    selectSchoolDialogBindings.bind(this)
  }

  override
  fun accept(vm: SelectSchoolViewModel) {
    schoolAdapter.o()
    when (vm.schoolsResult) {
      // The initial null state and an Empty result are treated alike, and the empty-list message
      // stays hidden.
      null, is AsyncResult.DataState.Empty -> {
        helper?.a(14)
        text_empty.visibility = View.GONE
      }
      is AsyncResult.DataState.Value -> {
        // Both a null list and a zero-length list count as "no schools".
        if (vm.schoolsResult.value.isNullOrEmpty()) {
          text_empty.visibility = View.VISIBLE
        } else {
          text_empty.visibility = View.GONE
          schoolAdapter.o()
          vm.schoolsResult.value.forEach {
            schoolAdapter.a(SelectSchoolItem(schoolWithKeys = it))
          }
        }
        helper?.c()
      }
      is AsyncResult.DataState.Error -> {
      }
    }
  }
}
