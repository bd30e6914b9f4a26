package com.soltatro.framework.network.bean.houseinspection

import java.io.Serializable

/**
 * An option of an inspection item, chosen when [isChoice] is 1. A base option's [baseSelectType] 5
 * is the failing one, 4 the passing one; a reason option carries the [suggestion] it leads to.
 */
data class SelectOptionBean(
        var id: String? = null,
        var selectOptionId: String? = null,
        var baseSelectType: Int? = null,
        var optionContent: String? = null,
        var suggestion: String? = null,
        var isChoice: Int? = null
) : Serializable
