package com.soltatro.framework.network.api.service.my

import com.soltatro.framework.network.bean.my.UniformWages
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** The artisan's uniform wages. */
object UniformWagesService {

    /** The signed-in artisan's wages, a skill each. */
    fun getUniformWages(callback: ApiCallback<List<UniformWages>>) {
        HttpClient.post("my/uniformWages", mapOf(), callback)
    }
}
