/*
 * Posts house inspection requests through HttpClient. Each request puts its parameters in a map by
 * name, and the parsed reply goes to a ResultCallback of the type shown. Null ids and texts are
 * put in the map unchanged.
 */
package com.soltatro.framework.network.api.artisan.houseinspection

import com.app.djartisan.ui.houseinspection.bean.HouseInspectionBean
import com.soltatro.framework.network.bean.common.FileBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import com.soltatro.framework.network.bean.houseinspection.SubmitModuleBean
import com.soltatro.framework.network.callback.base.ResultCallback
import com.soltatro.framework.network.request.HttpClient

/** House inspections: their spaces, a module's items and answers, and the base info. */
object HouseInspectionApi {

    /**
     * The whole inspection comes back as one HouseInspectionBean.
     */
    fun getSpaceList(ispId: String?, callback: ResultCallback<HouseInspectionBean>) {
        HttpClient.post("houseInspection/spaceList", mapOf("ispId" to ispId), callback)
    }

    /**
     * The reply is a mutable list, so the caller can edit the items in place.
     */
    fun getModuleItems(inspectionModuleId: String?, callback: ResultCallback<MutableList<DecInspectionReportItemBean>>) {
        HttpClient.post("houseInspection/moduleItems", mapOf("inspectionModuleId" to inspectionModuleId), callback)
    }

    /**
     * The answers travel as a single itemList entry that holds the whole list.
     */
    fun submitModule(inspectionModuleId: String?, itemList: List<SubmitModuleBean>, callback: ResultCallback<Any?>) {
        HttpClient.post("houseInspection/submitModule", mapOf("inspectionModuleId" to inspectionModuleId, "itemList" to itemList), callback)
    }

    /**
     * ispId is the only parameter that can't be null; the name, number, remarks and images may be
     * null and are sent as given.
     */
    fun saveBaseInfo(ispId: String, orderName: String?, orderNumber: String?, remarks: String?, images: List<FileBean>?,
                     callback: ResultCallback<Any?>) {
        HttpClient.post("houseInspection/saveBaseInfo", mapOf("ispId" to ispId, "orderName" to orderName,
                "orderNumber" to orderNumber, "remarks" to remarks, "images" to images), callback)
    }
}
