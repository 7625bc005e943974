/*
 * Scans a transfer QR code with the camera once camera permission is held, then hands the decoded
 * code to the activity's shared view model. onViewCreated registers the result observers and then
 * either starts a single decode, shows a rationale dialog, or requests permission;
 * onRequestPermissionsResult continues the same flow. On a scan, the callback pauses the scanner,
 * sets qrScanned so onResume will not restart it, vibrates, and branches on the parsed
 * PaymentCode. onAttach must set activity and onCreateView must set binding before any of this
 * runs.
 */
package qr.transfer

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat.getSystemService
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import app.ui.callback.DispatchCallback
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import app.databinding.ScannerBinding2 as ScannerBinding
import app.dialog.ErrorDialog
import app.dispatch.CallbackDispatcher
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectActivity
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferSelectViewModel
import app.util.Logger2 as Logger
import app.model.PaymentCode
import app.transfer.TransferPermissions.permissions as CAMERA_PERMISSIONS
import app.rally.WeakActivityCallback as CameraPermissionRequest
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionUtils

class TransferQrFragment : TransferDoneFragmentBase() {
    /**
     * Scoped to the host activity, so this state is shared with TransferSelectActivity rather than
     * owned by this fragment.
     */
    val viewModel: TransferSelectViewModel by activityViewModels()
    internal lateinit var activity: TransferSelectActivity
    lateinit var binding: ScannerBinding
    /**
     * Once true, onResume leaves the scanner paused while the scanned code is handled.
     */
    var qrScanned = false

    companion object {
        /**
         * Lets onRequestPermissionsResult tell the camera request apart from other requests.
         */
        const val DEFAULT_REQUEST_CODE = 7
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is any other activity type.
        this.activity = requireActivity() as TransferSelectActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the root view to the container
        // itself.
        binding = ScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.scannerView.pause()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray) {
        if (requestCode == DEFAULT_REQUEST_CODE) {
            // Decoding starts only if every requested permission was granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                binding.scannerView.decodeSingle(QrScanCallback(this))
            } else {
                // If a rationale is still allowed, the user declined without blocking future
                // prompts, so the screen just goes back. Otherwise a dialog points the user to the
                // settings.
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                    activity.onBackPressed()
                } else {
                    ErrorDialog.Builder(requireActivity()).apply {
                        setMessageRes(R.string.dialog_camera_permission_denied_message)
                        positiveAction = BackPressedAction(this@TransferQrFragment)
                    }.showSettingsPrompt(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!qrScanned) {
            binding.scannerView.resume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An empty string clears the scanner's default status prompt.
        binding.scannerView.setStatusText("")

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        viewModel.walletPair.observe(viewLifecycleOwner, CallbackDispatcher(21, this))
        viewModel.error.observe(viewLifecycleOwner, DispatchCallback(7, this))

        if (PermissionUtils.hasSelfPermissions(requireActivity(), *CAMERA_PERMISSIONS)) {
            binding.scannerView.decodeSingle(QrScanCallback(this))
        } else {
            // Explains the need for the camera first, and both dialog buttons share the same
            // permissionRequest.
            if (PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                val permissionRequest = CameraPermissionRequest(this)
                ErrorDialog.Builder(requireContext()).apply {
                    setMessageRes(R.string.dialog_camera_permission_message)
                    positiveAction = CancelTransferAction(permissionRequest)
                    setNegativeButton(CancelOperationAction(permissionRequest))
                }.show()
            } else {
                // The answer arrives in onRequestPermissionsResult under DEFAULT_REQUEST_CODE.
                requestPermissions(CAMERA_PERMISSIONS, DEFAULT_REQUEST_CODE)
            }
        }
    }

    private fun vibrateDevice() {
        // API 26 and later need a VibrationEffect, while older versions take plain milliseconds.
        // Both paths vibrate for 200 ms, and a missing Vibrator service means no vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(requireContext(), Vibrator::class.java)?.vibrate(getVibrationEffectForAPI26())
        } else {
            getSystemService(requireContext(), Vibrator::class.java)?.vibrate(200)
        }
    }

    private fun getVibrationEffectForAPI26(): VibrationEffect {
        return VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
    }

    internal fun showErrorFromResource(@StringRes res: Int) {
        // Errors go through the activity's confirm dialog, with ResetOperationTimerAction as its
        // action.
        activity.showConfirmDialog(res, ResetOperationTimerAction(this@TransferQrFragment))
    }

    /**
     * QRの読み取りコールバックのインナークラス
     */
    private inner class QrScanCallback(private val fragment: TransferQrFragment) : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult?) {

            // スキャナーを停止する
            fragment.binding.scannerView.pause()
            // Set before the result is handled, so a pause and resume during loading cannot start
            // a second decode.
            qrScanned = true

            // バイブレーションを動かす
            vibrateDevice()

            // The decoded text is parsed into one of the handled shapes: an account-number code, a
            // URL code, or anything else, which is treated as a format error.
            when (val paymentCode = PaymentCode.parse(result.toString(), false)) {
                is PaymentCode.NormalCode -> {

                    // 取れている場合
                    fragment.activity.loadingDialog.value.show()
                    // The loading dialog is shown before the read by account number starts.
                    fragment.viewModel.read(paymentCode.accountNo)
                }

                is PaymentCode.UrlCode -> {
                    fragment.activity.loadingDialog.value.show()
                    val url = paymentCode.url
                    Logger.d("urlのパース処理を開始します。url=$url")

                    var codePayInfo: Pair<String?, String?>? = null

                    // URLに含まれるcodeを抽出
                    val uri = url.toUri()

                    // query抽出
                    val code = uri.getQueryParameter("cd")

                    // urlからCodePayWalletNoを抽出
                    val walletNo = uri.getQueryParameter("wn")

                    Logger.d("     抽出文字列 code = $code walletNo = $walletNo")

                    // A URL needs at least one of cd or wn. For example, "?cd=abc" yields
                    // Pair("abc", null), while a URL with neither parameter falls through to the
                    // format error.
                    if (code != null || walletNo != null) {
                        codePayInfo =  Pair(code, walletNo)
                    }

                    // codeかwalletNoのどちらかが取れた場合のみ読み取りを続ける
                    if (codePayInfo != null) {
                        // Runs the code-based read in the view model's coroutine scope, passing
                        // code, walletNo and a null final argument.
                        fragment.viewModel.launch(block = ReadWithCodeCoroutine(fragment.viewModel, codePayInfo.first, codePayInfo.second, null))
                    } else {
                        showErrorFromResource(R.string.qr_read_error_format)
                    }
                }

                else -> {
                    showErrorFromResource(R.string.qr_read_error_format)
                }
            }
        }

        /**
         * Candidate points seen during scanning are ignored; only the final decoded result is
         * acted on.
         */
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
        }
    }
}
