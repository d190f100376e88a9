/*
 * Drives a lesson-schedule screen through MVICore's actor–reducer pattern. Each Wish goes to
 * LessonListActor, which reads the current State and returns an Observable of Effects. Reducer
 * folds each Effect into a new State, and NewsPublisher publishes nothing. Repository calls run on
 * the utility IO pool and effects arrive on the Android main thread. A DataState.Empty result
 * field marks a request in flight and blocks repeats of that wish.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.common.utils.Logger
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.data.network.models.Arrangement
import com.dalnelor.data.network.models.waitlists.CompletionsItem
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.joda.time.DateTime

class LessonScheduleFeature(
  lessonListRepository: LessonListRepository,
  authorizationsRepository: AuthorizationsRepository
) :
    ActorReducerFeature<LessonScheduleFeature.Wish, LessonScheduleFeature.Effect, LessonScheduleFeature.State, LessonScheduleFeature.News>(
        initialState = State(),
        actor = LessonListActor(
            lessonListRepository,
            authorizationsRepository
        ),
        newsPublisher = NewsPublisher(),
        reducer = Reducer()
    ) {
  /**
   * The result fields start as null, not Empty, so the first load or complete wish is not blocked.
   * selectedDateTime defaults to the moment the State is created, and copy keeps it.
   */
  data class State(
      val scheduleCompleteResult: DataState<Arrangement>? = null,
      val completionsResult: DataState<List<CompletionsItem>>? = null,
      val selectedDateTime: Date = TimeUtils.getNowDate(),
      val selectedCompletion: CompletionsItem? = null
  )

  abstract class News

  class NewsPublisher : (LessonScheduleFeature.Wish, LessonScheduleFeature.Effect, LessonScheduleFeature.State) -> LessonScheduleFeature.News? {
    /**
     * Returns null for every input, so the feature never emits News.
     */
    override fun invoke(wish: LessonScheduleFeature.Wish, effect: LessonScheduleFeature.Effect, state: State): News? {
      return null
    }

  }
  sealed class Wish {
    data class SelectedDateTimeWish(val selectedDateTime: Date) : Wish()
    data class ScheduleCompleteWish(val id: String) : Wish()
    object LoadCompletions : Wish()
  }

  sealed class Effect {
    data class ScheduleCompleteChange(val arrResult: DataState<Arrangement>) : Effect()
    data class CompletionsStateChange(
        val completionsResult: DataState<List<CompletionsItem>>,
        val selectedCompletion: CompletionsItem?
    ) : Effect()

    data class SelectedDateTimeChange(
        val selectedDateTime: Date,
        val selectedCompletion: CompletionsItem?
    ) : Effect()
  }

  class LessonListActor(
      val lessonListRepository: LessonListRepository,
      private val authorizationsRepository: AuthorizationsRepository
  ) :
      (State, Wish) -> Observable<out Effect> {
    /**
     * Keys each completion by its day formatted with isoDateFormat, then looks up the selected
     * date formatted the same way, so dates match only when their strings are equal. When several
     * completions share a key, associateBy keeps the last one. No match gives null.
     */
    fun findCompletionByDate(
        completions: List<CompletionsItem>,
        selectedDateTime: DateTime
    ): CompletionsItem?
    {
      val completionsByDay =
          completions.associateBy {  TimeUtils.date2String(it.day, DateFormats.isoDateFormat) }
      return completionsByDay[TimeUtils.date2String(selectedDateTime.toDate(), DateFormats.isoDateFormat)]
    }

    override fun invoke(
        state: State,
        wish: Wish
    ): Observable<out Effect> {
      // Each branch works from the state captured when the wish arrived, so the completion picked
      // after loading uses that earlier selectedDateTime.
      return when (wish) {
        is Wish.LoadCompletions -> {
          // startWith below puts Empty into the state until a Value or Error replaces it, so a
          // second load is ignored while one is running. A null or Error state allows loading.
          if (state.completionsResult !is DataState.Empty) {
            // startWith sits before onErrorReturn, so Empty is emitted first. A failure in the
            // token lookup or the fetch then ends the stream with one CompletionsStateChange
            // carrying DataState.Error and no selection.
            authorizationsRepository.getLastAuthorizated()
                .flatMap { token ->
                  lessonListRepository.getDoneLessonList(token)
                }
                .map<Effect> {completions->
                  Effect.CompletionsStateChange(
                      DataState.Value(completions),
                      findCompletionByDate(completions, DateTime(state.selectedDateTime))
                  )
                }
                .startWith(
                    Effect.CompletionsStateChange(
                        DataState.Empty,
                        null
                    )
                )
                .onErrorReturn(CompletionsErrorMapper)
                .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                .observeOn(AndroidSchedulers.mainThread())
          } else Observable.empty()
        }
        is Wish.SelectedDateTimeWish -> {
          val selectedDateTime = DateTime(wish.selectedDateTime)
          // compareTo compares to the millisecond, so re-selecting the same instant yields no
          // effect. A new date is also dropped unless completions hold a Value, and
          // selectedDateTime then stays unchanged.
          if (wish.selectedDateTime.compareTo(state.selectedDateTime) != 0 && state.completionsResult is DataState.Value) {
            // The smart cast to DataState.Value holds because State's properties are immutable
            // vals.
            Observable.just(state.completionsResult.value)
                .flatMap { completions ->
                  Observable.just(
                      Effect.SelectedDateTimeChange(
                          wish.selectedDateTime,
                          findCompletionByDate(completions, selectedDateTime)
                      )
                  )
                }
                .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                .observeOn(AndroidSchedulers.mainThread())
          } else Observable.empty()
        }
        is Wish.ScheduleCompleteWish -> {
          // Uses the same Empty guard as loading, so a second completion request is dropped while
          // the first is pending.
          if (state.scheduleCompleteResult !is DataState.Empty) {
            // andThen subscribes to getLessonArrangement only after changeScheduleStatus
            // completes. An error from either call maps to ScheduleCompleteChange with
            // DataState.Error.
            authorizationsRepository.getLastAuthorizated()
                .flatMap { token ->
                  lessonListRepository.changeScheduleStatus(
                      token,
                      wish.id
                  ).andThen(lessonListRepository.getLessonArrangement(token, wish.id))
                }
                .map(ArrangementMapper)
                .startWith(Effect.ScheduleCompleteChange(DataState.Empty))
                .onErrorReturn(ScheduleErrorMapper)
                .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                .observeOn(AndroidSchedulers.mainThread())
          } else Observable.empty()
        }
      }
    }

    /**
     * These stateless mapper objects are shared across calls, and each wraps a success or a
     * Throwable into its matching Effect.
     */
    object ArrangementMapper :
        Function<Arrangement, Effect> {
      override fun apply(arr: Arrangement): Effect {
        return Effect.ScheduleCompleteChange(DataState.Value(arr))
      }
    }

    object CompletionsErrorMapper : Function<Throwable, Effect> {
      override fun apply(e: Throwable): Effect {
        return Effect.CompletionsStateChange(
            DataState.Error(e),
            null
        )
      }
    }

    object ScheduleErrorMapper : Function<Throwable, Effect> {
      override fun apply(e: Throwable): Effect {
        return Effect.ScheduleCompleteChange(DataState.Error(e))
      }
    }
  }

  class Reducer : (State, Effect) -> State {
    override fun invoke(
        state: State,
        effect: Effect
    ): State {
      Logger.LoggerProvider.writer?.debug("myLesson effect", effect.toString())
      // A completion effect overwrites both the result and the selection, so its leading Empty
      // clears selectedCompletion. A date change leaves completionsResult alone, and a schedule
      // effect touches only scheduleCompleteResult.
      return when (effect) {
        is Effect.CompletionsStateChange -> state.copy(
            completionsResult = effect.completionsResult,
            selectedCompletion = effect.selectedCompletion
        )
        is Effect.SelectedDateTimeChange -> state.copy(
            selectedDateTime = effect.selectedDateTime,
            selectedCompletion = effect.selectedCompletion
        )
        is Effect.ScheduleCompleteChange -> state.copy(
            scheduleCompleteResult = effect.arrResult
        )
      }
    }
  }
}
