/*
 * Shows a list of asset audit records in a RecyclerView, one row per AssetAuditResultDto. The
 * caller's list is stored by reference in the constructor, so each bind and count reads whatever
 * that list holds at the time. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its text views once. onBindViewHolder then copies the fields of the record at the given
 * position into those views. Rows get no click handling.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.assets.AssetAuditResultDto;
import com.rallalia.gsg_ipms.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class AssetAuditListAdapter extends RecyclerView.Adapter<AssetAuditListAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * The constructor replaces this empty initial list with the caller's list, so rows always come
     * from the list passed in.
     */
    private List<AssetAuditResultDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;


    /**
     * Finds every row view once, when the row is created, so a later bind only sets text and never
     * searches the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_updateby, txt_updateOn, txt_operation,txt_asset_name, txt_categoty,txt_sub_categoty, txt_city, txt_police_station, txt_location, txt_assetTag;

        private LinearLayout layout_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_parent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            txt_updateOn = (TextView) itemView.findViewById(R.id.txt_updateOn);
            txt_updateby = (TextView) itemView.findViewById(R.id.txt_updateby);
            txt_operation = (TextView) itemView.findViewById(R.id.txt_operation);
            txt_asset_name = (TextView) itemView.findViewById(R.id.txt_asset_name);
            txt_categoty = (TextView) itemView.findViewById(R.id.txt_categoty);
            txt_sub_categoty = (TextView) itemView.findViewById(R.id.txt_sub_categoty);
            txt_city = (TextView) itemView.findViewById(R.id.txt_city);
            txt_police_station = (TextView) itemView.findViewById(R.id.txt_police_station);
            txt_location = (TextView) itemView.findViewById(R.id.txt_location);
            txt_assetTag = (TextView) itemView.findViewById(R.id.txt_assetTag);

        }
    }

    /**
     * Keeps the context and the list as given, without copying the list.
     */
    public AssetAuditListAdapter(Context context, List<AssetAuditResultDto> MenuListDatas) {
        mContext = context;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    /**
     * Inflates asset_audit_item_list without attaching it to the parent, because RecyclerView
     * attaches rows itself. viewType is only logged, since this adapter has a single row kind.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.asset_audit_item_list, parent, false);
        android.util.Log.d(TAG, "onCreateViewHolder -> " + viewType);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        android.util.Log.d(TAG, "onBindViewHolder -> " + position);

        if (holder != null) {
            // The "updated on" view is filled from the record's created date, which arrives as a
            // long and is turned into text by Utility.longToString.
            holder.txt_updateOn.setText(Utility.longToString(MenuListDatas.get(position).getCreatedDate()));

            // Each remaining field is set directly from the record's getter, and each call fetches
            // the record again from the list by the same position.
            holder.txt_updateby.setText(MenuListDatas.get(position).getUpdatedBy());
            holder.txt_operation.setText(MenuListDatas.get(position).getOperation());
            holder.txt_asset_name.setText(MenuListDatas.get(position).getAssetname());
            holder.txt_categoty.setText(MenuListDatas.get(position).getCategory());
            holder.txt_sub_categoty.setText(MenuListDatas.get(position).getSubcategory());
            holder.txt_city.setText(MenuListDatas.get(position).getCity());
            holder.txt_police_station.setText(MenuListDatas.get(position).getPolicestation());
            holder.txt_location.setText(MenuListDatas.get(position).getLocation());
            holder.txt_assetTag.setText(MenuListDatas.get(position).getAssettag());


        }
    }

    /**
     * Returns the list's size, which is 0 for an empty list. The list must not be null, because
     * size() is called for the log line before any check.
     */
    @Override
    public int getItemCount() {

        android.util.Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }
}
