package com.dalvitor.pythiangames.data.impl

import android.content.Context

import com.dalvitor.pythiangames.core.network.ApiInterface

/**
 * Holds both API clients; selectApi() follows the choice that saveLoginData keeps in the "prefs"
 * preferences ("dev" for a staging login, else prod).
 */
abstract class BaseRepository(
    protected val context: Context,
    protected val prodApi: ApiInterface,
    protected val devApi: ApiInterface
) {
    /**
     * The preference is read on every call, so a change applies to the next request. A missing key
     * or any value other than "dev" selects prodApi.
     */
    protected fun selectApi(): ApiInterface =
        if (context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("api_client", "prod") == "dev") devApi
        else prodApi
}
