/*
 * Lays out a list screen: a nested CartBinding serving as the header, a divider, a content area
 * with a RecyclerView and an empty-state text. There is no bound model; callers drive the list and
 * the texts through these fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class ListContentBinding extends ViewDataBinding {
    /**
     * A child binding, not a view; its own views and setViewModel are reached through it.
     */
    @NonNull
    public final CartBinding header;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RPTextView emptyText;

    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CartBinding header
        , View divider
        , ConstraintLayout contentLayout
        , RecyclerView itemList
        , RPTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

}
