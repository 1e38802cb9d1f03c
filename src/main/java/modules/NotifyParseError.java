/*
 * Posted by DiscountResponseHandler after a non-JSON parse failure; it passes attempts, which is 2
 * here, to the dialog's cancel listener.
 */
package modules;

class NotifyParseError implements Runnable {

    final DiscountResponseHandler handler;

    NotifyParseError(DiscountResponseHandler discountResponseHandler) {
        this.handler = discountResponseHandler;
    }

    @Override
    public void run() {
        handler.task.parent.cancelListener.onStatus(handler.task.parent.attempts);
    }
}
