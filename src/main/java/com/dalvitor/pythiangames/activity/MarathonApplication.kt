package com.dalvitor.pythiangames.activity

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MarathonApplication : Hilt_MarathonApplication()
