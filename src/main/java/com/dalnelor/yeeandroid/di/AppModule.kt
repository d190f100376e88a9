/*
 * Supplies the app-wide networking and request objects, each created once per AppScope component.
 * The WebResponseInterceptor feeds into the single OkHttpClient, which Retrofit wraps together
 * with the shared Gson. DataModule builds its API services from that Retrofit, and YeeApplication
 * gets the same client injected. The requester provider also installs global error handlers as a
 * side effect.
 */
package com.dalnelor.yeeandroid.di

import android.app.Application
import com.google.gson.Gson
import com.dalnelor.data.GsonUtil
import com.dalnelor.data.WebResponseInterceptor
import com.dalnelor.data.di.scope.AppScope
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dalnelor.yeeandroid.YeeApplication
import com.dalnelor.yeeandroid.utils.error.IoErrorHandler
import com.dalnelor.yeeandroid.utils.error.NavigationPresenter
import com.dalnelor.yeeandroid.utils.error.UnauthorizedErrorHandler
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule {
  @Provides
  @com.dalnelor.data.di.scope.AppScope
  fun provideApplication(app: YeeApplication): Application = app

  @Provides
  @com.dalnelor.data.di.scope.AppScope
  fun provideGson(): Gson = GsonUtil.instance

  @Provides
  @com.dalnelor.data.di.scope.AppScope
  fun provideRequesterPresentable(): com.dortalin.rxrequester.Presentable = NavigationPresenter()

  @Provides
  @com.dalnelor.data.di.scope.AppScope
  fun provideRequestOptions(): com.dortalin.rxrequester.RequestOptions {
    val options = com.dortalin.rxrequester.RequestOptions.RequestOptionsBuilder()
    options.withInlineHandling { false }
    options.withShowLoading(false)
    return options.build()
  }

  @Provides
  @com.dalnelor.data.di.scope.AppScope
  fun provideRxRequester(presentable: com.dortalin.rxrequester.Presentable): YeeRxRequester {
    val requester = YeeRxRequester.create(presentable)
    // These handler lists are set through static calls on com.dortalin.rxrequester.c.d, not on the
    // returned requester.
    com.dortalin.rxrequester.RxRequester.httpHandlers = (
      listOf(
        UnauthorizedErrorHandler()
      )
    )
    com.dortalin.rxrequester.RxRequester.throwableHandlers = listOf(IoErrorHandler())
    return requester
  }

  @Provides
  @AppScope
  fun provideOkHttpClient(responseInterceptor: WebResponseInterceptor): OkHttpClient {
    val clientBuilder = OkHttpClient.Builder()
    // 15 second timeouts
    clientBuilder.connectTimeout(15, TimeUnit.SECONDS)
    clientBuilder.readTimeout(15, TimeUnit.SECONDS)
    clientBuilder.writeTimeout(15, TimeUnit.SECONDS)
    // Up to 128 calls run at once across all hosts and 10 per host; further calls wait in the
    // dispatcher queue.
    val dispatcher = Dispatcher()
    dispatcher.maxRequests = 128
    dispatcher.maxRequestsPerHost = 10
    clientBuilder.dispatcher(dispatcher)
    // Added as an application interceptor, it runs once per call and sees the response after
    // OkHttp's retries and redirects.
    clientBuilder.addInterceptor(responseInterceptor)
    return clientBuilder.build()
  }

  @Provides
  @AppScope
  fun provideRetrofit(
    gson: Gson,
    okHttpClient: OkHttpClient
  ): Retrofit {
    val retrofit = Retrofit.Builder()
    // Retrofit requires the base URL to end with a slash, so whatever serverUrl returns must keep
    // it.
    retrofit.baseUrl(com.dalnelor.data.network.serverUrl("https://backend.example/yee/api/"))
    retrofit.addConverterFactory(GsonConverterFactory.create(gson))
    retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    retrofit.client(okHttpClient)
    return retrofit.build()
  }
}
