/*
 * A Fragment subclass that declares no members, so it behaves exactly like Fragment.
 */
package com.valtefen.doctorexcelcare.Appointment;

import android.support.v4.app.Fragment;

public class PayUBazActivity extends Fragment {
    }
