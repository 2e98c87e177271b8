/*
 * Hosts the patient screens. onCreate binds the header and bottom-bar views into static fields,
 * wires the power icon to a logout dialog, and on a fresh start puts the categories fragment into
 * landing_container. Fragments swap one another in through the static Changing_Fragment, passing
 * their own FragmentManager, and can restyle the header and bar through the static fields. Logout
 * clears the default shared preferences and then finishes the activity.
 */
package com.valtefen.doctorexcelcare.Categories;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

/**
 * The patient's landing page: a header and a bottom bar shared by the fragments shown in its
 * content area (all state is in the preferences). It opens with the categories.
 */
public class LandingPage_Activity extends AppCompatActivity {
    /**
     * Static, so the fragments can set them; they point at the views of the newest instance.
     */
    public static ImageView imageBack, imageHome, imagePower;
    public static RelativeLayout riHeader;
    public static View viewMain, viewInside;
    public static TextView txtMenu;
    /**
     * The bottom bar is kept as matching pairs, each imageX with its txtX, so a fragment can
     * change an item's icon and label together.
     */
    public static ImageView imageCategories, imageProfile, imageBookAppointment, imageCaseSheet, imageCancelAppointment, imageLabReport;
    public static TextView txtCategories, txtProfile, txtBookAppintment, txtCaseSheet, txtCancelAppointment, txtLabReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        // Each find is cast to the type its field holds, so a view of another type under the same
        // id would throw ClassCastException here.
        imageBack = (ImageView) findViewById(R.id.imageBack);
        imageHome = (ImageView) findViewById(R.id.imageHome);
        imagePower = (ImageView) findViewById(R.id.imageLogout);
        riHeader = (RelativeLayout) findViewById(R.id.header);
        viewMain = findViewById(R.id.viewMain);
        viewInside = findViewById(R.id.viewInside);
        txtMenu = (TextView) findViewById(R.id.txtMenu);
        imageCategories = (ImageView) findViewById(R.id.imageCategories);
        imageProfile = (ImageView) findViewById(R.id.imageProfile);
        imageBookAppointment = (ImageView) findViewById(R.id.imageBookAppointment);
        imageCaseSheet = (ImageView) findViewById(R.id.imageCaseSheet);
        imageCancelAppointment = (ImageView) findViewById(R.id.imageCancelAppointment);
        imageLabReport = (ImageView) findViewById(R.id.imageLabReport);
        txtCategories = (TextView) findViewById(R.id.txtCategories);
        txtProfile = (TextView) findViewById(R.id.txtProfile);
        txtBookAppintment = (TextView) findViewById(R.id.txtBookAppintment);
        txtCaseSheet = (TextView) findViewById(R.id.txtCaseSheet);
        txtCancelAppointment = (TextView) findViewById(R.id.txtCancelAppointment);
        txtLabReport = (TextView) findViewById(R.id.txtLabReport);

        imagePower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitAlertOnSignout();
            }
        });
        // On a recreate, such as a rotation, the FragmentManager restores the fragment that was
        // showing. The categories fragment is therefore added only when there is no saved state;
        // otherwise the restored screen would be replaced by categories.
        if (savedInstanceState == null) {
            Changing_Fragment(getSupportFragmentManager(), new Categroies_Fragment());
        }
    }

    /**
     * Replaces whatever fragment is in landing_container with the given one and adds no back-stack
     * entry, so Back leaves the activity instead of returning to the previous fragment. commit()
     * runs later on the main thread and throws IllegalStateException if called after the activity
     * has saved its state.
     */
    public static void Changing_Fragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().replace(R.id.landing_container, fragment).commit();
    }

    private void showExitAlertOnSignout() {
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content is set. The transparent background lets the custom layout's own
        // shape show instead of the default dialog frame.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.txt_CustomAlert_Heading)).setText(getString(R.string.strAppName) + " " + getString(R.string.strAlertTitle));
        ((TextView) dialog.findViewById(R.id.txt_CustomAlert_Message)).setText(getString(R.string.strAlertMessage_Logout));
        // custom_alert_new carries both a Yes/No row and an OK row; this confirmation shows only
        // the Yes/No one.
        dialog.findViewById(R.id.linearLayout_CustomAlert_YesNo).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.linearLayout_CustomAlert_OK).setVisibility(View.GONE);
        dialog.findViewById(R.id.txt_CustomAlert_Yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every key in the default preferences. commit() writes synchronously, so
                // the cleared values are stored before finish() closes the screen.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LandingPage_Activity.this).edit();
                editor.clear();
                editor.commit();
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.txt_CustomAlert_No).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
