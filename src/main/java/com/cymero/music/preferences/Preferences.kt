/*
 * Stores the app's user settings in one private SharedPreferences file, reached through a single
 * lazily created instance from getInstance. Every getter and setter that takes a Context goes
 * through the preferences extension, which opens the file on the first call and keeps it in pref
 * for all later calls. Setters write with apply, so getters see the new value at once while the
 * disk write finishes in the background. Each getter gives its own default when its key was never
 * written.
 */
package com.cymero.music.preferences

import android.content.Context
import android.content.SharedPreferences
import com.cymero.music.utils.VersionUtils

class Preferences {

    companion object {
        private const val PREFERENCE_NAME = "Preferences"
        const val PURPLE_LIGHT = "purple_light"
        const val PURPLE_DARK = "purple_dark"
        const val GREEN_LIGHT = "green_light"
        const val GREEN_DARK = "green_dark"
        const val MATERIAL_YOU = "material_you"
        const val PREF_HAS_RATED = "has_rated"
        const val PREF_FIRST_INSTALL_TIME = "first_install_time"
        const val PREF_LAST_PROMPT_TIME = "last_prompt_time"

        fun getInstance(): Preferences {
            if (instance == null) {
                instance = Preferences()
            }
            return instance as Preferences
        }

        /**
         * Stays null until the first getInstance call creates the shared object.
         */
        private var instance: Preferences? = null
    }

    /**
     * Cache filled by the preferences extension. getMaterialYou reads it directly, so it is only
     * usable after some Context-taking method has run.
     */
    private var pref: SharedPreferences? = null
    private val Context.preferences: SharedPreferences?
        get() {
            if (pref == null) {
                // Mode 0 is private mode. Whichever Context comes first opens the file, and later
                // Contexts reuse that cached handle.
                pref = getSharedPreferences(PREFERENCE_NAME, 0)
            }
            return pref
        }

    fun getClearQueue(context: Context) :Boolean {
        return context.preferences!!.getBoolean("isClearQueue", false)
    }

    fun getExpandScreen(context: Context) :Boolean {
        return context.preferences!!.getBoolean("expandScreen", false)
    }

    fun getMiniPlayerState(context: Context): Boolean {
        return context.preferences!!.getBoolean("miniPlayerState", false)
    }

    fun getNormalView(context: Context) :Boolean {
        return context.preferences!!.getBoolean("isNormalView", true)
    }

    fun getMaterialYou(): Boolean {
        // Until the file has been opened this returns false without reading storage. After that,
        // an unset key falls back to VersionUtils.hasS().
        if (pref != null) return pref!!.getBoolean(MATERIAL_YOU, VersionUtils.hasS())
        else return false
    }

    fun isEnable(context: Context): Boolean {
        return context.preferences!!.getBoolean("isEnable", false)
    }

    fun getTheme(context: Context): String? {
        // The stored string is not checked against the theme constants, so any saved value is
        // returned as is.
        return context.preferences!!.getString("theme", PURPLE_LIGHT)
    }

    fun setClearQueue(context: Context, isClear: Boolean) {
        val editor = context.preferences!!.edit()
        editor.putBoolean("isClearQueue", isClear)
        editor.apply()
    }

    fun setExpandScreen(context: Context, state: Boolean) {
        val editor = context.preferences!!.edit()
        editor.putBoolean("expandScreen", state)
        editor.apply()
    }

    fun setMiniPlayerState(context: Context, state: Boolean) {
        val editor = context.preferences!!.edit()
        editor.putBoolean("miniPlayerState", state)
        editor.apply()
    }

    fun setNormalView(context: Context, isNormal: Boolean) {
        val editor = context.preferences!!.edit()
        editor.putBoolean("isNormalView", isNormal)
        editor.apply()
    }

    fun setEnable(context: Context, isEnable: Boolean) {
        val editor = context.preferences!!.edit()
        editor.putBoolean("isEnable", isEnable)
        editor.apply()
    }

    fun setTheme(context: Context, theme: String) {
        val editor = context.preferences!!.edit()
        editor.putString("theme", theme)
        editor.apply()
    }

    /**
     * Retrieves the saved order of main-screen tabs.
     * Defaults to Songs → Playlists → Folders → Albums → Artists.
     * Songs is always moved to index 0; a saved order without Songs falls back to the default.
     */
    fun getTabOrder(context: Context): List<String> {
        val default = listOf("Songs", "Playlists", "Folders", "Albums", "Artists")
        // The order is kept as one comma-joined string. An empty value splits to a single empty
        // entry, which the filter drops, so the result falls back to the default. For example,
        // "Albums,Songs,Folders" gives [Songs, Albums, Folders].
        val saved = context.preferences!!.getString("tab_order", "")
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?: return default

        // Put Songs first, followed by the rest in saved order
        if (saved.contains("Songs")) {
            val songs = listOf("Songs")
            val rest = saved.filter { it != "Songs" }
            return songs + rest
        }
        return default
    }

    /**
     * Persists the new tab order. Songs is always forced to index 0.
     */
    fun setTabOrder(context: Context, order: List<String>) {
        val songs = listOf("Songs")
        // Removes every "Songs" entry, so duplicates collapse into one at the front. For example,
        // [Albums, Songs, Artists] is stored as "Songs,Albums,Artists". Other repeated names are
        // kept.
        val rest = order.filter { it != "Songs" }
        val result = songs + rest
        context.preferences!!.edit()
            .putString("tab_order", result.joinToString(","))
            .apply()
    }

    fun setFirstInstallTime(context: Context, time: Long) {
        val editor = context.preferences!!.edit()
        editor.putLong(PREF_FIRST_INSTALL_TIME, time)
        editor.apply()
    }

    fun getFirstInstallTime(context: Context): Long {
        // Returns 0 when no install time has been recorded.
        return context.preferences!!.getLong(PREF_FIRST_INSTALL_TIME, 0)
    }

    fun setLastPromptTime(context: Context, time: Long) {
        val editor = context.preferences!!.edit()
        editor.putLong(PREF_LAST_PROMPT_TIME, time)
        editor.apply()
    }

    fun getLastPromptTime(context: Context): Long {
        // Returns 0 when no prompt time has been recorded.
        return context.preferences!!.getLong(PREF_LAST_PROMPT_TIME, 0)
    }

    // Records whether the user has already rated the app.
    fun setHasRated(context: Context, hasRated: Boolean) {
        val editor = context.preferences!!.edit()
        editor.putBoolean(PREF_HAS_RATED, hasRated)
        editor.apply()
    }

    // Whether the user has already rated the app.
    fun hasRated(context: Context): Boolean {
        return context.preferences!!.getBoolean(PREF_HAS_RATED, false)
    }
}
