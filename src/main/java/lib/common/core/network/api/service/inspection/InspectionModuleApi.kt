package lib.common.core.network.api.service.inspection

import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportModuleBean
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** Modules of a house inspection. */
object InspectionModuleApi {

    /** Adds the configured module [ispConfigModuleId] to inspection [ispId]; answers the new module. */
    fun addInspectionModule(ispId: String?, ispConfigModuleId: String?, callback: ApiCallback<DecInspectionReportModuleBean>) {
        HttpClient.post("inspectionModule/add", mapOf("ispId" to ispId, "ispConfigModuleId" to ispConfigModuleId), callback)
    }
}
