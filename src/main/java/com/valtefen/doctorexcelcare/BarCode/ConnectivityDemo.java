/*
 * Declares an Activity with no added members, so it behaves exactly like a plain Activity.
 */
package com.valtefen.doctorexcelcare.BarCode;

import android.app.Activity;

public class ConnectivityDemo extends Activity {
}
