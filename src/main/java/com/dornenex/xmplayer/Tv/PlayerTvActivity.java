package com.dornenex.xmplayer.Tv;

import a5.c0_2;
import a5.l0_2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.TrackSelectionDialog;

import e4.l_2;

import f4.f_2;

import java.util.concurrent.TimeUnit;

import p5.d_2;
import p5.i_2;

import r5.s_2;
import r5.t_2;

import s5.f0_2;

import z3.g1_2;
import z3.i1;
import z3.n_2;
import z3.q1_2;
import z3.t1_2;
import z3.v0;

/**
 * Full-screen player for a stream URL taken from intent extras, with ten-second seek buttons, a
 * track selection dialog and an interstitial ad.
 */
public class PlayerTvActivity extends AppCompatActivity {
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_tv);

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        };
        interstitialAd =new MaxInterstitialAd(getResources().getString(R.string.applovinTv),this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // 3 = ready state
                if(player.o()==3){
                    player.t(false);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Calling the superclass method skips this class's onBackPressed, so hiding or
                // clicking the ad leaves the screen as a plain back press would.
                PlayerTvActivity.super.onBackPressed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

                PlayerTvActivity.super.onBackPressed();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("TAG", "onAdLoadFailed: "+error.getMessage());

                retryAttempt++;
                // The wait doubles with each failure and stops growing at 2^6: attempt 1 waits 2
                // s, attempt 3 waits 8 s, and attempt 6 and later wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow(2, Math.min(6, retryAttempt)) );

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                    }
                }, delayMillis );

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });


        playerView = (PlayerView)findViewById(R.id.player_view);

        bottom_controller_ =(LinearLayout) findViewById(R.id.bottom_controller_);
        playbtn = (ImageButton)findViewById(R.id.playbtn);
        changequality =(ImageButton)findViewById(R.id.settings);

        playbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVidio();
            }
        });



        changequality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stops a second dialog from opening while one is showing, and the
                // dismiss listener clears it. The dialog also stays closed while willHaveContent
                // reports nothing for trackSelector.
                if (!isShowingTrackSelectionDialog
                        && TrackSelectionDialog.willHaveContent(trackSelector)) {
                    Log.d("TAG", "onClick:quality ");
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialog trackSelectionDialog =
                            TrackSelectionDialog.createForTrackSelector(
                                    trackSelector,
                                    /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                    trackSelectionDialog.show(getSupportFragmentManager(), /* tag = */ null);
                }
            }
        });


        findViewById(R.id.minus10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are in milliseconds, so 10000 moves ten seconds; from 4000 ms the
                // backward target is -6000.
                int bakward = (int)player.getCurrentPosition()-10000;
                player.L(bakward);
            }
        });
        findViewById(R.id.plus10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int forward = (int)player.getCurrentPosition()+10000;
                player.L(forward);
            }
        });
        // Runs last because playChannel uses playerView and playbtn, which are bound just above.
        getDatafromIntent();

    }

    public static String url="";
    public Runnable runnable;
   public LinearLayout bottom_controller_;
   public ImageButton playbtn;
     public ImageButton changequality;
    public String video_title;
    public PlayerView playerView;
    public q1_2 player;
    private boolean isShowingTrackSelectionDialog = false;
    private d_2 trackSelector;
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    /**
     * Playback starts only when both the "video_name" and "is" extras are absent, and the stream
     * comes from "url_v2"; "url" is only logged. In every other case no player is created.
     */
    private void getDatafromIntent() {
        if(getIntent().getStringExtra("video_name")==null)
        {
            Log.d("TAG", "getDataFromIntent: "+getIntent().getStringExtra("url"));
            if(getIntent().getStringExtra("is")==null){
                playChannel(getIntent().getStringExtra("url_v2"));
            }
        }
    }


    /**
     * Chooses by the current playing state and swaps the icon to match, so the button shows play
     * while paused and pause while playing.
     */
    private void playVidio() {
        if(player.isPlaying()){
            player.t(false);
            playbtn.setImageResource(R.drawable.ic_play);
        }else{
            player.t(true);
            playbtn.setImageResource(R.drawable.ic_baseline_pause_24);
        }
    }


    /**
     * Each call creates a new track selector and player. The selector is handed to the builder so
     * that the quality dialog works on the same selector this player uses.
     */
    public void playChannel(String url){
        trackSelector = new d_2(this);
        q1_2.a_2 builder = new q1_2.a_2(this);
        // the builder must not have been built yet
        s5.a_2.d(!builder.q);
        builder.d = trackSelector;
        player = builder.a();

        playerView.setPlayer(player);

        // 3 = fill resize mode
        playerView.setResizeMode(3);

        String userAgent  = f0_2.A(this, "moviegs");
        s_2 dataSourceFactory = new s_2(userAgent);
        // Any URL containing "m3u8" anywhere, such as "index.m3u8?t=1", goes to the HLS source;
        // all others go through the extractor-based source.
        if(url.contains("m3u8")){
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).a(v0.b(url));
            player.V(hlsMediaSource);
        }else{

            f_2 extractorsFactory = new f_2();
            e4.a_2 factory = new e4.a_2(extractorsFactory);
            Object tag = new Object();
            t_2 loadErrorHandlingPolicy = new t_2();
            v0 mediaItem = v0.b(url);
            mediaItem.b.getClass();
            Object tag2 = mediaItem.b.h;
            v0.d_2 drmConfiguration = mediaItem.b.c;

            l_2 drmSessionManager;
            if (drmConfiguration == null || f0_2.a < 18) {
                drmSessionManager = l_2.a;
            } else {
                synchronized (tag) {
                    e4.c_2 sessionManager = null;
                        if (!f0_2.a(drmConfiguration,  null)) {
                            sessionManager = e4.d_2.a(drmConfiguration);
                    }
                        sessionManager.getClass();
                    drmSessionManager = sessionManager;
                }
                 }
            // 1048576 bytes is 1 MiB (1024 × 1024).
            int continueLoadingCheckIntervalBytes = 1048576;
            c0_2 mediaSource = new c0_2(mediaItem,dataSourceFactory,factory,drmSessionManager,loadErrorHandlingPolicy,continueLoadingCheckIntervalBytes);
          player.V(mediaSource);

        }


        player.l();
        player.t(true);
        player.x(new i1.d_2() {
            @Override
            public void onTimelineChanged(t1_2 timeline, int reason) {

            }

            @Override
            public void onMediaItemTransition(v0 mediaItem, int reason) {

            }

            @Override
            public void onTracksChanged(l0_2 trackGroups, i_2 trackSelections) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState){
                    // ready
                    case 3:
                        player.t(true);
                        break;
                    // buffering
                    case 2:
                        // This listener never clears the keep-screen-on flag, so once buffering
                        // has happened it stays set.
                        playerView.setKeepScreenOn(true);
                        break;
                    default:
                        player.t(true);
                        break;
                }
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerError(n_2 error) {

            }

            @Override
            public void onPositionDiscontinuity(i1.e oldPosition, i1.e newPosition, int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(g1_2 playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    playerError();

        }



private void changeVisiblity(int visiblity) {
        bottom_controller_.setVisibility(visiblity);

}







    private void playerError() {
        player.t(true);
        playbtn.setImageResource(R.drawable.ic_baseline_pause_24);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unless playerView.d() holds, a key press shows the bottom controller and moves focus to
        // the progress bar. In either case the key is still passed on to the default handling.
        if(!playerView.d()){
            changeVisiblity(View.VISIBLE);
            playerView.i();
            findViewById(R.id.exo_progress).setSelected(true);
            findViewById(R.id.exo_progress).requestFocus();
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.S();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd.isReady()) {
            super.onBackPressed();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: ");

    }
}
