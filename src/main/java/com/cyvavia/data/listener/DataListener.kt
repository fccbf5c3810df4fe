/*
 * Callback interface passing a tapped item's position and its data to the owner.
 */
package com.cyvavia.data.listener

interface DataListener<T> {
    fun onClickMessage(position: Int, data: T)
}
