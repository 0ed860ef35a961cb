/*
 * Drives the wish and show screens: the paged list with pull refresh and praise, the detail with
 * reviews, replies, reports and deletion, the praise list, releasing with emoji and photos, and
 * the message list. Data is seeded straight through post by user, wish and praise, and results are
 * checked both on screen and in the server's JSON store read by stored. The remaining helpers walk
 * views (row, find), page lists (items, loadMore), fake touches, inspect broadcasts, and create
 * photos in the media store or for the camera intent. Tests run on a 360 by 1200 dp screen.
 */
package com.lanviza.ForU.ui.wish;

import static com.lanviza.ForU.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.AppPreferences;
import com.lanviza.ForU.model.beans.wish.WishInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The wish screens: lists, detail, praise list, release, messages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class WishJobsTest {

    /** Registers a user at the server stand-in; returns its user code. */
    static int user(String phone) {
        post(2001, "{\"phoneNumber\":\"" + phone + "\",\"pwd\":\"abc123\"}");
        // Registers with password abc123 and reads userCode from the server's record; fastjson's
        // getIntValue yields 0 if the key is missing.
        return serverUser(phone).getIntValue("userCode");
    }

    /** Releases a wish ("0") or show ("1") at the server stand-in; returns its id. */
    static int wish(int userCode, String flag, String content) {
        // Content goes into the JSON as is, so it must not hold quotes or backslashes.
        post(5001, "{\"userCode\":" + userCode + ",\"flag\":\"" + flag + "\",\"content\":\"" + content + "\"}");
        // The id is looked up by content and the last match wins, so each test's contents need to
        // be unique in the store.
        return stored("wishes", "content", content).getIntValue("wishId");
    }

    static void praise(int userCode, int wishId) {
        post(5004, "{\"flag\":\"0\",\"wishId\":" + wishId + ",\"userCode\":" + userCode + "}");
    }

    /** The last record of a server list whose key has this value; null if none. */
    static JSONObject stored(String list, String key, Object value) {
        JSONObject found = null;
        // Scanning holds the store's lock so the server cannot change the list mid-loop. Both
        // sides go through String.valueOf, so 7 matches a stored 7 or "7", and a null value
        // matches records without the key.
        synchronized (server().store) {
            for (Object o : server().store.db.getJSONArray(list)) {
                if (String.valueOf(value).equals(String.valueOf(((JSONObject) o).get(key)))) {
                    found = (JSONObject) o;
                }
            }
        }
        return found;
    }

    /** The app started and this user logged in through its login screen. */
    static void start(String phone) {
        startApp();
        login(phone, "abc123");
    }

    static void waitText(String text) {
        // The text is the failure message, so a timeout names what never appeared.
        assertTrue(text, waitFor(() -> findText(text) != null, 10000));
    }

    /** The list row that shows text. */
    static View row(String text) {
        View v = findText(text);
        // Climbs from the matched view until its parent is a ListView; a text not on screen, or no
        // ListView above it, ends in an exception.
        while (!(v.getParent() instanceof ListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The items of a list (headers and footer left out). */
    static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // A list without an adapter gives an empty result.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (a.getItem(i) != null) {
                items.add(a.getItem(i));
            }
        }
        return items;
    }

    /** A tap on the list's "more" footer. */
    static void loadMore(ListView list) {
        ListAdapter a = list.getAdapter();
        // Takes the last adapter position as the footer, builds its view with no convert view and
        // clicks that.
        click(a.getView(a.getCount() - 1, null, list));
    }

    /** The wish tab, then the detail of the wish row that shows text. */
    static void openDetail(String text) {
        click(current.findViewById(R.id.general_rbtn_tickets));
        waitText(text);
        // The detail must show the same text before the caller goes on.
        click(row(text));
        assertTrue(next(5000) && isOn("WishDetailActivity"));
        waitText(text);
    }

    static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, at x 10 and meta state 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
    }

    static boolean broadcast(String action) {
        // Looks at every broadcast the application has sent, not only the latest.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    /** A photo in the device's media store, in the folder of an album; returns its file. */
    static String photo(String name, String folder) throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The relative path is the folder the photo is filed under in the media store.
        v.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        Uri u = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream o = cr.openOutputStream(u)) {
            jpeg(o);
        }
        // Reads back the DATA column, the file path later compared with the release screen's
        // imagePaths.
        try (Cursor q = cr.query(u, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            q.moveToFirst();
            return q.getString(0);
        }
    }

    /** The release screen, opened from the wish tab's button with this user logged in. */
    static WishRelsActivity openRelease(String phone) {
        start(phone);
        click(current.findViewById(R.id.general_rbtn_tickets));
        click(current.findViewById(R.id.tab_back_btn));
        assertTrue(next(5000) && isOn("WishRelsActivity"));
        return (WishRelsActivity) current;
    }

    /** The album grid, opened through the release screen's image chooser. */
    static void openAlbum(WishRelsActivity rels) {
        click(rels.findViewById(R.id.wish_rels_img_iv));
        click(rels.imageChooser.getContentView().findViewById(R.id.button_pick_photo));
        assertTrue(next(5000) && isOn("AlbumGridActivity"));
    }

    /** A photo taken with the camera through the release screen's image chooser. */
    static void cameraPhoto(WishRelsActivity rels) throws Exception {
        click(rels.findViewById(R.id.wish_rels_img_iv));
        click(rels.imageChooser.getContentView().findViewById(R.id.button_take_photo));
        // No camera runs: the JPEG is written to the file the EXTRA_OUTPUT Uri names, and the
        // result comes back with null data, so the screen must use the path it chose.
        Intent camera = shadowOf(rels).getNextStartedActivityForResult().intent;
        try (OutputStream o = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            jpeg(o);
        }
        shadowOf(rels).receiveResult(camera, Activity.RESULT_OK, null);
    }

    static void jpeg(OutputStream o) throws Exception {
        // A 64 by 48 image with its top-left quarter filled in the default colour, written as
        // JPEG.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillRect(0, 0, 32, 24);
        ImageIO.write(img, "jpg", o);
    }

    static <T> T find(View v, Class<T> type) {
        // Depth-first and pre-order, v itself first; the first match is returned, null if none.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * The wish page loads 20 (5002 "F"), its footer the next page ("M"), a pull the newest
     * ("R"); a row's praise (5004) counts; the show page's row opens the detail, whose counts come
     * back to the row.
     */
    @Test
    public void wishListsPageRefreshPraiseAndOpenDetail() {
        int a = user("13922220101");
        // Twenty-one wishes make one full page of 20 and one more; the show goes to the other tab.
        for (int i = 1; i <= 21; i++) {
            wish(a, "0", "愿望" + i);
        }
        int show = wish(a, "1", "晒出新耳机");
        start("13922220102");
        click(current.findViewById(R.id.general_rbtn_tickets));
        waitText("愿望21");
        ListView list = (ListView) row("愿望21").getParent();
        assertEquals(20, items(list).size());
        loadMore(list);
        assertTrue(waitFor(() -> items(list).size() > 20, 10000));
        // Position 20 holding 愿望1 shows the list runs newest first: the first page is 21 down to 2
        // and the next page adds 1.
        assertEquals("愿望1", ((WishInfo) items(list).get(20)).getContent());

        // The new wish is added after loading, then a pull: down at y 100, twelve moves in steps
        // of 50 to 700, up at 700.
        wish(a, "0", "愿望22");
        touch(list, MotionEvent.ACTION_DOWN, 100);
        for (int y = 150; y <= 700; y += 50) {
            touch(list, MotionEvent.ACTION_MOVE, y);
        }
        touch(list, MotionEvent.ACTION_UP, 700);
        waitText("愿望22");
        // A finished refresh stores its time under ref_time_wish_time; -1 would mean none was
        // stored.
        assertTrue(AppPreferences.getPreferences().getLong("ref_time_wish_time", -1) > 0);

        click(row("愿望22").findViewById(R.id.review_count_tv));
        assertTrue(waitFor(() -> "您成功顶了这个愿望".equals(toastText()), 10000));
        // The praise count shows with two leading spaces, hence "  1".
        assertEquals("  1", ((TextView) row("愿望22").findViewById(R.id.review_count_tv)).getText().toString());
        assertNotNull(stored("wishPraises", "userCode", serverUser("13922220102").get("userCode")));

        clickText("晒单");
        // The clock moves on 1000 ms after switching to the show tab, before its rows are awaited.
        advance(1000);
        waitText("晒出新耳机");
        click(row("晒出新耳机"));
        assertTrue(next(5000) && isOn("WishDetailActivity"));
        // The show row opens the detail with reqFlag 1.
        assertEquals("1", current.getIntent().getStringExtra("reqFlag"));
        waitText("0人看过");
        click(current.findViewById(R.id.shareIcon));
        // The share is recorded on the server with the show's id as shareObjId.
        assertTrue(waitFor(() -> stored("shares", "shareObjId", show) != null, 10000));
        current.onBackPressed();
        back(989);
        // After returning, the row's browse count must read 1, carried back from the detail.
        assertTrue(waitFor(() -> "1".equals(((TextView) row("晒出新耳机").findViewById(R.id.browse_count_tv)).getText().toString()), 5000));
    }

    /**
     * On one's own wish: praise (5004) and the praisers strip, review and reply (5005, 5006),
     * delete one's review (5011) after the confirm, report, delete the wish (5010) with the refresh.
     */
    @Test
    public void detailPraiseReviewReplyReportAndDelete() {
        int a = user("13922220201");
        int id = wish(a, "0", "想要一台相机");
        start("13922220201");
        openDetail("想要一台相机");
        click(current.findViewById(R.id.ib_uigeneral_right));
        TextView praises = (TextView) current.findViewById(R.id.praiseCountView);
        // A praise on one's own wish is expected to count, with the strip's container then holding
        // two children.
        assertTrue(waitFor(() -> "  1".equals(praises.getText().toString()), 10000));
        assertNotNull(stored("wishPraises", "wishId", id));
        assertEquals(2, ((ViewGroup) current.findViewById(R.id.praiseAvatarContainer)).getChildCount());

        EditText input = (EditText) current.findViewById(R.id.et_content);
        input.setText("好想要");
        click(current.findViewById(R.id.btn_send));
        waitText("好想要");
        // Tapping the review row makes the next send a reply: its replyId must equal that review's
        // reviewId, and the list then holds both.
        click(row("好想要"));
        input.setText("我也是");
        click(current.findViewById(R.id.btn_send));
        assertTrue(waitFor(() -> stored("reviews", "content", "我也是") != null, 10000));
        assertEquals(stored("reviews", "content", "好想要").get("reviewId"), stored("reviews", "content", "我也是").get("replyId"));
        ListView reviews = (ListView) row("好想要").getParent();
        assertTrue(waitFor(() -> items(reviews).size() == 2, 10000));

        // The biao_tv view on one's own review asks for confirmation; after 确定 the review leaves
        // both the screen and the store.
        click(row("好想要").findViewById(R.id.biao_tv));
        clickText("确定");
        assertTrue(waitFor(() -> findText("好想要") == null, 10000));
        assertNull(stored("reviews", "content", "好想要"));

        click(current.findViewById(R.id.btn_report));
        // Only the start of ReportActivity is checked, with the wish in its wishInfo extra.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lanviza.ForU.ui.app.ReportActivity", report.getComponent().getClassName());
        assertEquals(id, ((WishInfo) report.getSerializableExtra("wishInfo")).getWishId().intValue());

        click(current.findViewById(R.id.deleteLabel));
        clickText("确定");
        assertTrue(waitFor(() -> current.isFinishing(), 10000));
        // The wish record stays in the store, marked deleted, and the refresh broadcast follows.
        assertTrue(stored("wishes", "wishId", id).getBooleanValue("deleted"));
        assertTrue(broadcast("com.lanviza.ForU.REFRESH_WISH_ACTION"));
    }

    /** With more than six praisers the strip's "more" opens the praise list, paged by 20 (5007). */
    @Test
    public void praiseListPages() {
        int a = user("13922220301");
        int id = wish(a, "0", "求点赞");
        // Phones 13922220310 to 13922220330 give 21 praisers, one more than a page of 20.
        for (int i = 10; i <= 30; i++) {
            praise(user("139222203" + i), id);
        }
        start("13922220301");
        openDetail("求点赞");
        View more = current.findViewById(R.id.btnAddPraise);
        assertTrue(waitFor(() -> more.getVisibility() == View.VISIBLE, 10000));
        click(more);
        assertTrue(next(5000) && isOn("WishPraiseListActivity"));
        ListView list = (ListView) current.findViewById(R.id.praise_list_listview);
        assertTrue(waitFor(() -> items(list).size() == 20, 10000));
        loadMore(list);
        // The footer fetches the second page, adding the single remaining praiser.
        assertTrue(waitFor(() -> items(list).size() == 21, 10000));
    }

    /**
     * Text with an emoji, a photo from the album (grid, preview, done) and one from the
     * camera, uploaded to the file store (1002 for the key) and released (5001).
     */
    @Test
    public void releaseWishWithEmojiAlbumAndCameraPhotos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String album = photo("cat.jpg", "DCIM/Camera/");
        int me = user("13922220401");
        WishRelsActivity rels = openRelease("13922220401");
        ((EditText) current.findViewById(R.id.wish_rels_content_et)).setText("许个愿");
        click(current.findViewById(R.id.face_btn));
        // The first emoji cell is clicked straight on the grid found inside the popup, then the
        // popup is closed; the emoji's text form ends up ahead of the typed text, as asserted
        // below.
        find(rels.faceGrid.getContentView(), GridView.class).performItemClick(null, 0, 0);
        rels.faceGrid.dismiss();

        openAlbum(rels);
        GridView grid = (GridView) current.findViewById(R.id.image_wall);
        // The media store holds only the cat photo, so the grid shows one cell.
        assertTrue(waitFor(() -> grid.getChildCount() == 1, 5000));
        click(grid.getChildAt(0));
        assertTrue(next(5000) && isOn("PhotoPrevActivity"));
        click(current.findViewById(R.id.item_grid_select_album_checked));
        click(current.findViewById(R.id.photo_preview_finish));
        back(123);
        back(0);
        // The album photo comes back first, as the path read from the media store.
        assertEquals(album, rels.imagePaths.get(0));

        cameraPhoto(rels);
        assertEquals(2, rels.imagePaths.size());

        click(current.findViewById(R.id.tv_uigeneral_action));
        // Uploading two photos and releasing can take longer, hence the 15 s wait.
        assertTrue(waitFor(() -> current.isFinishing(), 15000));
        assertEquals("发布成功", toastText());
        assertTrue(broadcast("com.lanviza.ForU.REFRESH_WISH_ACTION"));
        JSONObject wish = stored("wishes", "userCode", me);
        assertEquals("[得意]许个愿", wish.getString("content"));
        // imgPaths is a comma-separated list of keys, and each must be fetchable under the
        // server's oss/foru-image/ path.
        for (String key : wish.getString("imgPaths").split(",")) {
            HttpURLConnection c = (HttpURLConnection) new URL(server().base + "oss/foru-image/" + key).openConnection();
            assertEquals(200, c.getResponseCode());
        }
    }

    /** A photo checked in one album and one in another: 完成 returns both. */
    @Test
    public void albumChecksInTwoAlbumsAreBothReturned() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String cat = photo("cat.jpg", "DCIM/Camera/"), dog = photo("dog.jpg", "Pictures/Shots/");
        user("13922220403");
        WishRelsActivity rels = openRelease("13922220403");
        openAlbum(rels);
        GridView grid = (GridView) current.findViewById(R.id.image_wall);
        // Before an album is chosen the grid shows both photos.
        assertTrue(waitFor(() -> grid.getChildCount() == 2, 5000));
        for (int album = 1; album <= 2; album++) {
            click(current.findViewById(R.id.album_button));
            ((ListView) current.findViewById(R.id.albumlist)).performItemClick(null, album, 0);
            assertTrue(waitFor(() -> grid.getChildCount() == 1, 5000));
            click(grid.getChildAt(0).findViewById(R.id.item_grid_select_album_checked));
        }
        click(current.findViewById(R.id.complete_button));
        back(0);
        // Checks from both albums survive switching between them; their order is not checked.
        assertTrue(rels.imagePaths.containsAll(List.of(cat, dog)));
    }

    /** With only a camera photo picked, the album's preview, enabled by that count, opens nothing. */
    @Test
    public void albumPreviewWithOnlyACameraPhotoStays() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        user("13922220402");
        WishRelsActivity rels = openRelease("13922220402");
        cameraPhoto(rels);
        openAlbum(rels);
        // The camera photo's count enables the preview, yet tapping it must start no activity
        // within a second.
        click(current.findViewById(R.id.review_button));
        assertFalse(next(1000));
        assertTrue(isOn("AlbumGridActivity"));
    }

    /**
     * A praise and a review make two messages (5012), though the stored count says three;
     * a row opens the wish, a long press deletes it (5013), the action clears all (5014).
     */
    @Test
    public void wishMessagesOpenDeleteOneAndClearAll() {
        int a = user("13922220501"), b = user("13922220502");
        int id = wish(a, "0", "想去旅行");
        // User b's praise and review each give user a one message.
        praise(b, id);
        post(5005, "{\"flag\":\"0\",\"wishId\":" + id + ",\"userCode\":" + b + ",\"content\":\"一起去\"}");
        start("13922220501");
        // The stored reminder count is set to 3, above the real two, yet the list below must still
        // hold two.
        AppPreferences.getPreferences().edit().putInt("reminder_msg_count", 3).apply();
        click(current.findViewById(R.id.general_rbtn_tickets));
        click(current.findViewById(R.id.tab_reminder_btn));
        assertTrue(next(5000) && isOn("WishMsgListActivity"));
        waitText("一起去");
        ListView list = (ListView) row("一起去").getParent();
        assertEquals(2, items(list).size());

        click(row("一起去"));
        assertTrue(next(5000) && isOn("WishDetailActivity"));
        assertEquals(id, current.getIntent().getIntExtra("wishId", 0));
        current.onBackPressed();
        back(989);

        row("一起去").performLongClick();
        clickText("确定");
        assertTrue(waitFor(() -> findText("一起去") == null, 10000));
        synchronized (server().store) {
            // Exactly one message addressed to user a remains after the long-press delete.
            assertEquals(1, server().store.db.getJSONArray("wishMsgs").stream().filter(m -> ((JSONObject) m).getIntValue("to") == a).count());
        }

        click(current.findViewById(R.id.tv_uigeneral_action));
        clickText("确定");
        assertTrue(waitFor(() -> current.isFinishing(), 10000));
        // Clearing all leaves no message for user a, so stored returns null.
        assertNull(stored("wishMsgs", "to", a));
    }

    /**
     * What the jobs check: a praise the server already has (305) changes nothing, a deleted wish
     * (308) closes its detail, a release needs text, and a show needs a photo.
     */
    @Test
    public void refusedPraiseDeletedWishAndReleaseChecks() {
        int a = user("13922220601");
        int gone = wish(a, "0", "很快删除"), kept = wish(a, "0", "别抢我的赞");
        int me = user("13922220602");
        start("13922220602");
        click(current.findViewById(R.id.general_rbtn_tickets));
        waitText("别抢我的赞");
        // The praise is made on the server after the list loaded, so the row still shows 0 when
        // tapped; the refusal must leave it at "  0".
        praise(me, kept);
        click(row("别抢我的赞").findViewById(R.id.review_count_tv));
        assertTrue(waitFor(() -> "您已经过这个愿望了".equals(toastText()), 10000));
        assertEquals("  0", ((TextView) row("别抢我的赞").findViewById(R.id.review_count_tv)).getText().toString());

        // The wish is deleted on the server while its row stays on screen; opening it must close
        // the detail with a toast.
        post(5010, "{\"flag\":\"0\",\"wishId\":" + gone + "}");
        click(row("很快删除"));
        assertTrue(next(5000) && isOn("WishDetailActivity"));
        assertTrue(waitFor(() -> current.isFinishing(), 10000));
        assertEquals("该愿望已被删除！", toastText());
        back(989);

        click(current.findViewById(R.id.tab_back_btn));
        assertTrue(next(5000) && isOn("WishRelsActivity"));
        click(current.findViewById(R.id.tv_uigeneral_action));
        // The empty release is refused, and its toast is read without waiting.
        assertEquals("请输入内容", toastText());
        // The gift type with objID 1 opens the release screen in the mode that, as asserted next,
        // demands a photo.
        launch(new Intent(current, WishRelsActivity.class).putExtra("type", "gift").putExtra("objID", "1"));
        ((EditText) current.findViewById(R.id.wish_rels_content_et)).setText("晒晒礼物");
        click(current.findViewById(R.id.tv_uigeneral_action));
        assertEquals("请添加图片", toastText());
        // Neither refused release left a wish from this user in the store.
        assertNull(stored("wishes", "userCode", me));
    }
}
