/*
 * Shows a QR scanner whose title, hint and status text depend on the TransactionType passed in the
 * launching intent, and starts a single decode once camera permissions are held. onCreate sets up
 * the binding and toolbar, then registers result observers on the view model's LiveData, and only
 * then checks permissions and starts decoding. The permission result re-enters through
 * onRequestPermissionsResult with request code 4. onPause always pauses the scanner, while
 * onResume and showScanError share the suppressResume flag to decide when scanning restarts.
 */
package jp.elrirel.wallet.presentation.view.qr

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.databinding.ScannerBinding
import app.dialog.ErrorDialog
import app.listeners.LoadingDialog
import app.merchant.search.FragmentTargetCallback
import app.merchant.search.ScreenClickListener
import app.qrreader.FinishActivityAction
import app.qrreader.InjectableQrReaderActivity
import app.qrreader.JobCancelAction
import app.qrreader.QrGiftResultObserver
import app.qrreader.QrPaymentResultObserver
import app.qrreader.QrReadCallback
import app.qrreader.QrReloadResultObserver
import app.qrreader.ResourceReleaseAction
import app.reader.ReaderPermissions
import app.util.observeDefaults
import com.journeyapps.barcodescanner.Size
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import jp.elrirel.wallet.presentation.view.MainActivity
import permissions.dispatcher.PermissionUtils

class QrReaderActivity : InjectableQrReaderActivity() {
    /**
     * Built on first access from the activity's own ViewModelStore and default factory through the
     * two getter classes, so the same instance is returned across configuration changes.
     */
    val viewModel: QrReaderViewModel by ViewModelLazy(
        QrReaderViewModel::class,
        ViewModelStoreGetter(this),
        ViewModelFactoryGetter(this),
        { defaultViewModelCreationExtras }
    )
    val loadingDialog by lazy {
        LoadingDialog(this)
    }
    lateinit var binding: ScannerBinding

    /**
     * Read lazily from the "EXTRA_TAG" extra set by Launcher.start; the cast throws if the extra
     * is missing or is not a TransactionType, so the activity must be started with one.
     */
    val transactionType by lazy {
        intent.getSerializableExtra("EXTRA_TAG") as TransactionType
    }

    /**
     * While true, onResume leaves the scanner paused; only the confirm action of showScanError's
     * dialog clears it, after resuming the scanner itself.
     */
    var suppressResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned here before any of the binding accesses below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_reader)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()

        // Types that are not read with this screen keep the layout's texts.
        when (transactionType) {
            TransactionType.PAYMENT -> {
                binding.hintText.text = getString(R.string.title_payment)
                binding.barcodeView.setStatusText(getString(R.string.qr_read_desc_payment))
            }
            TransactionType.RELOAD -> {
                binding.hintText.text = getString(R.string.title_reload)
                binding.barcodeView.setStatusText(getString(R.string.qr_read_desc_reload))
            }
            TransactionType.RELOAD_FROM_CARD -> {
                binding.hintText.text = getString(R.string.title_card_reload)
                binding.barcodeView.setStatusText(getString(R.string.qr_read_desc_card_reload))
            }
            TransactionType.APPLY_CAMPAIGN -> {
                binding.hintText.text = getString(R.string.title_gift)
                binding.barcodeView.setStatusText(getString(R.string.qr_read_desc_gift))
            }
            TransactionType.REGISTER_SEVEN_BANK_QR -> {
                binding.hintText.text = getString(R.string.seven_bank_title)
                binding.barcodeView.setStatusText(getString(R.string.qr_read_desc_seven_bank))
            }
            TransactionType.PAYMENT_ACT_UTILITY_BILLS -> {
                binding.hintText.text = getString(R.string.title_act_pay_utility_bills)
                binding.barcodeView.setStatusText(getString(R.string.qr_read_desc_utility_bills))
                // getDimension returns pixels as a float, and toInt truncates, so 240.75 becomes
                // 240; only this type changes the framing rectangle.
                val width = resources.getDimension(R.dimen.framing_rect_width).toInt()
                val height = resources.getDimension(R.dimen.framing_rect_height).toInt()
                binding.barcodeView.barcodeView.framingRectSize = Size(width, height)
            }
            TransactionType.READ_SETAGAYA_IN_ADVANCE_CAMPAIGN_QR -> {
                binding.hintText.text = getString(R.string.title_campaign)
                binding.barcodeView.setStatusText(getString(R.string.qr_read_desc_campaign))
            }
            else -> {}
        }

        binding.torchButton.setOnClickListener(ScreenClickListener(10, this))

        // Observers are tied to this activity's lifecycle, so they receive values only while it is
        // started and are removed when it is destroyed.
        viewModel.walletPair.observe(this, QrReloadResultObserver(this, DEFAULT_VALUE))
        viewModel.walletMerchant.observe(this, QrPaymentResultObserver(this, DEFAULT_VALUE))
        viewModel.prepaidCard.observe(this, QrReloadResultObserver(this, 1))
        viewModel.giftCode.observe(this, QrGiftResultObserver(this, 1))
        viewModel.utilityBills.observe(this, QrPaymentResultObserver(this, 1))
        viewModel.urlPaymentCode.observe(this, QrReloadResultObserver(this, 2))
        viewModel.readingFlag.observe(this, QrGiftResultObserver(this, 2))
        viewModel.message.observe(this, QrPaymentResultObserver(this, 2))
        viewModel.campaignInfo.observe(this, QrReloadResultObserver(this, 3))
        viewModel.successFlag.observe(this, QrGiftResultObserver(this, 3))
        viewModel.apiError.observe(this, QrGiftResultObserver(this, DEFAULT_VALUE))
        observeDefaults(viewModel)

        // Three paths: with every permission held, decoding starts at once; if a rationale should
        // be shown, a dialog whose two buttons share one FragmentTargetCallback is shown;
        // otherwise the system is asked and the answer arrives in onRequestPermissionsResult.
        val perms = ReaderPermissions.permissions
        if (PermissionUtils.hasSelfPermissions(this, *perms)) {
            // decodeSingle reports one scanned code to the callback and then stops decoding.
            binding.barcodeView.decodeSingle(QrReadCallback(this))
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *perms)) {
            val callback = FragmentTargetCallback(this)
            ErrorDialog.ErrorDialogBuilder(this).apply {
                setMessageRes(R.string.dialog_camera_permission_message)
                positiveAction = ResourceReleaseAction(callback)
                setNegativeButton(JobCancelAction(callback))
            }.show()
        } else {
            // 4 is the camera permission request code
            ActivityCompat.requestPermissions(this, perms, 4)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera preview and decoding; onResume restarts them unless suppressResume is
        // set.
        binding.barcodeView.pause()
    }

    object Launcher {
        /**
         * Accepts only a MainActivity as the starting context and stores the type under the key
         * that transactionType reads.
         */
        fun start(context: MainActivity, type: TransactionType) =
            Intent(
                context,
                QrReaderActivity::class.java
            ).apply {
                putExtra("EXTRA_TAG", type)
            }.run {
                context.startActivity(this)
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made from onCreate with code 4 is handled; other codes reach only the
        // superclass.
        if (requestCode == 4) {
            // Decoding starts only if every entry in grantResults is granted.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                binding.barcodeView.decodeSingle(QrReadCallback(this))
            } else {
                // With no rationale to show after a denial, a dialog offers the system settings,
                // and its positive action finishes the activity; if a rationale is still possible,
                // the activity just finishes.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *ReaderPermissions.permissions
                    )

                ) {
                    ErrorDialog.ErrorDialogBuilder(this).apply {
                        setMessageRes(R.string.dialog_camera_permission_denied_message)
                        positiveAction = FinishActivityAction(this@QrReaderActivity)
                    }.showSettingsPrompt(true)
                } else {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!suppressResume) {
            binding.barcodeView.resume()
        }
    }

    /**
     * The dialog's positive action resumes the scanner and clears suppressResume, so later
     * onResume calls restart scanning again.
     */
    fun showScanError(messageRes: Int) {
        ErrorDialog.ErrorDialogBuilder(this).apply {
            setMessageRes(messageRes)
            positiveAction = {
                binding.barcodeView.resume()
                suppressResume = false
            }
        }.show()
    }

    companion object {
        /**
         * Passed as the integer argument to several result observers in onCreate.
         */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0

        /**
         * Vibrates once for 200 ms; API 26 and later use a one-shot VibrationEffect at default
         * amplitude, older versions the deprecated millisecond call, and nothing happens if no
         * Vibrator service is returned.
         */
        fun vibrate(activity: QrReaderActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrator = ContextCompat.getSystemService(activity, Vibrator::class.java)
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        200,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                val vibrator = ContextCompat.getSystemService(activity, Vibrator::class.java)
                vibrator?.vibrate(200)
            }
        }
    }
}
