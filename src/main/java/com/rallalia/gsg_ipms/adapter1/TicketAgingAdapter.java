/*
 * Shows ticket aging search results as a scrolling list, one row per TicketSearchresultDto, built
 * from the ticket_aging_item_list layout. The constructor stores the caller's list by reference,
 * and onBindViewHolder and getItemCount read it directly, so changes the caller makes appear only
 * after the adapter is notified. ViewHolder finds each row's views once when the row is inflated.
 * Binding then only sets text and a click listener on rows that RecyclerView reuses. Tapping a row
 * passes the ticket's entity id, as a string, to the CategoryItemClickListener.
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
import com.rallalia.gsg_ipms.model.ticket.TicketSearchresultDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TicketAgingAdapter extends RecyclerView.Adapter<TicketAgingAdapter.ViewHolder> {
    /**
     * Tag for every Log.d call in this adapter.
     */
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * Rows to display. The constructor replaces this empty list with the caller's list, which must
     * not be null because getItemCount calls size() on it.
     */
    private List<TicketSearchresultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    /**
     * The list is kept as given, not copied, so the caller and the adapter share the same rows.
     */
    public TicketAgingAdapter(Context mContext, List<TicketSearchresultDto> poApprovalTaskDto, CategoryItemClickListener categoryItemClickListener, String f) {
        this.mContext = mContext;
        this.MenuListDatas = poApprovalTaskDto;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = f;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent lets the row's XML layout parameters apply, while attachToRoot false
        // leaves attaching the row to RecyclerView itself.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_aging_item_list, parent, false);
        Log.d(TAG,"onCreateViewHolder -> "+viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind overwrites every field of a recycled holder, so no text from a previously
        // shown ticket remains.
        Log.d(TAG,"onBindViewHolder -> "+position);
        if(holder!=null) {
            // Concatenating with an empty string turns the ticket number of any type into text; a
            // null number becomes the text "null".
            SpannableString content = new SpannableString(""+MenuListDatas.get(position).getTicketNo());
            // The underline spans the whole string; for a ticket number "1024" it covers
            // characters 0 to 4.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

            holder.txtpo_no.setText(content);
            holder.txtTicketTitle.setText(MenuListDatas.get(position).getTicketTitle());
            holder.txt_asset_name.setText(MenuListDatas.get(position).getAssetName());
            holder.txt_ticket_type.setText(MenuListDatas.get(position).getTicketType());
            holder.txt_status.setText(MenuListDatas.get(position).getTicketStatus());
            holder.txt_priority.setText(MenuListDatas.get(position).getPriority());
            // Appending an empty string makes a null owner name display as "null" instead of
            // passing null to setText.
            holder.txt_ticket_owner.setText(MenuListDatas.get(position).getTicketOwnerName()+"");
            holder.txt_assign_to.setText(MenuListDatas.get(position).getAssignName()+"");
            // The created date is held as a long and turned into display text by
            // Utility.longToString.
            holder.txt_create_date.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));
            holder.txt_venderName.setText(MenuListDatas.get(position).getVendorName()+"");
            // The aging-since field is filled from the same created date value as the create-date
            // field.
            holder.txt_agingSince.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));

            // A new listener is set on each bind because holders are reused for different
            // positions.
            holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity id goes out as a string, and the second argument is always empty
                    // for this list.
                    categoryItemClickListener.onCategoryClicked(String.valueOf(MenuListDatas.get(position).getEntityId()),"");
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"BusinessAdapter -> getItemCount() "+MenuListDatas.size());
        // An empty list gives a count of 0, so RecyclerView creates no rows.
        if(MenuListDatas.size()>0){
            return MenuListDatas.size();
        }
        return 0;
    }

    /**
     * Holds the row's views so they are looked up only once per inflated row, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTicketTitle,txtpo_no,txt_asset_name,txt_ticket_type,txt_status,txt_priority,txt_ticket_owner,txt_assign_to,txt_agingSince,
        txt_create_date,txt_venderName;
        private TextView btnAction;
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
            txt_venderName = itemView.findViewById(R.id.txt_venderName);
            txt_agingSince = itemView.findViewById(R.id.txt_agingSince);
            btnAction = itemView.findViewById(R.id.btnAction);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
        }

    }
}
