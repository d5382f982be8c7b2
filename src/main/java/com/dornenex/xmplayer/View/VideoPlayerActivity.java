/*
 * Runs a full-screen Media3 ExoPlayer screen for either a local file with its folder list or a
 * network stream, chosen from intent extras in getDataFromIntent. A stream uses an HLS source when
 * its URL contains "m3u8" and a progressive source otherwise. Each play method builds a new player
 * and track selector, binds it to the static playerView, and ends in playerError. playerError
 * starts a 300 ms main-thread loop that mirrors the controller's visibility onto the custom top
 * and bottom bars. Taps, double taps and vertical swipes on two overlay frames toggle controls,
 * seek 10 seconds, and step brightness or music volume. A more-features dialog leads to audio
 * language, speed, sleep timer, subtitle and picture-in-picture options.
 */
package com.dornenex.xmplayer.View;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.dornenex.xmplayer.doubleClick.DoubleClickListener;
import com.dornenex.xmplayer.doubleClick.Doubleclick;
import com.dornenex.xmplayer.Fragment.WaitFragment;
import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.Model.MediaFile;
import com.dornenex.xmplayer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;


@SuppressWarnings("ALL")
public class VideoPlayerActivity extends AppCompatActivity {

    //player
    public static ExoPlayer player;
    /**
     * Holds the last stream address given to playChannel or playConte. Local files played through
     * playVideo leave it unchanged.
     */
    public static String url = "";


    /**
     * Static like player. Each play method rebinds it with setPlayer, so it always shows whichever
     * player was built last.
     */
    public static PlayerView playerView;
    // trackselector

    private DefaultTrackSelector trackSelector;
    /**
     * Lets the settings button open only one track selection dialog at a time. The dialog's
     * dismiss callback clears it again.
     */
    private boolean isShowingTrackSelectionDialog = false;
    /**
     * Sleep timer length in minutes. The timer dialog moves it in steps of 15 and never below 15,
     * and it keeps its value between dialogs.
     */
    public int sleeptimer = 15;
    /**
     * Music stream volume index last set by the swipe. It starts from the current stream volume
     * read in initiUi.
     */
    public int volumeVar = 0;
    /**
     * Playback speed factor changed by speedChange and shown in the speed dialog. It is reset to 1
     * whenever a new player is built.
     */
    private float speed = 1f;

    public LinearLayout bottom;
    public LinearLayout top;
    private AudioManager myAudioManager;
    private ImageButton playerbtn;
    private ImageButton settings;
    private ImageButton pip_mode;
    private ImageButton exo_next;
    private ImageButton exo_prev;
    private ImageButton rewaiendBtn;
    private ImageButton forwardBtn;
    private ImageButton more_featur;
    private ImageButton repeat;
    private ImageButton back;
    private ImageButton pip_;
    private ImageButton lock;
    private ImageButton add10;
    private ImageButton minus10;

    private MaterialButton lock_c;

    /**
     * Becomes non-null once a sleep timer is scheduled. After that, the timer option in the
     * more-features dialog shows a toast instead of opening another timer dialog.
     */
    private Timer timer = null;
    /**
     * Repeat toggle. Besides switching the player to REPEAT_MODE_ONE, it freezes setPosition, so
     * next and previous replay the same index while it is on.
     */
    private boolean repate = false;
    private boolean isOpenpip = false;
    private FrameLayout forward;
    private FrameLayout rewaiend;
    private boolean isSubtitle = false;
    /**
     * True while the controls are locked. In that state the player controller is disabled and a
     * single tap on the rewind frame does nothing.
     */
    private boolean isLock = false;
    public static FrameLayout fragmentContainer;
    /** Set by WaitFragment once an ad has been closed or clicked. */
    public static boolean isshowingAds = false;


    public TextView video_title;
    private MaterialButton volume;
    private MaterialButton bright;
    private boolean getFromRewanderVedeo = false;

    /**
     * Brightness step in the range 0..30. initiUi seeds it from the system brightness (0..255),
     * and setScreenBrightness turns it into a window brightness fraction.
     */
    private int brightness = 0;
    /**
     * Index of the current file in mediaFiles. It starts at 1 and is set from the intent only when
     * a folder entry's path matches the opened file.
     */
    private int position = 1;
    /**
     * The opened folder's files during local playback. It stays empty for streams, so the next and
     * previous handlers check its size before using it.
     */
    private ArrayList<MediaFile> mediaFiles = new ArrayList<>();

    private GestureDetectorCompat brightnessGestureDetector;
    private GestureDetectorCompat volumeGestureDetector;
    public GestureDetector.OnGestureListener brightnessGestureListener;
    public GestureDetector.OnGestureListener volumeGestureListener;
    /**
     * The current self-reposting UI sync task created by setVisiblity. It is removed before a new
     * one is made and again in onDestroy.
     */
    private Runnable runnable;
    private Handler handler;


    private TrackGroupArray trackGroups;
    private int videoRendererIndex;
    private MediaFile mediaFile;

    private CastContext castContext;
    public MediaRouteButton mediaRouteButton;
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    private Boolean testMode = true;




    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        mediaRouteButton = findViewById(R.id.media_route_button);

        // attach the merged cast route selector to the cast button
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);

        castContext = CastContext.getSharedInstance(this);
        // Selects MAX as the AppLovin mediation provider before the interstitial below is created.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        };

        // The ad unit id comes from the applovinTv string resource. onBackPressed shows this ad
        // whenever isReady reports one loaded.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.applovinTv), this);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Pauses only when the player is in STATE_READY. A buffering or idle player is
                // left as it is while the ad covers the screen.
                if (player.getPlaybackState() == Player.STATE_READY) {
                    player.setPlayWhenReady(false);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Calls the superclass onBackPressed directly rather than this class's override,
                // which would check the interstitial again. Closing the ad therefore completes the
                // back press that showed it.
                VideoPlayerActivity.super.onBackPressed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                // Exponential backoff. retryAttempt 1 gives 2^1 = 2 seconds and 3 gives 8 seconds.
                // From 6 on the exponent is capped, so the delay stays at 2^6 = 64 seconds (64000
                // ms).
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });

        // Created before getDataFromIntent because every play method ends in playerError, which
        // posts the UI sync loop on this handler.
        handler = new Handler(Looper.getMainLooper());
        IntegrationHelper.validateIntegration(this);
        // Must run before getDataFromIntent. It looks up video_title, fragmentContainer and
        // playerView, which the playback path uses immediately.
        initiUi();
        getDataFromIntent();

        uibut();
        // The listeners have to exist before the detectors are built on the next lines, because
        // each GestureDetectorCompat keeps the listener it was given. The touch listeners set in
        // clickBtn read the detector fields only at touch time, so setting them earlier works.
        createScrollforVolumeAndBright();
        brightnessGestureDetector = new GestureDetectorCompat(VideoPlayerActivity.this, brightnessGestureListener);
        volumeGestureDetector = new GestureDetectorCompat(VideoPlayerActivity.this, volumeGestureListener);

        // Shows the route button right away if a cast device is already known. The listener below
        // keeps it in step afterwards.
        int castState = castContext.getCastState();
        if (castState != CastState.NO_DEVICES_AVAILABLE) {
            mediaRouteButton.setVisibility(View.VISIBLE);
        }
        CastStateListener castStateListener = new CastStateListener() {
            @Override
            public void onCastStateChanged(int castState) {
                // No devices hides the button, and any other state shows it again.
                if (castState == CastState.NO_DEVICES_AVAILABLE) {
                    mediaRouteButton.setVisibility(View.GONE);
                } else {
                    if (mediaRouteButton.getVisibility() == View.GONE) {
                        mediaRouteButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        castContext.addCastStateListener(castStateListener);



    }


    /**
     * Wires every on-screen control. Each handler reads the static player at click time, so it
     * acts on whichever player the latest play method built.
     */
    private void clickBtn() {
        playerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the live playing state instead of a stored flag, so the icon stays correct
                // even when playback was started or paused elsewhere, such as in onPause or a
                // dialog.
                if (player.isPlaying()){
                    player.setPlayWhenReady(false);
                    playerbtn.setImageResource(R.drawable.icon_play);
                }else {
                    player.setPlayWhenReady(true);
                    playerbtn.setImageResource(R.drawable.icon_pause);
                }


            }
        });

        pip_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pipmode();
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a dialog only when none is showing and
                // TrackSelectionDialog.willHaveContent accepts the current track selector.
                if (!isShowingTrackSelectionDialog
                        && TrackSelectionDialog.willHaveContent(trackSelector)) {
                    Log.d("TAG", "onClick:quality ");
                    // Set before the dialog is shown, so a quick second tap cannot open a second
                    // one.
                    isShowingTrackSelectionDialog = true;
                    TrackSelectionDialog trackSelectionDialog =
                            TrackSelectionDialog.createForTrackSelector(
                                    trackSelector, /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                    trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                }

            }
        });

        pip_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The five cases form one loop: FIT → ZOOM → FIXED_HEIGHT → FIXED_WIDTH → FILL →
                // FIT. Five taps return to the starting mode, and any other mode is left
                // unchanged.
                switch (playerView.getResizeMode()) {

                    case AspectRatioFrameLayout.RESIZE_MODE_ZOOM:
                        //zoom -> fixed height
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                        break;
                    case AspectRatioFrameLayout.RESIZE_MODE_FILL:


                        //fill -> fit
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);


                        break;

                    case AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT:


                        //fixed height -> fixed width
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                        break;
                    case AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH:
                        //fixed width -> fill
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

                        break;
                    case AspectRatioFrameLayout.RESIZE_MODE_FIT:
                        //fit -> zoom
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

                        break;


                }



            }
        });

        add10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seeks 10000 ms ahead of the current position, which is cast from long to int
                // before the addition. For example, 65000 ms becomes 75000 ms.
                int pos = (int) player.getCurrentPosition() + 10000;
                player.seekTo(pos);
            }
        });

        minus10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The matching backward jump, so 65000 ms becomes 55000 ms.
                int pos = (int) player.getCurrentPosition()-10000;
                player.seekTo(pos);
            }
        });


        more_featur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showMoreFeatures();

            }
        });

        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between REPEAT_MODE_OFF and REPEAT_MODE_ONE and keeps repate in step.
                // While repeat is on, playVideo's end listener does not advance to another file.
                if (repate){
                    repate = false;
                    player.setRepeatMode(Player.REPEAT_MODE_OFF);
                    repeat.setImageResource(R.drawable.ic_baseline_repeat_24);

                }else {
                    repate = true;
                    player.setRepeatMode(Player.REPEAT_MODE_ONE);
                    repeat.setImageResource(R.drawable.repeat_one_24);


                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Locking disables the controller entirely, so isControllerFullyVisible stays
                // false and the sync loop keeps the custom bars invisible. Unlocking re-enables
                // the controller and shows it.
                if (!isLock) {
                    playerView.setUseController(false);
                    playerView.hideController();
                    isLock = true;
                } else {
                    playerView.setUseController(true);
                    playerView.showController();
                    isLock = false;
                    lock.setImageResource(R.drawable.ic_round_lock_open_24);
                }

            }
        });
        // lock_c is the unlock button that a single tap on the forward frame reveals while locked.
        // An unlocking tap on it also hides it.
        lock_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLock) {
                    playerView.setUseController(false);
                    playerView.hideController();
                    isLock = true;
                } else {
                    playerView.setUseController(true);
                    playerView.showController();
                    isLock = false;
                    lock_c.setVisibility(View.GONE);
                    lock.setImageResource(R.drawable.ic_round_lock_open_24);
                }

            }
        });
        exo_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A one-element list passes this check, and setPosition wraps back to the same
                // file. An empty list, as during stream playback, does nothing.
                if (mediaFiles.size() >= 1) {

                    // The current player is released here, and playVideo then builds a new one in
                    // its place.
                    player.release();
                    nextVideo(true);
                }
            }
        });

        exo_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaFiles.size() >= 1) {
                    player.release();
                    nextVideo(false);
                }
            }
        });

        // Passes every touch to the brightness detector and returns false, so the event still
        // reaches the Doubleclick click listener set below.
        rewaiend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                brightnessGestureDetector.onTouchEvent(motionEvent);
                // Lifting the finger hides both level readouts that a swipe may have shown.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    volume.setVisibility(View.GONE);
                    bright.setVisibility(View.GONE);


                }

                return false;
            }
        });
        // Doubleclick from the app's doubleClick package routes taps to onSingleClick or
        // onDoubleClick. A single tap here toggles the controller unless locked.
        rewaiend.setOnClickListener(new Doubleclick(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!isLock) {
                    if (playerView.isControllerFullyVisible()) {
                        playerView.hideController();

                    } else {

                        playerView.showController();
                    }
                }

            }

            @Override
            public void onDoubleClick(View v) {

                // Shows the controller and the rewind indicator, then seeks 10 seconds back.
                // changeVisiblity hides the indicator again on the sync loop's next tick, within
                // about 300 ms.
                playerView.showController();
                rewaiendBtn.setVisibility(View.VISIBLE);
                player.seekTo(player.getCurrentPosition() - 10000);
            }
        }));

        forward.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                volumeGestureDetector.onTouchEvent(motionEvent);

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    volume.setVisibility(View.GONE);
                    bright.setVisibility(View.GONE);


                }

                return false;
            }
        });

        // Single taps on this frame toggle the controller like the rewind frame does. While
        // locked, however, they reveal lock_c instead of being ignored.
        forward.setOnClickListener(new Doubleclick(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!isLock) {
                    if (playerView.isControllerFullyVisible()) {
                        playerView.hideController();
                    } else {

                        playerView.showController();
                    }

                } else {
                    // lock_c stays visible only until the sync loop's next tick, because
                    // changeVisiblity hides it every 300 ms.
                    lock_c.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onDoubleClick(View v) {
                // Mirrors the rewind double tap: it shows the forward indicator and seeks 10
                // seconds ahead.
                playerView.showController();
                forwardBtn.setVisibility(View.VISIBLE);

                player.seekTo(player.getCurrentPosition() + 10000);
            }
        }));


    }

    /**
     * Applies the given visibility to the top bar, bottom bar and play button. Whatever value is
     * passed, it always hides the two seek indicators and lock_c.
     */
    private void changeVisiblity(int Visiblity) {
        top.setVisibility(Visiblity);
        bottom.setVisibility(Visiblity);
        playerbtn.setVisibility(Visiblity);
        rewaiendBtn.setVisibility(View.GONE);
        forwardBtn.setVisibility(View.GONE);
        lock_c.setVisibility(View.GONE);
    }


    /**
     * Only builds the two listeners. onCreate wraps them in detectors, and the touch listeners
     * from clickBtn feed those detectors.
     */
    private void createScrollforVolumeAndBright() {

        brightnessGestureListener = new GestureDetector.OnGestureListener() {


            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float v, float v1) {
                // v and v1 are the horizontal and vertical scroll distances since the previous
                // callback, and the vertical one must dominate. GestureDetector reports them as
                // previous minus current position, so v1 > 0 means the finger moved up.
                if (Math.abs(v) < Math.abs(v1)) {

                    //change the brightness by scroll up or down
                    bright.setVisibility(View.VISIBLE);
                    volume.setVisibility(View.GONE);
                    // Each onScroll callback moves exactly one step regardless of distance, capped
                    // at 30. For example, from 15 an upward scroll goes to 16, which sets window
                    // brightness 16 × 0.0333 ≈ 0.53.
                    if (v1 > 0) {
                        if (brightness < 30) {
                            brightness++;

                            setScreenBrightness(brightness);
                            bright.setText(brightness + "");
                        }
                    } else if (brightness > 0) {
                        brightness--;

                        setScreenBrightness(brightness);
                        bright.setText(brightness + "");

                    }

                }
                // The detector's result is discarded by the touch listener, which returns false on
                // its own, so this return value does not stop the click listener.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        };

        volumeGestureListener = new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent firstEvent, MotionEvent secondEvent, float v, float v1) {
                // Upper bound for volumeVar: the music stream's maximum index, read again on every
                // scroll.
                int deviceVolume = myAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                if (Math.abs(v) < Math.abs(v1)) {
                    //change the volume by scroll up or down
                    bright.setVisibility(View.GONE);
                    volume.setVisibility(View.VISIBLE);
                    if (v1 > 0) {
                        // One index per scroll callback, clamped to 0..max. Flags 0 means the
                        // system volume panel is not shown while the level changes.
                        if (volumeVar < deviceVolume) {
                            volumeVar++;
                            myAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeVar, 0);
                            volume.setText(volumeVar + "");
                        }
                    } else if (volumeVar > 0) {
                        volumeVar--;
                        myAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeVar, 0);
                        volume.setText(volumeVar + "");
                    }

                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        };

    }

    /**
     * Chooses the playback path from intent extras. Without "video_name" it plays a stream. With
     * it, it plays a local file and loads that file's folder for next and previous.
     */
    private void getDataFromIntent() {
        if (getIntent().getStringExtra("video_name") == null) {
            if (getIntent().getStringExtra("title_movies") == null) {
                // Falls back to the raw "url" extra as the title when no "title_movies" extra is
                // given.
                video_title.setText(getIntent().getStringExtra("url"));
            } else {
                video_title.setText(getIntent().getStringExtra("title_movies"));

            }
            Log.d("TAG", "getDataFromIntent: ");
            // A "conti" extra resumes that stream at the long "position" extra (0 if absent) and
            // hides the fragment container. Otherwise WaitFragment fills the container while
            // playChannel starts the "url" stream.
            if (getIntent().getStringExtra("conti") != null) {
                fragmentContainer.setVisibility(View.GONE);
                playConte(getIntent().getStringExtra("conti"), getIntent().getLongExtra("position", 0));

            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragmentContainer, new WaitFragment());
                fragmentTransaction.commit();
                playChannel(getIntent().getStringExtra("url"));

            }
        } else {
            String video_name = getIntent().getStringExtra("video_name");
            mediaFile = getIntent().getParcelableExtra("media");
            /*
             *  here, I get the folder and save it to the videolist so that
             *  when the user wants to watch the next video
             *  we will get the list of videos
             */
            Folder folder = getIntent().getParcelableExtra("folder");
            mediaFiles = folder.getMediaFiles();
            // Finds the opened file by path. If several entries match, the last one wins; if none
            // match, position keeps its earlier value.
            for (int i = 0; i < mediaFiles.size(); i++) {
                if (mediaFiles.get(i).getPath().equals(mediaFile.getPath())) {
                    position = i;
                }
            }
            video_title.setText(video_name);
            playVideo(mediaFile);


        }
    }

    private void initiUi() {
        // Besides binding views, this seeds the swipe levels and ends with clickBtn, so every view
        // lookup has to come before that call.
        myAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // The swipes step from the device's current volume and brightness.
        volumeVar = myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Integer scaling from 0..255 to 0..30 steps. The fallback 128 gives 128 × 30 / 255 = 3840
        // / 255, truncated to 15.
        brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) * 30 / 255;
        playerView = findViewById(R.id.player_view);
        video_title = findViewById(R.id.video_title);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        volume = findViewById(R.id.volume);
        minus10 = findViewById(R.id.minus10);
        add10 = findViewById(R.id.add10);
        bright = findViewById(R.id.bright);
        lock_c = findViewById(R.id.lock_c);

        playerbtn = findViewById(R.id.playerbtn);
        settings = findViewById(R.id.settings);
        pip_mode = findViewById(R.id.pip_mode);
        pip_ = findViewById(R.id.pipmode);

        exo_next = findViewById(R.id.exo_next);
        exo_prev = findViewById(R.id.exo_prev);

        bottom = findViewById(R.id.bottom_controller_);
        top = findViewById(R.id.top_connetroller);
        more_featur = findViewById(R.id.more_featur);
        back = findViewById(R.id.back);
        repeat = findViewById(R.id.repeat);
        forward = findViewById(R.id.forward);
        rewaiend = findViewById(R.id.rewaiend);
        lock = findViewById(R.id.lock);
        rewaiendBtn = findViewById(R.id.rewaiendBtn);
        forwardBtn = findViewById(R.id.forwardBtn);
        video_title.setSelected(true);


        clickBtn();

    }



    /**
     * Moves position one step through setPosition and plays the file at the new index. Callers
     * check that mediaFiles is not empty first.
     */
    private void nextVideo(boolean next) {
        if (next) {
            setPosition(true);
        } else {
            setPosition(false);
        }

        playVideo(mediaFiles.get(position));
    }

    /**
     * On API 26 and later, asks AppOpsManager whether picture-in-picture is allowed for this app's
     * uid and package. Older versions only get a toast.
     */
    private void pipmode() {


        AppOpsManager appOps = (AppOpsManager)
                getSystemService(Context.APP_OPS_SERVICE);

        int mode;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    android.os.Process.myUid(), getPackageName());


            boolean allowed = (mode == AppOpsManager.MODE_ALLOWED);
            // If allowed, it enters picture-in-picture with default parameters, hides the
            // controller and resumes playback. If not, it opens the system picture-in-picture
            // settings page for this package.
            if (allowed) {
                enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
                playerView.hideController();
                playVideo_con();
            } else {
                startActivity(new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS, Uri.parse("package:" + getPackageName())));
            }
        } else {
            Toast.makeText(this, "هذه الخاصية عير متوفرة في جهازك", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Plays a local file path through a progressive source. DefaultDataSource lets the same
     * factory read file, content and http URIs.
     */
    private void playVideo(MediaFile mediaFile) {
        fragmentContainer.setVisibility(View.GONE);
        // In a fresh process the static player is still null, so release is wrapped to swallow
        // that exception. When reached from the next or previous buttons, the player was already
        // released there.
        try {
            player.release();
        } catch (Exception e) {
        }
        Uri uri = Uri.parse(mediaFile.getPath());
        speed = 1f;
        // A new track selector is built for every player, so the settings dialog, subtitle toggle
        // and audio language choice act on the player now playing.
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(trackSelector).build();

        String userAgent = Util.getUserAgent(this, "app");

        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(uri));
        player.setMediaSource(mediaSource);
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                // When a file ends with repeat off and a folder list loaded, playback moves to the
                // next index, wrapping to 0 after the last.
                if ((playbackState == Player.STATE_ENDED)) {
                    if (!repate) {
                        if (mediaFiles.size() >= 1) {
                            nextVideo(true);
                        }
                    }

                }
            }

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
            public void onPlayerError(PlaybackException error) {

            }
        });
        playerError();
    }

    /**
     * Resumes playback and shows the pause icon. onResume, dialog cancels and several dialog
     * actions call it, so a player must already exist.
     */
    private void playVideo_con() {
        player.setPlayWhenReady(true);
        playerbtn.setImageResource(R.drawable.icon_pause);


        player.setPlayWhenReady(true);

    }

    /**
     * Runs at the end of every play method. It shows the pause icon, restarts the 300 ms sync loop
     * through setVisiblity and makes sure playback starts.
     */
    private void playerError() {
        playerbtn.setImageResource(R.drawable.ic_baseline_pause_24);
        setVisiblity();
        player.setPlayWhenReady(true);


    }

    /**
     * Moves position one step with wrap-around, but only while repeat is off. With 5 files, next
     * from 4 goes to 0 and previous from 0 goes to 4.
     */
    private void setPosition(boolean next) {
        if (!repate) {
            if (next) {
                if ((mediaFiles.size() - 1) == position) {
                    position = 0;
                } else {
                    position = position + 1;
                }
            } else {
                if (position == 0) {
                    position = mediaFiles.size() - 1;
                } else {
                    position = position - 1;
                }
            }
        }

    }


    /**
     * Changes only this window's brightness through its layout params, not the system setting. For
     * example, level 15 gives about 0.5.
     */
    private void setScreenBrightness(int level) {

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // brightness steps 0..30 mapped to 0..1
        layoutParams.screenBrightness = level * 0.033333335f;

        getWindow().setAttributes(layoutParams);

    }

    // keeps the custom controls in sync with the player controller,
    // checking again every 300 ms
    private void setVisiblity() {

        // One chain at a time: a new file's chain replaces the last one.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {

                // A fully visible controller shows the custom bars, plus the pause icon while
                // playing. In both branches the no-limits layout and immersive sticky flags are
                // applied again on every tick.
                if (playerView.isControllerFullyVisible()) {
                    changeVisiblity(View.VISIBLE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    if (player.isPlaying()){
                        playerbtn.setImageResource(R.drawable.icon_pause);
                    }

                } else {

                    changeVisiblity(View.INVISIBLE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                }
                // This re-posts whatever Runnable the field holds at that moment, so the check
                // repeats every 300 ms on the main thread until onDestroy removes it.
                handler.postDelayed(runnable, 300);


            }
        };

        // Applies the immersive flags once right away, before the first tick runs.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        handler.postDelayed(runnable, 0);

    }


    @Override
    public void onResume() {
        // Restarts the current player on return, since onPause paused it when the activity left
        // the foreground or a settings page opened.
        super.onResume();
        playVideo_con();

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("TAG", "onStop: ");

    }

    @Override
    public void onBackPressed() {
        // A ready ad shows first, and hiding it leaves the screen.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onPause() {
        // Pauses playback whenever the activity leaves the foreground and reports the pause to
        // IronSource.
        super.onPause();
        IronSource.onPause(this);
        Log.d("TAG", "onPause: "  );
        player.setPlayWhenReady(false);



    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // The version check covers the super call and the handling for API 26 and later. Entering
        // picture-in-picture hides the controller and custom bars and keeps playing. Leaving it
        // also keeps playback running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
            if (isInPictureInPictureMode) {
                playerView.hideController();
                changeVisiblity(View.GONE);
                player.setPlayWhenReady(true);
                Log.d("TAG", "onPictureInPictureModeChanged: 1");
                isOpenpip = true;

            } else {
                player.setPlayWhenReady(true);
                Log.d("TAG", "onPictureInPictureModeChanged: 2");
            }
        }


    }

    private void uibut() {
        // Lays the window out under the system bars with a translucent status bar. It hides the
        // status and navigation bars in sticky immersive mode.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }


    private void PauseVideo_con() {


        // Pauses and shows the play icon. It is used before the more-features and audio-language
        // dialogs open.
        player.setPlayWhenReady(false);
        playerbtn.setImageResource(R.drawable.playbtn_icon);

    }


    /**
     * Pauses playback and shows the options dialog, and cancelling by back or an outside tap
     * resumes it. Each option calls dismiss, which does not fire the cancel listener, so each
     * option handles resuming itself or through the dialog it opens.
     */
    private void showMoreFeatures() {
        PauseVideo_con();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.more_feature, null, false);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setView(dialogView);
        builder.setCancelable(true);
        /*
         *  background color with 50% opacity
         */


        builder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
        /*
         *  when the dialog is cancelled the video plays again
         */
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                playVideo_con();
            }
        };
        builder.setOnCancelListener(onCancelListener);
        /*
         *  show the alrtDialog
         */
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();

        /*
         *  declare the View of each Button
         */
        MaterialButton audio_track = dialogView.findViewById(R.id.audio_track);
        // This local button shadows the speed field. speedChange and the speed dialog still use
        // the float field, not this button.
        MaterialButton speed = dialogView.findViewById(R.id.speed);
        MaterialButton timer = dialogView.findViewById(R.id.timer);
        MaterialButton pip = dialogView.findViewById(R.id.pip);
        MaterialButton subtitle = dialogView.findViewById(R.id.subtitle);

        audio_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                showSelecet();


            }
        });

        speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                showSpeedDailog();


            }
        });

        pip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // pipmode resumes playback only when picture-in-picture is allowed. Otherwise the
                // player stays paused while the settings page opens.
                pipmode();


            }
        });
        timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

                // Qualified with VideoPlayerActivity.this because the local MaterialButton named
                // timer shadows the Timer field.
                if (VideoPlayerActivity.this.timer != null) {
                    playVideo_con();
                    Toast.makeText(VideoPlayerActivity.this, "Timer Already running", Toast.LENGTH_SHORT).show();
                } else {
                    showTimerDailog();
                }

            }
        });
        subtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isSubtitle starts false, so the first tap enables renderer index 2 and reports
                // "on". Each tap builds parameters from a fresh Builder rather than
                // buildUponParameters. That replaces every other selector setting, including a
                // preferred audio language chosen in showSelecet.
                if (isSubtitle) {
                    isSubtitle = false;
                    DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(VideoPlayerActivity.this);
                    parametersBuilder.setRendererDisabled(2, true);
                    trackSelector.setParameters(parametersBuilder.build());
                    Toast.makeText(VideoPlayerActivity.this, "Subtitle off ", Toast.LENGTH_SHORT).show();

                } else {
                    isSubtitle = true;
                    DefaultTrackSelector.Parameters.Builder parametersBuilder = new DefaultTrackSelector.Parameters.Builder(VideoPlayerActivity.this);
                    parametersBuilder.setRendererDisabled(2, false);
                    trackSelector.setParameters(parametersBuilder.build());
                    Toast.makeText(VideoPlayerActivity.this, "Subtitle on", Toast.LENGTH_SHORT).show();

                }
                alertDialog.dismiss();
                playVideo_con();
            }
        });


    }

    /**
     * Lists the audio track groups that declare a language. Choosing one sets it as the preferred
     * audio language on top of the current selector parameters, and then playback resumes.
     */
    private void showSelecet() {
        PauseVideo_con();
        ArrayList<String> tracks = new ArrayList<>();
        Tracks currentTracks = player.getCurrentTracks();
        // Reads only the first format of each audio group, and the Locale round trip lowercases
        // the code. Groups without a language are left out, and the list order matches the dialog
        // items, so which indexes tracks directly.
        for (int i = 0; i < currentTracks.getGroups().size(); i++)
            if (currentTracks.getGroups().get(i).getType() == C.TRACK_TYPE_AUDIO
                    && currentTracks.getGroups().get(i).getTrackFormat(0).language != null) {
                tracks.add(new Locale(currentTracks.getGroups().get(i).getTrackFormat(0).language).getLanguage());
            }

        // Items come straight from tracks, so an empty list shows a dialog with only the title.
        // Cancelling it resumes playback.
        MaterialAlertDialogBuilder miBuilder = new MaterialAlertDialogBuilder(this).setTitle("select language");
        CharSequence[] items = tracks.toArray(new CharSequence[tracks.size()]);
        DialogInterface.OnClickListener onItemClickListener = (dialog, which) -> {
            DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
            String language = tracks.get(which);
            if (language == null) {
                parametersBuilder.setPreferredAudioLanguages(new String[0]);
            } else {
                parametersBuilder.setPreferredAudioLanguages(new String[]{language});
            }
            trackSelector.setParameters(parametersBuilder.build());
            dialog.dismiss();
            playVideo_con();
        };
        miBuilder.setItems(items, onItemClickListener);
        miBuilder.setCancelable(true);
        miBuilder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
        /*
         *  when the dialog is cancelled the video plays again
         */
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                playVideo_con();
            }
        };
        miBuilder.setOnCancelListener(onCancelListener);
        miBuilder.create().show();
    }


    /**
     * Resumes playback and shows the speed dialog. Each + or − tap changes the player's speed
     * immediately, so the new rate can be heard while the dialog is open.
     */
    private void showSpeedDailog() {
        playVideo_con();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.speed_dailog, null, false);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setView(dialogView);
        builder.setCancelable(true);


        // OK only closes the dialog because speed is already applied. The empty cancel listener
        // leaves playback running, since this method began by resuming it.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();


            }
        });

        builder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {

            }
        };
        builder.setOnCancelListener(onCancelListener);
        MaterialButton increase = dialogView.findViewById(R.id.add);
        MaterialButton decrease = dialogView.findViewById(R.id.munis);
        TextView speed_tx = dialogView.findViewById(R.id.speed);

        // The #.## pattern keeps at most two decimals, so float steps such as 1.1000001 display as
        // 1.1X.
        speed_tx.setText(new DecimalFormat("#.##").format(speed)+"X");

        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedChange(true);
                speed_tx.setText(new DecimalFormat("#.##").format(speed) +"X");
            }
        });
        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speedChange(false);
                speed_tx.setText(new DecimalFormat("#.##").format(speed)+"X");
            }
        });
        builder.create().show();


    }

    /**
     * Reuses the speed_dailog layout, and its speed text shows minutes here. Playback is resumed
     * first, so the video keeps running while the timer is chosen.
     */
    private void showTimerDailog() {
        playVideo_con();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.speed_dailog, null, false);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this).setView(dialogView);
        // Not cancelable, so back and outside taps cannot close it. Only OK dismisses it, and OK
        // always schedules a timer.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The TimerTask runs on the Timer's own background thread. When it fires, it sends
                // the task to the back and ends the process with System.exit. For example, 15
                // minutes is 15 × 60 × 1000 = 900000 ms and 45 minutes is 2700000 ms.
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        moveTaskToBack(true);
                        System.exit(1);

                    }
                };


                // sleeptimer is in minutes
                timer.schedule(timerTask, sleeptimer * 60 * 1000L);


            }
        });

        builder.setBackground(new ColorDrawable(Color.parseColor("#803700B3")));
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {

            }
        };
        builder.setOnCancelListener(onCancelListener);
        MaterialButton increase = dialogView.findViewById(R.id.add);
        MaterialButton decrease = dialogView.findViewById(R.id.munis);
        TextView timer_tx = dialogView.findViewById(R.id.speed);

        timer_tx.setText(sleeptimer +"minute");
        increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each + adds 15 minutes with no upper bound: 15, 30, 45 and so on.
                sleeptimer += 15;
                timer_tx.setText(sleeptimer + "minute");
            }
        });

        decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 15 minutes is the shortest timer.
                if (sleeptimer > 15) {
                    sleeptimer -= 15;
                }
                timer_tx.setText(sleeptimer + "minute");
            }
        });
        builder.create().show();


    }


    /**
     * Steps speed by 0.1 and applies it while keeping the current pitch. Raising stops once speed
     * exceeds 2.9, so the top is about 3.0. Lowering stops once speed is at or below 0.2, so it
     * stays above 0.1.
     */
    private void speedChange(boolean increase) {

        if (increase) {
            if (speed <= 2.9f) {
                speed +=.1f;
                player.setPlaybackParameters(new PlaybackParameters(speed, player.getPlaybackParameters().pitch));
            }
        } else {
            if (speed > .2f) {
                speed -=.1f;
                player.setPlaybackParameters(new PlaybackParameters(speed, player.getPlaybackParameters().pitch));

            }

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "onDestroy: ");
        // Stops the sync loop before releasing the player, so no further tick touches the released
        // player or the destroyed window.
        handler.removeCallbacks(runnable);
        player.release();

    }


    /**
     * Builds a new player for a network URL using only DefaultHttpDataSource, with a user agent
     * from Util.getUserAgent. The source type comes from a plain substring test, so any URL
     * containing "m3u8" anywhere gets the HLS source.
     */
    public void playChannel(String url) {
        speed = 1f;
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(this.trackSelector).build();
        playerView.setPlayer(player);
        this.url = url;
        Log.d("TAG", "playChannel: "+url);
        // FILL stretches the video to the view without keeping its aspect ratio, and the resize
        // button continues its cycle from here.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        String userAgent = Util.getUserAgent(this, "moviegs");
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);

        if (url.contains("m3u8")) {
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(url));
            player.setMediaSource(mediaSource);

        } else {
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(url));

            player.setMediaSource(mediaSource);


        }
        // prepare starts loading before playWhenReady is set, and the listener added afterwards
        // still receives every later state change.
        player.prepare();
        player.setPlayWhenReady(true);


        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                // On READY it shows the play button with the play icon and sets playWhenReady
                // false and then true, so playback carries on. BUFFERING hides the button and
                // keeps the screen on. Any other state, idle or ended, sets playWhenReady true
                // again.
                if (playbackState == Player.STATE_READY) {
                    playerbtn.setVisibility(View.VISIBLE);
                    player.setPlayWhenReady(false);
                    playerbtn.setImageResource(R.drawable.playbtn_icon);
                    player.setPlayWhenReady(true);

                } else if (playbackState == Player.STATE_BUFFERING) {
                    playerbtn.setVisibility(View.INVISIBLE);
                    playerView.setKeepScreenOn(true);
                } else {
                    player.setPlayWhenReady(true);

                }
            }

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
            public void onPlayerError(PlaybackException error) {

            }
        });
        playerError();
    }


    /**
     * Sets up a stream exactly like playChannel, then seeks to pos milliseconds so playback
     * resumes where the caller left it.
     */
    public void playConte(String url, long pos) {
        speed = 1f;
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this).setTrackSelector(this.trackSelector).build();
        playerView.setPlayer(player);
        this.url = url;
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        String userAgent = Util.getUserAgent(this, "moviegs");
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent);

        if (url.contains("m3u8")) {
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(url));
            player.setMediaSource(mediaSource);

        } else {
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(url));

            player.setMediaSource(mediaSource);


        }
        player.prepare();
        player.setPlayWhenReady(true);


        // Same state handling as playChannel's listener: show the button when ready, hide it while
        // buffering, and resume otherwise.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                if (playbackState == Player.STATE_READY) {
                    playerbtn.setVisibility(View.VISIBLE);
                    player.setPlayWhenReady(false);
                    playerbtn.setImageResource(R.drawable.playbtn_icon);
                    player.setPlayWhenReady(true);
                } else if (playbackState == Player.STATE_BUFFERING) {
                    playerbtn.setVisibility(View.INVISIBLE);
                    playerView.setKeepScreenOn(true);
                } else {
                    player.setPlayWhenReady(true);
                }
            }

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
            public void onPlayerError(PlaybackException error) {

            }
        });
        // Seeks after prepare and before the first frame. pos is the intent's "position" extra,
        // and 0 means the start.
        player.seekTo(pos);
        playerError();
    }

}
