/*
 * Dagger factory for ClassroomBinder, wired from thirteen providers: the fragment, the
 * ClassroomFeature, four Feature types, a ClassroomEffectConsumer and six mappers. The constructor
 * and create() only store the providers. provideInstance() resolves all thirteen in declaration
 * order and passes them positionally to the ClassroomBinder constructor. get() forwards the stored
 * providers to it, so every call yields a new binder, while the providers' own scopes decide which
 * dependencies are shared.
 */
package com.dalnelor.yeeandroid.features.classroom;

import com.dalnelor.yeeandroid.feature.LessonListUploadFeature;
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature;
import com.dalnelor.yeeandroid.feature.LoginFeature;
import com.dalnelor.yeeandroid.feature.PostClassReportFeature;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassroomMembersFactory implements Factory<ClassroomBinder> {
  private final Provider<ClassroomFragment> fragmentProvider;

  private final Provider<ClassroomFeature> presenterProvider;

  /**
   * The field names here do not describe their types. For example, controllerProvider yields a
   * LoginFeature and settingsProvider yields a LessonTrackMapper, so match fields by type when
   * editing.
   */
  private final Provider<LoginFeature> controllerProvider;

  private final Provider<LessonScheduleFeature> preferencesProvider;

  private final Provider<PostClassReportFeature> navigatorProvider;

  private final Provider<LessonListUploadFeature> trackerProvider;

  /**
   * stateProvider yields a ClassroomEffectConsumer, the type that ClassroomPresenterFactory in
   * this package builds from a fragment and a ClassroomFeature.
   */
  private final Provider<ClassroomEffectConsumer> stateProvider;

  /**
   * footerProvider yields a ClassroomViewModelMapper, the type that ClassroomFooterFactory builds
   * around a LessonScheduleFeature.
   */
  private final Provider<ClassroomViewModelMapper> footerProvider;

  /**
   * The next five fields yield the mapper types made by this package's dependency-free factories:
   * sessionProvider by ClassroomSettingsFactory, lessonProvider by ClassroomLessonFactory,
   * progressProvider by ClassroomProgressFactory, messageProvider by ClassroomMessageFactory and
   * settingsProvider by ClassroomHistoryFactory.
   */
  private final Provider<ClassroomEventMapper> sessionProvider;

  private final Provider<ClassroomUserEventMapper> lessonProvider;

  private final Provider<ClassroomReportEventMapper> progressProvider;

  private final Provider<ClassroomMyLessonsEventMapper> messageProvider;

  private final Provider<LessonTrackMapper> settingsProvider;

  /**
   * Stores the providers without calling them, so building this factory never creates any
   * dependency.
   */
  public ClassroomMembersFactory(Provider<ClassroomFragment> fragmentProvider,
      Provider<ClassroomFeature> presenterProvider, Provider<LoginFeature> controllerProvider,
      Provider<LessonScheduleFeature> preferencesProvider,
      Provider<PostClassReportFeature> navigatorProvider, Provider<LessonListUploadFeature> trackerProvider,
      Provider<ClassroomEffectConsumer> stateProvider, Provider<ClassroomViewModelMapper> footerProvider,
      Provider<ClassroomEventMapper> sessionProvider, Provider<ClassroomUserEventMapper> lessonProvider,
      Provider<ClassroomReportEventMapper> progressProvider,
      Provider<ClassroomMyLessonsEventMapper> messageProvider,
      Provider<LessonTrackMapper> settingsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.presenterProvider = presenterProvider;
    this.controllerProvider = controllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
    this.stateProvider = stateProvider;
    this.footerProvider = footerProvider;
    this.sessionProvider = sessionProvider;
    this.lessonProvider = lessonProvider;
    this.progressProvider = progressProvider;
    this.messageProvider = messageProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ClassroomMembersFactory create(Provider<ClassroomFragment> fragmentProvider,
      Provider<ClassroomFeature> presenterProvider, Provider<LoginFeature> controllerProvider,
      Provider<LessonScheduleFeature> preferencesProvider,
      Provider<PostClassReportFeature> navigatorProvider, Provider<LessonListUploadFeature> trackerProvider,
      Provider<ClassroomEffectConsumer> stateProvider, Provider<ClassroomViewModelMapper> footerProvider,
      Provider<ClassroomEventMapper> sessionProvider, Provider<ClassroomUserEventMapper> lessonProvider,
      Provider<ClassroomReportEventMapper> progressProvider,
      Provider<ClassroomMyLessonsEventMapper> messageProvider,
      Provider<LessonTrackMapper> settingsProvider) {
    // Static entry point equivalent to the constructor; it takes the same thirteen providers in
    // the same order.
    return new ClassroomMembersFactory(fragmentProvider, presenterProvider, controllerProvider, preferencesProvider, navigatorProvider, trackerProvider, stateProvider, footerProvider, sessionProvider, lessonProvider, progressProvider, messageProvider, settingsProvider);
  }

  public static ClassroomBinder provideInstance(Provider<ClassroomFragment> fragmentProvider,
      Provider<ClassroomFeature> presenterProvider, Provider<LoginFeature> controllerProvider,
      Provider<LessonScheduleFeature> preferencesProvider,
      Provider<PostClassReportFeature> navigatorProvider, Provider<LessonListUploadFeature> trackerProvider,
      Provider<ClassroomEffectConsumer> stateProvider, Provider<ClassroomViewModelMapper> footerProvider,
      Provider<ClassroomEventMapper> sessionProvider, Provider<ClassroomUserEventMapper> lessonProvider,
      Provider<ClassroomReportEventMapper> progressProvider,
      Provider<ClassroomMyLessonsEventMapper> messageProvider,
      Provider<LessonTrackMapper> settingsProvider) {
    // Providers are resolved left to right and passed positionally. Any change to
    // ClassroomBinder's constructor has to be mirrored here and in the three signatures above.
    return new ClassroomBinder(fragmentProvider.get(), presenterProvider.get(), controllerProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackerProvider.get(), stateProvider.get(), footerProvider.get(), sessionProvider.get(), lessonProvider.get(), progressProvider.get(), messageProvider.get(), settingsProvider.get());
  }

  @Override
  public ClassroomBinder get() {
    // Reuses the stored providers, so each call resolves the values again and returns a distinct
    // ClassroomBinder.
    return provideInstance(fragmentProvider, presenterProvider, controllerProvider, preferencesProvider, navigatorProvider, trackerProvider, stateProvider, footerProvider, sessionProvider, lessonProvider, progressProvider, messageProvider, settingsProvider);
  }
}
