/*
 * Loads the device's images and uploads them either as queued sheets or as a single avatar, as an
 * MVICore actor-reducer feature. Each Wish goes to PhotosActor, which returns an Observable of
 * Effects that runs on the IO pool and is delivered on the main thread. PhotosReducer copies each
 * Effect's payload into the matching State field. ResultMapper turns only the two upload effects
 * into Result news, so loading photos changes State but publishes nothing. Every actor stream
 * starts with an idle or empty effect, and any error becomes an error effect rather than ending
 * the feature.
 */
package com.dalnelor.yeeandroid.features.photos

import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.common.utils.md5
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.sheets.SheetsRepository
import com.dalnelor.yeeandroid.DateFormats
import com.dalnelor.yeeandroid.utils.AppFiles
import com.dalnelor.yeeandroid.utils.mediastore.MediaImage
import com.dalnelor.yeeandroid.utils.mediastore.MediaImageQuery
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.DataState
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class PhotosFeature(sheetsRepository: SheetsRepository, authorizationsRepository: AuthorizationsRepository) :
    ActorReducerFeature<PhotosFeature.Wish, PhotosFeature.Effect, PhotosFeature.State, PhotosFeature.Result>(
        initialState = State(),
        actor = PhotosActor(
            sheetsRepository = sheetsRepository,
            authorizationsRepository = authorizationsRepository
        ),
        reducer = PhotosReducer(),
        newsPublisher = ResultMapper()
    ) {

    /**
     * Each field stays null until its first Effect arrives, then holds the latest state of that
     * one operation; nothing links the three fields.
     */
    data class State(
        val photos: DataState<List<MediaImage>>? = null,
        val uploadSheets: ActionState? = null,
        val uploadAvatar: DataState<String>? = null
    )

    sealed class Wish {
        object LoadPhotos : Wish()

        data class UploadSheets(val files: List<MediaImage>) : Wish()

        data class UploadAvatar(val file: MediaImage) : Wish()
    }

    sealed class Effect {
        class PhotosLoaded(val photos: DataState<List<MediaImage>>) : Effect()

        class UploadSheetsEffect(val result: ActionState) : Effect()

        class UploadAvatarEffect(val result: DataState<String>) : Effect()
    }

    sealed class Result {
        data class UploadSheetsStateChange(val result: ActionState) : Result()

        data class UploadAvatarStateChange(val result: DataState<String>) : Result()
    }

    /**
     * Each Effect replaces exactly one field and keeps the others, so an earlier upload result
     * stays in State until that kind of upload runs again.
     */
    class PhotosReducer : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            is Effect.PhotosLoaded -> state.copy(photos = effect.photos)
            is Effect.UploadSheetsEffect -> state.copy(uploadSheets = effect.result)
            is Effect.UploadAvatarEffect -> state.copy(uploadAvatar = effect.result)
        }
    }

    class PhotosActor(
        val sheetsRepository: SheetsRepository,
        private val authorizationsRepository: AuthorizationsRepository
    ) :
        (State, Wish) -> Observable<out PhotosFeature.Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out PhotosFeature.Effect> =
            when (wish) {
                // Emits PhotosLoaded(Empty) first, then the queried list; a query failure becomes
                // PhotosLoaded(Error) through LoadPhotosErrorMapper.
                Wish.LoadPhotos -> Observable.create(MediaLoader)
                    .startWith(
                        PhotosFeature.Effect.PhotosLoaded(DataState.Empty)
                    ).onErrorReturn(LoadPhotosErrorMapper)
                    .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                    .observeOn(AndroidSchedulers.mainThread())
                is Wish.UploadSheets -> Observable.create(
                    ObservableOnSubscribe<Effect> { emitter ->
                        // Store each image in a dated folder and queue it for upload
                        var lastId = 0L
                        // Files are handled in list order; if one fails, earlier copies and saves
                        // stay in place and the stream ends with a Failure effect.
                        wish.files.forEach {
                            // Ids must stay unique within one batch: if two files are handled in
                            // the same millisecond, say now = 1000 for both, the first gets 1000
                            // and the second 1001. The id also names the cached file and picks its
                            // date folder.
                            val id = maxOf(TimeUtils.getNowMills(), lastId + 1)
                            lastId = id
                            val folderName = TimeUtils.millis2String(id, DateFormats.folderFormat)
                            // The extension is the MIME type after its last slash, so image/jpeg
                            // gives jpeg and a target name such as 1001.jpeg.
                            val suffix = it.getMimeType().substringAfterLast("/")
                            val targetFile = AppFiles.cacheFile("$id.$suffix", folderName)
                            val sourceFile = FileUtils.getFileByPath(it.getFilePath())
                            // A false result from the copy becomes an IOException, so the whole
                            // batch ends as ActionState.Failure.
                            if (!FileUtils.copy(sourceFile, targetFile)) throw IOException("Failed to copy image")
                            // The save is awaited before the next file. A save error is thrown
                            // here.
                            sheetsRepository.saveWaitUploadSheet(id, folderName, suffix).blockingAwait()
                        }
                        // Done is emitted once, after the whole batch; an empty file list goes
                        // straight to Done.
                        emitter.onNext(Effect.UploadSheetsEffect(ActionState.Done))
                        emitter.onComplete()
                    }
                ).startWith(Effect.UploadSheetsEffect(ActionState.Idle))
                    .onErrorReturn(UploadSheetsErrorMapper)
                    .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                    .observeOn(AndroidSchedulers.mainThread())
                is Wish.UploadAvatar -> authorizationsRepository.getLastAuthorizated()
                    .flatMap { token ->
                        Observable.create(object : ObservableOnSubscribe<Effect> {
                            // Runs once for each token that getLastAuthorizated emits, and each
                            // run starts its own upload.
                            override fun subscribe(emitter: ObservableEmitter<Effect>) {
                                val file = (wish as Wish.UploadAvatar).file
                                val suffix = file.getMimeType().substringAfterLast("/")
                                // The object key is the path's md5() value plus the MIME subtype,
                                // so the same path always gives the same key.
                                val id = "${file.getFilePath().md5()}.${suffix}"
                                // The id is emitted once the upload finishes; an upload error
                                // fails the stream.
                                emitter.setDisposable(sheetsRepository.uploadImage(
                                    token = token,
                                    objKey = id,
                                    filePath = file.getFilePath(),
                                    callback = null
                                ).subscribe({
                                    emitter.onNext(
                                        Effect.UploadAvatarEffect(
                                            DataState.Value(
                                                id
                                            )
                                        )
                                    )
                                    emitter.onComplete()
                                }, { error -> emitter.onError(error) }))
                            }
                        })
                    }
                    .startWith(Effect.UploadAvatarEffect(DataState.Empty))
                    .onErrorReturn(UploadAvatarErrorMapper)
                    .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                    .observeOn(AndroidSchedulers.mainThread())
            }

        /**
         * Each error mapper wraps the Throwable in the error form of its own wish's Effect, so the
         * reducer records the failure and the feature keeps accepting wishes.
         */
        object LoadPhotosErrorMapper : Function<Throwable, PhotosFeature.Effect> {
            override fun apply(it: Throwable): PhotosFeature.Effect =
                DataState.Error(it).let(Effect::PhotosLoaded)
        }

        object UploadSheetsErrorMapper : Function<Throwable, PhotosFeature.Effect> {
            override fun apply(error: Throwable): PhotosFeature.Effect =
                ActionState.Failure(error).let(Effect::UploadSheetsEffect)
        }

        object UploadAvatarErrorMapper : Function<Throwable, PhotosFeature.Effect> {
            override fun apply(error: Throwable): PhotosFeature.Effect =
                DataState.Error(error).let(Effect::UploadAvatarEffect)
        }

        /**
         * Queries synchronously on the subscribing thread, which the actor sets to the IO pool. It
         * emits one PhotosLoaded(Value) and then completes; an exception from the query goes to
         * onError.
         */
        object MediaLoader : ObservableOnSubscribe<PhotosFeature.Effect> {
            override fun subscribe(emitter: ObservableEmitter<PhotosFeature.Effect>) {
                val images = MediaImageQuery.queryImages(Utils.getApp())
                DataState.Value(images).let(Effect::PhotosLoaded)
                    .let(emitter::onNext)
                emitter.onComplete()
            }
        }
    }

    /**
     * PhotosLoaded maps to null, so nothing is published for it. The starting Idle and Empty
     * upload effects are published as news too.
     */
    class ResultMapper : (Wish, Effect, State) -> Result? {
        override fun invoke(wish: Wish, effect: Effect, state: State): Result? = when (effect) {
            is Effect.UploadSheetsEffect -> Result.UploadSheetsStateChange(effect.result)
            is Effect.UploadAvatarEffect -> Result.UploadAvatarStateChange(effect.result)
            else -> null
        }
    }
}
