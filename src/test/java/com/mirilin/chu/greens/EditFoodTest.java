/*
 * Tests the dish editor. Cases cover adding a dish with a picture chosen through the photo picker,
 * the save button's field-by-field checks, editing an existing dish, and the guarded exit for a
 * home-page dish. Each test works the editor through clicks, then checks what reached the server's
 * items table and what the manage lists show afterwards.
 */
package com.mirilin.chu.greens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lling.photopicker.PhotoPickerActivity;
import com.mirilin.chu.R;
import com.mirilin.chu.greens.activity.EditFoodActivity;
import com.mirilin.chu.greens.activity.ManageFoodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

public class EditFoodTest extends GreensTest {
    /** A 16 x 12 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAYAAABr5z2BAAAAF0lEQVR42mM4k2b8nxLMMGrAqAHDwwAAR8HLEM0INjEAAAAASUVORK5CYII=";

    @Test
    public void addingADishPostsItWithItsPictureAndListsItOffSale() throws Exception {
        ManageFoodActivity manage = manageFood(0);
        // Waiting for the on-sale list first makes sure the manage screen has loaded before the
        // add button starts the editor.
        waitForRows(list(manage, 0), 4);
        click(manage.findViewById(R.id.txt_add_new_food));
        EditFoodActivity edit = Robolectric.buildActivity(EditFoodActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals("添加新菜品", text(edit, R.id.txt_title));

        // The picture is written under the external storage's DCIM folder before the picker opens,
        // so it is there when the picker lists images.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/dish.png");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), Base64.getDecoder().decode(PNG));
        click(edit.findViewById(R.id.imageView));
        // The editor starts the picker for a result. Robolectric does not pass results between
        // activities by itself, so the picker is built from that intent and its result is handed
        // back with receiveResult.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        // The picker's grid is found by its position in the layout: the second child of the
        // content root.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 1, 1);
        ShadowActivity pickerShadow = shadowOf(picker);
        shadowOf(edit).receiveResult(pick, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        assertNotNull(((ImageView) edit.findViewById(R.id.imageView)).getDrawable());

        // These clicks choose a category and a meal-type group. Below, they show up on the server
        // as meat_vegetable 3 and purchase_type 2.
        click(edit.findViewById(R.id.ln_third_food));
        click(edit.findViewById(R.id.ln_type_group));
        ((EditText) edit.findViewById(R.id.edit_foot_name)).setText("干煸豆角");
        ((EditText) edit.findViewById(R.id.edit_food_price)).setText("16");
        ((EditText) edit.findViewById(R.id.edit_food_count)).setText("12");
        ((EditText) edit.findViewById(R.id.edit_desc)).setText("下饭");
        click(edit.findViewById(R.id.ln_save));
        // Saving a new dish first asks for confirmation in a dialog.
        clickInLatestDialog("确认");
        waitFor(() -> server.find("items", "title", "干煸豆角") != null);
        JSONObject item = server.find("items", "title", "干煸豆角");
        assertEquals("16", item.getString("price"));
        assertEquals("12", item.getString("stock_perday"));
        assertEquals("下饭", item.getString("item_desc"));
        // A new dish is stored off sale, with online 0 and status 0, which is why it shows up on
        // the off-sale tab.
        assertEquals("3", item.getString("meat_vegetable"));
        assertEquals("2", item.getString("purchase_type"));
        assertEquals("0", item.getString("online"));
        assertEquals("0", item.getString("status"));
        // The picture travels base64-encoded in img_data. The MIME decoder tolerates line breaks
        // in that text. The 16x12 source comes back as 420x700, so the editor scales the image to
        // a fixed size before uploading it.
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(item.getString("img_data"))));
        assertEquals("420x700", uploaded.getWidth() + "x" + uploaded.getHeight());
        // Success shows in a dialog rather than a toast, so the dialog window's views are
        // searched.
        waitFor(() -> findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "美食添加成功") != null);

        ListView offline = list(manage, 1);
        // The off-sale list had three seeded dishes; the new dish makes four.
        waitForRows(offline, 4);
        assertNotNull(row(offline, "干煸豆角"));
    }

    @Test
    public void savingChecksEachFieldInTurn() {
        signIn();
        EditFoodActivity edit = Robolectric.buildActivity(EditFoodActivity.class).setup().get();
        // Each save stops at the first missing field, in this order: price, count, name, category,
        // meal type, picture. Filling one field at a time brings up the next message.
        click(edit.findViewById(R.id.ln_save));
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_food_price)).setText("16");
        click(edit.findViewById(R.id.ln_save));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_food_count)).setText("12");
        click(edit.findViewById(R.id.ln_save));
        assertEquals("请填写食材名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_foot_name)).setText("干煸豆角");
        click(edit.findViewById(R.id.ln_save));
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.ln_first_food));
        click(edit.findViewById(R.id.ln_save));
        assertEquals("请选择餐别", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.ln_type_sign));
        click(edit.findViewById(R.id.ln_save));
        // No picture is ever chosen here, so the checks end at the picture and nothing is posted.
        assertEquals("请选择要菜品图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingADishPostsTheChangesAndTheListShowsThem() throws Exception {
        ManageFoodActivity manage = manageFood(0);
        ListView online = list(manage, 0);
        waitForRows(online, 4);
        click(row(online, "清炒时蔬").findViewById(R.id.ln_modify));
        EditFoodActivity edit = Robolectric.buildActivity(EditFoodActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        // The modify button passes the dish, so its fields start filled in. The picture loads
        // asynchronously, hence the wait.
        assertEquals("修改菜品", text(edit, R.id.txt_title));
        assertEquals("清炒时蔬", ((EditText) edit.findViewById(R.id.edit_foot_name)).getText().toString());
        assertEquals("20", ((EditText) edit.findViewById(R.id.edit_food_count)).getText().toString());
        waitFor(() -> ((ImageView) edit.findViewById(R.id.imageView)).getDrawable() != null);

        ((EditText) edit.findViewById(R.id.edit_food_price)).setText("14");
        click(edit.findViewById(R.id.ln_type_sign_group));
        click(edit.findViewById(R.id.ln_save));
        waitFor(() -> "美食编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Dish 2 gets the new price and purchase_type 3 from the clicked meal-type group, while
        // its title stays as it was.
        assertEquals("14", item("2").getString("price"));
        assertEquals("3", item("2").getString("purchase_type"));
        assertEquals("清炒时蔬", item("2").getString("title"));
        assertTrue(edit.isFinishing());
        // The on-sale list reloads after the edit, so a row now shows the new price.
        waitFor(() -> row(online, "14元/份") != null);
    }

    @Test
    public void leavingAHomePageDishAsksFirst() {
        signIn();
        // Dish 1 is passed in the intent as a Food. For this home-page dish the name field is
        // disabled and a notice is shown.
        JSONObject food = item("1");
        EditFoodActivity edit = Robolectric.buildActivity(EditFoodActivity.class,
                new Intent().putExtra("food", food.toJavaObject(com.mirilin.chu.greens.model.Food.class))).setup().get();
        assertFalse(edit.findViewById(R.id.edit_foot_name).isEnabled());
        assertEquals("首页推荐菜品的图片和名称暂时不开放修改。", text(edit, R.id.txt_msg_info));

        // The back area opens a confirm dialog. Cancel keeps the editor open; confirm finishes it.
        click(edit.findViewById(R.id.rl_left));
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认放弃编辑菜品?"));
        clickInLatestDialog("取消");
        assertFalse(edit.isFinishing());
        click(edit.findViewById(R.id.rl_left));
        clickInLatestDialog("确认");
        assertTrue(edit.isFinishing());
    }
}
