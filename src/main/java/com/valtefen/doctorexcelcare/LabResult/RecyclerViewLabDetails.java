/*
 * Binds a report's LabDetail list to a RecyclerView with two view kinds: parameter rows and one
 * closing footer. setData styles each row as a heading or as a result. For rows that have a unit,
 * it also splits the rendered result text to derive a range line. While rows are bound,
 * lastDescription captures the first non-empty ServiceRemarks. The footer later loads that text
 * into a WebView and adds a disclaimer. So the footer shows remarks only from rows that were bound
 * before it.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;

/**
 * Lists the lab rows of one report. Rows with an empty Result are section headings, and a footer
 * with the remarks web view and the disclaimer follows the last row.
 */
public class RecyclerViewLabDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private  ArrayList<LabDetailsResponce.LabDetail> myDetailsList;


    private final Common_Functions com;

    /**
     * It is set once, on the first binding where it is still empty and the row's remarks are not.
     * Later bindings never change it.
     */
    private String lastDescription;

    public RecyclerViewLabDetails(Context context, ArrayList<LabDetailsResponce.LabDetail> myDetailsList, FragmentManager supportFragmentManager) {
        com = new Common_Functions(context);
        this.context = context;
        this.myDetailsList = myDetailsList;
        this.context = context;
        this.myDetailsList = myDetailsList;
        lastDescription = "";
    }

    /**
     * Normal rows and the footer each inflate their own layout. Any other type falls back to
     * row_lab_details with a row holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPES.Normal:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lab_details, parent, false);
                return new MyViewHolder(view);
            case VIEW_TYPES.Footer:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lab_details_footer, parent, false);
                return new Footer(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lab_details, parent, false);
                return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            setData(holder1, position);
        } else if (holder instanceof Footer) {
            Footer footerHolder = (Footer) holder;
            // The captured remarks are loaded as HTML before the disclaimer text is set below
            // them.
            doWebViewPrint(footerHolder.webView,lastDescription);
            // The app name comes from a string resource. The newline characters are ordinary
            // whitespace to the HTML parser.
            String str = "<b>Disclaimer</b> *For all clinical/legal purposes, please refer to the hard copy of\n   " +
                    "the report issued by "+context.getResources().getString(R.string.strAppName)+"\n* The App is intended to provide a quick view of the values of the\n   test report and should only be used for the purpose of reference.";

            footerHolder.fooder_termandcondition.setText(Html.fromHtml(str));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a data row: an empty list has no slots.
        if (position == 0)
            return VIEW_TYPES.Normal;
        // The slot after the last row is the footer.
        if (position == myDetailsList.size())
            return VIEW_TYPES.Footer;
        // For a list of 3 rows, positions 1 and 2 reach this line, and position 3 has already been
        // returned as the footer.
        return VIEW_TYPES.Normal;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; an empty list shows nothing.
        return myDetailsList.isEmpty() ? 0 : myDetailsList.size() + 1;
    }


    private void setData(MyViewHolder holder, int pos) {
        // A recycled view keeps the range and unit of the row it showed before.
        holder.txtRange.setText("");
        holder.txtUnit.setText("");
        // A row with an empty Result becomes a heading: blue name, hidden result and a gray
        // background.
        if (myDetailsList.get(pos).getResult().equals("")) {

            holder.txtParameterName.setText(myDetailsList.get(pos).getFieldName());
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.blue_background));
            holder.txtResult.setVisibility(View.GONE);
            holder.tvMathodName.setText("" + myDetailsList.get(pos).getMethodName());
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.bpLight_gray));
            System.out.println("drown if");
            if (lastDescription.equals(""))
                lastDescription = "" + myDetailsList.get(pos).getServiceRemarks();

        } else {
            // Colors and result visibility are set again here because a recycled heading view
            // would otherwise keep its heading style.
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtResult.setVisibility(View.VISIBLE);
            holder.txtParameterName.setText(myDetailsList.get(pos).getFieldName());
            holder.tvMathodName.setText("" + myDetailsList.get(pos).getMethodName());
            System.out.println("drown else");
            if (lastDescription.equals(""))
                lastDescription = "" + myDetailsList.get(pos).getServiceRemarks();
            // With no unit, the result is shown as HTML after two removals: the literal letters
            // "u000a" (not a newline character) and the text "(0.00 0.00)".
            if (myDetailsList.get(pos).getUnitName().equals("")) {
                String data = myDetailsList.get(pos).getResult().replaceAll("u000a", "");
                System.out.println("Result normal txt" + data);
                data = data.replace("(0.00 0.00)", "");

                holder.txtResult.setText(Html.fromHtml("" + data));
            } else {
                myDetailsList.get(pos).getServiceName().replaceAll("u000a", "");
                // The regex "\\\\" matches one backslash, so every backslash is removed from the
                // unit name.
                String unitText = myDetailsList.get(pos).getUnitName().replaceAll("\\\\", "");

                String data = myDetailsList.get(pos).getResult().replace("(0.00 0.00)", "");
                holder.txtResult.setText(Html.fromHtml("" + data));
                // The rendered plain text is split on single spaces, and tokens 1 to 3 are joined
                // with no spaces: for example, "5.2 (4.0 - 6.0)" gives "Range:-(4.0-6.0)".
                String values = holder.txtResult.getText() + "";
                String arr[] = values.split(" ");
                // If the result has fewer tokens, txtRange stays empty.
                if (arr.length >= 4)
                    holder.txtRange.setText("Range:-" + arr[1] + arr[2] + arr[3]);
                // The unit is parsed as HTML and appended as plain text.
                holder.txtUnit.setText("Unit:-" + Html.fromHtml(unitText));
            }
        }


    }

    /**
     * The same holder serves both heading rows and result rows; setData decides their look.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtParameterName, txtResult, txtRange, txtUnit,tvMathodName;
        public LinearLayout li_row_detail;

        public MyViewHolder(View view) {
            super(view);
            txtParameterName = view.findViewById(R.id.txt_parameter_name);
            txtResult = view.findViewById(R.id.txt_result);
            txtRange = view.findViewById(R.id.txt_Range);
            txtUnit = view.findViewById(R.id.txt_unit);
            tvMathodName = view.findViewById(R.id.tv_mathod_name);
            li_row_detail = view.findViewById(R.id.li_row_detail);
        }
    }

    /**
     * Its constructor looks up no views, so all its fields stay null.
     */
    public class Header extends RecyclerView.ViewHolder {
        public TextView txtParameterName, txtResult, txtRange, txtUnit,tvMathodName;
        public LinearLayout li_row_detail;

        public Header(View view) {
            super(view);
        }
    }

    public class Footer extends RecyclerView.ViewHolder {
        public TextView fooder_termandcondition;
        public WebView webView;

        public Footer(View view) {
            super(view);
            webView = view.findViewById(R.id.web_view);
            fooder_termandcondition = view.findViewById(R.id.fooder_termandcondition);
        }
    }

    private class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;
    }

    /**
     * Turns on JavaScript and the built-in zoom controls, then loads the remarks as UTF-8 HTML.
     * The base URL is null, so relative links in the remarks have no base to resolve against.
     */
    private void doWebViewPrint(WebView webViewPrint, String fullHtml) {
        WebSettings webSettings = webViewPrint.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        Log.e("string", "" + Html.fromHtml(fullHtml).toString());
        webViewPrint.loadDataWithBaseURL(null, fullHtml, "text/HTML", "UTF-8", null);

    }

}
