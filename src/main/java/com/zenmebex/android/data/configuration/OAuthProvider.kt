/*
 * Holds one OAuth provider's settings as raw strings and exposes them read-only, building a new
 * URI object from the stored string on every property read.
 */
package com.zenmebex.android.data.configuration

import java.net.URI

class OAuthProvider {

    var id = -1
    lateinit var name: String
        internal set
    internal lateinit var client_id: String
    internal var authentication_url: String? = null
    internal var authorization_url: String? = null
    internal var logo_url: String? = null

    val clientId: String
        get() = client_id

    val authenticationUrl: URI
        get() = URI(authentication_url)

    val authorizationUrl: URI
        get() = URI(authorization_url)

    /**
     * A null or blank stored logo string yields null instead of a URI.
     */
    val logoUrl: URI?
        get() =
            if (logo_url.isNullOrBlank()) null
            else URI(logo_url)

}
