/*
 * Gson model for a reply with a list of interphone ids, a separate count and a message. The count
 * is its own JSON field and is not worked out from the list size.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterphoneIDsResponse{

	@SerializedName("interphone_count")
	private int interphoneCount;

	@SerializedName("interphone_ids")
	private List<Integer> interphoneIds;

	@SerializedName("message")
	private String message;

	public void setInterphoneCount(int interphoneCount){
		this.interphoneCount = interphoneCount;
	}

	public int getInterphoneCount(){
		return interphoneCount;
	}

	public void setInterphoneIds(List<Integer> interphoneIds){
		this.interphoneIds = interphoneIds;
	}

	public List<Integer> getInterphoneIds(){
		return interphoneIds;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	/**
	 * Labels each value with its JSON key rather than its Java field name, and prints the id list
	 * through the list's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"InterphoneIDsResponse{" + 
			"interphone_count = '" + interphoneCount + '\'' + 
			",interphone_ids = '" + interphoneIds + '\'' + 
			",message = '" + message + '\'' + 
			"}";
		}
}
