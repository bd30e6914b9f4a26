/*
 * Each intent names a module by its id; SpaceLoad asks for its items, and SpaceSubmit sends the
 * given answers for it.
 */
package com.app.djartisan.ui.houseinspection.mvi

import com.soltatro.framework.network.bean.houseinspection.SubmitModuleBean

/** What the space screen asks of [SpaceViewModel]. */
sealed class SpaceIntent {
    data class SpaceLoad(val inspectionModuleId: String?) : SpaceIntent()
    data class SpaceSubmit(val inspectionModuleId: String?, val list: ArrayList<SubmitModuleBean>) : SpaceIntent()
}
