/*
 * Backs a list view of lab result lines, turning each LabDetailsResponce.LabDetail into one
 * inflated row. getView reuses rows through the Holder stored in the row tag, then picks one of
 * two looks: an entry whose result is empty is drawn as a gray heading row, and any other entry as
 * a white row that shows its result and, when a unit exists, a range and a unit. Every row then
 * loads the entry's service remarks into its own WebView as HTML through doWebViewPrint.
 */
package com.valtefen.doctorexcelcare.LabResult;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

import utils.common_functions.Common_Functions;

public class LabDetailAdapter extends BaseAdapter {


    /**
     * Static, so each new adapter replaces it and all instances share the latest inflater.
     */
    private static LayoutInflater inflater = null;
    private static FragmentManager fragmentManager;
    private final Context context;
    private final ArrayList<LabDetailsResponce.LabDetail> myDetailsList;
    private final Common_Functions com;


    public LabDetailAdapter(Context context, ArrayList<LabDetailsResponce.LabDetail> myDetailsList, FragmentManager supportFragmentManager) {
        this.context = context;
        this.myDetailsList = myDetailsList;
        com = new Common_Functions(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        fragmentManager = supportFragmentManager;


    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list shows no rows instead of failing.
        if (myDetailsList != null) {
            return myDetailsList.size();
        } else
            return 0;
    }

    @Override
    public LabDetailsResponce.LabDetail getItem(int position) {
        return myDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches the row's child views so that recycled rows skip the findViewById lookups.
     */
    class Holder {

        TextView txtParameterName, txtResult, txtRange, txtUnit, tvMathodName;
        WebView webView;
        LinearLayout li_row_detail;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;
        View rowView;

        // A null convertView means no recycled row is offered, so a fresh layout is inflated and
        // its views are cached in a new Holder.
        if (convertView == null) {
            holder = new Holder();

            rowView = inflater.inflate(R.layout.row_lab_details, null);

            holder.txtParameterName = (TextView) rowView.findViewById(R.id.txt_parameter_name);
            holder.txtResult = (TextView) rowView.findViewById(R.id.txt_result);
            holder.txtRange = (TextView) rowView.findViewById(R.id.txt_Range);
            holder.txtUnit = (TextView) rowView.findViewById(R.id.txt_unit);
            holder.tvMathodName = (TextView) rowView.findViewById(R.id.tv_mathod_name);
            holder.li_row_detail = (LinearLayout) rowView.findViewById(R.id.li_row_detail);
            holder.webView = (WebView) rowView.findViewById(R.id.web_view);
            rowView.setTag(holder);


        } else {

            holder = (Holder) convertView.getTag();

            rowView = convertView;
        }

        // An empty result string selects the heading style. Both branches set the name color,
        // background and result visibility again because a recycled row may still carry the other
        // style; range and unit are cleared for the same reason.
        holder.txtRange.setText("");
        holder.txtUnit.setText("");
        if (myDetailsList.get(position).getResult().equals("")) {
            holder.txtParameterName.setText(myDetailsList.get(position).getFieldName());
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.blue_background));
            holder.txtResult.setVisibility(View.GONE);
            holder.tvMathodName.setText(""+myDetailsList.get(position).getMethodName());
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.bpLight_gray));

            System.out.println("drown if");
        } else {
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));

            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtResult.setVisibility(View.VISIBLE);
            holder.txtParameterName.setText(myDetailsList.get(position).getFieldName());
            holder.tvMathodName.setText(""+myDetailsList.get(position).getMethodName());
            System.out.println("drown else");
            // With no unit, the result is shown as HTML after every occurrence of the characters
            // u000a is removed.
            if (myDetailsList.get(position).getUnitName().equals("")) {

                String s = myDetailsList.get(position).getResult().replaceAll("u000a", "");
                System.out.println("Result normal txt" + s);
                holder.txtResult.setText(Html.fromHtml(s));

            } else {
                String s = myDetailsList.get(position).getServiceName().replaceAll("u000a", "");
                // replaceAll takes a regex, so "\\\\" matches one literal backslash, and every
                // backslash is removed from the unit before it is rendered as HTML.
                String unit = myDetailsList.get(position).getUnitName().replaceAll("\\\\", "");
                holder.txtResult.setText(Html.fromHtml(myDetailsList.get(position).getResult()));
                // The range is cut from the rendered result by splitting on single spaces and
                // joining tokens 2 to 4 with no spaces. For example, "5.2 mg/dL 3.5 - 7.0" gives
                // five tokens and "Range:-3.5-7.0". A result with fewer than five tokens leaves
                // the range empty.
                String result[] = (holder.txtResult.getText().toString()).split(" ");
                if (result.length >= 5) {
                    holder.txtRange.setText("Range:-" + result[2] + result[3] + result[4]);
                }
                holder.txtUnit.setText("Unit:-" + Html.fromHtml(unit));
            }

        }
        // Runs for both row styles, so every bind reloads the remarks into that row's WebView.
        doWebViewPrint(holder.webView, myDetailsList.get(position).getServiceRemarks());
        return rowView;
    }

    /**
     * Renders the remarks as HTML with JavaScript off and built-in zoom on. Because the base URL
     * is null, relative links have no page base to resolve against.
     */
    private void doWebViewPrint(WebView webView, String serviceRemarks) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setBuiltInZoomControls(true);

        Log.e("string", "" + Html.fromHtml(serviceRemarks).toString());

        webView.loadDataWithBaseURL(null, serviceRemarks, "text/HTML", "UTF-8", null);

    }
}
