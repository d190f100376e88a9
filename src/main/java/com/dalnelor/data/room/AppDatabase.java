/*
 * Room database base class whose abstract methods each hand out one DAO, for solutions, tracks,
 * lesson list tracks, sheets, users and JWT tokens.
 */
package com.dalnelor.data.room;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract SolutionDAO solutionDAO();

    public abstract TrackDAO trackDAO();

    public abstract LessonListTrackDAO lessonLIstTrackDAO();

    public abstract SheetDAO sheetDao();

    public abstract UserDAO userDAO();

    public abstract JWTTokenDAO jwtTokenDAO();
}
