/*
 * Gson target for the call-log reply: a message string and a Calls object under the calls key, set
 * only by deserialization.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

public class CallLogResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("calls")
    private Calls calls;

    public Calls getCalls() {
        return calls;
    }

    public String getMessage() {
        return message;
    }
}
