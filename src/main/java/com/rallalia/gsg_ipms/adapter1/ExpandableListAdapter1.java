/*
 * Backs a two-level expandable menu. Each group is a MenuModel from the header list, and its
 * children are the MenuModel list mapped to that header in the child map. Child lookups go from
 * the header list to the map to the list, so the map must be keyed by MenuModel objects that equal
 * the headers. Group rows show a bold title and an arrow for the expanded, collapsed or childless
 * state. Child rows show their display name and give an inner layout a fade-and-slide layout
 * animation.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.model.MenuModel;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter1 extends BaseExpandableListAdapter {
    private Context context;
    private List<MenuModel> listDataHeader;
    /**
     * Keyed by header MenuModel; a header with no entry is treated as having no children.
     */
    private HashMap<MenuModel, List<MenuModel>> listDataChild;


    public ExpandableListAdapter1(Context context, List<MenuModel> listDataHeader, HashMap<MenuModel, List<MenuModel>> listChildData) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosititon) {
        // Needs a list mapped to the group. The list view asks only for child positions below
        // getChildrenCount, which is 0 when no list is mapped.
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are plain positions, so they change whenever the data changes, which
        // matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = getChild(groupPosition, childPosition).displayname;

        // A row is inflated only when no recycled view is passed in, so the lookups below must
        // work on both new and reused rows.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group_child, null);


        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setText(childText);

        // The animation is set on this inner layout, so it applies to that layout's own children,
        // not to the child row as a whole.
        LinearLayout llll = (LinearLayout) convertView.findViewById(R.id.ggg);
        AnimationSet set = new AnimationSet(true);

        // Fades from fully transparent to opaque over 300 ms.
        Animation animation = new AlphaAnimation(
                0.0f, 1.0f
        );
        animation.setDuration(300);
        set.addAnimation(animation);

        // Slides each view up from one of its own heights below into place over 500 ms. Both X
        // values are zero, so there is no sideways motion.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f


        );

        animation.setDuration(500);
        set.addAnimation(animation);

        // The 0.5 delay is a fraction of the animation's length. With the set lasting 500 ms, its
        // longest part, each next child of the layout starts 250 ms after the one before.
        LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        llll.setLayoutAnimation(controller);

        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the header has no mapped list, so groups without children can still be
        // listed.
        if (listDataChild.get(listDataHeader.get(groupPosition)) == null)
            return 0;
        else
            return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = getGroup(groupPosition).displayname;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group_header, null);
        }


        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_arrow);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        // The arrow follows the expanded state: up_arrow when expanded, arrow when collapsed.
        boolean hasChlid = getGroup(groupPosition).hasChildren;
        if (isExpanded) {
            imageView.setImageResource(R.drawable.up_arrow);
        } else {
            imageView.setImageResource(R.drawable.arrow);
        }
        // This check runs last, so a group whose hasChildren is false shows right_arrow whatever
        // its expanded state. For example, an expanded childless group first gets up_arrow, then
        // right_arrow replaces it.
        if (!hasChlid) {
            imageView.setImageResource(R.drawable.right_arrow);
        }
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child row can be selected, so child clicks reach the list's child click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
