/*
 * Two callbacks asking the implementer to finish its activity or to start a timer.
 */
package com.cyvavia.data.listener

interface ExoListener {

    fun finishActivity()
    fun startTimer()
}
