/*
 * Posted by DiscountResponseHandler after a request error; it passes attempts, which is 3 here, to
 * the dialog's cancel listener when it runs.
 */
package modules;

class NotifyNetworkError implements Runnable {

    final DiscountResponseHandler handler;

    NotifyNetworkError(DiscountResponseHandler discountResponseHandler) {
        this.handler = discountResponseHandler;
    }

    @Override
    public void run() {
        handler.task.parent.cancelListener.onStatus(handler.task.parent.attempts);
    }
}
