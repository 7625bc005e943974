/*
 * Shows one coupon's detail and picks how to load it from the launching intent. onCreate binds the
 * layout, shows a loading dialog, observes the view model's coupon, usage, free, expiry and
 * holding state, and registers the view model as a lifecycle observer. Only then does it launch
 * one lookup coroutine: by code, by id or from a deep link, with an error dialog when none of
 * these is given. Back presses either ask for confirmation or leave at once, depending on the
 * transaction type. Launcher builds intents with the same private extra keys that the lazy
 * properties read.
 */
package jp.elrirel.wallet.presentation.view.coupon.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy as e0_2
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import app.coupondetail.CheckDayUsageLimitCoroutine
import app.coupondetail.CouponDetailBaseActivity
import app.coupondetail.CouponDetailObserver
import app.coupondetail.CloseWithResultAction
import app.coupondetail.CouponDetailResultHandler
import coupondetail.CouponDetailSignalObserver
import app.coupondetail.FindCouponByCodeCoroutine
import app.coupondetail.FindCouponByIdCoroutine
import app.databinding.ToolbarScreenBinding as ActivityCouponDetailBinding
import app.dialog.ErrorDialog
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import app.listeners.LoadingDialog
import app.listeners.ViewClickListener2
import app.util.Logger2
import app.model.ProductItem

/**
 * クーポン詳細
 */
class CouponDetailActivity : CouponDetailBaseActivity() {

    lateinit var binding: ActivityCouponDetailBinding

    /**
     * Scoped to this activity's store and built by its default factory, so it survives
     * configuration changes.
     */
    val viewModel: CouponDetailViewModel by e0_2(
        CouponDetailViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val adapter by lazy {
        LoadingDialog(this)
    }

    private val couponId by lazy {
        // A missing id reads as -1, which onCreate treats as "no id".
        intent.getLongExtra(EXTRA_TAG, -1L)
    }

    private val couponCode by lazy {
        intent.getStringExtra(EXTRA_CODE_TAG)
    }

    @JvmField
    val holdingCouponLazy = lazy {
        // The safe cast turns a missing extra or one of another type into null.
        intent.getSerializableExtra(EXTRA_HOLDING_COUPON_TAG) as? ProductItem.Holding
    }

    val deepLinkCode by lazy {
        // Null when the intent has no data URI or the URI lacks this query parameter.
        intent.data?.getQueryParameter(DEEP_LINK_CODE)
    }

    @JvmField
    val transactionTypeLazy = lazy {
        intent.getSerializableExtra(EXTRA_TRANSACTION_TYPE_TAG) as? TransactionType
    }
    /**
     * Reads through the same lazy that is exposed as a field, so the extra is read once for both.
     */
    private val transactionType by transactionTypeLazy

    /**
     * Registered in a field initializer, which keeps registration ahead of the activity's start,
     * as result registration requires.
     */
    @JvmField
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CouponDetailResultHandler(this)
        )

    /** 閉じる確認ダイアログを表示する */
    fun showCloseDialog() {
        // The free-coupon message is used only when a coupon is loaded and free; a missing coupon
        // gets the general message.
        val messageId = if (viewModel.coupon.value != null) {
            if (viewModel.coupon.value!!.isFree) {
                R.string.coupon_acquisition_close_dialog_message_free_coupon
            } else {
                R.string.coupon_acquisition_close_dialog_message
            }
        } else {
            R.string.coupon_acquisition_close_dialog_message
        }
        val builder = ErrorDialog.ErrorDialogBuilder(this)
        builder.setMessage(messageId)
        builder.hasNegativeButton = true
        builder.positiveAction = CloseWithResultAction(this)
        builder.show()
    }

    override fun onBackPressed() {
        // A null type (extra absent) and COUPON_FROM_PAYMENT_QR ask before closing; every other
        // type goes back at once.
        when (transactionType) {
            null, TransactionType.COUPON_FROM_PAYMENT_QR -> showCloseDialog()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_coupon_detail
        )

        // The loading dialog appears before any lookup is launched.
        adapter.show()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            show()
            setDisplayHomeAsUpEnabled(false)
        }
        binding.closeButton.setOnClickListener(
            ViewClickListener2(22, this)
        )

        // All observers follow this activity's lifecycle and are attached before the lookup
        // starts.
        viewModel.isExpired
            .observe(
                this,
                CouponDetailSignalObserver(this, 0)
            )

        // クーポンの処理
        viewModel.coupon
            .observe(
                this,
                CouponDetailObserver(this, 0)
            )

        viewModel.isUsed
            .observe(
                this,
                CouponDetailResultHandler(this)
            )

        viewModel.isFree.observe(
            this,
            CouponDetailSignalObserver(this, 1)
        )

        viewModel.holdingCoupon
            .observe(
                this,
                CouponDetailObserver(this, 1)
            )

        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        // Order sets precedence: an intent with both a code and id 5 runs only the code lookup.
        when {
            couponCode != null ->
                viewModel.launch {
                    FindCouponByCodeCoroutine(
                        viewModel,
                        checkNotNull(couponCode)
                    )
                }

            couponId != -1L ->
                viewModel.launch {
                    FindCouponByIdCoroutine(
                        viewModel,
                        couponId
                    )
                }

            // A present but empty deep link value falls through to the error branch.
            deepLinkCode.isNullOrEmpty().not() -> {
                Logger2.debug("DeepLinkからの起動処理に入ります。")
                viewModel.launch { CheckDayUsageLimitCoroutine(viewModel) }
            }

            else -> {
                Logger2.debug("DeepLinkからの起動処理に失敗しました。")
                ErrorDialog
                    .ErrorDialogBuilder(this)
                    .show()
            }
        }
    }
    /**
     * start opens the screen without waiting for a result; startForResult also passes the holding
     * coupon and reports back through the caller's launcher.
     */
    object Launcher {

        @JvmStatic
        fun start(context: Context, couponId: Long, transactionType: TransactionType) {
            val intent = Intent(
                context,
                CouponDetailActivity::class.java
            )

            intent.putExtra(
                EXTRA_TAG,
                couponId
            )

            intent.putExtra(
                EXTRA_TRANSACTION_TYPE_TAG,
                transactionType
            )

            context.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(
            activity: Activity,
            couponId: Long,
            transactionType: TransactionType,
            holdingCoupon: ProductItem.Holding?,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(
                activity,
                CouponDetailActivity::class.java
            )

            intent.putExtra(
                EXTRA_TAG,
                couponId
            )

            intent.putExtra(
                EXTRA_TRANSACTION_TYPE_TAG,
                transactionType
            )

            // A null holding coupon is allowed; the activity then reads null.
            intent.putExtra(
                EXTRA_HOLDING_COUPON_TAG,
                holdingCoupon
            )

            launcher.launch(intent)
        }
    }

    companion object {
        /** 日付の書式 */
        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }
}

/**
 * These keys are private to this file and shared by Launcher and the activity's reads, so writer
 * and reader always agree.
 */
private const val EXTRA_TAG = "EXTRA_TAG"
private const val EXTRA_CODE_TAG = "EXTRA_CODE_TAG"
private const val EXTRA_HOLDING_COUPON_TAG = "EXTRA_HOLDING_COUPON_TAG"
private const val EXTRA_TRANSACTION_TYPE_TAG = "EXTRA_TRANSACTION_TYPE_TAG"
/**
 * Name of the deep link query parameter, not an extra key.
 */
private const val DEEP_LINK_CODE = "cd"
