/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: a SIP
 * address, made by Factory.createAddress.
 */
package org.linphone.core;

public class Address {

    private final String uri;

    Address(String uri) {
        this.uri = uri;
    }

    public String asStringUriOnly() {
        return uri;
    }

    /** The user part, or "" ("sip:1@host:5060" gives "1"). */
    String getUsername() {
        return uri.contains("@") ? uri.replaceFirst("^sips?:", "").replaceFirst("@.*$", "") : "";
    }

    /** The host part, without user and port ("sip:1@host:5060" gives "host"). */
    String getDomain() {
        return uri.replaceFirst("^sips?:([^@]*@)?", "").replaceFirst("[:;>].*$", "");
    }
}
