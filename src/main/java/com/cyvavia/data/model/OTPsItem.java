/*
 * Holds one OTP as parsed by Gson: the interphone and door it opens, the device name and door
 * count, the password, the validity window, a use flag, and a group id of no fixed type. The copy
 * constructor makes a separate entry that can be changed without altering the source. LocalOTP
 * reads otp_used, device_name, door and numberOfDoorAvailable from these entries to build its
 * status and labels.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

public class OTPsItem{

	@SerializedName("interphone_id")
	private int interphoneId;

	/**
	 * device_name and otp_used keep JSON-style names in Java, so their accessors are
	 * getDevice_name and isOtp_used.
	 */
	@SerializedName("device_name")
	private String device_name;

	@SerializedName("door")
	private int door;

	@SerializedName("otp_used")
	private boolean otp_used;

	@SerializedName("number_of_door_available")
	private int numberOfDoorAvailable;

	@SerializedName("expires_at")
	private String expiresAt;

	/**
	 * The type is Object, so Gson fills it with whatever the JSON holds: null, a Double for
	 * numbers, a String, or a map or list for nested values.
	 */
	@SerializedName("group_id")
	private Object groupId;

	@SerializedName("valid_from")
	private String validFrom;

	@SerializedName("id")
	private int id;

	@SerializedName("door_password")
	private String doorPassword;

	public OTPsItem() {
	}

	/**
	 * Copies each field by plain assignment. groupId is copied by reference, so a map or list held
	 * there is shared between the original and the copy.
	 */
	public OTPsItem(OTPsItem otPsItem) {
		this.interphoneId = otPsItem.getInterphoneId();
		this.door = otPsItem.getDoor();
		this.expiresAt = otPsItem.getExpiresAt();
		this.device_name = otPsItem.getDevice_name();
		this.otp_used = otPsItem.isOtp_used();
		this.groupId = otPsItem.getGroupId();
		this.validFrom = otPsItem.getValidFrom();
		this.doorPassword = otPsItem.getDoorPassword();
		this.id = otPsItem.getId();
		this.numberOfDoorAvailable = otPsItem.getNumberOfDoorAvailable();
	}

	public void setInterphoneId(int interphoneId){
		this.interphoneId = interphoneId;
	}

	public int getInterphoneId(){
		return interphoneId;
	}

	public void setDoor(int door){
		this.door = door;
	}

	public int getDoor(){
		return door;
	}

	public void setExpiresAt(String expiresAt){
		this.expiresAt = expiresAt;
	}

	public String getExpiresAt(){
		return expiresAt;
	}

	public void setGroupId(Object groupId){
		this.groupId = groupId;
	}

	public Object getGroupId(){
		return groupId;
	}

	public void setValidFrom(String validFrom){
		this.validFrom = validFrom;
	}

	public String getValidFrom(){
		return validFrom;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	public boolean isOtp_used() {
		return otp_used;
	}

	public void setOtp_used(boolean otp_used) {
		this.otp_used = otp_used;
	}

	public int getNumberOfDoorAvailable() {
		return numberOfDoorAvailable;
	}

	public void setNumberOfDoorAvailable(int numberOfDoorAvailable) {
		this.numberOfDoorAvailable = numberOfDoorAvailable;
	}

	public String getDoorPassword() {
		return doorPassword;
	}

	public void setDoorPassword(String doorPassword) {
		this.doorPassword = doorPassword;
	}

	/**
	 * Leaves out device_name, otp_used, number_of_door_available and door_password, printing only
	 * the ids, the door and the validity fields.
	 */
	@Override
 	public String toString(){
		return 
			"OtpsItem{" + 
			"interphone_id = '" + interphoneId + '\'' + 
			",door = '" + door + '\'' + 
			",expires_at = '" + expiresAt + '\'' + 
			",group_id = '" + groupId + '\'' + 
			",valid_from = '" + validFrom + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
