/*
 * Navigation action that opens the create-role screen from role management without passing any
 * arguments.
 */
package com.rallalia.gsg_ipms.ui.role_mngmt;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rallalia.gsg_ipms.R;

public class RoleManagementFragmentDirections {
  public static Action_roleManagementFragment_to_createRoleFragment action_roleManagementFragment_to_createRoleFragment() {
    return new Action_roleManagementFragment_to_createRoleFragment();
  }

  public static class Action_roleManagementFragment_to_createRoleFragment implements NavDirections {
    public Action_roleManagementFragment_to_createRoleFragment() {
    }

    @Override
    public Bundle getArguments() {
      // The action carries no arguments, so the bundle is always empty.
      final Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation-graph action that leads to the create-role screen.
      return R.id.action_roleManagementFragment_to_createRoleFragment;
    }
  }
}
