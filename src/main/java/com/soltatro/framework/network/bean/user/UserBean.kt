package com.soltatro.framework.network.bean.user

/** An artisan as a list shows them; reasonList names the requirements they do not meet. */
data class UserBean(
        var avatarUrl: String? = null,
        var realName: String? = null,
        var nickname: String? = null,
        var mobile: String? = null,
        /** 1 recommended by the owner, 2 in the foreman's team. */
        var priorityType: Int = 0,
        var reasonList: List<String>? = null,
        var hasSelect: Int = 0
)
