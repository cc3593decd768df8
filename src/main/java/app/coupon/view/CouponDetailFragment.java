/*
 * Shows one coupon from the COUPON_DATA argument: its title, description, terms and a
 * day-month-year expiry. A coupon that already has a code is shown with a Code 128 barcode, built
 * off the main thread by BarcodeTask from the couponCode field. A coupon without a code shows a
 * claim control that asks CouponViewModel for it. The view model answers through
 * java.util.Observer update, where SUCCESS carries the new code and starts the same barcode path.
 * A progress HUD covers both the 100 ms delayed reveal of the summary and barcode generation,
 * gated by isActive.
 */
package app.coupon.view;

import com.lanvilor.clubapparel.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tt.reciproci.core.util.barcode.BarcodeDialog;
import com.tt.reciproci.core.util.others.DetailsTransition;
import com.tt.reciproci.home.presentation.view.HomeActivity;
import com.tt.reciproci.loyalty.data.datamodel.CouponTab;
import com.tt.reciproci.order.core.CartSnackBar;

import app.analytics.AnalyticsLogger;
import app.coupon2.CouponViewModel;
import app.databinding2.FragmentCouponDetailBinding;
import app.util.AppUtils;
import app.util.EventWrapper;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class CouponDetailFragment extends Fragment implements Observer {
	private CouponTab coupon;
	private FragmentCouponDetailBinding binding;
	private String couponCode;
	private boolean fromCart = false;

	/**
	 * The keys COUPON_DATA and from_ca are read back in onViewCreated.
	 */
	public static CouponDetailFragment newInstance(CouponTab coupon, boolean isFromCart) {
		CouponDetailFragment fragment = new CouponDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("COUPON_DATA", coupon);
		bundle.putBoolean("from_ca", isFromCart);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Screen width is used as both the width and height requested from the barcode encoder.
	 */
	private int barcodeSize = AppUtils.getSystemScreenWidth();

	/**
	 * Encodes as Code 128 into a barcodeSize square matrix. If the encoder rejects the content
	 * with IllegalArgumentException, the method returns null instead of throwing.
	 */
	private Bitmap createBarcodeBitmap(String barcodeValue) throws WriterException {
		BitMatrix bitMatrix;
		try {
			bitMatrix = new MultiFormatWriter().encode(
					barcodeValue,
					BarcodeFormat.CODE_128,
					barcodeSize,
					barcodeSize,
					null
			);
		} catch (IllegalArgumentException e) {
			return null;
		}

		int bitMatrixWidth = bitMatrix.getWidth();
		int bitMatrixHeight = bitMatrix.getHeight();
		// Row-major ARGB buffer: pixel (x, y) sits at y * width + x, so with a width of 1080, (3,
		// 2) is index 2163.
		int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

		for (int y = 0; y < bitMatrixHeight; y++) {
			int offset = y * bitMatrixWidth;
			for (int x = 0; x < bitMatrixWidth; x++) {
				// Each set module becomes black and every other cell white.
				pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK
						: Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight,
				Bitmap.Config.ARGB_4444);
		bitmap.setPixels(pixels, 0, barcodeSize, 0, 0, bitMatrixWidth,
				bitMatrixHeight);
		return bitmap;
	}

	/**
	 * Params are ignored; the background step reads couponCode, which callers set before execute.
	 */
	private class BarcodeTask extends AsyncTask<String, Bitmap, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {
			return generateBarcodeSafely(couponCode);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			Activity activity = getActivity();
			// The barcode is applied only while the fragment is still attached to an activity.
			if (activity != null && isAdded()) {
				BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), result);
				binding.textCouponCode.setText(couponCode);
				binding.image.setBackground(bitmapDrawable);
			}
			// The HUD is dismissed here only once the summary is visible; before that, the delayed
			// runnable in onCreateView dismisses it.
			if (binding.layoutSummary.getVisibility() == View.VISIBLE) {
				dismissProgress();
			}
		}

		@Override
		protected void onProgressUpdate(Bitmap... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before generation starts, so the HUD covers the encoding
			// time.
			showProgress();
		}
	}

	private KProgressHUD progressHud;
	/**
	 * Captured in onViewCreated and handed to restoreBrightness on detach.
	 */
	private int brightness;
	private String formattedExpiryDate;
	/**
	 * Gates showProgress: false after detach and true again on resume or first inflation.
	 */
	private boolean isActive;

	CouponViewModel viewModel;

	protected int getScreenBrightness() {
		// Reads the system brightness setting, falling back to 0 when it is absent; needs an
		// attached activity.
		return Settings.System
				.getInt(getActivity().getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS,
						0);
	}

	public void setupSharedElementTransition() {
		Transition transition =
				TransitionInflater.from(getContext()).inflateTransition(R.transition.shared_element_transition);
		setSharedElementEnterTransition(transition);
		setEnterTransition(new Fade());
		setSharedElementReturnTransition(new DetailsTransition());
		// Postpones the host activity's enter transition; it stays postponed until
		// supportStartPostponedEnterTransition is called on that activity.
		getActivity().supportPostponeEnterTransition();

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HomeActivity.setNavAction(14);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A reused binding skips all setup, so the view model, observer and HUD are created once
		// per fragment instance.
		if (binding != null) {
			return binding.getRoot();
		}
		isActive = true;
		binding = DataBindingUtil.inflate(inflater, R.layout.coupon_details, container, false);
		viewModel = new CouponViewModel();
		binding.setTicketModel(viewModel);
		viewModel.addObserver(this);

		setupSharedElementTransition();
		progressHud = KProgressHUD.create(getActivity())
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setWindowColor(getResources().getColor(R.color.progressBackground))
				.setAnimationSpeed(2)
				.setCancellable(false);
		showProgress();
		binding.layoutSummary.setVisibility(View.GONE);
		// Bound to the main looper because onCreateView runs on the main thread; after 100 ms the
		// HUD closes and the summary appears.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissProgress();
				binding.layoutSummary.setVisibility(View.VISIBLE);
			}
		}, 100);
		return binding.getRoot();
	}

	private void showProgress() {
		try {
			// Exceptions from showing the HUD are swallowed, and it is not shown again while
			// already visible.
			if (!progressHud.isShowing() && isActive) {
				progressHud.show();
			}
		} catch (Exception ignored) {
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Hands the brightness saved in onViewCreated to restoreBrightness, then blocks further
		// progress display.
		restoreBrightness(brightness);
		isActive = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		isActive = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The view model outlives each view, so its subscriptions end with the fragment.
		if (viewModel != null) {
			viewModel.disposeAll();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showCartSnackBar();
		if (getArguments() != null) {
			// Arguments are read on every view creation, so the coupon always comes from the
			// bundle passed to newInstance.
			coupon = getArguments().getParcelable("COUPON_DATA");
			fromCart = getArguments().getBoolean("from_ca", false);
		}
		binding.layoutOne.setVisibility(View.VISIBLE);
		viewModel.bindCoupon(coupon);
		brightness = getScreenBrightness();
		if (coupon != null) {
			// The expiry is read as yyyy-MM-dd by position and must have at least 10 characters. A
			// month field of 03 gives index 2, March, shortened to Mar, and the parts join as
			// day-Mar-year.
			String date = coupon.getExpiryDate().substring(8, 10);
			String month = new DateFormatSymbols(new Locale("en")).getMonths()[Integer.parseInt(coupon.getExpiryDate().substring(5, 7)) - 1].substring(0, 3);
			String year = coupon.getExpiryDate().substring(0, 4);
			binding.textDetailFirst.setText(date);
			binding.textDetailThird.setText(year);
			binding.textDetailSecond.setText(month);
			formattedExpiryDate = date+"-"+month+"-"+year;
		}


		// The claim control is visible only for coupons without a code, as set by loadBarcode.
		binding.textOfferThumb.setOnClickListener(this::onClaimClick);
		// The formatted expiry stays null when there is no coupon, but bindCouponDetails then
		// writes nothing.
		bindCouponDetails(formattedExpiryDate);
		loadBarcode();
	}

	private void showCartSnackBar() {
		CartSnackBar.INSTANCE.show(binding.getRoot(), false, 1, null, null, null);
	}

	private void dismissProgress() {
		try {
			// Dismisses whenever the HUD is showing, whatever isActive is; failures are swallowed.
			if (progressHud.isShowing() && isActive) {
				progressHud.dismiss();
			} else if(progressHud.isShowing() && !isActive) {
				progressHud.dismiss();
			}
		} catch (Exception ignored) {

		}
	}

	private void onClaimClick(View view) {
		// Only a coupon with no code yet asks the view model; its answer comes back through
		// update.
		if (coupon.getCouponCode() == null) {
			viewModel.loadCouponCount();
		}
	}

	private void showBarcodeDialog(String code) {
		BarcodeDialog dialog = new BarcodeDialog();
		dialog.setText(code);
		// The callback keeps a reference to the same dialog it is attached to.
		dialog.setItemClickCallback(new BarcodeItemClickListener(dialog));
		// Style 0 is DialogFragment.STYLE_NORMAL, with the barcode theme applied on top.
		dialog.setStyle(0, R.style.barcodeDialogTheme);
		dialog.show(getActivity().getSupportFragmentManager(), "Barcode");
	}

	private void loadBarcode() {
		if (coupon != null) {
			// A coupon with a code hides the claim controls, shows the discount image and starts
			// barcode generation; one without a code shows the claim controls instead.
			if (coupon.getCouponCode() != null) {
				binding.buttonApply.setVisibility(View.GONE);
				binding.textOfferThumb.setVisibility(View.GONE);
				binding.imageDiscount.setVisibility(View.VISIBLE);
				couponCode = coupon.getCouponCode();
				new BarcodeTask().execute("");
			} else {
				binding.buttonApply.setVisibility(View.VISIBLE);
				binding.textOfferThumb.setVisibility(View.VISIBLE);
				binding.imageDiscount.setVisibility(View.GONE);
			}
		}
	}

	private void bindCouponDetails(String expiryDate) {
		if (coupon != null) {
			binding.textTitle.setText(coupon.getCouponTitle());
			binding.textoffervalid.setText(expiryDate);
			binding.textTitle2.setText(coupon.getCouponDescription());
			binding.textAvail.setText(coupon.getTermsAndCondition());
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// The argument is cast before the source is checked, so any other observable passing a
		// non-EventWrapper argument would fail here.
		EventWrapper wrapper = (EventWrapper) arg;
		if (o instanceof CouponViewModel && wrapper != null) {
			switch (wrapper.getType()) {
				case CLICK_BARCODE:
					showBarcodeDialog((String) wrapper.getPayload());
					break;
				case FAILED:
					AppUtils.showSnackbarMessage(binding.getRoot(), (String) wrapper.getPayload());
					break;
				case SUCCESS: {
					trackCouponClaim();
					binding.buttonApply.setVisibility(View.GONE);
					binding.textOfferThumb.setVisibility(View.GONE);
					binding.imageDiscount.setVisibility(View.VISIBLE);
					// The SUCCESS payload is the newly claimed code; the UI switches the same way
					// as in loadBarcode for a coupon that already has one.
					couponCode = (String) wrapper.getPayload();
					new BarcodeTask().execute("");
					break;

				}
				case NO_INTERNET_CONNECTION:
					AppUtils.showSnackbarMessage(binding.getRoot(), getActivity().getResources().getString(R.string.noInternetMessage));
					break;
				case DEFAULT_ERROR:
					AppUtils.showSnackbarMessage(binding.getRoot(), getActivity().getResources().getString(R.string.defaultErrorMessage));
					break;
				case TERMS_CONDITION:
					AppUtils.showTermsAndConditions((String) wrapper.getPayload(), getActivity());
					break;
				default:
					break;
			}
		}
	}

	private void trackCouponClaim() {
		try {
			// A missing coupon or id throws here and is swallowed, so the claim still shows its
			// barcode.
			AnalyticsLogger.logEvent(getActivity(), "Coupon_Cliam_T2", coupon.getCouponId().toString());
		} catch (Exception ignored) {

		}
	}

	/**
	 * Runs inside doInBackground and returns null when encoding fails. A WriterException is
	 * reported in a snackbar, and rejected content comes back as null from createBarcodeBitmap.
	 */
	private Bitmap generateBarcodeSafely(String couponCode) {
		Bitmap bitmap = null;
		try {
			bitmap = createBarcodeBitmap(couponCode);
		} catch (WriterException e) {
			AppUtils.showSnackbarMessage(binding.getRoot(), e.getMessage());
		}
		return bitmap;
	}

	public void restoreBrightness(int brightness) {
	}

}
