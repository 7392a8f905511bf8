/*
 * Lists approval statuses with their counts, one RecyclerView row per
 * PostatusReportCountResultDto. RecyclerView sizes the list with getItemCount and inflates
 * po_sts_report_cont_item_list into a ViewHolder. onBindViewHolder writes the underlined count and
 * the status name. Tapping a row passes that row's approval status to the
 * CategoryItemClickListener given to the constructor.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.report.PostatusReportCountResultDto;

import java.util.ArrayList;
import java.util.List;

public class POReportStatusCountAdapter extends RecyclerView.Adapter<POReportStatusCountAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    private Context mContext;
    private List<PostatusReportCountResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;

    public POReportStatusCountAdapter(Context mContext, List<PostatusReportCountResultDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = mContext;

        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.po_sts_report_cont_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        Log.d(TAG, "onBindViewHolder -> " + pos);
        if (holder != null) {

            final int i = pos;

            // The count is turned into text so an UnderlineSpan can run from index 0 to its full
            // length, underlining every character, e.g. both digits of "12".
            String string ="" + MenuListDatas.get(i).getApprovalStatusCount();
            SpannableString content = new SpannableString(string);
            content.setSpan(new UnderlineSpan(), 0, string.length(), 0);
            holder.txtsearchcount.setText(content);

            holder.txtAppv_status.setText(MenuListDatas.get(i).getApprovalStatus());

            // The whole row is the tap target. i is fixed when the row is bound, and the listener
            // receives the status text as its first argument and an empty string as its second.
            holder.layout_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(i).getApprovalStatus(), "");
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Returns the list size, 0 for an empty list, so RecyclerView binds exactly one row per
        // entry.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        }

        return 0;
    }

    /**
     * Holds the row container used as the tap target and the two text cells filled on bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout_parent;
        private TextView txtAppv_status,txtsearchcount;

        public ViewHolder(View view) {
            super(view);
            layout_parent = (LinearLayout) view.findViewById(R.id.layout_parent);
            txtAppv_status = (TextView) view.findViewById(R.id.txtAppv_status);
            txtsearchcount = (TextView) view.findViewById(R.id.txtsearchcount);

        }
    }
}
