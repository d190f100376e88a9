/*
 * Hosts the app's navigation graph and connects app-wide services to it. It binds
 * UploadSheetsService and reports activity and fragment show, hide, launch and shutdown tracks
 * through it, and sets up xlog and MMKV. Each destination change sets status and navigation bar
 * visibility, screen orientation and bottom bar visibility, and bottom bar taps go through
 * NavItemListener. Network, soft keyboard and device orientation changes are emitted as MainEvent
 * values to observers of this activity. A timer started in onPostCreate rebinds the upload service
 * when needed and may open the enter-classroom reminder, and onDestroy undoes the registrations
 * and closes MMKV and the log appender last.
 */
package com.dalnelor.yeeandroid.features.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.ui.setupWithNavController
import com.afollestad.inlineactivityresult.startActivityForResult
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.getkeepsafe.relinker.ReLinker
import com.dalnelor.common.BaseDialogFragment
import com.dalnelor.common.BaseFragment
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.common.utils.Logger
import com.dalnelor.common.utils.OrientationWatchDog
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.enum_.TrackType
import com.dalnelor.data.room.SheetPO
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.YeeApplication
import com.dalnelor.yeeandroid.feature.KeyboardHeightFeature
import com.dalnelor.yeeandroid.feature.LessonScheduleFeature
import com.dalnelor.yeeandroid.feature.LoginFeature
import com.dalnelor.yeeandroid.feature.OrientationFeature
import com.dalnelor.yeeandroid.features.breaktime.BreaktimeFragment
import com.dalnelor.yeeandroid.features.classroom.ClassroomFragment
import com.dalnelor.yeeandroid.features.lessonpacks.LessonPackFragment
import com.dalnelor.yeeandroid.features.lessonpacksrules.LessonPackRulesDialog
import com.dalnelor.yeeandroid.features.login.LoginFragment
import com.dalnelor.yeeandroid.features.remindenterclassroom.RemindEnterClassroomDialog
import com.dalnelor.yeeandroid.features.remindexitclassroom.RemindExitClassroomDialog
import com.dalnelor.yeeandroid.features.sheets.SheetsFragment
import com.dalnelor.yeeandroid.services.uploadsheets.UploadSheetsService
import com.dalnelor.yeeandroid.utils.ObservableSourceActivity
import com.dalnelor.yeeandroid.utils.error.NavigationPresenter
import com.dalnelor.yeeandroid.utils.handleDeeplink
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.prefs.UserPrefs
import com.dalnelor.yeeandroid.web.WebActivity
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVHandler
import com.tencent.mmkv.MMKVLogLevel
import com.tencent.mmkv.MMKVRecoverStrategic
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : ObservableSourceActivity<MainEvent>(), MMKVHandler,
    NavController.OnDestinationChangedListener {

    // Runs in the constructor, so the flag is set before onCreate and before any layout is
    // inflated.
    init {
        // enable vector drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    // Looked up again on every access, and null when the container holds no fragment;
    // currentFragment searches its child fragments.
    private val navHostFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)

    // Used in injectBindings right after the super call, so it has to be injected by then or the
    // lateinit access throws.
    @Inject
    lateinit var bindings: MainActivityBindings

    @Inject
    lateinit var preferences: KeyboardHeightFeature

    @Inject
    lateinit var userSession: OrientationFeature

    @Inject
    lateinit var mainState: LessonScheduleFeature

    // Its state supplies authToken for binding the upload service and for deep links, and schedule
    // for the classroom reminder.
    @Inject
    lateinit var userFeature: LoginFeature

    // Replaced in onPostCreate by a new started instance, and that instance is the one onPause,
    // onResume and onDestroy act on.
    @Inject
    lateinit var orientationWatchDog: OrientationWatchDog

    // Set only once the bind completes and cleared on disconnect; every use goes through ?., so
    // calls made while unbound are dropped.
    var uploadService: UploadSheetsService? = null
    // Kept so onDestroy can unregister the same instance that was registered.
    private var fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    // Kept for unregistering in onDestroy; it stays null if onPostCreate never ran.
    private var networkCallback: NetworkUtils.OnNetworkStatusChangedListener? = null

    // A single instance is used for both bindService and unbindService, since unbinding has to
    // pass the object that was bound.
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Assumes the service returns its own Binder type; any other binder throws
            // ClassCastException here.
            val binder = service as UploadSheetsService.Binder
            this@MainActivity.uploadService = binder.service
            // Progress reaches the screen only while SheetsFragment is the current fragment;
            // updates that arrive on any other screen are dropped.
            uploadService?.setUploadListener(object :
                UploadSheetsService.UploadListener {
                override fun onSheetUpdated(
                    sheetPO: SheetPO,
                    progress: Float
                ) {
                    (currentFragment as? SheetsFragment)?.onSheetUpdated(sheetPO, progress)
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The listener is detached before the reference is dropped, so the service keeps no
            // callback into this activity.
            uploadService?.setUploadListener(null)
            uploadService = null
        }
    }

    // Returning true makes MMKV route its log lines to mmkvLog instead of writing them itself.
    override fun wantLogRedirecting(): Boolean = true

    override fun mmkvLog(
        level: MMKVLogLevel,
        file: String,
        line: Int,
        func: String,
        message: String
    ) {
        // redirected MMKV log messages are dropped
    }

    // Asks MMKV to try to recover a file that fails its CRC check rather than discard it.
    override fun onMMKVCRCCheckFail(mmapID: String) = MMKVRecoverStrategic.OnErrorRecover

    // Same recovery choice when the mapped file's length does not match.
    override fun onMMKVFileLengthError(mmapID: String) = MMKVRecoverStrategic.OnErrorRecover

    override fun injectBindings() {
        super.injectBindings()
        // Runs after the super call so that the injected bindings exist when setup receives this
        // activity.
        bindings.setup(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Three independent switches follow: system bars, orientation, bottom bar. For example,
        // classroomFragment hides both bars, locks landscape and hides the bottom bar, while
        // sheetsFragment shows both bars, locks portrait and shows the bottom bar.
        when (destination.id) {
            R.id.remindEnterClassroomDialog,
            R.id.remindExitClassroomDialog,
            R.id.classroomFragment -> {
                // 横屏, 全屏
                if (BarUtils.isStatusBarVisible(this)) {
                    BarUtils.setStatusBarVisibility(this, false)
                }

                if (BarUtils.isNavBarVisible(this)) {
                    BarUtils.setNavBarVisibility(this, false)
                }
            }
            // Keeps the status bar but hides the navigation bar.
            R.id.shareFragment -> {
                if (!BarUtils.isStatusBarVisible(this)) {
                    BarUtils.setStatusBarVisibility(this, true)
                }
                if (BarUtils.isNavBarVisible(this)) {
                    BarUtils.setNavBarVisibility(this, false)
                }
            }
            else -> {
                if (!BarUtils.isStatusBarVisible(this)) {
                    BarUtils.setStatusBarVisibility(this, true)
                }
                if (!BarUtils.isNavBarVisible(this)) {
                    BarUtils.setNavBarVisibility(this, true)
                }
            }
        }

        // Only the same three destinations go landscape; all others, dialogs included, are locked
        // to portrait.
        requestedOrientation = when (destination.id) {
            R.id.remindEnterClassroomDialog,
            R.id.remindExitClassroomDialog,
            R.id.classroomFragment -> {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            else -> {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        // Only these four destinations show the bottom bar; showBottomNavigation reapplies this
        // rule.
        when (destination.id) {
            R.id.shopDetailFragment,
            R.id.sheetsFragment,
            R.id.settingsFragment,
            R.id.lessonPackFragment -> {
                if (findViewById<View>(R.id.bottom_nav).visibility == View.GONE) {
                    findViewById<View>(R.id.bottom_nav).visibility = View.VISIBLE
                }
            }
            else -> {
                if (findViewById<View>(R.id.bottom_nav).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.bottom_nav).visibility = View.GONE
                }
            }
        }
    }

    // Extras are added only when their values are non-null. BIND_AUTO_CREATE starts the service if
    // it is not running, and the binding arrives later in serviceConnection, so uploadService is
    // still unset when this returns.
    fun startUploadService(token: JWTToken?, student: String? = null) {
        val intent = Intent(this, UploadSheetsService::class.java)
        token?.let {
            intent.putExtra("token", token)
        }
        student?.let {
            intent.putExtra("student", student)
        }
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /** Hides the bar, or shows it where the destination rule of onDestinationChanged shows it. */
    fun showBottomNavigation(show: Boolean) {
        // Because this reruns the whole of onDestinationChanged with null arguments, bar
        // visibility and orientation are reapplied as well. When show is true but there is no
        // current destination, it falls to the else branch and hides the bar.
        val controller = Navigation.findNavController(this, R.id.nav_host_fragment_container)
        val destination = controller.currentDestination
        if (show && destination != null) onDestinationChanged(controller, destination, null)
        else bottom_nav.visibility = View.GONE
    }

    fun setUploadEnabled(isEnabled: Boolean) {
        // Does nothing while the service is unbound or the holder is null.
        uploadService?.uploadEnabled?.set(isEnabled)
    }

    fun setUploadActive(active: Boolean) {
        uploadService?.uploadActive?.set(active)
    }

    // Opens the web screen with request code 70; resultCode in the callback is a success flag, not
    // an Android result code.
    fun startWebActivity(url: String) {
        val paras = bundleOf("url" to url)
        val target = Intent(this, WebActivity::class.java).putExtras(paras)
        startActivityForResult(target, 70) { resultCode, data ->
            if (resultCode) {
                data?.let {
                    // -1 is the default when the extra is missing, and only positive ids navigate.
                    // For example, a result with no navigateToId stays on the current screen.
                    val navigateToId = data.getIntExtra("navigateToId", -1)
                    if (navigateToId > 0) {
                        val controller = Navigation.findNavController(this, R.id.nav_host_fragment_container)
                        // Single top stops a second copy of the destination from being stacked
                        // when it is already on top.
                        controller.navigateSafe(
                            navigateToId,
                            null,
                            NavOptions.Builder().setLaunchSingleTop(true).build()
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    // Used as the track name for the activity's own Launch, Show, Hide and Shutdown events.
    override fun getScreenName(): String = "app"

    override fun onContentReady() {
        super.onContentReady()
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        val navHostFragment: NavController = Navigation.findNavController(this, R.id.nav_host_fragment_container)
        // setupWithNavController installs its own item listener, so the NavItemListener set on the
        // next line has to come after it to replace it.
        bottom_nav.setupWithNavController(navHostFragment)
        bottom_nav.setOnNavigationItemSelectedListener(NavItemListener(navHostFragment))
    }

    // Sets up the logger and MMKV first, then registers the listeners and the timer. Adding the
    // destination listener also reports the current destination at once, so bars, orientation and
    // the bottom bar are set right away. Disposing the timer runs FlushLogsAction, which removes
    // the stored reminder entry.
    override fun onPostCreate() {
        super.onPostCreate()
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(this)
        initXlog()
        initMmkv()
        val controller = Navigation.findNavController(this, R.id.nav_host_fragment_container)
        controller.addOnDestinationChangedListener(this@MainActivity)
        networkCallback = object :
            NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                // A disconnect carries no network type, hence the null.
                emit(MainEvent.NetworkChanged(false, null))
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                emit(MainEvent.NetworkChanged(true, networkType))
            }
        }
        NetworkUtils.registerNetworkStatusChangedListener(networkCallback)

        KeyboardUtils.registerSoftInputChangedListener(this, object :
            KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                // Reports the new soft keyboard height as an event.
                emit(MainEvent.KeyboardHeightChanged(height))
            }
        })

        // every 15 seconds: rebind the upload service and remind of a lesson in progress
        Observable.interval(5, 15, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(FlushLogsAction)
            .subscribe {
                // The first check runs after 5 seconds and then every 15 seconds (at 5, 20 and 35
                // s and so on). The service is started again only when it is not running and a
                // token exists, and the token's studentId is passed as the student.
                if (!ServiceUtils.isServiceRunning(UploadSheetsService::class.java)) {
                    userFeature.state.authToken?.let {
                        startUploadService(it, it.studentId)
                    }
                }
                // The reminder is considered only while the schedule reports tweak time and the
                // current screen is none of the classroom, reminder, breaktime, lesson pack, rules
                // or login screens.
                if (userFeature.state.schedule?.isInTweakTime() == true &&
                    currentFragment !is ClassroomFragment &&
                    currentFragment !is RemindEnterClassroomDialog &&
                    currentFragment !is RemindExitClassroomDialog &&
                    currentFragment !is BreaktimeFragment &&
                    currentFragment !is LessonPackFragment &&
                    currentFragment !is LessonPackRulesDialog &&
                    currentFragment !is LoginFragment
                ) {
                    // The span is counted in whole hours (3600000 ms), so a reminder shown 25 h
                    // ago gives 25 and passes, while one shown 24.5 h ago gives 24 and is skipped.
                    if (TimeUtils.getTimeSpan(
                            TimeUtils.getNowMills(),
                            UserPrefs.getShowEnterClassroomTime(),
                            3600000
                        ) > 24
                    ) {
                        // The time is saved before navigating, so ticks within the next 24 hours
                        // do not open the dialog again.
                        if (userFeature.state.schedule?.currentLessonList != null) {
                            UserPrefs.setShowEnterClassroom(
                                TimeUtils.getNowMills()
                            )
                            // Uses the global action, so the dialog can be opened from any
                            // destination.
                            Navigation
                                .findNavController(this, R.id.nav_host_fragment_container)
                                .navigate(R.id.action_global_remindEnterClassroomDialog)
                        }
                    }
                }
            }
            .disposedWith(this)

        // Each orientation change from the watchdog is emitted as an event.
        orientationWatchDog = OrientationWatchDog(this).apply {
            setOrientationListener(object :
                OrientationWatchDog.OrientationListener {
                override fun onOrientationChanged(orientation: OrientationWatchDog.Orientation) {
                    emit(MainEvent.OrientationChanged(orientation))
                }
            })
        }.also {
            it.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds with the token only, so no student extra is sent. With a null token the bind still
        // happens, just without the token extra.
        startUploadService(userFeature.state.authToken)
        Logger.LoggerProvider.writer?.debug(
            "activityLifecycle",
            "${MainActivity::class.java.simpleName} onCreate"
        )
        NavigationPresenter.setActivity(this)
        // Waits 1500 ms because binding is asynchronous; if the service has not connected by then,
        // the launch track is skipped.
        ThreadUtils.runOnUiThreadDelayed({
            uploadService?.reportTrack(
                getScreenName(),
                TrackType.Launch.value,
                true
            )
        }, 1500)

        // Fragment pauses report Hide and resumes report Show. BaseFragment uses its screen name,
        // BaseDialogFragment uses its dialog title, and any other fragment is only logged.
        fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                Logger.LoggerProvider.writer?.debug(
                    "fragmentLifecycle",
                    "${f.javaClass.simpleName} onFragmentPaused"
                )
                when (f) {
                    is BaseFragment -> {
                        uploadService?.reportTrack(
                            f.getScreenName(),
                            TrackType.Hide.value
                        ) ?: return
                    }
                    is BaseDialogFragment -> {
                        uploadService?.reportTrack(
                            f.getDialogTitle(),
                            TrackType.Hide.value
                        ) ?: return
                    }
                }
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                Logger.LoggerProvider.writer?.debug(
                    "fragmentLifecycle",
                    "${f.javaClass.simpleName} onFragmentResumed"
                )
                when (f) {
                    is BaseFragment -> {
                        uploadService?.reportTrack(
                            f.getScreenName(),
                            TrackType.Show.value
                        ) ?: return
                    }
                    is BaseDialogFragment -> {
                        uploadService?.reportTrack(
                            f.getDialogTitle(),
                            TrackType.Show.value
                        ) ?: return
                    }
                }
            }
        }
        // Passing true also delivers callbacks for fragments nested inside child fragment
        // managers, such as the nav host's children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks!!, true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        NavigationPresenter.setActivity(null)
        Logger.LoggerProvider.writer?.debug(
            "activityLifecycle",
            "${MainActivity::class.java.simpleName} onDestroy"
        )
        // Reported before the unbind below, while the service may still be connected.
        uploadService?.reportTrack(getScreenName(), TrackType.Shutdown.value)
        networkCallback?.let {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkCallback)
        }
        Navigation.findNavController(
            this, R.id.nav_host_fragment_container
        ).removeOnDestinationChangedListener(this)
        fragmentLifecycleCallbacks?.run {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
        }
        // Unbinding comes before the MMKV and log shutdown; the appender is closed last so the
        // debug line above can still be written.
        unbindUploadService()
        orientationWatchDog.stop()
        UserPrefs.closeUser()
        // finalize
        MMKV.unregisterHandler()
        MMKV.onExit()
        Log.appenderClose()
    }

    // Unbinding a connection that is not bound throws IllegalArgumentException on Android, so the
    // call is made only while the service is running.
    fun unbindUploadService() {
        if (ServiceUtils.isServiceRunning(UploadSheetsService::class.java)) {
            unbindService(serviceConnection)
        }
    }

    fun initMmkv() {
        // Stores MMKV data under an mmkv folder in the internal files directory and loads its
        // native library through ReLinker with this activity as the context.
        MMKV.initialize(
            com.blankj.utilcode.util.PathUtils.getInternalAppFilesPath() + "/mmkv",
            object : MMKV.LibLoader {
                override fun loadLibrary(libraryName: String?) {
                    ReLinker.loadLibrary(
                        this@MainActivity,
                        libraryName
                    )
                }
            })
        // Registered after initialize; from then on, log redirection and file error callbacks
        // reach this activity.
        MMKV.registerHandler(this)
    }

    fun initXlog() {
        // Writes logs under an xlog folder in the logs directory, using a cache folder of the same
        // name and the file prefix "yee".
        Xlog.appenderOpen(
            2,
            0,
            YeeApplication.getLogsDir() + File.separator + "xlog",
            YeeApplication.getCachesDir() + File.separator + "xlog",
            "yee",
            0,
            "6fec6bf4569f5655c4a8a33ec2d2404a027768f502826f3e93b36fd056cfe4d2ffebc45d913803d8965c1befb0559c5ef7974a801014740f015804b12daa6091"
        )
        Xlog.setConsoleLogOpen(false)
        Log.setLogImp(Xlog())
        // From here on, Logger calls made through LoggerProvider.writer reach xlog via
        // LogDelegate.
        Logger.LoggerProvider.writer = LogDelegate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that later getIntent calls return it instead of the launching
        // intent.
        setIntent(intent)
        // Deep links are handled only when a token exists; otherwise the intent is stored but not
        // acted on.
        if (userFeature.state.authToken != null) {
            Navigation.findNavController(
                this, R.id.nav_host_fragment_container
            ).handleDeeplink(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.LoggerProvider.writer?.debug(
            "activityLifecycle",
            "${MainActivity::class.java.simpleName} onPause"
        )
        // Mirrors the Show track sent from onResume.
        uploadService?.reportTrack(getScreenName(), TrackType.Hide.value)
        orientationWatchDog.pause()
    }

    override fun onResume() {
        super.onResume()
        Logger.LoggerProvider.writer?.debug(
            "activityLifecycle",
            "${MainActivity::class.java.simpleName} onResume"
        )
        // Delayed by 1500 ms in the same way as the launch track in onCreate.
        ThreadUtils.runOnUiThreadDelayed({
            uploadService?.reportTrack(getScreenName(), TrackType.Show.value)
        }, 1500)
        orientationWatchDog.start()
    }

    val currentFragment: Fragment?
        get() {
            val host = navHostFragment
            // Only fragment and dialog destinations carry a class name. Any other destination
            // gives an empty name that matches no fragment, so the result is null.
            val currentFmgName = when (
                val destination = Navigation
                    .findNavController(this, R.id.nav_host_fragment_container).currentDestination
            ) {
                is FragmentNavigator.Destination -> destination.className
                is DialogFragmentNavigator.Destination -> destination.className
                else -> ""
            }
            // Returns the first child of the nav host whose class matches the destination. For
            // example, a destination naming SheetsFragment returns that instance, and the result
            // is null when no host exists.
            return host?.childFragmentManager?.fragments?.filterNotNull()?.firstOrNull {
                it.javaClass.name == currentFmgName
            }
        }
}
