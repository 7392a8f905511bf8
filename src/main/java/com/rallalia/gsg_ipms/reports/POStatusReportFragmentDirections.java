/*
 * Builds the navigation action from the PO status report to its details screen, carrying two
 * strings. The factory and constructor take both values, and each setter replaces one and returns
 * the same action for chaining. getArguments copies them into a new Bundle under param1 and
 * param2, the keys the report fragment's ARG_PARAM1 and ARG_PARAM2 use.
 */
package com.rallalia.gsg_ipms.reports;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.rallalia.gsg_ipms.R;

public class POStatusReportFragmentDirections {

    public static Action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment
            (String Param1,String Param2) {
        return new Action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment(Param1,Param2);
    }

    public static class Action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment implements NavDirections {
        private String param1;
        private String param2;

        public Action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment( String param1,String param2) {
            this.param1 = param1;
            this.param2 = param2;
        }

        public Action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment setParam1(
                String param1) {
            this.param1 = param1;
            return this;
        }

        public Action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment setParam2(
                String param2) {
            this.param2 = param2;
            return this;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so later setter calls do not change Bundles
            // already returned.
            Bundle __outBundle = new Bundle();
            __outBundle.putString("param1", this.param1);
            __outBundle.putString("param2", this.param2);
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Matches the action id the report fragment passes to navigate.
            return R.id.action_POStatusReportFragment_to_POAprovalStatusReportDetailsFragment;
        }
    }
}
