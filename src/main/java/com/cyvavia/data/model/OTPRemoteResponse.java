/*
 * Gson target for the reply to an OTP batch request. No field of the reply is read yet.
 */
package com.cyvavia.data.model;

public class OTPRemoteResponse {
}
