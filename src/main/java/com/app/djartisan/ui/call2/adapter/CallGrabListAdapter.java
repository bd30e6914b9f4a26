/*
 * Renders the dispatched call orders a worker can grab. Each row shows the address, optional
 * detail sections, a type tag, the distance from the cached current location and a live countdown
 * to the automatic give-up. onBindViewHolder reads one CallPreDetailBean per row. Only when both
 * its call order and dispatch order exist does it run bindOrderDetails, bindCountdown, the skill
 * tag and bindDistance in turn; otherwise the row body is hidden. Each holder owns at most one
 * AutoGiveUpCount, cancelled before a new one starts, on recycling and when a row is emptied.
 */
package com.app.djartisan.ui.call2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.djartisan.R;
import com.app.djartisan.ui.call2.activity.CallPreDetailsActivity;
import com.soltatro.framework.cache.AppCache;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.call2.CallDispatchOrderBean;
import com.soltatro.framework.network.bean.call2.CallOrderBean;
import com.soltatro.framework.network.bean.call2.CallPreDetailBean;
import com.soltatro.framework.network.bean.house.po.LocationBean;
import com.soltatro.library.widget.timer.BaseCountDown;
import com.soltatro.library.widget.view.TagTextView;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

import com.soltatro.framework.utils.ClickUtils;
import com.soltatro.framework.utils.CollectionUtils;
import com.soltatro.framework.utils.DecimalFormatUtils;
import com.soltatro.framework.utils.LocationUtils;
import com.soltatro.framework.utils.PriceUtils;
import com.soltatro.framework.utils.SkillViewUtils;
import com.soltatro.framework.utils.SpanUtils;
import com.soltatro.framework.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class CallGrabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Replaced as a whole by setCallPreDetails, which keeps the caller's list by reference.
     */
    private List<CallPreDetailBean> callPreDetails;

    public CallGrabListAdapter(@NonNull Context context) {
        this.context = context;
        callPreDetails = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return callPreDetails.size();
    }

    /**
     * Every optional section follows one rule: shown with its value when the source field is
     * non-empty, otherwise set GONE. Both branches set visibility because a recycled holder may
     * still show another order's section.
     */
    @SuppressLint("SetTextI18n")
    private void bindOrderDetails(CallGrabListViewHolder h, CallOrderBean callOrder, CallDispatchOrderBean dispatchOrder) {
        // 楼盘
        h.mHouseAddress.setText(dispatchOrder.getHouseAddress());

        // 期望看房时间
        if (!TextUtils.isEmpty(callOrder.getAppointmentVisitDate())) {
            h.mExpectVisitLayout.setVisibility(View.VISIBLE);
            h.mExpectVisitTime.setText(callOrder.getAppointmentVisitDate());
        } else {
            h.mExpectVisitLayout.setVisibility(View.GONE);
        }

        // 服务需求类型
        if (!TextUtils.isEmpty(callOrder.getOwnerDecorateTypeName())) {
            h.mServiceTypeLayout.setVisibility(View.VISIBLE);
            h.mServiceType.setText(callOrder.getOwnerDecorateTypeName());
        } else {
            h.mServiceTypeLayout.setVisibility(View.GONE);
        }

        // 服务需求
        if (!CollectionUtils.isEmpty(callOrder.getDemandList())) {
            h.mServiceNeedLayout.setVisibility(View.VISIBLE);
            h.mServiceNeed.setText(SpanUtils.join(callOrder.getDemandList(), " | ", "#b0b0b0"));
        } else {
            h.mServiceNeedLayout.setVisibility(View.GONE);
        }

        // 期望开始时间
        if (!TextUtils.isEmpty(callOrder.getStartTypeDesc())) {
            // 1. 期望开始时间文字描述
            h.mExpectStartLayout.setVisibility(View.VISIBLE);
            // The text description wins over the raw work date. The date is formatted only when no
            // description exists, and the section hides when both are empty.
            h.mExpectStartTime.setText(callOrder.getStartTypeDesc());
        } else if (!TextUtils.isEmpty(callOrder.getWorkDate())) {
            // 1. 具体日期需要转换
            h.mExpectStartLayout.setVisibility(View.VISIBLE);
            h.mExpectStartTime.setText(TimeUtils.formatWorkDate(callOrder.getWorkDate()));
        } else {
            h.mExpectStartLayout.setVisibility(View.GONE);
        }

        // 呼叫标志
        if (!TextUtils.isEmpty(dispatchOrder.getDispatchReasonText())) {
            // Dispatch reason text takes priority, a call type of 1 falls back to a fixed label,
            // and any other type without reason text hides the mark.
            h.mCallMark.setVisibility(View.VISIBLE);
            h.mCallMark.setText(dispatchOrder.getDispatchReasonText());
        } else if (callOrder.getCallType() == 1) {
            h.mCallMark.setVisibility(View.VISIBLE);
            h.mCallMark.setText("工长呼叫");
        } else {
            h.mCallMark.setVisibility(View.GONE);
        }

        // 设计风格
        if (!TextUtils.isEmpty(callOrder.getDesignStyle())) {
            h.mDesignStyleLayout.setVisibility(View.VISIBLE);
            h.mStyleName.setText(callOrder.getDesignStyle());
        } else {
            h.mDesignStyleLayout.setVisibility(View.GONE);
        }

        // 服务奖励
        if (callOrder.getRegulationScore() > 0.0) {
            // Only a strictly positive score shows the reward line; zero or below hides it.
            h.mServiceRewardLayout.setVisibility(View.VISIBLE);
            h.mServiceRewardScore.setText("服务完成, 奖励" + DecimalFormatUtils.format(callOrder.getRegulationScore()) + "分");
        } else {
            h.mServiceRewardLayout.setVisibility(View.GONE);
        }
    }

    private void bindCountdown(CallGrabListViewHolder h, CallDispatchOrderBean dispatchOrder) {
        // Stops any countdown left from the order this holder showed before; otherwise two timers
        // would write into the same TextView.
        h.cancelCountdown();

        // 放弃倒计时
        if (dispatchOrder.getTimeCountdown() != null && PriceUtils.isPositive(dispatchOrder.getTimeCountdown().getRemainingTime())) {
            // Shown only when a countdown object exists and PriceUtils.isPositive accepts its
            // remaining time; a missing or non-positive time hides the label and starts no timer.
            h.tvCancelNumber.setVisibility(View.VISIBLE);
            // The remaining time becomes millisInFuture, and each tick rewrites tvCancelNumber.
            h.countdown = new AutoGiveUpCount(dispatchOrder.getTimeCountdown().getRemainingTime(), h.tvCancelNumber);
            h.countdown.start();
        } else {
            h.tvCancelNumber.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindDistance(CallGrabListViewHolder h, CallOrderBean callOrder, CallDispatchOrderBean dispatchOrder) {
        // 类型为 1 时不显示距离
        if (callOrder.getSptBaseDto() != null && callOrder.getSptBaseDto().getType() == 1) {
            // For an spt type of 1 the distance block is hidden and the cached location is never
            // read.
            h.mDistanceLayout.setVisibility(View.GONE);
            return;
        }

        // Made visible before the location check so a row reused from a type-1 order shows the
        // block again.
        h.mDistanceLayout.setVisibility(View.VISIBLE);
        // 与服务地点之间的距离
        MapLocationBean locationBean = AppCache.getInstance().getMapLocation();
        if (locationBean == null) {
            // Without a cached map location a dash stands in for the distance.
            h.mLocation.setText("-");
            return;
        }

        // Distance between the cached position and the dispatch order's coordinates; values below
        // 1000 are labelled in metres.
        double openDistance = LocationUtils.getDistance(LocationBean.builder().lat(locationBean.getLatitude()).lng(locationBean.getLongitude()).build(),
                LocationBean.builder().lat(dispatchOrder.getLat()).lng(dispatchOrder.getLng()).build());
        // Below 1000 the value is truncated to whole metres: 850.7 gives "850m".
        if (openDistance < 1000) {
            h.mLocation.setText((int) openDistance + "m");
        } else if (openDistance >= 1000 && openDistance < 100000) {
            // From 1000 up to but not including 100000, kilometres keep one decimal place: 2360
            // becomes 2.36, shown as "2.4km", and 1000 shows as "1.0km" because "#.0" always
            // prints the digit after the point.
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            h.mLocation.setText(String.format("%skm", decimalFormat.format(openDistance / 1000)));
        } else if (openDistance >= 100000) {
            // At 100000 and above the kilometres are truncated to an integer: 123456 gives
            // "123km".
            h.mLocation.setText(String.format("%skm", (int) (openDistance / 1000)));
        }
    }

    public void setCallPreDetails(@NonNull List<CallPreDetailBean> callPreDetails) {
        this.callPreDetails = callPreDetails;
        // Rebinds the visible rows, which restarts their countdowns from the new remaining times.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        CallGrabListViewHolder h = (CallGrabListViewHolder) holder;
        CallPreDetailBean callPreDetail = callPreDetails.get(index);

        // Only the first row shows the top line.
        h.mTopLine.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        CallOrderBean orderBean = callPreDetail.getCallOrder();
        CallDispatchOrderBean dispatchOrderBean = callPreDetail.getDispatchOrder();

        // Rows missing either bean hide the body and stop any countdown left from earlier use.
        if (orderBean != null && dispatchOrderBean != null) {
            h.mItemLayout.setVisibility(View.VISIBLE);

            // 呼叫单详情
            bindOrderDetails(h, orderBean, dispatchOrderBean);

            // 倒计时
            bindCountdown(h, dispatchOrderBean);

            // 类型标签
            SkillViewUtils.setSkill(h.mSptType, orderBean.getSptBaseDto());

            // 距离
            bindDistance(h, orderBean, dispatchOrderBean);

            // 抢单按钮点击，打开预约详情
            h.mBut.setOnClickListener(view -> {
                // ClickUtils.canClick() drops rapid repeat taps before the screen opens.
                if (!ClickUtils.canClick()) return;
                // Opens the pre-details screen for this row's dispatch order id; the cast requires
                // the adapter to be created with an Activity context.
                CallPreDetailsActivity.start((Activity) context, dispatchOrderBean.getDispatchOrderReceiveId());
            });
        } else {
            h.mItemLayout.setVisibility(View.GONE);
            // Stops a countdown left from a previous order so it cannot write into this empty row.
            h.cancelCountdown();
        }
    }

    /** A recycled row's countdown stops, so it no longer writes into the view. */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((CallGrabListViewHolder) holder).cancelCountdown();
    }

    public abstract void onGrabRequested();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_call_grab_list, parent, false);
        return new CallGrabListViewHolder(v);
    }

    // -----------------------------------------------------
    // 自动放弃倒计时
    // -----------------------------------------------------
    private static class AutoGiveUpCount extends BaseCountDown {

        private final TextView countdownView;

        /**
         * Hands the label and length to BaseCountDown and keeps its own reference to the label for
         * onTick and onFinish.
         */
        AutoGiveUpCount(long millisInFuture, TextView countDownTextView) {
            super(countDownTextView, millisInFuture);
            this.countdownView = countDownTextView;
        }

        @Override
        public void onFinish() {
            // When time runs out the label switches to the auto-refused message, then the timer is
            // cancelled.
            if (this.countdownView != null)
                this.countdownView.setText("未在规定的时间内接单，已自动拒绝该呼叫单");

            cancel();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Formatting errors are caught and printed, so a failed tick leaves the previous text
            // rather than throwing out of the callback.
            try {
                if (this.countdownView != null) {
                    this.countdownView.setText(TimeUtils.formatCountdown(millisUntilFinished) + " 后自动放弃该呼叫");
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class CallGrabListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.house_address)
        TagTextView mHouseAddress;
        @BindView(R.id.spt_type)
        RKAnimationButton mSptType;
        @BindView(R.id.tv_cancel_number)
        TextView tvCancelNumber;
        @BindView(R.id.location)
        TextView mLocation;
        @BindView(R.id.distance_layout)
        AutoLinearLayout mDistanceLayout;
        @BindView(R.id.but)
        RKAnimationButton mBut;
        @BindView(R.id.expect_visit_layout)
        AutoLinearLayout mExpectVisitLayout;
        @BindView(R.id.expect_visit_time)
        TextView mExpectVisitTime;
        @BindView(R.id.expect_start_layout)
        AutoLinearLayout mExpectStartLayout;
        @BindView(R.id.expect_start_time)
        TextView mExpectStartTime;
        @BindView(R.id.item_layout)
        RKAnimationLinearLayout mItemLayout;
        @BindView(R.id.call_mark)
        RKAnimationButton mCallMark;
        @BindView(R.id.design_style_layout)
        AutoLinearLayout mDesignStyleLayout;
        @BindView(R.id.style_name)
        TextView mStyleName;
        @BindView(R.id.service_reward_layout)
        RKAnimationLinearLayout mServiceRewardLayout;
        @BindView(R.id.service_reward_score)
        TextView mServiceRewardScore;
        @BindView(R.id.service_type_layout)
        AutoLinearLayout mServiceTypeLayout;
        @BindView(R.id.service_type)
        TextView mServiceType;
        @BindView(R.id.service_need_layout)
        AutoLinearLayout mServiceNeedLayout;
        @BindView(R.id.service_need)
        TextView mServiceNeed;

        /**
         * At most one per holder; bindCountdown, the empty-row branch and onViewRecycled all go
         * through cancelCountdown before it is replaced or dropped.
         */
        private AutoGiveUpCount countdown;

        @SuppressLint("CutPasteId")
        CallGrabListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * 取消倒计时
         */
        public void cancelCountdown() {
            // Nulling after cancel turns a second call into a no-op and lets bindCountdown start a
            // fresh timer.
            if (this.countdown != null) {
                this.countdown.cancel();
                this.countdown = null;
            }
        }
    }

}
