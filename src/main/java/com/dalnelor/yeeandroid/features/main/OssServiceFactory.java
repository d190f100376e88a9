/*
 * Builds a UserStateNavigator from four providers: the activity, an AliOssSignerProvider, a
 * LessonScheduleFeature and a LoginFeature. The providers are stored at construction and resolved
 * only inside newInstance, once each per get call, so every get produces a new navigator from
 * fresh lookups.
 */
package com.dalnelor.yeeandroid.features.main;

import com.dalnelor.data.network.AliOssSignerProvider;
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;

public final class OssServiceFactory implements dagger.internal.Factory<UserStateNavigator> {
  private final javax.inject.Provider<MainActivity> activityProvider;

  private final javax.inject.Provider<AliOssSignerProvider> ossSignerProvider;

  private final javax.inject.Provider<LessonScheduleFeature> tabProvider;

  private final javax.inject.Provider<LoginFeature> sessionProvider;

  public OssServiceFactory(javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<AliOssSignerProvider> ossSignerProvider,
      javax.inject.Provider<LessonScheduleFeature> tabProvider, javax.inject.Provider<LoginFeature> sessionProvider) {
    this.activityProvider = activityProvider;
    this.ossSignerProvider = ossSignerProvider;
    this.tabProvider = tabProvider;
    this.sessionProvider = sessionProvider;
  }

  public static OssServiceFactory create(javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<AliOssSignerProvider> ossSignerProvider,
      javax.inject.Provider<LessonScheduleFeature> tabProvider, javax.inject.Provider<LoginFeature> sessionProvider) {
    return new OssServiceFactory(activityProvider, ossSignerProvider, tabProvider, sessionProvider);
  }

  /**
   * Resolves the providers left to right and passes them positionally to the UserStateNavigator
   * constructor, and if any get throws, the later providers are not called. The fields tabProvider
   * and sessionProvider carry a LessonScheduleFeature and a LoginFeature, so keep the order by
   * type when changing the constructor.
   */
  public static UserStateNavigator newInstance(javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<AliOssSignerProvider> ossSignerProvider,
      javax.inject.Provider<LessonScheduleFeature> tabProvider, javax.inject.Provider<LoginFeature> sessionProvider) {
    return new UserStateNavigator(activityProvider.get(), ossSignerProvider.get(), tabProvider.get(), sessionProvider.get());
  }

  @Override
  public UserStateNavigator get() {
    return newInstance(activityProvider, ossSignerProvider, tabProvider, sessionProvider);
  }
}
