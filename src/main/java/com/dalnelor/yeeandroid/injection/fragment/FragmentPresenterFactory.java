/*
 * Supplies PromotionFragmentBinder objects through Dagger's Factory interface. The binder depends
 * on the PromotionFragment itself plus a LessonScheduleFeature and a LessonPackFeature. create
 * stores the three providers, and get passes them to newInstance, which reads each provider once
 * and calls the binder constructor with the fragment, the schedule feature and the pack feature in
 * that order.
 */
package com.dalnelor.yeeandroid.injection.fragment;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;

public final class FragmentPresenterFactory implements dagger.internal.Factory<PromotionFragmentBinder> {
  private final javax.inject.Provider<PromotionFragment> repositoryProvider;

  private final javax.inject.Provider<LessonScheduleFeature> helperProvider;

  private final javax.inject.Provider<LessonPackFeature> navigatorProvider;

  public FragmentPresenterFactory(
      javax.inject.Provider<PromotionFragment> repositoryProvider,
      javax.inject.Provider<LessonScheduleFeature> helperProvider,
      javax.inject.Provider<LessonPackFeature> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static FragmentPresenterFactory create(
      javax.inject.Provider<PromotionFragment> repositoryProvider,
      javax.inject.Provider<LessonScheduleFeature> helperProvider,
      javax.inject.Provider<LessonPackFeature> navigatorProvider) {
    return new FragmentPresenterFactory(repositoryProvider, helperProvider, navigatorProvider);
  }

  /**
   * Nothing is cached here: each call builds a new binder, and whether later calls get the same
   * dependencies depends on the providers' own scoping.
   */
  public static PromotionFragmentBinder newInstance(
      javax.inject.Provider<PromotionFragment> repositoryProvider,
      javax.inject.Provider<LessonScheduleFeature> helperProvider,
      javax.inject.Provider<LessonPackFeature> navigatorProvider) {
    return new PromotionFragmentBinder(
        repositoryProvider.get(), helperProvider.get(), navigatorProvider.get());
  }

  @Override
  public PromotionFragmentBinder get() {
    return newInstance(repositoryProvider, helperProvider, navigatorProvider);
  }
}
