/*
 * Launch screen that plays a short sound, shows the version and starts app setup:
 * Commands.initialize, Pushe, a premium check, Commands.loadData and an "Ads" download. After
 * splashDelay (1000 ms) it runs SplashCheckRunnable. The back key is consumed, so the user cannot
 * leave the splash early.
 */
package project;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import co.ronash.pushe.Pushe;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import modules.AdsDownloader;
import modules.Commands;

public class Splash extends Activity {

    /*====================================================================*/

    private TextView versionText;

    /*====================================================================*/

    private final int splashDelay = 1000;

    /**
     * MediaPlayer.create returns null when it fails, and the resulting exception is caught and
     * printed. The player releases itself when playback completes.
     */
    private void playSound() {
        try {
            /*
             * Play splash sound
             * */
            MediaPlayer player = MediaPlayer.create(getBaseContext(), R.raw.weld_short);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*====================================================================*/

    private void showVersionAndInit() {
        /*
         * Show version
         * */
        versionText.setText("نسخه : " + Commands.getAppVersion());
        // Runs before the Pushe setup, the premium check, loadData and the ad download.
        Commands.initialize();
        /*
         * Initialize Pushe
         * */
        Pushe.initialize(this, false);
        loadAds();
        Commands.loadData();
        new AdsDownloader().setType("Ads").start();
    }

    /*====================================================================*/

    private void loadAds() {
        // The premium result arrives in SplashPremiumCheckListener, which is given this activity.
        G.checkPremium(true, new SplashPremiumCheckListener(this));
    }

    /*====================================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        versionText = findViewById(R.id.version);
        playSound();
        showVersionAndInit();
        // The Handler is created on the UI thread inside onCreate, so SplashCheckRunnable runs
        // there after 1000 ms.
        new Handler().postDelayed(new SplashCheckRunnable(this), splashDelay);
    }

    /*====================================================================*/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the splash cannot be closed with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
