/*
 * Static setters that write dependencies into three fields of a PromotionFragment; each setter
 * writes a single field, so the order of the calls does not matter.
 */
package com.dalnelor.yeeandroid.injection.fragment;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class FragmentMembersInjector {
    public static void injectPresenter(PromotionFragment instance, PromotionFragmentBinder presenter) {
        instance.increaseScoreFragmentBindings = presenter;
    }

    public static void injectHelper(PromotionFragment instance, LessonScheduleFeature helper) {
        instance.feature = helper;
    }

    public static void injectNavigator(PromotionFragment instance, LoginFeature navigator) {
        instance.packsFeature = navigator;
    }
}
