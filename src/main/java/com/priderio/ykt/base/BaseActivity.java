/*
 * Base for data-bound activities: onCreate inflates getLayoutResId into mBinding, then calls
 * initViewModel before bindViewModel, so a subclass must create mViewModel before it is bound.
 * init is never called here, so each subclass has to run it itself.
 */
package com.priderio.ykt.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priderio.ykt.base.viewmodel.BaseViewModel;

/**
 * 设置布局并准备 ViewModel；init() 由子类在 onCreate 中调用
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected B mBinding;
    protected VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        initViewModel();
        bindViewModel();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViewModel();

    protected abstract void bindViewModel();

    protected abstract void init();
}
