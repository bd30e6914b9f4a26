/*
 * Carries the details of a single call order as mutable fields. Each field has an explicitly
 * written getter and setter, while Lombok's @Data on the class adds the remaining generated
 * members. Values are stored and returned unchanged, with no validation and no dependency between
 * fields.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

import lombok.Data;

@Data
public class CallOrderInfoBean {

    private String appointmentVisitDateDesc;
    private String callDate;
    private String houseAddress;
    /**
     * refundAmount and totalAmount are boxed Longs that stay null until set, so unboxing an unset
     * amount into a primitive throws NullPointerException. refundType and the isNeed flags are
     * ints and default to 0.
     */
    private Long refundAmount;
    private int refundType;
    private String remark;
    private String startTypeStr;
    private Long totalAmount;
    private String workDate;
    private String ownerDecorateTypeName;
    /**
     * demandList is stored and returned as the same list reference, so edits made through the
     * getter change this bean. The generated equals compares it by the list's own equals, which
     * checks contents.
     */
    private List<String> demandList;
    private int isNeedStewardBudget;
    private int isNeedDesignPlan;
    private String designStyleNames;

    public String getAppointmentVisitDateDesc() {
        return appointmentVisitDateDesc;
    }

    public void setAppointmentVisitDateDesc(String appointmentVisitDateDesc) {
        this.appointmentVisitDateDesc = appointmentVisitDateDesc;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public Long getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartTypeStr() {
        return startTypeStr;
    }

    public void setStartTypeStr(String startTypeStr) {
        this.startTypeStr = startTypeStr;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getOwnerDecorateTypeName() {
        return ownerDecorateTypeName;
    }

    public void setOwnerDecorateTypeName(String ownerDecorateTypeName) {
        this.ownerDecorateTypeName = ownerDecorateTypeName;
    }

    public List<String> getDemandList() {
        return demandList;
    }

    public void setDemandList(List<String> demandList) {
        this.demandList = demandList;
    }

    public int getIsNeedStewardBudget() {
        return isNeedStewardBudget;
    }

    public void setIsNeedStewardBudget(int isNeedStewardBudget) {
        this.isNeedStewardBudget = isNeedStewardBudget;
    }

    public int getIsNeedDesignPlan() {
        return isNeedDesignPlan;
    }

    public void setIsNeedDesignPlan(int isNeedDesignPlan) {
        this.isNeedDesignPlan = isNeedDesignPlan;
    }

    public String getDesignStyleNames() {
        return designStyleNames;
    }

    public void setDesignStyleNames(String designStyleNames) {
        this.designStyleNames = designStyleNames;
    }
}
