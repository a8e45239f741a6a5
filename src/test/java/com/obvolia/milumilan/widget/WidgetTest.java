/*
 * Robolectric tests of the wb, fw and led widgets, each built on a bare activity created for every
 * test instance. The wb test feeds the view's WebViewClient hand-made requests, then checks loads,
 * listener calls, outgoing intents and the offline toast. The fw test scrolls and reads the
 * listener's arguments, and the led test checks that confirm does nothing until a listener is set.
 */
package com.obvolia.milumilan.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obvolia.milumilan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed Uri. A caller of a method with another
        // return type would get ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void webViewLoadsReportsPagesAndRoutesLinks() {
        wb web = new wb(activity);
        web.setLoadUrl("https://example.org/a");
        assertEquals("https://example.org/a", shadowOf(web).getLastLoadedUrl());
        // The test expects an empty URL to throw NullPointerException rather than load anything.
        assertThrows(NullPointerException.class, () -> web.setLoadUrl(""));

        List<String> heard = new ArrayList<>();
        web.setLoadListner(new wb.LoadListener() {
            @Override
            public void startAnimate() {
                heard.add("start");
            }

            @Override
            public void stopAnimate() {
                heard.add("stop");
            }
        });
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, "https://example.org/a", null);
        client.onPageFinished(web, "https://example.org/a");
        // Page start and page finish reach the listener as start, then stop.
        assertEquals(Arrays.asList("start", "stop"), heard);

        // A web link is taken over, loaded in the same view, and reported as handled with true.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.org/b")));
        assertEquals("https://example.org/b", shadowOf(web).getLastLoadedUrl());
        // A tel link goes out to the activity as an ACTION_VIEW intent. One more stop is heard
        // across these two links.
        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:10086")));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:10086", out.getDataString());
        assertEquals(Arrays.asList("start", "stop", "stop"), heard);

        // Offline, a web link is still consumed but not loaded: the last URL stays /b, the
        // no-network toast shows and no intent goes out.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://example.org/c")));
        assertEquals("https://example.org/b", shadowOf(web).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.txt_netnull_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scrollWebViewReportsOffsets() {
        fw web = new fw(activity);
        int[] seen = new int[4];
        web.setOnCustomScroolChangeListener((l, t, oldl, oldt) -> {
            seen[0] = l;
            seen[1] = t;
            seen[2] = oldl;
            seen[3] = oldt;
        });
        // Scrolling from 0,0 to 5,40 reports the new offsets first, then the old ones.
        web.scrollTo(5, 40);
        assertEquals(Arrays.toString(new int[]{5, 40, 0, 0}), Arrays.toString(seen));
    }

    @Test
    public void tipDialogFillsAndClosesOnlyThroughItsListener() {
        led tip = new led(activity).setTitleTip("提示").setContentTip("内容");
        assertEquals("提示", ((TextView) tip.findViewById(R.id.tv_tip_title)).getText().toString());
        assertEquals("内容", ((TextView) tip.findViewById(R.id.tv_tip_content)).getText().toString());
        // Before a listener is set, confirm leaves the dialog showing.
        tip.findViewById(R.id.tv_tip_comfirm).performClick();
        assertTrue(tip.isShowing());

        boolean[] confirmed = {false};
        // Once a listener is set, confirm calls it and dismisses the dialog.
        tip.setOnTipClickListener(() -> confirmed[0] = true);
        tip.findViewById(R.id.tv_tip_comfirm).performClick();
        assertTrue(confirmed[0]);
        assertFalse(tip.isShowing());
    }
}
