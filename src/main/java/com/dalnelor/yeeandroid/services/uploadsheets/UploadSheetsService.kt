/*
 * Runs the upload loop on io threads from onCreate. A 3-second interval lets a tick through only
 * when both flags are set and a token is bound, and each tick runs sheets, then snapshots, then
 * tracks as one Completable. concatMapCompletable finishes one round before it starts the next, so
 * rounds never overlap. Sheet progress reaches the listener on the main thread, and all
 * subscriptions share one CompositeDisposable that onDestroy disposes.
 */
package com.dalnelor.yeeandroid.services.uploadsheets

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.TimeUtils
import com.dalnelor.data.domain.sheets.SheetsRepository
import com.dalnelor.data.domain.solutions.SolutionsRepository
import com.dalnelor.data.domain.tracks.TracksRepository
import com.dalnelor.data.network.bodies.PatchSolutionBody
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.room.SheetPO
import com.dalnelor.data.room.SolutionPO
import com.dalnelor.yeeandroid.utils.AppFiles
import com.dalnelor.yeeandroid.utils.SnapshotStorage
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * Bound by MainActivity with the signed-in "token" and the "student" id. Every 3 seconds, while
 * [uploadEnabled] and [uploadActive] are both set, it uploads the sheets queued in Room to OSS,
 * creates each one on the server and marks it uploaded, then uploads the answer snapshots that wait
 * for upload, then sends the usage tracks queued by [reportTrack]. A failed item stays queued for
 * the next round.
 */
class UploadSheetsService : Service() {
    lateinit var sheetsRepository: SheetsRepository
    lateinit var solutionsRepository: SolutionsRepository
    lateinit var tracksRepository: TracksRepository

    /**
     * uploadSheets checks both flags again before each sheet, so clearing one during a round skips
     * the remaining sheets, but that round's snapshot and track stages still run.
     */
    val uploadEnabled = AtomicBoolean(true)
    val uploadActive = AtomicBoolean(true)

    /**
     * Set only in onBind; while it is null the interval filter drops every tick.
     */
    private var token: JWTToken? = null
    private var student: String? = null
    /**
     * Set by the single getIP call in onCreate; a track built before the reply has no "ip" key,
     * because JSONObject.put with a null value stores nothing.
     */
    private var ip: String? = null
    private var listener: UploadListener? = null
    private val disposables = CompositeDisposable()

    interface UploadListener {
        fun onSheetUpdated(sheetPO: SheetPO, progress: Float)
    }

    inner class Binder : android.os.Binder() {
        val service: UploadSheetsService
            get() = this@UploadSheetsService
    }

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
        disposables.add(tracksRepository.getIP().subscribeOn(Schedulers.io()).subscribe({ ip = it.ip }, {}))
        disposables.add(Observable.interval(0, 3, TimeUnit.SECONDS, Schedulers.io())
            .filter { uploadEnabled.get() && uploadActive.get() && token != null }
            .concatMapCompletable {
                val token = token!!
                // An error a stage lets through, such as a failed track upload, ends only this
                // round; without onErrorComplete it would terminate the interval and stop every
                // later round.
                uploadSheets(token).andThen(uploadSnapshots(token)).andThen(uploadTracks()).onErrorComplete()
            }
            .subscribe())
    }

    override fun onBind(intent: Intent): IBinder {
        token = intent.getParcelableExtra("token")
        student = intent.getStringExtra("student") ?: token?.studentId
        return Binder()
    }

    override fun onDestroy() {
        disposables.dispose()
        listener = null
        super.onDestroy()
    }

    fun setUploadListener(listener: UploadListener?) {
        this.listener = listener
    }

    /**
     * Queues one usage track; with [immediately] the queue is sent at once instead of with the
     * next round.
     */
    fun reportTrack(screenName: String?, type: String, immediately: Boolean = false) {
        val track = JSONObject()
            .put("screen", screenName)
            .put("type", type)
            .put("student", student)
            .put("ip", ip)
            .put("created", TimeUtils.getNowMills())
        // The track is saved before the optional upload, so an immediate upload includes it;
        // errors from either step are dropped.
        disposables.add(tracksRepository.saveTracks(listOf(track.toString()))
            .andThen(if (immediately && token != null) uploadTracks() else Completable.complete())
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe())
    }

    /**
     * take(1) uses only the first list the query emits, so the stage completes instead of
     * following later changes.
     */
    private fun uploadSheets(token: JWTToken): Completable =
        sheetsRepository.getWaitUploadSheets().take(1).flatMapIterable { it }
            .takeWhile { uploadEnabled.get() && uploadActive.get() }
            .concatMapCompletable { sheet ->
                val fileName = "${sheet.id}.${sheet.format}"
                // For example, username "name", folder "f1", id 7 and format "jpg" give
                // "name/f1/7.jpg".
                val objKey = "${token.username}/${sheet.folderName}/$fileName"
                // The total > 0 check avoids dividing by zero; 512 of 2048 bytes reports 0.25.
                val progress = OSSProgressCallback<PutObjectRequest> { _, current, total ->
                    if (total > 0) notifySheet(sheet, current.toFloat() / total)
                }
                // The record gets the key only after the upload succeeds, and the final 1f
                // progress carries a copy with urlKey set; a failure in either step skips the rest
                // for this sheet and goes on to the next.
                sheetsRepository.uploadSheet(token, objKey, AppFiles.cacheFilePath(fileName, sheet.folderName), progress)
                    .andThen(sheetsRepository.updateWaitUploadSheet(sheet.id, sheet.folderName, sheet.format, objKey))
                    .doOnComplete { notifySheet(sheet.copy(urlKey = objKey), 1f) }
                    .onErrorComplete()
            }

    private fun uploadSnapshots(token: JWTToken): Completable =
        solutionsRepository.getWaitSnapshotSolutionsByUserId(token.userId).take(1).flatMapIterable { it }
            .filter { it.id != null }
            .concatMapCompletable { solution ->
                val objKey = "${token.username}/snapshots/${solution.snapshot}"
                // Snapshots upload without progress, and only solutions with a server id reach
                // this point, because the patch needs that id.
                sheetsRepository.uploadImage(token, objKey, SnapshotStorage.getSnapshotPath(solution.snapshot), null)
                    .andThen(solutionsRepository.pathcSolution(token, PatchSolutionBody(solution.id!!, objKey)))
                    .andThen(Completable.defer {
                        // Inside defer, so the status changes only after the upload and the patch
                        // succeed; set directly in andThen, it would change while the chain is
                        // being built.
                        solution.status = SolutionPO.STATUS_UPLOADED
                        solutionsRepository.updateSolutions(solution)
                    })
                    .onErrorComplete()
            }

    /**
     * An empty queue sends no request, and tracks are deleted only after the upload succeeds;
     * errors are not caught here, so each caller decides what to do with them.
     */
    private fun uploadTracks(): Completable =
        tracksRepository.getTracks().take(1)
            .filter { it.isNotEmpty() }
            .concatMapCompletable { tracks ->
                tracksRepository.uploadTracks(tracks.map { it.payload })
                    .andThen(tracksRepository.deleteTracks(tracks))
            }

    private fun notifySheet(sheet: SheetPO, progress: Float) {
        AndroidSchedulers.mainThread().scheduleDirect { listener?.onSheetUpdated(sheet, progress) }
    }
}
