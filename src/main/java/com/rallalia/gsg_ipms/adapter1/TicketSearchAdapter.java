/*
 * Shows ticket search results as RecyclerView rows, one row per entry of the list passed to the
 * constructor, and reports taps to a CategoryItemClickListener. onCreateViewHolder inflates the
 * row layout, and the ViewHolder looks up its views once. onBindViewHolder then fills those views
 * from the entry at position i and sets two click handlers. A tap on the row area sends the entity
 * id as text, and a tap on the action view sends the whole result object.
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
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.ticket.TicketSearchresultDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TicketSearchAdapter extends RecyclerView.Adapter<TicketSearchAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads that list directly. Changes made to it by the caller are seen on the next bind or
     * count.
     */
    private List<TicketSearchresultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    public TicketSearchAdapter(Context context, List<TicketSearchresultDto> list, CategoryItemClickListener categoryItemClickListener, String fromFragment) {
        this.mContext = context;
        this.MenuListDatas = list;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = fromFragment;
    }

    @Override
    public TicketSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ticket_serach_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new TicketSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketSearchAdapter.ViewHolder holder, final int i) {
        Log.d(TAG, "onBindViewHolder -> " + i);

        if (holder != null) {
            // Joining with "" turns the ticket number into text whatever its type. A null number
            // shows as the word null instead of throwing.
            SpannableString ss2 = new SpannableString("" + MenuListDatas.get(i).getTicketNo());
            // The span runs from 0 to the full length, so every character is underlined; a
            // six-character number gets the span over indices 0 to 6.
            ss2.setSpan(new UnderlineSpan(), 0, ss2.length(), 0);

            holder.txtpo_no.setText(ss2);
            holder.txtTicketTitle.setText(MenuListDatas.get(i).getTicketTitle());
            holder.txt_asset_name.setText(MenuListDatas.get(i).getAssetName());
            holder.txt_ticket_type.setText(MenuListDatas.get(i).getTicketType());
            holder.txt_status.setText(MenuListDatas.get(i).getTicketStatus());
            holder.txt_priority.setText(MenuListDatas.get(i).getPriority());
            // The "" prefix makes a null owner or assignee name appear as the text null rather
            // than an empty field.
            holder.txt_ticket_owner.setText("" + MenuListDatas.get(i).getTicketOwnerName());
            holder.txt_assign_to.setText( "" + MenuListDatas.get(i).getAssignName());
            // The stored creation time is shown in whatever format Utility.longToString produces.
            holder.txt_create_date.setText(Utility.longToString(MenuListDatas.get(i).getCreatedDate()));

           // Handlers are set again on every bind because holders are recycled; setting them here
           // replaces the handler left over from the row's previous position.
           holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler uses the i captured at bind time, so it reads whatever entry
                    // sits at that index when the tap happens. The second argument is always an
                    // empty string.
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(i).getEntityId()+"","");
                }
            });

            holder.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The whole result object is passed, so the listener can read any field
                    // without a second lookup.
                    categoryItemClickListener.onItemAction(MenuListDatas.get(i));

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // A list size is never negative, so both branches return the size; an empty list gives 0
        // rows.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Each view is looked up once per holder. If the layout lacks an id, findViewById returns null
     * and the matching setText in bind throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no, txt_ticket_owner;
        private TextView txt_priority, txt_assign_to;
        private TextView txt_create_date;
        private TextView txt_status, txt_ticket_type, txt_asset_name;
        private TextView txtTicketTitle;
        private TextView btnAction;
        LinearLayout layoutMenu;

        public ViewHolder(View view) {
            super(view);

            txtpo_no = (TextView) view.findViewById(R.id.txtpo_no);
            txtTicketTitle = (TextView) view.findViewById(R.id.txtTicketTitle);
            txt_asset_name = (TextView) view.findViewById(R.id.txt_asset_name);
            txt_ticket_type = (TextView) view.findViewById(R.id.txt_ticket_type);
            txt_status = (TextView) view.findViewById(R.id.txt_status);
            txt_priority = (TextView) view.findViewById(R.id.txt_priority);
            txt_ticket_owner = (TextView) view.findViewById(R.id.txt_ticket_owner);
            txt_assign_to = (TextView) view.findViewById(R.id.txt_assign_to);
            txt_create_date = (TextView) view.findViewById(R.id.txt_create_date);
            btnAction = (TextView) view.findViewById(R.id.btnAction);
            layoutMenu = (LinearLayout) view.findViewById(R.id.layoutMenu);
        }
    }
}
