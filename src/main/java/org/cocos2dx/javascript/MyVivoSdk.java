/*
 * Connects the vivo union SDK (login, real-name check, exit dialog) and the vivo ad SDK (banner,
 * interstitial, rewarded video, native express and floating icon ads) to a Cocos2d-x activity
 * through one shared instance. init starts both SDKs from a Context. setSelfAct must then supply
 * the activity, because the ad loads and dialogs use mainActivity; it also builds the banner and
 * native containers, starts the floating-icon reload chain and begins login. Interstitial and
 * native ads hide the floating icon and banner while they are shown and restore them on close. A
 * rewarded-video reward is passed to JavaScript on the GL thread.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hy.shjy.vivo.R;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyVivoSdk implements SDKInterface {

    private static MyVivoSdk instance;
    /**
     * Set by setSelfAct; it is told false when a video fails to load and true by completeVideo,
     * and a null callback is skipped in both places.
     */
    private MyVideoCallBack _myVideoCallBack;
    /**
     * One-shot permission read by showBanner. showBannerCanShow sets it and shows the banner, and
     * the next showBanner uses it up. After showBannerCanShow, the first ad that closes brings the
     * banner back, but a second ad's close leaves it hidden.
     */
    private boolean isCanShowBanner=false;

    /**
     * Creates the shared instance on the first call. This also creates floatIconHandler, so the
     * first call must come from a thread with a Looper.
     */
    public static MyVivoSdk getInstance() {
        if (instance == null) {
            instance = new MyVivoSdk();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // The union SDK starts first; the ad SDK then gets the application context, cast to
        // Application because VivoAdManager.init takes one.
        initSDkInApp(context);
        initADSDK((Application) context.getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Back press opens the union SDK exit dialog, and the game ends only if the player
        // confirms.
        doExit();
    }

    // The other activity hooks have nothing to do for these SDKs.
    @Override public void setGLSurfaceView(GLSurfaceView glSurfaceView) {}
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    @Override public void onNewIntent(Intent intent) {}
    @Override public void onRestart() {}
    @Override public void onStart() {}
    @Override public void onResume() {}
    @Override public void onPause() {}
    @Override public void onStop() {}
    @Override public void onDestroy() {}
    @Override public void onConfigurationChanged(Configuration configuration) {}
    @Override public void onRestoreInstanceState(Bundle savedInstanceState) {}
    @Override public void onSaveInstanceState(Bundle outState) {}

    public void initSDkInApp(Context context) {
        VivoUnionSDK.initSdk(context, Constans.SDKUNION_APPID, false);
    }

    /**
     * Builds the ad config from the media id and a controller that allows phone-state, location,
     * Wi-Fi and external-write use, then starts the ad manager.
     */
    public void initADSDK(Application context) {
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(Constans.SDK_ADAPPID)
                .setDebug(false)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return "123456789";
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        try {
                            String lngStr = "";
                            String latStr = "";
                            // Any parse failure is caught and returned as null, so the SDK gets no
                            // location instead of an exception.
                            return new VLocation(Double.parseDouble(lngStr), Double.parseDouble(latStr));
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                })
                .build();
        // Success and failure are only logged; later ad loads do not wait for this callback.
        VivoAdManager.getInstance().init(context, config, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Log.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
        VivoAdManager.getInstance().repairNavigationBar(true);
    }


    /**
     * Uses mainActivity, so it works only after setSelfAct has stored the activity.
     */
    public void doExit() {
        //  退出游戏，弹出退出框
        VivoUnionSDK.exit(mainActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.e("test", "onExitCancel");
                // 取消退出游戏，关闭退出框继续游戏
            }

            @Override
            public void onExitConfirm() {
                Log.e("test", "onExitConfirm");
                // 确定退出游戏，关闭游戏
                mainActivity.finish();
                System.exit(0);

            }
        });

    }

    private Activity mainActivity;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;
    private FrameLayout nativeExpressContainer;
    private UnifiedVivoFloatIconAd unifiedVivoFloatIconAd;
    private VivoInterstitialAd mVivoInterstitialAd;
    private VivoBannerAd mBottomVivoBannerAd;
    private LinearLayout adMiniLayout;
    private VivoVideoAd mVivoVideoAd;

    /**
     * Call this with the game activity before any show method. It stores the activity and
     * callback, adds the native container and, when a banner id is set, the banner container as
     * content views, then starts the icon chain and login. Each call adds new containers to the
     * activity.
     */
    public void setSelfAct(Activity act, MyVideoCallBack _videoCallBack) {
        this._myVideoCallBack = _videoCallBack;
        this.mainActivity = act;
        initVivoNativeExpressAd();
        initVivoBanner();  //初始化banner
        initFloatIcon();
        // Registered before the login call at the end, so the login result reaches these handlers.
        // A successful login starts the real-name check; a logout or a cancelled login opens the
        // blocking login prompt.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                fillRealName();
                Log.d("test", "onVivoAccountLogin: " + userName + openId + authToken);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test", "onVivoAccountLogout: " + code);
                showLoginTips();   //  退出回调，弹框提示登录
            }

            @Override
            public void onVivoAccountLoginCancel() {   //账号登陆取消，弹框提示登录
                showLoginTips();

            }
        });

        VivoUnionSDK.login(mainActivity);
    }

    /**
     * The dialog cannot be cancelled, so it offers only two ways out: retry login, or finish the
     * activity and end the process.
     */
    private void showLoginTips() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainActivity.finish();
                        System.exit(0);

                    }
                })
                .setCancelable(false)
                .create()
                .show();

    }

    /**
     * Loads an icon at once and resets the timer, so the next reload comes 30 seconds from now.
     */
    public void showFloatIcon() {
        initFloatIcon();
    }

    public void showBanner() {
        if (!isCanShowBanner) {
            return;
        }
        isCanShowBanner = false;
        if (this.adMiniLayout != null) {
            this.adMiniLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showBannerCanShow() {
        isCanShowBanner = true;
        if (this.adMiniLayout != null) {
            this.adMiniLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the banner without changing isCanShowBanner, so a later showBanner still honours an
     * earlier showBannerCanShow.
     */
    public void hideBanner() {
        if (this.adMiniLayout != null) {
            this.adMiniLayout.setVisibility(View.GONE);
        }

    }

    public void showInstAd() {
        showVivoInstAD();

    }

    public void showVideoAd() {
        showVivoVideo();
    }

    /**
     * Loading here also shows the ad once it is ready; if the native load fails, an interstitial
     * is tried instead.
     */
    public void showNativeAd() {
        loadVivoNativeExpressAd();
    }

    /**
     * Each real-name status from 0 to 5 gets its own toast; any other code is only logged.
     */
    private void fillRealName() {
        VivoUnionSDK.fillRealNameInfo(mainActivity, new FillRealNameCallback() {

            @Override
            public void onRealNameStatus(int code) {
                switch (code) {
                    case 0:
                        Toast.makeText(mainActivity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(mainActivity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(mainActivity, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(mainActivity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(mainActivity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;

                    case 5:
                        Toast.makeText(mainActivity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Log.e("test", "onRealNameStatus: " + code);
                        break;
                }
            }
        });
    }

    /**
     * Creates a new interstitial on each call, replacing the previous reference, and shows it as
     * soon as it is ready. It returns without doing anything when there is no activity yet or no
     * interstitial id.
     */
    private void showVivoInstAD() {
        if (mainActivity == null) {
            return;
        }
        //设定 adParams
        if (Constans.SDK_INTERSTIAL_ID.equals("")) {
            return;
        }
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(Constans.SDK_INTERSTIAL_ID);
        mVivoInterstitialAd = new VivoInterstitialAd(mainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                // The icon and banner are removed while the interstitial covers the screen;
                // onAdClosed restores them.
                mVivoInterstitialAd.showAd();
                hideFloatIcon();
                hideBanner();
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.e("test", "vivoAdError " + vivoAdError.getErrorMsg());
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClosed() {
                // A fresh icon is fetched because hideFloatIcon destroyed the old one; the banner
                // returns only if its one-shot flag is still set.
                loadFloatIcon();
                showBanner();
            }
        });
        mVivoInterstitialAd.load();
    }

    /**
     * Builds and loads a new rewarded video on each call and shows it when loaded. A load failure
     * shows a toast and reports false to the callback; the reward itself goes to JavaScript, not
     * to the callback.
     */
    private void showVivoVideo() {
        if (Constans.VIDEO_POSITION_ID.equals("")) {
            return;
        }

        VideoAdParams.Builder builder = new VideoAdParams.Builder(Constans.VIDEO_POSITION_ID);

        mVivoVideoAd = new VivoVideoAd(mainActivity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad() {
                mVivoVideoAd.showAd(mainActivity);
            }

            @Override
            public void onAdFailed(String reason) {
                Log.e("test", "video onAdFailed " + reason);
                Toast.makeText(mainActivity, "暂无广告", Toast.LENGTH_LONG).show();
                if (_myVideoCallBack != null) {
                    _myVideoCallBack.result(false);
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoCompletion() {
                Log.e("test", "video onVideoCompletion ");
            }

            @Override
            public void onVideoClose(int position) {
                Log.e("test", "video onVideoClose " + position);

            }

            @Override
            public void onVideoCloseAfterComplete() {
                Log.e("test", "video onVideoCloseAfterComplete ");

            }

            @Override
            public void onFrequency() {

            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onVideoError(String reason) {
                Log.e("test", "video onVideoError " + reason);

            }

            @Override
            public void onNetError(String reason) {
                Log.e("test", "video onNetError " + reason);
            }

            @Override
            public void onRewardVerify() {
                ((Cocos2dxActivity) mainActivity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" cc.video_succes()");  //成功后执行函数调用JS
                    }
                });
            }
        });
        mVivoVideoAd.loadAd();
    }


    /**
     * Reports a successful video to the callback; a null callback is ignored.
     */
    private void completeVideo() {
        if (_myVideoCallBack != null) {
            _myVideoCallBack.result(true);
        }
    }

    /**
     * With no banner id, adMiniLayout stays null, so showBanner, showBannerCanShow and hideBanner
     * do nothing.
     */
    private void initVivoBanner() {
        if (Constans.SDK_BANNER_ID.equals("")) {
            return;
        }
        this.adMiniLayout = new LinearLayout(mainActivity);
        this.adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The container is anchored at the bottom centre of the activity's content.
        bannerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mainActivity.addContentView(this.adMiniLayout, bannerLayoutParams);
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Constans.SDK_BANNER_ID);
        // The SDK refreshes the banner every 30 seconds on its own.
        builder.setRefreshIntervalSeconds(30);
        this.mBottomVivoBannerAd = new VivoBannerAd(mainActivity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                Log.d("test", "onAdReady: Bottom");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.d("test", "reason: Bottom" + vivoAdError.getErrorMsg());
            }

            @Override
            public void onAdShow() {
                Log.d("test", "onAdShow: Bottom");
            }

            @Override
            public void onAdClick() {
                Log.d("test", "onAdClick: Bottom");
            }

            @Override
            public void onAdClosed() {
                Log.d("test", "onAdClosed: Bottom");
            }
        });
        View adView = mBottomVivoBannerAd.getAdView();
        if (adView != null) {
            adMiniLayout.addView(adView);
            // The banner starts hidden; only showBannerCanShow, or showBanner with its flag set,
            // makes it visible.
            this.adMiniLayout.setVisibility(View.GONE);
        }
    }

    private Handler floatIconHandler = new Handler();
    /**
     * Reloads the icon and then reposts itself, forming a chain that reloads every 30 seconds
     * until its callbacks are removed.
     */
    private Runnable floatIconRunnable = new Runnable() {
        @Override
        public void run() {
            loadFloatIcon();
            floatIconHandler.postDelayed(this, 30 * 1000);
        }
    };

    /**
     * Loads an icon now and restarts the 30-second reload chain, so only one chain runs.
     */
    private void initFloatIcon() {
        loadFloatIcon();
        floatIconHandler.removeCallbacks(floatIconRunnable);
        floatIconHandler.postDelayed(floatIconRunnable, 30 * 1000);
    }

    /**
     * Destroys any current icon first, so at most one icon ad object is held, then loads a new one
     * and shows it when ready. With no icon id it only hides the icon.
     */
    private void loadFloatIcon() {
        hideFloatIcon();
        if (Constans.FLOATICON_POSITION_ID.equals("")) {
            return;
        }
        AdParams adParams = new AdParams.Builder(Constans.FLOATICON_POSITION_ID).build();
        unifiedVivoFloatIconAd = new UnifiedVivoFloatIconAd(mainActivity, adParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdReady() {
                unifiedVivoFloatIconAd.showAd(mainActivity);

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(@NonNull VivoAdError e) {
                Log.e("test", "icon onAdFailed: " + e.getMsg());

            }
        });
        unifiedVivoFloatIconAd.loadAd();
    }

    private void hideFloatIcon() {
        if (this.unifiedVivoFloatIconAd != null) {
            this.unifiedVivoFloatIconAd.destroy();
            this.unifiedVivoFloatIconAd = null;
        }
    }

    /**
     * Adds a centred, full-width container, inflates the native ad layout into it and keeps
     * fl_container as the slot for the ad view. This runs even when no native id is set, so the
     * slot exists after setSelfAct.
     */
    private void initVivoNativeExpressAd() {
        LinearLayout layout = new LinearLayout(mainActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mainActivity.addContentView(layout, layoutParams);
        View adNativeLayout = mainActivity.getLayoutInflater().inflate(R.layout.activity_native_express, null);
        layout.addView(adNativeLayout);
        nativeExpressContainer = mainActivity.findViewById(R.id.fl_container);
    }

    private void loadVivoNativeExpressAd() {
        if (Constans.SDK_NATIVE_ID.equals("")) {
            return;
        }

        AdParams.Builder builder = new AdParams.Builder(Constans.SDK_NATIVE_ID);
        builder.setVideoPolicy(2);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mainActivity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {

                Log.i("test", "onAdReady................");

                // A null view is ignored, which leaves the icon and banner in place.
                if (vivoNativeExpressView != null) {

                    nativeExpressView = vivoNativeExpressView;
                    showVivoNativeAD();
                    hideFloatIcon();
                    hideBanner();
                }
            }

            @Override
            public void onAdFailed(VivoAdError e) {
                Log.i("test", "onAdFailed................" + e.getMsg() + "---" + e.getCode());
                // A native failure falls back to an interstitial, which applies its own activity
                // and id checks.
                showVivoInstAD();

            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            }

            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                // Clears the slot to remove the closed ad view, then restores the icon and banner
                // as the interstitial close does.
                nativeExpressContainer.removeAllViews();
                loadFloatIcon();
                showBanner();

            }
        });

        nativeExpressAd.loadAd();

    }

    /**
     * Attaches a media listener that only logs video errors, then places the new view in the slot
     * at full width.
     */
    private void showVivoNativeAD() {
        if (nativeExpressView == null) {
            return;
        }

        nativeExpressView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {
            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoError(VivoAdError e) {
                Log.i("test", "onVideoError................" + e.getMsg());


            }

            @Override
            public void onVideoCached() {

            }
        });
        // Clearing first keeps at most one native ad view in the slot.
        nativeExpressContainer.removeAllViews();
        nativeExpressContainer.addView(nativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

}
