package com.soltatro.framework.network.request

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.callback.base.ResultCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Base64

/**
 * Posts a JSON body to `<baseUrl><path>` and calls back on the main thread: [ResultCallback.onSuccess]
 * for the success code, [ResultCallback.onFailed] for any other code or a transport failure.
 */
object HttpClient {

    const val SUCCESS = "1000"
    const val NETWORK_ERROR = "-1"

    /** Set from the `base_url` string resource when the app starts; a run may point it elsewhere. */
    var baseUrl: String = ""

    private val gson = Gson()
    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val json = "application/json; charset=utf-8".toMediaType()

    inline fun <reified T> post(path: String, body: Map<String, Any?>, callback: ResultCallback<T>) {
        post(path, body, object : TypeToken<ResultBean<T>>() {}.type, callback)
    }

    fun <T> post(path: String, body: Map<String, Any?>, type: Type, callback: ResultCallback<T>) {
        val request = Request.Builder().url(baseUrl + path).post(gson.toJson(body).toRequestBody(json)).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFailed(NETWORK_ERROR, e.message, null) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result: ResultBean<T>? = try {
                    response.use { gson.fromJson(it.body?.string(), type) }
                } catch (e: Exception) {
                    mainHandler.post { callback.onFailed(NETWORK_ERROR, e.message, null) }
                    return
                }
                mainHandler.post {
                    if (result?.code == SUCCESS) {
                        callback.onSuccess(result)
                    } else {
                        callback.onFailed(result?.code, result?.msg, result?.data)
                    }
                }
            }
        })
    }

    /** Uploads [file], its bytes as base64 in the JSON body; the answer is its storage key and URL. */
    fun upload(file: File, callback: ResultCallback<FileBean>) {
        post("file/upload", mapOf("name" to file.name, "content" to Base64.getEncoder().encodeToString(file.readBytes())), callback)
    }
}
