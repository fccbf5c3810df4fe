/*
 * Load state of a paged list: a Status and a message. LOADING and LOADED are shared instances;
 * a failure is a new instance carrying FAILED and the error text.
 */
package com.cyvavia.data.model;

public class NetworkState {

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    public static final NetworkState LOADING = new NetworkState(Status.RUNNING, "Running");
    public static final NetworkState LOADED = new NetworkState(Status.SUCCESS, "Success");

    private final Status status;
    private final String msg;

    public NetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
