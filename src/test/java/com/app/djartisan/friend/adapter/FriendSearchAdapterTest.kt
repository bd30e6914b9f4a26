package com.app.djartisan.friend.adapter

import android.view.View
import com.app.djartisan.databinding.ItemSearchFriendBinding
import com.app.djartisan.testing.startScreen
import com.app.djartisan.testing.row
import com.app.djartisan.testing.showList
import com.app.djartisan.testing.tap
import com.app.djartisan.ui.friend.activity.AddFriendDetailActivity
import com.soltatro.framework.network.bean.friend.ArtisanFriend
import com.soltatro.framework.network.bean.user.SptBean
import com.soltatro.framework.network.bean.user.UserBaseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendSearchAdapterTest {

    private val skilled = ArtisanFriend(UserBaseBean(realName = "", nickname = "小王"),
        listOf("水电工", "泥瓦工", "木工", "油漆工", "安装工").map { SptBean(it) }, "u-1")
    private val plain = ArtisanFriend(UserBaseBean(realName = "李师傅", nickname = "老李"), null, "u-2")
    private val activity = startScreen()
    private val list = showList(activity, FriendSearchAdapter(activity).apply { setData(listOf(skilled, plain)) })

    @Test
    fun showsTheNameAndAtMostTwoSkills() {
        val first = list.row<ItemSearchFriendBinding>(0)
        assertEquals("小王", first.itemName.text.toString())
        assertEquals(2, first.flLayout.childCount)
        assertEquals(listOf("水电工", "泥瓦工"), skilled.friendSptList!!.map { it.name })
        val second = list.row<ItemSearchFriendBinding>(1)
        assertEquals("李师傅", second.itemName.text.toString())
        assertEquals(View.GONE, second.flLayout.visibility)
    }

    @Test
    fun aTapOpensTheFriendAndClosesTheSearch() {
        tap(list.row<ItemSearchFriendBinding>(1).itemLayout)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddFriendDetailActivity::class.java.name, started.component!!.className)
        assertEquals("u-2", started.getStringExtra("friendUid"))
        assertTrue(activity.isFinishing)
    }
}
