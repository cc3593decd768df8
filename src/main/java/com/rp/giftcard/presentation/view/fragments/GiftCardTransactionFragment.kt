/*
 * Shows one card's balance, then its transaction history, and opens the reload sheet on a tap.
 * Field injection in onCreate supplies the ViewModel factory. onViewCreated then reads the two
 * arguments, binds the BalanceViewModel, starts observing its results and asks for the balance.
 * Each result goes through handleResult: a balance result is kept in balance and displayed, and
 * only then triggers the history request, so history never loads without a balance. The navigated
 * flag is cleared in onViewCreated and onResume, which allows one navigation to the reload sheet
 * per visit.
 */
package com.rp.giftcard.presentation.view.fragments

import com.rp.giftcard.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.GiftCardBalanceBinding
import app.giftcard.model.Result2
import app.giftcard.model.UiStatus
import app.giftcard.viewmodel.BalanceViewModel
import app.giftcard.viewmodel.ViewModelFactory
import app.snackbar.AmountFormatter
import app.snackbar.SnackbarHelper
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.response.GetBalanceResponse
import com.rp.giftcard.data.model.response.TransactionHistoryResponse
import countrypicker.TransactionHistoryAdapter
import image.ImageLoader
import javax.inject.Inject
import javax.inject.Named

/**
 * One of the member's cards: its balance and details (getBalance.json), who it is shared with,
 * its transaction history (transactionsHistory.json), and the way into a reload. Opened from my
 * cards with GIFT_CODE_ID and GIFT_CARD_BARCODE.
 */
class GiftCardTransactionFragment : Fragment(), CommonCallBackListner {
    @Inject
    @field:Named("GiftCardTransactionFragment")
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: GiftCardBalanceBinding
    private lateinit var viewModel: BalanceViewModel
    private var balance: GetBalanceResponse? = null
    private var giftCodeId: String? = null
    private var cardBarcode: String? = null
    private var navigated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads viewModelFactory, because reading a lateinit field
        // before injection throws.
        GiftCardApp.appContext.appComponent.injectGiftCardTransactionFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.gift_card_transaction_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigated = false
        giftCodeId = arguments?.getString("GIFT_CODE_ID")
        cardBarcode = arguments?.getString("GIFT_CARD_BARCODE")
        // Keyed to the fragment, not its view, so the ViewModel and its requests survive view
        // recreation. The observer below is tied to viewLifecycleOwner and is removed with the
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory)[BalanceViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.backButton.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        binding.balanceLayout.setOnClickListener { openReload() }
        viewModel.serviceLiveData().observe(viewLifecycleOwner) { handleResult(it) }
        // The placeholder stays up until a balance arrives or an error branch hides it. The
        // PAST_TRANSACTIONS branch leaves it alone.
        binding.responsePlaceholder.visibility = View.VISIBLE
        viewModel.getBalance(giftCodeId, cardBarcode)
    }

    private fun handleResult(result: Result2?) {
        // A null result, or any status not listed, falls to the empty else branch.
        when (result?.status) {
            UiStatus.GIFT_CARD_BALANCE -> {
                // The cast throws if data is not a GetBalanceResponse. The stored response is what
                // openReload later sends.
                balance = result.data as GetBalanceResponse
                showBalance(balance!!)
                // History is requested with the barcode argument, not with anything in the
                // response, and only after a balance succeeds.
                viewModel.getTransactionHistory(cardBarcode)
            }

            UiStatus.PAST_TRANSACTIONS -> {
                val history = (result.data as TransactionHistoryResponse).giftCardTransactionHistory
                binding.pagingLoadingView.visibility = View.GONE
                // A null or empty list shows the empty stub in place of the list.
                if (history.isNullOrEmpty()) {
                    binding.emptyStub.visibility = View.VISIBLE
                    binding.listView.visibility = View.GONE
                } else {
                    binding.emptyStub.visibility = View.GONE
                    binding.listView.visibility = View.VISIBLE
                    // A fresh adapter replaces any earlier one each time history arrives.
                    val adapter = TransactionHistoryAdapter(this)
                    adapter.addItems(history)
                    binding.listView.adapter = adapter
                }
            }

            UiStatus.NO_INTERNET_CONNECTION -> {
                binding.responsePlaceholder.visibility = View.GONE
                SnackbarHelper.showSnackbar(binding.root, GiftCardApp.mainAppContext.getString(R.string.internet_check))
            }

            UiStatus.FAIL -> {
                binding.responsePlaceholder.visibility = View.GONE
                binding.pagingLoadingView.visibility = View.GONE
                SnackbarHelper.showSnackbar(binding.root, result.data.toString())
            }

            else -> {}
        }
    }

    private fun showBalance(response: GetBalanceResponse) {
        binding.responsePlaceholder.visibility = View.GONE
        binding.setRes(response)
        // With currencyCode null and balance null, the text is a single space followed by the
        // formatted 0.0.
        binding.giftCardCodeTv.text =
            "${response.currencyCode.orEmpty()} ${AmountFormatter.formatAmount(response.balance ?: 0.0)}"
        // Falls back to the barcode argument when cardNumber is null, and to an empty string when
        // both are null.
        binding.cardMobileNoTv.text = response.cardNumber ?: cardBarcode.orEmpty()
        ImageLoader.loadImage(binding.imageView30c, response.giftCardImageUrl)
    }

    /**
     * The reload sheet gets this card's balance response, which carries its limits and amounts.
     */
    private fun openReload() {
        // A tap before the balance has loaded does nothing.
        val card = balance ?: return
        // Blocks a second navigate from a quick double tap. onResume clears the flag when the user
        // comes back to this screen.
        if (!navigated) {
            navigated = true
            val bundle = Bundle().apply {
                putParcelable("GIFT_CARD_MODEL", card)
                putString("source", "MY_GIFT_CARD")
            }
            NavHostFragment.findNavController(this).navigate(R.id.addMoneyScreen, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        navigated = false
    }

    /**
     * This screen does not use the listener callback.
     */
    override fun onDataLoaded(model: CommonDataModel?) {
    }
}
