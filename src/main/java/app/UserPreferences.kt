package app

import android.content.SharedPreferences

/**
 * Holds the user's preferences file ("aegis_user"), set up by the Application at start.
 */
class UserPreferences {
    var prefs: SharedPreferences? = null

    companion object {
        @JvmStatic
        var instance: UserPreferences? = null
    }
}
