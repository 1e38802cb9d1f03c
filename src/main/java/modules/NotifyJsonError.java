/*
 * Posted to the main handler by DiscountResponseHandler after a JSONException; it passes attempts,
 * which is 2 here, to the dialog's cancel listener.
 */
package modules;

class NotifyJsonError implements Runnable {

    final DiscountResponseHandler handler;

    NotifyJsonError(DiscountResponseHandler discountResponseHandler) {
        this.handler = discountResponseHandler;
    }

    @Override
    public void run() {
        handler.task.parent.cancelListener.onStatus(handler.task.parent.attempts);
    }
}
