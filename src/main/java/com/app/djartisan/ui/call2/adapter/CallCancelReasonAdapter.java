/*
 * Shows cancel reasons as single-choice rows. Tapping a row marks that reason selected, clears
 * every other one, redraws the list and then notifies the registered listener, which can read the
 * choice through getSelectedReason. The selection lives in each bean's select flag, not in the
 * adapter. That makes the list passed to setReasons, and returned by getReasons, the only state
 * the rows draw from.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.call.CallCancelReasonBean;
import com.zhy.autolayout.AutoLinearLayout;

import com.soltatro.framework.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CallCancelReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fired after a tap has already updated the selection, so the callback can call
     * getSelectedReason straight away; it carries no arguments of its own.
     */
    public interface OnReasonClickListener {
        void onReasonClick();
    }

    private final Context context;
    /**
     * Held by reference: setReasons stores the caller's list itself and getReasons hands that same
     * object back, so outside edits change what the rows show once the adapter is notified.
     */
    private List<CallCancelReasonBean> reasons;
    private OnReasonClickListener clickListener;

    public CallCancelReasonAdapter(@NonNull Context context) {
        this.context = context;
        reasons = new ArrayList<>();
    }

    public List<CallCancelReasonBean> getReasons() {
        return reasons;
    }

    /**
     * Returns the first reason whose select flag is set, or null when none is, including on an
     * empty list; taps leave at most one flag set as long as ids are distinct.
     */
    public CallCancelReasonBean getSelectedReason() {
        for (CallCancelReasonBean reason : reasons) {
            if (reason.isSelect()) return reason;
        }
        return null;
    }

    /**
     * Sets the flag on every item whose id equals id and clears it on all others, then redraws
     * every row so the previously checked box turns empty. Example: ids 1, 2, 3 with 2 selected, a
     * tap on 3 gives flags false, false, true.
     */
    private void selectReasonById(Long id) {
        for (CallCancelReasonBean item : reasons) {
            item.setSelect(item.getReasonConfigItemId().equals(id));
        }

        notifyDataSetChanged();
    }

    public void setReasons(@NonNull List<CallCancelReasonBean> reasons) {
        this.reasons = reasons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public void setOnReasonClickListener(OnReasonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        CallCancelReasonViewHolder h = (CallCancelReasonViewHolder) holder;
        CallCancelReasonBean reason = reasons.get(index);

        // 原因文字
        h.mName.setText(reason.getCancelReason());

        // 选择状态
        h.mSelectImg.setImageResource(
                reason.isSelect()
                        ? R.mipmap.icon_resaon_checkbox_selected
                        : R.mipmap.icon_resaon_checkbox_default
        );

        // 点击取消原因
        h.mLayout.setOnClickListener(view -> {
            // Taps closer together than ClickUtils.canClick(200) allows are dropped before
            // any selection change.
            if (!ClickUtils.canClick(200)) return;

            // Selection changes before the listener runs so the listener sees the new choice.
            selectReasonById(reason.getReasonConfigItemId());
            if (clickListener != null)
                clickListener.onReasonClick();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_call_cancel_reason, parent, false);
        return new CallCancelReasonViewHolder(view);
    }

    public static class CallCancelReasonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        AutoLinearLayout mLayout;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.select_img)
        ImageView mSelectImg;

        @SuppressLint("CutPasteId")
        CallCancelReasonViewHolder(View view) {
            super(view);
            // Fills mLayout, mName and mSelectImg from the row view; onBindViewHolder needs all
            // three set.
            ButterKnife.bind(this, view);
        }
    }
}
