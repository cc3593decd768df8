/*
 * Shows the user's purchased gift cards in a list and sends card taps, back presses and add-card
 * requests to other navigation destinations. onViewCreated builds the view model, registers one
 * forever observer on serviceLiveData, starts checkNetworkAndLoad and watches the current
 * back-stack entry for a newly added card. Each status from serviceLiveData either switches
 * between the list, the error layout and the no-connection container, or navigates away. The
 * navigated flag, reset for each new view, lets only the first navigation request through, and
 * addCardPending with giftCardId stops repeated card-added navigations.
 */
package com.rp.giftcard.presentation.view.fragments

import com.rp.giftcard.R

import countrypicker.PurchasedCardListAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.response.GiftCard
import com.rp.giftcard.data.model.response.GiftCardStoreResponse
import com.tt.util.others.AppUtils
import app.databinding3.StoreListBinding
import javax.inject.Inject
import javax.inject.Named
import app.giftcard.model.UiStatus
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPrefs
import app.giftcard.viewmodel.GiftCardViewModel
import app.giftcard.viewmodel.ViewModelFactory

class GiftCardMyCardFragment : Fragment(), CommonCallBackListner,
    View.OnClickListener {
    private lateinit var binding: StoreListBinding
    private lateinit var giftCardAdapter: PurchasedCardListAdapter
    private lateinit var viewModel: GiftCardViewModel
    @Inject
    @Named("GiftCardMyCardFragment")
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Holds the last list response; bindPlaceholder uses its placeholder texts and image URL, and
     * onClick uses its sample image URL.
     */
    private var giftCardStoreResponse: GiftCardStoreResponse?=null
    /**
     * While true, FAIL updates are ignored and the layout is left as it is.
     */
    private var failureShown = false
    /**
     * Set when the card-added screen is opened and cleared when the user starts adding a card from
     * the title. While it is set, further ADDED_GIFT_CARD values do nothing.
     */
    private var addCardPending = false
    /**
     * The last card number that opened the card-added screen. The same number again, compared
     * without case, is ignored.
     */
    private var giftCardId : String = ""
    /**
     * The back key, ON_CLICK_BACK, MY_GIFT_CARD and card taps all check and set this flag. As a
     * result, only the first of them navigates during one view's lifetime.
     */
    private var navigated = false

    companion object {}

    /**
     * Injection runs here so viewModelFactory is set before onViewCreated builds the view model
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies
        GiftCardApp.appContext.appComponent.injectGiftCardMyCardFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the fragment layout

        binding = DataBindingUtil.inflate(inflater,
            R.layout.gift_card_my_cards_fragment,container,false)

        // For Arabic, the arrow is turned 180 degrees so it points the other way in a
        // right-to-left layout.
        val isArabic = ("ar".equals(AppUtils.getCurrentLanguage(), ignoreCase = true))
        if (isArabic) {
            binding.arrowIcon.rotation = 180f
        }
        return binding.root
    }

    override fun onResume() {
        // The key listener is installed again on every resume. The root view must be focusable and
        // hold focus to get key events.
        setupKeyListener()
        super.onResume()
    }

    private fun setupKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            handleBackKey(keyCode,event)
        }
    }

    /**
     * Reacts only when the back key is released. It returns true even when navigation has already
     * happened, so that back press is consumed without a second navigation. Every other key or
     * action returns false. It chooses alternateBackAction when the current destination is
     * alternateMyCardDestination, and backAction otherwise.
     */
    private fun handleBackKey(keyCode: Int, event: KeyEvent):Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!navigated) {
                    navigated = true
                    val currentDestination = binding.root.findNavController().currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.alternateMyCardDestination) {
                        binding.root.findNavController().navigate(R.id.alternateBackAction)
                    } else {
                        binding.root.findNavController().navigate(R.id.backAction)
                    }
                }
                return true
            }
        }
        return false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so that a view re-created from the back stack can navigate again.
        navigated = false
        // Get ViewModel scoped to this fragment
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(GiftCardViewModel::class.java)
        // Bind the ViewModel to the layout
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        // The forever observer is not tied to a lifecycle owner, so it outlives the view. Only the
        // first view adds it and shows the progress indicator; later views skip both.
        if(viewModel.serviceLiveData.hasObservers()){
            viewModel.serviceLiveData.removeObservers(this)
        } else {
            viewModel.progressVisibility.setValue(View.VISIBLE)
            observeServiceLiveData()
        }

        binding.titleText.setOnClickListener(this)
        // The load result arrives through serviceLiveData and is handled in
        // observeServiceLiveData.
        viewModel.checkNetworkAndLoad()

        //If user is adding their card
        observeAddedGiftCard()


    }

    /**
     * Because observeForever is used, this callback keeps running after the view is destroyed. A
     * null result or status falls through to the else branch.
     */
    private fun observeServiceLiveData() {
        // Observe the serviceLiveData LiveData
        viewModel.serviceLiveData.observeForever { result ->
            // Handle success, error, and other UI states here
            when (result?.status) {
                UiStatus.MY_GIFT_CARD_LIST -> {
                    // Handle success case
                    giftCardStoreResponse = result.data as GiftCardStoreResponse
                    // The header is bound before the list is checked, so the title, subtitle and
                    // image appear even when there are no cards.
                    bindPlaceholder()
                    val giftCardResponseList = giftCardStoreResponse!!.giftCardResponseList
                    if (!giftCardResponseList.isNullOrEmpty()) {
                        showGiftCards(giftCardResponseList)
                    } else  {
                        // A null or empty list shows the error layout instead of the list.
                        binding.errorLayout.container.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                        //Update visibility
                        viewModel.progressVisibility.setValue(View.GONE)
                    }
                }
                // With no connection, both the list and the error layout are hidden and the outer
                // listContainer is shown.
                UiStatus.NO_INTERNET_CONNECTION -> {
                    viewModel.progressVisibility.setValue(View.GONE)
                    binding.recyclerView.visibility = View.GONE
                    binding.listContainer.visibility = View.VISIBLE
                    binding.errorLayout.container.visibility = View.GONE
                }
                // Hides the list and the content area and shows the error layout, unless
                // failureShown is set.
                UiStatus.FAIL -> {
                    // Handle error state
                    if (failureShown) return@observeForever
                    binding.errorLayout.container.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    viewModel.contentVisibility.setValue(View.GONE)
                    viewModel.progressVisibility.setValue(View.GONE)
                }
                // Uses the same destination check as handleBackKey, but assumes a current
                // destination exists.
                UiStatus.ON_CLICK_BACK -> {
                    if (!navigated) {
                        navigated = true
                        val currentDestination = binding.root.findNavController().currentDestination
                        if (currentDestination!!.id == R.id.alternateMyCardDestination) {
                            binding.root.findNavController().navigate(R.id.alternateBackAction)
                        } else {
                            binding.root.findNavController().navigate(R.id.backAction)
                        }
                    }
                }
                // Hides the progress indicator and opens the single-card screen once.
                UiStatus.MY_GIFT_CARD -> {
                    viewModel.progressVisibility.setValue(View.GONE)
                    if (!navigated) {
                        navigated = true
                        NavHostFragment.findNavController(this)
                            .navigate(R.id.myGiftCardAction)
                    }
                }
                else -> {
                    // Handle other UI statuses or states
                }
            }
        }
    }

    /**
     * Does nothing until a response is stored. Glide shows the placeholder drawable while the
     * image loads and also if loading fails, and gives the request immediate priority.
     */
    private fun bindPlaceholder() {
        giftCardStoreResponse?.apply {
            binding.subtitleText.text = giftCardPlaceholderText01
            binding.titleText.text = giftCardPlaceholderText02
            Glide.with(this@GiftCardMyCardFragment)
                .load(giftCardPlaceholderImageUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.gift_card_placeholder)
                        .error(R.drawable.gift_card_placeholder)
                        .priority(Priority.IMMEDIATE)
                )
                .into(binding.iconImage)
        }
    }

    /**
     * A new layout manager and adapter are created on each call. The adapter gets this fragment as
     * its callback, so a tapped card reaches onDataLoaded.
     */
    private fun showGiftCards(giftCardResponseList: List<GiftCard>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        giftCardAdapter = PurchasedCardListAdapter(this)
        giftCardAdapter.addCards(giftCardResponseList as MutableList<GiftCard>)
        viewModel.progressVisibility.setValue(View.GONE)
        binding.recyclerView.adapter = giftCardAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter calls this with the tapped card in data.data. The card code, barcode and source
     * are put into the navigation arguments and also saved to AppPrefs under the same keys. The
     * destination check picks the alternate detail action when the user arrived through
     * alternateMyCardDestination.
     */
    override fun onDataLoaded(data: CommonDataModel?) {
        if (!navigated) {
            navigated = true
            val args = Bundle()
            val card = data?.data as GiftCard
            args.putString("GIFT_CODE_ID", card.giftCardCode)
            args.putString("GIFT_CARD_BARCODE", card.barcodeNumber)
            args.putString("source", "MY_GIFT_CARD")
            AppPrefs.INSTANCE.putStringPref("GIFT_CODE_ID", card.giftCardCode)
            AppPrefs.INSTANCE.putStringPref("GIFT_CARD_BARCODE", card.barcodeNumber)
            AppPrefs.INSTANCE.putStringPref("source", "MY_GIFT_CARD")

            val currentDestination = binding.root.findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.alternateMyCardDestination) {
               binding.root.findNavController().navigate(
                    R.id.alternateCardDetailAction,
                    args
                )
            } else {
                binding.root.findNavController().navigate(
                    R.id.cardDetailAction,
                    args
                )
            }
        }
    }

    /**
     * Listens for the "ADDED_GIFT_CARD" value in the current back-stack entry's saved state, which
     * a later screen can set when it returns here. The observer follows that entry's lifecycle
     * rather than the fragment's.
     */
    fun observeAddedGiftCard() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.getLiveData<String>("ADDED_GIFT_CARD")
            ?.observe(navBackStackEntry, Observer<String> { cardNumber: String? ->
                onGiftCardAdded(cardNumber)
            })
    }

    /**
     * Example: the value "ABC" arrives, navigation happens and pending becomes true. If "abc"
     * arrives later it is skipped as the same number. A different number navigates only after a
     * title click has cleared pending.
     */
    private fun onGiftCardAdded(cardNumber: String?) {
        if (addCardPending || cardNumber.equals(giftCardId, ignoreCase = true)) return
        giftCardId = cardNumber!!
        addCardPending = true
        findNavController().navigate(R.id.cardAddedAction)
    }

    /**
     * Only titleText is handled here. If the response has loaded, its sample image URL goes to the
     * add-card screen. Clearing addCardPending lets the next added card open the card-added
     * screen. This path does not check navigated.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.titleText -> {
                val args = Bundle()
                giftCardStoreResponse?.apply {
                    args.putString("GC_SAMPLE_IMAGE", giftCardSampleImageUrl)
                }
                addCardPending = false
               binding.root.findNavController().navigate(
                   R.id.addCardAction,
                    args
                )
            }
        }
    }
}
