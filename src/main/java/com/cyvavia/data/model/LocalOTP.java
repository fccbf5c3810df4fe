/*
 * Bundles a door password, a validity window and a creation date with the list of OTPsItem entries
 * it covers, and builds display text from that list. It gives a status of EXPIRED, INVALID or
 * VALID, the distinct device names, and a used-of-total count. displayFrom and displayTo are
 * optional overrides that fall back to the raw validFrom and expiresAt. deviceList must be set
 * before getValidity, getDeviceListName or getCountOTP is called, because all three iterate over
 * it.
 */
package com.cyvavia.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalOTP {
    @SerializedName("door_password")
    private String door_password;
    @SerializedName("valid_from")
    private String validFrom;
    @SerializedName("expires_at")
    private String expiresAt;
    @SerializedName("created_date")
    private String createdDate;
    /**
     * This field has no SerializedName, so Gson maps it under its own field name. It has no
     * initial value and stays null until it is set.
     */
    List<OTPsItem> deviceList;

    private String displayFrom;

    private String displayTo;

    public LocalOTP() {
    }

    public String getDoor_password() {
        return door_password;
    }

    public void setDoor_password(String door_password) {
        this.door_password = door_password;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        this.expiresAt = expiresAt;
    }

    public List<OTPsItem> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<OTPsItem> deviceList) {
        this.deviceList = deviceList;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDisplayFrom() {
        // TextUtils.isEmpty treats null and an empty string the same way, so either one falls back
        // to validFrom; getDisplayTo does the same with expiresAt.
        if (TextUtils.isEmpty(displayFrom)){
            return validFrom;
        }
        return displayFrom;
    }

    public void setDisplayFrom(String displayFrom) {
        this.displayFrom = displayFrom;
    }

    public String getDisplayTo() {
        if (TextUtils.isEmpty(displayTo)){
            return expiresAt;
        }
        return displayTo;
    }

    public void setDisplayTo(String displayTo) {
        this.displayTo = displayTo;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Expiry is checked first: once the current time is past expiresAt, the result is EXPIRED
     * whatever the usage. Otherwise the result is INVALID when every entry in deviceList has
     * otp_used set, and VALID when at least one entry is unused. For example, 2 of 3 used gives
     * VALID and 3 of 3 gives INVALID. An empty list counts as 0 of 0 and so gives INVALID. An
     * expiresAt that does not parse is not counted as past, so usage alone decides.
     */
    public String getValidity() {

        // expiresAt is read in the device's default time zone, then compared with the current
        // instant.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = formatter.parse(expiresAt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date currentDate = new Date();

        if(date != null && currentDate.after(date)){
            return "EXPIRED";
        }else{

            int used = 0;
            int total = deviceList.size();

            for(OTPsItem otPsItem : deviceList){
                if(otPsItem.isOtp_used()){
                    used++;
                }
            }

            if(used == total){
                return "INVALID";
            }else{
                return "VALID";
            }
        }
    }

    /**
     * Keeps the first item seen for each device name, so a device listed for several doors shows
     * only that first door. A device with more than one door available prints with its door
     * number, and any other device prints its name alone. Every line ends with a newline.
     */
    public String getDeviceListName() {

        Map<String, OTPsItem> otpsItemMap = new HashMap<>();

        for(OTPsItem item : deviceList){
            if(!otpsItemMap.containsKey(item.getDevice_name())){
                otpsItemMap.put(item.getDevice_name(), item);
            }
        }

        String str = "";

        // HashMap keeps no order, so the lines may not follow the order of deviceList.
        for(String key : otpsItemMap.keySet()){
            OTPsItem otp = otpsItemMap.get(key);
            if(otp.getNumberOfDoorAvailable() > 1){
                str += otp.getDevice_name() + " Door " + otp.getDoor() + "\n";
            }else {
                str += otp.getDevice_name() + "\n";
            }
        }

        return str;
    }

    /**
     * Counts the entries with otp_used set against the list size. For example, one used entry out
     * of four gives "1/4 uses", and an empty list gives "0/0 uses".
     */
    public String getCountOTP() {

        int total = deviceList.size();
        int used = 0;

        for(OTPsItem otPsItem : deviceList){
            if(otPsItem.isOtp_used()){
                used++;
            }
        }

        return used + "/" + total +" uses";
    }
}
