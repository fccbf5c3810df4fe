/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the core
 * that holds the SIP accounts, credentials, calls and listeners. No SIP server is reachable, so
 * registering is logged and succeeds when the core holds credentials for the account, and an
 * incoming call arrives only through deliverIncomingCall, the marked stand-in entry below.
 * Settings with no effect here are kept in a map.
 */
package org.linphone.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Core {

    private final List<CoreListenerStub> listeners = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, Object> config = new HashMap<>();
    private final AudioDevice[] audioDevices = {
            new AudioDevice(AudioDevice.Type.Earpiece), new AudioDevice(AudioDevice.Type.Speaker)};
    private ProxyConfig defaultProxyConfig;
    private boolean networkReachable;

    Core() {
    }

    /**
     * Stand-in entry, not in the engine's API: stands in for the SIP server delivering an INVITE
     * from {@code fromAddress} (offering audio and video) to this core's registered account. The
     * call joins getCalls() in state IncomingReceived and each listener's onCallStateChanged is
     * told. Answers the call, or null (logged) when no account is registered to receive it.
     */
    public Call deliverIncomingCall(String fromAddress) {
        boolean registered = false;
        for (ProxyConfig cfg : proxyConfigs) {
            registered |= cfg.account.state == RegistrationState.Ok;
        }
        if (!registered) {
            Factory.log("INVITE from " + fromAddress + " not delivered: no registered account");
            return null;
        }
        Factory.log("INVITE from " + fromAddress);
        Call call = new Call(this, fromAddress, new CallParams(true));
        calls.add(call);
        call.setState(Call.State.IncomingReceived, "Incoming call");
        return call;
    }

    void callStateChanged(Call call, Call.State state, String message) {
        for (CoreListenerStub listener : new ArrayList<>(listeners)) {
            listener.onCallStateChanged(this, call, state, message);
        }
    }

    void removeCall(Call call) {
        calls.remove(call);
    }

    /** Registers cfg (unregisters it when its expiry is 0) and tells the listeners the outcome. */
    void register(ProxyConfig cfg) {
        if (!proxyConfigs.contains(cfg) || !cfg.registerEnabled) {
            return;
        }
        RegistrationState state = RegistrationState.Failed;
        String message = "No credentials for " + cfg.identity.asStringUriOnly();
        if (cfg.expires == 0) {
            state = RegistrationState.Cleared;
            message = "Unregistration done";
        } else {
            for (AuthInfo info : authInfos) {
                if (info.username.equals(cfg.identity.getUsername())
                        && (info.domain == null || info.domain.equals(cfg.identity.getDomain()))) {
                    state = RegistrationState.Ok;
                    message = "Registration successful";
                }
            }
        }
        Factory.log("REGISTER " + cfg.identity.asStringUriOnly() + " at " + cfg.serverAddr
                + " expires " + cfg.expires + " (no SIP server here): " + state);
        cfg.account.state = state;
        for (CoreListenerStub listener : new ArrayList<>(listeners)) {
            listener.onRegistrationStateChanged(this, cfg, state, message);
        }
    }

    public void addListener(CoreListenerStub listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        listeners.remove(listener);
    }

    public void start() {
        Factory.log("core started");
    }

    public void addAuthInfo(AuthInfo info) {
        authInfos.add(info);
    }

    public void clearAllAuthInfo() {
        authInfos.clear();
    }

    public ProxyConfig createProxyConfig() {
        return new ProxyConfig(this);
    }

    public int addProxyConfig(ProxyConfig cfg) {
        proxyConfigs.add(cfg);
        register(cfg);
        return 0;
    }

    public void setDefaultProxyConfig(ProxyConfig cfg) {
        defaultProxyConfig = cfg;
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public void clearProxyConfig() {
        proxyConfigs.clear();
        defaultProxyConfig = null;
    }

    public Account[] getAccountList() {
        Account[] accounts = new Account[proxyConfigs.size()];
        for (int i = 0; i < accounts.length; i++) {
            accounts[i] = proxyConfigs.get(i).account;
        }
        return accounts;
    }

    public void refreshRegisters() {
        for (ProxyConfig cfg : new ArrayList<>(proxyConfigs)) {
            register(cfg);
        }
    }

    public int getCallsNb() {
        return calls.size();
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    /** The most recent call still going on, or null. */
    public Call getCurrentCall() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public boolean inCall() {
        return getCurrentCall() != null;
    }

    /** Params for answering call: a copy of what the caller offered. */
    public CallParams createCallParams(Call call) {
        return new CallParams(call != null && call.getCurrentParams().isVideoEnabled());
    }

    public void stopDtmf() {
        Factory.log("DTMF tone stopped");
    }

    public AudioDevice[] getAudioDevices() {
        return audioDevices.clone();
    }

    public void setNetworkReachable(boolean reachable) {
        if (reachable != networkReachable) {
            networkReachable = reachable;
            for (CoreListenerStub listener : new ArrayList<>(listeners)) {
                listener.onNetworkReachable(this, reachable);
            }
        }
    }

    public void setSipNetworkReachable(boolean reachable) {
        config.put("sip_network_reachable", reachable);
    }

    public void setMediaNetworkReachable(boolean reachable) {
        config.put("media_network_reachable", reachable);
    }

    public void setIpv6Enabled(boolean enable) {
        config.put("ipv6", enable);
    }

    public void setUserAgent(String name, String version) {
        config.put("user_agent", name + "/" + version);
    }

    public void setKeepAliveEnabled(boolean enable) {
        config.put("keep_alive", enable);
    }

    public void setRingDuringIncomingEarlyMedia(boolean enable) {
        config.put("ring_during_early_media", enable);
    }

    public void setRing(String path) {
        config.put("ring", path);
    }

    public void setMicEnabled(boolean enable) {
        config.put("mic", enable);
    }

    public void setAdaptiveRateControlEnabled(boolean enable) {
        config.put("adaptive_rate_control", enable);
    }

    public void setWifiOnlyEnabled(boolean enable) {
        config.put("wifi_only", enable);
    }

    public void setDnsSearchEnabled(boolean enable) {
        config.put("dns_search", enable);
    }

    public void setDnsSrvEnabled(boolean enable) {
        config.put("dns_srv", enable);
    }

    public void setLimeX3DhEnabled(boolean enable) {
        config.put("lime_x3dh", enable);
    }

    public void setZrtpSecretsFile(String path) {
        config.put("zrtp_secrets_file", path);
    }

    public void setUserCertificatesPath(String path) {
        config.put("user_certificates_path", path);
    }

    public void migrateLogsFromRcToDb() {
        Factory.log("no call logs to migrate");
    }
}
