package com.rallalia.gsg_ipms.interfaces;

import com.rallalia.gsg_ipms.ui.BaseFragment;

/**
 * Fragment navigation contract: replace or add a BaseFragment, each with back-stack and animation
 * flags, and pop the back stack once or up to a tag.
 */
public interface HostActivityInterface {

    public void replaceFragment(BaseFragment fragment, boolean addToBackstack, boolean isAnimate);

    public void addFragment(BaseFragment fragment, boolean addToBackstack, boolean isAnimate);

    public void popBackStack();

    public void popBackStackTillTag(String fragmentTag);
}
