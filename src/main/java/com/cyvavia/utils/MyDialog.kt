/*
 * Builds an AlertDialog inside a DialogFragment from a title, a message and a button count passed
 * to the constructor. Every button only logs its press, and the dialog can only be built while the
 * fragment has a host activity.
 */
package com.cyvavia.utils

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class MyDialog(private val title:String,private val message:String,private val numberOfButtons:Int=2):DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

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
}
