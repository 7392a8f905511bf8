/*
 * Lists ticket search results as rows from the ticket_serach_item_list layout, one row per
 * TicketHistoryResultDto. The frag string given to the constructor decides whether each row's
 * action area is shown. Each row offers two callbacks to the same CategoryItemClickListener.
 * Tapping the row sends the ticket id as text, while the action button hands over the whole result
 * object through onItemAction. The list is shared with the caller rather than copied, and the
 * ViewHolder looks up each row's views once for reuse across binds.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.ticket.TicketHistoryResultDto;

import java.util.ArrayList;
import java.util.List;

public class TicketHistoryAdapter extends RecyclerView.Adapter<TicketHistoryAdapter.ViewHolder> {
    /**
     * Tag for every Log.d call in this adapter.
     */
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * Rows to display. The constructor replaces this empty list with the caller's list, which must
     * not be null because getItemCount reads its size.
     */
    private List<TicketHistoryResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    /**
     * Fragment tag compared against Constant values on every bind. It must not be null, since
     * equals is called on it.
     */
    private String frag;

    public TicketHistoryAdapter(Context mContext, List<TicketHistoryResultDto> poApprovalTaskDto, CategoryItemClickListener categoryItemClickListener, String f) {
        this.mContext = mContext;
        this.MenuListDatas = poApprovalTaskDto;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = f;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, and RecyclerView attaches the row itself, so
        // attachToRoot is false.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_serach_item_list, parent, false);
        Log.d(TAG,"onCreateViewHolder -> "+viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG,"onBindViewHolder -> "+position);
        if(holder!=null) {
            // An empty-string prefix converts the ticket number to text; a null number displays as
            // "null".
            SpannableString content = new SpannableString(""+MenuListDatas.get(position).getTicketNo());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            holder.txtpo_no.setText(content);
            holder.txtTicketTitle.setText(MenuListDatas.get(position).getTicketTitle());
            holder.txt_asset_name.setText(MenuListDatas.get(position).getAssetName());
            holder.txt_ticket_type.setText(MenuListDatas.get(position).getTicketType());
            // The status field shows the approval status, not the ticket status.
            holder.txt_status.setText(MenuListDatas.get(position).getApprovalStatus());
            holder.txt_priority.setText(MenuListDatas.get(position).getPriority());
            holder.txt_ticket_owner.setText(MenuListDatas.get(position).getTicketOwnerName()+"");
            holder.txt_assign_to.setText(MenuListDatas.get(position).getAssignname()+"");
            // The create-date text is cleared on every bind, so a reused row never keeps a date
            // from an earlier ticket.
            holder.txt_create_date.setText("");
            // The history-details tag hides the action area and the pending tag shows it. Any
            // other tag leaves whatever visibility the reused row already had.
            if (frag.equals(Constant.F_TAG_HISTORY_DETAILS)) {
                holder.layout_action.setVisibility(View.GONE);
            }else if (frag.equals(Constant.F_TAG_TICKET_PENDING)){
                holder.layout_action.setVisibility(View.VISIBLE);
            }

            holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This list reports the ticket id, whereas the aging and MIS lists report the
                    // entity id.
                    categoryItemClickListener.onCategoryClicked(""+MenuListDatas.get(position).getTicketId(),"");
                }
            });

            // The action button passes the full result object so the listener can act without
            // looking the ticket up again.
            holder.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"BusinessAdapter -> getItemCount() "+MenuListDatas.size());
        // An empty list yields 0, so no rows are created or bound.
        if(MenuListDatas.size()>0){
            return MenuListDatas.size();
        }
        return 0;
    }

    /**
     * Caches the row's views. layout_action must exist in the inflated layout, because
     * onBindViewHolder changes its visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTicketTitle,txtpo_no,txt_asset_name,txt_ticket_type,txt_status,txt_priority,txt_ticket_owner,txt_assign_to,
        txt_create_date;
        private TextView btnAction;
        LinearLayout layout_action,layout_createdate;
        LinearLayout layoutMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            txtTicketTitle = itemView.findViewById(R.id.txtTicketTitle);
            txt_asset_name = itemView.findViewById(R.id.txt_asset_name);
            txt_ticket_type = itemView.findViewById(R.id.txt_ticket_type);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_priority = itemView.findViewById(R.id.txt_priority);
            txt_ticket_owner = itemView.findViewById(R.id.txt_ticket_owner);
            txt_assign_to = itemView.findViewById(R.id.txt_assign_to);
            txt_create_date = itemView.findViewById(R.id.txt_create_date);

            btnAction = itemView.findViewById(R.id.btnAction);
            layout_action = itemView.findViewById(R.id.layout_action);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);

        }

    }
}
