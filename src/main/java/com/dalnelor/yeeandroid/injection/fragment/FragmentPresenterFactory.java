package com.dalnelor.yeeandroid.injection.fragment;

import com.dalnelor.yeeandroid.feature.LessonPackFeature;
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;

/**
 * Each get() builds a new PromotionFragmentBinder from the three providers. No instance is kept.
 */
public final class FragmentPresenterFactory implements g.a.c<PromotionFragmentBinder> {
  private final i.a.a<PromotionFragment> repositoryProvider;

  private final i.a.a<LessonScheduleFeature> helperProvider;

  private final i.a.a<LessonPackFeature> navigatorProvider;

  public FragmentPresenterFactory(
      i.a.a<PromotionFragment> repositoryProvider,
      i.a.a<LessonScheduleFeature> helperProvider,
      i.a.a<LessonPackFeature> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Stores the providers only. None of them is resolved here.
   */
  public static FragmentPresenterFactory create(
      i.a.a<PromotionFragment> repositoryProvider,
      i.a.a<LessonScheduleFeature> helperProvider,
      i.a.a<LessonPackFeature> navigatorProvider) {
    return new FragmentPresenterFactory(repositoryProvider, helperProvider, navigatorProvider);
  }

  public static PromotionFragmentBinder newInstance(
      i.a.a<PromotionFragment> repositoryProvider,
      i.a.a<LessonScheduleFeature> helperProvider,
      i.a.a<LessonPackFeature> navigatorProvider) {
    // The fragment, the schedule feature and the pack feature are each resolved once per call, in
    // that order.
    return new PromotionFragmentBinder(
        repositoryProvider.get(), helperProvider.get(), navigatorProvider.get());
  }

  @Override
  public PromotionFragmentBinder get() {
    return newInstance(repositoryProvider, helperProvider, navigatorProvider);
  }
}
