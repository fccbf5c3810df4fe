/*
 * Shows the address read from the stored "email" preference and, on the confirm click, sends a
 * logout request carrying the stored access token, then wipes local session data and restarts at
 * LoginActivity. onCreate must run first, because it creates the preference helper and the weak
 * activity reference that signOutUser and logout read. The success and failure callbacks both go
 * to logout, so the local sign-out happens whatever the server answers. An offline device gets a
 * toast and sends no request. Back presses are ignored, so the screen is left only through logout.
 */
package com.cyvavia.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cyvavia.R
import com.cyvavia.data.model.RegisterResponse
import com.cyvavia.data.remote.ApiInterface
import com.cyvavia.data.sharedpreference.AppPreferenceHelper
import com.cyvavia.databinding.ActivityConfirmDeleteBinding
import com.cyvavia.utils.ConstantData
import com.cyvavia.utils.NetInfo
import com.cyvavia.utils.ToastMessage

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/*  Final step of account deletion. The user is signed out and the stored session data is cleared from shared preference. */

@AndroidEntryPoint
class ConfirmDeleteActivity : Hilt_ConfirmDeleteActivity() {
    /**
     * Weak reference to this screen, used as the toast host and as the Intent context in logout.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var binding: ActivityConfirmDeleteBinding? = null

    @set:Inject
    var retrofit: Retrofit? = null

    @set:Inject
    var context: Context? = null

    @set:Inject
    var toastMessage: ToastMessage? = null
    private var preferenceHelper: AppPreferenceHelper? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmDeleteBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        activityRef = WeakReference(this)
        // Relies on the injected context already being set at this point; a null here throws.
        preferenceHelper = AppPreferenceHelper(context!!)
        val email = preferenceHelper?.getString("email")
        // The stored email fills the format argument of the string resource.
        binding?.confirmDeleteAccountText?.text = getString(R.string.an_email_has_been_sent_to_1_s_please_click_on_the_email_link_in_order_to_compete_the_account_deletion, email)

        //Prevent background click only when progress visible
        binding?.progressBar?.setOnClickListener { }
    }

    /**
     * Handles OnClick Event.
     */
    fun confirmDeleteAccount(v: View) {
        signOutUser()
    }


    /**
     * Sign Out Retrofit Call
     */
    private fun signOutUser() {
        // The check returns before the progress bar is shown, so an offline tap leaves the screen
        // usable.
        if (!NetInfo.isOnline(context)) {
            toastMessage!!.showLongCustomToast(activityRef!!.get(), context!!.getString(R.string.no_internet_access), R.drawable.border_round_gray_bg)
            return
        }
        binding?.progressBar?.visibility = View.VISIBLE

        val map: MutableMap<String, String> = HashMap()
        map["Accept"] = "application/json"
        map["Content-Type"] = "application/json"
        // Kotlin's toString on a null result gives the text "null", so with no stored token the
        // header is sent as "null".
        map["X-Authorization"] = preferenceHelper?.getString("access_token").toString()

        retrofit?.let {
            val apiInterface: ApiInterface = it.create(ApiInterface::class.java)

            val logoutCall = apiInterface.userLogOut(map)
            // enqueue runs the request off the main thread, and Retrofit on Android delivers these
            // callbacks on the main thread, so they can touch views.
            logoutCall?.enqueue(object : Callback<RegisterResponse?> {
                override fun onResponse(call: Call<RegisterResponse?>, response: Response<RegisterResponse?>) {

                    // Neither the status nor the body is checked, so even an error status signs
                    // the user out.
                    logout()
                }

                override fun onFailure(call: Call<RegisterResponse?>, t: Throwable) {
                    logout()
                }
            })
        }
    }

    /**
     * LogOut Functionality
     */
    fun logout() {
        // Empties the device list held in ConstantData as well as the session preferences.
        ConstantData.DEVICE_LIST?.clear()
        preferenceHelper?.setString("CALL_LOG_DATA", "")
        preferenceHelper?.setString("access_token", "")
        preferenceHelper?.setString("refresh_token", "")
        preferenceHelper?.setBoolean("is_logged_in", false)
        preferenceHelper?.setString("message_log", "")
        // Resets tutorial_off to false, so the next login starts with it cleared.
        preferenceHelper?.setBoolean("tutorial_off", false)
        val activity = activityRef!!.get()
        val intent = Intent(activity, LoginActivity::class.java)
        binding?.progressBar?.visibility = View.GONE
        // The flags must be set before startActivity. NEW_TASK with CLEAR_TASK drops every
        // activity in the task, so Back cannot return to signed-in screens.
        startFreshFlag(intent)
        startActivity(intent)
    }

    /**
     * To Start Activity With Fresh Flag
     */
    private fun startFreshFlag(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }

    /**
     * Leaving this empty swallows Back, so the user cannot leave midway through deletion or
     * logout.
     */
    override fun onBackPressed() {
        //Nothing
    }
}
