/*
 * Receives the outcome of the quiz request. onData parses the rows and posts either a success or a
 * failure notifier. onError posts a failure notifier. onResult does nothing. Every notifier is
 * posted to G.handler, so the callback runs wherever that handler runs.
 */
package modules;

import ir.lanmevik.app.welding_inspector.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.QuizQuestion;

/**
 * Parses the quiz response into G.questions. It reports the outcome to the fetch task's
 * callback through notifiers posted to G.handler.
 */
class QuizResponseHandler implements ResponseListener {

    final QuizFetchTask fetchTask;

    QuizResponseHandler(QuizFetchTask q) {
        this.fetchTask = q;
    }

    @Override
    public void onData(String response) {

        // A null response posts no notifier, so in that case the callback is never called.
        if (response != null)
            try {

                JSONArray array = new JSONArray(response);
                // Rows are appended without clearing G.questions first. If row 3 of 5 lacks a key,
                // rows 1 and 2 stay in the list and the JSONException branch reports false.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject row = array.getJSONObject(i);
                    QuizQuestion q = new QuizQuestion();
                    q.id = row.getInt("id");
                    q.field = row.getString("field");
                    q.level = row.getInt("level");
                    q.language = row.getString("language");
                    q.question = row.getString("question");
                    q.option1 = row.getString("option1");
                    q.option2 = row.getString("option2");
                    q.option3 = row.getString("option3");
                    q.option4 = row.getString("option4");
                    q.answerOption = row.getInt("answerOption");

                    G.questions.add(q);
                }

                G.handler.post(new QuizLoadedNotifier(this));

            } catch (JSONException e) {
                G.handler.post(new ParseErrorNotifier(this, response));
                e.printStackTrace();
            } catch (Exception e) {
                G.handler.post(new ExceptionNotifier(this));
            }
    }

    @Override
    public void onResult(boolean success) {

    }

    @Override
    public void onError(int error) {
        G.handler.post(new HttpFailNotifier(this));
    }

}
