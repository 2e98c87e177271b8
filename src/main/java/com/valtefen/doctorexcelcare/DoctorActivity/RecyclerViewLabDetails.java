/*
 * Renders lab detail items in a RecyclerView: the last position uses a footer layout, and every
 * other position uses a detail row. Each row is styled from its item's fields. An empty result
 * makes a heading, a unit name switches to range and unit display, and field types "w" and "h"
 * hide the right-hand panel. An abnormal value of "1" turns the result red. While rows bind, the
 * first service remarks are kept in lastDescription, which the footer later renders beside a
 * disclaimer. Binding also reads and writes the shared Common_Strings.IsGraph flag and sets the
 * visibility of LabDetail_Fragment.tv_graphic_view.
 */
package com.valtefen.doctorexcelcare.DoctorActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.LabResult.LabDetail_Sensitivity;
import com.valtefen.doctorexcelcare.R;
import com.valtefen.doctorexcelcare.model.LabDetailsResponce;

import java.util.ArrayList;

import utils.common_functions.Common_Strings;

public class RecyclerViewLabDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private ArrayList<LabDetailsResponce.DoctorLabDetails> myDetailsList;
    private LabDetailsResponce.DoctorLabDetails request  = new LabDetailsResponce.DoctorLabDetails();

    /**
     * Holds the first service remarks seen while binding rows. It is filled only during binding,
     * so the footer shows whatever had been recorded when it was bound.
     */
    private String lastDescription;

    public RecyclerViewLabDetails(Context context, ArrayList<LabDetailsResponce.DoctorLabDetails> myDataList)
    {
        this.context = context;
        this.myDetailsList = myDataList;
        lastDescription = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The type comes from getItemViewType, which returns 2 for detail rows and 3 for the last
        // position.
        switch (viewType) {
            case VIEW_TYPES.Normal:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lab_details, parent, false);
                return new MyViewHolder(v2);

            case VIEW_TYPES.Footer:
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_lab_details_footer, parent, false);
                return new Footer(footer);

            default:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lab_details, parent, false);
                return new MyViewHolder(v1);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            MyViewHolder normalholder = (MyViewHolder) holder;
            // Recycled holders keep the visibility, colour, drawable and report text left by the
            // row they last showed, so these are reset before this item's rules are applied.
            normalholder.rl_right.setVisibility(View.VISIBLE);
            normalholder.txtResult.setTextColor(context.getResources().getColor(R.color.black));
            doWebViewPrint(normalholder.webView, "");

            setData(normalholder, position);

            // Once IsGraph is "1" it stays "1"; until then each bound row overwrites it with its
            // own flag, so the value depends on the order in which rows bind.
            if (!Common_Strings.IsGraph.equals("1")) {
                Common_Strings.IsGraph = myDetailsList.get(position).getIsGraph();
            }

            if (Common_Strings.IsGraph.equals("1")) {
                LabDetail_Fragment.tv_graphic_view.setVisibility(View.VISIBLE);
            } else {
                LabDetail_Fragment.tv_graphic_view.setVisibility(View.GONE);
            }
            //lab_fieldtype
            if (!TextUtils.isEmpty(myDetailsList.get(position).getFieldType())
                    && myDetailsList.get(position).getFieldType().toLowerCase().equals("w")
                    && !TextUtils.isEmpty(myDetailsList.get(position).getValueWordProcessor()))
            {
                // A word-processor field with content hides the result panel and renders its HTML
                // in the row's WebView. The type check lowercases first, so "W" matches too.
                normalholder.rl_right.setVisibility(View.GONE);
                doWebViewPrint(normalholder.webView, myDetailsList.get(position).getValueWordProcessor());

            }

            // This runs after setData, so the red overrides the black set there.
            if (!TextUtils.isEmpty(myDetailsList.get(position).getAbnormalValue())
                    && myDetailsList.get(position).getAbnormalValue().toLowerCase().equals("1")) {
                normalholder.txtResult.setVisibility(View.VISIBLE);
                normalholder.txtResult.setTextColor(context.getResources().getColor(R.color.red));
            }

            // Field type "h", in either case, hides the right-hand panel without loading any web
            // content.
            if (!TextUtils.isEmpty(myDetailsList.get(position).getFieldType()) && myDetailsList.get(position).getFieldType().toLowerCase().equals("h")) {
                normalholder.rl_right.setVisibility(View.GONE);
            }


        } else if (holder instanceof Footer) {
            Footer footerHolder = (Footer) holder;
            doWebViewPrint(footerHolder.webView, lastDescription);
            // Parsed as HTML so the heading word is bold. Html.fromHtml collapses the newlines
            // into plain whitespace, and the app name is read from string resources.
            String ss = "<b>Disclaimer</b> " +
                    "*For all clinical/legal purposes, please refer to the hard copy of\n" +
                    "   the report issued by "+context.getResources().getString( R.string.strAppName )+"\n" +
                    "* The App is intended to provide a quick view of the values of the\n" +
                    "   test report and should only be used for the purpose of reference.";

            footerHolder.fooder_termandcondition.setText(Html.fromHtml( ss ));

        }
    }

    /**
     * Position 0 is always a detail row, even in a one-item list. Otherwise the last position is
     * the footer: with 5 items, positions 0–3 are rows and position 4 is the footer, so the last
     * item's own fields are never shown as a row.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return VIEW_TYPES.Normal;
        }

        if (position == (myDetailsList.size() - 1)) {
            return VIEW_TYPES.Footer;
        }

        return VIEW_TYPES.Normal;
    }

    private class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Footer = 3;

    }

    @Override
    public int getItemCount() {
        return myDetailsList.size();
    }


    /**
     * Serves both detail layouts, so every id looked up here must exist in both; a missing id
     * leaves the field null and fails on first use.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtParameterName, txtResult, txtRange, txtUnit,tvMathodName;
        public RelativeLayout rl_right;
        public LinearLayout li_row_detail;
        public WebView webView;


        public MyViewHolder(View itemView) {
            super(itemView);

            txtParameterName = itemView.findViewById(R.id.txt_parameter_name);
            txtResult = itemView.findViewById(R.id.txt_result);
            rl_right = itemView.findViewById(R.id.rl_right);
            txtRange = itemView.findViewById(R.id.txt_Range);
            txtUnit = itemView.findViewById(R.id.txt_unit);
            tvMathodName = itemView.findViewById(R.id.tv_mathod_name);
            li_row_detail = itemView.findViewById(R.id.li_row_detail);

            webView = (WebView) itemView.findViewById(R.id.web_view);

        }
    }

    public class Header extends RecyclerView.ViewHolder {
        public TextView txtParameterName, txtResult, txtRange, txtUnit,tvMathodName;
        public WebView  webkit;
        public LinearLayout li_row_detail;

        public Header(View itemView) {
            super(itemView);

        }


    }

    /**
     * Only webView and fooder_termandcondition are looked up; webkit stays null.
     */
    public class Footer extends RecyclerView.ViewHolder {
        public WebView webkit,webView;
         public TextView fooder_termandcondition;

        public Footer(View itemView) {
            super(itemView);

            webView = (WebView) itemView.findViewById(R.id.web_view);
            fooder_termandcondition = (TextView) itemView.findViewById(R.id.fooder_termandcondition);


        }
    }

    /**
     * Clears any arrow, tap action, range and unit a recycled holder kept from another row. An
     * empty result then becomes a blue heading with the result hidden. A non-empty result is shown
     * either as HTML text when no unit is set, or with a range and unit label when one is.
     */
    private void setData(MyViewHolder holder, int position) {
        holder.txtResult.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.txtResult.setOnClickListener(null);
        holder.txtRange.setText("");
        holder.txtUnit.setText("");
        if (myDetailsList.get(position).getResult().equals("")) {
            holder.txtParameterName.setText( myDetailsList.get( position ).getFieldName() );
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.app_blue));
            holder.txtResult.setVisibility(View.GONE);

            holder.tvMathodName.setText(""+myDetailsList.get(position).getMethodName());
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));
            System.out.println("drown if");

            // Only the first remarks are kept. Because of "" +, a null remark becomes the text
            // "null", which is non-empty and so is also kept.
            if (lastDescription.equals("")) {
                lastDescription = "" + myDetailsList.get(position).getServiceRemarks();
            }


            if ((""+myDetailsList.get(position).getFieldName()).toLowerCase().equals("sensitivity")) {
                holder.txtParameterName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        } else {
            holder.li_row_detail.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.txtParameterName.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtResult.setVisibility(View.VISIBLE);
            holder.txtParameterName.setText( myDetailsList.get( position ).getFieldName() );
            holder.tvMathodName.setText(""+myDetailsList.get(position).getMethodName());
            System.out.println("drown else");

            if (lastDescription.equals("")) {
                lastDescription = "" + myDetailsList.get(position).getServiceRemarks();
            }



            if (myDetailsList.get(position).getUnitName().equals("")) {
                //Result
                String result = myDetailsList.get(position).getResult().replaceAll("u000a", "");
                System.out.println("Result normal txt" + result);

                String re = ("" + result).replace("(0.00 0.00)", "");


                holder.txtResult.setText(Html.fromHtml(re));
                holder.txtResult.setTextColor(context.getResources().getColor(R.color.black));

                // A result reading "download", in any case, turns into a blue link that opens the
                // item's PDF URL through ACTION_VIEW.
                if ((""+result).toLowerCase().equals("download")) {
                    holder.txtResult.setTextColor(context.getResources().getColor(R.color.blue));

                    holder.txtResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent browserIntent = new Intent( Intent.ACTION_VIEW, Uri.parse(""+myDetailsList.get(position).getPDFURL()));
                            context.startActivity(browserIntent);

                        }

                    });
                }


                // Sensitivity rows show the raw result with an arrow icon instead of the HTML text
                // set above. A click opens LabDetail_Sensitivity with the whole item passed under
                // ObjectLabDetails.
                if ((""+myDetailsList.get(position).getFieldName()).toLowerCase().equals("sensitivity")) {
                    holder.txtResult.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrowsybels, 0);
                    String value = "" + myDetailsList.get(position).getResult();
                    holder.txtResult.setText("" + value);
                    holder.txtResult.setTextColor(context.getResources().getColor(R.color.blue));
                    holder.txtResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Bundle bundle = new Bundle();

                            LabDetailsResponce.DoctorLabDetails request2 = myDetailsList.get(position);

                            Intent intent1 = new Intent(context, LabDetail_Sensitivity.class);
                            bundle.putSerializable("ObjectLabDetails", request2);
                            intent1.putExtras(bundle);
                            context.startActivity(intent1);

                        }
                    });
                }
            } else {

                String result = myDetailsList.get(position).getServiceName().replaceAll("u000a", "");
                // The Java literal is the regex \\, which matches one backslash, so "mg\/dl"
                // becomes "mg/dl".
                String unit = myDetailsList.get(position).getUnitName().replaceAll("\\\\", "");


                // Removes the literal text "(0.00 0.00)" before the result is rendered as HTML.
                String re = ("" + myDetailsList.get(position).getResult()).replace("(0.00 0.00)", "");

                holder.txtResult.setText(Html.fromHtml( re));


                // Splits the displayed text on single spaces; with at least four pieces, pieces 1
                // to 3 are joined without spaces. For example, "5.2 3.5 - 7.0" gives
                // Range:-3.5-7.0. With fewer pieces the range label stays empty.
                String[] s = ("" + holder.txtResult.getText()).split(" ");

                if (s.length >= 4)
                    holder.txtRange.setText("Range:-" + s[1]+s[2]+s[3]);

                // Decodes HTML entities in the unit, so "&micro;g" shows as µg, and the result is
                // appended as plain text.
                holder.txtUnit.setText("Unit:-" + Html.fromHtml(unit));
            }

        }

    }


    /**
     * Loads the string into the WebView as HTML with JavaScript off and zoom controls on. The null
     * base URL gives the page about:blank as its origin, so relative links in the content have no
     * base to resolve against.
     */
    private void doWebViewPrint(WebView mWebView, String s) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setBuiltInZoomControls( true );
        Log.e("string", ""+Html.fromHtml( s ).toString());
        mWebView.loadDataWithBaseURL(null, s, "text/HTML", "UTF-8", null);
    }

}
