/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: a sound
 * device of the phone that a call's audio can be routed to.
 */
package org.linphone.core;

public class AudioDevice {

    public enum Type {
        Earpiece, Speaker
    }

    private final Type type;

    AudioDevice(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return type.name();
    }
}
