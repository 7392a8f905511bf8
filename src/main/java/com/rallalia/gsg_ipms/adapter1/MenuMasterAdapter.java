/*
 * Fills a RecyclerView with one row per MenuDto, showing its display name, menu name, URL path and
 * the parent's display name. The adapter keeps the list passed to its constructor and reads it by
 * position on every bind and count, so the caller owns that list and must notify the adapter after
 * changing it. Row buttons hand the item back through ExtendedCategoryItemClickListener. Delete
 * goes through onCategoryClicked, and edit goes through onItemAction after the shared static
 * Constant.isMenuUpdate flag is set.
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
import com.rallalia.gsg_ipms.model.menu.MenuDto;

import java.util.ArrayList;
import java.util.List;

public class MenuMasterAdapter extends RecyclerView.Adapter<MenuMasterAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private List<MenuDto> MenuListDatas = new ArrayList<>();
    private Context mContext;
    private ExtendedCategoryItemClickListener categoryItemClickListener;

    /**
     * Stores the caller's list itself rather than a copy, replacing the empty list from the field
     * initializer, so later edits to that list show up on the next bind.
     */
    public MenuMasterAdapter(Context mContext, List<MenuDto> dataArrayList,
                             ExtendedCategoryItemClickListener myClickListener) {
        this.mContext = mContext;
        this.MenuListDatas = dataArrayList;
        this.categoryItemClickListener = myClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false so RecyclerView, not the inflater, adds the row to the
        // parent. The parent is still passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_master_item_list, viewGroup, false);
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
            viewHolder.txt_displayname.setText(MenuListDatas.get(position).getDisplayname());
            viewHolder.txt_menuname.setText(MenuListDatas.get(position).getMenuname());
            viewHolder.txt_pageURL.setText(MenuListDatas.get(position).getUrlpath());
            // A menu with no parent shows an empty string here instead of dereferencing a null
            // parent.
            viewHolder.txt_parentname.setText(MenuListDatas.get(position).getParent() == null ?  "" : MenuListDatas.get(position).getParent().getDisplayname());

            // Listeners are set again on every bind, replacing the one left from the row's
            // previous item, so a recycled row reports the item it now shows.
            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position));
                }
            });

            // A deleted item gets a disabled grey edit button. Any other item, including one whose
            // flag is null, gets an enabled edit button.
            if (MenuListDatas.get(position).getDeleted() != null) {
                if (!MenuListDatas.get(position).getDeleted()) {
                    viewHolder.btnEdit.setEnabled(true);
                    viewHolder.btnEdit.setBackgroundResource(R.drawable.button_color_code);

                } else {
                    viewHolder.btnEdit.setEnabled(false);
                    viewHolder.btnEdit.setBackgroundResource(R.drawable.button_color_gray_code);
                }
            } else {
                viewHolder.btnEdit.setEnabled(true);
                viewHolder.btnEdit.setBackgroundResource(R.drawable.button_color_code);
            }

            viewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before the callback so the listener, and anything it opens,
                    // can already read Constant.isMenuUpdate as true.
                    Constant.isMenuUpdate = true;
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the current size of the constructor's list, which is 0 when it is
        // empty.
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
        private LinearLayout layoutMenu;
        private TextView txt_displayname, txt_menuname, txt_pageURL, txt_parentname;
        private TextView btnDelete, btnEdit;
        /**
         * Looks each child view up once when the holder is created, so binding only sets text and
         * listeners on these cached references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            layoutMenu = (LinearLayout) itemView.findViewById(R.id.layoutMenu);
            txt_displayname = (TextView) itemView.findViewById(R.id.txt_displayname);
            txt_menuname = (TextView) itemView.findViewById(R.id.txt_menuname);
            txt_pageURL = (TextView) itemView.findViewById(R.id.txt_pageURL);
            txt_parentname = (TextView) itemView.findViewById(R.id.txt_parentname);
            btnDelete = (TextView) itemView.findViewById(R.id.btnDelete);
            btnEdit = (TextView) itemView.findViewById(R.id.btnEdit);
        }
    }
}
