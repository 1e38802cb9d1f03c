/*
 * A Runnable that requests quiz questions for one field, level, language and question number, and
 * hands the response to a QuizResponseHandler. That handler fills G.questions and reports the
 * outcome to the callback. All inputs are fixed at construction, so each run sends the same
 * parameters.
 */
package modules;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import callbacks.BooleanCallback;

final class QuizFetchTask implements Runnable {

    final String category;
    final int level;
    final String language;
    final int questionNo;
    final BooleanCallback callback;


    QuizFetchTask(BooleanCallback c, String field, int level, String language, int questionNo) {

        this.callback = c;
        this.category = field;
        this.level = level;
        this.language = language;
        this.questionNo = questionNo;
    }

    @Override
    public void run() {
        WebRequest webRequest = new WebRequest();
        QuizResponseHandler handler = new QuizResponseHandler(this);

        ArrayList<NameValuePair> params = new ArrayList<>();
        // Each value is sent as text; "" + value turns a null category or language into the string
        // "null".
        params.add(new BasicNameValuePair("field", "" + this.category));
        params.add(new BasicNameValuePair("level", "" + this.level));
        params.add(new BasicNameValuePair("language", "" + this.language));
        params.add(new BasicNameValuePair("questionNo", "" + this.questionNo));

        // Both timeouts are 2000 and are handed to WebRequest; execute() is called last, after the
        // URL, parameters and listener are set.
        webRequest
                .setUrl("http://www.quizservice.example/serviceWI.php?action=readQuiz")
                .setParams(params)
                .setListener(handler)
                .setConnectTimeout(2000)
                .setReadTimeout(2000)
                .execute();
    }
}
