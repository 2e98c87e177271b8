/*
 * Fills list rows with progress notes. Each row shows the encoded date, the note rendered as HTML
 * in a WebView, and who entered it. The first time a row is inflated, its child views are stored
 * in a Holder and kept as the row's tag. Recycled rows reuse that Holder instead of looking the
 * views up again. A null list gives zero rows.
 */
package com.valtefen.doctorexcelcare.ProgressNode;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

public class ProgressNoteAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private final Context context;
    private ArrayList<ProgressNoteResponse.ProgressNoteList> arrayList;
    /**
     * These two fields are static, so all adapter instances share them, and each new adapter
     * overwrites them.
     */
    private static LayoutInflater inflater = null;
    private static FragmentManager fragmentManager;

    public ProgressNoteAdapter(Context context, ArrayList<ProgressNoteResponse.ProgressNoteList> arrayList, FragmentManager fragmentManager) {
        this.context = context;
        this.arrayList = arrayList;
        // The inflater is taken from the context once, here; getView depends on it being set.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ProgressNoteAdapter.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        if (arrayList != null) {
            return arrayList.size();
        } else return 0;
    }

    @Override
    public ProgressNoteResponse.ProgressNoteList getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        getItemViewType(position);

        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.row_item_progessnode, null);

            holder.textDate = (TextView) convertView.findViewById(R.id.textDate);

            holder.mWebView = (WebView) convertView.findViewById(R.id.myWebView);
            holder.tv_ProgressNote = (TextView) convertView.findViewById(R.id.tv_ProgressNote);
            holder.tv_result_Enteredby=(TextView)convertView.findViewById(R.id.tv_result_Enteredby);
            // Storing the holder as the tag is what lets a recycled convertView skip the
            // findViewById calls below.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Because of the "" prefix, a missing date is shown as the text null, not as an empty
        // field.
        holder.textDate.setText("" + arrayList.get(position).getEncodedDate());

            // Progress note arrives as HTML
            holder.mWebView.loadData("" + arrayList.get(position).getProgressNote(), "text/html",
                    null);

        // There is no "" prefix here, so a null value shows as empty text instead of "null".
        holder.tv_result_Enteredby.setText(arrayList.get(position).getEnteredby());

        return convertView;
    }

    /**
     * Holds the child views of one inflated row so they are looked up only once.
     */
    class Holder {
        TextView textDate, tv_ProgressNote,tv_result_Enteredby;
        WebView mWebView;

    }
}
