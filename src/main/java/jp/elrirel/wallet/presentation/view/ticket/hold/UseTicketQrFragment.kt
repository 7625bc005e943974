/*
 * Reads a merchant QR code with a barcode view that decodes continuously, running the camera only
 * while two flags allow it. isScanning follows resume, pause and the camera permission. isQrRead
 * holds the camera still after a read until an error dialog is closed. Every change to either flag
 * is followed by updateScanState. Results published on the shared view model's pair data reach a
 * handler built with this fragment.
 */
package jp.elrirel.wallet.presentation.view.ticket.hold

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.BarcodeScannerBinding
import app.dialog.ErrorDialog
import app.ticket.hold.FragmentResultHandler
import app.ticket.hold.UseTicketQrScanListener
import jp.elrirel.toyamakankou.R

/**
 * 回数券利用: reads the merchant's QR code. A read code is handed to [UseTicketQrScanListener];
 * scanning runs only while the camera may be used and no code has been read.
 */
class UseTicketQrFragment : Fragment() {

    companion object {
        /** Resumes the camera while scanning and no code has been read; pauses it otherwise. */
        @JvmStatic
        fun updateScanState(fragment: UseTicketQrFragment) {
            // Both flags must agree. After a read the camera stays paused even while resumed, and
            // after onPause it stays paused even when an error dialog is closed.
            if (fragment.isScanning && !fragment.isQrRead) {
                fragment.binding.barcodeView.resume()
            } else {
                fragment.binding.barcodeView.pause()
            }
        }
    }

    lateinit var binding: BarcodeScannerBinding

    private val viewModelLazy = activityViewModels<HoldTicketViewModel>()

    val viewModel: HoldTicketViewModel get() = viewModelLazy.value

    val hostActivity: HoldTicketActivity get() = requireActivity() as HoldTicketActivity

    /** Set while the camera may scan. */
    @JvmField
    var isScanning = false

    /** Set once a code has been read, until its error dialog is closed. */
    @JvmField
    var isQrRead = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_use_ticket_qr, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The use button belongs to the detail and the merchant's tickets, not to the reader.
        hostActivity.hideUseHistory()
        // The layout's desc_label says what to read, in place of the reader's own prompt.
        binding.barcodeView.setStatusText("")
        binding.barcodeView.decodeContinuous(UseTicketQrScanListener(this))
        viewModel.pairLiveData.observe(viewLifecycleOwner, FragmentResultHandler(0, this))
    }

    override fun onResume() {
        super.onResume()
        // Without the permission isScanning stays false, so the update below pauses the camera; a
        // grant takes effect on a later onResume.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            isScanning = true
        } else {
            // Request code 8 is the one matched in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 8)
        }
        updateScanState(this)
    }

    override fun onPause() {
        super.onPause()
        // Cleared before the update, so the camera is paused whenever the fragment leaves the
        // foreground.
        isScanning = false
        updateScanState(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without the camera the screen cannot be used, so it is left.
        if (requestCode == 8 && grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            // Also reached with an empty result, as when the request is cancelled, since
            // firstOrNull then gives null.
            hostActivity.onBackPressed()
        }
    }

    /** Shows an error; closing it lets the camera read again. */
    fun showError(messageId: Int) {
        // The read has been handled, so any loading shown by the activity is closed before the
        // error appears.
        hostActivity.loadingDialogLazy.value.dismiss()
        val builder = ErrorDialog.ErrorDialogBuilder(requireActivity())
        builder.setMessage(messageId)
        // Runs on the dialog's positive button: clearing isQrRead lets the camera resume, but only
        // if the fragment is still scanning.
        builder.positiveAction = {
            isQrRead = false
            updateScanState(this)
        }
        builder.show()
    }
}
