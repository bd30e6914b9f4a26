/*
 * Binds friend search results into rows with a display name, an avatar and up to two skill views.
 * Tapping a row opens that friend's detail screen in place of the current one.
 */
package com.app.djartisan.friend.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.app.djartisan.databinding.ItemSearchFriendBinding
import com.app.djartisan.ui.friend.activity.AddFriendDetailActivity
import com.soltatro.framework.network.bean.friend.ArtisanFriend
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.soltatro.framework.utils.ClickUtils
import com.soltatro.framework.utils.CollectionUtils
import com.soltatro.framework.utils.ImageLoader
import com.soltatro.framework.utils.SkillViewUtils
import com.soltatro.framework.utils.ViewUtils

class FriendSearchAdapter(context: Context?) : BaseBindingAdapter<ArtisanFriend, ItemSearchFriendBinding>(context) {

    var keyword: String? = null

    override fun bindItem(bind: ItemSearchFriendBinding, item: ArtisanFriend, position: Int) {
        // Falls back to the nickname when realName is null or empty. A null friend leaves both
        // null.
        bind.itemName.text = if (TextUtils.isEmpty(item.friend?.realName)) item.friend?.nickname else item.friend?.realName
        ImageLoader.loadAvatar(bind.itenHead, item.friend?.avatarUrl)
        // Clears skill views left over from a recycled row before new ones are added.
        bind.flLayout.removeAllViews()
        if (CollectionUtils.isEmpty(item.friendSptList)) {
            ViewUtils.gone(bind.flLayout)
        } else {
            ViewUtils.visible(bind.flLayout)
            // only the first two skills are shown
            if (item.friendSptList!!.size > 2) {
                // Replaces the list on the item itself, so later binds of the same item find at
                // most two entries.
                item.friendSptList = item.friendSptList!!.subList(0, 2)
            }
            for (bean in item.friendSptList!!) {
                bind.flLayout.addView(SkillViewUtils.createSkillView(mContext, bean))
            }
        }

        bind.itemLayout.setOnClickListener { view ->
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            // Requires mContext to be an Activity. The search screen finishes right after the
            // detail screen is started.
            AddFriendDetailActivity.start(mContext as Activity, item.friendUid)
            (mContext as Activity).finish()
        }
    }
}
