/*
 * Holds the parsed reply to the current patient medication request: a status, a message and a list
 * of medication rows. Gson fills it by matching JSON keys to these capitalised field names, so
 * renaming a field stops that key from being read, with no error. CurrentMedicationActivity checks
 * Status without regard to case, shows Msg when it is not success, and gives the list to
 * MedicationAdapter. Every value, including ids, dates and flags, is kept as a String with no
 * parsing and no defaults.
 */
package com.valtefen.doctorexcelcare.CurrentPatientMedication;

import java.util.ArrayList;

public class CurrentPatientMedicationResponse
{
    /**
     * Holds rows of the inner class below, whose simple name the field shares. The list is null
     * when the reply has no such key.
     */
    private ArrayList<CurrentPatientMedicationArray> CurrentPatientMedicationArray;
    /**
     * Compared by CurrentMedicationActivity after lower-casing, so the server may send it in any
     * case. A missing key leaves it null, and that comparison then throws.
     */
    private String Status;
    /**
     * Shown to the user as a toast whenever the status is not success.
     */
    private String Msg;

    /**
     * Returns the stored list itself, so changes the caller makes also change this response.
     */
    public ArrayList<CurrentPatientMedicationArray> getCurrentPatientMedicationArray()
    {
        return CurrentPatientMedicationArray;
    }

    /**
     * Stores the given reference without copying it. Gson sets fields directly, so only hand-built
     * responses go through this setter.
     */
    public void setCurrentPatientMedicationArray(ArrayList<CurrentPatientMedicationArray> currentPatientMedicationArray)
    {
        CurrentPatientMedicationArray = currentPatientMedicationArray;
    }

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

    /**
     * One medication row of the reply. Each JSON object in the array maps onto these fields by
     * name.
     */
    public class CurrentPatientMedicationArray
    {
        /**
         * Dose, UnitName and DoseUnitNameMerge are all kept as separate strings. Nothing here
         * builds the merged value from the other two.
         */
        private String Dose;
        /**
         * Ids are strings as well, so comparing them means comparing text, and leading zeros or
         * spacing count.
         */
        private String DetailsId;
        private String ItemId;

        private String IndentId;
        private String UnitName;
        private String FrequencyName;
        private String Frequency;
        /**
         * Dates stay in whatever text format the server sends, and no date parsing happens in this
         * class.
         */
        private String StartDate;
        private String EndDate;
        private String Duration;
        private String DurationText;
        private String Instructions;
        private String Type;
        private String CustomMedication;
        private String EncodedBy;
        private String EncodedDate;
        /**
         * A flag stored as text, so callers must compare it as a string, not as a boolean.
         */
        private String IsInfusion;
        private String ReferanceItemName;
        private String DoseTypeName;
        private String FoodRelationship;
        private String GroupDate;
        private String RouteName;
        private String FormulationName;
        private String ItemName;
        /**
         * UnitId, FoodRelationshipId and FrequencyId sit beside the matching name fields, which
         * keeps both the id and the display text of each choice.
         */
        private String UnitId;
        private String FoodRelationshipId;
        private String FrequencyId;
        /**
         * Kept as received. Nothing here builds or checks this value.
         */
        private String MergedUniqueId;

        private String DoseUnitNameMerge;



        /**
         * Each getter returns the raw field, which is null when the reply left out that key.
         */
        public String getDose() {
            return Dose;
        }

        public void setDose(String dose) {
            Dose = dose;
        }

        public String getDetailsId() {
            return DetailsId;
        }

        public void setDetailsId(String detailsId) {
            DetailsId = detailsId;
        }

        public String getItemId() {
            return ItemId;
        }

        public void setItemId(String itemId) {
            ItemId = itemId;
        }

        public String getIndentId() {
            return IndentId;
        }

        public void setIndentId(String indentId) {
            IndentId = indentId;
        }

        public String getCustomMedication() {
            return CustomMedication;
        }

        public void setCustomMedication(String customMedication) {
            CustomMedication = customMedication;
        }

        public String getFrequencyName() {
            return FrequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            FrequencyName = frequencyName;
        }

        public String getFrequency() {
            return Frequency;
        }

        public void setFrequency(String frequency) {
            Frequency = frequency;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        public String getDurationText() {
            return DurationText;
        }

        public void setDurationText(String durationText) {
            DurationText = durationText;
        }

        public String getInstructions() {
            return Instructions;
        }

        public void setInstructions(String instructions) {
            Instructions = instructions;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String unitName) {
            UnitName = unitName;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getEncodedDate() {
            return EncodedDate;
        }

        public void setEncodedDate(String encodedDate) {
            EncodedDate = encodedDate;
        }

        public String getEncodedBy() {
            return EncodedBy;
        }

        public void setEncodedBy(String encodedBy) {
            EncodedBy = encodedBy;
        }

        public String getIsInfusion() {
            return IsInfusion;
        }

        public void setIsInfusion(String isInfusion) {
            IsInfusion = isInfusion;
        }

        public String getReferanceItemName() {
            return ReferanceItemName;
        }

        public void setReferanceItemName(String referanceItemName) {
            ReferanceItemName = referanceItemName;
        }

        public String getDoseTypeName() {
            return DoseTypeName;
        }

        public void setDoseTypeName(String doseTypeName) {
            DoseTypeName = doseTypeName;
        }

        public String getFoodRelationship() {
            return FoodRelationship;
        }

        public void setFoodRelationship(String foodRelationship) {
            FoodRelationship = foodRelationship;
        }

        public String getGroupDate() {
            return GroupDate;
        }

        public void setGroupDate(String groupDate) {
            GroupDate = groupDate;
        }

        public String getRouteName() {
            return RouteName;
        }

        public void setRouteName(String routeName) {
            RouteName = routeName;
        }

        public String getFormulationName() {
            return FormulationName;
        }

        public void setFormulationName(String formulationName) {
            FormulationName = formulationName;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getUnitId() {
            return UnitId;
        }

        public void setUnitId(String unitId) {
            UnitId = unitId;
        }

        public String getFoodRelationshipId() {
            return FoodRelationshipId;
        }

        public void setFoodRelationshipId(String foodRelationshipId) {
            FoodRelationshipId = foodRelationshipId;
        }

        public String getFrequencyId() {
            return FrequencyId;
        }

        public void setFrequencyId(String frequencyId) {
            FrequencyId = frequencyId;
        }

        public String getMergedUniqueId() {
            return MergedUniqueId;
        }

        public void setMergedUniqueId(String mergedUniqueId) {
            MergedUniqueId = mergedUniqueId;
        }

        public String getDoseUnitNameMerge() {
            return DoseUnitNameMerge;
        }

        public void setDoseUnitNameMerge(String doseUnitNameMerge) {
            DoseUnitNameMerge = doseUnitNameMerge;
        }
    }
}
