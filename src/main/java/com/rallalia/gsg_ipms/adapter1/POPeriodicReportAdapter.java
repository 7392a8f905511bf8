/*
 * Fills a RecyclerView with one row per PeriodicReportResultDto from the list given to the
 * constructor, showing its count, name and total. RecyclerView calls getItemCount to learn how
 * many rows exist. It calls onCreateViewHolder to inflate po_periodic_item_list and cache its
 * views in a ViewHolder, then onBindViewHolder with each position to copy that entry's values into
 * the cached views. The list is held by reference, so a row shows whatever the caller's list holds
 * at the moment it is bound.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.periodic.PeriodicReportResultDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class POPeriodicReportAdapter extends RecyclerView.Adapter<POPeriodicReportAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    private Context mContext;
    private List<PeriodicReportResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;

    public POPeriodicReportAdapter(Context mContext, List<PeriodicReportResultDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = mContext;

        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.po_periodic_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        Log.d(TAG, "onBindViewHolder -> " + pos);
        if (holder != null) {

            final int i = pos;

            // Prefixing an empty string hands setText text, so the count is shown in its string
            // form rather than passed as a number.
            holder.txtsearchcount.setText("" + MenuListDatas.get(i).getCount());
            holder.txtVenderName.setText(MenuListDatas.get(i).getName());
            // Rounds half up to two places before building the BigDecimal, so 1234.5 shows as
            // "1234.50" and 2.005 as "2.01". String.format uses Locale.US, so BigDecimal always
            // reads a decimal point.
            String DoubleValue = String.format(Locale.US, "%.2f", MenuListDatas.get(i).getAllTotalOfPo());
            BigDecimal bdTotal = new BigDecimal(DoubleValue);

            // String.valueOf keeps the two-place scale of bdTotal, so a whole total such as 5 is
            // shown as "5.00", not "5".
            holder.txtTotlaAmt.setText(String.valueOf(bdTotal));
            holder.txtsearchcount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        }


    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Returns the list size; the check only spells out the empty case, where 0 means no row is
        // ever bound.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        }

        return 0;
    }

    /**
     * Looks up the row's views once, when the row is created, so each later bind reuses them
     * instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout_parent;
        private TextView txtVenderName,txtTotlaAmt,txtsearchcount;

        public ViewHolder(View view) {
            super(view);
            layout_parent = (LinearLayout) view.findViewById(R.id.layout_parent);
            txtVenderName = (TextView) view.findViewById(R.id.txtVenderName);
            txtsearchcount = (TextView) view.findViewById(R.id.txtsearchcount);
            txtTotlaAmt = (TextView) view.findViewById(R.id.txtTotlaAmt);

        }
    }
}
