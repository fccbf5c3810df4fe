/*
 * Gson target for the reply to a push-token upload. The app looks only at the HTTP status, so no
 * field of the reply is read.
 */
package com.cyvavia.data.model;

public class InstanceResponse {
}
