/*
 * Empty ViewModel supertype required by the base activity and fragment generics.
 */
package com.priderio.ykt.base.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
