/*
 * Keeps the sheets screen state in an MVICore feature. Wishes go to SheetsActor, which queries the
 * repositories on the IO pool and returns effects on the main thread; SheetsReducer folds each
 * effect into State. Two flows run side by side: cursor-paged loading of remote sheets into
 * sheetsResult, and a query for sheets created after the feature was built into
 * lastestUploadSheetsResult. Each flow first emits a Loading or Empty effect, and the actor reads
 * that marker from State to refuse duplicate requests until a result or an error effect arrives.
 */
package com.dalnelor.yeeandroid.features.sheets

import android.net.Uri
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.sheets.SheetsRepository
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.LoadState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

@FragmentScope
class SheetsFeature @Inject constructor(
    sheetsRepository: SheetsRepository,
    authorizationsRepository: AuthorizationsRepository
) : ActorReducerFeature<SheetsFeature.SheetsWish, SheetsFeature.SheetsEffect, SheetsFeature.State, Any>(
    initialState = SheetsFeature.State(),
    reducer = SheetsFeature.SheetsReducer(),
    actor = SheetsFeature.SheetsActor(sheetsRepository, authorizationsRepository)
) {

    data class State(
        val sheetsResult: LoadState<List<Pair<Uri, Date>>>? = null,
        val lastestUploadSheetsResult: DataState<List<Pair<Uri, Date>>>? = null,
        val createdAt: Date = TimeUtils.getNowDate()
    )

    sealed class SheetsWish {
        data class LoadSheets(val refresh: Boolean) : SheetsWish()
        object LoadLastestUploadSheets : SheetsWish()
    }

    sealed class SheetsEffect {
        data class SheetsResultChange(val sheetsResult: LoadState<List<Pair<Uri, Date>>>) :
            SheetsEffect()

        data class LastestUploadSheetResultChange(val lastestUploadSheetsResult: DataState<List<Pair<Uri, Date>>>) :
            SheetsEffect()
    }

    class SheetsActor(
        val sheetsRepository: SheetsRepository,
        private val authorizationsRepository: AuthorizationsRepository
    ) :
        Actor<State, SheetsWish, SheetsEffect> {
        /**
         * Returns Observable.empty() when a wish must be ignored, so the state stays unchanged.
         */
        override fun invoke(state: State, wish: SheetsWish): Observable<out SheetsEffect> =
            when (wish) {
                is SheetsWish.LoadSheets -> {
                    // Load the first page, a refresh, or the next page while a cursor remains
                    if (state.sheetsResult == null
                        || (state.sheetsResult is LoadState.Value && (wish.refresh || !state.sheetsResult.next.isNullOrEmpty()))
                    ) {
                        authorizationsRepository.getLastAuthorizated()
                            .flatMap { authorization ->
                                sheetsRepository.getSheets(
                                    authorization,
                                    when (wish.refresh) {
                                        // A refresh drops the cursor, so paging starts again from
                                        // the first page.
                                        true -> null
                                        else -> when (state.sheetsResult) {
                                            is LoadState.Value -> state.sheetsResult.next
                                            else -> null
                                        }
                                    }
                                )
                            }
                            .map(SheetsPageMapper(wish))
                            .onErrorReturn(SheetErrorMapper(wish))
                            .startWith(Observable.just(SheetsEffect.SheetsResultChange(LoadState.Loading(wish.refresh))))
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
                SheetsWish.LoadLastestUploadSheets -> {
                    // Empty marks a query that is still running
                    if (state.lastestUploadSheetsResult !is DataState.Empty) {
                        sheetsRepository
                            .getSheetsCreatedAfter(state.createdAt.time)
                            .map(SheetPOListMapper)
                            .onErrorReturn(LastestUploadErrorMapper)
                            .startWith(Observable.just(SheetsEffect.LastestUploadSheetResultChange(DataState.Empty)))
                            .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                            .observeOn(AndroidSchedulers.mainThread())
                    } else {
                        Observable.empty()
                    }
                }
            }

    }


    /**
     * Each effect replaces exactly one State field and leaves the others, including createdAt, as
     * they were.
     */
    class SheetsReducer : Reducer<State, SheetsEffect> {
        override fun invoke(state: State, effect: SheetsEffect): State =
            when (effect) {
                is SheetsEffect.SheetsResultChange -> state.copy(sheetsResult = effect.sheetsResult)
                is SheetsEffect.LastestUploadSheetResultChange -> state.copy(lastestUploadSheetsResult = effect.lastestUploadSheetsResult)
            }
    }
}
