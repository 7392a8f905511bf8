/*
 * Shows a read-only list of PRS workflow history entries, one row per entry. Each row holds who
 * acted, the approval status, and the created and updated dates. The actor's display name is built
 * from an email-style updater value by keeping the part before "@" and turning dots into spaces.
 * Rows get no click handlers.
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
import com.rallalia.gsg_ipms.model.prs.PRSWorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class PRSWorkFlowListAdapter extends RecyclerView.Adapter<PRSWorkFlowListAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    private List<PRSWorkFlowHistoryResultDto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private CategoryItemClickListener categoryItemClickListener;

    /**
     * Takes no listener; the caller's list is kept by reference.
     */
    public PRSWorkFlowListAdapter(Context mContext, List<PRSWorkFlowHistoryResultDto> MenuListDatas) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public PRSWorkFlowListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workflow_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new PRSWorkFlowListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder workflowViewHolder, @SuppressLint("RecyclerView") final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (workflowViewHolder == null) {
            return;
        } else {

            // A null updater clears the text, so a recycled row does not keep the previous row's
            // name.
            if (MenuListDatas.get(position).getUpdatedBy() == null) {
                workflowViewHolder.txt_approve_reject_By.setText("");
            } else {
                String payee = "";
                try {
                    payee = MenuListDatas.get(position).getUpdatedBy();
                    // Example: "first.last@host" splits into "first.last" and "host", and the
                    // first part becomes "first last". A value with no "@" is kept whole, with
                    // every dot replaced.
                    String[] namesArrayWeb1 = payee.split("@");
                    payee = namesArrayWeb1[0].replace(".", " ");
                } catch (NullPointerException e) {
                    e.getMessage();
                }
                workflowViewHolder.txt_approve_reject_By.setText(payee);
            }
            // The approval status fills both the approval-level view and the status view.
            workflowViewHolder.txt_approval_level.setText(MenuListDatas.get(position).getApprovalStatus());
            // Both dates are stored as longs and turned into display text by Utility.longToString.
            workflowViewHolder.txt_create_date.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
            workflowViewHolder.txt_approval_reject_on.setText(Utility.longToString(MenuListDatas.get(position).getUpdatedDate()));
            workflowViewHolder.txt_status.setText(MenuListDatas.get(position).getApprovalStatus());


            // Remarks are cleared on every bind and never filled from the record.
            workflowViewHolder.txt_remarks.setText("");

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
        private TextView txt_approval_level;
        private TextView txt_create_date;
        private TextView txt_approve_reject_By;
        private TextView txt_approval_reject_on;
        private TextView txt_status;
        private TextView txt_remarks;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_parent = itemView.findViewById(R.id.layout_parent);
            txt_approval_level = itemView.findViewById(R.id.txt_approval_level);
            txt_create_date = itemView.findViewById(R.id.txt_create_date);
            txt_approve_reject_By = itemView.findViewById(R.id.txt_approve_reject_By);
            txt_approval_reject_on = itemView.findViewById(R.id.txt_approval_reject_on);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_remarks = itemView.findViewById(R.id.txt_remarks);
        }
    }
}
