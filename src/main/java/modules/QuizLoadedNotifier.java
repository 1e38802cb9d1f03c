/*
 * Run on G.handler after every row has been parsed; it reports true to the fetch task's callback.
 */
package modules;

class QuizLoadedNotifier implements Runnable {

    final QuizResponseHandler handler;

    QuizLoadedNotifier(QuizResponseHandler h) {
        this.handler = h;
    }

    @Override
    public void run() {
        handler.fetchTask.callback.onResult(true);
    }
}
