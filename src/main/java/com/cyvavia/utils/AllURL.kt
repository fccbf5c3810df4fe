/*
 * Holds compile-time string constants for the SIP domains and the server base URL.
 */
package com.cyvavia.utils

object AllURL {
    const   val LINPHONE_DOMAIN="sip.linphone.org"
   const val LINPHONE_DOMAIN_CYVAVIA = "server.app.example:5060"
    const val BASE_URL = "https://admin.app.example/"
}
