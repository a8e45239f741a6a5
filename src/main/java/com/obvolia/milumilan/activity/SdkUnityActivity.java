/*
 * Hosts the Unity player and connects it to the vivo union SDK for account login and to the vivo
 * ad SDK for rewarded video. Login, logout, ad and market results are reported to the Unity object
 * "GameInfo" through UnitySendMessage. onCreate runs AppInitializer and then initU, which
 * initializes ChannelManager, adds the loading overlay and starts both SDKs. The overlay's dot
 * animation runs on a TickTimer; when the timer finishes, the overlay switches to the login
 * screen, whose buttons go through lg to the per-channel login methods. Rewarded ads go through
 * sad, which stores the request data in fields that the later ad callbacks read.
 */
package com.obvolia.milumilan.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.obvolia.milumilan.R;
import com.obvolia.milumilan.widget.xyw;
import com.obvolia.milumilan.channel.ChannelType;
import com.obvolia.milumilan.channel.StoreApp;
import com.obvolia.milumilan.util.AppInitializer;
import com.obvolia.milumilan.util.MarketUtil;
import com.obvolia.milumilan.util.NetworkUtil;
import com.obvolia.milumilan.util.RequestCodes;
import com.obvolia.milumilan.util.TickTimer;
import com.obvolia.milumilan.channel2.ChannelManager;

import java.util.HashMap;
import java.util.Map;

/***
 * Unity 主界面：vivo 登录、激励广告、加载与登录遮罩
 * ***/
public class SdkUnityActivity extends UnityPlayerActivity {
    /**
     * Full-screen overlay added on top of mUnityPlayer, or null when none is attached. showF
     * creates it on demand and reuses it if it already exists; hideF(0) removes it and nulls it
     * after the fade-out animation ends.
     */
    private View overlayView;

    /**
     * Stays null until createAdParams runs from the vivo ad SDK success callback, so a reward
     * request made before that callback passes null into the ad constructor.
     */
    private AdParams adParams;

    /**
     * showVivoRewardAd replaces this with a new instance on every call. reseaseVivoAd only drops
     * the reference.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * sad resets this to false and onVideoCompletion sets it to true. onAdClose sends the failure
     * message only while it is still false, so a completed video followed by a close sends rewordS
     * and not also rewordF.
     */
    private boolean rewarded;
    /**
     * rewardType holds the request number that sad receives; it is echoed in rewordF and appears
     * as "type" in the rewordS JSON. rewardTag appears only in the success JSON.
     */
    private int rewardType, rewardTag;

    /**
     * Written by lg before the login is dispatched. sendLoginInfo has a parameter with the same
     * name, which shadows this field inside that method.
     */
    private int loginType;//登录渠道
    private int lt;
    private int pfs;

    /**
     * Spinner view, its 3-second auto-stop handler and its rotation animator. shL creates each one
     * only when it is null, and stL tears all three down and nulls them.
     */
    private View v_load;
    private Handler loadHandler;//旋转定时
    private ObjectAnimator loadAnim;
    /**
     * When true, showF(1) hides the single login button and shows the ly_originlg_ground group
     * instead; when false it does the reverse.
     */
    private boolean isOrigin;

    /**
     * Timer that drives the loading dots, built with the arguments 1000 * 60 and 1000 in showF(0).
     * reseaseft cancels it and nulls it.
     */
    private TickTimer fltimer;//浮动定时
    /**
     * Dot counter that cycles 1, 2, 3, 1. reseaseft resets it to 1 so each new loading screen
     * starts with a single dot.
     */
    private int tcount = 1;

    /**
     * When true, lg skips the type 1 and type 2 branches, so those login buttons do nothing.
     */
    private boolean isTc;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A return from the market request tells Unity "pfEnd" with "1". resultCode and data are
        // not checked, so Unity gets the same message whether or not anything happened in the
        // market.
        if (requestCode == RequestCodes.MARKET_REQUEST_CODE) {
            UnityPlayer.UnitySendMessage("GameInfo", "pfEnd", "1");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The super call runs first because initU adds views to mUnityPlayer, which
        // UnityPlayerActivity sets up in its own onCreate.
        super.onCreate(bundle);
        AppInitializer.init(this);
        initU();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown starts the overlay fade, drops the ad, and cancels the dot timer. Any exception
        // is swallowed, and a throw in an earlier call skips the calls after it.
        try {
            hideF(0);
            releaseAd();
            resease43T();
            reseaseft();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void asycnLevel(String serverId, String openid) {
    }

    /***
     * 初始化渠道SDK
     * **/
    public void initU() {
        // ChannelManager is initialized with the Application before the overlay and the SDKs
        // start. The loading screen is shown before SDK initialization, so it covers the player
        // while the SDKs start up.
        ChannelManager.getInstance().init(this.getApplication());
        //显示加载遮罩
        showF(0);
        //初始化第三方sdk
        initPlatforms();
    }

    /***
     * 第三方渠道sdk初始化
     * **/
    private void initPlatforms() {
        initVivoSdk();
        initAds();
    }

    private void iAoppo() {


    }

    /***
     * 初始化Vivo联运平台Sdk
     * **/
    private void initVivoSdk() {
        // The privacy flag is set on the config, and onPrivacyAgreed is called right after
        // initSdk. The account callback registered next is the only path that delivers vivo login
        // results into sendLoginInfo and onLoginFailed.
        final VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false, configInfo);
        VivoUnionSDK.onPrivacyAgreed(this);
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String nickName, String openId, String authToken) {
                // A vivo login sends an empty avatar URL, the L_VIVO channel id as the platform,
                // the auth token as the session, and pay type 0.
                SdkUnityActivity.this.sendLoginInfo(nickName, "", openId, ChannelType.L_VIVO.getId(), authToken, 0);
            }

            @Override
            public void onVivoAccountLogout(int openId) {
                // The callback's int argument is ignored; Unity only receives "accoutLogout" with
                // an empty string.
                UnityPlayer.UnitySendMessage("GameInfo", "accoutLogout", "");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                // A cancelled login reaches Unity as "loginf" with the text "login cancel".
                SdkUnityActivity.this.onLoginFailed("login cancel");
            }
        });

    }

    /***
     * 隐藏遮罩界面 0：淡出移除 1：切回加载
     * **/
    private void hideF(int mode) {
        // Mode 0 fades the overlay out and removes it. Mode 1 does not remove anything; it
        // switches the existing overlay back to the loading screen through showF(0). Any other
        // mode does nothing.
        if (mode == 0) {
            if (overlayView != null) {
                // The fade is posted to the UI thread because view animation and removal must
                // happen there.
                SdkUnityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animation = AnimationUtils.loadAnimation(SdkUnityActivity.this, R.anim.fv_out);
                        overlayView.startAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // overlayView is checked again at the end of the animation because
                                // it may have been cleared between the fade starting and finishing.
                                if (overlayView != null) {
                                    mUnityPlayer.removeView(overlayView);
                                    overlayView = null;
                                }
                                // Removing the overlay also stops the dot timer, so nothing keeps
                                // writing to a TextView that is no longer attached.
                                reseaseft();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                });
            }
        } else if (mode == 1) {
            showF(0);
        }
    }

    /***
     * 显示遮罩界面 0：加载中 1：登录
     * **/
    private void showF(int mode) {
        // Mode 0 shows the animated loading text. Mode 1 shows the login controls. Both modes
        // inflate and attach the overlay only if it is missing, so repeated calls never stack
        // copies onto mUnityPlayer.
        switch (mode) {
            case 0://loading
                SdkUnityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (overlayView == null) {
                            overlayView = LayoutInflater.from(SdkUnityActivity.this).inflate(R.layout.activity_f, null);
                            overlayView.findViewById(R.id.ry_functiongd).setVisibility(View.VISIBLE);
                            mUnityPlayer.addView(overlayView);
                        }
                        // Any running dot timer is cancelled before a new one is created, so at
                        // most one timer updates loadingText, and tcount restarts at 1.
                        reseaseft();
                        TextView loadingText = overlayView.findViewById(R.id.tv_fileloading);
                        overlayView.findViewById(R.id.ly_fileloading).setVisibility(View.VISIBLE);
                        overlayView.findViewById(R.id.ly_lggd).setVisibility(View.GONE);
                        // Each tick posts a UI update that advances the dots. When the timer
                        // finishes, the overlay switches to the login screen.
                        fltimer = new TickTimer(1000 * 60, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                SdkUnityActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Trace from a fresh start: tick 1 shows " .", tick 2 "
                                        // ..", tick 3 " ..." and wraps tcount to 1, and tick 4
                                        // shows " ." again.
                                        switch (tcount) {
                                            case 1:
                                                loadingText.setText(" .");
                                                break;
                                            case 2:
                                                loadingText.setText(" ..");
                                                break;
                                            case 3:
                                                loadingText.setText(" ...");
                                                break;
                                        }
                                        if (tcount == 3) {
                                            tcount = 1;
                                        } else {
                                            tcount += 1;
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFinish() {
                                SdkUnityActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This already runs on the UI thread, so runOnUiThread
                                        // inside showF(1) runs its body immediately. The login
                                        // screen is built, and that body's own reseaseft runs,
                                        // before this call; the second reseaseft then finds the
                                        // timer already null.
                                        showF(1);
                                        reseaseft();
                                    }
                                });

                            }
                        };
                        fltimer.start();
                    }
                });

                break;
            case 1://loading-done


                SdkUnityActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Switching to the login screen first stops the loading dots.
                        reseaseft();
                        if (overlayView == null) {
                            overlayView = LayoutInflater.from(SdkUnityActivity.this).inflate(R.layout.activity_f, null);
                            overlayView.findViewById(R.id.ry_functiongd).setVisibility(View.VISIBLE);
                            mUnityPlayer.addView(overlayView);
                        }

                        Button button = overlayView.findViewById(R.id.btn_login);
                        if (isOrigin) {
                            button.setVisibility(View.GONE);

                            overlayView.findViewById(R.id.ly_originlg_ground).setVisibility(View.VISIBLE);
                        } else {
                            button.setVisibility(View.VISIBLE);

                            overlayView.findViewById(R.id.ly_originlg_ground).setVisibility(View.GONE);
                        }
                        TextView textView = overlayView.findViewById(R.id.tv_lgxy_tip);
                        overlayView.findViewById(R.id.ly_fileloading).setVisibility(View.GONE);
                        overlayView.findViewById(R.id.ly_lggd).setVisibility(View.VISIBLE);
                        textView.setMovementMethod(LinkMovementMethod.getInstance());//如果没这个,就不会响应事件
                        // The tip text is read back as a plain String, which drops any earlier
                        // spans, so calling showF(1) again rebuilds the links instead of layering
                        // them.
                        textView.setText(handler(textView.getText().toString()));
                        ImageView imageView = overlayView.findViewById(R.id.imv_lgxyi);
                        // The selected state of this image acts as the agreement checkbox. Tapping
                        // it toggles the state, and all three login buttons check it first.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imageView.isSelected()) {
                                    imageView.setSelected(false);
                                } else {
                                    imageView.setSelected(true);
                                }
                            }
                        });
                        // The main button needs the agreement first and then a network connection.
                        // Otherwise it shows the matching toast and does not call lg.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imageView.isSelected()) {
                                    if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                                        lg(ChannelType.L_VIVO.getId());
                                    } else {
                                        Toast.makeText(
                                                SdkUnityActivity.this,
                                                SdkUnityActivity.this.getResources()
                                                        .getString(R.string.txt_netnull_tip),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(SdkUnityActivity.this, "请同意" + getResources().getString(R.string.st_login_xieyi), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        // Same gate as the main button, but it logs in with the LWX channel id.
                        overlayView.findViewById(R.id.lg_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imageView.isSelected()) {
                                    if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                                        lg(ChannelType.LWX.getId());
                                    } else {
                                        Toast.makeText(
                                                SdkUnityActivity.this,
                                                SdkUnityActivity.this.getResources()
                                                        .getString(R.string.txt_netnull_tip),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(SdkUnityActivity.this, "请同意" + getResources().getString(R.string.st_login_xieyi), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        // Same gate again, using the LQQ channel id.
                        overlayView.findViewById(R.id.lg_qq).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imageView.isSelected()) {
                                    if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                                        lg(ChannelType.LQQ.getId());
                                    } else {
                                        Toast.makeText(
                                                SdkUnityActivity.this,
                                                SdkUnityActivity.this.getResources()
                                                        .getString(R.string.txt_netnull_tip),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(SdkUnityActivity.this, "请同意" + getResources().getString(R.string.st_login_xieyi), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /***
     * 登录
     * **/
    private void lg(final int type) {
        // loginType is recorded before the UI post, so it already holds the requested channel while
        // the login is pending.
        loginType = type;
        // The network check is repeated here because lg can be reached from places other than the
        // button handlers.
        SdkUnityActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                    // Dispatches on the numeric channel id; only the type 9 branch calls into an
                    // SDK (VivoUnionSDK.login). A type that matches no case does nothing and gives
                    // no feedback.
                    switch (type) {
                        case 1://qq
                            if (!isTc) {
                                lgQQ();
                            }
                            break;
                        case 2://微信
                            if (!isTc) {
                                lgWx();
                            }
                            break;
                        case 3://fb
                            logByFb();
                            break;
                        case 4://google
                            lgByGg();
                            break;
                        case 7:
                            login43();
                            break;
                        case 8://mi
                            loginMi();
                            break;
                        case 9://vivo
                            loginVivo();
                            break;
                        case 10://oppo
                            lgopo();
                            break;
                        case 11://tapTap
                            loginTapTap();
                            break;
                        case 12:
                            loginKuaibo();
                            break;
                        case 13:
                            loginDouyin();
                            break;
                        case 14:
                            loginHuawei();
                            break;
                    }
                } else {
                    Toast.makeText(
                            SdkUnityActivity.this,
                            SdkUnityActivity.this.getResources().getString(R.string.txt_netnulltry_tip),
                            Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * 登入失败回调
     */
    private void onLoginFailed(String message) {
        // Failure text goes to Unity's "loginf" handler unchanged.
        UnityPlayer.UnitySendMessage("GameInfo", "loginf", message);
    }

    /**
     * Null or empty name, icon and openId are replaced with "" so the JSON always carries strings
     * for them; accessToken is passed through as received. Example result:
     * {"name":"Ann","icon":"","openId":"x1","platform":9,"session":"t","type":0}. Key order
     * follows HashMap iteration and is not fixed.
     */
    private void sendLoginInfo(String nickName, String headUrl, String openId, int loginType, String accessToken, int pay) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        if (TextUtils.isEmpty(headUrl)) {
            headUrl = "";
        }
        if (TextUtils.isEmpty(openId)) {
            openId = "";
        }
        map.put("name", nickName);
        map.put("icon", headUrl);
        map.put("openId", openId);
        map.put("platform", loginType);
        map.put("session", accessToken);
        map.put("type", pay);
        String json = JSON.toJSONString(map);
        UnityPlayer.UnitySendMessage("GameInfo", "logins", json);
    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that is
     * turned into false.
     */
    public static boolean isPExisted(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /***
     * 显示loading旋转动画，3秒后自动释放
     * ***/
    private void shL() {
        if (v_load == null) {
            v_load = LayoutInflater.from(this).inflate(R.layout.waitd, null);
            mUnityPlayer.addView(v_load);
        }
        if (loadAnim == null) {
            v_load.findViewById(R.id.ry_loadinged_ground).setVisibility(View.VISIBLE);
            loadAnim = ObjectAnimator.ofFloat(v_load.findViewById(R.id.imv_loadinged), "rotation", 0f, 360f);
            loadAnim.setDuration(1500);
            loadAnim.setInterpolator(new LinearInterpolator());
            loadAnim.setRepeatCount(ObjectAnimator.INFINITE);
        }
        loadAnim.start();
        // The handler is created only when it is null. The 3-second auto-stop therefore counts
        // from the first call, and later calls while the spinner is visible restart the animation
        // without extending that deadline.
        if (loadHandler == null) {
            loadHandler = new Handler();
            loadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stL();
                }
            }, 3000);
        }
    }

    /***
     * 释放所有loading界面animition
     * ***/
    private void stL() {
        // removeCallbacksAndMessages(null) clears the pending auto-stop before the handler is
        // dropped, so a later shL gets a fresh 3-second window.
        if (loadHandler != null) {
            loadHandler.removeCallbacksAndMessages(null);
            loadHandler = null;
        }
        if (v_load != null) {
            v_load.findViewById(R.id.ry_loadinged_ground).setVisibility(View.GONE);
            if (loadAnim != null) {
                loadAnim.cancel();
                loadAnim = null;
            }
            mUnityPlayer.removeView(v_load);
            v_load = null;
        }
    }

    /***
     * 初始化广告sdk
     * **/
    private void initAds() {
        //初始化第三方广告sdk
        initVivoAd();
    }

    private void initMiAd() {
    }

    private void initGdtAd() {
    }

    /**
     * 初始化vivo广告sdk
     */
    private void initVivoAd() {
        // The custom controller refuses location, phone state, Wi-Fi state, external storage
        // writes, personalized recommendations, IMSI and app-list access, and returns null for the
        // location and IMEI.
        VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return false;
                    }

                })
                .build();

        // adParams is created only in the success callback. The failure callback is empty, so
        // after a failed init adParams stays null.
        VivoAdManager.getInstance().init(SdkUnityActivity.this.getApplication(), vAdConfig, new VInitCallback() {

            @Override
            public void suceess() {
                //初始化成功，可进行广告加载等操作
                createAdParams();
            }

            @Override
            public void failed(final @NonNull VivoAdError error) {
            }
        });
    }

    private void createAdParams() {

        /** 设计广告位参数 ***/
        adParams = new AdParams.Builder("YOUR_VIVO_REWARD_POSITION_ID").build();

    }

    /**
     * Calls each channel's release step in turn; only reseaseVivoAd has a body.
     */
    private void releaseAd() {
        release43Ad();
        reseaseMiAd();
        reseaseVivoAd();
        reseaseOppoAd();
        reseaseTTAd();
        reseaseGDTAd();
        reseaseAdb();

    }

    private void reseaseVivoAd() {
        // Only the reference is cleared; no method is called on the ad object.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd = null;
        }
    }

    private void reseaseOppoAd() {

    }

    private void reseaseMiAd() {

    }

    private void reseaseTTAd() {


    }

    private void reseaseGDTAd() {
    }

    private void reseaseAdb() {

    }

    /***
     * 释放浮动定时
     * ***/
    private void reseaseft() {

        // tcount is reset together with the cancel so the next timer starts from one dot.
        if (fltimer != null) {
            tcount = 1;
            fltimer.cancel();
            fltimer = null;
        }

    }

    /***
     * 显示激励广告
     * **/
    private void showVivoRewardAd() {
        // Builds a new reward ad on every request and starts loading it. The ad is shown from
        // onVideoCached, and results are reported to Unity through rewordS or rewordF using the
        // fields that sad set.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(SdkUnityActivity.this, adParams, new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {
                // A close before completion counts as a failure; after onVideoCompletion, rewarded
                // suppresses this message.
                if (!rewarded) {
                    UnityPlayer.UnitySendMessage("GameInfo", "rewordF", "" + rewardType);
                }

            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // Load or show failures report the request number so Unity can match the failure
                // to its call.
                UnityPlayer.UnitySendMessage("GameInfo", "rewordF", "" + rewardType);
            }

            @Override
            public void onRewardVerify() {

            }
        });

        vivoRewardVideoAd.setMediaListener(new MediaListener() {

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCached() {
                // The ad is shown only after the video is cached, which makes loadAd and this
                // callback the only path to display.
                vivoRewardVideoAd.showAd(SdkUnityActivity.this);
            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoError(VivoAdError adError) {
                UnityPlayer.UnitySendMessage("GameInfo", "rewordF", "" + rewardType);
            }

            @Override
            public void onVideoCompletion() {
                // rewarded is set before the message is sent, so the onAdClose that follows does
                // not also report failure. With rewardType 5 and rewardTag 2, Unity receives
                // {"type":5,"tag":2}.
                rewarded = true;
                Map<String, Object> extras = new HashMap<String, Object>();
                extras.put("type", rewardType);
                extras.put("tag", rewardTag);
                String json = JSON.toJSONString(extras);
                UnityPlayer.UnitySendMessage("GameInfo", "rewordS", json);

            }
        });

        vivoRewardVideoAd.loadAd();

    }

    /***
     * 激励广告
     * request : 序列号，失败时回传给 unity
     * tag : 成功时回传给 unity
     * adtype : 0：GDT 3：mi 4：vivo 5：oppo 6：43 7：华为
     * ***/
    private void sad(final int request, final int tag, final int adtype) {
        // The request data is stored on the calling thread before the UI post, so the ad callbacks
        // can read it. A second call before the first ad finishes overwrites these fields, and the
        // first ad then reports with the second request's values.
        rewardType = request;
        rewardTag = tag;
        rewarded = false;
        SdkUnityActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                    switch (adtype) {
                        case 0:
                            showGdtAd();
                            break;
                        case 3://mi
                            showMiAd();
                            break;
                        case 4://vivo
                            showVivoRewardAd();
                            break;
                        case 5://oppo
                            sAdOppo();
                            break;
                        case 6:
                            showAd43();
                            break;
                        case 7:
                            showHuaweiAd();
                            break;
                    }
                } else {
                    Toast.makeText(
                            SdkUnityActivity.this,
                            SdkUnityActivity.this.getResources().getString(
                                    R.string.txt_netnull_tip), Toast.LENGTH_LONG)
                            .show();
                    // Without a network, Unity gets the failure immediately with the request
                    // number, and no ad is created.
                    UnityPlayer.UnitySendMessage("GameInfo", "rewordF", "" + request);
                }
            }
        });
    }

    public void logByFb() {
    }

    public void lgByGg() {
    }

    public void lgWx() {
    }

    public void lgQQ() {
    }

    private void initWeixin() {
    }

    private void initQq() {
    }

    private void initHuawei() {
    }

    private void initTtAd() {
    }

    private void initAd34Video() {

    }

    /***
     * 廣點通廣告接入
     * **/
    private void showGdtAd() {
    }

    /**
     * 小米激励广告
     */
    private void showMiAd() {
    }

    private void showHuaweiAd() {
    }

    private void showAd43() {
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void hwper() {
    }

    /***
     * Vivo 登入
     * **/
    private void loginVivo() {
        // Only starts the vivo login. The result arrives later through the account callback
        // registered in initVivoSdk.
        VivoUnionSDK.login(SdkUnityActivity.this);
    }

    /***
     * OPPO 登入
     * **/
    private void lgopo() {
    }

    private void iopo() {
    }


    /**
     * oppo广告
     */
    private void sAdOppo() {

    }

    private void iAdm() {
    }

    private void initAd43() {

    }

    private void initMiSdk() {
    }

    private void loginMi() {
    }

    private void iTencent() {
    }


    private void initTapTap() {
    }

    private void initHuaweiAdParams() {
    }

    private void initHuaweiAd() {
    }

    private void loginHuawei() {
    }

    private void initDouyin() {
    }

    private void loginDouyin() {
    }

    private void init43Sdk() {
    }

    private void login43() {
    }

    private void loginKuaibo() {
    }

    private void loginTapTap() {
    }

    private void loginOut(int login) {
    }

    private void release43Ad() {
    }

    private void resease43T() {
    }


    /***
     * 显示隐私协议
     * **/
    private void sys(final int type) {
        // When online, constructs an xyw with this activity, 0 and the given type, and attaches an
        // empty dismiss listener. When offline, shows the no-network toast instead.
        SdkUnityActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                    new xyw(SdkUnityActivity.this, 0, type).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {

                        }
                    });
                } else {
                    Toast.makeText(
                            SdkUnityActivity.this,
                            SdkUnityActivity.this.getResources().getString(
                                    R.string.txt_netnull_tip), Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

    }

    private String getPuk() {
        return "";
    }

    private String getPrk() {
        return "";
    }

    private int getMark() {
        // Reads the mark from StoreApp's market info.
        return StoreApp.getMarketInfo().getMark();
    }

    private String getOaid() {
        // Returns the channel string that ChannelManager reports for this activity.
        return ChannelManager.getInstance().getChannel(this);
    }

    private void gotopf() {
        // Opens the store entry for this app's own package, in the market named by StoreApp's
        // market info.
        MarketUtil.openMarket(this, getPackageName(), StoreApp.getMarketInfo().getMarket());
    }

    /**
     * Turns the agreement tip into two clickable, colored links at fixed character offsets: 3 to 9
     * and 10 to the end of the text. For a 20-character tip, characters 3 to 8 form the first
     * link, character 9 stays plain, and characters 10 to 19 form the second link. A text shorter
     * than 10 characters makes setSpan throw.
     */
    private SpannableStringBuilder handler(String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        ClickableSpan firstLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                    // When online, the first link constructs an xyw with third argument 0; when
                    // offline, it shows the no-network toast.
                    new xyw(SdkUnityActivity.this, 0, 0);
                } else {
                    Toast.makeText(
                            SdkUnityActivity.this,
                            SdkUnityActivity.this.getResources().getString(
                                    R.string.txt_netnull_tip), Toast.LENGTH_LONG)
                            .show();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan secondLinkSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (NetworkUtil.isNetworkAvailable(SdkUnityActivity.this)) {
                    // The second link does the same with third argument 1.
                    new xyw(SdkUnityActivity.this, 0, 1);
                } else {
                    Toast.makeText(
                            SdkUnityActivity.this,
                            SdkUnityActivity.this.getResources().getString(
                                    R.string.txt_netnull_tip), Toast.LENGTH_LONG)
                            .show();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
            }
        };
        ssb.setSpan(firstLinkSpan, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(secondLinkSpan, 10, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(this.getResources().getColor(
                R.color.c_da316c)), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(this.getResources().getColor(
                        R.color.c_da316c)), 10, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /*****
     * 点击返回键时调用vivo退出接口
     ***/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handed to the vivo exit flow, and the activity finishes only when the
        // player confirms. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    SdkUnityActivity.this.finish();
                }

                @Override
                public void onExitCancel() {
                    //点击继续游戏按钮，返回游戏
                }
            });
            // Returning true consumes the back press, so the activity cannot close unless the exit
            // callback confirms.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
