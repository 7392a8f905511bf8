/*
 * Hosts the add or edit user screen as a two-tab, non-swipeable pager whose pages are
 * BasicInfoFragment and OrgInfoFragment. onCreate reads the login flag and the edit-mode flag from
 * the arguments. onCreateView sets the action-bar title from the edit flag unless the screen was
 * opened from login, and onViewCreated binds the pager to the tabs. The pager is kept in a static
 * field so page fragments can move between pages.
 */
package com.rallalia.gsg_ipms.ui.registration;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.rallalia.gsg_ipms.MainActivity;
import com.rallalia.gsg_ipms.R;
import com.rallalia.gsg_ipms.adapter.NonSwipeableViewPager;
import com.rallalia.gsg_ipms.constant.Constant;
import com.google.android.material.tabs.TabLayout;

public class UserAddEditFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam2;
    /**
     * Static so other classes can read the mode. It is reassigned from the arguments on each
     * onCreate and defaults to false when the key is absent.
     */
    public static boolean isActivityEdit;
    /**
     * The value "YES", compared ignoring case, marks the screen as opened from login; it is also
     * passed on to OrgInfoFragment.
     */
    private String iscallFromLogin;

    private OnFragmentInteractionListener mListener;
    /**
     * Shared by all instances; holds the pager of the most recently created view.
     */
    public static NonSwipeableViewPager viewPager;
    DemoCollectionPagerAdapter demoCollectionPagerAdapter;
    TabLayout tabLayout;
    /**
     * Holds three icons, of which setupTabIcons uses the first two.
     */
    private int[] tabIcons = {
            R.drawable.ic_info_black_24dp,
            R.drawable.ic_add_location_black_24dp,
            R.drawable.ic_history_black_24dp
    };
    MainActivity mContext;
    Context context;

    public UserAddEditFragment() {
        // Required empty public constructor
    }

    public static UserAddEditFragment newInstance(String param1, String param2) {
        UserAddEditFragment fragment = new UserAddEditFragment();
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
            iscallFromLogin = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        if (getArguments()!=null){
            UserAddEditFragment.isActivityEdit = getArguments().getBoolean(Constant.isActivityEditMode,false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hmis_main, container, false);
        // When opened from login, the activity is kept only as a plain Context and the title is
        // left alone. Otherwise the host is cast to MainActivity, so it must be one with an action
        // bar; the title is "UPDATE USER" in edit mode and "ADD USER" otherwise.
        if (iscallFromLogin!=null && iscallFromLogin.equalsIgnoreCase("YES")){
            context = getActivity();
        }
        else{
            mContext = (MainActivity) getActivity();
            if (isActivityEdit){
                mContext.getSupportActionBar().setTitle("UPDATE USER");
            }
            else{
                mContext.getSupportActionBar().setTitle("ADD USER");
            }
        }

        return view;
    }
    private void setupTabIcons() {
        // Tabs exist only after setupWithViewPager, which is why this runs last in onViewCreated.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Uses the child fragment manager so the pages belong to this fragment rather than to the
        // activity.
        demoCollectionPagerAdapter = new DemoCollectionPagerAdapter(getChildFragmentManager());
        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager.setAdapter(demoCollectionPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
        public DemoCollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int i) {
            // Only positions 0 and 1 build pages, matching getCount of 2; any other index yields
            // null.
            Fragment fragment = null;
            if (i==0){
                fragment =  new BasicInfoFragment();
            }
            else if(i==1){
                fragment =  OrgInfoFragment.newInstance(iscallFromLogin,"");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // These titles become the tab labels through setupWithViewPager; an unknown position
            // gets an empty title.
            String title = "";

            if (position == 0) {
                title = "BASIC INFO";
            }
            else if (position == 1) {
                title = "ORG INFO";
            }
            return title;
        }
        }
}
