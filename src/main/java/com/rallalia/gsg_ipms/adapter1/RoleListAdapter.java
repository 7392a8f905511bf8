/*
 * Shows role names in a RecyclerView, each row with edit, view and lock buttons, and can narrow
 * the rows by a name search. The constructor keeps the caller's list as the displayed list and
 * copies its contents into list2, which is the unfiltered source that filter reads. Edit and view
 * taps set the three Constant.isRole flags to mark the mode, then pass the role record to
 * onItemAction. The lock button passes only the role name to onCategoryClicked. Roles whose
 * deleted flag is true get both the edit and the lock button disabled and grayed.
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
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.assginmenu.AssignMenuRightDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoleListAdapter extends RecyclerView.Adapter<RoleListAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private List<AssignMenuRightDto> MenuListDatas = new ArrayList<>();
    private CategoryItemClickListener categoryItemClickListener;
    private String frag;

    public RoleListAdapter(Context mContext, List<AssignMenuRightDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener,String frag) {
        this.mContext = mContext;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
        this.frag=frag;
        // list2 is a snapshot taken at construction; roles added to the caller's list later are
        // not in it, and filter rebuilds the display only from this snapshot.
        list2 = new ArrayList<>();
        list2.addAll(MenuListDatas);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.role_list_item, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);

        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.d(TAG,"onBindViewHolder -> "+position);
        if(holder != null) {
            holder.txtpo_no.setText(MenuListDatas.get(position).getRolename());

            // getDeleted can return null, which is treated like false, so only an explicit true
            // disables the buttons.
            if(MenuListDatas.get(position).getDeleted()!=null&&MenuListDatas.get(position).getDeleted()){
                holder.btnlock.setEnabled(false);
                holder.btnlock.setImageResource(R.drawable.ic_delete_black_24);
                holder.btnlock.setBackgroundResource(R.drawable.button_color_gray_code);
                holder.btnedit.setEnabled(false);
                holder.btnedit.setImageResource(R.drawable.ic_edit_black_24dp);
                holder.btnedit.setBackgroundResource(R.drawable.button_color_gray_code);
            }else {
                holder.btnlock.setEnabled(true);
                holder.btnlock.setImageResource(R.drawable.ic_delete_white_24);
                holder.btnlock.setBackgroundResource(R.drawable.delete_btn_bg);
                holder.btnedit.setEnabled(true);
                holder.btnedit.setImageResource(R.drawable.ic_edit_white_24dp);
                holder.btnedit.setBackgroundResource(R.drawable.edit_btn_bg);
            }
            holder.btnedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After this tap exactly one mode flag is true (edit); the flags are set
                    // before onItemAction so the handler can read the mode when it is called.
                    Constant.isRoleView=false;
                    Constant.isRoleEdit=true;
                    Constant.isRoleCreate=false;
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });
            // The view button is never disabled, so a deleted role can still be opened in view
            // mode.
            holder.btnview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After this tap only the view flag is true; create and edit are cleared.
                    Constant.isRoleView=true;
                    Constant.isRoleEdit=false;
                    Constant.isRoleCreate=false;
                    categoryItemClickListener.onItemAction(MenuListDatas.get(position));
                }
            });
            holder.btnlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The second argument is always an empty string; only the role name identifies
                    // the row.
                    categoryItemClickListener.onCategoryClicked(MenuListDatas.get(position).getRolename(),"");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG,"BusinessAdapter -> getItemCount() "+MenuListDatas.size());
        if(MenuListDatas.size() > 0) {
            return MenuListDatas.size();
        }else{
            return 0;
        }
    }
    /**
     * Holds the name text and the three image buttons, looked up once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtpo_no;
        private ImageView btnlock,btnedit,btnview;
        LinearLayout layoutMenu;
        public ViewHolder(View itemView) {
            super(itemView);
            txtpo_no = itemView.findViewById(R.id.txtpo_no);
            btnlock = itemView.findViewById(R.id.btnlock);
            btnedit = itemView.findViewById(R.id.btnedit);
            btnview = itemView.findViewById(R.id.btnview);
            layoutMenu = itemView.findViewById(R.id.layoutMenu);
        }
    }
    /**
     * Rebuilds the displayed list from list2: an empty search restores every role, otherwise it
     * keeps the roles whose lowercased name contains the lowercased search text. For example,
     * searching "ADM" over "Admin", "Sub-Admin" and "Viewer" keeps the first two. strSearch must
     * be non-null because toLowerCase is called on it. Because MenuListDatas is the caller's list
     * object, the caller's list is changed as well.
     */
    public void filter(String strSearch) {
        strSearch = strSearch.toLowerCase(Locale.getDefault());
        MenuListDatas.clear();
        if (strSearch.length() == 0) {
            MenuListDatas.addAll(list2);
        } else {
            for (int i = 0; i < list2.size(); i++) {
                if (list2.get(i).getRolename().toLowerCase(Locale.getDefault()).contains(strSearch)) {
                    MenuListDatas.add(list2.get(i));
                }
            }
        }
        // Redraws every row, since the whole list contents may have changed.
        this.notifyDataSetChanged();
    }

    /**
     * Copy of all roles taken in the constructor; every filter call reads from it.
     */
    ArrayList<AssignMenuRightDto> list2;
}
