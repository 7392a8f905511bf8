/*
 * Lists assets for a location in a RecyclerView, one row per AssetLocationDetailsResultDto showing
 * the asset name, category and subcategory. The asset name is drawn underlined and acts as the
 * link. Tapping it passes that row's entity id, as a string, to the CategoryItemClickListener
 * given to the constructor. The list and the listener are stored as given and read at bind and
 * click time.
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
import com.rallalia.gsg_ipms.interfaces.CategoryItemClickListener;
import com.rallalia.gsg_ipms.model.assets.AssetLocationDetailsResultDto;

import java.util.ArrayList;
import java.util.List;

public class AssetByLocationAdapter extends RecyclerView.Adapter<AssetByLocationAdapter.ViewHolder> {
    String TAG = "POApprovalTaskAdapter";
    private Context mContext;
    private List<AssetLocationDetailsResultDto> MenuListDatas = new ArrayList<>();
    /**
     * Receives taps on asset names. It must be non-null by the time a name is tapped, because the
     * click handler calls it without a check.
     */
    private CategoryItemClickListener categoryItemClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtSub_categoty, txtCategoty, txtassetsName;

        private LinearLayout layout_parent;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_parent = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            txtSub_categoty = (TextView) itemView.findViewById(R.id.txtSub_categoty);
            txtCategoty = (TextView) itemView.findViewById(R.id.txtCategoty);
            txtassetsName = (TextView) itemView.findViewById(R.id.txtassetsName);

        }
    }

    public AssetByLocationAdapter(Context context, List<AssetLocationDetailsResultDto> MenuListDatas, CategoryItemClickListener categoryItemClickListener) {
        this.mContext = context;
        this.MenuListDatas = MenuListDatas;
        this.categoryItemClickListener = categoryItemClickListener;
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.asset_by_location_item_list, parent, false);
        android.util.Log.d(TAG, "onCreateViewHolder -> " + viewType);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        android.util.Log.d(TAG, "onBindViewHolder -> " + position);

        if (holder != null) {

            // Prefixing an empty string turns a null name into the text "null" instead of passing
            // null to SpannableString. The UnderlineSpan then covers the whole text, from 0 to its
            // length.
            SpannableString content = new SpannableString("" + MenuListDatas.get(position).getAssetname());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            holder.txtassetsName.setText(content);
            // Category is set directly, while subcategory goes through the same empty-string
            // concatenation, so a null subcategory shows as "null".
            holder.txtCategoty.setText(MenuListDatas.get(position).getCategory());
            holder.txtSub_categoty.setText("" + MenuListDatas.get(position).getSubcategory());
            // The handler is replaced on every bind and reads the record at the position bound
            // here. The second argument to onCategoryClicked is always an empty string.
            holder.txtassetsName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    categoryItemClickListener.onCategoryClicked("" + MenuListDatas.get(position).getEntityId(), "");

                }
            });
        }
    }

    /**
     * Returns the list's size, which is 0 for an empty list. The list must not be null, because
     * size() is called for the log line first.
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
