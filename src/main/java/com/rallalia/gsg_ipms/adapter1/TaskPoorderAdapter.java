/*
 * Binds purchase-order records to item_po_order_item_list rows in one of two modes, chosen by the
 * frag value given at construction. With frag 0 a row shows the order date under an "Order Date"
 * label and shows the workflow name. Any other value shows the created date under "Create Date"
 * and hides both the workflow label and its value. Every row also shows the order number
 * underlined, the order type, department, account and approval status. A tap anywhere on the row
 * layout resets Constant.clickevent to 0 and passes the record to the
 * ExtendedCategoryItemClickListener.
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
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.model.searchpo.SearchPOListdto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TaskPoorderAdapter extends RecyclerView.Adapter<TaskPoorderAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private List<SearchPOListdto> MenuListDatas = new ArrayList<>();
    private ExtendedCategoryItemClickListener categoryItemClickListener;
    /**
     * Set only in the constructor, so every row of one adapter uses the same mode.
     */
    private int frag=0;
    public TaskPoorderAdapter(Context mContext, List<SearchPOListdto> MenuListDatas, ExtendedCategoryItemClickListener categoryItemClickListener,int frag) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag=frag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_po_order_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);

        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (holder != null) {

            // The "" prefix makes text from the order number, and the underline spans its full
            // length.
            SpannableString content = new SpannableString(""+MenuListDatas.get(position).getPurchaseOrderNo());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            SpannableString content1 = new SpannableString("View Annex/Attachment");
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);


            holder.txtpo_no.setText(content);
            holder.txt_department.setText(MenuListDatas.get(position).getDepartmentName());
            holder.txt_project.setText(MenuListDatas.get(position).getAccName());
            holder.txt_status.setText(MenuListDatas.get(position).getApprovalStatus());
            // The workflow name is set in both modes; in the create-date mode it is present but
            // hidden.
            holder.txt_workflow.setText(MenuListDatas.get(position).getWorkflowName());
            holder.txt_orderType.setText(MenuListDatas.get(position).getOrderType());
            // The order view shows the order date, the create-date view the creation date.
            if(frag==0){
                // For frag 0 the date comes from getOrderDate, so the row reads, for example,
                // "Order Date" next to the formatted order date.
                holder.txtOrderDate.setText(Utility.longToString(MenuListDatas.get(position).getOrderDate()));
                holder.lbl_order_date.setText("Order Date");
                holder.lbl_workflow.setVisibility(View.VISIBLE);
                holder.txt_workflow.setVisibility(View.VISIBLE);
            }else {
                // Any non-zero frag, such as 1 or -1, lands here; both branches set the label and
                // visibility explicitly rather than relying on the layout's defaults.
                holder.txtOrderDate.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
                holder.lbl_order_date.setText("Create Date");
                holder.lbl_workflow.setVisibility(View.GONE);
                holder.txt_workflow.setVisibility(View.GONE);
            }

            holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is reset before the callback, so the listener already sees 0 when
                    // onCategoryClicked runs.
                    Constant.clickevent=0;
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // An empty list yields 0 rows.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the value views and the two labels that the frag mode changes, looked up once per
     * created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no,txt_orderType, txtOrderDate, txt_department, txt_project, txt_status, txt_workflow,lbl_order_date,lbl_workflow;
        private LinearLayout layoutMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            txt_orderType = itemView.findViewById(R.id.txt_orderType);
            txtOrderDate = itemView.findViewById(R.id.txtOrderDate);
            txt_department = itemView.findViewById(R.id.txt_department);
            txt_project = itemView.findViewById(R.id.txt_project);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_workflow = itemView.findViewById(R.id.txt_workflow);
            lbl_order_date = itemView.findViewById(R.id.lbl_order_date);
            lbl_workflow = itemView.findViewById(R.id.lbl_workflow);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
        }
    }
}
