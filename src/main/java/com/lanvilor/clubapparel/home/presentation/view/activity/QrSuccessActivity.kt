/*
 * Shows the scan success screen and closes it from the success button, the back key or a single
 * click. On creation it binds the layout, builds the Retrofit API interface and resolves a store
 * code from the launching Intent's extras.
 */
package com.lanvilor.clubapparel.home.presentation.view.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.lanvilor.clubapparel.R
import com.lanvilor.clubapparel.core.callbacks.CaSingleClickListener
import com.lanvilor.clubapparel.core.remote_access.APIInterface
import app.databinding.SuccessBinding
import ui.dialog.CustomDialog
import network.retrofit.RetrofitProvider

class QrSuccessActivity : BaseActivity(),   CaSingleClickListener {
    lateinit var binding: SuccessBinding


    private var apiInterface: APIInterface? = null
    private var storeCode: String? = null
    private var customDialog: CustomDialog? = null

    /**
     * Acts only while customDialog is non-null: it dismisses the dialog, then closes the screen;
     * with no dialog the click does nothing.
     */
    override fun onSingleClick() {
        customDialog?.let {
            it.dismiss()
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must be assigned before setClickListeners, because reading the lateinit field
        // earlier throws.
        binding = DataBindingUtil.setContentView(this@QrSuccessActivity, R.layout.barcode_success_layout)
        init()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.successButton.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

    }

    private fun init() {
        apiInterface = RetrofitProvider.getJsonRetrofit().create(APIInterface::class.java)

        // Runs only when the Intent carries extras; otherwise storeCode stays null.
        intent.extras?.let {

            // A non-empty "qrCode" wins; an empty one falls through to "STORE_ID", so qrCode ""
            // with STORE_ID "S1" gives storeCode "S1".
            if (intent.getStringExtra("qrCode") != null && intent.getStringExtra(
                    "qrCode"
                )!!.isNotEmpty()
            ) {
                storeCode = intent.getStringExtra("qrCode")!!
            } else if (intent.getStringExtra("STORE_ID") != null) {
                // Taken as-is even when empty; if neither key is present, storeCode stays null.
                storeCode = intent.getStringExtra("STORE_ID")

            }
        }
    }
}
