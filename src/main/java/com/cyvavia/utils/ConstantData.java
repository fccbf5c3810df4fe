/*
 * Keys and values shared across screens: the intent keys for a call and a message passed as JSON,
 * the preference key of the push token, how many seconds a call push stays fresh, and three
 * process-wide values (the screen a launch asked for, whether the app was opened from a call
 * notification, and the user's devices as last loaded).
 */
package com.cyvavia.utils;

import com.cyvavia.data.model.InterphonesItem;

import java.util.ArrayList;
import java.util.List;

public class ConstantData {

    public static final String CALL_DATA = "call_data";
    public static final String MESSAGE_DATA = "message_data";
    public static final String FCM_TOKEN = "fcm_token";

    /**
     * In seconds: a CALL push whose timestamp plus this is not later than now is dropped.
     */
    public static final long TIME_COUNT_TILL_PUSH_RECEIVED = 30;

    public static String SCREEN_NAME;
    public static boolean ACTIVITY_OPEN_FROM_NOTIFICATION = false;

    /**
     * Cleared on logout.
     */
    public static List<InterphonesItem> DEVICE_LIST = new ArrayList<>();
}
