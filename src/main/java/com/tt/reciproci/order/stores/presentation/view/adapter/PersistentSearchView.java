/*
 * Builds its own children in the constructor: an EditText above a hidden ListView. It reacts to
 * input only after initSearch, which creates the adapter and attaches the touch, text and editor
 * listeners. Every text change runs filter, which rebuilds the matches list from stores and shows
 * the list only when something matched. An editing flag makes openSearch and closeSearch act once
 * per open and close, and onBackPressed uses it to decide whether back belongs to the search.
 */
package com.tt.reciproci.order.stores.presentation.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tt.reciproci.order.stores.data.model.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search bar of the store map: a text field that filters the stores it was given by name and
 * lists the matches below it. Opening, typing, submitting and closing are reported to the
 * SearchListener; a touch on the field tells the SearchTouchListner to make room for the list.
 */
public class PersistentSearchView extends LinearLayout {

    public interface SearchListener {
        void onSearchExit();

        void onSearchTermChanged(String query);

        void onSearchEditOpened();

        void onSearch(String query);

        boolean onSearchEditBackPressed();

        void onSearchEditClosed();
    }

    public interface SearchTouchListner {
        void onBottomSheetChanged(boolean isSliding);
    }

    private final EditText searchInput;
    private final ListView resultList;
    /**
     * Every store the search may show. setStores copies the caller's elements in, so later changes
     * to the caller's list do not reach the search.
     */
    private final List<Store> stores = new ArrayList<>();
    /**
     * The adapter holds this same list object, so filter clears and refills it in place rather
     * than replacing it.
     */
    private final List<Store> matches = new ArrayList<>();
    private StoreArrayAdapter adapter;
    private SearchListener searchListener;
    private SearchTouchListner touchListener;
    /**
     * True between openSearch and closeSearch. It keeps repeated taps from reporting the open more
     * than once.
     */
    private boolean editing;

    public PersistentSearchView(Context context) {
        this(context, null);
    }

    public PersistentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        searchInput = new EditText(context);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Reads android:hint from the layout attributes so a hint set in XML reaches the inner
        // EditText. recycle returns the TypedArray once it has been read.
        android.content.res.TypedArray hintAttrs = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        searchInput.setHint(hintAttrs.getText(0));
        hintAttrs.recycle();
        addView(searchInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        resultList = new ListView(context);
        // The list starts hidden; only filter shows it.
        resultList.setVisibility(GONE);
        addView(resultList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTouchSearchListener(SearchTouchListner listener) {
        this.touchListener = listener;
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    /**
     * Hooks the text field up: a touch opens the search, typing filters, the search key submits.
     */
    public void initSearch() {
        // Until this runs there is no adapter, so a filter call made earlier updates matches and
        // visibility but notifies nothing.
        adapter = new StoreArrayAdapter(getContext(), matches);
        resultList.setAdapter(adapter);
        // Opens the search when the finger lifts. Returning false lets the EditText still handle
        // the touch itself for focus and cursor placement.
        searchInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                openSearch();
            }
            return false;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is filtered before the listener hears the new term, so it already shows
                // the matches when the listener reacts.
                filter(s.toString());
                if (searchListener != null) {
                    searchListener.onSearchTermChanged(s.toString());
                }
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards send an Enter key event instead of the search action id. When the
            // action id is used, event can be null, hence the check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (searchListener != null) {
                    searchListener.onSearch(getQuery());
                }
                // Returning true consumes the action, so the keyboard does not also run its
                // default for it.
                return true;
            }
            return false;
        });
    }

    /**
     * Called once the listeners are set: shows the list for whatever the field already holds.
     */
    public void finishSetup() {
        filter(getQuery());
    }

    /**
     * Replaces the stores the search runs over. The second argument receives the touch events.
     */
    public void setStores(List<Store> newStores, SearchTouchListner listener) {
        // Cleared even when newStores is null, so passing null empties the search.
        stores.clear();
        if (newStores != null) {
            stores.addAll(newStores);
        }
        // A null listener keeps the one already set.
        if (listener != null) {
            touchListener = listener;
        }
        // Re-runs the current query so the visible matches reflect the new stores.
        filter(getQuery());
    }

    public String getQuery() {
        // Null text is read as an empty query.
        return searchInput.getText() == null ? "" : searchInput.getText().toString();
    }

    public void openSearch() {
        if (!editing) {
            editing = true;
            if (touchListener != null) {
                touchListener.onBottomSheetChanged(true);
            }
            if (searchListener != null) {
                searchListener.onSearchEditOpened();
            }
        }
    }

    public void closeSearch() {
        if (editing) {
            editing = false;
            // Clearing the text fires afterTextChanged. That runs filter with an empty query and
            // sends onSearchTermChanged("") before the closed and exit callbacks.
            searchInput.setText("");
            resultList.setVisibility(GONE);
            if (touchListener != null) {
                touchListener.onBottomSheetChanged(false);
            }
            if (searchListener != null) {
                // The order is closed, then exit.
                searchListener.onSearchEditClosed();
                searchListener.onSearchExit();
            }
        }
    }

    /**
     * Back closes an open search unless the listener consumes it.
     */
    public boolean onBackPressed() {
        if (!editing) {
            return false;
        }
        // When the listener returns true it has handled back itself: the search stays open, but
        // back is still reported as consumed.
        if (searchListener == null || !searchListener.onSearchEditBackPressed()) {
            closeSearch();
        }
        return true;
    }

    private void filter(String query) {
        matches.clear();
        // A query of "  Main " becomes "main" and matches a store named "Downtown MAIN St".
        // Locale.ROOT keeps lowercasing the same whatever language the device uses.
        String term = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        // An empty or blank query matches nothing, so the list hides rather than showing every
        // store.
        if (!term.isEmpty()) {
            for (Store store : stores) {
                // A store with a null name never matches.
                if (store.getStoreName() != null && store.getStoreName().toLowerCase(Locale.ROOT).contains(term)) {
                    matches.add(store);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        resultList.setVisibility(matches.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
