// Stand-in for the vivo ad SDK, an ad service that can't be had here: no network and no real ads.
// init succeeds with any non-empty media id; after that each ad load is ready, before it each one
// fails. Callbacks are posted on the main looper, as an SDK calls back later. Ads are placeholders.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager instance = new VivoAdManager();
    private boolean initialised;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        initialised = !config.mediaId.isEmpty();
        post(initialised ? callback::suceess : () -> callback.failed(new VivoAdError(401, "媒体ID为空")));
    }

    public void repairNavigationBar(boolean repair) {
    }

    public boolean isInitialised() {
        return initialised;
    }

    /** Posts ready once the SDK is initialised, else failed. */
    public void answer(Runnable ready, Runnable failed) {
        post(initialised ? ready : failed);
    }

    /** The error of an ad loaded before a successful init; it serves both kinds of listener. */
    public static VivoAdError notInitialised() {
        return new VivoAdError(402, "广告SDK未初始化");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A solid block naming the ad, with a "关闭" button that removes the block, then runs onClose. */
    public static View placeholder(Activity activity, String kind, int color, Runnable onClose) {
        LinearLayout block = new LinearLayout(activity);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setGravity(Gravity.CENTER);
        block.setBackgroundColor(color);
        TextView text = new TextView(activity);
        text.setText(kind);
        text.setTextColor(Color.WHITE);
        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            ((ViewGroup) block.getParent()).removeView(block);
            onClose.run();
        });
        block.addView(text);
        block.addView(close);
        return block;
    }

    /** Lays the view over the whole activity. */
    public static void cover(Activity activity, View view) {
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
