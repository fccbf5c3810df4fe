/*
 * Declares typed get and set pairs for key-value storage, one pair for each supported type.
 * AppPreferenceHelper implements it on SharedPreferences, choosing what each getter returns for an
 * absent key.
 */
package com.cyvavia.data.sharedpreference

interface PreferencesHelper {

    fun getInt(intParamName: String?): Int

    fun setInt(intParamName: String?, intValue: Int)

    fun getBoolean(booleanParamName: String?): Boolean

    fun setBoolean(booleanParamName: String?, booleanValue: Boolean)

    fun getString(stringParamName: String?): String?

    fun setString(stringParamName: String?, stringValue: String?)

    fun getFloat(floatParamName: String?): Float

    fun setFloat(floatParamName: String?, floatValue: Float)

    fun getLong(longParamName: String?): Long

    fun setLong(longParamName: String?, longValue: Long)
}
