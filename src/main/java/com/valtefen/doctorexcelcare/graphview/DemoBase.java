package com.valtefen.doctorexcelcare.graphview;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the chart screens: holds the light typeface their axis labels and bar values use.
 */
public abstract class DemoBase extends AppCompatActivity {

    protected Typeface mTfLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
    }
}
