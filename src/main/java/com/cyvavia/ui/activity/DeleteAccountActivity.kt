/*
 * Asks the user to confirm account removal. The delete click sends a delete request with the
 * stored access token. A successful HTTP status opens ConfirmDeleteActivity, while an error status
 * or a network failure shows an error toast and keeps the user here. The progress bar is shown
 * before the request and hidden in every callback branch. onCreate must run first, because it
 * builds the preference helper and the weak reference that the request path reads.
 */
package com.cyvavia.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cyvavia.R
import com.cyvavia.data.remote.ApiInterface
import com.cyvavia.data.sharedpreference.AppPreferenceHelper
import com.cyvavia.databinding.ActivityDeleteAccountBinding
import com.cyvavia.utils.NetInfo
import com.cyvavia.utils.ToastMessage

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

@AndroidEntryPoint
open class DeleteAccountActivity : Hilt_DeleteAccountActivity() {
    private var activityRef: WeakReference<Activity>? = null
    private var binding: ActivityDeleteAccountBinding? = null

    @set:Inject
    var context: Context? = null

    @set:Inject
    var retrofit: Retrofit? = null

    @set:Inject
    var toastMessage: ToastMessage? = null
    private var preferenceHelper: AppPreferenceHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Held weakly, so the toast calls in showErrorMessage get null rather than keeping a
        // finished screen alive.
        activityRef = WeakReference(this)
        preferenceHelper = AppPreferenceHelper(context!!)

        //Prevent background click only when progress visible
        binding?.progressBar?.setOnClickListener { }
    }

    /**
     * Handles OnClick Event.
     */
    fun goBack(v: View) {
        // Closes this screen and returns to whatever opened it, without any request.
        finish()
    }

    /**
     * Handles OnClick Event.
     */
    fun deleteAccount(v: View) {
        callDeleteApi()
    }


    /**
     * Delete Account Retrofit Call
     */
    private fun callDeleteApi() {
        if (!NetInfo.isOnline(this)) {
            toastMessage?.showLongCustomToast(activityRef?.get(), getString(R.string.no_internet_access), R.drawable.border_round_gray_bg)
            return
        }

        // Shown only after the online check passes. The empty click listener set in onCreate lets
        // the visible bar absorb taps.
        binding?.progressBar?.visibility = View.VISIBLE
        val map: MutableMap<String, String> = HashMap()
        map["Accept"] = "application/json"
        map["Content-Type"] = "application/json"
        // A missing token becomes the text "null" through Kotlin's nullable toString.
        map["X-Authorization"] = preferenceHelper?.getString("access_token").toString()

        retrofit?.let {
            val apiInterface: ApiInterface = it.create(ApiInterface::class.java)
            val deleteAccountCall = apiInterface.deleteAccount(map)
            deleteAccountCall?.enqueue(object : Callback<String?> {
                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    binding?.progressBar?.visibility = View.GONE
                    // isSuccessful covers status codes 200 to 299. For example, 401 goes to the
                    // else branch and shows a toast.
                    if (response.isSuccessful) {
                        val intent = Intent(context, ConfirmDeleteActivity::class.java)
                        // This screen is not finished, so it stays below ConfirmDeleteActivity
                        // until that screen's logout clears the task.
                        startActivity(intent)
                    } else{
                        binding?.progressBar?.visibility = View.GONE
                        showErrorMessage(getString(R.string.something_went_wrong))
                    }
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                    // The error message is a fixed literal here, while an error status uses a
                    // string resource.
                    showErrorMessage("Request failed, please try again.")
                    binding?.progressBar?.visibility = View.GONE
                }

            })
        }
    }

    /**
     * To Show Error Toast
     */
    private fun showErrorMessage(errorMessage: String?) {
        // All errors use the same gray rounded background and long duration.
        toastMessage?.showLongCustomToast(activityRef?.get(), errorMessage, R.drawable.border_round_gray_bg)
    }

}
