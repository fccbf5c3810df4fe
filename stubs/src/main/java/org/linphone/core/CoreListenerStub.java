/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the
 * listener a Core tells of network, registration and call state changes. Override what you need.
 */
package org.linphone.core;

public class CoreListenerStub {

    public void onNetworkReachable(Core core, boolean reachable) {
    }

    public void onRegistrationStateChanged(Core core, ProxyConfig cfg, RegistrationState state, String message) {
    }

    public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
    }
}
