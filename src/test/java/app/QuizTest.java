/*
 * Tests for the quiz flow of an unpaid user. The pick screen's spinners choose module and count,
 * the start button fetches questions from the web service into G.questions and G.quizInfo, and
 * ActivityQuiz is built from the intent that follows. Answers are given through the option
 * checkboxes, then the end dialog leads to the result screen, whose counts, percentage and pie
 * chart are checked. The @Before leaves the pick screen open with its automatic picks done, queued
 * intents drained and toasts reset, so each test sees only its own effects.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;

import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.Preferences;
import ir.lanmevik.app.welding_inspector.R;

import java.time.Duration;

import models.QuizQuestion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import project.ActivityQuiz;
import project.ActivityQuizPick;
import project.ActivityQuizResult;

/** Pick, questions from the web service, answering, result. The user is unpaid. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Index 0 is a placeholder so that an option number 1 to 4, as in answerOption, indexes its
     * checkbox directly.
     */
    private static final int[] BOXES = {0, R.id.choice1CheckBox, R.id.choice2CheckBox, R.id.choice3CheckBox, R.id.choice4CheckBox};
    private ActivityQuizPick pick;

    @Before
    public void open() throws Exception {
        TestSupport.initApp();
        Preferences.setPremiumUser(false);
        pick = TestSupport.start(ActivityQuizPick.class);
        // 300 ms covers the 200 ms delay with margin.
        TestSupport.idle(300); // level and language pick themselves after 200 ms
        while (TestSupport.nextStarted() != null) ;
        ShadowToast.reset();
    }

    /** Picks module (ET MT PT RT UT VT = 1..6) and count 20 (1), taps start. */
    private void start(int module) throws Exception {
        ((Spinner) pick.findViewById(R.id.moduleSpinner)).setSelection(module);
        ((Spinner) pick.findViewById(R.id.countSpinner)).setSelection(1);
        // Lets the spinners' selection listeners run before the start tap reads them.
        TestSupport.idle(100);
        TestSupport.click(pick, R.id.startButton);
    }

    private ActivityController<ActivityQuiz> pickPt() throws Exception {
        start(3);
        assertEquals("در حال دریافت سوالات . . .", ShadowToast.getTextOfLatestToast());
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polls for.
        assertTrue("the quiz opens", TestSupport.idleUntil(() -> (next[0] = TestSupport.nextStarted()) != null));
        assertEquals(ActivityQuiz.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ActivityQuiz.class, next[0]).setup();
    }

    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pickBringsTheAskedQuestionsIntoTheQuiz() throws Exception {
        ActivityQuiz quiz = pickPt().get();
        // The service returns only the requested 20 of the matching questions.
        assertEquals(20, G.questions.size()); // 22 level-1 English PT questions are seeded
        for (QuizQuestion q : G.questions) {
            assertEquals("PT 1 English", q.field + " " + q.level + " " + q.language);
        }
        // The duration of 1200 is what the rotation test runs past by idling 1201 seconds.
        assertEquals("PT English 20 1200", G.quizInfo.title + " " + G.quizInfo.language + " "
                + G.quizInfo.questionCount + " " + G.quizInfo.duration);
        QuizQuestion first = G.questions.get(0);
        assertEquals(first.question, text(quiz, R.id.questionText));
        assertEquals(first.option4, text(quiz, R.id.option4Text));
        assertTrue(text(quiz, R.id.quizHeaderText).endsWith("PT"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void answersGiveTheCountsAndScore() throws Exception {
        ActivityQuiz quiz = pickPt().get();
        for (int i = 0; i < 3; i++) { // right, wrong, right; the other 17 blank
            QuizQuestion q = G.questions.get(i);
            // For the wrong answer, answerOption % 4 + 1 takes the next option, wrapping 4 back to
            // 1: an answer of 2 gives box 3 and an answer of 4 gives box 1, never the right one.
            int box = i == 1 ? q.answerOption % 4 + 1 : q.answerOption;
            ((CheckBox) quiz.findViewById(BOXES[box])).performClick();
            TestSupport.click(quiz, R.id.nextButton);
        }
        // Two taps back from question 4 reach question 2, whose wrong answer must still be
        // checked.
        TestSupport.click(quiz, R.id.previousButton);
        TestSupport.click(quiz, R.id.previousButton);
        int wrong = G.questions.get(1).answerOption % 4 + 1;
        assertTrue("the answer shows again", ((CheckBox) quiz.findViewById(BOXES[wrong])).isChecked());

        TestSupport.click(quiz, R.id.endButtonText);
        // The first choice confirms ending; the quiz finishes and starts the result screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_dialog_choice_one).performClick();
        assertTrue(quiz.isFinishing());
        Intent next = TestSupport.nextStarted();
        ActivityQuizResult result = Robolectric.buildActivity(ActivityQuizResult.class, next).setup().get();
        assertEquals("20 2 1 17", text(result, R.id.totalText) + " " + text(result, R.id.correctText) + " "
                + text(result, R.id.wrongText) + " " + text(result, R.id.blankText));
        // Each correct answer scores 3 and each wrong answer loses 1, out of 3 per question: 2
        // correct and 1 wrong give 5 of 60.
        assertEquals("8.33 %", text(result, R.id.percentText)); // (3*2 - 1) / (3*20) * 100
        // The pie, clockwise from the top: 2 correct (36 degrees), 1 wrong (18), 17 blank.
        PieChart chart = result.findViewById(R.id.pieChart);
        Bitmap pie = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The chart has no size until it is laid out, and drawing it unsized would leave the
        // bitmap empty.
        chart.layout(0, 0, 200, 200);
        chart.draw(new Canvas(pie));
        int[] colors = {R.color.chart_green, R.color.chart_red, R.color.chart_yellow};
        // Canvas angles run clockwise from 3 o'clock, so the top is -90. Green spans -90 to -54
        // (middle -72), red spans -54 to -36 (middle -45), and 90, at the bottom, lies inside the
        // blank slice; each point is sampled 80 pixels from the centre.
        double[] degrees = {-72, -45, 90};
        for (int i = 0; i < 3; i++)
            assertEquals(result.getResources().getColor(colors[i]), pie.getPixel(100 + (int) (80 * Math.cos(Math.toRadians(degrees[i]))),
                    100 + (int) (80 * Math.sin(Math.toRadians(degrees[i])))));
        TestSupport.click(result, R.id.doneButton);
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRotatedQuizEndsWithOneTimeOverDialog() throws Exception {
        pickPt().recreate(); // the old screen's countdown goes with it
        ShadowDialog.reset();
        // Recreating stands for a rotation; dialogs are cleared first, then 1201 seconds pass the
        // 1200-second limit. Exactly one dialog shows that only the new screen's countdown fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1201));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void startWithASpinnerUnsetShowsTheError() throws Exception {
        ((Spinner) pick.findViewById(R.id.moduleSpinner)).setSelection(3);
        TestSupport.idle(100);
        TestSupport.click(pick, R.id.startButton); // count still on its placeholder
        // The error text shows and no toast appears, so no question fetch was started.
        assertEquals(View.VISIBLE, pick.findViewById(R.id.errorText).getVisibility());
        assertEquals("لطفا موارد مورد نیاز را انتخاب نمایید.", text(pick, R.id.errorText));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unpaidUserCannotStartOtherModules() throws Exception {
        start(2); // MT
        // Allows time for the warning toast to be posted before it is read.
        TestSupport.idle(500);
        assertEquals(pick.getString(R.string.warning_quiz_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull("no quiz opens", TestSupport.nextStarted());
    }
}
