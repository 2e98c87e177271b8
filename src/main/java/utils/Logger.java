package utils;

import android.util.Log;

/**
 * Writes the app's messages to the Android log.
 */
public class Logger {

    public static void error(String tag, String message) {
        Log.e(tag, "" + message);
    }
}
