/*
 * Runs the classroom screen of a lesson player: chat messages, choosing and loading the current
 * lesson, following the playback offset through lesson marks, answer sheets for questions, tips,
 * and saving and uploading student answers. Wishes come from the UI or from
 * ClassroomActionsProvider. Actor reads the current State and the repositories and emits Effects;
 * Reducer folds them into an immutable State; NewsPublisher turns selected effects into one-off
 * commands such as seeking, switching lesson nodes, showing a break or reporting completion. The
 * calls have an order: a lesson must be in lessonNodeResult as DataState.Value before
 * LoadLastMessage, SendMessage, SkipQuestion or OffsetChange do anything, and OffsetChange also
 * needs playerState to be 3, which is set through PlayerStateChange.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.graphics.Bitmap
import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.common.utils.OrientationWatchDog
import com.dalnelor.common.utils.Logger
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.chat.ChatRepository
import com.dalnelor.data.domain.coursewares.CoursewaresRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.data.domain.questions.QuestionsRepository
import com.dalnelor.data.domain.solutions.SolutionsRepository
import com.dalnelor.data.network.bodies.CreateChatMsgBody
import com.dalnelor.data.network.bodies.UpdateSolutionItem
import com.dalnelor.data.network.models.ChatMessage
import com.dalnelor.data.network.models.ChatMessageContext
import com.dalnelor.data.network.models.ChatMessages
import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.SendMessageBan
import com.dalnelor.data.network.models.SolutionIdToRemoteId
import com.dalnelor.data.network.models.enum_.ChatMessageType
import com.dalnelor.data.network.models.enum_.LessonMarkType
import com.dalnelor.data.network.models.waitlists.CompletionsItem
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.yeeandroid.utils.SnapshotStorage
import com.dalnelor.yeeandroid.utils.prefs.UserPrefs
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.TreeSet

/**
 * Actor turns each Wish into a stream of Effects, Reducer folds each Effect into State, and
 * NewsPublisher derives one-off News from the wish, the effect and the new state. Blocking
 * repository calls in Actor run inside Observable.create with
 * subscribeOn(Schedulers.from(ThreadUtils.getIoPool())), and results are observed on the Android main
 * thread. Without that subscribeOn, these waits would run on whichever thread subscribes.
 */
@FragmentScope
class ClassroomFeature internal constructor(
        chatRepository: ChatRepository,
        coursewaresRepository: CoursewaresRepository,
        questionsRepository: QuestionsRepository,
        lessonListRepository: LessonListRepository,
        solutionsRepository: SolutionsRepository,
        authorizationsRepository: AuthorizationsRepository,
        bootstrapper: ClassroomActionsProvider
) : ActorReducerFeature<ClassroomFeature.Wish, ClassroomFeature.Effect, ClassroomFeature.State, ClassroomFeature.News>(
        State(), bootstrapper, Actor(chatRepository, coursewaresRepository, questionsRepository, solutionsRepository, lessonListRepository, authorizationsRepository), Reducer(), NewsPublisher()) {

    /**
     * Single snapshot of the screen that Actor reads and Reducer replaces. offsetBegin is the
     * playback offset where the last chat load ended, and the next LoadLastMessage starts there.
     * rightScreenState is 1 after ToggleMessagePanel, 2 after ToggleTipsPanel or when tips arrive,
     * and 0 otherwise. The messages set orders by submitted, and because TreeSet treats a
     * comparator result of 0 as equality, two messages with the same submitted value keep only the
     * first one added.
     */
    data class State(
            val orientation: OrientationWatchDog.Orientation = OrientationWatchDog.Orientation.Land,
            val isLoadLastMessage: Boolean = false,
            val offsetBegin: Long? = null,
            val keyboardHeight: Int = 0,
            val rightScreenState: Int = 0,
            val activated: Boolean = false,
            val optionalLessonListResult: DataState<List<LessonlistsItem>>? = null,
            val lessonNodeResult: DataState<LessonTreeNode>? = null,
            val playerState: Int = -1,
            val pauseInQuestionAt: Date? = null,
            val scantron: Scantron? = null,
            val tips: List<LessonTreeNode>? = null,
            val lessonCompletedAt: Date? = null,
            val currentScheduleId: String? = null,
            val messages: TreeSet<ChatMessage> = sortedSetOf(Comparator<ChatMessage> { first, second ->
                compareValues(first.submitted, second.submitted)
            })
    )

    /**
     * Answer sheet for one question mark in the lesson. createAt is kept while the same question
     * stays on screen, and solutions is replaced when SaveSolutionComplete matches its question.
     */
    data class Scantron internal constructor(
        val mark: LessonMark,
        val question: Question,
        val solutions: List<UpdateSolutionItem>?,
        val createAt: Date,
        val lessonNode: LessonTreeNode
    ) {

        // Prints only the ids of mark and question, so the large lesson objects stay out of the
        // state log written by Reducer.
        override fun toString(): String {
            return "Scantron(mark=${mark.id}, question=${question.id} , solution=${solutions
                ?: emptyList<UpdateSolutionItem>()}, createAt=${createAt})"
        }
    }

    /**
     * Inputs to Actor; each branch of Actor.invoke handles exactly one of these.
     */
    sealed class Wish {

        object SolutionOvertime: Wish()
        /**
         * chatMessage may be null; Actor turns null into an empty list.
         */
        data class InstantMessageRecived internal constructor(val chatMessage: List<ChatMessage>?): Wish()

        data class OrientationChanged internal constructor(val orientation: OrientationWatchDog.Orientation): Wish()

        data class KeyboardHeightChanged internal constructor(val keyboardHeight: Int): Wish()

        data class SendMessage internal constructor(val text: String, val toType: String, val toId: String, val fromType: String, val fromId: String): Wish()

        object LoadLastMessage : Wish()
        object ToggleMessagePanel : Wish()
        object ToggleTipsPanel : Wish()
        object ToggleActivation : Wish()
        object LoadOptionalLessonList : Wish()
        data class RefreshCurrentLesson internal constructor(val item: LessonlistsItem): Wish()
        data class PlayerStateChange(val state: Int) : Wish()
        data class OffsetChange constructor(val offset:Long): Wish()
        data class SkipQuestion constructor(
            val lessonListId: String,
            val lessonId: String,
            val time: Date,
            val offset: Long,
            val question: String
        ) : Wish()
        data class SaveSolution constructor(
            val question: String, val student: String,
            val userId: String, val lessonListId: String, val subject: String,
            val submitted: Date, val choose: Int?, val snapShot: Bitmap,
            val chooseSnapShot: Bitmap, val thinkTime:Int, val result: Int
        ): Wish()
        data class PlayLessonNode constructor(val lessonNode: LessonTreeNode): Wish()
    }

    /**
     * Results of Actor that Reducer applies and NewsPublisher reads.
     */
    sealed class Effect {
        object SolutionOvertime: Effect()
        data class OrientationChanged internal constructor(val orientation: OrientationWatchDog.Orientation): Effect()
        /**
         * Carries both the previous and the new height, though Reducer stores only the new one.
         */
        data class KeyboardHeightChanged internal constructor(val lastKeyboardHeight: Int, val keyboardHeight: Int): Effect()
        data class InstantMessageRecived constructor(val student: String, val chatMessage: List<ChatMessage>): Effect()

        data class SendMessage internal constructor(val msg: SendMessageBan): Effect()
        data class LoadLastMessage(val student: String, val offsetBegin: Long?, val chatMessages: ChatMessages): Effect()
        object LoadingLastMessage: Effect()
        data class ErrorLoadLastMessage internal constructor(val e: Throwable): Effect()
        data class ErrorSendMessage internal constructor(val e: Throwable): Effect()
        data class MessageState constructor(val messageState: Int?): Effect()
        object ToggleActivation: Effect()
        object OptionalLessonListLoading: Effect()
        data class LoadOptionalLessonListComplete internal constructor(val list:List<LessonlistsItem>, val completionsSize: Int, val schedule: Schedule?, val completions: List<CompletionsItem>?): Effect()
        data class LoadOptionalLessonListError internal constructor(val throwable: Throwable):Effect()
        object ReserveLessonComplete: Effect()
        data class ReserveLessonError(val isCoupon:Boolean):Effect()
        object CurrentLessonLoading: Effect()
        data class RefreshCurrentLessonComplete(val showInfoPages: Boolean, val lessonNode: LessonTreeNode):Effect()
        data class RefreshCurrentLessonError(val throwable: Throwable):Effect()

        data class PlayerStateChange constructor(val state: Int) : Effect()
        data class SkipQuestion constructor(val lessonNode: LessonTreeNode, val seekTo: Long?): Effect()
        data class OffsetChange constructor(
            val activated: Boolean?,
            val lessonNode: LessonTreeNode,
            val offset: Long,
            val seekTo: Long?,
            val lessonCompletedAt: Date?,
            val pauseInQuestionAt: Date?,
            val needPause: Boolean,
            val scantron: Scantron?,
            val gotoMark: LessonMark?,
            val tips: List<LessonTreeNode>?
        ): Effect() {

            override fun toString(): String {
                return "OffsetChange(activated=$activated, offset=$offset, seekTo=$seekTo, lessonCompletedAt=$lessonCompletedAt, needPause=$needPause, scantron=$scantron, gotoMark=${gotoMark?.id})"
            }
        }
        data class SaveSolutionComplete(val lessonNode: LessonTreeNode, val solutions: List<UpdateSolutionItem>):Effect()
        data class PlayLessonNode constructor(val lastLessonNode: LessonTreeNode?, val lessonNode: LessonTreeNode): Effect()
    }

    /**
     * Stateless apart from the injected repositories; everything it needs about the screen comes
     * from the State passed to invoke.
     */
    class Actor(private val chatRepository: ChatRepository,
                        private val coursewaresRepository: CoursewaresRepository,
                        private val questionsRepository: QuestionsRepository,
                        private val solutionsRepository: SolutionsRepository,
                        private val lessonListRepository: LessonListRepository,
                        private val authorizationsRepository: AuthorizationsRepository): (State, Wish) -> Observable<out Effect> {
        /**
         * Each branch checks its preconditions against state and returns Observable.empty() when
         * they fail, so the wish leaves no trace in State or News.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                Wish.SolutionOvertime -> Observable.just(Effect.SolutionOvertime)
                is Wish.OrientationChanged -> Observable.just(Effect.OrientationChanged(wish.orientation))
                is Wish.LoadLastMessage -> {
                    val lessonNodeResult = state.lessonNodeResult
                    // isLoadLastMessage is true from LoadingLastMessage until the result or error
                    // effect arrives, so a second request during a load is dropped.
                    if (!state.isLoadLastMessage && lessonNodeResult is DataState.Value) {
                        val lessonNode = lessonNodeResult.value
                        val offset = lessonNode.offset
                        // Loads messages between state.offsetBegin (0 on the first load) and the
                        // current playback offset. That offset becomes the next offsetBegin, so
                        // repeated loads fetch consecutive ranges, e.g. 0..30000 and then
                        // 30000..45000.
                        authorizationsRepository.getLastAuthorizated()
                            .flatMap { token ->
                                chatRepository.getMessages(token, token.userId, lessonNode.content.lessonId, null, state.offsetBegin ?: 0L, offset, null)
                                    .map { token to it }
                            }
                            .map<Effect> { Effect.LoadLastMessage(it.first.userId, offset, it.second) }
                            .startWith(Effect.LoadingLastMessage)
                            .onErrorReturn { Effect.ErrorLoadLastMessage(it) }
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
                is Wish.SendMessage -> {
                    val lessonNodeResult = state.lessonNodeResult
                    if (lessonNodeResult is DataState.Value) {
                        val offset = lessonNodeResult.value.offset
                        val lessonId = lessonNodeResult.value.content.lessonId
                        // Ties the message to the current lesson and playback offset; the same
                        // offset also goes into the body.
                        val context = ChatMessageContext(ChatMessageType.Lesson.value, lessonId, offset)
                        authorizationsRepository.getLastAuthorizated()
                            .flatMap {
                                chatRepository.sendMessage(it, CreateChatMsgBody(context, wish.fromType, wish.toType, wish.fromId, wish.toId, wish.text, offset))
                            }
                            .flatMap { Observable.just<Effect>(Effect.SendMessage(it)) }
                            .onErrorReturn { Effect.ErrorSendMessage(it) }
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
                is Wish.KeyboardHeightChanged -> Observable.just(Effect.KeyboardHeightChanged(state.keyboardHeight, wish.keyboardHeight))
                is Wish.InstantMessageRecived -> authorizationsRepository.getLastAuthorizated()
                    .map { Effect.InstantMessageRecived(it.userId, wish.chatMessage.orEmpty()) }
                is Wish.ToggleMessagePanel -> Observable.just(Effect.MessageState(if (state.rightScreenState != 1) 1 else 0))
                is Wish.ToggleTipsPanel -> Observable.just(
                    Effect.MessageState(if (state.rightScreenState != 2 && !state.tips.isNullOrEmpty()) 2 else 0)
                )
                Wish.ToggleActivation -> Observable.just(Effect.ToggleActivation)
                is Wish.LoadOptionalLessonList -> {
                    // OptionalLessonListLoading sets the result to DataState.Empty, so a request
                    // made while a load runs is ignored.
                    if (state.optionalLessonListResult !is DataState.Empty) {
                        authorizationsRepository.getLastAuthorizated()
                            .flatMap { token ->
                                Observable.create<Effect> { emitter ->
                                    emitter.onNext(Effect.OptionalLessonListLoading)
                                    // wait until every pending lesson track has been uploaded
                                    while (!lessonListRepository.getWaitUploadTracks().blockingFirst().isNullOrEmpty()) {
                                        // Each check reads the pending tracks again and sleeps 500
                                        // ms between checks, holding this IO thread until the list
                                        // is empty or null.
                                        Thread.sleep(500L)
                                    }
                                    var schedule: Schedule? = null
                                    // A failed schedule read is swallowed and leaves schedule
                                    // null, which gives an empty list below.
                                    try {
                                        schedule = lessonListRepository.getSchedule(token).blockingFirst()
                                    } catch (e: Throwable) {
                                    }
                                    val list = ArrayList<LessonlistsItem>()
                                    val lastExitItem = schedule?.lastExitItem
                                    val arrangements = schedule?.arrangements
                                    // Outside the tweak time nothing is offered. Inside it, the
                                    // lesson the student last left is offered alone; otherwise
                                    // every arrangement is offered. Each item is stamped with the
                                    // schedule id, which Reducer later copies into
                                    // currentScheduleId.
                                    if (schedule != null && schedule.isInTweakTime()) {
                                        if (lastExitItem != null) {
                                            lastExitItem.schduleId = schedule.id
                                            list.add(lastExitItem)
                                        } else if (!arrangements.isNullOrEmpty()) {
                                            for (item in arrangements) {
                                                item.schduleId = schedule.id
                                                list.add(item)
                                            }
                                        }
                                    }
                                    // A failed read of finished lessons leaves completions null,
                                    // and completionsSize then stays 0.
                                    var completions: List<CompletionsItem>? = null
                                    try {
                                        completions = lessonListRepository.getDoneLessonList(token).blockingFirst()
                                    } catch (e: Throwable) {
                                    }
                                    // Only the first entry's day is checked. For example, a day 5
                                    // hours before now gives a span of 5, which is not over 24, so
                                    // that entry's items are counted.
                                    val lastCompletedDay = completions?.firstOrNull()?.day
                                    var completionsSize = 0
                                    // only lessons completed within the last day count towards a break
                                    if (lastCompletedDay != null
                                            && TimeUtils.getTimeSpan(TimeUtils.getNowDate(), lastCompletedDay, TimeConstants.HOUR) <= 24) {
                                        // Reads the finished lessons a second time and counts the
                                        // items of the first entry; a null list or null items
                                        // leaves the count at 0.
                                        val doneLessonList: List<CompletionsItem>? = lessonListRepository.getDoneLessonList(token).blockingFirst()
                                        val items = doneLessonList?.firstOrNull()?.items
                                        if (items != null) {
                                            completionsSize = items.size
                                        }
                                    }
                                    // NewsPublisher decides from list size and completionsSize
                                    // whether to show a break, the list, a single lesson, or
                                    // completion of all lessons.
                                    emitter.onNext(Effect.LoadOptionalLessonListComplete(list, completionsSize, schedule, completions))
                                    emitter.onComplete()
                                }
                            }
                            .onErrorReturn { Effect.LoadOptionalLessonListError(it) }
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
                is Wish.RefreshCurrentLesson -> {
                    // CurrentLessonLoading sets lessonNodeResult to DataState.Empty, so a refresh
                    // requested during a load is ignored.
                    if (state.lessonNodeResult is DataState.Empty) {
                        Observable.empty()
                    } else {
                        authorizationsRepository.getLastAuthorizated()
                            .flatMap { token ->
                                Observable.create<Effect> { emitter ->
                                    lessonListRepository.deleteUploadedLessonListTracks(wish.item.id).blockingAwait()
                                    // Builds the whole lesson tree synchronously from the
                                    // repositories on this IO thread; an exception here becomes
                                    // RefreshCurrentLessonError.
                                    val lessonNode = LessonTreeNode.buildRootNode(token, lessonListRepository, coursewaresRepository, questionsRepository, wish.item)
                                    // showInfoPages is false here, so Reducer activates the screen
                                    // and NewsPublisher asks to play the new node instead of
                                    // showing info pages.
                                    emitter.onNext(Effect.RefreshCurrentLessonComplete(false, lessonNode))
                                    emitter.onComplete()
                                }
                            }
                            .onErrorReturn { Effect.RefreshCurrentLessonError(it) }
                            .startWith(Effect.CurrentLessonLoading)
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }
                is Wish.SaveSolution -> Observable.just(wish)
                    .flatMapCompletable {
                        // The snapshot is scaled to the full screen so the chosen-answer image can
                        // be placed by screen coordinates below.
                        val width = ScreenUtils.getScreenWidth()
                        val height = ScreenUtils.getScreenHeight()
                        Logger.LoggerProvider.writer?.debug("okhttp", "width:$width height:$height")
                        // scale the snapshot to the screen and lay the chosen answer over its bottom edge
                        val bytes = ImageUtils.bitmap2Bytes(
                            ImageUtils.addImageWatermark(
                                ImageUtils.scale(wish.snapShot, width, height, true),
                                wish.chooseSnapShot, 0, height - wish.chooseSnapShot.height, 255, true
                            ),
                            Bitmap.CompressFormat.JPEG, 100
                        )
                        // The file name comes from the current time in milliseconds, and the same
                        // name is stored in the solution so the image can be found later.
                        val snapShot = "${TimeUtils.getNowMills()}.jpg"
                        FileIOUtils.writeFileFromBytesByStream(SnapshotStorage.getSnapshotPath(snapShot), bytes)
                        // The solution starts with null ids and status. A null status is what
                        // later selects it for upload, and choose becomes a one-element list or an
                        // empty list.
                        solutionsRepository.saveSolution(
                            UpdateSolutionItem(
                                null, null, 0L, wish.question, wish.lessonListId, wish.userId, wish.student,
                                wish.subject, snapShot, wish.thinkTime, wish.submitted, wish.result,
                                if (wish.choose != null) listOf(wish.choose) else emptyList()
                            )
                        )
                    }
                    .andThen(solutionsRepository.getSolutionsByCurLessonList(wish.student, wish.question, wish.lessonListId))
                    .flatMap { solutions ->
                        Observable.create<Effect> { emitter ->
                            val lessonNodeResult = state.lessonNodeResult
                            // When no lesson is loaded, no SaveSolutionComplete is emitted, but
                            // the upload below still runs.
                            if (lessonNodeResult is DataState.Value) {
                                emitter.onNext(Effect.SaveSolutionComplete(lessonNodeResult.value, solutions))
                            }
                            // Sends only solutions whose status is still null. Each returned
                            // remote id is matched to a local solution by localId, marked
                            // "wait_snapshot" and stored again, so a later save will not upload it
                            // a second time.
                            authorizationsRepository.getLastAuthorizated()
                                .flatMap { token -> solutionsRepository.uploadSolutions(token, solutions.filter { it.status == null }) }
                                .map { remoteIds: List<SolutionIdToRemoteId> ->
                                    remoteIds.map { remoteId ->
                                        solutions.firstOrNull { it.localId == remoteId.localId }?.apply {
                                            status = "wait_snapshot"
                                            id = remoteId.id
                                        }!!
                                    }
                                }
                                .flatMapCompletable { list -> solutionsRepository.updateSolutions(*list.toTypedArray()) }
                                .blockingAwait()
                            // Completes only after the upload and local update finish, because
                            // blockingAwait waits inside create; any error in this chain ends the
                            // stream through onErrorResumeNext without an effect.
                            emitter.onComplete()
                        }
                    }
                    .onErrorResumeNext(Observable.empty<Effect>())
                    .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                    .observeOn(AndroidSchedulers.mainThread())
                is Wish.SkipQuestion -> {
                    // Skipping needs a loaded lesson node; the requested offset becomes seekTo,
                    // and NewsPublisher turns it into a seek command.
                    if (state.lessonNodeResult !is DataState.Value) {
                        Observable.empty()
                    } else {
                        Observable.create<Effect> { emitter ->
                            val lessonNode = (state.lessonNodeResult as DataState.Value<LessonTreeNode>).value
                            emitter.onNext(Effect.SkipQuestion(lessonNode, wish.offset))
                            emitter.onComplete()
                        }
                            .onErrorResumeNext(Observable.empty<Effect>())
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                }
                is Wish.PlayerStateChange -> {
                    // Repeated reports of the same player state produce no effect.
                    if (state.playerState != wish.state) {
                        Observable.just(Effect.PlayerStateChange(wish.state))
                    } else {
                        Observable.empty()
                    }
                }
                is Wish.OffsetChange -> {
                    // Offsets are processed only while playerState is 3 and a lesson node is
                    // loaded.
                    if (state.playerState == 3 && state.lessonNodeResult is DataState.Value) {
                        authorizationsRepository.getLastAuthorizated()
                            .flatMap { token ->
                                val studentId = token.studentId
                                Observable.create<Effect> { emitter ->
                                    val lessonNode = (state.lessonNodeResult as DataState.Value<LessonTreeNode>).value
                                    val lesson = lessonNode.content
                                    val lastScantron = state.scantron
                                    // Matches a non-tip mark within 400 ms of the offset. For an
                                    // offset of 10000, a mark at 10300 matches (300 < 400) and one
                                    // at 10400 does not.
                                    val mark = lesson.instantMarks?.firstOrNull {
                                        it.type != LessonMarkType.Tip.value && Math.abs(it.milliseconds - wish.offset) < 400
                                    }
                                    if (mark != null) {
                                        // Removing the mark from the lesson's list means later
                                        // offsets in the same window cannot match it again.
                                        lesson.instantMarks?.remove(mark)
                                    }
                                    var needPause = false
                                    var scantron: Scantron? = null
                                    // Question marks are checked only when no instant mark matched
                                    // and the node is neither a question node nor an option node.
                                    if (mark == null && lessonNode !is GotoQuestionNode && lessonNode !is QuestionNextNode) {
                                        // Finds the last question mark before the offset and the
                                        // next one after it. For marks at 5000 and 9000 that both
                                        // name question q1, an offset of 7000 gives last 5000 and
                                        // next 9000, so the offset lies inside q1.
                                        val lastQuestionMark = lesson.questionMarks?.lastOrNull { it.milliseconds < wish.offset }
                                        val nextQuestionMark = if (lastQuestionMark != null) {
                                            lesson.questionMarks?.firstOrNull { it.milliseconds > lastQuestionMark.milliseconds }
                                        } else {
                                            null
                                        }
                                        // The same question mark as the answer sheet already on
                                        // screen keeps that sheet without another repository read,
                                        // and does not ask for a pause.
                                        if (lastQuestionMark != null && lastQuestionMark.id == lastScantron?.mark?.id) {
                                            scantron = lastScantron
                                            needPause = false
                                        } else if (nextQuestionMark?.question != null && lastQuestionMark?.question != null
                                                && nextQuestionMark.question == lastQuestionMark.question) {
                                            // the offset lies inside a question, show its scantron
                                            val question = lesson.questionMap?.get(lastQuestionMark.question!!)!!
                                                .takeIf { it.isSingleChoice }
                                            if (question != null) {
                                                val solutions: List<UpdateSolutionItem>? = solutionsRepository
                                                    .getSolutionsByCurLessonList(studentId, question.id, lessonNode.lessonListId)
                                                    .blockingFirst()
                                                // createAt carries over when the question stays the
                                                // same, so the time the sheet first appeared is
                                                // kept.
                                                val createAt = if (lastScantron != null && lastScantron.question.id == question.id) {
                                                    lastScantron.createAt
                                                } else {
                                                    TimeUtils.getNowDate()
                                                }
                                                scantron = Scantron(lastQuestionMark, question, solutions, createAt, lessonNode)
                                                // A pause is asked for only at a PracB mark the
                                                // student has not answered yet.
                                                needPause = lastQuestionMark.type == LessonMarkType.PracB.value && solutions.isNullOrEmpty()
                                            }
                                        }
                                    }
                                    // Intervals are half-open, first inclusive and second
                                    // exclusive. With (0,1000) and (2000,3000), an offset of 1500
                                    // has no current segment, and the next segment gives seekTo
                                    // 2000. An offset of 3500 has neither, so the lesson counts as
                                    // completed now.
                                    val currentSegment = lesson.validIntervals.firstOrNull { it.first <= wish.offset && it.second > wish.offset }
                                    val nextSegment = if (currentSegment == null) {
                                        lesson.validIntervals.firstOrNull { it.first > wish.offset }
                                    } else {
                                        null
                                    }
                                    val lessonCompletedAt = if (currentSegment == null && nextSegment == null) TimeUtils.getNowDate() else null
                                    var pauseInQuestionAt: Date? = null
                                    // At the end of a question node, the current answer sheet
                                    // stays; if there is none, a new sheet is built for the node's
                                    // own question and playback pauses.
                                    if (lessonCompletedAt != null && lessonNode is GotoQuestionNode) {
                                        if (lastScantron != null) {
                                            scantron = lastScantron
                                        } else {
                                            val solutions: List<UpdateSolutionItem>? = solutionsRepository
                                                .getSolutionsByCurLessonList(studentId, lessonNode.question.id, lessonNode.lessonListId)
                                                .blockingFirst()
                                            scantron = Scantron(lessonNode.mark, lessonNode.question, solutions, TimeUtils.getNowDate(), lessonNode)
                                            needPause = true
                                        }
                                    } else if (lessonCompletedAt != null && lessonNode is QuestionNextNode) {
                                        // At the end of an option node, playback pauses.
                                        needPause = true
                                    } else if (lessonCompletedAt != null) {
                                        // Any other finished lesson clears the answer sheet.
                                        scantron = null
                                    } else if (mark?.type == LessonMarkType.Pause.value) {
                                        // A matched Pause mark records when the pause began and
                                        // asks for a pause.
                                        pauseInQuestionAt = TimeUtils.getNowDate()
                                        needPause = true
                                    }
                                    // tips stays null when nothing new is to be shown, and Reducer
                                    // then keeps state.tips.
                                    val isOption = lessonNode is QuestionNextNode
                                    val tips: List<LessonTreeNode>?
                                    if (isOption && !needPause) {
                                        // While playing an option node, the options are offered
                                        // only if no tips are shown yet.
                                        tips = if (state.tips.isNullOrEmpty()) {
                                            (lessonNode as QuestionNextNode).optionNodes.values.toList()
                                        } else {
                                            null
                                        }
                                    } else if (isOption && needPause) {
                                        val optionNode = lessonNode as QuestionNextNode
                                        // When paused on an option node, the parent node comes
                                        // first, followed by every option node.
                                        tips = listOf<LessonTreeNode>(optionNode.parent, *optionNode.optionNodes.values.toList().toTypedArray())
                                    } else {
                                        // Otherwise the tip marks before the offset are mapped to
                                        // child nodes. A list is produced only when it is longer
                                        // than the tips already shown, e.g. 3 tips passed with 2
                                        // shown gives 3, while 2 with 2 shown gives null.
                                        tips = lessonNode.content.instantMarks
                                            ?.filter { it.type == LessonMarkType.Tip.value && it.milliseconds < wish.offset }
                                            ?.takeIf { it.size > (state.tips?.size ?: 0) }
                                            ?.map { lessonNode.children[it.id]!! }
                                    }
                                    // null means that Reducer keeps the current activated flag.
                                    // Completion, a new question, a PracB sheet, new tips or a
                                    // pause each set it to true.
                                    val activated: Boolean? = when {
                                        lessonCompletedAt != null -> true
                                        scantron?.question?.id != lastScantron?.question?.id && scantron != null -> true
                                        scantron?.mark?.type == LessonMarkType.PracB.value -> true
                                        (tips?.size ?: 0) <= (state.tips?.size ?: 0) && pauseInQuestionAt == null -> null
                                        else -> true
                                    }
                                    // nextSegment's start is sent as seekTo, so playback jumps
                                    // over the gap between valid intervals.
                                    emitter.onNext(
                                        Effect.OffsetChange(
                                            activated, lessonNode, wish.offset, nextSegment?.first, lessonCompletedAt,
                                            pauseInQuestionAt, needPause, scantron, mark, tips
                                        )
                                    )
                                    emitter.onComplete()
                                }
                            }
                            .onErrorResumeNext(Observable.empty<Effect>())
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
                is Wish.PlayLessonNode -> {
                    // Reads the node that is playing now so NewsPublisher can hand it over with
                    // the new node.
                    val lastLessonNode = (state.lessonNodeResult as? DataState.Value<LessonTreeNode>)?.value
                    // Nodes that are not replayable and not option nodes play as they are, as do
                    // nodes not yet at their end.
                    if ((wish.lessonNode !is LessonNodeTypeReplayable && wish.lessonNode !is QuestionNextNode)
                            || wish.lessonNode.offset < wish.lessonNode.content.duration) {
                        Observable.just(Effect.PlayLessonNode(lastLessonNode, wish.lessonNode))
                    } else {
                        // a finished node is played again from the start
                        val lessonNode = wish.lessonNode
                        // Resets the node's offset in place. For a duration of 60000 and an offset
                        // of 60000, playback starts again at 0.
                        lessonNode.offset = 0L
                        Observable.just(Effect.PlayLessonNode(lastLessonNode, lessonNode))
                    }
                }
            } }

        /**
         * Getters that return the repositories this Actor was built with.
         */
        fun getAuthorizationsRepository(): AuthorizationsRepository {
            return authorizationsRepository
        }

        fun getChatRepository(): ChatRepository {
            return chatRepository
        }

        fun getCoursewaresRepository(): CoursewaresRepository {
            return coursewaresRepository
        }

        fun getLessonListRepository(): LessonListRepository {
            return lessonListRepository
        }

        fun getQuestionsRepository(): QuestionsRepository {
            return questionsRepository
        }

        fun getSolutionsRepository(): SolutionsRepository {
            return solutionsRepository
        }

    }

    /**
     * Every effect is logged together with the state before it. Except for OffsetChange, each
     * branch returns a copy of that state.
     */
    class Reducer: (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            Logger.LoggerProvider.writer?.debug("classroom_state","\nstate:${state} \neffect:${effect} \n")
            // data class copy is shallow, so the messages TreeSet passes to the new State as the
            // same instance, and apply adds into it. On loads after the first, where
            // state.offsetBegin is set, the user's own messages are skipped; messages with a ban
            // are skipped on every load.
            return when (effect) {
                is Effect.OrientationChanged -> state.copy(orientation = effect.orientation)
                is Effect.SendMessage -> state.copy()
                is Effect.LoadLastMessage -> state.copy(isLoadLastMessage = false, offsetBegin = effect.offsetBegin).apply {
                    (effect.chatMessages.messages ?: emptyList())
                        .filter { !(state.offsetBegin != null && it.fromId == effect.student || it.ban != null) }
                        .forEach { messages.add(it) }
                }
                // Marks a chat load in progress so that Actor rejects another LoadLastMessage.
                Effect.LoadingLastMessage -> state.copy(isLoadLastMessage = true)
                is Effect.ErrorLoadLastMessage -> state.copy(isLoadLastMessage = false)
                is Effect.ErrorSendMessage -> state.copy()
                is Effect.KeyboardHeightChanged -> state.copy(keyboardHeight = effect.keyboardHeight)
                is Effect.InstantMessageRecived -> state.copy().apply {
                    // Incoming messages from the current user and messages with a ban are left
                    // out; the rest join the shared sorted set.
                    messages.addAll(effect.chatMessage.filter { it.fromId != effect.student && it.ban == null })
                }
                is Effect.MessageState -> state.copy(rightScreenState = effect.messageState ?: state.rightScreenState)
                // Flips the flag, so two ToggleActivation wishes bring it back to where it
                // started.
                Effect.ToggleActivation -> state.copy(activated = !state.activated)
                // A new lesson list load clears everything that belongs to the old lesson. Its
                // DataState.Empty also blocks a second LoadOptionalLessonList until this load
                // finishes.
                Effect.OptionalLessonListLoading -> state.copy(
                    rightScreenState = 0,
                    activated = false,
                    optionalLessonListResult = DataState.Empty,
                    lessonNodeResult = null,
                    playerState = -1,
                    scantron = null,
                    tips = null,
                    lessonCompletedAt = null
                )
                is Effect.LoadOptionalLessonListComplete -> state.copy(
                    optionalLessonListResult = DataState.Value(effect.list),
                    currentScheduleId = effect.list.firstOrNull()?.schduleId ?: state.currentScheduleId
                )
                is Effect.LoadOptionalLessonListError -> state.copy(optionalLessonListResult = DataState.Error(effect.throwable))
                // Stores an empty list, which NewsPublisher never reads because it only reacts to
                // LoadOptionalLessonListComplete.
                Effect.ReserveLessonComplete -> state.copy(optionalLessonListResult = DataState.Value(emptyList()))
                is Effect.ReserveLessonError -> state.copy(
                    optionalLessonListResult = DataState.Error(Throwable("ReserveLessonError"))
                )
                // Clears the lesson-bound fields and marks the lesson as loading, which blocks
                // another RefreshCurrentLesson until it finishes.
                Effect.CurrentLessonLoading -> state.copy(
                    rightScreenState = 0,
                    activated = false,
                    lessonNodeResult = DataState.Empty,
                    playerState = -1,
                    scantron = null,
                    tips = null,
                    lessonCompletedAt = null
                )
                is Effect.RefreshCurrentLessonComplete -> state.copy(
                    rightScreenState = 0,
                    activated = !effect.showInfoPages,
                    lessonNodeResult = DataState.Value(effect.lessonNode),
                    playerState = -1,
                    scantron = null,
                    tips = null,
                    lessonCompletedAt = null
                )
                is Effect.PlayLessonNode -> state.copy(
                    rightScreenState = if (state.rightScreenState == 2) 0 else state.rightScreenState,
                    lessonNodeResult = DataState.Value(effect.lessonNode),
                    playerState = -1,
                    scantron = null,
                    tips = null,
                    lessonCompletedAt = null
                )
                is Effect.RefreshCurrentLessonError -> state.copy(lessonNodeResult = DataState.Error(effect.throwable))
                is Effect.SkipQuestion -> state
                is Effect.PlayerStateChange -> state.copy(playerState = effect.state)
                is Effect.OffsetChange -> {
                    // The previous State and the new one share the same lesson node object.
                    val lessonNodeResult = state.lessonNodeResult
                    // a completion time is kept only while no question or option node is playing
                    val lessonCompletedAt = if (lessonNodeResult !is DataState.Value
                            || lessonNodeResult.value !is GotoQuestionNode && lessonNodeResult.value !is QuestionNextNode) {
                        // The first completion date stays once it is stored, so later effects
                        // cannot replace it. NewsPublisher compares the dates by identity to act
                        // only once.
                        state.lessonCompletedAt ?: effect.lessonCompletedAt
                    } else {
                        null
                    }
                    // The node's offset is written in place, and Actor reads it when loading chat
                    // or sending a message.
                    if (lessonNodeResult is DataState.Value) {
                        lessonNodeResult.value.offset = effect.offset
                    }
                    // New tips switch the right panel to tips; a null activated or null tips keeps
                    // the values in state. pauseInQuestionAt and scantron are replaced by the
                    // effect's values, even when those are null.
                    state.copy(
                        rightScreenState = if (effect.tips != null) 2 else state.rightScreenState,
                        activated = effect.activated ?: state.activated,
                        lessonNodeResult = lessonNodeResult,
                        pauseInQuestionAt = effect.pauseInQuestionAt,
                        scantron = effect.scantron,
                        tips = effect.tips ?: state.tips,
                        lessonCompletedAt = lessonCompletedAt
                    )
                }
                is Effect.SaveSolutionComplete -> {
                    val scantron = state.scantron
                    // A save only updates the sheet of the question it belongs to; a save for
                    // another question leaves the state unchanged.
                    if (scantron != null && effect.solutions.first().question == scantron.question.id) {
                        state.copy(scantron = scantron.copy(solutions = effect.solutions))
                    } else {
                        state
                    }
                }
                // copy gives a new Scantron instance with the same values, and the screen becomes
                // active.
                Effect.SolutionOvertime -> state.copy(activated = true, scantron = state.scantron?.copy())
            }
        }
    }

    /**
     * Returns null for effects that need no one-off action.
     */
    class NewsPublisher: (Wish, Effect, State) -> News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when(effect) {

                is Effect.LoadOptionalLessonListComplete -> {
                    // A break takes precedence when the minute span between TimeUtils.getNowMills() and
                    // UserPrefs.getLastBreaktime() exceeds 20 and completionsSize is positive and
                    // even. A completionsSize of 2 or 4 gives Breaktime; 1 or 3 falls through.
                    // Otherwise, more than one item shows the list, exactly one starts that
                    // lesson, and none reports all lessons complete with the stored schedule id.
                    if (TimeUtils.getTimeSpan(TimeUtils.getNowMills(), UserPrefs.getLastBreaktime(), TimeConstants.MIN) > 20
                            && effect.completionsSize > 0 && effect.completionsSize % 2 == 0) {
                        News.Breaktime(effect.completionsSize)
                    } else {
                        // Three or more items show the list; exactly one loads that lesson
                        // straight away.
                        val lessonlistsItem = effect.list
                        when {
                            lessonlistsItem.size > 1 -> News.ShowOptionalLessonList(lessonlistsItem, lessonlistsItem.size, effect.completionsSize)
                            lessonlistsItem.size == 1 -> News.RefreshCurLesson(lessonlistsItem[0])
                            else -> News.CompleteAllLessons(state.currentScheduleId)
                        }
                    }
                }
                is Effect.RefreshCurrentLessonComplete -> {
                    // Info pages are shown before playing only when the effect asks for them;
                    // otherwise the root node plays with no previous node.
                    if (effect.showInfoPages) {
                        News.ShowInfoPages(effect.lessonNode)
                    } else {
                        News.PlayLessonNode(null, effect.lessonNode)
                    }
                }
                is Effect.SaveSolutionComplete -> {
                    // The answer result is taken from the first solution read back for that
                    // question.
                    News.ShowAnswerResult(effect.lessonNode, effect.solutions.first().result, state.playerState)
                }
                is Effect.ReserveLessonComplete -> News.ReserveLessonComplete
                is Effect.ReserveLessonError -> {
                    News.ReserveLessonError(effect.isCoupon)
                }
                is Effect.SkipQuestion -> {
                    // A skip always carries the requested offset, so it seeks and keeps the player
                    // state the same.
                    val seekTo = effect.seekTo
                    if (seekTo != null) {
                        News.SeekToAndChangePlayState(effect.lessonNode, seekTo, state.playerState, state.playerState)
                    } else {
                        null
                    }
                }
                is Effect.OffsetChange -> {
                    // the lesson is reported completed only once, by the effect whose date was stored
                    if (effect.lessonCompletedAt != null && state.lessonCompletedAt === effect.lessonCompletedAt) {
                        // Completing a node leads to its parent, or to the end of the lesson at
                        // the root.
                        toNewsForLessonNode(effect.lessonNode)
                    } else if (effect.seekTo == null && !effect.needPause) {
                        // With no seek and no pause, only a matched instant mark produces news.
                        val gotoMark = effect.gotoMark
                        if (gotoMark != null) {
                            when (gotoMark.type) {
                                // The tutor name comes from the tree root when there is one;
                                // otherwise the node itself is treated as a LessonListNode, and an
                                // empty string is used when that name is null.
                                LessonMarkType.SayHello.value -> News.SayHellow(
                                    effect.lessonNode.root?.tutorName
                                        ?: (effect.lessonNode as LessonListNode).tutorName
                                        ?: ""
                                )
                                LessonMarkType.Pause.value -> News.PauseInQuestion(effect.lessonNode, state.playerState)
                                else -> News.SwitchToLessonNode(effect.lessonNode.children[gotoMark.id]!!)
                            }
                        } else {
                            null
                        }
                    } else {
                        // A seek or a pause both go through one command. The expected player state
                        // is 4 when a pause was asked for and 3 otherwise, and seekTo may be null
                        // when only a pause is needed.
                        News.SeekToAndChangePlayState(effect.lessonNode, effect.seekTo, state.playerState, if (effect.needPause) 4 else 3)
                    }
                }
                is Effect.PlayLessonNode -> News.PlayLessonNode(effect.lastLessonNode, effect.lessonNode)
                else -> null
            }
        }

        /**
         * A question node gets no news here, a child node returns to its parent, and a node with
         * no parent completes the lesson.
         */
        fun toNewsForLessonNode(lessonNode: LessonTreeNode): News? {
            return when {
                lessonNode is GotoQuestionNode -> null
                lessonNode.parent != null -> News.SwitchToLessonNode(lessonNode.parent!!)
                else -> News.CompleteLesson(lessonNode)
            }
        }

    }

    /**
     * One-off commands for the screen; they are not stored in State.
     */
    sealed class News {

        /**
         * remian holds the number of lessons in the list, and completions holds the count of
         * lessons finished in the last day.
         */
        data class ShowOptionalLessonList(val list:List<LessonlistsItem>, val remian: Int, val completions: Int):News()
        data class RefreshCurLesson(val lessonListsItem: LessonlistsItem) :News()
        data class ShowInfoPages(val lessonNode: LessonTreeNode):News()
        data class ShowAnswerResult constructor(val lessonNode: LessonTreeNode,val result: Int,val playState:Int):News()
        data class CompleteLesson(val lessonNode: LessonTreeNode):News()
        data class Breaktime(val completionsSize: Int):News()
        data class CompleteAllLessons(val scheduleId: String?):News()
        object ReserveLessonComplete:News()
        data class ReserveLessonError(val isCoupon:Boolean):News()
        /**
         * nowPlayState is the player state when the command was made, and expectPlayState is the
         * state the screen should reach.
         */
        data class SeekToAndChangePlayState constructor(val lessonNode: LessonTreeNode, val seekTo: Long?,val nowPlayState:Int,val expectPlayState: Int):News()
        data class PauseInQuestion(val lessonNode: LessonTreeNode, val nowPlayState: Int):News()
        data class SwitchToLessonNode(val lessonNode: LessonTreeNode):News()
        data class PlayLessonNode constructor(val lastLessonNode: LessonTreeNode?,val lessonNode: LessonTreeNode):News()
        data class SayHellow(val tutorName:String):News()

        }


}
