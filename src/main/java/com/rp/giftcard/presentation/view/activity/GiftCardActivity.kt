/*
 * Hosts the gift-card navigation graph and routes runtime permission requests for its screens.
 * onCreate inflates the graph, sets the reward list as its start and installs it. Screens call
 * requestPermissionForCode with 101 for media or storage and 102 for camera. The request goes
 * through PermissionRequester, and outcomes come back through onRequestPermissionsResult or a
 * PermissionCallback, which forward a boolean to the matching delegate. A denial is handed back to
 * the requester, which reports to onPermissionResult.
 */
package com.rp.giftcard.presentation.view.activity

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import com.rp.giftcard.R
import com.rp.giftcard.core.common.listeners.CameraPermissionDelegate
import com.rp.giftcard.core.common.permission.PermissionListener
import com.rp.giftcard.core.common.permission.ReadStoragePermissionDelegate
import app.giftcard.model.UiStatus
import app.permission.PermissionCallback
import app.permission.PermissionRequester

class GiftCardActivity : AppCompatActivity(), PermissionListener {
    /**
     * lateinit, so any camera result before setCameraPermissionDelegate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraPermissionDelegate: CameraPermissionDelegate
    /**
     * Every call uses safe access, so storage results are dropped while this is null.
     */
    private var readStoragePermissionDelegate: ReadStoragePermissionDelegate? = null

    fun setCameraPermissionDelegate(cameraPermissionDelegate: CameraPermissionDelegate) {
        this.cameraPermissionDelegate = cameraPermissionDelegate
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_card)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater: NavInflater = navHostFragment.navController.navInflater
        val graph: NavGraph = inflater.inflate(R.xml.nav_giftcard)
        val bundle = Bundle()
        // Overrides whatever start destination the XML declares.
        graph.setStartDestination(R.id.reward_list_fragment)
        if (intent?.getStringExtra("source") != null) {
            if (getIntent().getStringExtra("source").equals("REWARD_LIST", true)) {
            }
        }
        // Installs the graph with an empty bundle as the start arguments.
        navHostFragment.navController.setGraph(graph, bundle)
    }
    /**
     * One requester serves both request paths and the denial fallback.
     */
    private val permissionsHandler: PermissionRequester = PermissionRequester()

    // Request codes: 101 = read media/storage, 102 = camera
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            101 -> {
                // Media success only needs the first result granted; an empty array goes to the
                // requester.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readStoragePermissionDelegate?.onReadStoragePermissionResult(true)
                } else {
                    permissionsHandler.onRequestPermissionsResult(
                        this,
                        requestCode,
                        permissions,
                        grantResults,
                        this
                    )
                }
            }
            102 -> {
                // Camera success needs exactly one result, and it must be granted; any other size,
                // including the empty array from a cancelled request, goes to the requester with
                // this activity as listener.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionDelegate.onCameraPermissionResult(true)
                }
                else {
                    permissionsHandler.onRequestPermissionsResult(
                        this,
                        requestCode,
                        permissions,
                        grantResults,
                        this
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Codes other than 101 and 102 do nothing.
     */
    fun requestPermissionForCode(code: Int) {
        when (code) {
            101 -> {
                requestReadMediaPermission()
            }
            102 -> {
                requestCameraPermission()
            }
        }
    }

    private fun requestReadMediaPermission() {
        val callback = object : PermissionCallback() {
            override fun onGranted() {
                super.onGranted()
                // onGranted reports false, and onResult reports true whatever granted holds.
                readStoragePermissionDelegate?.onReadStoragePermissionResult(false)
            }

            override fun onResult(granted: Boolean) {
                super.onResult(granted)
                readStoragePermissionDelegate?.onReadStoragePermissionResult(true)
            }
        }
        permissionsHandler.requestMediaOrStorage(this, callback, shouldRequest = true, permissionCode = 101)
    }
    private fun requestCameraPermission() {
        val callback = object : PermissionCallback() {
            override fun onGranted() {
                super.onGranted()
                // Same pattern as the media callback: false from onGranted, true from onResult.
                cameraPermissionDelegate.onCameraPermissionResult(false)
            }

            override fun onResult(granted: Boolean) {
                super.onResult(granted)
                cameraPermissionDelegate.onCameraPermissionResult(true)
            }
        }
        permissionsHandler.requestCameraAndStorage(this, callback, shouldRequest = true, permissionCode = 102)
    }
    /**
     * Receives the requester's status after a denial was passed on from
     * onRequestPermissionsResult.
     */
    override fun onPermissionResult(code: Int, status: UiStatus?) {
        when (status) {
            UiStatus.PERMANENT_DENIED -> {
            }
            else -> {}
        }
    }


    companion object{
        /**
         * Matches no branch in requestPermissionForCode, so passing it requests nothing.
         */
        const val defaultCode: Int = 0
    }
}
