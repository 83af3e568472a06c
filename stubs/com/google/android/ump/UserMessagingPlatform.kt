// Stand-in for Google's User Messaging Platform (user-messaging-platform, not served): every update finds that no consent is required.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        private var updated = false
        override val privacyOptionsRequirementStatus
            get() = if (updated) ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
            else ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            updated = true
            onSuccess.onConsentInfoUpdateSuccess()
        }

        /** Ads may be asked for once the update has found that no consent is required. */
        override fun canRequestAds() = updated
    }

    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No form is required, so none is shown and the listener hears no error. */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)

    /** No privacy options are required, so there is no form to show. */
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(FormError(INVALID_OPERATION, "Privacy options form is not required."))

    private const val INVALID_OPERATION = 3
}
