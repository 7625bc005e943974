/*
 * Launches the app under Robolectric and follows it across activities the way the system would, so
 * tests can see where a start ends and what it shows. Run.launch resets the app's database for a
 * new test's application, opens the manifest's launcher through open and calls settle. settle runs
 * the main looper, opens every activity the current one starts, hands results back when a
 * result-started one finishes and returns to the one below, while controllers, callers and pending
 * together track that back stack. describe, visibleTexts and screenshot only read the current
 * activity. As a test itself, start runs one launch against a server shared by the class.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;
import backend.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;

/**
 * The start command: the stand-in server (stubs/backend) on 127.0.0.1, the server setting
 * wallet.server pointed at it, the real App from the manifest, then the manifest's launcher
 * activity, followed from screen to screen until it settles. Prints the activity, its fragments
 * and the visible texts, and saves target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    /** How long one run may take, and how long the screen must stay unchanged to count as settled. */
    static final Duration LIMIT = Duration.ofSeconds(20);
    /**
     * Both are measured in real time, not on the looper's clock.
     */
    static final Duration QUIET = Duration.ofMillis(1500);

    /**
     * One server for the whole class, started once, unlike StandInServerBase's server for each
     * test.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("wallet.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("wallet.server");
    }

    @Test
    public void start() throws Exception {
        Run run = Run.launch();
        System.out.println(run.describe());
        run.screenshot(new File("target/screenshots/start.png"));
        assertNotNull("no activity on screen", run.current);
    }

    /** One run of the app from its launcher: the activity on screen and those below it. */
    public static final class Run {
        /**
         * The activity every action and read applies to; settle moves it as screens start and
         * finish.
         */
        public Activity current;
        /** Activities that started the current one for a result, innermost last. */
        final Deque<Activity> callers = new ArrayDeque<>();
        /** Activities started for a result: the caller and the intent, to hand the result back. */
        final Map<Activity, Object[]> pending = new HashMap<>();
        /** Each activity's controller, to move it through its lifecycle as the screens change. */
        final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
        /**
         * Simple class names in opening order, plus "<- Name" when one comes back, "(closed)" when
         * the last one finished and "(outside the app: ...)" for an intent with no component;
         * tests assert on it.
         */
        public final List<String> trail = new ArrayList<>();

        /** Opens the launcher activity of the manifest and follows it until the screen settles. */
        public static Run launch() throws Exception {
            // Each Robolectric test gets a new Application, which freshDatabase compares with the
            // last one.
            Application app = RuntimeEnvironment.getApplication();
            // every screen that a job opens must be declared, as on a device
            Shadows.shadowOf(app).checkActivities(true);
            freshDatabase(app);
            // null when no activity declares the launcher category; the assert turns that into a
            // readable failure.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("the manifest names no launcher activity", launcher);
            Run run = new Run();
            run.open(launcher);
            run.settle();
            return run;
        }

        /**
         * Static, so it outlives one Run: a second launch in the same test sees its own app here
         * and keeps the database.
         */
        static Application databaseOwner;

        /**
         * The app's database is opened once per process (AppDatabase's static instance); a new test's
         * application starts from a new, empty database, as a new install does. Launches within one
         * test keep it.
         */
        static void freshDatabase(Application app) throws Exception {
            // Same application: a later launch in the same test keeps the database.
            if (app == databaseOwner) return;
            databaseOwner = app;
            java.lang.reflect.Field instance =
                    jp.elrirel.wallet.data.local.database.AppDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Sets the private static field to null by reflection; if the field is absent,
            // getDeclaredField throws NoSuchFieldException and the launch fails.
            instance.set(null, null);
        }

        void open(Intent intent) throws ClassNotFoundException {
            // The intent must name a component; an implicit intent fails here with
            // NullPointerException, which is why settle never passes one in.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The launcher is created, started and resumed, but its window is not made visible: the
            // splash holds back every draw until its start-up answer comes (a pre-draw listener that
            // returns false), and under Robolectric's paused looper each held-back draw asks for the
            // next one at once. The screens after it are shown as usual.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent)
                    .create().start().postCreate(null).resume().postResume();
            // trail is empty only while the launcher is being opened, so every later screen gets a
            // visible window.
            if (!trail.isEmpty()) controller.visible();
            // the one below goes to the background, as the system does when another covers it
            if (current != null) {
                // pause then stop keeps the covered activity alive, so it can be restarted when it
                // comes back.
                ActivityController<? extends Activity> below = controllers.get(current).pause().stop();
                // A covered activity that has already called finish is destroyed and dropped now,
                // since nothing will return to it.
                if (current.isFinishing()) controllers.remove(current).destroy();
            }
            // The new activity becomes current only after the one below has moved to the
            // background.
            current = controller.get();
            controllers.put(current, controller);
            trail.add(type.getSimpleName());
        }

        /**
         * Runs the main looper (and the clock) while background work answers, follows each started
         * activity, and hands results back to the caller of a finished one; stops when nothing
         * changes for QUIET or after LIMIT.
         */
        public Run settle() throws Exception {
            ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
            // Both limits run on System.nanoTime, in real time, while idleFor advances only the
            // looper's clock.
            long end = System.nanoTime() + LIMIT.toNanos();
            long quietSince = System.nanoTime();
            while (System.nanoTime() < end) {
                // Pending main-looper work counts as change, so a screen that still posts work
                // keeps settling.
                boolean changed = !main.isIdle();
                // Advances the looper's clock by 100 ms and runs whatever falls due, timers
                // included.
                main.idleFor(Duration.ofMillis(100));
                ShadowActivity shadow = Shadows.shadowOf(current);
                // Takes the oldest intent this activity started; a plain startActivity is recorded
                // with request code -1, so plain starts come here too.
                ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
                if (next != null) {
                    changed = true;
                    // An intent without a component, such as an implicit view intent, is logged
                    // and not opened.
                    if (next.intent.getComponent() == null) {
                        trail.add("(outside the app: " + next.intent + ")");
                    } else {
                        Activity from = current;
                        // A finishing activity (one that starts the next and closes itself) is not
                        // kept as a caller, so nothing returns to it.
                        if (!from.isFinishing()) callers.push(from);
                        open(next.intent);
                        // Only a start for a result, with requestCode 0 or above, records where
                        // its result goes, keyed by the newly opened current.
                        if (next.requestCode >= 0) pending.put(current, new Object[]{from, next.intent});
                    }
                } else if (current.isFinishing()) {
                    changed = true;
                    Object[] caller = pending.remove(current);
                    if (caller != null) {
                        // The caller gets onActivityResult with the finished activity's result
                        // code and data, while the caller is still stopped.
                        Shadows.shadowOf((Activity) caller[0]).receiveResult(
                                (Intent) caller[1], shadow.getResultCode(), shadow.getResultIntent());
                    }
                    // Dropping the controller means the finished activity is no longer tracked.
                    controllers.remove(current).pause().stop().destroy();
                    // With no caller left, the loop ends with current still the finished activity.
                    if (callers.isEmpty()) {
                        trail.add("(closed)");
                        break;
                    }
                    // the one below comes back (a finished one only to hand on what it started)
                    current = callers.pop();
                    // restart, then resume, brings the stopped activity back to the front.
                    controllers.get(current).restart().resume();
                    trail.add("<- " + current.getClass().getSimpleName());
                }
                if (changed) {
                    quietSince = System.nanoTime();
                } else if (System.nanoTime() - quietSince > QUIET.toNanos()) {
                    break;
                } else {
                    // The sleep also gives background threads real time to finish and post their
                    // answers.
                    Thread.sleep(50);
                }
            }
            return this;
        }

        /** The activity, its fragments and the texts the user sees. */
        public String describe() {
            StringBuilder out = new StringBuilder();
            out.append("screens: ").append(String.join(" -> ", trail)).append('\n');
            out.append("activity: ").append(current.getClass().getName()).append('\n');
            // Only a FragmentActivity has a support fragment manager; other activities list no
            // fragments.
            if (current instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                    appendFragment(out, f, "  ");
                }
            }
            out.append("texts:\n");
            for (String text : visibleTexts()) out.append("  ").append(text).append('\n');
            return out.toString();
        }

        static void appendFragment(StringBuilder out, Fragment f, String indent) {
            out.append(indent).append("fragment: ").append(f.getClass().getName())
                    .append(f.isVisible() ? "" : " (hidden)").append('\n');
            // getChildFragmentManager throws for a fragment that is not attached, so only added
            // fragments are descended into.
            if (f.isAdded()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    appendFragment(out, child, indent + "  ");
                }
            }
        }

        public List<String> visibleTexts() {
            List<String> texts = new ArrayList<>();
            // Starts at the decor view, so only this activity's window counts; texts in dialogs
            // are not included.
            collect(current.getWindow().getDecorView(), texts);
            return texts;
        }

        static void collect(View view, List<String> texts) {
            // Both INVISIBLE and GONE views drop their whole subtree; alpha and clipping are not
            // checked.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                // Texts are trimmed and blank ones dropped; e.g. " 0 " is collected as "0", which
                // the balance checks compare against.
                if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Depth-first in child order, so the list follows the view tree, not screen
                // position.
                for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
            }
        }

        public void screenshot(File file) throws Exception {
            View root = current.getWindow().getDecorView().getRootView();
            // A window never laid out (the launcher, kept invisible by open) has width 0; it is
            // then measured and laid out at 1080 x 1920 so that draw has a size.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            if (root.getWidth() == 0) {
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // draw renders the tree into the bitmap; the NATIVE graphics mode is what gives it
            // real pixels.
            root.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
