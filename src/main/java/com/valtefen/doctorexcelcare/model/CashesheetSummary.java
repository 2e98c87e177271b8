/*
 * Holds a status-and-message response whose payload is a list of PatientSummeryResponseNew
 * entries, each grouping per-category lists of clinical records with a separate text status for
 * each category. Status and Msg are fields inherited from StatusMsg, reached here through plain
 * getters and setters. Every nested type is a non-static inner class, so each instance keeps a
 * reference to an enclosing CashesheetSummary and has to be created through one. All values are
 * Strings or lists; nothing here parses, checks or copies them, and every field stays null until
 * its setter runs.
 */
package com.valtefen.doctorexcelcare.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the summary list is declared here; Status and Msg are used below without a declaration
 * because they come from StatusMsg.
 */
public class CashesheetSummary extends StatusMsg implements Serializable {
    /**
     * Shares its name with the enclosing class, which Java allows because field names and type
     * names are looked up separately; it holds exactly the list reference passed to
     * setCashesheetSummary.
     */
    private ArrayList<PatientSummeryResponseNew> CashesheetSummary;

    /**
     * Reads the Status field inherited from StatusMsg, so this getter and any code in StatusMsg
     * that uses Status see the same value.
     */
    public String getStatus() {
        return Status;
    }

    /**
     * Writes the inherited Status field directly, with no check on the text.
     */
    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Reads the inherited Msg field; it is independent of Status, so a message can be present
     * whatever the status says.
     */
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object; the result is null if no list was ever set.
     */
    public ArrayList<PatientSummeryResponseNew> getCashesheetSummary() {
        return CashesheetSummary;
    }

    /**
     * Keeps the given reference, so later edits to the caller's list show through here; passing
     * null clears the summary.
     */
    public void setCashesheetSummary(ArrayList<PatientSummeryResponseNew> cashesheetSummary) {
        CashesheetSummary = cashesheetSummary;
    }

    /**
     * One summary entry: GroupDate and Field label it, and each clinical category has a list of
     * records plus its own String status. A list and its status are set by separate setters, so
     * the code does not make a status agree with whether its list is empty or null.
     */
    public class PatientSummeryResponseNew implements Serializable {
        /**
         * Every status and label here is free text; nothing in this class limits it to a fixed set
         * of values.
         */
        private String Status,GroupDate,Field,AllergyStatus,ChiefComplainStatus,DiagnosisStatus,ProgressNotesStatus,PatientReferralHistoryStatus,EMRPatientOrdersStatus,PatientMedicationStatus,VitalStatus,TemplateStatus,FieldStatus;
        /**
         * The field and its element type are both named Allergy; inside ArrayList<Allergy> the
         * name resolves to the inner class, and the same pattern is used for each list below.
         */
        private ArrayList<Allergy> Allergy;
        private ArrayList<ChiefComplain> ChiefComplain;
        private ArrayList<Diagnosis> Diagnosis;
        private ArrayList<ProgressNotes> ProgressNotes;
        private ArrayList<PatientReferralHistory> PatientReferralHistory;
        /**
         * Orders are nested one level deeper than the other categories: each EMRPatientOrders
         * entry holds a SubDepartment and its own list of SubEMRPatientOrders.
         */
        private ArrayList<EMRPatientOrders> EMRPatientOrders;
        private ArrayList<PatientMedication> PatientMedication;
        private ArrayList<Vital> Vital;

        /**
         * Returns the live list or null; like every list getter in this class, it does not copy.
         */
        public ArrayList<Allergy> getAllergy() {
            return Allergy;
        }

        /**
         * Stores the caller's list reference as is; the matching AllergyStatus is left unchanged.
         */
        public void setAllergy(ArrayList<Allergy> allergy) {
            Allergy = allergy;
        }

        public ArrayList<ChiefComplain> getChiefComplain() {
            return ChiefComplain;
        }

        public void setChiefComplain(ArrayList<ChiefComplain> chiefComplain) {
            ChiefComplain = chiefComplain;
        }

        public ArrayList<Diagnosis> getDiagnosis() {
            return Diagnosis;
        }

        public void setDiagnosis(ArrayList<Diagnosis> diagnosis) {
            Diagnosis = diagnosis;
        }

        public ArrayList<ProgressNotes> getProgressNotes() {
            return ProgressNotes;
        }

        public void setProgressNotes(ArrayList<ProgressNotes> progressNotes) {
            ProgressNotes = progressNotes;
        }

        public ArrayList<PatientReferralHistory> getPatientReferralHistory() {
            return PatientReferralHistory;
        }

        public void setPatientReferralHistory(ArrayList<PatientReferralHistory> patientReferralHistory) {
            PatientReferralHistory = patientReferralHistory;
        }

        /**
         * Returns the grouped order list; each element must be read further through
         * getSubEMRPatientOrders to reach individual order lines.
         */
        public ArrayList<EMRPatientOrders> getEMRPatientOrders() {
            return EMRPatientOrders;
        }

        /**
         * The parameter has the same name as the field, so this. is required; without it the
         * assignment would write the parameter to itself and leave the field unchanged.
         */
        public void setEMRPatientOrders(ArrayList<EMRPatientOrders> EMRPatientOrders) {
            this.EMRPatientOrders = EMRPatientOrders;
        }

        public ArrayList<PatientMedication> getPatientMedication() {
            return PatientMedication;
        }

        public void setPatientMedication(ArrayList<PatientMedication> patientMedication) {
            PatientMedication = patientMedication;
        }

        public ArrayList<Vital> getVital() {
            return Vital;
        }

        public void setVital(ArrayList<Vital> vital) {
            Vital = vital;
        }

        /**
         * AllergyStatus goes with the Allergy list but is stored on its own; setAllergy never
         * changes it.
         */
        public String getAllergyStatus() {
            return AllergyStatus;
        }

        public void setAllergyStatus(String allergyStatus) {
            AllergyStatus = allergyStatus;
        }

        public String getChiefComplainStatus() {
            return ChiefComplainStatus;
        }

        public void setChiefComplainStatus(String chiefComplainStatus) {
            ChiefComplainStatus = chiefComplainStatus;
        }

        public String getDiagnosisStatus() {
            return DiagnosisStatus;
        }

        public void setDiagnosisStatus(String diagnosisStatus) {
            DiagnosisStatus = diagnosisStatus;
        }

        public String getProgressNotesStatus() {
            return ProgressNotesStatus;
        }

        public void setProgressNotesStatus(String progressNotesStatus) {
            ProgressNotesStatus = progressNotesStatus;
        }

        public String getPatientReferralHistoryStatus() {
            return PatientReferralHistoryStatus;
        }

        public void setPatientReferralHistoryStatus(String patientReferralHistoryStatus) {
            PatientReferralHistoryStatus = patientReferralHistoryStatus;
        }

        public String getEMRPatientOrdersStatus() {
            return EMRPatientOrdersStatus;
        }

        /**
         * Uses this. for the same reason as setEMRPatientOrders, because the parameter shadows the
         * field.
         */
        public void setEMRPatientOrdersStatus(String EMRPatientOrdersStatus) {
            this.EMRPatientOrdersStatus = EMRPatientOrdersStatus;
        }

        /**
         * This getter and PatientMedicationStatus() below both return the same field.
         */
        public String getPatientMedicationStatus() {
            return PatientMedicationStatus;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        /**
         * Returns the same value as getPatientMedicationStatus; because the name has no get
         * prefix, code that finds properties by getter name sees only the other method.
         */
        public String PatientMedicationStatus() {
            return PatientMedicationStatus;
        }

        public void setPatientMedicationStatus(String patientMedicationStatus) {
            PatientMedicationStatus = patientMedicationStatus;
        }

        public String getVitalStatus() {
            return VitalStatus;
        }

        public void setVitalStatus(String vitalStatus) {
            VitalStatus = vitalStatus;
        }

        /**
         * TemplateStatus and FieldStatus have no list beside them in this class; they are plain
         * strings set on their own.
         */
        public String getTemplateStatus() {
            return TemplateStatus;
        }

        public void setTemplateStatus(String templateStatus) {
            TemplateStatus = templateStatus;
        }

        public String getFieldStatus() {
            return FieldStatus;
        }

        public void setFieldStatus(String fieldStatus) {
            FieldStatus = fieldStatus;
        }

        /**
         * GroupDate is stored as text, so any date ordering or comparison depends on the caller
         * parsing it.
         */
        public String getGroupDate() {
            return GroupDate;
        }

        public void setGroupDate(String groupDate) {
            GroupDate = groupDate;
        }

        /**
         * Field is an unstructured label for the entry; its meaning is not checked here.
         */
        public String getField() {
            return Field;
        }

        public void setField(String field) {
            Field = field;
        }

    }

    /**
     * One allergy record; AllergyDate is text rather than a parsed date, and this Status is
     * separate from the AllergyStatus on the summary entry.
     */
    public class Allergy implements Serializable{
        private String AllergyName, Remarks, Status, AllergyDate;

        public String getAllergyName() {
            return AllergyName;
        }

        public void setAllergyName(String allergyName) {
            AllergyName = allergyName;
        }

        public String getAllergyDate() {
            return AllergyDate;
        }

        public void setAllergyDate(String allergyDate) {
            AllergyDate = allergyDate;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * One complaint record; Location and Duration are free text, and Duration is not converted to
     * any number or time unit.
     */
    public class ChiefComplain implements Serializable{
        private String ProblemDescription, Location, Duration, Status, EncodedDate;

        public String getProblemDescription() {
            return ProblemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            ProblemDescription = problemDescription;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        /**
         * EncodedDate is kept as the raw string it was given.
         */
        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }


    /**
     * One diagnosis record; PrimaryDiagnosis is a String rather than a boolean, so what marks a
     * primary diagnosis is whatever text the sender supplies.
     */
    public class Diagnosis implements Serializable{

        private String ICDCode, ICDDescription, EncodedDate, Status, PrimaryDiagnosis, Remarks, OnsetDate;

        public String getICDCode() {
            return ICDCode;
        }

        /**
         * The parameter shadows the field, so this. is needed for the assignment to reach the
         * field; the same applies to setICDDescription.
         */
        public void setICDCode(String ICDCode) {
            this.ICDCode = ICDCode;
        }

        public String getICDDescription() {
            return ICDDescription;
        }

        public void setICDDescription(String ICDDescription) {
            this.ICDDescription = ICDDescription;
        }

        public String getPrimaryDiagnosis() {
            return PrimaryDiagnosis;
        }

        public void setPrimaryDiagnosis(String primaryDiagnosis) {
            PrimaryDiagnosis = primaryDiagnosis;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getOnsetDate() {
            return OnsetDate;
        }

        public void setOnsetDate(String onsetDate) {
            OnsetDate = onsetDate;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * One progress note; Enteredby and DoctorName are separate fields and nothing here requires
     * them to match.
     */
    public class ProgressNotes implements Serializable{

        private String ProgressNote, EncodedDate, Enteredby, DoctorName, Status;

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

    public class PatientReferralHistory implements Serializable{

        private String ReferralDoctor, ReferralDoctorId, ReferralDate, ReasonforReferral, ReferralReply, ToDoctorId, ToDoctorName, ReferralReplyBy, ReferralReplyReplyDate, Status;

        public String getReferralDoctorId() {
            return ReferralDoctorId;
        }

        public void setReferralDoctorId(String referralDoctorId) {
            ReferralDoctorId = referralDoctorId;
        }

        public String getReferralDoctor() {
            return ReferralDoctor;
        }

        public void setReferralDoctor(String referralDoctor) {
            ReferralDoctor = referralDoctor;
        }

        public String getReferralDate() {
            return ReferralDate;
        }

        public void setReferralDate(String referralDate) {
            ReferralDate = referralDate;
        }

        public String getReasonforReferral() {
            return ReasonforReferral;
        }

        public void setReasonforReferral(String reasonforReferral) {
            ReasonforReferral = reasonforReferral;
        }

        public String getReferralReply() {
            return ReferralReply;
        }

        public void setReferralReply(String referralReply) {
            ReferralReply = referralReply;
        }

        public String getToDoctorId() {
            return ToDoctorId;
        }

        public void setToDoctorId(String toDoctorId) {
            ToDoctorId = toDoctorId;
        }

        public String getToDoctorName() {
            return ToDoctorName;
        }

        public void setToDoctorName(String toDoctorName) {
            ToDoctorName = toDoctorName;
        }

        public String getReferralReplyBy() {
            return ReferralReplyBy;
        }

        public void setReferralReplyBy(String referralReplyBy) {
            ReferralReplyBy = referralReplyBy;
        }

        /**
         * The getter name repeats Reply to match the field name ReferralReplyReplyDate exactly.
         */
        public String getReferralReplyReplyDate() {
            return ReferralReplyReplyDate;
        }

        public void setReferralReplyReplyDate(String referralReplyReplyDate) {
            ReferralReplyReplyDate = referralReplyReplyDate;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * Groups order lines under one SubDepartment; each SubEMRPatientOrders also has its own
     * SubDepartment field, and nothing here keeps the two equal.
     */
    public class EMRPatientOrders implements Serializable{
        private String  Status, SubDepartment;
        private ArrayList<SubEMRPatientOrders> SubEMRPatientOrders;

        public String getSubDepartment() {
            return SubDepartment;
        }

        public void setSubDepartment(String subDepartment) {
            SubDepartment = subDepartment;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        /**
         * Returns the live inner list or null when none was set.
         */
        public ArrayList<SubEMRPatientOrders> getSubEMRPatientOrders() {
            return SubEMRPatientOrders;
        }

        public void setSubEMRPatientOrders(ArrayList<SubEMRPatientOrders> subEMRPatientOrders) {
            SubEMRPatientOrders = subEMRPatientOrders;
        }
    }

    /**
     * One order line; Status and LabStatus are two separate text fields, and setting one does not
     * affect the other.
     */
    public class SubEMRPatientOrders implements Serializable{

        private String Orders, Date, CPTCode, SubDepartment, DoctorName, Enteredby, Status, LabStatus;

        public String getOrders() {
            return Orders;
        }

        public void setOrders(String orders) {
            Orders = orders;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public String getCPTCode() {
            return CPTCode;
        }

        /**
         * The parameter shadows the field, so this. is needed for the value to be stored.
         */
        public void setCPTCode(String CPTCode) {
            this.CPTCode = CPTCode;
        }

        public String getSubDepartment() {
            return SubDepartment;
        }

        public void setSubDepartment(String subDepartment) {
            SubDepartment = subDepartment;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getLabStatus() {
            return LabStatus;
        }

        public void setLabStatus(String labStatus) {
            LabStatus = labStatus;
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

    /**
     * One medication record; Qty is a String, so a quantity of 2 is held as the text "2" and must
     * be parsed before any arithmetic.
     */
    public class PatientMedication implements Serializable{

        private String ItemName, IndentDate, PrescriptionDetails, IndendBy, Enteredby, Instructions, Qty, Status;

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getIndentDate() {
            return IndentDate;
        }

        public void setIndentDate(String indentDate) {
            IndentDate = indentDate;
        }

        public String getPrescriptionDetails() {
            return PrescriptionDetails;
        }

        public void setPrescriptionDetails(String prescriptionDetails) {
            PrescriptionDetails = prescriptionDetails;
        }

        public String getIndendBy() {
            return IndendBy;
        }

        public void setIndendBy(String indendBy) {
            IndendBy = indendBy;
        }

        public String getEnteredby() {
            return Enteredby;
        }

        public void setEnteredby(String enteredby) {
            Enteredby = enteredby;
        }

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String instructions) {
            Instructions = instructions;
        }

        public String getQty() {
            return Qty;
        }

        public void setQty(String qty) {
            Qty = qty;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * One set of vital signs; every reading, numeric ones such as Pulse or BMI included, is stored
     * as text, and BMI and BSA are held as given rather than computed here from Height and Weight.
     */
    public class Vital implements Serializable {
        private String VitalDate,
                Height,
                HeadCircumference,
                SPO2,
                Weight,
                MAC,
                Enteredby,
                Respiration,
                Pulse,
                Temperature,
                BMI,
                BSA,
                BPSystolic,
                BPDiastolic,
                PainScore,Status;

        public String getVitalDate() {
            return VitalDate;
        }

        public void setVitalDate(String vitalDate) {
            VitalDate = vitalDate;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            Height = height;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }

        public String getRespiration() {
            return Respiration;
        }

        public void setRespiration(String respiration) {
            Respiration = respiration;
        }

        public String getPulse() {
            return Pulse;
        }

        public void setPulse(String pulse) {
            Pulse = pulse;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String temperature) {
            Temperature = temperature;
        }

        public String getBMI() {
            return BMI;
        }

        /**
         * The parameter shadows the field, so this. is needed; the setters for BSA, BPSystolic,
         * BPDiastolic, SPO2 and MAC follow the same rule.
         */
        public void setBMI(String BMI) {
            this.BMI = BMI;
        }

        public String getBSA() {
            return BSA;
        }

        public void setBSA(String BSA) {
            this.BSA = BSA;
        }

        public String getBPSystolic() {
            return BPSystolic;
        }

        public void setBPSystolic(String BPSystolic) {
            this.BPSystolic = BPSystolic;
        }

        public String getBPDiastolic() {
            return BPDiastolic;
        }

        public void setBPDiastolic(String BPDiastolic) {
            this.BPDiastolic = BPDiastolic;
        }

        public String getPainScore() {
            return PainScore;
        }

        public void setPainScore(String painScore) {
            PainScore = painScore;
        }

        public String getHeadCircumference() {
            return HeadCircumference;
        }

        public void setHeadCircumference(String headCircumference) {
            HeadCircumference = headCircumference;
        }

        public String getSPO2() {
            return SPO2;
        }

        public void setSPO2(String SPO2) {
            this.SPO2 = SPO2;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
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
    /**
     * Holds one template reference as four text values: an id, a name, a Section label and a
     * Status.
     */
    public class Template implements Serializable{

        private String TemplateId,TemplateName,Section,Status;

        public String getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(String templateId) {
            TemplateId = templateId;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public void setTemplateName(String templateName) {
            TemplateName = templateName;
        }

        public String getSection() {
            return Section;
        }

        public void setSection(String section) {
            Section = section;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
