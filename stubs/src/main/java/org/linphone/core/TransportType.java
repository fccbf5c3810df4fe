/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the SIP
 * transport of an account's server.
 */
package org.linphone.core;

public enum TransportType {
    Tls
}
