/*
 * Shows asset location details in a RecyclerView, one row per AssetLocationDetailsResultDto, with
 * the asset's name, location, district, subcategory and city. Each row sends three touch targets
 * to the ExtendedCategoryItemClickListener given to the constructor. The row's menu layout and the
 * View button both pass the whole record to onCategoryClicked, while the Edit button passes it to
 * onItemAction. The list is stored as given and read by position at bind time and again at click
 * time.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDetailsResultDto;

import java.util.ArrayList;
import java.util.List;

public class AssetLocationDetailsAdapter extends RecyclerView.Adapter<AssetLocationDetailsAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private List<AssetLocationDetailsResultDto> MenuListDatas = new ArrayList<>();
    /**
     * Gets the full record for every tap, so handlers need no index or id lookup of their own. It
     * must be non-null when any row target is tapped.
     */
    private ExtendedCategoryItemClickListener categoryItemClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_city, txtassetname, txt_district, txt_sub_categoty, txt_unique_id;
        /**
         * Text views that act as buttons; their click handlers are set in onBindViewHolder, not
         * here.
         */
        private TextView btnView, btnEdit;

        private LinearLayout layoutMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
            txt_city = (TextView) itemView.findViewById(R.id.txt_city);
            txtassetname = (TextView) itemView.findViewById(R.id.txtassetname);
            txt_district = (TextView) itemView.findViewById(R.id.txt_district);
            txt_sub_categoty = (TextView) itemView.findViewById(R.id.txt_sub_categoty);
            txt_unique_id = (TextView) itemView.findViewById(R.id.txt_unique_id);
            btnView = (TextView) itemView.findViewById(R.id.btnView);
            btnEdit = (TextView) itemView.findViewById(R.id.btnEdit);


        }
    }


    /**
     * Stores the list and the listener as given, without copying the list.
     */
    public AssetLocationDetailsAdapter(Context context, List<AssetLocationDetailsResultDto> MenuListDatas, ExtendedCategoryItemClickListener categoryItemClickListener) {
        this.mContext = context;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    /**
     * Inflates asset_location_item_list unattached, because RecyclerView adds the row to the
     * parent itself.
     */
    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.asset_location_item_list, parent, false);
        android.util.Log.d(TAG, "onCreateViewHolder -> " + viewType);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        android.util.Log.d(TAG, "onBindViewHolder -> " + position);

        if (holder != null) {

            // An empty-string prefix shows a null name as "null", and the UnderlineSpan runs over
            // the whole text, from 0 to its length.
            SpannableString content = new SpannableString("" + MenuListDatas.get(position).getAssetname());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            holder.txtassetname.setText(content);
            // The view named for a unique id is filled from the record's location value.
            holder.txt_unique_id.setText(MenuListDatas.get(position).getLocation());
            holder.txt_district.setText(MenuListDatas.get(position).getDistrict());
            holder.txt_sub_categoty.setText(MenuListDatas.get(position).getSubcategory());
            holder.txt_city.setText(MenuListDatas.get(position).getCity());
            // All three handlers are set anew on each bind, which replaces any handler a recycled
            // row still had. Each one reads the record at the position bound here when it is
            // tapped.
            holder.layoutMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                }
            });
            // Does the same as tapping the row's menu layout.
            holder.btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                }
            });
            // Edit is the only target that calls onItemAction instead of onCategoryClicked.
            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });


        }
    }

    /**
     * Returns the list's size, so an empty list gives no rows. A null list would fail at the
     * size() call in the log line.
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
