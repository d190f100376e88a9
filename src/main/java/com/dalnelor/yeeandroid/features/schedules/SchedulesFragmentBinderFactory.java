/*
 * Dagger Factory that builds a SchedulesFragmentBinder from six providers: the fragment, a
 * LessonScheduleFeature, a LoginFeature and three mappers. The constructor and create only store
 * the providers. get delegates to the static provideInstance, which asks each provider once and
 * passes the results to the binder constructor. Nothing is cached, so every get call builds a new
 * binder and asks every provider again.
 */
package com.dalnelor.yeeandroid.features.schedules;

import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulesFragmentBinderFactory implements Factory<SchedulesFragmentBinder> {
  /**
   * The field names do not follow the types they provide. Only the argument position in
   * provideInstance decides which binder parameter each value fills.
   */
  private final Provider<SchedulesFragment> fragmentProvider;

  private final Provider<LessonScheduleFeature> scheduleRepositoryProvider;

  private final Provider<LoginFeature> dialogNavigatorProvider;

  private final Provider<EventToWishMapper> viewModelProvider;

  private final Provider<UserStateMapper> routerProvider;

  private final Provider<MyLessonsStateMapper> presenterProvider;

  public SchedulesFragmentBinderFactory(Provider<SchedulesFragment> fragmentProvider,
      Provider<LessonScheduleFeature> scheduleRepositoryProvider,
      Provider<LoginFeature> dialogNavigatorProvider, Provider<EventToWishMapper> viewModelProvider,
      Provider<UserStateMapper> routerProvider, Provider<MyLessonsStateMapper> presenterProvider) {
    this.fragmentProvider = fragmentProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static SchedulesFragmentBinderFactory create(Provider<SchedulesFragment> fragmentProvider,
      Provider<LessonScheduleFeature> scheduleRepositoryProvider,
      Provider<LoginFeature> dialogNavigatorProvider, Provider<EventToWishMapper> viewModelProvider,
      Provider<UserStateMapper> routerProvider, Provider<MyLessonsStateMapper> presenterProvider) {
    // Static entry point equal to the constructor, so callers can build the factory without naming
    // the constructor.
    return new SchedulesFragmentBinderFactory(fragmentProvider, scheduleRepositoryProvider, dialogNavigatorProvider, viewModelProvider, routerProvider, presenterProvider);
  }

  public static SchedulesFragmentBinder provideInstance(Provider<SchedulesFragment> fragmentProvider,
      Provider<LessonScheduleFeature> scheduleRepositoryProvider,
      Provider<LoginFeature> dialogNavigatorProvider, Provider<EventToWishMapper> viewModelProvider,
      Provider<UserStateMapper> routerProvider, Provider<MyLessonsStateMapper> presenterProvider) {
    // The providers are resolved left to right, and that order must match the
    // SchedulesFragmentBinder constructor's parameters. Whatever a provider returns goes into the
    // binder as is.
    return new SchedulesFragmentBinder(fragmentProvider.get(), scheduleRepositoryProvider.get(), dialogNavigatorProvider.get(), viewModelProvider.get(), routerProvider.get(), presenterProvider.get());
  }

  @Override
  public SchedulesFragmentBinder get() {
    // Passes this factory's stored providers to the static builder, so get and provideInstance
    // produce the same kind of result.
    return provideInstance(fragmentProvider, scheduleRepositoryProvider, dialogNavigatorProvider, viewModelProvider, routerProvider, presenterProvider);
  }
}
