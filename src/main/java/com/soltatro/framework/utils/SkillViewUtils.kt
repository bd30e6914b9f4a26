package com.soltatro.framework.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.djartisan.R
import com.soltatro.framework.network.bean.user.SptBean

/** Shows an artisan's or an order's crafts (SptBean) as labels. */
object SkillViewUtils {

    /** Puts the craft's name on [view]; hides it when there is no craft. */
    @JvmStatic
    fun setSkill(view: TextView, spt: SptBean?) {
        if (spt?.name.isNullOrEmpty()) {
            ViewUtils.gone(view)
        } else {
            view.text = spt?.name
            ViewUtils.visible(view)
        }
    }

    /** Fills [layout] with one label per craft; hides it when there is none. */
    @JvmStatic
    fun setSkills(layout: ViewGroup, spts: List<SptBean>?) {
        layout.removeAllViews()
        if (CollectionUtils.isEmpty(spts)) {
            ViewUtils.gone(layout)
            return
        }
        spts!!.forEach { layout.addView(createSkillView(layout.context, it)) }
        ViewUtils.visible(layout)
    }

    /** A small label with the craft's name, orange on a light orange ground. */
    @JvmStatic
    fun createSkillView(context: Context, spt: SptBean?): View {
        val label = TextView(context)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
        label.setPadding(padding, 0, padding, 0)
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        ViewUtils.setTextColorRes(label, R.color.c_yellow_ff7031)
        ViewUtils.setBgColor(label, R.color.c_low_ffefe8)
        label.text = spt?.name
        return label
    }
}
