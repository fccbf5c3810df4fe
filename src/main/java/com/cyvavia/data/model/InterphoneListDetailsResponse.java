/*
 * Gson model wrapping a list of InterphonesItem under the interphones key, plus a message string.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterphoneListDetailsResponse{

	@SerializedName("interphones")
	private List<InterphonesItem> interphones;

	@SerializedName("message")
	private String message;

	public void setInterphones(List<InterphonesItem> interphones){
		this.interphones = interphones;
	}

	public List<InterphonesItem> getInterphones(){
		return interphones;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	/**
	 * Each list entry prints through InterphonesItem.toString, so nested entries show only the
	 * fields that method includes.
	 */
	@Override
 	public String toString(){
		return 
			"InterphoneListDetailsResponse{" + 
			"interphones = '" + interphones + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}
}
