/*
 * Runs a video classroom screen: an AliPlayer plays lesson nodes, while the same screen shows chat
 * panels fed by a WebSocket, a tips list, question buttons, a pause overlay, intro pages and a
 * rating form. User input and player callbacks go out as LessonEvent values through emit(). New
 * ClassroomViewModel states come back through accept(), where the modelWatcher diffs them and
 * updates views. Six of those state fields are also pushed into ClassroomViewController, both when
 * they change and once a second from startStatePolling. Setup order matters: the binder is wired
 * in onFirstViewCreated, and onViewReady then builds the controller, adapters, chat socket and
 * player. Every Rx timer is disposed on ON_STOP or explicitly, the socket is closed in
 * onDestroyView, and the player is released in onDestroy.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.os.Bundle
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.badoo.mvicore.DiffStrategy
import com.badoo.mvicore.byRef
import com.badoo.mvicore.byValue
import com.badoo.mvicore.modelWatcher
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.dhh.websocket.WebSocketSubscriber
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding3.view.clicks
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalnelor.common.FlexibleItemAdapter
import com.dalnelor.common.rx.RxFlexibleAdapter
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.common.utils.Logger
import com.dalnelor.data.GsonUtil
import com.dalnelor.data.domain.chat.ChatRepository
import com.dalnelor.data.domain.users.UsersRepository
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.network.models.User
import com.dalnelor.data.network.models.enum_.ChatMessageType
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.features.main.MainActivity
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.prefs.UserPrefs
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.views.bgabadge.BGABadgeTextView
import com.dalnelor.yeeandroid.views.items.IntroPageItem
import com.dalnelor.yeeandroid.views.items.MessageNormalItem
import com.dalnelor.yeeandroid.views.items.MessageReceiveItem
import com.dalnelor.yeeandroid.views.items.MessageSendItem
import com.dalnelor.yeeandroid.views.items.MessageSystemItem
import com.dalnelor.yeeandroid.views.items.SelectLessonItem
import com.dalnelor.yeeandroid.views.items.TipItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_classroom.*

import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Receives view models as a Consumer and handles taps on the tips list, which is the only adapter
 * built with this fragment as its click listener.
 */
class ClassroomFragment :
    ViewSubjectDialogFragment<LessonEvent>(), Consumer<ClassroomViewModel>,
    FlexibleAdapter.OnItemClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_classroom

    override fun getScreenName(): String = "classroom"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the status bar translucent for the whole activity as soon as the fragment is
        // created, before any view exists.
        QMUIStatusBarHelper.translucent(requireActivity())
    }


    /**
     * Wired to this fragment in onFirstViewCreated; that wiring is what feeds view models into
     * accept() and carries emitted events out.
     */
    @Inject
    lateinit var classroomFragmentBindings: ClassroomBinder

    @Inject
    lateinit var userFeature: LoginFeature

    @Inject
    lateinit var classroomFeature: ClassroomFeature

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var usersRepository: UsersRepository

    /**
     * Created in setupPlayer and released in onDestroy. Every use goes through ?. because
     * callbacks can arrive before creation or after release.
     */
    private var aliPlayer: AliPlayer? = null

    /**
     * The active chat subscriber. connectChatSocket disposes any previous one before replacing it,
     * and closeSocket disposes it and clears the field.
     */
    private var socket: WebSocketSubscriber? = null

    /**
     * Per-second state polling. It is assigned only in startStatePolling, while snapshotAnswer and
     * the scantron watch can dispose it.
     */
    var tickDisposable: Disposable? = null
        private set

    /**
     * Rating countdown started in loadLesson. submitRating disposes it, so a manual submit stops
     * the auto-submit that runs when the countdown completes.
     */
    private var ratingDisposable: Disposable? = null

    private var introDisposable: Disposable? = null

    /**
     * Enter/checkpoint/exit reporting started by startLesson for the first node. Disposing it is
     * what emits LessonEvent.ExitLesson.
     */
    private var heartbeatDisposable: Disposable? = null

    /**
     * Taken from the login state in onViewReady. Any read before that throws, and so does
     * onViewReady itself if no student is logged in.
     */
    lateinit var student: User

    /**
     * Built in setupSimpleAdapter. The last watch and the polling both call it, so view models
     * must not reach the watcher before onViewReady has run.
     */
    lateinit var actionManager: ClassroomViewController

    /**
     * Each watch runs its block only when its diff strategy reports a change between the previous
     * and the new view model. The blocks touch views directly, so accept() must be called on the
     * main thread with views present.
     */
    private val watcher = modelWatcher<ClassroomViewModel> {
        // A positive keyboard height makes the input area tall enough to sit above the keyboard. A
        // height of 0 collapses it.
        watch(ClassroomViewModel::keyboardHeight, diff = byValue()) { h ->
            if (h > 0) {
                setEditLayoutHeight(h)
            } else {
                collapseEditLayout()
            }
        }
        // An Empty result means the lesson list is loading: the spinner is shown and any stale
        // choices in the selector are dropped.
        watch(ClassroomViewModel::optionalLessonListResult, diff = byRef()) { list ->
            if (list is DataState.Empty) {
                layout_progress.visibility = View.VISIBLE
                selectAdapter.clear()
            } else {
                layout_progress.visibility = View.GONE
            }
        }
        // The tip list is rebuilt from scratch on every new tips reference. If the current node is
        // a QuestionNextNode, the tip with the same lessonId is then selected so that the ongoing
        // question is highlighted.
        watch(ClassroomViewModel::tips, diff = byRef()) { tips ->
            if (tips != null) {
                tipsAdapter.updateDataSet(tips.map {
                    TipItem(it)
                })
                (classroomFeature.state.lessonNodeResult as? DataState.Value<LessonNode>)?.let { result ->
                    val current = result.value
                    // Only QuestionNextNode is matched here; for any other node type, no tip is
                    // selected after the rebuild.
                    if (current is QuestionNextNode) {
                        val target = tipsAdapter.currentItems.find {
                            it is TipItem && it.node.content.lessonId == current.content.lessonId
                        }
                        if (target != null) {
                            val index = tipsAdapter.currentItems.indexOf(target)
                            if (index >= 0) {
                                tipsAdapter.toggleSelection(index)
                                tipsAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                    text_lesson_status.text = result.value.content.lessonName
                }
            }
        }
        // This diff compares only lessonNodeResult, but the block receives the whole model, so it
        // can read the fields it needs.
        val lessonNodeResultDiff: DiffStrategy<ClassroomViewModel> = { old, new ->
            old.lessonNodeResult != new.lessonNodeResult
        }
        watch({ it }, lessonNodeResultDiff) {
            val result = it.lessonNodeResult
            // Empty shows the spinner. Any other state hides it, and a Value also updates the
            // lesson title.
            if (result is DataState.Empty) {
                layout_progress.visibility = View.VISIBLE
            } else {
                if (result is DataState.Value) {
                    text_lesson_status.text = result.value.content.lessonName
                }
                layout_progress.visibility = View.GONE
            }
        }
        // Any change of scantron, including to or from null, restarts the per-second polling.
        val questionDiff: DiffStrategy<ClassroomViewModel> = { old, new ->
            old.scantron != new.scantron
        }
        watch({ it }, questionDiff) {
            // When the question is cleared, the running ticker is stopped. startStatePolling also
            // disposes it before creating a new one, so polling resumes in both cases.
            if (it.scantron == null) {
                tickDisposable?.dispose()
            }
            startStatePolling()
        }
        // Fires when any of the six fields forwarded to the controller differs, so the controller
        // sees changes at once instead of waiting for the next polling tick.
        val actionDiff: DiffStrategy<ClassroomViewModel> = { old, new ->
            old.activated != new.activated || old.tips != new.tips ||
                    old.pauseInQuestionAt != new.pauseInQuestionAt || old.scantron != new.scantron ||
                    old.rightScreenState != new.rightScreenState || old.lessonCompletedAt != new.lessonCompletedAt
        }
        watch({ it }, actionDiff) { vm ->
            actionManager.updateState(
                vm.activated, vm.rightScreenState, vm.pauseInQuestionAt,
                vm.scantron, vm.tips, vm.lessonCompletedAt
            )
        }
    }

    /**
     * The edit layout is made 50dp taller than the keyboard. For example, a 800px keyboard on a
     * density-3 screen gives 800 + 150 = 950px. The params are assigned back because only that
     * triggers a new layout.
     */
    private fun setEditLayoutHeight(h: Int) {
        val params = layout_edit.layoutParams
        (params as FrameLayout.LayoutParams).height = h + ConvertUtils.dp2px(50f)
        layout_edit.layoutParams = params
    }

    /**
     * Along with the zero height, the status bar is hidden again if the keyboard had brought it
     * back.
     */
    private fun collapseEditLayout() {
        val params = layout_edit.layoutParams
        (params as FrameLayout.LayoutParams).height = 0
        layout_edit.layoutParams = params
        activity?.let {
            if (BarUtils.isStatusBarVisible(it)) {
                BarUtils.setStatusBarVisibility(it, false)
            }
        }
    }

    /**
     * Compact overlay of recent chat messages. Its list is reverse-laid-out, so position 0 is
     * drawn at the bottom, and new messages are inserted there.
     */
    val simpleAdapter = FlexibleItemAdapter(mutableListOf())

    val selectAdapter = FlexibleItemAdapter(mutableListOf())

    /**
     * groupAdapter and privateAdapter back the two ViewPager2 pages; index 0 is the group tab and
     * index 1 is the private tab.
     */
    val groupAdapter = FlexibleItemAdapter(mutableListOf())

    val privateAdapter = FlexibleItemAdapter(mutableListOf())

    private val introAdapter = FlexibleItemAdapter(mutableListOf())

    /**
     * The only adapter that reports item clicks to onItemClick.
     */
    val tipsAdapter = FlexibleItemAdapter(mutableListOf(), this@ClassroomFragment)

    /**
     * Maps a sender id to its User. It is filled and read on the socket's IO thread in
     * connectChatSocket, so each sender is looked up over the network at most once while a fetch
     * succeeds.
     */
    val userCache = mutableMapOf<String, User>()

    /**
     * Turns seconds into a Chinese minutes/seconds label; 0 is shown as one second. For example,
     * 125 gives m=2, s=5, so "2分5秒", while 120 gives s=0 and only "2分".
     */
    fun formatDuration(seconds: Long) = when {
        seconds == 0L -> "1秒"
        seconds < 60 -> "${seconds}秒"
        else -> {
            val m = seconds / 60
            val s = seconds - m * 60
            if (s <= 0) {
                "${m}分"
            } else {
                "${m}分${s}秒"
            }
        }
    }

    /**
     * Every seek in this fragment uses accurate mode, so the playhead lands on the exact offset
     * given rather than a nearby keyframe.
     */
    fun IPlayer.accurateSeekTo(position: Long) {
        seekTo(position, IPlayer.SeekMode.Accurate)
    }

    /**
     * Tapping a tip plays its node and scrolls to it. A tap on the tip whose lessonId equals the
     * current QuestionNextNode is ignored and reported as not handled.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = tipsAdapter.getItem(position)
        if (item is TipItem) {
            val result = classroomFeature.state.lessonNodeResult as? DataState.Value<LessonNode>
            if (result != null && result.value is QuestionNextNode &&
                item.node.content.lessonId == result.value.content.lessonId
            ) {
                return false
            }
            emit(LessonEvent.PlayLessonNode(item.node))
            tipsAdapter.smoothScrollToPosition(position)
            return true
        }
        return false
    }

    /**
     * The order is required: student must be set before setupGroupAdapter opens the chat socket
     * with student.id, and actionManager is built first so later steps can rely on it.
     */
    override fun onViewReady() {
        super.onViewReady()
        student = userFeature.state.student!!
        val activity = requireActivity()
        setupSimpleAdapter(activity)
        setupTipsAdapter()
        setupGroupAdapter()
        setupPlayer()
    }

    private fun setupSimpleAdapter(activity: FragmentActivity) {
        // The controller receives every view it drives, so the layout's ids for these views must
        // stay in step with this argument list.
        actionManager = ClassroomViewController(
            activity,
            this@ClassroomFragment,
            layout_background,
            layout_messages,
            list_simple_msgs,
            simpleAdapter,
            viewpager_messages,
            btn_send_message,
            layout_tips,
            list_tips,
            tipsAdapter,
            img_message_switch,
            img_tip,
            layout_rating,
            text_rating,
            ratingbar,
            btn_submit_rating,
            layout_solution,
            btn_toggle_solution,
            text_solution,
            time_solution,
            selecter_solutions,
            btn_a,
            btn_b,
            btn_c,
            btn_d,
            btn_going,
            btn_skip,
            img_back,
            layout_select,
            layout_pause,
            btn_gotIt,
            btn_dontKnow
        )
        // The lesson selector's selection is read back in the btn_confirm handler, which uses the
        // first selected position.
        selectAdapter.setMode(1)
        list_select.let {
            it.adapter = selectAdapter
            it.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        }
        list_simple_msgs.let {
            it.adapter = simpleAdapter
            // reverseLayout is true, so item 0 sits at the bottom. This is why the socket handler
            // inserts new compact messages at index 0.
            it.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, true)
            it.addItemDecoration(FlexibleItemDecoration(requireActivity()).apply {
                addItemViewType(R.layout.item_messages_decoration)
                withOffset(10)
                withEdge(true)
            })
        }
        img_back.scaleType = ImageView.ScaleType.CENTER
        // An empty click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views behind it.
        layout_select.setOnClickListener {
        }
    }

    private fun setupTipsAdapter() {
        tipsAdapter.setMode(1)
        list_tips.let {
            it.adapter = tipsAdapter
            it.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            it.addItemDecoration(FlexibleItemDecoration(requireActivity()).apply {
                addItemViewType(R.layout.item_messages_decoration)
                withOffset(10)
                withEdge(true)
            })
        }
    }

    /**
     * Pairs the group and private adapters with the two tabs, gives each tab a badge view, sets up
     * the intro pager, and opens the chat socket when an auth token exists.
     */
    private fun setupGroupAdapter() {
        val pagerAdapter = ClassroomPagerAdapter(groupAdapter, privateAdapter)
        viewpager_messages.let {
            it.adapter = pagerAdapter
        }
        tab_layout.getTabAt(0)!!.setCustomView(pagerAdapter.getTabView(requireContext(), 0))
        tab_layout.getTabAt(1)!!.setCustomView(pagerAdapter.getTabView(requireContext(), 1))
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Selecting a tab clears its unread badge. The tab scrolls to its newest message only
            // once it holds at least 6 items.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView!! as BGABadgeTextView).hideBadge()
                val messages = if (tab_layout.selectedTabPosition == 0) groupAdapter else privateAdapter
                if ((messages.itemCount) < 6) {
                    return
                }
                messages.smoothScrollToPosition(messages.itemCount - 1)
            }
        })
        intro_pages.let {
            it.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            it.adapter = introAdapter
            // Swiping is disabled, so intro pages change only through the timer in showIntro.
            it.isUserInputEnabled = false
        }
        userFeature.state.authToken?.let {
            connectChatSocket(it, student.id)
        }
    }

    private fun setupPlayer() {
        aliPlayer = AliPlayerFactory.createAliPlayer(requireContext().applicationContext)
        // The player renders only while the surface exists: it attaches in surfaceCreated, redraws
        // on size changes, and detaches in surfaceDestroyed.
        player.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder?) {
                aliPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder?,
                format: Int,
                width: Int,
                height: Int
            ) {
                aliPlayer?.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder?) {
                aliPlayer?.setDisplay(null)
            }
        })
        aliPlayer?.let { p ->
            p.setOnSeekCompleteListener {}
            // The shared progress overlay follows the player's buffering.
            p.setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                override fun onLoadingBegin() {
                    layout_progress.visibility = View.VISIBLE
                }

                override fun onLoadingProgress(percent: Int, kbps: Float) {
                }

                override fun onLoadingEnd() {
                    layout_progress.visibility = View.GONE
                }
            })
            // The player's position reports are forwarded as offset changes, which is how the
            // feature tracks playback progress.
            p.setOnInfoListener { info ->
                if (info.code == InfoCode.CurrentPosition) {
                    emit(LessonEvent.OffsetChange(info.extraValue))
                }
            }
            p.setOnStateChangedListener { state ->
                // 6: playback completed
                if (state == 6) {
                    // On completion, the reported offset is the node duration plus 800. For a
                    // 60000 duration that is 60800, which puts the offset past the end before the
                    // status change is sent.
                    val result = classroomFeature.state.lessonNodeResult
                    if (result is DataState.Value) {
                        emit(LessonEvent.OffsetChange(result.value.content.duration + 800))
                    }
                }
                emit(LessonEvent.PlayerStatusChange(state))
            }
            p.setOnErrorListener {}
            p.setVolume(1f)
            p.setCacheConfig(CacheConfig())
            p.setDisplay(player.holder)

            // The buffer setting is changed on the config object, which is then assigned back
            // through p.config.
            val config = p.config
            config.mMaxBufferDuration = 100 * 1000
            p.config = config
            // With auto-play on, startLesson's prepare() starts playback once loading finishes.
            p.setAutoPlay(true)
        }
    }

    /**
     * These subscriptions are disposed at ON_STOP and created again on every start, so each start
     * wires exactly one set of them.
     */
    override fun onStarted() {
        super.onStarted()
        // Binding the callback to this fragment's lifecycle removes it when the fragment is
        // destroyed, so system back reaches handleBackPress only while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
        // Each clickable view is throttled to one click per 500ms, so double taps do not emit
        // duplicate events.
        img_back.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                handleBackPress()
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        // A tap on the video area first dismisses the keyboard. Only when no keyboard is showing
        // does it emit ShowError.
        view_gesture.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(edit)
                } else {
                    emit(LessonEvent.ShowError)
                }
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        img_message_switch.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                emit(LessonEvent.MessageStateChange)
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        img_tip.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                emit(LessonEvent.ShowTips)
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        RxFlexibleAdapter.onItemClicks(simpleAdapter).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                emit(LessonEvent.MessageStateChange)
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        // The compose button clears the input, switches to the private tab (index 1), and opens
        // the keyboard.
        btn_send_message.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                edit.setText("")
                tab_layout.selectTab(tab_layout.getTabAt(1))
                KeyboardUtils.showSoftInput(edit)
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    val recipient = student.tutorBySubject
                    val sender = student.id
                    val toType = ChatMessageType.User.value
                    // A message is sent only when the text is non-empty and the student has a
                    // tutor id. The keyboard is hidden either way, and returning true consumes
                    // every editor action.
                    if (edit.text.toString().isNotEmpty() && !recipient.isNullOrEmpty()) {
                        val fromType = ChatMessageType.User.value
                        emit(LessonEvent.SendMessage(edit.text.toString(), toType, recipient, fromType, sender))
                    }
                    KeyboardUtils.hideSoftInput(edit)
                }
                return true
            }
        })

        btn_confirm.clicks().throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Only the first selected position counts. After confirming, the selector closes
                // and is emptied before the chosen lesson is requested.
                val selected = selectAdapter.selectedPositions
                if (selected.isNotEmpty()) {
                    val lesson = selectAdapter.getItem(selected[0]) as? SelectLessonItem
                    if (lesson != null) {
                        layout_select.visibility = View.GONE
                        selectAdapter.clear()
                        emit(LessonEvent.RefreshCurrentLesson(lesson.lesson))
                    }
                }
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    /**
     * A node with a parent makes back play that parent. Otherwise the lesson is stopped and the
     * view shows empty before the fragment is popped.
     */
    fun handleBackPress() {
        // An open keyboard takes priority: back only hides it.
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            KeyboardUtils.hideSoftInput(edit)
        } else {
            classroomFeature.state.let {
                if (it.lessonNodeResult != null) {
                    val lessonNode = (it.lessonNodeResult as? DataState.Value<LessonNode>)?.value?.parent
                    if (lessonNode != null) {
                        with(classroomFeature.state) {
                            emit(
                                LessonEvent.PlayLessonNode(
                                    (lessonNodeResult as DataState.Value<LessonNode>).value.parent!!
                                )
                            )
                        }
                        return
                    }
                }
            }
            // The lesson is exited and the view blanked before navigating up, so the feature is
            // notified while this fragment is still the current destination.
            emit(LessonEvent.Exit)
            emit(LessonEvent.ShowEmpty)
            findNavController().navigateUp()
        }
    }

    /**
     * Sends the feature's current six fields to the controller once a second on the main thread,
     * even when nothing has changed. Any previous ticker is disposed first, so at most one runs at
     * a time.
     */
    fun startStatePolling() {
        tickDisposable?.dispose()
        tickDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Interval ticks count from 0, so tick 125 arrives about 126 seconds after polling
                // starts. ShowError is emitted once at that tick.
                if (it == 125L) {
                    emit(LessonEvent.ShowError)
                }
                actionManager.updateState(
                    classroomFeature.state.activated,
                    classroomFeature.state.rightScreenState,
                    classroomFeature.state.pauseInQuestionAt,
                    classroomFeature.state.scantron,
                    classroomFeature.state.tips,
                    classroomFeature.state.lessonCompletedAt
                )
            }
        tickDisposable?.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    /**
     * Parses each socket frame as a list of chat messages, resolves each sender, and posts the UI
     * updates to the main thread. It then posts one final pass that sets badges and trims the
     * lists.
     */
    private fun connectChatSocket(jwtToken: JWTToken, userId: String) {
        val webSocketUrl =
            com.dalnelor.data.network.serverUrl("wss://chat.example/api/v1/chat/messages/instants?authorization=${jwtToken.authHeader}&user_id=$userId")
        // log tag without the authorization query
        val logTag = webSocketUrl.substringBefore('?')
        // Any earlier subscriber is disposed first, so only one socket stream feeds the adapters.
        socket?.dispose()
        val subscriber = object : WebSocketSubscriber() {
            override fun onMessage(text: String) {
                super.onMessage(text)
                try {
                    // Frames that fail to parse, and lookups that fail, fall through to the catch
                    // below and are logged; no further message in that frame is processed.
                    val messages: List<ChatMessage> =
                        GsonUtil.instance.fromJson(text, object : TypeToken<List<ChatMessage>>() {}.type)
                    var receivedGroupMessage = false
                    var receivedPrivateMessage = false
                    for ((index, message) in messages.withIndex()) {
                        val userName =
                            message.fromId?.let {
                                // On a cache miss, the sender is fetched with a blocking call on
                                // this socket thread. An empty result leaves the name null, and
                                // nothing is cached, so the next message from that sender retries
                                // the fetch.
                                userCache[it] ?: run {
                                    usersRepository.getUsersByIds(
                                        jwtToken,
                                        listOf(it)
                                    ).blockingFirst().let { ids ->
                                        if (ids.isNotEmpty()) {
                                            userCache[it] = ids.first()
                                            ids.first()
                                        } else {
                                            null
                                        }
                                    }
                                }
                            }

                        // Routing rules: system messages go to the group list, user-to-group
                        // messages go to the group list, and user-to-user messages go to the
                        // private list. Each is shown as sent or received depending on whether
                        // fromId is this student. Only messages from others mark a tab as having
                        // unread items.
                        list_simple_msgs.post {
                            if (message.fromType == ChatMessageType.System.value) {
                                groupAdapter.addItem(MessageSystemItem(message))
                                receivedGroupMessage = true
                            } else if (message.fromType == ChatMessageType.User.value) {
                                if (message.toType == ChatMessageType.Group.value) {
                                    if (message.fromId == userId) {
                                        groupAdapter.addItem(MessageSendItem(message, userName))
                                    } else {
                                        receivedGroupMessage = true
                                        groupAdapter.addItem(MessageReceiveItem(message, userName))
                                    }
                                } else if (message.toType == ChatMessageType.User.value) {
                                    if (message.fromId == userId) {
                                        privateAdapter.addItem(MessageSendItem(message, userName))
                                    } else {
                                        receivedPrivateMessage = true
                                        privateAdapter.addItem(MessageReceiveItem(message, userName))
                                    }
                                }
                            }
                            // Only the last two messages of a frame also enter the compact
                            // overlay. For example, with 5 messages, indexes 3 and 4 pass because
                            // they are greater than 2.
                            if (index > messages.size - 3) {
                                simpleAdapter.addItem(0, MessageNormalItem(message, userName))
                            }
                        }
                    }
                    // This block is posted after all per-message posts, and posted runnables run
                    // in order, so the unread flags are final by the time it reads them. A badge
                    // is shown only on the tab that is not currently selected.
                    list_simple_msgs.post {
                        if (tab_layout.selectedTabPosition == 1 && receivedGroupMessage) {
                            (tab_layout.getTabAt(0)!!.customView!! as BGABadgeTextView).showBadge()
                        }
                        if (tab_layout.selectedTabPosition == 0 && receivedPrivateMessage) {
                            (tab_layout.getTabAt(1)!!.customView!! as BGABadgeTextView).showBadge()
                        }
                        // Each chat list is capped: once it passes 150 items, its oldest 70 are
                        // removed. For example, 151 items become 81.
                        if (groupAdapter.itemCount > 150) {
                            groupAdapter.removeRange(0, 70)
                        }
                        if (privateAdapter.itemCount > 150) {
                            privateAdapter.removeRange(0, 70)
                        }
                        // The compact overlay keeps only its first two items, which are the newest
                        // because of the reversed layout. The rest are removed, and the remaining
                        // rows are rebound.
                        simpleAdapter.removeRange(2, simpleAdapter.itemCount - 2)
                        simpleAdapter.notifyItemRangeChanged(1, simpleAdapter.itemCount - 1)
                    }
                } catch (e: Throwable) {
                    Logger.LoggerProvider.writer?.logThrowable("classroom_chat", e, "")
                }

                Logger.LoggerProvider.writer?.debug(logTag, "onMessage  stu:$userId text:$text")
            }

            override fun onClose() {
                super.onClose()
                Logger.LoggerProvider.writer?.debug(logTag, "stu:$userId onClose")
            }

            override fun onReconnect() {
                super.onReconnect()
                Logger.LoggerProvider.writer?.debug(logTag, "onReconnect  stu:$userId")
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                Logger.LoggerProvider.writer?.debug(
                    logTag,
                    "onError stu:$userId errMsg:${error.message} errCause:${error.cause?.message}"
                )
            }
        }
        socket = subscriber
        // Socket callbacks are delivered on an IO scheduler, which is why the handler above may
        // block for user lookups and must post every view change.
        chatRepository.getInstantMessages(webSocketUrl)
            .observeOn(Schedulers.io())
            .subscribe(subscriber)
    }

    /**
     * Clears the compact overlay and disposes the subscriber, so no further frames arrive after
     * the view is gone.
     */
    private fun closeSocket() {
        simpleAdapter.clear()
        socket?.let {
            it.dispose()
        }
        socket = null
    }

    /**
     * Called with each new view model; the watcher compares it with the previous one and runs only
     * the watches whose diff reports a change.
     */
    override fun accept(vm: ClassroomViewModel) {
        watcher(vm)
    }

    /** Lets the player listeners outside this class send events. */
    fun dispatchAction(event: LessonEvent) = emit(event)

    /**
     * Binding happens once per fragment instance, on the first view creation rather than on every
     * view recreation.
     */
    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        classroomFragmentBindings.setup(this)
    }

    /**
     * Ends the current node. It stops the player and disposes the heartbeat, which emits
     * ExitLesson before CompleteLesson. It then arms the rating form with a 30-second auto-submit.
     */
    fun loadLesson(node: LessonNode) {
        aliPlayer?.stop()
        aliPlayer?.reset()
        heartbeatDisposable?.dispose()
        emit(
            LessonEvent.CompleteLesson(
                node.lessonListId, node.content.lessonId,
                TimeUtils.getNowDate(), node.offset
            )
        )
        // The label changes in half-star steps. Ratings of 0 or above 5 fall back to the generic
        // prompt.
        ratingbar.setOnRatingChangeListener { _, rating, _ ->
            text_rating.text = when {
                rating == 0.0f -> {
                    getString(R.string.text_please_rate)
                }

                rating == 0.5f -> {
                    "特别不满意，完全没听懂，浪费时间"
                }

                rating <= 1.0f -> {
                    "很不满意，基本没听懂，没有收获"
                }

                rating <= 1.5f -> {
                    "不满意，没听懂，收获很小"
                }

                rating <= 2.0f -> {
                    "不太满意，没太听懂，收获不大"
                }

                rating <= 2.5f -> {
                    "一般，听懂了一些，略有收获"
                }

                rating <= 3.0f -> {
                    "还可以，听懂了一半，较有收获"
                }

                rating <= 3.5f -> {
                    "比较满意，少量没听懂，收获较大"
                }

                rating <= 4.0f -> {
                    "满意，较少量没听懂，收获大"
                }

                rating <= 4.5f -> {
                    "很满意，都听懂了，收获多多"
                }

                rating <= 5.0f -> {
                    "特别满意，百分百听懂了，收获满满"
                }

                else -> {
                    getString(R.string.text_please_rate)
                }
            }
        }
        btn_submit_rating.setOnClickListener {
            submitRating(node, ratingbar.rating)
        }
        // Ticks 0 to 29 count the button label down from 30 to 1. When the 30 ticks complete, the
        // current rating is submitted automatically.
        ratingDisposable =
            Observable.interval(1, TimeUnit.SECONDS).take(30)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    btn_submit_rating.text = "提交评价(30)"
                }.doOnComplete {
                    submitRating(node, ratingbar.rating)
                }
                .subscribe {
                    val left = 30 - it
                    if (left > 0) {
                        btn_submit_rating.text = "提交评价(${left})"
                    }
                }
        ratingDisposable?.disposedWith(this, Lifecycle.Event.ON_STOP)

        // The bar and labels are reset after the listener is attached, so the label callback runs
        // for the reset value.
        ratingbar.rating = 0f
        text_lesson_status.text = getString(R.string.text_isends)
        text_rating.text = getString(R.string.text_please_rate)
    }

    /**
     * Submission is one-shot: the countdown and both listeners are removed first, so neither a
     * later tick nor a second tap can submit again.
     */
    fun submitRating(node: LessonNode, rating: Float) {
        ratingDisposable?.dispose()
        btn_submit_rating.setOnClickListener(null)
        ratingbar.setOnRatingChangeListener(null)
        // A thank-you toast is shown only for a non-zero rating; the rating event is sent even for
        // 0.
        if (rating > 0) {
            val comment = when {
                rating <= 0.5f -> {
                    "抱歉没能让你满意，小e会将你的宝贵意见反馈给老师"
                }

                rating <= 1.0f -> {
                    "抱歉没能让你满意，小e会将你的宝贵意见反馈给老师"
                }

                rating <= 1.5f -> {
                    "感谢你的评价，小e会加油改进让你满意"
                }

                rating <= 2.0f -> {
                    "感谢你的评价，小e会加油改进让你满意"
                }

                rating <= 2.5f -> {
                    "感谢你的评价，小e会努力让你更满意"
                }

                rating <= 3.0f -> {
                    "感谢你的评价，小e会努力让你更满意"
                }

                rating <= 3.5f -> {
                    "感谢你的评价，小e会努力让你点亮全部星星"
                }

                rating <= 4.0f -> {
                    "感谢你的评价，小e会努力让你点亮全部星星"
                }

                rating <= 4.5f -> {
                    "感谢你的认可，小e会继续努力哒"
                }

                rating <= 5.0f -> {
                    "感谢你的认可，小e会继续努力哒"
                }

                else -> {
                    "感谢你的评价，小e会努力让你更满意"
                }
            }
            ToastUtils.showShort(comment)
        }
        // The value sent is read from the rating bar rather than the parameter. Both callers pass
        // the bar's value, so the two are equal.
        emit(
            LessonEvent.RatingLesson(
                node.lessonListId, node.content.lessonId,
                TimeUtils.getNowDate(), node.offset, ratingbar.rating
            )
        )
        emit(LessonEvent.ShowLoading)
    }

    /**
     * Reports that the student skipped to the given question id at the node's current offset.
     */
    fun selectQuestion(node: LessonNode, question: Question) {
        emit(
            LessonEvent.SkipQuestion(
                node.lessonListId, node.content.lessonId,
                TimeUtils.getNowDate(), node.offset, question.id
            )
        )
    }

    /**
     * Maps the four answer buttons to indexes 0 to 3, the same scale matchAnswer uses. Any other
     * view id gives null.
     */
    fun optionIdToIndex(id: Int): Int? = when (id) {
        R.id.btn_a -> 0
        R.id.btn_b -> 1
        R.id.btn_c -> 2
        R.id.btn_d -> 3
        else -> null
    }

    // 1: chosen option matches the "button" solution, -1: it doesn't, 0: nothing to judge
    fun matchAnswer(index: Int?, question: Question): Int {
        // Only the first solution of the first answer is judged, and only when its src is
        // "button". Its first letter is turned into an index; for example, 'C' - 'A' = 2, so
        // tapping btn_c returns 1 and any other button returns -1.
        if (index != null && index >= 0) {
            val answer = if (question.answer.isNotEmpty()) question.answer[0] else null
            if (answer != null && !answer.solutions.isNullOrEmpty()) {
                val solution = answer.solutions!![0]
                if (solution?.src == "button") {
                    val correctIndex = solution.txt[0] - 'A'
                    return if (index != correctIndex) -1 else 1
                }
            }
        }
        return 0
    }

    /**
     * last is null only when the first node of a session starts. That is when the heartbeat is
     * created, so later nodes reuse the running one.
     */
    fun startLesson(last: LessonNode?, node: LessonNode) {
        if (last == null) {
            heartbeatDisposable?.dispose()
            // The first tick comes 10 seconds after subscribing. EnterLesson, CheckPoint and
            // ExitLesson read the node from the feature's state at the moment they fire, not from
            // the node parameter.
            heartbeatDisposable =
                Observable.interval(10, 10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                    .doOnSubscribe {
                        (classroomFeature.state.lessonNodeResult as? DataState.Value<LessonNode>)?.value?.let {
                            emit(
                                LessonEvent.EnterLesson(
                                    it.lessonListId, it.content.lessonId,
                                    TimeUtils.getNowDate(), it.offset
                                )
                            )
                        }
                    }
                    .doOnDispose {
                        (classroomFeature.state.lessonNodeResult as? DataState.Value<LessonNode>)?.value?.let {
                            emit(
                                LessonEvent.ExitLesson(
                                    it.lessonListId, it.content.lessonId,
                                    TimeUtils.getNowDate(), it.offset
                                )
                            )
                        }
                    }
                    .subscribe {
                        (classroomFeature.state.lessonNodeResult as? DataState.Value<LessonNode>)?.value?.let {
                            emit(
                                LessonEvent.CheckPoint(
                                    it.lessonListId, it.content.lessonId,
                                    TimeUtils.getNowDate(), it.offset
                                )
                            )
                        }
                    }
        }
        // The player is reset before each new source; prepare and start then load the node's
        // play-auth source.
        aliPlayer?.let {
            val metadata = node.content
            it.reset()
            it.setDataSource(metadata.aliPlayAuth)
            it.prepare()
            it.start()
            // A node that resumes mid-way seeks to its saved offset. Passing 3 as both the old and
            // new status seeks without toggling playback.
            if (node.offset > 0) {
                // 3: started
                syncPlayback(node, node.offset, 3, 3)
            }
        }
    }

    /**
     * Seeks the player to offset and, only when the status actually changed, starts or pauses it.
     * A null offset skips the seek.
     */
    fun syncPlayback(
        node: LessonNode,
        offset: Long?,
        oldStatus: Int,
        newStatus: Int
    ) {
        var position = offset
        val duration = node.content.duration
        // An offset past the end is pulled back to 500 before the end. For example, with duration
        // 60000 and offset 70000, the seek goes to 59500.
        if (position != null && position > duration) {
            position = duration - 500
        }
        if (position != null) {
            aliPlayer?.accurateSeekTo(position)
        }
        if (oldStatus != newStatus) {
            // 3: started, 4: paused
            if (newStatus == 3) {
                aliPlayer?.start()
            } else if (newStatus == 4) {
                aliPlayer?.pause()
            }
        }
    }

    /**
     * Polling stops while the answer is captured. The listener receives the snapshot along with
     * the answer details, so the listener must be set before snapshot() is called.
     */
    fun snapshotAnswer(
        answer: Int?,
        question: Question,
        solution: UpdateSolutionItem?,
        createAt: Date,
        node: LessonNode
    ) {
        tickDisposable?.dispose()
        aliPlayer?.setOnSnapShotListener(SnapShotListener(this, answer, solution, createAt, question, node))
        aliPlayer?.snapshot()
    }

    /**
     * Hides the pause overlay, restarts playback, and reports how long the pause lasted. For
     * example, a startAt of 10:00:00 and a now of 10:00:45 send 45.
     */
    fun resumeFromPause(startAt: Date, action: String) {
        val now = TimeUtils.getNowDate()
        layout_pause.visibility = View.GONE
        aliPlayer?.start()
        (classroomFeature.state.lessonNodeResult as? DataState.Value<LessonNode>)?.let {
            // time span measured in seconds
            emit(
                LessonEvent.PauseCancel(
                    it.value.lessonListId, it.value.content.lessonId,
                    now, it.value.offset, TimeUtils.getTimeSpan(now, startAt, 1000).toInt(), action
                )
            )
        }
    }

    /**
     * The selector appears only when more than one lesson is offered, with the first lesson
     * preselected. With one lesson or none, both the selector and the back button stay hidden.
     */
    fun showLessonSelector(
        sequenceList: List<LessonlistsItem>,
        remain: Int,
        finished: Int
    ) {
        selectAdapter.clear()
        if (sequenceList.size > 1) {
            img_back.visibility = View.VISIBLE
            text_select.text = "请选择下一个专题（已上${finished}节，待上${remain}节）"
            layout_select.visibility = View.VISIBLE
            sequenceList.forEach {
                selectAdapter.addItem(SelectLessonItem(it))
            }
            selectAdapter.addSelection(0)
            selectAdapter.notifyItemChanged(0)
        } else {
            img_back.visibility = View.GONE
            layout_select.visibility = View.GONE
        }
    }

    /**
     * The greeting uses the student's nickname, or nothing when it is null. It is sent only when a
     * tutor id exists.
     */
    fun sendTutorGreeting(tutorName: String) {
        val content = "${student.nickname ?: ""}你好，我是你的伴学老师${tutorName}，上课过程中有任何问题都可以问我哦. 一起加油～"
        val recipient = student.tutorBySubject
        val studentId = student.id
        if (!recipient.isNullOrEmpty()) {
            emit(
                LessonEvent.SendMessage(
                    content, ChatMessageType.User.value, studentId,
                    ChatMessageType.User.value, recipient
                )
            )
        }
    }

    /**
     * Shows the cover page and intro pages for 3 seconds each, then plays the node. A lesson with
     * neither kind of page plays at once.
     */
    fun showIntro(node: LessonNode) {
        introAdapter.clear()
        val lesson = node.content
        if (lesson.coverPage == null && lesson.introPages.isNullOrEmpty()) {
            layout_intros.visibility = View.GONE
            UserPrefs.isLessonListIntroShown(node.lessonListId)
            emit(LessonEvent.PlayLessonNode(node))
            return
        }
        lesson.coverPage?.let {
            introAdapter.addItem(IntroPageItem(it))
        }
        lesson.introPages?.forEach {
            introAdapter.addItem(IntroPageItem(it.source))
        }
        val size = introAdapter.currentItems.size
        // The timer ticks every 100ms, 30 ticks per page. For example, with 2 pages it takes 60
        // ticks; tick 45 is page 1, step 15, and shows a 1.5 countdown.
        introDisposable = Observable.interval(100, TimeUnit.MILLISECONDS)
            .take(size * 30L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                layout_intros.visibility = View.VISIBLE
                progress_intro_page.setMaxValue(30)
                UserPrefs.isLessonListIntroShown(node.lessonListId)
            }
            .doOnComplete {
                layout_intros.visibility = View.GONE
                emit(LessonEvent.PlayLessonNode(node))
            }
            .subscribe {
                val hidePage = (it % 30).toInt()
                val pageIndex = (it / 30).toInt()
                // Progress animates within a page but jumps back to 0 without animation when a new
                // page starts. The label reads "下一页" on every page but the last.
                progress_intro_page.setProgress(hidePage, hidePage != 0)
                text_countdown.text = ((30 - hidePage) / 10.0).toString()
                if (pageIndex < size - 1) {
                    text_intro_page.text = "下一页"
                } else {
                    text_intro_page.text = "进入课程"
                }
                intro_pages.currentItem = pageIndex
            }
        introDisposable?.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    /**
     * Marks the lesson finished, clears the player and the spinner, and opens the exit reminder
     * dialog for the given schedule.
     */
    fun navigateToSchedule(scheduleId: String?) {
        emit(LessonEvent.Finish)
        layout_progress.visibility = View.GONE
        aliPlayer?.reset()
        text_lesson_status.text = getString(R.string.text_lesson_finished)
        findNavController().navigateSafe(
            ClassroomFragmentDirections.actionToRemindExitClassroomDialog(
                scheduleId
            )
        )
    }

    /**
     * Hides the activity's bottom navigation while the classroom is visible and asks for the
     * loading state. This casts the host activity, so it must be MainActivity.
     */
    override fun onStart() {
        super.onStart()
        (activity as MainActivity).showBottomNavigation(false)
        UserPrefs.removeShowEnterClassroom()
        emit(LessonEvent.ShowLoading)
    }

    /**
     * Disposing the heartbeat emits ExitLesson. Playback stops, and the bottom navigation comes
     * back.
     */
    override fun onStop() {
        super.onStop()
        heartbeatDisposable?.dispose()
        layout_background.visibility = View.GONE
        aliPlayer?.stop()
        aliPlayer?.reset()
        (activity as MainActivity).showBottomNavigation(true)
    }

    /**
     * The player is released only here, so it outlives view recreation but not the fragment
     * itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        simpleAdapter.removeListener(this)
        selectAdapter.removeListener(this)
        groupAdapter.removeListener(this)
        privateAdapter.removeListener(this)
        aliPlayer?.reset()
        aliPlayer?.release()
    }

    /**
     * The socket closes with the view because its handler posts to views. Detaching the adapters
     * keeps the RecyclerViews from holding them after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        closeSocket()
        list_simple_msgs.adapter = null
        list_select.adapter = null
        list_tips.adapter = null
    }
}
