/*
 * Assembles a MainActivityBindings object for MainActivity by resolving fifteen injected
 * providers. The constructor and create only store the providers, and nothing is resolved until
 * get runs. Each get call forwards the stored providers to newBindings. That method calls get on
 * every provider, in parameter order, and passes the results straight to the MainActivityBindings
 * constructor. No result is cached here, so whether two calls share feature instances depends on
 * the providers' own scoping.
 */
package com.dalnelor.yeeandroid.features.main;

import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature;
import com.dalnelor.yeeandroid.feature.LessonListUploadFeature;
import com.dalnelor.yeeandroid.feature.LessonPackFeature;
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;
import com.dalnelor.yeeandroid.feature.NetworkFeature;
import com.dalnelor.yeeandroid.feature.OrientationFeature;
import com.dalnelor.yeeandroid.feature.PointsFeature;
import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

/**
 * Builds a MainActivityBindings from fifteen Provider handles, stored in the same order the
 * constructor takes them.
 */
public final class MainActivityBindingsFactory implements dagger.internal.Factory<MainActivityBindings> {
  /**
   * The fifteen provider fields are listed in the exact order newBindings passes their values to
   * MainActivityBindings. The field names do not follow the provided types, so go by each field's
   * declared type, not its name, when matching a field to a MainActivityBindings parameter.
   */
  private final javax.inject.Provider<MainActivity> activityProvider;

  private final javax.inject.Provider<LoginFeature> settingsProvider;

  private final javax.inject.Provider<KeyboardHeightFeature> sessionProvider;

  private final javax.inject.Provider<NetworkFeature> profileProvider;

  private final javax.inject.Provider<OrientationFeature> navigationProvider;

  private final javax.inject.Provider<LessonScheduleFeature> ossSignerProvider;

  private final javax.inject.Provider<PostClassReportFeature> tabProvider;

  private final javax.inject.Provider<PointsFeature> courseProvider;

  private final javax.inject.Provider<LessonPackFeature> lessonProvider;

  private final javax.inject.Provider<LessonListUploadFeature> headerProvider;

  /**
   * The last five providers supply main-package navigators and event mappers. In this package,
   * OssServiceFactory, MainActivityProviderFactory, MainStateFactory, HeaderStateFactory and
   * NavigationStateFactory produce instances of these types.
   */
  private final javax.inject.Provider<UserStateNavigator> orderProvider;

  private final javax.inject.Provider<NetworkErrorNavigator> mainStateProvider;

  private final javax.inject.Provider<OrientationEventMapper> stateProvider;

  private final javax.inject.Provider<KeyboardEventMapper> headerStateProvider;

  private final javax.inject.Provider<NetworkEventMapper> navigationStateProvider;

  /**
   * Only stores the providers and makes no get call, so constructing this factory creates none of
   * the fifteen dependencies.
   */
  public MainActivityBindingsFactory(javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<LoginFeature> settingsProvider, javax.inject.Provider<KeyboardHeightFeature> sessionProvider,
      javax.inject.Provider<NetworkFeature> profileProvider, javax.inject.Provider<OrientationFeature> navigationProvider,
      javax.inject.Provider<LessonScheduleFeature> ossSignerProvider,
      javax.inject.Provider<PostClassReportFeature> tabProvider, javax.inject.Provider<PointsFeature> courseProvider,
      javax.inject.Provider<LessonPackFeature> lessonProvider, javax.inject.Provider<LessonListUploadFeature> headerProvider,
      javax.inject.Provider<UserStateNavigator> orderProvider, javax.inject.Provider<NetworkErrorNavigator> mainStateProvider,
      javax.inject.Provider<OrientationEventMapper> stateProvider,
      javax.inject.Provider<KeyboardEventMapper> headerStateProvider,
      javax.inject.Provider<NetworkEventMapper> navigationStateProvider) {
    this.activityProvider = activityProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.navigationProvider = navigationProvider;
    this.ossSignerProvider = ossSignerProvider;
    this.tabProvider = tabProvider;
    this.courseProvider = courseProvider;
    this.lessonProvider = lessonProvider;
    this.headerProvider = headerProvider;
    this.orderProvider = orderProvider;
    this.mainStateProvider = mainStateProvider;
    this.stateProvider = stateProvider;
    this.headerStateProvider = headerStateProvider;
    this.navigationStateProvider = navigationStateProvider;
  }

  /**
   * Equivalent to calling the constructor with the same fifteen providers in the same order. Since
   * all fifteen provided types differ, a misordered argument fails to compile rather than binding
   * the wrong feature.
   */
  public static MainActivityBindingsFactory create(javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<LoginFeature> settingsProvider, javax.inject.Provider<KeyboardHeightFeature> sessionProvider,
      javax.inject.Provider<NetworkFeature> profileProvider, javax.inject.Provider<OrientationFeature> navigationProvider,
      javax.inject.Provider<LessonScheduleFeature> ossSignerProvider,
      javax.inject.Provider<PostClassReportFeature> tabProvider, javax.inject.Provider<PointsFeature> courseProvider,
      javax.inject.Provider<LessonPackFeature> lessonProvider, javax.inject.Provider<LessonListUploadFeature> headerProvider,
      javax.inject.Provider<UserStateNavigator> orderProvider, javax.inject.Provider<NetworkErrorNavigator> mainStateProvider,
      javax.inject.Provider<OrientationEventMapper> stateProvider,
      javax.inject.Provider<KeyboardEventMapper> headerStateProvider,
      javax.inject.Provider<NetworkEventMapper> navigationStateProvider) {
    return new MainActivityBindingsFactory(activityProvider, settingsProvider, sessionProvider, profileProvider, navigationProvider, ossSignerProvider, tabProvider, courseProvider, lessonProvider, headerProvider, orderProvider, mainStateProvider, stateProvider, headerStateProvider, navigationStateProvider);
  }

  /**
   * Resolves each provider exactly once, left to right from activityProvider to
   * navigationStateProvider, and passes the values positionally to the MainActivityBindings
   * constructor. Java evaluates arguments in order, so if one provider's get throws, the providers
   * after it are never called and no bindings object is produced.
   */
  public static MainActivityBindings newBindings(javax.inject.Provider<MainActivity> activityProvider,
      javax.inject.Provider<LoginFeature> settingsProvider, javax.inject.Provider<KeyboardHeightFeature> sessionProvider,
      javax.inject.Provider<NetworkFeature> profileProvider, javax.inject.Provider<OrientationFeature> navigationProvider,
      javax.inject.Provider<LessonScheduleFeature> ossSignerProvider,
      javax.inject.Provider<PostClassReportFeature> tabProvider, javax.inject.Provider<PointsFeature> courseProvider,
      javax.inject.Provider<LessonPackFeature> lessonProvider, javax.inject.Provider<LessonListUploadFeature> headerProvider,
      javax.inject.Provider<UserStateNavigator> orderProvider, javax.inject.Provider<NetworkErrorNavigator> mainStateProvider,
      javax.inject.Provider<OrientationEventMapper> stateProvider,
      javax.inject.Provider<KeyboardEventMapper> headerStateProvider,
      javax.inject.Provider<NetworkEventMapper> navigationStateProvider) {
    return new MainActivityBindings(activityProvider.get(), settingsProvider.get(), sessionProvider.get(), profileProvider.get(), navigationProvider.get(), ossSignerProvider.get(), tabProvider.get(), courseProvider.get(), lessonProvider.get(), headerProvider.get(), orderProvider.get(), mainStateProvider.get(), stateProvider.get(), headerStateProvider.get(), navigationStateProvider.get());
  }

  /**
   * Each call builds a new MainActivityBindings from fresh provider lookups, so callers that need
   * one shared instance must keep the returned object.
   */
  @Override
  public MainActivityBindings get() {
    return newBindings(activityProvider, settingsProvider, sessionProvider, profileProvider, navigationProvider, ossSignerProvider, tabProvider, courseProvider, lessonProvider, headerProvider, orderProvider, mainStateProvider, stateProvider, headerStateProvider, navigationStateProvider);
  }
}
