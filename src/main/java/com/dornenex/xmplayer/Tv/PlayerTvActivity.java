/*
 * Plays a stream URL from the launching intent with ExoPlayer on a TV. It adds its own play/pause
 * button, seek buttons that jump 10 seconds back and forward, and a track-quality dialog. onCreate
 * wires the listeners and views and then calls getDatafromIntent, which may call playChannel. The
 * player and trackSelector are assigned only in playChannel, so the button handlers, onAdDisplayed
 * and onDestroy rely on it having run. Pressing back shows a MAX interstitial if one is ready, and
 * the activity leaves once that ad is hidden or clicked.
 */
package com.dornenex.xmplayer.Tv;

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
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.TrackSelectionDialog;

import java.util.concurrent.TimeUnit;

public class PlayerTvActivity extends AppCompatActivity {
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_tv);

        // The mediation provider is set on the SDK instance before the interstitial below is
        // created.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        };
        // The ad unit id comes from the applovinTv string resource.
        interstitialAd =new MaxInterstitialAd(getResources().getString(R.string.applovinTv),this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Playback is paused only when the player is ready, so a player that is still
                // buffering keeps its play-when-ready flag while the ad shows.
                if(player.getPlaybackState()==Player.STATE_READY){
                    player.setPlayWhenReady(false);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Calling the superclass's onBackPressed directly skips this class's override,
                // which would otherwise try to show the ad again instead of leaving.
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
                // The delay doubles with each failure and stops growing after six: attempt 1 waits
                // 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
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


        playerView = findViewById(R.id.player_view);

        bottom_controller_ = findViewById(R.id.bottom_controller_);
        playbtn = findViewById(R.id.playbtn);
        changequality = findViewById(R.id.settings);

        playbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVidio();
            }
        });



        changequality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set here and cleared by the dismiss listener, so repeated clicks
                // never stack a second dialog over an open one.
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
                // The position is in milliseconds, so subtracting 10000 moves back ten seconds; at
                // 25000 ms it seeks to 15000 ms.
                int bakward = (int)player.getCurrentPosition()-10000;
                player.seekTo(bakward);
            }
        });
        findViewById(R.id.plus10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int forward = (int)player.getCurrentPosition()+10000;
                player.seekTo(forward);
            }
        });
        // This must run after the view lookups, because playChannel uses playerView and
        // playerError uses playbtn.
        getDatafromIntent();

    }

    public static String url="";
    public Runnable runnable;
   public LinearLayout bottom_controller_;
   public ImageButton playbtn;
     public ImageButton changequality;
    public String video_title;
    public PlayerView playerView;
    public ExoPlayer player;
    /**
     * This is true while a TrackSelectionDialog is showing, and it gates the settings button.
     */
    private boolean isShowingTrackSelectionDialog = false;
    /**
     * This is created in playChannel and shared by the player and the quality dialog, so choices
     * made in the dialog apply to the running player.
     */
    private DefaultTrackSelector trackSelector;
    private MaxInterstitialAd interstitialAd;
    /**
     * This counts ad load failures for the backoff delay in onAdLoadFailed, and nothing here sets
     * it back to zero.
     */
    private int retryAttempt;
    /**
     * Playback starts only when both the "video_name" and "is" extras are absent, and the stream
     * comes from "url", the extra MainTvActivity sends. In every other case no player is created.
     */
    private void getDatafromIntent() {
        if(getIntent().getStringExtra("video_name")==null)
        {
            Log.d("TAG", "getDataFromIntent: "+getIntent().getStringExtra("url"));
            if(getIntent().getStringExtra("is")==null){
                playChannel(getIntent().getStringExtra("url"));
            }
        }
    }


    private void playVidio() {
        // The toggle checks isPlaying, not play-when-ready, so a press during buffering (isPlaying
        // false) sets play-when-ready to true and shows the pause icon.
        if(player.isPlaying()){
            player.setPlayWhenReady(false);
            playbtn.setImageResource(R.drawable.ic_play);
        }else{
            player.setPlayWhenReady(true);
            playbtn.setImageResource(R.drawable.ic_baseline_pause_24);
        }
    }


    public void playChannel(String url){
        // Each call builds a new selector and player and overwrites the fields. onDestroy releases
        // only the player held at that time.
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();

        playerView.setPlayer(player);

        // FILL stretches the video to the whole view and ignores its aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

        // The user agent is built from the app's version info plus the given name and is sent with
        // every HTTP request this data source makes.
        String userAgent  = Util.getUserAgent(this, "moviegs");
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        // HLS is chosen when "m3u8" appears anywhere in the URL, so "stream/index.m3u8?token=1"
        // goes to HLS and "movie.mp4" goes to progressive. A null url throws here.
        if(url.contains("m3u8")){
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
            player.setMediaSource(hlsMediaSource);
        }else{

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(url));
            player.setMediaSource(mediaSource);

        }


        // prepare starts loading the source, and play-when-ready makes playback begin as soon as
        // enough is buffered.
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {

            }

            @Override
            public void onTracksChanged(Tracks tracks) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState){
                    // playing or paused stays as the user left it
                    case Player.STATE_READY:
                        break;
                    case Player.STATE_BUFFERING:
                        // The screen is kept on from the first buffering onward, so a TV that is
                        // streaming doesn't sleep.
                        playerView.setKeepScreenOn(true);
                        break;
                    // For STATE_IDLE and STATE_ENDED the player is told to play when ready again.
                    default:
                        player.setPlayWhenReady(true);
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
            public void onPlayerError(PlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

        });
    // The icon is set to pause to match the autoplay that was just requested.
    playerError();

        }



/**
 * Only the bottom controller's visibility changes here; the PlayerView's own controller is shown
 * separately.
 */
private void changeVisiblity(int visiblity) {
        bottom_controller_.setVisibility(visiblity);

}







    /**
     * This forces play-when-ready and the pause icon so that playbtn matches the player's state.
     */
    private void playerError() {
        player.setPlayWhenReady(true);
        playbtn.setImageResource(R.drawable.ic_baseline_pause_24);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unless the controller is already fully visible, a key press shows the bottom controller and moves focus to
        // the progress bar. In either case the key is still passed on to the default handling.
        if(!playerView.isControllerFullyVisible()){
            changeVisiblity(View.VISIBLE);
            playerView.showController();
            // Selecting the progress bar and giving it focus lets the next D-pad left or right
            // keys scrub the stream.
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
        // Releasing the player frees its decoders and network resources. This needs playChannel to
        // have run, since player is null otherwise.
        player.release();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        // A ready ad shows first; hiding or clicking it leaves the screen (see onAdHidden).
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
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
