package com.belmenix.utils

import android.provider.Settings
import com.belmenix.NeoconnectApp
import java.security.MessageDigest

object DeviceInfoUtil {

    /**
     * A MAC-shaped text ("AA:BB:CC:DD:EE:FF") made from the first 6 bytes of a SHA-256 of the
     * device's ANDROID_ID, so it stays the same for the device. Needs NeoconnectApp.instance.
     */
    fun getMockMacAddress(): String {
        val androidId = Settings.Secure.getString(
            NeoconnectApp.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        ).orEmpty()
        val digest = MessageDigest.getInstance("SHA-256").digest(androidId.toByteArray(Charsets.UTF_8))
        return digest.take(6).joinToString(":") { "%02X".format(it.toInt() and 0xFF) }
    }
}
