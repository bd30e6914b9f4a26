/*
 * The screen calls loadCase first and, once caseLiveData has the case, hands it to loadDynamics.
 * loadDynamics sends the scene-case and service-dynamics requests at the same time for the case's
 * workBillIds, and each fills its own LiveData. The two answers can arrive in either order. Only
 * the case request reports errors.
 */
package com.app.djartisan.ui.otherartisan2.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltatro.framework.mvvi.bean.UIErrorBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.config.ServiceCaseBean
import com.soltatro.framework.network.bean.house.WorkerServiceModule
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/**
 * Loads a service case, then the scene cases and service dynamics of its work bills. A module that
 * fails to load is left out: its block stays hidden.
 */
class ServiceCaseViewModel : ViewModel() {

    /**
     * Receives the case failures only; module failures never reach it.
     */
    val errorLiveData = MutableLiveData<UIErrorBean>()
    val caseLiveData = MutableLiveData<ServiceCaseBean>()
    val sceneLiveData = MutableLiveData<WorkerServiceModule>()
    val dynamicsLiveData = MutableLiveData<WorkerServiceModule>()

    fun loadCase(id: String?) {
        HttpClient.post("house/serviceCase", mapOf("id" to id), object : ApiCallback<ServiceCaseBean>() {
            override fun onSuccess(bean: ResultBean<ServiceCaseBean>?) {
                // A success without data goes to onError with a fixed code, so caseLiveData stays
                // unset.
                val data = bean?.data ?: return onError("00009999")
                caseLiveData.value = data
            }

            override fun onFailed(code: String?, msg: String?, extra: Any?) {
                errorLiveData.value = UIErrorBean(code, msg)
            }
        })
    }

    fun loadDynamics(activity: Activity, case: ServiceCaseBean) {
        // Both requests use the same workBillIds and run independently; one can succeed while the
        // other fails.
        loadModule("house/sceneCases", case.workBillIds, sceneLiveData)
        loadModule("house/serviceDynamics", case.workBillIds, dynamicsLiveData)
    }

    /**
     * The path decides which module is fetched, and target decides which LiveData gets the result.
     */
    private fun loadModule(path: String, workBillIds: String?, target: MutableLiveData<WorkerServiceModule>) {
        HttpClient.post(path, mapOf("workBillIds" to workBillIds), object : ApiCallback<WorkerServiceModule>() {
            override fun onSuccess(bean: ResultBean<WorkerServiceModule>?) {
                // Missing data leaves target as it was, so an earlier value stays on screen.
                bean?.data?.let { target.value = it }
            }

            // Failures are ignored, so the module's LiveData is never set and its block stays
            // hidden.
            override fun onFailed(code: String?, msg: String?, extra: Any?) {
            }
        })
    }
}
