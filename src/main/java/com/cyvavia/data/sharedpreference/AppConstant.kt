/*
 * Compile-time constants: string keys and two integer call-state codes. Because each is a const
 * val, its value is inlined at every use site, so a changed value only takes effect once the code
 * using it is rebuilt.
 */
package com.cyvavia.data.sharedpreference

object AppConstant {
    const val INCOMING_CALL_NOTIFICATION_ID: String = "INCOMING_CALL_NOTIFICATION_ID"

    /**
     * These two codes must stay distinct so a comparison against them can tell an incoming call
     * from an accepted one.
     */
    const val CALL_INCOMING: Int = 1
    const val CALL_ACCEPTED: Int = 2

    const val TELEPHONE: String = "telephone"
    const val EMAIL: String = "email"
    const val PASSWORD: String = "password"
    const val APP_ID: String = "app_id"

    const val ACCESS_TOKEN: String = "access_token"
    const val REFRESH_TOKEN: String = "refresh_token"

    // Message Log
    const val MESSAGE_LOG: String = "message_log"

    //tutorial
    const val TUTORIAL_OFF: String = "tutorial_off"

    //Call Log
    const val CALL_LOG_DATA: String = "CALL_LOG_DATA"

    const val TYPE: String = "type"
    const val TEMP_SUCCESS: String = "temp_success"
    const val PUSH_DATA: String = "push_data"
    const val URL: String = "url"
    const val CALL_LOG_RESUME: String = "CALL_LOG_RESUME"

    const val SAVED_DEVICE_POSITION: String = "saved_device_position"

    // CallType
    const val CALL_TYPE: String = "call_type"

    // login logout
    const val IS_LOGGED_IN = "is_logged_in"
}
