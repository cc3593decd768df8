/*
 * Loads one loyalty reward's progress and exposes it to data-bound views through observable
 * fields, while posting EventWrapper events to java.util.Observable observers for work the fields
 * can't express. loadRewards stores the loyalty id and version, shows the content, checks
 * connectivity, and then either calls the remote service or reads the local rewards DAO with
 * reload code 5. Service bodies are written back to the database, and the status code decides
 * between a detail event, a token refresh, or a local read with code 3. Local reads run on the IO
 * scheduler and land on the main thread in handleFetchResult, which either sets an error layout or
 * posts the cached model. The loyaltyId and loyaltyVersion fields are shared by the cache readers,
 * so loadRewards has to run before any reload that uses them.
 */
package app.coupon2;

import com.lanvilor.clubapparel.R;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.database2.DatabaseHolder;
import app.network.AccountApiRequests;
import disposables.DisposableBag;
import rx.android.MainThreadSchedulers;
import observers.ObserverCallback;
import schedulers.SchedulerProvider;
import app.util.AppEvent;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.AuthRefreshManager;
import app.util.EventWrapper;
import app.util.PrefsManager;

import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.util.network.AuthRefreshCallback;
import com.tt.reciproci.core.util.network.ServiceCallbackWithModel;
import com.tt.reciproci.loyalty.data.datamodel.RewardsModelList;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.Observable;

import retrofit2.Response;

/**
 * Every event is sent as setChanged followed by notifyObservers, because java.util.Observable
 * ignores notifyObservers unless the changed flag was set first.
 */
public class RewardsViewModel extends Observable {

    private boolean initialLoad = true;
    private int currentPage = 1;
    /**
     * Collects the Rx subscriptions started by the fetch and reload paths and is also handed to
     * the service call and the token refresh manager.
     */
    private DisposableBag disposables = new DisposableBag();
    /**
     * Keeps only the latest connectivity-check subscription, so each call to loadRewards or
     * checkLoginState replaces the previous reference instead of adding to the bag.
     */
    private Disposable disposable;

    private ObservableField<String> ruleName = new ObservableField<>();
    private ObservableField<String> brandName = new ObservableField<>();
    private ObservableField<String> ruleNameText = new ObservableField<>();
    private ObservableField<String> ruleDesc = new ObservableField<>();
    private ObservableField<String> rewardsCountText = new ObservableField<>();
    private ObservableField<String> accruedText = new ObservableField<>();
    private ObservableField<String> remainingText = new ObservableField<>();
    private ObservableField<String> rewardsLabel = new ObservableField<>();
    private ObservableField<String> totalNumberText = new ObservableField<>();
    private ObservableField<String> rewardQtyText = new ObservableField<>();
    private ObservableField<String> rewardQtyNameText = new ObservableField<>();
    private ObservableField<String> accruedDisplay = new ObservableField<>();
    /**
     * Starts at 4 filled dots; bindRewardsModel keeps 4 while rewards remain and sets 0 once the
     * goal is reached.
     */
    private ObservableField<Integer> fillDotsCount = new ObservableField<>(4);
    private ObservableField<Integer> progress = new ObservableField<>();
    /**
     * Side dot rows start hidden and are switched to VISIBLE or INVISIBLE by bindRewardsModel
     * depending on whether any reward remains.
     */
    private ObservableField<Integer> leftDotsVisibility = new ObservableField<>(View.GONE);
    private ObservableField<Integer> rightDotsVisibility = new ObservableField<>(View.GONE);
    private ObservableField<Integer> dotsVisibility = new ObservableField<>(View.VISIBLE);
    private ObservableField<String> rewardImage = new ObservableField<>();
    private ObservableField<String> brandLogo = new ObservableField<>();
    /**
     * Every layout visibility flag starts GONE; updateErrorState and bindRewardsModel are the only
     * places that switch them.
     */
    private ObservableInt contentVisibility = new ObservableInt(View.GONE);
    private ObservableInt errorVisibility = new ObservableInt(View.GONE);
    private ObservableInt listVisibility = new ObservableInt(View.GONE);
    private ObservableInt errorMessageVisibility = new ObservableInt(View.GONE);
    private ObservableInt noInternetVisibility = new ObservableInt(View.GONE);
    private ObservableInt noRewardsVisibility = new ObservableInt(View.GONE);
    private ObservableInt reloadVisibility = new ObservableInt(View.GONE);
    private ObservableField<String> errorMessage = new ObservableField<>();
    private ObservableInt footerVisibility = new ObservableInt(View.GONE);
    private ObservableInt dotsContainerVisibility = new ObservableInt(View.GONE);
    private ObservableInt pastRewardsVisibility = new ObservableInt(View.GONE);
    private ObservableInt detailVisibility = new ObservableInt(View.GONE);
    /**
     * Holds 0 and null until loadRewards stores them; fetchRewards and fetchRewardsFromCache read
     * these fields to build the cache query.
     */
    private long loyaltyVersion;
    private String loyaltyId;

    /**
     * Reads the cache with code 5 through reloadRewards, where a failed read becomes a null model
     * and so shows the no-internet message.
     */
    private void reloadNoInternet() {
        reloadRewards(5);
    }

    private void reloadNoRewards() {
        reloadRewards(3);
    }

    /**
     * Goes through fetchLocalRewards, whose error handler does nothing, so a failed read here
     * leaves the current layout unchanged.
     */
    private void retryLocalNoRewards() {
        fetchLocalRewards(3);
    }

    private void retryLocalNoInternet() {
        fetchLocalRewards(5);
    }

    /**
     * Reads the cached rewards row and passes the result with its reload code to
     * handleFetchResult; unlike reloadRewards, a read error never reaches handleFetchResult.
     */
    private void fetchLocalRewards(final int reloadCode) {
        Single<RewardsModelList> observeRewards = Single.create(emitter -> {
            RewardsViewModel.this.fetchRewardsFromCache(emitter);

        });

        // The database read runs on the IO scheduler, and the result comes back on the main thread
        // because handleFetchResult writes bound fields and notifies observers.
        disposables.add(observeRewards.subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeWith(new ObserverCallback<RewardsModelList>() {
                    @Override
                    public void onSuccess(RewardsModelList models) {
                        handleFetchResult(reloadCode, models);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                }));
    }

    /**
     * Takes the loyalty id and version as arguments rather than from the fields, so
     * loadRewardsList can query a reward without changing the stored key; the row is matched on
     * id, version, stored mobile number, locale and region.
     */
    private static void fetchRewardsFor(final String loyaltyId, final long loyaltyVersion, SingleEmitter<RewardsModelList> emitter) throws Exception {
        try {
            emitter.onSuccess(
                    DatabaseHolder.getInstance(ReciprociApp.getAppContext())
                            .rewardsDao()
                            .getRewards(loyaltyId, loyaltyVersion, PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("mobile_number_code"), AppUtils2.getLocale(), AppUtils2.getRegion())
            );
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    /**
     * Same query as fetchRewardsFor but keyed on the loyaltyId and loyaltyVersion fields, so it
     * only finds the intended row after loadRewards has set them.
     */
    private void fetchRewards(SingleEmitter<RewardsModelList> emitter) throws Exception {
        try {
            emitter.onSuccess(
                    DatabaseHolder.getInstance(ReciprociApp.getAppContext())
                            .rewardsDao()
                            .getRewards(loyaltyId, loyaltyVersion, PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("mobile_number_code"), AppUtils2.getLocale(), AppUtils2.getRegion())
            );
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    /**
     * The raw service result arrives untyped; only a RewardsModelList is persisted and any other
     * object is ignored.
     */
    private void handleRewardsLoaded(Object result) {
        if (result instanceof RewardsModelList) {
            RewardsModelList models = (RewardsModelList) result;
            saveRewardsLocally(models);
        }
    }

    /**
     * Builds the same cache query as fetchRewards from the stored fields and emits the row or the
     * read exception.
     */
    private void fetchRewardsFromCache(SingleEmitter<RewardsModelList> emitter)
            throws Exception {
        try {
            emitter.onSuccess(DatabaseHolder.getInstance(ReciprociApp.getAppContext())
                    .rewardsDao()
                    .getRewards(loyaltyId, loyaltyVersion, PrefsManager.getInstance(ReciprociApp.getAppContext()).getString("mobile_number_code"),
                            AppUtils2.getLocale(), AppUtils2.getRegion()));
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    /**
     * Connected devices ask the service for fresh data; offline devices fall back to the cache
     * with code 5.
     */
    private void onAuthChecked(String loyalId, long loyalVersion, Boolean isConnected) throws Exception {
        if (isConnected) {
            loadRewardsFromService(loyalId, loyalVersion);
        } else {
            reloadNoInternet();
        }
    }

    /**
     * Acts only when offline, reading the cache with code 5; when online it does nothing.
     */
    private void onOfflineChecked(Boolean isConnected) throws Exception {
        if (!isConnected) {
            retryLocalNoInternet();
        }
    }

    /**
     * Binding adapter for the rewardImage attribute; the float pixel dimensions are truncated to
     * int, and the placeholder drawable is shown until the image loads.
     */
    @BindingAdapter({"rewardImage"})
    public static void loadRewardImage(ImageView imageView, String url) {
        AppUtils.loadImage(imageView, url, (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.rewardImageWidth), (int) ReciprociApp.getAppContext().getResources().getDimension(R.dimen.rewardImageHeight), ReciprociApp.getAppContext().getDrawable(R.drawable.reward_image_placeholder), false);
    }

    /* Auth Refresh Token code*/
    private void refreshAuthToken() {
        // Passes the shared disposables bag to the manager; the anonymous callback overrides no
        // methods.
        new AuthRefreshManager(ReciprociApp.getAppContext(), disposables, new AuthRefreshCallback() {
        });
    }

    /**
     * Sends the background colour event with an empty string payload, so observers decide the
     * colour themselves.
     */
    private void notifyBgColorChanged() {
        this.setChanged();
        this.notifyObservers(
                new EventWrapper(
                        AppEvent.REWARDS_BG_COLOR,
                        ""
                )
        );
    }

    /**
     * A null model is skipped entirely, and the text fields go through Html.fromHtml and
     * String.valueOf so markup is reduced to plain text. For example, total 10 and accrued 7 give
     * remaining 3, the count text "7/10" plus the unit label, remainingText "3" and a FILL_DOTS
     * event carrying 3. Total 10 and accrued 12 clamp to remaining 0, so the goal-reached branch
     * runs.
     */
    private void bindRewardsModel(final RewardsModelList livingItem) {

        if (livingItem != null) {
            setRuleName(livingItem.getRuleName());
            errorVisibility.set(View.VISIBLE);
            brandName.set(String.valueOf(Html.fromHtml(livingItem.getBrandName())));
            ruleNameText.set(String.valueOf(Html.fromHtml(livingItem.getRuleName())));
            ruleDesc.set(String.valueOf(Html.fromHtml(livingItem.getRuleDesc())));
            setRewardImage(String.valueOf(Html.fromHtml(livingItem.getRewardImage())));
            setBrandLogo(String.valueOf(Html.fromHtml(livingItem.getBrandLogo())));
            totalNumberText.set(String.valueOf(Html.fromHtml(String.valueOf(livingItem.getTotalNumber()))));
            accruedDisplay.set(String.valueOf(Html.fromHtml(String.valueOf(livingItem.getAccruedNumber()))));

            // Any exception from the percentage helper is swallowed, and progress then keeps its
            // previous value.
            try {
                int percentage = (int) AppUtils2.getPercentage(livingItem.getAccruedNumber(), livingItem.getTotalNumber());
                progress.set(percentage);
            } catch (Exception ex) {
            }

            // The background colour event is always posted before any FILL_DOTS or REWARDS_SUCCESS
            // event from the same bind.
            notifyBgColorChanged();
            // computeRemaining never returns a negative number, so the else branch covers both
            // reaching and passing the total.
            int remaining = computeRemaining(livingItem.getTotalNumber(), livingItem.getAccruedNumber());
            if (remaining > 0) {
                rewardsCountText.set(livingItem.getAccruedNumber() + "/" + livingItem.getTotalNumber() + " " + ReciprociApp.getAppContext().getString(R.string.rewardsUnitLabel));
                accruedText.set(livingItem.getAccruedNumber().toString());
                leftDotsVisibility.set(View.VISIBLE);
                rightDotsVisibility.set(View.VISIBLE);
                dotsContainerVisibility.set(View.GONE);
                fillDotsCount.set(4);
                remainingText.set(String.valueOf(remaining));
                rewardsLabel.set(ReciprociApp.getAppContext().getString(R.string.rewardsProgressFormat, livingItem.getAccruedNumber().toString(),
                        livingItem.getTotalNumber().toString()));
                notifyFillDots(remaining);
            } else {
                // Totals below 10 are padded with one leading zero, so a total of 8 shows "08"
                // followed by the unit label, while 12 shows "12".
                if (livingItem.getTotalNumber() >= 10) {
                    rewardsCountText.set(livingItem.getTotalNumber() + " " + ReciprociApp.getAppContext().getString(R.string.rewardsUnitLabel));
                } else {
                    rewardsCountText.set("0" + livingItem.getTotalNumber() + " " + ReciprociApp.getAppContext().getString(R.string.rewardsUnitLabel));
                }
                dotsContainerVisibility.set(View.VISIBLE);
                leftDotsVisibility.set(View.INVISIBLE);
                rightDotsVisibility.set(View.INVISIBLE);
                fillDotsCount.set(0);
            }
            rewardQtyText.set(String.valueOf(livingItem.getRewardQty()));
            rewardQtyNameText.set(String.valueOf(Html.fromHtml(livingItem.getRewardQtyName())));
            // The list and past-rewards section are shown, and REWARDS_SUCCESS carries the past
            // rewards collection, only when it is non-null and non-empty; otherwise both are
            // hidden.
            if (livingItem.getPastRewards() != null) {
                if (!livingItem.getPastRewards().isEmpty()) {
                    listVisibility.set(View.VISIBLE);
                    pastRewardsVisibility.set(View.VISIBLE);
                    this.setChanged();
                    this.notifyObservers(
                            new EventWrapper(
                                    AppEvent.REWARDS_SUCCESS,
                                    livingItem.getPastRewards()
                            )
                    );
                } else {
                    listVisibility.set(View.GONE);
                    pastRewardsVisibility.set(View.GONE);
                }
            } else {
                listVisibility.set(View.GONE);
                pastRewardsVisibility.set(View.GONE);
            }
        }
    }

    /**
     * Observers receive the remaining count as the payload and draw the dots from it.
     */
    private void notifyFillDots(int remainingCount) {
        this.setChanged();
        this.notifyObservers(
                new EventWrapper(
                        AppEvent.FILL_DOTS, remainingCount
                )
        );
    }

    /**
     * Stamps the model with locale, region and stored mobile number so it matches the key the
     * cache readers query. It then updates the existing row found by burn rule id; when no row
     * matches, nothing is written, so this path never inserts new rewards.
     */
    private void saveRewardsLocally(final RewardsModelList models) {
        final String mobileNo =
                PrefsManager.getInstance(ReciprociApp.getAppContext())
                        .getString("mobile_number_code");
        if (models != null) {
            models.setLocale(AppUtils2.getLocale());
            models.setRegion(AppUtils2.getRegion());
            models.setUserId(mobileNo);

            // The primary key is looked up first because updateRewards needs the existing row's
            // key set on the model to replace that row.
            long id = DatabaseHolder.getInstance(ReciprociApp.getAppContext())
                    .rewardsDao().getRewardsPrimaryKey(models.getBurnRuleId(), mobileNo, AppUtils2.getLocale(), AppUtils2.getRegion());
            int updatedCount =
                    DatabaseHolder.getInstance(ReciprociApp.getAppContext())
                            .rewardsDao().countRewards(models.getBurnRuleId(), mobileNo, AppUtils2.getLocale(), AppUtils2.getRegion());
            // A count of zero means there is no matching cached row, and the service data is
            // dropped without being saved.
            if (updatedCount > 0) {
                models.setRewardsPrimaryKey(id);
                DatabaseHolder.getInstance(ReciprociApp.getAppContext())
                        .rewardsDao().updateRewards(models);
            }
        }
    }

    // 3: retry after "no rewards", 5: retry after "no internet"
    private void handleFetchResult(int reloadCode, RewardsModelList model) {
        // A null model shows the error text for its code, which updateErrorState recognises by
        // comparing strings; a cached model is posted as an event instead, and any code other than
        // 3 or 5 does nothing.
        switch (reloadCode) {
            case 3:
                if (model == null)
                    updateErrorState(false, ReciprociApp.getAppContext().getString(R.string.noRewardsMessage));
                else {
                    this.setChanged();
                    this.notifyObservers(
                            new EventWrapper(
                                    AppEvent.NO_REWARDS_FOUND,
                                    model
                            )
                    );
                }
                break;
            case 5:
                if (model == null)
                    updateErrorState(false, ReciprociApp.getAppContext().getString(R.string.noInternetMessage));
                else {
                    this.setChanged();
                    this.notifyObservers(
                            new EventWrapper(
                                    AppEvent.NO_INTERNET_CONNECTION,
                                    model
                            )
                    );
                }
                break;
        }
    }

    /**
     * The body is cast directly to RewardsModelList; a null body posts nothing.
     */
    private void notifyRewardsDetail(final Response<?> response) {
        final RewardsModelList rewardsModelListPastRewards = ((RewardsModelList) response.body());
        if (rewardsModelListPastRewards != null) {
            this.setChanged();
            this.notifyObservers(
                    new EventWrapper(
                            AppEvent.REWARDS_DETAIL_SUCCESS,
                            rewardsModelListPastRewards
                    )
            );
        }
    }

    /**
     * Unlike fetchLocalRewards, a failed read is mapped to a null model, so the user still sees
     * the matching error message; for example, code 5 with a read error shows the no-internet
     * layout.
     */
    public void reloadRewards(final int reloadCode) {
        Single<RewardsModelList> observeRewards = Single.create(emitter -> {
            RewardsViewModel.this.fetchRewards(emitter);

        });

        disposables.add(observeRewards.subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribeWith(new ObserverCallback<RewardsModelList>() {
                    @Override
                    public void onSuccess(RewardsModelList models) {
                        handleFetchResult(reloadCode, models);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleFetchResult(reloadCode, null);
                    }
                }));

    }

    /**
     * The lambda receives the parsed result for saving into the cache, while the
     * ServiceCallbackWithModel receives the HTTP response and decides what the view shows.
     */
    public void loadRewardsFromService(String loyaltyId, long loyaltyVersion) {
        AccountApiRequests.getRewards(disposables, loyaltyId, loyaltyVersion, (Object response) -> handleRewardsLoaded(response), new ServiceCallbackWithModel() {
            @Override
            public void onSuccess(Response<?> response) {
                if (response != null) {
                    // 200 posts the detail event, 401 starts a token refresh without reloading,
                    // 400 reads the cache through reloadRewards so a failure shows the no-rewards
                    // message, and any other code reads the cache through fetchLocalRewards, where
                    // failures are ignored. A null response does nothing.
                    switch (response.code()) {
                        case 200:
                            notifyRewardsDetail(response);
                            break;
                        case 401:
                            refreshAuthToken();
                            break;
                        case 400:
                            reloadNoRewards();
                            break;
                        default:
                            retryLocalNoRewards();
                            break;
                    }
                }
            }


            @Override
            public void onFailure(Throwable throwable) {
                // A transport failure is treated like a 400: the cache is read with code 3 and a
                // failed read shows the no-rewards message.
                reloadRewards(3);
            }
        });
    }

    public ObservableField<String> getErrorMessage() {
        return errorMessage;
    }

    public ObservableField<String> getRewardQtyText() {
        return rewardQtyText;
    }

    public ObservableField<String> getRuleNameText() {
        return ruleNameText;
    }

    public ObservableInt getErrorVisibility() {
        return errorVisibility;
    }

    public ObservableInt getNoInternetVisibility() {
        return noInternetVisibility;
    }

    public ObservableInt getNoRewardsVisibility() {
        return noRewardsVisibility;
    }


    public ObservableInt getListVisibility() {
        return listVisibility;
    }

    public ObservableInt getFooterVisibility() {
        return footerVisibility;
    }

    public ObservableInt getContentVisibility() {
        return contentVisibility;
    }

    public ObservableInt getReloadVisibility() {
        return reloadVisibility;
    }

    public ObservableField<String> getRewardsLabel() {
        return rewardsLabel;
    }

    public ObservableField<String> getRuleName() {
        return ruleName;
    }

    /**
     * With isShowCase true, msg is ignored and only the content is shown. Otherwise msg is
     * compared case-insensitively with the localized no-internet and no-rewards strings, and an
     * empty msg shows the list and past rewards. Any other text changes nothing, and msg must be
     * non-null on this path. The no-internet branch leaves reloadVisibility unchanged, while the
     * no-rewards branch hides it.
     */
    public void updateErrorState(boolean isShowCase, String msg) {
        if (isShowCase) {
            contentVisibility.set(View.VISIBLE);
            errorVisibility.set(View.GONE);
            listVisibility.set(View.GONE);
            pastRewardsVisibility.set(View.GONE);
        } else {
            if (msg.equalsIgnoreCase(ReciprociApp.getAppContext().getString(R.string.noInternetMessage))) {
                contentVisibility.set(View.GONE);
                errorVisibility.set(View.GONE);
                pastRewardsVisibility.set(View.GONE);
                listVisibility.set(View.GONE);
                errorMessageVisibility.set(View.VISIBLE);
                noInternetVisibility.set(View.VISIBLE);
                footerVisibility.set(View.VISIBLE);
                errorMessage.set(msg);
            } else if (msg.equalsIgnoreCase(ReciprociApp.getAppContext().getString(R.string.noRewardsMessage))) {
                contentVisibility.set(View.GONE);
                errorVisibility.set(View.GONE);
                pastRewardsVisibility.set(View.GONE);
                listVisibility.set(View.GONE);
                errorMessageVisibility.set(View.VISIBLE);
                reloadVisibility.set(View.GONE);
                footerVisibility.set(View.VISIBLE);
                errorMessage.set(msg);
            } else if (msg.isEmpty()) {
                contentVisibility.set(View.GONE);
                errorVisibility.set(View.VISIBLE);
                pastRewardsVisibility.set(View.VISIBLE);
                listVisibility.set(View.VISIBLE);
                errorMessageVisibility.set(View.GONE);
                reloadVisibility.set(View.GONE);
                footerVisibility.set(View.GONE);
            }
        }
    }

    /**
     * Must run before the reload paths because it sets the fields they query. The content is shown
     * first, and the connectivity result then picks the service call or the offline cache read.
     */
    public void loadRewards(String loyaltyId, long loyaltyVersion) {
        this.loyaltyId = loyaltyId;
        this.loyaltyVersion = loyaltyVersion;

        updateErrorState(true, "");
        disposable = AppUtils.checkInternetConnection().subscribe((Boolean connected) -> {
            onAuthChecked(loyaltyId, loyaltyVersion, connected);
        });

    }

    /**
     * Only an offline result does anything, reading the cache with code 5 so a failure shows the
     * no-internet message.
     */
    public void checkLoginState() {
        disposable = AppUtils.checkInternetConnection().subscribe(this::onOfflineChecked
        );
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo.set(brandLogo);
    }

    /**
     * Keeps the last model passed to setRewardsModel; nothing else in this class reads it.
     */
    RewardsModelList rewardsModel;

    /**
     * rewardsModel must be non-null because its getters are called before bindRewardsModel's null
     * check. bindRewardsModel then replaces the image and logo set just before with their
     * Html-stripped values.
     */
    public void setRewardsModel(RewardsModelList rewardsModel) {
        this.rewardsModel = rewardsModel;
        setRewardImage(rewardsModel.getRewardImage());
        setBrandLogo(rewardsModel.getBrandLogo());
        bindRewardsModel(rewardsModel);
        setRuleName(rewardsModel.getRuleName());
    }

    public void setRewardImage(String rewardImgURL) {
        rewardImage.set(rewardImgURL);
    }

    public void setRuleName(String name) {
        ruleName.set(name);
    }

    /**
     * A null givenQty counts as 0, so a total of 10 gives 10, and any result at or below zero is
     * clamped. For example, total 10 and given 12 return 0. totalRequired is unboxed and must not
     * be null.
     */
    public int computeRemaining(final Integer totalRequired, Integer givenQty) {
        if (givenQty == null) {
            givenQty = 0;
        }
        int remaining = totalRequired - givenQty;
        if (remaining > 0) {
            return remaining;
        } else
            return 0;
    }

    public ObservableField<String> getBrandLogo() {
        return brandLogo;
    }

    public ObservableField<String> getBrandName() {
        return brandName;
    }

    public ObservableField<Integer> getProgress() {
        return progress;
    }


    public ObservableField<String> getRewardImage() {
        return rewardImage;
    }

    public ObservableField<String> getRemainingText() {
        return remainingText;
    }

    public ObservableField<String> getRewardsCountText() {
        return rewardsCountText;
    }

    public ObservableField<String> getAccruedText() {
        return accruedText;
    }

    public ObservableInt getDetailVisibility() {
        return detailVisibility;
    }


    public ObservableField<String> getRewardQtyNameText() {
        return rewardQtyNameText;
    }

    public ObservableInt getErrorMessageVisibility() {
        return errorMessageVisibility;
    }

    /**
     * Queries by the passed id and version without storing them, posts LIST with the model and
     * then binds it, so observers get the model before the fields and the bind events update. A
     * read error is ignored.
     */
    public void loadRewardsList(String loyaltyId, long loyaltyVersion) {
        disposables.add(Single.create((SingleOnSubscribe<RewardsModelList>) emitter -> fetchRewardsFor(loyaltyId, loyaltyVersion, emitter)).subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadSchedulers.mainThread()).subscribeWith(new ObserverCallback<RewardsModelList>() {
            @Override
            public void onSuccess(RewardsModelList model) {
                RewardsViewModel.this.setChanged();
                RewardsViewModel.this.notifyObservers(
                        new EventWrapper(
                                AppEvent.LIST, model
                        )
                );

                RewardsViewModel.this.bindRewardsModel(model);
            }

            @Override
            public void onError(Throwable e) {
            }
        }));
    }
}
