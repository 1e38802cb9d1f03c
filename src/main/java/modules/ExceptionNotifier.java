/*
 * Run on G.handler after a non-JSON exception while parsing; it reports false to the fetch task's
 * callback.
 */
package modules;

class ExceptionNotifier implements Runnable {

    final QuizResponseHandler handler;

    ExceptionNotifier(QuizResponseHandler h) {
        this.handler = h;
    }

    @Override
    public void run() {
        handler.fetchTask.callback.onResult(false);
    }
}
