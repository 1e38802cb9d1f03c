/*
 * Runnable that scrolls a HorizontalScrollView all the way to its right edge when it runs.
 */
package project;

import android.view.View;
import android.widget.HorizontalScrollView;

class ScrollRightRunnable implements Runnable {
    final HorizontalScrollView scrollView;
    final ActivityDownloaded activity ;
    ScrollRightRunnable(ActivityDownloaded activity, HorizontalScrollView scrollView){
        this.activity = activity ;
        this.scrollView = scrollView;
    }
    @Override
    public void run() {
        // FOCUS_RIGHT scrolls to the far right end of the content.
        scrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
