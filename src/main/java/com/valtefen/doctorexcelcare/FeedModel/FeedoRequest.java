/*
 * Gathers a feedback submission: registration, encounter, mobile and name for the patient, the
 * user type and a free-text remark, plus two lists, one of FidoPatientFeebackDeatils rows and one
 * of FidoPatientFeedBack rows. The detail rows repeat Registrationid, Encounterid and MobileNo,
 * and nothing here keeps them equal to the top-level values. Accessors store and return references
 * as given.
 */
package com.valtefen.doctorexcelcare.FeedModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedoRequest implements Serializable {

    private String Registrationid;
    private String Encounterid;
    private String MobileNo;
    private String FeedBackUserType;
    private String FeedbackRemark;
    /**
     * These list fields share the names of their element classes; in expressions the simple name
     * means the field, and in type positions it means the class.
     */
    private ArrayList<FidoPatientFeebackDeatils> FidoPatientFeebackDeatils;
    private ArrayList<FidoPatientFeedBack> FidoPatientFeedBack;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * Returns the stored list itself, so callers that add rows are editing this request.
     */
    public ArrayList<FidoPatientFeebackDeatils> getFidoPatientFeebackDeatils() {
        return FidoPatientFeebackDeatils;
    }

    public void setFidoPatientFeebackDeatils(ArrayList<FidoPatientFeebackDeatils> fidoPatientFeebackDeatils) {
        FidoPatientFeebackDeatils = fidoPatientFeebackDeatils;
    }

    public String getRegistrationid() {
        return Registrationid;
    }

    public void setRegistrationid(String registrationid) {
        Registrationid = registrationid;
    }

    public String getEncounterid() {
        return Encounterid;
    }

    public void setEncounterid(String encounterid) {
        Encounterid = encounterid;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getFeedBackUserType() {
        return FeedBackUserType;
    }

    public void setFeedBackUserType(String feedBackUserType) {
        FeedBackUserType = feedBackUserType;
    }

    public String getFeedbackRemark() {
        return FeedbackRemark;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        FeedbackRemark = feedbackRemark;
    }

    public ArrayList<FidoPatientFeedBack> getFidoPatientFeedBack() {
        return FidoPatientFeedBack;
    }

    public void setFidoPatientFeedBack(ArrayList<FidoPatientFeedBack> fidoPatientFeedBack) {
        FidoPatientFeedBack = fidoPatientFeedBack;
    }
}
