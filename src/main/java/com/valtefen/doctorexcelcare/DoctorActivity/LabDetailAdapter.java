/*
 * Feeds a ListView with one row per lab parameter and reuses row views through a Holder stored as
 * each row's tag. A parameter with an empty result is drawn as a gray heading row with its name in
 * blue and no result. Any other parameter gets a white row whose result is rendered from HTML.
 * When that parameter has a unit, the range is cut from the words of the rendered result and the
 * unit is shown beside it. Every row, heading or not, also loads the service remarks into its
 * WebView.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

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
import com.valtefen.doctorexcelcare.model.LabDetailsResponce;

import java.util.ArrayList;

public class LabDetailAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Static and overwritten by each constructor, so every instance inflates rows with the context
     * that was passed last.
     */
    private static LayoutInflater inflater = null;
    private static FragmentManager fragmentManager;
    private ArrayList<LabDetailsResponce.DoctorLabDetails> myDetailsList;

    public LabDetailAdapter(Context context, ArrayList<LabDetailsResponce.DoctorLabDetails> list, FragmentManager fragmentManager) {
        this.context = context;
        this.myDetailsList = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        int count = 0;

        if (myDetailsList != null)
            count = myDetailsList.size();

        return count;
    }

    @Override
    public LabDetailsResponce.DoctorLabDetails getItem(int position) {
        return myDetailsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;

        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent drops the layout parameters declared on the row
            // layout's root.
            convertView = inflater.inflate(R.layout.row_lab_details, null);
            holder.txtParameterName = (TextView) convertView
                    .findViewById(R.id.txt_parameter_name);
            holder.txtResult = (TextView) convertView
                    .findViewById(R.id.txt_result);

            holder.txtRange = (TextView) convertView
                    .findViewById(R.id.txt_Range);
            holder.txtUnit = (TextView) convertView
                    .findViewById(R.id.txt_unit);
            holder.tvMathodName = (TextView) convertView
                    .findViewById(R.id.tv_mathod_name);
            holder.li_row_detail = (LinearLayout) convertView
                    .findViewById(R.id.li_row_detail);
            holder.webView = (WebView) convertView
                    .findViewById(R.id.web_view);


            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }


        // A recycled row keeps the range and unit of the row it showed before.
        holder.txtRange.setText("");
        holder.txtUnit.setText("");
        // getResult must be non-null for every item, or this equals call throws. An empty string
        // marks a heading row.
        if (myDetailsList.get(position).getResult().equals("")) {

            holder.txtParameterName.setText(myDetailsList.get(position)
                    .getFieldName());
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.app_blue));
            holder.txtResult.setVisibility(View.GONE);
            holder.tvMathodName.setText("" + myDetailsList.get(position).getMethodName());
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.gray));

            System.out.println("drown if");


        }
        else

        {
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtResult.setVisibility(View.VISIBLE);
            holder.txtParameterName.setText(myDetailsList.get(position).getFieldName());
            holder.tvMathodName.setText("" + myDetailsList.get(position).getMethodName());
            System.out.println("drown else");

            if (myDetailsList.get(position).getUnitName().equals("")){
                // The pattern has no backslash, so it removes the six literal characters u000a
                // wherever they appear, not newline characters.
                String result = myDetailsList.get(position).getResult().replaceAll("u000a","");
                System.out.println("Result normal txt"+result);
                holder.txtResult.setText(Html.fromHtml(result));
            }
            else {
                String serviceName = myDetailsList.get(position).getServiceName().replaceAll("u000a","");
                // The regex written here matches a single backslash character, so every backslash
                // is removed from the unit before it is parsed as HTML.
                String unit = myDetailsList.get(position).getUnitName().replaceAll("\\\\","");
                holder.txtResult.setText(Html.fromHtml( myDetailsList.get(position).getResult()));
                // The split works on the rendered text, not the raw HTML, so tags never become
                // words. Only single spaces separate parts, and a run of spaces produces empty
                // words that shift the positions.
                String string= ""+holder.txtResult.getText();
                String[] parts = string.split(" ");


                // the range occupies the third to fifth words of the result text
                if(parts.length >=5) {
                    // A rendered result of "5.2 mg/dl 3.5 - 7.0" splits into 5.2, mg/dl, 3.5, -,
                    // 7.0, and the label reads "Range:-3.5-7.0". With fewer than five parts, the
                    // range stays blank from the reset above.
                    holder.txtRange.setText("Range:-" + parts[2] + parts[3] + parts[4]);
                }
                holder.txtUnit.setText("Unit:-"+Html.fromHtml(unit));
            }

        }






        doWebViewPrint(holder.webView,myDetailsList.get(position).getServiceRemarks());

        return convertView;
    }


    /**
     * Loads the given HTML into the row's WebView with JavaScript off and zoom controls on. It
     * uses a null base URL and UTF-8 encoding.
     */
    private void doWebViewPrint(WebView webView,String summary) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls(true);
        Log.e("string",""+ Html.fromHtml(summary).toString());
        webView.loadDataWithBaseURL(null, summary, "text/HTML", "UTF-8", null);

    }


    /**
     * Holds the views looked up for one inflated row and is stored on that row as its tag.
     */
    class Holder {

        TextView txtParameterName, txtResult, txtRange, txtUnit,tvMathodName;
        WebView webView;
        LinearLayout li_row_detail;
    }





}
