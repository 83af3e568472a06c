// Stand-in for Google's User Messaging Platform (user-messaging-platform, not served): no consent form is required here.
package com.google.android.ump

import android.app.Activity

/**
 * Only part of the library's interface: no consent status, form availability or reset.
 */
interface ConsentInformation {
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun canRequestAds(): Boolean

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
