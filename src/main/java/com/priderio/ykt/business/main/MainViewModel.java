/*
 * Empty view model for the main screen, adding nothing to BaseViewModel.
 */
package com.priderio.ykt.business.main;

import com.priderio.ykt.base.viewmodel.BaseViewModel;

public class MainViewModel extends BaseViewModel {
}
