package com.dalnelor.yeeandroid.features.schedules;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

import g.a.c;
import i.a.a;

/**
 * Every get() builds a new SchedulesFragmentBinder and pulls a fresh value from each held
 * provider; nothing is cached here.
 */
public final class SchedulesFragmentBinderFactory implements c<SchedulesFragmentBinder> {
  private final a<SchedulesFragment> fragmentProvider;

  /**
   * The field names do not match the types they hold; go by the type parameter.
   */
  private final a<LessonScheduleFeature> scheduleRepositoryProvider;

  private final a<LoginFeature> dialogNavigatorProvider;

  private final a<EventToWishMapper> viewModelProvider;

  private final a<UserStateMapper> routerProvider;

  private final a<MyLessonsStateMapper> presenterProvider;

  public SchedulesFragmentBinderFactory(a<SchedulesFragment> fragmentProvider,
      a<LessonScheduleFeature> scheduleRepositoryProvider,
      a<LoginFeature> dialogNavigatorProvider, a<EventToWishMapper> viewModelProvider,
      a<UserStateMapper> routerProvider, a<MyLessonsStateMapper> presenterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SchedulesFragmentBinderFactory create(a<SchedulesFragment> fragmentProvider,
      a<LessonScheduleFeature> scheduleRepositoryProvider,
      a<LoginFeature> dialogNavigatorProvider, a<EventToWishMapper> viewModelProvider,
      a<UserStateMapper> routerProvider, a<MyLessonsStateMapper> presenterProvider) {
    return new SchedulesFragmentBinderFactory(fragmentProvider, scheduleRepositoryProvider, dialogNavigatorProvider, viewModelProvider, routerProvider, presenterProvider);
  }

  public static SchedulesFragmentBinder provideInstance(a<SchedulesFragment> fragmentProvider,
      a<LessonScheduleFeature> scheduleRepositoryProvider,
      a<LoginFeature> dialogNavigatorProvider, a<EventToWishMapper> viewModelProvider,
      a<UserStateMapper> routerProvider, a<MyLessonsStateMapper> presenterProvider) {
    // Values go to the binder constructor in this fixed order: fragment, LessonScheduleFeature,
    // LoginFeature, EventToWishMapper, UserStateMapper, MyLessonsStateMapper. Reordering either
    // side breaks the match.
    return new SchedulesFragmentBinder(fragmentProvider.get(), scheduleRepositoryProvider.get(), dialogNavigatorProvider.get(), viewModelProvider.get(), routerProvider.get(), presenterProvider.get());
  }

  @Override
  public SchedulesFragmentBinder get() {
    return provideInstance(fragmentProvider, scheduleRepositoryProvider, dialogNavigatorProvider, viewModelProvider, routerProvider, presenterProvider);
  }
}
