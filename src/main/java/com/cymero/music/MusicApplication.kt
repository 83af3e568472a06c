/*
 * Application class that Hilt uses as the root of dependency injection.
 */
package com.cymero.music

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MusicApplication : Hilt_MusicApplication()
