package com.soltatro.framework.network.bean.my

import java.io.Serializable

/** An artisan's emergency contact: name and mobile. */
data class EmergencyContact(
        var contactName: String? = null,
        var contactMobile: String? = null
) : Serializable
