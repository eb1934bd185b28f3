/*
 * Base for data-bound fragments: onCreateView inflates the binding without attaching it to the
 * container, and onViewCreated then creates and binds the view model. init runs straight after
 * that, unless isSupportLoad returns true; in that case it runs on the first onResume only,
 * guarded by the loaded flag.
 */
package com.priderio.ykt.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.priderio.ykt.base.viewmodel.BaseViewModel;

/**
 * 加载布局并准备 ViewModel；isSupportLoad() 为 true 时 init() 延迟到第一次显示
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected B mBinding;
    protected VM mViewModel;
    /**
     * Set once the deferred init has run and never reset, so a lazily loaded instance initialises
     * only once, however often it resumes.
     */
    private boolean loaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleArguments(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        bindViewModel();
        if (!isSupportLoad()) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSupportLoad() && !loaded) {
            loaded = true;
            init();
        }
    }

    /**
     * Called from onCreate before any view exists; the default does nothing, and subclasses
     * override it to read their state.
     */
    protected void handleArguments(Bundle savedInstanceState) {
    }

    protected abstract void initViewModel();

    protected abstract void bindViewModel();

    protected abstract void init();

    protected abstract boolean isSupportLoad();

    protected abstract int getLayoutResId();
}
