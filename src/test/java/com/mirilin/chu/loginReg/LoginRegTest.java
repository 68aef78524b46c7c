/*
 * Exercises sign-in, registration, password reset and the registration-done page against the test
 * server. The login() and register() helpers each build a fresh LoginActivity and fill its fields.
 * register() follows the Intent the login screen starts, so whether it registers or resets depends
 * on which entry was tapped, and it reads the real SMS code from the server's sms_codes table.
 * Helpers return right after tapping commit, so each test waits for the toast, started activity or
 * server row that proves the outcome.
 */
package com.mirilin.chu.loginReg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.mirilin.chu.HomeTest;
import com.mirilin.chu.MainActivity;
import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.loginReg.activity.LoginActivity;
import com.mirilin.chu.loginReg.activity.RegisterActivity;
import com.mirilin.chu.loginReg.activity.RegisterSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import zyc.com.comodule.utils.MD5Util;
import zyc.com.comodule.utils.SpUtils;

public class LoginRegTest extends ServerTest {

    /**
     * Works for any TextView, which EditText extends, so it fills both phone and password inputs.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns right after the tap; callers wait for the outcome themselves when it comes from the
     * server.
     */
    private LoginActivity login(String tele, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.txt_phone, tele);
        type(login, R.id.txt_pwd, password);
        click(login, R.id.btn_commit);
        return login;
    }

    /** Opens the register screen as the login screen does: "注册" in the toolbar, or the forgotten-password link. */
    private RegisterActivity register(int entry, String tele, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, entry);
        // Built from the Intent the login screen started, so the title extra that picks
        // registering or resetting comes with it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(register, R.id.txt_phone, tele);
        click(register, R.id.txt_send_sms);
        TextView countdown = (TextView) register.findViewById(R.id.txt_send_sms);
        // The countdown text is taken as the sign that the code request went through, so the code
        // row can be read from the server next.
        waitFor(() -> "59秒后重发".contentEquals(countdown.getText()));
        type(register, R.id.txt_auth_code, server.find("sms_codes", "tele", tele).getString("code"));
        type(register, R.id.txt_pwd, password);
        click(register, R.id.btn_commit);
        return register;
    }

    @Test
    public void signInKeepsMemberAndOpensHome() throws Exception {
        LoginActivity login = login("13800000000", "123456");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful sign-in keeps the member's token in the application object and writes the
        // member as JSON to shared preferences under user_info.
        assertEquals("token-1", CJDApplication.getmUser().token);
        assertTrue(((String) SpUtils.getByApp(login, "user_info", "")).contains("\"tele\":\"13800000000\""));
    }

    @Test
    public void signInChecksPhoneAndPasswordAndShowsRefusal() throws Exception {
        login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 is not a valid phone number, and it gets a different toast
        // from the empty case.
        login("2380000000", "123456");
        assertEquals("请输合法的手机号", ShadowToast.getTextOfLatestToast());
        login("13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity wrong = login("13800000000", "654321");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in starts no activity.
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void registerWithSmsCodeOpensSuccess() throws Exception {
        RegisterActivity register = register(R.id.rl_right, "13900000000", "abc123");
        assertEquals("注册", text(register, R.id.btn_commit));
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(RegisterSuccessActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The server stores the MD5 of the password, not the password itself.
        assertEquals(MD5Util.md5("abc123"), server.find("members", "tele", "13900000000").getString("password"));
    }

    @Test
    public void registerRefusesWrongCodeAndWeakPassword() throws Exception {
        // Built straight from an Intent carrying the register title, so no SMS code was ever sent
        // for this phone.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra(RegisterActivity.EXTRA_NAME_TITLE, RegisterActivity.TITLE_REGISTER)).setup().get();
        type(register, R.id.txt_phone, "13900000000");
        type(register, R.id.txt_pwd, "abc");
        click(register, R.id.btn_commit);
        // The password is checked before the code: abc is too short for the rule of 6 to 25
        // letters and digits.
        assertEquals("密码为6-25数字和字母组合", ShadowToast.getTextOfLatestToast());
        type(register, R.id.txt_pwd, "abc123");
        type(register, R.id.txt_auth_code, "000000");
        click(register, R.id.btn_commit);
        // 000000 is refused as a code, and no member row is created for the phone.
        assertEquals("请输入合法的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("members", "tele", "13900000000"));
    }

    @Test
    public void refusedRegisterOrResetShowsTheServersMessage() throws Exception {
        // The seeded member's phone cannot register again and starts nothing; a phone with no
        // member cannot reset its password.
        RegisterActivity taken = register(R.id.rl_right, "13800000000", "abc123");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(taken).getNextStartedActivity());
        register(R.id.txt_forget_pwd, "13700000000", "abc123");
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetPasswordThenNewPasswordSignsIn() throws Exception {
        RegisterActivity reset = register(R.id.txt_forget_pwd, "13800000000", "newpass1");
        // The button label shows the page was opened in reset mode, and success closes the page
        // instead of opening the success screen.
        assertEquals("重置密码", text(reset, R.id.btn_commit));
        waitFor(reset::isFinishing);
        assertEquals("重置成功,请登录", ShadowToast.getTextOfLatestToast());

        LoginActivity login = login("13800000000", "newpass1");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationDoneDialsAndClosesTheApp() {
        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        click(done, R.id.txt_phone);
        clickInLatestDialog("拔号");
        // Tapping the phone opens a confirm dialog, and its dial button starts an Intent whose
        // data is the tel: URI.
        assertEquals("tel:000000000000", shadowOf(done).getNextStartedActivity().getDataString());

        // Tapping commit exits with status 0 and kills the app's own process.
        assertEquals(Integer.valueOf(0), HomeTest.exitStatusOf(() -> click(done, R.id.btn_commit)));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
