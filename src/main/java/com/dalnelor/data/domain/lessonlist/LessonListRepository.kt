/*
 * Serves all lesson-list data from one entry point and adds no logic, caching or merging of its
 * own. Each call goes to either the network data source or the Room-backed local source. Remote
 * calls cover schedules, lessons, reports, marks, playback auth and server time, while lesson-list
 * tracks are read and written locally. Local track storage and uploadLessonListTracks are separate
 * methods, so any save, upload and delete sequence has to be chained by the caller.
 */
package com.dalnelor.data.domain.lessonlist

import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.domain.lessonlist.networkdatasource.LessonListNetworkDataSource
import com.dalnelor.data.domain.lessonlist.roomdatasource.LessonListRoomDataSource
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

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

@AppScope
class LessonListRepository(
    val lessonListNetworkDataSource: LessonListNetworkDataSource,
    val lessonListRoomDataSource: LessonListRoomDataSource
) : LessonListDataSource {

    /**
     * The schedule string is forwarded unchanged, and success or failure comes only from the
     * network source's Completable.
     */
    override fun changeScheduleStatus(token: JWTToken, schedule: String): Completable {
        return lessonListNetworkDataSource.changeScheduleStatus(token, schedule)
    }

    override fun createLessonList(token: JWTToken, body: CreateLessonListBody): Completable {
        return lessonListNetworkDataSource.createLessonList(token, body)
    }

    /**
     * Removes the given tracks from local storage only, without contacting the server.
     */
    override fun deleteLessonListTracks(tracks: List<CreateLessonListTrack>): Completable {
        return lessonListRoomDataSource.deleteLessonListTracks(tracks)
    }

    /**
     * Deletes local tracks by lesson-list id, leaving the choice of which rows match to the room
     * source.
     */
    override fun deleteUploadedLessonListTracks(lessonListId: String): Completable {
        return lessonListRoomDataSource.deleteUploadedLessonListTracks(lessonListId)
    }

    /**
     * Takes no token, like getServerTime, so neither call depends on a JWTToken being at hand.
     */
    override fun getBreaktimeResource(): Observable<BreaktimeResource> {
        return lessonListNetworkDataSource.getBreaktimeResource()
    }

    override fun getDoneLessonList(token: JWTToken): Observable<List<CompletionsItem>> {
        return lessonListNetworkDataSource.getDoneLessonList(token)
    }

    /**
     * Goes to the network source for one track of the given student.
     */
    override fun getLastCompleteLessonListTrack(
        token: JWTToken,
        student: String
    ): Observable<LessonListTrack> {
        return lessonListNetworkDataSource.getLastCompleteLessonListTrack(token, student)
    }

    override fun getLastExitLessonListTrack(
        token: JWTToken,
        student: String
    ): Observable<LessonListTrack> {
        return lessonListNetworkDataSource.getLastExitLessonListTrack(token, student)
    }

    /**
     * Read from the local database as a Single, so it gives one track or an error rather than a
     * stream.
     */
    override fun getLastestUploadTrack(lessonListId: String): Single<CreateLessonListTrack> {
        return lessonListRoomDataSource.getLastestUploadTrack(lessonListId)
    }

    override fun getLesson(token: JWTToken, lessonId: String): Observable<Lesson> {
        return lessonListNetworkDataSource.getLesson(token, lessonId)
    }

    override fun getLessonArrangement(
        token: JWTToken,
        schedule: String
    ): Observable<Arrangement> {
        return lessonListNetworkDataSource.getLessonArrangement(token, schedule)
    }

    override fun getLessonListItemById(
        token: JWTToken,
        id: String
    ): Observable<LessonListItem> {
        return lessonListNetworkDataSource.getLessonListItemById(token, id)
    }

    /**
     * Reads local tracks for a lesson list, with no token because no request is made.
     */
    override fun getLessonListTracks(lessonListId: String): Observable<List<CreateLessonListTrack>> {
        return lessonListRoomDataSource.getLessonListTracks(lessonListId)
    }

    override fun getLessonMarks(
        token: JWTToken,
        lessonId: String,
        markType: String
    ): Observable<List<LessonMark>> {
        return lessonListNetworkDataSource.getLessonMarks(token, lessonId, markType)
    }

    /**
     * Reports come in two versions with the same Long id but different endpoints and models, so
     * callers must pick the one whose model they expect.
     */
    override fun getPostClassReport(token: JWTToken, id: Long): Observable<PostClassReport> {
        return lessonListNetworkDataSource.getPostClassReport(token, id)
    }

    override fun getPostClassReportV2(
        token: JWTToken,
        id: Long
    ): Observable<PostClassReportV2> {
        return lessonListNetworkDataSource.getPostClassReportV2(token, id)
    }

    override fun getSchedule(token: JWTToken): Observable<Schedule> {
        return lessonListNetworkDataSource.getSchedule(token)
    }

    override fun getServerTime(): Observable<ServerTime> {
        return lessonListNetworkDataSource.getServerTime()
    }

    override fun getVodPlayAuth(token: JWTToken, videoId: String): Observable<PlayAuth> {
        return lessonListNetworkDataSource.getVodPlayAuth(token, videoId)
    }

    override fun getWaitList(token: JWTToken): Observable<List<LessonlistsItem>> {
        return lessonListNetworkDataSource.getWaitList(token)
    }

    /**
     * Returned as a Flowable from the room source, so it can emit a list of pending tracks more
     * than once rather than a single result.
     */
    override fun getWaitUploadTracks(): Flowable<List<CreateLessonListTrack>> {
        return lessonListRoomDataSource.getWaitUploadTracks()
    }

    /**
     * The spread operator forwards the vararg array as separate arguments, and calling it with no
     * tracks passes an empty array through.
     */
    override fun saveLessonListTrack(vararg tracks: CreateLessonListTrack): Completable {
        return lessonListRoomDataSource.saveLessonListTrack(*tracks)
    }

    /**
     * Sends the whole list of item updates in one network call.
     */
    override fun updateLessonListItem(
        token: JWTToken,
        body: List<UpdateLessonListItem>
    ): Completable {
        return lessonListNetworkDataSource.updateLessonListItem(token, body)
    }

    /**
     * Uses the same spread forwarding, but for LessonListTrackPO room entities, a different type
     * from the CreateLessonListTrack objects saved above.
     */
    override fun updateLessonListTracks(vararg lessonListTrackPOs: LessonListTrackPO): Completable {
        return lessonListRoomDataSource.updateLessonListTracks(*lessonListTrackPOs)
    }

    /**
     * Uploads the whole list in one request. Removing those tracks locally afterwards is a
     * separate call to deleteLessonListTracks or deleteUploadedLessonListTracks.
     */
    override fun uploadLessonListTracks(
        token: JWTToken,
        body: List<CreateLessonListTrack>
    ): Completable {
        return lessonListNetworkDataSource.uploadLessonListTracks(token, body)
    }
}
