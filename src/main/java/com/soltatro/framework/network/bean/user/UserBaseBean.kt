package com.soltatro.framework.network.bean.user

/** A user's base facts: id, avatar and names. */
data class UserBaseBean(
        var uid: String? = null,
        var avatarUrl: String? = null,
        var realName: String? = null,
        var nickname: String? = null
)
