/*
 * Posted after messages were parsed into G.messages; it reports true to the task's
 * BooleanCallback.
 */
package modules;

class NotifySuccessTask implements Runnable {
    final ContactUsCallback owner;

    NotifySuccessTask(ContactUsCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.owner.callback.onResult(true);
    }
}
