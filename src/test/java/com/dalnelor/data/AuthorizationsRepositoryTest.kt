/*
 * Builds AuthorizationsRepository by hand from the app's generated Dagger factories over a real
 * Room database under Robolectric. It saves two HMAC-signed tokens, then checks that a second
 * repository over the same database returns the later token with the claims it carries.
 */
package com.dalnelor.data

import android.app.Application
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository
import com.dalnelor.data.domain.authorizations.AuthorizationsRepository_Factory
import com.dalnelor.data.domain.authorizations.networkdatasource.AuthorizationsNetworkDataSource_Factory
import com.dalnelor.data.domain.authorizations.roomdatasource.AuthorizationsRoomDataSource_Factory
import com.dalnelor.data.network.models.JWTToken
import com.dalnelor.data.room.AppDatabase
import com.dalnelor.data.rxrequester.YeeRxRequester
import com.dalnelor.yeeandroid.di.DataModule
import com.dalnelor.yeeandroid.di.JwtTokenDaoProvider
import com.dalnelor.yeeandroid.di.ProvideAppDatabaseFactory
import com.dalnelor.yeeandroid.di.ProvideAuthorizationsApiFactory
import com.dortalin.rxrequester.Presentable
import com.dortalin.rxrequester.RequestOptions
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizationsRepositoryTest {
    private val module = DataModule()

    /** An HS256 token with the claims the app reads. */
    private fun jwt(userId: String, username: String): JWTToken {
        // JWT parts use URL-safe base64 without padding; the payload carries the userId, username,
        // student and nickname claims.
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val body = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(
            """{"userId":"$userId","username":"$username","student":"s-$userId","nickname":"n-$userId"}""".toByteArray())
        // Signs "header.payload" with HMAC-SHA256 under a fixed key, which gives the usual
        // three-part token.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("test-secret".toByteArray(), "HmacSHA256")) }
        return JWTToken(body + "." + b64.encodeToString(mac.doFinal(body.toByteArray())))
    }

    /** The repository with its network and room data sources, joined by the app's factories. */
    private fun repository(database: AppDatabase): AuthorizationsRepository {
        // Every callback does nothing, so a failure shows up only through the blocking calls or
        // the asserts.
        val presentable = object : Presentable {
            override fun showError(error: String) {}
            override fun showError(error: Int) {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun onHandleErrorFailed(throwable: Throwable) {}
        }
        val retrofit = Retrofit.Builder().baseUrl("https://backend.example/yee/api/").build()
        // Each factory takes Providers, passed here as lambdas that return the module's objects or
        // those built above.
        val network = AuthorizationsNetworkDataSource_Factory.create({ RequestOptions.defaults() },
            { YeeRxRequester.create(presentable) }, ProvideAuthorizationsApiFactory.create(module) { retrofit })
        val room = AuthorizationsRoomDataSource_Factory.create(JwtTokenDaoProvider.create(module) { database })
        // get() builds a new repository on every call.
        return AuthorizationsRepository_Factory.create(network, room).get()
    }

    @Test
    fun savedTokenIsReadBackAsTheLastAuthorization() {
        val app = RuntimeEnvironment.getApplication()
        val database = ProvideAppDatabaseFactory.create(module) { app }.get()
        val login = repository(database)
        // Runs the save on an io thread and blocks the test until it completes.
        login.addJWTToken(jwt("u1", "13800000001")).subscribeOn(Schedulers.io()).blockingAwait()
        // Keeps the two saves at least 5 ms apart, so any clock time the repository records
        // differs between them.
        Thread.sleep(5)
        val token = jwt("u2", "13800000002")
        login.addJWTToken(token).subscribeOn(Schedulers.io()).blockingAwait()

        // a new start: nothing cached, the token comes from the database
        val last = repository(database).getLastAuthorizated().subscribeOn(Schedulers.io()).blockingFirst()
        // The raw token string comes back unchanged, and userId and username match the second
        // token's claims, not the first's.
        assertEquals(token.token, last.token)
        assertEquals("u2", last.userId)
        assertEquals("13800000002", last.username)
    }
}
