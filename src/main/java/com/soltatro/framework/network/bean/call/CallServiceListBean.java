/*
 * Represents one entry of a call service listing as a flat set of fields. Each field is read and
 * written through its own getter and setter, using direct assignment with no checks. Status codes
 * appear both as ints, such as callStatus and collectFinishStatus, and as separate description
 * strings. The class does nothing to keep a code and its description in step: setting a code
 * leaves its description untouched. Fields left unset keep Java defaults.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.user.SptBean;

import java.util.List;

/**
 * Unlike CallOrderInfoBean in the same package, this class carries no Lombok annotation. It
 * therefore offers only the accessors written here and inherits Object's identity-based equals,
 * hashCode and toString.
 */
public class CallServiceListBean {

    /**
     * grabOrderItemId is a boxed Long, so an entry whose id was never set returns null rather than
     * 0. Comparing two ids with == compares object references, so value comparison needs
     * Long.equals or unboxing, and unboxing a null id throws NullPointerException.
     */
    private Long grabOrderItemId;
    private String appointmentStartDate;
    private String appointmentVisitDate;
    private String callAddress;
    /**
     * callType, callStatus, collectFinishStatus, isSkipDetails and stewardApproveResult are
     * primitive ints. An entry built without them reports 0 for each, which is indistinguishable
     * from an explicit 0, and no range is enforced on any of them.
     */
    private int callType;
    private String callDate;
    private int callStatus;
    private String customerName;
    private String callStatusDesc;
    /**
     * artisanCancelReason and customerCancelReason are independent fields. Nothing here stops both
     * from being set, or requires either to be set.
     */
    private String artisanCancelReason;
    private String customerCancelReason;
    /**
     * sptColor and sptBgColor are plain Strings passed through untouched. This class never parses
     * their text, so whatever format is stored reaches the reader unchanged.
     */
    private String sptColor;
    private String sptBgColor;
    private String sptName;
    private int collectFinishStatus;
    private String collectFinishStatusDesc;
    private String callServiceStatusDesc;
    private String dispatchReasonText;
    /**
     * sptBaseDto holds a SptBean by reference alongside the separate sptName, sptColor and
     * sptBgColor strings. Updating one does not update the others, so a caller that needs the
     * object and the strings to agree must set each of them.
     */
    private SptBean sptBaseDto;
    private int isSkipDetails;
    private int stewardApproveResult;
    private String ownerDecorateTypeName;
    /**
     * demandList keeps the exact list passed in and returns the same reference, so mutating the
     * returned list changes this entry. A null argument is stored as given.
     */
    private List<String> demandList;
    private String designStyle;

    public int getStewardApproveResult() {
        return stewardApproveResult;
    }

    public void setStewardApproveResult(int stewardApproveResult) {
        this.stewardApproveResult = stewardApproveResult;
    }

    public int getIsSkipDetails() {
        return isSkipDetails;
    }

    public void setIsSkipDetails(int isSkipDetails) {
        this.isSkipDetails = isSkipDetails;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public void setDesignStyle(String designStyle) {
        this.designStyle = designStyle;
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

    public String getDispatchReasonText() {
        return dispatchReasonText;
    }

    public void setDispatchReasonText(String dispatchReasonText) {
        this.dispatchReasonText = dispatchReasonText;
    }

    public String getSptColor() {
        return sptColor;
    }

    public void setSptColor(String sptColor) {
        this.sptColor = sptColor;
    }

    public String getSptBgColor() {
        return sptBgColor;
    }

    public void setSptBgColor(String sptBgColor) {
        this.sptBgColor = sptBgColor;
    }

    public String getSptName() {
        return sptName;
    }

    public void setSptName(String sptName) {
        this.sptName = sptName;
    }

    public int getCollectFinishStatus() {
        return collectFinishStatus;
    }

    public void setCollectFinishStatus(int collectFinishStatus) {
        this.collectFinishStatus = collectFinishStatus;
    }

    public String getCollectFinishStatusDesc() {
        return collectFinishStatusDesc;
    }

    public void setCollectFinishStatusDesc(String collectFinishStatusDesc) {
        this.collectFinishStatusDesc = collectFinishStatusDesc;
    }

    public String getCallServiceStatusDesc() {
        return callServiceStatusDesc;
    }

    public void setCallServiceStatusDesc(String callServiceStatusDesc) {
        this.callServiceStatusDesc = callServiceStatusDesc;
    }

    public String getArtisanCancelReason() {
        return artisanCancelReason;
    }

    public void setArtisanCancelReason(String artisanCancelReason) {
        this.artisanCancelReason = artisanCancelReason;
    }

    public String getCustomerCancelReason() {
        return customerCancelReason;
    }

    public void setCustomerCancelReason(String customerCancelReason) {
        this.customerCancelReason = customerCancelReason;
    }

    public String getCallStatusDesc() {
        return callStatusDesc;
    }

    public void setCallStatusDesc(String callStatusDesc) {
        this.callStatusDesc = callStatusDesc;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAppointmentVisitDate() {
        return appointmentVisitDate;
    }

    public void setAppointmentVisitDate(String appointmentVisitDate) {
        this.appointmentVisitDate = appointmentVisitDate;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public Long getGrabOrderItemId() {
        return grabOrderItemId;
    }

    public void setGrabOrderItemId(Long grabOrderItemId) {
        this.grabOrderItemId = grabOrderItemId;
    }

    public String getAppointmentStartDate() {
        return appointmentStartDate;
    }

    public void setAppointmentStartDate(String appointmentStartDate) {
        this.appointmentStartDate = appointmentStartDate;
    }

    public String getCallAddress() {
        return callAddress;
    }

    public void setCallAddress(String callAddress) {
        this.callAddress = callAddress;
    }

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public SptBean getSptBaseDto() {
        return sptBaseDto;
    }

    public void setSptBaseDto(SptBean sptBaseDto) {
        this.sptBaseDto = sptBaseDto;
    }
}
