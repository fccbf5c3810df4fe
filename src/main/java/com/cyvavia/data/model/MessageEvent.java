/*
 * EventBus event with one text. LinphoneHelper posts it with "end_call" when a call is over, and
 * CallActivity closes on receiving it.
 */
package com.cyvavia.data.model;

public class MessageEvent {

    private String message;

    public void setMessage(String message) {
        this.message = message;
    }
}
