/*
 * Gson model for a reply that carries a list of OTPsItem entries under the otps key, along with a
 * message string.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTPRemoteListResponse {

	@SerializedName("otps")
	private List<OTPsItem> otps;

	@SerializedName("message")
	private String message;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setOtps(List<OTPsItem> otps){
		this.otps = otps;
	}

	public List<OTPsItem> getOtps(){
		return otps;
	}

	/**
	 * The label reads OtpListResponse rather than the class name, and each entry prints through
	 * OTPsItem.toString.
	 */
	@Override
 	public String toString(){
		return 
			"OtpListResponse{" + 
			"message = '" + message + '\'' + 
			",otps = '" + otps + '\'' + 
			"}";
		}
}
