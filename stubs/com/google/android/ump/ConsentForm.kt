// Stand-in for Google's User Messaging Platform (user-messaging-platform, not served): consent forms and their errors.
package com.google.android.ump

import android.content.Context

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentDebugSettings private constructor() {
    /**
     * The context is ignored; the settings built carry no debug geography or test devices.
     */
    class Builder(context: Context) {
        fun build() = ConsentDebugSettings()
    }
}

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugSettings = settings }
        fun build() = ConsentRequestParameters(debugSettings)
    }
}
