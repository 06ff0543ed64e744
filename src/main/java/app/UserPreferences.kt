package app

/**
 * The account store under the name the Application uses: at start it points the shared client's
 * preferences at "aegis_user" (UserPreferences.instance.prefs = ...), where the login page writes the
 * tokens and the profile and user pages read them.
 */
typealias UserPreferences = app.support.AuthClient
