/*
 * Holds references to a results RecyclerView, a PersistentSearchView and a divider for a search
 * results layout. It declares no bindable variable, so callers drive these views directly.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.reciproci.order.stores.presentation.view.adapter.PersistentSearchView;

public abstract class SearchResultsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final PersistentSearchView searchView;

    @NonNull
    public final View dividerView;

    /**
     * Each parameter has a distinct type, so a misordered argument here fails to compile instead
     * of binding the wrong view.
     */
    protected SearchResultsBinding(
            Object obj,
            View view,
            int count,
            RecyclerView resultList,
            PersistentSearchView searchView,
            View dividerView
    ) {
        super(obj, view, count);

        this.resultList = resultList;
        this.searchView = searchView;
        this.dividerView = dividerView;

    }
}
