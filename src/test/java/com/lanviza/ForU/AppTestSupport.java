package com.lanviza.ForU;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanviza.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the server stand-in, the app's start from its launcher to the tabs,
 * following the activities it starts, a bounded wait for server answers, views by text, login.
 */
public final class AppTestSupport {

    /** The activity on top, as the last launch left it. */
    public static Activity current;
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    /** The activities launched since the last startApp, by simple name. */
    public static final List<String> launched = new ArrayList<>();
    private static long lastClick;
    private static Application app;

    private AppTestSupport() {
    }

    public static StubServer server() {
        return StubServer.start();
    }

    /** The manifest's launcher activity, followed to the tabs; a first run's guide is passed with "later". */
    public static Activity startApp() {
        server();
        open.clear();
        launched.clear();
        Application a = RuntimeEnvironment.getApplication();
        launch(a.getPackageManager().getLaunchIntentForPackage(a.getPackageName()));
        for (int i = 0; i < 3 && !isOn("TabHostActivity"); i++) {
            if (isOn("AppGuideActivity")) {
                click(current.findViewById(R.id.guide_btn_later));
            }
            next(10000);
        }
        return current;
    }

    public static boolean isOn(String activityName) {
        return current != null && current.getClass().getSimpleName().equals(activityName);
    }

    /**
     * Starts the activity an intent names (an alias as its target) like the system would: the
     * screen below stops (and is destroyed if finishing); a singleTask activity still open gets it
     * through onNewIntent, and the screens above it close.
     */
    public static Activity launch(Intent intent) {
        if (app != RuntimeEnvironment.getApplication()) {
            // A new test: the last test's activities are gone with its application.
            app = RuntimeEnvironment.getApplication();
            open.clear();
            launched.clear();
        }
        try {
            PackageManager pm = app.getPackageManager();
            ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            launched.add(name.substring(name.lastIndexOf('.') + 1));
            ActivityController<? extends Activity> top = open.isEmpty() ? null : open.get(open.size() - 1);
            for (ActivityController<? extends Activity> c : open) {
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && !c.get().isFinishing()
                        && c.get().getClass().getName().equals(name)) {
                    if (top != c) {
                        top.pause();
                    }
                    c.newIntent(intent);
                    if (top != c) {
                        c.restart().resume();
                        for (ActivityController<? extends Activity> above : new ArrayList<>(open.subList(open.indexOf(c) + 1, open.size()))) {
                            above.get().finish();
                            stop(above);
                        }
                    }
                    return current = c.get();
                }
            }
            if (top != null) {
                top.pause();
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
            open.add(c);
            if (top != null) {
                stop(top);
            }
            return current = c.get();
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void stop(ActivityController<? extends Activity> c) {
        c.stop();
        if (c.get().isFinishing()) {
            c.destroy();
            open.remove(c);
        }
    }

    /**
     * Waits up to ms for the app to start an activity of its own, and launches it; false if none.
     * Robolectric hands out the latest start first.
     */
    public static boolean next(long ms) {
        if (!waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent() != null;
        }, ms)) {
            return false;
        }
        launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return true;
    }

    /** Runs what is due on the main thread, server answers included, until done or ms of real time pass. */
    public static boolean waitFor(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Advances the app's clock by ms (timers re-post themselves, so always a bounded time). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The windows on screen, the latest dialog first, then the current activity. */
    private static List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog d : dialogs) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        if (current != null) {
            roots.add(current.getWindow().getDecorView());
        }
        return roots;
    }

    /** The first shown view whose text is text, in a dialog or the current activity; null if none. */
    public static TextView findText(String text) {
        for (View root : roots()) {
            List<TextView> found = new ArrayList<>();
            collect(root, found);
            for (TextView v : found) {
                if (v.getText().toString().equals(text)) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The shown texts under root, in layout order. */
    public static List<String> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        List<String> texts = new ArrayList<>();
        for (TextView v : found) {
            if (v.getText().length() > 0) {
                texts.add(v.getText().toString());
            }
        }
        return texts;
    }

    /** Shown text views under v, skipping views outside the screen (a pager's other pages). */
    private static void collect(View v, List<TextView> found) {
        if (!v.isShown() || (v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect()))) {
            return;
        }
        if (v instanceof TextView) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    public static void clickText(String text) {
        TextView v = findText(text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"; shown: " + texts(roots().get(0)));
        }
        click(v);
    }

    /** A tap: the app's debounced listeners take one tap a second, so taps come a second apart. */
    public static void click(View v) {
        try {
            Thread.sleep(Math.max(0, lastClick + 1100 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        lastClick = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's latest toast (MyToast shows it in its own view); null if none. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Registers the phone at the server stand-in (if new) and logs in through the app's login screen. */
    public static void login(String phone, String pwd) {
        post(2001, "{\"phoneNumber\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}");
        launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.lanviza.ForU.ui.user.UserLoginActivity"));
        ((TextView) current.findViewById(R.id.accountInput)).setText(phone);
        ((TextView) current.findViewById(R.id.pwdInput)).setText(pwd);
        click(current.findViewById(R.id.login_button));
        next(10000);
    }

    /** One plain (unencrypted) request to the server stand-in; returns its answer envelope. */
    public static String post(int code, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().base + "api").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(JSON.toJSONString(JSON.parseObject("{\"bc\":" + code + ",\"en\":\"0\"}").fluentPut("body", body))
                        .getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The current activity has finished: the one below resumes, with its result under requestCode if that is not -1. */
    public static Activity back(int requestCode) {
        ActivityController<? extends Activity> top = open.remove(open.size() - 1), below = open.get(open.size() - 1);
        org.robolectric.shadows.ShadowActivity result = shadowOf(top.get());
        top.pause().stop().destroy();
        below.restart();
        if (requestCode != -1) {
            shadowOf(below.get()).callOnActivityResult(requestCode, result.getResultCode(), result.getResultIntent());
        }
        below.resume();
        return current = below.get();
    }

    /** The server stand-in's record of the user with this phone (tests may read and change it); null if none. */
    public static com.alibaba.fastjson.JSONObject serverUser(String phone) {
        synchronized (server().store) {
            for (Object o : server().store.db.getJSONArray("users")) {
                if (phone.equals(((com.alibaba.fastjson.JSONObject) o).getString("phone"))) {
                    return (com.alibaba.fastjson.JSONObject) o;
                }
            }
            return null;
        }
    }
}
