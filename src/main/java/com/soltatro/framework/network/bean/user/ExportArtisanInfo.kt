package com.soltatro.framework.network.bean.user

import com.soltatro.framework.network.bean.my.EmergencyContact

/**
 * The personal information an artisan can view and export: avatar, nickname, mobile, emergency
 * contact, identity authentication (1 when authenticated) and years of résumé.
 */
data class ExportArtisanInfo(
        var avatarUrl: String? = null,
        var nickname: String? = null,
        var mobile: String? = null,
        var emergencyContact: EmergencyContact? = null,
        var isIdentityAuth: Int? = null,
        var artisanResume: Int? = null
)
