/*
 * Gson model of one estate contact: an address and the telephone number the contact list dials.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

public class EState{

	@SerializedName("address")
	private String address;

	@SerializedName("telephone")
	private String telephone;

	public String getAddress(){
		return address;
	}

	public String getTelephone(){
		return telephone;
	}
}
