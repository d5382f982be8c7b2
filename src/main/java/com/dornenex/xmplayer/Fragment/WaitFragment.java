/*
 * Shows a wait screen over the video player while interstitial ads from AppLovin MAX or IronSource
 * get ready, and keeps playback paused until the screen hides. onCreateView sets up both ad SDKs
 * and starts a once-a-second tick that pauses the player and calls showAds, which either starts a
 * second, 30-tick timer when an ad is ready or shows a countdown. The wait screen ends when an ad
 * is hidden or closed, when the first tick reaches TIMER_VALUE, or when the second reaches 30.
 * Each of these paths goes through notShowAds, which runs its body once, resumes playback, hides
 * VideoPlayerActivity's container and disposes every tick. The code expects VideoPlayerActivity's
 * static player, fragmentContainer and isshowingAds to be set before any tick or listener fires.
 */
package com.dornenex.xmplayer.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.dornenex.xmplayer.R;
import com.dornenex.xmplayer.View.VideoPlayerActivity;

import androidx.media3.common.Player;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class WaitFragment extends Fragment {


    /**
     * Set on the first run of notShowAds, so later calls from any listener or timer do nothing.
     */
    private boolean hideads = false;

   /**
    * Value of the last tick of the first timer; interval counts from 0, so it ends about 16
    * seconds after onCreateView.
    */
   public static final int TIMER_VALUE = 15;
    private TextView textView;
    private InterstitialAd mInterstitialAd;
    private boolean IsreadyUnity = false;


    public int i = 0;

    private MaxInterstitialAd interstitialAd;
    /** The tick pipelines, disposed once the wait screen hides or the fragment goes. */
    private final CompositeDisposable ticks = new CompositeDisposable();
    /**
     * Count of failed MAX loads, used for the backoff delay in onAdLoadFailed; nothing in this
     * class resets it.
     */
    private int retryAttempt;

    /**
     * Returns true only for ConnectionResult.SUCCESS; showAds uses it to gate the IronSource
     * branch.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(getActivity());
        // Every code but SUCCESS returns false, whether or not it is logged.
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        } else {
            if (availability.isUserResolvableError(resultCode)) {
            } else {
                Log.i("TAG", "This device is not supported.");
            }
            return false;
        }

    }

    private void initiAdsApplovin(){

        final AppLovinSdk sdk = AppLovinSdk.getInstance(getActivity() );
        sdk.setMediationProvider( "max" );
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized
                Log.d("TAG", "onSdkInitialized: ");
            }
        };
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wait, container, false);

        textView = root.findViewById(R.id.textView);
        initiAdsApplovin();
        IntegrationHelper.validateIntegration(getActivity() );
        // IronSource is started with the app key from string resources; showAds later polls
        // IronSource.isInterstitialReady on each tick.
        IronSource.init(getActivity() , getResources().getString(R.string.appKey) );
        // The MAX ad unit id comes from the applovinTv string; showAds checks this ad's isReady
        // before IronSource.
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.applovinTv), getActivity() );
        interstitialAd.setListener( new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {


                // Pausing only a READY player leaves buffering, idle or ended states alone.
                if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                    VideoPlayerActivity.player.setPlayWhenReady(false);
                }


            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Hiding the ad ends the wait screen, then isshowingAds makes showAds and the
                // 30-tick timer stop acting on later ticks.
                notShowAds();

                VideoPlayerActivity.isshowingAds = true;
            }

            @Override
            public void onAdClicked(MaxAd ad) {

                // A click hides the container directly, without notShowAds, so hideads stays false
                // and playback is paused rather than resumed.
                VideoPlayerActivity.fragmentContainer.setVisibility( View.GONE );
                if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                    VideoPlayerActivity.player.setPlayWhenReady(false);
                }

                Log.d("TAG", "onInterstitialAdClosed: ");
                VideoPlayerActivity.isshowingAds = true;

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {


                // Interstitial ad failed to load
                Log.d("TAG", "onAdLoadFailed: "+error.getMessage());
                retryAttempt++;
                // The delay doubles per failure and caps at 2^6 seconds: attempt 1 gives 2 s,
                // attempt 3 gives 8 s, attempt 6 or later gives 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                new Handler().postDelayed( new Runnable() {
                    @Override
                    public void run()
                    {
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        } );

        // Mirrors the MAX listener: opening pauses playback, closing ends the wait screen and sets
        // isshowingAds, and clicking hides the container.
        InterstitialListener interstitialListener = new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

                if (VideoPlayerActivity.isshowingAds == false){

                    Log.d("TAG", "onInterstitialAdReady: ");
                }

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {


            }

            @Override
            public void onInterstitialAdOpened() {
                Log.d("TAG", "onInterstitialAdOpened: p ");
                if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                    VideoPlayerActivity.player.setPlayWhenReady(false);
                }

            }

            @Override
            public void onInterstitialAdClosed() {

                notShowAds();
                VideoPlayerActivity.isshowingAds = true;
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

                Log.d("TAG", "onInterstitialAdShowSucceeded: ");


            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

                VideoPlayerActivity.fragmentContainer.setVisibility( View.GONE );
                if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                    VideoPlayerActivity.player.setPlayWhenReady(false);
                }

                Log.d("TAG", "onInterstitialAdClosed: ");
                VideoPlayerActivity.isshowingAds = true;

            }
        };


        // Ticks are moved to the main thread so the text view and player can be touched; the
        // pipeline is kept in ticks so notShowAds and onDestroy can dispose it.
        ticks.add(Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {



                showAds(aLong);

                // Pausing again each second keeps the player stopped even if something resumes it
                // while the wait screen is up.
                if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                    VideoPlayerActivity.player.setPlayWhenReady(false);
                }
                })
        // tick every second until the timer value is reached, then hide the wait screen
                .takeUntil(WaitFragment::isFifteenSeconds)
                .doOnComplete(this::onFifteenSecondsElapsed)
                .doOnError(WaitFragment::logOnCreateViewError)
                .subscribe());

        return root;

    }

    private static void logOnCreateViewError(Throwable throwable) {
        Log.d("TAG", "error "+throwable.getMessage());
    }

    private static boolean isFifteenSeconds(Long aLong) {
        // The Long unboxes, so this is a numeric check; takeUntil still emits this tick, then
        // completes.
        return aLong == TIMER_VALUE;
    }




    /**
     * Runs once tick 15 has been emitted, about 16 seconds after the timer started.
     */
    private void onFifteenSecondsElapsed() {
        notShowAds();
    }

    /**
     * Resumes only a READY player, hides the shared container and disposes the timers; the hideads
     * guard makes every call after the first a no-op.
     */
    private void notShowAds(){

        if (!hideads){
            Log.d("TAG", "notShowAds: ");

            if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                VideoPlayerActivity.player.setPlayWhenReady( true );
            }

            hideads = true;
            VideoPlayerActivity.fragmentContainer.setVisibility( View.GONE );
            // clear() disposes the 15-tick timer and any 30-tick timers but leaves ticks reusable,
            // so no later tick pauses the resumed player.
            ticks.clear();



        }



    }

    /**
     * Adds another interval to ticks that keeps the player paused while isshowingAds is false and
     * ends the wait screen after tick 30, about 31 seconds in. showAds calls this on each tick
     * where an ad is ready, so several such intervals can run until notShowAds clears them all.
     */
    private void now_showingads() {


        ticks.add(Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {

                                if (VideoPlayerActivity.isshowingAds == false) {
                                    if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                                        VideoPlayerActivity.player.setPlayWhenReady( false );
                                    }
                                    Log.d("TAG", "accept: ads open" + aLong);
                                }
                })
                .takeUntil(WaitFragment::isThirtySeconds)
                .doOnComplete(this::onThirtySecondsElapsed)
                .doOnError(WaitFragment::logNowShowingError)
                .subscribe());






    }
    private static void logNowShowingError(Throwable throwable) {
        Log.d("TAG", "error "+throwable.getMessage());
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any timer still running, so no tick touches the player or views after the
        // fragment is gone.
        ticks.clear();
        Log.d("TAG", "onDestroy:app ");
    }


    @Override
    public void onPause() {
        super.onPause();

        // IronSource is told about the host activity's pause here and its resume in onResume.
        IronSource.onPause(getActivity() );

    }

    @Override
    public void onResume() {
        super.onResume();

        IronSource.onResume(getActivity() );
    }





    private static boolean isThirtySeconds(Long aLong) {
        // Same unboxed numeric check as isFifteenSeconds, with 30 as the last tick of the ad
        // timer.
        return aLong == 30;
    }


    private void onThirtySecondsElapsed() {
        notShowAds();
    }




    private void showAds(Long aLong) {

        // Once isshowingAds is true this does nothing, so the countdown text keeps its last value.
        if (VideoPlayerActivity.isshowingAds == false) {

            // MAX is checked first; IronSource is used only when MAX is not ready and Play
            // services report SUCCESS.
            if (interstitialAd.isReady()) {
                now_showingads();
            } else if (IronSource.isInterstitialReady() && checkPlayServices()) {
                Log.d("TAG", "run:show ads ");
                now_showingads();

            } else {
                if (VideoPlayerActivity.player.getPlaybackState() == Player.STATE_READY) {
                    VideoPlayerActivity.player.setPlayWhenReady(false);
                }
                // With no ad ready, tick 4 shows "loading ,Please wait 4".
                textView.setText("loading ,Please wait " + aLong);

            }
        }
    }

}
