/*
 * Serializable model of a time-slot response. The status and message come from StatusMsg, with
 * accessors here that read and write them directly. The slots come as a list of
 * GetDoctorAppointmentSlotJsonListArray entries. Each entry holds a slot label, a time, an AM/PM
 * part, an error text, a booked status and a Next value, all kept as raw Strings with no parsing.
 */
package com.valtefen.doctorexcelcare.Appointment;

import com.valtefen.doctorexcelcare.model.StatusMsg;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeSlotBookingResponse extends StatusMsg implements Serializable {

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }

    public ArrayList<GetDoctorAppointmentSlotJsonListArray> getGetDoctorAppointmentSlotJsonListArray() {
        return GetDoctorAppointmentSlotJsonListArray;
    }

    public void setGetDoctorAppointmentSlotJsonListArray(ArrayList<GetDoctorAppointmentSlotJsonListArray> getDoctorAppointmentSlotJsonListArray) {
        GetDoctorAppointmentSlotJsonListArray = getDoctorAppointmentSlotJsonListArray;
    }

    /**
     * The field is package-private and has the same name as its element type. Classes in the same
     * package can reach it directly as well as through the accessors.
     */
    ArrayList<GetDoctorAppointmentSlotJsonListArray> GetDoctorAppointmentSlotJsonListArray;

    /**
     * A non-static inner class, so each instance is tied to an enclosing TimeSlotBookingResponse.
     */
    public class GetDoctorAppointmentSlotJsonListArray  implements Serializable{
        private String AppointmentSlot;

        public String getAppointmentSlot() {
            return AppointmentSlot;
        }

        public void setAppointmentSlot(String appointmentSlot) {
            AppointmentSlot = appointmentSlot;
        }

        public String getAppointmentTime() {
            return AppointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            AppointmentTime = appointmentTime;
        }

        public String getAppointmentTimeAmPm() {
            return AppointmentTimeAmPm;
        }

        public void setAppointmentTimeAmPm(String appointmentTimeAmPm) {
            this.AppointmentTimeAmPm = appointmentTimeAmPm;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        /**
         * The booked status is stored as raw text; no meaning is given to its values here.
         */
        public String getStatusBooked() {
            return StatusBooked;
        }

        public void setStatusBooked(String statusBooked) {
            this.StatusBooked = statusBooked;
        }

        public String getNext() {
            return Next;
        }

        public void setNext(String Next) {
            this.Next = Next;
        }

        private String AppointmentTime;
        private String AppointmentTimeAmPm;
        private String ErrorMessage;
        private String StatusBooked;
        private String Next;
    }
}
