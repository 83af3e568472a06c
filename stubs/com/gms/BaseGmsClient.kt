// Stand-in for the outside class com.gms.BaseGmsClient (no artifact is served): AboutActivity calls revoke(context); it does nothing here.
package com.gms

import android.content.Context

object BaseGmsClient {
    fun revoke(context: Context) {}
}
