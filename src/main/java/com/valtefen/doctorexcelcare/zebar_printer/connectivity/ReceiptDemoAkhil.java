/*
 * onCreate clears the shared selection map and asks GetSampleBarCodeDetails for the samples whose
 * ids are in Common_Strings.DiagSampleId; the reply fills groups and the list, or shows the error
 * text. The print button walks groups and builds one ZPL label for each sample whose DiagSampleId
 * is a key in Common_Strings.pendingTestListNaresh. It sends them all over one TCP connection on a
 * background thread and reports the outcome in a toast on the main thread. groups is the only
 * state the two paths share, and it starts empty.
 */
package com.valtefen.doctorexcelcare.zebar_printer.connectivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valtefen.doctorexcelcare.PendingTest.RecyclerViewLabTestGroupingNaresh;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.api.ApiCall;
import com.valtefen.doctorexcelcare.api.ApiDelegates;
import com.valtefen.doctorexcelcare.api.Retrofit2Connector;
import com.valtefen.doctorexcelcare.model.BarCode;

import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import utils.common_functions.Common_SharedPreference;
import utils.common_functions.Common_Strings;

/**
 * Barcode labels of the samples just collected (Common_Strings.DiagSampleId, written by the save):
 * lists them per lab number and prints a label for each ticked sample on the label printer, whose
 * address (host:port) is the setting doctorexcelcare.printer.
 */
public class ReceiptDemoAkhil extends AppCompatActivity {

    public static final String PRINTER_SETTING = "doctorexcelcare.printer";

    private Context context = this;
    private RecyclerView recyclerView;
    private TextView tv_error;
    /**
     * Starts empty, so printing before the reply arrives finds no samples and only shows the
     * selection toast.
     */
    private ArrayList<BarCode.SampleBarCodeResponseDetails> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        recyclerView = (RecyclerView) findViewById(R.id.rv_barcode);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        tv_error = (TextView) findViewById(R.id.tv_error);
        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printLabels();
            }
        });
        // The selection map is static and shared, so it is cleared first; otherwise picks from an
        // earlier visit to this screen would print here too.
        Common_Strings.pendingTestListNaresh.clear();
        requestBarCodeDetails();
    }

    private void requestBarCodeDetails() {
        HashMap<String, String> request = new HashMap<>();
        request.put("DiagSampleIds", Common_Strings.DiagSampleId);
        Call<String> call = Retrofit2Connector.initRetrofitPendingTest("new").create(ApiDelegates.class)
                .GetSampleBarCodeDetails(new Gson().toJson(request));
        new ApiCall(new ApiCall.OnApiResult<String>() {
            @Override
            public void onResult(String result, String error) {
                // result is null after a failure, and Gson returns null for null input, so
                // response is null and the error text is shown instead. A reply whose Status is
                // not Success shows its Msg.
                BarCode response = new Gson().fromJson(result, BarCode.class);
                if (response != null && "Success".equals(response.getStatus())) {
                    groups = response.getSampleBarCodeResponseDetails();
                    recyclerView.setAdapter(new RecyclerViewLabTestGroupingNaresh(context, groups));
                    tv_error.setVisibility(View.GONE);
                } else {
                    tv_error.setText(response == null ? "" + error : response.getMsg());
                    tv_error.setVisibility(View.VISIBLE);
                }
            }
        }).apiHit(call, context);
    }

    private void printLabels() {
        final String printer = System.getProperty(PRINTER_SETTING);
        final StringBuilder labels = new StringBuilder();
        String patient = new Common_SharedPreference(context).readPatientName();
        for (BarCode.SampleBarCodeResponseDetails group : groups) {
            for (BarCode.SampleBarCodeDetail sample : group.getSampleBarCodeDetail()) {
                if (Common_Strings.pendingTestListNaresh.containsKey(sample.getDiagSampleId())) {
                    // Each label is one ZPL format from ^XA to ^XZ, and ^CI28 selects UTF-8 to
                    // match the bytes written below. A label carries the patient name and UHID, a
                    // Code 128 barcode of BarcodeId with its text, the lab number with the
                    // vacutainer, and the service name, each at fixed dot positions.
                    labels.append("^XA^CI28")
                            .append("^FO20,20^A0N,28,28^FD").append(patient).append("  ").append(sample.getUHID()).append("^FS")
                            .append("^FO20,60^BY2^BCN,70,Y,N,N^FD").append(sample.getBarcodeId()).append("^FS")
                            .append("^FO20,170^A0N,24,24^FDLab No ").append(group.getLabNo()).append("  ").append(sample.getVacutainerName()).append("^FS")
                            .append("^FO20,200^A0N,24,24^FD").append(sample.getServiceName()).append("^FS")
                            .append("^XZ\n");
                }
            }
        }
        // The selection check comes before the printer check, so with nothing ticked the printer
        // setting is never consulted.
        if (labels.length() == 0) {
            Toast.makeText(context, "Please select any one sample", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(printer)) {
            Toast.makeText(context, "No label printer is set", Toast.LENGTH_SHORT).show();
            return;
        }
        // Socket I/O runs off the main thread, because Android forbids network access there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                // The setting splits at its last colon, so printerhost:9100 gives host printerhost
                // and port 9100. Parse errors in this resource expression are caught like I/O
                // errors below and reported as unreachable, and the socket closes on leaving the
                // try.
                try (Socket socket = new Socket(printer.substring(0, printer.lastIndexOf(':')),
                        Integer.parseInt(printer.substring(printer.lastIndexOf(':') + 1)))) {
                    OutputStream out = socket.getOutputStream();
                    out.write(labels.toString().getBytes("UTF-8"));
                    out.flush();
                    message = "Labels sent to the printer";
                } catch (Exception e) {
                    message = "Printer not reachable: " + e.getMessage();
                }
                final String text = message;
                // Toast needs a Looper thread, so the result is shown by posting to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
