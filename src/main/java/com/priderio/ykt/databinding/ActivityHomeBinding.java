/*
 * Finds the home layout's drawer views by id and fills them from a HomeViewModel. setVm writes the
 * company name and the mobile as formatted by CommonUtils.mobileFormatXing, and wires the phone
 * and quit views to callPhone and quit.
 */
package com.priderio.ykt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priderio.ykt.R;
import com.priderio.ykt.bean.UserBean;
import com.priderio.ykt.business.home.HomeViewModel;
import com.priderio.ykt.utils.CommonUtils;

/**
 * activity_home 的数据绑定类（手写，替代生成代码）：侧拉菜单显示公司与手机号，绑定客服电话与退出
 */
public class ActivityHomeBinding extends ViewDataBinding {

    public final TextView company;
    public final TextView mobile;
    public final View phone;
    public final View quit;

    protected ActivityHomeBinding(View root) {
        super(root);
        // The company shows in tv_nike_name and the mobile in role; an id missing from the layout
        // leaves its field null.
        company = root.findViewById(R.id.tv_nike_name);
        mobile = root.findViewById(R.id.role);
        phone = root.findViewById(R.id.phone);
        quit = root.findViewById(R.id.quit);
    }

    public static ActivityHomeBinding bind(View root) {
        return new ActivityHomeBinding(root);
    }

    public void setVm(HomeViewModel vm) {
        // vm.userBean must already be set, since its getters are called without a null check; a
        // missing company or mobile shows as empty text.
        UserBean user = vm.userBean;
        company.setText(user.getSysCompany() == null ? null : user.getSysCompany().getName());
        mobile.setText(user.getMobile() == null ? null : CommonUtils.mobileFormatXing(user.getMobile()));
        phone.setOnClickListener(v -> vm.callPhone());
        quit.setOnClickListener(v -> vm.quit());
    }
}
