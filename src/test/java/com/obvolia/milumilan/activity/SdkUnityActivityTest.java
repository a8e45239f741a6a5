/*
 * Drives SdkUnityActivity under Robolectric as both the user and the game would. The user side
 * clicks views and dialog buttons; the game side calls the activity's methods reflectively. Each
 * test then checks toasts, dialogs, views and the messages the Unity stub logged. Most tests start
 * with launch, which also accepts the first-open agreement, and the helpers advance the main
 * looper so posted work runs before any assertion. The first-open dialog reappears in each test
 * because Robolectric gives every test a fresh application.
 */
package com.obvolia.milumilan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvolia.milumilan.R;
import com.obvolia.milumilan.util.FirstOpenPrefs;
import com.obvolia.milumilan.util.RequestCodes;
import com.obvolia.milumilan.widget.xyw;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SdkUnityActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SdkUnityActivity> controller;
    private SdkUnityActivity activity;

    /** Launches the way Android does, and agrees to the first-open dialog like a user. */
    private void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is no longer SdkUnityActivity, since every call
        // below reflects on that class.
        assertEquals(SdkUnityActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(SdkUnityActivity.class, intent).setup();
        activity = controller.get();
        // Clicks agree only when the newest dialog is showing and holds the agree button, so
        // launch still works when no agreement appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_xy_agree) != null) {
            dialog.findViewById(R.id.btn_xy_agree).performClick();
        }
    }

    /** Calls a method of the activity by name, as Unity does through JNI. */
    private Object call(String name, Object... args) throws Exception {
        // Matches by name and argument count only, taking the first hit in getDeclaredMethods
        // order, which is unspecified; two overloads with the same arity are therefore ambiguous.
        // Boxed arguments are unboxed by invoke for primitive parameters.
        for (Method method : SdkUnityActivity.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                Object result = method.invoke(activity, args);
                // Running what is already due lets work the method posts, such as view changes or
                // dialogs, become visible before the caller asserts.
                idle(0);
                return result;
            }
        }
        // Only methods declared on SdkUnityActivity itself are searched, so inherited ones cannot
        // be called this way.
        throw new NoSuchMethodException(name);
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The last message the game got for the method, or null. */
    private static String sent(String method) {
        // Keeps the last matching line, so a later message replaces an earlier one. For example,
        // with method logins, the line GameInfo.logins: {"name":...} yields {"name":...}.
        String found = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            if (item.msg.startsWith("GameInfo." + method + ": ")) {
                found = item.msg.substring(("GameInfo." + method + ": ").length());
            }
        }
        return found;
    }

    private void offline() {
        // With no active network, the app's connectivity checks report offline for the rest of the
        // test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String latestPage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the newest dialog is a showing xyw. The URL returned is the last one its
        // web view was asked to load.
        assertTrue(dialog instanceof xyw && dialog.isShowing());
        return shadowOf((WebView) dialog.findViewById(R.id.wb_xyw)).getLastLoadedUrl();
    }

    private static void clickLink(TextView textView, int at) {
        ((Spanned) textView.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(textView);
        idle(0);
    }

    @Test
    public void launchShowsGameOverlayAndFirstOpenAgreementOnce() {
        // Builds without launch, so the agreement is clicked here and its effect on first-open
        // state can be checked directly.
        controller = Robolectric.buildActivity(SdkUnityActivity.class).setup();
        activity = controller.get();
        View content = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof UnityPlayer);
        assertNotNull(content.findViewById(R.id.ry_functiongd));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.btn_xy_agree).performClick();
        assertFalse(agreement.isShowing());
        assertFalse(FirstOpenPrefs.isFirstOpen(app));

        // reset clears the record of shown dialogs, so a null newest dialog proves the second
        // launch showed no agreement.
        ShadowDialog.reset();
        Robolectric.buildActivity(SdkUnityActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheAgreementFinishes() {
        controller = Robolectric.buildActivity(SdkUnityActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_xy_refuse).performClick();
        assertTrue(controller.get().isFinishing());
        // Refusing leaves first open unrecorded, so the agreement would show again on the next
        // launch.
        assertTrue(FirstOpenPrefs.isFirstOpen(app));
    }

    @Test
    public void loadingDotsCycleThenLoginPanelAfterAMinute() {
        launch();
        TextView dots = (TextView) view(R.id.tv_fileloading);
        // The dots step from one to three at one step per second, then wrap back to one.
        assertEquals(" .", dots.getText().toString());
        idle(1);
        assertEquals(" ..", dots.getText().toString());
        idle(1);
        assertEquals(" ...", dots.getText().toString());
        idle(1);
        assertEquals(" .", dots.getText().toString());
        assertEquals(View.GONE, view(R.id.ly_lggd).getVisibility());
        // The extra 57 seconds make 60 since launch. At that point the loading row gives way to
        // the login panel, with the login button visible and ly_originlg_ground hidden.
        idle(57);
        assertEquals(View.VISIBLE, view(R.id.ly_lggd).getVisibility());
        assertEquals(View.GONE, view(R.id.ly_fileloading).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, view(R.id.ly_originlg_ground).getVisibility());
    }

    @Test
    public void vivoLoginNeedsConsentAndSendsTheAccount() throws Exception {
        launch();
        // showF(1) brings up the login panel at once instead of after the minute.
        call("showF", 1);
        view(R.id.btn_login).performClick();
        // Without the consent box selected, login only shows this toast.
        assertEquals("请同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        view(R.id.imv_lgxyi).performClick();
        assertTrue(view(R.id.imv_lgxyi).isSelected());
        view(R.id.btn_login).performClick();
        idle(0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom).findFocus()).setText("米露");
        press(DialogInterface.BUTTON_POSITIVE);
        JSONObject login = JSON.parseObject(sent("logins"));
        assertEquals("米露", login.getString("name"));
        assertEquals("", login.getString("icon"));
        assertFalse(login.getString("openId").isEmpty());
        assertEquals(9, login.getIntValue("platform"));
        assertFalse(login.getString("session").isEmpty());
        assertEquals(0, login.getIntValue("type"));

        view(R.id.btn_login).performClick();
        idle(0);
        // Cancelling the login dialog sends loginf with the text login cancel.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("login cancel", sent("loginf"));

        // Reads the static accountCallback field from the SDK and fires its logout directly, as
        // the SDK would. The game then gets accoutLogout with an empty message.
        Field callback = VivoUnionSDK.class.getDeclaredField("accountCallback");
        callback.setAccessible(true);
        ((VivoAccountCallback) callback.get(null)).onVivoAccountLogout(1);
        assertEquals("", sent("accoutLogout"));

        offline();
        view(R.id.btn_login).performClick();
        // Offline, pressing login gives the no-network toast.
        assertEquals(app.getString(R.string.txt_netnull_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementLinksAndSysOpenThePages() throws Exception {
        controller = Robolectric.buildActivity(SdkUnityActivity.class).setup();
        activity = controller.get();
        // Offsets 7 and 14 in the agreement dialog's text fall in the user agreement link and the
        // privacy policy link.
        TextView look = ShadowDialog.getLatestDialog().findViewById(R.id.tv_xy_look);
        clickLink(look, 7);
        assertEquals("file:///android_asset/user_agreement.html", latestPage());
        clickLink(look, 14);
        assertEquals("file:///android_asset/privacy_policy.html", latestPage());

        call("showF", 1);
        // On the login panel's tip, offsets 3 and 10 hit the same two links.
        clickLink((TextView) view(R.id.tv_lgxy_tip), 3);
        assertEquals("file:///android_asset/user_agreement.html", latestPage());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xyw_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        clickLink((TextView) view(R.id.tv_lgxy_tip), 10);
        assertEquals("file:///android_asset/privacy_policy.html", latestPage());
        // sys(0) opens the user agreement page directly, as the game would.
        call("sys", 0);
        assertEquals("file:///android_asset/user_agreement.html", latestPage());

        offline();
        // Offline, neither sys nor a link opens a page, so the newest dialog stays the same
        // object. Each attempt shows one toast, and these are the test's only two.
        Dialog before = ShadowDialog.getLatestDialog();
        call("sys", 1);
        clickLink((TextView) view(R.id.tv_lgxy_tip), 3);
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.txt_netnull_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedAdRewardsOnlyAWatchedVideo() throws Exception {
        launch();
        // The first int of sad is echoed as type in rewordS and as the whole rewordF message; the
        // second comes back as tag.
        call("sad", 5, 7, 4);
        // Positive in the ad dialog counts as a watched video and rewards it, while negative
        // reports rewordF.
        press(DialogInterface.BUTTON_POSITIVE);
        JSONObject reward = JSON.parseObject(sent("rewordS"));
        assertEquals(5, reward.getIntValue("type"));
        assertEquals(7, reward.getIntValue("tag"));
        assertNull(sent("rewordF"));

        call("sad", 6, 7, 4);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("6", sent("rewordF"));

        // With adParams nulled, sad reports rewordF at once and opens no ad dialog.
        Field adParams = SdkUnityActivity.class.getDeclaredField("adParams");
        adParams.setAccessible(true);
        adParams.set(activity, null);
        Dialog before = ShadowDialog.getLatestDialog();
        call("sad", 8, 7, 4);
        assertEquals("8", sent("rewordF"));
        assertSame(before, ShadowDialog.getLatestDialog());

        offline();
        // Offline, sad reports rewordF and also shows the no-network toast.
        call("sad", 9, 7, 4);
        assertEquals("9", sent("rewordF"));
        assertEquals(app.getString(R.string.txt_netnull_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameControlsTheOverlay() throws Exception {
        launch();
        // After hideF(0) and one second, the overlay is gone and fltimer is cleared. hideF(1) then
        // brings back a loading row whose dots restart at one.
        call("hideF", 0);
        idle(1);
        assertNull(view(R.id.ry_functiongd));
        assertNull(readField("fltimer"));

        call("hideF", 1);
        assertEquals(View.VISIBLE, view(R.id.ly_fileloading).getVisibility());
        assertEquals(" .", ((TextView) view(R.id.tv_fileloading)).getText().toString());

        call("showF", 1);
        assertEquals(View.VISIBLE, view(R.id.ly_lggd).getVisibility());
        assertEquals(View.GONE, view(R.id.ly_fileloading).getVisibility());
    }

    /**
     * Reads a private field of the activity by reflection, to check that timers and the ad were
     * released.
     */
    private Object readField(String name) throws Exception {
        Field field = SdkUnityActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void spinnerShowsForThreeSecondsOrUntilStopped() throws Exception {
        launch();
        ShadowChoreographer.setPaused(true);
        // The spinner overlay stays for three seconds while its rotation advances, then it is
        // removed. stL removes it at once.
        call("shL");
        View spinner = view(R.id.imv_loadinged);
        idle(1);
        idle(1);
        assertTrue(spinner.getRotation() > 0f);
        assertNotNull(view(R.id.ry_loadinged_ground));
        idle(1);
        assertNull(view(R.id.ry_loadinged_ground));

        call("shL");
        call("stL");
        assertNull(view(R.id.ry_loadinged_ground));
    }

    @Test
    public void rateOpensTheVivoStoreAndReportsTheReturn() throws Exception {
        launch();
        call("gotopf");
        // gotopf starts the market for a result, pinned to the com.bbk.appstore package. Any
        // returned result, even RESULT_CANCELED, sends pfEnd with 1.
        Intent market = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertEquals("com.bbk.appstore", market.getPackage());
        shadowOf(activity).receiveResult(market, Activity.RESULT_CANCELED, null);
        assertEquals("1", sent("pfEnd"));

        // checkActivities(true) makes starting an intent with no matching activity throw, and
        // gotopf then shows the no-store toast instead.
        shadowOf(app).checkActivities(true);
        call("gotopf");
        assertEquals("您的手机没有安装VIVO应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksBeforeExit() {
        launch();
        // The back key is consumed and opens a confirmation. Negative keeps the activity; positive
        // finishes it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle(0);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameQueries() throws Exception {
        launch();
        // getOaid returns vivo and getMark returns 7. isPExisted is true for the app's own package
        // and false for the store package, which Robolectric does not have installed.
        assertEquals("vivo", call("getOaid"));
        assertEquals(7, call("getMark"));
        assertTrue(SdkUnityActivity.isPExisted(activity, app.getPackageName()));
        assertFalse(SdkUnityActivity.isPExisted(activity, "com.bbk.appstore"));
    }

    @Test
    public void closingRemovesOverlayAdAndDots() throws Exception {
        launch();
        // An ad is started before closing so the test can check that destroy also releases it.
        call("sad", 1, 1, 4);
        TextView dots = (TextView) view(R.id.tv_fileloading);
        controller.pause().stop().destroy();
        idle(1);
        assertNull(view(R.id.ry_functiongd));
        assertNull(readField("vivoRewardVideoAd"));
        assertNull(readField("fltimer"));
        // The dots view was captured before destroy, so an unchanged frame after two more seconds
        // shows its timer no longer ticks.
        CharSequence frame = dots.getText();
        idle(2);
        assertEquals(frame, dots.getText());
    }
}
