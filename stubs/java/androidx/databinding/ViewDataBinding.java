// Stand-in for the androidx.databinding runtime (not served): the base class of the app's
// hand-written bindings, holding their root view. They observe no LiveData, so the lifecycle
// owner is not kept.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }
}
