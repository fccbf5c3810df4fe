/*
 * Holds the data of one push message as text: what it asks for (action), the notification's title
 * and body, and for a call the interphone, its description, stream URL and protocol, door count
 * and send time. ParsePushData fills it from the message; the call screens pass it between them as
 * JSON. Fields and accessors keep the push keys' underscores, so Kotlin reads them as properties
 * under the same names.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

public class PushData {

	@SerializedName("action")
	private String action;

	@SerializedName("body")
	private String body;

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	@SerializedName("app_user_id")
	private String app_user_id;

	@SerializedName("interphone_id")
	private String interphone_id;

	@SerializedName("stream_url")
	private String stream_url;

	@SerializedName("legacy")
	private String legacy;

	@SerializedName("protocol")
	private String protocol;

	@SerializedName("door_count")
	private String door_count;

	@SerializedName("timestamp")
	private String timestamp;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getApp_user_id() {
		return app_user_id;
	}

	public void setApp_user_id(String app_user_id) {
		this.app_user_id = app_user_id;
	}

	public String getInterphone_id() {
		return interphone_id;
	}

	public void setInterphone_id(String interphone_id) {
		this.interphone_id = interphone_id;
	}

	public String getStream_url() {
		return stream_url;
	}

	public void setStream_url(String stream_url) {
		this.stream_url = stream_url;
	}

	public String getLegacy() {
		return legacy;
	}

	public void setLegacy(String legacy) {
		this.legacy = legacy;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getDoor_count() {
		return door_count;
	}

	public void setDoor_count(String door_count) {
		this.door_count = door_count;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
