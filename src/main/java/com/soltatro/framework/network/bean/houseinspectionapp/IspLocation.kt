package com.soltatro.framework.network.bean.houseinspectionapp

import java.io.Serializable

/** A location of a location group that the inspector can tick ([isChoice] 1). */
data class IspLocation(
        var location: String? = null,
        var isChoice: Int? = null
) : Serializable
