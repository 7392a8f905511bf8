/*
 * Shows PO summary report rows built from SearchPOListdto records. Each row holds an underlined PO
 * number, created date, supplier, buyer, status, total and currency. Tapping the PO number sends
 * the record's entity id, as text, to the CategoryItemClickListener with an empty second argument.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOListdto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class PoSummeryReportAdapter extends RecyclerView.Adapter<PoSummeryReportAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    /**
     * Replaced in the constructor by the caller's own list, kept by reference.
     */
    private List<SearchPOListdto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private CategoryItemClickListener categoryItemClickListener;

    /**
     * The listener must be non-null for PO number taps to work.
     */
    public PoSummeryReportAdapter(Context mContext, List<SearchPOListdto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public PoSummeryReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.po_summery_report_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new PoSummeryReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder poViewHolder, @SuppressLint("RecyclerView") final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (poViewHolder == null) {
            return;
        } else {

            // Concatenating with "" makes a null order number read "null"; the underline spans the
            // full text.
            SpannableString poNo_Ss = new SpannableString("" + MenuListDatas.get(position).getPurchaseOrderNo());
            poNo_Ss.setSpan(new UnderlineSpan(), 0, poNo_Ss.length(), 0);
            poViewHolder.txtpo_no.setText(poNo_Ss);

            // The created date is a long, turned into display text by Utility.longToString.
            poViewHolder.txtCreateDate.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
            poViewHolder.txt_supp_name.setText(MenuListDatas.get(position).getSuppName());
            poViewHolder.txt_purchase_name.setText(MenuListDatas.get(position).getBuyName());
            poViewHolder.txt_status.setText(MenuListDatas.get(position).getApprovalStatus());
            // With a symbol, the text is the symbol, one space, then the total. Without one it is
            // the total alone, so a missing symbol never shows up as "null".
            if (MenuListDatas.get(position).getCurrencySymbol() != null) {
                poViewHolder.txt_total_val.setText(MenuListDatas.get(position).getCurrencySymbol() + " " + MenuListDatas.get(position).getGrandTotal());
            } else {
                poViewHolder.txt_total_val.setText("" + MenuListDatas.get(position).getGrandTotal());
            }

            // The order-type view receives the currency field; a null currency reads "null".
            poViewHolder.txt_orderType.setText("" + MenuListDatas.get(position).getCurrency());



            // The position is captured at bind time, so a tap reports the record bound at that
            // index.
            poViewHolder.txtpo_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity id is turned into text first, so a null id is sent as "null".
                    categoryItemClickListener.onCategoryClicked("" + MenuListDatas.get(position).getEntityId(), "");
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
        private TextView txtpo_no;
        private TextView txtCreateDate;
        private TextView txt_supp_name;
        private TextView txt_total_val;
        private TextView txt_status;
        private TextView txt_purchase_name;
        private TextView txt_orderType;

        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            txtCreateDate = itemView.findViewById(R.id.txtCreateDate);
            txt_supp_name = itemView.findViewById(R.id.txt_supp_name);
            txt_total_val = itemView.findViewById(R.id.txt_total_val);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_purchase_name = itemView.findViewById(R.id.txt_purchase_name);
            txt_orderType = itemView.findViewById(R.id.txt_orderType);
        }
    }
}
