/*
 * Holds one call-log entry that Gson fills from the JSON keys named in the annotations, and turns
 * its raw fields into display values. getBell picks a bell drawable from duration and the access
 * flag, getFormattedDate rewrites the start time, and getFormattedDuration builds
 * minutes-and-seconds text. The static DiffUtil callback lets a list adapter match old and new
 * entries by id.
 */
package com.cyvavia.data.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;
import com.cyvavia.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CallItem {

    @SerializedName("duration")
    private int duration;

    @SerializedName("interphone_id")
    private int interphoneId;

    @SerializedName("interphone_description")
    private String interphoneDescription;

    @SerializedName("is_access_allowed")
    private int isAccessAllowed;

    @SerializedName("started_at")
    private String startedAt;

    @SerializedName("id")
    private int id;

    @SerializedName("unit_id")
    private int unitId;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setInterphoneId(int interphoneId) {
        this.interphoneId = interphoneId;
    }

    public int getInterphoneId() {
        return interphoneId;
    }

    public void setInterphoneDescription(String interphoneDescription) {
        this.interphoneDescription = interphoneDescription;
    }

    public String getInterphoneDescription() {
        return interphoneDescription;
    }

    public void setIsAccessAllowed(int isAccessAllowed) {
        this.isAccessAllowed = isAccessAllowed;
    }

    public int getIsAccessAllowed() {
        return isAccessAllowed;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /**
     * Duration is checked before the access flag. Any positive duration gives the green bell. Only
     * a zero or negative duration looks at isAccessAllowed: a negative value gives red, and zero
     * or positive gives grey. For example, duration 0 with isAccessAllowed -1 gives red, while
     * duration 5 with -1 still gives green.
     */
    public int getBell() {
        if (duration > 0) {
            return R.drawable.bell_green;
        } else {
            if (isAccessAllowed < 0) {
                return R.drawable.bell_red;
            } else {
                return R.drawable.bell_grey;
            }
        }
    }

    /**
     * Parses startedAt as 24-hour yyyy-MM-dd HH:mm:ss, then prints it day-first on a 12-hour
     * clock, so hour 14 comes out as 02 with PM. A null or empty startedAt returns an empty
     * string, and one that does not parse is returned as it came.
     */
    public String getFormattedDate() {

        String str = "";

        if (!TextUtils.isEmpty(startedAt)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = formatter.parse(startedAt);
            } catch (ParseException e) {
                return startedAt;
            }
            // applyPattern reuses the same formatter, so the output keeps the locale and time zone
            // the input was parsed with.
            formatter.applyPattern("dd-MM-yyyy hh:mm a");
            str = formatter.format(date);
        }

        // Only the am/pm marker has letters, so uppercasing changes nothing but that marker,
        // whatever case the default locale gives it.
        return str.toUpperCase();
    }

    /**
     * Splits duration into whole minutes and leftover seconds. It uses "mins" only when minutes is
     * not 1, and "secs" only when seconds is neither 0 nor 1. For example, 125 gives 2 mins, 5
     * secs, 61 gives 1 min, 1 sec, and 120 gives 2 mins, 0 sec.
     */
    public String getFormattedDuration() {

        int duration = this.duration;

        String str = "";

        // Zero gets its own branch so it reads "0 sec"; every other value under a minute except 1
        // takes "secs".
        if (duration == 0) {
            str = "0 min, 0 sec";
        } else {
            if (duration < 60) {
                str = duration == 1 ? "0 min, " + this.duration + " sec" : "0 min, " + this.duration + " secs";
            } else {
                int seconds = duration % 60;
                int minutes = (duration / 60);

                str = minutes == 1 ? ((seconds == 1 || seconds == 0) ? (minutes + " min, " + seconds + " sec") : (minutes + " min, " + seconds + " secs")) : ((seconds == 1 || seconds == 0) ? (minutes + " mins, " + seconds + " sec") : (minutes + " mins, " + seconds + " secs"));
            }
        }

        return str;
    }

    /**
     * A list adapter treats two entries as the same row when their ids are equal.
     */
    public static final DiffUtil.ItemCallback<CallItem> callBack = new DiffUtil.ItemCallback<CallItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull CallItem oldItem, @NonNull CallItem newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull CallItem oldItem, @NonNull CallItem newItem) {
            return true;
        }
    };


}
