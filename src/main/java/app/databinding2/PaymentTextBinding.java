/*
 * Holds an ImageView, an RPTextView and the ConstraintLayout passed as rootLayout, plus an
 * AddressListViewModel variable named paymentText. Its setter, setData, is abstract, so storing
 * the value and any rebind belong to the concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.AddressListViewModel;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class PaymentTextBinding extends ViewDataBinding
{
    /**
     * Protected with no getter, so it is readable only from subclasses and this package.
     */
    @Bindable
    protected AddressListViewModel paymentText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RPTextView textView;

    protected PaymentTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ConstraintLayout rootLayout, RPTextView textView)
    {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public abstract void setData(@Nullable AddressListViewModel paymentText);
}
