/*
 * Turns each piece of classroom news into a side effect. Depending on the news, it calls a method
 * on the fragment, navigates, shows a toast, preloads images or sends a new wish back into
 * ClassroomFeature. It holds no state of its own and works only through the fragment and the
 * feature it is given. ClassroomBinder subscribes it to the feature's news stream.
 */
package com.dalnelor.yeeandroid.features.classroom

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.yeeandroid.GlideHelper
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.utils.getResizeWidthUrl
import com.dalnelor.yeeandroid.utils.getWebpUrl
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.ossDownloadUrl
import io.reactivex.functions.Consumer

@FragmentScope
class ClassroomEffectConsumer(
    private val fragment: ClassroomFragment,
    private val classroomFeature: ClassroomFeature
) : Consumer<ClassroomFeature.News> {
    /**
     * The when is exhaustive over the News types handled here, and each branch does its work
     * synchronously on the calling thread.
     */
    override fun accept(news: ClassroomFeature.News) {
        when (news) {
            is ClassroomFeature.News.CompleteLesson -> {
                fragment.loadLesson(news.lessonNode)
            }
            is ClassroomFeature.News.ShowInfoPages -> {
                // Width is the longer screen side and height the shorter, so images are sized for
                // landscape whatever the current orientation. For example, a 1080x2340 portrait
                // screen gives width 2340 and height 1080.
                Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()).let { width ->
                    Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                        .let { height ->
                            news.lessonNode.content.coverPage?.ossDownloadUrl()?.getResizeWidthUrl(width)
                                ?.getWebpUrl()
                                ?.let {
                                    // If there is a cover page, its download URL is resized to the
                                    // screen width and turned into a webp URL. Glide then preloads
                                    // it at that size, and DATA caching keeps the fetched source
                                    // on disk.
                                    GlideHelper
                                        .with(fragment.requireContext())
                                        .load(it)
                                        .override(width, height)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .preload()
                                }
                            // Each intro page is preloaded the same way as the cover. A null list
                            // skips this step.
                            news.lessonNode.content.introPages?.forEach {
                                GlideHelper
                                    .with(fragment.requireContext())
                                    .load(it.source.ossDownloadUrl().getResizeWidthUrl(width).getWebpUrl())
                                    .override(width, height)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .preload()
                            }
                        }
                }
                // Glide preloads run in the background, so the intro is shown right after they are
                // queued, not after they finish.
                fragment.showIntro(news.lessonNode)
            }
            is ClassroomFeature.News.RefreshCurLesson -> {
                // This news becomes a new wish on the same feature, so the refresh goes back
                // through the feature's own logic instead of acting on the fragment directly.
                classroomFeature.accept(ClassroomFeature.Wish.RefreshCurrentLesson(news.lessonListsItem))
            }
            is ClassroomFeature.News.CompleteAllLessons -> {
                fragment.navigateToSchedule(news.scheduleId)
            }

            is ClassroomFeature.News.Breaktime -> {
                // Popping up to classroomFragment inclusively takes the classroom off the back
                // stack, so Back from the break screen does not return here. The number of
                // completions is passed along as a navigation argument.
                fragment.findNavController().navigateSafe(ClassroomFragmentDirections.actionToBreaktimeFragment()
                        .apply {
                            setCompletionsSize(news.completionsSize)
                        }, NavOptions.Builder()
                        .setPopUpTo(R.id.classroomFragment, true)
                        .build())
            }
            is ClassroomFeature.News.ShowAnswerResult -> {
                // A positive result shows "correct" and a negative one shows "wrong, think again".
                // Zero shows no toast, but playback is still synced below.
                when {
                    news.result > 0 -> {
                        ToastUtils.showShort("恭喜你答对了")
                    }
                    news.result < 0 -> {
                        ToastUtils.showShort("答错了哦，再想想？")
                    }
                }
                // Passing null as the seek position leaves the playback position unchanged. The
                // fixed value 3 goes where SeekToAndChangePlayState passes its expectPlayState.
                fragment.syncPlayback(news.lessonNode, null, news.playState, 3)
            }
            is ClassroomFeature.News.ReserveLessonComplete -> {
                // Tells the user they do not have enough lesson hours and must buy a package, then
                // goes back to the previous destination with navigateUp.
                ToastUtils.showShort("课时不足，请先购买课时包")
                fragment
                        .findNavController()
                        .navigateUp()
            }
            is ClassroomFeature.News.PauseInQuestion -> {
                // Same call shape as ShowAnswerResult, using the fixed value 4 and no seek.
                fragment.syncPlayback(news.lessonNode, null, news.nowPlayState, 4)
            }
            is ClassroomFeature.News.ReserveLessonError -> {
                // The message depends on whether a voucher or a lesson package failed. Both cases
                // then go to the same customization screen.
                if (news.isCoupon) {
                    ToastUtils.showShort("代金卷使用失败，请重试")
                } else {
                    ToastUtils.showShort("课时包使用失败，请重试")
                }
                // Popping up to classroomFragment inclusively removes the classroom from the back
                // stack before the customization screen opens.
                fragment.findNavController().navigateSafe(
                        ClassroomFragmentDirections.actionClassroomFragmentToCustomizationV2Fragment(),
                        NavOptions.Builder()
                                .setPopUpTo(R.id.classroomFragment, true)
                                .build()
                )
            }
            is ClassroomFeature.News.ShowOptionalLessonList -> {
                fragment.showLessonSelector(
                        news.list,
                        news.remian,
                        news.completions
                )
            }
            is ClassroomFeature.News.PlayLessonNode -> {
                fragment.startLesson(
                        news.lastLessonNode,
                        news.lessonNode
                )
            }
            is ClassroomFeature.News.SwitchToLessonNode -> {
                // This is the second step of a switch: the news is turned back into a
                // PlayLessonNode wish. That wish may later come back here as PlayLessonNode news
                // and call startLesson.
                classroomFeature.accept(ClassroomFeature.Wish.PlayLessonNode(news.lessonNode))
            }
            is ClassroomFeature.News.SeekToAndChangePlayState -> {
                fragment.syncPlayback(
                        news.lessonNode,
                        news.seekTo,
                        news.nowPlayState,
                        news.expectPlayState
                )
            }
            is ClassroomFeature.News.SayHellow -> {
                // Sends a greeting that uses the tutor name carried by the news.
                fragment.sendTutorGreeting(news.tutorName)
            }
        }
    }

}
