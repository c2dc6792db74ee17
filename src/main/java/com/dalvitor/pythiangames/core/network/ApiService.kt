/*
 * A Hilt module in the singleton component that supplies Gson. Its provider is unscoped, so each
 * injection builds a new instance.
 */
package com.dalvitor.pythiangames.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class) // lives for app lifetime
class ApiService {

    @Provides
    fun providesGson(): Gson {
        return GsonBuilder().create()
    }
}
