/*
 * Gson model for a list of messages plus a status message. getMessages and the add methods create
 * the list on first need, so getMessages never returns null.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageResponse{

	@SerializedName("messages")
	private List<MessagesItem> messages;

	@SerializedName("message")
	private String message;

	public List<MessagesItem> getMessages(){

		if(messages == null){
			messages = new ArrayList<>();
		}

		return messages;
	}

	public String getMessage(){
		return message;
	}

	public void setMessages(List<MessagesItem> messages) {
		this.messages = messages;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void addMessage(MessagesItem item){

		if(messages == null){
			messages = new ArrayList<>();
		}

		messages.add(item);
	}

	/**
	 * Inserts the whole batch at the front, ahead of existing items, keeping the batch's own
	 * order. addMessage, by contrast, appends at the end.
	 */
	public void addAllNewMessage(List<MessagesItem> list) {
		if(messages == null){
			messages = new ArrayList<>();
		}

		messages.addAll(0, list);
	}
}
