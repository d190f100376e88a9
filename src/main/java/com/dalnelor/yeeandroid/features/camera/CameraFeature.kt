/*
 * Runs the camera screen as an MVICore feature. Orientation news from OrientationFeature enter as
 * wishes through the bootstrapper, and UI wishes arrive through the binder. SaveSheetActor turns
 * every wish into effects. StateReducer folds those effects into State, and PostProcessor
 * publishes no news. Saving a sheet writes the bytes to a cache file, records the sheet in the
 * repository and decodes a small preview, all on the IO pool, and the result is delivered on the
 * main thread.
 */
package com.dalnelor.yeeandroid.features.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.common.utils.OrientationWatchDog
import com.dalnelor.data.di.scope.FragmentScope
import com.dalnelor.data.domain.sheets.SheetsRepository
import com.dalnelor.yeeandroid.DateFormats.isoDateFormat
import com.dalnelor.yeeandroid.feature.OrientationFeature
import com.dalnelor.yeeandroid.utils.AppFiles
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

@FragmentScope
class CameraFeature(
    orientationFeature: OrientationFeature,
    sheetsRepository: SheetsRepository
) : ActorReducerFeature<CameraFeature.Wish, CameraFeature.Effect, CameraFeature.State, CameraFeature.News>(
    initialState = State(),
    bootstrapper = OrientationWishBootstrapper(
        orientationFeature
    ),
    actor = SaveSheetActor(
        sheetsRepository
    ),
    reducer = StateReducer(),
    newsPublisher = PostProcessor()
) {

    sealed class Wish {
        data class OrientationChanged(val orientation: OrientationWatchDog.Orientation) : Wish()
        data class ModeChanged(val mode: Int) : Wish()
        /**
         * createdAt names the file, names the folder once formatted, and becomes the sheet id in
         * the success effect.
         */
        data class SaveSheet(val createdAt: Long, val data: ByteArray, val format: String) :
            Wish()

    }

    sealed class Effect {
        data class OrientationChanged(val orientation: OrientationWatchDog.Orientation) :
            Effect()

        data class ModeChanged(val mode: Int) : Effect()
        data class SaveSheetSuccess(val id: Long, val fileUri: Uri, val bitmap: Bitmap) :
            Effect()

        data class SaveSheetError(val throwable: Throwable) : Effect()
    }

    sealed class News

    /**
     * copy() keeps the same uris list instance, so an add made in the reducer is seen by every
     * State copied from that list.
     */
    data class State(
        val uris: MutableList<Uri> = ArrayList(),
        val mode: Int = 2,
        val orientation: OrientationWatchDog.Orientation = OrientationWatchDog.Orientation.Port,
        val lastBitmap: Bitmap? = null,
        val sheetId: Long? = null
    )

    class OrientationWishBootstrapper(private val orientationFeature: OrientationFeature) :
        () -> Observable<Wish> {
        /**
         * Each OrientationChangedNews is flat-mapped to exactly one OrientationChanged wish.
         */
        override fun invoke(): Observable<Wish> {
            // Orientation news from the orientation feature are turned into wishes
            return Observable.wrap(orientationFeature.news).flatMap { news ->
                when (news) {
                    is OrientationFeature.News.OrientationChangedNews -> {
                        Observable.just<Wish>(Wish.OrientationChanged(news.orientation))
                    }
                }
            }
        }

    }


    class SaveSheetActor(val sheetsRepository: SheetsRepository) :
        Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            return when (wish) {
                is Wish.SaveSheet -> Observable.create<Effect> {
                    // The folder name is createdAt formatted with isoDateFormat. The file name is
                    // the raw millis plus the format, so createdAt 42 with format "jpg" gives
                    // "42.jpg".
                    val folderName = TimeUtils.millis2String(wish.createdAt, isoDateFormat)
                    val fileName = "${wish.createdAt}.${wish.format}"
                    val file = AppFiles.cacheFile(fileName, folderName)
                    // Throwing inside create ends the stream with an error, which onErrorReturn
                    // below turns into SaveSheetError. The repository call and the decode are then
                    // skipped.
                    if (!FileIOUtils.writeFileFromBytesByStream(file, wish.data)) throw IOException("Failed to write image")
                    // blockingAwait holds the IO thread until the repository finishes, and any
                    // error it throws takes the same SaveSheetError path.
                    sheetsRepository.saveWaitUploadSheet(
                        wish.createdAt,
                        folderName,
                        wish.format
                    ).blockingAwait()
                    // Heavily downsampled preview of the saved sheet
                    val bitmap = BitmapFactory.Options().run {
                        BitmapFactory.decodeByteArray(wish.data, 0, wish.data.size, apply {
                            inPreferredConfig = Bitmap.Config.RGB_565
                            // The preview is decoded at one sixteenth of the width and height, so
                            // a 4000x3000 photo becomes about 250x187. RGB_565 uses two bytes per
                            // pixel.
                            inSampleSize = 16
                        })
                    }
                    val uri = Uri.fromFile(file)
                    it.onNext(Effect.SaveSheetSuccess(wish.createdAt, uri, bitmap))
                    it.onComplete()
                }.subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                    .onErrorReturn { Effect.SaveSheetError(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                is Wish.ModeChanged -> Observable.just(Effect.ModeChanged(wish.mode))
                is Wish.OrientationChanged -> Observable.just(Effect.OrientationChanged(wish.orientation))
            }
        }

    }

    class StateReducer : (State, Effect) -> State {
        override fun invoke(state: State, effect: Effect): State {
            return when (effect) {
                is Effect.OrientationChanged -> {
                    state.copy(orientation = effect.orientation)
                }
                is Effect.SaveSheetSuccess -> {
                    // The new bitmap and sheet id replace the previous ones, while the file's Uri
                    // is appended to the shared uris list.
                    state.copy(
                        lastBitmap = effect.bitmap,
                        sheetId = effect.id
                    ).apply {
                        uris.add(effect.fileUri)
                    }
                }
                is Effect.SaveSheetError -> state.copy()
                is Effect.ModeChanged -> state.copy(mode = effect.mode)
            }
        }
    }

    class PostProcessor : (Wish, Effect, State) -> News? {
        /**
         * Every effect yields null, so the feature never emits News.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            return when (effect) {
                else -> null
            }
        }
    }
}
