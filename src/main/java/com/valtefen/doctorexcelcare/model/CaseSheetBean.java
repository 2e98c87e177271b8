/*
 * Maps a JSON case sheet onto plain Java objects through Gson annotations. It holds a top-level
 * status and group date plus lists of allergies, complaints, diagnoses, orders, medications,
 * referrals, progress notes, vitals and templates. Each list element is a non-static inner class,
 * and templates nest sections, which nest fields, three levels deep. Every field carries @Expose,
 * so a Gson instance built to require that annotation still reads and writes all of them. No field
 * has an initializer and no method checks or converts anything, so any key missing from the JSON
 * leaves null behind, and every value, numbers and dates included, is held as raw text for callers
 * to parse.
 */
package com.valtefen.doctorexcelcare.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-arg one is the only way to build it. The nested
 * record types are inner classes, so code that builds them by hand first needs an instance of this
 * class, as in bean.new Allergy().
 */
public class CaseSheetBean {

    /**
     * Reads the top-level JSON key "Status". The nested classes map their own "Status" keys to
     * their own fields, so the same key name at different levels does not collide.
     */
    @SerializedName("Status")
    @Expose
    private String Status;
    /**
     * Kept as raw text with no format enforced, so comparing or sorting by date needs parsing
     * first. It is a different value from the "GroupDate" inside Template.Section.Field, and
     * nothing here keeps the two in step.
     */
    @SerializedName("GroupDate")
    @Expose
    private String GroupDate;
    /**
     * Stays null unless the JSON has an "Allergy" key or a setter runs, while an empty JSON array
     * gives an empty list. Callers must therefore handle null and empty as separate cases, and the
     * same holds for every list field below.
     */
    @SerializedName("Allergy")
    @Expose
    private ArrayList<Allergy> Allergy;
    @SerializedName("ChiefComplain")
    @Expose
    private ArrayList<ChiefComplain> ChiefComplain;
    @SerializedName("Diagnosis")
    @Expose
    private ArrayList<Diagnosis> Diagnosis;
    @SerializedName("EMRPatientOrders")
    @Expose
    private ArrayList<EMRPatientOrders> EMRPatientOrders;
    @SerializedName("PatientMedication")
    @Expose
    private ArrayList<PatientMedication> PatientMedication;
    @SerializedName("PatientReferralHistory")
    @Expose
    private ArrayList<PatientReferralHistory> PatientReferralHistory;
    @SerializedName("ProgressNotes")
    @Expose
    private ArrayList<ProgressNotes> ProgressNotes;
    @SerializedName("Vital")
    @Expose
    private ArrayList<Vital> Vital;
    /**
     * Unlike the other collections it is declared as List rather than ArrayList, so setTemplate
     * accepts any List implementation. When Gson fills it, it picks its own default list class for
     * the List interface.
     */
    @SerializedName("Template")
    @Expose
    private List<Template> Template;

    /**
     * The accessor pairs below do no checks and no copying. Each getter returns the stored
     * reference, and each setter replaces it, null included.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getGroupDate() {
        return GroupDate;
    }

    public void setGroupDate(String groupDate) {
        GroupDate = groupDate;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the returned list
     * changes this bean. CaseSheetBean.Allergy is simply the qualified name of the nested type the
     * field already declares.
     */
    public ArrayList<CaseSheetBean.Allergy> getAllergy() {
        return Allergy;
    }

    public void setAllergy(ArrayList<CaseSheetBean.Allergy> allergy) {
        Allergy = allergy;
    }

    public ArrayList<CaseSheetBean.ChiefComplain> getChiefComplain() {
        return ChiefComplain;
    }

    public void setChiefComplain(ArrayList<CaseSheetBean.ChiefComplain> chiefComplain) {
        ChiefComplain = chiefComplain;
    }

    public ArrayList<CaseSheetBean.Diagnosis> getDiagnosis() {
        return Diagnosis;
    }

    public void setDiagnosis(ArrayList<CaseSheetBean.Diagnosis> diagnosis) {
        Diagnosis = diagnosis;
    }

    public ArrayList<CaseSheetBean.EMRPatientOrders> getEMRPatientOrders() {
        return EMRPatientOrders;
    }

    public void setEMRPatientOrders(ArrayList<CaseSheetBean.EMRPatientOrders> EMRPatientOrders) {
        this.EMRPatientOrders = EMRPatientOrders;
    }

    public ArrayList<CaseSheetBean.PatientMedication> getPatientMedication() {
        return PatientMedication;
    }

    public void setPatientMedication(ArrayList<CaseSheetBean.PatientMedication> patientMedication) {
        PatientMedication = patientMedication;
    }

    public ArrayList<CaseSheetBean.PatientReferralHistory> getPatientReferralHistory() {
        return PatientReferralHistory;
    }

    public void setPatientReferralHistory(ArrayList<CaseSheetBean.PatientReferralHistory> patientReferralHistory) {
        PatientReferralHistory = patientReferralHistory;
    }

    public ArrayList<CaseSheetBean.ProgressNotes> getProgressNotes() {
        return ProgressNotes;
    }

    public void setProgressNotes(ArrayList<CaseSheetBean.ProgressNotes> progressNotes) {
        ProgressNotes = progressNotes;
    }

    public ArrayList<CaseSheetBean.Vital> getVital() {
        return Vital;
    }

    public void setVital(ArrayList<CaseSheetBean.Vital> vital) {
        Vital = vital;
    }

    /**
     * Same reference-sharing rule as the other getters, but the caller only sees the List
     * interface. It cannot assume ArrayList-specific methods.
     */
    public List<CaseSheetBean.Template> getTemplate() {
        return Template;
    }

    /**
     * Replaces the whole list. A list passed in stays shared with the caller, so later edits on
     * either side are seen by both.
     */
    public void setTemplate(List<CaseSheetBean.Template> template) {
        Template = template;
    }

    /**
     * One order row whose every value, CPTCode included, is the JSON text as given. Gson matches
     * by key name, so the order of the declarations below has no effect on mapping.
     */
    public class EMRPatientOrders {

        /**
         * The fields have package access, so other classes in this package can read or write them
         * directly and bypass the accessors.
         */
        @SerializedName("SubDepartment")
        @Expose
        String SubDepartment;
        @SerializedName("Date")
        @Expose
        String Date;
        @SerializedName("DoctorName")
        @Expose
        String DoctorName;
        @SerializedName("Orders")
        @Expose
        String Orders;
        @SerializedName("CPTCode")
        @Expose
        String CPTCode;
        @SerializedName("Status")
        @Expose
        String Status;
        /**
         * Comes from a separate key "LabStatus", so an order carries two independent states.
         * Updating one through its setter leaves the other as it was.
         */
        @SerializedName("LabStatus")
        @Expose
        String LabStatus;
        @SerializedName("Enteredby")
        @Expose
        String Enteredby;

        public String getCPTCode() {
            return CPTCode;
        }

        public String getEnteredby() {
            return Enteredby;
        }

        public void setEnteredby(String enteredby) {
            Enteredby = enteredby;
        }

        public void setCPTCode(String CPTCode) {
            this.CPTCode = CPTCode;
        }


        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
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

        public String getOrders() {
            return Orders;
        }

        public void setOrders(String orders) {
            Orders = orders;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getSubDepartment() {
            return SubDepartment;
        }

        public void setSubDepartment(String subDepartment) {
            SubDepartment = subDepartment;
        }
    }

    /**
     * Each entry has its own Status, read from the entry's own "Status" key, which is separate
     * from the top-level Status of the bean.
     */
    public class Allergy {

        @SerializedName("AllergyName")
        @Expose
        String AllergyName;
        @SerializedName("AllergyDate")
        @Expose
        String AllergyDate;
        @SerializedName("Remarks")
        @Expose
        String Remarks;
        @SerializedName("Status")
        @Expose
        String Status;

        public String getAllergyDate() {
            return AllergyDate;
        }

        public void setAllergyDate(String allergyDate) {
            AllergyDate = allergyDate;
        }

        public String getAllergyName() {
            return AllergyName;
        }

        public void setAllergyName(String allergyName) {
            AllergyName = allergyName;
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
     * Each complaint row keeps five independent strings. Status here again belongs to the row
     * alone.
     */
    public class ChiefComplain {

        @SerializedName("EncodedDate")
        @Expose
        String EncodedDate;
        @SerializedName("ProblemDescription")
        @Expose
        String ProblemDescription;
        /**
         * Duration and Location are free text with no unit or format enforced, so values such as
         * "3 days" and "72" are both kept unchanged.
         */
        @SerializedName("Duration")
        @Expose
        String Duration;
        @SerializedName("Location")
        @Expose
        String Location;
        @SerializedName("Status")
        @Expose
        String Status;

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public String getLocation() {
            return Location;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getProblemDescription() {
            return ProblemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            ProblemDescription = problemDescription;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * The ICD code and its description are stored as separate strings. Nothing links them, so
     * setting one does not update the other.
     */
    public class Diagnosis {

        @SerializedName("EncodedDate")
        @Expose
        String EncodedDate;
        @SerializedName("ICDCode")
        @Expose
        String ICDCode;
        @SerializedName("ICDDescription")
        @Expose
        String ICDDescription;
        @SerializedName("OnsetDate")
        @Expose
        String OnsetDate;
        /**
         * A string, not a boolean. Gson's string handling turns a JSON true into "true", so
         * callers must compare text rather than test a flag.
         */
        @SerializedName("PrimaryDiagnosis")
        @Expose
        String PrimaryDiagnosis;
        @SerializedName("Status")
        @Expose
        String Status;
        @SerializedName("Remarks")
        @Expose
        String Remarks;

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public String getICDCode() {
            return ICDCode;
        }

        public void setICDCode(String ICDCode) {
            this.ICDCode = ICDCode;
        }

        public String getICDDescription() {
            return ICDDescription;
        }

        public void setICDDescription(String ICDDescription) {
            this.ICDDescription = ICDDescription;
        }

        public String getOnsetDate() {
            return OnsetDate;
        }

        public void setOnsetDate(String onsetDate) {
            OnsetDate = onsetDate;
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

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * One medication line. Quantity, instructions and prescription details all stay text, and
     * nothing here combines or checks them.
     */
    public class PatientMedication {

        /**
         * The annotation value alone decides the JSON key, so the Java field name can change
         * freely. The key text must stay exactly as it appears in the JSON.
         */
        @SerializedName("IndendBy")
        @Expose
        String IndendBy;
        @SerializedName("IndentDate")
        @Expose
        String IndentDate;
        @SerializedName("ItemName")
        @Expose
        String ItemName;
        @SerializedName("Instructions")
        @Expose
        String Instructions;
        /**
         * Quantity is held as text. A JSON number 2 arrives as "2" through Gson's string handling,
         * so a caller needing arithmetic must parse it and handle null or non-numeric input such
         * as "2 tabs".
         */
        @SerializedName("Qty")
        @Expose
        String Qty;
        @SerializedName("PrescriptionDetails")
        @Expose
        String PrescriptionDetails;
        @SerializedName("Status")
        @Expose
        String Status;
        @SerializedName("Enteredby")
        @Expose
        String Enteredby;

        public String getEnteredby() {
            return Enteredby;
        }

        public void setEnteredby(String enteredby) {
            Enteredby = enteredby;
        }

        public String getIndendBy() {
            return IndendBy;
        }

        public void setIndendBy(String indendBy) {
            IndendBy = indendBy;
        }

        public String getIndentDate() {
            return IndentDate;
        }

        public void setIndentDate(String indentDate) {
            IndentDate = indentDate;
        }

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String instructions) {
            Instructions = instructions;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getPrescriptionDetails() {
            return PrescriptionDetails;
        }

        public void setPrescriptionDetails(String prescriptionDetails) {
            PrescriptionDetails = prescriptionDetails;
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
     * A progress note row. DoctorName and Enteredby come from separate keys and may hold different
     * values, so a caller showing one cannot assume it matches the other.
     */
    public class ProgressNotes {

        @SerializedName("ProgressNote")
        @Expose
        String ProgressNote;
        @SerializedName("EncodedDate")
        @Expose
        String EncodedDate;
        @SerializedName("Status")
        @Expose
        String Status;
        @SerializedName("DoctorName")
        @Expose
        String DoctorName;
        @SerializedName("Enteredby")
        @Expose
        String Enteredby;

        public String getEnteredby() {
            return Enteredby;
        }

        public void setEnteredby(String enteredby) {
            Enteredby = enteredby;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public String getProgressNote() {
            return ProgressNote;
        }

        public void setProgressNote(String progressNote) {
            ProgressNote = progressNote;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

    }

    /**
     * A referral record that stores an id and a name for each of the two doctors. All of them are
     * strings, so compare ids with equals rather than ==.
     */
    public class PatientReferralHistory {

        @SerializedName("ReferralDate")
        @Expose
        String ReferralDate;
        @SerializedName("ToDoctorId")
        @Expose
        String ToDoctorId;
        @SerializedName("ToDoctorName")
        @Expose
        String ToDoctorName;
        @SerializedName("ReferralDoctorId")
        @Expose
        String ReferralDoctorId;
        @SerializedName("ReferralDoctor")
        @Expose
        String ReferralDoctor;
        @SerializedName("ReasonforReferral")
        @Expose
        String ReasonforReferral;
        /**
         * The key spelling and the matching getter and setter names must stay as they are.
         * Renaming the annotation value breaks the JSON mapping, and renaming an accessor breaks
         * its callers.
         */
        @SerializedName("ReferralReplyReplyDate")
        @Expose
        String ReferralReplyReplyDate;
        @SerializedName("ReferralReply")
        @Expose
        String ReferralReply;
        @SerializedName("ReferralReplyBy")
        @Expose
        String ReferralReplyBy;
        @SerializedName("Status")
        @Expose
        String Status;

        public String getToDoctorName() {
            return ToDoctorName;
        }

        public void setToDoctorName(String toDoctorName) {
            ToDoctorName = toDoctorName;
        }

        public String getReferralDate() {
            return ReferralDate;
        }

        public void setReferralDate(String referralDate) {
            ReferralDate = referralDate;
        }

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

        public String getReferralReplyBy() {
            return ReferralReplyBy;
        }

        public void setReferralReplyBy(String referralReplyBy) {
            ReferralReplyBy = referralReplyBy;
        }

        public String getReferralReplyReplyDate() {
            return ReferralReplyReplyDate;
        }

        public void setReferralReplyReplyDate(String referralReplyReplyDate) {
            ReferralReplyReplyDate = referralReplyReplyDate;
        }

        public String getToDoctorId() {
            return ToDoctorId;
        }

        public void setToDoctorId(String toDoctorId) {
            ToDoctorId = toDoctorId;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * Thirteen string readings with no units attached. Derived values such as BMI and BSA are
     * stored as received rather than computed here, so setWeight leaves BMI unchanged.
     */
    public class Vital {

        @SerializedName("VitalDate")
        @Expose
        String VitalDate;
        @SerializedName("Weight")
        @Expose
        String Weight;
        @SerializedName("Height")
        @Expose
        String Height;
        /**
         * Kept exactly as the JSON gives it. For example, "24.2" stays the string "24.2", and a
         * missing key leaves null rather than zero.
         */
        @SerializedName("BMI")
        @Expose
        String BMI;
        @SerializedName("HeadCircumference")
        @Expose
        String HeadCircumference;
        @SerializedName("BSA")
        @Expose
        String BSA;
        /**
         * Systolic and diastolic come from separate keys and are not checked against each other. A
         * caller printing "120/80" must join them itself and cope with either being null.
         */
        @SerializedName("BPSystolic")
        @Expose
        String BPSystolic;
        @SerializedName("BPDiastolic")
        @Expose
        String BPDiastolic;
        @SerializedName("PainScore")
        @Expose
        String PainScore;
        @SerializedName("Pulse")
        @Expose
        String Pulse;
        @SerializedName("Respiration")
        @Expose
        String Respiration;
        @SerializedName("Temperature")
        @Expose
        String Temperature;
        @SerializedName("Status")
        @Expose
        String Status;

        public String getHeadCircumference() {
            return HeadCircumference;
        }

        public void setHeadCircumference(String headCircumference) {
            HeadCircumference = headCircumference;
        }

        public String getBMI() {
            return BMI;
        }

        public void setBMI(String BMI) {
            this.BMI = BMI;
        }

        public String getBPDiastolic() {
            return BPDiastolic;
        }

        public void setBPDiastolic(String BPDiastolic) {
            this.BPDiastolic = BPDiastolic;
        }

        public String getBPSystolic() {
            return BPSystolic;
        }

        public void setBPSystolic(String BPSystolic) {
            this.BPSystolic = BPSystolic;
        }

        public String getBSA() {
            return BSA;
        }

        public void setBSA(String BSA) {
            this.BSA = BSA;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            Height = height;
        }

        public String getPainScore() {
            return PainScore;
        }

        public void setPainScore(String painScore) {
            PainScore = painScore;
        }

        public String getPulse() {
            return Pulse;
        }

        public void setPulse(String pulse) {
            Pulse = pulse;
        }

        public String getRespiration() {
            return Respiration;
        }

        public void setRespiration(String respiration) {
            Respiration = respiration;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getTemperature() {
            return Temperature;
        }

        public void setTemperature(String temperature) {
            Temperature = temperature;
        }

        public String getVitalDate() {
            return VitalDate;
        }

        public void setVitalDate(String vitalDate) {
            VitalDate = vitalDate;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String weight) {
            Weight = weight;
        }
    }

    /**
     * The only nested type that maps "Status" to a field with a different name, templateStatus,
     * read through getTemplateStatus. It has no getStatus method.
     */
    public class Template {

        @SerializedName("TemplateName")
        @Expose
        String TemplateName;
        /**
         * Held as a string, not a boolean, so a JSON true becomes "true" and callers must compare
         * text.
         */
        @SerializedName("Tabular")
        @Expose
        String Tabular;
        @SerializedName("TemplateId")
        @Expose
        String TemplateId;
        /**
         * Each Section is an inner class of Template, so a section built by hand needs an existing
         * template, as in template.new Section().
         */
        @SerializedName("Section")
        @Expose
        ArrayList<Section> Section;
        /**
         * The JSON key "Status" lands here even though the field name differs. Only the annotation
         * value matters for mapping.
         */
        @SerializedName("Status")
        @Expose
        String templateStatus;

        public String getTemplateStatus() {
            return templateStatus;
        }

        public void setTemplateStatus(String templateStatus) {
            this.templateStatus = templateStatus;
        }

        public String getTabular() {
            return Tabular;
        }

        public void setTabular(String tabular) {
            Tabular = tabular;
        }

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

        public ArrayList<Section> getSection() {
            return Section;
        }

        public void setSection(ArrayList<Section> section) {
            Section = section;
        }

        /**
         * The middle level of the template tree. Each section holds an id, a name and its own list
         * of fields.
         */
        public class Section {

            @SerializedName("SectionId")
            @Expose
            String SectionId;
            @SerializedName("SectionName")
            @Expose
            String SectionName;
            /**
             * Follows the same rule as the top-level lists: a missing key leaves null, and an
             * empty array gives an empty list.
             */
            @SerializedName("Field")
            @Expose
            ArrayList<Field> Field;

            public String getSectionId() {
                return SectionId;
            }

            public void setSectionId(String sectionId) {
                SectionId = sectionId;
            }

            public String getSectionName() {
                return SectionName;
            }

            public void setSectionName(String sectionName) {
                SectionName = sectionName;
            }

            public ArrayList<Field> getField() {
                return Field;
            }

            public void setField(ArrayList<Field> field) {
                Field = field;
            }

            /**
             * The innermost level. A field built by hand takes section.new Field(), which in turn
             * needs a Template and a CaseSheetBean above it.
             */
            public class Field {

                @SerializedName("FieldId")
                @Expose
                String FieldId;
                @SerializedName("FieldName")
                @Expose
                String FieldName;
                @SerializedName("MainText")
                @Expose
                String MainText;
                /**
                 * Read from this field object's own "GroupDate" key. It is independent of the
                 * bean's top-level GroupDate.
                 */
                @SerializedName("GroupDate")
                @Expose
                String GroupDate;
                @SerializedName("EnterBy")
                @Expose
                String EnterBy;
                /**
                 * Value and TextValue are two separate keys held side by side, and neither is
                 * derived from the other. A caller choosing which one to show must check each for
                 * null.
                 */
                @SerializedName("Value")
                @Expose
                String Value;
                @SerializedName("TextValue")
                @Expose
                String TextValue;

                /**
                 * EnterBy here is spelled differently from the Enteredby key used in the other
                 * record types. Each annotation must match its own JSON exactly.
                 */
                public String getEnterBy() {
                    return EnterBy;
                }

                public void setEnterBy(String enterBy) {
                    EnterBy = enterBy;
                }

                public String getFieldId() {
                    return FieldId;
                }

                public void setFieldId(String fieldId) {
                    FieldId = fieldId;
                }

                public String getFieldName() {
                    return FieldName;
                }

                public void setFieldName(String fieldName) {
                    FieldName = fieldName;
                }

                public String getGroupDate() {
                    return GroupDate;
                }

                public void setGroupDate(String groupDate) {
                    GroupDate = groupDate;
                }

                public String getMainText() {
                    return MainText;
                }

                public void setMainText(String mainText) {
                    MainText = mainText;
                }

                public String getTextValue() {
                    return TextValue;
                }

                public void setTextValue(String textValue) {
                    TextValue = textValue;
                }

                public String getValue() {
                    return Value;
                }

                /**
                 * Replaces the stored text with whatever is passed, null included, and does no
                 * parsing or trimming.
                 */
                public void setValue(String value) {
                    Value = value;
                }
            }
        }
    }

}
