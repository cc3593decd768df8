/*
 * Confirmation screen shown after a gift card is added, which returns to the previous destination
 * either when the done button is tapped or three seconds after its view is created. onCreateView
 * injects dependencies and reuses the existing binding when the fragment already has one, so its
 * view can be returned again after recreation.
 */
package com.rp.giftcard.presentation.view.fragments

import com.rp.giftcard.R

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.rp.giftcard.core.application.GiftCardApp
import app.databinding3.FragmentPostAddGiftCardBinding
class PostAddGiftCardFragment : BaseFragment(), View.OnClickListener {

    private var bindingReused: Boolean = false
    lateinit var binding: FragmentPostAddGiftCardBinding

    override fun getLayout(): Int {
        return R.layout.fragment_post_add_gift_card
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        GiftCardApp.appContext.appComponent.injectPostAddGiftCardFragment(this)
        // A binding from an earlier view is returned as is, and bindingReused records that this
        // happened.
        return if (this::binding.isInitialized) {
            bindingReused = true
            binding.root
        } else {
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimedNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Leaves this screen automatically after three seconds.
    override fun startTimedNavigation() {
        // The button is wired before the timer starts, so the user can leave before the three
        // seconds end.
        bindClickListener()
        Handler(Looper.getMainLooper()).postDelayed({
            // Posting through view?.post runs nothing if the view is gone when the delay ends.
            view?.post{
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()}
        }, 3000)
    }

    override fun bindClickListener() {
        binding.btnDoneUpload.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnDoneUpload -> {
                view?.post {
                    // Navigates up exactly as the timer does, so whichever fires first leaves the
                    // screen.
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                }
            }
        }
    }

}
