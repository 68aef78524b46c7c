/*
 * A single Robolectric test opens WebViewActivity with "url" and "title" extras and checks the
 * title bar, the first loaded URL and the JavaScript interface registered as "mirilin". It then
 * follows a link through the activity's WebViewClient and presses back twice. The first press goes
 * back in the web history, and the second, with no earlier entry, finishes the activity.
 */
package com.mirilin.chu.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.mirilin.chu.R;
import com.mirilin.chu.ServerTest;
import com.mirilin.chu.common.utils.JavaScriptinterfaceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class WebViewActivityTest extends ServerTest {

    @Test
    public void pageLoadsWithTitleAndInterfaceAndBackWalksTheHistory() {
        // A data: URL gives a first page that needs no network, while its link points at the test
        // server.
        String page = "data:text/html,<a href='" + server.url() + "second'>next</a>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", page).putExtra("title", "帮助");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("帮助", text(activity, R.id.txt_title));
        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(shadow.getJavascriptInterface("mirilin") instanceof JavaScriptinterfaceUtils);

        // a link opens in the same view; Robolectric keeps no history, so the test records it as a WebView would
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, server.url() + "second");
        // The client loads the link in the same WebView rather than handing it elsewhere.
        assertEquals(server.url() + "second", shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(server.url() + "second");

        // With two history entries, back goes to the earlier page instead of closing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(page, webView.getOriginalUrl());
        assertFalse(activity.isFinishing());
        // Now no earlier entry is left, so back falls through to finishing the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
