/*
 * Binding for the main layout with no view fields, only the root passed to ViewDataBinding.
 */
package com.priderio.ykt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定类（手写，替代生成代码）
 */
public class ActivityMainBinding extends ViewDataBinding {

    protected ActivityMainBinding(View root) {
        super(root);
    }
}
