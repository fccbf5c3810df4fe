/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the
 * credentials a core answers its SIP server's challenge with, one per user and domain.
 */
package org.linphone.core;

public class AuthInfo {

    final String username;
    final String password;
    final String domain;

    AuthInfo(String username, String password, String domain) {
        this.username = username;
        this.password = password;
        this.domain = domain;
    }
}
