/*
 * Static setters that place the sheets, solutions and tracks repositories into the matching fields
 * of an UploadSheetsService. Each setter touches only one field, so they may run in any order. The
 * service's fields must stay visible within this package, or these direct assignments will not
 * compile.
 */
package com.dalnelor.yeeandroid.services.uploadsheets;

import com.dalnelor.data.domain.sheets.SheetsRepository;
import com.dalnelor.data.domain.solutions.SolutionsRepository;
import com.dalnelor.data.domain.tracks.TracksRepository;

public final class UploadSheetsMembersInjector {
    public static void injectSheetsRepository(UploadSheetsService instance, SheetsRepository sheetsRepository) {
        instance.sheetsRepository = sheetsRepository;
    }

    public static void injectSolutionsRepository(UploadSheetsService instance, SolutionsRepository solutionsRepository) {
        instance.solutionsRepository = solutionsRepository;
    }

    public static void injectTracksRepository(UploadSheetsService instance, TracksRepository tracksRepository) {
        instance.tracksRepository = tracksRepository;
    }
}
