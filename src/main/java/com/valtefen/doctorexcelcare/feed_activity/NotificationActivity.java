/*
 * Screen that inflates activity_notification and binds its title text, description text and accept
 * button.
 */
package com.valtefen.doctorexcelcare.feed_activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {


    private TextView tvTittle, tvDescription;
    private Button btAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // init must run after setContentView, since findViewById searches the inflated layout and
        // returns null before it exists.
        init();

    }


    private void init() {

        tvTittle = (TextView) findViewById(R.id.tvTitle);
        tvDescription = (TextView) findViewById(R.id.tvDiscription);
        btAccept = (Button) findViewById(R.id.btAccept);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btAccept:
                break;
        }
    }
}
