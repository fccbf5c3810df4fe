/*
 * Stores and reads typed values in one private SharedPreferences file. Every getter and setter
 * reopens that file by the same name, and Android hands back the same cached instance for it. Each
 * getter supplies its own fallback for a missing key, and each setter writes with commit, which
 * blocks until the value is written.
 */
package com.cyvavia.data.sharedpreference

import android.content.Context

/**
 * Holds only the context used to open the preferences file, and keeps no values of its own between
 * calls.
 */
class AppPreferenceHelper(private var context: Context) : PreferencesHelper {

    // Shared Pref File Name
    private val APP_PREF_NAME = "AppPreferences"

    /**
     * get Int data from SharedPreference
     */
    override fun getInt(intParamName: String?): Int {
        // Falls back to -1, so a stored -1 cannot be told apart from a missing key. A key holding
        // a non-int value throws ClassCastException.
        return context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
            .getInt(intParamName, -1)
    }

    /**
     * set Int data into SharedPreference
     */
    override fun setInt(intParamName: String?, intValue: Int) {
        val sharedPreferences =
            context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(intParamName, intValue)
        // commit writes synchronously on the calling thread and returns whether it succeeded. That
        // result is dropped here.
        editor.commit()
    }

    /**
     * get Boolean data form SharedPreference
     */
    override fun getBoolean(booleanParamName: String?): Boolean {
        // A missing key reads as false, the same as an explicit false.
        return context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(booleanParamName, false)
    }

    /**
     * set Boolean data into SharedPreference
     */
    override fun setBoolean(booleanParamName: String?, booleanValue: Boolean) {
        val sharedPreferences =
            context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(booleanParamName, booleanValue)
        editor.commit()
    }

    /** get String data form SharedPreference*/
    override fun getString(stringParamName: String?): String? {
        // A missing key yields "" rather than null. Because the platform treats putString with
        // null like a removal, a null set later also reads back as "".
        return context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
            .getString(stringParamName, "")
    }

    /**
     * set String data into SharedPreference
     */
    override fun setString(stringParamName: String?, stringValue: String?) {
        val sharedPreferences =
            context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(stringParamName, stringValue)
        editor.commit()
    }

    /**
     * get float data from SharedPreference
     */
    override fun getFloat(floatParamName: String?): Float {
        // A missing float reads as 0F.
        return context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
            .getFloat(floatParamName, 0F)
    }

    /**
     * set float data into SharedPreference
     */
    override fun setFloat(floatParamName: String?, floatValue: Float) {
        val sharedPreferences = context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putFloat(floatParamName, floatValue)
        editor.commit()
    }

    /** get Long data from SharedPreference*/
    override fun getLong(longParamName: String?): Long {
        // Like getInt, this uses -1 as the fallback, so -1 is not usable as a real stored value.
        return context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
            .getLong(longParamName, -1)
    }

    /**
     * set Long data into SharedPreference
     */
    override fun setLong(longParamName: String?, longValue: Long) {
        val sharedPreferences =
            context.getSharedPreferences(APP_PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong(longParamName, longValue)
        editor.commit()
    }


}
