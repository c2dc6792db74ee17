package com.dalvitor.pythiangames.activity

import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp

/**
 * WorkManager (the sync worker) starts on demand with its default configuration.
 */
@HiltAndroidApp
class MarathonApplication : Hilt_MarathonApplication(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
