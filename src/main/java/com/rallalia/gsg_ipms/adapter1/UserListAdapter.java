/*
 * Shows a list of users as RecyclerView rows, one per entry in the list given to the constructor.
 * onCreateViewHolder inflates user_list_item, and the ViewHolder looks up its views once.
 * onBindViewHolder writes only the user's full name, taken from the entry at position i.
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
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.userprofile.UserListDto;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    /**
     * The constructor swaps this empty list for the caller's list, so the adapter reads that list
     * directly.
     */
    private List<UserListDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    public UserListAdapter(Context context, List<UserListDto> list, CategoryItemClickListener categoryItemClickListener, String fromFragment) {
        this.mContext = context;
        this.MenuListDatas = list;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag = fromFragment;
    }

    @Override
    public UserListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_list_item, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        return new UserListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserListAdapter.ViewHolder holder, final int i) {
        Log.d(TAG, "onBindViewHolder -> " + i);

        if (holder != null) {

            // Each bind overwrites the name, so a recycled row never keeps the previous user's
            // text. A null name leaves the view empty.
            holder.txtpo_no.setText(MenuListDatas.get(i).getFullName());

        }

    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        // Returns the list size in both branches, with 0 rows for an empty list.
        if (MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no, btndeactivate, btnedit, btnview;

        LinearLayout layoutMenu;

        /**
         * Looks up the name view, three button views and the row layout once per inflated row.
         */
        public ViewHolder(View view) {
            super(view);

            txtpo_no = (TextView) view.findViewById(R.id.txtpo_no);
            btndeactivate = (TextView) view.findViewById(R.id.btndeactivate);
            btnedit = (TextView) view.findViewById(R.id.btnedit);
            btnview = (TextView) view.findViewById(R.id.btnview);
            layoutMenu = (LinearLayout) view.findViewById(R.id.layoutMenu);
        }
    }
}
