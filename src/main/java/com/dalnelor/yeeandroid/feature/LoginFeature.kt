/*
 * Drives the login and account flow as an MVICore ActorReducerFeature. Each Wish goes to Actor,
 * which checks the current State and returns an Observable of Effects, usually a loading marker
 * and then the repository result or a failure. Reducer folds each Effect into the immutable State,
 * and NewsPublisher turns Effects into one-off News for the screen. The flows depend on each other
 * through State: VerifyCaptcha stores the phone token that Login and Register need, and Login
 * stores the JWT that the student and schedule requests need. While a loading marker sits in
 * State, a repeated wish of the same kind does nothing.
 */
package com.dalnelor.yeeandroid.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalnelor.data.di.scope.ActivityScope
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.captchas.CaptchasRepository
import com.dalnelor.data.domain.lessonlist.LessonListRepository
import com.dalnelor.data.domain.users.UsersRepository
import com.dalnelor.data.network.bodies.CreateAuthorizationBody
import com.dalnelor.data.network.bodies.CreateCaptchaBody
import com.dalnelor.data.network.bodies.PatchUserBCSubjectBody
import com.dalnelor.data.network.bodies.UpdateUserBody
import com.dalnelor.data.network.bodies.UpdateUserPhoneBody
import com.dalnelor.data.network.bodies.VerifyCaptchaBody
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.network.models.PhoneToken
import com.dalnelor.data.network.models.Schedule
import com.dalnelor.data.network.models.User
import com.dalnelor.yeeandroid.feature.LoginFeature.Effect.*
import com.dalnelor.yeeandroid.feature.LoginFeature.Wish.*
import com.dalnelor.yeeandroid.utils.prefs.UserPrefs
import com.dalnelor.yeeandroid.utils.result.ActionState
import com.dalnelor.yeeandroid.utils.result.DataState
import com.dalnelor.yeeandroid.utils.result.ResultState

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Wires the four repositories into Actor and starts from a State whose results are all null, so no
 * request counts as in progress at start.
 */
@ActivityScope
class LoginFeature constructor(
    userRepositoy: UsersRepository,
    authorizationsRepository: AuthorizationsRepository,
    captchasRepository: CaptchasRepository,
    lessonListRepository: LessonListRepository
) : ActorReducerFeature<
        LoginFeature.Wish,
        LoginFeature.Effect,
        LoginFeature.State,
        LoginFeature.News
        >(
    State(),
    actor = Actor(userRepositoy, authorizationsRepository, captchasRepository, lessonListRepository),
    reducer = Reducer(),
    newsPublisher = NewsPublisher()
) {

    // Holds the latest result of each request; null means the request has not run or was cleared
    // by Reset. Actor writes loading values (ActionState.Idle, DataState.Empty, ResultState.Start
    // or Stop) and checks them before starting the same request again.
    data class State(
        val registeResult: ActionState? = null,
        val creatingCaptchaResult: ActionState? = null,
        val phoneTokenResult: DataState<PhoneToken>? = null,
        val authTokenResult: DataState<JWTToken>? = null,
        val studentResult: ResultState<User>? = null,
        val scheduleResult: DataState<Schedule>? = null
    ) {
        /**
         * Null unless authTokenResult is a Value, so while a login is loading (Empty) or after it
         * failed (Error), Actor drops every wish that needs a token.
         */
        val authToken: JWTToken?
            get() = (authTokenResult as? DataState.Value)?.value

        /**
         * Null until a captcha verification succeeds; Login and Register read it, and Reset clears
         * it.
         */
        val phoneToken: PhoneToken?
            get() = (phoneTokenResult as? DataState.Value)?.value

        /**
         * Only ResultState.Data yields a user; any other result, including the loading markers and
         * Failure, reads as null.
         */
        val student: User?
            get() = (studentResult as? ResultState.Data)?.value

        /**
         * Null while a schedule refresh is loading or after it failed.
         */
        val schedule: Schedule?
            get() = (scheduleResult as? DataState.Value)?.value

    }

    // Inputs from the UI; for each one, Actor decides from the current State whether it starts a
    // request or is ignored.
    sealed class Wish {
        data class Login(val username: String) : Wish()
        /**
         * Restores the last stored authorization instead of creating one from a phone token.
         */
        object AutoLogin : Wish()
        /**
         * Sends no request: it becomes LogStateChange(null), which Reducer turns into a cleared
         * session.
         */
        object Reset : Wish()
        object Register : Wish()
        /**
         * Either body may be null; with both null no update is sent, but the student is still
         * fetched again.
         */
        data class UpdateStudentInfo(
            val body1: UpdateUserBody?,
            val body2: PatchUserBCSubjectBody?
        ) : Wish()

        object RefreshStudentInfo: Wish()
        class CreateCaptcha(val phone: String) : Wish()
        object RefreshSchedule : Wish()
        /**
         * The captcha is hashed before it is sent, in the same way as in UpdateUserPhone.
         */
        class VerifyCaptcha(val phone: String, val captcha: String) : Wish()
        /**
         * Verifies the captcha and moves the phone to the user in one chain; Actor reports it with
         * UpdateStudentInfoStateChange, not Effect.UpdateUserPhone.
         */
        data class UpdateUserPhone (val phone: String, val captcha: String) : Wish()
    }

    // Each Effect carries one result for one State field; Reducer maps them one to one, except
    // LogStateChange, which may clear several fields.
    sealed class Effect {
        data class LogStateChange(val result: DataState<JWTToken>?) : Effect()
        data class RegisteStateChange(val result: ActionState) : Effect()
        data class CreateCaptchaStateChange(val result: ActionState) : Effect()
        data class VerifyCaptchaStateChange(val result: DataState<PhoneToken>) :
            Effect()

        data class ScheduleStateChange(val result: DataState<Schedule>) :
            Effect()

        data class UpdateStudentInfoStateChange(val result: ResultState<User>) :
            Effect()

        /**
         * Shares studentResult with UpdateStudentInfoStateChange, but Actor marks its loading with
         * ResultState.Start rather than Stop.
         */
        data class RefreshStudentInfo(val result: ResultState<User>) :
            Effect()

        /**
         * Its result is a mutable var that defaults to null; Reducer writes it into studentResult,
         * and NewsPublisher publishes no news for it.
         */
        data class UpdateUserPhone(
            var result: ResultState<User>? = null
        ) : Effect()
    }

    // One-off events for the UI that carry the Effect results; both student Effects map onto
    // StudentInfoNews.
    sealed class News {
        data class LogNews(val result: DataState<JWTToken>?) : News()
        data class RegisteNews(val result: ActionState) : News()
        data class CreateCaptchaNews(val result: ActionState) : News()
        data class VerifyCaptchaNews(val result: DataState<PhoneToken>) : News()
        data class ScheduleNews(val result: DataState<Schedule>) : News()
        data class StudentInfoNews(val result: ResultState<User>) : News()
    }

    // Every branch subscribes on the ThreadUtils.getIoPool() executor and delivers on the main thread.
    // Errors are turned into Failure/Error effects by onErrorReturn, so a failed request ends its
    // own stream with an effect instead of an error.
    class Actor(
        userRepositoy: UsersRepository,
        private val authorizationsRepository: AuthorizationsRepository,
        private val captchasRepository: CaptchasRepository,
        private val lessonListRepository: LessonListRepository
    ) :
        (State, Wish) -> Observable<out Effect> {

        /**
         * Exposed as a public property, while the other repositories stay private.
         */
        val usersRepository = userRepositoy

        /**
         * Returns Observable.empty() when the matching loading marker is already in State or a
         * needed token is missing, so the wish has no effect at all. Otherwise the stream emits
         * the marker first through startWith, then the result, and completes. The when is an
         * expression over a sealed class, so a new Wish subtype will not compile until it gets a
         * branch here.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> = when (wish) {
            is Reset -> Observable.just(LogStateChange(null))
            is Wish.UpdateUserPhone -> {
                // Read before the chain is built, so the lambdas below use the token as it was
                // when the wish arrived.
                val authToken = state.authToken
                // Start or Stop means a student fetch or update is already in flight; without an
                // auth token there is no user to update.
                if (state.studentResult is ResultState.Start || state.studentResult is ResultState.Stop || authToken == null) {
                    Observable.empty()
                } else {
                    // the captcha is sent as a lower-case SHA-256 hex digest
                    val code = EncryptUtils.encryptSHA256ToString(wish.captcha).toLowerCase()
                    // verifyCaptcha emits a phone token, concatMapCompletable runs
                    // updateUserPhoneV2 with it for authToken.userId, and then getChildById
                    // fetches the student again. The screen sees Stop and then Data(user), or Stop
                    // and then Failure if any step errors. The phone token from this verification
                    // is not stored in State.
                    captchasRepository.verifyCaptcha(VerifyCaptchaBody(wish.phone, code))
                        .concatMapCompletable {
                            usersRepository.updateUserPhoneV2(
                                it,
                                UpdateUserPhoneBody(authToken.userId)
                            )
                        }
                        .andThen(
                            usersRepository
                                .getChildById(authToken, authToken.studentId)
                                .map { UpdateStudentInfoStateChange(ResultState.Data(it)) })
                        .startWith(
                            Observable.just(
                                UpdateStudentInfoStateChange(
                                    ResultState.Stop
                                )
                            )
                        )
                        .onErrorReturn {
                            // An error from verification, phone update or refetch ends up here,
                            // and the stream then completes.
                            UpdateStudentInfoStateChange(
                                ResultState.Failure(
                                    it
                                )
                            )
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
            is Login,
            is AutoLogin -> {
                // Read before branching, although only Login uses it.
                val existingPhoneToken = state.phoneToken
                // Empty is the loading marker for both login paths, so a second Login or AutoLogin
                // during a request is ignored.
                if (state.authTokenResult is DataState.Empty) Observable.empty()
                else {
                    // getLastAuthorizated supplies the token, so AutoLogin works without a phone
                    // token.
                    if (wish is AutoLogin) authorizationsRepository.getLastAuthorizated()
                        .map<Effect> {
                            LogStateChange(
                                DataState.Value(
                                    it
                                )
                            )
                        }
                        .startWith(LogStateChange(DataState.Empty))
                        .onErrorReturn {
                            LogStateChange(
                                DataState.Error(
                                    it
                                )
                            )
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                    else {
                        // Without a verified phone token, the error is emitted at once on the
                        // calling thread, with no Empty marker and no request. Reducer then clears
                        // student and schedule, as for any failed login.
                        if (existingPhoneToken == null) Observable.just(
                            LogStateChange(DataState.Error(Throwable("phoneToken invalid")))
                        ) else {
                            if (wish is Login)
                                // The username is the only filled field of the authorization body;
                                // the phone token goes alongside it to the repository.
                                authorizationsRepository.createJWTTokenV2(
                                    existingPhoneToken,
                                    CreateAuthorizationBody(wish.username, null, null, null)
                                )
                                    .map<Effect> {
                                        LogStateChange(
                                            DataState.Value(
                                                it
                                            )
                                        )
                                    }
                                    .startWith(LogStateChange(DataState.Empty))
                                    .onErrorReturn {
                                        // Error replaces the Empty marker, so the guard above lets
                                        // the user retry Login straight away.
                                        LogStateChange(
                                            DataState.Error(
                                                it
                                            )
                                        )
                                    }
                                    .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                                    .observeOn(AndroidSchedulers.mainThread())
                            else Observable.empty()
                        }
                    }
                }
            }
            is Register -> {
                val existingPhoneToken = state.phoneToken
                // startWith below writes ActionState.Idle, so Idle marks a registration in flight;
                // a missing phone token also drops the wish.
                if (state.registeResult is ActionState.Idle || existingPhoneToken == null) Observable.empty() else {
                    // createUserV2 is a Completable, so Done is emitted only after it completes
                    // without error.
                    usersRepository.createUserV2(existingPhoneToken)
                        .andThen(
                            Observable.just(
                                RegisteStateChange(
                                    ActionState.Done
                                )
                            )
                        )
                        .startWith(
                            Observable.just(
                                RegisteStateChange(
                                    ActionState.Idle
                                )
                            )
                        )
                        .onErrorReturn {
                            RegisteStateChange(
                                ActionState.Failure(
                                    it
                                )
                            )
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
            is CreateCaptcha -> {
                // Same Idle guard as Register, but no token is needed: only the phone number is
                // sent.
                if (state.creatingCaptchaResult is ActionState.Idle) Observable.empty() else {
                    captchasRepository.createCaptcha(CreateCaptchaBody(wish.phone, null))
                        .andThen(
                            Observable.just(
                                CreateCaptchaStateChange(
                                    ActionState.Done
                                )
                            )
                        )
                        .startWith(
                            Observable.just(
                                CreateCaptchaStateChange(
                                    ActionState.Idle
                                )
                            )
                        )
                        .onErrorReturn {
                            // Failure replaces Idle in creatingCaptchaResult, so a new
                            // CreateCaptcha is accepted afterwards.
                            CreateCaptchaStateChange(ActionState.Failure(it))
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())

                }
            }
            is VerifyCaptcha -> {
                // Empty in phoneTokenResult means a verification is pending.
                if (state.phoneTokenResult is DataState.Empty) Observable.empty()
                else {
                    // Same lower-case SHA-256 hex digest as in UpdateUserPhone, so both paths send
                    // the captcha in the same form.
                    val code = EncryptUtils.encryptSHA256ToString(wish.captcha).toLowerCase()
                    captchasRepository.verifyCaptcha(VerifyCaptchaBody(wish.phone, code))
                        .map<Effect> {
                            // A Value here makes state.phoneToken non-null, which Login and
                            // Register require.
                            VerifyCaptchaStateChange(
                                DataState.Value(it)
                            )
                        }
                        .startWith(
                            Observable.just(
                                VerifyCaptchaStateChange(
                                    DataState.Empty
                                )
                            )
                        )
                        .onErrorReturn {
                            VerifyCaptchaStateChange(
                                DataState.Error(
                                    it
                                )
                            )
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
            is Wish.RefreshStudentInfo-> {
                // Example: with authTokenResult = Empty, authToken is null, so token and studentId
                // are both null and the wish is dropped.
                val token = state.authToken
                val studentId = token?.studentId
                // Marks loading with Start. Start or Stop, whichever branch set it, blocks this
                // branch, UpdateStudentInfo and UpdateUserPhone, since all three write
                // studentResult.
                if (state.studentResult is ResultState.Start || state.studentResult is ResultState.Stop || token == null || studentId == null)
                    Observable.empty()
                else {
                    // Only the token and the student id from it are needed; the result replaces
                    // studentResult as Data.
                    usersRepository.getChildById(token, studentId)
                        .map {
                            Effect.RefreshStudentInfo(
                                ResultState.Data(it)
                            )
                        }
                        .startWith(
                            Observable.just(
                                Effect.RefreshStudentInfo(
                                    ResultState.Start
                                )
                            )
                        )
                        .onErrorReturn {
                            Effect.RefreshStudentInfo(
                                ResultState.Failure(it)
                            )
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
            is UpdateStudentInfo -> {
                val token = state.authToken
                // Same Start/Stop guard as RefreshStudentInfo, since both branches write
                // studentResult.
                if (state.studentResult is ResultState.Start || state.studentResult is ResultState.Stop || token == null) Observable.empty()
                else {
                    (if (wish.body1 != null && wish.body2 != null) {
                        // Both UserPrefs calls run inside invoke while the chain is being built,
                        // so they happen before any request is sent, whether or not the update
                        // later succeeds.
                        if (wish.body2.expectation != null) {
                            UserPrefs.isInitScoreShown()
                        }
                        if (wish.body2.startTime != null) {
                            UserPrefs.isInitTweakTimeShown()
                        }
                        // updateUser must complete before patchUserSubject starts; if it fails,
                        // the subject patch and the refetch are skipped and Failure is emitted.
                        usersRepository.updateUser(token, wish.body1).andThen(
                            usersRepository.patchUserSubject(
                                token,
                                wish.body2
                            )
                        )
                    } else if (wish.body2 != null) {
                        if (wish.body2.expectation != null) {
                            UserPrefs.isInitScoreShown()
                        }
                        if (wish.body2.startTime != null) {
                            UserPrefs.isInitTweakTimeShown()
                        }

                        // Only body2 is present, so the user update is skipped and just the
                        // subject patch runs before the refetch.
                        usersRepository.patchUserSubject(token, wish.body2)
                    } else if (wish.body1 != null) {
                        // Only body1 is present, so no subject patch is sent and UserPrefs is not
                        // touched.
                        usersRepository.updateUser(token, wish.body1)
                    } else {
                        // With no body the chain only fetches the student again:
                        // UpdateStudentInfo(null, null) emits Stop and then Data(user).
                        Completable.complete()
                    })
                        .andThen(usersRepository.getChildById(token, token.studentId)
                            .map {
                                UpdateStudentInfoStateChange(
                                    ResultState.Data(it)
                                )
                            }
                        )
                        .startWith(
                            Observable.just(
                                UpdateStudentInfoStateChange(
                                    ResultState.Stop
                                )
                            )
                        )

                        .onErrorReturn {
                            // Failure replaces Stop in studentResult, which again lets student
                            // wishes through.
                            UpdateStudentInfoStateChange(
                                ResultState.Failure(it)
                            )
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
            // Matched by equality rather than with is, which works because RefreshSchedule is an
            // object.
            RefreshSchedule -> {
                val token = state.authToken
                // Empty in scheduleResult marks a fetch in flight.
                if (state.scheduleResult is DataState.Empty || token == null) Observable.empty()
                else {
                    // The schedule request needs only the auth token.
                    lessonListRepository.getSchedule(token)
                        .map<Effect> {
                            ScheduleStateChange(
                                DataState.Value(it)
                            )
                        }
                        .startWith(Observable.just(ScheduleStateChange(DataState.Empty)))
                        .onErrorReturn {
                            ScheduleStateChange(
                                DataState.Error(it)
                            )
                        }
                        .subscribeOn(Schedulers.from(ThreadUtils.getIoPool()))
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }
    }

    // Each branch returns a copy of State in which only the fields tied to that Effect change.
    class Reducer : (State, Effect) -> State {
        /**
         * A LogStateChange that is not an error, including the Empty marker, touches only
         * authTokenResult. Student and schedule therefore survive a new login attempt unless it
         * fails.
         */
        override fun invoke(state: State, effect: Effect): State = when (effect) {
            // a null result resets the session but keeps the register and captcha results;
            // a failed login also drops the student and schedule
            is LogStateChange ->
                if (effect.result == null) state.copy(
                    phoneTokenResult = null,
                    authTokenResult = null,
                    studentResult = null,
                    scheduleResult = null
                )
                else if (effect.result !is DataState.Error) state.copy(
                    authTokenResult = effect.result
                )
                else state.copy(
                    authTokenResult = effect.result,
                    studentResult = null,
                    scheduleResult = null
                )
            is RegisteStateChange -> state.copy(
                registeResult = effect.result
            )
            is CreateCaptchaStateChange -> state.copy(
                creatingCaptchaResult = effect.result
            )
            is VerifyCaptchaStateChange -> state.copy(
                phoneTokenResult = effect.result
            )
            is ScheduleStateChange -> state.copy(
                scheduleResult = effect.result
            )
            is Effect.RefreshStudentInfo -> state.copy(
                studentResult = effect.result
            )
            is UpdateStudentInfoStateChange -> state.copy(
                studentResult = effect.result
            )
            is Effect.UpdateUserPhone -> state.copy(
                studentResult = effect.result
            )
        }
    }

    // Maps an Effect to a News with the same result, so the screen sees loading markers as well as
    // final results; returning null publishes nothing.
    class NewsPublisher : (Wish, Effect, State) -> News? {
        /**
         * Effect.UpdateUserPhone maps to null, so any change it makes to studentResult reaches
         * only State observers.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? = when (effect) {
            is LogStateChange -> LoginFeature.News.LogNews(effect.result)
            is RegisteStateChange -> LoginFeature.News.RegisteNews(effect.result)
            is CreateCaptchaStateChange -> LoginFeature.News.CreateCaptchaNews(effect.result)
            is VerifyCaptchaStateChange -> LoginFeature.News.VerifyCaptchaNews(effect.result)
            is ScheduleStateChange -> LoginFeature.News.ScheduleNews(effect.result)
            is Effect.RefreshStudentInfo ->
                LoginFeature.News.StudentInfoNews(effect.result)
            is UpdateStudentInfoStateChange ->
                LoginFeature.News.StudentInfoNews(effect.result)
            is Effect.UpdateUserPhone -> null
        }

    }
}
