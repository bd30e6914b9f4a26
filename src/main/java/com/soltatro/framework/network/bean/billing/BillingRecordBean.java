/*
 * Holds one billing record as plain mutable state. Each private field has a matching getter and
 * setter that read or assign it directly, with no validation, conversion or cross-field logic.
 * Because nothing ties the fields together, callers may set any subset in any order. Fields never
 * set keep Java defaults: null for references and boxed values, 0 for ints. Nested data arrives as
 * SptBean, BillGoodsBean and FileBean objects, held by reference rather than copied.
 */
package com.soltatro.framework.network.bean.billing;

import com.soltatro.framework.network.bean.common.FileBean;
import com.soltatro.framework.network.bean.user.SptBean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. No equals, hashCode or
 * toString override appears either, so two instances holding identical values still compare
 * unequal under equals and print in the default Object form.
 */
public class BillingRecordBean {

    private String artisanId;
    /**
     * auditState and the other int fields cannot hold null, so an unset value reads back as 0. A
     * caller therefore cannot tell "never set" from an explicit 0.
     */
    private int auditState;
    private String avatarUrl;
    private String billId;
    private int billType;
    private String billingName;
    private String billingNum;
    private String cityCode;
    private String cityName;
    /**
     * createDate is kept as a String exactly as supplied; nothing here parses it or checks its
     * format, so any text is accepted and returned unchanged.
     */
    private String createDate;
    private int goodsTotal;
    /**
     * goodsTotalMoney is a boxed Long, unlike the int goodsTotal, so a bean never given a value
     * returns null here. Assigning that null result to a primitive long throws
     * NullPointerException through auto-unboxing. Example: on a fresh new BillingRecordBean(),
     * getGoodsTotal() yields 0 while getGoodsTotalMoney() yields null.
     */
    private Long goodsTotalMoney;
    private int houseBilling;
    private String houseId;
    private String id;
    /**
     * The is-prefixed flags are plain ints. Their setters accept any int value, so nothing here
     * limits them to 0 and 1.
     */
    private int isBillingSelf;
    private int isCancel;
    private int isConfirm;
    private int isNoUseBill;
    private int isShow;
    private int isShowCancelButton;
    private int isShowShare;
    private String matchListId;
    private String name;
    private String phone;
    private String realName;
    private String sendId;
    private String shareMatchListId;
    private int sourceType;
    /**
     * spt and sptInfo share the SptBean type but are separate fields with separate accessors, so
     * setting one leaves the other unchanged. sptId and sptName are likewise stored independently
     * of both objects, so keeping them consistent is up to the caller.
     */
    private SptBean spt;
    private String sptId;
    private SptBean sptInfo;
    private String sptName;
    private String userName;
    private String workBillId;
    /**
     * billingGoods keeps the exact list passed to setBillingGoods, and the getter returns that
     * same reference. Adding to or clearing the returned list changes this bean's contents, and
     * later edits the caller makes to the list it passed in also show through. A null argument is
     * stored as null.
     */
    private List<BillGoodsBean> billingGoods;
    private String repairArtRemark;
    private String replenishArtificialRemark;

    public String getRepairArtRemark() {
        return repairArtRemark;
    }

    public String getReplenishArtificialRemark() {
        return replenishArtificialRemark;
    }

    public void setRepairArtRemark(String repairArtRemark) {
        this.repairArtRemark = repairArtRemark;
    }

    public void setReplenishArtificialRemark(String replenishArtificialRemark) {
        this.replenishArtificialRemark = replenishArtificialRemark;
    }

    /**
     * goodsImages is declared among the methods but is an ordinary instance field like those
     * above. Its position does not matter because no field has an initialiser. Like billingGoods,
     * its list is stored and returned as the same reference, with no copy made.
     */
    private List<FileBean> goodsImages;

    public List<BillGoodsBean> getBillingGoods() {
        return billingGoods;
    }

    public void setBillingGoods(List<BillGoodsBean> billingGoods) {
        this.billingGoods = billingGoods;
    }

    public List<FileBean> getGoodsImages() {
        return goodsImages;
    }

    public void setGoodsImages(List<FileBean> goodsImages) {
        this.goodsImages = goodsImages;
    }

    public String getArtisanId() {
        return artisanId;
    }

    public void setArtisanId(String artisanId) {
        this.artisanId = artisanId;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }


    public String getBillingName() {
        return billingName;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public String getBillingNum() {
        return billingNum;
    }

    public void setBillingNum(String billingNum) {
        this.billingNum = billingNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public Long getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public void setGoodsTotalMoney(Long goodsTotalMoney) {
        this.goodsTotalMoney = goodsTotalMoney;
    }

    public int getHouseBilling() {
        return houseBilling;
    }

    public void setHouseBilling(int houseBilling) {
        this.houseBilling = houseBilling;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBillingSelf() {
        return isBillingSelf;
    }

    public void setIsBillingSelf(int isBillingSelf) {
        this.isBillingSelf = isBillingSelf;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public int getIsNoUseBill() {
        return isNoUseBill;
    }

    public void setIsNoUseBill(int isNoUseBill) {
        this.isNoUseBill = isNoUseBill;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsShowCancelButton() {
        return isShowCancelButton;
    }

    public void setIsShowCancelButton(int isShowCancelButton) {
        this.isShowCancelButton = isShowCancelButton;
    }

    public int getIsShowShare() {
        return isShowShare;
    }

    public void setIsShowShare(int isShowShare) {
        this.isShowShare = isShowShare;
    }

    public String getMatchListId() {
        return matchListId;
    }

    public void setMatchListId(String matchListId) {
        this.matchListId = matchListId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getShareMatchListId() {
        return shareMatchListId;
    }

    public void setShareMatchListId(String shareMatchListId) {
        this.shareMatchListId = shareMatchListId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public SptBean getSpt() {
        return spt;
    }

    public void setSpt(SptBean spt) {
        this.spt = spt;
    }

    public String getSptId() {
        return sptId;
    }

    public void setSptId(String sptId) {
        this.sptId = sptId;
    }

    public SptBean getSptInfo() {
        return sptInfo;
    }

    public void setSptInfo(SptBean sptInfo) {
        this.sptInfo = sptInfo;
    }

    public String getSptName() {
        return sptName;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkBillId() {
        return workBillId;
    }

    public void setWorkBillId(String workBillId) {
        this.workBillId = workBillId;
    }

}
