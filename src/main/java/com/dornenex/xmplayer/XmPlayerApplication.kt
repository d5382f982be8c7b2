package com.dornenex.xmplayer

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class XmPlayerApplication : Hilt_XmPlayerApplication()
