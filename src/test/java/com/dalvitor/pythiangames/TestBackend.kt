package com.dalvitor.pythiangames

import android.content.Context
import android.os.Looper
import com.dalvitor.pythiangames.data.impl.LocalUserDataSourceImpl
import com.dalvitor.pythiangames.data.impl.UserDataSerializerImpl
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.LoginState
import kotlinx.coroutines.runBlocking
import backend.BackendStub
import com.dalvitor.pythiangames.activity.DaggerMarathonApplication_HiltComponents_SingletonC
import com.dalvitor.pythiangames.activity.MarathonApplication
import com.dalvitor.pythiangames.data.modal.MainViewModel
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths

/**
 * The backend stand-in, started once, and reached through the app's base-URL setting. Each
 * Robolectric sandbox (one per test configuration) has its own, so every use points the setting,
 * a JVM-wide system property, back at this sandbox's.
 */
object TestBackend {
    /**
     * Started on first use only; later reads reuse the same running server. The data file path is
     * relative to the test run's working directory.
     */
    private val server by lazy { BackendStub(Paths.get("stubs/backend/backend-data.json")).start() }

    /**
     * Every read sets the property again, because another sandbox may have pointed it at its own
     * server.
     */
    val stub: BackendStub
        get() = server.also { System.setProperty("pythiangames.api.url", it.url()) }

    /** The view model as the app's Hilt component builds it. */
    fun viewModel(): MainViewModel {
        // Read only for its side effect, so the base-URL property names this sandbox's server
        // before the view model is built.
        stub
        val app = ApplicationProvider.getApplicationContext<MarathonApplication>()
        // This cast depends on the component class Hilt generates for MarathonApplication.
        val component = app.generatedComponent() as DaggerMarathonApplication_HiltComponents_SingletonC.SingletonCImpl
        return MainViewModel(component.marathonRepository(), app, component.fcmTokenDao())
    }
}

/**
 * Logs in at the stand-in and keeps the login as saveLoginData does (local data source, logged-in
 * flag, dev/prod choice), so the app starts logged in.
 */
fun loginAs(username: String, password: String): LoginData {
    val vm = TestBackend.viewModel()
    vm.login(username, password, "device-1", ApplicationProvider.getApplicationContext())
    // Waits until login leaves Idle and Loading; if it ended in any state other than Success, the
    // cast below throws.
    awaitMain { vm.loginState !is LoginState.Idle && vm.loginState !is LoginState.Loading }
    val data = (vm.loginState as LoginState.Success).userDetails!!
    keepLogin(data)
    return data
}

fun keepLogin(data: LoginData) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    runBlocking { LocalUserDataSourceImpl(app, UserDataSerializerImpl()).save(data) }
    // commit, not apply, so the flags are on disk before the app under test reads them.
    app.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putBoolean("isLoggedIn", true).commit()
    app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
        .putString("api_client", if (data.apihit == "Staging") "dev" else "prod").commit()
}

/** Runs the main looper until the condition holds, or fails after ten seconds. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep lets work on other threads, such as the network call, move between
        // idles.
        Thread.sleep(5)
    }
}
