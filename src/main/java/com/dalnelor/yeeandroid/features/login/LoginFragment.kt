/*
 * Login screen that turns user input into LoginEvent values through emit and redraws itself from
 * each LoginViewModel passed to accept. loginFragmentBindings.setup connects those events and view
 * models to the features when the first view is created. Once the view is ready, the screen
 * forwards any "username" navigation result as an event and opens the agreement screen if consent
 * is missing. The input listeners are subscribed in onStarted and disposed on ON_STOP, so every
 * start subscribes them again.
 */
package com.dalnelor.yeeandroid.features.login

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.dalnelor.common.rx.disposedWith
import com.dalnelor.yeeandroid.R
import com.dalnelor.yeeandroid.feature.LoginFeature as UserFeature
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.ResultState
import com.dalnelor.yeeandroid.utils.ViewSubjectDialogFragment
import com.dalnelor.yeeandroid.utils.getNavigationResult
import com.dalnelor.yeeandroid.utils.navigateSafe
import com.dalnelor.yeeandroid.utils.prefs.ServiceAgreementStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_login.*
import java.util.concurrent.TimeUnit

class LoginFragment : ViewSubjectDialogFragment<LoginEvent>(), Consumer<LoginViewModel> {
    override fun getScreenName(): String = "login"

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    lateinit var userFeature: UserFeature

    /**
     * Must be assigned before onFirstViewCreated runs; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginFragmentBindings: LoginFragmentBindings

    private var disposable: Disposable? = null

    override fun onViewReady() {
        super.onViewReady()
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.translucent(activity as AppCompatActivity)
    }

    override fun onViewPostReady() {
        super.onViewPostReady()
        val liveData = getNavigationResult<String>(
            "username"
        )

        // The navigation result may be null, and then nothing is observed; otherwise each
        // delivered username becomes a UserSelected event while this fragment's lifecycle is
        // active.
        liveData?.observe(this, Observer<String> { username ->
            emit(LoginEvent.UserSelected(username))
        })

        // Ask for consent to the service agreement when it has not been given yet
        if (ServiceAgreementStore.isServiceAgreed() == false) {
            findNavController().navigateSafe(R.id.action_to_confidential_protocol)
        }

    }

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        // Binds this fragment as the event source and as the consumer of view models; see
        // LoginFragmentBindings.setup.
        loginFragmentBindings.setup(this)
    }

    override fun onStarted() {
        super.onStarted()

        // skipInitialValue stops a stale event on each re-subscribe, and debounce sends only after
        // 300 ms without typing. observeOn is needed because debounce emits off the main thread,
        // and the handler reads the other EditText. Each event carries both fields, so the feature
        // always sees the whole form.
        edit_phone.textChanges().skipInitialValue().debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                emit(
                    LoginEvent.FormDataChanged(it.toString(), edit_captcha.text.toString())
                )
            }.disposedWith(this, Lifecycle.Event.ON_STOP)
        // Mirror of the phone listener: the captcha text comes from the stream and the phone from
        // the view.
        edit_captcha.textChanges().skipInitialValue().debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                emit(
                    LoginEvent.FormDataChanged(edit_phone.text.toString(), it.toString())
                )
            }.disposedWith(this, Lifecycle.Event.ON_STOP)

        btn_captcha.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            emit(LoginEvent.CaptchaRequested)
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
        btn_login.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            // The soft keyboard is hidden before the submit event is emitted.
            KeyboardUtils.hideSoftInput(requireActivity())
            emit(LoginEvent.LoginSubmitted)
        }.disposedWith(this, Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Three blocks run in order: logo sizing, then the busy state, then the captcha and login
     * button state. Later blocks overwrite btn_captcha.isEnabled and btn_login fields set by
     * earlier ones.
     */
    override fun accept(vm: LoginViewModel) {
        if (vm.isKeyboardvisible) {
            logo.setImageDrawable(null)
            logo.visibility = View.INVISIBLE
            // While the keyboard is up, the logo collapses to 2 pixels high (raw px, not dp) and
            // is hidden, freeing vertical space. Otherwise it is restored at 92 dp.
            logo.layoutParams = logo.layoutParams.also {
                (it as ConstraintLayout.LayoutParams).height = 2
            }

        } else {
            logo.setImageResource(R.drawable.logo)
            logo.layoutParams = logo.layoutParams.also {
                (it as ConstraintLayout.LayoutParams).height = ConvertUtils.dp2px(92f)
            }

            logo.visibility = View.VISIBLE
        }
        // The form counts as busy while either token result is still Empty or the student result
        // is at Start. Any one of these hides the login button behind the progress view and locks
        // both inputs.
        if (vm.authTokenResult is DataState.Empty
            || vm.phoneTokenResult is DataState.Empty
            || vm.studentResult is ResultState.Start
        ) {
            btn_login.isInvisible = true
            progress.isVisible = true
            btn_captcha.isEnabled = false
            edit_phone.isEnabled = false
            edit_captcha.isEnabled = false
        } else {
            btn_login.isInvisible = false
            progress.isVisible = false
            btn_captcha.isEnabled = true
            edit_phone.isEnabled = true
            edit_captcha.isEnabled = true
        }

        // While a captcha is being created, the button shows the processing text and accept
        // returns early, so login button text and state are left as they were.
        if (vm.isCreatingCaptcha) {

            btn_captcha.isEnabled = false
            btn_captcha.text = getString(R.string.loginview_captcha_btn_status_processing)
            return
        } else if (vm.secAfterCreateCaptcha != null && vm.secAfterCreateCaptcha!! < 60) {
            btn_captcha.isEnabled = false
            btn_captcha.text = "${60 - vm.secAfterCreateCaptcha!!}" + getString(R.string.loginview_captcha_btn_status_waitreceive)
            if (!RegexUtils.isMobileExact(vm.phone)) {
                btn_login.text = getString(R.string.loginview_captcha_btn_status_requestagain)
                btn_login.isEnabled = false
            } else if (vm.captcha.length < 6) {
                btn_login.text = getString(R.string.loginview_login_btn_status_inputerror)
                btn_login.isEnabled = false
            } else {
                btn_login.text = getString(R.string.loginview_login_btn_status_loginenable)
                btn_login.isEnabled = true
            }
            // The early return keeps the captcha button disabled for the rest of the cooldown.
            return
        } else if (!RegexUtils.isMobileExact(vm.phone)) {
            btn_login.text = getString(R.string.loginview_captcha_btn_status_requestagain)
            btn_captcha.text = getString(R.string.loginview_captcha_btn_status_createcaptcha)
            btn_login.isEnabled = false
            btn_captcha.isEnabled = false
        } else {
            // With a valid phone, the captcha button is enabled, and login is allowed only once
            // the captcha has 6 or more characters.
            if (vm.captcha.length < 6) {
                btn_login.text = getString(R.string.loginview_login_btn_status_inputerror)
                btn_captcha.text = getString(R.string.loginview_captcha_btn_status_createcaptcha)
                btn_login.isEnabled = false
            } else {
                btn_login.text = getString(R.string.loginview_login_btn_status_loginenable)
                btn_captcha.text = getString(R.string.loginview_captcha_btn_status_createcaptcha)
                btn_login.isEnabled = true
            }
            btn_captcha.isEnabled = true
        }
    }
}
