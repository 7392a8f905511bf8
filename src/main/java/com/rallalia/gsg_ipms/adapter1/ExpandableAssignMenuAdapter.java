/*
 * Backs an expandable list in which each header and child menu entry gets a row with four
 * checkboxes for the view, add, edit and delete rights. Child checks are remembered as sets of
 * (menu name, child position) pairs and header checks as maps from menu name to group position, so
 * rows rebuilt while scrolling or expanding are re-checked from that state rather than from the
 * recycled view. Every checkbox click rebuilds a MenuRight from the four boxes of its row and
 * stores it under the menu name in child_SelectedItemsMap. It then updates the matching set or map
 * and hands all nine collections to the RoleMenuCheckListener, which receives the live collections
 * themselves.
 */
package com.rallalia.gsg_ipms.adapter1;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.interfaces.RoleMenuCheckListener;
import com.rallalia.gsg_ipms.model.emp_user_request.MenuRight;
import com.rallalia.gsg_ipms.model.role.MenucheckHolderDto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter whose checked state lives in its own collections; the view only mirrors those
 * collections on each bind.
 */
public class ExpandableAssignMenuAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<MenuRight> listDataHeader; // header items
    // child items keyed by their header item

    private HashMap<MenuRight, List<MenuRight>> listDataChild;


    /**
     * Called after every checkbox click, header or child, with the selection map and all eight
     * check collections.
     */
    private RoleMenuCheckListener roleMenuCheckListener;

    private HashMap<String, MenuRight> parent_SelectedItemsMap;
    /**
     * Holds the rights last chosen per menu name for both header and child rows, so a header and a
     * child with the same menu name overwrite each other's entry.
     */
    private HashMap<String, MenuRight> child_SelectedItemsMap;

    /**
     * Membership means the child's box is checked; each entry is (menu name, child position),
     * matching the tag built in getChildView.
     */
    private Set<Pair<String, Long>> child_mChecked_view_Items = new HashSet<>();
    private Set<Pair<String, Long>> child_mChecked_add_Items = new HashSet<>();
    private Set<Pair<String, Long>> child_mChecked_edit_Items = new HashSet<>();
    private Set<Pair<String, Long>> child_mChecked_delete_Items = new HashSet<>();

    /**
     * Only the presence of a menu name is read when binding; the stored group position is not used
     * by this adapter.
     */
    private HashMap<String, Integer> parent_mChecked_view_Items = new HashMap<String, Integer>();
    private HashMap<String, Integer> parent_mChecked_add_Items = new HashMap<String, Integer>();
    private HashMap<String, Integer> parent_mChecked_edit_Items = new HashMap<String, Integer>();
    private HashMap<String, Integer> parent_mChecked_delete_Items = new HashMap<String, Integer>();
    private HashMap<String, MenucheckHolderDto> menucheckholder = new HashMap<>();



    /**
     * Starts with no rights checked. The selection map starts empty and the check collections keep
     * their empty field initialisers.
     */
    public ExpandableAssignMenuAdapter(Context context, List<MenuRight> listDataHeader,
                                       HashMap<MenuRight, List<MenuRight>> listDataChild, RoleMenuCheckListener roleMenuCheckListener) {

        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.roleMenuCheckListener = roleMenuCheckListener;
        this.parent_SelectedItemsMap = new HashMap<>();
        this.child_SelectedItemsMap = new HashMap<>();
    }

    /**
     * Restores a previous selection by keeping the given map and sets as the adapter's own state,
     * so later clicks change those same objects. The header selection map still starts empty.
     */
    public ExpandableAssignMenuAdapter(Context context, List<MenuRight> listDataHeader,
                                       HashMap<MenuRight, List<MenuRight>> listDataChild,
                                       HashMap<String, MenuRight> child_selectedItemsMap,
                                       HashMap<String, Integer> parent_mChecked_viewItems,
                                       HashMap<String, Integer> parent_mChecked_addItems,
                                       HashMap<String, Integer> parent_mChecked_editItems,
                                       HashMap<String, Integer> parent_mChecked_deleteItems,
                                       Set<Pair<String, Long>> child_mChecked_viewItems,
                                       Set<Pair<String, Long>> child_mChecked_addItems,
                                       Set<Pair<String, Long>> child_mChecked_editItems,
                                       Set<Pair<String, Long>> child_mChecked_deleteItems, RoleMenuCheckListener roleMenuCheckListener) {

        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
        this.roleMenuCheckListener = roleMenuCheckListener;
        this.parent_SelectedItemsMap = new HashMap<>();
        child_SelectedItemsMap = child_selectedItemsMap;
        parent_mChecked_view_Items = parent_mChecked_viewItems;
        parent_mChecked_add_Items = parent_mChecked_addItems;
        parent_mChecked_edit_Items = parent_mChecked_editItems;
        parent_mChecked_delete_Items = parent_mChecked_deleteItems;

        child_mChecked_view_Items = child_mChecked_viewItems;
        child_mChecked_add_Items = child_mChecked_addItems;
        child_mChecked_edit_Items = child_mChecked_editItems;
        child_mChecked_delete_Items = child_mChecked_deleteItems;
    }

    /**
     * Children are found by the header object, then indexed, so both positions must be in range
     * for the current data.
     */
    @Override
    public MenuRight getChild(int groupPosition, int childPosititon) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition))
               .get(childPosititon);
    }

    /**
     * Uses the position as the id, which also becomes the second half of each child checkbox tag.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds a child row, reusing convertView when given, and attaches fresh click listeners on
     * every bind so a recycled row never acts for its previous item.
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String displayname = getChild(groupPosition, childPosition).getDisplayname();
        final String childmenuName = getChild(groupPosition, childPosition).getMenuName();
        LayoutInflater infalInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the layout's own root layout parameters are not applied
        // against the list.
        if (convertView == null) {
            convertView = infalInflater.inflate(R.layout.list_group_assignmenu_child, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        txtListChild.setText(displayname);
        final CheckBox chk_child_view = (CheckBox) convertView.findViewById(R.id.chk_child_view);
        final CheckBox chk_child_add = (CheckBox) convertView.findViewById(R.id.chk_child_add);
        final CheckBox chk_child_edit = (CheckBox) convertView.findViewById(R.id.chk_child_edit);
        final CheckBox chk_child_delete = (CheckBox) convertView.findViewById(R.id.chk_child_delete);

        // Pair compares both halves by value, so a freshly built tag matches one stored earlier.
        // For example menu name "Orders" at child position 1 gives ("Orders", 1), and that box
        // shows checked only while the view set holds that exact pair. If the child moves to
        // another position the stored pair no longer matches.
        Pair<String, Long> tag = new Pair<String, Long>(childmenuName, getChildId(groupPosition, childPosition));
        chk_child_view.setTag(tag);
        // Checked state is set explicitly on every bind; setChecked does not fire the click
        // listeners below, so binding never reports a change.
        chk_child_view.setChecked(child_mChecked_view_Items.contains(tag));
        // Verbose logs of the whole view set and the current tag, useful for comparing stored
        // pairs against the row being bound.
        Log.v("test", child_mChecked_view_Items.toString());
        Log.v("tag", tag.toString());

        Pair<String, Long> tag2 = new Pair<String, Long>(childmenuName, getChildId(groupPosition, childPosition));
        chk_child_add.setTag(tag2);
        chk_child_add.setChecked(child_mChecked_add_Items.contains(tag2));

        Pair<String, Long> tag3 = new Pair<String, Long>(childmenuName, getChildId(groupPosition, childPosition));
        chk_child_edit.setTag(tag3);
        chk_child_edit.setChecked(child_mChecked_edit_Items.contains(tag3));

        Pair<String, Long> tag4 = new Pair<String, Long>(childmenuName, getChildId(groupPosition, childPosition));
        chk_child_delete.setTag(tag4);
        chk_child_delete.setChecked(child_mChecked_delete_Items.contains(tag4));
        // One MenuRight per bind, shared by the row's four listeners; each click overwrites all
        // four flags, so the object always mirrors the row's current boxes.
        MenuRight menuRight = new MenuRight();
        // By the time onClick runs the checkbox has already toggled, so isChecked() is the new
        // state the user just chose.
        chk_child_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                // Reads the tag from the clicked view rather than the local variable, so it is the
                // pair set on this view at bind time.
                Pair<String, Long> tag = (Pair<String, Long>) view.getTag();

                if (cb.isChecked()) {
                    child_mChecked_view_Items.add(tag);
                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(true);
                    menuRight.setEnableAdd(chk_child_add.isChecked());
                    menuRight.setEnableEdit(chk_child_edit.isChecked());
                    menuRight.setEnableDelete(chk_child_delete.isChecked());
                    // Put replaces any earlier entry for this menu name, so only the latest
                    // combination of the four rights is kept per name.
                    child_SelectedItemsMap.put(childmenuName, menuRight);
                    // Passes the adapter's own collections, so the listener sees the update that
                    // was just applied.
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,parent_mChecked_view_Items,
                            parent_mChecked_add_Items,parent_mChecked_edit_Items,parent_mChecked_delete_Items);

                } else {

                    // Unchecking still records the entry, with view false, so the listener can
                    // tell a right was removed rather than never set.
                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(false);
                    menuRight.setEnableAdd(chk_child_add.isChecked());
                    menuRight.setEnableEdit(chk_child_edit.isChecked());
                    menuRight.setEnableDelete(chk_child_delete.isChecked());
                    child_SelectedItemsMap.put(childmenuName, menuRight);
                    // Removing a pair that is absent is harmless, so a repeated uncheck leaves the
                    // set unchanged.
                    child_mChecked_view_Items.remove(tag);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,
                            child_mChecked_delete_Items,parent_mChecked_view_Items,
                            parent_mChecked_add_Items,parent_mChecked_edit_Items,parent_mChecked_delete_Items);

                }

            }
        });



        // Same flow as the view box, but it flips only the add flag and the add set; the other
        // three flags are copied from the sibling boxes.
        chk_child_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                Pair<String, Long> tag = (Pair<String, Long>) view.getTag();
                if (cb.isChecked()) {
                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(chk_child_view.isChecked());
                    menuRight.setEnableAdd(true);
                    menuRight.setEnableEdit(chk_child_edit.isChecked());
                    menuRight.setEnableDelete(chk_child_delete.isChecked());
                    child_SelectedItemsMap.put(childmenuName, menuRight);
                    child_mChecked_add_Items.add(tag);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,parent_mChecked_view_Items,
                            parent_mChecked_add_Items,parent_mChecked_edit_Items,parent_mChecked_delete_Items);

                } else {

                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(chk_child_view.isChecked());
                    menuRight.setEnableAdd(false);
                    menuRight.setEnableEdit(chk_child_edit.isChecked());
                    menuRight.setEnableDelete(chk_child_delete.isChecked());
                    child_SelectedItemsMap.put(childmenuName,menuRight);
                    // Drops this child's pair from the add set so a later rebind shows the box
                    // unchecked.
                    child_mChecked_add_Items.remove(tag);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,
                            child_mChecked_delete_Items,parent_mChecked_view_Items,
                            parent_mChecked_add_Items,parent_mChecked_edit_Items,parent_mChecked_delete_Items);

                }
            }
        });

        // Same flow for the edit right: the edit flag comes from the click and the rest from the
        // row's other boxes.
        chk_child_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                Pair<String, Long> tag = (Pair<String, Long>) view.getTag();
                if (cb.isChecked()) {
                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(chk_child_view.isChecked());
                    menuRight.setEnableAdd(chk_child_add.isChecked());
                    menuRight.setEnableEdit(true);
                    menuRight.setEnableDelete(chk_child_delete.isChecked());
                    child_SelectedItemsMap.put(childmenuName,menuRight);
                    child_mChecked_edit_Items.add(tag);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items,parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                } else {
                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(chk_child_view.isChecked());
                    menuRight.setEnableAdd(chk_child_add.isChecked());
                    menuRight.setEnableEdit(false);
                    menuRight.setEnableDelete(chk_child_delete.isChecked());
                    child_SelectedItemsMap.put(childmenuName,menuRight);
                    child_mChecked_edit_Items.remove(tag);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,
                            child_mChecked_delete_Items,parent_mChecked_view_Items,
                            parent_mChecked_add_Items,parent_mChecked_edit_Items,parent_mChecked_delete_Items);

                }
            }
        });

        // Same flow for the delete right, tracked in the delete set.
        chk_child_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                Pair<String, Long> tag = (Pair<String, Long>) view.getTag();
                if (cb.isChecked()) {
                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(chk_child_view.isChecked());
                    menuRight.setEnableAdd(chk_child_add.isChecked());
                    menuRight.setEnableEdit(chk_child_edit.isChecked());
                    menuRight.setEnableDelete(true);
                    child_SelectedItemsMap.put(childmenuName,menuRight);
                    child_mChecked_delete_Items.add(tag);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items,parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                } else {
                    menuRight.setMenuName(childmenuName);
                    menuRight.setEnableView(chk_child_view.isChecked());
                    menuRight.setEnableAdd(chk_child_add.isChecked());
                    menuRight.setEnableEdit(chk_child_edit.isChecked());
                    menuRight.setEnableDelete(false);
                    child_SelectedItemsMap.put(childmenuName,menuRight);
                    child_mChecked_delete_Items.remove(tag);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,
                            child_mChecked_delete_Items,parent_mChecked_view_Items,
                            parent_mChecked_add_Items,parent_mChecked_edit_Items,parent_mChecked_delete_Items);
                }
            }
        });
        // The same view is returned whether it was inflated here or recycled.
        return convertView;
    }

    /**
     * A header with no child list in the map yields zero instead of failing on the size call.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        if(this.listDataChild.get(this.listDataHeader.get(groupPosition))==null)
        {
            return 0;
        }
        else
            return this.listDataChild.get(this.listDataHeader.get(groupPosition))
                    .size();
    }

    /**
     * Groups are the header list items in order, so group positions follow that list.
     */
    @Override
    public MenuRight getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id, which is why hasStableIds reports false.
        return groupPosition;
    }

    /**
     * Binds a header row: label, expand arrow, and four right checkboxes whose clicks update the
     * header maps instead of the child sets.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        final String displayname = getGroup(groupPosition).getDisplayname();
        final String menuname = getGroup(groupPosition).getMenuName();
        // The inflater is only fetched when a new view has to be inflated, unlike the child row,
        // which fetches it on every bind.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group_assignmenu_header, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        ImageView imgVw = (ImageView) convertView.findViewById(R.id.img_arrow);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(displayname);

        // Whether children exist is read from the header's own getChildMenuRights(), not from
        // listDataChild, so the arrow and the real child count can disagree.
        boolean children = getGroup(groupPosition).getChildMenuRights().size() > 0;
        // Shows up_arrow when expanded and arrow when collapsed, then a header without child
        // rights is overridden to right_arrow regardless of expansion.
        imgVw.setImageResource(isExpanded?R.drawable.up_arrow:R.drawable.arrow);
        if(!children)
        {
            imgVw.setImageResource(R.drawable.right_arrow);
        }

        final CheckBox chk_parent_view = (CheckBox) convertView.findViewById(R.id.chk_parent_view);
        final CheckBox chk_parent_add = (CheckBox) convertView.findViewById(R.id.chk_parent_add);
        final CheckBox chk_parent_edit = (CheckBox) convertView.findViewById(R.id.chk_parent_edit);
        final CheckBox chk_parent_delete = (CheckBox) convertView.findViewById(R.id.chk_parent_delete);

        // Shared by the four header listeners bound here, same as in the child row.
        MenuRight menuRight = new MenuRight();
        chk_parent_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(true);
                    menuRight.setEnableAdd(chk_parent_add.isChecked());
                    menuRight.setEnableEdit(chk_parent_edit.isChecked());
                    menuRight.setEnableDelete(chk_parent_delete.isChecked());
                    // Header rights go into the same selection map as child rights, keyed by the
                    // header's menu name.
                    child_SelectedItemsMap.put(menuname,menuRight);
                    // Records the header as view-checked; the key is the menu name, so two headers
                    // with the same name share one entry.
                    parent_mChecked_view_Items.put(menuname, groupPosition);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                } else {
                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(false);
                    menuRight.setEnableAdd(chk_parent_add.isChecked());
                    menuRight.setEnableEdit(chk_parent_edit.isChecked());
                    menuRight.setEnableDelete(chk_parent_delete.isChecked());
                    child_SelectedItemsMap.put(menuname,menuRight);
                    // Removing the name makes the next bind show this header's view box unchecked.
                    parent_mChecked_view_Items.remove(menuname);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                }
            }
        });

        // Add right for the header: flips the add flag and the add map, copying the other flags
        // from sibling boxes.
        chk_parent_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(chk_parent_view.isChecked());
                    menuRight.setEnableAdd(true);
                    menuRight.setEnableEdit(chk_parent_edit.isChecked());
                    menuRight.setEnableDelete(chk_parent_delete.isChecked());
                    child_SelectedItemsMap.put(menuname,menuRight);

                    // For example, checking add on group 3 named "Orders" stores "Orders" to 3,
                    // and any later bind of a header named "Orders" shows add as checked.
                    parent_mChecked_add_Items.put(menuname, groupPosition);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                } else {
                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(chk_parent_view.isChecked());
                    menuRight.setEnableAdd(false);
                    menuRight.setEnableEdit(chk_parent_edit.isChecked());
                    menuRight.setEnableDelete(chk_parent_delete.isChecked());
                    child_SelectedItemsMap.put(menuname, menuRight);
                    parent_mChecked_add_Items.remove(menuname);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                }
            }
        });

        // Edit right for the header, tracked in the edit map.
        chk_parent_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(chk_parent_view.isChecked());
                    menuRight.setEnableAdd(chk_parent_add.isChecked());
                    menuRight.setEnableEdit(true);
                    menuRight.setEnableDelete(chk_parent_delete.isChecked());
                    child_SelectedItemsMap.put(menuname,menuRight);

                    parent_mChecked_edit_Items.put(menuname, groupPosition);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                } else {
                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(chk_parent_view.isChecked());
                    menuRight.setEnableAdd(chk_parent_add.isChecked());
                    menuRight.setEnableEdit(false);
                    menuRight.setEnableDelete(chk_parent_delete.isChecked());
                    child_SelectedItemsMap.put(menuname,menuRight);
                    parent_mChecked_edit_Items.remove(menuname);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                }
            }
        });

        // Delete right for the header, tracked in the delete map.
        chk_parent_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                if (cb.isChecked()) {
                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(chk_parent_view.isChecked());
                    menuRight.setEnableAdd(chk_parent_add.isChecked());
                    menuRight.setEnableEdit(chk_parent_edit.isChecked());
                    menuRight.setEnableDelete(true);
                    child_SelectedItemsMap.put(menuname,menuRight);
                    parent_mChecked_delete_Items.put(menuname, groupPosition);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                } else {

                    menuRight.setMenuName(menuname);
                    menuRight.setEnableView(chk_parent_view.isChecked());
                    menuRight.setEnableAdd(chk_parent_add.isChecked());
                    menuRight.setEnableEdit(chk_parent_edit.isChecked());
                    menuRight.setEnableDelete(false);
                    child_SelectedItemsMap.put(menuname,menuRight);
                    parent_mChecked_delete_Items.remove(menuname);
                    roleMenuCheckListener.onChildmenucheck(child_SelectedItemsMap, child_mChecked_view_Items,
                            child_mChecked_add_Items, child_mChecked_edit_Items,child_mChecked_delete_Items,
                            parent_mChecked_view_Items,parent_mChecked_add_Items, parent_mChecked_edit_Items,
                            parent_mChecked_delete_Items);

                }
            }
        });

        // A null map or a missing name both leave the box unchecked. The boxes are set after the
        // listeners are attached, but setChecked does not trigger click listeners, so this never
        // reports a change.
        if (parent_mChecked_view_Items != null && parent_mChecked_view_Items.get(menuname) != null) {
            chk_parent_view.setChecked(true);
        } else {
            chk_parent_view.setChecked(false);
        }

        if (parent_mChecked_add_Items != null && parent_mChecked_add_Items.get(menuname) != null) {
            chk_parent_add.setChecked(true);
        } else {
            chk_parent_add.setChecked(false);
        }

        if (parent_mChecked_edit_Items != null && parent_mChecked_edit_Items.get(menuname) != null) {
            chk_parent_edit.setChecked(true);
        } else {
            chk_parent_edit.setChecked(false);
        }
        if (parent_mChecked_delete_Items != null && parent_mChecked_delete_Items.get(menuname) != null) {
            chk_parent_delete.setChecked(true);
        } else {
            chk_parent_delete.setChecked(false);
        }

        // Returns the bound header view with its checkboxes reflecting the maps.
        return convertView;
    }

    /**
     * Ids are positions, so they do not survive data changes that move items.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows are selectable, so the list can still register a row tap alongside clicks on the
     * checkboxes.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
