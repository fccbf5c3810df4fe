/*
 * Stand-in for the Linphone SIP engine (org.linphone.core), which is not served here: whether
 * the engine collects its logs.
 */
package org.linphone.core;

public enum LogCollectionState {
    Enabled
}
