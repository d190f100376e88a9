/*
 * Sets up process-wide services when the app starts, and keeps the app's folder paths in a
 * companion object that other code reads through its getters. Dagger builds the component in
 * applicationInjector, which also injects the shared OkHttpClient into this instance. The image
 * loader and websocket steps reuse that client, so they must run after super.onCreate(). The
 * remaining steps run only in the main process, in the order written in onCreate, and the
 * directory getters return empty strings until initDirectories has run.
 */
package com.dalnelor.yeeandroid

import android.content.Context
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.coorchice.library.ImageEngine
import com.getkeepsafe.relinker.ReLinker
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.dalnelor.yeeandroid.di.AppComponentImpl
import com.dalnelor.yeeandroid.views.config.ViewLibraryConfig
import com.dalnelor.yeeandroid.views.supertextview.GlideEngine
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.joda.time.DateTimeZone

class YeeApplication : DaggerApplication() {
  companion object {
    private var baseDir = ""
    private var logsDir = ""
    private var cachesDir = ""
    private var picturesDir = ""
    private var snapshotDir = ""
    fun getCachesDir(): String = cachesDir
    fun getLogsDir(): String = logsDir
    fun getPicturesDir(): String = picturesDir
    fun getSnapshotDir(): String = snapshotDir
  }

  @Inject
  lateinit var okHttpClient: OkHttpClient

  /**
   * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load during
   * startup.
   */
  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    MultiDex.install(this)
  }

  /**
   * Builds the component from the factory with this instance, which AppModule then binds as
   * Application, and injects okHttpClient before handing the component back to DaggerApplication.
   */
  override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
    val appComponent =
      AppComponentImpl.factory().create(this)
    appComponent.inject(this)
    return appComponent
  }

  fun initImageLoader() {
    val config = GlideImageLoader.with(applicationContext, okHttpClient)
    BigImageViewer.initialize(config)
  }

  /**
   * Upgrade checks start automatically and show notifications, but nothing downloads automatically
   * on Wi-Fi and hotfix is off; the channel "yee" is set on both Beta and the strategy, and the
   * device ID is the Android ID.
   */
  fun initBugly() {
    Beta.autoInit = true
    Beta.autoCheckUpgrade = true
    Beta.enableNotification = true
    Beta.autoDownloadOnWifi = false
    Beta.enableHotfix = false
    Beta.appChannel = "yee"
    Beta.appVersionCode = AppUtils.getAppVersionCode()
    Beta.appVersionName = AppUtils.getAppVersionName()

    val strategy = BuglyStrategy()
    strategy.setAppChannel("yee")
    strategy.setDeviceID(DeviceUtils.getAndroidID())

    Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
  }

  fun initRouter() {
    com.billy.android.loading.Gloading.debug(false)
    com.billy.android.loading.Gloading.initDefault(ViewLibraryConfig())
  }

  fun initJodaTime() {
    DateTimeZone.setDefault(DateTimeZone.getDefault())
  }

  fun initImageEngine() {
    ImageEngine.install(GlideEngine(this))
  }

  /**
   * This only builds path strings and never creates the folders. For example, a PathUtils.getInternalAppDataPath() of "/x"
   * gives "/x/yee/logs" and "/x/yee/caches".
   */
  fun initDirectories() {
    Utils.init(this)
    baseDir = PathUtils.getInternalAppDataPath() + File.separator + "yee"
    logsDir = baseDir + File.separator + "logs"
    cachesDir = baseDir + File.separator + "caches"
    picturesDir = baseDir + File.separator + "pictures"
    snapshotDir = baseDir + File.separator + "snapshot"
    val apkDir = baseDir + File.separator + "apk"
  }

  /**
   * Websocket connections go through the injected client, so they share its timeouts, dispatcher
   * limits and interceptor from AppModule; after a drop the library waits 2 seconds before
   * reconnecting.
   */
  fun initWebSocket() {
    val configBuilder = com.dhh.websocket.Config.Builder()
    configBuilder.setClient(okHttpClient)
    configBuilder.setShowLog(false)
    configBuilder.setReconnectInterval(2, TimeUnit.SECONDS)
    com.dhh.websocket.RxWebSocket.setConfig(configBuilder.build())
  }

  fun loadNativeLibraries() {
    ReLinker.loadLibrary(applicationContext, "marsxlog")
    ReLinker.loadLibrary(applicationContext, "c++_shared")
  }

  override fun onCreate() {
    super.onCreate()

    // When ProcessUtils.isMainProcess() is false, no init step below runs, so the directory getters return "". Injection
    // has already happened in super.onCreate().
    if (!ProcessUtils.isMainProcess()) {
      return
    }

    // Native libraries load first, and initDirectories runs Utils.init before initBugly, which
    // reads the version and Android ID through that same utility library.
    loadNativeLibraries()
    initJodaTime()
    initDirectories()
    initBugly()
    initImageLoader()
    initWebSocket()
    initImageEngine()
    initRouter()
  }
}
