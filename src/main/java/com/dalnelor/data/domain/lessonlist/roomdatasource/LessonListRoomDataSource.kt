/*
 * Serves lesson-list track records from the local Room store through the LessonListDataSource
 * contract. Read calls fetch persistence objects from LessonListTrackDAO and turn each one into a
 * CreateLessonListTrack with toLessonListTrack. Write calls go the other way with
 * toLessonListTrackPO before passing arrays to the DAO. Operations that take a token or need a
 * server, such as schedules, reports and uploads, are not backed here and return a stream that
 * fails with DatabaseError.IdleFun when subscribed.
 */
package com.dalnelor.data.domain.lessonlist.roomdatasource

import com.dalnelor.data.toLessonListTrack
import com.dalnelor.data.toLessonListTrackPO
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.lessonlist.LessonListDataSource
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
import com.dalnelor.data.room.DatabaseError
import com.dalnelor.data.room.LessonListTrackDAO
import com.dalnelor.data.room.LessonListTrackPO

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Annotated with AppScope; the injected DAO is its only dependency and its only state.
 */
@AppScope
class LessonListRoomDataSource(
    val lessonListTrackDAO: LessonListTrackDAO
) : LessonListDataSource {
    /**
     * Like the other token or server calls below, this returns Observable.error. A subscriber gets
     * DatabaseError.IdleFun in onError at once, never receives a value, and the DAO is not
     * touched.
     */
    override fun getServerTime(): Observable<ServerTime> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getWaitList(token: JWTToken): Observable<List<LessonlistsItem>> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getDoneLessonList(token: JWTToken): Observable<List<CompletionsItem>> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getLessonListItemById(token: JWTToken, id: String): Observable<LessonListItem> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun createLessonList(
        token: JWTToken,
        body: CreateLessonListBody
    ): Completable {
        return Completable.error(DatabaseError.IdleFun)
    }

    override fun getBreaktimeResource(): Observable<BreaktimeResource> {
        return Observable.error(DatabaseError.IdleFun)
    }


    override fun updateLessonListItem(
        token: JWTToken,
        body: List<UpdateLessonListItem>
    ): Completable {
        return Completable.error(DatabaseError.IdleFun)
    }

    override fun getSchedule(token: JWTToken): Observable<Schedule> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun changeScheduleStatus(token: JWTToken, schedule: String): Completable {
        return Completable.error(DatabaseError.IdleFun)
    }

    override fun getLastCompleteLessonListTrack(
        token: JWTToken,
        student: String
    ): Observable<LessonListTrack> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getLastExitLessonListTrack(
        token: JWTToken,
        student: String
    ): Observable<LessonListTrack> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getLessonArrangement(
        token: JWTToken,
        schedule: String
    ): Observable<Arrangement> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getLesson(token: JWTToken, lessonId: String): Observable<Lesson> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getLessonMarks(
        token: JWTToken,
        lessonId: String,
        markType: String
    ): Observable<List<LessonMark>> {
        return Observable.error(DatabaseError.IdleFun)
    }

    /**
     * Converts the DAO result to an Observable and maps the whole list at once, so each emission
     * is one full list of converted tracks. An empty query result passes through as an empty list,
     * not as an error.
     */
    override fun getLessonListTracks(lessonListId: String): Observable<List<CreateLessonListTrack>> {
        return lessonListTrackDAO.queryLessonListTracks(lessonListId).toObservable().map { list ->
            list.map { it.toLessonListTrack() }
        }
    }



    override fun uploadLessonListTracks(
        token: JWTToken,
        body: List<CreateLessonListTrack>
    ): Completable {
        return Completable.error(DatabaseError.IdleFun)
    }

    /**
     * Returns the DAO's Completable unchanged; which rows count as uploaded is decided by the DAO
     * query, not here.
     */
    override fun deleteUploadedLessonListTracks(lessonListId: String): Completable {
        return lessonListTrackDAO.deleteUploadedLessonListTracks(lessonListId)
    }

    /**
     * The DAO Single is mapped one record to one CreateLessonListTrack. If that Single fails, map
     * does not run and the error reaches the subscriber unchanged.
     */
    override fun getLastestUploadTrack(lessonListId: String): Single<CreateLessonListTrack> {
        return lessonListTrackDAO.getLastestUploadTrack(lessonListId)
            .map { it.toLessonListTrack() }
    }

    /**
     * Because this is a Flowable, every new list the DAO emits is converted again in full; a list
     * of 4 records becomes one list of 4 tracks.
     */
    override fun getWaitUploadTracks(): Flowable<List<CreateLessonListTrack>> {
        return lessonListTrackDAO.getWaitUploadTracks()
            .map { list ->
                list.map { it.toLessonListTrack() }
            }
    }

    /**
     * Converts each track back to a LessonListTrackPO, collects them into an array and spreads it
     * into the DAO vararg, so a list of 3 tracks becomes 3 separate arguments.
     */
    override fun deleteLessonListTracks(solutions: List<CreateLessonListTrack>): Completable {
        return lessonListTrackDAO.deleteLessonListTracks(
            *(solutions.map { it.toLessonListTrackPO() }.toTypedArray())
        )
    }


    /**
     * Unlike the save and delete paths, this takes LessonListTrackPO values directly and forwards
     * them with the spread operator, so nothing is converted here.
     */
    override fun updateLessonListTracks(vararg lessonListTrackPOs: LessonListTrackPO): Completable {
        return lessonListTrackDAO.updateLessonListTracks(*lessonListTrackPOs)
    }

    /**
     * The vararg arrives as an array, is mapped to POs and is spread again, because the DAO insert
     * takes its own vararg and will not accept a List directly.
     */
    override fun saveLessonListTrack(vararg tracks: CreateLessonListTrack): Completable {
        return lessonListTrackDAO.insertLessonListTracks(
            *(tracks.map { it.toLessonListTrackPO() }.toTypedArray())
        )
    }


    /**
     * Neither version of the report nor the video play authorization has a local copy here; each
     * returns the same IdleFun error stream as the other remote-only calls.
     */
    override fun getPostClassReport(
        token: JWTToken,
        id: Long
    ): Observable<PostClassReport> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getPostClassReportV2(
        token: JWTToken,
        id: Long
    ): Observable<PostClassReportV2> {
        return Observable.error(DatabaseError.IdleFun)
    }

    override fun getVodPlayAuth(
        token: JWTToken,
        videoId: String
    ): Observable<PlayAuth> {
        return Observable.error(DatabaseError.IdleFun)
    }




}
