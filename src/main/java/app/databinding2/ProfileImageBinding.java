/*
 * Abstract base for a layout binding that exposes two image views and a message text as final
 * fields, set once in the constructor. It holds a bindable ProductItemViewModel in profileModel
 * for subclasses to read; no setter for it is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

import app.viewmodel.ProductItemViewModel;

public abstract class ProfileImageBinding extends ViewDataBinding 
{
    
    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final RPTextView messageText;

    @NonNull
    public final ImageView trailingIcon;

    @Bindable
    protected ProductItemViewModel profileModel;

    protected ProfileImageBinding(Object bindingComponent, View root, int localFieldCount,
                                  ImageView leadingIcon, RPTextView messageText, ImageView trailingIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.messageText = messageText;
        this.trailingIcon = trailingIcon;
    }


}
