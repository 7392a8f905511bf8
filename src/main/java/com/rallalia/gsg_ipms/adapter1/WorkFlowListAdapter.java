/*
 * Shows a workflow history as RecyclerView rows, one per entry in the list given to the
 * constructor. onCreateViewHolder inflates the row, and the ViewHolder caches its views.
 * onBindViewHolder fills the workflow name, stage, status, remark and two formatted dates. It also
 * derives a display name for whoever last updated the entry from the updatedBy string.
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
import com.rallalia.gsg_ipms.model.viewpo.WorkFlowHistoryResultDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class WorkFlowListAdapter extends RecyclerView.Adapter<WorkFlowListAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private List<WorkFlowHistoryResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;

    public WorkFlowListAdapter(Context context, List<WorkFlowHistoryResultDto> list) {
        this.mContext = context;
        this.MenuListDatas = list;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public WorkFlowListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workflow_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new WorkFlowListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkFlowListAdapter.ViewHolder holder, final int i) {
        Log.d(TAG, "onBindViewHolder -> " + i);

        if (holder != null) {

            String approved_rejectedBy = "";
            // A null updater writes the empty string explicitly, which clears any name left by a
            // recycled row.
            if (MenuListDatas.get(i).getUpdatedBy() == null)
                holder.txt_approve_reject_By.setText(approved_rejectedBy);
            else {
                try {
                    // show the part before "@" with dots as spaces
                    approved_rejectedBy = MenuListDatas.get(i).getUpdatedBy();
                    // For "first.last@host", the part before the first "@" is "first.last". A
                    // value with no "@" is kept whole.
                    approved_rejectedBy = approved_rejectedBy.split("@")[0];
                    // Every dot becomes a space, so "first.last" becomes "first last".
                    approved_rejectedBy = approved_rejectedBy.replace(".", " ");
                } catch (NullPointerException e) {
                    e.getMessage();
                }
                holder.txt_approve_reject_By.setText(approved_rejectedBy);
            }

            holder.txt_WorkflowName.setText(MenuListDatas.get(i).getWorkflowName());
            holder.txt_approval_level.setText(MenuListDatas.get(i).getStageName());
            // Both times go through Utility.longToString, so their format comes from that helper.
            holder.txt_create_date.setText(Utility.longToString(MenuListDatas.get(i).getCreatedDate()));
            holder.txt_approval_reject_on.setText(Utility.longToString( MenuListDatas.get(i).getUpdatedDate()));

            holder.txt_status.setText(MenuListDatas.get(i).getApprovalStatus());
            holder.txt_remarks.setText(MenuListDatas.get(i).getRemark());

        }

    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Returns the list size in both branches, with 0 rows for an empty list.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_approval_level, txt_create_date,
                txt_approve_reject_By, txt_approval_reject_on, txt_status, txt_remarks,txt_WorkflowName;

        private LinearLayout layout_parent;


        /**
         * Looks up the parent layout and seven text views once per inflated row.
         */
        public ViewHolder(View view) {
            super(view);

            layout_parent = (LinearLayout) view.findViewById(R.id.layout_parent);
            txt_approval_level = (TextView) view.findViewById(R.id.txt_approval_level);
            txt_create_date = (TextView) view.findViewById(R.id.txt_create_date);
            txt_approve_reject_By = (TextView) view.findViewById(R.id.txt_approve_reject_By);
            txt_approval_reject_on = (TextView) view.findViewById(R.id.txt_approval_reject_on);
            txt_status = (TextView) view.findViewById(R.id.txt_status);
            txt_remarks = (TextView) view.findViewById(R.id.txt_remarks);
            txt_WorkflowName=(TextView) view.findViewById(R.id.txt_WorkflowName);

        }
    }
}
