/*
 * Lists rate-contract tasks, each with an underlined contract number, approval level, approval
 * status and task status. Tapping the number sends the record's rcId to the
 * CategoryItemClickListener with an empty second argument. The approve/reject control sends the
 * whole record through onItemAction. Neither tap is debounced, so each repeated tap reaches the
 * listener.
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
import com.rallalia.gsg_ipms.model.rc_task.RCTaskResultDto;

import java.util.ArrayList;
import java.util.List;

public class RCTaskAdapter extends RecyclerView.Adapter<RCTaskAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";

    /**
     * Replaced in the constructor by the caller's own list, kept by reference.
     */
    private List<RCTaskResultDto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private CategoryItemClickListener categoryItemClickListener;

    /**
     * The listener must be non-null for both the number tap and the approve/reject tap.
     */
    public RCTaskAdapter(Context mContext, List<RCTaskResultDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override
    public RCTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_task_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new RCTaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder poViewHolder, @SuppressLint("RecyclerView") final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);
        if (poViewHolder == null) {
            return;
        } else {

            // Concatenating with "" makes a null contract number read "null"; the underline spans
            // the full text.
            SpannableString poNo_Ss = new SpannableString("" + MenuListDatas.get(position).getRateContractNo());
            poNo_Ss.setSpan(new UnderlineSpan(), 0, poNo_Ss.length(), 0);
            poViewHolder.txtpo_no.setText(poNo_Ss);

            poViewHolder.txtapproval_level.setText(MenuListDatas.get(position).getApprovalLevel());
            // The status view receives the approval status, while the task status goes to its own
            // view below.
            poViewHolder.txtpo_status.setText(MenuListDatas.get(position).getApprovalStatus());
            poViewHolder.txttask_status.setText(MenuListDatas.get(position).getTaskStatus());

            // Hides approve/reject when the approval level, not the status, is "PO TEAM"; a null
            // level shows the button.
            if ("PO TEAM".equals(MenuListDatas.get(position).getApprovalLevel())) {
                poViewHolder.btnApro_rej.setVisibility(View.GONE);
            } else {
                // The visible branch is needed because a recycled holder may still be hidden from
                // a previous "PO TEAM" row.
                poViewHolder.btnApro_rej.setVisibility(View.VISIBLE);
            }

            // The position is captured at bind time, so a tap reports the record bound at that
            // index.
            poViewHolder.txtpo_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // rcId is passed as the record holds it, with no conversion to text.
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position).getRcId(), "");
                }
            });

            poViewHolder.btnApro_rej.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole record is handed over, so the listener can read any of its fields.
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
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
     * Looks up each row's views once when the holder is created; btnApro_rej is a TextView used as
     * the approve/reject control.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no;
        private TextView txtpo_status;
        private TextView txtapproval_level;
        private TextView txttask_status;
        private TextView txt_remarks;
        private TextView btnApro_rej;

        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            txtpo_status = itemView.findViewById(R.id.txtpo_status);
            txtapproval_level = itemView.findViewById(R.id.txtapproval_level);
            txttask_status = itemView.findViewById(R.id.txttask_status);
            txt_remarks = itemView.findViewById(R.id.txt_remarks);
            btnApro_rej = itemView.findViewById(R.id.btnApro_rej);
        }
    }
}
