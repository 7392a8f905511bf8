/*
 * Single callback through which an implementer is handed a BaseFragment.
 */
package com.rallalia.gsg_ipms.interfaces;

import com.rallalia.gsg_ipms.ui.BaseFragment;

public interface BackHandlerInterface {
    public void setSelectedFragment(BaseFragment selectedFragment);
}
