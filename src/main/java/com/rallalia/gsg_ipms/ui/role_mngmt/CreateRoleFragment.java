/*
 * Lets a user add a role, update one, or view one, where a role is a set of menu rights shown in
 * an expandable list with view, add, edit and delete checks. initView reads the
 * Constant.isRoleEdit and Constant.isRoleView flags to choose the mode. Add mode fetches the full
 * menu tree. Edit and view modes fetch one role's rights by the name passed as param1. Every
 * server reply comes back through onFragmentCommunicator, which fills headerList, childList and
 * the check-state collections and then builds the adapter. The adapter reports checkbox changes to
 * onChildmenucheck, which keeps a draft of the selected rights in SharedPreferenceManager; the add
 * or update button reads that draft, so it has to be written before the click.
 */
package com.rallalia.gsg_ipms.ui.role_mngmt;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter1.ExpandableAssignMenuAdapter;
import com.rallalia.gsg_ipms.constant.Constant;
import com.rallalia.gsg_ipms.interfaces.AlertEventInterface;
import com.rallalia.gsg_ipms.interfaces.OnFragmentCommunicator;
import com.rallalia.gsg_ipms.interfaces.RoleMenuCheckListener;
import com.rallalia.gsg_ipms.model.assginmenu.AssignMenuRightDto;
import com.rallalia.gsg_ipms.model.emp_user_request.MenuRight;
import com.rallalia.gsg_ipms.network.ApiRequestReferralCode;
import com.rallalia.gsg_ipms.network.RestApiJsonCall;
import com.rallalia.gsg_ipms.ui.BaseFragment;
import com.rallalia.gsg_ipms.utility.SharedPreferenceManager;
import com.rallalia.gsg_ipms.utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the save button and as the RoleMenuCheckListener the
 * adapter calls back when checks change.
 */
public class CreateRoleFragment extends BaseFragment  implements View.OnClickListener, RoleMenuCheckListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Button btnaddrole;

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private MainActivity context;
    private ExpandableListView expandableListView;
    private ExpandableAssignMenuAdapter expandableListAdapter;
    /**
     * Top-level menu rights in the order the server sent them; each menu reply appends to this
     * list and nothing here clears it.
     */
    private List<MenuRight> headerList = new ArrayList<MenuRight>();
    /**
     * Maps a parent right to its list of children; a parent with no children gets no entry.
     */
    private HashMap<MenuRight, List<MenuRight>> childList = new HashMap<MenuRight, List<MenuRight>>();
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * The most recently parsed reply, from either the full-menu request or the by-role request.
     */
    AssignMenuRightDto menuDtos;
    TextView edt_role_name;
    Animation bottomDown = null;
    private String role_name;
    /**
     * Set by validatePatientData to the field that failed, so the caller can move focus there.
     */
    private View focusView = null;

    public CreateRoleFragment() {
        // Required empty public constructor
    }


    /**
     * param1 is the role name that edit and view modes send to look up the role's rights; param2
     * is only stored.
     */
    public static CreateRoleFragment newInstance(String param1, String param2) {
        CreateRoleFragment fragment = new CreateRoleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // If arguments exist but hold no param1, role_name becomes an empty string; if there
            // are no arguments at all, it stays null.
            role_name = getArguments().getString(ARG_PARAM1,"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_role, container, false);
        // Must be assigned before hideKeyboard and initView, which both reach the activity through
        // this field.
        context = (MainActivity) getActivity();
        hideKeyboard();
        sharedPreferenceManager = SharedPreferenceManager.getInstance();
        bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        initView(view);
        return view;
    }

    private void initView(View view) {
        expandableListView = view.findViewById(R.id.expandableListView);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Holds the last expanded group so that expanding a different one collapses it,
            // leaving at most one group open at a time; -1 means no group has been expanded yet.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup)
                    expandableListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });
        btnaddrole=view.findViewById(R.id.btnaddrole);
        edt_role_name=view.findViewById(R.id.edt_role_name);
        btnaddrole.setOnClickListener(this);
        // Edit is tested before view, so if both flags are set the screen opens as an update.
        if (Constant.isRoleEdit) {
            context.getSupportActionBar().setTitle("UPDATE ROLE");
            JSONObject body = new JSONObject();
            try {
                // The role name goes under the key "body"; concatenating with "" turns a null
                // role_name into the text "null".
                body.put("body", ""+role_name);
                RestApiJsonCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GET_ROLE_RIGHT_BYID,
                        body,onFragmentCommunicator, getFragmentManager());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        else if (Constant.isRoleView) {
            context.getSupportActionBar().setTitle("VIEW ROLE");
            JSONObject body = new JSONObject();
            try {
                body.put("body", ""+role_name);
                RestApiJsonCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GET_ROLE_RIGHT_BYID,
                        body ,onFragmentCommunicator, getFragmentManager());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        else {
            context.getSupportActionBar().setTitle("ADD ROLE");
            // Clears any draft left from an earlier role so that the add flow starts with no
            // selected rights.
            sharedPreferenceManager.setRoleDetails(null);
            getRequiredApiResponse();
        }
        initLayout();
    }

    /**
     * Returns true when the input is invalid, meaning the caller should stop. An empty role name
     * puts an error on the field and records the field as focusView.
     */
    private boolean validatePatientData() {
        boolean cancel = false;
        edt_role_name.setError(null);
        if (TextUtils.isEmpty(edt_role_name.getText().toString())) {
            edt_role_name.setError(getString(R.string.error_role));
            focusView = edt_role_name;
            cancel = true;
        }
        return cancel;
    }

    /**
     * Runs the same name check that onClick already ran. Request code 2 is passed for an update
     * and 1 for a new role; both go to the ROLE_ADD_EDIT endpoint.
     */
    private void saveUserdata(JSONObject jsonObject) {
        if (!validatePatientData()) {
            if (Constant.isRoleEdit) {
                RestApiJsonCall.getInstance().postServerJsonResponse(2, getActivity(), ApiRequestReferralCode.ROLE_ADD_EDIT,
                        jsonObject, onFragmentCommunicator, getFragmentManager());
            } else {
                RestApiJsonCall.getInstance().postServerJsonResponse(1, getActivity(), ApiRequestReferralCode.ROLE_ADD_EDIT,
                        jsonObject, onFragmentCommunicator, getFragmentManager());
            }
        }
        else {
            focusView.requestFocus();
        }

    }
    /**
     * One callback serves all three requests; the case is chosen by the request code the reply
     * comes back with.
     */
    OnFragmentCommunicator onFragmentCommunicator = new OnFragmentCommunicator() {
        @Override
        public void OnCommunicator(ApiRequestReferralCode apiResponsecode, String message, JSONArray jsonArray, JSONObject jsonObject) {
            switch (apiResponsecode) {
                case GETALLMENU:
                    Gson gson = new Gson();
                    // The reply object is turned back into text and parsed with Gson into the same
                    // DTO the by-role reply uses.
                    menuDtos = gson.fromJson(String.valueOf(jsonObject), AssignMenuRightDto.class);
                    // An empty menu list leaves the adapter unset, so the list shows nothing.
                    if( menuDtos.getMenuRights().size()>0) {
                        for(MenuRight menuRight:menuDtos.getMenuRights()) {
                            headerList.add(menuRight);
                            int sizeSearch = menuRight.getChildMenuRights().size();

                            if (sizeSearch > 0) {
                                // Each pass stores the same parent-to-children entry, so the map
                                // ends with one entry per parent that has children.
                                for (int j = 0; j < sizeSearch; j++) {
                                    childList.put(menuRight, menuRight.getChildMenuRights());
                                }
                            }
                        }
                        // Builds the adapter with nothing checked, since this reply is for add
                        // mode.
                        populateExpandableList();
                    }
                    break;
                case ROLE_ADD_EDIT:
                    try {
                        // A reply that carries "rolename" counts as success; any other reply is
                        // dropped without a message.
                        if (jsonObject.has("rolename")) {
                            // Clears the draft and the name field so nothing carries into the next
                            // role, then shows a dialog whose OK leaves the screen.
                            sharedPreferenceManager.setRoleDetails(null);
                            edt_role_name.setText("");
                            if(Constant.isRoleEdit) {
                                open("Role Updated Successfully!");
                            }else {
                                open("Role Save Successfully!");
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
                case GET_ROLE_RIGHT_BYID:
                    try {
                        Gson gson1 = new Gson();
                        menuDtos = gson1.fromJson(String.valueOf(jsonObject), AssignMenuRightDto.class);
                        // x is the 1-based position of each parent in the reply: the first parent
                        // is stored as 1 and the third as 3.
                        int x = 0;
                        if( menuDtos.getMenuRights().size()>0) {
                            for(MenuRight menuRight:menuDtos.getMenuRights()) {
                                headerList.add(menuRight);
                                x++;
                                // The parent check maps and child_SelectedItemsMap are keyed by
                                // menu name. A parent and a child with the same name therefore
                                // share one slot in child_SelectedItemsMap, and the later put
                                // wins.
                                String key=menuRight.getMenuName();
                                if(menuRight.getEnableView() != null &&  menuRight.getEnableView()) {
                                    parent_mChecked_view_Items.put(key,x);
                                    // A right is put here once for each flag that is true. Every
                                    // entry therefore has at least one flag set.
                                    child_SelectedItemsMap.put(key,menuRight);
                                }
                                if(menuRight.getEnableAdd()!=null && menuRight.getEnableAdd()) {
                                    parent_mChecked_add_Items.put(key,x);
                                    child_SelectedItemsMap.put(key,menuRight);
                                }
                                if(menuRight.getEnableEdit()!=null && menuRight.getEnableEdit()) {
                                    parent_mChecked_edit_Items.put(key,x);
                                    child_SelectedItemsMap.put(key,menuRight);
                                }

                                if(menuRight.getEnableDelete()!=null && menuRight.getEnableDelete()) {
                                    parent_mChecked_delete_Items.put(key,x);
                                    child_SelectedItemsMap.put(key,menuRight);
                                }
                                int sizeSearch = menuRight.getChildMenuRights().size();
                                if (sizeSearch > 0) {
                                    for (int j = 0; j < sizeSearch; j++) {
                                        // A child is identified by its name and its index under
                                        // its parent, not by the parent. The third child named N
                                        // becomes (N, 2L), and that same pair under two different
                                        // parents collapses into one set entry.
                                        Pair<String, Long> pair = new Pair<String, Long>(menuRight.getChildMenuRights().get(j).getMenuName(), (long) j);
                                        if(menuRight.getChildMenuRights().get(j).getEnableView() !=null &&  menuRight.getChildMenuRights().get(j).getEnableView()) {
                                            child_mChecked_view_Items.add(pair);
                                            child_SelectedItemsMap.put(menuRight.getChildMenuRights().get(j).getMenuName(),menuRight.getChildMenuRights().get(j));
                                        }
                                        if (menuRight.getChildMenuRights().get(j).getEnableAdd() !=null && menuRight.getChildMenuRights().get(j).getEnableAdd()) {
                                            child_mChecked_add_Items.add(pair);
                                            child_SelectedItemsMap.put(menuRight.getChildMenuRights().get(j).getMenuName(),menuRight.getChildMenuRights().get(j));
                                        }
                                        if(menuRight.getChildMenuRights().get(j).getEnableEdit()!=null && menuRight.getChildMenuRights().get(j).getEnableEdit()) {
                                            child_mChecked_edit_Items.add(pair);
                                            child_SelectedItemsMap.put(menuRight.getChildMenuRights().get(j).getMenuName(),menuRight.getChildMenuRights().get(j));
                                        }
                                        if(menuRight.getChildMenuRights().get(j).getEnableDelete()!=null && menuRight.getChildMenuRights().get(j).getEnableDelete()) {
                                            child_mChecked_delete_Items.add(pair);
                                            child_SelectedItemsMap.put(menuRight.getChildMenuRights().get(j).getMenuName(),menuRight.getChildMenuRights().get(j));
                                        }
                                        childList.put(menuRight, menuRight.getChildMenuRights());
                                    }
                                }
                            }
                            // This is the same list as headerList, not a copy.
                            List<MenuRight> menuRightList=headerList;
                            if(Constant.isRoleEdit) {
                            if(menuDtos !=null)
                            edt_role_name.setText(menuDtos.getRolename().toString());
                            // Builds the adapter with the role's existing checks preselected.
                            populateExpandableList1(menuRightList);
                                // Seeds the draft from the loaded role so that pressing UPDATE
                                // works even if no checkbox is touched. Every entry in
                                // child_SelectedItemsMap was put there with a flag set, so the
                                // filter below keeps all of them at this point.
                                AssignMenuRightDto assignMenuRightDto = sharedPreferenceManager.getRoledata();
                                List<MenuRight> menuRights = new ArrayList<>();
                                Set set = child_SelectedItemsMap.entrySet();
                                List list = new ArrayList(set);
                                // Display the key-value pairs
                                for (Iterator i = list.iterator(); i.hasNext(); ) {
                                    Map.Entry me = (Map.Entry) i.next();

                                    MenuRight menuRight = (MenuRight)me.getValue();
                                    int sizeSearch = 0;
                                    if(menuRight.getChildMenuRights()!=null)
                                    sizeSearch = menuRight.getChildMenuRights().size();
                                    // An unset enable flag counts as not enabled, as in the loop
                                    // above.
                                    if (Boolean.TRUE.equals(menuRight.getEnableView())||Boolean.TRUE.equals(menuRight.getEnableAdd())||Boolean.TRUE.equals(menuRight.getEnableEdit())||Boolean.TRUE.equals(menuRight.getEnableDelete())) {
                                        menuRights.add(menuRight);
                                    }
                                    System.out.println(me.getKey() + " : " + me.getValue());
                                }
                                // Entries arrive in HashMap iteration order, so the stored list
                                // has no fixed order.
                                assignMenuRightDto.setMenuRights(menuRights);
                                Gson gson3 = new Gson();
                                String responseJson = gson3.toJson(assignMenuRightDto);
                                try {
                                    JSONObject jsonObject1 = new JSONObject(responseJson);
                                    sharedPreferenceManager.setRoleDetails(jsonObject1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                btnaddrole.setText("UPDATE");
                            }
                            else  if (Constant.isRoleView) {
                                if(menuDtos !=null)
                                edt_role_name.setText(menuDtos.getRolename().toString());
                                // View mode is read-only: the save button is hidden and no draft
                                // is written.
                                btnaddrole.setVisibility(View.GONE);
                                populateExpandableList1(menuRightList);
                            }
                        }
                    }
                        catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void OnComminicateErrorListner(ApiRequestReferralCode apiRequestCode, JSONObject errorJsonObject, String message) {
            try {
                // Error bodies come in three shapes. One with "status" shows its "message" if it
                // has one, and shows nothing otherwise. One with "statusCode" shows its
                // errorDetail. Any other body falls back to the message argument.
                if (errorJsonObject.has("status")) {
                    if (errorJsonObject.has("message")) {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorJsonObject.getString("message"), R.mipmap.error_icon);
                    }
                } else if (errorJsonObject.has("statusCode")) {
                    // errorDetail must be the text of a JSON array. Its elements are joined with
                    // no separator, so ["a","b"] shows "ab". If the text is not an array, the
                    // JSONException is caught below and no toast appears.
                    JSONArray jsolist = new JSONArray(errorJsonObject.getString("errorDetail"));
                    String msgs="";
                    if (jsolist instanceof JSONArray) {
                        for (int j = 0; j < jsolist.length(); j++) {
                             msgs +=jsolist.get(j).toString();
                        }
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), msgs, R.mipmap.error_icon);
                    }
                    else {
                        Utility.showToastOverlay(getActivity().getSupportFragmentManager(), errorJsonObject.getString("errorDetail"), R.mipmap.error_icon);
                    }
                }else {
                    Utility.showToastOverlay(getActivity().getSupportFragmentManager(), message, R.mipmap.error_icon);
                }
            } catch (JSONException E) {
                E.printStackTrace();
            }
        }
    };

    private void getRequiredApiResponse() {
        // Sent with a null body; the reply is handled in the GETALLMENU case.
        RestApiJsonCall.getInstance().postServerJsonResponse(0, context, ApiRequestReferralCode.GETALLMENU, null, onFragmentCommunicator, getFragmentManager());
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnaddrole) {
            try {
            // The draft written by onChildmenucheck or by the edit load supplies the selected
            // rights; the role name is read from the field at click time.
            AssignMenuRightDto assignMenuRightDto = sharedPreferenceManager.getRoledata();
            assignMenuRightDto.setRolename(edt_role_name.getText().toString().toString());
            Gson gson3 = new Gson();
            List<MenuRight> menuRightList=new ArrayList<>();
            menuRightList=assignMenuRightDto.getMenuRights();
            if(menuRightList.size()>0){
                // Child lists and display names are nulled on each right before serializing. The
                // request therefore carries a flat list of rights without nested children or
                // display names.
                for(int i=0; i<menuRightList.size();i++) {
                    menuRightList.get(i).setChildMenuRights(null);
                    menuRightList.get(i).setDisplayname(null);
                }
            }
            assignMenuRightDto.setMenuRights(menuRightList);
            String responseJson = gson3.toJson(assignMenuRightDto);
            // The name is checked before the rights, so an empty name is reported even when no
            // rights are selected.
            if (!validatePatientData()) {
                if (assignMenuRightDto.getMenuRights().size() > 0) {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    // Stores the exact payload as the draft before sending it.
                    sharedPreferenceManager.setRoleDetails(jsonObject);
                    saveUserdata(jsonObject);
                } else {
                    // A role with no selected rights is not sent.
                    Utility.showToastOverlay(getChildFragmentManager(), "Select menu rights!", R.mipmap.error_icon);
                }
            }
            else {
                focusView.requestFocus();
            }
        }
        catch (IndexOutOfBoundsException exception){
                exception.printStackTrace();
            }
        catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a layout animation that fades in over 300 ms while sliding up from one full height of
     * the view over 500 ms. Each child starts after half of the animation's duration.
     */
    private void initLayout() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        set.addAnimation(animation);
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        set.addAnimation(animation);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
    }
    //Hide keyboard
    public void hideKeyboard() {

        // Only when a view has focus
        View view = context.getCurrentFocus();
        // Hiding the keyboard needs a window token, which only a focused view provides here.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Adapter for add mode, with no checks preset.
     */
    private void populateExpandableList() {
        expandableListAdapter = new ExpandableAssignMenuAdapter(getActivity(), headerList, childList,this);
        expandableListView.setAdapter(expandableListAdapter);
    }
    /**
     * Adapter preloaded with the check state taken from the role reply, used in edit and view
     * modes.
     */
    private void populateExpandableList1(List<MenuRight> menuRightList) {
        expandableListAdapter = new ExpandableAssignMenuAdapter(getActivity(), menuRightList, childList, child_SelectedItemsMap, parent_mChecked_view_Items, parent_mChecked_add_Items,parent_mChecked_edit_Items,parent_mChecked_delete_Items,
                child_mChecked_view_Items,child_mChecked_add_Items,child_mChecked_edit_Items,child_mChecked_delete_Items,this);
        expandableListView.setAdapter(expandableListAdapter);
    }


    /**
     * Check state shared with the adapter. The child sets hold (name, index) pairs for each kind
     * of right. The parent maps hold a name and its 1-based position. child_SelectedItemsMap holds
     * every right with a flag set. After onChildmenucheck, these fields point at the adapter's own
     * collections.
     */
    private Set<Pair<String, Long>> child_mChecked_view_Items = new HashSet<>();
    private Set<Pair<String, Long>> child_mChecked_add_Items = new HashSet<>();
    private Set<Pair<String, Long>> child_mChecked_edit_Items = new HashSet<>();
    private Set<Pair<String, Long>> child_mChecked_delete_Items = new HashSet<>();
    private HashMap<String, MenuRight> child_SelectedItemsMap = new HashMap<>();
    private HashMap<String, Integer> parent_mChecked_view_Items = new HashMap<String, Integer>();
    private HashMap<String, Integer> parent_mChecked_add_Items = new HashMap<String, Integer>();
    private HashMap<String, Integer> parent_mChecked_edit_Items = new HashMap<String, Integer>();
    private HashMap<String, Integer> parent_mChecked_delete_Items = new HashMap<String, Integer>();

    @Override
    public void onChildmenucheck(HashMap<String, MenuRight> child_SelectedItemsMap, Set<Pair<String, Long>> child_mChecked_view_Items,
                                 Set<Pair<String, Long>> child_mChecked_add_Items, Set<Pair<String, Long>> child_mChecked_edit_Items, Set<Pair<String, Long>> child_mChecked_delete_Items,
                                 HashMap<String, Integer> parent_mChecked_view_Items, HashMap<String, Integer> parent_mChecked_add_Items,
                                 HashMap<String, Integer> parent_mChecked_edit_Items, HashMap<String, Integer> parent_mChecked_delete_Items) {
        List<MenuRight> menuRights = new ArrayList<>();
        // Takes over the adapter's collections by reference rather than copying them.
        this.child_mChecked_view_Items = child_mChecked_view_Items;
        this.child_mChecked_add_Items = child_mChecked_add_Items;
        this.child_mChecked_edit_Items = child_mChecked_edit_Items;
        this.child_mChecked_delete_Items = child_mChecked_delete_Items;

        this.parent_mChecked_view_Items = parent_mChecked_view_Items;
        this.parent_mChecked_add_Items = parent_mChecked_add_Items;
        this.parent_mChecked_edit_Items = parent_mChecked_edit_Items;
        this.parent_mChecked_delete_Items = parent_mChecked_delete_Items;

        this.child_SelectedItemsMap = child_SelectedItemsMap;
        // Rebuilds the whole draft on every change. Rights whose four flags are all unset or false
        // are dropped, and the rest replace the draft's menu list and are stored as JSON for
        // onClick to read.
        AssignMenuRightDto assignMenuRightDto = sharedPreferenceManager.getRoledata();
        Set set = child_SelectedItemsMap.entrySet();
        List list = new ArrayList(set);
        // Display the key-value pairs
        System.out.println("ArrayList of Key-Values :");
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            Map.Entry me = (Map.Entry) i.next();

            MenuRight menuRight = (MenuRight)me.getValue();
            int sizeSearch = 0;
            if(menuRight.getChildMenuRights()!=null)
                sizeSearch = menuRight.getChildMenuRights().size();
            if (Boolean.TRUE.equals(menuRight.getEnableView())||Boolean.TRUE.equals(menuRight.getEnableAdd())||Boolean.TRUE.equals(menuRight.getEnableEdit())||Boolean.TRUE.equals(menuRight.getEnableDelete())) {
                menuRights.add(menuRight);
            }
            System.out.println(me.getKey() + " : " + me.getValue());
        }
        assignMenuRightDto.setMenuRights(menuRights);
        Gson gson3 = new Gson();
        String responseJson = gson3.toJson(assignMenuRightDto);
        try {
            JSONObject jsonObject1 = new JSONObject(responseJson);
            sharedPreferenceManager.setRoleDetails(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * OK goes back through the activity's onBackPressed1; the second button's listener does
     * nothing.
     */
    public void open(final String message) {
        Utility.dialogcomon(getActivity(), "Alert", message, true, "OK", new AlertEventInterface() {
            @Override
            public void yesListner() {
                context.onBackPressed1();
            }

            @Override
            public void nesListner() {

            }
        });
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
