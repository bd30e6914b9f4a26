/*
 * loadCostList posts the callOrderId to "call/costList". The budget goes into costListBean and a
 * failure into uiError, so the screen watches both.
 */
package com.app.djartisan.ui.otherartisan2.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soltatro.framework.mvvi.bean.UIErrorBean
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.cost.CostListBean
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** Loads a call order's budget for its detail screen. */
class DoBudgetDetailVM : ViewModel() {

    val costListBean = MutableLiveData<CostListBean>()
    val uiError = MutableLiveData<UIErrorBean>()

    fun loadCostList(callOrderId: String?) {
        HttpClient.post("call/costList", mapOf("callOrderId" to callOrderId), object : ApiCallback<CostListBean>() {
            override fun onSuccess(bean: ResultBean<CostListBean>?) {
                // A success without data is passed to the callback's onError with a fixed code and
                // does not touch costListBean.
                val data = bean?.data ?: return onError("00009999")
                costListBean.value = data
            }

            override fun onFailed(code: String?, msg: String?, extra: Any?) {
                // The code and message are kept so the screen can show the failure.
                uiError.value = UIErrorBean(code, msg)
            }
        })
    }
}
