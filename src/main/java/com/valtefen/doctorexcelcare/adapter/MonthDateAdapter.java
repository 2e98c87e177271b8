/*
 * Shows an array of strings as circular date chips in a RecyclerView and highlights the one the
 * user tapped. A tap stores its position in row_index and rebinds every row, and each bind styles
 * the row white on the light circle when it matches row_index and grey otherwise, so at most one
 * chip is highlighted.
 */
package com.valtefen.doctorexcelcare.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.doctorexcelcare.R;

public class MonthDateAdapter extends RecyclerView.Adapter<MonthDateAdapter.ViewHolder> {

    /**
     * -1 matches no position, so nothing is highlighted at first; being public, it can be set from
     * outside, which takes effect only at the next bind.
     */
    public int row_index = -1;
    private String[] list;
    private Context mContext;
    private LayoutInflater inflater;

    public MonthDateAdapter(Context context, String[] list) {
        mContext = context;
        this.list = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.date_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.tvDate.setText(list[position]);
        holder.tvDate.setTag(position);
        holder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row_index = position;
                // Rebinding all rows lets the previously selected chip return to grey; refreshing
                // only the tapped item would leave two highlighted.
                notifyDataSetChanged();
            }
        });
        // Both branches set colour and background because a recycled holder may still carry
        // another row's style. Tapping position 2 sets row_index to 2, so only row 2 turns white
        // on circular_layout_light.
        if (row_index == position) {
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.circular_layout_light));
        } else {
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.mid_grey));
            holder.tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.circular_button));
        }


    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    /**
     * Non-static so it can reach mContext for colours and drawables.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvDate.setTextColor(mContext.getResources().getColor(R.color.mid_grey));
            tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.circular_button));
        }
    }

}
