/*
 * Drives a registered wallet's refund and transaction-history screens under Robolectric against
 * the base class's stub server, then checks both the screens and the server's store. Tests seed
 * payment rows into the store's wallet histories before opening a screen, so the app fetches them
 * on its next load. Helpers chain in a fixed order: openMenu shows the menu sheet and clicks
 * through the binding that findBinding locates, openRefundApply adds the PIN, and applyRefund
 * expects to start on the refund form. Almost every tap, text entry or dialog answer is followed
 * by run.settle(), so that pending work has finished before a screen's texts are read.
 */
package start;

import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import backend.Store;
import backend.StubServer;
import jp.elrirel.toyamakankou.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Refund and the transaction history's jobs, from a registered wallet's main screen. */
@RunWith(RobolectricTestRunner.class)
public class RefundHistoryJobsTest extends StandInServerBase {

    /**
     * The main screen's "other" menu (the home's "other" row shows it in the other regions' builds;
     * this one's opens the campaign reader), its refund entry, then the PIN.
     */
    static void openRefundApply(StartRun.Run run) throws Exception {
        // The refund entry asks for the PIN before the form opens, so the PIN is typed and sent
        // right after the menu click.
        openMenu(run, false);
        StartJobsTest.type(run.current, "edit_pincode", StartJobsTest.PIN);
        StartJobsTest.tap(run.current, "btn_next");
        run.settle();
    }

    static app.databinding.ButtonGridBinding findBinding(View view) {
        // The data binding library keeps a view's binding as a tag under R.id.dataBinding, so the
        // view carrying that tag is the grid's root.
        if (view.getTag(R.id.dataBinding) instanceof app.databinding.ButtonGridBinding) {
            return (app.databinding.ButtonGridBinding) view.getTag(R.id.dataBinding);
        }
        // Depth-first search: the first matching binding in child order wins, and null means none
        // exists in the subtree.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                app.databinding.ButtonGridBinding found = findBinding(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The amount dialog's field and OK, as the user types them. */
    static void enterAmount(StartRun.Run run, String amount) throws Exception {
        // Reads the most recently shown dialog, so the amount dialog must be the last one opened
        // before this call.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.amount)).setText(amount);
        // Settles between typing and OK so the dialog holds the typed value when its answer is
        // read.
        run.settle();
        StartJobsTest.answerDialog();
        run.settle();
    }

    /** The menu's entry (0: refund, 1: refund history). */
    static void openMenu(StartRun.Run run, boolean history) throws Exception {
        // Shows the sheet directly on the current activity's fragment manager instead of through
        // the home row.
        new app.listeners.OtherSelectionBottomSheet().show(((FragmentActivity) run.current).getSupportFragmentManager(), "OtherSelectionBottomSheet");
        run.settle();
        // Looks at every fragment, and clicks only in dialog fragments that have a live dialog;
        // the sheet shown above is one of them.
        for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                // getRootView widens the search from the card to the dialog's whole window, which
                // is where the grid binding's tag sits.
                app.databinding.ButtonGridBinding menu = findBinding(((DialogFragment) f).getDialog().findViewById(R.id.menu_card_view).getRootView());
                // begins behind MenuButtonsBinding's constant, which always hides both (README)
                (history ? menu.getSecondButton() : menu.getFirstButton()).performClick();
            }
        }
        // Settles so the activity that the click started becomes run.current.
        run.settle();
    }

    /** 3,000 of the wallet coin, through the confirm screen's fees. */
    static void applyRefund(StartRun.Run run) throws Exception {
        // Starts on the refund form; the coin button opens the amount dialog that enterAmount
        // fills.
        assertTrue(StartJobsTest.tap(run.current, "refund_edit_coin_btn"));
        run.settle();
        enterAmount(run, "3000");
        // The form shows the typed 3000 with a thousands separator.
        assertEquals(run.describe(), "3,000", after(run, "払戻しコイン"));
        assertTrue(StartJobsTest.tap(run.current, "btn_refund_to_input_confirm"));
        // The confirm tap brings up a dialog that must be answered before the confirm screen
        // shows.
        StartJobsTest.answerDialog();
        run.settle();
        // the fee with its tax, and the coins less the fee
        assertEquals(run.describe(), List.of("220", "2,780"), List.of(after(run, "手数料"), after(run, "払戻し金額")));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_apply"));
        run.settle();
        // Applying succeeds only if the server accepted the application, and it shows this
        // message, which is dismissed next.
        assertEquals("払い戻しの申請を受け付けました。", ReloadJobsTest.dialogMessage());
        StartJobsTest.answerDialog();
        run.settle();
    }

    /** The text shown next after the label. */
    static String after(StartRun.Run run, String label) {
        // Relies on the label appearing before its value in visibleTexts order; if the label
        // occurs more than once, the first occurrence is used.
        List<String> texts = run.visibleTexts();
        return texts.get(texts.indexOf(label) + 1);
    }

    /**
     * Applies for a refund of 3,000 of the wallet coin: the form lists the wallet's coins, the confirm
     * screen the fees, and the application takes the coins off the wallet; the form with no amount
     * asks nothing of the server.
     */
    @Test
    public void refundApplyTakesTheCoinsOffTheWallet() throws Exception {
        // The wallet starts at 10,000 of Store.MONEY, so a 3,000 refund leaves 7,000.
        StartRun.Run run = RemittanceJobsTest.registeredWallet(server);
        String me = StartJobsTest.walletNo(run);
        openRefundApply(run);
        // The PIN step must lead to the refund form rather than stay on the PIN screen.
        assertEquals(run.describe(), "RefundApplyActivity", run.current.getClass().getSimpleName());
        assertTrue(run.describe(), run.visibleTexts().contains("コイン"));
        // nothing entered: the confirmation asks nothing of the server
        assertTrue(StartJobsTest.tap(run.current, "btn_refund_to_input_confirm"));
        StartJobsTest.answerDialog();
        run.settle();
        // Still finding the confirm button proves the confirm screen never opened.
        assertTrue(run.describe(), StartJobsTest.find(run.current, "btn_refund_to_input_confirm") != null);
        applyRefund(run);
        // The application alone takes the coins off: 10,000 − 3,000 = 7,000.
        assertEquals(7_000L, (long) server.store().wallet(me).balances.get(Store.MONEY));
    }

    /** The history lists the application made, and its cancel gives the coins back. */
    @Test
    public void refundHistoryListsTheApplicationAndCancelsIt() throws Exception {
        StartRun.Run run = RemittanceJobsTest.registeredWallet(server);
        String me = StartJobsTest.walletNo(run);
        openRefundApply(run);
        applyRefund(run);
        // The history entry is the sheet's second button; it is opened from the screen that
        // applyRefund left in front.
        openMenu(run, true);
        assertEquals(run.describe(), "RefundHistoryActivity", run.current.getClass().getSimpleName());
        // The row shows the pending status and the 2,780 payout from applyRefund.
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("申請中", "2,780円")));
        // the fee and the tax, each under its label
        assertEquals(run.describe(), List.of("220円", "20円"), List.of(after(run, "手数料"), after(run, "消費税")));
        assertTrue(StartJobsTest.tap(run.current, "refund_history_item_cancel"));
        assertEquals("この返金申請を取り消しますか？", ReloadJobsTest.dialogMessage());
        // Answering the confirmation dialog sends the cancel to the server.
        StartJobsTest.answerDialog();
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("取消"));
        // Cancelling returns the full 3,000, not just the 2,780 payout, bringing the balance back
        // to 10,000.
        assertEquals(10_000L, (long) server.store().wallet(me).balances.get(Store.MONEY));
    }

    /** Two payments minutes old are the rows of the simple payment history. */
    @Test
    public void simpleHistoryListsTheLatestPayments() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        java.util.List<java.util.Map<String, Object>> histories = server.store().wallet(StartJobsTest.walletNo(run)).histories;
        // Minutes 3 and 8 give ids 900013 and 900018, amounts −300 and −800, and merchants 店3 and
        // 店8. withNano(0) keeps fractional seconds out of done_at.
        for (long minutes : new long[]{3, 8}) {
            histories.add(java.util.Map.of("id", 900010L + minutes, "type", "PAYMENT",
                    "done_at", java.time.OffsetDateTime.now().minusMinutes(minutes).withNano(0).toString(),
                    "dealed_with", "店" + minutes, "dealed_with_wallet_no", "", "dealed_with_verified", 0, "verified", 0,
                    "amount", -100L * minutes, "details", java.util.List.of()));
        }
        // Opens the simple history by its launcher for payments, not through any menu.
        jp.elrirel.wallet.presentation.view.history.simple.SimpleTransactionHistoryActivity.Launcher.start(
                run.current, jp.elrirel.wallet.presentation.common.TransactionType.PAYMENT);
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("店3", "店8")));
    }

    /** Taps the nearest clickable view holding the text, as a finger on that row does. */
    static boolean tapText(StartRun.Run run, String text) {
        // Searches from the current window's decor view, so only the front activity's window is
        // searched.
        View found = findText(run.current.getWindow().getDecorView(), text);
        while (found != null && !found.isClickable()) found = found.getParent() instanceof View ? (View) found.getParent() : null;
        return found != null && found.performClick();
    }

    static View findText(View view, String text) {
        // Skipping an invisible view skips its whole subtree, so text under a hidden parent is
        // never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches the whole text exactly; partial matches do not count.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A payment's memo, typed on its detail and saved (the household account the app keeps in
     * Firestore), shows on the payment's row of the list the save returns to.
     */
    @Test
    public void historyMemoIsSavedOnThePayment() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        server.store().wallet(StartJobsTest.walletNo(run)).histories.add(java.util.Map.of("id", 900021L, "type", "PAYMENT",
                "done_at", java.time.OffsetDateTime.now().minusMinutes(5).withNano(0).toString(), "dealed_with", "富山商店",
                "dealed_with_wallet_no", "", "dealed_with_verified", 0, "verified", 0, "amount", -1200L, "details", java.util.List.of()));
        // The payment is seeded before the history tab is selected, so the tab's list includes it.
        MainScreenJobsTest.selectTab(run, R.id.history_navigation_graph);
        // the month's chart, and back: the list shows its own title and the bottom navigation again
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_detail"));
        run.settle();
        // Back from the chart must restore the list's own bars, which assertListBars checks.
        run.current.onBackPressed();
        run.settle();
        assertListBars(run);
        // Tapping the merchant's row opens that payment's detail, where the memo field lives.
        assertTrue(run.describe(), tapText(run, "富山商店"));
        run.settle();
        StartJobsTest.type(run.current, "edit_memo", "ランチ");
        run.settle();
        // Saving returns to the list, whose row for the payment then shows the memo.
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_save"));
        run.settle();
        // saved, the list is back, the memo on the payment's row
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("富山商店", "ランチ")));
        assertListBars(run);
        // home, as it was before the chart
        MainScreenJobsTest.selectTab(run, R.id.main_navigation_graph);
        assertTrue(run.describe(), run.describe().contains("HomeFragment"));
        assertMainBars(run);
    }

    /**
     * The history list's bars, as every tab shows them: the main screen's title (not the chart's or
     * the detail's), no up arrow, the my-page and notification buttons, 支払い and the bottom navigation.
     */
    static void assertListBars(StartRun.Run run) {
        assertTrue(run.describe(), run.describe().contains("TransactionHistoryFragment"));
        assertMainBars(run);
    }

    static void assertMainBars(StartRun.Run run) {
        // Both the list and home expect the main title, and the home-as-up bit must be clear in
        // the display options.
        assertEquals("Wallet", ((android.widget.TextView) StartJobsTest.find(run.current, "toolbar_title")).getText().toString());
        assertEquals(0, ((androidx.appcompat.app.AppCompatActivity) run.current).getSupportActionBar().getDisplayOptions()
                & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
        for (String button : new String[]{"toolbar_account_button", "toolbar_notification_button", "payment_fab", "bottom_navigation_view"}) {
            // isShown also requires every ancestor to be visible, so a button inside a hidden bar
            // fails.
            View shown = StartJobsTest.find(run.current, button);
            assertTrue(button + " on " + run.describe(), shown != null && shown.isShown());
        }
    }

    /** The month in the history's title opens the month picker; the month picked lists its own payments. */
    @Test
    public void historySwitchesToThePickedMonth() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // Day 10 exists in every month, and this lands the payment outside the current month that
        // the list shows first.
        java.time.OffsetDateTime lastMonth = java.time.OffsetDateTime.now().minusMonths(1).withDayOfMonth(10).withNano(0);
        server.store().wallet(StartJobsTest.walletNo(run)).histories.add(java.util.Map.of("id", 900031L, "type", "PAYMENT",
                "done_at", lastMonth.toString(), "dealed_with", "先月の店", "dealed_with_wallet_no", "",
                "dealed_with_verified", 0, "verified", 0, "amount", -700L, "details", java.util.List.of()));
        MainScreenJobsTest.selectTab(run, R.id.history_navigation_graph);
        // Before the switch, last month's payment is absent from the list.
        assertTrue(run.describe(), !run.visibleTexts().contains("先月の店"));
        // the history's own title (the main screen's toolbar has a title of that id too)
        for (Fragment f : ((FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
            // The history fragment sits one level down, in a top fragment's child fragment
            // manager, and its binding's subtitle opens the picker.
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment) {
                    assertTrue(((jp.elrirel.wallet.presentation.view.history.TransactionHistoryFragment) c).binding.subtitleView.performClick());
                }
            }
        }
        run.settle();
        app.dialog.DatePickerDialog picker = (app.dialog.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() − 1; only the year and month
        // matter, so day 1 is used.
        picker.getDatePicker().updateDate(lastMonth.getYear(), lastMonth.getMonthValue() - 1, 1);
        // The positive button confirms the choice, and the list then reloads for that month.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("先月の店"));
    }

    /**
     * A payment's label, chosen on its detail among the labels the app keeps in Firestore and saved:
     * the detail shows it and the household account holds its id.
     */
    @Test
    public void historyLabelIsChosenAndSaved() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        String me = StartJobsTest.walletNo(run);
        java.time.OffsetDateTime doneAt = java.time.OffsetDateTime.now().minusMinutes(5).withNano(0);
        server.store().wallet(me).histories.add(java.util.Map.of("id", 900041L, "type", "PAYMENT",
                "done_at", doneAt.toString(), "dealed_with", "富山薬局", "dealed_with_wallet_no", "",
                "dealed_with_verified", 0, "verified", 0, "amount", -800L, "details", java.util.List.of()));
        MainScreenJobsTest.selectTab(run, R.id.history_navigation_graph);
        // the month's breakdown (its 内訳 button on the screen) opens the chart, a pie of the payment; its label row, the label's payments
        assertTrue(run.describe(), StartJobsTest.find(run.current, "btn_detail").getHeight() > 0);
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_detail"));
        run.settle();
        com.github.mikephil.charting.charts.PieChart pie = (com.github.mikephil.charting.charts.PieChart) StartJobsTest.find(run.current, "chart");
        // With a single unlabelled payment, the pie has exactly one entry.
        assertTrue(run.describe(), pie.getHeight() > 0 && pie.getData().getDataSet().getEntries().size() == 1);
        // The unlabelled group's row opens the label fragment, whose total is that single
        // payment's −800.
        assertTrue(run.describe(), tapText(run, "未設定"));
        run.settle();
        assertTrue(run.describe(), run.describe().contains("TransactionHistoryLabelFragment"));
        assertEquals(run.describe(), "-800", after(run, "合計"));
        assertTrue(run.describe(), tapText(run, "富山薬局"));
        run.settle();
        // Opens the label chooser, which lists the labels named in the next assertion.
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "select_label_button"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("作成したラベル", "食費", "日用品", "交通費")));
        assertTrue(run.describe(), tapText(run, "日用品"));
        run.settle();
        // back on the detail, with the label chosen; saved, the household account holds it
        assertTrue(run.describe(), run.visibleTexts().containsAll(java.util.List.of("富山薬局", "日用品")));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_save"));
        run.settle();
        // Reads the stored document by wallet number, then a collection named by the payment's
        // done_at as yyyyMM, then the history id as the document id.
        com.google.firebase.firestore.DocumentSnapshot saved = new app.wallet.integration.Firestore().expenseCollection("householdAccountants").document(me)
                        .collection(doneAt.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM"))).document("900041").get().getResult();
        // The record holds the label's id, not its shown name 日用品.
        assertEquals("dailyNecessities", saved.toObject(jp.elrirel.wallet.model.HouseholdAccountant.class).getLabel());
    }
}
