/*
 * Checks form behaviour screen by screen: the login and password-setting buttons follow the
 * validation of their fields, an amount typed on the transfer screen reaches TransferViewModel as
 * a number, and the balance detail screen shows the balance and limits the server holds. Some
 * tests open an activity directly with an intent carrying the data its caller would pass, instead
 * of navigating to it. Each action is followed by run.settle() before the screen is read.
 */
package start;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.model.Coin;
import app.model.Transfer;
import backend.Store;
import backend.StubServer;
import jp.elrirel.wallet.presentation.view.account.password.PasswordSettingActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity;
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Forms through the app's own screens: a form's send button follows its input's check, a password
 * screen reads what is typed, a typed amount reaches the screen's view model.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsTest extends StandInServerBase {

    /**
     * Looks an id name up on the run's current activity.
     */
    static View find(StartRun.Run run, String id) {
        return StartJobsTest.find(run.current, id);
    }

    /** The start screen's "have an account" link opens the login form; its button waits for both fields. */
    @Test
    public void loginButtonEnablesOnceMailAndPasswordAreValidAndDisablesAgain() throws Exception {
        // A fresh launch with no wallet yet, so the start screen is shown.
        StartRun.Run run = StartRun.Run.launch();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "start_have_account_button"));
        run.settle();
        assertEquals(run.describe(), "LoginActivity", run.current.getClass().getSimpleName());
        assertFalse(find(run, "btn_login").isEnabled());
        StartJobsTest.type(run.current, "edit_mail", "user1@example.com");
        StartJobsTest.type(run.current, "edit_password", "password1");
        run.settle();
        assertTrue(find(run, "btn_login").isEnabled());
        // A mail address cut short becomes invalid and disables the button again, though the
        // password is unchanged.
        StartJobsTest.type(run.current, "edit_mail", "user1@");
        run.settle();
        assertFalse(find(run, "btn_login").isEnabled());
        // The button stays visible; only its enabled state changes.
        assertEquals(View.VISIBLE, find(run, "btn_login").getVisibility());
    }

    /** The mailed link's password screen checks both typed fields and enables its button when they match. */
    @Test
    public void passwordSettingScreenTakesTypedPasswords() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        // The data URI carries the token as the mailed link would.
        run.open(new Intent(run.current, PasswordSettingActivity.class)
                .setData(Uri.parse("https://wallet.example/password_setting?token=t1")));
        run.settle();
        assertEquals(run.describe(), "PasswordSettingActivity", run.current.getClass().getSimpleName());
        assertFalse(find(run, "btn_password_setting").isEnabled());
        StartJobsTest.type(run.current, "edit_password", "abcd1234");
        StartJobsTest.type(run.current, "edit_password_confirm", "abcd1234");
        run.settle();
        assertTrue(run.describe(), find(run, "btn_password_setting").isEnabled());
        // A confirmation that differs from the password disables the button again.
        StartJobsTest.type(run.current, "edit_password_confirm", "abcd12345");
        run.settle();
        assertFalse(find(run, "btn_password_setting").isEnabled());
    }

    /** The transfer screen, as the select screen opens it for user2's wallet, takes a typed amount as a number. */
    @Test
    public void typedTransferAmountReachesTheViewModel() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        Coin money = new Coin(1L, "money", true, false, 100000L, 5000L, null, null);
        // TransferActivity reads the transfer under EXTRA_TRANSFER_TAG; here it names user2's
        // wallet and the money coin.
        run.open(new Intent(run.current, TransferActivity.class).putExtra("EXTRA_TRANSFER_TAG",
                new Transfer("1000000000000102", "user2", money, null, 0L, false, false)));
        run.settle();
        assertEquals(run.describe(), "TransferActivity", run.current.getClass().getSimpleName());
        StartJobsTest.type(run.current, "edit_amount", "1500");
        run.settle();
        // ViewModelProvider on the same activity returns the instance the screen uses, so the
        // value read is the one the screen set.
        TransferViewModel viewModel = new ViewModelProvider((ComponentActivity) run.current).get(TransferViewModel.class);
        assertEquals(1500L, viewModel.getTransferAmount().getValue().getInputAmount());
        // The field shows the grouped 1,500 while the view model holds the plain number 1500.
        assertEquals("1,500", ((android.widget.TextView) find(run, "edit_amount")).getText().toString());
    }

    /** The home balance card opens the balance detail, whose list draws a row per balance the server holds. */
    @Test
    public void balanceDetailListsTheWalletsBalances() throws Exception {
        // The first launch creates the wallet; its balance is set to 1,500 before the app is
        // launched again.
        server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain())).balances.put(Store.MONEY, 1500L);
        StartRun.Run run = StartJobsTest.toMain();
        assertTrue(run.describe(), HomeJobsTest.seen(run.current, "balance_card_layout") && StartJobsTest.tap(run.current, "balance_card_layout"));
        run.settle();
        assertEquals(run.describe(), "BalanceDetailActivity", run.current.getClass().getSimpleName());
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(run, "balance_detail_list");
        // At least one row has been laid out.
        assertTrue(run.describe(), list.getChildCount() > 0);
        assertTrue(run.visibleTexts().toString(), run.visibleTexts().contains("1,500") && !run.visibleTexts().contains("Wallet"));
        // the day's limit drawn as a ring of spent and remaining
        assertTrue(run.describe(), ((com.github.mikephil.charting.charts.PieChart) find(run, "usage_limit_pie_chart")).getData() != null);
        // Nothing has been spent yet, so the usage shows 0円.
        assertEquals(run.describe(), "0円", ((android.widget.TextView) find(run, "chart_usage")).getText().toString());
        // the limits: one payment's, then the day's (usage unit 2, as the ring above draws it)
        assertEquals("500,000円", ((android.widget.TextView) find(run, "once_limit_amount")).getText().toString());
        assertEquals("1日の上限", ((android.widget.TextView) ((android.view.ViewGroup) find(run, "month_layout")).getChildAt(0)).getText().toString());
        assertEquals("2,000,000", ((android.widget.TextView) find(run, "tv_label_limit1")).getText().toString());
        assertEquals("利用可能額", ((android.widget.TextView) ((android.view.ViewGroup) find(run, "day_limit_layout")).getChildAt(0)).getText().toString());
    }
}
