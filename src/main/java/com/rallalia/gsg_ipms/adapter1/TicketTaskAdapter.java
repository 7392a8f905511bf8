/*
 * Shows ticket task results as RecyclerView rows from the list given to the constructor, and
 * reports taps to a CategoryItemClickListener. The row layout is inflated in onCreateViewHolder,
 * and the ViewHolder caches its views. onBindViewHolder copies the ticket number, title, asset,
 * type, approval status, owner and assignee into those views. A tap on the row area sends the
 * ticket id as text, and a tap on the action view sends the whole task object.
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
import com.rallalia.gsg_ipms.model.ticket.TicketTaskResultDto;

import java.util.ArrayList;
import java.util.List;

public class TicketTaskAdapter extends RecyclerView.Adapter<TicketTaskAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * This empty list is replaced by the caller's list in the constructor, so row count and
     * contents follow that list.
     */
    private List<TicketTaskResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    public TicketTaskAdapter(Context context, List<TicketTaskResultDto> list, CategoryItemClickListener categoryItemClickListener, String fromFragment) {
        this.mContext = context;
        this.MenuListDatas = list;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = fromFragment;
    }

    @Override
    public TicketTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ticket_task_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new TicketTaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TicketTaskAdapter.ViewHolder holder, final int i) {
        Log.d(TAG, "onBindViewHolder -> " + i);

        if (holder != null) {
            // The ticket number is made text with "" and underlined across its full length. A null
            // number appears as the word null.
            SpannableString ss2 = new SpannableString("" + MenuListDatas.get(i).getTicketNo());
            ss2.setSpan(new UnderlineSpan(), 0, ss2.length(), 0);
            holder.txtpo_no.setText(ss2);
            holder.txtTicketTitle.setText(MenuListDatas.get(i).getTicketTitle());
            holder.txt_asset_name.setText(MenuListDatas.get(i).getAssetName());
            holder.txt_ticket_type.setText(MenuListDatas.get(i).getTicketType());
            // The status field in this row shows the approval status, not a ticket status.
            holder.txt_status.setText(MenuListDatas.get(i).getApprovalStatus());
            holder.txt_ticket_owner.setText("" + MenuListDatas.get(i).getTicketOwnerName());
            // The "" prefix prints a null assignee as the text null.
            holder.txt_assign_to.setText("" + MenuListDatas.get(i).getAssignToUser());

           // Both click handlers capture the bind-time position i and look the entry up again when
           // tapped.
           holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // String.valueOf already gives text, so the trailing + "" leaves it unchanged.
                    // The second argument is an empty string.
                    categoryItemClickListener.onCategoryClicked(String.valueOf(MenuListDatas.get(i).getTicketId())+"","");
                }
            });

            holder.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener receives the full task object for the tapped position.
                    categoryItemClickListener.onItemAction(MenuListDatas.get(i));

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Both branches return the list size, which is 0 for an empty list.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row views so findViewById runs once per inflated row instead of on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no, txt_ticket_owner;
        private TextView  txt_assign_to;
        private TextView  txt_status, txt_ticket_type, txt_asset_name;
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
            txt_ticket_owner = (TextView) view.findViewById(R.id.txt_ticket_owner);
            txt_assign_to = (TextView) view.findViewById(R.id.txt_assign_to);
            btnAction = (TextView) view.findViewById(R.id.btnAction);
            layoutMenu = (LinearLayout) view.findViewById(R.id.layoutMenu);
        }
    }
}
