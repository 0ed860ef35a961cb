package com.lanviza.ForU.base;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.update.DownloadNotifier;
import com.lanviza.ForU.ui.view.GuideViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private JSONObject version;
    private String latest, minimum;

    @Before
    public void setUp() {
        version = server().store.db.getJSONObject("version");
        latest = version.getString("latest");
        minimum = version.getString("minimum");
        // The upgrade tests download the APK to external storage, so storage is reported as
        // mounted before any of them runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void restoreVersion() {
        // Restores the record even after a failed assertion, so later tests see the server's real
        // versions again.
        version.put("latest", latest);
        version.put("minimum", minimum);
    }

    /**
     * Uses the manifest's launcher intent, so each start goes through the same entry point as the
     * home screen instead of naming the activity.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Launches the app with the server's latest and minimum versions and waits for the upgrade dialog. */
    private void startWithUpgrade(String latest, String minimum, String okLabel) {
        version.put("latest", latest);
        version.put("minimum", minimum);
        launch(launcher());
        // okLabel tells the dialogs apart: the forced one carries btn_right_upgrade_force or
        // btn_cancel_upgrade_force, the recommended one text_ok or text_cancel.
        assertTrue(waitFor(() -> findText(okLabel) != null, 10000));
    }

    private void assertInstallerGetsTheServersApk() throws Exception {
        // The installer is started only after the download ends, so this waits for the next
        // started activity instead of reading it at once.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        byte[] served = new URL(server().base + "oss/foru-app/" + version.getString("apkUrl")).openStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void launchChecksTheVersionAndSettlesOnTheTabs() {
        startApp();
        // A fresh sandbox has no record of this version, so the first start passes through the
        // guide.
        assertEquals(Arrays.asList("AppStartActivity", "AppGuideActivity", "TabHostActivity"), launched);

        // A later start shows the server's start image (from the 1001 answer) while its dates hold.
        launched.clear();
        launch(launcher());
        ImageView image = current.findViewById(R.id.iv_start_image);
        // Both bundled drawables are excluded, so the check passes only once the image downloaded
        // from the server is showing.
        assertTrue(waitFor(() -> image.getDrawable() != null && !Arrays.asList(R.drawable.start_image, R.drawable.default_image)
                .contains(shadowOf(image.getDrawable()).getCreatedFromResId()), 5000));
        // The guide for this version was already seen in this test, so the start screen goes
        // straight to the tabs.
        assertTrue(next(10000));
        assertEquals(Arrays.asList("AppStartActivity", "TabHostActivity"), launched);
    }

    @Test
    public void forcedUpgradeDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        startWithUpgrade("9.0.0", "9.0.0", app.getString(R.string.btn_right_upgrade_force));
        // The description template has XX replaced by the new version and AA by the server's
        // upDesc text.
        assertNotNull(findText(app.getString(R.string.text_upgrade_desc).replace("XX", "9.0.0")
                .replace("AA", version.getString("upDesc"))));
        clickText(app.getString(R.string.btn_right_upgrade_force));
        assertInstallerGetsTheServersApk();
        // The progress text stays at 100% once the forced download has finished.
        assertNotNull(findText("100%"));
    }

    @Test
    public void recommendedUpgradeDownloadsBehindANotificationWhileTheTabsOpen() throws Exception {
        startWithUpgrade("9.0.0", "1.0.0", app.getString(R.string.text_ok));
        // Tapped without running the main looper: the progress notification is read before the
        // finished download is handled.
        findText(app.getString(R.string.text_ok)).performClick();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's saved intent is read now because the notification with id 999 is
        // cancelled once the download finishes.
        Intent tap = shadowOf(shadowOf(nm).getNotification(999).contentIntent).getSavedIntent();
        assertTrue(DownloadNotifier.isDownloading);
        // The tabs open at once, before the download's end starts the installer.
        launch(shadowOf(app).getNextStartedActivity());
        assertTrue(isOn("TabHostActivity"));
        assertInstallerGetsTheServersApk();
        // When the download ends, the flag is cleared and the progress notification is removed.
        assertFalse(DownloadNotifier.isDownloading);
        assertNull(shadowOf(nm).getNotification(999));
        // The notification's tap (the DOWNLOAD_APK_ACTION alias) returns to the tabs.
        launch(tap);
        assertTrue(isOn("TabHostActivity"));
    }

    @Test
    public void firstRunOfAVersionShowsTheGuideThenTheTabs() {
        launch(launcher());
        // Each test starts in a fresh sandbox, so this launch is a first run and moves on to the
        // guide.
        assertTrue(next(10000));
        assertTrue(isOn("AppGuideActivity"));
        GuideViewPager pager = current.findViewById(R.id.guide_pager);
        // Moving to the third page starts the pager's animation and shows the continue button.
        pager.setCurrentItem(2);
        assertNotNull(pager.getAnimation());
        View go = current.findViewById(R.id.guide_btn_continue);
        assertEquals(View.VISIBLE, go.getVisibility());
        click(go);
        assertTrue(next(5000));
        assertTrue(isOn("TabHostActivity"));
    }

    @Test
    public void withoutNetworkADialogOffersSettingsAndTheCheckRunsWhenTheNetworkReturns() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be put back later; null makes the app see no
        // connection.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        launch(launcher());
        clickText(app.getString(R.string.text_start_never_network));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // While offline, the start screen stays put after the settings intent.
        assertFalse(next(1000));

        shadowOf(cm).setActiveNetworkInfo(network);
        // The broadcast announces the restored network, and the pending version check then runs
        // and moves on.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(next(10000));
        assertTrue(isOn("AppGuideActivity"));
    }

    @Test
    public void decliningAForcedUpgradeExitsDecliningARecommendedOneEnters() {
        startWithUpgrade("9.0.0", "9.0.0", app.getString(R.string.btn_cancel_upgrade_force));
        clickText(app.getString(R.string.btn_cancel_upgrade_force));
        // Cancelling the forced dialog finishes the start screen, and no next activity is started.
        assertTrue(current.isFinishing());
        assertFalse(next(1000));

        startWithUpgrade("9.0.0", "1.0.0", app.getString(R.string.text_cancel));
        clickText(app.getString(R.string.text_cancel));
        // Cancelling the recommended dialog goes on as if there were no upgrade, here to the guide
        // of a first run.
        assertTrue(next(5000));
        assertTrue(isOn("AppGuideActivity"));
    }
}
