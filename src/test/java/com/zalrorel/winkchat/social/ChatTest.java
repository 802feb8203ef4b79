package com.zalrorel.winkchat.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lt.ltviews.lt_recyclerview.LTRecyclerView;
import com.zalrorel.winkchat.R;
import com.zalrorel.winkchat.TestApp;
import com.zalrorel.winkchat.view.P2PMessageActivity;
import com.zalrorel.winkchat.view.SessionActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void pointAppAtServer() {
        Peer.setUp();
    }

    static ActivityController<P2PMessageActivity> chat(Peer with) {
        Intent intent = new Intent().putExtra("sessionId", with.id).putExtra("sessionName", "Peer");
        return Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
    }

    static void send(P2PMessageActivity chat, String text) {
        TestApp.type(chat, R.id.chat_input, text);
        TestApp.click(chat, R.id.send);
    }

    /** The texts of the chat's rows: "> text" sent, "< text" received. */
    static String texts(P2PMessageActivity chat, int n) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder();
        for (View row : Peer.rows(chat.findViewById(R.id.msg), n)) {
            if (row.findViewById(R.id.right_text_layout).getVisibility() == View.VISIBLE) {
                sb.append("> ").append(((TextView) row.findViewById(R.id.right_msg)).getText()).append('\n');
            } else if (row.findViewById(R.id.left_text_layout).getVisibility() == View.VISIBLE) {
                sb.append("< ").append(((TextView) row.findViewById(R.id.left_msg)).getText()).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void aTextReachesThePeerInTheConversationListAndTheChatHistory() {
        Peer a = Peer.signIn("13920000001");
        Peer b = Peer.signIn("13920000002");
        a.use();
        P2PMessageActivity chat = chat(b).get();
        assertEquals(chat.getString(R.string.IM_VipForNonFriends), ((TextView) chat.findViewById(R.id.message_vip_content)).getText().toString());
        send(chat, "hello B");
        assertEquals("> hello B\n", texts(chat, 1));

        b.use();
        ActivityController<SessionActivity> screen = Robolectric.buildActivity(SessionActivity.class).setup();
        SessionActivity sessions = screen.get();
        RecyclerView list = ((LTRecyclerView) sessions.findViewById(R.id.msgRecyclerView)).getRecyclerView();
        List<View> rows = Peer.rows(list, 1);
        assertEquals(1, rows.size());
        assertTrue(Peer.find(rows.get(0), v -> v instanceof TextView && "hello B".contentEquals(((TextView) v).getText())) != null);
        assertEquals("1", ((TextView) rows.get(0).findViewById(R.id.chat_item_seal_num)).getText().toString());
        assertEquals("1", ((TextView) sessions.findViewById(R.id.chat_bottom_seal_num)).getText().toString());

        rows.get(0).performClick();
        P2PMessageActivity reply = TestApp.next(sessions, P2PMessageActivity.class);
        assertEquals(a.id, reply.getIntent().getStringExtra("sessionId"));
        assertEquals("< hello B\n", texts(reply, 1));

        screen.pause().resume();
        assertEquals(View.INVISIBLE, sessions.findViewById(R.id.chat_bottom_seal_num).getVisibility());
        Peer.rows(list, 1).get(0).performLongClick();
        Shadows.shadowOf(sessions.getApplication()).getLatestPopupWindow().getContentView().performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        SessionActivity again = Robolectric.buildActivity(SessionActivity.class).setup().get();
        assertEquals(0, ((LTRecyclerView) again.findViewById(R.id.msgRecyclerView)).getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void aSecondMessageFromTheSamePeerCountsOnceOnTheOpenConversationList() {
        Peer b = Peer.signIn("13920000152");
        Peer a = Peer.signIn("13920000151");
        send(chat(b).get(), "one");
        b.use();
        SessionActivity sessions = Robolectric.buildActivity(SessionActivity.class).setup().get();
        Peer.rows(((LTRecyclerView) sessions.findViewById(R.id.msgRecyclerView)).getRecyclerView(), 1);
        assertEquals("1", ((TextView) sessions.findViewById(R.id.chat_bottom_seal_num)).getText().toString());
        a.use();
        send(chat(b).get(), "two");
        b.use();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((TextView) sessions.findViewById(R.id.chat_bottom_seal_num)).getText().toString());
    }

    @Test
    public void aReplyAppearsInTheOpenChatButAThirdPeersMessageDoesNot() {
        Peer a = Peer.signIn("13920000011");
        Peer b = Peer.signIn("13920000012");
        Peer c = Peer.signIn("13920000013");
        a.use();
        ActivityController<P2PMessageActivity> open = chat(b);
        send(open.get(), "hi B");
        b.use();
        ActivityController<P2PMessageActivity> fromB = chat(a);
        send(fromB.get(), "hi A");
        fromB.pause();
        c.use();
        ActivityController<P2PMessageActivity> fromC = chat(a);
        send(fromC.get(), "from C");
        fromC.pause();
        open.pause().resume();
        a.use();
        assertEquals("> hi B\n< hi A\n", texts(open.get(), 2));
    }

    @Test
    public void aDeletedMessageAndAClearedHistoryStayGoneWhenTheChatOpensAgain() {
        Peer b = Peer.signIn("13920000022");
        Peer.signIn("13920000021");
        P2PMessageActivity first = chat(b).get();
        send(first, "one");
        send(first, "two");
        P2PMessageActivity again = chat(b).get();
        assertEquals("> one\n> two\n", texts(again, 2));
        Peer.rows(again.findViewById(R.id.msg), 2).get(0).performLongClick();
        Shadows.shadowOf(again.getApplication()).getLatestPopupWindow().getContentView().performClick();
        assertEquals("> two\n", texts(again, 1));

        P2PMessageActivity third = chat(b).get();
        assertEquals("> two\n", texts(third, 1));
        TestApp.click(third, R.id.right_content);
        Peer.dialogWith(R.id.select_from_sel_all_history).performClick();
        Peer.dialogWith(R.id.dialog_right_btn).performClick();
        assertEquals("", texts(third, 0));
        assertEquals("", texts(chat(b).get(), 0));
    }

    @Test
    public void reportingFromTheChatMenuSendsTheReportAndItsScreenshot() {
        Peer b = Peer.signIn("13920000032");
        Peer.signIn("13920000031");
        // The home screen has stored the config, with the report reasons, before a chat opens.
        Peer.config();
        P2PMessageActivity chat = chat(b).get();
        TestApp.click(chat, R.id.right_content);
        Peer.dialogWith(R.id.select_from_inform).performClick();
        RecyclerView reasons = (RecyclerView) Peer.dialogWith(R.id.match_report);
        Peer.rows(reasons, 1).get(0).performClick();
        Peer.dialogWith(R.id.tv_new_report_ok).performClick();
        assertTrue(server.ServerLog.lines().stream().anyMatch(l -> l.contains("reported user " + b.id) && l.endsWith(", chat)")));
    }
}
