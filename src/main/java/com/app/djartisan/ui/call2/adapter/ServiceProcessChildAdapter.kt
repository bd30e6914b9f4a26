/*
 * Lists the fee bills of one demand, titling each row by goodsBillType, and sends a tap to the
 * matching screen for billId. A bill whose isFinishRequired is not 1 first gets a ConfirmDialog
 * whose confirm action leads to CallNeedCollectActivity. A complete bill opens CallBillAMActivity
 * when its type is 1 and CallAuxiliaryMaterialActivity otherwise.
 */
package com.app.djartisan.ui.call2.adapter

import android.app.Activity
import android.content.Context

import com.app.djartisan.databinding.ItemCallServiceProcessChildBinding
import com.app.djartisan.widget.dialog.confirm.ConfirmDialog
import com.app.djartisan.ui.call2.activity.CallAuxiliaryMaterialActivity
import com.app.djartisan.ui.call2.activity.CallBillAMActivity
import com.app.djartisan.ui.call2.activity.CallNeedCollectActivity
import com.soltatro.framework.network.bean.call2.DemandFeeBillBean
import com.soltatro.library.widget.view.adapter.BaseBindingAdapter

import com.soltatro.framework.ext.gone
import com.soltatro.framework.ext.visible
import com.soltatro.framework.utils.ClickUtils

class ServiceProcessChildAdapter constructor(context: Context?) : BaseBindingAdapter<DemandFeeBillBean, ItemCallServiceProcessChildBinding>(context) {

    /**
     * The owner sets this before taps happen. Every screen opened from a row receives it, even
     * when it is null.
     */
    var billId: String? = null

    override fun bindItem(bind: ItemCallServiceProcessChildBinding, item: DemandFeeBillBean, position: Int) {
        // Type 1 gets the first title; every other value gets the second.
        bind.costName.text = if (item.goodsBillType == 1) {
            "人工商品清单"
        } else {
            "辅材商品清单"
        }
        // The last row shows no divider below it.
        if (position == dataList.size - 1) {
            bind.bottomLine.gone()
        } else {
            bind.bottomLine.visible()
        }
        // Each launch casts the context to Activity, so this adapter needs an Activity context.
        bind.itemLayout.setOnClickListener {
            if (!ClickUtils.canClick()) {
                return@setOnClickListener
            }
            // The completeness check runs before the type check, so an incomplete bill never opens
            // either bill screen directly.
            if (item.isFinishRequired != 1) {
                ConfirmDialog(
                    context as Activity,
                    object : ConfirmDialog.ConfirmCallback {
                        override fun onConfirm() {
                            CallNeedCollectActivity.start(
                                context as Activity,
                                billId,
                                1
                            )
                        }

                        override fun onCancel() {}
                    },
                    "您收集的费用清单还有必填项未填写, 无法生成清单, 是否现在去填写？",
                    "取消",
                    "去填写"
                )
            } else if (item.goodsBillType == 1) {
                //人工商品清单
                CallBillAMActivity.start(
                    context as Activity,
                    billId,
                    2
                )
            } else {
                //辅材商品清单
                CallAuxiliaryMaterialActivity.start(
                    context as Activity,
                    billId,
                    2
                )
            }

        }

    }
}
