/*
 * Robolectric tests of the settings screens. SetActivity shows the cache size and version, clears
 * the cache after a confirming dialog, answers an update check and logs out to LoginActivity. The
 * kitchen and person screens show the fields of the server's member row with id 1, which signIn()
 * loads. A cache file, the stored user_info preference and a temporary picture are prepared before
 * each screen is built, because the screens read them when set up.
 */
package com.mirilin.chu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.loginReg.activity.LoginActivity;
import com.mirilin.chu.setting.activity.IdentityInfoSetActivity;
import com.mirilin.chu.setting.activity.KitchenSetActivity;
import com.mirilin.chu.setting.activity.PersonSetActivity;
import com.mirilin.chu.setting.activity.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import zyc.com.comodule.utils.SpUtils;

public class SettingTest extends ServerTest {

    @Test
    public void settingsShowCacheAndVersionAndClearTheCache() throws Exception {
        File cache = new File(CJDApplication.getmCachePath());
        cache.mkdirs();
        // 2048 bytes is exactly 2048 / 1024 = 2.00 KB, the size the screen must show.
        Files.write(new File(cache, "img").toPath(), new byte[2048]);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("2.00 KB", text(set, R.id.txt_cache_size));
        assertEquals("v-2.0.0", text(set, R.id.txt_version_name));

        // Confirming with 清理 must delete the cache folder itself, not just empty it, and reset the
        // label to 0.00 KB.
        click(set, R.id.ln_clear_cache);
        clickInLatestDialog("清理");
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00 KB", text(set, R.id.txt_cache_size));
        assertFalse(cache.exists());
    }

    @Test
    public void updateCheckSaysNoUpdate() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.ln_check_update);
        // The assertion follows the click with no wait, so the "no update" toast must appear
        // before the click returns.
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutForgetsMemberAndOpensLogin() {
        signIn();
        // A stored user_info value gives logout something to erase. Afterwards the preference
        // reads as the "" default.
        SpUtils.putByApp(RuntimeEnvironment.getApplication(), "user_info", "{}");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.btn_login_out);
        clickInLatestDialog("退出");
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertNull(CJDApplication.getmUser());
        assertEquals("", SpUtils.getByApp(set, "user_info", ""));
    }

    @Test
    public void kitchenPersonAndIdentityScreensShowTheMember() throws Exception {
        File picture = File.createTempFile("head", ".png");
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", picture);
        server.find("members", "id", "1").put("img", "file://" + picture.getAbsolutePath());
        signIn();
        KitchenSetActivity kitchen = Robolectric.buildActivity(KitchenSetActivity.class).setup().get();
        assertEquals("王师傅私房菜", text(kitchen, R.id.txt_kitchen_name));
        assertEquals("9:00-21:00", text(kitchen, R.id.txt_work_time));
        assertEquals("5天", text(kitchen, R.id.txt_work_day));
        assertEquals("附近3公里以内", text(kitchen, R.id.txt_express_distance));
        assertEquals("散单,团餐都可", text(kitchen, R.id.txt_serve_power));
        assertEquals("20人以内", text(kitchen, R.id.txt_receive_order));

        PersonSetActivity person = Robolectric.buildActivity(PersonSetActivity.class).setup().get();
        assertEquals("王师傅", text(person, R.id.txt_nickname));
        assertEquals("13800000000", text(person, R.id.txt_phone));
        assertEquals("男", text(person, R.id.txt_sex));
        assertEquals("四川 成都", text(person, R.id.txt_hometown));
        ImageView head = (ImageView) person.findViewById(R.id.image_header);
        // A bitmap as wide as the view, not 7 pixels wide, shows that the loaded picture was
        // scaled to the view.
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == head.getWidth()); // the picture, stretched to the view
        click(person, R.id.ln_identify);
        assertEquals(IdentityInfoSetActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        // No assertion follows, so this passes as long as the identity screen sets up without
        // throwing.
        Robolectric.buildActivity(IdentityInfoSetActivity.class).setup();
    }
}
