/*
 * Holds one schedule entry: appointment, patient, doctor, slot and facility values as Strings,
 * plus an int type that callers can compare with the TEXT_TYPE, IMAGE_TYPE and AUDIO_TYPE
 * constants. Accessors only store and return values. The three type values are static and
 * writable, so every instance and every caller shares them.
 */
package com.valtefen.doctorexcelcare.model;

public class PatietnScheduleListArray {

    private String BookingStatus;
    /**
     * Mobile and MobileNo are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String Mobile;
    private String AgeMonths;
    /**
     * PatientAgeGender is stored on its own and is not built from AgeYear, AgeMonths or Gender.
     */
    private String PatientAgeGender;
    private String IsAvailable;
    private String BreakName;
    private String DoctorName;

    private String MobileNo;
    private String RegistrationId;
    private String PatientName;
    private String DoctorId;

    private String Gender;

    private String AppointmentTime;
    private String AppointmentDate;
    /**
     * Spelled AppointMentId, so its accessors are getAppointMentId and setAppointMentId.
     */
    private String AppointMentId;
    private String HospitalLocationId;
    private String FacilityId;
    private String SlotStatus;
    private String AgeYear;
    /**
     * Registrationno, RegistrationId and UHID are three independent fields; none is filled from
     * another.
     */
    private String Registrationno;
    private String UHID;
    private String FromDate;
    private String ToDate;
    private String CompanyType;

    /**
     * Public, static and not final, starting at 0, 1 and 2. setTextType, setImageType and
     * setAudioType reassign them for the whole process, so a type stored earlier as 1 no longer
     * matches IMAGE_TYPE after setImageType(5).
     */
    public static int TEXT_TYPE = 0;
    public static int IMAGE_TYPE = 1;
    public static int AUDIO_TYPE = 2;
    /**
     * Starts at the int default 0, which equals TEXT_TYPE as long as that keeps its initial value.
     * The field is public, so it may be written without setType, and no check limits it to the
     * three constants.
     */
    public int type;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBreakName() {
        return BreakName;
    }

    public void setBreakName(String breakName) {
        BreakName = breakName;
    }

    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        IsAvailable = isAvailable;
    }

    /**
     * Static accessors for the shared constants; they act on the class, not on any one entry.
     */
    public static int getTextType() {
        return TEXT_TYPE;
    }

    /**
     * Changes TEXT_TYPE for every later reader, while each entry keeps whatever int its type field
     * already holds.
     */
    public static void setTextType(int textType) {
        TEXT_TYPE = textType;
    }

    public static int getImageType() {
        return IMAGE_TYPE;
    }

    public static void setImageType(int imageType) {
        IMAGE_TYPE = imageType;
    }

    public static int getAudioType() {
        return AUDIO_TYPE;
    }

    public static void setAudioType(int audioType) {
        AUDIO_TYPE = audioType;
    }

    public String getPatientAgeGender() {
        return PatientAgeGender;
    }

    public void setPatientAgeGender(String patientAgeGender) {
        PatientAgeGender = patientAgeGender;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getRegistrationId() {
        return RegistrationId;
    }

    public void setRegistrationId(String registrationId) {
        RegistrationId = registrationId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public String getFromDate() {
        return FromDate;
    }

    /**
     * FromDate and ToDate are plain Strings, with no check that FromDate comes first.
     */
    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        BookingStatus = bookingStatus;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getAppointMentId() {
        return AppointMentId;
    }

    public void setAppointMentId(String appointMentId) {
        AppointMentId = appointMentId;
    }

    public String getHospitalLocationId() {
        return HospitalLocationId;
    }

    public void setHospitalLocationId(String hospitalLocationId) {
        HospitalLocationId = hospitalLocationId;
    }

    public String getFacilityId() {
        return FacilityId;
    }

    public void setFacilityId(String facilityId) {
        FacilityId = facilityId;
    }

    public String getSlotStatus() {
        return SlotStatus;
    }

    public void setSlotStatus(String slotStatus) {
        SlotStatus = slotStatus;
    }

    public String getAgeYear() {
        return AgeYear;
    }

    public void setAgeYear(String ageYear) {
        AgeYear = ageYear;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAgeMonths() {
        return AgeMonths;
    }

    public void setAgeMonths(String ageMonths) {
        AgeMonths = ageMonths;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String companyType) {
        CompanyType = companyType;
    }

    public String getRegistrationno() {
        return Registrationno;
    }

    public void setRegistrationno(String registrationno) {
        Registrationno = registrationno;
    }

    public String getUHID() {
        return UHID;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to store it.
     */
    public void setUHID(String UHID) {
        this.UHID = UHID;
    }
}
