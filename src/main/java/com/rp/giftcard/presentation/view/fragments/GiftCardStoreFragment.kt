/*
 * Shows a vertical list of gift card stores loaded through GiftCardListViewModel and routes the
 * user to card details, to their own cards, or back. onCreate injects the view model factory, and
 * onViewCreated then builds the view model, attaches an observer to its service LiveData and calls
 * checkNetwork. Each UiStatus the LiveData emits either switches the list, empty view and progress
 * indicator, or navigates. The isNavigating flag is reset in onViewCreated and guards every
 * navigation, so repeated emissions or taps navigate at most once per view. A write-to-us screen
 * is added to an activity container on start, and the back key is intercepted on resume.
 */
package com.rp.giftcard.presentation.view.fragments

import com.rp.giftcard.R

import countrypicker.GiftCardListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rp.giftcard.core.application.GiftCardApp
import com.rp.giftcard.core.common.CommonDataModel
import com.rp.giftcard.core.common.listeners.CommonCallBackListner
import com.rp.giftcard.data.model.response.GiftCard
import com.rp.giftcard.data.model.response.GiftCardStoreResponse
import app.databinding3.ListScreenBinding2
import app.navigation.HomeNavFragment
import app.giftcard.model.UiStatus
import androidx.navigation.fragment.NavHostFragment
import app.giftcard.viewmodel.GiftCardListViewModel
import app.giftcard.viewmodel.ViewModelFactory
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements CommonCallBackListner so that the list adapter, built with this fragment in
 * showGiftCards, reports a tapped card through onDataLoaded.
 */
class GiftCardStoreFragment : Fragment(), CommonCallBackListner {
    private lateinit var binding: ListScreenBinding2
    private lateinit var viewModel: GiftCardListViewModel
    @Inject
    @field:Named("GiftCardStoreFragment")
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var giftCardAdapter: GiftCardListAdapter
    /**
     * Comes from the activity intent's "source" extra; when that extra is missing, toString on
     * null gives "null", which never matches "MORE".
     */
    private var source: String = ""
    /**
     * Set true by the first navigation from this view, whether from the observer or onDataLoaded;
     * later attempts are ignored until onViewCreated clears it.
     */
    private var isNavigating: Boolean = false

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills viewModelFactory, which onViewCreated needs, so this must run before the view is
        // created.
        GiftCardApp.appContext.appComponent.injectGiftCardStoreFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.gift_card_store_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        // Binding on every resume makes the root view request focus again, so it receives the back
        // key events the listener handles.
        bindKeyListener()
        super.onResume()
    }

    // Back key closes the activity when opened from "MORE", otherwise restarts the home screen.
    private fun bindKeyListener() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        if (source == "MORE") {
                            activity?.finish()
                        } else {
                            startActivity(
                                Intent(activity, Class.forName("com.lanvilor.clubapparel.home.presentation.view.activity.HomeActivity"))
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            )
                        }
                        true
                    }

                    else -> false
                }
            } else {
                false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; it adds the fragment only while the container is empty.
        addWriteToUsFragment()
    }

    private fun addWriteToUsFragment() {
        val homeFragment = HomeNavFragment.newInstance(activity, "WRITE_TO_US")
        val fragmentManager = activity?.supportFragmentManager
        // Looks the container up in the activity's fragment manager, not a child manager, so the
        // write-to-us fragment belongs to the activity.
        if (fragmentManager?.findFragmentById(R.id.writeToUsContainer) != null) return
        val ft = fragmentManager?.beginTransaction()
        ft?.replace(R.id.writeToUsContainer, homeFragment)
        ft?.addToBackStack(null)
        ft?.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isNavigating = false
        viewModel = ViewModelProvider(this, viewModelFactory).get(GiftCardListViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // If the LiveData already has observers, removeObservers(this) is called and no observer
        // is added; otherwise the progress indicator is shown and observeViewModel attaches one.
        if (viewModel.getServiceLiveData().hasObservers()) {
            viewModel.getServiceLiveData().removeObservers(this)
        } else {
            viewModel.getProgressVisibility().setValue(View.VISIBLE)
            observeViewModel()
        }
        val bundle = activity?.intent?.extras
        source = bundle?.getString("source").toString()
        // Starts the request whose result reaches the observer as one of the UiStatus values
        // below.
        viewModel.checkNetwork()
    }

    fun observeViewModel() {
        // observeForever is not tied to this fragment's lifecycle, so emissions reach this block
        // even when the fragment is not started.
        viewModel.getServiceLiveData().observeForever {
            when (it?.status) {
                UiStatus.NO_INTERNET_CONNECTION -> {
                    viewModel.getProgressVisibility().setValue(View.GONE)
                    binding.recyclerView.visibility = View.GONE
                    // With no connection the list is hidden and listLayout is shown instead, while
                    // the empty view stays hidden.
                    binding.listLayout.visibility = View.VISIBLE
                    binding.toolbar.emptyView.visibility = View.GONE
                }

                UiStatus.MY_GIFT_CARD -> {
                    viewModel.getProgressVisibility().setValue(View.GONE)
                    if (!isNavigating) {
                        isNavigating = true
                        NavHostFragment.findNavController(
                            this@GiftCardStoreFragment
                        )
                            .navigate(R.id.myGiftCardsFragment)
                    }
                }

                UiStatus.ALL_STORE_LIST -> {
                    // For this status the payload is cast directly, so it must be a
                    // GiftCardStoreResponse or the cast throws.
                    val giftCardStoreResponse = it.data as GiftCardStoreResponse
                    // The comparison ignores case, so "success" also passes; a null status makes
                    // the condition false and shows the empty view.
                    if (giftCardStoreResponse.status?.equals("SUCCESS", true) == true) {
                        if (giftCardStoreResponse.giftCardResponseList != null &&
                            giftCardStoreResponse.giftCardResponseList!!.isNotEmpty()
                        ) {
                            binding.recyclerView.visibility = View.VISIBLE
                            giftCardStoreResponse.giftCardResponseList?.let { showGiftCards(it) }
                        } else {
                            binding.recyclerView.visibility = View.GONE
                            binding.toolbar.emptyView.visibility = View.VISIBLE
                        }
                        viewModel.getProgressVisibility().setValue(View.GONE)
                    }else{
                        viewModel.getProgressVisibility().setValue(View.GONE)
                        binding.recyclerView.visibility = View.GONE
                        binding.toolbar.emptyView.visibility = View.VISIBLE
                    }
                }

                UiStatus.ON_CLICK_BACK -> {
                    if (!isNavigating) {
                        isNavigating = true
                        // Goes up from the binding root's controller rather than navigating to a
                        // fixed destination.
                        Navigation.findNavController(binding.root).navigateUp()
                    }
                }
                UiStatus.FAIL ->{
                    viewModel.getProgressVisibility().setValue(View.GONE)
                    binding.recyclerView.visibility = View.GONE
                    binding.toolbar.emptyView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

    }

    override fun onDataLoaded(data: CommonDataModel?) {
        if (!isNavigating) {
            isNavigating = true
            // The adapter's CommonDataModel must carry a GiftCard; a null data or other type makes
            // this cast throw.
            val giftCard: GiftCard = data?.data as GiftCard
            val bundle =
                Bundle().apply {
                    putParcelable("GIFT_CARD_MODEL", giftCard)
                    // Tells the details screen it was opened from this list.
                    putString("source", "GIFTCARDLIST")
                }
            NavHostFragment.findNavController(this)
                .navigate(R.id.giftCardDetailsFragment, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showGiftCards(list: List<GiftCard>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        giftCardAdapter = GiftCardListAdapter(this)
        // The list is cast to MutableList for addCards; the adapter is rebuilt on every successful
        // load.
        giftCardAdapter.addCards(list as MutableList<GiftCard>)
        viewModel.getProgressVisibility().setValue(View.GONE)
        binding.recyclerView.adapter = giftCardAdapter
    }

}
