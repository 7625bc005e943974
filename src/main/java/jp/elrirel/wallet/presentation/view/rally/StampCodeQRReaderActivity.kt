/*
 * Runs a camera barcode reader that starts only once the camera permissions are held. They are
 * either already granted, requested with code 6, or first explained in a rationale dialog. Decoded
 * codes go to StampCodeScanCallback, and the view model's validated and failure LiveData deliver
 * the outcome to dispatcher observers. The isProcessing and scanned flags are public state shared
 * with those callbacks. onResume and onPause tie the scanner's camera to whether the activity is
 * in the foreground.
 */
package jp.elrirel.wallet.presentation.view.rally

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import app.databinding.ActivityStampCodeQrReaderBinding
import app.dialog.ErrorDialog
import app.dispatch.CallbackDispatcher
import app.handlers.ClickRouter
import app.listeners.LoadingDialog
import app.merchant.search.MultiObserver
import app.rally.CancelRallyLambda
import app.rally.CancelSessionLambda
import app.rally.HiltStampCodeQRReaderActivity
import app.rally.StampCodeScanCallback
import app.rally.WeakActivityCallback
import app.reader.ReaderPermissions
import app.view.show
import com.google.android.gms.maps.model.LatLng
import jp.elrirel.toyamakankou.R
import permissions.dispatcher.PermissionUtils

/**
 * Reads a stamp code with the camera and has it validated for the rally and stamp given in the
 * launch intent; the result goes back to the rally screen that started it.
 */
class StampCodeQRReaderActivity : HiltStampCodeQRReaderActivity() {

    /**
     * Scoped to this activity, so it survives rotation while a validation is running.
     */
    val viewModel: StampCodeQRReaderViewModel by viewModels()

    lateinit var binding: ActivityStampCodeQrReaderBinding

    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }

    /**
     * Read from the launch intent on first use; if the extra is missing, the value is 0.
     */
    val rallyIdLazy = lazy { intent.getLongExtra(EXTRA_RALLY_ID_TAG, 0L) }

    /**
     * As with the rally id, a missing extra gives 0.
     */
    val stampIdLazy = lazy { intent.getLongExtra(EXTRA_STAMP_ID_TAG, 0L) }

    /** True while a scanned code is being validated. */
    var isProcessing = false

    /** True once a code was read; the scanner is not resumed on its own after that. */
    var scanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStampCodeQrReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnClose.setOnClickListener(ClickRouter(5, this))
        // Both outcomes are observed with this activity as owner, so LiveData delivers them only
        // while the screen is at least started.
        viewModel.validated.observe(this, CallbackDispatcher(8, this))
        viewModel.failure.observe(this, MultiObserver(19, this))

        val permissions = ReaderPermissions.permissions
        // There are three paths. If permission is already granted, scanning starts at once. If an
        // earlier request was denied, the rationale dialog appears and its buttons act through the
        // shared WeakActivityCallback. Otherwise the system prompt is shown and its answer arrives
        // in onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
            startScan()
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
            val callback = WeakActivityCallback(this)
            ErrorDialog.ErrorDialogBuilder(this).apply {
                setMessage(R.string.dialog_camera_permission_message)
                positiveAction = CancelSessionLambda(callback)
                setNegativeButton(CancelRallyLambda(callback))
            }.show()
        } else {
            // 6 is the request code WeakActivityCallback asks with as well.
            ActivityCompat.requestPermissions(this, permissions, 6)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!scanned) binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing always happens and releases the camera whenever the screen leaves the
        // foreground; only resuming is guarded by the scanned flag.
        binding.barcodeView.pause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code used in onCreate is handled here; any other code gets just the
        // super call.
        if (requestCode != 6) return
        // verifyPermissions is true only if every requested permission was granted. Any denial
        // closes the reader without setting a result, so the caller receives a cancelled result.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            startScan()
        } else {
            finish()
        }
    }

    private fun startScan() {
        // The callback is registered before resume, so frames decoded right after the camera opens
        // already reach it. In this class startScan runs only after a permission check has passed.
        binding.barcodeView.decodeContinuous(StampCodeScanCallback(this))
        binding.barcodeView.resume()
    }

    fun showLoading() {
        // The flag is set before the loading view is shown, so callbacks that read isProcessing
        // treat a validation as in flight from this point.
        isProcessing = true
        binding.loading.root.show()
    }

    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
        const val EXTRA_RALLY_ID_TAG = "EXTRA_RALLY_ID_TAG"
        const val EXTRA_STAMP_ID_TAG = "EXTRA_STAMP_ID_TAG"
        const val EXTRA_CURRENT_LOCATION_TAG = "EXTRA_CURRENT_LOCATION_TAG"

        /** Opens the reader; without a location the code is validated without a position. */
        fun start(
            context: Context,
            rallyId: Long,
            stampId: Long,
            userLocation: LatLng?,
            activityResultLauncher: ActivityResultLauncher<Intent>,
        ) {
            // The rally and stamp ids are always added to the intent.
            val intent = Intent(context, StampCodeQRReaderActivity::class.java)
                .putExtra(EXTRA_RALLY_ID_TAG, rallyId)
                .putExtra(EXTRA_STAMP_ID_TAG, stampId)
            // When the location is null, the extra is left out entirely rather than stored as a
            // null value.
            if (userLocation != null) intent.putExtra(EXTRA_CURRENT_LOCATION_TAG, userLocation)
            // Launching through the caller's launcher delivers this activity's result back to the
            // callback the caller registered.
            activityResultLauncher.launch(intent)
        }
    }
}
