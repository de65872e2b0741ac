/*
 * Checks the ad paths of MyVivoSdk: each test starts the activity, calls show methods on sdk,
 * idles the main looper so the posted load answers run, then finds each ad by the text on its view
 * and closes it with its 关闭 button. Tests cover how the banner is allowed to show, how the
 * interstitial and native ads hide and bring back the float icon and banner, the reward sent to
 * the game after a video, the float icon's reloads, and ads that are turned off or fail.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hy.shjy.vivo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AdJobsTest extends AppTestBase {

    /**
     * The banner view exists from start even while hidden, so index 0 is expected to find it.
     */
    private View banner() {
        return views("横幅广告").get(0);
    }

    @Test
    public void bannerShowsOnceEachTimeItIsArmed() {
        start();
        sdk.showBanner();
        // showBanner on its own after start shows nothing until showBannerCanShow has been called.
        assertFalse(banner().isShown());
        sdk.showBannerCanShow();
        assertTrue(banner().isShown());
        sdk.hideBanner();
        assertFalse(banner().isShown());
        // After showBannerCanShow, one more showBanner shows the banner again; the next one after
        // hiding does not, which the test expects.
        sdk.showBanner();
        assertTrue(banner().isShown());
        sdk.hideBanner();
        sdk.showBanner();
        assertFalse(banner().isShown());
    }

    @Test
    public void interstitialHidesIconAndBannerUntilClosed() {
        start();
        sdk.showBannerCanShow();
        sdk.showBanner();
        sdk.showInstAd();
        // Load answers are posted on the main looper, so it must run before the ad appears.
        ShadowLooper.idleMainLooper();
        assertTrue(views("插屏广告").get(0).isShown());
        // While the interstitial is up the float icon is removed and the banner hidden.
        assertEquals(0, views("浮标广告").size());
        assertFalse(banner().isShown());
        close("插屏广告");
        assertEquals(0, views("插屏广告").size());
        // Closing brings a new float icon back but leaves the banner hidden, unlike the native ad
        // below.
        assertEquals(1, views("浮标广告").size());
        assertFalse(banner().isShown());
    }

    @Test
    public void closingTheRewardedVideoRewardsTheGame() {
        start();
        sdk.showVideoAd();
        ShadowLooper.idleMainLooper();
        assertTrue(views("激励视频广告").get(0).isShown());
        close("激励视频广告");
        // The reward is checked as a log line under this tag containing the script call
        // cc.video_succes().
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "cc.video_succes()"));
    }

    @Test
    public void nativeAdFillsTheContainerUntilClosed() {
        start();
        sdk.showBannerCanShow();
        sdk.showNativeAd();
        // Asked twice, yet the container must hold only one ad afterwards.
        sdk.showNativeAd();
        ShadowLooper.idleMainLooper();
        FrameLayout container = activity.findViewById(R.id.fl_container);
        assertEquals(1, container.getChildCount());
        assertTrue(views("原生广告").get(0).isShown());
        assertEquals(0, views("浮标广告").size());
        assertFalse(banner().isShown());
        close("原生广告");
        // Closing empties the container and, unlike the interstitial, shows the banner again along
        // with a float icon.
        assertEquals(0, container.getChildCount());
        assertEquals(1, views("浮标广告").size());
        assertTrue(banner().isShown());
    }

    @Test
    public void floatIconShowsOnceAndReloadsEveryThirtySeconds() {
        start();
        // The ten-second lead makes the timing exact: a reload thirty seconds after start would
        // land at second 20 of the 29-second wait below and fail assertSame.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        sdk.showFloatIcon();
        // The second call must not add a second icon; the count of one is checked after the
        // reload.
        sdk.showFloatIcon();
        ShadowLooper.idleMainLooper();
        View icon = views("浮标广告").get(0);
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertSame(icon, views("浮标广告").get(0));
        // At thirty seconds the icon is replaced: still one icon, but a different view.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, views("浮标广告").size());
        assertNotSame(icon, views("浮标广告").get(0));
    }

    @Test
    public void adWithAnEmptyIdStaysOff() throws Exception {
        // The media id stays set, so the SDK initialises and only the ads with an empty ID are
        // skipped.
        blank("SDK_INTERSTIAL_ID", "VIDEO_POSITION_ID", "SDK_BANNER_ID", "FLOATICON_POSITION_ID", "SDK_NATIVE_ID");
        start();
        sdk.showBannerCanShow();
        sdk.showInstAd();
        sdk.showVideoAd();
        sdk.showNativeAd();
        sdk.showFloatIcon();
        ShadowLooper.idleMainLooper();
        for (String kind : new String[] {"横幅广告", "插屏广告", "激励视频广告", "原生广告", "浮标广告"}) {
            // The kind is the assertion message, so a failure names the ad that appeared.
            assertEquals(kind, 0, views(kind).size());
        }
    }

    @Test
    public void adsFailWhileTheSdkIsNotInitialised() throws Exception {
        // With no media id the SDK init fails, and every ad load after it fails too.
        blank("SDK_ADAPPID");
        start();
        assertTrue(logged("SDKInit", "failed"));
        // The test expects the banner container at child index 2 of the content frame: visible,
        // but with no ad added.
        ViewGroup bannerContainer = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(2);
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        assertEquals(0, bannerContainer.getChildCount());
        assertTrue(logged("test", "icon onAdFailed"));
        sdk.showInstAd();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("test", "vivoAdError"));
        sdk.showVideoAd();
        ShadowLooper.idleMainLooper();
        // A failed video shows this toast and reports false to the callback that AppActivity logs.
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("test", "video result: false"));
        // Cleared so the checks below see only the native ad's messages, not the interstitial's
        // earlier vivoAdError.
        ShadowLog.clear();
        sdk.showNativeAd();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("test", "onAdFailed"));
        assertTrue(logged("test", "vivoAdError"));
    }
}
