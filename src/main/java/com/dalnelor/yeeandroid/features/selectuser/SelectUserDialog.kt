/*
 * Shows a dialog where the user picks one of several accounts tied to a phone number. Its binder
 * links it to the feature: view models arrive through accept, and UI events leave through emit.
 * Once the view is ready, it emits OnCreate with the phone number from the navigation args, which
 * starts the lookup. Taps on list rows become SelectedUser events. The click subscription lives
 * from start to stop, and the RecyclerView adapter is detached when the view is destroyed.
 */
package com.dalnelor.yeeandroid.features.selectuser

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.rx.RxFlexibleAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectFragment
import com.dalnelor.yeeandroid.views.items.SelectUserItem
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class SelectUserDialog : ViewSubjectFragment<UiEvent>(), Consumer<ViewModel> {

    val adapter = FlexibleItemAdapter(mutableListOf<SelectUserItem>())

    lateinit var selectUserDialogBindings: SelectUserDialogBinder

    override fun getCustomLayoutId(): Int? = R.layout.dialog_select_user

    val args by navArgs<SelectUserDialogArgs>()

    override fun getDialogTitle() = "loggingIn"

    override fun accept(vm: ViewModel) {
        // The list appears only with two or more users and no load in progress. Loading, no users
        // and exactly one user all keep the spinner. In that case the title reads as registration
        // in progress when there are no users, and as choose-a-user when there is one.
        if (vm.isLoading || vm.users.isNullOrEmpty() || vm.users.size == 1) {
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.INVISIBLE
            val isEmpty = vm.users.isNullOrEmpty()
            requireView().findViewById<TextView>(R.id.text_title).apply {
                if (isEmpty) text = "用户注册中" else text = "请选择用户"
            }
        } else {
            requireView().findViewById<TextView>(R.id.text_title).apply {
                text = "请选择用户"
            }
            // The adapter is cleared first, so a repeated view model replaces the rows instead of
            // adding them again.
            adapter.clear()
            for (user in vm.users) {
                adapter.addItem(SelectUserItem(user));
            }
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.INVISIBLE
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            adapter = this@SelectUserDialog.adapter
        }
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
        }
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            FlexibleItemDecoration(requireActivity()).apply {
                addItemViewType(R.layout.item_select_user)
                withOffset(10)
                withEdge(true)
            })
    }

    override fun onViewReady3() {
        super.onViewReady3()
        // Runs after the view setup in onViewReady, so the list exists before any view model
        // arrives in reply.
        val uiEvent = UiEvent.OnCreate(args.phone)
        emit(uiEvent)
    }

    override fun onStarted() {
        super.onStarted()
        // throttleFirst keeps the first tap in each 500 ms window, so double taps send one
        // selection. The subscription is disposed at ON_STOP, so subscribing again in each
        // onStarted does not stack listeners.
        RxFlexibleAdapter.onItemClicks(adapter)
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { position ->
                adapter.getItem(position).let {
                    // The type check skips any row that is not a SelectUserItem.
                    if (it is SelectUserItem) emit(UiEvent.SelectedUser(it.user))
                }
            }
            .disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field of the fragment and outlives the view, so it is detached here
        // from the RecyclerView being torn down.
        requireView().findViewById<RecyclerView>(R.id.list).apply {
            adapter = null
        }
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // selectUserDialogBindings is lateinit and must be assigned before this call, or the
        // access throws.
        selectUserDialogBindings.setup(this)
    }
}
