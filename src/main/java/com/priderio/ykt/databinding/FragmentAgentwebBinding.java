/*
 * Binding for fragment_agentweb with no view fields; each bind call wraps an already inflated root
 * in a new instance.
 */
package com.priderio.ykt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * fragment_agentweb 的数据绑定类（手写，替代生成代码）
 */
public class FragmentAgentwebBinding extends ViewDataBinding {

    protected FragmentAgentwebBinding(View root) {
        super(root);
    }

    public static FragmentAgentwebBinding bind(View root) {
        return new FragmentAgentwebBinding(root);
    }
}
