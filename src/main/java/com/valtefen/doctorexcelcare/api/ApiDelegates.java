/*
 * Retrofit endpoint declarations for the app's server. Every method except token sends its
 * argument, an already-encoded JSON string, as the raw request body through the scalars converter
 * set up in Retrofit2Connector, and returns the reply text for the caller to parse with Gson.
 * Paths have no leading slash, so Retrofit appends them to the base URL's path. The
 * Retrofit2Connector base URL a call is created on decides which server receives it.
 */
package com.valtefen.doctorexcelcare.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's endpoints: each posts one raw JSON string to the path of its name and returns
 * the raw reply; token is a form post.
 */
public interface ApiDelegates {

    /**
     * Sends the three values as an application/x-www-form-urlencoded body, the shape of an OAuth2
     * password grant. The reply text holds the access_token that is read through TokenResponse.
     */
    @FormUrlEncoded
    @POST("token")
    Call<String> token(@Field("username") String userName, @Field("password") String password,
                       @Field("grant_type") String grantType);

    @POST("GetversionStatus")
    Call<String> GetversionStatus(@Body String json);

    @POST("ValidateUserlogin")
    Call<String> ValidateUserlogin(@Body String json);

    @POST("GetTeamDoctors")
    Call<String> GetTeamDoctors(@Body String json);

    @POST("AppointmentSchedule")
    Call<String> AppointmentSchedule(@Body String json);

    @POST("PatientListDoctorwise")
    Call<String> PatientListDoctorwise(@Body String json);

    @POST("GetRegisteredPatientList")
    Call<String> GetRegisteredPatientList(@Body String json);

    @POST("MobGetPatientDetailsByRegistrationNo")
    Call<String> MobGetPatientDetailsByRegistrationNo(@Body String json);

    @POST("MobGetPatientDetailsByRegistrationNoForFeedBack")
    Call<String> MobGetPatientDetailsByRegistrationNoForFeedBack(@Body String json);

    @POST("MobSaveAppointment")
    Call<String> MobSaveAppointment(@Body String json);

    @POST("SaveAppointmentUnRegisteredPatient")
    Call<String> SaveAppointmentUnRegisteredPatient(@Body String json);

    @POST("MobGetDoctorWiseSlot")
    Call<String> MobGetDoctorWiseSlot(@Body String json);

    @POST("MobGetVisitHistory")
    Call<String> MobGetVisitHistory(@Body String json);

    @POST("GetPatientCashsheet")
    Call<String> GetPatientCashsheet(@Body String json);

    @POST("GetPatientDischargeSummary")
    Call<String> GetPatientDischargeSummary(@Body String json);

    @POST("GetDiagnosisVisit")
    Call<String> GetDiagnosisVisit(@Body String json);

    @POST("PatientDiagnosis")
    Call<String> PatientDiagnosis(@Body String json);

    @POST("GetVitalVisit")
    Call<String> GetVitalVisit(@Body String json);

    @POST("PatientvitalDetail")
    Call<String> PatientvitalDetail(@Body String json);

    @POST("DoctorProgressnote")
    Call<String> DoctorProgressnote(@Body String json);

    @POST("GetReferralVisit")
    Call<String> GetReferralVisit(@Body String json);

    @POST("ReferralDetails")
    Call<String> ReferralDetails(@Body String json);

    @POST("PatientMedication")
    Call<String> PatientMedication(@Body String json);

    @POST("GetInvestigationVisit")
    Call<String> GetInvestigationVisit(@Body String json);

    @POST("PatientLabInfo")
    Call<String> PatientLabInfo(@Body String json);

    @POST("PatientLabInfoDetails")
    Call<String> PatientLabInfoDetails(@Body String json);

    @POST("SensitivityDetails")
    Call<String> SensitivityDetails(@Body String json);

    /**
     * The body is a TestFieldName serialised by Gson, and the reply parses as
     * TestFieldNameListResponse.
     */
    @POST("LabResultGraphField")
    Call<String> LabResultGraphField(@Body String json);

    @POST("LabResultGraph")
    Call<String> LabResultGraph(@Body String json);

    @POST("LabResultReview")
    Call<String> LabResultReview(@Body String json);

    @POST("GetPatientPendingSamples")
    Call<String> GetPatientPendingSamples(@Body String json);

    @POST("SaveSampleCollection")
    Call<String> SaveSampleCollection(@Body String json);

    /**
     * ReceiptDemoAkhil sends {"DiagSampleIds": ...} here and reads the reply as BarCode.
     */
    @POST("GetSampleBarCodeDetails")
    Call<String> GetSampleBarCodeDetails(@Body String json);
}
