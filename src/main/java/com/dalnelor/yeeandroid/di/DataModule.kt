/*
 * Supplies the local database, its DAOs and the remote API services, each created once per
 * AppScope component. All DAOs come from the one Room database. Most API services are Retrofit
 * proxies built from the shared Retrofit in AppModule, so they share its base URL, Gson converter,
 * RxJava adapter and HTTP client. The AliOss classes chain three providers: the Retrofit config
 * service feeds the signer provider, which AliOssAPI uses together with the Application.
 */
package com.dalnelor.yeeandroid.di

import android.app.Application
import androidx.room.Room
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.network.AliOssAPI
import com.dalnelor.data.network.AliOssConfigAPI
import com.dalnelor.data.network.AliOssSignerProvider
import com.dalnelor.data.network.AuthorizationsAPI
import com.dalnelor.data.network.CaptchasAPI
import com.dalnelor.data.network.ChatAPI
import com.dalnelor.data.network.CouponAndPointAPI
import com.dalnelor.data.network.CoursewaresAPI
import com.dalnelor.data.network.InstantChatAPI
import com.dalnelor.data.network.LessonListAPI
import com.dalnelor.data.network.LessonListTracksAPI
import com.dalnelor.data.network.LessonPacksAPI
import com.dalnelor.data.network.PayAPI
import com.dalnelor.data.network.QuestionsAPI
import com.dalnelor.data.network.SheetsAPI
import com.dalnelor.data.network.SolutionsAPI
import com.dalnelor.data.network.TracksAPI
import com.dalnelor.data.network.UsersAPI
import com.dalnelor.data.room.AppDatabase
import com.dalnelor.data.room.MIGRATION_16_17
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class DataModule {
  /**
   * Opens "YeeAndroid.db"; upgrading from version 16 to 17 runs MIGRATION_16_17, while any other
   * version change without a migration drops and recreates the tables, so locally stored rows are
   * lost.
   */
  @Provides
  @AppScope
  fun provideAppDatabase(context: Application) = Room.databaseBuilder(context, AppDatabase::class.java,
    "YeeAndroid.db"
  ).addMigrations(MIGRATION_16_17).fallbackToDestructiveMigration().build()!!

  /**
   * Each DAO provider reuses the single AppDatabase instance, so every DAO reads and writes the
   * same database file.
   */
  @Provides
  @AppScope
  fun provideUserDAO(appDatabase: AppDatabase) = appDatabase.userDAO()

  @Provides
  @AppScope
  fun provideJwtTokenDAO(appDatabase: AppDatabase) = appDatabase.jwtTokenDAO()

  @Provides
  @AppScope
  fun provideSolutionDAO(appDatabase: AppDatabase) = appDatabase.solutionDAO()

  @Provides
  @AppScope
  fun provideTrackDAO(appDatabase: AppDatabase) = appDatabase.trackDAO()

  @Provides
  @AppScope
  fun provideLessonListTrackDAO(appDatabase: AppDatabase) = appDatabase.lessonLIstTrackDAO()

  @Provides
  @AppScope
  fun provideSheetDAO(appDatabase: AppDatabase) = appDatabase.sheetDao()

  @Provides
  @AppScope
  fun provideCaptchasApi(retrofit: Retrofit) = retrofit.create(
    CaptchasAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideUsersApi(retrofit: Retrofit) = retrofit.create(
    UsersAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideAuthorizationsApi(retrofit: Retrofit) = retrofit.create(
    AuthorizationsAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideSolutionsApi(retrofit: Retrofit) = retrofit.create(
    SolutionsAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideQuestionsApi(retrofit: Retrofit) = retrofit.create(
    QuestionsAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideLessonPacksApi(retrofit: Retrofit) = retrofit.create(
    LessonPacksAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideTracksApi(retrofit: Retrofit) = retrofit.create(
    TracksAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideCoursewaresApi(retrofit: Retrofit) = retrofit.create(
    CoursewaresAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideSheetsApi(retrofit: Retrofit) = retrofit.create(
    SheetsAPI::class.java
  )!!

  @Provides
  @AppScope
  fun providePayApi(retrofit: Retrofit) = retrofit.create(
    PayAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideLessonListTracksApi(retrofit: Retrofit) = retrofit.create(
    LessonListTracksAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideLessonListApi(retrofit: Retrofit) = retrofit.create(
    LessonListAPI::class.java
  )!!

  /**
   * InstantChatAPI is built by its own constructor rather than as a Retrofit proxy.
   */
  @Provides
  @AppScope
  fun provideInstantChatApi(retrofit: Retrofit) = InstantChatAPI()

  @Provides
  @AppScope
  fun provideChatApi(retrofit: Retrofit) = retrofit.create(
    ChatAPI::class.java
  )!!

  @Provides
  @AppScope
  fun provideAliOssConfigApi(retrofit: Retrofit) = retrofit.create(
    AliOssConfigAPI::class.java
  )!!

  /**
   * Dagger resolves signProvider from provideAliOssSignerProvider below; declaration order in the
   * module does not matter.
   */
  @Provides
  @AppScope
  fun provideAliOssApi(
    context: Application,
    signProvider: AliOssSignerProvider
  ) = AliOssAPI(
    context,
    signProvider
  )

  /**
   * The signer provider is app-scoped, so AliOssAPI and any other consumer share one instance.
   */
  @Provides
  @AppScope
  fun provideAliOssSignerProvider(
    aliOssConfigAPI: AliOssConfigAPI
  ) = AliOssSignerProvider(
    aliOssConfigAPI
  )

  @Provides
  @AppScope
  fun provideCouponAndPointApi(retrofit: Retrofit) = retrofit.create(
    CouponAndPointAPI::class.java
  )!!
}
