package start;

import android.Manifest;
import android.os.IInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CompoundButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.rally.StampCodeScanCallback;
import backend.Store;
import backend.StubServer;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeResult;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity;
import jp.elrirel.wallet.presentation.view.rally.StampCodeQRReaderActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The stamp rally and the merchant search, from the main screen against the stand-in
 * server: a rally joined from its tutorial, a stamp acquired by its code and exchanged for points;
 * joining twice and a wrong code; merchants by area, category and keyword (the test plays the
 * map's part, as Google Play services would), favourites, search history.
 */
@RunWith(RobolectricTestRunner.class)
public class RallyMerchantJobsTest extends StandInServerBase {

    /** Taps the view that shows this text, or the nearest clickable view around it. */
    static boolean tapText(StartRun.Run run, String text) {
        View view = findText(run.current.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view != null && view.performClick();
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The message of the dialog on top. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** From the main screen through the tutorial to the rally's detail (the user allows the camera). */
    static StartRun.Run toRallyDetail(StartRun.Run run) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((MainActivity) run.current).openRally();
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "rally_tutorial_start_button"));
        run.settle();
        assertTrue(run.describe(), tapText(run, "まちなかスタンプラリー"));
        run.settle();
        return run;
    }

    /** The stamp reader's own scan callback, given what the camera read. */
    static void scan(StartRun.Run run, String code) throws Exception {
        new StampCodeScanCallback((StampCodeQRReaderActivity) run.current).barcodeResult(new BarcodeResult(
                new com.google.zxing.Result(code, null, null, BarcodeFormat.QR_CODE), null));
        run.settle();
    }

    @Test
    public void rallyJoinedFromItsTutorialGivesAStampByCodeAndPointsForIt() throws Exception {
        StartRun.Run run = StartJobsTest.toMain();
        MainActivity main = (MainActivity) run.current;
        String walletNo = StartJobsTest.walletNo(run);
        toRallyDetail(run);
        // the tutorial is not offered again
        assertFalse(main.getMainViewModel().isStartRallyTutorial());
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "rally_primary_button"));
        run.settle();
        assertEquals("スタンプラリーに参加しました。", dialogMessage());
        StartJobsTest.answerDialog();
        run.settle();
        // each part under its heading; the rounds still open to the user
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("開催期間", "特典", "スタンプ一覧", "説明", "注意事項", "参加できる回数", "あと1回")));
        // its stamps, one of them, and its acquire button: the stamp code reader
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "stamp_card"));
        run.settle();
        assertTrue(run.describe(), tapText(run, "駅前スタンプ"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("獲得方法", "スポット", "注意事項")));
        // the stamp's explanation is shown, and not in the caution view (this stamp has no caution)
        assertTrue(run.describe(), run.visibleTexts().contains("駅前のQRコードを読み取ってください。"));
        assertEquals("", ((TextView) run.current.findViewById(R.id.caution)).getText().toString());
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "rally_acquire_button"));
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("スタンプのQRコードを読み取ってください"));
        scan(run, "STAMP-A");
        assertEquals("「駅前スタンプ」のスタンプを獲得しました。「まちなかスタンプラリー」のスタンプをすべて集めました。", dialogMessage());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        run.settle();
        // back on the detail, the round and its reward still open until the exchange
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("ポイント 300pt", "あと1回")));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "rally_extended_fab"));
        run.settle();
        assertTrue(dialogMessage(), dialogMessage().startsWith("特典を獲得しました。"));
        StartJobsTest.answerDialog();
        run.settle();
        assertEquals(300L, (long) server.store().wallet(walletNo).balances.getOrDefault(Store.POINT, 0L));
        assertTrue(run.describe(), run.visibleTexts().contains("あと0回"));
    }

    @Test
    public void rallyJoinedTwiceAndAWrongStampCodeShowTheServersErrors() throws Exception {
        StartRun.Run run = toRallyDetail(StartJobsTest.toMain());
        StartJobsTest.tap(run.current, "rally_primary_button");
        run.settle();
        StartJobsTest.answerDialog();
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "rally_primary_button"));
        run.settle();
        assertEquals("既に参加しています。", dialogMessage());
        StartJobsTest.answerDialog();
        StartJobsTest.tap(run.current, "stamp_card");
        run.settle();
        tapText(run, "駅前スタンプ");
        run.settle();
        StartJobsTest.tap(run.current, "rally_acquire_button");
        run.settle();
        scan(run, "WRONG-CODE");
        assertEquals("QRコードが正しくありません。", dialogMessage());
    }

    /**
     * A wallet made registered on the stand-in (its email), launched again, on the store tab (the
     * user allows the location).
     */
    StartRun.Run toStore() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server.store().wallet(StartJobsTest.walletNo(StartJobsTest.toMain())).email = "taro@example.com";
        StartRun.Run run = StartJobsTest.toMain();
        MainScreenJobsTest.selectTab(run, R.id.store_navigation_graph);
        return run;
    }

    /**
     * Plays Google Play services' part for the result screen's map (as {@link #scan} plays the
     * camera's): sets up the map factories and hands the screen's OnMapReadyCallback a map.
     */
    static void mapReady(StartRun.Run run) throws Exception {
        for (Class<?> factory : List.of(CameraUpdateFactory.class, BitmapDescriptorFactory.class)) {
            for (Method m : factory.getMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 1 && IInterface.class.isAssignableFrom(types[0])) m.invoke(null, renderer(types[0], null));
            }
        }
        mapScreen(((FragmentActivity) run.current).getSupportFragmentManager())
                .onMapReady(new GoogleMap((IGoogleMapDelegate) renderer(IGoogleMapDelegate.class, null)));
        run.settle();
    }

    /** The shown screen that waits for its map. */
    static OnMapReadyCallback mapScreen(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            if (!f.isVisible()) continue;
            if (f instanceof OnMapReadyCallback) return (OnMapReadyCallback) f;
            OnMapReadyCallback child = mapScreen(f.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    /** What the map shows: the whole world. */
    static final LatLngBounds WORLD = new LatLngBounds(new LatLng(-85, -180), new LatLng(85, 179.9));

    /**
     * A stand-in for the map renderer behind one of its interfaces: a camera at 0,0, the objects it
     * makes (markers) are stand-ins too and keep the position they are given, other calls answer
     * nothing.
     */
    static Object renderer(Class<?> type, LatLng position) {
        LatLng[] at = {position};
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Class<?> r = method.getReturnType();
            Object arg = args == null || args.length == 0 ? null : args[0];
            if (arg instanceof LatLng) at[0] = (LatLng) arg;
            if (method.getName().equals("hashCode")) return System.identityHashCode(self);
            if (r == boolean.class) return arg == self;
            if (r == String.class) return type.getSimpleName();
            if (r == LatLng.class) return at[0];
            if (r == IObjectWrapper.class) return ObjectWrapper.wrap(self);
            if (r == CameraPosition.class) return CameraPosition.fromLatLngZoom(new LatLng(0, 0), 16f);
            if (r == VisibleRegion.class) return new VisibleRegion(null, null, null, null, WORLD);
            if (r.isInterface()) return renderer(r, arg instanceof MarkerOptions ? ((MarkerOptions) arg).getPosition() : null);
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        });
    }

    /** The view that shows this text lies wholly on the screen. */
    static boolean onScreen(StartRun.Run run, String text) {
        View view = findText(run.current.getWindow().getDecorView(), text);
        android.graphics.Rect seen = new android.graphics.Rect();
        return view != null && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    /** The result list's sheet drawn up to its full height, as a finger does. */
    static void pullUpResults(StartRun.Run run) throws Exception {
        com.google.android.material.bottomsheet.BottomSheetBehavior.from((View) StartJobsTest.find(run.current, "list_title").getParent().getParent())
                .setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        run.settle();
    }

    /** The view starts at or below the keyword box's foot. */
    static boolean belowKeywordBox(StartRun.Run run, String idName) {
        View keywordBox = StartJobsTest.find(run.current, "search_view");
        int[] box = new int[2], view = new int[2];
        keywordBox.getLocationInWindow(box);
        StartJobsTest.find(run.current, idName).getLocationInWindow(view);
        return view[1] >= box[1] + keywordBox.getHeight();
    }

    /** The texts shown one after another. */
    static boolean follow(StartRun.Run run, String... texts) {
        return java.util.Collections.indexOfSubList(run.visibleTexts(), List.of(texts)) >= 0;
    }

    static long count(StartRun.Run run, String text) {
        return run.visibleTexts().stream().filter(text::equals).count();
    }

    @Test
    public void storeFindsMerchantsByAreaAndByCategoryAndKeepsTheAreaInItsHistory() throws Exception {
        StartRun.Run run = toStore();
        // the user's tags as chips, the new merchants' card
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("テイクアウト", "温泉", "ステーションカフェ", "まちなか書店", "ふれあい温泉")));
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "search_by_location"));
        run.settle();
        assertEquals(run.describe(), 1, count(run, "中央エリア"));
        // the list starts below the keyword box; an area's count says 件
        assertTrue(run.describe(), belowKeywordBox(run, "search_by_current") && follow(run, "中央エリア", "2", "件"));
        assertTrue(tapText(run, "中央エリア"));
        run.settle();
        mapReady(run);
        // the area's merchants as the server gives them; a row opens its merchant
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("中央エリア 検索結果 2件", "ステーションカフェ")));
        assertTrue(run.describe(), onScreen(run, "ステーションカフェです。"));
        pullUpResults(run);
        // pulled up, the sheet's count and rows lie below the keyword box
        View keywordBox = StartJobsTest.find(run.current, "search_view");
        int[] box = new int[2], title = new int[2];
        keywordBox.getLocationInWindow(box);
        StartJobsTest.find(run.current, "list_title").getLocationInWindow(title);
        assertTrue(run.describe(), title[1] >= box[1] + keywordBox.getHeight());
        CouponTicketJobsTest.scrollTo(run.current.getWindow().getDecorView(), 1);  // the next row, below the list's end
        run.settle();
        assertTrue(run.describe(), onScreen(run, "まちなか書店"));
        assertTrue(tapText(run, "まちなか書店"));
        run.settle();
        assertTrue(run.describe(), run.current instanceof MerchantDetailActivity && run.visibleTexts().contains("まちなか書店です。"));
        run.current.onBackPressed();
        run.settle();
        run.current.onBackPressed();
        run.settle();
        // the area chosen, now also under the search history (Room)
        assertEquals(run.describe(), 2, count(run, "中央エリア"));
        run.current.onBackPressed();
        run.settle();
        assertTrue(run.describe(), StartJobsTest.tap(run.current, "search_by_category"));
        run.settle();
        assertTrue(run.describe(), belowKeywordBox(run, "category_list_view") && follow(run, "飲食", "1", "件"));
        assertTrue(run.describe(), tapText(run, "カフェ"));
        run.settle();
        mapReady(run);
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("カフェ 検索結果 1件", "ステーションカフェ")));
        // a main category finds the merchants of its subcategories
        run.current.onBackPressed();
        run.settle();
        assertTrue(run.describe(), tapText(run, "レジャー"));
        run.settle();
        mapReady(run);
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("レジャー 検索結果 1件", "ふれあい温泉")));
        // its row opens the merchant, with the tag the server files it under
        assertTrue(tapText(run, "ふれあい温泉"));
        run.settle();
        RecyclerView tags = (RecyclerView) StartJobsTest.find(run.current, "tag_list");
        assertTrue(run.describe(), run.current instanceof MerchantDetailActivity && tags.getChildCount() == 1
                && "温泉".equals(((TextView) tags.getChildAt(0)).getText().toString()) && HomeJobsTest.seen(tags.getChildAt(0)));
        run.current.onBackPressed();
        run.settle();
        // back on the top (made again): a tag chip, then a typed keyword, open their results
        run.current.onBackPressed();
        run.settle();
        run.current.onBackPressed();
        run.settle();
        assertTrue(run.describe(), tapText(run, "温泉"));
        run.settle();
        mapReady(run);
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("温泉 検索結果 1件", "ふれあい温泉")));
        run.current.onBackPressed();
        run.settle();
        ((SearchView) StartJobsTest.find(run.current, "search_view")).setQuery("書店", false);
        run.settle();
        mapReady(run);
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("検索結果 1件", "まちなか書店")));
    }

    /**
     * A typed keyword finds its merchants and stays in the word history (Room); an empty one finds
     * every merchant and is not kept; a word no merchant has finds none.
     */
    @Test
    public void keywordSearchFindsTheMerchantsAndKeepsTheTypedWordAndNoEmptyOne() throws Exception {
        StartRun.Run run = toStore();
        SearchView search = (SearchView) StartJobsTest.find(run.current, "search_view");
        search.requestFocus();  // the field tapped: its word history, empty yet
        search.setQuery("カフ", false);
        run.settle();
        assertTrue(run.describe(), search.hasFocus());  // still typing: the field keeps the focus
        search.setQuery("カフェ", true);
        run.settle();
        mapReady(run);
        // typed and submitted, the field lets go of the focus and its history: the results show below it
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("検索結果 1件", "ステーションカフェ")));
        assertEquals(run.describe(), 1, count(run, "カフェ"));
        search.requestFocus();
        run.settle();
        assertEquals(run.describe(), 2, count(run, "カフェ"));  // the query and its history row
        search.setQuery("", true);
        run.settle();
        search.requestFocus();
        run.settle();
        RecyclerView history = (RecyclerView) StartJobsTest.find(run.current, "search_histories_recycler_view");
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(run.describe(), 1, count(run, "カフェ"));
        search.clearFocus();
        run.settle();
        // every merchant: the count, the first row on the screen and the next one scrolled to
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("検索結果 3件", "ステーションカフェ")));
        CouponTicketJobsTest.scrollTo(run.current.getWindow().getDecorView(), 1);
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("まちなか書店"));
        search.setQuery("ラーメン", false);
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().containsAll(List.of("検索結果 0件", "条件に合うお店が見つかりませんでした。")));
        assertTrue(run.describe(), onScreen(run, "条件に合うお店が見つかりませんでした。"));
    }

    @Test
    public void merchantDetailAddsAndRemovesTheFavouriteOnTheServer() throws Exception {
        StartRun.Run run = toStore();
        Store.User user = server.store().wallet(StartJobsTest.walletNo(run));
        MerchantDetailActivity.MerchantDetailLauncher.start(run.current, 1);
        run.settle();
        assertTrue(run.describe(), run.visibleTexts().contains("ステーションカフェ"));
        assertTrue(StartJobsTest.check(run.current, "btn_favorite"));
        run.settle();
        assertEquals(java.util.Set.of(1L), user.favorites);
        ((CompoundButton) StartJobsTest.find(run.current, "btn_favorite")).setChecked(false);
        run.settle();
        assertTrue(user.favorites.toString(), user.favorites.isEmpty());
    }
}
