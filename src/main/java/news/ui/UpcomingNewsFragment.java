/*
 * Shows news updates for the city and country saved in shared preferences. loadNews runs when the
 * view is created and again on every resume, with the HUD up while the request is pending. It
 * parses the JSON string response with Gson into a RecyclerView, or shows the error layout for an
 * empty list, null body or non-200 status. A network failure shows a server error message through
 * the hosting BaseActivity. A connectivity change switches to the offline layout only if the
 * network is still down 600 ms later, and any response brings the content layout back.
 */
package news.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.news.model.NewsUpdate;
import com.lanvilor.clubapparel.news.model.NewsUpdatesModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;

import app.util2.AppUtils;
import app.util2.AppHelper;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import app.ui.adapters.NewsListAdapter;

import base.BaseActivity;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingNewsFragment extends Fragment {

    private RecyclerView recyclerView;
    private KProgressHUD progressHud;
    private List<NewsUpdate> newsUpdates;
    private APIInterface apiInterface;
    private LinearLayout errorLayout;
    /**
     * True from onCreateView until onDetach, and checked before showing or dismissing the HUD.
     */
    private boolean isAttached;
    private RelativeLayout offlineLayout;
    private LinearLayout contentLayout;

    private void registerNetworkReceiver() {
        // Each change goes to onNetworkChanged, which re-checks connectivity itself after a delay.
        NetworkInfoBroadCast.setConnectivityListener(isConnected -> onNetworkChanged(isConnected));
    }

    /**
     * Does nothing when offline. Country and city always come from shared preferences, passed
     * through filterArabic, with the upper-cased language code, device id, auth token and app
     * version.
     */
    private void loadNews() {
        if (AppUtils.isNetworkConnected(getActivity())) {
            String authToken = SharedPrefs.getAuthString(getActivity(), "AUTH_TOKEN");
            Call<String> call = apiInterface.getNewsUpdates(AppUtils.filterArabic(SharedPrefs.getAuthString(getActivity(), "COUNTRY")),
                    AppUtils.filterArabic(SharedPrefs.getAuthString(getActivity(), "CITY")),
                    AppHelper.getLanguageCode().toUpperCase(),
                    SharedPrefs.getAuthString(getActivity(), "DEVICE_ID"), authToken, AppUtils.getAppVersionName(getActivity()));

            // Shown after the call is built and before it is queued; both callbacks hide it first.
            showProgress();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    hideProgress();
                    // Any response, including an error status, restores the content layout over
                    // the offline one.
                    offlineLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            Type newsModelType = new TypeToken<NewsUpdatesModel>() {
                            }.getType();
                            NewsUpdatesModel newsUpdateModel = gson.fromJson(response.body(), newsModelType);
                            newsUpdates = newsUpdateModel.getNewsUpdates();

                            // The error layout is hidden explicitly here so an error state from an
                            // earlier load does not remain.
                            if (newsUpdates.size() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                errorLayout.setVisibility(View.GONE);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                recyclerView.setAdapter(new NewsListAdapter(getActivity(), newsUpdates));
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A 200 response with an empty body is treated the same as an empty
                            // list.
                            recyclerView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);

                    }
                    // Runs for every response, 200 included, passing the status code and the
                    // endpoint path.
                    SessionErrorHandler.INSTANCE.handleHttpError(getActivity(), response.code(), response, "/cans/tt/rest/api/sec/v4/PressRelease.json");

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    hideProgress();
                    try {
                        // getActivity is null after detach, and getResources throws
                        // IllegalStateException when the fragment is not attached; both cases are
                        // logged instead of crashing.
                        if (getActivity() != null) {
                            BaseActivity activity = (BaseActivity) getActivity();
                            activity.showError(getResources().getString(R.string.server_error_msg));
                        }
                    } catch (IllegalStateException | NullPointerException e) {
                        Logger2.log(UpcomingNewsFragment.class, e.getMessage());
                    }
                }
            });
        }
    }

    private void hideProgress() {
        try {
            if (progressHud.isShowing() && isAttached) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
            Logger2.log(UpcomingNewsFragment.class, e.getMessage());
        }

    }

    private void onNetworkChanged(boolean isConnected) {
        // Waits 600 ms so a brief connectivity change does not flip the layouts.
        new Handler().postDelayed(() -> showOfflineIfDisconnected(), 600);
    }

    /**
     * Only switches to offline; the content layout comes back when a later response arrives.
     */
    private void showOfflineIfDisconnected() {
        if (!AppUtils.isNetworkConnected(getActivity())) {
            offlineLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        try {
            if (!progressHud.isShowing() && isAttached) {
                progressHud.show();
            }
        } catch (Exception e) {
            Logger2.log(UpcomingNewsFragment.class, e.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's layout params are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.upcoming_news_fragment, null);
        isAttached = true;
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);
        recyclerView = rootView.findViewById(R.id.recycler_upcoming_news);
        errorLayout = rootView.findViewById(R.id.linearLayoutNewsError);
        offlineLayout = rootView.findViewById(R.id.rl_offline_data_empty);
        contentLayout = rootView.findViewById(R.id.lin_lay_upcoming_news);
        apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);
        // onResume calls loadNews again, so opening the screen sends this request and one more.
        loadNews();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNews();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerNetworkReceiver();
        // Only checks for offline here; loading is left to onCreateView and onResume.
        showOfflineIfDisconnected();
    }
}
