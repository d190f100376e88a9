/*
 * Assigns dependencies straight into fields of a MineFragment, one static method per field, so
 * those fields must be reachable from this package. Each method only writes its field, with no
 * checks, so a null argument is stored as null.
 */
package com.dalnelor.yeeandroid.features.mine;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class MineFragmentMembersInjector {
    public static void injectMinePresenter(MineFragment instance,
                                           MineFragmentBindings minePresenter) {
        instance.mineFragmentBindings = minePresenter;
    }

    public static void injectMineHelper(MineFragment instance,
                                        LessonScheduleFeature mineHelper) {
        instance.lessonListFeature = mineHelper;
    }

    public static void injectMineInteractor(MineFragment instance,
                                            LoginFeature mineInteractor) {
        instance.userFeature = mineInteractor;
    }
}
