/*
 * Shows an order feedback page in a WebView and closes itself, or opens a share screen, when that
 * page navigates to fixed addresses. onCreateView injects the view-model factory and binds an
 * OrderStatusViewModel to the layout. onViewCreated then reads the source and Feedback_Url
 * arguments, configures and loads the WebView, and wires the close button. FeedbackWebViewClient
 * routes navigations to navigateToBack or openShareAndPop. When the source is the dine order
 * confirmation, leaving notifies FeedbackListener and pops from this fragment's own manager. The
 * hosting activity must implement HideBottomNavigation.
 */
package com.tt.reciproci.order.past_order.presentation.view.fragment;

import com.tt.reciproci.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import app.util.AppUtils;

import app.databinding2.FragmentFeedBackBinding;
import app.pastorder.OrderStatusViewModel;
import app.util3.ViewModelFactory;

import logging.Logger2;

import javax.inject.Inject;
import javax.inject.Named;

public class FeedBackFragment extends Fragment {
    /**
     * Log tag for the WebView client's page and navigation messages.
     */
    private String tag = "FeedBackFragment";
    FragmentFeedBackBinding binding;
    private String source;
    /**
     * Filled by injection in onCreateView and used there to build the view model, so it is null
     * before that call.
     */
    @Inject
    @Named("FeedBackFragment")
    ViewModelFactory feedBackPresenter;
    /**
     * The hosting activity, set in onViewCreated and called on every onResume to hide the bottom
     * navigation.
     */
    HideBottomNavigation hideBottomNavigation;
    OrderStatusViewModel viewModel;
    private FeedbackListener feedbackListener;

    public interface FeedbackListener {
        void onFeedbackClosed(boolean isClosed);
    }

    public FeedBackFragment() {

    }

    /**
     * Also stores the listener in a static field on HomeActivity. A fragment built through the
     * empty constructor, as the system does on recreation, keeps feedbackListener null.
     */
    public FeedBackFragment(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
        HomeActivity.feedbackListener = feedbackListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed_back, container, false);
        // Injection must run before ViewModelProviders uses feedBackPresenter; otherwise the
        // factory is null.
        ReciprociApp.getInstance().getApiComponent().inject(this);
        viewModel = ViewModelProviders.of(this, feedBackPresenter).get(OrderStatusViewModel.class);
        // The lifecycle owner lets LiveData in the view model update the bound layout.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        if (getActivity() != null)
            getActivity().getWindow().
                    setSoftInputMode(WindowManager
                            .LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, so onResume must
        // call resumeTimers again.
        binding.webView.pauseTimers();

    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(getActivity());
        hideBottomNavigation.onClose();
        binding.webView.resumeTimers();
        binding.webView.onResume();
        if(AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {
            // 180 degrees mirrors the icon for Arabic.
            binding.iconView.setRotation(180);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity.setNavAction(45);
        // This cast throws if the hosting activity does not implement HideBottomNavigation. It
        // runs before onResume, which depends on the field.
        hideBottomNavigation = (HideBottomNavigation) getActivity();
        if (getArguments() != null) {
            if (getArguments().getString("source") != null) {
                source = getArguments().getString("source");
                // The dine order confirmation source also decides how navigateToBack and
                // openShareAndPop leave the screen.
                if (source.equalsIgnoreCase("DINE_ORDER_CONFIRMATION")) {
                    HomeActivity.setBackAction(47);
                }
            }
            // Without a Feedback_Url the WebView stays empty, and only the close button does
            // anything.
            if (getArguments().getString("Feedback_Url") != null) {
                binding.webView.getSettings().setJavaScriptEnabled(true);
                binding.webView.setScrollContainer(true);
                binding.webView.setNestedScrollingEnabled(true);
                binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                binding.webView.setVerticalScrollBarEnabled(true);
                binding.webView.getSettings().setUseWideViewPort(false);
                binding.webView.getSettings().setLoadWithOverviewMode(true);
                // Serves a cached copy whenever one exists, even an expired one, and fetches from
                // the network only otherwise.
                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                binding.webView.getSettings().setDomStorageEnabled(true);
                binding.webView.loadUrl(getArguments().getString("Feedback_Url"));
                binding.webView.setWebViewClient(new FeedbackWebViewClient());
            }
        }
        binding.iconView.setOnClickListener(v -> onIconClick(v));

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToBack();

            }
        });
    }

    private static void onIconClick(View v) {
        // Tapping the icon has no action.
    }

    public void navigateToBack() {
        if (source != null && source.equalsIgnoreCase("DINE_ORDER_CONFIRMATION")) {
            // On the dine confirmation path feedbackListener is set only when this fragment was
            // built with the listener constructor.
            if (feedbackListener != null) {
                feedbackListener.onFeedbackClosed(true);
            }
            // getFragmentManager returns the manager this fragment was added to, which for a
            // nested fragment differs from the activity's manager used in the other branch.
            getFragmentManager().popBackStack();
        } else {
            if (getActivity() != null)
                getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private class FeedbackWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d(tag, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i(tag, "onPageStarted " + url);
        }

        /**
         * Every case returns true, so the WebView never follows a link on its own. The portal
         * address closes the screen, the app site address opens sharing, and only the original
         * feedback URL is loaded again by hand; any other link is ignored.
         */
        @RequiresApi
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.i(tag, "shouldOverrideUrlLoading");
            String url = request.getUrl().toString();
            Log.i(tag, "request " + url);

            if (!url.isEmpty() && url.equals("https://www.vendor.example/portal/")) {
                navigateToBack();
            } else if (!url.isEmpty() && url.equals("https://www.app.example/")) {
                openShareAndPop();
            } else if (!url.isEmpty() && url.equals(getArguments().getString("Feedback_Url"))) {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * Older Android versions call this String overload instead of the request one, and it
         * applies the same three rules.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(tag, "string " + url);
            if (!url.isEmpty() && url.equals("https://www.vendor.example/portal/")) {
                navigateToBack();
            } else if (!url.isEmpty() && url.equals("https://www.app.example/")) {
                openShareAndPop();
            } else if (!url.isEmpty() && url.equals(getArguments().getString("Feedback_Url"))) {
                view.loadUrl(url);
            }
            return true;

        }
    }

    private void openShareAndPop() {
        try {
            // The share activity is looked up by class name at run time. If that class is absent,
            // ClassNotFoundException lands in the catch block, and neither the share screen nor
            // any pop happens.
            Intent intent = new Intent(getActivity(), Class.forName("com.lanvilor.clubapparel.home.presentation.view.activity.ShareActivity"));
            intent.putExtra("source", "Feedback");
            intent.putExtra("brand_icon_url", getArguments().getString("brand_icon_url"));
            // getInt gives 0 when brand_id is missing from the arguments.
            intent.putExtra("brand_id", getArguments().getInt("brand_id"));
            intent.putExtra("brand_name", getArguments().getString("brand_name"));
            startActivity(intent);
            if (source != null && source.equalsIgnoreCase("DINE_ORDER_CONFIRMATION")) {
                navigateToBack();
            } else {
                // Pop the feedback entries on top of the back stack.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Walks down from the top entry while entries carry this fragment's class name,
                // popping once per match; index 0 is never checked. Example: four entries named A,
                // B, FeedBackFragment and FeedBackFragment start at index 3, pop twice and stop at
                // B. popBackStack is queued, so the entries stay in place while the loop reads
                // lower indexes.
                int stackCount = fragmentManager.getBackStackEntryCount() - 1;
                String fragmentName = FeedBackFragment.class.getName();
                while (stackCount > 0) {
                    if (fragmentManager.getBackStackEntryAt(stackCount).getName() != null && fragmentManager.getBackStackEntryAt(stackCount).getName().equalsIgnoreCase(fragmentName)) {
                        fragmentManager.popBackStack();
                        stackCount--;
                    } else {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // The message is logged only when present, but the exception itself is always
            // recorded.
            if (e.getMessage() != null) {
                Logger2.error(FeedBackFragment.class.getSimpleName(), e.getMessage());
                FirebaseCrashlytics.getInstance().log(e.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }
}
