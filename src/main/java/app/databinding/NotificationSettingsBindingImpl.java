/*
 * Builds the notification settings binding from an inflated root whose top view is a
 * ConstraintLayout. A static table gives each of 19 view ids a slot, the public constructor asks
 * mapBindings to fill 20 slots, and the private constructor casts each slot into the matching
 * field. There are no expressions, variables or observed fields, so the dirty flag only records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NotificationSettingsBindingImpl extends NotificationSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in layout order. The toolbar pieces take slots 1 to 3, then each setting row
        // takes three slots (divider, row, switch), for example divider 4, geoLocationLayout 5 and
        // switch1 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.rl_tool_bar, 1);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.img_back, 2);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.txtVwTitle, 3);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.divider, 4);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.geoLocationLayout, 5);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.switch1, 6);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.divider_1, 7);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.pushNotificationLayout, 8);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.switch2, 9);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.divider_2, 10);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.promotionalSmsLayout, 11);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.switch3, 12);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.divider_3, 13);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.promotionalEmailLayout, 14);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.switch4, 15);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.divider_4, 16);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.whatsappNotificationLayout, 17);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.switch5, 18);
        sViewsWithIds.put(com.lanvilor.clubapparel.R.id.divider_5, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots are picked out of order. For
        // example, switch1 in slot 6 becomes geoLocationSwitch, and switch3 in slot 12 is cast to
        // SwitchMaterial for promotionalSmsSwitch. If a cast does not match the inflated view's
        // class, it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root view's plain tag before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called after every field is assigned, so the rebind it queues runs against a
        // complete binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every change is refused with false because the superclass was given 0 local fields, so
     * nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This reports success for any variableId while storing nothing, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
	// dirty flag
    private long mDirtyFlags = -1L;
}
