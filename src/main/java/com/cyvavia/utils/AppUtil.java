/*
 * Small helpers: runs work on the main thread, and sets up the SIP account on LinphoneHelper's
 * core (credentials, identity, server with its transport) so the core registers it.
 */
package com.cyvavia.utils;

import android.os.Handler;
import android.os.Looper;

import com.cyvavia.linphone.LinphoneHelper;

import org.linphone.core.AuthInfo;
import org.linphone.core.Core;
import org.linphone.core.Factory;
import org.linphone.core.ProxyConfig;
import org.linphone.core.TransportType;

import java.util.Locale;

public class AppUtil {

    public static void dispatchOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * server is host:port; the identity is sip:username@host, and adding the config makes the core
     * register it, the default account from then on.
     */
    public static void addProxyConfig(String username, String password, String server, TransportType transportType) {
        Core core = LinphoneHelper.getCore();
        String domain = server.split(":")[0];
        AuthInfo authInfo = Factory.instance().createAuthInfo(username, null, password, null, null, domain, null);
        core.addAuthInfo(authInfo);
        ProxyConfig proxyConfig = core.createProxyConfig();
        proxyConfig.setIdentityAddress(Factory.instance().createAddress("sip:" + username + "@" + domain));
        proxyConfig.setServerAddr("<sip:" + server + ";transport=" + transportType.name().toLowerCase(Locale.ROOT) + ">");
        proxyConfig.setRegisterEnabled(true);
        core.addProxyConfig(proxyConfig);
        core.setDefaultProxyConfig(proxyConfig);
    }
}
