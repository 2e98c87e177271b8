/*
 * Lists pending lab tests as rows showing department, service and vacutainer name, each with a
 * checkbox. Each row binds one PendingTestList from the list given to the constructor. Ticking a
 * box puts that item into the shared Common_Strings.pendingTestList map under its DiagSampleId,
 * unticking removes it, and the item's isSelected flag is updated so the tick survives view
 * recycling. Every position uses the Normal view type and the same row layout.
 */
package com.valtefen.doctorexcelcare.PendingTest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;
import java.util.List;

import utils.common_functions.Common_Strings;

public class RecyclerViewLabTestDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  /**
   * The list is kept by reference. getItemCount reads its size on every call, so it must not be
   * null, and outside changes show up on the next bind.
   */
  private ArrayList<PendingTestResponse.PendingTestList> myDetailsList;

  private String lastDescription;

  /**
   * Type codes for getItemViewType. Only Normal is ever returned.
   */
  private class VIEW_TYPES {
    public static final int Header = 1;
    public static final int Normal = 2;
    public static final int Footer = 3;
  }

  public RecyclerViewLabTestDetails(Context context, ArrayList<PendingTestResponse.PendingTestList> myDetailsList) {
    this.context = context;
    this.myDetailsList = myDetailsList;

    this.context = context;
    this.myDetailsList = myDetailsList;
    lastDescription = "";
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView;
    // Both branches inflate row_item_pending_test, so every view type yields a MyViewHolder.
    switch (viewType){

      case VIEW_TYPES.Normal:
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_pending_test, parent, false);
        return new MyViewHolder(itemView);
      default:
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_pending_test, parent, false);
        return new MyViewHolder(itemView);
    }


  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // Binding happens only for MyViewHolder, which is the only holder onCreateViewHolder returns.
    if (holder instanceof MyViewHolder) {
      setData((MyViewHolder) holder, position);

    }





  }



  @Override
  public int getItemCount() {
    return myDetailsList.size();
  }

  private void setData(final MyViewHolder holder, final int position) {

    holder.txt_department.setText(myDetailsList.get(position).getSubName());
    holder.txt_service.setText(myDetailsList.get(position).getServiceName());
    holder.txt_vacutainer.setText(myDetailsList.get(position).getVacutainerName());
    // The checked state comes from the item, not the view, because a recycled holder still shows
    // the previous row's tick.
    holder.chkSelected.setChecked(myDetailsList.get(position).isSelected());
    // The tag links the checkbox to the item bound now, and onClick reads it back.
    holder.chkSelected.setTag(myDetailsList.get(position));

    // Each bind sets a new listener that replaces the old one, so a recycled checkbox acts only
    // for the row it currently shows.
    holder.chkSelected.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        // By the time onClick runs, isChecked already reflects the new state, because
        // CompoundButton toggles before it calls click listeners.
        if (cb.isChecked()) {
          // The map is keyed by DiagSampleId. Ticking two items that share an id leaves only the
          // later one, and unticking either removes that single entry.
          Common_Strings.pendingTestList.put(myDetailsList.get(position).getDiagSampleId(), myDetailsList.get(position));
        } else {
          Common_Strings.pendingTestList.remove(myDetailsList.get(position).getDiagSampleId());
        }

        // While the list is unchanged, the tagged item and myDetailsList.get(position) are the
        // same object, so the two writes below set one flag.
        PendingTestResponse.PendingTestList pendingTestList = (PendingTestResponse.PendingTestList) cb.getTag();

        pendingTestList.setSelected(cb.isChecked());
        myDetailsList.get(position).setSelected(cb.isChecked());

        // cb.getText() is the checkbox's own text, not an item field.
        Toast.makeText(v.getContext(),
                "Clicked on Checkbox: " + cb.getText() + " is " + cb.isChecked(),
                Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Returns the live list the rows display, so callers can read each item's isSelected flag
   * directly.
   */
  public List<PendingTestResponse.PendingTestList> getDetailsList() {
    return myDetailsList;
  }

  /**
   * Looks up the row's three TextViews and its checkbox once for each inflated view, so binding
   * needs no further lookups.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder {
    public TextView txt_department, txt_service, txt_vacutainer;
    public CheckBox chkSelected;

    public MyViewHolder(View view) {
      super(view);
     txt_department=view.findViewById(R.id.txt_department);
      txt_service=view.findViewById(R.id.txt_service);
      txt_vacutainer=view.findViewById(R.id.txt_vacutainer);
      chkSelected=view.findViewById(R.id.chkSelected);

    }
  }
  public class Header extends RecyclerView.ViewHolder {
    public TextView txtParameterName, txtResult, txtUnit, txtRange, tvMathodName;
    public LinearLayout li_row_detail;

    public Header(View itemView) {
      super(itemView);
     }
  }

  public class Footer extends RecyclerView.ViewHolder {
    public TextView fooder_termandcondition;
    public WebView webView;

    public Footer(View footer) {
      super(footer);
      webView=(WebView)footer.findViewById(R.id.web_view);
      fooder_termandcondition=(TextView) footer.findViewById(R.id.fooder_termandcondition);
    }
  }
  /**
   * Always returns Normal, so onCreateViewHolder never receives another type.
   */
  @Override
  public int getItemViewType(int position) {
    return VIEW_TYPES.Normal;
  }
}
