/*
 * Holds typed references to the views of a home screen layout: header and content areas, toolbar,
 * a list, placeholder and loading views, and four plain labels. It declares no bindable variable,
 * so it carries no model and has no setter. It only gives callers direct access to the views a
 * subclass hands in through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.core.util.others.GlideGifUtil;
import com.tt.reciproci.core.util.uiwidget.RPTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RPTextView titleText;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Typed by the view class the layout declares, so callers get that class's own methods without
     * a cast.
     */
    @NonNull
    public final GlideGifUtil loadingGif;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;

    /**
     * Each parameter is stored in the field of the same name with no checks; the four TextView
     * labels share one type, so their order here alone decides which view each labelN refers to.
     */
    protected HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , RPTextView titleText
        , ImageView avatar
        , TextView emptyText
        , ShimmerFrameLayout shimmerLayout
        , GlideGifUtil loadingGif
        , RelativeLayout headerLayout
        , RelativeLayout contentLayout
        , RecyclerView itemList
        , Toolbar toolbar
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.avatar = avatar;
        this.emptyText = emptyText;
        this.shimmerLayout = shimmerLayout;
        this.loadingGif = loadingGif;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.toolbar = toolbar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

}
