/*
 * Shows one ticket's task history as a list, one row per TicketTaskByIdDto, using the
 * ticket_no_history_item_list layout. Each row shows stage name, created date, assigned user,
 * approval status and remark. It also shows the user who last updated the task, reduced to a
 * readable name. Rows have no click handling. The caller's list is used directly for binding and
 * for the item count.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.ticket.TicketTaskByIdDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TicketNoHistoryAdapter extends RecyclerView.Adapter<TicketNoHistoryAdapter.ViewHolder> {
    /**
     * Tag for every Log.d call in this adapter.
     */
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * Rows to display. The constructor replaces this empty list with the caller's list, which must
     * be non-null because getItemCount reads its size.
     */
    private List<TicketTaskByIdDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    /**
     * Unlike the other ticket adapters, this one takes no fragment tag.
     */
    public TicketNoHistoryAdapter(Context mContext, List<TicketTaskByIdDto> ticketTaskByIdDtoList, CategoryItemClickListener itemClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = ticketTaskByIdDtoList;
        this.categoryItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent provides layout parameters, and RecyclerView attaches the row itself.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_no_history_item_list, parent, false);
        Log.d(TAG,"onCreateViewHolder -> "+viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG,"onBindViewHolder -> "+position);
        if(holder !=null) {
            if(holder !=null){

                // A null updater sets empty text, so a reused row does not keep an earlier name.
                if (MenuListDatas.get(position).getUpdatedBy() == null) {
                    holder.txt_approve_reject_By.setText("");
                } else {

                    String name = "";
                    try {
                        // Show the part before "@" with dots replaced by spaces
                        name = MenuListDatas.get(position).getUpdatedBy();
                        // Only the part before the first "@" is kept, and its dots become spaces.
                        // For example, "first.last@domain" becomes "first last". A value without
                        // "@" keeps its whole text with dots replaced, and "@domain" becomes an
                        // empty name.
                        name = name.split("@")[0].replace(".", " ");
                    } catch (NullPointerException e) {
                        e.getMessage();
                    }
                    holder.txt_approve_reject_By.setText(name);
                }

                holder.txt_approval_level.setText(MenuListDatas.get(position).getStageName());
                // The created date is held as a long and formatted by Utility.longToString.
                holder.txt_create_date.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
                // The assigned user is shown in the field with id txt_approval_reject_on.
                holder.txt_approval_reject_on.setText(MenuListDatas.get(position).getAssignToUser());
                holder.txt_status.setText(MenuListDatas.get(position).getApprovalStatus());
                holder.txt_remarks.setText(MenuListDatas.get(position).getRemark());

            }

        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"BusinessAdapter -> getItemCount() "+MenuListDatas.size());
        // An empty history list gives 0 rows.
        if(MenuListDatas.size()>0){
            return MenuListDatas.size();
        }
        return 0;
    }

    /**
     * Caches the row's text views, which are looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_approval_level, txt_approve_reject_By, txt_approval_reject_on, txt_create_date,txt_status,txt_remarks;
        private LinearLayout layout_parent;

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
