/*
 * Binds DashboardCountDto rows into submenu_item_list views for a RecyclerView, showing each row's
 * count and approval level on a background color picked from an eight-entry table by position. The
 * height constructor argument doubles as a mode: 0 relabels each row " PO COUNT:", 1 relabels it "
 * RC COUNT:" and shifts the colors. Taps go to the ItemClickListener after a debounce shared by
 * all rows.
 */
package com.rallalia.gsg_ipms.ui.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.ItemClickListener;
import com.rallalia.gsg_ipms.model.menu.DashboardCountDto;

import java.util.ArrayList;
import java.util.List;

public class Menudapter extends RecyclerView.Adapter<Menudapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private ItemClickListener categoryItemClickListener;
    /**
     * Held by reference: the constructor stores the caller's list, and getItemCount and the
     * bindings read that list.
     */
    private List<DashboardCountDto> MenuListDatas = new ArrayList<>();
    private int frag = 0;
    /**
     * Values 0 and 1 select a labelled mode in onBindViewHolder; other values leave the approval
     * level as the label.
     */
    private int height;
    /**
     * Starting at construction time means taps within 800 ms after the adapter is created are
     * ignored; HomeFragment builds a new adapter on every response, which restarts this window.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * In milliseconds: a tap 500 ms after an accepted tap is dropped, while one 800 ms after it
     * goes through.
     */
    private static final long CLICK_TIME_INTERVAL = 800;
    private int[] menuColor = {R.color.menu_1,
            R.color.menu_2,
            R.color.menu_3,
            R.color.menu_4,
            R.color.menu_red_dark,
            R.color.menu_gray,
            R.color.menu_light_green,
            R.color.menu_purple,
    };


    public Menudapter(Context context, int height, List<DashboardCountDto> MenuListDatas, ItemClickListener listener, int fragment) {
        this.mContext = context;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = listener;
        this.frag = fragment;
        this.height = height;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.submenu_item_list, parent, false);
        Log.d(TAG, "onCreateViewHolder -> " + viewType);
        ViewHolder holdView = new ViewHolder(view);
        return holdView;

    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            if (true) {
                holder.txtpoCount.setText(MenuListDatas.get(position).getCount() + "");
                holder.txtpolevel.setText(MenuListDatas.get(position).getApprovalLevel());
                // countname first mirrors the approval level; the mode checks below overwrite it.
                holder.countname.setText(MenuListDatas.get(position).getApprovalLevel());
                // Colors go in a cycle of eight: position 9 takes menuColor[1], and the cycle
                // repeats for every later position.
                if (position < menuColor.length) {
                    holder.layout_parent.setBackgroundResource(menuColor[position]);
                } else {
                    holder.layout_parent.setBackgroundResource(menuColor[position % menuColor.length]);
                }


                if (height == 0) {
                    holder.countname.setText(" PO COUNT:       ");
                } else if (height == 1) {
                    // In mode 1 the row at position 5 takes (5 + 3) % 8 = 0, menuColor[0],
                    // overriding the color set above.
                    holder.countname.setText(" RC COUNT:       ");
                    // In the RC mode, colors start at menuColor[3] and wrap around the eight
                    // entries.
                    holder.layout_parent.setBackgroundResource(menuColor[(position + 3) % menuColor.length]);
                }
            }
        }
        // The listener captures the position at bind time and is replaced on every rebind.
        holder.layout_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentClickTime = System.currentTimeMillis();
                long elapsedTime = currentClickTime - mLastClickTime;
                // ignore repeated taps within the click interval
                if (elapsedTime < CLICK_TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = currentClickTime;
                // Rows with a null count are not forwarded, so HomeFragment.itemClicked never
                // receives them.
                if (MenuListDatas.get(position).getCount() != null) {
                    categoryItemClickListener.itemClicked(MenuListDatas.get(position));
                }
            }
        });



    }


    @Override
    public int getItemCount() {
        Log.d(TAG, "BusinessAdapter -> getItemCount() " + MenuListDatas.size());
        if (MenuListDatas.size() > 0)
            return MenuListDatas.size();
        return 0;
    }

    /**
     * Looks up the row's views once per inflated layout so each bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_parent;
        private TextView txtpolevel;
        private TextView txtpoCount;
        private TextView countname;
        private ImageView imgMenu;
        private ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_parent = itemView.findViewById(R.id.layout_parent);
            txtpolevel = itemView.findViewById(R.id.txtpolevel);
            countname = itemView.findViewById(R.id.countname);
            txtpoCount = itemView.findViewById(R.id.txtpoCount);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
