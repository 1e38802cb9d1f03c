/*
 * Handler built on the constructing thread's Looper, as MessageThread does. It records each
 * message's arg1 in MessageThread.lastArg.
 */
package modules;

import android.os.Handler;
import android.os.Message;

class ThreadHandler extends Handler {
    final MessageThread owner;
    ThreadHandler(MessageThread m) {
        super();
        owner = m;
    }

    @Override
    public void handleMessage(Message msg) {
        // process incoming messages here
        MessageThread.lastArg = msg.arg1;
    }
}
