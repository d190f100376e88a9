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
 * Builds a MainActivityBindings from fifteen i.a.a handles, stored in the same order the
 * constructor takes them.
 */
public final class MainActivityBindingsFactory implements g.a.c<MainActivityBindings> {
  private final i.a.a<MainActivity> activityProvider;

  /**
   * The field names here do not describe what each handle yields. Go by the type parameter, and
   * keep each field in its constructor position.
   */
  private final i.a.a<LoginFeature> settingsProvider;

  private final i.a.a<KeyboardHeightFeature> sessionProvider;

  private final i.a.a<NetworkFeature> profileProvider;

  private final i.a.a<OrientationFeature> navigationProvider;

  private final i.a.a<LessonScheduleFeature> ossSignerProvider;

  private final i.a.a<PostClassReportFeature> tabProvider;

  private final i.a.a<PointsFeature> courseProvider;

  private final i.a.a<LessonPackFeature> lessonProvider;

  private final i.a.a<LessonListUploadFeature> headerProvider;

  private final i.a.a<UserStateNavigator> orderProvider;

  private final i.a.a<NetworkErrorNavigator> mainStateProvider;

  private final i.a.a<OrientationEventMapper> stateProvider;

  private final i.a.a<KeyboardEventMapper> headerStateProvider;

  private final i.a.a<NetworkEventMapper> navigationStateProvider;

  /**
   * Only stores the handles. Nothing is resolved until get() runs, so constructing this factory
   * never touches the activity or any feature.
   */
  public MainActivityBindingsFactory(i.a.a<MainActivity> activityProvider,
      i.a.a<LoginFeature> settingsProvider, i.a.a<KeyboardHeightFeature> sessionProvider,
      i.a.a<NetworkFeature> profileProvider, i.a.a<OrientationFeature> navigationProvider,
      i.a.a<LessonScheduleFeature> ossSignerProvider,
      i.a.a<PostClassReportFeature> tabProvider, i.a.a<PointsFeature> courseProvider,
      i.a.a<LessonPackFeature> lessonProvider, i.a.a<LessonListUploadFeature> headerProvider,
      i.a.a<UserStateNavigator> orderProvider, i.a.a<NetworkErrorNavigator> mainStateProvider,
      i.a.a<OrientationEventMapper> stateProvider,
      i.a.a<KeyboardEventMapper> headerStateProvider,
      i.a.a<NetworkEventMapper> navigationStateProvider) {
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
   * Forwards to the constructor and caches nothing, so each call returns a separate factory.
   */
  public static MainActivityBindingsFactory create(i.a.a<MainActivity> activityProvider,
      i.a.a<LoginFeature> settingsProvider, i.a.a<KeyboardHeightFeature> sessionProvider,
      i.a.a<NetworkFeature> profileProvider, i.a.a<OrientationFeature> navigationProvider,
      i.a.a<LessonScheduleFeature> ossSignerProvider,
      i.a.a<PostClassReportFeature> tabProvider, i.a.a<PointsFeature> courseProvider,
      i.a.a<LessonPackFeature> lessonProvider, i.a.a<LessonListUploadFeature> headerProvider,
      i.a.a<UserStateNavigator> orderProvider, i.a.a<NetworkErrorNavigator> mainStateProvider,
      i.a.a<OrientationEventMapper> stateProvider,
      i.a.a<KeyboardEventMapper> headerStateProvider,
      i.a.a<NetworkEventMapper> navigationStateProvider) {
    return new MainActivityBindingsFactory(activityProvider, settingsProvider, sessionProvider, profileProvider, navigationProvider, ossSignerProvider, tabProvider, courseProvider, lessonProvider, headerProvider, orderProvider, mainStateProvider, stateProvider, headerStateProvider, navigationStateProvider);
  }

  /**
   * Every call resolves all fifteen handles and passes the results to a new MainActivityBindings.
   * Reordering parameters here or in the MainActivityBindings constructor silently misroutes any
   * two arguments of the same type.
   */
  public static MainActivityBindings newBindings(i.a.a<MainActivity> activityProvider,
      i.a.a<LoginFeature> settingsProvider, i.a.a<KeyboardHeightFeature> sessionProvider,
      i.a.a<NetworkFeature> profileProvider, i.a.a<OrientationFeature> navigationProvider,
      i.a.a<LessonScheduleFeature> ossSignerProvider,
      i.a.a<PostClassReportFeature> tabProvider, i.a.a<PointsFeature> courseProvider,
      i.a.a<LessonPackFeature> lessonProvider, i.a.a<LessonListUploadFeature> headerProvider,
      i.a.a<UserStateNavigator> orderProvider, i.a.a<NetworkErrorNavigator> mainStateProvider,
      i.a.a<OrientationEventMapper> stateProvider,
      i.a.a<KeyboardEventMapper> headerStateProvider,
      i.a.a<NetworkEventMapper> navigationStateProvider) {
    // Java evaluates arguments left to right, so get() runs on the activity first and on the
    // NetworkEventMapper last. If one throws, the later handles are never resolved and no bindings
    // object is returned.
    return new MainActivityBindings(activityProvider.get(), settingsProvider.get(), sessionProvider.get(), profileProvider.get(), navigationProvider.get(), ossSignerProvider.get(), tabProvider.get(), courseProvider.get(), lessonProvider.get(), headerProvider.get(), orderProvider.get(), mainStateProvider.get(), stateProvider.get(), headerStateProvider.get(), navigationStateProvider.get());
  }

  /**
   * Creates a new MainActivityBindings on each call. Whether the fifteen parts are shared between
   * calls depends only on the handles.
   */
  @Override
  public MainActivityBindings get() {
    return newBindings(activityProvider, settingsProvider, sessionProvider, profileProvider, navigationProvider, ossSignerProvider, tabProvider, courseProvider, lessonProvider, headerProvider, orderProvider, mainStateProvider, stateProvider, headerStateProvider, navigationStateProvider);
  }
}
