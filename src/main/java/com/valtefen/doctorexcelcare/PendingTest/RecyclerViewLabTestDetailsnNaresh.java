/*
 * Shows barcode sample details as rows of department, service and vacutainer name with a checkbox.
 * It binds BarCode.SampleBarCodeDetail items from the list it is given. A tick adds the item to
 * the shared Common_Strings.pendingTestListNaresh map under its DiagSampleId, an untick removes
 * it, and setSelected keeps the item's flag in step with the box so recycled rows redraw
 * correctly. Every position uses the Normal type and the row_item_pending_test layout, the same
 * one RecyclerViewLabTestDetails uses.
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
import com.valtefen.doctorexcelcare.model.BarCode;

import java.util.ArrayList;
import java.util.List;

import utils.common_functions.Common_Strings;

public class RecyclerViewLabTestDetailsnNaresh  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  /**
   * The list is held by reference and must not be null, because getItemCount calls size on it
   * every time.
   */
  private ArrayList<BarCode.SampleBarCodeDetail> myDetailsList;

  private String lastDescription;

  /**
   * View type codes. getItemViewType returns only Normal.
   */
  private class VIEW_TYPES {
    public static final int Header = 1;
    public static final int Normal = 2;
    public static final int Footer = 3;
  }

  public RecyclerViewLabTestDetailsnNaresh(Context context, ArrayList<BarCode.SampleBarCodeDetail> myDetailsList) {
    this.context = context;
    this.myDetailsList = myDetailsList;

    this.context = context;
    this.myDetailsList = myDetailsList;
    lastDescription = "";
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView;
    // The Normal case and the default case inflate the same row, so whatever type is passed, the
    // result is a MyViewHolder.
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
    // The guard admits only MyViewHolder, the single holder type this adapter creates.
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
    // The tick is restored from the item's isSelected, because a reused holder would otherwise
    // keep the tick of the row it showed before.
    holder.chkSelected.setChecked(myDetailsList.get(position).isSelected());
    // The bound item is stored as the checkbox tag so that the click handler can reach it.
    holder.chkSelected.setTag(myDetailsList.get(position));

    // Setting a new listener on every bind replaces the one from the view's previous row, so
    // clicks affect only the current item.
    holder.chkSelected.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        // CheckBox toggles its state before click listeners run, so isChecked here is already the
        // new value.
        if (cb.isChecked()) {
          // This writes to pendingTestListNaresh, a different map from the pendingTestList that
          // RecyclerViewLabTestDetails fills. Entries are keyed by DiagSampleId, so a second item
          // with the same id replaces the first.
          Common_Strings.pendingTestListNaresh.put(myDetailsList.get(position).getDiagSampleId(), myDetailsList.get(position));
        } else {
          Common_Strings.pendingTestListNaresh.remove(myDetailsList.get(position).getDiagSampleId());
        }

        // As long as the list has not changed since binding, the tag and
        // myDetailsList.get(position) refer to one object, so both setSelected calls update the
        // same flag.
        BarCode.SampleBarCodeDetail pendingTestList = (BarCode.SampleBarCodeDetail) cb.getTag();

        pendingTestList.setSelected(cb.isChecked());
        myDetailsList.get(position).setSelected(cb.isChecked());

        // The message uses the checkbox's own text, not a field of the item.
        Toast.makeText(v.getContext(),
                "Clicked on Checkbox: " + cb.getText() + " is " + cb.isChecked(),
                Toast.LENGTH_LONG).show();
      }
    });
  }

  /**
   * Exposes the same list the rows display, so a caller can find the ticked items through
   * isSelected.
   */
  public List<BarCode.SampleBarCodeDetail> getDetailsList() {
    return myDetailsList;
  }

  /**
   * Resolves the three TextViews and the checkbox once when the row is inflated, so later binds
   * reuse them.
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
   * Every position reports Normal, so onCreateViewHolder only ever sees that type.
   */
  @Override
  public int getItemViewType(int position) {
    return VIEW_TYPES.Normal;
  }

}
