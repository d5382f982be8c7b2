/*
 * Shows a splash layout with a fixed version label, then after a three-second delay opens the home
 * screen and closes itself; leaving early cancels the pending switch.
 */
package com.dornenex.xmplayer.presentation.splashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity;

public class SplashScreneActivity extends AppCompatActivity {

    private final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screne);

        // Bound to the main thread's looper, so the runnable runs on the UI thread after 3000 ms,
        // unless onDestroy has dropped it.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent user_intent = new Intent(SplashScreneActivity.this, HomeActivity.class);
                startActivity(user_intent);
                // Finishing removes the splash from the back stack, so pressing Back on the home
                // screen does not return here.
                finish();
            }
        }, 3000);
        TextView versionTextView = findViewById(R.id.textView3);
        String  versionText=" version 2.0.1";
        versionTextView.setText(versionText);





    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, so a splash
        // destroyed before the delay ends never launches the home screen.
        handler.removeCallbacksAndMessages(null);
    }
}
