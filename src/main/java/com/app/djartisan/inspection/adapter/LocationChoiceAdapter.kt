/*
 * Binds one location group per row. For group type 1 it builds a nested checkbox list of
 * locations. For every group it sets up an image area whose behaviour depends on editType.
 * Checkbox toggles and image changes write into the shared LocationGroupItem and report it through
 * listener with the adapter-level position. The item's two image sources are merged once, guarded
 * by hasCombineImageData, before the image area is built.
 */
package com.app.djartisan.inspection.adapter

import android.annotation.SuppressLint
import android.content.Context
import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.initImageShow
import com.soltatro.framework.ext.initImageUpload
import com.soltatro.framework.ext.orZero
import com.soltatro.framework.ext.visible
import com.soltatro.framework.ext.visibleOrGone
import com.soltatro.framework.utils.AttachmentUtil
import com.app.djartisan.R
import com.app.djartisan.databinding.ItemChoiceMinChildBinding
import com.app.djartisan.databinding.ItemChoiceMinChildCheckboxBinding
import com.app.djartisan.ui.work.activity.WorkOrderDetailsActivity
import com.soltatro.framework.network.bean.houseinspectionapp.IspLocation
import com.soltatro.framework.network.bean.houseinspectionapp.LocationGroupItem
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.photolibrary.bean.ImageAttr

/**
 * 巡查位置分组子项:位置勾选列表与图片列表
 */
class LocationChoiceAdapter(context: Context?) :
    BaseBindingAdapter<LocationGroupItem, ItemChoiceMinChildBinding>(context) {

    var listener: ChoiceSubjectAdapter.LocationSelectListener? = null
    /**
     * Forwarded to listener instead of the row index passed to bindItem; stays -1 until a caller
     * sets it.
     */
    var position: Int = -1
    /**
     * Value 1 enables toggling and uploading; any other value, null included, gives a read-only
     * image view.
     */
    var editType: Int? = 1

    /**
     * Stops at the first location with isChoice == 1; an empty list gives false.
     */
    private fun containsChoice(list: List<IspLocation>): Boolean {
        list.forEach {
            if (it.isChoice == 1) {
                return true
            }
        }
        return false
    }

    private fun setupCheckboxList(
        bind: ItemChoiceMinChildBinding,
        item: LocationGroupItem
    ) {
        // The models are the group's own ispLocationList objects, so toggles write straight into
        // the item reported to listener; a null list shows no rows.
        bind.checkboxList.linear().setup {
            addType<IspLocation>(R.layout.item_choice_min_child_checkbox)
            onBind {
                val checkboxBind: ItemChoiceMinChildCheckboxBinding =
                    getBinding<ItemChoiceMinChildCheckboxBinding>()

                val checkBoxItem: IspLocation = getModel()
                checkboxBind.tvItemName.text = checkBoxItem.location
                updateCheckboxImage(checkboxBind, checkBoxItem)

                checkboxBind.rootLayout.setOnClickListener {
                    // Only edit type 1 may toggle locations; other types are read-only.
                    if (editType == 1) {
                        checkBoxItem.isChoice = if (checkBoxItem.isChoice == 1) {
                            0
                        } else {
                            1
                        }
                        updateCheckboxImage(checkboxBind, checkBoxItem)
                        // Visibility is recomputed from every current model after each toggle, so
                        // unchecking the last checked location hides the upload area and its limit
                        // text.
                        bind.imgList.visibleOrGone(
                            containsChoice(models as List<IspLocation>)
                        )
                        bind.maxImgNum.visibleOrGone(
                            containsChoice(models as List<IspLocation>)
                        )


                        listener?.onSelected(
                            item,
                            this@LocationChoiceAdapter.position
                        )
                    }
                }
            }
        }.models = item.ispLocationList

    }

    private fun updateCheckboxImage(
        bind: ItemChoiceMinChildCheckboxBinding,
        model: IspLocation
    ) {
        // The icon follows isChoice; null or 0 shows the unchecked image.
        bind.imgCheckbox.setImageResource(
            if (model.isChoice == 1)R.mipmap.icon_resaon_checkbox_multiple
            else R.mipmap.icon_resaon_checkbox_multiple_no
        )
    }


    @SuppressLint("SetTextI18n")
    override fun bindItem(
        bind: ItemChoiceMinChildBinding, item: LocationGroupItem, position: Int
    ) {
        if (item.locationGroupType != 1) {
            bind.checkboxList.gone()
        } else {
            bind.checkboxList.visible()
            setupCheckboxList(
                bind, item
            )
        }

        //获取两个地方的图片资料
        if (!item.hasCombineImageData) {
            // The flag is set on the item itself, so rebinding the same row does not merge the
            // images again.
            item.hasCombineImageData = true
            // Converted images come first, then attrList, so an entry from images wins over a
            // duplicate in attrList.
            val imageAttrs = mutableListOf<ImageAttr>().apply {
                addAll(AttachmentUtil.toAttrList(item.images) ?: listOf())
                addAll(item.attrList ?: listOf())
            }
            val allUrls = mutableSetOf<String>()
            // Set.add returns false for a URL already seen, keeping only first occurrences; URLs
            // [a, b] then [b, c] become [a, b, c].
            item.attrList = imageAttrs.filter { allUrls.add(it.url) }.toMutableList()
        }

        when (editType) {
            1 -> {
                // Each change replaces attrList with the new list and reports the group, so the
                // item carries the current uploads.
                bind.imgList.initImageUpload(
                    8,
                    12,
                    item.imageMaxNum.orZero(),
                    mode = 1,
                    source = WorkOrderDetailsActivity.uploadSource(),
                    imageList = item.attrList,
                    onChangeListener = { list ->
                        item.attrList = list
                        listener?.onSelected(item, this@LocationChoiceAdapter.position)
                    }
                )

                bind.maxImgNum.text = "最多上传${item.imageMaxNum.orZero()}张图片"

                // Null isChoice counts as unchosen, and a null ispLocationList also makes
                // noneChosen true.
                val noneChosen = item.ispLocationList?.filter {
                    it.isChoice ?: 0 == 1
                }.isNullOrEmpty()

                // noneChosen is also true when the list is null; group type 0
                // always shows the upload area.
                val show = (!noneChosen ||
                        (item.locationGroupType == 0))
                bind.imgList.visibleOrGone(show)
                bind.maxImgNum.visibleOrGone(show)
            }
            else -> {
                // Read-only mode shows only item.images, not the merged attrList, with deletion
                // turned off and no limit text.
                bind.imgList.initImageShow(
                    12,
                    12,
                    item.images,
                    showDelete = false
                )
                bind.imgList.visible()
                bind.maxImgNum.gone()
            }
        }
    }

}
