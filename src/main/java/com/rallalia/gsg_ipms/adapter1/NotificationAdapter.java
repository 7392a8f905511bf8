/*
 * Shows notifications in a RecyclerView, one row per NotificationDto, with title, message,
 * timestamp and an icon picked from its status. A tap on a row first updates that notification's
 * flag in the local database through the DatabaseHelper singleton. It then passes the purchase
 * order number and notification type to CategoryItemClickListener. The list given to the
 * constructor is read directly on every bind and count.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.database.DatabaseHelper;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.NotificationDto;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private List<NotificationDto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private CategoryItemClickListener categoryItemClickListener;
    private int[] menuColor = {R.color.orange_dark, R.color.blue_dash, R.color.po_dash, R.color.redlight_bottom};
    DatabaseHelper database;
    public NotificationAdapter(Context mContext, List<NotificationDto> dataArrayList,
                               CategoryItemClickListener myClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = dataArrayList;
        this.categoryItemClickListener = myClickListener;
        // Gets the shared DatabaseHelper once here, from the constructor's context, so each click
        // uses this reference instead of looking it up again.
        this.database = DatabaseHelper.getInstance(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_list_item, viewGroup, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new ViewHolder(v);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Log.d(TAG, "onBindViewHolder -> " + position);

        if (viewHolder != null){
            // Concatenating with an empty string turns any value into text, including null, so a
            // null title, message or timestamp shows as the word null rather than failing.
            viewHolder.txttitle.setText(""+MenuListDatas.get(position).getTitle());
            viewHolder.txtbody.setText(""+MenuListDatas.get(position).getMessage());
            viewHolder.txtdate.setText(""+MenuListDatas.get(position).getTimestamp());
            // Status "0" gets the drafts icon and any other status gets the email icon. The
            // comparison ignores case and is called on the status itself, so the status must not
            // be null.
            if (MenuListDatas.get(position).getStatus().equalsIgnoreCase("0")){
                viewHolder.imgMenu.setImageResource(R.drawable.ic_drafts_black_24dp);
            }else {
                viewHolder.imgMenu.setImageResource(R.drawable.ic_email_black_24dp);
            }

            viewHolder.layout_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The database write runs before the callback, so a listener that reloads
                    // notifications already sees this one's flag updated.
                    database.updateNotificationFlag(MenuListDatas.get(position).getnId());
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position).getPurchaseOrderNo(), MenuListDatas.get(position).getNotificationType());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the size of the constructor's list as it is now, which is 0 when it
        // is empty.
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_parent;
        private TextView txttitle,txtbody,txtdate;
        private ImageView imgMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            // Caches the row's views once, and layout_parent is the tap target wired in
            // onBindViewHolder.
            layout_parent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            txttitle = (TextView) itemView.findViewById(R.id.txttitle);
            imgMenu = (ImageView) itemView.findViewById(R.id.imgMenu);
            txtbody = (TextView) itemView.findViewById(R.id.txtbody);
            txtdate = (TextView) itemView.findViewById(R.id.txtdate);
        }
    }
}
