/*
 * Routes the current call's audio to one of the core's audio devices: the loudspeaker or the
 * earpiece. Nothing happens without a core, a current call or a device of that type.
 */
package com.cyvavia.linphone

import org.linphone.core.AudioDevice

class AudioRouteUtils {
    companion object {
        fun routeAudioToSpeaker() {
            routeAudioTo(AudioDevice.Type.Speaker)
        }

        fun routeAudioToEarpiece() {
            routeAudioTo(AudioDevice.Type.Earpiece)
        }

        private fun routeAudioTo(type: AudioDevice.Type) {
            val core = LinphoneHelper.getCore() ?: return
            val call = core.currentCall ?: return
            core.audioDevices.firstOrNull { it.type == type }?.let { call.outputAudioDevice = it }
        }
    }
}
