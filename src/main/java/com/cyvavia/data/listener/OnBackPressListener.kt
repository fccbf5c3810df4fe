/*
 * Single back-press hook that returns a Boolean result from the implementer to the caller.
 */
package com.cyvavia.data.listener

interface OnBackPressListener {
    fun onBackPressed(): Boolean
}
