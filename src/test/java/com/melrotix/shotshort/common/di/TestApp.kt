/*
 * Serves as the Application for Robolectric tests that name it. Touching server in onCreate starts
 * BackendServer and points AppConfig at it before BaseApplication builds anything. Hilt lookups
 * get Graph, which builds the OkHttpClient through the module's factories, adds a recording
 * network interceptor and derives LoginService from it. repository() hands out LoginModel over
 * that shared service.
 */
package com.melrotix.shotshort.common.di

import android.os.Looper
import app.config.AppConfig
import app.login.provider.UserInfoServiceImpl
import com.melrotix.shotshort.common.base.BaseApplication
import com.melrotix.shotshort.login.model.LoginModel
import com.melrotix.shotshort.login.model.LoginModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import logindi.LoginServiceFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubserver.BackendServer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Application the Robolectric tests run under: the app's BaseApplication, plus the part of the
 * Hilt singleton component (not compiled yet) that these tests reach. The network objects are
 * built through the module's own factories in the order ShotShortHiltComponent builds them, and
 * LoginModel is handed to UserInfoServiceImpl's LoginEntryPoint. One in-process BackendServer
 * serves the whole run; AppConfig points at it before anything network is built.
 */
class TestApp : BaseApplication(), GeneratedComponentManager<Any> {

    override fun onCreate() {
        // Reading the lazy property starts the backend and sets the base URL before super.onCreate
        // can build network objects.
        server
        super.onCreate()
    }

    /**
     * Hilt casts the returned component to entry-point interfaces such as LoginEntryPoint, so
     * Graph must implement every one that is reached.
     */
    override fun generatedComponent(): Any = Graph

    /** The singleton graph, one per test run like the app's one per process. */
    object Graph : GeneratedComponent, UserInfoServiceImpl.LoginEntryPoint {
        /** Each request as it went on the wire (after the app's interceptors), with the answer's code. */
        val sent = CopyOnWriteArrayList<Pair<Request, Int>>()

        private val okHttpClient: OkHttpClient by lazy {
            OkHttpClientFactory.provideOkHttpClient(
                RequestInterceptorFactory.provideRequestInterceptor(),
                LoggingInterceptorFactory.provideLoggingInterceptor()
            ).newBuilder()
                .addNetworkInterceptor { chain ->
                    chain.proceed(chain.request()).also { sent.add(chain.request() to it.code) }
                }
                .build()
        }

        private val loginService by lazy {
            LoginServiceFactory.provideLoginService(RetrofitFactory.provideRetrofit(okHttpClient))
        }

        /**
         * Each call builds a new LoginModel, but all of them share one lazily built service and
         * client.
         */
        override fun repository(): LoginModel = LoginModelFactory.newLoginModel(loginService)

        /** Paths of the requests sent since [sent] was cleared, e.g. "GET app/user/info 401". */
        fun sentLines(): List<String> =
            sent.map { (r, code) -> "${r.method} ${r.url.encodedPath.trimStart('/')} $code" }
    }

    companion object {
        /**
         * lazy guarantees one server per JVM, however many TestApp instances Robolectric creates.
         */
        val server: BackendServer by lazy {
            BackendServer.start().also { AppConfig.setApiBaseUrl(it.baseUrl()) }
        }

        /** Runs the main looper until [done] holds (callbacks come back there from IO threads). */
        fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                // idle() runs only tasks due now and does not advance the looper clock, unlike
                // AppTestSupport's frame-by-frame pump.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
