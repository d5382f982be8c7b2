package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * Puts an older player screen back into full screen: no status or navigation bar, until a swipe
 * shows them for a moment.
 */
public class PlayerUiRunnable implements Runnable {
    private final Activity activity;

    public PlayerUiRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
