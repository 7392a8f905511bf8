/*
 * Lists pending payment report entries in a RecyclerView, one row per entry. Each row shows the PO
 * number, party name, amount and date. Rows alternate between two background colours by position.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.annotation.SuppressLint;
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
import com.rallalia.gsg_ipms.model.report.PendingPaymentReportResultDto;

import java.util.ArrayList;
import java.util.List;

public class PendingPaymentReportAdapter extends RecyclerView.Adapter<PendingPaymentReportAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    /**
     * Replaced in the constructor by the caller's own list, kept by reference.
     */
    private List<PendingPaymentReportResultDto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private CategoryItemClickListener categoryItemClickListener;

    public PendingPaymentReportAdapter(Context mContext, List<PendingPaymentReportResultDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public PendingPaymentReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pending_payment_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new PendingPaymentReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder poViewHolder, @SuppressLint("RecyclerView") final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (poViewHolder == null) {
            return;
        } else {
            // Stripes by index: rows 0, 2 and 4 get the light sky colour, rows 1 and 3 get white.
            // Both branches set a colour because a recycled holder would otherwise keep the stripe
            // from its previous position.
            if (position % 2 == 0) {
                poViewHolder.layout_parent.setBackgroundResource(R.color.colorsky_light);
            } else {
                poViewHolder.layout_parent.setBackgroundResource(R.color.colorWhite);
            }
            // Concatenating with "" turns the PO number into text, so a null number reads "null".
            poViewHolder.txtpoNumber.setText("" + MenuListDatas.get(position).getPoNumber());
            poViewHolder.txtVenderName.setText(MenuListDatas.get(position).getPartyName());
            // The amount is shown in its plain string form after a rupee sign, with no rounding or
            // grouping applied.
            poViewHolder.txtTotlaAmt.setText("₹" + MenuListDatas.get(position).getAmount());
            // The date is shown exactly as the record provides it, with no conversion.
            poViewHolder.txtscheduledate.setText(MenuListDatas.get(position).getCurrentDate());


            poViewHolder.txtTotlaAmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Same as returning size(): an empty list gives zero rows.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else
            return 0;
    }

    /**
     * Looks up each row's views once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_parent;
        private TextView txtVenderName;
        private TextView txtscheduledate;
        private TextView txtTotlaAmt;
        private TextView txtpoNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_parent = itemView.findViewById(R.id.layout_parent);
            txtVenderName = itemView.findViewById(R.id.txtVenderName);
            txtscheduledate = itemView.findViewById(R.id.txtscheduledate);
            txtTotlaAmt = itemView.findViewById(R.id.txtTotlaAmt);
            txtpoNumber = itemView.findViewById(R.id.txtpoNumber);
        }
    }
}
