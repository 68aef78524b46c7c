/*
 * Shared helpers for the reply-screen tests. They open the reply screen after signing in, find a
 * pager page's list, and build one of its rows through the adapter, so tests can read row text
 * without the list laying it out.
 */
package com.mirilin.chu.community;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.community.activity.ReplyActivity;

import org.robolectric.Robolectric;

/**
 * A ServerTest for the comment screens.
 */
public abstract class CommunityTest extends ServerTest {
    protected ReplyActivity openReplies() {
        signIn();
        return Robolectric.buildActivity(ReplyActivity.class).setup().get();
    }

    /** The list of the pager's page: 0 pending, 1 replied. */
    protected static ListView list(ReplyActivity activity, int page) {
        // This is the tag the support FragmentPagerAdapter gives its pages. A page that has not
        // been created yet gives null here, and the next line then throws.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
        return (ListView) fragment.getView().findViewById(R.id.list_view_content);
    }

    /** The list's row at this position, as the list's adapter makes it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

}
