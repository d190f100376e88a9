/*
 * Dagger module that builds the feature objects for an activity, each from repositories that
 * Dagger supplies. Because every provider is marked @ActivityScope, all consumers within one
 * activity scope share a single instance of each feature and therefore its state. Every feature
 * that takes constructor arguments receives AuthorizationsRepository. LessonListRepository is
 * shared by the login, lesson schedule and post-class report features. Three of the features are
 * built with no dependencies at all.
 */
package com.dalnelor.yeeandroid.features.main.activity

import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.captchas.CaptchasRepository
import com.dalnelor.data.domain.couponandpoint.CouponAndPointRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.data.domain.lessonpacks.LessonPackRepository
import com.dalnelor.data.domain.pay.OrderPayRepository
import com.dalnelor.data.domain.users.UsersRepository
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature
import com.dalnelor.yeeandroid.feature.LessonPackFeature
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.feature.NetworkFeature
import com.dalnelor.yeeandroid.feature.OrientationFeature
import com.dalnelor.yeeandroid.feature.PointsFeature
import com.dalnelor.yeeandroid.feature.PostClassReportFeature
import dagger.Module
import dagger.Provides

@Module
class FeatureModule {

  @ActivityScope
  @Provides
  fun provideCouponAndPointFeature(
      couponAndPointRepository: CouponAndPointRepository,
      authorizationsRepository: AuthorizationsRepository
  ) = PointsFeature(couponAndPointRepository, authorizationsRepository)

  @ActivityScope
  @Provides
  fun provideSimpleFeature() = KeyboardHeightFeature()

  /**
   * Dagger matches parameters by type, so their order here need not follow the constructor, which
   * takes the lesson pack repository first and the authorizations repository last.
   */
  @ActivityScope
  @Provides
  fun provideLessonPacksFeature(
      authorizationsRepository: AuthorizationsRepository,
      orderPayRepository: OrderPayRepository,
      lessonPackRepository: LessonPackRepository
  ) = LessonPackFeature(lessonPackRepository, orderPayRepository, authorizationsRepository)

  @ActivityScope
  @Provides
  fun provideLessonListFeature(
      authorizationsRepository: AuthorizationsRepository,
      lessonListRepository: LessonListRepository
  ): LessonScheduleFeature {
    return LessonScheduleFeature(lessonListRepository, authorizationsRepository)
  }

  /**
   * LoginFeature also gets LessonListRepository, so a change to that repository's constructor or
   * scope affects login as well as the lesson screens.
   */
  @ActivityScope
  @Provides
  fun provideUserFeature(
      userRepositoy: UsersRepository,
      authorizationsRepository: AuthorizationsRepository,
      captchasRepository: CaptchasRepository,
      lessonListRepository: LessonListRepository
  ): LoginFeature {
    return LoginFeature(userRepositoy, authorizationsRepository, captchasRepository, lessonListRepository)
  }

  /**
   * Takes no dependencies, yet it is still scoped, so one instance lives for the whole activity.
   */
  @ActivityScope
  @Provides
  fun provideNoopFeature() = NetworkFeature()

  /**
   * The function name does not match the type it returns; the provided type is
   * PostClassReportFeature, and injection resolves by that type.
   */
  @ActivityScope
  @Provides
  fun provideLessonListViewModel(
      authorizationsRepository: AuthorizationsRepository,
      lessonListRepository: LessonListRepository
  ) = PostClassReportFeature(lessonListRepository, authorizationsRepository)

  @ActivityScope
  @Provides
  fun provideViewModelPlaceholder() = OrientationFeature()

}
