/*
 * Gson model for the replies of the user endpoints (create, read and update self, log out, door
 * open): a status message, and for a read of the user, the app id and telephone.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("app_id")
	private String appId;

	@SerializedName("telephone")
	private String telephone;

	public String getMessage(){
		return message;
	}

	public String getAppId(){
		return appId;
	}

	public String getTelephone(){
		return telephone;
	}
}
