package com.app.djartisan.ui.houseinspection.fragment

import com.soltatro.framework.network.bean.houseinspection.DecInspectionReportItemBean

/** An image-text item of a space; it is answered, as a text item is, by its text. */
class SpaceOtherItemFragment : SpaceItemInputFragment() {

    companion object {
        fun newInstance(item: DecInspectionReportItemBean, editType: Int, index: Int): SpaceOtherItemFragment {
            val fragment = SpaceOtherItemFragment()
            fragment.arguments = SpaceItemInputFragment.newInstance(item, editType, index).arguments
            return fragment
        }
    }
}
