package com.belmenix.data.model

/**
 * Profil de connexion à une source IPTV (liste).
 */
data class IptvList(
    val id: Int,
    /** Nom affiché à l'utilisateur. */
    val displayName: String,
    /** Type de source : XC (API) ou M3U (URL complète). */
    val type: ListType,
    /** Pour XC : host. Pour M3U : l’URL complète. */
    val urlOrHost: String,
    val username: String?,
    val password: String?
) {
    /**
     * Only XC_API sources carry username and password; an M3U_URL source is identified by
     * urlOrHost alone.
     */
    enum class ListType {
        /** Source XC (API, avec identifiants). */
        XC_API,
        /** Source M3U : une URL complète (urlOrHost). */
        M3U_URL
    }
}
