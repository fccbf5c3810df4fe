/*
 * Gson model for the oauth/token reply: an access token, and the refresh token that trades for
 * the next pair. The password-reset endpoint answers with this type too; its status is what
 * counts there.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse{

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("refresh_token")
	private String refreshToken;

	public String getAccessToken(){
		return accessToken;
	}

	public String getRefreshToken(){
		return refreshToken;
	}
}
