/*
 * Binds purchase-order search results to the rows of a supplier-wise report, one
 * supplier_wise_report_item_list row per record from the caller's list. Each row shows the order
 * number underlined, the creation date, department, account, approval status and, in the
 * txt_workflow view, the supplier name. Only the order-number text responds to taps. A tap passes
 * the record's entity id as text, with an empty second argument, to the CategoryItemClickListener.
 */
package com.rallalia.gsg_ipms.adapter1;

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

public class SupplierWiseReportAdapter extends RecyclerView.Adapter<SupplierWiseReportAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * Replaced in the constructor by the caller's list, which is kept as given rather than copied.
     */
    private List<SearchPOListdto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;

    public SupplierWiseReportAdapter(Context mContext, List<SearchPOListdto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.supplier_wise_report_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);

        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (holder != null) {

            // The "" prefix turns the order number into text; the underline spans all of it,
            // marking it as the field that takes taps.
            SpannableString content = new SpannableString(""+MenuListDatas.get(position).getPurchaseOrderNo());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            holder.txtpo_no.setText(content);
            // Shows the created date, not an order date, as text from Utility.longToString.
            holder.txtOrderDate.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
            holder.txt_department.setText(MenuListDatas.get(position).getDepartmentName());
            holder.txt_project.setText(MenuListDatas.get(position).getAccName());
            holder.txt_status.setText(MenuListDatas.get(position).getApprovalStatus());
            // In this layout txt_workflow holds the supplier name.
            holder.txt_workflow.setText(MenuListDatas.get(position).getSuppName());

            holder.txtpo_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the entity id, not the displayed order number, as a
                    // string; a null id object becomes "null".
                    categoryItemClickListener.onCategoryClicked(""+MenuListDatas.get(position).getEntityId(),"");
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
     * Holds the six text views, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no, txtOrderDate, txt_department, txt_project, txt_status, txt_workflow;
        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            txtOrderDate = itemView.findViewById(R.id.txtOrderDate);
            txt_department = itemView.findViewById(R.id.txt_department);
            txt_project = itemView.findViewById(R.id.txt_project);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_workflow = itemView.findViewById(R.id.txt_workflow);
        }
    }
}
