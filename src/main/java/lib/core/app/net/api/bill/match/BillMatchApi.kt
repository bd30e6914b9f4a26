package lib.core.app.net.api.bill.match

import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** The brands and stores that a bill's goods groups are matched to. */
object BillMatchApi {

    /** A null [brandList] asks for the platform's default brands. */
    fun updateMatchBrand(brandId: String?, brandList: List<HashMap<String, String>>?, callback: ApiCallback<Any>) {
        HttpClient.post("bill/match/updateMatchBrand", mapOf("brandId" to brandId, "brandList" to brandList), callback)
    }

    /** [changeType] 0 changes the group's store; 1 keeps it to this group and 2 moves every group the store can serve. */
    fun changeMatchStore(storeId: String?, brandId: String?, groupId: String?, changeType: Int?, callback: ApiCallback<Any>) {
        HttpClient.post(
            "bill/match/changeMatchStore",
            mapOf("storeId" to storeId, "brandId" to brandId, "groupId" to groupId, "changeType" to changeType),
            callback
        )
    }
}
