/*
 * Shows one page of user lesson pack records, using transaction or expenses rows as set by the
 * status number in its arguments. Its bindings deliver view models from the lesson pack feature to
 * accept. There a watcher reacts to each new result by showing a waiting, error or empty status
 * through a Gloading holder, or by filling the item adapter and showing the list. The Gloading
 * holder wraps the recycler view and is rebuilt with each view, while the item adapter lives as
 * long as the fragment.
 */
package com.dalnelor.yeeandroid.features.userlessonpacklist

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.mvicore.ModelWatcher
import com.billy.android.loading.Gloading
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.items.UserPackExpensesItem
import com.dalnelor.yeeandroid.views.items.UserPackTransactionItem
import com.dalnelor.yeeandroid.views.status.StatusViewAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UserLessonPackListFragment : ViewSubjectDialogFragment<Any>(), Consumer<UserLessonPackListViewModel> {
    @Inject
    lateinit var userLessonPackListFragmentBindings: UserLessonPackListFragmentBindings

    /**
     * 1 selects transaction rows and 2 expenses rows; it defaults to 1 and is read from the
     * arguments in onAttach, before any view model arrives.
     */
    var status = 1
    override fun getLayoutId() = R.layout.fragment_lesson_user_pack_list

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            status = it.getInt("status", 1)
        }
    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()

        userLessonPackListFragmentBindings.setup(this)
    }

    /**
     * Any status other than 2 reports the transaction screen name.
     */
    override fun getScreenName() = if (status == 1) {
        "lessonPacksTransactionRecord"
    } else if (status == 2) {
        "lessonPacksExpensesRecord"
    } else {
        "lessonPacksTransactionRecord"
    }

    override fun onViewPostReady() {
        super.onViewPostReady()

        requireView().findViewById<RecyclerView>(R.id.list).adapter = itemAdapter
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.VERTICAL, false
        )

        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
            FlexibleItemDecoration(requireActivity()).apply {
                addItemViewType(R.layout.view_default_divider_begin, 15)
                addItemViewType(R.layout.view_default_divider_end, 15)
                withEdge(true)
                withLeftEdge(true)
            }
        )

        // Created for each new view, since the previous one is dropped in onDestroyView.
        if (recyclerAdapter == null) {
            recyclerAdapter = Gloading.from(
                StatusViewAdapter()
            )
                .wrap(requireView().findViewById<RecyclerView>(R.id.list))
        }

        // The page starts in the waiting status until the first view model replaces it.
        recyclerAdapter?.showLoadingStatus(14)
    }

    var recyclerAdapter: Gloading.Holder? = null

    /**
     * Created once per fragment and attached again to each new recycler view, so its items outlive
     * a view recreation.
     */
    val itemAdapter = FlexibleItemAdapter(mutableListOf())

    override fun onDestroy() {
        super.onDestroy()
        itemAdapter.removeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-lifetime item adapter from the view being destroyed.
        requireView().findViewById<RecyclerView>(R.id.list).adapter = null
        recyclerAdapter = null
    }

    // Only reacts when a new result instance arrives (reference comparison)
    private val viewModelWatcher: ModelWatcher<UserLessonPackListViewModel> =
        ModelWatcher.Builder<UserLessonPackListViewModel>().apply {
            watch(UserLessonPackListViewModel::userPacks, { old, new ->
                new !== old
            }) { result ->
                when (result) {
                    // A missing result is handled like Empty.
                    null, is DataState.Empty -> {
                        // wait
                        recyclerAdapter?.showLoadingStatus(14)
                    }
                    is DataState.Error -> {
                        // display error
                        recyclerAdapter?.showLoadingStatus(16)
                    }
                    is DataState.Value -> {
                        // The list is rebuilt from scratch on every new result: status 2 with
                        // three packs gives three UserPackExpensesItem rows, while any status
                        // other than 1 or 2 adds nothing and ends on the empty status.
                        itemAdapter.clear()

                        if (status == 1) {
                            result.value.forEach {
                                itemAdapter.addItem(UserPackTransactionItem(it))
                            }
                        }
                        if (status == 2) {
                            result.value.forEach {
                                itemAdapter.addItem(UserPackExpensesItem(it))
                            }
                        }

                        if (itemAdapter.itemCount > 0) {
                            // display list
                            recyclerAdapter?.showLoadSuccess()
                        } else {
                            // display empty
                            recyclerAdapter?.showLoadingStatus(15)
                        }
                    }
                }
            }
        }.build()

    /**
     * The binder calls this with each view model; the watcher runs its callback only when
     * userPacks is a different instance.
     */
    override fun accept(vm: UserLessonPackListViewModel) = viewModelWatcher(vm)

    companion object Factory {
        // The status goes into the arguments bundle, which Android restores with the fragment, and
        // onAttach reads it back under the same "status" key.
        fun newInstance(status: Int): UserLessonPackListFragment {
            val fragment = UserLessonPackListFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
