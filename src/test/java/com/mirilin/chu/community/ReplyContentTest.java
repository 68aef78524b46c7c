/*
 * Drives a reply to a customer comment from end to end. A pending row's reply button opens the
 * reply editor, the typed text is posted to the in-process server, and both pager lists then
 * reflect the change. A second test covers the editor's local empty-text check and the server's
 * refusal of an unknown comment id.
 */
package com.mirilin.chu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.mirilin.chu.R;
import com.mirilin.chu.common.customViews.MyToolbarViewPage;
import com.mirilin.chu.community.activity.ReplyActivity;
import com.mirilin.chu.community.activity.ReplyContentActivity;
import com.mirilin.chu.community.model.Reply;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReplyContentTest extends CommunityTest {

    @Test
    public void replyFromPendingRowMovesTheCommentToTheRepliedList() throws Exception {
        ReplyActivity replies = openReplies();
        final ListView pending = list(replies, 0);
        // Rows come from the server asynchronously, so the test polls until the adapter exists and
        // the first page of 10 has arrived.
        waitFor(() -> pending.getAdapter() != null && pending.getCount() == 10);
        row(pending, 0).findViewById(R.id.txt_btn_commit).performClick();
        // Under Robolectric the click only records the intent. The editor is then built from that
        // same intent, so it receives the extras of the comment that was clicked.
        Intent started = shadowOf(replies).getNextStartedActivity();
        assertEquals(ReplyContentActivity.class.getName(), started.getComponent().getClassName());

        final ReplyContentActivity activity = Robolectric.buildActivity(ReplyContentActivity.class, started).setup().get();
        ((EditText) activity.findViewById(R.id.txt_reply_content)).setText("谢谢惠顾");
        // The counter shows the typed length against a limit of 140, so four characters read
        // 4/140.
        assertEquals("4/140字", text(activity, R.id.txt_show_word));
        activity.findViewById(R.id.txt_apply_withdraw).performClick();
        waitFor(activity::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("谢谢惠顾", server.find("comments", "id", "1").getString("reply_info"));

        // The pending list reloads to a full page of 10 again, but the replied comment's author is
        // no longer in its first row.
        waitFor(() -> pending.getCount() == 10 && findByText(row(pending, 0), "小李") == null);
        ((MyToolbarViewPage) replies.findViewById(R.id.my_toolbar_view_pager)).mRightTextView.performClick();
        final ListView replied = list(replies, 1);
        // Before the reply the replied list held one comment; the new reply makes two, with the
        // new one first.
        waitFor(() -> replied.getAdapter() != null && replied.getCount() == 2);
        assertNotNull(findByText(row(replied, 0), "红烧肉很入味"));
        assertNotNull(findByText(row(replied, 0), "谢谢惠顾"));
    }

    @Test
    public void emptyReplyIsRefusedAndUnknownCommentShowsServerMessage() throws Exception {
        signIn();
        Reply reply = new Reply();
        reply.id = "99";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyContentActivity.class).putExtra(ReplyContentActivity.EXTRA_REPLY, reply);
        ReplyContentActivity activity = Robolectric.buildActivity(ReplyContentActivity.class, intent).setup().get();

        activity.findViewById(R.id.txt_apply_withdraw).performClick();
        assertEquals("请输入要回复的内容", ShadowToast.getTextOfLatestToast());
        // Runs the main-thread work queued by the refused click before text is entered, so the
        // next toast comes from the second click.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) activity.findViewById(R.id.txt_reply_content)).setText("谢谢");
        activity.findViewById(R.id.txt_apply_withdraw).performClick();
        // No server row has id 99, so the server refuses. Unlike a successful reply, the editor
        // does not finish.
        waitFor(() -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
