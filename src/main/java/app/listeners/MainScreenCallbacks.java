package app.listeners;

import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import app.click.ActivityCallback;
import app.merchant.search.MerchantKeywordSearchFragment;
import app.task.MainThreadExecutor;
import jp.elrirel.wallet.presentation.view.MainActivity;

/**
 * One object serving three callback interfaces; source and owner are cast to different types in
 * each method, so each instance is meant for only one of them.
 */
public final class MainScreenCallbacks implements BottomNavigationView.a_2, a7.a_2, SearchView.k_2 {
    public final Object source;
    public final Object owner;

    public MainScreenCallbacks(Object source, Object owner) {
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final boolean b() {
        SearchView searchView = (SearchView) this.source;
        MerchantKeywordSearchFragment merchantKeywordSearchFragment = (MerchantKeywordSearchFragment) this.owner;
        int startIndex = MerchantKeywordSearchFragment.START_INDEX;
        sg.i_2.e("$searchView", searchView);
        sg.i_2.e("this$0", merchantKeywordSearchFragment);
        CharSequence query = searchView.getQuery();
        sg.i_2.d("searchView.query", query);
        // Clearing with an empty search only when text was present avoids a needless reload on
        // close.
        if (query.length() > 0) {
            merchantKeywordSearchFragment.search("");
        }
        SearchView searchView2 = merchantKeywordSearchFragment.searchView;
        if (searchView2 != null) {
            searchView2.clearFocus();
        }
        // Returning true tells SearchView the close was handled.
        return true;
    }

    @Override
    public final void e(a7.k_2 task) {
        j1.j_2 manager = (j1.j_2) this.source;
        MainActivity mainActivity = (MainActivity) this.owner;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        sg.i_2.e("$manager", manager);
        sg.i_2.e("this$0", mainActivity);
        sg.i_2.e("task", task);
        // A failed review request is ignored; the flow is shown only when the task succeeded.
        if (task.b()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.a();
            a7.k_2 currentTask;
            // In this case no dialog is launched and the returned task is completed at once with a
            // null result; a second completion would throw.
            if (reviewInfo.b()) {
                // Review flow is a no-op: complete the task immediately without a result.
                currentTask = new a7.k_2<>();
                synchronized (currentTask.a) {
                    if (currentTask.c) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    currentTask.c = true;
                    currentTask.d = null;
                }
                currentTask.b.f(currentTask);
            } else {
                Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                // Passes the current system UI flags so the wrapper activity keeps the same window
                // appearance.
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                a7.i_2 completionSource = new a7.i_2();
                // The receiver completes completionSource when the review dialog reports back, on
                // the manager's handler.
                intent.putExtra("result_receiver", new x6.c_2((Handler) manager.c, completionSource));
                mainActivity.startActivity(intent);
                currentTask = completionSource.a;
            }
            sg.i_2.d("manager.launchReviewFlow(this, task.result)", currentTask);
            ActivityCallback activityCallback = new ActivityCallback(mainActivity, 6);
            MainThreadExecutor mainThreadExecutor = a7.d_2.a;
            // The callback runs on the main thread once the review task completes, whichever
            // branch produced it.
            currentTask.b.d(new a7.e_2(mainThreadExecutor, activityCallback));
            currentTask.d();
        }
    }
}
