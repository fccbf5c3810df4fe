/*
 * Callback reporting a tapped image's position together with its item data.
 */
package com.cyvavia.data.listener

interface ImageClickListener<T> {
    fun onClickImage(position: Int, data: T)
}
