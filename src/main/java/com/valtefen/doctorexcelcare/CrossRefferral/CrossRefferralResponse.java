/*
 * Holds a status string, a message and a list of referral visit entries. The adapter in this
 * package renders each entry as one row, grouping neighbouring entries that share a referral id.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

import java.util.ArrayList;

public class CrossRefferralResponse {

    private String Status;
    private String Msg;
    /**
     * May be null. The adapter treats a null list as zero rows.
     */
    private ArrayList<ReferralVisitArray> ReferralVisitDetails;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public ArrayList<ReferralVisitArray> getReferralVisitDetails() {
        return ReferralVisitDetails;
    }

    public void setReferralVisitDetails(ArrayList<ReferralVisitArray> referralVisitDetails) {
        ReferralVisitDetails = referralVisitDetails;
    }

    /**
     * This is an inner, non-static class, so in Java each instance belongs to an enclosing
     * response instance and cannot be created without one.
     */
    public class ReferralVisitArray {
        /**
         * The adapter groups neighbouring entries by this id after trimming it, so it must be
         * non-null for every entry after the first. Entries that belong together must be adjacent
         * in the list.
         */
        private String ReferralId;
        private String ReferralDate;
        private String DoctorName;
        private String Note;
        /**
         * Shown on both full rows and continuation rows, trimmed.
         */
        private String DoctorRemark;
        private String FromDoctorName;
        /**
         * Shown on both row kinds when non-empty, trimmed.
         */
        private String ReferralReplyDate;
        private String Status;
        /**
         * Displayed exactly as stored, without trimming.
         */
        private String ReplyBy;

        public String getReplyBy() {
            return ReplyBy;
        }

        public void setReplyBy(String replyBy) {
            ReplyBy = replyBy;
        }

        public String getReferralId() {
            return ReferralId;
        }

        public void setReferralId(String referralId) {
            ReferralId = referralId;
        }

        public String getReferralDate() {
            return ReferralDate;
        }

        public void setReferralDate(String referralDate) {
            ReferralDate = referralDate;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getDoctorRemark() {
            return DoctorRemark;
        }

        public void setDoctorRemark(String doctorRemark) {
            DoctorRemark = doctorRemark;
        }

        public String getFromDoctorName() {
            return FromDoctorName;
        }

        public void setFromDoctorName(String fromDoctorName) {
            FromDoctorName = fromDoctorName;
        }

        public String getReferralReplyDate() {
            return ReferralReplyDate;
        }

        public void setReferralReplyDate(String referralReplyDate) {
            ReferralReplyDate = referralReplyDate;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
