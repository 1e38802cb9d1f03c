/*
 * Posted by ContactUsCallback to report false to the task's BooleanCallback on the handler thread.
 */
package modules;

class NotifyFailureTask implements Runnable {
    final ContactUsCallback owner;

    NotifyFailureTask(ContactUsCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.owner.callback.onResult(false);
    }
}
