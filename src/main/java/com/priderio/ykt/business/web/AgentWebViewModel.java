/*
 * Adds nothing to BaseViewModel; AgentWebFragment obtains it by type.
 */
package com.priderio.ykt.business.web;

import com.priderio.ykt.base.viewmodel.BaseViewModel;

public class AgentWebViewModel extends BaseViewModel {

}
