/*
 * Shows one gift card, lets the user choose who receives it (self or shared to a phone number), an
 * amount and a message, then sends an activation request and opens the purchase success
 * destination once initiation succeeds. onViewCreated reads the card argument, builds the view
 * model, registers two forever observers on it and fills the views through bindGiftCard. The
 * denomination list and the amount text feed each other: adapter taps come back through
 * onDataLoaded, which sets selectedIndex and the view-model amount, and selectDenomination and
 * updateAmountText then redraw the total. The self/share choice lives both in isShared and in the
 * "SELF_SELECTED" preference; the pay handler builds the request from the preference. onCreate
 * must run first, because it injects the factory and builds the progress HUD.
 */
package com.rp.giftcard.presentation.view.fragments

import countrypicker.AmountListAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Scroller
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kaopiz.kprogresshud.KProgressHUD
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.CommonDataModel
import app.giftcard.model.Result2
import app.giftcard.model.UiStatus
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.request.ActivationRequest
import com.rp.giftcard.data.model.response.ActivationResponse
import com.rp.giftcard.data.model.response.BillDetailsModel
import com.rp.giftcard.data.model.response.CustomerWalletModel
import com.rp.giftcard.data.model.response.GiftCard
import com.rp.giftcard.presentation.view.activity.FrequentlySelectedCountriesActivity
import com.tt.util.others.AppUtils

import flags.FlagResolver
import app.databinding3.GiftCardDetailsFragmentBinding
import app.snackbar.AmountFormatter
import androidx.navigation.fragment.NavHostFragment
import logging.Logger2
import app.prefs.AppPrefs
import com.rp.giftcard.R
import com.rp.giftcard.BR
import util.ColorUtils
import util.CommonUtils
import image.ImageLoader
import app.snackbar.SnackbarHelper
import app.giftcard.viewmodel.ActivationViewModel
import app.giftcard.viewmodel.ViewModelFactory
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements CommonCallBackListner so that AmountListAdapter, which receives this fragment in
 * setupDenominations, can report a tapped denomination through onDataLoaded.
 */
class GiftCardDetailsFragment : Fragment(), CommonCallBackListner {
    /**
     * Filled by the app component in onCreate. It must be set before onViewCreated builds the view
     * model with it.
     */
    @Inject
    @Named("GiftCardDetailScreen")
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: GiftCardDetailsFragmentBinding

    private lateinit var denominationAdapter: AmountListAdapter

    /**
     * Set only in bindGiftCard, and only when a card argument was present. The amount-text handler
     * and selectDenomination read it, so they need that call to have happened.
     */
    lateinit var currencyCode: String

    private var giftCard: GiftCard? = null

    /**
     * Assigned only when a GIFT_CARD_INITIATE success arrives. navigateToPayment reads it, so
     * navigation must follow that assignment.
     */
    lateinit var activationResponse: ActivationResponse

    /**
     * Set on every pay click before the request is sent, so an EWALLET_DETAILS_400 result can
     * resend the same request.
     */
    lateinit var activationRequest: ActivationRequest

    /**
     * Mirrors the self/share toggle. When it is true, navigateToPayment marks the bill "SHARED".
     */
    private var isShared = false

    /**
     * Used only in the unformatted branch of updateAmountText, where it multiplies the shown
     * amount.
     */
    private var exchangeRate = 0.0

    /**
     * Becomes true after a successful initiation. After that, bindGiftCard keeps the chosen amount
     * instead of resetting it.
     */
    private var activationStarted = false

    private var progressHud: KProgressHUD? = null
    /**
     * True between onCreate, which builds the HUD, and onDestroy. Both showProgress and
     * hideProgress do nothing while it is false.
     */
    private var hudEnabled: Boolean = false

    /**
     * Shows the HUD only while it is enabled. Any exception is written to Logger2 and Crashlytics
     * instead of propagating to the click listener.
     */
    private fun showProgress() {
        try {
            if (hudEnabled) {
                progressHud!!.show()
            }
        } catch (exception: Exception) {
            if (exception.message != null) {
                Logger2.logError(
                    GiftCardDetailsFragment::class.java.simpleName, exception.message
                )
                FirebaseCrashlytics.getInstance().log(exception.message!!)
            }
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    private fun hideProgress() {
        try {
            // If progressHud is null, the !! on isShowing throws, and the catch below records it.
            // A HUD that is already hidden is left alone.
            if (progressHud?.isShowing!! && hudEnabled) progressHud?.dismiss()
        } catch (exception: Exception) {
            if (exception.message != null) {
                Logger2.logError(
                    GiftCardDetailsFragment::class.java.simpleName, exception.message
                )
                FirebaseCrashlytics.getInstance().log(exception.message!!)
            }
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Replaced in bindGiftCard. It holds up to two card amounts followed by the localized "other"
     * label, and selectedIndex indexes into it.
     */
    private var denominations: MutableList<String> = mutableListOf()
    private val defaultText = ""
    /**
     * Never changed here. While it is true, a successful initiation navigates on, and
     * updateAmountText formats the text instead of using exchangeRate.
     */
    private var useFormatting = true
    /**
     * Holds the digits without the leading "+", because setPhoneCode strips the first character.
     * If it is null, isMobileNumberValid fails.
     */
    private var phoneCode: String? = ""
    /**
     * Pairs startActivityForResult in openCountryPicker with the check in onActivityResult.
     */
    private val REQUEST_CODE = 2000
    /**
     * -1 means no denomination has been tapped. In that case the last entry, the "other" label,
     * stands in for the selection.
     */
    private var selectedIndex = -1

    private lateinit var viewModel: ActivationViewModel

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Initialize view listener and other necessary setup.
     */
    private fun setupView() {
        // Sets the phone code and flag before the picker listeners exist, so the field is never
        // blank.
        loadDefaultCountry()

        // The initial styling matches the ON_CLICK_SELF branch. The share section starts hidden,
        // in line with the "SELF_SELECTED" default.
        binding.tvSelf.setBackgroundResource(R.drawable.text_selected_background)
        binding.tvSelf.setTextColor(ColorUtils.getColor(R.color.dark_blue))
        binding.tvShare.setTextColor(ColorUtils.getColor(R.color.light_blue))
        viewModel.shareVisibility().setValue(View.GONE)
        setupDescriptionScroll()
        if (AppUtils.getLanguage().equals("", true))
            binding.ivBack.rotation = 180f
        // The flag and the arrow both open the country picker. The progress shown here is
        // dismissed by hideProgress in onStop.
        binding.ivFlag.setOnClickListener {
            showProgress()
            openCountryPicker()
        }
        binding.ivCountryArrow.setOnClickListener {
            showProgress()
            openCountryPicker()
        }
    }

    /**
     * Copies the activation response fields and the chosen amount into a BillDetailsModel and
     * attaches one "POINTS" wallet entry carrying the redeemable points and their worth. It then
     * navigates to the purchase success destination with that bundle. The same amount fills both
     * giftcardAmount and billAmount.
     */
    private fun navigateToPayment(currencyCode: String?, giftcardAmount: Double) {
        try {
            val fragment = PGWebViewGiftCardFragment()
            val bundle = Bundle()
            val billDetailsModel = BillDetailsModel()
            billDetailsModel.currency = currencyCode
            billDetailsModel.giftcardAmount = giftcardAmount
            billDetailsModel.transactionId = activationResponse.transactionId
            billDetailsModel.setGiftCardStatus(activationResponse.giftCardStatus)
            billDetailsModel.redeemableCaPointsWorth = activationResponse.redeemableCaPointsWorth
            billDetailsModel.referenceNumber = activationResponse.referenceNumber
            billDetailsModel.giftCardTransactionType = activationResponse.giftCardTransactionType
            // gcType is set only for shared purchases and left at its default otherwise.
            if (isShared) {
                billDetailsModel.gcType = "SHARED"
            }
            billDetailsModel.giftcardCurrency = activationResponse.currency
            billDetailsModel.billAmount = giftcardAmount
            var customerWallet = CustomerWalletModel()
            customerWallet.redeemType = "POINTS"
            customerWallet.rewardValue = activationResponse.redeemableCaPoints
            customerWallet.rewardWorth = activationResponse.redeemableCaPointsWorth
            billDetailsModel.customerWalletModel = listOf(customerWallet)
            bundle.putParcelable("billDetailsObject", billDetailsModel)
            fragment.arguments = bundle
            // findNavController throws when the fragment is not hosted by a NavHostFragment. The
            // catch below logs that instead of crashing.
            val navController: NavController? =
                NavHostFragment.findNavController(this)
            navController?.navigate(R.id.giftCardPurchaseSuccessFragment, bundle)
        } catch (exception: Exception) {
            if (exception.message != null) {
                Logger2.logError(
                    GiftCardDetailsFragment::class.java.simpleName, exception.message
                )
                FirebaseCrashlytics.getInstance().log(exception.message!!)
            }
            FirebaseCrashlytics.getInstance().recordException(exception)

        }
    }

    /**
     * Limits the message box to four visible lines that scroll inside it, using its own Scroller.
     */
    private fun setupDescriptionScroll() {
        binding.edMessage.setScroller(Scroller(GiftCardApp.mainAppContext))
        binding.edMessage.maxLines = 4
        binding.edMessage.isVerticalScrollBarEnabled = true
        binding.edMessage.movementMethod = ScrollingMovementMethod()
        // While the message box has focus, the parent is told not to intercept touches, so
        // dragging scrolls the text rather than the page. For ACTION_SCROLL events, interception
        // is handed back and the event is consumed. Returning false in every other case lets the
        // EditText handle the touch normally.
        binding.edMessage.setOnTouchListener { view, event ->
            if (binding.edMessage.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Observer for API states
     */
    private fun observeServiceState() {
        // observeForever is not tied to the view lifecycle. onViewCreated calls this method only
        // when the service LiveData has no observers yet, so one observer serves repeated view
        // creations.
        viewModel.serviceLiveData().observeForever { result ->
            when (result.status) {
                UiStatus.SUCCESS -> {
                    setLoadingState(isLoading = false, isError = false)
                    // errorStatus tells which call succeeded. Initiation stores the response and
                    // then navigates with the view-model amount parsed as a double, for example
                    // "250.00" becomes 250.0.
                    if (result.errorStatus == UiStatus.GIFT_CARD_INITIATE) {
                        activationStarted = true
                        activationResponse = result.data as ActivationResponse

                        if (useFormatting) {
                            navigateToPayment(
                                giftCard?.currencyCode,
                                viewModel.amount().value.toString().toDouble()
                            )
                        }
                    } else if (result.errorStatus == UiStatus.EWALLET_DETAILS_400) {
                        // Resends the request stored by the last pay click, so it relies on
                        // ON_CLICK_PAY having run first.
                        viewModel.fetchEwalletDetails(activationRequest)
                    }
                }

                UiStatus.FAIL -> {
                    setLoadingState(isLoading = true, isError = false)
                    // An ACTIVATE_GIFT_CARD failure shows the insufficient-balance text. Every
                    // other failure expects result.data to be a Result2 and shows its data as
                    // text.
                    if (result.errorStatus != null && result.errorStatus == UiStatus.ACTIVATE_GIFT_CARD) {
                        SnackbarHelper.showActionSnackbar(
                            binding.root,
                            getString(R.string.your_balance_has_insufficient_credits),
                            GiftCardApp.mainAppContext.getString(R.string.ok),
                            GiftCardApp.mainAppContext.getString(R.string.cancel)
                        )
                    } else {
                        SnackbarHelper.showActionSnackbar(
                            binding.root,
                            (result.data as Result2).data.toString(),
                            GiftCardApp.mainAppContext.getString(R.string.ok),
                            GiftCardApp.mainAppContext.getString(R.string.cancel)
                        )
                    }
                }

                UiStatus.NO_INTERNET -> {
                    SnackbarHelper.showActionSnackbar(
                        binding.root,
                        result.data.toString(),
                        GiftCardApp.mainAppContext.getString(R.string.ok),
                        GiftCardApp.mainAppContext.getString(R.string.cancel)
                    )
                }

                UiStatus.SHIMMER_ENABLE -> {
                    // isError makes setLoadingState show the shimmer and hide the content and
                    // bottom bar before the message appears.
                    setLoadingState(isError = true)
                    SnackbarHelper.showSnackbar(binding.root, result.data.toString())
                }

                UiStatus.EMPTY_AMOUNT -> {
                    SnackbarHelper.showActionSnackbar(
                        binding.root,
                        result.data.toString(),
                        GiftCardApp.mainAppContext.getString(R.string.ok),
                        GiftCardApp.mainAppContext.getString(R.string.cancel)
                    )
                }

                UiStatus.AMOUNT_VALIDATION -> {
                    // A validation message uses a plain snackbar with no OK/Cancel actions, unlike
                    // the other failure cases.
                    SnackbarHelper.showSnackbar(binding.root, result.data.toString())
                }

                else -> {
                    setLoadingState(isLoading = true, isError = false)
                    SnackbarHelper.showActionSnackbar(
                        binding.root,
                        result.data.toString(),
                        GiftCardApp.mainAppContext.getString(R.string.ok),
                        GiftCardApp.mainAppContext.getString(R.string.cancel)
                    )
                }
            }
        }
    }

    private fun observeClickEvents() {
        // Registered once under the same check as the service observer. It reacts to the view
        // model's click and text events.
        viewModel.clickEvents().observeForever { data ->
            when (data.status) {

                // Switches to self. It stores the preference, clears the recipient number and
                // hides the share section before selectDenomination runs, so updateAmountText
                // reads the new visibility.
                UiStatus.ON_CLICK_SELF -> {
                    binding.tvMobileError.visibility = View.GONE
                    AppPrefs.INSTANCE.putPrefBoolean("SELF_SELECTED", true)
                    binding.tvSelf.setBackgroundResource(R.drawable.text_selected_background)
                    binding.tvSelf.setTextColor(ColorUtils.getColor(R.color.dark_blue))
                    binding.tvShare.setTextColor(ColorUtils.getColor(R.color.light_blue))
                    binding.tvShare.setBackgroundResource(0)
                    viewModel.shareVisibility().setValue(View.GONE)
                    viewModel.mobileNumber().setValue(defaultText)
                    selectDenomination(selectedIndex)
                    isShared = false
                }

                // Switches to share. The share section becomes visible before selectDenomination,
                // so updateAmountText takes its numeric branch and parses the text as a double.
                UiStatus.ON_CLICK_SHARE -> {
                    AppPrefs.INSTANCE.putPrefBoolean("SELF_SELECTED", false)
                    binding.tvShare.setBackgroundResource(R.drawable.text_selected_background)
                    binding.tvShare.setTextColor(ColorUtils.getColor(R.color.dark_blue))
                    binding.tvSelf.setTextColor(ColorUtils.getColor(R.color.light_blue))
                    binding.tvSelf.setBackgroundResource(0)
                    viewModel.shareVisibility().setValue(View.VISIBLE)
                    selectDenomination(selectedIndex)
                    isShared = true
                }

                UiStatus.ON_CLICK_TNC -> {
                    // The arrow rotates to 180 while the terms are open and to 360, which looks
                    // the same as 0, when they close.
                    if (binding.tvTermsAndConditions.visibility == View.GONE) {
                        binding.ivTncArrow.rotation = 180f
                        binding.tvTermsAndConditions.visibility = View.VISIBLE
                    } else {
                        binding.ivTncArrow.rotation = 360f
                        binding.tvTermsAndConditions.visibility = View.GONE
                    }
                }

                UiStatus.ON_MONEY_TEXT_CHANGES -> {
                    try {
                        // Typed text is shown as is. Empty text falls back to the selected
                        // denomination, or to the last entry when nothing is selected. For
                        // example, ["100","200",other] with selectedIndex 1 shows "200".
                        if (!TextUtils.isEmpty(data.data.toString())) {
                            updateAmountText(currencyCode, data.data.toString())
                        } else {
                            if (selectedIndex == -1) {
                                updateAmountText(
                                    currencyCode,
                                    if (denominations.isNotEmpty()) denominations[denominations.lastIndex] else ""
                                )
                            } else {
                                updateAmountText(
                                    currencyCode,
                                    if (denominations.isNotEmpty()) denominations[selectedIndex] else ""
                                )
                            }
                        }
                    } catch (exception: Exception) {
                        if (exception.message != null) {
                            Logger2.logError(
                                GiftCardDetailsFragment::class.java.simpleName,
                                exception.message
                            )
                            FirebaseCrashlytics.getInstance().log(exception.message!!)
                        }
                        FirebaseCrashlytics.getInstance().recordException(exception)

                    }


                }

                UiStatus.ON_CLICK_BACK -> {
                    Navigation.findNavController(binding.root).navigateUp()
                }

                // Builds the ActivationRequest from the card code, the message, the cleaned and
                // parsed view-model amount, and "SELF" or "OTHER" from the preference. It is
                // stored in activationRequest before validation. Because that is the same object,
                // the mobile number set afterwards is visible there too.
                UiStatus.ON_CLICK_PAY -> {

                    SnackbarHelper.hideKeyboard(activity)
                    val giftCardRequest = ActivationRequest()

                    giftCardRequest.giftCardCode = giftCard?.giftCardCode

                    giftCardRequest.customerMessage = binding.edMessage.text.toString()

                    giftCardRequest.activationAmount =
                        AppUtils.parseAmount(
                            AppUtils.cleanAmount(
                                viewModel.amount().value
                            )
                        )

                    giftCardRequest.giftCardPurchaseType =
                        if (AppPrefs.INSTANCE.getPrefBoolean("SELF_SELECTED")) "SELF" else "OTHER"
                    activationRequest = giftCardRequest

                    if (!AppPrefs.INSTANCE.getPrefBoolean("SELF_SELECTED")) {
                        if (isMobileNumberValid()) {
                            // Joins "00", the code digits and the typed number, for example
                            // phoneCode "123" and "456789" become "00123456789". The request is
                            // sent only when the number is valid.
                            giftCardRequest.mobileNumber = "00$phoneCode${binding.edNumber.text}"
                            binding.tvMobileError.visibility = View.GONE
                            viewModel.initiateGiftCard(giftCardRequest)
                        } else {
                            SnackbarHelper.showActionSnackbar(
                                binding.root,
                                getString(R.string.invalid_phonenumber),
                                GiftCardApp.mainAppContext.getString(R.string.ok),
                                GiftCardApp.mainAppContext.getString(R.string.cancel)
                            )
                        }
                    } else {
                        binding.tvMobileError.visibility = View.GONE
                        viewModel.initiateGiftCard(giftCardRequest)
                    }
                }

                else -> {}
            }
        }
    }

    private fun isMobileNumberValid(): Boolean {
        // A number typed with a leading "0" is rejected before the country check. Otherwise
        // validation goes to CommonUtils with the code digits.
        return if (binding.edNumber.text.toString().startsWith("0")) {
            false
        } else {
            val code = phoneCode ?: return false
            CommonUtils.isValidMobileNumber(
                binding.edNumber.text.toString(), code
            )
        }
    }


    private fun openCountryPicker() {
        val intent = Intent(
            context, FrequentlySelectedCountriesActivity::class.java
        )
        intent.putExtra(
            "COUNTRY_LANG", CommonUtils.getCountryLanguage()
        )
        intent.putExtra("IS_TWO_WAY_LIST", true)
        // Launches only while the fragment is attached. startActivityForResult needs a host, and
        // the result comes back in onActivityResult under REQUEST_CODE.
        if (isAdded) {
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * isFixValue 0 shows the denominations and labels the maximum, falling back to "5000" when
     * maxMoney is null or not positive. Any other value, null included, locks the amount field,
     * hides the list and shows minMoney, which bindGiftCard passes as faceValue. For example,
     * isFixValue 1 with 50 shows "50", and a null value shows "null".
     */
    private fun updateAmountLimits(isFixValue: Int?, maxMoney: Int?, minMoney: Int?) {
        val amount: String
        if (isFixValue == 0) {
            binding.rvDenominations.visibility = View.VISIBLE
            amount = if (maxMoney != null && maxMoney > 0) {
                maxMoney.toString()
            } else {
                "5000"
            }
        } else {
            binding.edAmount.isFocusable = false
            binding.rvDenominations.visibility = View.GONE
            amount = minMoney.toString()
        }
        binding.tvMaxAmount.text = amount
    }

    private fun bindGiftCard(giftCard: GiftCard?) {
        // Does nothing for a null card, so currencyCode stays unset in that case.
        giftCard?.let { card ->
            currencyCode = card.currencyCode.orEmpty()
            updateAmountLimits(card.isFixValue, card.activationMaxAmt, card.faceValue)
            // Check if activation isn't in progress
            if (!activationStarted) {
                updateAmountText(card.currencyCode.orEmpty(), null)
                viewModel.amount().setValue(null)
            }

            binding.tvCurrency.text = card.currencyCode
            // A null Int becomes the text "null" through toString.
            viewModel.maxAmount().setValue(card.activationMaxAmt.toString())
            viewModel.minAmount().setValue(card.activationMinAmt.toString())
            binding.tvGiftCardName.text = card.giftCardName.orEmpty()
            binding.tvCurrency.text = card.currencyCode
            viewModel.currency().setValue(card.currencyCode.orEmpty())
            // True only when the value is 1.
            viewModel.isFixValue().setValue(card.isFixValue == 1)

            if (!TextUtils.isEmpty(card.marketingContent02)) {
                binding.tvMarketingContent.text = card.marketingContent02
                binding.tvMarketingContent.visibility = View.VISIBLE
            } else {
                binding.tvMarketingContent.visibility = View.GONE
            }

            // Terms are parsed as HTML. onViewCreated hides them afterwards anyway, and the TNC
            // click toggles them.
            if (card.termAndCondition?.isNotEmpty() == true) {
                binding.tvTermsAndConditions.text = Html.fromHtml(card.termAndCondition)
            } else {
                binding.tvTermsAndConditions.visibility = View.GONE
            }

            // Load the logo
            ImageLoader.loadImage(
                binding.ivGiftCard,
                card.giftCardImageUrl,
            )

            if (!TextUtils.isEmpty(card.description)) {
                viewModel.description().setValue(card.description)
                binding.layoutDescription.visibility = View.VISIBLE
            } else {
                binding.layoutDescription.visibility = View.GONE
            }

            // Only positive amounts are added, and toInt drops any fractional part before they
            // become strings.
            val denominations = mutableListOf<String>()

            // Add denomination based on provided amounts
            if (card.denominationAmount01 != null && card.denominationAmount01!! > 0) {
                denominations.add(card.denominationAmount01?.toInt().toString())
            }
            if (card.denominationAmount02 != null && card.denominationAmount02!! > 0) {
                denominations.add(
                    card.denominationAmount02?.toInt().toString()
                )
            }

            // The localized "other" label is always last. Other methods recognize it by comparing
            // against the same string resource.
            val otherAmount = GiftCardApp.mainAppContext.getString(R.string.other)
            denominations.add(otherAmount)

            // The adapter's posted callback runs after the field below is assigned, so a replayed
            // selection indexes the new list.
            setupDenominations(
                card.currencyCode ?: "",
                denominations,
            )

            this.denominations = denominations
        }
    }

    private fun loadDefaultCountry() {
        // Uses the stored country's phone code with a "+" prefix. An empty preference falls back
        // to the fixed "+971".
        AppPrefs.INSTANCE.getStringPref("COUNTRY").let {
            if (it != "") {
                setPhoneCode("+" + FlagResolver.getPhoneCode(it))
            } else {
                setPhoneCode("+971")
            }
        }
    }

    private fun setupDenominations(
        currencyCode: String, denominations: List<String>
    ) {
        // Creates a new horizontal adapter on each call and passes the current selectedIndex along
        // with the items.
        binding.rvDenominations.layoutManager = LinearLayoutManager(
            activity, RecyclerView.HORIZONTAL, false
        )

        denominationAdapter = AmountListAdapter(requireActivity(), this)
        binding.rvDenominations.adapter = denominationAdapter
        denominationAdapter.updateItems(
            denominations, currencyCode, selectedIndex
        )
        // Runs after layout. With no selection it scrolls to the last item. Otherwise it scrolls
        // to the selection and replays it through onDataLoaded, which restores the amount.
        binding.rvDenominations.post {
            if (selectedIndex == -1) {
                binding.rvDenominations.scrollToPosition(
                    denominationAdapter.itemCount - 1
                )
            } else {
                binding.rvDenominations.scrollToPosition(selectedIndex)
                val commonDataModel = CommonDataModel()
                commonDataModel.setCode(1)
                commonDataModel.data = selectedIndex
                onDataLoaded(commonDataModel)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAmountText(
        currencyCode: String,
        text: String?,
    ) {
        var textFinal = text
        // Picks how the text is prepared. With the share section visible it is parsed as a double
        // and formatted. Otherwise, while formatting is on, it is formatted as a string. The
        // "other" label falls through to the last branch, which clears the view-model amount and
        // empties the text.
        if (viewModel.shareVisibility().value == View.VISIBLE && textFinal != GiftCardApp.mainAppContext.getString(
                R.string.other
            )
        ) {
            // A null text becomes empty through orEmpty, so the display step shows the currency
            // code followed by 0.00.
            textFinal = textFinal?.let { AmountFormatter.formatAmount(it.toDouble()) }.orEmpty()
        } else if (useFormatting && textFinal != GiftCardApp.mainAppContext.getString(
                R.string.other
            )
        ) {
            textFinal = textFinal?.let { AmountFormatter.formatAmount(it) }.orEmpty()
        } else {
            if (textFinal != GiftCardApp.mainAppContext.getString(R.string.other)) {
                textFinal = textFinal ?: defaultText
            } else {
                viewModel.amount().setValue(null)
                textFinal = defaultText
            }
        }

        // With formatting on, the total is the currency code and the text, or "0.00" when the text
        // is empty. Otherwise the number is multiplied by exchangeRate before formatting.
        if (useFormatting) {
            if (!textFinal.isNullOrEmpty() && textFinal != "") {
                binding.tvTotalAmount.text = "$currencyCode $textFinal"
            } else {
                binding.tvTotalAmount.text = "$currencyCode 0.00"
            }
        } else {
            if (textFinal != null) {
                val amount = textFinal.toDouble() * exchangeRate
                binding.tvTotalAmount.text = "$currencyCode " + AmountFormatter.formatAmount(amount)
            }
        }
    }

    /**
     * Sets the phone country code inside phone field.
     *
     * @param phoneCode New country code to set
     */
    private fun setPhoneCode(phoneCode: String?) {
        // Expects a "+"-prefixed code. It shows the code, keeps it without its first character
        // (for example "+123" stores "123") and sets the matching flag. An empty or null code
        // shows the fallback and stores an empty code.
        val flag: Int
        if (phoneCode?.isNotEmpty() == true) {
            binding.tvCountryCode.text = phoneCode
            this.phoneCode = phoneCode.substring(1)
            flag = FlagResolver.getFlagResource(phoneCode)
        } else {
            this.phoneCode = ""
            binding.tvCountryCode.text = "+971"
            flag = FlagResolver.getFlagResource("+971")
        }
        binding.ivFlag.setBackgroundResource(flag)
    }

    /**
     * Select denomination based on index.
     *
     * @param index Index of the denomination to select.
     */
    private fun selectDenomination(index: Int) {
        // Resolves -1 to the last index, or to 0 when the list is empty.
        val selectedIndex = if (index == -1) {
            if (denominations.isNotEmpty()) denominations.size - 1 else 0
        } else {
            index
        }
        // If the amount field holds one of the denominations, the resolved entry is shown.
        // Otherwise the entry at the index is shown, the last one for -1, or, with an empty list,
        // the current view-model amount or empty text. For example, ["100","200",other] with index
        // -1 shows the other label, and updateAmountText then clears the amount.
        if (denominations.isNotEmpty() && denominations.contains(binding.edAmount.text.toString())) {
            updateAmountText(currencyCode, denominations[selectedIndex])
        } else {
            val amount = if (denominations.isNotEmpty()) {
                if (index == -1) {
                    denominations[denominations.size - 1]
                } else {
                    denominations[index]
                }
            } else {
                if (!TextUtils.isEmpty(viewModel.amount().value)) {
                    viewModel.amount().value.toString()
                } else defaultText
            }

            updateAmountText(currencyCode, amount)
        }
    }

    /**
     * The first true flag wins. isLoading shows the content, isError shows the shimmer, and only
     * the default case also hides viewPlaceholder.
     */
    private fun setLoadingState(isLoading: Boolean = false, isError: Boolean = false) = when {
        isLoading -> {
            binding.shimmerLayout.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        }

        isError -> {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        }

        else -> {
            binding.viewPlaceholder.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Interface method to handle data loaded events.
     *
     * @param model CommonDataModel containing the loaded data.
     */
    override fun onDataLoaded(model: CommonDataModel?) {
        // The cast throws when model or data is not an Int. A tapped amount is stored in the view
        // model through formatDecimal, while the other label leaves the amount as it is.
        // selectDenomination then redraws the total.
        selectedIndex = model?.data as Int
        if (denominations[selectedIndex] != GiftCardApp.mainAppContext.getString(
                R.string.other
            )
        ) {
            viewModel.amount().setValue(
                CommonUtils.formatDecimal(
                    denominations[selectedIndex].toDouble()
                )
            )
        }

        viewModel.currency().setValue(currencyCode)

        selectDenomination(selectedIndex)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the country picker's successful result. It shows the returned code
        // formatted by language and then applies it through setPhoneCode. Any failure shows a
        // generic error snackbar.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    if (data.extras != null) {
                        val countryPhoneCode = data.getStringExtra("COUNTRY_PH_CODE")
                        data.getStringExtra("COUNTRY_NAME_CODE")
                        binding.tvCountryCode
                            .text = if (AppUtils.getCurrentLanguage().equals("", true)) {
                            "${countryPhoneCode?.trim()}" + '+'
                        } else {
                            "+${countryPhoneCode?.trim()}"

                        }
                        setPhoneCode("+$countryPhoneCode")
                    }
                } catch (exception: Exception) {
                    SnackbarHelper.showActionSnackbar(
                        binding.root,
                        getString(R.string.genreic_error_msg),
                        GiftCardApp.mainAppContext.getString(R.string.ok),
                        GiftCardApp.mainAppContext.getString(R.string.cancel)
                    )

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated builds the view model from
        // viewModelFactory.
        GiftCardApp.appContext.appComponent.injectGiftCardDetailsFragment(this)
        // Builds a non-cancellable spinner HUD, so the user cannot dismiss it by hand.
        progressHud =
            KProgressHUD.create(activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(
                    ContextCompat.getColor(GiftCardApp.mainAppContext, R.color.color_background)
                )
                .setAnimationSpeed(2)

                .setCancellable(false)

        hudEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must exist before onViewCreated and the observers touch it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.gift_card_details_fragment, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later show or hide calls become no-ops once the fragment is destroyed.
        hudEnabled = false
    }

    override fun onStop() {
        super.onStop()
        // Dismisses any HUD left showing, for example when the picker activity takes over the
        // screen.
        hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // The card arrives as a Parcelable under "GIFT_CARD_MODEL". Without arguments it stays
            // null.
            giftCard = arguments?.getParcelable("GIFT_CARD_MODEL")
        }
        // The view model is scoped to this fragment, and lifecycleOwner lets the layout's LiveData
        // bindings update the views.
        viewModel = ViewModelProvider(this, viewModelFactory)[ActivationViewModel::class.java]
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwner = this

        setupView()
        // When an observer already exists from an earlier view, a second forever observer is not
        // added. The saved self/share choice is replayed instead to restore the toggle.
        // removeObservers(this) affects only observers registered with this owner, so the forever
        // observer stays in place.
        if (viewModel.serviceLiveData().hasObservers()) {
            viewModel.serviceLiveData().removeObservers(this)
            if (AppPrefs.INSTANCE.getPrefBoolean("SELF_SELECTED")) {
                viewModel.onClickSelf()
            } else {
                viewModel.onClickShare()
            }
        } else {
            // On first creation, the choice is reset to self before observing, matching the
            // styling done in setupView.
            AppPrefs.INSTANCE.putPrefBoolean("SELF_SELECTED", true)
            observeServiceState()
        }

        // Runs after setupView and the observer setup, so the binding, phone code and view model
        // are ready for the card data.
        bindGiftCard(giftCard)

        if (viewModel.clickEvents().hasObservers()) {
            viewModel.clickEvents().removeObservers(this)
        } else {
            observeClickEvents()
        }
        // Starts the terms collapsed whatever bindGiftCard set, so the first TNC click opens them.
        binding.tvTermsAndConditions.visibility = View.GONE
    }

    // Clear the cache
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties viewCache when the view is torn down.
        clearViewCache()
    }

    companion object
}
