package com.dalvitor.pythiangames

import android.os.Looper
import backend.BackendStub
import com.dalvitor.pythiangames.core.network.ApiService
import com.dalvitor.pythiangames.core.network.BaseUrlInterceptor
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.MarathonRepoModule
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Paths

/** The backend stand-in, started once and reached through the app's base-URL setting. */
object TestBackend {
    val stub: BackendStub by lazy {
        BackendStub(Paths.get("stubs/backend/backend-data.json")).start().also {
            System.setProperty("pythiangames.api.url", it.url())
        }
    }

    /** The view model as the app's modules build it, over the placeholder hosts. */
    fun viewModel(): MainViewModel {
        stub
        val app = ApplicationProvider.getApplicationContext<Application>()
        val module = MarathonRepoModule()
        val client = OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor()).build()
        fun retrofit(url: String) = Retrofit.Builder().client(client).baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(ApiService().providesGson())).build()
        val database = module.provideMarathonDatabase(app)
        val repository = module.provideMarathonRepository(
            app, module.provideApiInterfaceProd(retrofit("https://prod.example/")),
            module.provideApiInterfaceDev(retrofit("https://dev.example/")),
            module.provideMarathonProgressDao(database), module.provideFcmTokenDao(database)
        )
        return MainViewModel(repository, app, module.provideFcmTokenDao(database))
    }
}

/** Runs the main looper until the condition holds, or fails after ten seconds. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
