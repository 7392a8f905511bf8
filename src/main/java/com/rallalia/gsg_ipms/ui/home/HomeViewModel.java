package com.rallalia.gsg_ipms.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the home screen; the screen keeps its counts itself, so it holds no state.
 */
public class HomeViewModel extends ViewModel {
}
