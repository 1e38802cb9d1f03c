/*
 * Thread with its own Looper; the static handler exists only after run has prepared that Looper.
 */
package modules;

import android.os.Handler;
import android.os.Looper;

public class MessageThread extends Thread {

    public static Handler handler;
    public static int lastArg;

    @Override
    public void run() {
        Looper.prepare();

        handler = new ThreadHandler(this);

        Looper.loop();
    }
}
