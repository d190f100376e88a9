/*
 * Builds a tree of lesson nodes for one scheduled lesson and picks the node where playback should
 * resume, using blocking repository calls. buildRootNode fetches the scheduled lesson's play auth,
 * marks and questions, then splits the marks. For each Tip, GotoLesson or GotoQuestion mark, a
 * builder fetches the target lesson, attaches a new node to its parent's children (or to a
 * question node's optionNodes) and recurses into that lesson's own marks. Each builder returns the
 * node whose lesson matches the last exit, or else whatever its subtree returned. On a match,
 * extendEndTimes calls setTime on the ancestors of that node.
 */
package com.dalnelor.yeeandroid.features.classroom

import com.dalnelor.data.domain.coursewares.CoursewaresRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.data.domain.questions.QuestionsRepository
import com.dalnelor.data.network.models.Courseware
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.PlayAuth
import com.dalnelor.data.network.models.Question
import com.dalnelor.data.network.models.enum_.LessonMarkRequestType
import com.dalnelor.data.network.models.enum_.LessonMarkType
import com.dalnelor.data.network.models.enum_.Subject
import com.dalnelor.data.network.models.waitlists.LastExit
import com.dalnelor.data.network.models.waitlists.Lesson
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.yeeandroid.utils.PlayUtils
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.Comparator
import java.util.HashMap
import java.util.TreeSet

/**
 * Each node holds its lesson's content, its parent and the tree's root. Its children are keyed by
 * the id of the mark that led to them, and the builders below fill these maps while the tree is
 * built.
 */
sealed class LessonData() {
    /**
     * A null parent marks the top of a chain; both extendEndTimes and findTipNode stop walking
     * there.
     */
    abstract val parent: LessonData?
    abstract val root: LessonListNode?
    abstract val content: LessonInfo
    /**
     * Keyed by mark id, so a second mark with the same id under one parent replaces the earlier
     * child.
     */
    abstract val children : HashMap<String, LessonData>
    /**
     * The builders call this on an ancestor, passing a child's mark time plus 500 ms, when the
     * resume point lies below that ancestor.
     */
    abstract fun setTime(durationInMilliSeconds: Long)
    abstract var offset: Long
    /**
     * Walks up the parent chain, starting with this node itself. Returns the first TipNode it
     * meets, or null once it passes a node with no parent without finding one.
     */
    fun findTipNode() : LessonData? {
        var potentialTipNode: LessonData? = this
        while (potentialTipNode != null) {
            if (potentialTipNode is TipNode) {
                return potentialTipNode
            }
            potentialTipNode = potentialTipNode.parent
        }
        return null
    }
    /**
     * A node whose root is null must itself be a LessonListNode, otherwise the cast throws
     * ClassCastException.
     */
    open val lessonListId: String
    get() {
        /* Nodes below the root take the root's id; the root uses its own */
        return root?.lessonListId ?: (this as LessonListNode).lessonListId
    }
    /**
     * Every builder and fetch here gets its data through blockingFirst. So any of them blocks the
     * calling thread until the repositories answer, and rethrows any error the stream emits.
     */
    companion object NodeBuilder {
        /**
         * Dispatches each mark, in list order, to the builder for its type; each builder attaches
         * its new node under node. The result is the last non-null node a builder returned, so a
         * later mark's resume node wins over an earlier one. Marks of any other type build
         * nothing.
         */
        private fun buildMarkChain(
            mToken: JWTToken,
            repository: LessonListRepository,
            coursewaresRepository: CoursewaresRepository,
            questionsRepository: QuestionsRepository,
            node: LessonData,
            marks: List<LessonMark>,
            lastExit: LastExit?
        ): LessonData? {
            var ret: LessonData? = null
            for (m in marks) {
                var n : LessonData? = null
                when (m.type) {
                    LessonMarkType.GotoLesson.value -> {
                        n = buildGotoLessonNode(
                            mToken,
                            repository,
                            coursewaresRepository,
                            questionsRepository,
                            node,
                            m,
                            lastExit
                        )
                    }
                    LessonMarkType.GotoQuestion.value -> {
                        n = buildGotoQuestionNode(
                            mToken,
                            repository,
                            coursewaresRepository,
                            questionsRepository,
                            node,
                            m,
                            lastExit
                        )
                    }
                    LessonMarkType.Tip.value -> {
                        n = buildChildNode(
                            mToken,
                            repository,
                            coursewaresRepository,
                            questionsRepository,
                            node,
                            m,
                            lastExit
                        )
                    }
                }
                n?.let {
                    ret = it
                }
            }
            return ret
        }

        /**
         * Builds one QuestionNextNode per entry of the question's relatedLessons.next map, stores
         * it in node.optionNodes under the entry key, and recurses into that lesson's marks.
         * Returns the last non-null result across entries. A next lesson that matches the last
         * exit overrides its own subtree's result.
         */
        private fun buildQuestionNodes(
            mToken: JWTToken,
            repository: LessonListRepository,
            coursewaresRepository: CoursewaresRepository,
            questionsRepository: QuestionsRepository,
            node: GotoQuestionNode,
            mark: LessonMark,
            lastExit: LastExit?
        ): LessonData? {
            var ret: LessonData? = null
            // Throws NullPointerException when the mark has no goto id. This is the same question
            // id that buildGotoQuestionNode has already fetched, so the question is requested a
            // second time.
            val questionId = mark.goto!!
            val q = fetchQuestion(
                questionsRepository,
                mToken,
                questionId
            )
            // A question without relatedLessons throws here; an empty next map builds nothing and
            // returns null.
            val nexts = q.relatedLessons!!.next
            for (entry in nexts) {
                val lesson = fetchLesson(
                    repository,
                    mToken,
                    entry.value.lessonId
                )
                // Next lessons are fetched with play auth and marks only, so their content carries
                // no question index.
                val playAndMarks = fetchPlayAuthAndMarks(
                    repository,
                    mToken,
                    lesson.video!!.videoId,
                    lesson.id
                )
                val playAuth = playAndMarks.first
                val (lms, shs, segs) = splitMarks(playAndMarks.second)
                // The offset is lastExit.offset only when the last exit was in this lesson. With a
                // last exit in lesson L2 at 90000 ms, building L2 gives 90000 and any other lesson
                // gives 0. With no segment marks, the whole lesson becomes one segment, so a
                // lessonEndOffset of 600000 yields {(0, 600000)}. The question node's root is
                // passed for both node arguments.
                val nn = QuestionNextNode(
                    mark,
                    q,
                    entry.key,
                    node.optionNodes,
                    when (lastExit) {
                        null -> 0L
                        else -> {
                            if (lastExit.lesson == lesson.id) {
                                lastExit.offset
                            } else null
                        }
                    } ?: 0L,
                    node.root,
                    node.root,
                    LessonInfo(
                        lesson.id,
                        lesson.name,
                        lesson.topic?.typeName ?: "",
                        PlayUtils.toVidAuth(playAuth),
                        lesson.lessonEndOffset,
                        lesson.coverPage,
                        lesson.introPages,
                        lms,
                        shs,
                        segs ?: sortedSetOf<Pair<Long, Long>>(EndOffsetIntroComparator, Pair(0L, lesson.lessonEndOffset)),
                        null
                    )
                )
                // Stored before recursing, so the option is reachable from the question node even
                // when its own marks build nothing.
                node.optionNodes[entry.key] = nn
                // SayHello and Pause marks are dropped, which leaves only the Tip, GotoLesson and
                // GotoQuestion marks that buildMarkChain turns into nodes.
                nn.content.instantMarks?.let {
                    val filtered = it.filter {
                        it.type != LessonMarkType.SayHello.value && it.type != LessonMarkType.Pause.value
                    }
                    val n = buildMarkChain(
                        mToken,
                        repository,
                        coursewaresRepository,
                        questionsRepository,
                        nn,
                        filtered,
                        lastExit
                    )
                    if (n != null) ret = n
                }
                // A match on this entry's lesson overrides what its marks returned, and a later
                // entry can still override it in turn.
                if (lastExit?.lesson == lesson.id) {
                    /* Should extend all the marks check-points before the current node */
                    extendEndTimes(
                        nn
                    )
                    ret = nn
                }
            }
            return ret
        }

        /**
         * Walks from nn toward the top. For each node linked to its parent as a GotoQuestionNode,
         * QuestionNextNode or GotoLessonNode, it calls setTime on the parent with that node's mark
         * time plus 500 ms; for a mark at 120000 ms the parent gets 120500. TipNode links are
         * skipped, and a null argument does nothing.
         */
        private fun extendEndTimes(nn: LessonData?) {
            var n: LessonData? = nn
            while (n?.parent != null) {
                /* 0.5 seconds extended */
                when (n) {
                    is GotoQuestionNode -> Pair(n.parent, n.mark)
                    is QuestionNextNode -> Pair(n.parent, n.mark)
                    is GotoLessonNode -> Pair(n.parent, n.mark)
                    else -> null
                }?.also {
                    it.first.setTime(it.second.milliseconds + 500L)
                }
                n = n.parent
            }
        }

        /**
         * Builds a GotoLessonNode for the lesson named by mark.goto, fetching its play auth, its
         * marks and the courseware questions of its topic. Attaches the node under mark.id in
         * root.children and recurses into its marks. Returns the new node when it is the last
         * exit's lesson, otherwise whatever its marks returned, possibly null. Here root is the
         * parent, not the tree root.
         */
        private fun buildGotoLessonNode(
            mToken: JWTToken,
            lessonListRepository: LessonListRepository,
            coursewaresRepository: CoursewaresRepository,
            questionsRepository: QuestionsRepository,
            root: LessonData,
            mark: LessonMark,
            lastExit: LastExit?
        ): LessonData? {
            // Throws NullPointerException when the mark has no goto id, and the exception
            // propagates out of the builder.
            val lid = mark.goto!!
            val lesson =
                fetchLesson(
                    lessonListRepository,
                    mToken, lid
                )

            // A fetched lesson with a null video or topic throws here.
            val playAndMarksAndQuestions = fetchPlayAuthMarksQuestions(
                lessonListRepository,
                coursewaresRepository,
                questionsRepository,
                mToken,
                lesson.video!!.videoId,
                lesson.id,
                lesson.topic!!.id
            )
            val playAuth = playAndMarksAndQuestions.first
            val qs = playAndMarksAndQuestions.third
            val marks = playAndMarksAndQuestions.second
            val (lms, shs, segs) = splitMarks(marks)
            // Resolves the tree root: a LessonListNode is its own root, and any other node hands
            // over its stored root.
            val node = when(root) {
                is LessonListNode -> root
                is GotoQuestionNode -> root.root
                is GotoLessonNode -> root.root
                is QuestionNextNode -> root.root
                is TipNode -> root.root
            }
            // Questions are indexed by id for this node; GotoQuestion nodes and next-question
            // nodes carry none.
            val nn = GotoLessonNode(
                mark,
                when (lastExit) {
                    null -> 0L
                    else -> {
                        if (lastExit.lesson == lesson.id) {
                            lastExit.offset
                        } else null
                    }
                } ?: 0L,
                root,
                node,
                LessonInfo(
                    lesson.id,
                    lesson.name,
                    lesson.topic!!.typeName ?: "",
                    PlayUtils.toVidAuth(playAuth),
                    lesson.lessonEndOffset,
                    lesson.coverPage,
                    lesson.introPages,
                    lms,
                    shs,
                    segs ?: sortedSetOf<Pair<Long, Long>>(EndOffsetSegmentComparator, Pair(0L, lesson.lessonEndOffset)),
                    indexQuestions(qs)
                )
            )
            root.children[mark.id] = nn
            var ret: LessonData? = null
            nn.content.instantMarks?.let {
                /* Transform the instant nodes */
                val filtered = it.filter {
                    it.type != LessonMarkType.SayHello.value && it.type != LessonMarkType.Pause.value
                }
                val n = buildMarkChain(
                    mToken,
                    lessonListRepository,
                    coursewaresRepository,
                    questionsRepository,
                    nn,
                    filtered,
                    lastExit
                )
                n?.let {
                    ret = it
                }
            }

            // Checked after the recursion, so a match on this lesson replaces any resume node
            // found deeper.
            if (lastExit?.lesson == lesson.id) {
                /* Should extend all the marks check-points before the current node */
                extendEndTimes(
                    nn
                )
                ret = nn
            }
            return ret
        }

        /**
         * Builds a GotoQuestionNode whose content is the question's guide lesson and attaches it
         * under mark.id. buildQuestionNodes then fills its optionNodes with the follow-up lessons,
         * and the builder recurses into the guide lesson's own marks.
         */
        private fun buildGotoQuestionNode(
            mToken: JWTToken,
            lessonListRepository: LessonListRepository,
            coursewaresRepository: CoursewaresRepository,
            questionsRepository: QuestionsRepository,
            root: LessonData,
            mark: LessonMark,
            lastExit: LastExit?
        ): LessonData? {
            val node = when(root) {
                is LessonListNode -> root
                is GotoQuestionNode -> root.root
                is GotoLessonNode -> root.root
                is QuestionNextNode -> root.root
                is TipNode -> root.root
            }
            val qid = mark.goto!!
            val q = fetchQuestion(
                questionsRepository,
                mToken,
                qid
            )
            // Throws when the question has no relatedLessons or no guide entry.
            val g = q.relatedLessons!!.guide!!
            val lesson =
                fetchLesson(
                    lessonListRepository,
                    mToken, g.lessonId
                )

            val playAndMarks = fetchPlayAuthAndMarks(
                lessonListRepository,
                mToken,
                lesson.video!!.videoId,
                lesson.id
            )
            val playAuth = playAndMarks.first
            val (lms, shs, segs) = splitMarks(playAndMarks.second)
            // Starts with an empty option map, which buildQuestionNodes fills through
            // node.optionNodes.
            val nn = GotoQuestionNode(
                mark,
                q,
                HashMap<String, QuestionNextNode>(),
                when (lastExit) {
                    null -> 0L
                    else -> {
                        if (lastExit.lesson == lesson.id) {
                            lastExit.offset
                        } else null
                    }
                } ?: 0L,
                root,
                node,
                LessonInfo(
                    lesson.id,
                    lesson.name,
                    lesson.topic?.typeName ?: "",
                    PlayUtils.toVidAuth(playAuth),
                    lesson.lessonEndOffset,
                    lesson.coverPage,
                    lesson.introPages,
                    lms,
                    shs,
                    segs ?: sortedSetOf<Pair<Long, Long>>(EndOffsetSegmentComparator, Pair(0L, lesson.lessonEndOffset)),
                    null
                )
            )
            root.children[mark.id] = nn
            /* Build the nodes for the lessons that follow the question */
            val questionNextNode = buildQuestionNodes(
                mToken,
                lessonListRepository,
                coursewaresRepository,
                questionsRepository,
                nn,
                mark,
                lastExit
            )
            // Holds the result from the guide lesson's marks. It is used only when neither the
            // guide nor any follow-up lesson yields a resume node.
            var optionalNextNode: LessonData? = null
            nn.content.instantMarks?.let {
                /* Transform the instant nodes */
                val filtered = it.filter {
                    it.type != LessonMarkType.SayHello.value && it.type != LessonMarkType.Pause.value
                }
                val n = buildMarkChain(
                    mToken,
                    lessonListRepository,
                    coursewaresRepository,
                    questionsRepository,
                    nn,
                    filtered,
                    lastExit
                )
                n?.let {
                    optionalNextNode = n
                }
            }

            // A last exit in the guide lesson returns this node even if a follow-up lesson also
            // matched. Otherwise any non-null follow-up result wins over what the guide's marks
            // produced.
            if (lastExit?.lesson == lesson.id) {
                /* Should extend all the marks check-points before the current node */
                extendEndTimes(nn)
                return nn
            } else if (questionNextNode != null) {
                return questionNextNode
            }
            return optionalNextNode
        }

        /**
         * Returns the first question of the first emitted list; an empty list throws
         * IndexOutOfBoundsException.
         */
        fun fetchQuestion(
            questionsRepository: QuestionsRepository,
            mToken: JWTToken,
            questionId: String
        ): Question {
            return questionsRepository.getQuestons(mToken, questionId)
                .subscribeOn(Schedulers.io())
                .blockingFirst()[0]
        }

        /**
         * Returns the first Lesson the repository emits. A stream that completes without emitting
         * makes blockingFirst throw NoSuchElementException.
         */
        fun fetchLesson(
            lessonListRepository: LessonListRepository,
            mToken: JWTToken,
            lessonId : String
        ): Lesson {
            return lessonListRepository.getLesson(mToken, lessonId)
                .subscribeOn(Schedulers.io())
                .blockingFirst()
        }

        /**
         * Builds the LessonListNode for a scheduled lesson and the subtree under it, then returns
         * the resume node. The item's last exit is passed down, so every nested builder compares
         * lessons against the same record.
         */
        fun buildRootNode(
            mToken: JWTToken,
            lessonListRepository: LessonListRepository,
            coursewaresRepository: CoursewaresRepository,
            questionsRepository: QuestionsRepository,
            lessonListItem: LessonlistsItem
        ): LessonData {
            // The scheduled lesson must have a video and a topic, otherwise this throws.
            val playAndMarksAndQuestions =
                fetchPlayAuthMarksQuestions(
                    lessonListRepository,
                    coursewaresRepository,
                    questionsRepository,
                    mToken,
                    lessonListItem.lesson.video!!.videoId,
                    lessonListItem.lesson.id,
                    lessonListItem.lesson.topic!!.id
                )
            val playAuth = playAndMarksAndQuestions.first
            val qs = playAndMarksAndQuestions.third
            val marks = playAndMarksAndQuestions.second
            val (lms, shs, segs) = splitMarks(marks)
            val lastExit = lessonListItem.lastExit
            // Uses the same offset rule as every child node: lastExit.offset when the exit was in
            // this lesson, else 0.
            val n = LessonListNode(
                lessonListItem.id,
                lessonListItem.schduleId,
                lessonListItem.lesson.tutor?.name,
                when (lastExit) {
                    null -> 0L
                    else -> {
                        if (lastExit.lesson == lessonListItem.lesson.id) {
                            lastExit.offset
                        } else null
                    }
                } ?: 0L,
                lessonInfo = LessonInfo(
                    lessonListItem.lesson.id,
                    lessonListItem.lesson.name,
                    lessonListItem.lesson.topic?.typeName ?: "",
                    PlayUtils.toVidAuth(playAuth),
                    lessonListItem.lesson.lessonEndOffset,
                    lessonListItem.lesson.coverPage,
                    lessonListItem.lesson.introPages,
                    lms,
                    shs,
                    segs ?: sortedSetOf<Pair<Long, Long>>(EndOffsetPracticeComparator, Pair(0L, lessonListItem.lesson.lessonEndOffset)),
                    indexQuestions(qs)
                )
            )
            // Starts at the root, so the root is the resume node when there are no instant marks,
            // or none that builds a node.
            var ret: LessonData = n
            n.content.instantMarks?.let {
                /* Transform the instant nodes */
                val filtered = it.filter {
                    it.type != LessonMarkType.SayHello.value && it.type != LessonMarkType.Pause.value
                }
                // Same dispatch as buildMarkChain, with the root as parent. The marks come out of
                // a time-sorted set, and each non-null result replaces ret, so the latest mark
                // with a result decides.
                for (mark in filtered) {
                    var nn : LessonData? = null
                    when (mark.type) {
                        LessonMarkType.GotoLesson.value -> {
                            nn = buildGotoLessonNode(
                                mToken,
                                lessonListRepository,
                                coursewaresRepository,
                                questionsRepository,
                                n,
                                mark,
                                lastExit
                            )
                        }
                        LessonMarkType.GotoQuestion.value -> {
                            nn = buildGotoQuestionNode(
                                mToken,
                                lessonListRepository,
                                coursewaresRepository,
                                questionsRepository,
                                n,
                                mark,
                                lastExit
                            )

                        }
                        LessonMarkType.Tip.value -> {
                            nn = buildChildNode(
                                mToken,
                                lessonListRepository,
                                coursewaresRepository,
                                questionsRepository,
                                n,
                                mark,
                                lastExit
                            )
                        }
                    }
                    nn?.let {
                        ret = it
                    }
                }
            }
            return ret
        }

        /**
         * Builds the tip node for the mark's tip lesson below the given parent node
         */
        fun buildChildNode(
            mToken: JWTToken,
            lessonListRepository: LessonListRepository,
            coursewaresRepository: CoursewaresRepository,
            questionsRepository: QuestionsRepository,
            parentNode: LessonData,
            mark: LessonMark,
            lastExit: LastExit?
        ): LessonData? {
            // Uses the mark's tipLesson rather than goto, and throws when it is missing.
            val lid = mark.tipLesson!!
            val lesson = fetchLesson(
                lessonListRepository,
                mToken,
                lid
            )
            val playAndMarksAndQuestions =
                fetchPlayAuthMarksQuestions(
                    lessonListRepository,
                    coursewaresRepository,
                    questionsRepository,
                    mToken,
                    lesson.video!!.videoId,
                    lesson.id,
                    lesson.topic!!.id
                )
            val playAuth = playAndMarksAndQuestions.first
            val qs = playAndMarksAndQuestions.third
            val marks = playAndMarksAndQuestions.second
            val (lms, shs, segs) = splitMarks(marks)
            // Same root resolution as in the other builders.
            val node = when(parentNode) {
                is LessonListNode -> parentNode
                is GotoQuestionNode -> parentNode.root
                is GotoLessonNode -> parentNode.root
                is QuestionNextNode -> parentNode.root
                is TipNode -> parentNode.root
            }
            val nn =
                TipNode(
                    mark,
                    when (lastExit) {
                        null -> 0L
                        else -> {
                            if (lastExit.lesson == lesson.id) {
                                lastExit.offset
                            } else null
                        }
                    } ?: 0L,
                    parentNode,
                    node,
                    LessonInfo(
                        lesson.id,
                        lesson.name,
                        lesson.topic?.typeName ?: "",
                        PlayUtils.toVidAuth(playAuth),
                        lesson.lessonEndOffset,
                        lesson.coverPage,
                        lesson.introPages,
                        lms,
                        shs,
                        segs ?: sortedSetOf<Pair<Long, Long>>(EndOffsetTipComparator, Pair(0L, lesson.lessonEndOffset)),
                        indexQuestions(qs)
                    )
                )


            parentNode.children[mark.id] = nn
            var ret: LessonData? = null
            nn.content.instantMarks?.let {
                /* Transform the instant nodes */
                val filtered = it.filter {
                    it.type != LessonMarkType.SayHello.value && it.type != LessonMarkType.Pause.value
                }
                ret = buildMarkChain(
                    mToken,
                    lessonListRepository,
                    coursewaresRepository,
                    questionsRepository,
                    nn,
                    filtered,
                    lastExit
                )
            }
            // On a match, the tip node's parent becomes the resume node instead of the tip itself,
            // and extendEndTimes starts from that parent.
            if (lastExit?.lesson == lesson.id) {
                /* Should extend all the marks check-points before the current node */
                extendEndTimes(
                    nn.parent
                )
                return nn.parent
            }
            return ret
        }

        /**
         * Requests the video play auth and the lesson's Mark-type marks together. zip pairs their
         * first emissions, and blockingFirst waits for that pair. If either stream completes
         * without emitting, no pair forms and blockingFirst throws.
         */
        fun fetchPlayAuthAndMarks(
            lessonListRepository: LessonListRepository,
            mToken: JWTToken,
            videoId: String,
            lessonId: String
        ): Pair<PlayAuth, List<LessonMark>>
            = Observable
            .zip (
                lessonListRepository.getVodPlayAuth(
                    mToken,
                    videoId
                ),
                lessonListRepository.getLessonMarks(
                    mToken,
                    lessonId,
                    LessonMarkRequestType.Mark.value
                ),
                PlayAuthMarksZipper
            )
            .subscribeOn(Schedulers.io())
            .blockingFirst()

        /**
         * Packs the three zipped results into a Triple in argument order.
         */
        object PlayAuthMarksQuestionsZipper: Function3<PlayAuth, List<LessonMark>, List<Question>, Triple<PlayAuth, List<LessonMark>, List<Question>>> {
            override fun apply(t1: PlayAuth, t2: List<LessonMark>, t3: List<Question>): Triple<PlayAuth, List<LessonMark>, List<Question>>
                    = Triple(t1, t2, t3)
        }

        /**
         * The Pair counterpart, used by fetchPlayAuthAndMarks.
         */
        object PlayAuthMarksZipper: BiFunction<PlayAuth, List<LessonMark>, Pair<PlayAuth, List<LessonMark>>> {
            override fun apply(
                t1: PlayAuth,
                t2: List<LessonMark>
            ): Pair<PlayAuth, List<LessonMark>> = Pair(t1,t2)
        }

        /**
         * Turns a topic's courseware list into its question list. Only the first courseware's
         * question ids are used, joined with commas, so ids a and b become "a,b".
         */
        class CoursewareQuestionsMapper(private val questionsRepository: QuestionsRepository, private val token: JWTToken)
            :Function<List<Courseware>, Observable<List<Question>>> {
            override fun apply(coursewares: List<Courseware>): Observable<List<Question>>
                    = if (coursewares.isNotEmpty() && coursewares[0].questions != null) {
                        questionsRepository.getQuestons(
                            token,
                            coursewares[0].questions!!.joinToString(",")
                        )
                    } else {
                        // An empty list is emitted rather than nothing, so the three-way zip still
                        // emits and blockingFirst does not fail when a topic has no questions.
                        Observable.just(listOf<Question>())
                    }
        }

        /**
         * Runs play auth, marks and the courseware-to-questions chain together, then waits for the
         * first combined result. Coursewares are requested with Subject.Math.value.
         */
        fun fetchPlayAuthMarksQuestions(
            lessonListRepository: LessonListRepository,
            coursewaresRepository: CoursewaresRepository,
            questionsRepository: QuestionsRepository,
            mToken: JWTToken,
            videoId: String,
            lessonId: String,
            topicId: String
        ): Triple<PlayAuth, List<LessonMark>, List<Question>>
                = Observable
            .zip(
                lessonListRepository.getVodPlayAuth(
                    mToken,
                    videoId
                ),
                lessonListRepository.getLessonMarks(
                    mToken,
                    lessonId,
                    LessonMarkRequestType.Mark.value
                ),
                coursewaresRepository.getCoursewares(
                    mToken,
                    topicId,
                    Subject.Math.value
                )
                    .flatMap(CoursewareQuestionsMapper(questionsRepository, mToken)),
                PlayAuthMarksQuestionsZipper
            )
            .subscribeOn(Schedulers.io())
            .blockingFirst()

        /* Splits the marks into instant marks, check-point marks and (begin, end) segments; empty sets become null */
        fun splitMarks(lessonMarks: List<LessonMark>):
                Triple<TreeSet<LessonMark>?, TreeSet<LessonMark>?, TreeSet<Pair<Long, Long>>?> {
            // All three sets compare on time alone, so a TreeSet keeps only the first of several
            // entries with equal time. A Tip and a GotoLesson both at 30000 ms leave just the one
            // met first in the sorted input.
            val checkPoints = sortedSetOf<LessonMark>(MarkTimeComparator)
            val instantMarks = sortedSetOf<LessonMark>(MarkTimeSetComparator)
            // Segments are ordered and deduplicated by begin time only.
            val segments = sortedSetOf<Pair<Long, Long>>(EndOffsetSetComparator)
            // begin and end pair up consecutive range marks of any of the range types, whether or
            // not their kinds match.
            var begin: LessonMark? = null
            var end: LessonMark? = null
            // Sorting first puts each begin before its end. sortedWith is stable, so marks with
            // equal times keep their input order.
            for (m in lessonMarks.sortedWith(MarkTimeDiffComparator)) {
                // Mark types not listed in any branch are ignored.
                when (m.type) {
                    LessonMarkType.TeachB.value,
                    LessonMarkType.TeachE.value -> {
                        checkPoints.add(m)
                    }
                    LessonMarkType.Pause.value,
                    LessonMarkType.SayHello.value,
                    LessonMarkType.Tip.value,
                    LessonMarkType.GotoLesson.value,
                    LessonMarkType.GotoQuestion.value -> {
                        instantMarks.add(m)
                    }
                    LessonMarkType.SkipB.value,
                    LessonMarkType.SkipE.value,
                    LessonMarkType.PracB.value,
                    LessonMarkType.PracE.value,
                    LessonMarkType.PracticeB.value,
                    LessonMarkType.PracticeE.value,
                    LessonMarkType.LectureB.value,
                    LessonMarkType.LectureE.value -> {
                        // A range mark that carries a question is also kept as a check point.
                        if (m.question != null) {
                            checkPoints.add(m)
                        }
                        if (begin == null) {
                            begin = m
                        } else if (end == null) {
                            end = m
                        }
                        // Sorted LectureB 0, LectureE 60000, PracB 60000 and PracE 90000 give the
                        // segments (0, 60000) and (60000, 90000). A final unpaired mark never
                        // forms a segment.
                        if (begin != null && end != null) {
                            segments.add(
                                Pair(
                                    begin.milliseconds,
                                    end.milliseconds
                                )
                            )
                            begin = null
                            end = null
                        }
                    }
                }
            }
            // Empty sets become null. The builders then substitute one whole-lesson segment, or
            // skip the mark recursion.
            return Triple(
                instantMarks.ifEmpty { null },
                checkPoints.ifEmpty { null },
                segments.ifEmpty { null }
            )
        }

        /**
         * A later question with a repeated id replaces the earlier one; an empty list gives an
         * empty map.
         */
        fun indexQuestions(questions: List<Question>): Map<String, Question> {
            return questions.associateBy { it.id }
        }

        /**
         * Orders the instant-mark set; marks with equal times count as the same element.
         */
        object MarkTimeSetComparator: Comparator<LessonMark> {
            override fun compare(p0: LessonMark?, p1: LessonMark?): Int {
                return when {
                    p0!!.milliseconds > p1!!.milliseconds -> 1
                    p0.milliseconds < p1.milliseconds -> -1
                    else -> 0
                }
            }
        }

        /**
         * Orders the same way as MarkTimeComparator as long as the Long subtraction does not
         * overflow.
         */
        object MarkTimeDiffComparator: Comparator<LessonMark> {
            override fun compare(p0: LessonMark?, p1: LessonMark?): Int {
                return when {
                    p0!!.milliseconds - p1!!.milliseconds > 0L -> 1
                    p0.milliseconds - p1.milliseconds < 0L -> -1
                    else -> 0
                }
            }
        }

        /**
         * Orders the check-point set by time.
         */
        object MarkTimeComparator: Comparator<LessonMark> {
            override fun compare(p0: LessonMark?, p1: LessonMark?): Int {
                return when {
                    p0!!.milliseconds > p1!!.milliseconds -> 1
                    p0.milliseconds < p1.milliseconds -> -1
                    else -> 0
                }
            }
        }

        /**
         * Compares pairs by their first element, the begin time, and ignores the end time.
         */
        object EndOffsetSetComparator: Comparator<Pair<Long, Long>> {
            override fun compare(p0: Pair<Long, Long>?, p1: Pair<Long, Long>?): Int {
                return when {
                    p0!!.first > p1!!.first -> 1
                    p0.first < p1.first -> -1
                    else -> 0
                }
            }
        }

        /**
         * Same begin-time ordering, used for the fallback segment set of next-question nodes.
         */
        object EndOffsetIntroComparator: Comparator<Pair<Long, Long>> {
            override fun compare(p0: Pair<Long, Long>?, p1: Pair<Long, Long>?): Int {
                return when {
                    p0!!.first > p1!!.first -> 1
                    p0.first < p1.first -> -1
                    else -> 0
                }
            }
        }

        /**
         * Same begin-time ordering, used for the fallback segments of GotoLesson and GotoQuestion
         * nodes.
         */
        object EndOffsetSegmentComparator: Comparator<Pair<Long, Long>> {
            override fun compare(p0: Pair<Long, Long>?, p1: Pair<Long, Long>?): Int {
                return when {
                    p0!!.first > p1!!.first -> 1
                    p0.first < p1.first -> -1
                    else -> 0
                }
            }
        }
        /**
         * Same begin-time ordering, used for the fallback segments of tip nodes.
         */
        object EndOffsetTipComparator: Comparator<Pair<Long, Long>> {
            override fun compare(p0: Pair<Long, Long>?, p1: Pair<Long, Long>?): Int {
                return when {
                    p0!!.first > p1!!.first -> 1
                    p0.first < p1.first -> -1
                    else -> 0
                }
            }
        }
        /**
         * Same begin-time ordering, used for the fallback segments of the root node.
         */
        object EndOffsetPracticeComparator: Comparator<Pair<Long, Long>> {
            override fun compare(p0: Pair<Long, Long>?, p1: Pair<Long, Long>?): Int {
                return when {
                    p0!!.first > p1!!.first -> 1
                    p0.first < p1.first -> -1
                    else -> 0
                }
            }
        }
    }
}
