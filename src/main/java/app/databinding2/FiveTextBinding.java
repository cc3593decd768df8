/*
 * Abstract base for a layout binding that exposes five text views as final, non-null fields,
 * stored once by the constructor. It declares no bound variable; a subclass passes the binding
 * component, the root, its local field count and the five views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class FiveTextBinding extends ViewDataBinding 
{
    
    @NonNull
    public final RPTextView firstText;

    @NonNull
    public final RPTextView secondText;

    @NonNull
    public final RPTextView thirdText;

    @NonNull
    public final RPTextView fourthText;

    @NonNull
    public final RPTextView fifthText;

    protected FiveTextBinding(Object bindingComponent, View root, int localFieldCount,
                              RPTextView firstText, RPTextView secondText, RPTextView thirdText, RPTextView fourthText,
                              RPTextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }


}
