/*
 * Loads schools for a province, a city and an optional name filter, and keeps the latest outcome
 * as state. A LoadSchools wish goes to SchoolsActor, which calls the repository and turns the
 * outcome into a LoadSchoolsComplete effect. SchoolsReducer then copies that effect's result into
 * State, which holds null until the first load.
 */
package com.dalnelor.yeeandroid.features.selectschool

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.users.UsersRepository
import com.dalnelor.data.network.models.SchoolWithKeys
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

@FragmentScope
class SelectSchoolFeature(userRepositoy: UsersRepository) :
  ActorReducerFeature<SelectSchoolFeature.Wish,
      SelectSchoolFeature.Effect,
      SelectSchoolFeature.State,
      Nothing>(
    initialState = State(),
    actor = SchoolsActor(userRepositoy),
    reducer = SchoolsReducer()
  ) {
  data class State(
    val schoolsResult: DataState<List<SchoolWithKeys>>? = null
  )

  sealed class Wish {
    data class LoadSchools(val province: String, val city: String, val name: String?) : Wish()
  }

  sealed class Effect {
    data class LoadSchoolsComplete(val schoolsResult: DataState<List<SchoolWithKeys>>) :
      Effect()
  }

  class SchoolsActor(private val usersRepository: com.dalnelor.data.domain.users.UsersRepository) :
    Actor<State, Wish, Effect> {
    override fun invoke(state: State, wish: Wish): Observable<out Effect> =
      when (wish) {
        is Wish.LoadSchools -> {
          // A successful call emits Empty and then Value(list). A failure emits Empty and then
          // Error(e), because onErrorReturn turns it into an effect instead of ending the stream.
          // The repository work runs on the IO pool, and effects are delivered on the main thread.
          usersRepository.getSchools(wish.province, wish.city, wish.name)
            .map(SuccessMapper)
            .onErrorReturn(ErrorMapper)
            .startWith(Effect.LoadSchoolsComplete(DataState.Empty))
            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
            .observeOn(AndroidSchedulers.mainThread())
        }
      }

    object SuccessMapper : Function<List<SchoolWithKeys>, Effect> {
      override fun apply(result: List<SchoolWithKeys>): Effect =
        Effect.LoadSchoolsComplete(DataState.Value(result))
    }

    object ErrorMapper : Function<Throwable, Effect> {
      override fun apply(e: Throwable): Effect =
        Effect.LoadSchoolsComplete(DataState.Error(e))
    }
  }

  class SchoolsReducer : Reducer<State, Effect> {
    /**
     * Each effect replaces the previous result; results are never merged.
     */
    override fun invoke(state: State, effect: Effect): State =
      when (effect) {
        is Effect.LoadSchoolsComplete -> state.copy(
          schoolsResult = effect.schoolsResult
        )
      }
  }
}
