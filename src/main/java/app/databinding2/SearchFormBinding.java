/*
 * Holds references to the views of a location search form: a query input, icons, history and
 * result sections, three lists, three progress bars and several text views. It also holds the
 * bindable LocationSearchViewModel. The constructor passes binding state to ViewDataBinding and
 * stores each view in a final field. The view model enters only through the abstract setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.LocationSearchViewModel;

import com.tt.reciproci.core.util.uiwidget.RPEditText;
import com.tt.reciproci.core.util.uiwidget.RPTextView;

public abstract class SearchFormBinding extends ViewDataBinding {

    @NonNull
    public final View overlayView;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final RPEditText queryInput;

    /**
     * Despite its name it is an RPTextView, so code that needs a Button type cannot receive it.
     */
    @NonNull
    public final RPTextView clearButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final ConstraintLayout resultLayout;

    /**
     * Three separate ProgressBars (loadingBar1, loadingBar2 and pagingBar) let different loading
     * states be shown independently.
     */
    @NonNull
    public final ProgressBar loadingBar1;

    @NonNull
    public final ProgressBar loadingBar2;

    /**
     * One of three RecyclerViews, together with resultList and historyList; each needs its own
     * adapter and layout manager.
     */
    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final ProgressBar pagingBar;


    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final RPTextView historyTitleText;

    @NonNull
    public final RPTextView clearHistoryText;

    @NonNull
    public final RPTextView emptyTitleText;

    @NonNull
    public final RPTextView emptySubtitleText;

    @NonNull
    public final RPTextView sectionTitleText;

    @NonNull
    public final RPTextView actionText;

    @NonNull
    public final RPTextView hintText;

    @Bindable
    protected LocationSearchViewModel viewModel;

    /**
     * Arguments are positional and heavily share types: six ImageViews, eight RPTextViews, three
     * ConstraintLayouts, three RecyclerViews, three ProgressBars and two plain Views. A swap
     * within one type compiles and silently binds the wrong view.
     */
    protected SearchFormBinding(
            Object obj,
            View view,
            int count,
            View overlayView,
            ConstraintLayout formLayout,
            RPEditText queryInput,
            RPTextView clearButton,
            View dividerView,
            ImageView searchIcon,
            ImageView micIcon,
            ImageView filterIcon,
            ImageView closeIcon,
            ImageView backIcon,
            ConstraintLayout historyLayout,
            ConstraintLayout resultLayout,
            ProgressBar loadingBar1, ProgressBar loadingBar2,
            RecyclerView suggestionList,
            RecyclerView resultList,
            ProgressBar pagingBar,
            ImageView emptyIcon,
            RecyclerView historyList,
            RPTextView historyTitleText,
            RPTextView clearHistoryText,
            RPTextView emptyTitleText,
            RPTextView emptySubtitleText,
            RPTextView sectionTitleText,
            RPTextView actionText,
            RPTextView hintText
    ) {
        super(obj, view, count);

        this.overlayView = overlayView;
        this.formLayout = formLayout;
        this.queryInput = queryInput;
        this.clearButton = clearButton;
        this.dividerView = dividerView;
        this.searchIcon = searchIcon;
        this.micIcon = micIcon;
        this.filterIcon = filterIcon;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.historyLayout = historyLayout;
        this.resultLayout = resultLayout;
        this.loadingBar1 = loadingBar1;
        this.loadingBar2 = loadingBar2;
        this.suggestionList = suggestionList;
        this.resultList = resultList;
        this.pagingBar = pagingBar;
        this.emptyIcon = emptyIcon;
        this.historyList = historyList;
        this.historyTitleText = historyTitleText;
        this.clearHistoryText = clearHistoryText;
        this.emptyTitleText = emptyTitleText;
        this.emptySubtitleText = emptySubtitleText;
        this.sectionTitleText = sectionTitleText;
        this.actionText = actionText;
        this.hintText = hintText;

    }
    /**
     * Null is accepted, as annotated; the concrete binding decides what the views show then.
     */
    public abstract void setViewModel(@Nullable LocationSearchViewModel viewModel);
}
