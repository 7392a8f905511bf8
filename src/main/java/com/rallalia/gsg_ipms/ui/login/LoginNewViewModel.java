/*
 * ViewModel with no fields or state; its onCleared only defers to the base class.
 */
package com.rallalia.gsg_ipms.ui.login;

import androidx.lifecycle.ViewModel;

public class LoginNewViewModel extends ViewModel {


    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
