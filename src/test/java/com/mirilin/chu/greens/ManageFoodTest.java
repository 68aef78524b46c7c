/*
 * Exercises the dish-management screen with its on-sale and off-sale tabs. Tests cover tab
 * switching; loading, refreshing and paging; marking at most three hot dishes; moving dishes
 * between tabs; and showing a server refusal. Edge cases cover a scroll, a rebuilt view or a
 * reused row leaving a list wrong. Each test changes the server's items table, then waits on the
 * lists with GreensTest's helpers.
 */
package com.mirilin.chu.greens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.R;
import com.mirilin.chu.common.customViews.MyToolbarViewPage;
import com.mirilin.chu.greens.activity.ManageFoodActivity;
import com.mirilin.chu.greens.fragment.UnOnlineFoodFragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zyc.com.comodule.utils.ImageOperUtil;

public class ManageFoodTest extends GreensTest {

    @Test
    public void tabsSwitchPagesAndCloseFinishes() throws Exception {
        ManageFoodActivity activity = manageFood(1);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        MyToolbarViewPage tabs = (MyToolbarViewPage) activity.findViewById(R.id.my_toolbar_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("已下架", tabs.mRightTextView.getText().toString());
        // Waiting for the three off-sale rows lets the first load finish before the tabs are
        // clicked.
        waitForRows(list(activity, 1), 3);

        click(tabs.mLeftTextView);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(MyToolbarViewPage.SELECTED_LEFT, tabs.status);

        // A page change with no animation must still move the toolbar selection.
        pager.setCurrentItem(1, false);
        assertEquals(MyToolbarViewPage.SELECTED_RIGHT, tabs.status);

        click(tabs.mRlLeft);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onSaleListLoadsRefreshesAndPages() throws Exception {
        ManageFoodActivity activity = manageFood(0);
        ListView list = list(activity, 0);
        waitForRows(list, 4);
        assertNotNull(findByText(row(list, "红烧肉"), "28元/份"));
        // Dish 5 is off sale, so it is missing from the on-sale list.
        assertNull(row(list, "酸菜鱼"));

        // Eight copies of dish 2, with new ids and titles, raise the on-sale count to 12, which is
        // more than one page.
        for (int i = 0; i < 8; i++) {
            JSONObject item = (JSONObject) item("2").clone();
            item.put("id", server.nextId("items"));
            item.put("title", "新菜" + i);
            server.table("items").add(item);
        }
        // The refresh broadcast loads only the first page: 10 of the 12 rows.
        activity.sendBroadcast(new Intent("com.mirilin.chu.greens.fragment.OnlineFoodFragment.Refresh"));
        waitForRows(list, 10);

        // The first scroll fetches the last two rows. The second finds no more, shows the end
        // toast and leaves the count at 12.
        scrollToEnd(list);
        waitForRows(list, 12);
        scrollToEnd(list);
        waitFor(() -> "到底了::".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void hotDishesAreTickedUpToThreeAndSaved() throws Exception {
        ManageFoodActivity activity = manageFood(0);
        ListView list = list(activity, 0);
        waitForRows(list, 4);
        click(activity.findViewById(R.id.txt_set_specialty_food));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ln_save).getVisibility());

        // Dish 1 (红烧肉) starts hot. Ticking dishes 2 and 3 reaches three, so the tick on dish 4 is
        // refused. Unticking dish 1 frees a slot, and dish 4's second tick succeeds, leaving
        // dishes 2, 3 and 4.
        click(row(list, "清炒时蔬").findViewById(R.id.image_selected));
        click(row(list, "番茄炒蛋").findViewById(R.id.image_selected));
        click(row(list, "糖醋排骨").findViewById(R.id.image_selected));
        assertEquals("最多可以设置三个拿手菜", ShadowToast.getTextOfLatestToast());
        click(row(list, "红烧肉").findViewById(R.id.image_selected));
        click(row(list, "糖醋排骨").findViewById(R.id.image_selected));

        click(activity.findViewById(R.id.txt_save));
        clickInLatestDialog("确认");
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", item("1").getString("is_hots"));
        assertEquals("1", item("2").getString("is_hots"));
        assertEquals("1", item("3").getString("is_hots"));
        assertEquals("1", item("4").getString("is_hots"));
        // After saving, the corner badge follows the new hot set, and the list leaves edit mode,
        // which hides the save bar.
        assertEquals(View.VISIBLE, row(list, "糖醋排骨").findViewById(R.id.txt_corner).getVisibility());
        assertEquals(View.GONE, row(list, "红烧肉").findViewById(R.id.txt_corner).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ln_save).getVisibility());
    }

    @Test
    public void takingADishOffSaleMovesItToTheOffSaleList() throws Exception {
        ManageFoodActivity activity = manageFood(0);
        ListView online = list(activity, 0);
        waitForRows(online, 4);
        // Taking dish 3 off sale, after the dialog, drops the on-sale list from 4 to 3 and raises
        // the off-sale list from 3 to 4.
        click(row(online, "番茄炒蛋").findViewById(R.id.ln_sold_out));
        clickInLatestDialog("下架");
        waitForRows(online, 3);
        assertEquals("0", item("3").getString("online"));
        assertNull(row(online, "番茄炒蛋"));
        ListView offline = list(activity, 1);
        waitForRows(offline, 4);
        assertNotNull(row(offline, "番茄炒蛋"));
    }

    @Test
    public void offSaleListShowsReviewStateAndPutsADishOnSale() throws Exception {
        ManageFoodActivity activity = manageFood(1);
        ListView offline = list(activity, 1);
        waitForRows(offline, 3);
        // Each row's buttons depend on review state. An approved dish can be put on sale, an
        // unreviewed one has no such button, and a rejected one carries its own label.
        assertEquals(View.VISIBLE, row(offline, "酸菜鱼").findViewById(R.id.ln_sold_out).getVisibility());
        assertNotNull(findByText(row(offline, "麻婆豆腐"), "未审核"));
        assertEquals(View.GONE, row(offline, "麻婆豆腐").findViewById(R.id.ln_sold_out).getVisibility());
        assertNotNull(findByText(row(offline, "紫菜蛋花汤"), "未通过"));

        click(row(offline, "酸菜鱼").findViewById(R.id.ln_sold_out));
        clickInLatestDialog("上架");
        waitForRows(offline, 2);
        // Putting dish 5 on sale leaves two dishes off sale and grows the on-sale list from four
        // to five.
        assertEquals("1", item("5").getString("online"));
        waitForRows(list(activity, 0), 5);
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        ManageFoodActivity activity = manageFood(0);
        ListView online = list(activity, 0);
        waitForRows(online, 4);
        // Dish 3 is deleted on the server after the list has loaded, so the server refuses the
        // off-sale request, and its message must reach a toast.
        server.table("items").remove(item("3"));
        click(row(online, "番茄炒蛋").findViewById(R.id.ln_sold_out));
        clickInLatestDialog("下架");
        waitFor(() -> "没有这个菜品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void takingADishOffSaleFromALaterPageReloadsTheFirstPage() throws Exception {
        addDishes(8);
        ManageFoodActivity activity = manageFood(0);
        ListView online = list(activity, 0);
        waitForRows(online, 10);
        // Both pages are loaded, 12 rows. After the change the fragment reloads from page one, so
        // the count goes back to 10 rather than 11.
        scrollToEnd(online);
        waitForRows(online, 12);
        click(row(online, "番茄炒蛋").findViewById(R.id.ln_sold_out));
        clickInLatestDialog("下架");
        waitFor(() -> "0".equals(item("3").getString("online")));
        waitForRows(online, 10);
        assertNull(row(online, "番茄炒蛋"));
    }

    @Test
    public void aReusedRowOfAHotDishShowsTheNextDishUnticked() throws Exception {
        ManageFoodActivity activity = manageFood(0);
        ListView list = list(activity, 0);
        waitForRows(list, 4);
        View hot = list.getAdapter().getView(3, null, list);
        assertNotNull(findByText(hot, "红烧肉"));
        // The hot dish's row is passed back as the convert view for position 0, which is not hot.
        // Its tick image must be reset to the unselected bitmap.
        View reused = list.getAdapter().getView(0, hot, list);
        assertTrue(((BitmapDrawable) reused.findViewById(R.id.image_selected).getBackground()).getBitmap()
                .sameAs(ImageOperUtil.readResImgAndOptions(activity, R.mipmap.unselected_status).getBitmap()));
    }

    @Test
    public void savingHotDishesKeepsAHotDishBelowTheScreen() throws Exception {
        // Six extra dishes move the seeded hot dish 1 lower in the list. Saving with no ticks
        // changed must still leave it hot.
        addDishes(6);
        ManageFoodActivity activity = manageFood(0);
        waitForRows(list(activity, 0), 10);
        click(activity.findViewById(R.id.txt_set_specialty_food));
        click(activity.findViewById(R.id.txt_save));
        clickInLatestDialog("确认");
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", item("1").getString("is_hots"));
    }

    @Test
    public void aScrollDuringARefreshDoesNotAddTheRowsAgain() throws Exception {
        ManageFoodActivity activity = manageFood(1);
        ListView offline = list(activity, 1);
        waitForRows(offline, 3);
        ((PtrFrameLayout) page(activity, 1).getView().findViewById(R.id.material_style_ptr_frame)).autoRefresh();
        scrollToEnd(offline);
        Thread.sleep(300);
        waitForRows(offline, 3);
        assertEquals(3, offline.getAdapter().getCount());
    }

    @Test
    public void theOffSaleTabShownAgainBeforeItsViewIsMadeWaitsForTheView() throws Exception {
        // Putting dishes 5 to 7 on sale empties the off-sale tab, so its list shows the no-data
        // row before and after the view is rebuilt.
        for (int i = 5; i <= 7; i++) {
            item("" + i).put("online", "1");
        }
        ManageFoodActivity activity = manageFood(1);
        waitFor(() -> findByText(list(activity, 1).getAdapter().getView(0, null, list(activity, 1)), "暂无数据") != null);
        remakeView(page(activity, 1), true);
        waitFor(() -> findByText(list(activity, 1).getAdapter().getView(0, null, list(activity, 1)), "暂无数据") != null);
    }

    @Test
    public void aViewMadeAgainLeavesOneRefreshReceiver() throws Exception {
        ManageFoodActivity activity = manageFood(1);
        waitForRows(list(activity, 1), 3);
        remakeView(page(activity, 1), false);
        // After the rebuild, exactly one receiver remains registered for the refresh action.
        assertEquals(1, receivers(UnOnlineFoodFragment.ACTION_REFRESH));
    }

    /** Puts this many more dishes on sale, listed before the seeded ones. */
    private void addDishes(int count) {
        for (int i = 0; i < count; i++) {
            // Each copy of dish 2 is on sale; only its id and title differ.
            JSONObject item = (JSONObject) item("2").clone();
            item.put("id", server.nextId("items"));
            item.put("title", "新菜" + i);
            server.table("items").add(item);
        }
    }

    private static Fragment page(ManageFoodActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }
}
