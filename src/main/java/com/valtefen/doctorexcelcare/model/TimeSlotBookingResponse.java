/*
 * Holds a slot-listing reply: the status and message inherited from StatusMsg plus a list of slot
 * rows, each a set of string fields. The overriding accessors read and write the same inherited
 * public fields, so they act just like StatusMsg's own.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeSlotBookingResponse extends StatusMsg implements Serializable {

    /**
     * These overrides have the same bodies as in StatusMsg, so removing them would change no
     * behaviour.
     */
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

    public ArrayList<GetDoctorAppointmentSlotJsonListArray> getGetDoctorAppointmentSlotJsonListArray() {
        return GetDoctorAppointmentSlotJsonListArray;
    }

    public void setGetDoctorAppointmentSlotJsonListArray(ArrayList<GetDoctorAppointmentSlotJsonListArray> getDoctorAppointmentSlotJsonListArray) {
        GetDoctorAppointmentSlotJsonListArray = getDoctorAppointmentSlotJsonListArray;
    }

    /**
     * The list is package-private, declared after its accessors, and null until set. It shares its
     * name with the row type, which Java allows because types and variables sit in separate
     * namespaces; this is why the getter is spelled getGetDoctorAppointmentSlotJsonListArray.
     */
    ArrayList<GetDoctorAppointmentSlotJsonListArray> GetDoctorAppointmentSlotJsonListArray;
    /**
     * This is a non-static inner class, so each slot keeps a hidden reference to its enclosing
     * response. Creating a slot therefore needs that response, and Java serialization of a slot
     * also writes the response.
     */
    public class GetDoctorAppointmentSlotJsonListArray  implements Serializable{
        private String AppointmentSlot;
        private String AppointmentTime;
        private String AppointmentTimeAmPm;
        private String StatusBooked;
        private String ErrorMessage;
        private String Next;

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
            AppointmentTimeAmPm = appointmentTimeAmPm;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        public String getStatusBooked() {
            return StatusBooked;
        }

        public void setStatusBooked(String statusBooked) {
            StatusBooked = statusBooked;
        }

        public String getNext() {
            return Next;
        }

        public void setNext(String next) {
            Next = next;
        }
    }
}
