package com.belmenix.data.remote.xc

/**
 * Server root and credentials of the current Xtream Codes session, set after login or when a
 * saved session is restored. Blank means not configured.
 */
object XcConfig {
    var BASE_URL: String = ""
    var USERNAME: String = ""
    var PASSWORD: String = ""
}
