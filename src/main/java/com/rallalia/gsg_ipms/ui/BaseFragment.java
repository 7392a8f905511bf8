package com.rallalia.gsg_ipms.ui;

import androidx.fragment.app.Fragment;

/**
 * The common parent of the app's screens.
 */
public class BaseFragment extends Fragment {
}
