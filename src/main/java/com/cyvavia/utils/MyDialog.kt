/*
 * Builds an AlertDialog inside a DialogFragment from a title, a message and a button count passed
 * to the constructor and kept in the saved state, so a fragment the system re-creates through the
 * no-argument constructor shows the same dialog. Every button only logs its press, and the dialog
 * can only be built while the fragment has a host activity.
 */
package com.cyvavia.utils

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class MyDialog(private var title:String="",private var message:String="",private var numberOfButtons:Int=2):DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            title = it.getString("title", title)
            message = it.getString("message", message)
            numberOfButtons = it.getInt("numberOfButtons", numberOfButtons)
        }

        var dialog: AlertDialog? = null
        // When activity is null, no builder is made and the dialog stays null.
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setPositiveButton("OK"){ _,_ ->
                Log.e("TAG","onCreateDialog: Pressed OK button")
            }
            // A count of 2 adds Cancel, and 3 adds Cancel and Dismiss. Any other value, such as 1,
            // leaves only OK.
            if (numberOfButtons==2) {
                builder.setNegativeButton("Cancel") { _, _ ->
                    Log.e("TAG", "onCreateDialog: Pressed Cancel button")
                }
            }
            else if (numberOfButtons==3) {
                builder.setNegativeButton("Cancel"){ _,_ ->
                    Log.e("TAG","onCreateDialog: Pressed Cancel button")
                }
                builder.setNeutralButton("Dismiss"){ _,_ ->
                    Log.e("TAG","onCreateDialog: Pressed Dismiss button")
                }
            }
            builder.setPositiveButton("OK"){ _,_ ->
                Log.e("TAG","onCreateDialog: Pressed OK button")
            }
            dialog = builder.create()
        }
        // A null dialog here means no activity was available, so the failure is thrown as an
        // IllegalStateException.
        return dialog ?:
           throw IllegalStateException("Exception !! Activity is null !!")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("message", message)
        outState.putInt("numberOfButtons", numberOfButtons)
    }
}
