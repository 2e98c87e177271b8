/*
 * Holds application-wide mutable state as public static fields: search filters, session and
 * patient identifiers, cached server results, names of question data files, server base addresses
 * and a timeout. Every field is created or set when the class loads, so all readers and writers
 * share one copy for the life of the process. Only the timeout, the default image address and
 * three base addresses are final.
 */
package utils.common_functions;

import com.valtefen.doctorexcelcare.FeedModel.DischargeSummaryResponse;
import com.valtefen.doctorexcelcare.LabReview.LabReviewResponse;
import com.valtefen.doctorexcelcare.PendingTest.PendingTestResponse;
import com.valtefen.doctorexcelcare.model.AppointmentDetails;
import com.valtefen.doctorexcelcare.model.BarCode;
import com.valtefen.doctorexcelcare.model.UnRegistrationData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * common strings to be used accross the application
 * it is declared as a public static variable, so that any activity can a use those variables
 */
public class Common_Strings {
    /**
     * The list and the maps below are each created once at class load, so their contents persist
     * between uses until a caller clears or replaces them.
     */
    public static ArrayList<String> tempDataChatGraph = new ArrayList<String>();
    public static String AgePatient = "";
    /**
     * throwMultPatient is a text flag holding "no", not a boolean.
     */
    public static String doctorName = "", throwMultPatient = "no";
    public static boolean ratingColorFlg = true;

    /**
     * The search filters start as empty strings rather than null, so they can be compared or
     * concatenated before any value is set.
     */
    public static String fromDate = "", toDate = "", searchByName = "", searchByMobile = "", searchByUHID = "", searchByBedNo = "";
    public static String patientTypeData = "";

    public static String selectLanguage = "my";

    public static String loginType = "Admin";

    public static String labNo = "55633";
    public static String AppointmentSource = "M";

    public static String DiagSampleId = "23428,23429";

    public static String AppointmentViewSeclectDate = "";

    public static String facilityID = "2";

    public static String encounterId = "";

    /**
     * These two are plain ints, not final, so code can reassign them. Their defaults, 0 and 1,
     * keep the two category types distinct.
     */
    public static int CATEROIES_TYPE = 0;
    public static int CATEROIES_TYPE_GRAY = 1;

    public static UnRegistrationData ojectUnRegistrationData = new UnRegistrationData();


    /**
     * As with any HashMap, putting an existing key replaces the earlier entry, so each key holds
     * one cached record.
     */
    public static HashMap<String, PendingTestResponse.PendingTestList> pendingTestList = new HashMap<>();// create object pending test list
    public static HashMap<String, LabReviewResponse.LabReviewList> labpreviewData = new HashMap<>();// storing lab preview value
    public static HashMap<String, BarCode.SampleBarCodeDetail> pendingTestListNaresh = new HashMap<>();// create object pending test list

    public static DischargeSummaryResponse.SummaryResponse mObjectForLabDetails = new DischargeSummaryResponse.SummaryResponse();
    public static AppointmentDetails appointmentDetails = new AppointmentDetails();

    /**
     * These hold bare file names with no directory, so the code that opens them decides where they
     * are read from.
     */
    public static String feedbkQuestionfileName = "feedbk_question_json.txt";
    public static String feedbkGujratiQuestionfileName = "feedbk_gujrati_question_json.txt";
    public static String writeusQuestionfileName = "writeus_question_eg_json.txt";
    public static String writeusHindiQuestionfileName = "writeus_question_hindi_json.txt";
    public static String writeusGujratiQuestionfileName = "writeus_gujrati_question_json.txt";


    public static String IsGraph = "";
    public static String serviceId = "";

    public static final String defaultImgUrl = "http://www.clinicimages.example/HisPatientImg/profilepic.png";

    public static final String baseUrl = "https://203.0.113.10:888/api/Service1.svc/";
    public static final String webbaseUrl = "https://203.0.113.10:888/api/EMR/";
    public static final String webbaseUrlGetversionStatus = "https://203.0.113.20:7777/api/EMR/";
    /**
     * Unlike the final addresses above, these base addresses can be reassigned at runtime.
     */
    public static String webbaseUrlSandeep = "https://203.0.113.10:888/api/doctorApp/";
    public static String webbaseUrlFeedo = "https://203.0.113.10:888/api/Fido/";
    public static String webbaseUrlWriteas = "https://203.0.113.10:888/api/PatientApp/";
    public static String webbaseUrlSchedule = "https://203.0.113.10:888/api/doctor/";
    public static String webbaseUrlPending = "https://203.0.113.20:7777/api/doctor/";

    public static final int timeout = 10000;

    /**
     * token starts out holding a server base address rather than an empty string.
     */
    public static String token = "https://203.0.113.10:888/";
    public static String new_token_id = "";


    public static String specialization = "";
    public static String findDoctorName = "";

}
