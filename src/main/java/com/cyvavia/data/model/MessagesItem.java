/*
 * Gson model of one message to the user: its id, sender, subject, text, an unread flag kept as a
 * number (1 unread, 0 read) and the time it was sent. getFormattedDate turns that time into the
 * text the message screens show.
 */
package com.cyvavia.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessagesItem{

	@SerializedName("id")
	private int id;

	@SerializedName("from")
	private String from;

	@SerializedName("subject")
	private String subject;

	@SerializedName("message")
	private String message;

	@SerializedName("unread")
	private int unread;

	@SerializedName("created_at")
	private String createdAt;

	public int getId(){
		return id;
	}

	public String getFrom(){
		return from;
	}

	public String getSubject(){
		return subject;
	}

	public String getMessage(){
		return message;
	}

	public int isUnread(){
		return unread;
	}

	public void setUnread(int unread){
		this.unread = unread;
	}

	/**
	 * Reads createdAt as yyyy-MM-dd HH:mm:ss and prints it day-first on a 12-hour clock, the same
	 * way CallItem prints a call's start. A missing time gives an empty string, and one that does
	 * not parse is shown as it came.
	 */
	public String getFormattedDate(){
		if(TextUtils.isEmpty(createdAt)){
			return "";
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = formatter.parse(createdAt);
			formatter.applyPattern("dd-MM-yyyy hh:mm a");
			return formatter.format(date).toUpperCase();
		} catch (ParseException e) {
			return createdAt;
		}
	}
}
