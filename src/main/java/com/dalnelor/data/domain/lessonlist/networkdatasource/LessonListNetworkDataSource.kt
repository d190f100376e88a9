/*
 * Implements the lesson-list data source against the remote server. Each network method builds one
 * call on LessonListAPI or LessonListTracksAPI from the caller's JWTToken and hands it to the
 * shared requester with the same requestOptions. Reads return an Observable whose call result
 * first passes through handleHttpData, while writes return a Completable from requestCompletable
 * without that step. Operations on locally kept tracks have no network form here and fail at once
 * with NetworkError.IdleFun, so a caller gets an error from them rather than data.
 */
package com.dalnelor.data.domain.lessonlist.networkdatasource

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.lessonlist.LessonListDataSource
import com.dalnelor.data.handleHttpData
import com.dalnelor.data.network.LessonListAPI
import com.dalnelor.data.network.LessonListTracksAPI
import com.dalnelor.data.network.NetworkError
import com.dalnelor.data.network.bodies.CreateLessonListBody
import com.dalnelor.data.network.bodies.CreateLessonListTrack
import com.dalnelor.data.network.bodies.UpdateLessonListItem
import com.dalnelor.data.network.models.Arrangement
import com.dalnelor.data.network.models.BreaktimeResource
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.LessonListItem
import com.dalnelor.data.network.models.LessonListTrack
import com.dalnelor.data.network.models.LessonMark
import com.dalnelor.data.network.models.PlayAuth
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.ServerTime
import com.dalnelor.data.network.models.postclassreport.PostClassReport
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2
import com.dalnelor.data.network.models.waitlists.CompletionsItem
import com.dalnelor.data.network.models.waitlists.Lesson
import com.dalnelor.data.network.models.waitlists.LessonlistsItem
import com.dalnelor.data.room.LessonListTrackPO
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dortalin.rxrequester.RequestOptions
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Keeps no mutable state: the four constructor values are read by every network method and never
 * reassigned, so one instance can serve all callers in the scope.
 */
@AppScope
class LessonListNetworkDataSource(
  val requestOptions: RequestOptions,
  val requester: YeeRxRequester,
  val lessonListAPI: LessonListAPI,
  val lessonListTracksAPI: LessonListTracksAPI
) : LessonListDataSource {
  /**
   * The lesson is addressed only by lessonId; the token contributes just its authHeader, not a
   * user or student id.
   */
  override fun getLesson(token: JWTToken, lessonId: String): Observable<Lesson> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getLesson(token.authHeader, lessonId).handleHttpData()
    }
  }

  /**
   * Unlike getLesson, the student is taken from token.studentId, so the list always belongs to the
   * token's own student.
   */
  override fun getWaitList(token: JWTToken): Observable<List<LessonlistsItem>> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getWaitLists(token.authHeader, token.studentId).handleHttpData()
    }
  }

  override fun getDoneLessonList(token: JWTToken): Observable<List<CompletionsItem>> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getDoneLessonList(token.authHeader, token.studentId).handleHttpData()
    }
  }

  /**
   * Same shape as getWaitList and getDoneLessonList: authHeader plus token.studentId, with the
   * body unwrapped by handleHttpData.
   */
  override fun getSchedule(token: JWTToken): Observable<Schedule> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getSchedule(token.authHeader, token.studentId).handleHttpData()
    }
  }

  /**
   * Needs no token, so it can be called before a user is signed in.
   */
  override fun getServerTime(): Observable<ServerTime> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getServerTime().handleHttpData()
    }
  }

  /**
   * Also tokenless, and built exactly like getServerTime.
   */
  override fun getBreaktimeResource(): Observable<BreaktimeResource> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getBreaktimeResource().handleHttpData()
    }
  }

  override fun getLessonArrangement(token: JWTToken, schedule: String): Observable<Arrangement> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getLessonArrangement(token.authHeader, schedule).handleHttpData()
    }
  }

  /**
   * The schedule string is sent as given; the Completable carries no body, so success is signalled
   * only by completion.
   */
  override fun changeScheduleStatus(token: JWTToken, schedule: String): Completable {
    return requester.requestCompletable(requestOptions) {
      lessonListAPI.changeScheduleStatus(token.authHeader, schedule)
    }
  }

  /**
   * Passes token.token and token.username as two separate values instead of token.authHeader,
   * unlike the other authenticated calls.
   */
  override fun createLessonList(token: JWTToken, body: CreateLessonListBody): Completable {
    return requester.requestCompletable(requestOptions) {
      lessonListAPI.createLessonList(token.token, token.username, body)
    }
  }

  /**
   * markType is forwarded unchanged, so filtering by mark type happens on the server.
   */
  override fun getLessonMarks(token: JWTToken, lessonId: String, markType: String): Observable<List<LessonMark>> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getLessonMarks(token.authHeader, token.username, lessonId, markType).handleHttpData()
    }
  }

  /**
   * Sends both the signed-in username and a separate student id, so the track looked up may belong
   * to a student other than the token's.
   */
  override fun getLastCompleteLessonListTrack(token: JWTToken, student: String): Observable<LessonListTrack> {
    return requester.requestObservable(requestOptions) {
      lessonListTracksAPI.getLastCompleteTrack(token.authHeader, token.username, student).handleHttpData()
    }
  }

  override fun getLastExitLessonListTrack(token: JWTToken, student: String): Observable<LessonListTrack> {
    return requester.requestObservable(requestOptions) {
      lessonListTracksAPI.getLastExitTrack(token.authHeader, token.username, student).handleHttpData()
    }
  }

  /**
   * Makes no request and does not go through the requester, so requestOptions never apply; each
   * subscriber receives NetworkError.IdleFun at once.
   */
  override fun getLastestUploadTrack(lessonListId: String): Single<CreateLessonListTrack> {
    return Single.error(NetworkError.IdleFun)
  }

  /**
   * The whole list goes in one request, so an empty list still produces a call.
   */
  override fun updateLessonListItem(token: JWTToken, body: List<UpdateLessonListItem>): Completable {
    return requester.requestCompletable(requestOptions) {
      lessonListAPI.updateLessonListItem(token.authHeader, token.username, body)
    }
  }

  override fun getLessonListItemById(token: JWTToken, id: String): Observable<LessonListItem> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getLessonListItemById(token.authHeader, token.username, id).handleHttpData()
    }
  }

  /**
   * Uploads every track in one batch through LessonListTracksAPI rather than one request per
   * track.
   */
  override fun uploadLessonListTracks(token: JWTToken, body: List<CreateLessonListTrack>): Completable {
    return requester.requestCompletable(requestOptions) {
      lessonListTracksAPI.createLessonListTrack(token.authHeader, token.username, body)
    }
  }

  /**
   * The tracks are ignored, and an empty vararg gives the same error.
   */
  override fun saveLessonListTrack(vararg tracks: CreateLessonListTrack): Completable {
    return Completable.error(NetworkError.IdleFun)
  }

  override fun updateLessonListTracks(vararg lessonListTrackPOs: LessonListTrackPO): Completable {
    return Completable.error(NetworkError.IdleFun)
  }

  override fun deleteLessonListTracks(solutions: List<CreateLessonListTrack>): Completable {
    return Completable.error(NetworkError.IdleFun)
  }

  /**
   * Only the authHeader and videoId are sent; the username is not included.
   */
  override fun getVodPlayAuth(token: JWTToken, videoId: String): Observable<PlayAuth> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getVodPlayAuth(token.authHeader, videoId).handleHttpData()
    }
  }

  override fun getPostClassReport(token: JWTToken, day: Long): Observable<PostClassReport> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getPostClassReport(token.authHeader, token.username, day).handleHttpData()
    }
  }

  /**
   * Builds the request from token.userId alone and sends no authHeader, unlike getPostClassReport.
   */
  override fun getPostClassReportV2(token: JWTToken, day: Long): Observable<PostClassReportV2> {
    return requester.requestObservable(requestOptions) {
      lessonListAPI.getPostClassReportV2(token.userId).handleHttpData()
    }
  }

  /**
   * Fails without contacting the server, whatever lessonListId is given.
   */
  override fun deleteUploadedLessonListTracks(lessonListId: String): Completable {
    return Completable.error(NetworkError.IdleFun)
  }

  /**
   * Terminates with the error before emitting anything, so subscribers never see even an empty
   * list.
   */
  override fun getWaitUploadTracks(): Flowable<List<CreateLessonListTrack>> {
    return Flowable.error(NetworkError.IdleFun)
  }

  /**
   * Like getWaitUploadTracks, emits no items before NetworkError.IdleFun.
   */
  override fun getLessonListTracks(lessonListId: String): Observable<List<CreateLessonListTrack>> {
    return Observable.error(NetworkError.IdleFun)
  }
}
