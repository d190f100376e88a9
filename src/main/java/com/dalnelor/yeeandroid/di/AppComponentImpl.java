/*
 * Builds the app's object graph and injects the application, MainActivity, UploadSheetsService and
 * the fragments and dialogs the activity hosts. The application-level component holds one cached
 * provider for each shared object: Gson, the HTTP stack, the Room database and its DAOs, and one
 * repository per data domain. Its inject hands the application a class-keyed dispatcher, which
 * builds a new inner subcomponent for each activity or service it injects. The activity's
 * subcomponent dispatches fragment injection to per-fragment subcomponents in the same way. Each
 * component must be seeded before any provider that reads its seed is used.
 */
package com.dalnelor.yeeandroid.di;

import android.app.Application;
import com.dalnelor.common.utils.OrientationWatchDog;
import com.dalnelor.data.*;
import com.dalnelor.data.domain.authorizations.*;
import com.dalnelor.data.domain.authorizations.networkdatasource.*;
import com.dalnelor.data.domain.authorizations.roomdatasource.*;
import com.dalnelor.data.domain.captchas.*;
import com.dalnelor.data.domain.captchas.networkdatasource.*;
import com.dalnelor.data.domain.chat.*;
import com.dalnelor.data.domain.chat.networkdatasource.*;
import com.dalnelor.data.domain.couponandpoint.*;
import com.dalnelor.data.domain.couponandpoint.networkdatasource.*;
import com.dalnelor.data.domain.coursewares.*;
import com.dalnelor.data.domain.coursewares.networkdatasource.*;
import com.dalnelor.data.domain.lessonlist.*;
import com.dalnelor.data.domain.lessonlist.networkdatasource.*;
import com.dalnelor.data.domain.lessonlist.roomdatasource.*;
import com.dalnelor.data.domain.lessonpacks.*;
import com.dalnelor.data.domain.lessonpacks.networkdatasource.*;
import com.dalnelor.data.domain.pay.*;
import com.dalnelor.data.domain.pay.networkdatasource.*;
import com.dalnelor.data.domain.questions.*;
import com.dalnelor.data.domain.questions.networkdatasource.*;
import com.dalnelor.data.domain.sheets.*;
import com.dalnelor.data.domain.sheets.networkdatasource.*;
import com.dalnelor.data.domain.sheets.roomdatasource.*;
import com.dalnelor.data.domain.solutions.*;
import com.dalnelor.data.domain.solutions.networkdatasource.*;
import com.dalnelor.data.domain.solutions.roomdatasource.*;
import com.dalnelor.data.domain.tracks.*;
import com.dalnelor.data.domain.tracks.networkdatasource.*;
import com.dalnelor.data.domain.tracks.roomdatasource.*;
import com.dalnelor.data.domain.users.*;
import com.dalnelor.data.domain.users.networkdatasource.*;
import com.dalnelor.data.domain.users.roomdatasource.*;
import com.dalnelor.data.network.*;
import com.dalnelor.data.room.*;
import com.dalnelor.data.rxrequester.YeeRxRequester;
import com.dalnelor.yeeandroid.*;
import com.dalnelor.yeeandroid.feature.*;
import com.dalnelor.yeeandroid.features.breaktime.*;
import com.dalnelor.yeeandroid.features.breaktime.di.BreaktimeFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.camera.*;
import com.dalnelor.yeeandroid.features.camera.di.CameraFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.classroom.*;
import com.dalnelor.yeeandroid.features.classroom.di.ClassroomSubcomponent;
import com.dalnelor.yeeandroid.features.coupons.*;
import com.dalnelor.yeeandroid.features.coupons.di.CouponsSubcomponent;
import com.dalnelor.yeeandroid.features.customizationv2.*;
import com.dalnelor.yeeandroid.features.customizationv2.di.CustomizationV2Subcomponent;
import com.dalnelor.yeeandroid.features.launch.*;
import com.dalnelor.yeeandroid.features.launch.injection.LaunchFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.lessonpacks.*;
import com.dalnelor.yeeandroid.features.lessonpacks.injection.LessonPackFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.login.*;
import com.dalnelor.yeeandroid.features.login.fragment.LoginFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.main.*;
import com.dalnelor.yeeandroid.features.main.activity.*;
import com.dalnelor.yeeandroid.features.mine.*;
import com.dalnelor.yeeandroid.features.mine.injection.MineFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.modifyclass.*;
import com.dalnelor.yeeandroid.features.modifyclass.injection.ModifyClassDialogSubcomponent;
import com.dalnelor.yeeandroid.features.modifyphone.*;
import com.dalnelor.yeeandroid.features.modifyphone.component.ModifyPhoneDialogSubcomponent;
import com.dalnelor.yeeandroid.features.modifyscore.*;
import com.dalnelor.yeeandroid.features.modifyscore.component.ModifyScoreDialogSubcomponent;
import com.dalnelor.yeeandroid.features.modifytweaktime.*;
import com.dalnelor.yeeandroid.features.modifytweaktime.component.ModifyTweakTimeDialogSubcomponent;
import com.dalnelor.yeeandroid.features.photos.*;
import com.dalnelor.yeeandroid.features.photos.di.PhotosSubcomponent;
import com.dalnelor.yeeandroid.features.points.*;
import com.dalnelor.yeeandroid.features.points.di.PointsSubcomponent;
import com.dalnelor.yeeandroid.features.remindenterclassroom.*;
import com.dalnelor.yeeandroid.features.remindenterclassroom.di.RemindEnterClassroomSubcomponent;
import com.dalnelor.yeeandroid.features.remindexitclassroom.*;
import com.dalnelor.yeeandroid.features.remindexitclassroom.di.RemindExitClassroomSubcomponent;
import com.dalnelor.yeeandroid.features.reportafterlesson.*;
import com.dalnelor.yeeandroid.features.reportafterlesson.subcomponents.ReportAfterLessonFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.reportbeforelesson.*;
import com.dalnelor.yeeandroid.features.reportbeforelesson.subcomponents.ReportBeforeLessonFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.schedules.*;
import com.dalnelor.yeeandroid.features.schedules.subcomponents.SchedulesFragmentSubcomponent;
import com.dalnelor.yeeandroid.features.selectschool.*;
import com.dalnelor.yeeandroid.features.selectschool.injection.SelectSchoolSubcomponent;
import com.dalnelor.yeeandroid.features.selectuser.*;
import com.dalnelor.yeeandroid.features.selectuser.injection.SelectUserSubcomponent;
import com.dalnelor.yeeandroid.features.setting.*;
import com.dalnelor.yeeandroid.features.setting.injection.SettingSubcomponent;
import com.dalnelor.yeeandroid.features.sheetdetail.*;
import com.dalnelor.yeeandroid.features.sheetdetail.di.SheetDetailSubcomponent;
import com.dalnelor.yeeandroid.features.sheets.*;
import com.dalnelor.yeeandroid.features.sheets.di.SheetsSubcomponent;
import com.dalnelor.yeeandroid.features.studentinfo.*;
import com.dalnelor.yeeandroid.features.studentinfo.di.StudentInfoSubcomponent;
import com.dalnelor.yeeandroid.features.testclassroom.*;
import com.dalnelor.yeeandroid.features.testclassroom.di.TestClassroomSubcomponent;
import com.dalnelor.yeeandroid.features.userlessonpack.*;
import com.dalnelor.yeeandroid.features.userlessonpack.di.UserLessonPackSubcomponent;
import com.dalnelor.yeeandroid.features.userlessonpacklist.*;
import com.dalnelor.yeeandroid.features.userlessonpacklist.di.UserLessonPackListSubcomponent;
import com.dalnelor.yeeandroid.injection.fragment.*;
import com.dalnelor.yeeandroid.injection.fragment.subcomponent.FragmentSubcomponent;
import com.dalnelor.yeeandroid.injection.subfragment.*;
import com.dalnelor.yeeandroid.injection.subfragment.subcomponent.SubFragmentSubcomponent;
import com.dalnelor.yeeandroid.services.uploadsheets.*;
import com.dalnelor.yeeandroid.services.uploadsheets.subcomponent.UploadSheetsSubcomponent;
import com.dortalin.rxrequester.Presentable;
import com.dortalin.rxrequester.RequestOptions;
import com.google.gson.Gson;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Dagger root, written by hand on the hand-written factories and injectors (no annotation processor).
 * Each component is also its own builder. A scoped binding is a DoubleCheck field of the component of its
 * scope, so MainActivity and its fragments share FeatureModule's features.
 */
public final class AppComponentImpl extends AppComponent.Builder implements AppComponent {
  /**
   * Each call starts an independent graph. The cached objects are single only within one
   * AppComponentImpl, so two calls give two Gson objects, two AppDatabase objects and so on.
   */
  public static AppComponent.Builder factory() {
    return new AppComponentImpl();
  }

  /**
   * seedInstance sets this field. The application, appDatabase and aliOssAPI providers reach it
   * through yeeApplication, so reading them before seeding sees null.
   */
  private YeeApplication seed;
  /**
   * The lambda reads the field when get() is called rather than when the component is constructed.
   * That is what lets every field initializer below run before seedInstance.
   */
  final Provider<YeeApplication> yeeApplication = () -> seed;
  /**
   * Module objects are plain instances shared by the factories that take them. appModule serves
   * the Gson, HTTP, Retrofit, requester and Application bindings.
   */
  final AppModule appModule = new AppModule();
  /**
   * DoubleCheck makes the first get() create the object; later calls from any thread return that
   * same instance for the life of this component.
   */
  final Provider<Gson> gson = DoubleCheck.provider(GsonFactory.create(appModule));
  /**
   * Java runs these initializers in textual order and rejects a forward reference to an instance
   * field by simple name. A new binding therefore goes below every provider it takes.
   */
  final Provider<WebResponseInterceptor> webResponseInterceptor =
      DoubleCheck.provider(WebResponseInterceptor_Factory.create(gson));
  /**
   * The interceptor is built on the same cached Gson that Retrofit receives, so both work with one
   * Gson object.
   */
  final Provider<OkHttpClient> okHttpClient =
      DoubleCheck.provider(OkHttpClientFactory.create(appModule, webResponseInterceptor));
  /**
   * requestOptions and yeeRxRequester are handed to every network data source below except
   * TracksNetworkDataSource.
   */
  final Provider<RequestOptions> requestOptions = DoubleCheck.provider(RxRequesterBFactory.create(appModule));
  final Provider<Presentable> presentable = DoubleCheck.provider(RxRequesterAFactory.create(appModule));
  /**
   * presentable is read only here, so it reaches the data sources only inside yeeRxRequester.
   */
  final Provider<YeeRxRequester> yeeRxRequester =
      DoubleCheck.provider(YeeRxRequesterFactory.create(appModule, presentable));
  /**
   * dataModule is shared by every API, DAO and database factory below.
   */
  final DataModule dataModule = new DataModule();
  /**
   * Every API provider below except aliOssAPI is created from this one Retrofit, so all of them
   * sit on the same OkHttpClient and interceptor.
   */
  final Provider<Retrofit> retrofit = DoubleCheck.provider(RetrofitFactory.create(appModule, gson, okHttpClient));
  final Provider<UsersAPI> usersAPI = DoubleCheck.provider(UsersApiProvider.create(dataModule, retrofit));
  final Provider<UsersNetworkDataSource> usersNetworkDataSource =
      DoubleCheck.provider(UsersNetworkDataSource_Factory.create(requestOptions, yeeRxRequester, usersAPI));
  /**
   * The Application binding comes from the seeded YeeApplication. The database and aliOssAPI are
   * built on it, so they need the seed first.
   */
  final Provider<Application> application = DoubleCheck.provider(ApplicationFactory.create(appModule, yeeApplication));
  /**
   * This is one AppDatabase per component. Every DAO provider below takes this same provider, so
   * all DAOs share one database object.
   */
  final Provider<AppDatabase> appDatabase =
      DoubleCheck.provider(ProvideAppDatabaseFactory.create(dataModule, application));
  /**
   * Building any DAO first builds appDatabase, and with it the Application from the seed.
   */
  final Provider<UserDAO> userDAO = DoubleCheck.provider(ProvideUserDaoFactory.create(dataModule, appDatabase));
  final Provider<UsersRoomDataSource> usersRoomDataSource =
      DoubleCheck.provider(UsersRoomDataSource_Factory.create(userDAO));
  /**
   * usersRepository is read by loginFeature, SelectSchoolFeature, SelectUserFeature and
   * ClassroomFragment's injection, and all of them get this one instance.
   */
  final Provider<UsersRepository> usersRepository =
      DoubleCheck.provider(UsersRepository_Factory.create(usersNetworkDataSource, usersRoomDataSource));
  final Provider<AuthorizationsAPI> authorizationsAPI =
      DoubleCheck.provider(ProvideAuthorizationsApiFactory.create(dataModule, retrofit));
  final Provider<AuthorizationsNetworkDataSource> authorizationsNetworkDataSource =
      DoubleCheck.provider(AuthorizationsNetworkDataSource_Factory.create(
          requestOptions, yeeRxRequester, authorizationsAPI));
  final Provider<JWTTokenDAO> jwtTokenDAO = DoubleCheck.provider(JwtTokenDaoProvider.create(dataModule, appDatabase));
  final Provider<AuthorizationsRoomDataSource> authorizationsRoomDataSource =
      DoubleCheck.provider(AuthorizationsRoomDataSource_Factory.create(jwtTokenDAO));
  /**
   * authorizationsRepository is the most widely read repository. Twelve feature bindings in the
   * activity and fragment scopes take it, and SettingFragment also receives it directly.
   */
  final Provider<AuthorizationsRepository> authorizationsRepository =
      DoubleCheck.provider(AuthorizationsRepository_Factory.create(
          authorizationsNetworkDataSource, authorizationsRoomDataSource));
  final Provider<CaptchasAPI> captchasAPI =
      DoubleCheck.provider(ProvideCaptchasApiFactory.create(dataModule, retrofit));
  final Provider<CaptchasNetworkDataSource> captchasNetworkDataSource =
      DoubleCheck.provider(CaptchasNetworkDataSource_Factory.create(requestOptions, yeeRxRequester, captchasAPI));
  /**
   * The captchas, coupon and point, pay, lesson pack, chat, courseware and question repositories
   * take only a network data source. The users, authorizations, lesson list, sheets, solutions and
   * tracks repositories pair it with a Room data source.
   */
  final Provider<CaptchasRepository> captchasRepository =
      DoubleCheck.provider(CaptchasRepository_Factory.create(captchasNetworkDataSource));
  final Provider<LessonListAPI> lessonListAPI =
      DoubleCheck.provider(LessonListApiProvider.create(dataModule, retrofit));
  final Provider<LessonListTracksAPI> lessonListTracksAPI =
      DoubleCheck.provider(LessonListTracksApiProvider.create(dataModule, retrofit));
  /**
   * The lesson list network source combines two APIs from the same Retrofit. lessonListAPI is also
   * injected straight into TestClassroomFragment, bypassing this data source.
   */
  final Provider<LessonListNetworkDataSource> lessonListNetworkDataSource =
      DoubleCheck.provider(LessonListNetworkDataSource_Factory.create(
          requestOptions, yeeRxRequester, lessonListAPI, lessonListTracksAPI));
  final Provider<LessonListTrackDAO> lessonListTrackDAO =
      DoubleCheck.provider(LessonListTrackDaoProvider.create(dataModule, appDatabase));
  final Provider<LessonListRoomDataSource> lessonListRoomDataSource =
      DoubleCheck.provider(LessonListRoomDataSource_Factory.create(lessonListTrackDAO));
  final Provider<LessonListRepository> lessonListRepository =
      DoubleCheck.provider(LessonListRepository_Factory.create(lessonListNetworkDataSource, lessonListRoomDataSource));
  final Provider<CouponAndPointAPI> couponAndPointAPI =
      DoubleCheck.provider(ProvideCouponAndPointApiFactory.create(dataModule, retrofit));
  final Provider<CouponAndPointNetworkDataSource> couponAndPointNetworkDataSource =
      DoubleCheck.provider(CouponAndPointNetworkDataSource_Factory.create(
          requestOptions, yeeRxRequester, couponAndPointAPI));
  final Provider<CouponAndPointRepository> couponAndPointRepository =
      DoubleCheck.provider(CouponAndPointRepository_Factory.create(couponAndPointNetworkDataSource));
  final Provider<PayAPI> payAPI = DoubleCheck.provider(PayApiProvider.create(dataModule, retrofit));
  final Provider<OrderPayNetworkDataSource> orderPayNetworkDataSource =
      DoubleCheck.provider(OrderPayNetworkDataSource_Factory.create(requestOptions, yeeRxRequester, payAPI));
  final Provider<OrderPayRepository> orderPayRepository =
      DoubleCheck.provider(OrderPayRepository_Factory.create(orderPayNetworkDataSource));
  final Provider<LessonPacksAPI> lessonPacksAPI =
      DoubleCheck.provider(LessonPacksApiProvider.create(dataModule, retrofit));
  final Provider<LessonPackNetworkDataSource> lessonPackNetworkDataSource =
      DoubleCheck.provider(LessonPackNetworkDataSource_Factory.create(requestOptions, yeeRxRequester, lessonPacksAPI));
  final Provider<LessonPackRepository> lessonPackRepository =
      DoubleCheck.provider(LessonPackRepository_Factory.create(lessonPackNetworkDataSource));
  final Provider<AliOssConfigAPI> aliOssConfigAPI =
      DoubleCheck.provider(ProvideAliOssConfigApiFactory.create(dataModule, retrofit));
  /**
   * The signer is built on aliOssConfigAPI and feeds both aliOssAPI here and the activity-scoped
   * userStateNavigator, so both see one signer instance.
   */
  final Provider<AliOssSignerProvider> aliOssSignerProvider =
      DoubleCheck.provider(ProvideAliOssSignerProviderFactory.create(dataModule, aliOssConfigAPI));
  final Provider<SheetsAPI> sheetsAPI = DoubleCheck.provider(ProvideSheetsApiFactory.create(dataModule, retrofit));
  /**
   * Unlike the other APIs, aliOssAPI is built from the Application and the signer instead of from
   * retrofit.
   */
  final Provider<AliOssAPI> aliOssAPI =
      DoubleCheck.provider(ProvideAliOssApiFactory.create(dataModule, application, aliOssSignerProvider));
  /**
   * The sheets network source is the only one that combines a Retrofit API with aliOssAPI.
   */
  final Provider<SheetsNetworkDataSource> sheetsNetworkDataSource =
      DoubleCheck.provider(SheetsNetworkDataSource_Factory.create(
          requestOptions, yeeRxRequester, sheetsAPI, aliOssAPI));
  final Provider<SheetDAO> sheetDAO = DoubleCheck.provider(ProvideSheetDaoFactory.create(dataModule, appDatabase));
  final Provider<SheetsRoomDataSource> sheetsRoomDataSource =
      DoubleCheck.provider(SheetsRoomDataSource_Factory.create(sheetDAO));
  /**
   * The camera, customization, photos and sheets features and UploadSheetsService all read
   * sheetsRepository through this one instance.
   */
  final Provider<SheetsRepository> sheetsRepository =
      DoubleCheck.provider(SheetsRepository_Factory.create(sheetsNetworkDataSource, sheetsRoomDataSource));
  final Provider<ChatAPI> chatAPI = DoubleCheck.provider(ProvideChatApiFactory.create(dataModule, retrofit));
  final Provider<InstantChatAPI> instantChatAPI =
      DoubleCheck.provider(InstantChatApiProvider.create(dataModule, retrofit));
  /**
   * The chat source takes two APIs from one Retrofit. chatRepository built on it also goes
   * directly into ClassroomFragment besides classroomFeature.
   */
  final Provider<ChatNetworkDataSource> chatNetworkDataSource =
      DoubleCheck.provider(ChatNetworkDataSource_Factory.create(
          requestOptions, yeeRxRequester, chatAPI, instantChatAPI));
  final Provider<ChatRepository> chatRepository =
      DoubleCheck.provider(ChatRepository_Factory.create(chatNetworkDataSource));
  final Provider<CoursewaresAPI> coursewaresAPI =
      DoubleCheck.provider(ProvideCoursewaresApiFactory.create(dataModule, retrofit));
  final Provider<CoursewaresNetworkDataSource> coursewaresNetworkDataSource =
      DoubleCheck.provider(CoursewaresNetworkDataSource_Factory.create(requestOptions, yeeRxRequester, coursewaresAPI));
  final Provider<CoursewaresRepository> coursewaresRepository =
      DoubleCheck.provider(CoursewaresRepository_Factory.create(coursewaresNetworkDataSource));
  final Provider<QuestionsAPI> questionsAPI =
      DoubleCheck.provider(ProvideQuestionsApiFactory.create(dataModule, retrofit));
  final Provider<QuestionsNetworkDataSource> questionsNetworkDataSource =
      DoubleCheck.provider(QuestionsNetworkDataSource_Factory.create(requestOptions, yeeRxRequester, questionsAPI));
  final Provider<QuestionsRepository> questionsRepository =
      DoubleCheck.provider(QuestionsRepository_Factory.create(questionsNetworkDataSource));
  final Provider<SolutionsAPI> solutionsAPI =
      DoubleCheck.provider(ProvideSolutionsApiFactory.create(dataModule, retrofit));
  final Provider<SolutionsNetworkDataSource> solutionsNetworkDataSource =
      DoubleCheck.provider(SolutionsNetworkDataSource_Factory.create(requestOptions, yeeRxRequester, solutionsAPI));
  final Provider<SolutionDAO> solutionDAO =
      DoubleCheck.provider(ProvideSolutionDaoFactory.create(dataModule, appDatabase));
  final Provider<SolutionsRoomDataSource> solutionsRoomDataSource =
      DoubleCheck.provider(SolutionsRoomDataSource_Factory.create(solutionDAO));
  /**
   * solutionsRepository is read only by classroomFeature and UploadSheetsService.
   */
  final Provider<SolutionsRepository> solutionsRepository =
      DoubleCheck.provider(SolutionsRepository_Factory.create(solutionsNetworkDataSource, solutionsRoomDataSource));
  final Provider<TracksAPI> tracksAPI = DoubleCheck.provider(ProvideTracksApiFactory.create(dataModule, retrofit));
  /**
   * TracksNetworkDataSource is not handed requestOptions or yeeRxRequester, unlike every other
   * network data source here.
   */
  final Provider<TracksNetworkDataSource> tracksNetworkDataSource =
      DoubleCheck.provider(TracksNetworkDataSource_Factory.create(tracksAPI));
  final Provider<TrackDAO> trackDAO = DoubleCheck.provider(ProvideTrackDaoFactory.create(dataModule, appDatabase));
  final Provider<TracksRoomDataSource> tracksRoomDataSource =
      DoubleCheck.provider(TracksRoomDataSource_Factory.create(trackDAO));
  /**
   * In this component, only UploadSheetsSubcomponentImpl reads tracksRepository.
   */
  final Provider<TracksRepository> tracksRepository =
      DoubleCheck.provider(TracksRepository_Factory.create(tracksNetworkDataSource, tracksRoomDataSource));
  /**
   * This map links the exact class of the object being injected to a provider of its subcomponent.
   * Each constructor reference builds a fresh inner subcomponent bound to this outer instance on
   * every get(), so each activity or service object gets its own scope. Only MainActivity and
   * UploadSheetsService have entries here; a class with no entry has no factory in this map.
   */
  final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectors = new HashMap<>();
  {
    androidInjectors.put(UploadSheetsService.class, UploadSheetsSubcomponentImpl::new);
    androidInjectors.put(MainActivity.class, MainActivitySubcomponentImpl::new);
  }

  /**
   * Seeding again after some providers were read changes the application only for providers not
   * yet read. Cached objects keep the first seed.
   */
  @Override public void seedInstance(YeeApplication instance) { seed = instance; }
  @Override public AppComponent build() { return this; }

  /**
   * Reading okHttpClient here creates Gson, the interceptor and the client at application
   * injection, before any activity exists.
   */
  @Override public void inject(YeeApplication instance) {
    AppHttpConfigurer.setHttpClient(instance, okHttpClient.get());
    // The application gets a new dispatcher over androidInjectors. That dispatcher later builds
    // the activity and service subcomponents.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatching(androidInjectors));
  }

  /**
   * Wraps a class-keyed map in a DispatchingAndroidInjector with an empty second map. Every
   * component here uses it to build the injector it hands to the object being injected.
   */
  static <T> DispatchingAndroidInjector<T> dispatching(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
    return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
  }

  /**
   * Scope of one MainActivity object. As an inner class it reads the outer providers directly, so
   * a recreated activity gets new features while the repositories they wrap stay those of the
   * application component. Fragment subcomponents are nested inside it and so read both levels.
   */
  final class MainActivitySubcomponentImpl extends MainActivitySubcomponent.Builder
      implements MainActivitySubcomponent {
    private MainActivity seed;
    final Provider<MainActivity> mainActivity = () -> seed;
    /**
     * One FeatureModule per activity scope, passed to the feature factories that take a module.
     */
    final FeatureModule featureModule = new FeatureModule();
    /**
     * Consider two MainActivity objects injected in turn. They get two of these subcomponents, so
     * loginFeature.get() differs between them, while usersRepository.get() inside both returns one
     * object.
     */
    final Provider<com.dalnelor.yeeandroid.feature.LoginFeature> loginFeature =
        DoubleCheck.provider(UserFeatureFactory.create(
            featureModule, usersRepository, authorizationsRepository, captchasRepository, lessonListRepository));
    /**
     * The keyboardHeight, network and orientation features take only featureModule.
     * orientationFeature is later fed to the breaktime, camera and classroom bindings.
     */
    final Provider<KeyboardHeightFeature> keyboardHeightFeature =
        DoubleCheck.provider(SimpleFeatureFactory.create(featureModule));
    final Provider<NetworkFeature> networkFeature = DoubleCheck.provider(NoopFeatureFactory.create(featureModule));
    final Provider<OrientationFeature> orientationFeature =
        DoubleCheck.provider(ViewModelPlaceholderFactory.create(featureModule));
    /**
     * lessonScheduleFeature and postClassReportFeature take the same two repositories through
     * different factories and are separate cached objects.
     */
    final Provider<LessonScheduleFeature> lessonScheduleFeature = DoubleCheck.provider(LessonListFeatureFactory.create(
        featureModule, authorizationsRepository, lessonListRepository));
    final Provider<PostClassReportFeature> postClassReportFeature =
        DoubleCheck.provider(LessonListViewModelFactory.create(
            featureModule, authorizationsRepository, lessonListRepository));
    /**
     * Under one activity, pointsFeature is read by the Coupons, Mine, Points and PointRecords
     * fragments, and all of them get this one object.
     */
    final Provider<PointsFeature> pointsFeature = DoubleCheck.provider(CouponAndPointFeatureFactory.create(
        featureModule, couponAndPointRepository, authorizationsRepository));
    /**
     * lessonPackFeature is shared with the Promotion, LessonPack, Mine, UserLessonPackList and
     * UserLessonPack fragments of the same activity.
     */
    final Provider<LessonPackFeature> lessonPackFeature = DoubleCheck.provider(LessonPacksFeatureFactory.create(
        featureModule, authorizationsRepository, orderPayRepository, lessonPackRepository));
    /**
     * Only mainActivityBindings and classroomBinder read lessonListUploadFeature.
     */
    final Provider<LessonListUploadFeature> lessonListUploadFeature =
        DoubleCheck.provider(LessonListFactory.create(lessonListRepository, authorizationsRepository));
    /**
     * userStateNavigator takes the activity itself, so it needs the activity seed. It also takes
     * the same lessonScheduleFeature and loginFeature objects that the fragments receive.
     */
    final Provider<UserStateNavigator> userStateNavigator = DoubleCheck.provider(OssServiceFactory.create(
        mainActivity, aliOssSignerProvider, lessonScheduleFeature, loginFeature));
    /**
     * networkErrorNavigator depends only on the seeded activity.
     */
    final Provider<NetworkErrorNavigator> networkErrorNavigator =
        DoubleCheck.provider(MainActivityProviderFactory.create(mainActivity));
    /**
     * These three take no inputs, yet DoubleCheck still keeps one of each per activity.
     */
    final Provider<OrientationEventMapper> orientationEventMapper = DoubleCheck.provider(MainStateFactory.create());
    final Provider<KeyboardEventMapper> keyboardEventMapper = DoubleCheck.provider(HeaderStateFactory.create());
    final Provider<NetworkEventMapper> networkEventMapper = DoubleCheck.provider(NavigationStateFactory.create());
    /**
     * Gathers fifteen activity-scope providers, the activity included, into the one object that
     * inject hands to MainActivity.
     */
    final Provider<MainActivityBindings> mainActivityBindings = DoubleCheck.provider(MainActivityBindingsFactory.create(
        mainActivity, loginFeature, keyboardHeightFeature, networkFeature, orientationFeature, lessonScheduleFeature,
        postClassReportFeature, pointsFeature, lessonPackFeature, lessonListUploadFeature, userStateNavigator,
        networkErrorNavigator, orientationEventMapper, keyboardEventMapper, networkEventMapper));
    /**
     * Class-keyed map for the 31 fragment and dialog classes hosted under this activity. The
     * activity's supportFragmentInjector and every child's childFragmentInjector share it, so a
     * listed class is injectable at any depth with the same activity-scoped features. Keys are
     * exact classes, so a subclass of a listed fragment has no entry.
     */
    final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new HashMap<>();
    {
      fragmentInjectors.put(BreaktimeFragment.class, BreaktimeFragmentSubcomponentImpl::new);
      fragmentInjectors.put(CameraFragment.class, CameraFragmentSubcomponentImpl::new);
      fragmentInjectors.put(ClassroomFragment.class, ClassroomSubcomponentImpl::new);
      fragmentInjectors.put(CouponsFragment.class, CouponsSubcomponentImpl::new);
      fragmentInjectors.put(CustomizationV2Fragment.class, CustomizationV2SubcomponentImpl::new);
      // PromotionFragment is served by FragmentSubcomponentImpl, and further down
      // PointRecordsFragment is served by SubFragmentSubcomponentImpl.
      fragmentInjectors.put(PromotionFragment.class, FragmentSubcomponentImpl::new);
      fragmentInjectors.put(LaunchFragment.class, LaunchFragmentSubcomponentImpl::new);
      fragmentInjectors.put(LessonPackFragment.class, LessonPackFragmentSubcomponentImpl::new);
      fragmentInjectors.put(LoginFragment.class, LoginFragmentSubcomponentImpl::new);
      fragmentInjectors.put(MineFragment.class, MineFragmentSubcomponentImpl::new);
      fragmentInjectors.put(ModifyClassDialog.class, ModifyClassDialogSubcomponentImpl::new);
      fragmentInjectors.put(ModifyPhoneDialog.class, ModifyPhoneDialogSubcomponentImpl::new);
      fragmentInjectors.put(ModifyScoreDialog.class, ModifyScoreDialogSubcomponentImpl::new);
      fragmentInjectors.put(ModifyTweakTimeDialog.class, ModifyTweakTimeDialogSubcomponentImpl::new);
      fragmentInjectors.put(PhotosFragment.class, PhotosSubcomponentImpl::new);
      fragmentInjectors.put(PointsFragment.class, PointsSubcomponentImpl::new);
      fragmentInjectors.put(RemindEnterClassroomDialog.class, RemindEnterClassroomSubcomponentImpl::new);
      fragmentInjectors.put(RemindExitClassroomDialog.class, RemindExitClassroomSubcomponentImpl::new);
      fragmentInjectors.put(ReportAfterLessonFragment.class, ReportAfterLessonFragmentSubcomponentImpl::new);
      fragmentInjectors.put(ReportBeforeLessonFragment.class, ReportBeforeLessonFragmentSubcomponentImpl::new);
      fragmentInjectors.put(SchedulesFragment.class, SchedulesFragmentSubcomponentImpl::new);
      fragmentInjectors.put(SelectSchoolDialog.class, SelectSchoolSubcomponentImpl::new);
      fragmentInjectors.put(SelectUserDialog.class, SelectUserSubcomponentImpl::new);
      fragmentInjectors.put(SettingFragment.class, SettingSubcomponentImpl::new);
      fragmentInjectors.put(SheetDetailFragment.class, SheetDetailSubcomponentImpl::new);
      fragmentInjectors.put(SheetsFragment.class, SheetsSubcomponentImpl::new);
      fragmentInjectors.put(StudentInfoFragment.class, StudentInfoSubcomponentImpl::new);
      fragmentInjectors.put(PointRecordsFragment.class, SubFragmentSubcomponentImpl::new);
      fragmentInjectors.put(TestClassroomFragment.class, TestClassroomSubcomponentImpl::new);
      fragmentInjectors.put(UserLessonPackListFragment.class, UserLessonPackListSubcomponentImpl::new);
      fragmentInjectors.put(UserLessonPackFragment.class, UserLessonPackSubcomponentImpl::new);
    }

    /**
     * The seed is read lazily by userStateNavigator, networkErrorNavigator and
     * mainActivityBindings. Each dispatch builds a new subcomponent, so each one is seeded once.
     */
    @Override public void seedInstance(MainActivity instance) { seed = instance; }
    @Override public MainActivitySubcomponent build() { return this; }

    /**
     * The member names (settings, lessonList, session, users) differ from the bound types. Each
     * receives the cached activity-scope instance, the same object the fragments below receive.
     */
    @Override public void inject(MainActivity instance) {
      MainActivityMembersInjector.injectBindings(instance, mainActivityBindings.get());
      MainActivityMembersInjector.injectSettings(instance, keyboardHeightFeature.get());
      MainActivityMembersInjector.injectLessonList(instance, lessonScheduleFeature.get());
      MainActivityMembersInjector.injectSession(instance, orientationFeature.get());
      MainActivityMembersInjector.injectUsers(instance, loginFeature.get());
      // A new OrientationWatchDog is built on each injection directly on the activity, not through
      // a provider, so no fragment shares it.
      instance.orientationWatchDog = new OrientationWatchDog(instance);
      // Each injection creates a new dispatcher over fragmentInjectors. The map, and so every
      // fragment subcomponent factory, is the same for all children of this activity.
      instance.supportFragmentInjector = dispatching(fragmentInjectors);
    }

    /**
     * Scope of one BreaktimeFragment. Its feature, mappers and binder are cached per fragment
     * object, while orientationFeature, postClassReportFeature and loginFeature come from the
     * enclosing activity scope.
     */
    final class BreaktimeFragmentSubcomponentImpl extends BreaktimeFragmentSubcomponent.Builder
        implements BreaktimeFragmentSubcomponent {
      /**
       * Like the activity seed, the fragment is stored here and read lazily by the providers that
       * take breaktimeFragment.
       */
      private BreaktimeFragment seed;
      final Provider<BreaktimeFragment> breaktimeFragment = () -> seed;
      /**
       * Injecting two BreaktimeFragment objects builds two subcomponents, so there are two
       * breaktimeFeature objects but still one postClassReportFeature.
       */
      final Provider<BreaktimeFeature> breaktimeFeature = DoubleCheck.provider(BreaktimeViewModelProvider.create(
          orientationFeature, lessonListRepository, authorizationsRepository));
      final Provider<ControlEventMapper> controlEventMapper = DoubleCheck.provider(BreaktimeAnalyticsProvider.create());
      final Provider<TimeTickMapper> timeTickMapper = DoubleCheck.provider(BreaktimeNavigatorProvider.create());
      final Provider<UiStateMapper> uiStateMapper =
          DoubleCheck.provider(BreaktimeTrackerProvider.create(postClassReportFeature));
      final Provider<FeatureStateMapper> featureStateMapper =
          DoubleCheck.provider(BreaktimeStateHolderProvider.create(breaktimeFeature));
      final Provider<NewsEventConsumer> newsEventConsumer =
          DoubleCheck.provider(BreaktimeControllerProvider.create(breaktimeFragment, breaktimeFeature));
      /**
       * The binder takes eight providers, mixing this fragment's own mappers with the activity's
       * postClassReportFeature.
       */
      final Provider<BreaktimeBinder> breaktimeBinder = DoubleCheck.provider(BreaktimePresenterProvider.create(
          breaktimeFragment, breaktimeFeature, postClassReportFeature, controlEventMapper, timeTickMapper,
          uiStateMapper, featureStateMapper, newsEventConsumer));

      @Override public void seedInstance(BreaktimeFragment instance) { seed = instance; }
      @Override public BreaktimeFragmentSubcomponent build() { return this; }

      @Override public void inject(BreaktimeFragment instance) {
        BreaktimeFragmentInjector.injectPresenter(instance, breaktimeBinder.get());
        BreaktimeFragmentInjector.injectFeatureSettings(instance, loginFeature.get());
        // Giving the child injector the activity's map lets fragments nested in this one resolve
        // through the same table and the same activity scope. Every fragment subcomponent below
        // does the same.
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one CameraFragment. The camera feature is built on the activity's
     * orientationFeature and the application's sheetsRepository.
     */
    final class CameraFragmentSubcomponentImpl extends CameraFragmentSubcomponent.Builder
        implements CameraFragmentSubcomponent {
      private CameraFragment seed;
      final Provider<CameraFragment> cameraFragment = () -> seed;
      final Provider<CameraFeature> cameraFeature =
          DoubleCheck.provider(CameraSheetsFactory.create(orientationFeature, sheetsRepository));
      final Provider<CameraStateMapper> cameraStateMapper = DoubleCheck.provider(CameraFlowFactory.getInstance());
      /**
       * Several feature packages declare a UiEventMapper, ViewModelMapper, UserStateMapper,
       * UiEventToWishMapper or StateToViewModelMapper. With wildcard imports the simple name is
       * ambiguous, so each use is written with its package.
       */
      final Provider<com.dalnelor.yeeandroid.features.camera.UiEventMapper> uiEventMapper =
          DoubleCheck.provider(CameraStateFactory.getInstance());
      final Provider<CameraBinder> cameraBinder = DoubleCheck.provider(CameraPresenterFactory.create(
          cameraFragment, cameraFeature, cameraStateMapper, uiEventMapper));

      @Override public void seedInstance(CameraFragment instance) { seed = instance; }
      @Override public CameraFragmentSubcomponent build() { return this; }

      @Override public void inject(CameraFragment instance) {
        // setPresenter receives cameraFeature and setViewModel receives cameraBinder, the same
        // cached objects the binder was built from.
        CameraFragmentInjector.setPresenter(instance, cameraFeature.get());
        CameraFragmentInjector.setViewModel(instance, cameraBinder.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one ClassroomFragment. classroomFeature draws on six application repositories plus
     * classroomActionsProvider, which wraps two activity features.
     */
    final class ClassroomSubcomponentImpl extends ClassroomSubcomponent.Builder implements ClassroomSubcomponent {
      private ClassroomFragment seed;
      final Provider<ClassroomFragment> classroomFragment = () -> seed;
      final Provider<ClassroomActionsProvider> classroomActionsProvider =
          DoubleCheck.provider(ClassroomRepositoryFactory.create(orientationFeature, keyboardHeightFeature));
      final Provider<ClassroomFeature> classroomFeature = DoubleCheck.provider(ClassroomViewModelFactory.create(
          chatRepository, coursewaresRepository, questionsRepository, lessonListRepository, solutionsRepository,
          authorizationsRepository, classroomActionsProvider));
      final Provider<ClassroomEffectConsumer> classroomEffectConsumer =
          DoubleCheck.provider(ClassroomPresenterFactory.create(classroomFragment, classroomFeature));
      final Provider<ClassroomViewModelMapper> classroomViewModelMapper =
          DoubleCheck.provider(ClassroomFooterFactory.create(lessonScheduleFeature));
      final Provider<ClassroomEventMapper> classroomEventMapper =
          DoubleCheck.provider(ClassroomSettingsFactory.getInstance());
      final Provider<ClassroomUserEventMapper> classroomUserEventMapper =
          DoubleCheck.provider(ClassroomLessonFactory.getInstance());
      final Provider<ClassroomReportEventMapper> classroomReportEventMapper =
          DoubleCheck.provider(ClassroomProgressFactory.getInstance());
      final Provider<ClassroomMyLessonsEventMapper> classroomMyLessonsEventMapper =
          DoubleCheck.provider(ClassroomMessageFactory.getInstance());
      final Provider<LessonTrackMapper> lessonTrackMapper = DoubleCheck.provider(ClassroomHistoryFactory.getInstance());
      /**
       * classroomBinder takes thirteen providers: the fragment, this scope's feature, consumer and
       * mappers, and four activity-scope features.
       */
      final Provider<ClassroomBinder> classroomBinder = DoubleCheck.provider(ClassroomMembersFactory.create(
          classroomFragment, classroomFeature, loginFeature, lessonScheduleFeature, postClassReportFeature,
          lessonListUploadFeature, classroomEffectConsumer, classroomViewModelMapper, classroomEventMapper,
          classroomUserEventMapper, classroomReportEventMapper, classroomMyLessonsEventMapper, lessonTrackMapper));

      @Override public void seedInstance(ClassroomFragment instance) { seed = instance; }
      @Override public ClassroomSubcomponent build() { return this; }

      /**
       * Besides the binder, the fragment receives chatRepository and usersRepository straight from
       * the application scope, so they are the same objects every feature uses.
       */
      @Override public void inject(ClassroomFragment instance) {
        ClassroomFragmentInjector.setChatRepository(instance, chatRepository.get());
        ClassroomFragmentInjector.setUsersRepository(instance, usersRepository.get());
        ClassroomFragmentInjector.setPresenter(instance, classroomFeature.get());
        ClassroomFragmentInjector.setViewModel(instance, classroomBinder.get());
        ClassroomFragmentInjector.setController(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one CouponsFragment. Only couponsStateMapper and the bindings are its own; the
     * points data comes from the activity's pointsFeature.
     */
    final class CouponsSubcomponentImpl extends CouponsSubcomponent.Builder implements CouponsSubcomponent {
      private CouponsFragment seed;
      final Provider<CouponsFragment> couponsFragment = () -> seed;
      final Provider<CouponsStateMapper> couponsStateMapper = DoubleCheck.provider(CouponsStateFactory.create());
      final Provider<CouponsFragmentBindings> couponsFragmentBindings =
          DoubleCheck.provider(CouponsBindingsFactory.create(couponsFragment, pointsFeature, couponsStateMapper));

      @Override public void seedInstance(CouponsFragment instance) { seed = instance; }
      @Override public CouponsSubcomponent build() { return this; }

      /**
       * The preferences member receives the activity's loginFeature.
       */
      @Override public void inject(CouponsFragment instance) {
        CouponsFragmentInjector.injectBindings(instance, couponsFragmentBindings.get());
        CouponsFragmentInjector.injectPreferences(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one CustomizationV2Fragment. Its feature is built on sheetsRepository and
     * authorizationsRepository, and its observers take the seeded fragment.
     */
    final class CustomizationV2SubcomponentImpl extends CustomizationV2Subcomponent.Builder
        implements CustomizationV2Subcomponent {
      private CustomizationV2Fragment seed;
      final Provider<CustomizationV2Fragment> customizationV2Fragment = () -> seed;
      final Provider<CustomizationV2Feature> customizationV2Feature =
          DoubleCheck.provider(CustomizationV2PresenterFactory.create(sheetsRepository, authorizationsRepository));
      final Provider<NewsObserver> newsObserver =
          DoubleCheck.provider(CustomizationV2ControllerFactory.create(customizationV2Fragment));
      final Provider<ProfileCompletenessObserver> profileCompletenessObserver =
          DoubleCheck.provider(CustomizationV2ViewModelFactory.create(customizationV2Fragment));
      final Provider<LoadBatchesEventMapper> loadBatchesEventMapper =
          DoubleCheck.provider(LoadBatchesEventMapperFactory.create());
      final Provider<ExitEventMapper> exitEventMapper = DoubleCheck.provider(ExitEventMapperFactory.create());
      final Provider<NowEventMapper> nowEventMapper = DoubleCheck.provider(NowEventMapperFactory.create());
      final Provider<RetryEventMapper> retryEventMapper = DoubleCheck.provider(RetryEventMapperFactory.create());
      final Provider<com.dalnelor.yeeandroid.features.customizationv2.ViewModelMapper> viewModelMapper =
          DoubleCheck.provider(ViewModelMapperFactory.create(loginFeature));
      /**
       * The bindings take twelve providers. viewModelMapper inside them also reads loginFeature,
       * so the bindings see loginFeature directly and through that mapper.
       */
      final Provider<CustomizationV2FragmentBindings> customizationV2FragmentBindings =
          DoubleCheck.provider(CustomizationV2FragmentBindingsFactory.create(
              customizationV2Fragment, customizationV2Feature, loginFeature, postClassReportFeature,
              lessonScheduleFeature, newsObserver, profileCompletenessObserver, loadBatchesEventMapper, exitEventMapper,
              nowEventMapper, retryEventMapper, viewModelMapper));

      @Override public void seedInstance(CustomizationV2Fragment instance) { seed = instance; }
      @Override public CustomizationV2Subcomponent build() { return this; }

      @Override public void inject(CustomizationV2Fragment instance) {
        CustomizationV2FragmentInjector.injectBindings(instance, customizationV2FragmentBindings.get());
        // The presenter member receives the same cached customizationV2Feature that the bindings
        // were built with.
        CustomizationV2FragmentInjector.injectPresenter(instance, customizationV2Feature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one PromotionFragment. Its binder combines the activity's lessonScheduleFeature and
     * lessonPackFeature.
     */
    final class FragmentSubcomponentImpl extends FragmentSubcomponent.FragmentSubcomponentBuilder
        implements FragmentSubcomponent {
      private PromotionFragment seed;
      final Provider<PromotionFragment> promotionFragment = () -> seed;
      final Provider<PromotionFragmentBinder> promotionFragmentBinder =
          DoubleCheck.provider(FragmentPresenterFactory.create(
              promotionFragment, lessonScheduleFeature, lessonPackFeature));

      @Override public void seedInstance(PromotionFragment instance) { seed = instance; }
      @Override public FragmentSubcomponent build() { return this; }

      @Override public void inject(PromotionFragment instance) {
        FragmentMembersInjector.injectPresenter(instance, promotionFragmentBinder.get());
        // The helper and navigator members receive the activity's lessonScheduleFeature and
        // loginFeature directly, besides the binder.
        FragmentMembersInjector.injectHelper(instance, lessonScheduleFeature.get());
        FragmentMembersInjector.injectNavigator(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one LaunchFragment. Its bindings depend only on the activity's loginFeature and a
     * per-fragment event mapper.
     */
    final class LaunchFragmentSubcomponentImpl extends LaunchFragmentSubcomponent.Builder
        implements LaunchFragmentSubcomponent {
      private LaunchFragment seed;
      final Provider<LaunchFragment> launchFragment = () -> seed;
      final Provider<LaunchEventMapper> launchEventMapper = DoubleCheck.provider(LaunchStateFactory.create());
      final Provider<LaunchFragmentBindings> launchFragmentBindings =
          DoubleCheck.provider(LaunchPresenterFactory.create(launchFragment, loginFeature, launchEventMapper));

      @Override public void seedInstance(LaunchFragment instance) { seed = instance; }
      @Override public LaunchFragmentSubcomponent build() { return this; }

      @Override public void inject(LaunchFragment instance) {
        LaunchFragmentInjector.injectPresenter(instance, launchFragmentBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one LessonPackFragment. The bindings mix the activity's lessonPackFeature and
     * loginFeature with this fragment's listener and mappers.
     */
    final class LessonPackFragmentSubcomponentImpl extends LessonPackFragmentSubcomponent.Builder
        implements LessonPackFragmentSubcomponent {
      private LessonPackFragment seed;
      final Provider<LessonPackFragment> lessonPackFragment = () -> seed;
      final Provider<LessonPackNewsListener> lessonPackNewsListener =
          DoubleCheck.provider(LessonPackProviderFactory.create(lessonPackFragment));
      final Provider<LessonPackViewModelMapper> lessonPackViewModelMapper =
          DoubleCheck.provider(LessonPackHelperFactory.create());
      final Provider<LessonPackUiEventMapper> lessonPackUiEventMapper =
          DoubleCheck.provider(LessonPackStatelessFactory.create());
      final Provider<LessonPackBindings> lessonPackBindings = DoubleCheck.provider(LessonPackBindingsFactory.create(
          lessonPackFragment, lessonPackFeature, loginFeature, lessonPackNewsListener, lessonPackViewModelMapper,
          lessonPackUiEventMapper));

      @Override public void seedInstance(LessonPackFragment instance) { seed = instance; }
      @Override public LessonPackFragmentSubcomponent build() { return this; }

      @Override public void inject(LessonPackFragment instance) {
        LessonPackInjector.injectFragment(instance, lessonPackBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one LoginFragment. It holds two different login features: the activity's
     * loginFeature and a per-fragment one from features.login.
     */
    final class LoginFragmentSubcomponentImpl extends LoginFragmentSubcomponent.Builder
        implements LoginFragmentSubcomponent {
      private LoginFragment seed;
      final Provider<LoginFragment> loginFragment = () -> seed;
      /**
       * This LoginFeature is a different type from com.dalnelor.yeeandroid.feature.LoginFeature.
       * It is cached per LoginFragment subcomponent, so a new LoginFragment object starts with a
       * new one.
       */
      final Provider<com.dalnelor.yeeandroid.features.login.LoginFeature> loginLoginFeature =
          DoubleCheck.provider(LoginStatelessFactory.create());
      /**
       * newsNavigator and loginStateMapper use the activity loginFeature. captchaEffectHandler,
       * userStateMapper and userWishMapper use loginLoginFeature.
       */
      final Provider<NewsNavigator> newsNavigator =
          DoubleCheck.provider(LoginHelperFactory.create(loginFragment, loginFeature));
      final Provider<CaptchaEffectHandler> captchaEffectHandler =
          DoubleCheck.provider(LoginDependencyFactory.create(loginFragment, loginLoginFeature));
      final Provider<LoginStateMapper> loginStateMapper =
          DoubleCheck.provider(LoginSessionFactory.create(loginFeature));
      final Provider<com.dalnelor.yeeandroid.features.login.UserStateMapper> userStateMapper =
          DoubleCheck.provider(LoginDataFactory.create(loginLoginFeature));
      final Provider<LoginWishMapper> loginWishMapper = DoubleCheck.provider(LoginNoArgFactory.create());
      final Provider<UserWishMapper> userWishMapper =
          DoubleCheck.provider(LoginProviderFactory.create(loginLoginFeature));
      final Provider<LoginFragmentBindings> loginFragmentBindings =
          DoubleCheck.provider(LoginFragmentBindingsFactory.create(
              loginFragment, loginLoginFeature, loginFeature, keyboardHeightFeature, newsNavigator,
              captchaEffectHandler, loginStateMapper, userStateMapper, loginWishMapper, userWishMapper));

      @Override public void seedInstance(LoginFragment instance) { seed = instance; }
      @Override public LoginFragmentSubcomponent build() { return this; }

      @Override public void inject(LoginFragment instance) {
        LoginFragmentInjector.injectFragmentBindings(instance, loginFragmentBindings.get());
        // The settings member receives the activity's loginFeature, not loginLoginFeature.
        LoginFragmentInjector.injectSettings(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one MineFragment. The state mappers wrap the activity's lessonPackFeature and
     * pointsFeature, so this fragment reads the same state as the pack and points screens.
     */
    final class MineFragmentSubcomponentImpl extends MineFragmentSubcomponent.Builder
        implements MineFragmentSubcomponent {
      private MineFragment seed;
      final Provider<MineFragment> mineFragment = () -> seed;
      /**
       * A getInstance factory is still wrapped in DoubleCheck, so this scope keeps the first value
       * it returns.
       */
      final Provider<com.dalnelor.yeeandroid.features.mine.UiEventMapper> uiEventMapper =
          DoubleCheck.provider(MineRepositoryFactory.getInstance());
      final Provider<LessonPacksEventMapper> lessonPacksEventMapper =
          DoubleCheck.provider(MineModelFactory.getInstance());
      final Provider<LessonPackStateMapper> lessonPackStateMapper =
          DoubleCheck.provider(MineServiceFactory.create(lessonPackFeature));
      final Provider<CouponPointStateMapper> couponPointStateMapper =
          DoubleCheck.provider(MineInteractorFactory.create(pointsFeature));
      final Provider<MineFragmentBindings> mineFragmentBindings = DoubleCheck.provider(MinePresenterFactory.create(
          mineFragment, lessonPackFeature, pointsFeature, uiEventMapper, lessonPacksEventMapper, lessonPackStateMapper,
          couponPointStateMapper));

      @Override public void seedInstance(MineFragment instance) { seed = instance; }
      @Override public MineFragmentSubcomponent build() { return this; }

      @Override public void inject(MineFragment instance) {
        MineFragmentMembersInjector.injectMinePresenter(instance, mineFragmentBindings.get());
        // The helper and interactor members receive the activity's lessonScheduleFeature and
        // loginFeature.
        MineFragmentMembersInjector.injectMineHelper(instance, lessonScheduleFeature.get());
        MineFragmentMembersInjector.injectMineInteractor(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one ModifyClassDialog. Both the event mapper and the presenter work on the
     * activity's loginFeature.
     */
    final class ModifyClassDialogSubcomponentImpl extends ModifyClassDialogSubcomponent.Builder
        implements ModifyClassDialogSubcomponent {
      private ModifyClassDialog seed;
      final Provider<ModifyClassDialog> modifyClassDialog = () -> seed;
      final Provider<com.dalnelor.yeeandroid.features.modifyclass.UiEventToWishMapper> uiEventToWishMapper =
          DoubleCheck.provider(ModifyClassRepositoryFactory.create(loginFeature));
      final Provider<ModifyClassViewModelMapper> modifyClassViewModelMapper =
          DoubleCheck.provider(ModifyClassInteractorFactory.getInstance());
      final Provider<ModifyClassNewsListener> modifyClassNewsListener =
          DoubleCheck.provider(ModifyClassDialogHelperFactory.create(modifyClassDialog));
      final Provider<ModifyClassPresenter> modifyClassPresenter =
          DoubleCheck.provider(ModifyClassDialogPresenterFactory.create(
              modifyClassDialog, loginFeature, uiEventToWishMapper, modifyClassViewModelMapper,
              modifyClassNewsListener));

      @Override public void seedInstance(ModifyClassDialog instance) { seed = instance; }
      @Override public ModifyClassDialogSubcomponent build() { return this; }

      @Override public void inject(ModifyClassDialog instance) {
        ModifyClassDialogMembersInjector.injectPresenter(instance, modifyClassPresenter.get());
        // The interactor member receives the same loginFeature that the presenter was given.
        ModifyClassDialogMembersInjector.injectInteractor(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one ModifyPhoneDialog. modifyPhoneFeature is cached per dialog and shared by the
     * action mapper and the bindings.
     */
    final class ModifyPhoneDialogSubcomponentImpl extends ModifyPhoneDialogSubcomponent.Builder
        implements ModifyPhoneDialogSubcomponent {
      private ModifyPhoneDialog seed;
      final Provider<ModifyPhoneDialog> modifyPhoneDialog = () -> seed;
      final Provider<ModifyPhoneFeature> modifyPhoneFeature =
          DoubleCheck.provider(ModifyPhoneStateFactory.getInstance());
      final Provider<ModifyPhoneEffectHandler> modifyPhoneEffectHandler =
          DoubleCheck.provider(ModifyPhoneDialogHelperFactory.create(modifyPhoneDialog));
      final Provider<ViewEventToUserActionMapper> viewEventToUserActionMapper =
          DoubleCheck.provider(ModifyPhoneModelFactory.create(modifyPhoneFeature));
      final Provider<ViewEventToWishMapper> viewEventToWishMapper =
          DoubleCheck.provider(ModifyPhoneInteractorFactory.getInstance());
      final Provider<ModifyPhoneStateMapper> modifyPhoneStateMapper =
          DoubleCheck.provider(ModifyPhoneRouterFactory.getInstance());
      final Provider<ModifyPhoneDialogBindings> modifyPhoneDialogBindings =
          DoubleCheck.provider(ModifyPhoneDialogFactory.create(
              modifyPhoneDialog, loginFeature, modifyPhoneFeature, modifyPhoneEffectHandler,
              viewEventToUserActionMapper, viewEventToWishMapper, modifyPhoneStateMapper));

      @Override public void seedInstance(ModifyPhoneDialog instance) { seed = instance; }
      @Override public ModifyPhoneDialogSubcomponent build() { return this; }

      @Override public void inject(ModifyPhoneDialog instance) {
        // Only the bindings are injected. The dialog reaches the feature and loginFeature through
        // them.
        ModifyPhoneDialogMembersInjector.injectBindings(instance, modifyPhoneDialogBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one ModifyScoreDialog. The action mapper and bindings both work on the activity's
     * loginFeature.
     */
    final class ModifyScoreDialogSubcomponentImpl extends ModifyScoreDialogSubcomponent.Builder
        implements ModifyScoreDialogSubcomponent {
      private ModifyScoreDialog seed;
      final Provider<ModifyScoreDialog> modifyScoreDialog = () -> seed;
      final Provider<ModifyScoreActionMapper> modifyScoreActionMapper =
          DoubleCheck.provider(ModifyScoreInteractorFactory.create(loginFeature));
      final Provider<ModifyScoreStateMapper> modifyScoreStateMapper =
          DoubleCheck.provider(ModifyScoreModelFactory.getInstance());
      final Provider<ModifyScoreNewsListener> modifyScoreNewsListener =
          DoubleCheck.provider(ModifyScoreHelperFactory.create(modifyScoreDialog));
      final Provider<ModifyScoreDialogBindings> modifyScoreDialogBindings =
          DoubleCheck.provider(ModifyScorePresenterFactory.create(
              modifyScoreDialog, loginFeature, modifyScoreActionMapper, modifyScoreStateMapper,
              modifyScoreNewsListener));

      @Override public void seedInstance(ModifyScoreDialog instance) { seed = instance; }
      @Override public ModifyScoreDialogSubcomponent build() { return this; }

      @Override public void inject(ModifyScoreDialog instance) {
        ModifyScoreDialogInjector.injectPresenter(instance, modifyScoreDialogBindings.get());
        ModifyScoreDialogInjector.injectRepository(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one ModifyTweakTimeDialog, built the same way as the score dialog, on the
     * activity's loginFeature.
     */
    final class ModifyTweakTimeDialogSubcomponentImpl extends ModifyTweakTimeDialogSubcomponent.Builder
        implements ModifyTweakTimeDialogSubcomponent {
      private ModifyTweakTimeDialog seed;
      final Provider<ModifyTweakTimeDialog> modifyTweakTimeDialog = () -> seed;
      final Provider<ModifyTweakTimeActionMapper> modifyTweakTimeActionMapper =
          DoubleCheck.provider(ModifyTweakTimeInteractorFactory.create(loginFeature));
      final Provider<ModifyTweakTimeViewModelMapper> modifyTweakTimeViewModelMapper =
          DoubleCheck.provider(ModifyTweakTimeModelFactory.getInstance());
      final Provider<ModifyTweakTimeNewsListener> modifyTweakTimeNewsListener =
          DoubleCheck.provider(ModifyTweakTimeHelperFactory.create(modifyTweakTimeDialog));
      final Provider<ModifyTweakTimePresenter> modifyTweakTimePresenter =
          DoubleCheck.provider(ModifyTweakTimePresenterFactory.create(
              modifyTweakTimeDialog, loginFeature, modifyTweakTimeActionMapper, modifyTweakTimeViewModelMapper,
              modifyTweakTimeNewsListener));

      @Override public void seedInstance(ModifyTweakTimeDialog instance) { seed = instance; }
      @Override public ModifyTweakTimeDialogSubcomponent build() { return this; }

      @Override public void inject(ModifyTweakTimeDialog instance) {
        ModifyTweakTimeDialogInjector.injectPresenter(instance, modifyTweakTimePresenter.get());
        ModifyTweakTimeDialogInjector.injectRepository(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one PhotosFragment. Its feature is built on sheetsRepository and
     * authorizationsRepository, and its news listener also takes loginFeature.
     */
    final class PhotosSubcomponentImpl extends PhotosSubcomponent.Builder implements PhotosSubcomponent {
      private PhotosFragment seed;
      final Provider<PhotosFragment> photosFragment = () -> seed;
      /**
       * Unlike its neighbours, photosFeature is not wrapped in DoubleCheck here. Each get() goes
       * back to PhotosInteractorFactory, and any reuse of the instance depends on that factory.
       */
      final Provider<PhotosFeature> photosFeature =
          PhotosInteractorFactory.create(sheetsRepository, authorizationsRepository);
      final Provider<PhotosNewsListener> photosNewsListener =
          DoubleCheck.provider(PhotosViewHelperFactory.create(photosFragment, loginFeature));
      final Provider<PhotosEventMapper> photosEventMapper = DoubleCheck.provider(PhotosModelFactory.getInstance());
      final Provider<PhotosViewModelMapper> photosViewModelMapper =
          DoubleCheck.provider(PhotosStateFactory.getInstance());
      final Provider<PhotosViewBinder> photosViewBinder = DoubleCheck.provider(PhotosPresenterFactory.create(
          photosFragment, photosFeature, photosNewsListener, photosEventMapper, photosViewModelMapper));

      @Override public void seedInstance(PhotosFragment instance) { seed = instance; }
      @Override public PhotosSubcomponent build() { return this; }

      @Override public void inject(PhotosFragment instance) {
        PhotosFragmentInjector.injectPresenter(instance, photosViewBinder.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one PointsFragment. Its bindings combine the activity's pointsFeature with two
     * per-fragment mappers.
     */
    final class PointsSubcomponentImpl extends PointsSubcomponent.Builder implements PointsSubcomponent {
      private PointsFragment seed;
      final Provider<PointsFragment> pointsFragment = () -> seed;
      final Provider<PointsEventMapper> pointsEventMapper = DoubleCheck.provider(PointsServiceFactory.getInstance());
      final Provider<PointsViewModelMapper> pointsViewModelMapper =
          DoubleCheck.provider(PointsStoreFactory.getInstance());
      final Provider<PointsFragmentBindings> pointsFragmentBindings =
          DoubleCheck.provider(PointsSubcomponentProvider.create(
              pointsFragment, pointsFeature, pointsEventMapper, pointsViewModelMapper));

      @Override public void seedInstance(PointsFragment instance) { seed = instance; }
      @Override public PointsSubcomponent build() { return this; }

      @Override public void inject(PointsFragment instance) {
        PointsFragmentInjector.injectMembers(instance, pointsFragmentBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * No binding here needs the dialog, so seedInstance stores nothing. inject reads only the
     * activity's loginFeature.
     */
    final class RemindEnterClassroomSubcomponentImpl extends RemindEnterClassroomSubcomponent.Builder
        implements RemindEnterClassroomSubcomponent {

      @Override public void seedInstance(RemindEnterClassroomDialog instance) {}
      @Override public RemindEnterClassroomSubcomponent build() { return this; }

      @Override public void inject(RemindEnterClassroomDialog instance) {
        RemindEnterClassroomDialogInjector.injectMembers(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one RemindExitClassroomDialog. Its presenter is built on the activity's
     * lessonScheduleFeature.
     */
    final class RemindExitClassroomSubcomponentImpl extends RemindExitClassroomSubcomponent.Builder
        implements RemindExitClassroomSubcomponent {
      private RemindExitClassroomDialog seed;
      final Provider<RemindExitClassroomDialog> remindExitClassroomDialog = () -> seed;
      final Provider<RemindExitClassroomViewModelMapper> remindExitClassroomViewModelMapper =
          DoubleCheck.provider(RemindExitClassroomStoreFactory.getInstance());
      final Provider<RemindExitClassroomEventMapper> remindExitClassroomEventMapper =
          DoubleCheck.provider(RemindExitClassroomServiceFactory.getInstance());
      final Provider<RemindExitClassroomPresenter> remindExitClassroomPresenter =
          DoubleCheck.provider(RemindExitClassroomSubcomponentProvider.create(
              remindExitClassroomDialog, lessonScheduleFeature, remindExitClassroomViewModelMapper,
              remindExitClassroomEventMapper));

      @Override public void seedInstance(RemindExitClassroomDialog instance) { seed = instance; }
      @Override public RemindExitClassroomSubcomponent build() { return this; }

      @Override public void inject(RemindExitClassroomDialog instance) {
        RemindExitClassroomDialogInjector.injectMembers(instance, remindExitClassroomPresenter.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one ReportAfterLessonFragment. Its bindings read the activity's
     * postClassReportFeature.
     */
    final class ReportAfterLessonFragmentSubcomponentImpl
        extends ReportAfterLessonFragmentSubcomponent.ReportAfterLessonFragmentSubcomponentBuilder
        implements ReportAfterLessonFragmentSubcomponent {
      private ReportAfterLessonFragment seed;
      final Provider<ReportAfterLessonFragment> reportAfterLessonFragment = () -> seed;
      final Provider<com.dalnelor.yeeandroid.features.reportafterlesson.ViewModelMapper> viewModelMapper =
          DoubleCheck.provider(ReportAfterLessonStoreFactory.getInstance());
      final Provider<com.dalnelor.yeeandroid.features.reportafterlesson.UiEventMapper> uiEventMapper =
          DoubleCheck.provider(ReportAfterLessonServiceFactory.getInstance());
      final Provider<ReportAfterLessonFragmentBindings> reportAfterLessonFragmentBindings =
          DoubleCheck.provider(ReportAfterLessonSubcomponentProvider.create(
              reportAfterLessonFragment, postClassReportFeature, viewModelMapper, uiEventMapper));

      @Override public void seedInstance(ReportAfterLessonFragment instance) { seed = instance; }
      @Override public ReportAfterLessonFragmentSubcomponent build() { return this; }

      @Override public void inject(ReportAfterLessonFragment instance) {
        ReportAfterLessonFragmentInjector.injectMembers(instance, reportAfterLessonFragmentBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * This scope keeps no providers of its own, and seedInstance ignores the fragment. inject
     * passes on two activity features.
     */
    final class ReportBeforeLessonFragmentSubcomponentImpl
        extends ReportBeforeLessonFragmentSubcomponent.ReportBeforeLessonFragmentSubcomponentBuilder
        implements ReportBeforeLessonFragmentSubcomponent {

      @Override public void seedInstance(ReportBeforeLessonFragment instance) {}
      @Override public ReportBeforeLessonFragmentSubcomponent build() { return this; }

      @Override public void inject(ReportBeforeLessonFragment instance) {
        ReportBeforeLessonFragmentMembersInjector.injectMyLessonsFeature(instance, lessonScheduleFeature.get());
        ReportBeforeLessonFragmentMembersInjector.injectUserFeature(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one SchedulesFragment. Its binder joins the activity's lessonScheduleFeature and
     * loginFeature with mappers built on those same two features.
     */
    final class SchedulesFragmentSubcomponentImpl
        extends SchedulesFragmentSubcomponent.SchedulesFragmentSubcomponentBuilder
        implements SchedulesFragmentSubcomponent {
      private SchedulesFragment seed;
      final Provider<SchedulesFragment> schedulesFragment = () -> seed;
      final Provider<EventToWishMapper> eventToWishMapper = DoubleCheck.provider(SchedulesProvidesFactory.create());
      final Provider<com.dalnelor.yeeandroid.features.schedules.UserStateMapper> userStateMapper =
          DoubleCheck.provider(SchedulesRouterFactory.create(loginFeature));
      final Provider<MyLessonsStateMapper> myLessonsStateMapper =
          DoubleCheck.provider(SchedulesPresenterFactory.create(lessonScheduleFeature));
      final Provider<SchedulesFragmentBinder> schedulesFragmentBinder =
          DoubleCheck.provider(SchedulesFragmentBinderFactory.create(
              schedulesFragment, lessonScheduleFeature, loginFeature, eventToWishMapper, userStateMapper,
              myLessonsStateMapper));

      @Override public void seedInstance(SchedulesFragment instance) { seed = instance; }
      @Override public SchedulesFragmentSubcomponent build() { return this; }

      @Override public void inject(SchedulesFragment instance) {
        SchedulesFragmentMembersInjector.injectSchedulesFragmentBindings(instance, schedulesFragmentBinder.get());
        SchedulesFragmentMembersInjector.injectUserFeature(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one SelectSchoolDialog. selectSchoolFeature is cached per dialog and built on the
     * application's usersRepository.
     */
    final class SelectSchoolSubcomponentImpl extends SelectSchoolSubcomponent.SelectSchoolSubcomponentBuilder
        implements SelectSchoolSubcomponent {
      private SelectSchoolDialog seed;
      final Provider<SelectSchoolDialog> selectSchoolDialog = () -> seed;
      final Provider<SelectSchoolFeature> selectSchoolFeature =
          DoubleCheck.provider(SelectSchoolUsersRepositoryFactory.create(usersRepository));
      final Provider<SelectSchoolViewModelMapper> selectSchoolViewModelMapper =
          DoubleCheck.provider(SelectSchoolModelFactory.create());
      final Provider<SchoolNewsMapper> schoolNewsMapper = DoubleCheck.provider(SelectSchoolViewModelFactory.create());
      final Provider<SchoolUpdateMapper> schoolUpdateMapper =
          DoubleCheck.provider(SelectSchoolRouterFactory.create(loginFeature));
      final Provider<SelectSchoolDialogBinder> selectSchoolDialogBinder =
          DoubleCheck.provider(SelectSchoolDialogBinderFactory.create(
              selectSchoolDialog, selectSchoolFeature, loginFeature, selectSchoolViewModelMapper, schoolNewsMapper,
              schoolUpdateMapper));

      @Override public void seedInstance(SelectSchoolDialog instance) { seed = instance; }
      @Override public SelectSchoolSubcomponent build() { return this; }

      @Override public void inject(SelectSchoolDialog instance) {
        SelectSchoolDialogMembersInjector.injectBindings(instance, selectSchoolDialogBinder.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one SelectUserDialog. Its feature is cached per dialog on usersRepository, and its
     * interactor and news consumer take the seeded dialog.
     */
    final class SelectUserSubcomponentImpl extends SelectUserSubcomponent.SelectUserSubcomponentBuilder
        implements SelectUserSubcomponent {
      private SelectUserDialog seed;
      final Provider<SelectUserDialog> selectUserDialog = () -> seed;
      final Provider<SelectUserFeature> selectUserFeature =
          DoubleCheck.provider(SelectUserModelFactory.create(usersRepository));
      final Provider<SelectUserInteractor> selectUserInteractor =
          DoubleCheck.provider(SelectUserInteractorFactory.create(selectUserDialog, loginFeature));
      final Provider<com.dalnelor.yeeandroid.features.selectuser.StateToViewModelMapper> stateToViewModelMapper =
          DoubleCheck.provider(SelectUserAnalyticsFactory.getInstance());
      final Provider<com.dalnelor.yeeandroid.features.selectuser.UiEventToWishMapper> uiEventToWishMapper =
          DoubleCheck.provider(SelectUserResultHandlerFactory.getInstance());
      final Provider<UiNewsConsumer> uiNewsConsumer =
          DoubleCheck.provider(SelectUserViewStateFactory.create(selectUserDialog, selectUserFeature));
      final Provider<SelectUserDialogBinder> selectUserDialogBinder =
          DoubleCheck.provider(SelectUserPresenterFactory.create(
              selectUserDialog, selectUserFeature, loginFeature, selectUserInteractor, stateToViewModelMapper,
              uiEventToWishMapper, uiNewsConsumer));

      @Override public void seedInstance(SelectUserDialog instance) { seed = instance; }
      @Override public SelectUserSubcomponent build() { return this; }

      @Override public void inject(SelectUserDialog instance) {
        SelectUserDialogInjector.injectPresenter(instance, selectUserDialogBinder.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one SettingFragment. settingFeature is cached per fragment and built on
     * authorizationsRepository.
     */
    final class SettingSubcomponentImpl extends SettingSubcomponent.SettingSubcomponentBuilder
        implements SettingSubcomponent {
      private SettingFragment seed;
      final Provider<SettingFragment> settingFragment = () -> seed;
      final Provider<NewsListener> newsListener =
          DoubleCheck.provider(SettingInteractorFactory.create(settingFragment, loginFeature));
      final Provider<SettingFeature> settingFeature =
          DoubleCheck.provider(SettingViewModelFactory.create(authorizationsRepository));
      final Provider<com.dalnelor.yeeandroid.features.setting.UiEventMapper> uiEventMapper =
          DoubleCheck.provider(SettingRouterFactory.getInstance());
      final Provider<SettingBindings> settingBindings = DoubleCheck.provider(SettingPresenterFactory.create(
          settingFragment, newsListener, settingFeature, uiEventMapper));

      @Override public void seedInstance(SettingFragment instance) { seed = instance; }
      @Override public SettingSubcomponent build() { return this; }

      @Override public void inject(SettingFragment instance) {
        // The fragment also receives authorizationsRepository directly, the same object its
        // settingFeature wraps.
        SettingFragmentInjector.injectAuthorizationsRepository(instance, authorizationsRepository.get());
        SettingFragmentInjector.injectPresenter(instance, settingBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * This scope keeps no providers of its own, and seedInstance ignores the fragment. inject
     * hands over the application-scoped okHttpClient, the client that carries the shared
     * interceptor.
     */
    final class SheetDetailSubcomponentImpl extends SheetDetailSubcomponent.Builder implements SheetDetailSubcomponent {

      @Override public void seedInstance(SheetDetailFragment instance) {}
      @Override public SheetDetailSubcomponent build() { return this; }

      @Override public void inject(SheetDetailFragment instance) {
        SheetDetailFragmentInjector.injectClient(instance, okHttpClient.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one SheetsFragment. Its feature is built on sheetsRepository and
     * authorizationsRepository.
     */
    final class SheetsSubcomponentImpl extends SheetsSubcomponent.Builder implements SheetsSubcomponent {
      private SheetsFragment seed;
      final Provider<SheetsFragment> sheetsFragment = () -> seed;
      final Provider<SheetsFeature> sheetsFeature =
          DoubleCheck.provider(SheetsPresenterFactory.create(sheetsRepository, authorizationsRepository));
      final Provider<SheetsViewModelMapper> sheetsViewModelMapper =
          DoubleCheck.provider(SheetsRouterFactory.getInstance());
      final Provider<SheetsUiEventMapper> sheetsUiEventMapper = DoubleCheck.provider(SheetsHelperFactory.getInstance());
      final Provider<SheetsViewBinder> sheetsViewBinder = DoubleCheck.provider(SheetsViewModelFactory.create(
          sheetsFragment, sheetsFeature, sheetsViewModelMapper, sheetsUiEventMapper));

      @Override public void seedInstance(SheetsFragment instance) { seed = instance; }
      @Override public SheetsSubcomponent build() { return this; }

      @Override public void inject(SheetsFragment instance) {
        // The presenter member receives sheetsFeature, and the viewModel member receives the
        // binder built on that same cached feature.
        SheetsFragmentInjector.injectPresenter(instance, sheetsFeature.get());
        SheetsFragmentInjector.injectViewModel(instance, sheetsViewBinder.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one StudentInfoFragment. The effect listener takes the seeded fragment, and the
     * update mapper and bindings take the activity's loginFeature.
     */
    final class StudentInfoSubcomponentImpl extends StudentInfoSubcomponent.Builder implements StudentInfoSubcomponent {
      private StudentInfoFragment seed;
      final Provider<StudentInfoFragment> studentInfoFragment = () -> seed;
      final Provider<StudentInfoEffectListener> studentInfoEffectListener =
          DoubleCheck.provider(StudentInfoViewModelFactory.create(studentInfoFragment));
      final Provider<StudentInfoViewModelMapper> studentInfoViewModelMapper =
          DoubleCheck.provider(StudentInfoRouterFactory.getInstance());
      final Provider<StudentInfoUpdateMapper> studentInfoUpdateMapper =
          DoubleCheck.provider(StudentInfoInteractorFactory.create(loginFeature));
      final Provider<StudentInfoBindings> studentInfoBindings = DoubleCheck.provider(StudentInfoPresenterFactory.create(
          studentInfoFragment, loginFeature, studentInfoEffectListener, studentInfoViewModelMapper,
          studentInfoUpdateMapper));

      @Override public void seedInstance(StudentInfoFragment instance) { seed = instance; }
      @Override public StudentInfoSubcomponent build() { return this; }

      @Override public void inject(StudentInfoFragment instance) {
        StudentInfoFragmentInjector.injectPresenter(instance, studentInfoBindings.get());
        StudentInfoFragmentInjector.injectAccountRepository(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one PointRecordsFragment. Its binder reads the activity's pointsFeature, the object
     * shared with the Points, Coupons and Mine fragments.
     */
    final class SubFragmentSubcomponentImpl extends SubFragmentSubcomponent.SubFragmentSubcomponentBuilder
        implements SubFragmentSubcomponent {
      private PointRecordsFragment seed;
      final Provider<PointRecordsFragment> pointRecordsFragment = () -> seed;
      final Provider<PointRecordsMapper> pointRecordsMapper = DoubleCheck.provider(SubFragmentFactory.getInstance());
      final Provider<PointRecordsFragmentBinder> pointRecordsFragmentBinder =
          DoubleCheck.provider(SubFragmentPresenterFactory.create(
              pointRecordsFragment, pointsFeature, pointRecordsMapper));

      @Override public void seedInstance(PointRecordsFragment instance) { seed = instance; }
      @Override public SubFragmentSubcomponent build() { return this; }

      @Override public void inject(PointRecordsFragment instance) {
        SubFragmentMembersInjector.injectPresenter(instance, pointRecordsFragmentBinder.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * This scope keeps no providers of its own. The fragment gets the application's lessonListAPI
     * directly, outside the lesson list repository, plus the activity's loginFeature.
     */
    final class TestClassroomSubcomponentImpl extends TestClassroomSubcomponent.Builder
        implements TestClassroomSubcomponent {

      @Override public void seedInstance(TestClassroomFragment instance) {}
      @Override public TestClassroomSubcomponent build() { return this; }

      @Override public void inject(TestClassroomFragment instance) {
        TestClassroomFragmentInjector.injectLessonListAPI(instance, lessonListAPI.get());
        TestClassroomFragmentInjector.injectSession(instance, loginFeature.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one UserLessonPackListFragment. Its bindings read the activity's lessonPackFeature.
     */
    final class UserLessonPackListSubcomponentImpl extends UserLessonPackListSubcomponent.Builder
        implements UserLessonPackListSubcomponent {
      private UserLessonPackListFragment seed;
      final Provider<UserLessonPackListFragment> userLessonPackListFragment = () -> seed;
      final Provider<com.dalnelor.yeeandroid.features.userlessonpacklist.StateToViewModelMapper> stateToViewModelMapper =
          DoubleCheck.provider(UserLessonPackListHelperFactory.create());
      final Provider<UserLessonPackListFragmentBindings> userLessonPackListFragmentBindings =
          DoubleCheck.provider(UserLessonPackListPresenterFactory.create(
              userLessonPackListFragment, lessonPackFeature, stateToViewModelMapper));

      @Override public void seedInstance(UserLessonPackListFragment instance) { seed = instance; }
      @Override public UserLessonPackListSubcomponent build() { return this; }

      @Override public void inject(UserLessonPackListFragment instance) {
        UserLessonPackListFragmentInjector.injectHelper(instance, userLessonPackListFragmentBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }

    /**
     * Scope of one UserLessonPackFragment, also built on the activity's lessonPackFeature.
     */
    final class UserLessonPackSubcomponentImpl extends UserLessonPackSubcomponent.Builder
        implements UserLessonPackSubcomponent {
      private UserLessonPackFragment seed;
      final Provider<UserLessonPackFragment> userLessonPackFragment = () -> seed;
      final Provider<UiEventTransformer> uiEventTransformer =
          DoubleCheck.provider(UserLessonPackHelperFactory.create());
      final Provider<UserLessonPackFragmentBindings> userLessonPackFragmentBindings =
          DoubleCheck.provider(UserLessonPackPresenterFactory.create(
              userLessonPackFragment, lessonPackFeature, uiEventTransformer));

      @Override public void seedInstance(UserLessonPackFragment instance) { seed = instance; }
      @Override public UserLessonPackSubcomponent build() { return this; }

      @Override public void inject(UserLessonPackFragment instance) {
        UserLessonPackFragmentInjector.injectPresenter(instance, userLessonPackFragmentBindings.get());
        instance.childFragmentInjector = dispatching(fragmentInjectors);
      }
    }
  }

  /**
   * Scope of one UploadSheetsService. It keeps no providers, seedInstance ignores the service, and
   * inject hands over three application repositories, the same objects the activity features use.
   * It sets no child injector.
   */
  final class UploadSheetsSubcomponentImpl extends UploadSheetsSubcomponent.UploadSheetsSubcomponentBuilder
      implements UploadSheetsSubcomponent {

    @Override public void seedInstance(UploadSheetsService instance) {}
    @Override public UploadSheetsSubcomponent build() { return this; }

    @Override public void inject(UploadSheetsService instance) {
      UploadSheetsMembersInjector.injectSheetsRepository(instance, sheetsRepository.get());
      UploadSheetsMembersInjector.injectSolutionsRepository(instance, solutionsRepository.get());
      UploadSheetsMembersInjector.injectTracksRepository(instance, tracksRepository.get());
    }
  }
}
