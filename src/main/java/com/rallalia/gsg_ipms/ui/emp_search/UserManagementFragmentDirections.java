/*
 * Supplies the Navigation component actions that lead from the employee search screen to the user
 * add/edit screen and to the profile view screen. Each action object reports its action id from R
 * and an empty arguments bundle.
 */
package com.rallalia.gsg_ipms.ui.emp_search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.rallalia.gsg_ipms.R;

public class UserManagementFragmentDirections {
    @NonNull
    public static Action_searchEmpFragment_to_userAddEditFragment action_searchEmpFragment_to_userAddEditFragment() {
        return new Action_searchEmpFragment_to_userAddEditFragment();
    }

    @NonNull
    public static Action_searchEmpFragment_to_profileViewFragment action_searchEmpFragment_to_profileViewFragment() {
        return new Action_searchEmpFragment_to_profileViewFragment();
    }

    public static class Action_searchEmpFragment_to_userAddEditFragment implements NavDirections {
        @Override
        public int getActionId() {
            return R.id.action_searchEmpFragment_to_userAddEditFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // The bundle is empty, so these actions pass no arguments to the destination.
            Bundle __result = new Bundle();
            return __result;
        }
    }

    public static class Action_searchEmpFragment_to_profileViewFragment implements NavDirections {
        @Override
        public int getActionId() {
            return R.id.action_searchEmpFragment_to_profileViewFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            return __result;
        }
    }
}
