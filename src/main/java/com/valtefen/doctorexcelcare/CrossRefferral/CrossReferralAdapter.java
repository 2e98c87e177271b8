/*
 * Binds a list of referral visit entries to list rows that all use one row layout, reusing each
 * inflated row through a cached Holder. getView first hides every field. It then compares the
 * entry's trimmed referral id with the entry just above it. A row whose id matches the row above
 * shows only the reply part: remarks, reply date and replied-by. Any other row shows the full set
 * of referral fields. Because recycled rows keep the text and visibility of the row they last
 * showed, every field is reset on each call before the entry's own values are written.
 */
package com.valtefen.doctorexcelcare.CrossRefferral;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

import java.util.ArrayList;

/**
 * Rows are produced only through getView; getCount and getItem read the same list reference that
 * the caller handed in.
 */
public class CrossReferralAdapter extends BaseAdapter {


    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private final Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and never copied, so changes the caller makes show up on the next redraw.
     * May be null, in which case the list has zero rows.
     */
    private ArrayList<CrossRefferralResponse.ReferralVisitArray> arrayList;
    private FragmentManager fragmentManager;

    public CrossReferralAdapter(Context context, ArrayList<CrossRefferralResponse.ReferralVisitArray> arrayList, FragmentManager fragmentManager) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = fragmentManager;

    }

    /**
     * Returns 0 for a null list, so getView and getItem are never asked for a row in that case.
     */
    public int getCount() {
        if (arrayList != null) {

            return arrayList.size();

        } else {
            return 0;
        }
    }

    /**
     * There is no bounds check, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public CrossRefferralResponse.ReferralVisitArray getItem(int position) {

        return arrayList.get(position);
    }

    /**
     * Every row reports id 0, so ids cannot be used to tell rows apart.
     */
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {


        int type = getItemViewType(position);


        final Holder holder;
        // Only a fresh row inflates the layout and looks up its views; the Holder is stored as the
        // view's tag so a recycled row skips all findViewById calls. The layout is inflated
        // without a parent view.
        if (view == null) {
            holder = new Holder();

            view = inflater.inflate(R.layout.row_item_cross_refferal, null);

            holder.textDate = (TextView) view.findViewById(R.id.textDate);
            holder.tv_remarks = (TextView) view.findViewById(R.id.tv_remarks);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_doctor_name = (TextView) view.findViewById(R.id.tv_doctor_name);
            holder.tv_note = (TextView) view.findViewById(R.id.tv_note);
            holder.tv_status = (TextView) view.findViewById(R.id.tv_status);
            holder.tv_from_doctor = (TextView) view.findViewById(R.id.tv_from_doctor);
            holder.tv_reply_date = (TextView) view.findViewById(R.id.tv_reply_date);

            holder.tv_title_date = (TextView) view.findViewById(R.id.tv_title_date);
            holder.tv_title_doctor_name = (TextView) view.findViewById(R.id.tv_title_doctor_name);
            holder.tv_title_note = (TextView) view.findViewById(R.id.tv_title_note);
            holder.tv_title_status = (TextView) view.findViewById(R.id.tv_title_status);
            holder.tv_title_from_doctor = (TextView) view.findViewById(R.id.tv_title_from_doctor);
            holder.tv_title_remarks = (TextView) view.findViewById(R.id.tv_title_remarks);
            holder.tv_title_reply_date = (TextView) view.findViewById(R.id.tv_title_reply_date);
            holder.tv_ReplyBy = (TextView) view.findViewById(R.id.tv_ReplyBy);
            holder.tv_title_ReplyBy = (TextView) view.findViewById(R.id.tv_title_ReplyBy);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final CrossRefferralResponse.ReferralVisitArray referral = arrayList.get(position);


        // All fields start hidden because a recycled row may still be showing the previous entry's
        // layout. Each branch below then reveals only what it needs.
        holder.tv_date.setVisibility(View.GONE);
        holder.tv_note.setVisibility(View.GONE);
        holder.tv_status.setVisibility(View.GONE);
        holder.tv_from_doctor.setVisibility(View.GONE);
        holder.tv_reply_date.setVisibility(View.GONE);
        holder.tv_remarks.setVisibility(View.GONE);

        holder.tv_title_date.setVisibility(View.GONE);
        holder.tv_title_doctor_name.setVisibility(View.GONE);
        holder.tv_title_note.setVisibility(View.GONE);
        holder.tv_title_status.setVisibility(View.GONE);
        holder.tv_title_from_doctor.setVisibility(View.GONE);
        holder.tv_title_reply_date.setVisibility(View.GONE);

        holder.tv_doctor_name.setVisibility(View.GONE);
        holder.tv_remarks.setVisibility(View.GONE);
        holder.tv_title_remarks.setVisibility(View.GONE);

        holder.tv_ReplyBy.setVisibility(View.GONE);
        holder.tv_title_ReplyBy.setVisibility(View.GONE);

        // Rows that continue the previous row's referral only show the reply part
        boolean checks = false;
        // String concatenation turns a null date into the text "null". Both branches below
        // overwrite or hide this view again.
        holder.textDate.setText(referral.getReferralDate() + "");
        // Row 0 has no predecessor, so it always takes the full layout. Example with ids "R1", "R1
        // ", "R2": row 1 trims to "R1", matches row 0 and shows only its reply, while row 2
        // differs and shows in full. Grouping works only when entries with the same id sit next to
        // each other in the list.
        if (position < arrayList.size() && position > 0) {
            // Throws NullPointerException if either ReferralId is null.
            checks = arrayList.get(position - 1).getReferralId().trim().equals(referral.getReferralId().trim());
        }
        // On a continuation row the labels for reply date, remarks and replied-by stay visible
        // even when their values are empty. The reply date and replied-by values stay hidden
        // unless present, so stale recycled text in them is never seen.
        if (checks) {
            holder.textDate.setVisibility(View.GONE);
            holder.tv_date.setVisibility(View.GONE);
            holder.tv_note.setVisibility(View.GONE);
            holder.tv_status.setVisibility(View.GONE);
            holder.tv_from_doctor.setVisibility(View.GONE);
            holder.tv_reply_date.setVisibility(View.GONE);
            holder.tv_remarks.setVisibility(View.GONE);


            holder.tv_title_date.setVisibility(View.GONE);
            holder.tv_title_doctor_name.setVisibility(View.GONE);
            holder.tv_title_note.setVisibility(View.GONE);
            holder.tv_title_status.setVisibility(View.GONE);
            holder.tv_title_from_doctor.setVisibility(View.GONE);
            holder.tv_title_reply_date.setVisibility(View.VISIBLE);
            holder.tv_doctor_name.setVisibility(View.GONE);
            holder.tv_remarks.setVisibility(View.VISIBLE);
            holder.tv_title_remarks.setVisibility(View.VISIBLE);

            holder.tv_ReplyBy.setVisibility(View.GONE);
            holder.tv_title_ReplyBy.setVisibility(View.VISIBLE);


            // Null and empty fields are skipped; an empty remark clears the recycled row's text.
            if (!TextUtils.isEmpty(referral.getDoctorRemark())) {
                // Reads the same entry as referral, trimmed, so leading or trailing spaces are not
                // shown.
                holder.tv_remarks.setText("" + arrayList.get(position).getDoctorRemark().trim());
                holder.tv_remarks.setVisibility(View.VISIBLE);
            } else {
                holder.tv_remarks.setText("");
            }
            if (!TextUtils.isEmpty(referral.getReferralReplyDate())) {
                holder.tv_reply_date.setVisibility(View.VISIBLE);
                holder.tv_reply_date.setText("" + arrayList.get(position).getReferralReplyDate().trim());
            }

            // Unlike the other fields, the replied-by value is shown without trimming.
            if (!TextUtils.isEmpty(referral.getReplyBy())) {
                holder.tv_ReplyBy.setVisibility(View.VISIBLE);
                holder.tv_ReplyBy.setText("" + arrayList.get(position).getReplyBy());
            }

        } else {
            // Clearing every text first makes sure a field whose value is empty shows blank rather
            // than the recycled row's old text.
            holder.textDate.setText("");
            holder.tv_date.setText("");
            holder.tv_note.setText("");
            holder.tv_status.setText("");
            holder.tv_from_doctor.setText("");
            holder.tv_reply_date.setText("");
            holder.tv_remarks.setText("");
            holder.tv_doctor_name.setText("");
            holder.tv_remarks.setText("");


            // The value and title views are made visible as a group. The replied-by value is left
            // hidden from the reset above and appears only if the entry has one.
            holder.textDate.setVisibility(View.VISIBLE);
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_note.setVisibility(View.VISIBLE);
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_from_doctor.setVisibility(View.VISIBLE);
            holder.tv_reply_date.setVisibility(View.VISIBLE);
            holder.tv_remarks.setVisibility(View.VISIBLE);

            holder.tv_title_date.setVisibility(View.VISIBLE);
            holder.tv_title_doctor_name.setVisibility(View.VISIBLE);
            holder.tv_title_note.setVisibility(View.VISIBLE);
            holder.tv_title_status.setVisibility(View.VISIBLE);
            holder.tv_title_from_doctor.setVisibility(View.VISIBLE);
            holder.tv_title_reply_date.setVisibility(View.VISIBLE);
            holder.tv_doctor_name.setVisibility(View.VISIBLE);
            holder.tv_remarks.setVisibility(View.VISIBLE);
            holder.tv_title_remarks.setVisibility(View.VISIBLE);
            holder.tv_title_ReplyBy.setVisibility(View.VISIBLE);

            // The header date is rewritten after the clears above. A null date again shows as
            // "null" here, while tv_date stays blank for it.
            holder.textDate.setText(referral.getReferralDate() + "");

            // tv_date gets the trimmed date, whereas textDate keeps the untrimmed concatenated
            // form.
            if (!TextUtils.isEmpty(referral.getReferralDate())) {
                holder.tv_date.setVisibility(View.VISIBLE);
                holder.textDate.setVisibility(View.VISIBLE);
                holder.tv_date.setText("" + arrayList.get(position).getReferralDate().trim());
            }
            if (!TextUtils.isEmpty(referral.getDoctorName())) {
                holder.tv_doctor_name.setText("" + arrayList.get(position).getDoctorName().trim());
                holder.tv_doctor_name.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(referral.getFromDoctorName())) {
                holder.tv_from_doctor.setVisibility(View.VISIBLE);
                holder.tv_from_doctor.setText("" + arrayList.get(position).getFromDoctorName().trim());
            }
            if (!TextUtils.isEmpty(referral.getStatus())) {
                holder.tv_status.setText("" + arrayList.get(position).getStatus().trim());
                holder.tv_status.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(referral.getNote())) {
                holder.tv_note.setVisibility(View.VISIBLE);
                holder.tv_note.setText("" + arrayList.get(position).getNote().trim());
            }

            // Remarks, reply date and replied-by follow the same rule as on continuation rows:
            // written only when non-empty, otherwise left blank from the clears above.
            if (!TextUtils.isEmpty(referral.getDoctorRemark())) {
                holder.tv_remarks.setText("" + arrayList.get(position).getDoctorRemark().trim());
                holder.tv_remarks.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(referral.getReferralReplyDate())) {
                holder.tv_reply_date.setVisibility(View.VISIBLE);
                holder.tv_reply_date.setText("" + arrayList.get(position).getReferralReplyDate().trim());
            }

            if (!TextUtils.isEmpty(referral.getReplyBy())) {
                holder.tv_ReplyBy.setVisibility(View.VISIBLE);
                holder.tv_ReplyBy.setText("" + arrayList.get(position).getReplyBy());
            }

        }


        // The same view object is returned whether it was inflated now or recycled.
        return view;

    }

    /**
     * One Holder exists per inflated row and caches all of that row's text views. It is reached
     * again through the view's tag.
     */
    class Holder {
        TextView tv_doctor_name, tv_date, tv_note, tv_status, tv_from_doctor, tv_reply_date, tv_remarks, tv_title_date
                , tv_title_doctor_name, tv_title_note, tv_title_status, tv_title_from_doctor, tv_title_remarks, tv_title_reply_date, textDate,
                tv_ReplyBy, tv_title_ReplyBy;
    }
}
