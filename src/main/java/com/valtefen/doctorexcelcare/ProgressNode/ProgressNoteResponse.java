/*
 * The Gson target for the progress-note reply: a Status, a Msg and a list of note entries. Gson
 * fills the private fields by name, so the JSON keys must match the field names exactly, including
 * case. SelectTabFragment checks for Status "Success" before passing the list to
 * ProgressNoteAdapter.
 */
package com.valtefen.doctorexcelcare.ProgressNode;

import java.util.ArrayList;

public class ProgressNoteResponse {
    private String Status;
    private String Msg;
    /**
     * Stays null if the key is missing from the reply; ProgressNoteAdapter treats a null list as
     * zero rows.
     */
    private ArrayList<ProgressNoteList> ProgressNoteListArray;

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

    public ArrayList<ProgressNoteList> getProgressNoteListArray() {
        return ProgressNoteListArray;
    }

    public void setProgressNoteListArray(ArrayList<ProgressNoteList> progressNoteListArray) {
        ProgressNoteListArray = progressNoteListArray;
    }

    /**
     * One entry per list row. The adapter shows ProgressNote, EncodedDate and Enteredby;
     * DoctorName and Status are parsed but no shown code displays them.
     */
    public class ProgressNoteList {
        private String DoctorName, ProgressNote, EncodedDate, Enteredby,Status;

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getProgressNote() {
            return ProgressNote;
        }

        public void setProgressNote(String progressNote) {
            ProgressNote = progressNote;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public String getEnteredby() {
            return Enteredby;
        }

        public void setEnteredby(String enteredby) {
            Enteredby = enteredby;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }


    }
}
