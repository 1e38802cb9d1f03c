/*
 * Carries the raw response together with the handler; run only passes false to the fetch task's
 * callback.
 */
package modules;

/**
 * Posted on a JSONException to report failure.
 */
class ParseErrorNotifier implements Runnable {

    final QuizResponseHandler handler;
    final String body;

    ParseErrorNotifier(QuizResponseHandler h, String res) {
        this.handler = h;
        this.body = res;
    }

    @Override
    public void run() {
        handler.fetchTask.callback.onResult(false);
    }
}
