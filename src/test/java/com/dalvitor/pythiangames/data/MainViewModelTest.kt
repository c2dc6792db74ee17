/*
 * Checks MainViewModel's login and loaders against TestBackend's data, and
 * MarathonRepositoryImpl's choice between its two API clients. Each view-model call finishes off
 * the test's own flow, so every case waits with awaitMain until the state it reads has settled.
 * The last case builds the repository directly from two proxy clients and changes a shared
 * preference between two calls to see which client answers.
 */
package com.dalvitor.pythiangames.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.awaitMain
import com.dalvitor.pythiangames.core.network.ApiInterface
import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.impl.MarathonRepositoryImpl
import com.dalvitor.pythiangames.data.modal.CertificatesState
import com.dalvitor.pythiangames.data.modal.EventsRequest
import com.dalvitor.pythiangames.data.modal.EventsResponse
import com.dalvitor.pythiangames.data.modal.EventsState
import com.dalvitor.pythiangames.data.modal.LoginState
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule
import com.dalvitor.pythiangames.data.modal.NotificationState
import com.dalvitor.pythiangames.data.modal.UserEventDetailsState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Logs in with a fixed device id and waits for Success or Error, so callers can cast or
     * compare the result.
     */
    private fun loggedIn(vm: MainViewModel, username: String, password: String): LoginState {
        vm.login(username, password, "device-1", context)
        awaitMain { vm.loginState is LoginState.Success || vm.loginState is LoginState.Error }
        return vm.loginState
    }

    @Test
    fun loginChecksThePassword() {
        val vm = TestBackend.viewModel()
        val good = loggedIn(vm, "runner", "secret123") as LoginState.Success
        assertEquals("Ravi Kumar", good.userDetails!!.name)
        // The same view model is reused: a wrong password replaces the earlier Success with an
        // Error carrying the server's message.
        assertEquals(LoginState.Error("Invalid username or password"), loggedIn(vm, "runner", "wrong"))
    }

    @Test
    fun loadersFillTheirStates() {
        val vm = TestBackend.viewModel()
        val runner = (loggedIn(vm, "runner", "secret123") as LoginState.Success).userDetails!!

        vm.getEvents(context)
        awaitMain { vm.eventsState !is EventsState.Loading }
        val events = (vm.eventsState as EventsState.Success).events!!
        // Upcoming and previous events come back as separate lists, each in the order shown.
        assertEquals(listOf("City Marathon", "Night Run"), events.upcoming!!.map { it.title })
        assertEquals(listOf("Winter Dash", "Spring Sprint"), events.previous!!.map { it.title })

        vm.getNotifications(runner.userid, runner.access_token, context)
        awaitMain { vm.notificationState !is NotificationState.Loading }
        assertEquals(3, (vm.notificationState as NotificationState.Success).notifications!!.size)
        // notificationCount is separate from the list size: three notifications arrive, yet the
        // count is 2.
        assertEquals(2, vm.notificationCount.value)

        // A server answer with status 0 shows its message.
        vm.getUserEventDetails(runner.access_token, 13, runner.userid, context)
        awaitMain { vm.userEventDetailsState !is UserEventDetailsState.Loading }
        assertEquals(UserEventDetailsState.Error("No details for this event"), vm.userEventDetailsState)

        // Logging in as newbie switches the user. With no certificates, the state is NoData with a
        // message, not Error.
        val newbie = (loggedIn(vm, "newbie", "firstrun") as LoginState.Success).userDetails!!
        vm.getCertificates(newbie.userid, newbie.access_token, context)
        awaitMain { vm.certificateState !is CertificatesState.Loading }
        assertEquals(CertificatesState.NoData("No certificates found"), vm.certificateState)
    }

    @Test
    fun unknownTokenExpiresTheSession() {
        val vm = TestBackend.viewModel()
        vm.getNotifications(101, "not-a-token", context)
        awaitMain { vm.sessionExpired.value }
        // An unknown token leaves notificationState at Loading; only sessionExpired reports the
        // failure.
        assertTrue(vm.notificationState is NotificationState.Loading)
    }

    @Test
    fun stagingLoginsUseTheDevClient() = runBlocking {
        // Each client answers with its own name, so the answer tells which one was asked.
        fun api(name: String) = Proxy.newProxyInstance(ApiInterface::class.java.classLoader, arrayOf(ApiInterface::class.java)) { _, _, _ ->
            Response.success(EventsResponse(1, name, null))
        } as ApiInterface
        val database = MarathonRepoModule().provideMarathonDatabase(context)
        // api builds an ApiInterface proxy that ignores which method is called and with what
        // arguments. The repository is given the "prod" proxy first and the "dev" proxy second.
        val repository = MarathonRepositoryImpl(context, api("prod"), api("dev"), database.marathonProgressDao(), database.fcmTokenDao())
        // getEvents suspends, hence runBlocking around the case; the cast throws if the answer is
        // anything but ApiResponse.Success.
        suspend fun asked() = (repository.getEvents(EventsRequest("application/json", "key")) as ApiResponse.Success).value.message

        assertEquals("prod", asked())
        // apply() updates the in-memory preferences at once, so the very next call already reads
        // "dev" from "prefs".
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putString("api_client", "dev").apply()
        assertEquals("dev", asked())
    }
}
