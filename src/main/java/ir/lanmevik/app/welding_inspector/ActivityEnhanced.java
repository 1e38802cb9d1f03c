/*
 * Base activity that keeps G.currentActivity set to the visible screen and configures a toolbar
 * without the default title.
 */
package ir.lanmevik.app.welding_inspector;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Base of the app's screens. Keeps G.currentActivity pointing at the screen in front.
 * The lifecycle overrides stay protected, so subclasses may override them as protected or public.
 */
public class ActivityEnhanced extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G.currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume so that returning to this screen after another one closes points
        // G.currentActivity back here.
        G.currentActivity = this;
    }

    // Uses the toolbar as action bar; the screens show their own title view.
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the title switch is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }
}
