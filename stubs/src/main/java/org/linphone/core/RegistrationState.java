/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the state
 * of an account's registration with its SIP server.
 */
package org.linphone.core;

public enum RegistrationState {
    None, Ok, Cleared, Failed
}
