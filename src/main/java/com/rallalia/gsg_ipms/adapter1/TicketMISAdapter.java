/*
 * Lists MIS report rows for tickets, one per TicketMISResultDto, using the
 * ticket_mis_serach_item_list layout. Alongside the basic ticket fields, each row shows location,
 * resolution date, total closure time and the user who last updated the ticket. The caller's list
 * is kept by reference and read by onBindViewHolder and getItemCount. The ViewHolder looks up each
 * row's views once. Tapping a row sends the ticket's entity id as a string to the
 * CategoryItemClickListener.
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
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.ticket.TicketMISResultDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TicketMISAdapter extends RecyclerView.Adapter<TicketMISAdapter.ViewHolder> {
    /**
     * Tag for every Log.d call in this adapter.
     */
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * Rows to display. The constructor swaps in the caller's list, which must not be null because
     * getItemCount calls size() on it.
     */
    private List<TicketMISResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    public TicketMISAdapter(Context mContext, List<TicketMISResultDto> misResultDto, CategoryItemClickListener categoryItemClickListener, String f) {
        this.mContext = mContext;
        this.MenuListDatas = misResultDto;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = f;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the XML layout parameters, and attachToRoot false
        // leaves attachment to RecyclerView.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_mis_serach_item_list, parent, false);
        Log.d(TAG,"onCreateViewHolder -> "+viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.d(TAG,"onBindViewHolder -> "+position);
        if(holder!=null) {
            // The empty-string prefix turns the ticket number into text, and the underline covers
            // its full length.
            SpannableString content = new SpannableString(""+MenuListDatas.get(position).getTicketNo());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            holder.txtpo_no.setText(content);
            holder.txtTicketTitle.setText(MenuListDatas.get(position).getTicketTitle());
            holder.txt_asset_name.setText(MenuListDatas.get(position).getAssetName());
            holder.txt_ticket_type.setText(MenuListDatas.get(position).getTicketType());
            holder.txt_status.setText(MenuListDatas.get(position).getTicketStatus());
            // Appending an empty string makes a null owner or assignee display as "null" rather
            // than passing null to setText.
            holder.txt_ticket_owner.setText(MenuListDatas.get(position).getTicketOwner()+"");
            holder.txt_assign_to.setText(MenuListDatas.get(position).getAssignName()+"");
            // The location value is shown in the field with id txt_USID.
            holder.txt_USID.setText(MenuListDatas.get(position).getLocation());
            // The resolution date arrives as a long and is formatted by Utility.longToString, as
            // the created date is in the aging list.
            holder.txt_TicketResolutionDate.setText(Utility.longToString(MenuListDatas.get(position).getResolutionDate()));
            // The closure time is set as it is delivered, with no formatting here.
            holder.txt_TotalTicketCloserTime.setText(MenuListDatas.get(position).getTotalCloserTime());
            // The last updater of the ticket is shown in the closed-by field.
            holder.txt_closeBy.setText(MenuListDatas.get(position).getUpdatedBy());

            // The listener is replaced on each bind because the holder may now show a different
            // row.
            holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onCategoryClicked(String.valueOf(MenuListDatas.get(position).getEntityId()),"");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"BusinessAdapter -> getItemCount() "+MenuListDatas.size());
        // An empty list gives 0, so the list shows no rows.
        if(MenuListDatas.size()>0){
            return MenuListDatas.size();
        }
        return 0;
    }

    /**
     * Caches the views of one MIS row so binding does not call findViewById again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTicketTitle,txtpo_no,txt_asset_name,txt_ticket_type,txt_status,txt_ticket_owner,txt_assign_to,
                txt_USID,txt_closeBy,txt_TicketResolutionDate,txt_TotalTicketCloserTime;
        LinearLayout layoutMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            txtTicketTitle = itemView.findViewById(R.id.txtTicketTitle);
            txt_asset_name = itemView.findViewById(R.id.txt_asset_name);
            txt_ticket_type = itemView.findViewById(R.id.txt_ticket_type);
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_ticket_owner = itemView.findViewById(R.id.txt_ticket_owner);
            txt_assign_to = itemView.findViewById(R.id.txt_assign_to);
            txt_USID = itemView.findViewById(R.id.txt_USID);
            txt_closeBy = itemView.findViewById(R.id.txt_closeBy);
            txt_TicketResolutionDate = itemView.findViewById(R.id.txt_TicketResolutionDate);
            txt_TotalTicketCloserTime = itemView.findViewById(R.id.txt_TotalTicketCloserTime);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
        }

    }
}
