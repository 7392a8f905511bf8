/*
 * Binds a list of rate-contract records to RecyclerView rows, one rc_item_list row per record. The
 * adapter keeps the list object it is given rather than copying it, so changes the caller makes to
 * that list show up once the caller notifies the adapter. Each bound row shows the contract number
 * underlined, the contract date, department, account, approval status and workflow name. A tap on
 * the row resets Constant.clickevent to 0 and hands the whole record to the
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
import com.rallalia.gsg_ipms.model.rc.RCResultdto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class RateContractAdapter extends RecyclerView.Adapter<RateContractAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * The empty list here is replaced in the constructor, so rows always come from the caller's
     * list object.
     */
    private List<RCResultdto> MenuListDatas = new ArrayList<>();
    private ExtendedCategoryItemClickListener categoryItemClickListener;

    public RateContractAdapter(Context mContext, List<RCResultdto> MenuListDatas, ExtendedCategoryItemClickListener categoryItemClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row layout's parameters resolve against it.
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);

        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (holder != null) {

            // Prefixing with "" turns the contract number into text whatever its type; a null
            // number object becomes the text "null".
            SpannableString content = new SpannableString("" + MenuListDatas.get(position).getRateContractNo());
            // The underline runs from index 0 to the string's length, so it covers the whole
            // number.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            SpannableString content1 = new SpannableString("View Annex/Attachment");
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);


            holder.txtpo_no.setText(content);
            // The contract date is held as a long and turned into display text by
            // Utility.longToString.
            holder.txtOrderDate.setText(Utility.longToString(MenuListDatas.get(position).getContractDate()));
            holder.txt_department.setText(MenuListDatas.get(position).getDepartmentName());
            holder.txt_project.setText(MenuListDatas.get(position).getAccName());
            holder.txt_status.setText(MenuListDatas.get(position).getApprovalStatus());
            holder.txt_workflow.setText(MenuListDatas.get(position).getWorkflowName());

            holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is reset before the callback, so the listener already sees 0 when
                    // onCategoryClicked runs; the record is read at the position given to this
                    // bind.
                    Constant.clickevent=0;
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Returns the list size, so an empty list gives 0 rows.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up every row view once, when the row is created, so each bind only sets text and the
     * click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no, txtOrderDate, txt_department, txt_project, txt_status, txt_workflow;
        private LinearLayout layoutMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            txtOrderDate = itemView.findViewById(R.id.txtOrderDate);
            txt_department = itemView.findViewById(R.id.txt_department);
            txt_project = itemView.findViewById(R.id.txt_project);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_workflow = itemView.findViewById(R.id.txt_workflow);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
        }
    }
}
