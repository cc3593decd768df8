/*
 * Shows one reward's detail screen: a collapsing toolbar, a stamp grid, a terms bottom sheet and a
 * list of past rewards. Setup runs in order: the view model is created and observed in
 * onCreateView, then onViewCreated starts loading from the fragment arguments and wires the
 * listeners. Results come back only through update(), which stores the latest rewards model and
 * feeds the adapters, dialog and terms web view. Back navigation pops the fragment back stack and
 * is reached from the toolbar icon, the footer back icon or the hardware back key.
 */
package app.coupon.view;

import com.lanvilor.clubapparel.R;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;
import com.tt.reciproci.loyalty.presentation.view.adapter.RewardValidityAdapter;

import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.EventWrapper;

import app.databinding2.ToolbarBinding;


import app.adapter4.StampAdapter;

import app.coupon2.RewardsViewModel;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**
 * Receives view model events as a java.util.Observer and acts as the pagination callback of the
 * past-rewards adapter.
 */
public class RewardsFragment extends Fragment implements Observer, RewardValidityAdapter.PaginationCallBack {
    private RewardValidityAdapter adapter;
    private boolean fromHomeBarcode;
    private StampAdapter paginationAdapter;
    ToolbarBinding binding;
    RewardsViewModel viewModel;
    private boolean rebinding;
    private AlertDialog dialog;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The last rewards model received; other events and the store-link handler read from it, so
     * they rely on an earlier LIST or detail-type event.
     */
    private RewardsModelList rewardsModel;

    private void onNavigationIconClick(View view) {
        navigateToBack();
    }

    private void onBackClick(View view) {
        navigateToBack();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fires only when the bar is fully collapsed. For example, with a scroll range of 300 an
        // offset of -300 gives 300 - 300 = 0, so the collapsed title gets the tint colour, while
        // -299 leaves it unchanged.
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            binding.collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbarTint));
        }
    }

    /**
     * Handles both the down and the up event of the back key, so the host does not act on either.
     * It navigates only on the up event, so one press pops the back stack once.
     */
    private boolean onKeyBack(View v, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                navigateToBack();
            }
            return true;
        } else return false;
    }

    private void setupListeners() {

        // The host activity must be an AppCompatActivity, or this cast fails. The toolbar must be
        // set as the support action bar before getSupportActionBar can return it.
        AppCompatActivity homeActivity = (AppCompatActivity) getActivity();
        homeActivity.setSupportActionBar(binding.toolbar);

        ActionBar supportActionBar = homeActivity.getSupportActionBar();

        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setNavigationOnClickListener(this::onNavigationIconClick);
        binding.footerSection.iconOne.setOnClickListener(this::onBackClick);
        // The navigation icon is tinted only after home-as-up is enabled, because that setting is
        // what gives the toolbar its icon.
        binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.toolbarTint), PorterDuff.Mode.SRC_ATOP);
        binding.appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);

        binding.footerSection.cardView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
            }
        });
        binding.headerSection.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The behaviour is only assigned when the footer secondary button is first
                // clicked, so before that these buttons do nothing.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        binding.headerSection.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(bottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        binding.footerSection.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click binds the behaviour to the content layout again, installs a new link
                // handler on the terms web view, expands the sheet and adds another drag callback.
                bottomSheetBehavior = BottomSheetBehavior.from(binding.contentLayout);
                binding.headerSection.termsWebView.setWebViewClient(new WebViewClient() {
                    // Links in the terms never open in the web view; the store link opens the map screen
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Returning true for every URL keeps the web view on the terms. Only this
                        // exact link does anything, which is to open the map screen for the
                        // reward's brand.
                        if (url.equals("http://www.abc.com/")) {

                            try {
                                if (getActivity() != null) {
                                    // The map activity is looked up by name at runtime. If the
                                    // class cannot be found, the link is consumed and nothing
                                    // opens.
                                    Class<?> aClass = Class.forName("com.lanvilor.clubapparel.store.presentation.view.activity.MapsMarkerActivity");
                                    Intent nextScreen = new Intent(getActivity(), aClass);
                                    nextScreen.putExtra("brand_id", rewardsModel.getBrandOid());
                                    nextScreen.putExtra("from_rewards", true);
                                    nextScreen.putExtra("from_fnb", true);
                                    startActivity(nextScreen);
                                }
                            } catch (ClassNotFoundException ignore) {
                            }
                            return true;
                        }
                        return true;
                    }
                });
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        // Dragging is turned back into the expanded state, so the user cannot
                        // swipe the sheet down. Only the header buttons collapse it.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        });


        binding.footerSection.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.checkLoginState();
            }
        });


    }


    private void setupRecyclerView() {
        adapter = new RewardValidityAdapter(this);
        paginationAdapter = new StampAdapter(getActivity());
        // The stamp grid has 16 columns. For example, 20 stamps fill one row and put 4 cells on
        // the next.
        int spanCount = 10 + 6;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), spanCount);
        binding.footerSection.itemList.setLayoutManager(manager);
        // Only the stamp adapter is attached here; the past-rewards adapter is created but given
        // rows through update().
        binding.footerSection.itemList.setAdapter(paginationAdapter);
    }

    private void navigateToBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivity.setNavAction(15);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the view is recreated, the previous binding is replaced by a new one below.
        ViewDataBinding previousBinding = this.binding;
        if (previousBinding != null) {
            this.rebinding = true;
            previousBinding.getRoot();
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward_detail, container, false);

        // A new view model is created with every view, and this fragment registers as its
        // observer, so every event it publishes reaches update().
        viewModel = new RewardsViewModel();

        binding.setToolbarModel(viewModel);

        viewModel.addObserver(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the localized back icon and the mirrored seek bar are reapplied
        // after a return or a language change.
        AppUtils2.setLocalizedImage(binding.footerSection.iconOne, R.drawable.back_arrow);
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("AR")) {
            // For Arabic, the seek bar is flipped around its vertical axis so progress runs from
            // right to left.
            binding.footerSection.seekBar.setRotationY(180);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    @RequiresApi
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.footerSection.seekBar.setIsTouchEnabled(false);

        // The adapters are created only when arguments are present, so events that use them need
        // the fragment to be opened with arguments.
        if (getArguments() != null) {
            binding.footerSection.shimmerLayout.startShimmer();
            setupRecyclerView();
            String freeProductType = getArguments().getString("freeProductType");
            long brandOid = getArguments().getLong("brandOid");
            int target = getArguments().getInt("TARGET", 0);
            fromHomeBarcode = getArguments().getBoolean("From_Home_Barcode", false);

            // A TARGET of 1 loads the rewards list. Any other value, including the default 0 when
            // the key is missing, loads the single reward instead.
            if (target == 1) {
                viewModel.loadRewardsList(freeProductType, brandOid);

            } else {
                viewModel.loadRewards(freeProductType, brandOid);

            }

        }
        binding.footerSection.seekBar.setIsTouchEnabled(false);

        setupListeners();


        binding.footerSection.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                FrameLayout view = binding.footerSection.scrollView;
                int diff = (view.getChildAt(view.getChildCount() - 1).getBottom()
                        - (view.getHeight() + view.getScrollY()));
            }
        });

        // The root view must be focusable in touch mode and hold focus to receive key events,
        // otherwise the back-key listener would never fire.
        if (getView() != null) {

            getView().setFocusableInTouchMode(true);

            getView().requestFocus();

            getView().setOnKeyListener(this::onKeyBack);
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        // Every notification is assumed to carry an EventWrapper; other argument types make this
        // cast throw.
        EventWrapper eventData = (EventWrapper) arg;

        if (o instanceof RewardsViewModel) {

            if (eventData.getType().equals(AppEvent.LIST)) {
                rewardsModel = (RewardsModelList) eventData.getPayload();
            } else if (eventData.getType().equals(AppEvent.FILL_DOTS)) {
                int value = (Integer) eventData.getPayload();
                // Needs rewardsModel from an earlier LIST or detail event. The value is the unfilled
                // stamp count, so the filled count is the model's total less it.
                paginationAdapter.setStamps(rewardsModel.getTotalNumber(), rewardsModel.getTotalNumber() - value);
            } else if (eventData.getType().equals(AppEvent.REWARDS_BG_COLOR)) {
                try {
                    String color = rewardsModel.getBgColor();
                } catch (Exception e) {

                }

            } else if (eventData.getType().equals(AppEvent.REWARDS_DETAIL_SUCCESS)) {
                // The three detail-type events each clear the error state, store the payload as
                // the current model, pass it to the view model and load its past rewards into the
                // adapter.
                viewModel.updateErrorState(false, "");
                rewardsModel = (RewardsModelList) eventData.getPayload();
                try {
                    // The analytics event name depends on whether the screen was opened from the
                    // home barcode. Any failure while logging is swallowed so the model and
                    // adapter are still updated.
                    if (fromHomeBarcode) {
                        AnalyticsLogger.logEvent(getActivity(), "Home_Barcode_Wallet", rewardsModel.getBurnRuleId()
                        );
                    } else {
                        AnalyticsLogger.logEvent(getActivity(), "Home_Wallet", rewardsModel.getBurnRuleId()
                        );
                    }


                } catch (Exception e) {

                }
                viewModel.setRewardsModel(rewardsModel);
                adapter.setRewards(rewardsModel.getPastRewards());
            } else if (eventData.getType().equals(AppEvent.NO_REWARDS_FOUND)) {
                viewModel.updateErrorState(false, "");
                AppUtils.showSnackbarMessage(binding.getRoot(), getActivity().getString(R.string.noRewardsFound));
                rewardsModel = (RewardsModelList) eventData.getPayload();
                viewModel.setRewardsModel(rewardsModel);
                adapter.setRewards(rewardsModel.getPastRewards());
            } else if (eventData.getType().equals(AppEvent.NO_INTERNET_CONNECTION)) {
                viewModel.updateErrorState(false, "");
                AppUtils.showSnackbarMessage(binding.getRoot(), getActivity().getString(R.string.noInternetConnection));
                rewardsModel = (RewardsModelList) eventData.getPayload();
                viewModel.setRewardsModel(rewardsModel);
                adapter.setRewards(rewardsModel.getPastRewards());
            } else if (eventData.getType().equals(AppEvent.REWARDS_SUCCESS)) {
                ArrayList redeemedPoints = (ArrayList) eventData.getPayload();
                // The payload here is a raw list of past rewards, and it replaces the adapter's
                // rows directly.
                adapter.setRewards(redeemedPoints);
            } else if (eventData.getType().equals(AppEvent.DIALOG)) {
                boolean value = (Boolean) eventData.getPayload();
                // true creates and shows a new progress dialog, while false dismisses only the
                // most recently created one.
                if (value) {
                    dialog = AppUtils.createProgressDialog(getActivity());
                    dialog.show();
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            } else if (eventData.getType().equals(AppEvent.PAGINATION_NO_INTERNET)) {
                AppUtils.showSnackbarMessage(binding.getRoot(), getActivity().getString(R.string.noInternetConnection));
            }

            // After every handled event, the current model's terms are reloaded into the web view
            // if the model has any.
            if (rewardsModel != null) {
                if (rewardsModel.getTermsAndConditions() != null) {
                    String mimeType = "text/html";
                    String encoding = "UTF-8";
                    String html = null;
                    // Arabic terms are shown right to left
                    if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar") && rewardsModel.getTermsAndConditions() != null) {
                        // Only the bare tag is rewritten: "<body><p>" becomes "<body
                        // dir="rtl"><p>". A body tag that already has attributes is left
                        // unchanged.
                        html = rewardsModel.getTermsAndConditions().replace("<body>", "<body dir=\"rtl\">");

                    } else {
                        html = rewardsModel.getTermsAndConditions();
                    }

                    // A null base URL loads the HTML as inline data, and every link in it then
                    // goes through the link handler set in setupListeners.
                    binding.headerSection.termsWebView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
                }
            }
        }
    }
}
