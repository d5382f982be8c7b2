/*
 * Plays a web page in a full-screen, landscape WebView whose URL comes from the launching intent's
 * "url_html" extra, while an interstitial ad is loaded in the background. onCreate posts a
 * PlayerUiRunnable to the main looper, initializes the Mobile Ads SDK and starts the first ad
 * load. The back, pause, resume and stop handlers share the mInterstitialAd field: whichever runs
 * first while an ad is loaded shows it and clears the field, and that ad's dismiss callback loads
 * a fresh one before closing or continuing.
 */
package com.dornenex.xmplayer.View;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dornenex.xmplayer.R;

import callbacks.PlayerInitListener;
import callbacks.PlayerUiRunnable;

public class Video_player_iframe extends AppCompatActivity {


    public WebView webView;

    public PlayerUiRunnable runnable;
    public InterstitialAd mInterstitialAd;



    /**
     * Loading is asynchronous: mInterstitialAd stays null until onAdLoaded and is reset to null on
     * failure and once shown, so every show site checks for null first.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,getString(R.string.ads_start), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaving the field null makes every show site take its no-ad branch until
                        // a later load succeeds.
                        mInterstitialAd = null;
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }
                });
    }








    /**
     * Without a loaded ad, finishAffinity closes this activity and every activity below it in the
     * task at once; with one, closing waits until the ad is dismissed.
     */
    @Override
    public final void onBackPressed() {
        // Show an interstitial ad before closing the app
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Video_player_iframe.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadInterstitialAd();
                    finishAffinity();
                }
            });
            // Cleared right away because showing the ad pauses this activity, and onPause must
            // find null so it does not show the same ad a second time.
            mInterstitialAd = null;
        } else {
            finishAffinity();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_iframe);
        webView = findViewById(R.id.web);
        runnable = new PlayerUiRunnable(this);

        // Hide the status bar and the navigation bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly, and they hide again without
        // the flags being given up.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        Handler handler = new Handler(Looper.getMainLooper());
        // A zero delay still queues the runnable, so it runs on the UI thread only after the
        // current message, this onCreate call included, has finished.
        handler.postDelayed(runnable, 0);
        // Initialize Mobile Ads SDK
        MobileAds.initialize(Video_player_iframe.this, new PlayerInitListener());
        // Load the interstitial ad
        loadInterstitialAd();
        // The action bar is null under a theme that has none, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Set the activity to landscape mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Enable JavaScript in WebView
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        String url_webview = getIntent().getStringExtra("url_html");
        webView.loadUrl(url_webview); // Load the URL into WebView
    }

    @Override
    public final void onPause() {
        super.onPause();
        // An ad that is ready when the activity pauses is shown at that point; dismissing it
        // starts a new load and then closes the whole task through finishAffinity.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Video_player_iframe.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadInterstitialAd();
                    finishAffinity();
                }
            });
            mInterstitialAd = null;
        }
        Log.d("TAG", "onPause");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike the pause and stop paths, dismissing here only reloads, so the player stays open;
        // with no ad ready, a new load starts, so each resume tries to have one available.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Video_player_iframe.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadInterstitialAd();
                }
            });
            mInterstitialAd = null;
        } else {
            loadInterstitialAd();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping ends only this activity, through finish, either at once or after the ad is
        // dismissed.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Video_player_iframe.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    loadInterstitialAd();
                    finish();
                }
            });
            mInterstitialAd = null;
        } else {
            finish();
        }
        Log.d("TAG", "onStop: ");
    }

}
