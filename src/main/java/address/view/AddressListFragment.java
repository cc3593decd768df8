/*
 * Lists the user's delivery addresses and lets them remove one, restyling the header and the back
 * behavior according to the arguments the screen was opened with. onCreateView builds a fresh
 * AddressListViewModel and registers the fragment as its java.util Observer. onViewCreated then
 * sets up the toolbar, which fixes origin, builds the adapter for that origin and starts loading
 * through observeAuthState. Results come back to update as EventWrapper objects, which are routed
 * to list refreshes, snackbars, a one-time empty-list dialog or the no-address visibility value. A
 * removal starts when the adapter calls removeAddress, which keeps that row's views so the later
 * remove event can restore them.
 */
package address.view;

import com.lanvilor.clubapparel.R;

import app.cart.CartFragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.address.AddressListViewModel;
import app.database2.DatabaseHolder;
import app.databinding2.ToolbarLayoutBinding;
import logging.Logger2;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.Constants;
import app.util.EventWrapper;
import app.util.PrefsManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.presentation.view.adapter.AddressAdapter;
import com.tt.reciproci.core.application.ReciprociApp;
import com.tt.reciproci.core.network.ConnectivityReceiverListener;
import com.tt.reciproci.core.network.NetworkInfoBroadCast;
import com.tt.reciproci.core.util.alertdialog.SingleButtonConfirmationDialog;
import com.tt.reciproci.core.util.others.HideBottomNavigation;
import com.tt.reciproci.home.presentation.view.HomeActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class AddressListFragment extends Fragment implements Observer, AddressAdapter.AddressRemoveListener {

    /**
     * Inflated in onCreateView. Apart from onDestroyView, every method uses it without a null
     * check, so they must run while a view exists.
     */
    @Nullable
    private ToolbarLayoutBinding binding;

    /**
     * The host activity, cast in onViewCreated. onResume hides the bottom navigation or closes it
     * depending on origin, so the host must implement HideBottomNavigation.
     */
    HideBottomNavigation bottomNav;

    /**
     * Set only in setupToolbar, and only when arguments exist: TAB_INDEX_HOME for a "from"
     * argument, TAB_INDEX_CART for "source", TAB_INDEX_MORE otherwise. onResume, setupAddressList
     * and the back icon listener all read it.
     */
    private Integer origin;

    private AddressListViewModel viewModel;

    private AddressAdapter adapter;

    /**
     * These row views are handed over by removeAddress and restored by showRemoveError or the
     * remove-success observer. They always belong to the row of the most recent removal request.
     */
    private LinearLayout progressLayout;

    private ImageView leftIcon, rightIcon;
    /**
     * Set true in onCreate and set false for the cart origin. The load path of showAddressList
     * shows the no-address dialog only while this is true and clears it at the same time, so the
     * dialog appears at most once per instance.
     */
    private boolean showEmptyDialog = false;
    /**
     * Display text of the address being removed, built in removeAddress. On remove success it is
     * compared with the stored saved_location.
     */
    String addressKey = "";
    /**
     * Passed unchanged to every AddressAdapter this fragment creates.
     */
    private AddressAdapter.AddressChangeListener changeListener;
    /** Registered in onCreate and cleared in onDestroy. */
    private ConnectivityReceiverListener connectivityListener;

    public AddressListFragment(AddressAdapter.AddressChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private void registerConnectivityListener() {

        // The listener is kept in a field so that onDestroy can unregister the same object that
        // was registered here.
        NetworkInfoBroadCast.register(connectivityListener = new ConnectivityReceiverListener() {
            @Override
            public void onConnectivityChanged(boolean isConnected) {

                // The Handler is bound to the looper of the calling thread and runs the update
                // after Constants.PAGE_LIMIT milliseconds. viewModel is read when the Runnable
                // runs, so the model current at that moment is the one updated. Connected gives
                // GONE and disconnected gives VISIBLE.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (isConnected)
                            viewModel.noAddressVisibility.setValue(View.GONE);
                        else
                            viewModel.noAddressVisibility.setValue(View.VISIBLE);
                    }
                }, Constants.PAGE_LIMIT);
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        HomeActivity.setNavAction(25);
        // Registered in onCreate rather than on view creation, so the listener outlives view
        // recreation until onDestroy.
        registerConnectivityListener();
        // Arms the one-time empty-list dialog. setupToolbar may clear it again for the cart
        // origin.
        showEmptyDialog = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.manage_address_fragment, container, false);
        // On view recreation, the old model's disposables are cleared and this fragment is
        // detached from it, so only the new model calls update.
        if (viewModel != null) {
            viewModel.clearDisposables();
            viewModel.deleteObserver(this);
        }
        viewModel = new AddressListViewModel();
        binding.setHeaderModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.addObserver(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Unregisters the exact instance stored by registerConnectivityListener.
        NetworkInfoBroadCast.unregister(connectivityListener);
        // The null check covers a fragment destroyed before onCreateView ever ran.
        if (viewModel != null) viewModel.clearDisposables();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        if (binding != null) {
            // Detaches the root from its parent if it still has one. The binding itself is kept.
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) parent.removeView(binding.getRoot());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For an Arabic device language, the back arrow is turned 180 degrees so it points the
        // other way in the right-to-left layout.
        if (AppUtils.getDeviceLanguage().equalsIgnoreCase("ar")) {

            binding.backIcon.setRotation(180);
        }
        // The More origin hides the bottom navigation, and every other origin calls onClose.
        // origin must already be set by setupToolbar.
        if (origin.equals(Constants.TAB_INDEX_MORE)) {

            bottomNav.hide();

        } else {

            bottomNav.onClose();
        }
    }

    /**
     * Hands off to the host HomeActivity with the same request code that the CURRENT_LOCATION
     * event uses, so the host must be a HomeActivity.
     */
    @Override
    public void onNoNetwork() {
        ((HomeActivity)getActivity()).handleGpsRequest(783);

    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Must run before setupAddressList, because setupToolbar sets the origin that
        // setupAddressList and onResume read.
        setupToolbar();
        bottomNav = (HideBottomNavigation) getActivity();
        viewModel.setAlpha(1f);
        viewModel.setEnabled(true);
        setupAddressList();
        // The shimmer runs until the first view-model event; update stops it and reveals the card.
        binding.cardLayout.textSubtitle.startShimmer();
        viewModel.noAddressVisibility.setValue(View.GONE);
        // Starts the load. Its outcome reaches this fragment only through update.
        viewModel.observeAuthState();
    }

    private void setupToolbar() {

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Makes the binding's toolbar the activity's action bar, so the activity must be an
        // AppCompatActivity.
        activity.setSupportActionBar(binding.toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar look depends on where the screen was opened from
        if (getArguments() != null) {

            // The "from" argument takes precedence over "source". This branch gives a transparent
            // app bar, accent-colored text and a flat, square card at half alpha.
            if (getArguments().getString("from") != null) {

                origin = Constants.TAB_INDEX_HOME;
                Log.i("inside1", "pt");
                HomeActivity.setNavAction(40);
                binding.cardLayout.cardSecond.setImageDrawable(getResources().getDrawable(R.drawable.profile_header_image));
                binding.backIcon.setColorFilter(getResources().getColor(R.color.backIconTint), PorterDuff.Mode.SRC_ATOP);
                binding.titleText.setTextColor(getResources().getColor(R.color.accent));
                binding.appBar.setBackgroundColor(0);
                binding.menuIcon.setImageResource(R.drawable.profile_close_icon);
                binding.cardLayout.textTitle.setTextColor(getResources().getColor(R.color.accent));
                binding.cardLayout.cardThird.setTextColor(getResources().getColor(R.color.accent));
                binding.cardLayout.constraintLayout8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.accent));
                binding.cardLayout.cardFirst.setCardBackgroundColor(getResources().getColor(R.color.cardBackground));
                binding.cardLayout.cardFirst.setCardElevation(0);
                binding.cardLayout.cardFirst.setRadius(0);
                binding.cardLayout.constraintLayout8.setAlpha(0.5f);
            } else if (getArguments().getString("source") != null) {

                binding.cardLayout.cardSecond.setImageDrawable(getResources().getDrawable(R.drawable.default_header_image));
                Log.i("inside1", "cat");
                origin = Constants.TAB_INDEX_CART;
                // A screen opened from the cart never shows the empty-list dialog.
                showEmptyDialog = false;
                // The store id is kept in a static field on HomeActivity. setupAddressList and the
                // cart back action also read it again from the arguments.
                HomeActivity.storeId = getArguments().getInt("store_id");
                HomeActivity.setNavAction(25);
                binding.menuIcon.setImageResource(0);
                binding.menuIcon.setBackgroundColor(getResources().getColor(R.color.accent));
                binding.cardLayout.constraintLayout8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.headerBackground));
                binding.backIcon.setColorFilter(getResources().getColor(R.color.toolbarText), PorterDuff.Mode.SRC_ATOP);
                binding.titleText.setTextColor(getResources().getColor(R.color.toolbarText));
                binding.appBar.setBackgroundColor(Color.WHITE);
                binding.cardLayout.textTitle.setTextColor(getResources().getColor(R.color.toolbarText));
                binding.cardLayout.cardThird.setTextColor(getResources().getColor(R.color.toolbarText));
                binding.cardLayout.cardFirst.setCardBackgroundColor(Color.TRANSPARENT);
                binding.cardLayout.cardFirst.setCardElevation(0);
                binding.cardLayout.cardFirst.setRadius(2.0F);
            } else {

                Log.i("inside1", "more");
                // Also reported to the host activity through setPendingSource before the styling
                // below, which matches the cart branch.
                origin = Constants.TAB_INDEX_MORE;
                ((HomeActivity) getActivity()).setPendingSource(origin);
                binding.cardLayout.cardSecond.setImageDrawable(getResources().getDrawable(R.drawable.default_header_image));
                HomeActivity.setNavAction(19);
                binding.menuIcon.setImageResource(0);
                binding.menuIcon.setBackgroundColor(getResources().getColor(R.color.accent));
                binding.cardLayout.constraintLayout8.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.headerBackground));
                binding.backIcon.setColorFilter(getResources().getColor(R.color.toolbarText), PorterDuff.Mode.SRC_ATOP);
                binding.titleText.setTextColor(getResources().getColor(R.color.toolbarText));
                binding.appBar.setBackgroundColor(Color.WHITE);
                binding.cardLayout.textTitle.setTextColor(getResources().getColor(R.color.toolbarText));
                binding.cardLayout.cardThird.setTextColor(getResources().getColor(R.color.toolbarText));
                binding.cardLayout.cardFirst.setCardBackgroundColor(Color.TRANSPARENT);
                binding.cardLayout.cardFirst.setCardElevation(0);
                binding.cardLayout.cardFirst.setRadius(2.0F);
            }
        }

        // Back-icon taps are dispatched on origin: home opens the profile activity, cart reopens
        // the cart, and more performs a normal back press.
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (origin == Constants.TAB_INDEX_HOME) {
                    Log.i("inside", "from");
                    try {
                        // The profile activity is loaded by class name. If loading fails, the
                        // message is logged when present, the exception is recorded in Crashlytics
                        // and the screen stays open.
                        Intent i = new Intent(getActivity(),
                                Class.forName("com.lanvilor.clubapparel.profile.presentation.view.activity.ProfileActivity"));
                        startActivity(i);
                    } catch (ClassNotFoundException cnfe) {

                        if (cnfe.getMessage() != null) {
                            Logger2.logError(AddressListFragment.class.getSimpleName(), cnfe.getMessage());
                            FirebaseCrashlytics.getInstance().log(cnfe.getMessage());
                        }
                        FirebaseCrashlytics.getInstance().recordException(cnfe);
                    }
                } else if (origin == Constants.TAB_INDEX_CART) {

                    Log.i("inside", "source");
                    // Reopens the cart as a dialog with source "address" and the same store_id,
                    // then pops this fragment off the back stack.
                    CartFragment fragment = new CartFragment();
                    Bundle args = new Bundle();
                    args.putString("source", "address");
                    args.putInt("store_id", getArguments().getInt("store_id"));
                    fragment.setArguments(args);
                    fragment.show(((AppCompatActivity) v.getContext()).getSupportFragmentManager(), "add_photo_dialog_fragment");
                    getActivity().getSupportFragmentManager().popBackStack();
                } else if (origin == Constants.TAB_INDEX_MORE) {

                    getActivity().onBackPressed();
                }
            }
        });

        // The toolbar's navigation button follows handleBack, which is separate from the backIcon
        // listener above.
        binding.toolbar.setNavigationOnClickListener(
                v -> handleBack(v));
    }

    /**
     * A screen opened with "from" removes itself through a fragment transaction, finding its own
     * instance in the fragment list. In every other case, including no arguments, the activity's
     * back press is used.
     */
    private void handleBack(View v) {

        if (getArguments() != null) {

            if (getArguments().getString("from") != null) {

                for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {

                    if (fragment != null && fragment.equals(this))
                        getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            } else {

                getActivity().onBackPressed();
            }
        } else {

            getActivity().onBackPressed();
        }
    }

    /**
     * Shows a non-cancelable dialog whose single button only dismisses it. The transparent window
     * background leaves the dialog layout's own shape visible.
     */
    private void showErrorDialog(String message) {

        SingleButtonConfirmationDialog dialog = new SingleButtonConfirmationDialog(getActivity(), message,
                ReciprociApp.getAppContext().getString(R.string.dialogTitle),
                ReciprociApp.getAppContext().getString(R.string.dialogButtonText));

        dialog.setCallback(new SingleButtonConfirmationDialog.ConfirmationCallcack() {
            @Override
            public void onConfirm() {

                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The home origin uses the adapter constructor without a store id, and the other origins pass
     * store_id from the arguments. Both register this fragment as the remove listener, so row
     * removals reach removeAddress.
     */
    private void setupAddressList() {

        if (origin.equals(Constants.TAB_INDEX_HOME)) {

            adapter = new AddressAdapter(getActivity(), changeListener, origin);
            adapter.setRemoveListener(this);
            binding.cardLayout.recyclerView10.setAdapter(adapter);
            binding.cardLayout.recyclerView10.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {

            adapter = new AddressAdapter(getActivity(), changeListener, getArguments().getInt("store_id"), origin);
            adapter.setRemoveListener(this);
            binding.cardLayout.recyclerView10.setAdapter(adapter);
            binding.cardLayout.recyclerView10.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    /**
     * Ends a failed removal: hides the row's progress, shows its icons again and displays the
     * payload string in a snackbar. It depends on removeAddress having stored those views.
     */
    private void showRemoveError(EventWrapper eventWrapper) {

        progressLayout.setVisibility(View.GONE);
        leftIcon.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        AppUtils.showSnackbarMessage(binding.cardLayout.constraintLayout7, (String) eventWrapper.getPayload());
    }

    /**
     * The payload must be a List of DeliveryAddressModel. With isRemove true (the DEFAULT_ERROR
     * event with defaultErrorMessage), a non-empty list refreshes the adapter and shows the
     * message, and an empty list only hides cardThird. With isRemove false (SUCCESS passes 0), the
     * message is never read and an empty list may raise the one-time dialog.
     */
    private void showAddressList(EventWrapper eventWrapper, int message, boolean isRemove) {

        if (isRemove) {
            List<DeliveryAddressModel> deliveryAddresses = (List<DeliveryAddressModel>) eventWrapper.getPayload();

            if (deliveryAddresses.isEmpty()) {

                binding.cardLayout.cardThird.setVisibility(View.GONE);
            } else {
                adapter.setAddresses(deliveryAddresses);
                AppUtils.showSnackbarMessage(binding.cardLayout.constraintLayout7, getActivity().getResources().getString(message));
                binding.cardLayout.cardThird.setVisibility(View.VISIBLE);
            }
        } else {

            List<DeliveryAddressModel> deliveryAddresses = (List<DeliveryAddressModel>) eventWrapper.getPayload();
            if (deliveryAddresses.isEmpty()) {
                binding.cardLayout.cardThird.setVisibility(View.GONE);
                if (showEmptyDialog) {
                    showEmptyDialog = false;
                    showErrorDialog(getActivity().getString(R.string.noAddressMessage));
                }
            } else {
                adapter.setAddresses(deliveryAddresses);
                binding.cardLayout.cardThird.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops the shimmer only if it is running, so repeated events don't call stopShimmer again.
     */
    public void stopShimmer() {

        if (binding.cardLayout.textSubtitle.isShimmerStarted()) binding.cardLayout.textSubtitle.stopShimmer();
    }

    @Override
    public void removeAddress(LinearLayout layout, DeliveryAddressModel model, ImageView leftIcon, ImageView rightIcon) {
        // Keeps the row's views for the remove result handlers, then swaps the icons for the
        // progress layout before asking the view model to remove the address.
        this.progressLayout = layout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        layout.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.INVISIBLE);
        rightIcon.setVisibility(View.INVISIBLE);
        viewModel.handleRemoveConfirmationSelection(model);

        try {
            // The label is the free-text details for type OTHER and the type itself otherwise. It
            // is followed by house number, address, landmark, city and country, each passed
            // through appendSeparator, with removeCommaBeforeLast applied to the whole string. Any
            // exception leaves addressKey at its previous value.
            if (model.getAddressType().equalsIgnoreCase("OTHER"))
                addressKey = AppUtils2.removeCommaBeforeLast(AppUtils2.appendSeparator(model.getOtherAddressDetails()) + AppUtils2.appendSeparator(model.getHouseNo()) + AppUtils2.appendSeparator(model.getAddress()) + AppUtils2.appendSeparator(model.getLandMark()) + AppUtils2.appendSeparator(model.getCityName()) + AppUtils2.appendSeparator(model.getCountryName()));
            else
                addressKey = AppUtils2.removeCommaBeforeLast(AppUtils2.appendSeparator(model.getAddressType()) + AppUtils2.appendSeparator(model.getHouseNo()) + AppUtils2.appendSeparator(model.getAddress()) + AppUtils2.appendSeparator(model.getLandMark()) + AppUtils2.appendSeparator(model.getCityName()) + AppUtils2.appendSeparator(model.getCountryName()));

        } catch (Exception ignored) {

        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Runs for every notification, before the event is checked.
        AppUtils.hideKeyboard(getActivity());
        EventWrapper eventWrapper = (EventWrapper) arg;

        // Events from other observables, and null events, are ignored.
        if (o instanceof AddressListViewModel && eventWrapper != null) {
            // Any event ends the loading placeholder and shows the card.
            stopShimmer();
            binding.cardLayout.cardFirst.setVisibility(View.VISIBLE);
            binding.cardLayout.textSubtitle.setVisibility(View.GONE);

            switch (eventWrapper.getType()) {

                case SUCCESS:

                    viewModel.noAddressVisibility.setValue(View.GONE);
                    showAddressList(eventWrapper, 0, false);
                    break;

                case FAILED:

                    viewModel.noAddressVisibility.setValue(View.GONE);
                    AppUtils.showSnackbarMessage(binding.cardLayout.constraintLayout7, (String) eventWrapper.getPayload());
                    break;

                case NO_INTERNET_CONNECTION:

                    viewModel.noAddressVisibility.setValue(View.VISIBLE);
                    break;

                case DEFAULT_ERROR:

                    viewModel.noAddressVisibility.setValue(View.GONE);
                    showAddressList(eventWrapper, R.string.defaultErrorMessage, true);
                    break;

                case REMOVE_ADDRESS_SUCCESS:

                    // When the removed address matches saved_location, ignoring case, the saved
                    // location, the location held by AppUtils2 and CACHED_LOCATION_DATA are all
                    // cleared. The empty check keeps an empty key from matching an empty
                    // preference.
                    if (!TextUtils.isEmpty(addressKey) && PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("saved_location").equalsIgnoreCase(addressKey)) {
                        PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("saved_location", "");
                        AppUtils2.saveLocation(null);
                        PrefsManager.getInstance(ReciprociApp.getAppContext()).putString("CACHED_LOCATION_DATA", "");
                    }
                    AppUtils.showSnackbarMessage(binding.cardLayout.constraintLayout7, (String) eventWrapper.getPayload());
                    // Reloads the list from the local database for the stored mobile_number_code
                    // and observes it with this fragment as lifecycle owner. Each change restores
                    // the removed row's views, sets cardThird's visibility by emptiness and
                    // refreshes the adapter.
                    DatabaseHolder.openDatabase(ReciprociApp.getAppContext()).addressDao()
                            .getAddresses(PrefsManager.getInstance(ReciprociApp.getAppContext()).getStringOrEmpty("mobile_number_code")).observe(this, new androidx.lifecycle.Observer<List<DeliveryAddressModel>>() {
                                @Override
                                public void onChanged(@Nullable List<DeliveryAddressModel> deliveryAddresses) {
                                    progressLayout.setVisibility(View.GONE);
                                    leftIcon.setVisibility(View.VISIBLE);
                                    rightIcon.setVisibility(View.VISIBLE);
                                    if (deliveryAddresses.isEmpty()) {
                                        binding.cardLayout.cardThird.setVisibility(View.GONE);
                                    } else {
                                        binding.cardLayout.cardThird.setVisibility(View.VISIBLE);
                                    }
                                    adapter.setAddresses(deliveryAddresses);
                                }
                            });
                    break;

                // Both remove failures are handled the same way, through showRemoveError.
                case REMOVE_ADDRESS_NO_INTENET:

                    showRemoveError(eventWrapper);
                    break;

                case REMOVE_ADDRESS_DEFAULT_ERROR:

                    showRemoveError(eventWrapper);
                    break;

                case CURRENT_LOCATION:

                    ((HomeActivity)getActivity()).handleGpsRequest(783);
                    break;

                default:

                    viewModel.noAddressVisibility.setValue(View.GONE);
                    break;
            }
        }
    }

    /**
     * The framework recreates fragments through this public no-argument constructor. It leaves
     * changeListener null, so adapters then receive null.
     */
    public AddressListFragment() {}
}
