/*
 * Shows a PDF report inside the app with the pdfviewpager library, or hands its address to another
 * app. onCreate fills the address field, wires the download button, and opens any PFDURL extra
 * through ACTION_VIEW. A button tap builds a RemotePDFViewPager for PFDURL, which downloads the
 * file and reports back through the DownloadFile.Listener callbacks. onSuccess attaches a
 * PDFPagerAdapter and rebuilds the root with the field, button and pager; onFailure only restores
 * the button. The static PFDURL and reportSuccess are shared by every instance, and the loading
 * dialog is dismissed on success, failure or pause.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valtefen.doctorexcelcare.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class RemotePDFActivity extends AppCompatActivity implements DownloadFile.Listener {
    private Toolbar toolbar;
    private LinearLayout root;

    private RemotePDFViewPager remotePDFViewPager;
    PDFPagerAdapter adapter;

    private Context ctx = this;
    /**
     * The activity itself is the download listener, so onSuccess, onFailure and onProgressUpdate
     * below receive the pager's results.
     */
    private DownloadFile.Listener listener=this;
    /**
     * Static, so each onCreate overwrites it for every instance with the current intent's extra,
     * or with null when there is none.
     */
    public static String PFDURL="";
    private Context context=this;
    private EditText etPdfUrl;
    Button btnDownload;
    private ProgressDialog Loading;
    /**
     * Static, so it is shared by every instance; onCreate sets it so that the first tap of each
     * new screen builds the pager and starts the download.
     */
    private static boolean reportSuccess=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("PDF Report");
        setContentView(R.layout.activity_remote_pdf);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        reportSuccess=true;

        root = (LinearLayout) findViewById(R.id.remote_pdf_root);

        etPdfUrl = (EditText) findViewById(R.id.et_pdfUrl);
        btnDownload = (Button) findViewById(R.id.btn_download);
        // One dialog per activity, reused by every tap and closed by the callbacks or onPause.
        Loading = new ProgressDialog(context);
        etPdfUrl.setText("https://reports.example/PatientDetails/ViewAttachment.aspx?FTPFolder=w1seBH7Yn00pF4yU4g6T0yjS8VgGG2UP3byS6WQgJdw=&FileName=6YsnB%2Byg2/rL01UqmaYjN0nui02Lt1Na");

        setDownloadButtonListener();
        // The launching intent may carry the address as the extra "PFDURL"; open() starts the
        // activity without extras, which leaves PFDURL null.
        PFDURL=getIntent().getStringExtra("PFDURL");
        if(!TextUtils.isEmpty(PFDURL)){
            // A non-empty extra is opened by another app straight away, while this screen is still
            // shown behind it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PFDURL + "")));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is only set by onSuccess, so screens closed before any download finished
        // have nothing to close.
        if (adapter!=null){
            adapter.close();
        }
    }

    protected void setDownloadButtonListener() {
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While reportSuccess is true (from onCreate, and set again by the success and
                // failure callbacks) a tap builds the pager and starts the download; while it is
                // false the tap only shows the loading dialog.
                hideDownloadButton();
                // Both branches configure the dialog the same way; only the true branch creates a
                // pager.
                if (!reportSuccess){
                    Loading.setMessage(context.getResources().getString(R.string.strLoading));
                    Loading.setCancelable(true);
                    Loading.setCanceledOnTouchOutside(false);
                    Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            System.out.println("<-- Api CANCEL CLICKED -->");
                        }
                    });
                }else {
                    Loading.setMessage(context.getResources().getString(R.string.strLoading));
                    Loading.setCancelable(true);
                    Loading.setCanceledOnTouchOutside(false);
                    Loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            System.out.println("<-- Api CANCEL CLICKED -->");
                        }
                    });
                    // Constructing the pager starts the download of PFDURL, and the result comes
                    // back to this activity through listener.
                    remotePDFViewPager = new RemotePDFViewPager(ctx, PFDURL, listener);
                    // The id is given before updateLayout adds the pager to root.
                    remotePDFViewPager.setId(R.id.pdfViewPager);
                    root.setVisibility(View.VISIBLE);
                }
                // Shown in both branches; it stays up until a callback or onPause dismisses it.
                Loading.show();
            }
        });
    }

    protected String getUrlFromEditText() {
        // Surrounding spaces are dropped, so "  x  " gives "x".
        return etPdfUrl.getText().toString().trim();
    }

    /**
     * Starts the screen with no extras, so no PDF address is given (see onCreate).
     */
    public static void open(Context ctx) {
        Intent intent = new Intent(ctx, RemotePDFActivity.class);
        ctx.startActivity(intent);
    }

    public void showDownloadButton() {
        btnDownload.setVisibility(View.VISIBLE);
    }

    public void hideDownloadButton() {
        btnDownload.setVisibility(View.INVISIBLE);
    }

    public void updateLayout() {
        // Clears root without requesting a layout pass, then re-adds the field, the button and the
        // pager in that order. This puts the pager below the controls, all at full width.
        root.removeAllViewsInLayout();
        root.setVisibility(View.VISIBLE);

        root.addView(etPdfUrl,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(btnDownload,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /*-- DownloadFile.Listener methods --*/
    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the file by the name taken from the URL's last segment, the same name
        // the library's download saved it under.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        reportSuccess=true;
        root.setVisibility(View.VISIBLE);
        updateLayout();
        showDownloadButton();
        // The dialog may already be closed by onPause; dismiss failures, such as a window already
        // gone, are caught and printed.
        if(Loading.isShowing()){
            try {
                Loading.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        showDownloadButton();
        root.setVisibility(View.VISIBLE);
        // Set on failure as well, so the next tap tries the download again.
        reportSuccess=true;
        if(Loading.isShowing()){
            try {
                Loading.dismiss();
            }catch (Exception ec){
                ec.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from outliving the visible activity, and the button is
        // restored so the user can retry on return.
        if(Loading.isShowing()){
            try {
                Loading.dismiss();
            }catch (Exception ec){
                ec.printStackTrace();
            }
        }
        showDownloadButton();
    }


    @Override
    public void onProgressUpdate(int progress, int total) {
        // You can update a progress bar here if you want to
    }
}
