/*
 * Login form that checks the user and password fields and keeps the form in view when the soft
 * keyboard opens. A global layout listener compares the root layout's height with the window's
 * root view after each layout pass. The first time the gap exceeds 200 dp it pages the scroll view
 * down. It then waits for the gap to close before doing so again.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;

public class MainActivity extends AppCompatActivity {
    private boolean keyboardListenersAttached = false;
    private TextInputEditText username;
    private TextInputLayout userlayout;
    private TextInputLayout passlayout;
    private TextInputEditText pass;
    private ImageButton imageButton;
    /**
     * Initialized at construction with the activity itself, so the layout listener can pass it to
     * dpToPx.
     */
    private Context mContext = this;
    private SharedPreferences sp;
    private Button login, signup;
    private TextView forgett;
    private ProgressBar progressBar;
    private ScrollView mainScrollView;
    /**
     * Set once the view has been scrolled for an open keyboard and cleared when the gap goes away,
     * so each opening scrolls only once.
     */
    private boolean scrolledForKeyboard = false;
    private LinearLayout rootLayout;

    /**
     * Converts dp to pixels with the display density; the layout listener uses it for its 200 dp
     * threshold.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_demo);
        username = (TextInputEditText) findViewById(R.id.login_user);
        userlayout = (TextInputLayout) findViewById(R.id.layout_user);
        passlayout = (TextInputLayout) findViewById(R.id.layout_password);
        pass = (TextInputEditText) findViewById(R.id.user_password);
        imageButton = (ImageButton) findViewById(R.id.login_back_arrow);
        login = (Button) findViewById(R.id.login_btn);
        signup = (Button) findViewById(R.id.signup_btn);
        forgett = (TextView) findViewById(R.id.forgettpassword);
        mainScrollView =  (ScrollView) findViewById(R.id.scroll);
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        progressBar = (ProgressBar) findViewById(R.id.login_progressbar);


        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gap is the window height not taken by rootLayout, which grows when the
                // keyboard shrinks the layout. At density 3.0 the threshold is 600 px, so a 900 px
                // gap counts as a keyboard and a 120 px gap does not.
                int heightDiff = rootLayout.getRootView().getHeight() - rootLayout.getHeight();
                if (heightDiff > dpToPx(mContext, 200)) { // if more than 200 dp, it's probably a keyboard...
                    if (!scrolledForKeyboard) {
                        mainScrollView.pageScroll(View.FOCUS_DOWN);

                        scrolledForKeyboard = true;
                    }

                } else {
                    scrolledForKeyboard = false;
                }
            }
        });

        // Tapping anywhere on the password layout moves focus into the password field.
        passlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pass.requestFocus();
            }
        });

        forgett.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                // toggleSoftInput flips the keyboard: it is hidden if showing and shown if hidden.
                inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


                // Both values are trimmed, so input of only spaces counts as empty. The user field
                // is checked first, so at most one toast appears per tap.
                String email = username.getText().toString().trim();
                String password = pass.getText().toString().trim();

                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(getApplicationContext(), "Enter email address!", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(getApplicationContext(), "Enter password!", Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes this screen.
                finish();
            }
        });
    }

}
