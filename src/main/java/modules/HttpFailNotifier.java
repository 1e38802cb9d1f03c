/*
 * Run on G.handler after the request reports an error; it reports false to the fetch task's
 * callback.
 */
package modules;

class HttpFailNotifier implements Runnable {

    final QuizResponseHandler handler;

    HttpFailNotifier(QuizResponseHandler h) {
        handler = h;
    }

    @Override
    public void run() {
        handler.fetchTask.callback.onResult(false);
    }
}
