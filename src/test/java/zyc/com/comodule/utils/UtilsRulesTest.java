/*
 * Unit checks of the shared utility rules: MapUtils builds a request map from a User, SpUtils
 * keeps typed app preferences, StringUtils validates phone numbers, passwords and card numbers,
 * and DecimalFormatUtils, DateUtils and MD5Util give fixed, checkable results. The Robolectric
 * runner supplies the application context that the preference calls need.
 */
package zyc.com.comodule.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirilin.chu.loginReg.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void valueMapSendsSetFieldsOnlyAndCanBeChanged() {
        User user = new User();
        user.tele = "13800000000";
        // Only fields set on the User appear, plus device_platform "android". Unset fields such as
        // password and kitchen_img are left out, not sent empty.
        Map<String, String> map = MapUtils.getValueMap(user);
        assertEquals("13800000000", map.get("tele"));
        assertEquals("android", map.get("device_platform"));
        assertFalse(map.containsKey("password"));
        assertFalse(map.containsKey("kitchen_img"));
        // remove must not throw, which holds only if the returned map can be changed.
        map.remove("tele");
    }

    @Test
    public void appPreferencesKeepTheValueType() {
        SpUtils.putByApp(RuntimeEnvironment.getApplication(), "first_app", false);
        // The stored false wins over the true default. After removal, the default comes back.
        assertEquals(Boolean.FALSE, SpUtils.getByApp(RuntimeEnvironment.getApplication(), "first_app", true));
        SpUtils.removeByApp(RuntimeEnvironment.getApplication(), "first_app");
        assertEquals(Boolean.TRUE, SpUtils.getByApp(RuntimeEnvironment.getApplication(), "first_app", true));
    }

    @Test
    public void inputRules() {
        // Eleven digits pass and ten fail. Six letters and digits pass, while five are too short
        // and an underscore is refused.
        assertTrue(StringUtils.isPhoneNumberValid("13800000000"));
        assertFalse(StringUtils.isPhoneNumberValid("1380000000"));
        assertTrue(StringUtils.isPwdrValid("abc123"));
        assertFalse(StringUtils.isPwdrValid("abc12"));
        assertFalse(StringUtils.isPwdrValid("abc_123"));
        // Sixteen plain digits pass, and the dashed form is refused.
        assertTrue(StringUtils.isBandCardNo("6222021234567890"));
        assertFalse(StringUtils.isBandCardNo("6222-0212-3456"));
        // Rounding 12.345 to two places goes up to 12.35, and the comparison allows no tolerance
        // at all.
        assertEquals(12.35, DecimalFormatUtils.doubleRetain2Point("12.345"), 0);
        // Adding one day to the last day of February in a non-leap year must roll over to the
        // first of March.
        assertEquals("2026-03-01", DateUtils.formatDatetoString(
                DateUtils.addDate(DateUtils.getDateFromString("2026-02-28", "yyyy-MM-dd"), 1), "yyyy-MM-dd"));
        // Text that does not match the pattern gives null rather than throwing.
        assertNull(DateUtils.getDateFromString("tomorrow", "yyyy-MM-dd"));
        // The expected value is the lowercase 32-digit hexadecimal form of the digest.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.md5("123456"));
    }
}
