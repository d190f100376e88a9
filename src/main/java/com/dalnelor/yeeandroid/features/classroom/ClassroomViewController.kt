/*
 * Drives which classroom overlay views are shown and what they display, using state passed in by
 * the fragment: the message and tips panels, the answer sheet, the pause prompt and the rating
 * prompt. updateState is the entry point; it first picks one message panel from currentPage, then
 * one bottom panel in the priority rating, pause, answer sheet, and finally toggles the background
 * layer and the navigation bar. The answer-sheet path goes through bindSolution, which restores
 * the chosen option, sets the feedback text and timer, and stores the showGoingButton and
 * showSkipButton flags that showSolutionExpanded reads later. lastState remembers the Scantron
 * last bound, so the expanded or collapsed layout is only reset when a different state object
 * arrives. User actions go back to the fragment through click and check listeners.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.network.models.enum_.LessonMarkType
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.features.classroom.ClassroomFeature.Scantron
import com.willy.ratingbar.ScaleRatingBar

import java.util.Date

/**
 * Receives every view it controls already inflated and only changes their visibility, content,
 * size and listeners.
 */
class ClassroomViewController(
    private val activity: Activity,
    val fragment: ClassroomFragment,
    private val layoutBackground: View,
    private val layoutMessages: ViewGroup,
    private val listSimpleMsgs: RecyclerView,
    private val simpleMsgsAdapter: FlexibleItemAdapter,
    private val viewpagerMessages: ViewPager,
    private val btnSendMessage: QMUIRoundButton,
    private val layoutTips: ViewGroup,
    private val listTips: RecyclerView,
    private val tipsAdapter: FlexibleItemAdapter,
    private val imgMessageSwitch: ImageView,
    private val imgTip: ImageView,
    private val layoutRating: ViewGroup,
    private val textRating: TextView,
    private val ratingbar: ScaleRatingBar,
    private val btnSubmitRating: QMUIRoundButton,
    private val layoutSolution: ViewGroup,
    private val btnToggleSolution: QMUIRoundButton,
    private val textSolution: TextView,
    private val timeSolution: QMUIRoundButton,
    private val selecterSolutions: RadioGroup,
    private val btnA: RadioButton,
    private val btnB: RadioButton,
    private val btnC: RadioButton,
    private val btnD: RadioButton,
    val btnGoing: QMUIRoundButton,
    val btnSkip: QMUIRoundButton,
    private val backBtn: View,
    private val layoutSelect: View,
    private val layoutPause: View,
    private val btnGotIt: View,
    private val btnDontKnow: View
) {

    /**
     * Set by bindSolution and read by showSolutionExpanded, so expanding before any bind shows
     * neither button.
     */
    private var showGoingButton = false
    private var showSkipButton = false
    /**
     * Compared by identity (!==), not equals; setting it to null makes the next bindSolution
     * choose the layout again.
     */
    private var lastState: Scantron? = null
    /**
     * Tips count last used to refresh the tips list; only written when the count is above zero, so
     * a drop to zero leaves the old count in place.
     */
    private var lastCount = 0

    /**
     * Only the first entry of solutions is treated as the latest answer; everything below reads
     * from it.
     */
    private fun bindSolution(
        state: Scantron,
        mark: LessonMark,
        question2: Question,
        solutions: List<UpdateSolutionItem>?,
        createAt: Date,
        lessonNode: LessonTreeNode
    ) {
        var lastSolution = solutions?.firstOrNull()
        // The listener is removed before clearCheck and check, so restoring an earlier choice does
        // not reach snapshotAnswer as if the user had just answered.
        selecterSolutions.setOnCheckedChangeListener(null)
        selecterSolutions.clearCheck()
        // chooses holds child indexes of the radio group, and only the first is restored: chooses
        // = [2] checks the group's child at index 2.
        var ints = lastSolution?.chooses?.takeIf { it.isNotEmpty() }
        if (ints != null) {
            selecterSolutions.check(selecterSolutions.getChildAt(ints[0]).id)
        }
        // The elvis binds tighter than the comparison, so this reads (result ?: 0) > 0; a positive
        // result locks all four options and no check listener is attached.
        if (lastSolution?.result ?: 0 > 0) {
            btnA.isEnabled = false
            btnB.isEnabled = false
            btnC.isEnabled = false
            btnD.isEnabled = false
        } else {
            // checkedId is the view id of the checked button, not its index, and it is passed
            // along with the previous solution.
            selecterSolutions.setOnCheckedChangeListener { _, checkedId ->
                fragment.snapshotAnswer(checkedId, question2, lastSolution, createAt, lessonNode)
            }
            btnA.isEnabled = true
            btnB.isEnabled = true
            btnC.isEnabled = true
            btnD.isEnabled = true
        }

        // 仅作答一次且答对时显示跳过按钮
        showSkipButton = solutions != null && solutions.size == 1 && lastSolution!!.result > 0
        // Reset on every bind; only the branch with no answer yet can turn it back on.
        showGoingButton = false
        if (lastSolution != null) {
            // Right or wrong feedback is only given for single-choice questions that have an
            // answer; otherwise a neutral prompt is shown.
            if (question2.isSingleChoice && !question2.hasNoAnswer()) {
                val content = if (lastSolution.result > 0) {
                    "答对了你太厉害了"
                } else "你要不要再想想"
                textSolution.text = content
            } else {
                textSolution.text = "请选择"
            }

            timeSolution.text = "答题用时：${fragment.formatDuration(lastSolution.thinkTime.toLong())}"

            // From 120 upward the timer gets the first background colour, below it the second: a
            // thinkTime of 150 takes the first.
            if (lastSolution.thinkTime >= 120) {
                (timeSolution.background as QMUIRoundButtonDrawable).setBgData(
                    ColorStateList.valueOf(0xFFE02020.toInt())
                )
            } else {
                (timeSolution.background as QMUIRoundButtonDrawable).setBgData(
                    ColorStateList.valueOf(0x99000000.toInt())
                )
            }

        } else {
            if (question2.isSingleChoice && !question2.hasNoAnswer()) {
                textSolution.text = "请选择正确答案"
            } else {
                textSolution.text = "请选择"
            }
            // Time elapsed since createAt in units of 1000 ms; for a question created 130 s ago
            // this is 130, which takes the branch below.
            val i = TimeUtils.getTimeSpan(Date(), createAt, 1000)
            timeSolution.text = "答题用时：${fragment.formatDuration(
                TimeUtils.getTimeSpan(Date(), createAt, 1000)
            )}"
            if (i >= 120) {
                (timeSolution.background as QMUIRoundButtonDrawable).setBgData(
                    ColorStateList.valueOf(0xFFE02020.toInt())
                )
                // Tapping submits with a null choice, then removes its own listener and hides
                // itself, so the same question cannot be submitted twice this way.
                btnGoing.setOnClickListener {
                    fragment.snapshotAnswer(null, question2, lastSolution, createAt, lessonNode)
                    btnGoing.setOnClickListener(null)
                    btnGoing.visibility = View.GONE
                }
                // Never offered for a GotoQuestionNode. The button is shown now only if the sheet
                // is already expanded; otherwise showSolutionExpanded shows it later from the
                // flag.
                if (lessonNode !is GotoQuestionNode) {
                    showGoingButton = true
                    if (selecterSolutions.visibility == View.VISIBLE) {
                        btnGoing.visibility = View.VISIBLE
                    }
                }
            } else {
                (timeSolution.background as QMUIRoundButtonDrawable).setBgData(
                    ColorStateList.valueOf(0x99000000.toInt())
                )
            }
        }

        // Runs only for a new state object, so repeated updateState calls with the same state keep
        // whatever expand or collapse the user chose.
        if (state !== lastState) {
            lastState = state
            // The sheet opens expanded for PracB and GotoQuestion marks or once an answer exists,
            // and collapsed otherwise.
            if (mark.type == LessonMarkType.PracB.value || mark.type == LessonMarkType.GotoQuestion.value || lastSolution != null) {
                if (showSkipButton) {
                    // The skip listener is only set when the skip button is going to be shown; it
                    // asks the fragment to select the question, then removes itself and hides the
                    // button.
                    btnSkip.setOnClickListener {
                        fragment.selectQuestion(lessonNode, question2)
                        btnSkip.setOnClickListener(null)
                        btnSkip.visibility = View.GONE
                    }
                }
                showSolutionExpanded(question2.optionsNum)
            } else {
                showSolutionCollapsed(question2.optionsNum)
            }
        }
    }

    /**
     * Both buttons report the same pause instant together with a different action string; the
     * rating and answer-sheet views are hidden so that only the pause prompt remains.
     */
    private fun showPauseLayout(ofInstant: Date) {
        btnGotIt.setOnClickListener {
            val pauseAt = ofInstant
            fragment.resumeFromPause(pauseAt, "gotIt")
        }
        btnDontKnow.setOnClickListener {
            val pauseAt = ofInstant
            fragment.resumeFromPause(pauseAt, "dontKnow")
        }
        layoutPause.visibility = View.VISIBLE
        btnGotIt.visibility = View.VISIBLE
        btnDontKnow.visibility = View.VISIBLE

        layoutRating.visibility = View.GONE
        textRating.visibility = View.GONE
        ratingbar.visibility = View.GONE
        btnSubmitRating.visibility = View.GONE

        layoutSolution.visibility = View.GONE
        btnToggleSolution.visibility = View.GONE
        textSolution.visibility = View.GONE
        timeSolution.visibility = View.GONE
        selecterSolutions.visibility = View.GONE
        btnA.visibility = View.GONE
        btnB.visibility = View.GONE
        btnC.visibility = View.GONE
        btnD.visibility = View.GONE
        btnGoing.visibility = View.GONE
        btnSkip.visibility = View.GONE
    }

    /**
     * Shows the compact message list; the tips icon only appears when there is at least one tip.
     */
    fun showSimpleMessages(messageSize: Int) {

        layoutTips.visibility = View.GONE
        listTips.visibility = View.GONE
        // 详情
        if (messageSize <= 0) {
            imgTip.visibility = View.GONE
        } else {
            imgTip.visibility = View.VISIBLE

        }
        layoutMessages.visibility = View.VISIBLE
        listSimpleMsgs.visibility = View.VISIBLE
        viewpagerMessages.visibility = View.GONE
        btnSendMessage.visibility = View.GONE
        imgMessageSwitch.visibility = View.VISIBLE
        imgMessageSwitch.setImageResource(R.drawable.ic_switch_detail)
        imgTip.setImageResource(R.drawable.ic_tips_with_new_message)
    }

    /**
     * isUnPause1 is the effective visibility: a non-null ratingTime makes it true even when
     * isUnPause is false, so the rating prompt can still appear.
     */
    fun updateState(
        isUnPause: Boolean,
        currentPage: Int,
        pauseTime: Date?,
        state: Scantron?,
        tips: List<LessonTreeNode>?,
        ratingTime: Date?,
    ) {
        var isUnPause1 = isUnPause
        if (ratingTime != null) {
            isUnPause1 = true
        }
        // The first tips item is refreshed only when the count changes, for example from 2 to 3
        // tips.
        val messages = tips?.size ?: 0
        if (messages > 0 && lastCount != messages) {
            lastCount = messages
            tipsAdapter.notifyItemChanged(0)
        }

        // Page 1 shows the full messages and page 2 the tips, but only if there are tips; any
        // other page, or page 2 with no tips, falls through to the compact list.
        if (isUnPause1 && currentPage == 1) {
            showMessagesLayout()
        } else if (isUnPause1 && currentPage == 2 && !tips.isNullOrEmpty()) {
            showTipsLayout()
        } else if (isUnPause1) {
            // When the compact list was hidden, all of its rows are refreshed before it is shown
            // again, so that they bind to data that changed meanwhile.
            if (listSimpleMsgs.visibility != View.VISIBLE) {
                simpleMsgsAdapter.notifyItemRangeChanged(0, simpleMsgsAdapter.itemCount)
            }
            showSimpleMessages(messages)
        } else {
            // Clearing lastState makes the next visible bind choose expanded or collapsed again.
            lastState = null
            hideContent()
        }


        // Rating comes before pause, and pause before the answer sheet; each of the first two
        // clears lastState for the same reason as above.
        if (isUnPause1 && ratingTime != null) {
            lastState = null
            showRatingLayout()
        } else
        if (isUnPause1 && pauseTime != null) {
            lastState = null
            showPauseLayout(pauseTime)
        } else if (isUnPause1 && state != null) {
            bindSolution(
                state,
                state.mark,
                state.question,
                state.solutions,
                state.createAt,
                state.lessonNode
            )
        } else {
            hideSolutionViews()
        }

        if (isUnPause1) {
            showBackgroundLayer()
        } else {
            hideBackgroundLayer()
        }

        // The navigation bar is shown only while visible on page 0 and hidden in every other case;
        // its current state is checked first so that it is only changed when needed.
        if (isUnPause1 && currentPage == 0) {
            if (!BarUtils.isNavBarVisible(activity)) {
                BarUtils.setNavBarVisibility(activity, true)
            }
        } else {
            if (BarUtils.isNavBarVisible(activity)) {
                BarUtils.setNavBarVisibility(activity, false);
            }
        }

    }

    /**
     * Expanded form: the toggle becomes a 40 dp icon button, the panel is 115 dp tall, and one
     * option is shown per available answer; optionSize 3 shows A to C and hides D.
     */
    fun showSolutionExpanded(optionSize: Int) {
        layoutRating.visibility = View.GONE
        textRating.visibility = View.GONE
        ratingbar.visibility = View.GONE
        btnSubmitRating.visibility = View.GONE
        layoutPause.visibility = View.GONE

        // 返回收起按钮
        btnToggleSolution.layoutParams.width = ConvertUtils.dp2px(40f)
        val drawable = ContextCompat.getDrawable(layoutSolution.context, R.drawable.ic_backtomain)
        val icSize = ConvertUtils.dp2px(24f)
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // before the call or the icon has no size.
        drawable!!.setBounds(0, 0, icSize, icSize)
        layoutSolution.layoutParams.height = ConvertUtils.dp2px(115f)
        btnToggleSolution.setCompoundDrawables(drawable, null, null, null)

        // 显示
        layoutSolution.visibility = View.VISIBLE
        btnToggleSolution.visibility = View.VISIBLE
        textSolution.visibility = View.VISIBLE
        timeSolution.visibility = View.VISIBLE
        selecterSolutions.visibility = View.VISIBLE
        btnA.visibility = if (optionSize >= 1) View.VISIBLE else View.GONE
        btnB.visibility = if (optionSize >= 2) View.VISIBLE else View.GONE
        btnC.visibility = if (optionSize >= 3) View.VISIBLE else View.GONE
        btnD.visibility = if (optionSize >= 4) View.VISIBLE else View.GONE
        if (showGoingButton) {
            btnGoing.visibility = View.VISIBLE
        } else {
            btnGoing.visibility = View.GONE
        }
        if (showSkipButton) {
            btnSkip.visibility = View.VISIBLE
        } else {
            btnSkip.visibility = View.GONE
        }

        // 设收起置Listener
        btnToggleSolution.setOnClickListener {
            showSolutionCollapsed(optionSize)
        }
    }

    /**
     * Despite its name, icSize is the option count, passed on unchanged to showSolutionExpanded
     * when the user expands the sheet again.
     */
    fun showSolutionCollapsed(icSize: Int) {
        layoutRating.visibility = View.GONE
        textRating.visibility = View.GONE
        ratingbar.visibility = View.GONE
        btnSubmitRating.visibility = View.GONE
        layoutPause.visibility = View.GONE

        // 返回展开按钮
        btnToggleSolution.layoutParams.width = ConvertUtils.dp2px(130f)
        val drawable = ContextCompat.getDrawable(layoutSolution.context, R.drawable.ic_open)
        val icSize2 = ConvertUtils.dp2px(24f)
        drawable!!.setBounds(0, 0, icSize2, icSize2)
        btnToggleSolution.setCompoundDrawables(drawable, null, null, null)
        // 设展开置Listener
        btnToggleSolution.setOnClickListener {
            showSolutionExpanded(icSize)
        }

        layoutSolution.visibility = View.VISIBLE
        layoutSolution.layoutParams.height = ConvertUtils.dp2px(55f)
        // 显示一直显示的
        btnToggleSolution.visibility = View.VISIBLE


        // 隐藏展开的

        textSolution.visibility = View.GONE
        timeSolution.visibility = View.GONE
        selecterSolutions.visibility = View.GONE
        btnA.visibility = View.GONE
        btnB.visibility = View.GONE
        btnC.visibility = View.GONE
        btnD.visibility = View.GONE
        btnGoing.visibility = View.GONE
        btnSkip.visibility = View.GONE
        selecterSolutions.visibility = View.GONE
    }

    /**
     * The back button stays visible only while layoutSelect is visible.
     */
    fun hideBackgroundLayer() {
        layoutBackground.visibility = View.GONE
        backBtn.visibility = if (layoutSelect.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    fun showBackgroundLayer() {
        layoutBackground.visibility = View.VISIBLE
        backBtn.visibility = View.VISIBLE
    }

    /**
     * Shows the full message pager and the send button and hides the tips panel, including its
     * icon.
     */
    fun showMessagesLayout() {
        layoutTips.visibility = View.GONE
        listTips.visibility = View.GONE
        imgTip.visibility = View.GONE

        layoutMessages.visibility = View.VISIBLE
        listSimpleMsgs.visibility = View.GONE
        viewpagerMessages.visibility = View.VISIBLE
        btnSendMessage.visibility = View.VISIBLE
        imgMessageSwitch.visibility = View.VISIBLE
        imgMessageSwitch.setImageResource(R.drawable.ic_switch_simple_message)
        imgTip.setImageResource(R.drawable.ic_tips_with_new_message)
    }

    /**
     * Shows the rating views and hides the pause layout and the answer-sheet views.
     */
    fun showRatingLayout() {
        //评价
        layoutRating.visibility = View.VISIBLE
        textRating.visibility = View.VISIBLE
        ratingbar.visibility = View.VISIBLE
        btnSubmitRating.visibility = View.VISIBLE
        layoutPause.visibility = View.GONE

        //不显示答题
        layoutSolution.visibility = View.GONE
        btnToggleSolution.visibility = View.GONE
        textSolution.visibility = View.GONE
        timeSolution.visibility = View.GONE
        btnA.visibility = View.GONE
        btnB.visibility = View.GONE
        btnC.visibility = View.GONE
        btnD.visibility = View.GONE
        btnGoing.visibility = View.GONE
        btnSkip.visibility = View.GONE
    }

    /**
     * Besides hiding the panels, resets both icons to their default images, so the next panel
     * shown starts from the same icons.
     */
    fun hideContent() {
        viewpagerMessages.visibility = View.GONE
        listSimpleMsgs.visibility = View.GONE
        btnSendMessage.visibility = View.GONE

        layoutMessages.visibility = View.GONE
        listSimpleMsgs.visibility = View.GONE
        viewpagerMessages.visibility = View.GONE
        btnSendMessage.visibility = View.GONE
        imgMessageSwitch.visibility = View.GONE
        imgMessageSwitch.setImageResource(R.drawable.ic_switch_detail)

        layoutTips.visibility = View.GONE
        listTips.visibility = View.GONE
        imgTip.visibility = View.GONE
        imgTip.setImageResource(R.drawable.ic_tips_with_new_message)
    }

    /**
     * Hides the pause, rating and answer-sheet views together; updateState uses it when no bottom
     * panel applies.
     */
    fun hideSolutionViews() {
        layoutPause.visibility = View.GONE
        layoutRating.visibility = View.GONE
        textRating.visibility = View.GONE
        ratingbar.visibility = View.GONE
        btnSubmitRating.visibility = View.GONE

        layoutSolution.visibility = View.GONE
        btnToggleSolution.visibility = View.GONE
        textSolution.visibility = View.GONE
        timeSolution.visibility = View.GONE
        selecterSolutions.visibility = View.GONE
        btnA.visibility = View.GONE
        btnB.visibility = View.GONE
        btnC.visibility = View.GONE
        btnD.visibility = View.GONE
        btnGoing.visibility = View.GONE
        btnSkip.visibility = View.GONE
    }

    /**
     * This is the only panel that sets the tips icon to ic_tips_new_message; the others set
     * ic_tips_with_new_message.
     */
    fun showTipsLayout() {
        layoutTips.visibility = View.VISIBLE
        listTips.visibility = View.VISIBLE
        imgTip.visibility = View.VISIBLE

        layoutMessages.visibility = View.GONE
        listSimpleMsgs.visibility = View.GONE
        viewpagerMessages.visibility = View.GONE
        btnSendMessage.visibility = View.VISIBLE
        imgMessageSwitch.visibility = View.VISIBLE
        imgMessageSwitch.setImageResource(R.drawable.ic_switch_detail)
        imgTip.setImageResource(R.drawable.ic_tips_new_message)
    }


}
