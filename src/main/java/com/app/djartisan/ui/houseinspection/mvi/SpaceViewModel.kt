/*
 * sendIntent starts the matching HouseInspectionApi call and returns at once. The call's callback
 * later pushes a SpaceState into one shared channel, which the screen reads through viewStates.
 * Loads and submits go into the same channel in the order their callbacks run, not the order the
 * intents were sent.
 */
package com.app.djartisan.ui.houseinspection.mvi

import androidx.lifecycle.ViewModel
import com.soltatro.framework.network.api.artisan.houseinspection.HouseInspectionApi
import com.soltatro.framework.network.bean.common.ResultBean
import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean
import com.soltatro.framework.network.request.callback.ApiCallback
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Loads a module's items and submits its answers. Each answer is a [SpaceState], kept until the
 * screen collects it, so none is lost while the screen is stopped.
 */
class SpaceViewModel : ViewModel() {

    /**
     * The unlimited buffer means trySend never fails for lack of space; the channel is never
     * closed here, so every state is queued.
     */
    private val states = Channel<SpaceState>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each state to only one collector and removes it. A second collector
     * would split the states with the first, and a state that was already read is not replayed.
     */
    fun viewStates(): Flow<SpaceState> = states.receiveAsFlow()

    fun sendIntent(intent: SpaceIntent) {
        when (intent) {
            is SpaceIntent.SpaceLoad -> HouseInspectionApi.getModuleItems(intent.inspectionModuleId,
                    object : ApiCallback<MutableList<DecInspectionReportItemBean>>() {
                        override fun onSuccess(bean: ResultBean<MutableList<DecInspectionReportItemBean>>?) {
                            // A success without data still arrives, as ModuleList(null).
                            states.trySend(SpaceState.ModuleList(bean?.data))
                        }

                        override fun onFailed(code: String?, msg: String?, extra: Any?) {
                            states.trySend(SpaceState.LoadFailed(code, msg))
                        }
                    })
            is SpaceIntent.SpaceSubmit -> HouseInspectionApi.submitModule(intent.inspectionModuleId, intent.list,
                    object : ApiCallback<Any?>() {
                        override fun onSuccess(bean: ResultBean<Any?>?) {
                            states.trySend(SpaceState.SubmitSuccess)
                        }

                        override fun onFailed(code: String?, msg: String?, extra: Any?) {
                            // Only the message is passed on; the failure code is dropped, unlike
                            // LoadFailed.
                            states.trySend(SpaceState.SubmitFailed(msg))
                        }
                    })
        }
    }
}
