/*
 * Setup and helpers for the dish-management tests. They open the manage screen on a chosen tab
 * after signing in, find a page's list, wait for a set number of real rows, find a row by its
 * text, click and run the main-thread work the click queued, and read dish rows from the server.
 */
package com.mirilin.chu.greens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.greens.activity.ManageFoodActivity;

import org.robolectric.Robolectric;

/** The dishes screens, signed in as the seeded member (dishes 1-4 on sale, 5-7 off sale). */
public abstract class GreensTest extends ServerTest {

    /**
     * The tab extra chooses which pager page is shown first.
     */
    protected ManageFoodActivity manageFood(int tab) {
        signIn();
        return Robolectric.buildActivity(ManageFoodActivity.class, new Intent().putExtra("tab", tab)).setup().get();
    }

    /** The list of page 0 (已上架) or 1 (已下架). */
    protected static ListView list(ManageFoodActivity activity, int page) {
        return (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page)
                .getView().findViewById(R.id.list_view_content);
    }

    protected static void waitForRows(final ListView list, final int rows) throws Exception {
        // The pull-to-refresh header has closed again too (a closing header ignores the next pull).
        waitFor(() -> list.getAdapter().getCount() == rows && findByText(list.getAdapter().getView(0, null, list), "暂无数据") == null
                && list.getTop() == 0);
    }

    /** The row of the list that shows this text, as the list's adapter draws it; null if none. */
    protected static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with no convert view, so the search does not depend on which
            // rows are on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (findByText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    protected static void click(View view) {
        // Idling runs the handlers and dialogs the click queued before the test checks the result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected JSONObject item(String id) {
        return server.find("items", "id", id);
    }
}
