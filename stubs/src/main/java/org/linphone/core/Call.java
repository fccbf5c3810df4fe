/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: one call
 * of a Core. Answering and hanging up move its state and the core tells its listeners; the
 * media it cannot carry here (DTMF tones, audio routing) is logged instead.
 */
package org.linphone.core;

public class Call {

    public enum State {
        IncomingReceived, IncomingEarlyMedia, Connected, Error, End, Released
    }

    private final Core core;
    private final String remoteAddress;
    private State state;
    private CallParams params;
    private AudioDevice outputAudioDevice;

    Call(Core core, String remoteAddress, CallParams params) {
        this.core = core;
        this.remoteAddress = remoteAddress;
        this.params = params;
    }

    public State getState() {
        return state;
    }

    public CallParams getCurrentParams() {
        return params;
    }

    void setState(State state, String message) {
        this.state = state;
        core.callStateChanged(this, state, message);
    }

    public int acceptWithParams(CallParams params) {
        if (state != State.IncomingReceived && state != State.IncomingEarlyMedia) {
            return -1;
        }
        this.params = params;
        Factory.log("call from " + remoteAddress + " answered, video " + params.isVideoEnabled());
        setState(State.Connected, "Connected");
        return 0;
    }

    public int terminate() {
        if (state == State.End || state == State.Released) {
            return -1;
        }
        Factory.log("call from " + remoteAddress + " terminated");
        core.removeCall(this);
        setState(State.End, "Call terminated");
        setState(State.Released, "Call released");
        return 0;
    }

    public int sendDtmf(char dtmf) {
        Factory.log("DTMF " + dtmf + " sent on the call from " + remoteAddress);
        return 0;
    }

    public void setOutputAudioDevice(AudioDevice device) {
        outputAudioDevice = device;
        Factory.log("audio of the call from " + remoteAddress + " routed to " + device);
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }
}
