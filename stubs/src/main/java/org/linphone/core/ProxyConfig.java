/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: a SIP
 * account's identity, server and registration settings. Changes between edit() and done()
 * are applied on done(): the core registers the account again, or unregisters it when the
 * expiry is 0.
 */
package org.linphone.core;

public class ProxyConfig {

    final Core core;
    final Account account = new Account();
    Address identity;
    String serverAddr;
    boolean registerEnabled;
    int expires = 3600;

    ProxyConfig(Core core) {
        this.core = core;
    }

    public void setIdentityAddress(Address identity) {
        this.identity = identity;
    }

    public Address getIdentityAddress() {
        return identity;
    }

    public int setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return 0;
    }

    public void setRegisterEnabled(boolean enable) {
        registerEnabled = enable;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void edit() {
    }

    public int done() {
        core.register(this);
        return 0;
    }
}
