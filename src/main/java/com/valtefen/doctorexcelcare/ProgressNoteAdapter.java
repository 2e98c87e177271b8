/*
 * Binds a list of progress-note entries to list rows, one row per entry, showing the entry's date,
 * its note rendered as HTML in a WebView, and who entered it. New rows are inflated once, and
 * their child views are cached in a Holder kept as the row's tag, so reused rows skip the id
 * lookups. The inflater and fragment manager are static fields, so each new adapter overwrites the
 * values every instance sees.
 */
package com.valtefen.doctorexcelcare;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.ProgressNode.ProgressNoteResponse;

import java.util.ArrayList;

public class ProgressNoteAdapter extends BaseAdapter {
    private final Context context;
    private static LayoutInflater inflater;
    private ArrayList<ProgressNoteResponse.ProgressNoteList> arrayList;
    private static FragmentManager fragmentManager;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    public ProgressNoteAdapter(Context context, ArrayList<ProgressNoteResponse.ProgressNoteList> arrayList, FragmentManager fragmentManager) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (arrayList != null) {
            return arrayList.size();
        } else {
            return 0;
        }
    }

    @Override
    public ProgressNoteResponse.ProgressNoteList getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int rowType = getItemViewType(position);
        final Holder holder;
        final View rowview;
        // With no recycled view, a fresh row is inflated and its views are looked up and stored in
        // a new Holder; a recycled row reuses the Holder from its tag.
        if (convertView == null) {
            holder = new Holder();

            rowview = inflater.inflate(R.layout.row_item_progessnode, null);

            holder.textDate = (TextView) rowview.findViewById(R.id.textDate);
            holder.mWebView = (WebView) rowview.findViewById(R.id.myWebView);
            holder.tv_ProgressNote = (TextView) rowview.findViewById(R.id.tv_ProgressNote);
            holder.tv_result_Enteredby = (TextView) rowview.findViewById(R.id.tv_result_Enteredby);
            rowview.setTag(holder);
        } else {
            rowview = convertView;
            holder = (Holder) rowview.getTag();
        }
        // Concatenating with "" means a null date is shown as the text "null" rather than
        // throwing.
        holder.textDate.setText(""+arrayList.get(position).getEncodedDate());
        // The note is passed as "text/html", so its markup is rendered rather than shown as text;
        // a null note becomes the text "null".
        holder.mWebView.loadData(""+arrayList.get(position).getProgressNote(), "text/html", null);
        holder.tv_result_Enteredby.setText(arrayList.get(position).getEnteredby());

        return rowview;
    }

    /**
     * Caches one row's child views so a reused row can be refilled without further findViewById
     * calls.
     */
    class Holder {
        TextView textDate;
        TextView tv_result_Enteredby;
        WebView mWebView;
        TextView tv_ProgressNote;
    }
}
