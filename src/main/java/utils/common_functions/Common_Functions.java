/*
 * Holds a Context for the instance helpers and provides static date helpers that format or parse
 * text with fixed patterns in the US locale. The instance helpers cover a network check, string
 * resources, screen width, trimmed EditText text and an alert with one OK button. The network
 * check is handed on to CustomToast. Offsets from today go through addToToday, and every formatted
 * result goes through format, which builds a new SimpleDateFormat on each call. The parsing
 * helpers catch their failures and return the epoch, the input text or -1 instead of throwing.
 */
package utils.common_functions;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import utils.CustomToast;

/**
 * Helpers shared by the screens: network check, texts, screen size, alerts and dates.
 */
public class Common_Functions {

    /**
     * Every instance method reads resources, services or dialogs through this context, so it must
     * not be null when the helper is built.
     */
    private final Context context;

    public Common_Functions(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return CustomToast.isNetworkAvailable(context);
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public int getWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Leading and trailing whitespace is removed, so a field that holds only spaces gives an empty
     * string.
     */
    public String getTextFromView(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The listener is null, so OK only dismisses the dialog.
     */
    public void showAlertDialogOK(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Locale.US keeps digits and month abbreviations such as "Mar" in the same form whatever the
     * device's language is.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Calendar.add carries over into higher fields, so going one month back from the 31st lands on
     * the last day of the shorter month.
     */
    private static Date addToToday(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static String getCurrentDate() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String getPastDate() {
        // This is today's date moved back one calendar month, in the same text form as
        // getCurrentDate.
        return format("yyyy-MM-dd", addToToday(Calendar.MONTH, -1));
    }

    public static Date getCurrentDateTime() {
        return new Date();
    }

    /**
     * Reads "yyyy-MM-dd hh:mm AM" (or a 24-hour time); an unreadable text gives the epoch, a past time.
     */
    public static Date getConvertStringToDateTime(String dateTime) {
        // The 12-hour pattern with its AM/PM marker is tried first. A text without the marker
        // fails it and is then tried as 24-hour time.
        for (String pattern : new String[]{"yyyy-MM-dd hh:mm a", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(dateTime);
            } catch (ParseException ignored) {
            }
        }
        return new Date(0);
    }

    /**
     * yyyy-MM-dd to dd-MM-yyyy; another text is given back as it is.
     */
    public static String convertDateOneFrmatToOtherFrmat(String date) {
        try {
            return format("dd-MM-yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * Age in whole years of a yyyy-MM-dd birth date; -1 when it cannot be read.
     */
    public static int getAge(String dob) {
        try {
            Calendar birth = Calendar.getInstance();
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dob));
            Calendar today = Calendar.getInstance();
            // Subtracts the birth year from the current year, then takes one away if this year's
            // day-of-year has not yet reached the birth day-of-year. For example, birth on day 200
            // and today on day 100, with 30 years between them, gives 29.
            int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
                age--;
            }
            return age;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getCurrentDateNetWay() {
        return format("dd MMM yyyy", new Date());
    }

    public static String getCurrentDateNetWayYYYYMMDD() {
        // This returns the same yyyy-MM-dd text as getCurrentDate.
        return getCurrentDate();
    }

    public static String getCurrentDateNetWayAddThreeMonthYYYYMMDD() {
        // This is today moved three calendar months ahead, formatted as yyyy-MM-dd.
        return format("yyyy-MM-dd", addToToday(Calendar.MONTH, 3));
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
