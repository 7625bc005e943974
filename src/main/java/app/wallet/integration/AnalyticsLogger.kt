/*
 * Sends Firebase Analytics events, each with a Bundle from BundleUtils.createBundle that carries a
 * screen_name parameter. The three fixed opt-in and payment events build their bundle inline and
 * call analytics directly. The generic path runs sendManuallyEvent and logHistoryDetail through
 * logEvent, which builds the bundle and hands it to log.
 */
package app.wallet.integration

import android.content.Context
import android.os.Bundle
import app.listeners.BundleUtils
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(context: Context) {

    /**
     * getInstance returns the app-wide Analytics instance for the given context.
     */
    val analytics : FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logPopinfoOptInEnd() {
        val bundle: Bundle = BundleUtils.createBundle("Firebase analytics イベント送信 popinfo_opt_in_end 初回起動処理_プッシュ通知オプトイン完了", arrayOf<Any>(), "screen_name", "初回起動処理_プッシュ通知オプトイン完了")

        analytics.logEvent("popinfo_opt_in_end", bundle)
    }

    fun logPopinfoOptInStart() {
        val bundle: Bundle = BundleUtils.createBundle("Firebase analytics イベント送信 popinfo_opt_in_start 初回起動処理_プッシュ通知オプトイン表示", arrayOf<Any>(), "screen_name", "初回起動処理_プッシュ通知オプトイン表示")

        analytics.logEvent("popinfo_opt_in_start", bundle)
    }

    fun logPaymentAmountConfirm() {
        val bundle: Bundle = BundleUtils.createBundle("Firebase analytics イベント送信 payment_amount_confirm 支払い_確認画面表示", arrayOf<Any>(), "screen_name", "支払い_確認画面表示")

        analytics.logEvent("payment_amount_confirm", bundle)
    }

    /** Sends the named event with the given parameters. */
    fun log(name: String, bundle: Bundle) {
        analytics.logEvent(name, bundle)
    }

    /** [logEvent] with the screen name first, as the tutorial screen calls it. */
    fun sendManuallyEvent(screenName: String, name: String) = logEvent(name, screenName)

    fun logHistoryDetail() = logEvent("history_detail", "取引履歴_取引詳細画面表示")

    /** Sends an event with the screen it happened on. */
    fun logEvent(name: String, screenName: String) {
        // The first createBundle argument joins the event name and screen name into one string.
        // The screen_name key receives screenName alone.
        log(name, BundleUtils.createBundle("Firebase analytics イベント送信 $name $screenName", arrayOf<Any>(), "screen_name", screenName))
    }

}
