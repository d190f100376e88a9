/*
 * Declares the lesson-list data contract as RxJava streams: waitlists, completed lessons,
 * arrangements, schedules, post-class reports, playback authorization and lesson-list tracks.
 * Reads return Observable, Single or Flowable, and writes return Completable, which signals only
 * completion or error. Most calls take a JWTToken. Server time, breaktime resources and every
 * track method except uploadLessonListTracks take none. Tracks appear as CreateLessonListTrack for
 * listing, saving, deleting and uploading, and as LessonListTrackPO for updateLessonListTracks, so
 * callers must pick the matching type.
 */
package com.dalnelor.data.domain.lessonlist;

import com.dalnelor.data.network.bodies.CreateLessonListBody;
import com.dalnelor.data.network.bodies.CreateLessonListTrack;
import com.dalnelor.data.network.bodies.UpdateLessonListItem;
import com.dalnelor.data.network.models.Arrangement;
import com.dalnelor.data.network.models.BreaktimeResource;
import com.dalnelor.data.network.models.JWTToken;
import com.dalnelor.data.network.models.LessonListItem;
import com.dalnelor.data.network.models.LessonListTrack;
import com.dalnelor.data.network.models.LessonMark;
import com.dalnelor.data.network.models.PlayAuth;
import com.dalnelor.data.network.models.Schedule;
import com.dalnelor.data.network.models.ServerTime;
import com.dalnelor.data.network.models.postclassreport.PostClassReport;
import com.dalnelor.data.network.models.postclassreportv2.PostClassReportV2;
import com.dalnelor.data.network.models.waitlists.CompletionsItem;
import com.dalnelor.data.network.models.waitlists.Lesson;
import com.dalnelor.data.network.models.waitlists.LessonlistsItem;
import com.dalnelor.data.room.LessonListTrackPO;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LessonListDataSource {
    Observable<List<LessonlistsItem>> getWaitList(JWTToken token);

    Observable<LessonListItem> getLessonListItemById(JWTToken token, String lessonListItemId);

    Observable<List<CompletionsItem>> getDoneLessonList(JWTToken token);

    Observable<Lesson> getLesson(JWTToken token, String lessonId);

    Completable createLessonList(JWTToken token, CreateLessonListBody body);

    Observable<LessonListTrack> getLastExitLessonListTrack(JWTToken token, String lessonListId);

    Observable<LessonListTrack> getLastCompleteLessonListTrack(JWTToken token, String lessonListId);

    /**
     * Takes an authToken string alongside the JWT token; the two are separate parameters and
     * neither stands in for the other.
     */
    Observable<List<LessonMark>> getLessonMarks(JWTToken token, String lessonListId, String authToken);

    Completable updateLessonListItem(JWTToken token, List<UpdateLessonListItem> items);

    Observable<Arrangement> getLessonArrangement(JWTToken token, String lessonListType);

    Observable<Schedule> getSchedule(JWTToken token);

    Completable changeScheduleStatus(JWTToken token, String status);

    /**
     * Takes no token, so it can be called before a user is authenticated.
     */
    Observable<ServerTime> getServerTime();

    Observable<List<CreateLessonListTrack>> getLessonListTracks(String lessonId);

    Completable deleteLessonListTracks(List<CreateLessonListTrack> tracks);

    Completable uploadLessonListTracks(JWTToken token, List<CreateLessonListTrack> tracksToUpload);

    Observable<PlayAuth> getVodPlayAuth(JWTToken token, String videoId);

    /**
     * Varargs, so it accepts zero or more tracks; an empty call is allowed by the signature.
     */
    Completable updateLessonListTracks(LessonListTrackPO... tracks);

    /**
     * Here the lesson-list id is a long, while the track methods take it as a String; callers must
     * convert between the two.
     */
    Observable<PostClassReport> getPostClassReport(JWTToken token, long lessonListId);

    Observable<PostClassReportV2> getPostClassReportV2(JWTToken token, long lessonListId);

    /**
     * Varargs like updateLessonListTracks, but typed on CreateLessonListTrack.
     */
    Completable saveLessonListTrack(CreateLessonListTrack... createLessonListTracks);

    /**
     * Flowable rather than Observable, so consumers get backpressure and may receive more than one
     * list over time.
     */
    Flowable<List<CreateLessonListTrack>> getWaitUploadTracks();

    /**
     * Single, so exactly one track or an error is delivered; an absent track cannot arrive as an
     * empty stream.
     */
    Single<CreateLessonListTrack> getLastestUploadTrack(String lessonListId);

    /**
     * Deletes by a single track id string, unlike deleteLessonListTracks, which takes track
     * objects.
     */
    Completable deleteUploadedLessonListTracks(String trackId);

    Observable<BreaktimeResource> getBreaktimeResource();
}
