/*
 * Reports true to the BooleanCallback exactly when the unparsed response text is nine characters
 * long, counting the trailing newline that readStream adds.
 */
package modules;

class NotifyResultTask implements Runnable {
    final ContactUsCallback owner;
    final String message;

    NotifyResultTask(ContactUsCallback callback, String message) {
        owner = callback;
        this.message = message;
    }

    @Override
    public void run() {
        owner.owner.callback.onResult(message.length() == 9);
    }
}
