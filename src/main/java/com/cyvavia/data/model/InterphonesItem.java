/*
 * Describes one interphone as parsed by Gson: identity and contact fields, a door count, and flags
 * for access control, OTP, lift control, multi-level access and legacy. position and
 * elevatorLevels have defaults that stay in place when the JSON leaves those keys out.
 * selectedFloor has a setter like the other fields, so it can also be changed after parsing.
 */
package com.cyvavia.data.model;

import com.google.gson.annotations.SerializedName;

public class InterphonesItem{

	/**
	 * The field and its accessors keep the JSON key's underscores, unlike the camel-case fields
	 * below.
	 */
	@SerializedName("access_control_support")
	private boolean access_control_support;

	@SerializedName("door_count")
	private int doorCount;

	@SerializedName("otp_support")
	private boolean otpSupport;

	@SerializedName("description")
	private String description;

	@SerializedName("serial_number")
	private String serialNumber;

	@SerializedName("telephone")
	private String telephone;

	@SerializedName("id")
	private int id;

	@SerializedName("panel")
	private String panel;

	/**
	 * The class declares no constructor, so Gson can call the implicit no-argument one and the
	 * initializer runs. As a result, 1000 remains whenever the position key is absent, and also
	 * when the object is built directly.
	 */
	@SerializedName("position")
	private int position = 1000;

	/**
	 * The default is kept the same way as position's. The value is a String, so any caller that
	 * needs a number must parse it.
	 */
	@SerializedName("elevator_levels")
	private String elevatorLevels = "99";

	@SerializedName("selected_floor")
	private String selectedFloor;

	@SerializedName("multi_level_access")
	private boolean multiLevelAccess;

	/**
	 * The Java name differs from the JSON key lift_control_support, and the accessors use
	 * liftControl.
	 */
	@SerializedName("lift_control_support")
	private boolean liftControl;

	@SerializedName("legacy")
	private boolean legacy;

	public boolean isAccess_control_support() {
		return access_control_support;
	}

	public void setAccess_control_support(boolean access_control_support) {
		this.access_control_support = access_control_support;
	}

	public boolean isLegacy() {
		return legacy;
	}

	public void setLegacy(boolean legacy) {
		this.legacy = legacy;
	}

	public void setDoorCount(int doorCount){
		this.doorCount = doorCount;
	}

	public int getDoorCount(){
		return doorCount;
	}

	public void setOtpSupport(boolean otpSupport){
		this.otpSupport = otpSupport;
	}

	public boolean isOtpSupport(){
		return otpSupport;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setSerialNumber(String serialNumber){
		this.serialNumber = serialNumber;
	}

	public String getSerialNumber(){
		return serialNumber;
	}

	public void setTelephone(String telephone){
		this.telephone = telephone;
	}

	public String getTelephone(){
		return telephone;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setPanel(String panel){
		this.panel = panel;
	}

	public String getPanel(){
		return panel;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getElevatorLevels() {
		return elevatorLevels;
	}

	public void setElevatorLevels(String elevatorLevels) {
		this.elevatorLevels = elevatorLevels;
	}

	public String getSelectedFloor() {
		return selectedFloor;
	}

	public void setSelectedFloor(String selectedFloor) {
		this.selectedFloor = selectedFloor;
	}

	public boolean isMultiLevelAccess() {
		return multiLevelAccess;
	}

	public void setMultiLevelAccess(boolean multiLevelAccess) {
		this.multiLevelAccess = multiLevelAccess;
	}

	public boolean isLiftControl() {
		return liftControl;
	}

	public void setLiftControl(boolean liftControl) {
		this.liftControl = liftControl;
	}

	/**
	 * Prints only door count, OTP support, description, serial number, telephone, id and panel.
	 * The remaining flags, position, levels and selected floor are left out.
	 */
	@Override
 	public String toString(){
		return 
			"InterphonesItem{" + 
			"door_count = '" + doorCount + '\'' + 
			",otp_support = '" + otpSupport + '\'' + 
			",description = '" + description + '\'' + 
			",serial_number = '" + serialNumber + '\'' + 
			",telephone = '" + telephone + '\'' + 
			",id = '" + id + '\'' + 
			",panel = '" + panel + '\'' + 
			"}";
		}
}
