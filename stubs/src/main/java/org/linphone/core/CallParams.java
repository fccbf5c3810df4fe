/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: the media
 * settings of a call, as offered by the caller or given when answering.
 */
package org.linphone.core;

public class CallParams {

    private boolean videoEnabled;

    CallParams(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public void setVideoEnabled(boolean enable) {
        videoEnabled = enable;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }
}
