/*
 * Covers how the app starts. GuideActivity is the launcher: it shows three pages with dots and
 * opens WelcomeActivity from its last page, and on later runs it finishes at once and forwards
 * there. After its wait, WelcomeActivity signs a stored account in again and opens MainActivity.
 * It opens LoginActivity when no account is stored or the server refuses the stored one.
 * storeAccount writes the account as JSON under user_info through SpUtils, and fadeWelcome builds
 * the activity and runs the looper 3 s ahead.
 */
package com.mirilin.chu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.loginReg.activity.LoginActivity;
import com.mirilin.chu.loginReg.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zyc.com.comodule.utils.SpUtils;

public class StartTest extends ServerTest {

    @Test
    public void launcherIsGuideWhoseLastPageOpensWelcomeOnlyOnFirstRun() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mirilin.chu");
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        assertEquals(3, guide.mViewPager.getAdapter().getCount());
        assertEquals(3, guide.mLnDotViewGroup.getChildCount());
        // Moving to the last page must move the selected dot as well.
        guide.mViewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guide.selectedPoint, guide.dotViews[2].getDrawable());
        // Only the last page's click opens WelcomeActivity here; once it has been clicked, the
        // guide built below no longer shows its pages.
        guide.pageViews.get(2).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // Same launch intent, new activity: it must finish itself and forward to WelcomeActivity
        // without showing the pages.
        GuideActivity later = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        assertTrue(later.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeSignsStoredAccountInAgain() throws Exception {
        // A password value the server accepts for the seeded member.
        storeAccount("e14fcd72fc01736928c70c08a0328de5");
        WelcomeActivity welcome = fadeWelcome();
        // The start waits for the login answer, so the test waits too instead of reading the next
        // activity at once.
        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The token comes from the server's answer, while the stored password is kept on the
        // application's user.
        assertEquals("token-1", ((User) main.getParcelableExtra(MainActivity.USER_KEY)).token);
        assertEquals("e14fcd72fc01736928c70c08a0328de5", CJDApplication.getmUser().password);
    }

    @Test
    public void welcomeOpensLoginWithoutAccountOrWhenRefused() throws Exception {
        WelcomeActivity first = fadeWelcome();
        // With no stored account, login opens without any request, right after the wait.
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        storeAccount("wrong");
        WelcomeActivity refused = fadeWelcome();
        waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused account is cleared from storage, so reading it with an empty default returns
        // the empty string.
        assertEquals("", SpUtils.getByApp(refused, "user_info", ""));
    }

    private void storeAccount(String password) {
        User user = new User();
        user.tele = "13800000000";
        user.password = password;
        // Stored as JSON text, the form in which WelcomeActivity reads the account back.
        SpUtils.putByApp(RuntimeEnvironment.getApplication(), "user_info", JSONObject.toJSONString(user));
    }

    private WelcomeActivity fadeWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // idleFor runs everything due in the next 3 s, which takes the welcome screen past its
        // wait to its next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return welcome;
    }
}
