package com.soltatro.framework.cache

import android.content.Context
import com.app.djartisan.App
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Keeps objects as JSON in the app's storage, one file per [businessName], so a later run of the
 * app reads what an earlier one wrote.
 */
abstract class BaseCache(private val businessName: String) {

    private val preferences
        get() = App.instance.getSharedPreferences(businessName, Context.MODE_PRIVATE)
    private val gson = Gson()

    /** What is stored under [key], read as [type]; null when nothing is. */
    fun <T> getObject(key: String, type: Type): T = gson.fromJson(preferences.getString(key, null), type)

    fun putObject(key: String, value: Any?) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    fun removeObject(key: String?) {
        preferences.edit().remove(key).apply()
    }
}
