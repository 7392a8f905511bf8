package com.rallalia.gsg_ipms.ui;

import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

/**
 * The common parent of the app's screens.
 */
public class BaseFragment extends Fragment {
    /** The light typeface of chart text. */
    protected Typeface tfLight = Typeface.create("sans-serif-light", Typeface.NORMAL);
}
