package shared.common.core.net.api.service.user

import com.soltatro.framework.network.bean.user.ExportArtisanInfo
import com.soltatro.framework.network.request.HttpClient
import com.soltatro.framework.network.request.callback.ApiCallback

/** The signed-in artisan's own information. */
object UserInfoApi {

    fun getExportArtisanInfo(callback: ApiCallback<ExportArtisanInfo?>) {
        HttpClient.post("user/getExportArtisanInfo", emptyMap(), callback)
    }

    /** Asks for the information to be sent to the registered mobile; answers the export's id. */
    fun exportArtisanInfo(callback: ApiCallback<String?>) {
        HttpClient.post("user/exportArtisanInfo", emptyMap(), callback)
    }
}
