/*
 * Drives the Mine tab under Robolectric. A logged-in user sees follow and fan counts, U-coins,
 * score, level and a gender icon, all filled from server data set just before the tab opens, and
 * can replace the home background by camera, crop and upload. An album pick whose media row no
 * longer exists must start no crop, and a guest is sent to login. Records from serverUser are
 * changed in place, so puts on them reach what the app loads.
 */
package com.lanviza.ForU.ui.tabs;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.util.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Reads the text of a TextView on the current screen by id.
     */
    private static String text(int id) {
        return ((TextView) current.findViewById(id)).getText().toString();
    }

    /**
     * The user is registered, given male gender, logged in, made to follow a second user and given
     * a total score of 100 before the tab opens; the summary is checked against those values, then
     * the camera background path runs through to the upload.
     */
    @Test
    public void summaryShowsCountsCoinsScoreAndANewBackgroundIsUploaded() throws Exception {
        // Storage is reported as mounted before start; the camera step below writes its photo to
        // the file path the app hands out.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        startApp();
        post(2001, "{\"phoneNumber\":\"13800001101\",\"pwd\":\"abc123\"}");
        JSONObject me = serverUser("13800001101");
        me.put("gender", "M");
        login("13800001101", "abc123");
        post(2001, "{\"phoneNumber\":\"13800001102\",\"pwd\":\"abc123\"}");
        // Following the second user gives 1 follow and 0 fans.
        post(3007, "{\"userCode\":" + me.get("userCode") + ",\"followCode\":" + serverUser("13800001102").get("userCode") + "}");
        me.put("totalScore", 100);
        click(current.findViewById(R.id.general_rbtn_me));
        // Waiting on the score label also waits for the tab's data, so the assertions below read
        // values that have been filled in.
        assertTrue(waitFor(() -> text(R.id.text_diffScore).equals("200"), 10000));
        assertEquals("1", text(R.id.follow_tabLabel));
        assertEquals("0", text(R.id.fans_tabLabel));
        assertEquals(me.getString("uCoinCnt") + " 个U币", text(R.id.text_uCoinCount));
        assertEquals("1", text(R.id.txt_level));
        assertEquals(R.drawable.male, shadowOf(((ImageView) current.findViewById(R.id.img_sex)).getDrawable()).getCreatedFromResId());

        // background: camera -> crop (request 6709 to the tab host) -> upload -> 3022
        Activity host = current;
        click(host.findViewById(R.id.content_view));
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(chooser.getContentView().findViewById(R.id.button_take_photo));
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 800x600 JPEG to the camera intent's EXTRA_OUTPUT path, so the camera result
        // has a real photo to crop.
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data Intent; the photo is taken from the output path.
        shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        // The crop intent is launched, confirmed with its finish button, and its result returned
        // to the host under 6709.
        launch(crop.intent);
        clickText("完成");
        back(6709);
        // Done when the server's homeBg and the app's saved user agree on the uploaded image name.
        assertTrue(waitFor(() -> me.getString("homeBg") != null && me.getString("homeBg").equals(UserHelper.getUser().getHomeBg()), 10000));
        // Fetches the stored image back over HTTP from the test server's oss path under the image
        // bucket, then pins its size.
        BufferedImage stored = ImageIO.read(new URL(server().base + "oss/"
                + server().store.db.getString("imageBucket") + "/" + me.getString("homeBg")));
        assertEquals(720, stored.getWidth());
        assertEquals(453, stored.getHeight());
    }

    /** An album pick that the media store no longer holds gives no path: no crop, no crash. */
    @Test
    public void backgroundFromAGoneAlbumPhotoStartsNoCrop() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        startApp();
        post(2001, "{\"phoneNumber\":\"13800001103\",\"pwd\":\"abc123\"}");
        login("13800001103", "abc123");
        click(current.findViewById(R.id.general_rbtn_me));
        assertTrue(waitFor(() -> text(R.id.text_diffScore).length() > 0, 10000));
        Activity host = current;
        click(host.findViewById(R.id.content_view));
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(chooser.getContentView().findViewById(R.id.button_pick_photo));
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // 999999 is a row id that the media store does not hold.
        Uri gone = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999999);
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(gone));
        // Drains every intent started for a result after the pick; none of them may carry the crop
        // request code.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(6709, i.requestCode);
        }
    }

    /**
     * A guest sees the guest view on the Mine tab, and the gifts entry opens login.
     */
    @Test
    public void guestSeesLoginAndEntriesAskForLogin() {
        startApp();
        click(current.findViewById(R.id.general_rbtn_me));
        assertTrue(current.findViewById(R.id.guest_view).isShown());
        click(current.findViewById(R.id.my_gifts));
        next(5000);
        assertTrue(isOn("UserLoginActivity"));
    }
}
