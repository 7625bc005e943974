/*
 * Robolectric tests for the main screen's other jobs: the history and store tabs, my page with its
 * nickname, notification, about and licence screens, and the receive screen. Each test starts from
 * StartJobsTest.toMain(), sets data in the server's store where needed, then moves with
 * StartRun.Run and checks what is visible. The visibility, tap, dialog and push helpers come from
 * HomeJobsTest, and run.settle() follows each step before its result is read.
 */
package start;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import backend.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the main screen, each from a first launch's main screen against the stand-in server:
 * the history tab, the store tab, my page and the receive screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends StandInServerBase {

    /**
     * Selecting an item id on the bottom navigation switches to that navigation graph; settle()
     * lets the new tab's fragment load before callers read it.
     */
    static void selectTab(StartRun.Run run, int graphId) throws Exception {
        ((BottomNavigationView) StartJobsTest.find(run.current, "bottom_navigation_view")).setSelectedItemId(graphId);
        run.settle();
    }

    @Test
    public void historyTabListsTheWalletsPayment() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // a payment of 1,200 at a shop, in the form the server writes its histories
        server.store().wallet(StartJobsTest.walletNo(run)).histories.add(Map.of("id", 900001L, "type", "PAYMENT",
                "done_at", OffsetDateTime.now().withNano(0).toString(), "dealed_with", "富山商店", "dealed_with_wallet_no", "",
                "dealed_with_verified", 0, "verified", 0, "amount", -1200L, "details", List.of()));
        // and eight earlier ones, more than the screen holds
        for (long i = 1; i <= 8; i++) {
            // Ids 900002 to 900009 and times one to eight minutes earlier keep each history
            // distinct and older than the first. withNano(0) drops fractions of a second from the
            // time text; nine payments in all exceed what the screen shows at once.
            server.store().wallet(StartJobsTest.walletNo(run)).histories.add(Map.of("id", 900001L + i, "type", "PAYMENT",
                    "done_at", OffsetDateTime.now().minusMinutes(i).withNano(0).toString(), "dealed_with", "店" + i, "dealed_with_wallet_no", "",
                    "dealed_with_verified", 0, "verified", 0, "amount", -100L, "details", List.of()));
        }
        selectTab(run, R.id.history_navigation_graph);
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().containsAll(List.of("富山商店", "-1,200")));
        // scrolled to its end, the last row lies above the 支払い button
        android.view.ViewGroup list = (android.view.ViewGroup) StartJobsTest.find(run.current, "transaction_history_list");
        android.view.View last = list.getChildAt(list.getChildCount() - 1);
        ((androidx.core.widget.NestedScrollView) list.getParent().getParent()).fullScroll(android.view.View.FOCUS_DOWN);
        run.settle();
        int[] row = new int[2], button = new int[2];
        last.getLocationInWindow(row);
        StartJobsTest.find(run.current, "payment_fab").getLocationInWindow(button);
        // getLocationInWindow fills the y position at index 1: the last row's top plus its height,
        // its bottom edge, must not pass the payment button's top.
        assertTrue(row[1] + "+" + last.getHeight() + " > " + button[1], row[1] + last.getHeight() <= button[1]);
    }

    /** An anonymous wallet is asked to log in, and may still open the merchant map search. */
    @Test
    public void storeTabAsksForLoginAndOpensTheMapSearch() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        selectTab(run, R.id.store_navigation_graph);
        // An anonymous wallet gets a login dialog on the store tab; its negative button closes it
        // without logging in.
        AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        login.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(StartJobsTest.tap(run.current, "search_by_favorite"));
        run.settle();
        // The description's fragment tree must show the map fragment nested under the search
        // result fragment; the expected text includes the newline and indent describe() writes.
        assertTrue(run.describe(), run.describe().contains("MerchantSearchResultFragment\n      fragment: com.google.android.gms.maps.SupportMapFragment"));
    }

    @Test
    public void myPageShowsTheWalletAndSavesANewNicknameOnTheServer() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        String walletNo = StartJobsTest.walletNo(run);
        StartJobsTest.tap(run.current, "toolbar_account_button");
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains(walletNo));
        // no rows that open nothing
        assertTrue(run.describe(), !run.visibleTexts().contains("保有クーポン") && !run.visibleTexts().contains("保有チケット"));
        // a row such as 暗証番号の設定 is a finger high
        assertTrue(StartJobsTest.find(run.current, "setting_pincode_area").getHeight() >= 48 * run.current.getResources().getDisplayMetrics().density);
        StartJobsTest.tap(run.current, "account_area");
        run.settle();  // the nickname screen
        assertEquals("ニックネーム", HomeJobsTest.hint(run, "edit_nickname"));
        StartJobsTest.type(run.current, "edit_nickname", "hana");
        // Typing "hana" and then clearing the field must leave the save button disabled, so an
        // empty nickname cannot be sent.
        StartJobsTest.type(run.current, "edit_nickname", "");  // cleared: nothing to save
        assertTrue(run.describe(), !StartJobsTest.find(run.current, "btn_nickname_setting").isEnabled());
        StartJobsTest.type(run.current, "edit_nickname", "hanako");
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "btn_nickname_setting"));
        run.settle();
        // The saved nickname is read back from the server's wallet record, not from the screen.
        assertTrue("hanako".equals(server.store().wallet(walletNo).nickname));
        assertEquals("ニックネームを設定しました。", HomeJobsTest.dialogText());  // its OK goes back to my page
        assertTrue(StartJobsTest.answerDialog());
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("hanako"));
        // このアプリについて: the version the manifest names; its チュートリアル row opens the tutorial
        assertTrue(StartJobsTest.tap(run.current, "app_about_area"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("バージョン", "2.10.4", "チュートリアル")));
        assertTrue(StartJobsTest.tap(run.current, "app_about_tutorial_area"));
        run.settle();
        assertEquals("TutorialActivity", run.current.getClass().getSimpleName());
        // its last page's button goes back to the about screen
        StartJobsTest.swipeToLast(run.current, "viewpager");
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "tutorial_button"));
        run.settle();
        assertEquals("AppAboutActivity", run.current.getClass().getSimpleName());
    }

    /** My page's 通知の設定 turns push off: a push that comes then shows no notification. */
    @Test
    public void notificationSettingTurnsPushOffAndAPushThenShowsNoNotification() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        HomeJobsTest.push("4331", "富山駅前で500円分のクーポン配布中");
        // With push on by default, the first push must give exactly one notification.
        assertEquals(1, HomeJobsTest.notifications(run.current).size());
        StartJobsTest.tap(run.current, "toolbar_account_button");
        run.settle();
        HomeJobsTest.tapSeen(run, "setting_notification_area");
        assertEquals(run.trail.toString(), "PopinfoSettingsActivity", run.current.getClass().getSimpleName());
        assertEquals(List.of("通知の設定", "プッシュ通知を受け取る"), run.visibleTexts());
        android.widget.CompoundButton push = (android.widget.CompoundButton)
                RallyMerchantJobsTest.findText(run.current.getWindow().getDecorView(), "プッシュ通知を受け取る");
        assertTrue(push.isChecked());
        assertTrue(HomeJobsTest.seen(push));
        // One click turns the switch off; the next push must leave the single notification from
        // the first push unchanged.
        push.performClick();
        run.settle();
        assertTrue(!push.isChecked());
        HomeJobsTest.push("4332", "週末は岩瀬で朝市");
        List<android.app.Notification> shown = HomeJobsTest.notifications(run.current);
        assertEquals(1, shown.size());  // still the first push's
        assertEquals("富山駅前で500円分のクーポン配布中", shown.get(0).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
    }

    /** このアプリについて's ライセンス lists every library the app builds in, each with its licence. */
    @Test
    public void licencesListTheLibrariesWithTheirLicences() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        StartJobsTest.tap(run.current, "toolbar_account_button");
        run.settle();
        HomeJobsTest.tapSeen(run, "app_about_area");
        HomeJobsTest.tapSeen(run, "app_about_license_area");
        assertEquals(run.trail.toString(), "OssLicensesMenuActivity", run.current.getClass().getSimpleName());
        // Each row's text is a library's coordinates and its licence address joined by a newline;
        // the first row is compared exactly.
        assertEquals("androidx.activity:activity\nhttp://www.apache.org/licenses/LICENSE-2.0.txt", run.visibleTexts().get(0));
        android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) run.current.findViewById(android.R.id.content)).getChildAt(0);
        // Selecting the last index scrolls the ListView so the list's end rows are laid out and
        // become visible texts.
        list.setSelection(list.getCount() - 1);  // a swipe to the list's end
        run.settle();
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains(
                "org.threeten:threetenbp\nhttps://raw.githubusercontent.com/ThreeTen/threetenbp/main/LICENSE.txt"));
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains(
                "com.google.code.gson:gson\nhttps://www.apache.org/licenses/LICENSE-2.0.txt"));
    }

    @Test
    public void receiveScreenShowsTheRequestTheServerIssued() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // The receive screen is opened straight from an Intent, not through the main screen's
        // buttons.
        run.open(new Intent(run.current, ReceiveActivity.class));
        run.settle();
        // Some visible text must contain "transfer?cd=" followed by exactly eight digits and then
        // "&wn=".
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().stream().anyMatch(t -> t.matches(".*transfer\\?cd=\\d{8}&wn=.*")));
    }
}
