package com.dornenex.xmplayer.View;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.dornenex.xmplayer.MainActivity;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.Tv.MainTvActivity;

import callbacks.SplashInitListener;

/**
 * Entry screen: shows its layout for three seconds, then opens a home screen and closes itself.
 */
public class SplashScreneActivity extends AppCompatActivity {

    private final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screne);
        MobileAds.initialize(getApplicationContext(), new SplashInitListener());
        // Handler() without a looper uses the calling thread's, the main thread here, so run()
        // touches the activity on the UI thread. onDestroy drops it when the splash closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Open the TV home screen on leanback devices, the regular one otherwise
                Intent intent = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK) ? new Intent(SplashScreneActivity.this, MainTvActivity.class) : new Intent(SplashScreneActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing after the start keeps the splash out of the back stack, so Back from
                // home never returns here.
                finish();
            }
        }, 3000);
        ((TextView) findViewById(R.id.textView3)).setText(" version 1.2.5");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
