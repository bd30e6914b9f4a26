/*
 * Posts an inspection report id to inspection/reportDetail through HttpClient and passes the
 * answer, parsed as AppHouseInspectionBean, to the given callback.
 */
package lib.base.framework.network.api.controller.inspection

import com.soltatro.framework.network.bean.houseinspectionapp.AppHouseInspectionBean
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** House inspection reports as the app shows them. */
object AppHouseInspectionCotr {

    fun getInspectionReportDetail(inspectionReportId: String?, callback: ApiCallback<AppHouseInspectionBean>) {
        HttpClient.post("inspection/reportDetail", mapOf("inspectionReportId" to inspectionReportId), callback)
    }
}
