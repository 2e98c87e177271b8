/*
 * Activity that only runs the superclass creation and sets no layout of its own.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class LabResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
