/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the
 * account view of a ProxyConfig added to the core, holding its registration state.
 */
package org.linphone.core;

public class Account {

    RegistrationState state = RegistrationState.None;

    public RegistrationState getState() {
        return state;
    }
}
