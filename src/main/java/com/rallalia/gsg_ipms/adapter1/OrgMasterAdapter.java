/*
 * Lists organisations in a RecyclerView and lets the screen narrow the list by organisation name.
 * The constructor keeps the caller's list as the displayed list and copies its current items into
 * list2. filter rebuilds the displayed list from that copy and redraws. Row buttons pass the
 * OrganizationDto back through ExtendedCategoryItemClickListener: delete through
 * onCategoryClicked, and edit through onItemAction after setting the static Constant.isORGUpdate
 * flag.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.ExtendedCategoryItemClickListener;
import com.rallalia.gsg_ipms.model.organisation.OrganizationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrgMasterAdapter extends RecyclerView.Adapter<OrgMasterAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private List<OrganizationDto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private ExtendedCategoryItemClickListener categoryItemClickListener;
    /**
     * Holds a snapshot of every organisation present at construction. filter reads only this list,
     * so items added to the caller's list afterwards are dropped by the next filter call.
     */
    ArrayList<OrganizationDto> list2;

    public OrgMasterAdapter(Context mContext, List<OrganizationDto> dataArrayList,
                            ExtendedCategoryItemClickListener myClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = dataArrayList;
        this.categoryItemClickListener = myClickListener;
        this.list2 = new ArrayList<>();
        // The copy has to exist before any filter call, because filter clears the displayed list,
        // which is the same list object the caller passed in.
        this.list2.addAll(MenuListDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.org_master_item_list, viewGroup, false);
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
            // Each null field shows as empty text.
            viewHolder.txt_orgname.setText(MenuListDatas.get(position).getOrgName() == null ? "" : MenuListDatas.get(position).getOrgName());
            viewHolder.txt_pan.setText(MenuListDatas.get(position).getOrgPan() == null ? "" : MenuListDatas.get(position).getOrgPan());
            viewHolder.txt_directorname.setText(MenuListDatas.get(position).getOrgDirectors() == null ? "" : MenuListDatas.get(position).getOrgDirectors());
            viewHolder.txt_countryname.setText(MenuListDatas.get(position).getOrgCountry() != null ? MenuListDatas.get(position).getOrgCountry() : "");

            // Listeners are reassigned on every bind so a recycled row reports the organisation it
            // now shows.
            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                }
            });
            // A deleted organisation has both edit and delete disabled and greyed. Any other
            // organisation, including one whose flag is null, has both enabled.
            if (MenuListDatas.get(position).getIsDeleted() != null) {
                if (!MenuListDatas.get(position).getIsDeleted()) {
                    viewHolder.btnEdit.setEnabled(true);
                    viewHolder.btnEdit.setBackgroundResource(R.drawable.button_color_code);
                    viewHolder.btnDelete.setEnabled(true);
                    viewHolder.btnDelete.setBackgroundResource(R.drawable.button_color_code);

                } else {
                    viewHolder.btnEdit.setEnabled(false);
                    viewHolder.btnEdit.setBackgroundResource(R.drawable.button_color_gray_code);
                    viewHolder.btnDelete.setEnabled(false);
                    viewHolder.btnDelete.setBackgroundResource(R.drawable.button_color_gray_code);
                }
            } else {
                viewHolder.btnEdit.setEnabled(true);
                viewHolder.btnEdit.setBackgroundResource(R.drawable.button_color_code);
                viewHolder.btnDelete.setEnabled(true);
                viewHolder.btnDelete.setBackgroundResource(R.drawable.button_color_code);
            }

            viewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the callback so the listener can already read
                    // Constant.isORGUpdate as true.
                    Constant.isORGUpdate = true;
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the displayed, possibly filtered list, not of list2.
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Lower-cases the query in the default locale, the same locale used on the names, so the match
     * ignores case, and text must not be null. For example, "ac" keeps "Acme Ltd" and "ACE Corp",
     * drops "Beta", and skips any organisation whose name is null.
     */
    public void filter(final String text) {
        // If there is no search value, then add all original list items to filter list
        String charText = text.toLowerCase(Locale.getDefault());
        // Clearing here also empties the caller's list, since the adapter holds that list itself.
        // The list is then refilled only from list2.
        MenuListDatas.clear();
        if (charText.length() == 0) {
            MenuListDatas.addAll(list2);
        } else {
            // Scans list2 in order, so the matches keep their original relative order.
            for (int i = 0; i < list2.size(); ++i) {
                if (list2.get(i).getOrgName() != null && list2.get(i).getOrgName().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    MenuListDatas.add(list2.get(i));
                }
            }
        }
        // Tells RecyclerView that the whole list changed, since items may have been removed or
        // added at any position.
        notifyDataSetChanged();
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutMenu;
        private TextView txt_orgname, txt_pan, txt_directorname, txt_countryname;
        private TextView btnDelete, btnEdit;
        /**
         * Looks the row's views up once, so binding then only sets text, enabled states and
         * listeners.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layoutMenu = (LinearLayout) itemView.findViewById(R.id.layoutMenu);
            txt_orgname = (TextView) itemView.findViewById(R.id.txt_orgname);
            txt_pan = (TextView) itemView.findViewById(R.id.txt_pan);
            txt_directorname = (TextView) itemView.findViewById(R.id.txt_directorname);
            txt_countryname = (TextView) itemView.findViewById(R.id.txt_countryname);
            btnDelete = (TextView) itemView.findViewById(R.id.btnDelete);
            btnEdit = (TextView) itemView.findViewById(R.id.btnEdit);
        }
    }
}
