/*
 * A list item that shows a student's profile card from a ResultState<User>, switching between
 * loading, failure and content views through a Gloading wrapper. The item keeps the first view
 * holder it creates and returns it from later createViewHolder calls. Because of this, assigning
 * userResource can redraw that holder at once through bindUser. bindViewHolder also redraws
 * through the stored holder rather than the one passed in. bindUser always reads the item's
 * current userResource, so the order of assignment and binding does not change the result.
 * Equality and hashing follow userResource.
 */
package com.dalnelor.yeeandroid.views.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.binding.ItemStudentInfoBinding
import com.dalnelor.yeeandroid.utils.GradeNames
import com.dalnelor.yeeandroid.utils.result.ResultState
import com.dalnelor.yeeandroid.utils.showImageAvatar
import com.dalnelor.yeeandroid.views.BindingItemViewHolder
import com.dalnelor.yeeandroid.views.status.StatusAdapter
import com.billy.android.loading.Gloading
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * 学生信息Item
 */
class StudentInfoItem(userResource: ResultState<User>? = null) : AbstractFlexibleItem<StudentInfoItem.StudentInfoViewHolder>() {
    // 更新数据后立即刷新已创建的ViewHolder
    var userResource: ResultState<User>? = userResource
        set(value) {
            // The field is stored first so bindUser reads the new value. If no holder exists yet,
            // the ?. call skips drawing and the value waits for bindViewHolder.
            field = value
            viewHolder?.bindUser()
        }

    override fun getLayoutRes(): Int {
        return R.layout.item_student_info
    }

    /**
     * Set in createViewHolder and never cleared afterwards.
     */
    private var viewHolder: StudentInfoViewHolder? = null

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): StudentInfoViewHolder {
        // Only the first call builds a holder. Later calls return that same holder, and the view
        // passed in then is not used.
        if (viewHolder == null)
            viewHolder = StudentInfoViewHolder(view, adapter)
        return viewHolder!!
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: StudentInfoViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Draws through the stored holder, not the holder argument. The two are the same object
        // when this item created it.
        this.viewHolder?.bindUser()
    }

    inner class StudentInfoViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : BindingItemViewHolder<ItemStudentInfoBinding>(view, adapter) {

        override fun inflateBinding(): ItemStudentInfoBinding {
            return ItemStudentInfoBinding.bind(rootView)
        }

        private val rootView = view
        /**
         * Wraps binding.contentLayout once per holder. bindUser then switches it between the
         * StatusAdapter status views and the content as often as the state changes.
         */
        private val stateLayout = Gloading.from(StatusAdapter()).wrap(binding.contentLayout)

        fun bindUser(){
            // Null, Start and Stop share one status view and Failure gets another; only Data fills
            // the fields before stateLayout.showLoadSuccess().
            when (val state = this@StudentInfoItem.userResource) {
                is ResultState.Start, is ResultState.Stop, null -> stateLayout.showLoadingStatus(14)
                is ResultState.Failure -> stateLayout.showLoadingStatus(16)
                is ResultState.Data -> {
                    val userInfo = state.value
                    userInfo.run {
                        showImageAvatar(this@run, binding.imgAvatar, SizeUtils.dp2px(56f))
                        // A null nickname shows as empty text.
                        binding.textStuName.text = nickname ?: ""
                        // Builds two lines: the school name, then grade name, class and the 班
                        // suffix. A null grade is looked up as 0, and a null lookup result or null
                        // clazz adds nothing. For example, a null school, null grade name and
                        // clazz "3" give "\n3班".
                        binding.textStuClass.text =
                            (school?.name ?: "") + "\n" + (GradeNames.getGradeName(grade ?: 0)
                                ?: "") + (clazz ?: "") + "班"
                        // Each of the three blocks puts a 12 sp secondary-colour label on its own
                        // line above a larger primary-colour value. Here grade 9 picks the first
                        // phrase, and any other grade, including null, picks the second.
                        SpanUtils.with(binding.stageText)
                            .appendLine("阶段")
                            .setFontSize(12, true)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorTextSecondary))
                            .append(
                                when (grade) {
                                    9 -> "考前冲刺"
                                    else -> "巩固提升"
                                }
                            )
                            .setFontSize(16, true)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorTextPrimary))
                            .create()
                        // A null current score shows 0. The target block below shows 100 when
                        // expectationScoreBySubject is null.
                        SpanUtils.with(binding.currentText)
                            .appendLine("当前（分数）")
                            .setFontSize(12, true)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorTextSecondary))
                            .append((currentScoreBySubject ?: 0).toString())
                            .setFontSize(18, true)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorTextPrimary))
                            .create()
                        SpanUtils.with(binding.expectationText)
                            .appendLine("目标（分数）")
                            .setFontSize(12, true)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorTextSecondary))
                            .append((expectationScoreBySubject ?: 100).toString())
                            .setFontSize(18, true)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorTextPrimary))
                            .create()
                        // The content replaces the status view only after every field above has
                        // been filled.
                        stateLayout.showLoadSuccess()
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StudentInfoItem

        // Two items whose userResource is null compare equal.
        if (userResource != other.userResource) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null receiver returns 0, so items without a resource hash alike,
        // matching equals.
        return userResource.hashCode()
    }
}
