package com.zalrorel.winkchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.model.beans.Liked;
import com.zalrorel.winkchat.model.beans.User;
import com.zalrorel.winkchat.model.http.retrofit.PostRequest;
import com.zalrorel.winkchat.utils.UserInfoCache;
import com.zalrorel.winkchat.view.AccountInfoActivity;
import com.zalrorel.winkchat.view.DiscoveryActivity;
import com.zalrorel.winkchat.view.LikedActivity;
import com.zalrorel.winkchat.view.P2PMessageActivity;
import com.zalrorel.winkchat.view.SessionActivity;
import com.zalrorel.winkchat.view.fragment.DiscoveryFragmentManager;
import com.zalrorel.winkchat.view.swipecard.MeetAdapter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @Before
    public void setUp() {
        Peer.setUp();
    }

    private static List<String> ids(MeetAdapter cards) {
        List<String> ids = new ArrayList<>();
        for (User u : cards.mData) {
            ids.add(u.getId());
        }
        return ids;
    }

    /** Drags the top card by dx and lets it fly out; returns the id of the card swiped. */
    private static String swipe(RecyclerView stack, float dx) {
        MeetAdapter cards = (MeetAdapter) stack.getAdapter();
        String top = drag(stack, dx);
        TestApp.waitFor("the card to go", () -> !ids(cards).contains(top));
        return top;
    }

    /** Drags the top card by dx and lets go; returns the id of the card dragged. */
    private static String drag(RecyclerView stack, float dx) {
        MeetAdapter cards = (MeetAdapter) stack.getAdapter();
        TestApp.waitFor("a card", () -> cards.getItemCount() > 0);
        Peer.rows(stack, cards.getItemCount());
        String top = cards.mData.get(cards.getItemCount() - 1).getId();
        View.OnTouchListener touch = Shadows.shadowOf(stack).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        touch.onTouch(stack, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        touch.onTouch(stack, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500 + dx, 520, 0));
        touch.onTouch(stack, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 500 + dx, 520, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return top;
    }

    /** Signs a new user in beside one already on the server and opens the meet cards, waiting for the other's card. */
    private static RecyclerView meetCards(String number, String otherNumber) {
        DiscoveryFragmentManager.clear();
        Peer a = Peer.signIn(number);
        Peer.call(PostRequest.getPostRequest().getMeetUsers(1000));
        Peer b = Peer.signIn(otherNumber);
        a.use();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TestApp.click(sessions, R.id.iv_discovery);
        DiscoveryActivity discovery = TestApp.next(sessions, DiscoveryActivity.class);
        ((ViewPager) discovery.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView stack = discovery.findViewById(R.id.meet_rvContent);
        MeetAdapter cards = (MeetAdapter) stack.getAdapter();
        TestApp.waitFor("the card", () -> ids(cards).contains(b.id));
        return stack;
    }

    @Test
    public void aMeetCardSwipedWithNoConnectionComesBack() {
        RecyclerView stack = meetCards("13980000011", "13980000012");
        MeetAdapter cards = (MeetAdapter) stack.getAdapter();
        List<String> before = ids(cards);
        TestApp.offline(() -> {
            drag(stack, 400);
            TestApp.waitFor("the card back", () -> Peer.rows(stack, before.size()).get(before.size() - 1).getVisibility() == View.VISIBLE);
        });
        assertEquals(before, ids(cards));
    }

    @Test
    public void meetCardsAndAMeetGiftAnsweredWithAServerErrorChangeNothing() {
        RecyclerView stack = meetCards("13980000021", "13980000022");
        MeetAdapter cards = (MeetAdapter) stack.getAdapter();
        DiscoveryActivity discovery = (DiscoveryActivity) stack.getContext();
        List<String> before = ids(cards);
        Peer.config();
        UserInfoCache.init().getUser().getResult().setCoin("1000");
        Peer.rows(stack, before.size()).get(before.size() - 1).findViewById(R.id.ivGift).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = discovery.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        GridView gifts = (GridView) Peer.find(discovery.findViewById(R.id.vod_emoticon_picker_view), v -> v instanceof GridView);
        gifts.performItemClick(gifts.getChildAt(0), 0, 0);
        TestApp.failing(() -> {
            DiscoveryFragmentManager.getMeetFragment().getMeetUsers();
            TestApp.click(discovery, R.id.giftDonate);
            TestApp.waitForFailedAnswers(2);
        });
        assertEquals(before, ids(cards));
        assertEquals("1000", UserInfoCache.init().getUser().getResult().getCoin());
    }

    private static boolean likes(Peer who, Peer whom) {
        who.use();
        for (Liked l : Peer.call(PostRequest.getPostRequest().getLikeds(0L, 30)).getResult()) {
            if (l.getUser().getId().equals(whom.id)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aMeetCardSwipedRightIsLikedAndOneSwipedLeftIsNot() {
        // A new process has no discovery pages cached yet (DiscoveryFragmentManager is static).
        DiscoveryFragmentManager.clear();
        Peer a = Peer.signIn("13920000111");
        // Everyone already on the server is handed out, so the cards are the two who come next.
        Peer.call(PostRequest.getPostRequest().getMeetUsers(1000));
        Peer b = Peer.signIn("13920000112");
        Peer c = Peer.signIn("13920000113");
        a.use();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TestApp.click(sessions, R.id.iv_discovery);
        DiscoveryActivity discovery = TestApp.next(sessions, DiscoveryActivity.class);
        ViewPager pager = discovery.findViewById(R.id.pager);
        assertEquals(discovery.getString(R.string.Discover_NearByTitle), pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        RecyclerView stack = discovery.findViewById(R.id.meet_rvContent);
        MeetAdapter cards = (MeetAdapter) stack.getAdapter();
        TestApp.waitFor("two cards", () -> cards.getItemCount() == 2);
        assertEquals(java.util.Arrays.asList(c.id, b.id), ids(cards));
        Peer.rows(stack, 2).get(1).findViewById(R.id.ivMsg).performClick();
        assertEquals(b.id, TestApp.next(discovery, P2PMessageActivity.class).getIntent().getStringExtra("sessionId"));

        assertEquals(b.id, swipe(stack, 400));
        assertEquals(c.id, swipe(stack, -400));
        assertEquals(0, cards.getItemCount());
        assertTrue(likes(b, a));
        assertFalse(likes(c, a));
    }

    @Test
    public void discoveryReachedAgainThroughTheTabsShowsItsOwnMeetCards() {
        Peer a = Peer.signIn("13920001701");
        Peer.call(PostRequest.getPostRequest().getMeetUsers(1000));
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        TestApp.click(sessions, R.id.iv_discovery);
        DiscoveryActivity first = TestApp.next(sessions, DiscoveryActivity.class);
        TestApp.click(first, R.id.iv_msg);
        SessionActivity messages = TestApp.next(first, SessionActivity.class);
        // Someone new joins while the user is on the messages tab: the next screen's card.
        Peer b = Peer.signIn("13920001702");
        a.use();
        TestApp.click(messages, R.id.iv_discovery);
        DiscoveryActivity second = TestApp.next(messages, DiscoveryActivity.class);
        ((ViewPager) second.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView stack = second.findViewById(R.id.meet_rvContent);
        MeetAdapter cards = (MeetAdapter) stack.getAdapter();
        TestApp.waitFor("the new card", () -> ids(cards).contains(b.id));
    }

    @Test
    public void whoLikedMeIsBlurredWithoutVipAndListsTheLikersWithVip() {
        Peer b = Peer.signIn("13920000122", "Liker B");
        Peer a = Peer.signIn("13920000121");
        b.use();
        Peer.call(PostRequest.getPostRequest().meetLike(a.id));
        a.use();
        LikedActivity blurred = Robolectric.buildActivity(LikedActivity.class).setup().get();
        assertEquals(View.VISIBLE, blurred.findViewById(R.id.like_mohu_img).getVisibility());
        assertEquals(View.INVISIBLE, blurred.findViewById(R.id.likedList).getVisibility());
        TestApp.click(blurred, R.id.liked_xiehou_btn);
        TestApp.waitFor("the VIP dialog", () -> blurred.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment vip = (DialogFragment) blurred.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(10, vip.getArguments().getInt("mId"));

        UserInfoCache.init().getUser().getResult().setVip(true);
        LikedActivity liked = Robolectric.buildActivity(LikedActivity.class).setup().get();
        View row = Peer.rows(((LTRecyclerView) liked.findViewById(R.id.likedList)).getRecyclerView(), 1).get(0);
        assertNotNull(Peer.find(row, v -> v instanceof TextView && "Liker B".contentEquals(((TextView) v).getText())));
        row.findViewById(R.id.liked_item_add_btn).performClick();
        TestApp.waitForToast(liked.getString(R.string.add_friend_ask_success));

        row.performClick();
        AccountInfoActivity profile = TestApp.next(liked, AccountInfoActivity.class);
        assertEquals(b.id, profile.getIntent().getStringExtra("account"));
        TestApp.waitFor("the profile", () -> "Liker B".contentEquals(((TextView) profile.findViewById(R.id.account_name)).getText()));
        TestApp.click(profile, R.id.account_msg_btn);
        assertEquals(b.id, TestApp.next(profile, P2PMessageActivity.class).getIntent().getStringExtra("sessionId"));
    }
}
