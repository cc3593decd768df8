/*
 * Holds a single ShimmerFrameLayout reference plus a StoreItemViewModel variable. setShimmerData
 * is abstract and left to the concrete subclass, and getShimmerData returns whatever that subclass
 * stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.util3.StoreItemViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerSupportBinding extends ViewDataBinding
{
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @Bindable
    protected StoreItemViewModel shimmerData;

    protected ShimmerSupportBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setShimmerData(@Nullable StoreItemViewModel shimmerData);

    /**
     * Null until a value has been stored in shimmerData.
     */
    @Nullable
    public StoreItemViewModel getShimmerData()
    {
        return shimmerData;
    }
}
