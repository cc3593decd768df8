/*
 * Lazily obtains the CameraX process camera provider and hands it to observers through LiveData.
 * The first getCameraProvider call creates the LiveData and registers a listener on the main
 * executor; onCameraProviderReady then sets the resolved provider. If the future fails or is
 * interrupted, the error is logged and the LiveData stays empty. Later calls return the same
 * LiveData without requesting the provider again.
 */
package app.giftcard.viewmodel

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import com.rp.giftcard.core.application.GiftCardApp
import java.util.concurrent.ExecutionException

class CameraViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "CameraXViewModel"
    }

    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            // Runs on the main executor after the future completes, so get() does not block and
            // setValue is allowed.
            cameraProviderLiveData!!.setValue(cameraProviderFuture.get())
        } catch (e: ExecutionException) {
            Log.e(TAG, "Unhandled exception", e)
        } catch (e: InterruptedException) {
            Log.e(TAG, "Unhandled exception", e)
        }
    }

    fun getCameraProvider(): LiveData<ProcessCameraProvider> {
        if (cameraProviderLiveData == null) {
            cameraProviderLiveData = MutableLiveData()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(GiftCardApp.mainAppContext)
            cameraProviderFuture.addListener(
                {onCameraProviderReady(cameraProviderFuture)},
                ContextCompat.getMainExecutor(GiftCardApp.mainAppContext)
            )
        }
        return cameraProviderLiveData!!
    }

}
