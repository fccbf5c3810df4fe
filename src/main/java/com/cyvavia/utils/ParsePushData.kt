/*
 * Turns the data map of a Firebase RemoteMessage into a PushData, with the fields filled depending
 * on the message's action. The action is read from "action", or from "click_action" when the first
 * key is absent. A MISS_CALL action copies only the action, body and title. A CALL action also
 * copies the call details and sets a shared flag in ConstantData. Any other action, or an empty
 * one, returns a PushData with none of its fields set here. The result is stored in an
 * object-level field that each call replaces.
 */
package com.cyvavia.utils

import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.cyvavia.data.model.PushData

object ParsePushData {

    /**
     * Holds the most recent result, and every call overwrites it with a new PushData.
     */
    private var pushData: PushData? = null

    /**
     * Lets Java callers invoke this as a static method on ParsePushData.
     */
    @JvmStatic
    fun getParseData(remoteMessage: RemoteMessage): PushData? {

        pushData = PushData()
        remoteMessage.data.let { data ->
            var action: String? = ""
            // "action" wins over "click_action" when both keys exist. When neither exists, action
            // stays the empty string.
            if (data.containsKey("action")) {
                action = data["action"]
            } else if (data.containsKey("click_action")) {
                action = data["click_action"]
            }

            // TextUtils.isEmpty is true for both a null map value and an empty string, so either
            // case skips all parsing.
            if (!TextUtils.isEmpty(action)) {
                // The comparison ignores case, so "miss_call" also selects this branch.
                if (action.equals("MISS_CALL", ignoreCase = true)) {

                    val keys = remoteMessage.data.keys

                    for (key in keys) {
                        val value = remoteMessage.data[key]

                        when {

                            // When both action keys are present, whichever key the map yields last
                            // sets pushData.action.
                            key.equals(("action"), ignoreCase = true) || key.equals(
                                ("click_action"),
                                ignoreCase = true
                            ) -> {
                                pushData?.action = value

                            }
                            key.equals(("body"), ignoreCase = true) -> {
                                pushData?.body = value

                            }
                            key.equals(("title"), ignoreCase = true) -> {
                                pushData?.title = value

                            }
                        }
                    }

                } else if (action.equals("CALL", ignoreCase = true)) {
                    // This is raised for every CALL message before any field is copied, and this
                    // code only ever sets the flag to true.
                    ConstantData.ACTIVITY_OPEN_FROM_NOTIFICATION = true

                    val keys = remoteMessage.data.keys

                    // Keys are matched case-insensitively, and keys not listed below are ignored.
                    for (key in keys) {
                        val value = remoteMessage.data[key]
                        when {

                            key.equals(("description"), ignoreCase = true) -> {
                                pushData?.description = value

                            }

                            key.equals(("action"), ignoreCase = true) || key.equals(
                                ("click_action"),
                                ignoreCase = true
                            ) -> {
                                pushData?.action = value

                            }
                            key.equals(("app_user_id"), ignoreCase = true) -> {
                                pushData?.app_user_id = value

                            }
                            key.equals(("interphone_id"), ignoreCase = true) -> {

                                pushData?.interphone_id = value

                            }
                            key.equals(("stream_url"), ignoreCase = true) -> {

                                pushData?.stream_url = value

                            }
                            key.equals(("legacy"), ignoreCase = true) -> {

                                pushData?.legacy = value

                            }
                            key.equals(("protocol"), ignoreCase = true) -> {

                                pushData?.protocol = value

                            }
                            key.equals(("door_count"), ignoreCase = true) -> {

                                pushData?.door_count = value

                            }
                            key.equals(("body"), ignoreCase = true) -> {
                                pushData?.body = value

                            }

                            key.equals(("title"), ignoreCase = true) -> {
                                pushData?.title = value

                            }

                            key.equals(("timestamp"), ignoreCase = true) -> {
                                pushData?.timestamp = value

                            }
                        }
                        // Logs every key and its value of a CALL message at error level, including
                        // keys that were ignored.
                        Log.e("TAG", "$key : ${remoteMessage.data[key]}")
                    }
                }
            }
        }
        // The returned value is never null at this point, because the field was assigned at the
        // start of the call.
        return pushData
    }
}
