/*
 * Abstract base binding that exposes the layout's ShimmerFrameLayout to subclasses, which pass it
 * in through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBindingBase extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerBindingBase(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }
}
