package com.soltatro.framework.ext

import com.soltatro.framework.network.bean.user.UserBaseBean

/** The name a user goes by: the real name, else the nickname; "" when there is neither. */
fun getUserName(user: UserBaseBean?): String =
    user?.realName?.takeIf { it.isNotEmpty() } ?: user?.nickname.orEmpty()
