/*
 * Lets the user choose shirt, trouser and shoe sizes on three seek bars, each in US, UK or EU
 * units, and sends the choice to the server. Creating the view requests the size charts.
 * parseBodySizes keeps the charts for the gender given in the arguments and builds US scales, and
 * only then is the profile requested, so applyProfile can restore saved regions by clicking region
 * buttons in code. A region click swaps the current letter and number lists, rebuilds that scale,
 * restores or resets the selection and recolours the buttons. Dragging turns progress into a size
 * through the min and step fields, and submitting reads the region fields and size texts.
 */
package app.bodytype;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.clubapparel.R;
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener;
import com.lanvilor.clubapparel.core.remote_access.APIInterface;
import com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity;
import com.lanvilor.clubapparel.profile.model.response.BodyMeasureMentModel;
import com.lanvilor.clubapparel.profile.model.response.BodyType;
import com.lanvilor.clubapparel.profile.model.response.InputProfileData;
import com.lanvilor.clubapparel.profile.model.response.OTPResponseModel;
import com.lanvilor.clubapparel.profile.model.response.ProfileResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.util.Constants;

import app.util2.AppHelper;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.SessionErrorHandler;

import app.common.SharedPrefs;

import analytics.ServiceErrorLogger;

import logging.Logger2;

import network.retrofit.RetrofitProvider;

import scale.NumberLetterScaleAdapter;
import scale.ScaleAdapter;
import scale.ShoeScaleAdapter;

import ui.dialog.CustomDialog;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for button clicks, for all three seek bars and for the result dialog's
 * single OK button, so onClick and onProgressChanged dispatch on view ids rather than on separate
 * listener objects.
 */
public class BodyTypeFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CaSingleClickListener {

    /**
     * topSeekBar selects shirt sizes and bottomSeekBar selects trouser sizes. Progress is an index
     * into the current region's letter and number lists, and the setup methods set the maximum
     * from the chart.
     */
    private SeekBar topSeekBar, bottomSeekBar;
    /**
     * The Num views hold the numeric size and the Alpha views the letter size, except
     * shoeSizeAlpha, which holds the shoe number. buildProfileData reads the Num views for shirt
     * and trouser and shoeSizeAlpha for shoe, so whatever these texts show is what gets submitted.
     */
    private TextView topSizeNum, topSizeAlpha, bottomSizeNum, bottomSizeAlpha, shoeSizeAlpha;

    private Button usTopButton, ukTopButton, euTopButton, usBottomButton, ukBottomButton, euBottomButton, usShoeButton, ukShoeButton, euShoeButton;

    /**
     * Compared case-insensitively with the male string resource. Any other value takes the female
     * branch in every method that checks it.
     */
    private String gender;

    private ImageView mBackImageView;
    /**
     * The three region fields name the region currently shown. They start at US to match the US
     * scales built by parseBodySizes and are sent unchanged on submit. The saved fields hold what
     * the profile returned and stay empty when the profile lacks a value. Because savedShoeSize
     * starts as an empty string and is only replaced by a non-null value, restoreShoeSelection can
     * call isEmpty on it without a null check.
     */
    private String shirtRegion = "US", trouserRegion = "US", shoeRegion = "US", savedShirtRegion = "", savedTrouserRegion = "", savedShoeRegion = "", savedShirtSize = "", savedTrouserSize = "", savedShoeSize = "";

    /**
     * Parallel lists for the region currently shown. Index i of a letters list and of its numbers
     * list describe the same size, and i is the seek bar progress for that size. Shoes keep only
     * numbers. A region change reassigns all of them from the chosen chart entry.
     */
    private List<String>   shirtLetters = new ArrayList<>(), shirtNumbers = new ArrayList<>(), trouserLetters = new ArrayList<>(), trouserNumbers = new ArrayList<>(), shoeNumbers = new ArrayList<>();

    private SeekBar shoeSeekBar;

    /**
     * Per-region charts from the size response. Only the male lists or only the female lists are
     * filled, depending on gender, and each entry carries a region code plus letter and number
     * lists.
     */
    private List<BodyMeasureMentModel.Male> maleShirts, maleTrousers, maleShoes;
    private List<BodyMeasureMentModel.Female> femaleShirts, femaleTrousers, femaleShoes;

    private BodyMeasureMentModel bodyMeasure;

    private ProfileResponse profile;

    /**
     * Made visible instead of the content whenever a fetch is attempted without a network
     * connection.
     */
    private RelativeLayout emptyLayout;
    /**
     * Assigned only after a successful submit, so onSingleClick does nothing while it is still
     * null.
     */
    private CustomDialog alertDialog;

    /**
     * Horizontal lists that draw the labelled ticks under each seek bar. A region change replaces
     * their layout managers and adapters.
     */
    private RecyclerView topScale, bottomScale, shoeScale;

    /**
     * The setup methods derive these from the first two numbers of the current chart, and
     * onProgressChanged uses them to turn progress into a size. For example, min 28 and step 2
     * give 28 + 2 × 3 = 34 at progress 3.
     */
    private int shirtStep, shirtMin, trouserStep, trouserMin, shoeStep, shoeMin;

    private APIInterface apiService;

    /**
     * True from onCreate until onDestroy or onDetach. showProgress and dismissProgress check it,
     * so network callbacks that arrive after the fragment is gone leave the HUD alone.
     */
    private boolean hudEnabled;

    /**
     * Category names in the order the server sent them. A region-button handler rebuilds a scale
     * only when the matching SHIRT, TROUSER or SHOE name is present here.
     */
    private List<String> categories = new ArrayList<>();

    /**
     * Built once in onCreate against the hosting activity and not cancellable by the user, so it
     * stays up until a callback dismisses it.
     */
    private KProgressHUD progressHud;

    /**
     * Flag to indicate if going back should open the home screen
     */
    private boolean launchedFromHome = false;


    /**
     * Positive-button listener of the result dialog. It dismisses the dialog, then leaves the
     * screen through the activity's normal back handling when the fragment is still attached.
     */
    @Override
    public void onSingleClick() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            if (this.getActivity() != null) {
                this.getActivity().onBackPressed();
            }
        }
    }

    /**
     * Dispatches on the view id: back navigation, submit, and the nine region buttons. Each region
     * case does nothing when its category already shows that region, so repeated taps keep the
     * current selection instead of resetting it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Walks the activity's fragment list and acts only on the entry equal to this
                // fragment, so the navigation runs once for each time this instance appears in the
                // list.
                List<Fragment> fragments = this.getActivity().getSupportFragmentManager().getFragments();
                for (Fragment frag : fragments) {
                    if (frag != null && frag.equals(this)) {
                        // When opened from the banner source, back starts the home activity and
                        // finishes the current one instead of popping normally.
                        if (launchedFromHome) {
                            Intent intent = new Intent(this.getActivity(), HomeActivity.class);
                            startActivity(intent);
                            this.getActivity().finish();
                        } else {
                            this.getActivity().onBackPressed();
                        }
                    }
                }
                break;
            case R.id.txtVwEditProfile:
                // The text view with the edit-profile id triggers the upload of the sizes
                // currently displayed.
                submitBodyProfile();
                break;
            case R.id.btnUsTop:
                // For a new region, each SHIRT category name scans the gender's shirt charts for
                // an entry with that region, makes its letters and numbers current and rebuilds
                // the top scale. If several entries match, the last one wins. The region field is
                // then updated, the selection restored (saved size only when this is the saved
                // region, otherwise the first tick) and the buttons recoloured.
                if (!shirtRegion.equalsIgnoreCase("US")) {
                    for (String category : categories) {
                        if (category.equalsIgnoreCase("SHIRT")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleShirts) {
                                    if (male.getRegion().equalsIgnoreCase("US")) {
                                        shirtLetters = male.getLetter();
                                        shirtNumbers = male.getNumber();
                                        setupTopScale(male.getNumber(), male.getLetter());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleShirts) {
                                    if (female.getRegion().equalsIgnoreCase("US")) {
                                        shirtLetters = female.getLetter();
                                        shirtNumbers = female.getNumber();
                                        setupTopScale(female.getNumber(), female.getLetter());
                                    }
                                }
                            }
                        }
                    }
                    // Set before the restore and highlight calls that receive it. buildProfileData
                    // later sends this exact value.
                    shirtRegion = "US";
                    restoreTopSelection(shirtRegion);
                    highlightTopRegion(shirtRegion);
                }
                break;
            case R.id.btnUkTop:
                // Same flow as the US case, but it takes the UK shirt chart and leaves the UK
                // button highlighted.
                if (!shirtRegion.equalsIgnoreCase("UK")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("SHIRT")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleShirts) {
                                    if (male.getRegion().equalsIgnoreCase("UK")) {
                                        shirtLetters = male.getLetter();
                                        shirtNumbers = male.getNumber();
                                        setupTopScale(male.getNumber(), male.getLetter());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleShirts) {
                                    if (female.getRegion().equalsIgnoreCase("UK")) {
                                        shirtLetters = female.getLetter();
                                        shirtNumbers = female.getNumber();
                                        setupTopScale(female.getNumber(), female.getLetter());
                                    }
                                }
                            }
                        }
                    }
                    shirtRegion = "UK";
                    restoreTopSelection(shirtRegion);
                    highlightTopRegion(shirtRegion);
                }
                break;
            case R.id.btnEuTop:
                // Same flow again, with the EU shirt chart and the EU button.
                if (!shirtRegion.equalsIgnoreCase("EU")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("SHIRT")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleShirts) {
                                    if (male.getRegion().equalsIgnoreCase("EU")) {
                                        shirtLetters = male.getLetter();
                                        shirtNumbers = male.getNumber();
                                        setupTopScale(male.getNumber(), male.getLetter());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleShirts) {
                                    if (female.getRegion().equalsIgnoreCase("EU")) {
                                        shirtLetters = female.getLetter();
                                        shirtNumbers = female.getNumber();
                                        setupTopScale(female.getNumber(), female.getLetter());
                                    }
                                }
                            }
                        }
                    }
                    shirtRegion = "EU";
                    restoreTopSelection(shirtRegion);
                    highlightTopRegion(shirtRegion);
                }
                break;
            case R.id.btnUsBottom:
                // Trouser version of the shirt flow: it looks for the TROUSER category, refills
                // trouserLetters and trouserNumbers from the US chart, and rebuilds the bottom
                // scale before switching the region field.
                if (!trouserRegion.equalsIgnoreCase("US")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("TROUSER")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleTrousers) {
                                    if (male.getRegion().equalsIgnoreCase("US")) {
                                        trouserLetters = male.getLetter();
                                        trouserNumbers = male.getNumber();
                                        setupTrouserScale(male.getNumber(), male.getLetter());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleTrousers) {
                                    if (female.getRegion().equalsIgnoreCase("US")) {
                                        trouserLetters = female.getLetter();
                                        trouserNumbers = female.getNumber();
                                        setupTrouserScale(female.getNumber(), female.getLetter());
                                    }
                                }
                            }
                        }
                    }
                    trouserRegion = "US";
                    restoreTrouserSelection(trouserRegion);
                    highlightTrouserRegion(trouserRegion);
                }
                break;
            case R.id.btnUkBottom:
                // UK trouser chart, otherwise identical to the US trouser case.
                if (!trouserRegion.equalsIgnoreCase("UK")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("TROUSER")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleTrousers) {
                                    if (male.getRegion().equalsIgnoreCase("UK")) {
                                        trouserLetters = male.getLetter();
                                        trouserNumbers = male.getNumber();
                                        setupTrouserScale(male.getNumber(), male.getLetter());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleTrousers) {
                                    if (female.getRegion().equalsIgnoreCase("UK")) {
                                        trouserLetters = female.getLetter();
                                        trouserNumbers = female.getNumber();
                                        setupTrouserScale(female.getNumber(), female.getLetter());
                                    }
                                }
                            }
                        }
                    }
                    trouserRegion = "UK";
                    restoreTrouserSelection(trouserRegion);
                    highlightTrouserRegion(trouserRegion);
                }
                break;
            case R.id.btnEuBottom:
                // EU trouser chart, otherwise identical to the US trouser case.
                if (!trouserRegion.equalsIgnoreCase("EU")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("TROUSER")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleTrousers) {
                                    if (male.getRegion().equalsIgnoreCase("EU")) {
                                        trouserLetters = male.getLetter();
                                        trouserNumbers = male.getNumber();
                                        setupTrouserScale(male.getNumber(), male.getLetter());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleTrousers) {
                                    if (female.getRegion().equalsIgnoreCase("EU")) {
                                        trouserLetters = female.getLetter();
                                        trouserNumbers = female.getNumber();
                                        setupTrouserScale(female.getNumber(), female.getLetter());
                                    }
                                }
                            }
                        }

                    }

                    trouserRegion = "EU";
                    restoreTrouserSelection(trouserRegion);
                    highlightTrouserRegion(trouserRegion);
                }
                break;
            case R.id.btnUsShoe:
                // Shoe charts carry only numbers, so only shoeNumbers is replaced and the shoe
                // scale is built without letters.
                if (!shoeRegion.equalsIgnoreCase("US")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("SHOE")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleShoes) {
                                    if (male.getRegion().equalsIgnoreCase("US")) {
                                        shoeNumbers = male.getNumber();
                                        setupShoeScale(male.getNumber());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleShoes) {
                                    if (female.getRegion().equalsIgnoreCase("US")) {
                                        shoeNumbers = female.getNumber();
                                        setupShoeScale(female.getNumber());
                                    }
                                }
                            }
                        }
                    }
                    shoeRegion = "US";
                    restoreShoeSelection(shoeRegion);
                    highlightShoeRegion(shoeRegion);
                }
                break;
            case R.id.btnUkShoe:
                // UK shoe chart, otherwise identical to the US shoe case.
                if (!shoeRegion.equalsIgnoreCase("UK")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("SHOE")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleShoes) {
                                    if (male.getRegion().equalsIgnoreCase("UK")) {
                                        shoeNumbers = male.getNumber();
                                        setupShoeScale(male.getNumber());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleShoes) {
                                    if (female.getRegion().equalsIgnoreCase("UK")) {
                                        shoeNumbers = female.getNumber();
                                        setupShoeScale(female.getNumber());
                                    }
                                }
                            }
                        }
                    }
                    shoeRegion = "UK";
                    restoreShoeSelection(shoeRegion);
                    highlightShoeRegion(shoeRegion);
                }
                break;
            case R.id.btnEuShoe:
                // Looks up the EU entry among the shoe charts of every SHOE category and makes its
                // numbers current.
                if (!shoeRegion.equalsIgnoreCase("EU")) {

                    for (String category : categories) {
                        if (category.equalsIgnoreCase("SHOE")) {
                            if (gender.equalsIgnoreCase(getString(R.string.male))) {
                                for (BodyMeasureMentModel.Male male : maleShoes) {
                                    if (male.getRegion().equalsIgnoreCase("EU")) {
                                        shoeNumbers = male.getNumber();
                                        setupShoeScale(male.getNumber());
                                    }
                                }
                            } else {
                                for (BodyMeasureMentModel.Female female : femaleShoes) {
                                    if (female.getRegion().equalsIgnoreCase("EU")) {
                                        shoeNumbers = female.getNumber();
                                        setupShoeScale(female.getNumber());
                                    }
                                }
                            }
                        }
                        shoeRegion = "EU";
                        restoreShoeSelection(shoeRegion);
                        highlightShoeRegion(shoeRegion);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the HUD before any request can start from onCreateView.
        hudEnabled = true;
        // Spinning indeterminate window in the accent colour. It is created here because both
        // fetches start later from onCreateView and expect it to exist.
        progressHud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorAccent))
                .setAnimationSpeed(2)
                .setCancellable(false);

        // Arguments are optional. Without gender_data, gender stays null and launchedFromHome
        // stays false.
        Bundle gender_data = getArguments();

        if (gender_data != null && gender_data.getString("gender_data") != null) {
            gender = gender_data.getString("gender_data");

            // Only the banner source value changes the back button to home navigation; any other
            // source keeps normal back behaviour.
            if (gender_data.getString("source") != null && gender_data.getString("source")
                    .equals(Constants.EXTRA_FROM_BANNER)) {
                launchedFromHome = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        View rootView = inflater.inflate(R.layout.body_type_act, container, false);
        // The API client has to exist before loadBodyMeasurements runs at the end of this method.
        apiService = RetrofitProvider.getJsonRetrofit().create(APIInterface.class);

        LinearLayout body_view = rootView.findViewById(R.id.fullLinear);

        // male and female background drawables
        if (gender != null && gender.equalsIgnoreCase(getString(R.string.male))) {
            // A null gender falls through to the female background here.
            body_view.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_body_male));
        } else {
            body_view.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_body_female));
        }

        // All later methods and the network callbacks use these fields, so binding must finish
        // before the first request is started below.
        topSeekBar = rootView.findViewById(R.id.seekBarTop);
        bottomSeekBar = rootView.findViewById(R.id.bubbleSeekBarBottom);
        shoeSeekBar = rootView.findViewById(R.id.seekBarShoe);
        topSizeNum = rootView.findViewById(R.id.txtVwTopSizeNum);
        topSizeAlpha = rootView.findViewById(R.id.txtVwTopSizeAl);
        bottomSizeNum = rootView.findViewById(R.id.txtVwBottomSizeNum);
        bottomSizeAlpha = rootView.findViewById(R.id.txtVwBottomSizeAl);
        shoeSizeAlpha = rootView.findViewById(R.id.txtVwShoeSizeAl);
        topScale = rootView.findViewById(R.id.recyclerScaleNum);
        bottomScale = rootView.findViewById(R.id.recyclerScaleNumBottom);
        shoeScale = rootView.findViewById(R.id.recyclerScaleShoe);
        emptyLayout = rootView.findViewById(R.id.rl_offline_data_empty);
        TextView editEmail = rootView.findViewById(R.id.txtVwEditProfile);
        mBackImageView = rootView.findViewById(R.id.img_back);

        usTopButton = rootView.findViewById(R.id.btnUsTop);
        ukTopButton = rootView.findViewById(R.id.btnUkTop);
        euTopButton = rootView.findViewById(R.id.btnEuTop);

        usBottomButton = rootView.findViewById(R.id.btnUsBottom);
        ukBottomButton = rootView.findViewById(R.id.btnUkBottom);
        euBottomButton = rootView.findViewById(R.id.btnEuBottom);

        usShoeButton = rootView.findViewById(R.id.btnUsShoe);
        ukShoeButton = rootView.findViewById(R.id.btnUkShoe);
        euShoeButton = rootView.findViewById(R.id.btnEuShoe);

        // All nine region buttons route to onClick, which tells them apart by id.
        usTopButton.setOnClickListener(this);
        ukTopButton.setOnClickListener(this);
        euTopButton.setOnClickListener(this);

        usBottomButton.setOnClickListener(this);
        ukBottomButton.setOnClickListener(this);
        euBottomButton.setOnClickListener(this);

        usShoeButton.setOnClickListener(this);
        ukShoeButton.setOnClickListener(this);
        euShoeButton.setOnClickListener(this);

        // Seek bar changes arrive at onProgressChanged, which updates texts only for user drags.
        topSeekBar.setOnSeekBarChangeListener(this);
        bottomSeekBar.setOnSeekBarChangeListener(this);
        shoeSeekBar.setOnSeekBarChangeListener(this);

        // The method references go to the same onClick as passing this would.
        mBackImageView.setOnClickListener(this::onClick);
        editEmail.setOnClickListener(this::onClick);

        // Starts the fetch chain: size charts first, then, on success, the customer profile.
        loadBodyMeasurements();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the Arabic language code the layout reads right to left, so the back arrow is
        // rotated 180 degrees to point the other way.
        if (AppHelper.getLanguage().equalsIgnoreCase("ar")) {
            mBackImageView.setRotation(180);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on, late callbacks can neither show nor dismiss the HUD.
        hudEnabled = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Same guard as onDestroy, for the case where the fragment is detached first.
        hudEnabled = false;
    }

    /**
     * Method to fetch the record of body measurement
     */
    private void loadBodyMeasurements() {

        // Check for network connectivity
        if (AppUtils.isNetworkAvailable(this.getContext())) {

            // Hidden on each online attempt so an earlier offline state does not linger.
            emptyLayout.setVisibility(View.GONE);
            String deviceId = SharedPrefs.getString(getActivity(), "DEVICE_ID");
            // Country and city pass through encodeHeader, the language is upper-cased, and the
            // device id and auth token come from shared preferences along with the client header.
            final Call<BodyMeasureMentModel> customerSearchResponceCall = apiService.getBodyMeasureMent(AppUtils.encodeHeader(SharedPrefs.getString(getActivity(), "COUNTRY")),
                    AppUtils.encodeHeader(SharedPrefs.getString(getActivity(), "CITY")), AppHelper.getLanguage().toUpperCase(), deviceId, SharedPrefs.getString(getActivity(), "AUTH_TOKEN"), AppUtils.getClientHeader(getActivity()));
            // Shown before enqueueing; every callback path dismisses it again.
            showProgress();
            customerSearchResponceCall.enqueue(new Callback<BodyMeasureMentModel>() {
                @Override
                public void onResponse(Call<BodyMeasureMentModel> call, Response<BodyMeasureMentModel> response) {

                    // Only HTTP 200 counts as success. Any other status goes to the session error
                    // handler together with the response and the endpoint path.
                    if (response.code() == 200) {

                        bodyMeasure = response.body();
                        // Dismissed before parsing because loadCustomerProfile shows the HUD again
                        // for its own request.
                        dismissProgress();  // ensure the Progress bar will be hidden
                        if (bodyMeasure != null) {

                            try {
                                // Parsing must come first: applyProfile, run from the profile
                                // callback, reads the chart lists and current letter lists that
                                // this fills. An exception while parsing skips the profile request
                                // and is logged to Crashlytics instead.
                                parseBodySizes(); // parse the body sizes into list and setup the initial scale
                                loadCustomerProfile();// method to get the Detail of Customer profile
                            } catch (Exception ex) {
                                // The message is logged only when present; the exception itself is
                                // always recorded.
                                if (ex.getMessage() != null) {
                                    Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                                }
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        }
                    } else {

                        dismissProgress();  // ensure the Progress bar will be hidden
                        SessionErrorHandler.INSTANCE.handleErrorResponse(BodyTypeFragment.this.getActivity(), response.code(), response, "/cans/tt/rest/api/sec/v2/BodyMeasurements.json");
                    }
                }

                @Override
                public void onFailure(Call<BodyMeasureMentModel> call, Throwable error) {

                    // Null pointer and illegal state exceptions raised while dismissing or logging
                    // are caught and sent to Crashlytics rather than escaping the callback.
                    try {

                        dismissProgress();
                        ServiceErrorLogger.log(getActivity(), error, "/cans/tt/rest/api/sec/v2/BodyMeasurements.json");

                    } catch (NullPointerException | IllegalStateException ex) {
                        if (ex.getMessage() != null) {
                            Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }
            });
        }
        // Network error layout
        else {
            // Offline: the empty layout replaces the content and no request is made; nothing here
            // retries later.
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method to get  the Detail of Customer profile
     */
    private void loadCustomerProfile() {

        // Check for network connectivity
        if (AppUtils.isNetworkAvailable(getActivity())) {

            // Same offline handling as the chart request.
            emptyLayout.setVisibility(View.GONE);
            String deviceId = SharedPrefs.getString(getActivity(), "DEVICE_ID");
            // Sends the same headers as the chart request. The body comes back as a raw String and
            // is parsed with Gson below.
            final Call<String> profileDataResponse = apiService.getCustomerProfile(AppUtils.encodeHeader(SharedPrefs.getString(getActivity(), "COUNTRY")),
                    AppUtils.encodeHeader(SharedPrefs.getString(getActivity(), "CITY")), AppHelper.getLanguage().toUpperCase(), deviceId, SharedPrefs.getString(getActivity(), "AUTH_TOKEN"), AppUtils.getClientHeader(getActivity()));

            showProgress();
            profileDataResponse.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.code() == 200) {
                        String profile_response = response.body();

                        // A null or empty body is ignored without a message; the HUD is still
                        // dismissed after the branch.
                        if (profile_response != null && !profile_response.isEmpty()) {

                            Gson gson = new Gson();
                            profile = gson.fromJson(profile_response, ProfileResponse.class);
                            if (profile != null) {
                                // applyProfile runs only when Gson produced an object.
                                applyProfile(); // methos to update the view up on response
                            }
                        }
                    } else {
                        SessionErrorHandler.INSTANCE.handleErrorResponse(BodyTypeFragment.this.getActivity(), response.code(), response, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                    }
                    // Runs after both the success and the error branch.
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<String> call, Throwable error) {
                    dismissProgress();
                    // Failures only dismiss the HUD and log; the screen keeps the US scales set up
                    // by parseBodySizes.
                    ServiceErrorLogger.log(getActivity(), error, "/cans/tt/rest/api/sec/v6/CustomerProfile.json");
                }
            });
        } else {
            // Reached only if connectivity dropped between the two requests.
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method to dismiss the progress bar
     */
    private void dismissProgress() {
        try {// ensure the Progress bar will be hidden
            // Dismisses only a visible HUD and only while hudEnabled. Anything thrown is logged
            // rather than propagated into the network callback.
            if (progressHud.isShowing() && hudEnabled) {
                progressHud.dismiss();
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Parses the body sizes into the category lists and sets up the US scales
     */
    private void parseBodySizes() {
        // A null list here throws in the loop below and is caught by the caller's catch block.
        List<BodyMeasureMentModel.BodySize> bodySizes = bodyMeasure.getBodySize();
        if (categories != null) {
            // Emptied so a repeated parse does not append duplicate category names. The chart
            // lists cleared below are reassigned from the response anyway.
            categories.clear();
        }
        if (maleShirts != null) {
            maleShirts.clear();
        }
        if (femaleShirts != null) {
            femaleShirts.clear();
        }
        if (trouserLetters != null) {
            trouserLetters.clear();
        }
        if (maleTrousers != null) {
            maleTrousers.clear();
        }
        if (femaleTrousers != null) {
            femaleTrousers.clear();
        }
        if (shirtLetters != null) {
            shirtLetters.clear();
        }
        // Every category name is recorded first. SHIRT, TROUSER and SHOE are then matched
        // case-insensitively, and any other name is kept only in categories.
        for (BodyMeasureMentModel.BodySize size : bodySizes) {
            categories.add(size.getCategory());
            if (size.getCategory().toUpperCase().equalsIgnoreCase("SHIRT")) {
                // Only the chart list for the current gender is stored; the other gender's list
                // keeps its earlier value.
                if (gender.equalsIgnoreCase(getString(R.string.male))) {
                    maleShirts = size.getMale();
                    for (BodyMeasureMentModel.Male male : maleShirts) {
                        // Only the US entry becomes current and builds the initial scale, matching
                        // the US default in the region fields. If a chart has no US entry, that
                        // scale is left as it was.
                        if (male.getRegion().equalsIgnoreCase("US")) {
                            shirtLetters = male.getLetter();
                            shirtNumbers = male.getNumber();
                            setupTopScale(male.getNumber(), shirtLetters);
                        }
                    }
                } else {
                    femaleShirts = size.getFemale();
                    for (BodyMeasureMentModel.Female female : femaleShirts) {
                        if (female.getRegion().equalsIgnoreCase("US")) {
                            shirtLetters = female.getLetter();
                            shirtNumbers = female.getNumber();
                            setupTopScale(female.getNumber(), shirtLetters);
                        }
                    }
                }
            } else if (size.getCategory().toUpperCase().equalsIgnoreCase("TROUSER")) {
                if (gender.equalsIgnoreCase(getString(R.string.male))) {
                    // Same US-first setup for trousers, filling trouserLetters and trouserNumbers
                    // and building the bottom scale.
                    maleTrousers = size.getMale();
                    for (BodyMeasureMentModel.Male male : maleTrousers) {
                        if (male.getRegion().equalsIgnoreCase("US")) {
                            trouserLetters = male.getLetter();
                            trouserNumbers = male.getNumber();
                            setupTrouserScale(male.getNumber(), trouserLetters);
                        }
                    }
                } else {
                    femaleTrousers = size.getFemale();
                    for (BodyMeasureMentModel.Female female : femaleTrousers) {
                        if (female.getRegion().equalsIgnoreCase("US")) {
                            trouserLetters = female.getLetter();
                            trouserNumbers = female.getNumber();
                            setupTrouserScale(female.getNumber(), trouserLetters);
                        }
                    }
                }
            } else if (size.getCategory().equalsIgnoreCase("SHOE")) {
                if (gender.equalsIgnoreCase(getString(R.string.male))) {
                    // Shoes keep numbers only; the US entry builds the shoe scale.
                    maleShoes = size.getMale();
                    for (BodyMeasureMentModel.Male male : maleShoes) {
                        if (male.getRegion().equalsIgnoreCase("US")) {
                            shoeNumbers = male.getNumber();
                            setupShoeScale(male.getNumber());
                        }
                    }
                } else {
                    femaleShoes = size.getFemale();
                    for (BodyMeasureMentModel.Female female : femaleShoes) {
                        if (female.getRegion().equalsIgnoreCase("US")) {
                            shoeNumbers = female.getNumber();
                            setupShoeScale(female.getNumber());
                        }
                    }
                }
            }
        }
    }

    /**
     * Method to update the view based on the values fetched from backend
     */
    private void applyProfile() {
        try {

            // A missing body type throws here and lands in the catch, leaving all three categories
            // as parseBodySizes set them up.
            BodyType bodyType = profile.getBodyType();
            if (bodyType.getShirtRegion() != null) {
                savedShirtRegion = bodyType.getShirtRegion();
                if (bodyType.getShirt() != null) {
                    savedShirtSize = bodyType.getShirt();
                    // This restore runs against the US lists that are still current.
                    // clickTopRegion then loads the saved region's chart and restores again
                    // through onClick.
                    restoreTopSelection(savedShirtRegion);
                }
                // clickTopRegion goes through onClick, so the chart switch and restore finish
                // synchronously before the lines below run.
                clickTopRegion();
                // Normalises the region field to an upper-case known code. Any other saved value
                // leaves what the click set, which is US because the switch's default clicks the
                // US button; a saved FR, for example, ends with shirtRegion US.
                if (savedShirtRegion.equalsIgnoreCase("US")) {
                    shirtRegion = "US";
                } else if (savedShirtRegion.equalsIgnoreCase("UK")) {
                    shirtRegion = "UK";
                } else if (savedShirtRegion.equalsIgnoreCase("EU")) {
                    shirtRegion = "EU";
                }
                highlightTopRegion(shirtRegion);

            } else {
                // Without a saved shirt region only the texts get gender defaults, male 30 and
                // XXS, female 2 and S; the seek bar keeps its current progress.
                if (gender.equalsIgnoreCase(getString(R.string.male))) {
                    topSizeNum.setText("30");
                    topSizeAlpha.setText("XXS");
                } else {
                    topSizeNum.setText("2");
                    topSizeAlpha.setText("S");
                }

            }

            // Trouser restore follows the shirt pattern: store the region and size, restore, click
            // the region button, normalise the field and recolour.
            if (bodyType.getTrouserRegion() != null) {

                savedTrouserRegion = bodyType.getTrouserRegion();
                if (bodyType.getTrouser() != null) {
                    savedTrouserSize = bodyType.getTrouser();
                    restoreTrouserSelection(savedTrouserRegion);
                }
                clickTrouserRegion();
                if (savedTrouserRegion.equalsIgnoreCase("US")) {
                    trouserRegion = "US";
                } else if (savedTrouserRegion.equalsIgnoreCase("UK")) {
                    trouserRegion = "UK";
                } else if (savedTrouserRegion.equalsIgnoreCase("EU")) {
                    trouserRegion = "EU";
                }

                highlightTrouserRegion(trouserRegion);

            } else {
                // Default trouser texts are 34 and XS for male and 2 and XXS for female; the seek
                // bar is left untouched.
                if (gender.equalsIgnoreCase(getString(R.string.male))) {
                    bottomSizeNum.setText("34");
                    bottomSizeAlpha.setText("XS");
                } else {
                    bottomSizeNum.setText("2");
                    bottomSizeAlpha.setText("XXS");
                }
            }

            // Shoe restore follows the same pattern but has no letter text to set.
            if (bodyType.getShoeRegion() != null) {

                savedShoeRegion = bodyType.getShoeRegion();
                if (bodyType.getShoe() != null) {
                    savedShoeSize = bodyType.getShoe();
                    restoreShoeSelection(savedShoeRegion);
                }
                clickShoeRegion();
                if (savedShoeRegion.equalsIgnoreCase("US")) {
                    shoeRegion = "US";
                } else if (savedShoeRegion.equalsIgnoreCase("UK")) {
                    shoeRegion = "UK";
                } else if (savedShoeRegion.equalsIgnoreCase("EU")) {
                    shoeRegion = "EU";
                }

                highlightShoeRegion(shoeRegion);

            } else {
                // Default shoe text is 6 for male and 5 for female.
                if (gender.equalsIgnoreCase(getString(R.string.male))) {
                    shoeSizeAlpha.setText("6");
                } else {
                    shoeSizeAlpha.setText("5");
                }
            }
        } catch (Exception ex) {
            // Any exception stops the remaining categories from being applied and is logged.
            if (ex.getMessage() != null) {
                Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Method to resize the top seekbar to the screen width
     */
    private void resizeTopSeekBar() {
        // The seek bar width becomes the screen width minus 2dp converted to pixels.
        int marginPx = DensityUtils.dpToPx(2, getContext());
        int width = AppUtils.getScreenWidth() - marginPx;
        // Mutates the existing layout params, so requestLayout is needed for the new width to take
        // effect.
        topSeekBar.getLayoutParams().width = width;
        topSeekBar.requestLayout();
    }

    /**
     * @param numbers
     * @param letters Method to setup the Bottom scale dynamically
     */
    private void setupTrouserScale(List<String> numbers, List<String> letters) {
        // Needs letters present. numbers must hold at least as many entries as letters, and at
        // least two, because the step comes from the first pair only and the numbers are assumed
        // evenly spaced.
        if (letters != null && !letters.isEmpty()) {

            // The tick count is taken from the letters, not the numbers.
            int maxIndex = letters.size();

            configureBottomScaleLayout(maxIndex);// method call to adjust the Layout after applying

            // Example: numbers 28.0, 30.0 up to 40.0 with seven letters give max 40, min 28 and
            // step 30 − 28 = 2.
            int maxVal = (int) Double.parseDouble(numbers.get(maxIndex - 1));
            trouserMin = (int) Double.parseDouble(numbers.get(0));
            // The difference is formatted and parsed back, giving the same double, then truncated
            // to int. A gap below 1 therefore becomes 0, and the division below throws
            // ArithmeticException.
            trouserStep = (int) Double.parseDouble(String.valueOf(Double.parseDouble(numbers.get(1)) - Double.parseDouble(numbers.get(0))));

            int range = maxVal - trouserMin;
            // Continuing the example, range 12 divided by step 2 gives 6, so progress 0 to 6
            // covers the seven ticks. Integer division drops any remainder.
            int steps = range / trouserStep;

            bottomSeekBar.setMax(steps);

            // A fresh horizontal layout manager and adapter replace the old ones on every region
            // change.
            bottomScale.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            bottomScale.setHasFixedSize(true);
            bottomScale.setAdapter(new NumberLetterScaleAdapter(getActivity(), numbers, letters));
        }
    }


    /**
     * @param numbers Method to setup the shoe scale dynamically
     */
    private void setupShoeScale(List<String> numbers) {

        if (numbers != null && !numbers.isEmpty()) {

            // Shoes have no letters, so the tick count comes from the numbers list, which must
            // also hold at least two entries.
            int maxIndex = numbers.size();
            configureShoeScaleLayout(maxIndex);// method call to adjust the Layout after applying

            int maxVal = (int) Double.parseDouble(numbers.get(maxIndex - 1));
            shoeMin = (int) Double.parseDouble(numbers.get(0));
            // Same step derivation as the trouser scale: first gap truncated to int, and a gap
            // below 1 makes the division throw.
            shoeStep = (int) Double.parseDouble(String.valueOf(Double.parseDouble(numbers.get(1)) - Double.parseDouble(numbers.get(0))));

            int range = maxVal - shoeMin;
            int steps = range / shoeStep;
            // Example: 5.0 to 12.0 in steps of 1 gives max 7, so progress 0 to 7 covers eight
            // ticks.
            shoeSeekBar.setMax(steps);

            shoeScale.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            shoeScale.setHasFixedSize(true);
            shoeScale.setAdapter(new ShoeScaleAdapter(getActivity(), numbers));
        }
    }

    /**
     * Method to setup the Top scale dynamically
     *
     * @param numbers
     * @param letters
     */
    private void setupTopScale(List<String> numbers, List<String> letters) {

        // Shirt version of the trouser setup: letters must be present, and numbers must be evenly
        // spaced, hold at least two entries and be no shorter than the letters.
        if (letters != null && !letters.isEmpty()) {

            int maxIndex = letters.size();
            configureTopScaleLayout(maxIndex);// method call to adjust the Layout after applying

            int maxVal = (int) Double.parseDouble(numbers.get(maxIndex - 1));
            shirtMin = (int) Double.parseDouble(numbers.get(0));
            shirtStep = (int) Double.parseDouble(String.valueOf(Double.parseDouble(numbers.get(1)) - Double.parseDouble(numbers.get(0))));

            int range = maxVal - shirtMin;
            int steps = range / shirtStep;

            // Progress 0 to steps maps one-to-one onto list indices only when the numbers are
            // evenly spaced.
            topSeekBar.setMax(steps);
            topScale.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            topScale.setHasFixedSize(true);
            topScale.setAdapter(new ScaleAdapter(getActivity(), numbers, letters));
        }

    }

    /**
     * Method to configure the Bottom Scale Layout when loaded from server
     *
     * @param maxIndex {@link Integer} The Maximum i.e length of the bottom index for dynamically setting the view
     */
    private void configureBottomScaleLayout(int maxIndex) {
        int start;
        int end;

        // Margins depend on the tick count: 12 ticks give 0dp start and 12dp end, 7 ticks give 7dp
        // and 8dp, and any other count gives 5dp and 10dp.
        if (maxIndex == 12) {
            start = DensityUtils.dpToPx(0, getContext());
            end = DensityUtils.dpToPx(12, getContext());
        } else if (maxIndex == 7) {
            start = DensityUtils.dpToPx(7, getContext());
            end = DensityUtils.dpToPx(8, getContext());
        } else {
            start = DensityUtils.dpToPx(5, getContext());
            end = DensityUtils.dpToPx(10, getContext());
        }

        // New params replace the previous ones entirely, so margins never accumulate. They are
        // RelativeLayout params, so the seek bar's parent is expected to be a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(start, 0, end, 0);
        bottomSeekBar.setLayoutParams(params);
    }

    /**
     * Method to configure the Shoe Scale Layout when loaded from server
     *
     * @param maxIndex {@link Integer} The Maximum i.e length of the Shoe index for dynamically setting the view
     */
    private void configureShoeScaleLayout(int maxIndex) {
        int start;
        int end;

        // Same tick-count margins as the trouser scale.
        if (maxIndex == 12) {
            start = DensityUtils.dpToPx(0, getContext());
            end = DensityUtils.dpToPx(12, getContext());
        } else if (maxIndex == 7) {
            start = DensityUtils.dpToPx(7, getContext());
            end = DensityUtils.dpToPx(8, getContext());
        } else {
            start = DensityUtils.dpToPx(5, getContext());
            end = DensityUtils.dpToPx(10, getContext());
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Unlike the other two scales, the shoe seek bar also gets a 5dp bottom margin.
        params.setMargins(start, 0, end, DensityUtils.dpToPx(5, getContext()));
        shoeSeekBar.setLayoutParams(params);
    }

    /**
     * @param maxIndex {@link Integer} The Maximum i.e length of the Shirt index for dynamically setting the view
     */
    private void configureTopScaleLayout(int maxIndex) {
        resizeTopSeekBar();

        int start;
        int end;

        // Same tick-count margins as the other scales.
        if (maxIndex == 12) {
            start = DensityUtils.dpToPx(0, getContext());
            end = DensityUtils.dpToPx(12, getContext());
        } else if (maxIndex == 7) {
            start = DensityUtils.dpToPx(7, getContext());
            end = DensityUtils.dpToPx(8, getContext());
        } else {
            start = DensityUtils.dpToPx(5, getContext());
            end = DensityUtils.dpToPx(10, getContext());
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(start, 0, end, 0);
        topSeekBar.setLayoutParams(params);
    }

    /**
     * @param savedShirtRegion {@link String} Method to restore the top region after fetching from server
     */
    private void restoreTopSelection(String savedShirtRegion) {
        try {
            // The parameter shadows the field, and this.savedShirtRegion is the profile value. The
            // saved size is restored only when the region passed in equals the saved region
            // ignoring case; any other region shows its first tick.
            if (savedShirtRegion != null && savedShirtRegion.equalsIgnoreCase(this.savedShirtRegion)) {
                if (gender.equalsIgnoreCase(getString(R.string.male))) {
                    for (BodyMeasureMentModel.Male male : maleShirts) {
                        // The chart lookup uses exact equals, so a saved region written in a
                        // different case passes the check above but matches no entry here.
                        if (male.getRegion().equals(this.savedShirtRegion)) {

                            List<String> numbers = male.getNumber();
                            int len = numbers.size();
                            // With no saved size, each pass writes the first tick again. With a
                            // saved size, the chart entry equal to size plus .0 selects that
                            // index: saved 32 matches 32.0 at index 1, showing shirtLetters[1] at
                            // progress 1, while 32.5 looks for 32.5.0 and matches nothing.
                            for (int i = 0; i < len; i++) {
                                if (savedShirtSize == null || savedShirtSize.isEmpty()) {
                                    topSizeNum.setText(trimDecimal(numbers.get(0)));
                                    // Letters come from shirtLetters, the current region's list,
                                    // while numbers come from the chart entry, so both must
                                    // describe the same region when this runs.
                                    topSizeAlpha.setText(shirtLetters.get(0));
                                    topSeekBar.setProgress(0);

                                } else if (numbers.get(i).equals(savedShirtSize + ".0")) {
                                    topSizeAlpha.setText(shirtLetters.get(i));
                                    topSeekBar.setProgress(i);
                                }
                            }
                        }
                    }
                } else {
                    for (BodyMeasureMentModel.Female female : femaleShirts) {
                        if (female.getRegion().equals(this.savedShirtRegion)) {
                            List<String> numbers = female.getNumber();
                            int len = numbers.size();
                            for (int i = 0; i < len; i++) {
                                if (savedShirtSize == null || savedShirtSize.isEmpty()) {
                                    topSizeNum.setText(trimDecimal(numbers.get(0)));
                                    topSizeAlpha.setText(shirtLetters.get(0));
                                    topSeekBar.setProgress(0);
                                } else if (numbers.get(i).equals(savedShirtSize + ".0")) {
                                    topSizeAlpha.setText(shirtLetters.get(i));
                                    topSeekBar.setProgress(i);
                                }
                            }
                        }
                    }
                }
                // The number text shows the saved size verbatim even when no chart entry matched
                // it.
                if (savedShirtSize != null && !savedShirtSize.isEmpty()) {
                    topSizeNum.setText(savedShirtSize);
                }
            } else {
                // Fallback to the first tick of the current lists. The letter list must be
                // non-empty, and the number text is set only when numbers exist.
                if (shirtLetters != null && !shirtLetters.isEmpty()) {
                    if (shirtNumbers != null) {
                        topSizeNum.setText(trimDecimal(shirtNumbers.get(0)));
                    }
                    topSizeAlpha.setText(shirtLetters.get(0));
                    topSeekBar.setProgress(0);
                }
            }
        } catch (Exception ex) {
            // Any exception, including an index outside shirtLetters, is logged and leaves the
            // texts partly updated.
            if (ex.getMessage() != null) {
                Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Clicks the top region button of the saved shirt region, US for any unknown region
     */
    private void clickTopRegion() {
        // Clearing the region defeats onClick's already-selected guard, so the click always
        // reloads the chart. performClick runs the listener synchronously.
        if (savedShirtRegion != null && !savedShirtRegion.isEmpty()) {
            shirtRegion = "";
            // The switch compares exactly, so only upper-case UK and EU reach those buttons;
            // everything else, such as lower-case uk, clicks US.
            switch (savedShirtRegion) {
                case "UK":
                    ukTopButton.performClick();
                    break;
                case "EU":
                    euTopButton.performClick();
                    break;
                default:
                    usTopButton.performClick();
                    break;
            }
        }
    }

    /**
     * Trouser counterpart of clickTopRegion: it blanks trouserRegion so the guard lets the click
     * through, then clicks UK, EU or, for any other non-empty value, US.
     */
    private void clickTrouserRegion() {
        if (savedTrouserRegion != null && !savedTrouserRegion.isEmpty()) {
            trouserRegion = "";
            switch (savedTrouserRegion) {
                case "UK":
                    ukBottomButton.performClick();
                    break;
                case "EU":
                    euBottomButton.performClick();
                    break;
                default:
                    usBottomButton.performClick();
                    break;
            }
        }
    }

    /**
     * Shoe counterpart of clickTopRegion, with the same blanking of shoeRegion and the same
     * exact-match switch.
     */
    private void clickShoeRegion() {
        if (savedShoeRegion != null && !savedShoeRegion.isEmpty()) {
            shoeRegion = "";
            switch (savedShoeRegion) {
                case "UK":
                    ukShoeButton.performClick();
                    break;
                case "EU":
                    euShoeButton.performClick();
                    break;
                default:
                    usShoeButton.performClick();
                    break;
            }
        }
    }

    /**
     * Trouser counterpart of restoreTopSelection. Only NumberFormatException is caught here, so
     * other exceptions reach the caller. The fallback branch sets the number text and progress but
     * leaves the letter text unchanged.
     */
    private void restoreTrouserSelection(String savedTrouserRegion) {
        if (savedTrouserRegion != null && savedTrouserRegion.equalsIgnoreCase(this.savedTrouserRegion)) {
            try {
                if (this.savedTrouserRegion != null) {
                    if (gender.equalsIgnoreCase(getString(R.string.male))) {
                        for (BodyMeasureMentModel.Male male : maleTrousers) {
                            if (male.getRegion().equals(this.savedTrouserRegion)) {

                                List<String> numbers = male.getNumber();
                                int len = numbers.size();
                                for (int i = 0; i < len; i++) {
                                    if (savedTrouserSize == null || savedTrouserSize.isEmpty()) {
                                        bottomSizeNum.setText(trimDecimal(numbers.get(0)));
                                        bottomSizeAlpha.setText(trouserLetters.get(0));
                                        bottomSeekBar.setProgress(0);
                                    } else if (numbers.get(i).equals(savedTrouserSize + ".0")) {
                                        bottomSizeAlpha.setText(trouserLetters.get(i));
                                        bottomSeekBar.setProgress(i);
                                    }
                                }
                            }
                        }
                    } else {
                        for (BodyMeasureMentModel.Female female : femaleTrousers) {
                            if (female.getRegion().equals(this.savedTrouserRegion)) {
                                List<String> numbers = female.getNumber();
                                int len = numbers.size();
                                for (int i = 0; i < len; i++) {
                                    if (savedTrouserSize == null || savedTrouserSize.isEmpty()) {
                                        bottomSizeNum.setText(trimDecimal(numbers.get(0)));
                                        bottomSizeAlpha.setText(trouserLetters.get(0));
                                        bottomSeekBar.setProgress(0);
                                    } else if (numbers.get(i).equals(savedTrouserSize + ".0")) {
                                        bottomSizeAlpha.setText(trouserLetters.get(i));
                                        // The cast truncates i + 0.5 back to i; for example, i = 3
                                        // gives 3.5 and then 3, the same progress the male branch
                                        // sets.
                                        bottomSeekBar.setProgress((int) (i + 1 - 0.5));
                                    }
                                }
                            }
                        }
                    }
                    if (savedTrouserSize != null && !savedTrouserSize.isEmpty()) {
                        // Saved size shown verbatim, as for shirts.
                        bottomSizeNum.setText(savedTrouserSize);
                    }
                }
            } catch (NumberFormatException ex) {
                if (ex.getMessage() != null) {
                    Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

        } else {
            if (trouserLetters != null && !trouserLetters.isEmpty()) {
                // Uses the first entry of trouserNumbers without decimals, for example 28.0 shown
                // as 28.
                bottomSizeNum.setText(trimDecimal(trouserNumbers.get(0)));
                bottomSeekBar.setProgress(0);

            }
        }
    }

    /**
     * Shoe counterpart with numbers only. The shoe text shows the saved size verbatim, or the
     * first chart number without decimals when nothing was saved.
     */
    private void restoreShoeSelection(String savedShoeRegion) {
        if (savedShoeRegion != null && savedShoeRegion.equalsIgnoreCase(this.savedShoeRegion)) {
            try {
                if (this.savedShoeRegion != null) {
                    if (gender.equalsIgnoreCase(getString(R.string.male))) {
                        for (BodyMeasureMentModel.Male male : maleShoes) {
                            if (male.getRegion().equals(this.savedShoeRegion)) {

                                List<String> numbers = male.getNumber();
                                int len = numbers.size();
                                for (int i = 0; i < len; i++) {
                                    if (savedShoeSize.isEmpty()) {
                                        shoeSeekBar.setProgress(0);
                                    } else {
                                        // A saved 9 matches the chart entry 9.0; only whole-number
                                        // strings ending in .0 can match.
                                        if (numbers.get(i).equals(savedShoeSize + ".0")) {
                                            shoeSeekBar.setProgress(i);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (BodyMeasureMentModel.Female female : femaleShoes) {
                            if (female.getRegion().equals(this.savedShoeRegion)) {

                                List<String> numbers = female.getNumber();
                                int len = numbers.size();
                                for (int i = 0; i < len; i++) {
                                    if (savedShoeSize.isEmpty()) {
                                        shoeSeekBar.setProgress(0); // default value

                                    } else {
                                        if (numbers.get(i).equals(savedShoeSize + ".0")) {
                                            shoeSeekBar.setProgress(i);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (!savedShoeSize.isEmpty()) {
                        shoeSizeAlpha.setText(savedShoeSize);
                    } else {
                        // With no saved size, the first number is shown without decimals, for
                        // example 5.0 as 5.
                        shoeSizeAlpha.setText(trimDecimal(shoeNumbers.get(0)));
                    }

                }
            } catch (NumberFormatException ex) {
                if (ex.getMessage() != null) {
                    Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                }
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        } else {
            // Another region than the saved one starts at the first shoe number.
            if (shoeNumbers != null && !shoeNumbers.isEmpty()) {
                shoeSizeAlpha.setText(trimDecimal(shoeNumbers.get(0)));
                shoeSeekBar.setProgress(0);
            }
        }
    }

    /**
     * The selected button gets black text on the gold background and the other two grey on grey. A
     * null or unrecognised region changes nothing, and nothing happens while detached because
     * getResources needs a host.
     */
    private void highlightTopRegion(String savedShirtRegion) {
        if (getActivity() != null && savedShirtRegion != null) {
            if (savedShirtRegion.equalsIgnoreCase("US")) {
                ukTopButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                ukTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euTopButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                euTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                usTopButton.setTextColor(getResources().getColor(R.color.black));
                usTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));


            } else if (savedShirtRegion.equalsIgnoreCase("UK")) {
                usTopButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                usTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euTopButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                euTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                ukTopButton.setTextColor(getResources().getColor(R.color.black));
                ukTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));

            } else if (savedShirtRegion.equalsIgnoreCase("EU")) {
                usTopButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                usTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                ukTopButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                ukTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euTopButton.setTextColor(getResources().getColor(R.color.black));
                euTopButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));
            }
        }
    }

    /**
     * Trouser version under the same parameter name. Callers pass trouserRegion, which only ever
     * holds a region literal or an empty string; an empty string matches no branch.
     */
    private void highlightTrouserRegion(String savedShirtRegion) {
        if (getActivity() != null) {
            if (savedShirtRegion.equalsIgnoreCase("US")) {
                ukBottomButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                ukBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euBottomButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                euBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                usBottomButton.setTextColor(getResources().getColor(R.color.black));
                usBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));

            } else if (savedShirtRegion.equalsIgnoreCase("UK")) {
                usBottomButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                usBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euBottomButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                euBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                ukBottomButton.setTextColor(getResources().getColor(R.color.black));
                ukBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));

            } else if (savedShirtRegion.equalsIgnoreCase("EU")) {
                ukBottomButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                ukBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                usBottomButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                usBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euBottomButton.setTextColor(getResources().getColor(R.color.black));
                euBottomButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));

            }
        }
    }

    /**
     * Shoe version of the same recolouring, with the same parameter name.
     */
    private void highlightShoeRegion(String savedShirtRegion) {
        if (getActivity() != null) {
            if (savedShirtRegion.equalsIgnoreCase("US")) {
                ukShoeButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                ukShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euShoeButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                euShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                usShoeButton.setTextColor(getResources().getColor(R.color.black));
                usShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));

            } else if (savedShirtRegion.equalsIgnoreCase("UK")) {
                usShoeButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                usShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euShoeButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                euShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                ukShoeButton.setTextColor(getResources().getColor(R.color.black));
                ukShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));

            } else if (savedShirtRegion.equalsIgnoreCase("EU")) {
                usShoeButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                usShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                ukShoeButton.setTextColor(getResources().getColor(R.color.size_grey_corner));
                ukShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gray_bg));

                euShoeButton.setTextColor(getResources().getColor(R.color.black));
                euShoeButton.setBackground(getResources().getDrawable(R.drawable.corner_title_gold_bg));

            }
        }
    }

    /**
     * Returns the text before the first dot without rounding: 32.0 gives 32, 7.5 gives 7, and 40
     * is returned unchanged. A null value throws.
     */
    private String trimDecimal(String value) {
        if (value.contains(".")) {

            String[] s = value.split("\\.", 2);
            return s[0];
        } else {
            return value;
        }
    }

    /**
     * Required by the seek bar listener; nothing happens when a drag starts.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only user drags update texts. setProgress calls from the restore methods arrive with
     * fromUser false, so they do not overwrite the text those methods set.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {

            Integer value;
            switch (seekBar.getId()) {
                case R.id.bubbleSeekBarBottom:
                    // Example: trouserMin 28, step 2 and progress 3 give 34.
                    value = trouserMin + (trouserStep * progress);

                    try {

                        if (trouserLetters != null && !trouserLetters.isEmpty()) {
                            // The letter is looked up by progress. A progress past the end of the
                            // list throws IndexOutOfBoundsException before either text changes,
                            // and the exception is logged.
                            bottomSizeAlpha.setText(trouserLetters.get(progress));
                            bottomSizeNum.setText(Integer.toString(value));
                        }

                    } catch (IndexOutOfBoundsException ex) {
                        if (ex.getMessage() != null) {
                            Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    break;

                case R.id.seekBarShoe:
                    value = shoeMin + (shoeStep * progress);

                    try {

                        if (shoeNumbers != null && !shoeNumbers.isEmpty()) {
                            // The shoe text shows the computed value, not the chart entry, so it
                            // is always a whole number.
                            shoeSizeAlpha.setText(Integer.toString(value));
                        }

                    } catch (IndexOutOfBoundsException ex) {
                        if (ex.getMessage() != null) {
                            Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    break;

                case R.id.seekBarTop:
                    value = shirtMin + (shirtStep * progress);

                    if (shirtLetters != null && !shirtLetters.isEmpty()) {
                        try {
                            // The letter is fetched before either text is set, so an out-of-range
                            // progress leaves both texts unchanged.
                            String letter = shirtLetters.get(progress);

                            topSizeAlpha.setText(letter);
                            topSizeNum.setText(Integer.toString(value));

                        } catch (IndexOutOfBoundsException ex) {
                            if (ex.getMessage() != null) {
                                Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                                FirebaseCrashlytics.getInstance().log(ex.getMessage());
                            }
                            FirebaseCrashlytics.getInstance().recordException(ex);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Required by the seek bar listener; no action when a drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sends the selected sizes to the server and shows the server's message.
     */
    public void submitBodyProfile() {
        // Check for network connectivity
        if (AppUtils.isNetworkAvailable(getActivity())) {

            // Offline, this method does nothing and shows no message.
            String deviceId = SharedPrefs.getString(getActivity(), "DEVICE_ID");
            List<InputProfileData> args = buildProfileData();
            // Sends the six region and size pairs as a JSON list with the same device, token and
            // client headers as the fetches.
            final Call<OTPResponseModel> profileCompletionResponce = apiService.updateBodyProfile(SharedPrefs.getString(getActivity(), "COUNTRY"),
                    SharedPrefs.getString(getActivity(), "CITY"), AppHelper.getLanguage().toUpperCase(), deviceId, SharedPrefs.getString(getActivity(), "AUTH_TOKEN"), "application/json",
                    AppUtils.getClientHeader(getActivity()), args);
            // progressbar
            showProgress();
            profileCompletionResponce.enqueue(new Callback<OTPResponseModel>() {

                @Override
                public void onResponse(Call<OTPResponseModel> call, Response<OTPResponseModel> response) {
                    // Success needs HTTP 200 and a parsed body; any other status goes to the
                    // session error handler.
                    if (response.code() == 200) {
                        final OTPResponseModel responseData = response.body();
                        if (responseData != null) {

                            // The dialog opens after a 300 ms delay posted on a Handler, and
                            // showResultDialog checks for an activity again because the fragment
                            // may be gone by then.
                            new Handler().postDelayed(() -> showResultDialog(responseData), 300L);

                        } else {
                            try {
                                // A 200 response without a body shows the update-error string
                                // through the host, which is cast to BaseActivity.
                                if (getActivity() != null) {
                                    ((BaseActivity) getActivity()).showMessage(getString(R.string.update_error));
                                }
                            } catch (IllegalStateException | NullPointerException ex) {
                                if (ex.getMessage() != null) {
                                    Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                                    FirebaseCrashlytics.getInstance().log(ex.getMessage());
                                }
                                FirebaseCrashlytics.getInstance().recordException(ex);
                            }
                        }
                    } else {
                        SessionErrorHandler.INSTANCE.handleErrorResponse(BodyTypeFragment.this.getActivity(), response.code(), response, "/cans/tt/rest/api/sec/v3/BodyType.json");
                    }
                    // Runs after every response branch, including the delayed dialog case.
                    dismissProgress();
                }

                // Builds a non-cancellable single-button dialog with the server's message. Its OK
                // button calls onSingleClick, which dismisses the dialog and leaves the screen.
                private void showResultDialog(OTPResponseModel responseData) {
                    try {
                        if (BodyTypeFragment.this.getActivity() != null) {
                            alertDialog = new CustomDialog.CustomDialogBuilder(BodyTypeFragment.this.getActivity())
                                    .setTitle(BodyTypeFragment.this.getResources().getString(R.string.app_name))
                                    .setMessage(responseData.getMessage())
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .setPositiveText(BodyTypeFragment.this.getResources().getString(R.string.ok))
                                    .setSingleButton(true)
                                    .setPositiveListener(BodyTypeFragment.this::onSingleClick)
                                    .show();
                        }
                    } catch (IllegalStateException | NullPointerException ex) {
                        if (ex.getMessage() != null) {
                            Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                            FirebaseCrashlytics.getInstance().log(ex.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                }

                @Override
                public void onFailure(Call<OTPResponseModel> call, Throwable error) {
                    // Failures dismiss the HUD, let the session handler react and log the error
                    // with the endpoint path.
                    dismissProgress();
                    SessionErrorHandler.INSTANCE.handleFailure(BodyTypeFragment.this.getActivity(), error);
                    ServiceErrorLogger.log(getActivity(), error, "/cans/tt/rest/api/sec/v3/BodyType.json");
                }
            });
        }
    }

    private void showProgress() {
        try {
            // Shows only when not already visible and only while hudEnabled, so the two chained
            // fetches never stack two shows.
            if (!progressHud.isShowing() && hudEnabled) {
                progressHud.show();
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                Logger2.error(BodyTypeFragment.class.getSimpleName(), ex.getMessage());
                FirebaseCrashlytics.getInstance().log(ex.getMessage());
            }
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Six pairs in fixed order, with regions taken from the fields and sizes taken from the
     * visible texts, including any default text applyProfile set.
     */
    private List<InputProfileData> buildProfileData() {
        List<InputProfileData> args = new ArrayList<>();
        args.add(new InputProfileData("shirtRegion", shirtRegion));
        args.add(new InputProfileData("shirt", topSizeNum.getText().toString().trim()));
        args.add(new InputProfileData("trouserRegion", trouserRegion));

        // If the trouser number text reads exactly XXS, an empty string is sent instead.
        String strVwBottomSize = bottomSizeNum.getText().toString().trim().equals("XXS") ? "" : bottomSizeNum.getText().toString().trim();

        args.add(new InputProfileData("trouser", strVwBottomSize));
        args.add(new InputProfileData("shoeRegion", shoeRegion));
        args.add(new InputProfileData("shoe", shoeSizeAlpha.getText().toString().trim()));
        return args;
    }
}
