package jp.elrirel.wallet.presentation.view.coupon.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.d_2
import androidx.lifecycle.e0_2
import b.c_2
import ck.b_2
import app.coupondetail.CheckDayUsageLimitCoroutine
import app.coupondetail.CouponDetailBaseActivity
import app.coupondetail.CouponDetailObserver
import app.coupondetail.CouponDetailResultHandler
import coupondetail.CouponDetailSignalObserver
import app.coupondetail.FindCouponByCodeCoroutine
import app.coupondetail.FindCouponByIdCoroutine
import databinding.ActivityCouponDetailBinding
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

    private lateinit var binding: ActivityCouponDetailBinding

    val viewModel: CouponDetailViewModel by e0_2(
        CouponDetailViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    val adapter by lazy {
        LoadingDialog(this)
    }

    private val couponId by lazy {
        intent.getLongExtra(EXTRA_TAG, -1L)
    }

    private val couponCode by lazy {
        intent.getStringExtra(EXTRA_CODE_TAG)
    }

    private val holdingCoupon by lazy {
        intent.getSerializableExtra(EXTRA_HOLDING_COUPON_TAG) as? ProductItem.Holding
    }

    private val deepLinkCode by lazy {
        intent.data?.getQueryParameter(DEEP_LINK_CODE)
    }

    private val transactionType by lazy {
        intent.getSerializableExtra(EXTRA_TRANSACTION_TYPE_TAG) as? TransactionType
    }

    /**
     * This launcher is registered at construction, which the activity result API requires to
     * happen before the activity starts.
     */
    private val launcher =
        z(
            CouponDetailResultHandler(this),
            c_2()
        )

    /** 閉じる確認ダイアログを表示する */
    fun showCloseDialog() {
        // The free-coupon message is used only when a coupon has loaded and is free; before
        // loading, the general message is shown.
        val messageId = if (viewModel.coupon.d() != null) {
            if (viewModel.coupon.d()!!.isFree) {
                R.string.coupon_acquisition_close_dialog_message_free_coupon
            } else {
                R.string.coupon_acquisition_close_dialog_message
            }
        } else {
            R.string.coupon_acquisition_close_dialog_message
        }
        val builder = ErrorDialog.ErrorDialogBuilder(this)
        builder.setMessage(messageId)
        builder.cancelable = true
        builder.show()
    }

    override fun onBackPressed() {
        when (transactionType) {
            // A missing transaction type is treated like a payment QR launch, so the back key asks
            // for confirmation instead of closing at once.
            null, TransactionType.COUPON_FROM_PAYMENT_QR -> showCloseDialog()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = d_2.d(
            this,
            R.layout.activity_coupon_detail
        )

        // The loading dialog appears before the observers are registered and before the lookup
        // starts.
        adapter.show()

        G(binding.toolbar)
        E()?.apply {
            o()
            m(false)
        }
        // The close button and toolbar are set up before the lookup coroutine is launched.
        binding.closeButton.setOnClickListener(
            ViewClickListener2(22, this)
        )

        // Observers are registered before the lookup starts, so the lookup's results reach them.
        viewModel.isExpired
            .e(
                this,
                CouponDetailSignalObserver(this, 0)
            )

        // クーポンの処理
        viewModel.coupon
            .e(
                this,
                CouponDetailObserver(this, 0)
            )

        viewModel.isUsed
            .e(
                this,
                CouponDetailResultHandler(this)
            )

        viewModel.isFree.e(
            this,
            CouponDetailSignalObserver(this, 1)
        )

        viewModel.holdingCoupon
            .e(
                this,
                CouponDetailObserver(this, 1)
            )

        c.a(viewModel)

        // The order of these checks decides the entry path: an explicit coupon code wins over an
        // id, and an id wins over a deep link code.
        when {
            couponCode != null ->
                aj.d_2.k(
                    viewModel,
                    null,
                    FindCouponByCodeCoroutine(
                        viewModel,
                        checkNotNull(couponCode),
                        null
                    ),
                    3
                )

            // The value -1 is the default when no id extra was passed, so it means no id and the
            // id lookup is skipped.
            couponId != -1L ->
                aj.d_2.k(
                    viewModel,
                    null,
                    FindCouponByIdCoroutine(
                        viewModel,
                        couponId,
                        null
                    ),
                    3
                )

            // An empty "cd" query parameter counts as absent, so it falls through to the error
            // dialog.
            deepLinkCode.isNullOrEmpty().not() -> {
                Logger2.debug("DeepLinkからの起動処理に入ります。")
                aj.d_2.k(viewModel, null, CheckDayUsageLimitCoroutine(viewModel, null), 3)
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
     * Both entry points pass an id and a transaction type; only the result variant also passes the
     * holding coupon, which may be null.
     */
    object Launcher {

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

        fun startForResult(
            activity: Activity,
            couponId: Long,
            transactionType: TransactionType,
            holdingCoupon: ProductItem.Holding?,
            launcher: androidx.activity.result.c_2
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

            intent.putExtra(
                EXTRA_HOLDING_COUPON_TAG,
                holdingCoupon
            )

            launcher.a(intent)
        }
    }

    companion object {
        /** 日付の書式 */
        val DATE_FORMAT = b_2.b("yyyy/MM/dd")
    }
}

/**
 * These keys are private to this file, so intents for this screen are built through Launcher.
 */
private const val EXTRA_TAG = "EXTRA_TAG"
private const val EXTRA_CODE_TAG = "EXTRA_CODE_TAG"
private const val EXTRA_HOLDING_COUPON_TAG = "EXTRA_HOLDING_COUPON_TAG"
private const val EXTRA_TRANSACTION_TYPE_TAG = "EXTRA_TRANSACTION_TYPE_TAG"
/**
 * This is the query parameter name read from the deep link data URI.
 */
private const val DEEP_LINK_CODE = "cd"
