/*
 * Covers the two-tab reply screen. Tab clicks and page changes keep the toolbar selection and the
 * pager in step. The pending list loads comments with their authors' avatars, pages on scrolling
 * and reloads on a broadcast. An empty list falls back to the no-data adapter, a refused load ends
 * the pull-to-refresh, and a page whose view is rebuilt loads its list again. Scenarios change the
 * server's tables or handlers before the screen opens, because the first load starts during setup.
 */
package com.mirilin.chu.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.mirilin.chu.R;
import com.mirilin.chu.common.adapter.MyAdapterNoData;
import com.mirilin.chu.common.customViews.MyToolbarViewPage;
import com.mirilin.chu.community.activity.ReplyActivity;
import com.mirilin.chu.community.fragment.ReplyFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import chuserver.ChuServer;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.FileOutputStream;

public class ReplyListsTest extends CommunityTest {

    @Test
    public void tabsSwipeAndBackSwitchPagesAndClose() {
        ReplyActivity activity = openReplies();
        MyToolbarViewPage bar = (MyToolbarViewPage) activity.findViewById(R.id.my_toolbar_view_pager);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals("待回复", bar.mLeftTextView.getText().toString());

        bar.mRightTextView.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(MyToolbarViewPage.SELECTED_RIGHT, bar.status);
        bar.mLeftTextView.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(MyToolbarViewPage.SELECTED_LEFT, bar.status);
        // Moving the pager directly, with no tab click, must still update the toolbar's status.
        pager.setCurrentItem(1);
        assertEquals(MyToolbarViewPage.SELECTED_RIGHT, bar.status);

        // The toolbar's left area acts as back and finishes the screen.
        bar.mRlLeft.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pendingListShowsCustomersCommentsPagesOnAndReloadsOnBroadcast() throws Exception {
        // A real 8x8 PNG on disk gives the image loader a file URI it can decode, so the row
        // picture can be matched against the loader's cache.
        File face = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(face)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        face.deleteOnExit();
        final String uri = "file://" + face.getPath();
        server.find("customers", "id", "1").put("img", uri);
        ReplyActivity activity = openReplies();
        final ListView list = list(activity, 0);
        waitFor(() -> list.getAdapter() != null && list.getCount() == 10);
        final ImageView picture = (ImageView) row(list, 0).findViewById(R.id.image_goods);
        assertNotNull(findByText(row(list, 0), "小李"));
        assertNotNull(findByText(row(list, 0), "红烧肉很入味"));
        // The drawable's bitmap must be one of the cached bitmaps for this URI. That shows the row
        // shows this avatar and not some other drawable.
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(uri,
                ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) picture.getDrawable()).getBitmap()));

        // The first page holds 10 rows. Reaching the end fetches the next page, which adds the one
        // remaining pending comment, making 11.
        scrollToEnd(list);
        waitFor(() -> list.getCount() == 11);
        assertNotNull(findByText(row(list, 10), "饺子皮薄馅大"));

        // A reply on comment 1 takes it out of the pending set. The refresh broadcast makes the
        // fragment reload, so the list falls back to 10 rows and that author is gone from the top
        // row.
        server.find("comments", "id", "1").put("reply_info", "谢谢");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ReplyFragment.refreshAction));
        waitFor(() -> list.getCount() == 10);
        assertNull(findByText(row(list, 0), "小李"));
    }

    @Test
    public void emptyPendingListShowsNoDataRow() throws Exception {
        // With no comments, the adapter is replaced by the no-data adapter, whose single row holds
        // the placeholder text.
        server.table("comments").clear();
        final ListView list = list(openReplies(), 0);
        waitFor(() -> list.getAdapter() instanceof MyAdapterNoData);
        assertNotNull(findByText(row(list, 0), "暂无数据"));
    }

    @Test
    public void repliedListShowsCommentsWithTheReply() throws Exception {
        ReplyActivity activity = openReplies();
        ((MyToolbarViewPage) activity.findViewById(R.id.my_toolbar_view_pager)).mRightTextView.performClick();
        final ListView list = list(activity, 1);
        // Only one seeded comment already has a reply, so the replied list has one row.
        waitFor(() -> list.getAdapter() != null && list.getCount() == 1);
        assertNotNull(findByText(row(list, 0), "小李"));
        assertNotNull(findByText(row(list, 0), "宫保鸡丁好吃"));
        assertNotNull(findByText(row(list, 0), "[我的回复]"));
        assertNotNull(findByText(row(list, 0), "谢谢支持"));
    }

    @Test
    public void aScrollWhileAPageIsLoadingAsksForNoOtherPage() throws Exception {
        server.table("comments").clear();
        final ListView list = list(openReplies(), 0);
        waitFor(() -> list.getAdapter() instanceof MyAdapterNoData);
        // The second scroll arrives while the first request is still out. After a pause and a
        // drained looper only one end-of-list toast may have been shown, so a second request would
        // be caught as a second toast.
        scrollToEnd(list);
        scrollToEnd(list);
        waitFor(() -> "到底了::".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aRefusedLoadEndsTheRefresh() throws Exception {
        // Every list request is refused with this message, so the toast and the end of the refresh
        // both come from the failure path.
        server.on("member_comment/lists", r -> {
            throw new ChuServer.Refusal("网络错误");
        });
        ReplyActivity activity = openReplies();
        ((MyToolbarViewPage) activity.findViewById(R.id.my_toolbar_view_pager)).mRightTextView.performClick();
        final PtrFrameLayout frame = (PtrFrameLayout) page(activity, 1).getView().findViewById(R.id.material_style_ptr_frame);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()) && !frame.isRefreshing());
    }

    @Test
    public void aPendingTabShownAgainBeforeItsViewIsMadeWaitsForTheView() throws Exception {
        server.table("comments").clear();
        showAgainWithoutView(openReplies(), 0);
    }

    @Test
    public void aRepliedTabShownAgainBeforeItsViewIsMadeWaitsForTheView() throws Exception {
        server.table("comments").clear();
        ReplyActivity activity = openReplies();
        ((MyToolbarViewPage) activity.findViewById(R.id.my_toolbar_view_pager)).mRightTextView.performClick();
        showAgainWithoutView(activity, 1);
    }

    /** Detaches the page's fragment, shows it, attaches it again: it shows its empty list again. */
    private void showAgainWithoutView(ReplyActivity activity, final int position) throws Exception {
        // The first wait lets the initial load finish. list() is looked up again on every poll,
        // because the rebuilt view has a new ListView.
        waitFor(() -> list(activity, position).getAdapter() instanceof MyAdapterNoData);
        remakeView(page(activity, position), true);
        waitFor(() -> list(activity, position).getAdapter() instanceof MyAdapterNoData);
    }

    private static Fragment page(ReplyActivity activity, int position) {
        // Uses the same pager tag as list(), but returns the fragment itself, for its refresh
        // frame or for rebuilding its view.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }
}
