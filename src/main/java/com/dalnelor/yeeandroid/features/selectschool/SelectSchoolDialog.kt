/*
 * Shows a searchable list of schools for the province and city given in the navigation arguments,
 * and reports which school the user picks. Text edits are debounced and sent as GetSchools events,
 * and a click on a list row sends SelectSchool and closes the dialog. Each ViewModel that arrives
 * through accept rebuilds the list and switches between the loading, empty, result and error
 * displays. The dialog is connected to its features by SelectSchoolDialogBinder in
 * onFirstViewCreated. Subscriptions made in onStarted are disposed at ON_STOP, so they are made
 * again on every start.
 */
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
import com.dalnelor.common.rx.RxFlexibleAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import com.dalnelor.yeeandroid.views.items.SelectSchoolItem
import com.dalnelor.yeeandroid.views.placeholder.PlaceholderAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.dialog_school_select.*
import java.util.concurrent.TimeUnit

class SelectSchoolDialog : ViewSubjectFragment<SelectSchoolUiEvent>(),
  Consumer<ViewModel> {
  override fun getDialogHeight(): Int = com.blankj.utilcode.util.ConvertUtils.dp2px(500f)

  override fun getCustomLayoutId() = R.layout.dialog_school_select

  override fun getDialogTitle() = "selectSchool"

  lateinit var selectSchoolDialogBindings: SelectSchoolDialogBinder

  private val navArgs by navArgs<SelectSchoolDialogArgs>()
  private var helper: com.billy.android.loading.Gloading.Holder? = null
  val schoolAdapter = FlexibleItemAdapter(mutableListOf())
  val args get() = navArgs

  override fun onViewReady() {
    super.onViewReady()
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    list.adapter = schoolAdapter
    list.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

    val decoration = FlexibleItemDecoration(requireActivity())
    decoration.addItemViewType(R.layout.item_select_school)
    decoration.withOffset(10)
    decoration.withEdge(true)

    list.addItemDecoration(decoration)

    // The search field starts empty each time the view is ready, so the first text emission asks
    // for schools with no name filter.
    edit_name.setText("")

    // The list is wrapped by the placeholder only once per view; onDestroyView clears helper so
    // that a recreated view gets wrapped again.
    if (helper == null) {
      helper =
        com.billy.android.loading.Gloading.from(PlaceholderAdapter()).wrap(list)
    }
  }

  override fun onStarted() {
    super.onStarted()
    RxFlexibleAdapter.onItemClicks(schoolAdapter)
      .throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(Consumer<Int> {
        // Rows that are not SelectSchoolItem are ignored.
        val item = schoolAdapter.getItem(it) as? SelectSchoolItem
        if (item != null) {
          KeyboardUtils.hideSoftInput(edit_name)
          emit(
            SelectSchoolUiEvent.SelectSchool(
              item.schoolWithKeys.school.name,
              item.schoolWithKeys.school.province!!,
              item.schoolWithKeys.school.city!!
            )
          )
          findNavController().navigateUp()
        }
      }).disposedWith(this, Lifecycle.Event.ON_STOP)
    edit_name.textChanges()
      .debounce(1L, TimeUnit.SECONDS)
      .subscribe(Consumer<CharSequence> {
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
      .throttleFirst(500L, TimeUnit.MILLISECONDS)
      .subscribe(Consumer<Unit> { KeyboardUtils.hideSoftInput(edit_name) })
      .disposedWith(this, Lifecycle.Event.ON_STOP)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the adapter, which is a field that lives longer than the view, from the list that
    // is being destroyed.
    list.adapter = null
    list.layoutManager = null
    helper = null
  }

  override fun onStop() {
    super.onStop()
    KeyboardUtils.hideSoftInput(edit_name)
  }

  override fun onFirstViewCreated() {
    super.onFirstViewCreated()
    selectSchoolDialogBindings.setup(this)
  }

  override
  fun accept(vm: ViewModel) {
    schoolAdapter.clear()
    when (vm.schoolsResult) {
      // Null means nothing has loaded yet; the feature starts every load with Empty, so both
      // states show the loading placeholder.
      null, is DataState.Empty -> {
        helper?.showLoadingStatus(14)
        text_empty.visibility = View.GONE
      }
      is DataState.Value -> {
        // A result with a null or empty list shows the empty text instead of rows.
        if (vm.schoolsResult.value.isNullOrEmpty()) {
          text_empty.visibility = View.VISIBLE
        } else {
          text_empty.visibility = View.GONE
          schoolAdapter.clear()
          vm.schoolsResult.value.forEach {
            schoolAdapter.addItem(SelectSchoolItem(schoolWithKeys = it))
          }
        }
        helper?.showLoadSuccess()
      }
      is DataState.Error -> {
        text_empty.visibility = View.GONE
        helper?.showLoadingStatus(16)
      }
    }
  }
}
