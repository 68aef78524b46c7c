/*
 * Checks that the application starts with its Volley helper and its image loader ready. It also
 * checks that a login request reaches the ChuServer started by ServerTest and that both answers,
 * accepted and refused, parse into a Result. post sends the login form through the app's own
 * Volley helper and loops in waitFor until a callback fills the answer slot.
 */
package com.mirilin.chu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.model.User;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class ApplicationTest extends ServerTest {

    @Test
    public void applicationStartsWithVolleyAndImageLoader() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CJDApplication);
        assertNotNull(CJDApplication.getmVolleyUtils());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void loginPostReachesServerAndParsesMemberOrRefusal() throws Exception {
        // A password value that the server accepts for the seeded member; status 1 carries the
        // member in its data.
        Result right = post("e10adc3949ba59abbe56e057f20f883e");
        assertEquals("1", right.getStatus());
        User user = right.getData(User.class);
        assertEquals("王师傅", user.username);
        assertNotNull(user.token);

        // Any other password gives status 0 with the refusal text in result.
        Result wrong = post("wrong");
        assertEquals("0", wrong.getStatus());
        assertEquals("手机号或密码错误", wrong.getResult());
    }

    private Result post(String password) throws Exception {
        // A one-element array, so the anonymous callback, which runs later, can hand its text
        // back.
        final String[] answer = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put("tele", "13800000000");
        params.put("password", password);
        CJDApplication.getmVolleyUtils().getStrVolleyByPost(CJDApi.getUrl(CJDApi.URL_MEMBER_LOGIN), params, null, new VolleyUtils.CallBack() {
            @Override public void success(JSONObject response) {
            }

            @Override public void error(VolleyError error) {
                // Errors are stored as text as well, so waitFor still ends at once instead of
                // running out at 5 s.
                answer[0] = "error " + error;
            }

            @Override public void successByStr(String response) {
                answer[0] = response;
            }
        });
        // The answer arrives on Volley's threads and is delivered through the main looper, which
        // waitFor keeps idling.
        waitFor(() -> answer[0] != null);
        return JsonUtils.parseResult(answer[0]);
    }
}
