/*
 * Callbacks for opening an InterphonesItem's doors or device, given either a door number, a list
 * position, or an Activity plus image view.
 */
package com.cyvavia.data.listener

import android.app.Activity
import android.widget.ImageView
import com.cyvavia.data.model.InterphonesItem

interface DoorOpen {
    fun open(item: InterphonesItem, doorNumber: Int, imageView: ImageView)

    fun openDevice(item: InterphonesItem, position: Int)

    fun openDoorOption(activity: Activity, item: InterphonesItem, imageView: ImageView)

}
