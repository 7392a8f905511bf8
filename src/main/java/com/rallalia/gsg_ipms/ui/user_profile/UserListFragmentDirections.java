/*
 * Wraps the navigation action R.id.action_userListFragment_to_addUserFragment in a NavDirections
 * object with an empty argument Bundle, ready to hand to a NavController's navigate call.
 */
package com.rallalia.gsg_ipms.ui.user_profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.rallalia.gsg_ipms.R;

public class UserListFragmentDirections {
  @NonNull
  public static Action_userListFragment_to_addUserFragment action_userListFragment_to_addUserFragment(
      ) {
    // A new instance is returned on each call, but it holds no state, so any two instances
    // describe the same navigation.
    return new Action_userListFragment_to_addUserFragment();
  }

  public static class Action_userListFragment_to_addUserFragment implements NavDirections {
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      final Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_userListFragment_to_addUserFragment;
    }
  }
}
