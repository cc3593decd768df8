/*
 * Shows a bottom sheet where the user picks or types an amount to reload a gift card, asks the
 * view model to start the reload, and opens the payment web view when the reload succeeds.
 * onCreateView runs the steps in order: it binds the view model and reads the card from the
 * arguments, builds the quick-amount chips from the card's denominations plus an "other" entry,
 * then watches the amount field. The chosen amount lives in the view model's card-number LiveData,
 * and chip taps come back through onDataLoaded. A navigated flag stops the sheet from navigating
 * twice.
 */
package com.rp.giftcard.presentation.view.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import countrypicker.SinglePriceAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.request.ReloadRequest
import com.rp.giftcard.data.model.response.BillDetailsModel
import com.rp.giftcard.data.model.response.CustomerWalletModel
import com.rp.giftcard.data.model.response.GetBalanceResponse
import com.rp.giftcard.data.model.response.ReloadResponse
import com.tt.util.dailog.SingleButtonDialog
import app.databinding3.ListScreenBinding
import app.snackbar.AmountFormatter
import com.rp.giftcard.R
import items.AmountItem
import javax.inject.Inject
import app.giftcard.model.UiStatus
import app.snackbar.SnackbarHelper
import androidx.navigation.fragment.NavHostFragment
import logging.Logger2
import app.giftcard.viewmodel.ReloadGiftCardViewModel
import app.giftcard.viewmodel.ViewModelFactory
import java.util.Locale

/**
 * Passes itself to SinglePriceAdapter as the callback listener, so a chip tap arrives in
 * onDataLoaded with the tapped index.
 */
class AddMoneyScreen : BottomSheetDialogFragment(), CommonCallBackListner {
    private lateinit var viewModel: ReloadGiftCardViewModel
    private var source: String? = null
    private var giftCard: GetBalanceResponse? = null
    private lateinit var quickAddMoneyAdapter: SinglePriceAdapter
    lateinit var reloadResponse: ReloadResponse
    lateinit var currencyCode: String
    private lateinit var binding: ListScreenBinding
    /**
     * Set to true before the first navigateUp or navigate and reset in onCreateView, so repeated
     * taps or repeated success results lead to only one navigation per view.
     */
    private var navigated = false
    private var dialog: SingleButtonDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * A value of -1 means no chip is chosen, and several paths then fall back to the last label,
     * which populateAmounts always fills with the "other" entry.
     */
    private var selectedIndex = -1
    var amountItems: List<AmountItem> = ArrayList()
        private set
    /**
     * Holds the labels in the same order as the adapter rows, so an index from the adapter can be
     * used on this list directly.
     */
    private var amountLabels: List<String> = listOf()
    private lateinit var adapter: SinglePriceAdapter
    private var context: Context? = null
    private var activity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        this.activity = requireActivity()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // skipCollapsed together with STATE_EXPANDED opens the sheet at full height, and a
            // swipe-down hides it instead of stopping at the peek height.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initViewModel sets its variables, and initViewModel must
        // run before populateAmounts because populateAmounts reads giftCard.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_money_popup_bottomsheet, container, false)
        navigated = false
        initViewModel()
        populateAmounts()
        attachAmountWatcher()
        return binding.root
    }

    fun initViewModel() {
        //dependency injector
        GiftCardApp.appContext.appComponent.injectAddMoneyScreen(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[ReloadGiftCardViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        if (arguments != null) {
            // When the "source" key is missing, toString turns the null into the text "null"
            // instead of a Kotlin null.
            source = requireArguments().getString("source").toString()
            giftCard = requireArguments().getParcelable("GIFT_CARD_MODEL")
            if (giftCard != null) {
                viewModel.balanceResponse = giftCard!!
                val fixValue: Int? = giftCard!!.isFixValue()
                // The button-enabled LiveData becomes true only when isFixValue() returns exactly
                // 1, and a null or any other value disables it.
                viewModel.getButtonEnabled().setValue(fixValue != null && fixValue == 1)

            }
        }
        if (viewModel.getServiceLiveData().hasObservers())
            viewModel.getServiceLiveData().removeObservers(this)
        observeServiceLiveData()
        if (viewModel.getEventLiveData().hasObservers())
            viewModel.getEventLiveData().removeObservers(this)
        observeViewState()


        // Tapping the title only closes the sheet through onPayClick, while the reload itself
        // starts from the ON_CLICK_PAY event.
        binding.titleText.setOnClickListener { view: View -> onPayClick(view) }
    }

    fun observeServiceLiveData() {
        viewModel.getServiceLiveData().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                UiStatus.SUCCESS -> {

                    // Saves the response in the lateinit field that navigateToReloadPayment reads,
                    // so it must be set before that call.
                    reloadResponse = result?.data as ReloadResponse
                    navigateToReloadPayment()
                }

                // Empty-amount and no-internet results show a snackbar with an action. Validation
                // and unknown statuses show a plain snackbar, and the three failure statuses open
                // a modal dialog.
                UiStatus.EMPTY_AMOUNT -> {
                    SnackbarHelper.showSnackbarWithAction(
                        binding.root,
                        result?.data.toString(),
                        GiftCardApp.mainAppContext.getString(R.string.app_name),
                        GiftCardApp.mainAppContext.getString(R.string.ok)
                    )
                }

                UiStatus.AMOUNT_VALIDATION -> {
                    SnackbarHelper.showSnackbar(
                        binding.coordinatorLayout,
                        result?.data.toString()
                    )
                }

                UiStatus.FAIL,
                UiStatus.FAIL_403,
                UiStatus.FAIL_400 -> {
                    showSingleButtonDialog(

                        binding.root.context,
                        result?.data.toString(),
                        GiftCardApp.mainAppContext.getString(R.string.app_name),
                        GiftCardApp.mainAppContext.getString(R.string.ok),
                    )
                }

                UiStatus.NO_INTERNET -> {
                    SnackbarHelper.showSnackbarWithAction(
                        binding.coordinatorLayout,
                        result?.data.toString(),
                        GiftCardApp.mainAppContext.getString(R.string.app_name),
                        GiftCardApp.mainAppContext.getString(R.string.ok)
                    )


                }

                else -> SnackbarHelper.showSnackbar(
                    this.binding.coordinatorLayout,
                    result?.data.toString()
                )
            }
        }
    }


    private fun observeViewState() {
        viewModel.getEventLiveData().observe(viewLifecycleOwner) { result ->
            when (result.status) {

                UiStatus.ON_CLICK_PAY -> {
                    SnackbarHelper.hideKeyboard(getActivity())
                    val request = ReloadRequest()
                    // A null card field turns into the text "null" through toString, and the same
                    // happens for the code and purchase type.
                    request.barcodeNumber = giftCard?.activationBarcodeNumber.toString()
                    // The reload amount is the card-number LiveData text parsed as a Double.
                    request.reloadAmount = viewModel.getCardNumber().value?.toDouble()!!
                    request.giftCardCode = giftCard?.giftCardCode.toString()
                    request.giftCardPurchaseType = giftCard?.giftCardPurchaseType.toString()
                    viewModel.startReload(request)
                }


                // Text that is not empty is formatted into the card number. Empty text falls back
                // to the selected chip's label, or to the last label when no chip is chosen. For
                // example, with labels ["100", "500", other] and selectedIndex -1, applyAmount
                // gets "other" and the card number becomes null.
                UiStatus.ON_MONEY_TEXT_CHANGES -> {

                    try {

                        if (!TextUtils.isEmpty(result.data.toString())) {
                            applyAmount(result.data.toString())
                        } else {
                            if (selectedIndex == -1) {
                                applyAmount(
                                    if (amountLabels.isNotEmpty())
                                        amountLabels[amountLabels.lastIndex]
                                    else
                                        "0"
                                )
                            } else {
                                applyAmount(
                                    if (amountLabels.isNotEmpty())
                                        amountLabels[selectedIndex]
                                    else
                                        "0"
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        // Errors are written to the log and to Crashlytics instead of being
                        // rethrown, so a bad value does not crash the sheet.
                        if (ex.message != null) {
                            Logger2.error(
                                GiftCardDetailsFragment::class.java.simpleName,
                                ex.message!!
                            )
                            FirebaseCrashlytics.getInstance().log(ex.message.toString())
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                else -> {}
            }
        }
    }

    private fun showSingleButtonDialog(
        context: Context?,
        msg: String,
        title: String,
        btnText: String,
    ) {
        // Closes any dialog already on screen, so only one error dialog shows at a time.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
        dialog = SingleButtonDialog(context, msg, title, btnText)
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default window frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(false)
        dialog?.show()
        // The listener is set after show, and its button only dismisses the dialog. The next error
        // replaces this dialog in the field.
        dialog?.setOnButtonClickListener { dismissDialog() }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun scrollToSelected() {

        // With no chip chosen, scrolls to the last row, which is the "other" chip.
        if (selectedIndex == -1) {
            binding.recyclerView.scrollToPosition(quickAddMoneyAdapter.itemCount - 1)
        } else {
            binding.recyclerView.scrollToPosition(selectedIndex)
            // Replays the saved selection through onDataLoaded as if the adapter had reported a
            // tap, so the card number and currency are applied again after the view is rebuilt.
            val commonDataModel = CommonDataModel()
            commonDataModel.setCode(1)
            commonDataModel.data = selectedIndex
            onDataLoaded(commonDataModel)
        }
    }

    private fun applyAmount(amount: String?) {
        run {
            // The "other" label clears the amount to null and a null input sets an empty string.
            // Any other text goes through AmountFormatter.formatAmount.
            if (amount == GiftCardApp.mainAppContext.getString(R.string.other)) {
                viewModel.getCardNumber().setValue(null)
            } else {
                if (amount == null) {
                    viewModel.getCardNumber().setValue("")
                } else {
                    viewModel.getCardNumber().setValue(AmountFormatter.formatAmount(amount))
                }
            }
        }
    }

    private fun attachAmountWatcher() {
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit in the amount field clears the selected flag of any item in
                // amountItems and refreshes the adapter once for each item that was selected.
                amountItems.forEach { item ->

                    if (item.selected!!) {
                        item.selected = false
                        adapter.notifyDataSetChanged()
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun populateAmounts() {
        val amountList: ArrayList<String> = ArrayList<String>()

        // With no card, currencyCode becomes the text "null".
        currencyCode =   giftCard?.currencyCode.toString()
        viewModel.getCurrency().setValue(currencyCode)

        // The English locale and %,d group the maximum with commas whatever the device locale is,
        // so an activationMaxAmt of 25000.0 shows as "25,000".
        binding.emptyText.text = "${GiftCardApp.mainAppContext.getString(R.string.max_amount)} ${
            String.format(
                Locale("en"),
                "%,d",
                giftCard?.activationMaxAmt?.toInt()
            )
        }"

        // Only denominations that are present and above zero become chips, cut to whole numbers,
        // so 50.0 becomes "50". The list then holds up to two amounts followed by the "other"
        // entry.
        if (giftCard?.denominationAmount01 != null) {
            if (giftCard?.denominationAmount01!! > 0) {
                amountList.add(giftCard?.denominationAmount01?.toInt().toString())

            }
        }
        if (giftCard?.denominationAmount02 != null) {
            if (giftCard?.denominationAmount02!! > 0) {
                amountList.add(giftCard?.denominationAmount02?.toInt().toString())
            }
        }
        val others = GiftCardApp.mainAppContext.getString(R.string.other)
        amountList.add(others)


        setupQuickAddMoney(
            currencyCode,
            amountList

        )
        // Assigned after setupQuickAddMoney returns, and the posted scrollToSelected runs later,
        // so it reads the filled list.
        amountLabels = amountList
    }

    private fun setupQuickAddMoney(currencyCode: String?, listPrice: List<String>?) {

        binding.recyclerView.layoutManager = LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        quickAddMoneyAdapter = SinglePriceAdapter(requireActivity(), this)
        binding.recyclerView.adapter = quickAddMoneyAdapter
        // Passes the current selectedIndex, which is -1 on the first show, so no chip starts
        // highlighted.
        quickAddMoneyAdapter.updateItems(listPrice.orEmpty(), currencyCode.orEmpty(), selectedIndex)
        binding.recyclerView.post { scrollToSelected() }
    }

    private fun selectAmount(position: Int) {

        // A position of -1 maps to the last label, the "other" entry.
        val index = if (position == -1) (if (amountLabels.isNotEmpty()) amountLabels.lastIndex else 0) else position

        // When the typed text matches one of the labels, applies the label at the resolved index
        // and stops there.
        if (amountLabels.isNotEmpty() && amountLabels.contains(binding.searchField.text.toString())) {
            applyAmount(amountLabels[index])
            return
        }

        // Otherwise it uses the label at the position, or the last one for -1. With no labels it
        // keeps the existing card-number text, or "0" when that text is empty.
        val selected = when {
            amountLabels.isNotEmpty() ->
                if (position == -1) amountLabels[amountLabels.lastIndex] else amountLabels[position]
            !TextUtils.isEmpty(viewModel.getCardNumber().value) ->
                viewModel.getCardNumber().value.toString()
            else ->
                "0"
        }

        applyAmount(selected)


    }

    override fun onDataLoaded(data: CommonDataModel?) {
        // The index is used directly on amountLabels, so it must fall inside that list.
        selectedIndex = data?.data as Int

        // The raw "other" label is not written here, and selectAmount then sets the amount to null
        // through applyAmount. For example, tapping "500" at index 1 stores "500" first, and
        // selectAmount(1) then formats it.
        if (amountLabels[selectedIndex] != GiftCardApp.mainAppContext.getString(R.string.other)) {
            viewModel.getCardNumber().setValue(amountLabels[selectedIndex])
        }
        viewModel.getCurrency().setValue(currencyCode)
        selectAmount(selectedIndex)
    }


    private fun onPayClick(view: View) {
        // Guards against a double tap navigating up twice.
        if (!navigated) {
            navigated = true
            val navController = NavHostFragment.findNavController(this)
            navController.navigateUp()
        }
    }

    private fun navigateToReloadPayment() {
        try {
            val payFragment: Fragment = PGWebViewGiftCardFragment()
            val extras = Bundle()
            val billDetails = BillDetailsModel()
            billDetails.currency = giftCard?.currencyCode
            // A null card number falls back to 0.0, and billAmount below uses the same value.
            billDetails.giftcardAmount = viewModel.getCardNumber().value?.toDouble() ?: 0.0
            billDetails.transactionId = reloadResponse.transactionId
            billDetails.setGiftCardStatus(reloadResponse.giftCardStatus)
            billDetails.redeemableCaPointsWorth = reloadResponse.redeemableCaPointsWorth
            billDetails.referenceNumber = reloadResponse.referenceNumber
            billDetails.giftCardTransactionType = reloadResponse.giftCardTransactionType
            billDetails.giftcardCurrency = reloadResponse.currency
            billDetails.billAmount = viewModel.getCardNumber().value?.toDouble() ?: 0.0
            // No points are offered on a reload, so the gateway takes the whole amount (as the
            // payment options screen marks a bill paid without points).
            billDetails.setIsRefundable(true)
            val customerWalletModel = CustomerWalletModel()
            // The single wallet entry takes its points and worth from the reload response.
            customerWalletModel.redeemType = "POINTS"
            customerWalletModel.rewardValue = reloadResponse.redeemableCaPoints
            customerWalletModel.rewardWorth = reloadResponse.redeemableCaPointsWorth
            billDetails.customerWalletModel = listOf(customerWalletModel)
            extras.putParcelable("billDetailsObject", billDetails)
            extras.putString("source","reload")
            payFragment.arguments = extras
            // A second success event still builds the bundle but does not navigate again.
            if (!navigated) {
                navigated = true
                val navController = NavHostFragment.findNavController(this)
                navController.navigate(R.id.pgWebViewGiftCardFragment, extras)
            }
        } catch (exception: Exception) {
            // failures while reporting the error are ignored
            try {
                if (exception.message != null) {
                    Logger2.error(GiftCardDetailsFragment::class.java.simpleName, exception.message!!)
                    FirebaseCrashlytics.getInstance().log(exception.message.toString())
                }
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (ignored: Exception) {
            }
        }
    }
}
