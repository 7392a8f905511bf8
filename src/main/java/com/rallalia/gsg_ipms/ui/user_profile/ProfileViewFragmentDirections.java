/*
 * Packages one navigation action, identified by
 * R.id.action_profileViewFragment_to_userAddEditFragment, as a NavDirections object with no
 * arguments, so that a NavController can navigate with it.
 */
package com.rallalia.gsg_ipms.ui.user_profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.rallalia.gsg_ipms.R;

public class ProfileViewFragmentDirections {
  @NonNull
  public static Action_profileViewFragment_to_userAddEditFragment action_profileViewFragment_to_userAddEditFragment() {
    return new Action_profileViewFragment_to_userAddEditFragment();
  }

  public static class Action_profileViewFragment_to_userAddEditFragment implements NavDirections {
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new empty Bundle is built on each call because this action passes no arguments to its
      // destination.
      final Bundle __outBundle = new Bundle();
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_profileViewFragment_to_userAddEditFragment;
    }
  }
}
