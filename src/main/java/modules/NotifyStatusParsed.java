/*
 * Posted by DiscountResponseHandler for each parsed element; it passes attempts, which is 1, to
 * the dialog's cancel listener when it runs.
 */
package modules;

class NotifyStatusParsed implements Runnable {

    final DiscountResponseHandler handler;

    NotifyStatusParsed(DiscountResponseHandler discountResponseHandler) {
        this.handler = discountResponseHandler;
    }

    @Override
    public void run() {
        handler.task.parent.cancelListener.onStatus(handler.task.parent.attempts);
    }
}
