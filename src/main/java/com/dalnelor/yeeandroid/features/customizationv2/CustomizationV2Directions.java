/*
 * Navigation helpers for the customization screen. Each method only forwards to a global action in
 * FragmentDirections and passes its argument through unchanged: actionGlobalSecond, the
 * report-after-lesson action with a Date, or the sheet-detail action with Uri varargs.
 */
package com.dalnelor.yeeandroid.features.customizationv2;

import android.net.Uri;
import androidx.navigation.NavDirections;
import com.dalnelor.yeeandroid.FragmentDirections;

import java.util.Date;

public class CustomizationV2Directions {
    public static NavDirections actionToHome() {
        return FragmentDirections.actionGlobalSecond();
    }

    public static FragmentDirections.ActionGlobalReportAfterLessonFragment actionToDate(Date report_start_date) {
        return FragmentDirections.actionGlobalReportAfterLessonFragment(report_start_date);
    }

    public static FragmentDirections.ActionGlobalSheetDetailFragment actionToMedia(Uri... media) {
        return FragmentDirections.actionGlobalSheetDetailFragment(media);
    }
}
