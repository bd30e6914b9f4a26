package com.soltatro.framework.network.bean.friend

import com.soltatro.framework.network.bean.user.SptBean
import com.soltatro.framework.network.bean.user.UserBean

/** An artisan found by a friend search: the user, their skills and their user id. */
data class ArtisanFriend(
        var friend: UserBean? = null,
        var friendSptList: List<SptBean>? = null,
        var friendUid: String? = null
)
