/*
 * Looks up users by phone as an MVICore feature. A LoadUsers wish makes the actor query the
 * repository, which emits a start effect and then a result or error effect. The reducer folds
 * these effects into State. The news publisher turns the outcomes into one-off events, and an
 * explicit selection passes straight from wish to effect to news. Repository work runs on the IO
 * pool, and effects arrive on the main thread.
 */
package com.dalnelor.yeeandroid.features.selectuser

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.users.UsersRepository
import com.dalnelor.data.network.models.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

@FragmentScope
class SelectUserFeature(
    userRepositoy: UsersRepository
) : ActorReducerFeature<SelectUserFeature.Wish,
        SelectUserFeature.Effect,
        SelectUserFeature.State,
        SelectUserFeature.News>(
    initialState = State(),
    actor = UsersActor(userRepositoy),
    reducer = StateReducer(),
    newsPublisher = NewsPublisher()
) {
    /**
     * users stays null until a load finishes, and it is reset to null whenever a new load starts.
     */
    data class State(
        val phone: String? = null,
        val isLoading: Boolean = false,
        val users: List<User>? = null
    )

    sealed class Wish {
        data class LoadUsers(val phone: String) : Wish()

        data class SelectedUser(val parent: User) : Wish()
    }

    sealed class Effect {
        data class StartedLoadingUsers(val phone: String) : Effect()

        data class FinishLoadingUsers(val users: List<User>) : Effect()

        data class ErrorLoadingUsers(val throwable: Throwable) : Effect()

        data class SelectedUser(val parent: User) : Effect()

    }

    sealed class News {
        data class LoadUsersError(val throwable: Throwable) : News()

        data class SelectedUser(val parent: User) : News()

        data class UserNotFound(val phone: String) : News()
    }

    class UsersActor(private val userRepositoy: UsersRepository
    ) : Function2<State, Wish, Observable<out Effect>> {

        object UsersToEffectMapper : Function<List<User>, Effect> {
            override fun apply(users: List<User>) = Effect.FinishLoadingUsers(users)
        }

        object ErrorToEffectMapper : Function<Throwable, Effect> {
            override fun apply(e: Throwable) = Effect.ErrorLoadingUsers(e)
        }


        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Wish.LoadUsers -> {
                // While a load is running, further LoadUsers wishes yield no effects and are
                // dropped.
                if (!state.isLoading) {
                    val phone = wish.phone
                    // startWith puts StartedLoadingUsers ahead of any result, so isLoading is set
                    // first. onErrorReturn comes after it, so a repository failure becomes
                    // ErrorLoadingUsers instead of an error that would end the stream.
                    userRepositoy.getUsers(phone, phone)
                        .map(UsersToEffectMapper)
                        .startWith(Effect.StartedLoadingUsers(phone))
                        .onErrorReturn(ErrorToEffectMapper)
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                } else {
                    Observable.empty()
                }
            }
            is Wish.SelectedUser -> Observable.just(Effect.SelectedUser(wish.parent))
        }
    }


    class StateReducer : Function2<State, Effect, State> {

        /**
         * StartedLoadingUsers builds a fresh State, so results from an earlier phone are cleared.
         * For example, State(phone=a, users=[u]) becomes State(phone=b, isLoading=true,
         * users=null).
         */
        override fun invoke(state: State, effect: Effect) = when (effect) {
            is Effect.StartedLoadingUsers -> State(phone = effect.phone , isLoading = true)

            is Effect.FinishLoadingUsers -> state.copy(isLoading = false, users = effect.users)

            is Effect.ErrorLoadingUsers -> state.copy(isLoading = false)

            is Effect.SelectedUser -> state.copy()
        }
    }

    class NewsPublisher : Function3<Wish, Effect, State, News?> {
        override fun invoke(
            wish: Wish,
            effect: Effect,
            state: State
        ): News? {
            var news: News? = null
            // The state here already reflects this effect, and phone was set by the
            // StartedLoadingUsers emitted before it. An empty list gives UserNotFound, and exactly
            // one user is selected automatically. Two or more users give no news, so the list is
            // left for the user to pick from.
            if (effect is Effect.FinishLoadingUsers) {
                if (effect.users.isEmpty()) {
                    news = News.UserNotFound(state.phone!!)
                } else if (effect.users.size == 1 && state.phone != null) {
                    val user = effect.users[0]
                    news = News.SelectedUser(user)
                }
            } else if (effect is Effect.ErrorLoadingUsers) {
                news = News.LoadUsersError(effect.throwable)
            } else if (effect is Effect.SelectedUser) {
                news = News.SelectedUser(effect.parent)
            }
            return news
        }
    }
}
