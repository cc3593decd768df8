/*
 * Loads FAQ categories from the backend through Retrofit and shows them in a RecyclerView. It also
 * lets the user filter every question title with a search box that lives in the hosting activity,
 * not in this fragment's layout. loadFaqs fills faqList and flattens its questions into the
 * parallel lists questionTitles and answers. The TextWatcher in setupSearch scans those lists to
 * build filteredQuestions and filteredAnswers for a suggestion adapter. onStart, NetworkObserver
 * and NetworkInfoBroadCast switch the offline, content and write-to-us views as connectivity
 * changes, and the write-to-us button opens a contact screen, or a dialog when no email is stored.
 */
package app.faq.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SharedPrefs;
import app.faq.adapter.FaqCategoryAdapter;
import app.faq.adapter.FaqSuggestionAdapter;
import app.util2.AppHelper;
import app.util2.AppUtils;
import logging.Logger2;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.faq.model.FAQModel;
import com.lanvilor.clubapparel.faq.model.Faq;
import com.lanvilor.clubapparel.faq.presentation.view.activity.FAQsActivity;
import com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity;
import com.lanvilor.clubapparel.store.presentation.view.activity.WriteToUsActivity;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.retrofit.RetrofitProvider;

import base.BaseActivity;

import observer.NetworkObserver;

import ui.dialog.CustomDialog;

/**
 * Acts as its own click listener for the activity's cancel view and the write-to-us button, and as
 * the CaClickListener for the dialog shown when no email is stored.
 */
public class FaqHomeFragment extends Fragment implements View.OnClickListener, CaClickListener {
    /**
     * Set from getActivity() in onCreateView; setWriteToUsVisible uses it to reach the activity's
     * frameContainer.
     */
    private FAQsActivity faqActivity;
    private KProgressHUD progressHud;
    private FaqSuggestionAdapter searchAdapter;
    private APIInterface apiService;
    /**
     * Category list from the last successful response; it stays null until then, and the cancel
     * handler and the empty-search branch check it before rebuilding the category adapter.
     */
    private List<Faq> faqList;
    private RecyclerView faqRecyclerView;
    /**
     * Flattened from all categories in order, so index i here pairs with index i in answers; both
     * lists are replaced on each non-empty response.
     */
    private List<String> questionTitles;
    private List<String> answers;
    /**
     * Reused across keystrokes: cleared at the start of each non-empty search and then handed to
     * FaqSuggestionAdapter.
     */
    private List<String> filteredQuestions = new ArrayList<>();
    private List<String> filteredAnswers = new ArrayList<>();
    private EditText searchEditText;
    private TextView cancelView;
    private TextView titleView;
    private LinearLayout searchErrorLayout;
    private RelativeLayout writeToUsLayout;
    /**
     * Gate for the progress HUD: true from onCreateView and false after onDetach, so showLoading
     * and hideLoading do nothing once the fragment has detached.
     */
    private boolean showProgress;
    private InputMethodManager inputMethodManager;
    private RelativeLayout offlineLayout;
    private LinearLayout contentLayout;
    private CustomDialog dialogHelper;

    private void observeNetworkState() {
        // The callback only toggles the write-to-us views; the offline and content layouts are
        // handled by updateOfflineState through NetworkInfoBroadCast.
        NetworkObserver.setListener(getActivity(), networkConnected -> {
            setWriteToUsVisible(networkConnected);
        });
    }

    private void onWriteToUsClicked() {
        try {
            // A null or empty stored email both count as missing, because TextUtils.isEmpty is
            // true for either.
            String email = AppHelper.getStringPreference(getActivity(), "USER_EMAIL");
            if (TextUtils.isEmpty(email)) {

                // Kept in a field so onPositiveClick and onNegativeClick can dismiss it.
                // setClickListener(this) routes the buttons there, with "update now" as the
                // negative button, which opens the profile, and "not now" as the positive one.
                dialogHelper = new CustomDialog.CustomDialogBuilder(getActivity())
                        .setMessage(getString(R.string.email_not_updated_alert_message))
                        .setCancelable(false)
                        .setHasButtons(true)
                        .setClickListener(this)
                        .setNegativeText(getString(R.string.update_now))
                        .setPositiveText(getString(R.string.not_now))
                        .build();


            } else {
                Intent intent = new Intent(getActivity(), WriteToUsActivity.class);
                intent.putExtra("FROM_FAQ", "Yes");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
            }
        } catch (NullPointerException | IllegalStateException ne) {
            Logger2.log(FaqHomeFragment.class, ne.getMessage());
        }
    }

    private void loadFaqs() {
        // When offline, no request is made and the views keep whatever state they already had.
        if (AppUtils.isNetworkConnected(getActivity())) {

            String authToken = SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN");
            String country = SharedPrefs.getAuthString(getActivity(), "COUNTRY");
            String city = SharedPrefs.getAuthString(getActivity(), "CITY");
            String languageCode = AppHelper.getLanguageCode().toUpperCase();
            String deviceId = SharedPrefs.getAuthString(getActivity(), "DEVICE_ID");
            String appVersion = AppUtils.getAppVersionName(getActivity());

            // Each call to loadFaqs sends a fresh request, and onCreateView and onResume both call
            // it, so opening the screen sends two.
            Call<FAQModel> faq = apiService.getFaqCategory(country, city, languageCode, deviceId, authToken, appVersion);
            // The HUD appears only when showProgress is set and it is not already showing, so
            // overlapping requests share one spinner.
            showLoading();
            faq.enqueue(new Callback<FAQModel>() {
                @Override
                public void onResponse(Call<FAQModel> call, Response<FAQModel> response) {
                    hideLoading();
                    // Retrofit gives a null body for non-2xx codes, so this branch covers
                    // successful content and the else branch covers every error status.
                    if (response.body() != null) {
                        FAQModel faqModel = response.body();
                        faqList = faqModel.getFaq();
                        if (!faqList.isEmpty()) {
                            faqRecyclerView.setVisibility(View.VISIBLE);
                            searchErrorLayout.setVisibility(View.GONE);
                            faqRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            faqRecyclerView.setAdapter(new FaqCategoryAdapter(faqList, getActivity()));
                        } else {
                            faqRecyclerView.setVisibility(View.GONE);
                            searchErrorLayout.setVisibility(View.VISIBLE);
                        }

                        // Example: category A with two questions, B with none and C with one gives
                        // three entries, A's two first and then C's, with each title and its
                        // answer at the same index.
                        if (!faqList.isEmpty()) {
                            // Saving all the titles and answers to a list
                            questionTitles = new ArrayList<>();
                            answers = new ArrayList<>();

                            for (int i = 0; i < faqList.size(); i++) {
                                if (!faqList.get(i).getQuestions().isEmpty()) {
                                    for (int j = 0; j < faqList.get(i).getQuestions().size(); j++) {
                                        questionTitles.add(faqList.get(i).getQuestions().get(j).getQuestionTitle());
                                        answers.add(faqList.get(i).getQuestions().get(j).getAnswer());
                                    }
                                }
                            }
                        }
                    } else {
                        // A 500 only swaps the list for the error layout; any other failing status
                        // also shows the server error message through BaseActivity.
                        if (response.code() == 500) {
                            faqRecyclerView.setVisibility(View.GONE);
                            searchErrorLayout.setVisibility(View.VISIBLE);
                        } else {
                            try {
                                // The callback can arrive after the fragment has left its
                                // activity; the null check and the catch cover getActivity() and
                                // getResources() at that point.
                                if (getActivity() != null)
                                    ((BaseActivity) getActivity()).showMessage(getResources().getString(R.string.server_error_msg));
                            } catch (IllegalStateException | NullPointerException ne) {
                                Logger2.log(FaqHomeFragment.class, ne.getMessage());
                            }
                            faqRecyclerView.setVisibility(View.GONE);
                            searchErrorLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }

                @Override
                public void onFailure(Call<FAQModel> call, Throwable t) {
                    // Network and conversion errors land here; the list views keep their current
                    // state and only the message is shown.
                    hideLoading();
                    try {
                        if (getActivity() != null)
                            ((BaseActivity) getActivity()).showMessage(getResources().getString(R.string.server_error_msg));
                    } catch (IllegalStateException | NullPointerException ie) {
                        Logger2.log(FaqHomeFragment.class, ie.getMessage());
                    }
                }
            });
        }
    }

    private void hideLoading() {
        // Guarded by showProgress, so a response that arrives after onDetach does not dismiss the
        // HUD.
        if (progressHud.isShowing() && showProgress) {
            progressHud.dismiss();
        }
    }

    private void setupSearch() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The cursor starts hidden, as set in onCreateView, and appears only after a tap on the
        // field.
        searchEditText.setOnClickListener(this::showSearchCursor);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Matching is a case-insensitive substring test on titles only; answers are never
                // searched.
                if (!TextUtils.isEmpty(charSequence)) {
                    if (charSequence.length() > 0) {
                        titleView.setText(getString(R.string.search_results));
                        filteredQuestions.clear();
                        filteredAnswers.clear();
                        // Comparing with available titles
                        if (questionTitles != null && !questionTitles.isEmpty()) {
                            for (String question : questionTitles) {
                                // Example: with titles "Returns policy" and "Shipping time" and
                                // input "SHIP", the test compares "ship" against the lowercased
                                // titles, so only index 1 matches and answers.get(1) is added
                                // beside it.
                                if (question.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    // indexOf returns the first equal title, so when two
                                    // categories share a title, each match adds the answer stored
                                    // at the first occurrence.
                                    int i = questionTitles.indexOf(question);
                                    filteredQuestions.add(questionTitles.get(i));
                                    filteredAnswers.add(answers.get(i));
                                }
                            }
                        }
                        // With no match, the soft keyboard is set to stay hidden and the error
                        // layout replaces the list; a null questionTitles, before any response,
                        // also ends here.
                        if (!filteredQuestions.isEmpty()) {
                            faqRecyclerView.setVisibility(View.VISIBLE);
                            // A new adapter is built on every keystroke that finds matches, and it
                            // also receives the full faqList.
                            searchAdapter = new FaqSuggestionAdapter(faqList, filteredQuestions, filteredAnswers, getActivity());
                            faqRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            faqRecyclerView.setAdapter(searchAdapter);
                            searchErrorLayout.setVisibility(View.GONE);
                        } else {
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
                            faqRecyclerView.setVisibility(View.GONE);
                            searchErrorLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        searchErrorLayout.setVisibility(View.GONE);
                        faqRecyclerView.setVisibility(View.VISIBLE);
                        titleView.setText(getResources().getString(R.string.faq));
                        if (faqList != null && !faqList.isEmpty()) {
                            faqRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            faqRecyclerView.setAdapter(new FaqCategoryAdapter(faqList, getActivity()));
                        }
                    }
                } else {
                    // Clearing the text only restores visibility; the title and the adapter from
                    // the last search stay until the cancel view resets them in onClick.
                    faqRecyclerView.setVisibility(View.VISIBLE);
                    searchErrorLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchEditText.setOnEditorActionListener(this::handleSearchAction);
    }

    /**
     * Returns true for every editor action, so the default handling never runs; only the search
     * action also hides the keyboard.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            inputMethodManager.hideSoftInputFromWindow(cancelView.getApplicationWindowToken(), 0);
        }
        return true;
    }

    /**
     * When connected, this hides both include_write_to_us and the activity's frameContainer, and
     * when disconnected it shows them. updateOfflineState also sets writeToUsLayout, so the later
     * of the two callbacks decides its visibility.
     */
    private void setWriteToUsVisible(boolean isConnected) {
        if (isConnected) {
            writeToUsLayout.setVisibility(View.GONE);
            faqActivity.findViewById(R.id.frameContainer).setVisibility(View.GONE);
        } else {
            writeToUsLayout.setVisibility(View.VISIBLE);
            faqActivity.findViewById(R.id.frameContainer).setVisibility(View.VISIBLE);
        }
    }

    public void showAlert(final String msg) {
        try {
            // Skipped while the activity is finishing; any exception, including one from a null
            // activity, is caught and logged.
            if (!getActivity().isFinishing()) {
                new CustomDialog.CustomDialogBuilder(getActivity())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(msg)
                        .setHasButtons(false)
                        .setCancelable(false)
                        .setSingleButtonText(getResources().getString(R.string.ok))
                        .build();
            }
        } catch (Exception ne) {
            Logger2.log(BaseActivity.class, ne.getMessage());
        }
    }

    @Override
    public void onPositiveClick() {
        // The "not now" button closes the dialog only when online; offline it leaves the dialog up
        // and opens a no-connection alert instead.
        if (AppUtils.isNetworkConnected(getActivity())) {
            if (dialogHelper != null) dialogHelper.dismiss();
        } else showAlert(getString(R.string.no_internet_conn));
    }

    @Override
    public void onNegativeClick() {
        if (dialogHelper != null) dialogHelper.dismiss();
        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("PROFILE_SOURCE", "Menu");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_transition, R.anim.exit_transition);
    }

    private void showLoading() {
        if (!progressHud.isShowing() && showProgress) {
            progressHud.show();
        }
    }

    private void registerNetworkReceiver() {
        // Registered in every onStart; the listener ignores the reported state and rechecks
        // connectivity itself through updateOfflineState.
        NetworkInfoBroadCast.setListener(networkConnected -> {
            onNetworkStateChanged(networkConnected);
        });
    }

    private void updateOfflineState() {
        // Offline shows offlineLayout and hides the content, the write-to-us view and the
        // activity's ll_faq_search bar; online reverses all four.
        if (!AppUtils.isNetworkConnected(getActivity())) {
            offlineLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            writeToUsLayout.setVisibility(View.GONE);
            if (getActivity() != null)
                ((LinearLayout) getActivity().findViewById(R.id.ll_faq_search)).setVisibility(View.GONE);
        } else {
            offlineLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            writeToUsLayout.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                ((LinearLayout) getActivity().findViewById(R.id.ll_faq_search)).setVisibility(View.VISIBLE);
        }
    }

    /**
     * No-op listener, used only in onDetach to get the registration that is then unregistered.
     */
    private static void ignoreNetworkChange(boolean isConnected) {
    }

    private void onNetworkStateChanged(boolean isConnected) {
        updateOfflineState();
    }

    private void showSearchCursor(View v) {
        searchEditText.setCursorVisible(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on views other than btn_write_to_us and tv_cancel have no effect, and the
        // write-to-us button does nothing while offline.
        if (id != R.id.btn_write_to_us) {
            if (id == R.id.tv_cancel) {
                if (writeToUsLayout != null) writeToUsLayout.setVisibility(View.VISIBLE);
                // The cancel view resets the search: it hides the keyboard and clears the text,
                // which runs the TextWatcher's empty branch. It also hides the cursor, restores
                // the FAQ title and rebuilds the category adapter once faqList is loaded.
                inputMethodManager.hideSoftInputFromWindow(cancelView.getApplicationWindowToken(), 0);
                searchEditText.setText("");
                searchEditText.setCursorVisible(false);
                faqRecyclerView.setVisibility(View.VISIBLE);
                searchErrorLayout.setVisibility(View.GONE);
                titleView.setText(getResources().getString(R.string.faq));
                if (faqList != null && !faqList.isEmpty()) {
                    faqRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    faqRecyclerView.setAdapter(new FaqCategoryAdapter(faqList, getActivity()));
                }
            }
        } else if (AppUtils.isNetworkConnected(getActivity())) {
            onWriteToUsClicked();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView runs after onCreate and sets the soft input mode again, so this resize mode
        // is replaced once the view is built.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.faq_home_fragment, null);
        // Set before loadFaqs below so that the first request can show the HUD.
        showProgress = true;
        progressHud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent)).setAnimationSpeed(2).setCancellable(false);
        faqRecyclerView = view.findViewById(R.id.recyclerFaq);
        searchErrorLayout = view.findViewById(R.id.linearLayoutSearchError);
        Button btnWriteToUs = view.findViewById(R.id.btn_write_to_us);
        offlineLayout = view.findViewById(R.id.rl_offline_data_empty);
        contentLayout = view.findViewById(R.id.linLayParent);

        // The search field, cancel view and title belong to the activity layout, so they are
        // looked up there; each field is assigned only when the found view has the expected type.
        View editText = getActivity().findViewById(R.id.editTxtSearchFaq);
        View writeToUsView = getActivity().findViewById(R.id.tv_cancel);
        View cancelTitleView = getActivity().findViewById(R.id.tvTitleHome);

        writeToUsLayout = view.findViewById(R.id.include_write_to_us);
        if (editText instanceof EditText) {
            searchEditText = ((EditText) editText);
            searchEditText.setCursorVisible(false);
        }

        if (writeToUsView instanceof TextView) {
            cancelView = ((TextView) writeToUsView);
        }

        if (cancelTitleView instanceof TextView) {
            titleView = ((TextView) cancelTitleView);
        }

        cancelView.setOnClickListener(this);
        btnWriteToUs.setOnClickListener(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        // Order matters: apiService must exist before loadFaqs runs, and progressHud and the views
        // above must be bound before a response arrives. faqActivity is set before
        // observeNetworkState so its callback can reach the activity.
        loadFaqs();
        faqActivity = (FAQsActivity) getActivity();
        setupSearch();
        observeNetworkState();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Stops any later callback from showing or dismissing the HUD.
        showProgress = false;

        // Passes the no-op ignoreNetworkChange to NetworkObserver.registerListener and calls
        // unregister on the object it returns.
        NetworkObserver.registerListener(getActivity(), FaqHomeFragment::ignoreNetworkChange).unregister();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display this runs after onCreateView, so its load overlaps the one started
        // there; later resumes refresh the list.
        loadFaqs();
    }

    @Override
    public void onStart() {
        super.onStart();

        registerNetworkReceiver();

        // Applies the current connectivity right away instead of waiting for the first broadcast.
        updateOfflineState();
    }
}
