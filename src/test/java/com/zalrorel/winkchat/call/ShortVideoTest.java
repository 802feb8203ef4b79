package com.zalrorel.winkchat.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.model.beans.Config;
import com.zalrorel.winkchat.model.beans.Moment;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.view.FUEffectActivity;
import com.zalrorel.winkchat.view.ShowVideoActivity;
import com.zalrorel.winkchat.view.VodShowActivity;
import com.zalrorel.winkchat.view.VodUploadActivity;
import com.zalrorel.winkchat.view.vod.VodShowFragment;
import com.ksyun.media.player.KSYTextureView;
import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Short videos: taking one on the camera screen, my videos, and watching someone else's. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    @Before
    public void setUp() {
        Calls.setUp();
    }

    @After
    public void tearDown() {
        Calls.tearDown();
    }

    /** The phone's gallery, holding one video: its file path in the DATA column. */
    private static ContentProvider gallery(File file) {
        return new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[]{file.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "video/mp4";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
    }

    @Test
    public void aVideoFromTheCameraScreenIsConfirmedUploadedAndListedInMyVideos() {
        String me = Calls.user("13930000401", "TcallKai", 1, false);
        File clip = Calls.clip("kai");
        VodUploadActivity mine = Calls.open(VodUploadActivity.class, null);
        TestApp.waitFor("my empty video list", () -> mine.findViewById(R.id.rl_novideo).getVisibility() == View.VISIBLE);

        TestApp.click(mine, R.id.take_video);
        FUEffectActivity camera = Calls.next(FUEffectActivity.class);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.fuleffect_makevideo_layout).getVisibility());
        Uri video = Uri.parse("content://media/external/video/media/7");
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery(clip));
        camera.findViewById(R.id.iv_video_icon).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        Shadows.shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(video));

        Intent confirm = Calls.started(ShowVideoActivity.class);
        ShowVideoActivity preview = Calls.open(ShowVideoActivity.class, confirm);
        TestApp.click(preview, R.id.show_video_ok);
        assertTrue(preview.isFinishing());
        Shadows.shadowOf(camera).receiveResult(confirm, Shadows.shadowOf(preview).getResultCode(), Shadows.shadowOf(preview).getResultIntent());
        TestApp.waitForToast(camera.getString(R.string.uploadSuccess));
        TestApp.waitFor("the new moment", () -> Calls.moments(me).size() == 1);

        Calls.comeBack(mine);
        TestApp.waitFor("my video listed", () -> mine.findViewById(R.id.vod_display_delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myVideoCanBeLikedAndDeleted() {
        String me = Calls.user("13930000411", "TcallLou", 2, false);
        Calls.moment("lou");
        VodUploadActivity mine = Calls.open(VodUploadActivity.class, null);
        TextView likes = mine.findViewById(R.id.vod_like_num_text2);
        TestApp.waitFor("my video shown", () -> mine.findViewById(R.id.vod_display_delete).getVisibility() == View.VISIBLE);
        Calls.settle(); // the list is loaded twice (created, resumed)
        TestApp.click(mine, R.id.vod_like_btn2);
        TestApp.waitFor("the like counted", () -> "1".equals(likes.getText().toString()));
        assertEquals("1", Calls.moments(me).get(0).getLikes());

        TestApp.click(mine, R.id.vod_display_delete);
        Calls.dialogWith(R.id.btn_pos).findViewById(R.id.btn_pos).performClick();
        TestApp.waitFor("the empty list", () -> mine.findViewById(R.id.rl_novideo).getVisibility() == View.VISIBLE);
        assertEquals(0, Calls.moments(me).size());
    }

    @Test
    public void returningToMyVideosKeepsTheVideoThatWasShowingAndWhereItWas() {
        Calls.user("13960000001", "TcallRia", 2, false);
        Calls.moment("ria1");
        Calls.moment("ria2");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0)); // 10 s clips
        VodUploadActivity mine = Calls.open(VodUploadActivity.class, null);
        TextView likes = mine.findViewById(R.id.vod_like_num_text2);
        ViewGroup clips = mine.findViewById(R.id.cur_play_indicator);
        TestApp.waitFor("my videos shown", () -> clips.getChildCount() == 2);
        Calls.settle(); // the list is loaded twice (created, resumed)
        // A swipe to the left: the second video, which the user likes and watches 2 s of.
        KSYTextureView player = (KSYTextureView) ((ViewGroup) mine.findViewById(R.id.vod_main_video)).getChildAt(0);
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 300, 0));
        TestApp.click(mine, R.id.vod_like_btn2);
        TestApp.waitFor("the like counted", () -> "1".equals(likes.getText().toString()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        View shownBefore = clips.getChildAt(0);
        Calls.leaveAndComeBack(mine);
        TestApp.waitFor("my videos fetched again", () -> clips.getChildAt(0) != shownBefore);
        assertEquals(View.VISIBLE, likes.getVisibility());
        assertEquals("1", likes.getText().toString());
        assertTrue(player.getCurrentPosition() >= 2000);
    }

    @Test
    public void savingFromAnEmptyVideoListDoesNothing() {
        Calls.user("13930000431", "TcallOla", 2, false);
        VodUploadActivity mine = Calls.open(VodUploadActivity.class, null);
        TestApp.waitFor("my empty video list", () -> mine.findViewById(R.id.rl_novideo).getVisibility() == View.VISIBLE);

        TestApp.click(mine, R.id.save_video_btn);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_novideo).getVisibility());
    }

    @Test
    public void anotherUsersVideosCanBeWatchedLikedAndReported() {
        // Mia has no profile photo: her video's cover is the server's default one.
        String mia = Calls.user("13930000421", "TcallMia", 2, false);
        Calls.moment("mia");
        Calls.user("13930000422", "TcallNed", 1, false);
        // The app starts on the home screen, which loads the server's config (the report reasons).
        Calls.open(FUEffectActivity.class, null);
        TestApp.waitFor("the config loaded", () -> Config.getConfig() != null);
        // What the hot-video grid hands over when Mia's video is tapped (other users' videos left out:
        // each page loads its user's videos as it comes).
        List<Moment.result> hot = Calls.call(PostRequest.getPostRequest().getHotMoments(0, 10)).getResult();
        hot.removeIf(moment -> !mia.equals(moment.getUser().getId()));
        Intent open = new Intent().putExtra(VodShowActivity.VIDEO_LIST, (Serializable) hot)
                .putExtra(VodShowActivity.PLAY_ID, 0).putExtra(VodShowActivity.HOT_CUR_MAX_PAGE_ID, 0);
        VodShowActivity show = Calls.open(VodShowActivity.class, open);
        View page = show.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("TcallMia", ((TextView) page.findViewById(R.id.vod_title_name)).getText().toString());

        TextView likes = page.findViewById(R.id.vod_like_num_text);
        ViewGroup clips = page.findViewById(R.id.cur_play_indicator);
        TestApp.waitFor("Mia's videos loaded", () -> clips.getChildCount() == 1);
        page.findViewById(R.id.vod_like_btn).performClick();
        TestApp.waitFor("the like counted", () -> "1".equals(likes.getText().toString()));
        assertEquals("1", Calls.moments(mia).get(0).getLikes());

        page.findViewById(R.id.vod_show_report_btn).performClick();
        RecyclerView reasons = Calls.dialogWith(R.id.match_report).findViewById(R.id.match_report);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 480, 800);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Reported with a picture of the screen: the server confirms and the app says so.
        Dialog done = Calls.dialogWith(R.id.tv_new_report_ok);
        assertTrue(done.isShowing());
    }

    /** The view of the screen's page, once it has one. */
    private static View page(VodShowActivity show) {
        for (Fragment page : show.getSupportFragmentManager().getFragments()) {
            if (page instanceof VodShowFragment) {
                return page.getView();
            }
        }
        return null;
    }

    @Test
    public void anotherUsersVideoPageStillShowsWhenTheScreenIsRecreated() {
        String sam = Calls.user("13960000002", "TcallSam", 2, false);
        Calls.moment("sam");
        Calls.user("13960000003", "TcallTia", 1, false);
        Intent open = new Intent().putExtra(VodShowActivity.VIDEO_LIST, (Serializable) Calls.moments(sam))
                .putExtra(VodShowActivity.PLAY_ID, 0).putExtra(VodShowActivity.HOT_CUR_MAX_PAGE_ID, 0);
        VodShowActivity show = Calls.open(VodShowActivity.class, open);
        Calls.settle();

        // The phone is turned: the system builds the screen and its page again.
        VodShowActivity turned = Calls.recreate(show);
        TestApp.waitFor("the page", () -> page(turned) != null);
        View page = page(turned);
        assertEquals("TcallSam", ((TextView) page.findViewById(R.id.vod_title_name)).getText().toString());
        ViewGroup clips = page.findViewById(R.id.cur_play_indicator);
        TestApp.waitFor("Sam's videos loaded", () -> clips.getChildCount() == 1);
        KSYTextureView player = (KSYTextureView) ((ViewGroup) page.findViewById(R.id.vod_main_video)).getChildAt(0);
        TestApp.waitFor("Sam's video playing", player::isPlaying);
    }

    @Test
    public void aVideoDeletedAfterTheGridLoadedLeavesItsPageSafeToTap() {
        String pia = Calls.user("13930000441", "TcallPia", 2, false);
        Calls.moment("pia");
        List<Moment.result> hot = Calls.moments(pia);
        Calls.call(PostRequest.getPostRequest().deleteMoment(Long.parseLong(hot.get(0).getId())));
        Calls.user("13930000442", "TcallQuy", 1, false);
        Intent open = new Intent().putExtra(VodShowActivity.VIDEO_LIST, (Serializable) hot)
                .putExtra(VodShowActivity.PLAY_ID, 0).putExtra(VodShowActivity.HOT_CUR_MAX_PAGE_ID, 0);
        VodShowActivity show = Calls.open(VodShowActivity.class, open);
        View page = show.getSupportFragmentManager().getFragments().get(0).getView();
        Calls.settle(); // Pia's (now empty) video list arrives

        page.findViewById(R.id.vod_like_btn).performClick();
        page.findViewById(R.id.vod_show_report_btn).performClick();
        Calls.settle();
        assertEquals(View.GONE, page.findViewById(R.id.vod_like_num_text).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
