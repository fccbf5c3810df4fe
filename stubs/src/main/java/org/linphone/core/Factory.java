/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the factory
 * that makes cores, addresses and credentials and keeps the log settings. Everything the
 * stand-in does is logged through android.util.Log under the tag "linphone".
 */
package org.linphone.core;

import android.content.Context;
import android.util.Log;

public class Factory {

    static final String TAG = "linphone";
    private static final Factory INSTANCE = new Factory();

    private String logCollectionPath;

    public static Factory instance() {
        return INSTANCE;
    }

    static void log(String message) {
        Log.i(TAG, message);
    }

    public void setLogCollectionPath(String path) {
        logCollectionPath = path;
    }

    public void enableLogCollection(LogCollectionState state) {
        log("log collection " + state + " in " + logCollectionPath);
    }

    public void setDebugMode(boolean enable, String tag) {
        log("debug mode " + enable + " for " + tag);
    }

    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        log("createCore " + configPath + ", " + factoryConfigPath);
        return new Core();
    }

    /** Answers null for text that is not a sip: or sips: URI, as the engine does. */
    public Address createAddress(String address) {
        return address != null && address.matches("sips?:.+") ? new Address(address) : null;
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1,
                                   String realm, String domain, String algorithm) {
        return new AuthInfo(username, passwd, domain);
    }
}
