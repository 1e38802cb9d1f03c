package modules;

/**
 * Posted on a JSONException to report failure. The body is never null, because onData only parses
 * non-null responses.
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

        int lenght = this.body.length();

        handler.fetchTask.callback.onResult(false);
    }
}
