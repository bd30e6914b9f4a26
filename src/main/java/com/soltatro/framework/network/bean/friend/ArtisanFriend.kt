package com.soltatro.framework.network.bean.friend

import com.soltatro.framework.network.bean.user.SptBean
import com.soltatro.framework.network.bean.user.UserBaseBean

/** An artisan found by a friend search: the user, their skills and their user id. */
data class ArtisanFriend(
        var friend: UserBaseBean? = null,
        var friendSptList: List<SptBean>? = null,
        var friendUid: String? = null
)
