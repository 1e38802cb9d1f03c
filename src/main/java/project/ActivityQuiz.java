/*
 * Runs one quiz session over the shared question list in G.questions, showing one question at a
 * time with answer checkboxes and a side drawer that lists every question. onCreate binds the
 * views and calls setupQuiz, which picks the language panels, shows question 1 and, in quiz mode,
 * starts a countdown. onCreate then wires the checkboxes to selectChoice, fills the drawer list
 * and publishes a static callback that jumps to a question. The static currentQuestion is 1-based,
 * so every read of G.questions uses currentQuestion - 1. Answers live in each question's
 * selectedOption, which navigation, redraws and the side list all share.
 */
package project;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.inspector.list.QuizAdapter;
import callbacks.QuizCallback;
import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;
import modules.ChoiceDialog;
import modules.FontApplier;

public class ActivityQuiz extends ActivityEnhanced {

    // region Variables
    private TextView questionText, option1Text, option2Text, option3Text, option4Text,
            questionNumberText, nameText, submitButton,
            titleText, titleText2, titleText3, titleText4, headerText,
            previousButton, nextButton, reportErrorButton, exitButton, endButtonText;
    TextView quizLabel, timeLabel;
    CheckBox choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8;
    public QuizAdapter adapter;
    /**
     * Static, so it outlives this screen and points at whichever instance last ran onCreate;
     * holders of it can call onQuizEvent to jump to a question.
     */
    public static QuizCallback listener;
    private RecyclerView questionList;
    DrawerLayout drawerLayout;

    private ViewGroup englishPanel1, englishPanel2, otherPanel1, otherPanel2;

    /**
     * Only the value "English" makes showQuestion fill the question views and makes setupQuiz show
     * the English panels.
     */
    private String language = "English";

    /**
     * 1-based index of the question on screen. It is static, so every instance shares it, and
     * setupQuiz resets it to 1.
     */
    static int currentQuestion;
    /**
     * Upper bound used by moveQuestion, copied from G.quizInfo in setupQuiz; it stays 0 until
     * then.
     */
    private int questionCount = 0;
    /**
     * The quiz-mode countdown, cancelled when this screen is destroyed.
     */
    private QuizCountDownTimer timer;

    // endregion

    // region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);
        // Runs after setContentView so the decor view already holds the inflated layout whose text
        // views get the fonts.
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());

        initViews();
        // setupQuiz needs the views bound by initViews. It already calls showQuestion, before the
        // checkbox listeners and the adapter exist, so restoring a stored answer at this point
        // fires no listener, and adapter is still null, which the null check in selectChoice
        // covers.
        setupQuiz();

        endButtonText.setOnClickListener(new EndButtonClickListener(this));

        // Each of the eight checkboxes passes its own 1-based number to selectChoice, which stores
        // it as the current question's answer.
        choice1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                selectChoice(choice1, isChecked, 1);
            }
        });

        choice2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                selectChoice(choice2, isChecked, 2);

            }
        });

        choice3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                selectChoice(choice3, isChecked, 3);
            }
        });

        choice4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                selectChoice(choice4, isChecked, 4);
            }
        });

        choice5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                selectChoice(choice5, isChecked, 5);
            }
        });

        choice6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                selectChoice(choice6, isChecked, 6);
            }
        });

        choice7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                selectChoice(choice7, isChecked, 7);
            }
        });

        choice8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


                selectChoice(choice8, isChecked, 8);
            }
        });


        // The drawer list shows G.questions through QuizAdapter; the fixed-size flag tells
        // RecyclerView that changes to the items won't change the list's own size.
        questionList.setHasFixedSize(true);
        adapter = new QuizAdapter(G.context, G.questions);
        questionList.setAdapter(adapter);
        questionList.setLayoutManager(new LinearLayoutManager(this));


        adapter.notifyDataSetChanged();

        ActivityQuiz.listener = new QuizCallback() {
            @Override
            public void onQuizEvent(String event, int itemNumber) {


                // The event string is ignored; itemNumber goes straight to gotoQuestion as a
                // 1-based question number.
                gotoQuestion(itemNumber);


            }
        };


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes Back, so it never closes the quiz; leaving goes through
        // exitButton and its dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        try {

            // Acts as a check on the shared state: the first question must have more than 5
            // characters of text and the duration must exceed 10, otherwise the screen closes. An
            // empty question list throws from get(0) and also ends in finish().
            if (G.questions.get(0).question.length() > 5 && G.quizInfo.duration > 10)
                showQuestion();
            else
                finish();
        } catch (Exception ex) {
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // timer is null outside quiz mode; cancelling stops the countdown from ticking on after
        // this screen is gone.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    // endregion

    private void startTimer(long time) {

        // time is in milliseconds with a tick every 1000 ms; setupQuiz passes seconds times 1000,
        // so a duration of 600 gives 600000.
        timer = new QuizCountDownTimer(this, (time), 1000);
        timer.start();

    }


    /**
     * Makes the eight checkboxes act as a single choice: all are cleared, then only selectedChoice
     * takes isChecked. The current question's selectedOption becomes the choice number when
     * checked and 0 when unchecked, 0 meaning unanswered, so unticking the only ticked box leaves
     * the question blank.
     */
    final void selectChoice(CheckBox selectedChoice, boolean isChecked, int selectedItemNumber) {
        choice1.setChecked(false);
        choice2.setChecked(false);
        choice3.setChecked(false);
        choice4.setChecked(false);
        choice5.setChecked(false);
        choice6.setChecked(false);
        choice7.setChecked(false);
        choice8.setChecked(false);

        selectedChoice.setChecked(isChecked);
        if (isChecked) {
            G.questions.get(currentQuestion - 1).selectedOption = selectedItemNumber;
        } else {
            G.questions.get(currentQuestion - 1).selectedOption = 0;
        }
        // The side list shows each question's stored answer.
        if (adapter != null) adapter.notifyDataSetChanged();


    }


    final void showFinishDialog(String type) {

        ChoiceDialog dialog;

        // In quiz mode the dialog has three buttons handled by FinishQuizListener, and type "Time"
        // adds an extra leading line to the prompt; any other type, such as the empty string from
        // exitButton, gets the shorter prompt.
        if (G.quizInfo.isQuizMode) {
            // This local variable hides the static listener field inside this block only.
            FinishQuizListener listener = new FinishQuizListener(this);
            String text;
            if (type.equals("Time")) {
                text = "زمان آزمون به پایان رسیده است!" + "\n" + "آیا مایل به خاتمه آزمون و مشاهده نتایج می باشید؟";
            } else {
                text = "آیا مایل به خاتمه آزمون و مشاهده نتایج می باشید؟";
            }
            dialog = new ChoiceDialog()
                    .setListener(listener)
                    .setBodyText("آزمون")
                    .setSubtitleText(text)
                    .setProgressVisibility(View.GONE)
                    .setButton1Text(G.context.getResources().getString(R.string.button_yes))
                    .setButton2Text(G.context.getResources().getString(R.string.button_no))
                    .setButton3Text("خروج");
        } else {
            // Outside quiz mode the dialog only asks about leaving, with the third button hidden
            // and ExitQuizListener handling the answer.
            ExitQuizListener listener = new ExitQuizListener(this);

            dialog = new ChoiceDialog()
                    .setListener(listener)
                    .setBodyText("آزمون")
                    .setSubtitleText("آیا مایل به خروج از آزمون می باشید؟")
                    .setButton3Visibility(View.GONE)
                    .setProgressVisibility(View.GONE)
                    .setButton1Text(G.context.getResources().getString(R.string.button_yes))
                    .setButton2Text(G.context.getResources().getString(R.string.button_no));
        }
        dialog.show(this);

    }

    /**
     * Steps by direction (+1 or -1) but never past either end: at question 1 a -1 is ignored, and
     * at questionCount a +1 is ignored, so with 20 questions pressing next on question 20 stays on
     * 20. The question is redrawn either way.
     */
    private void moveQuestion(int direction) {
        if ((currentQuestion != 1 || direction != -1) && (currentQuestion != questionCount || direction != 1)) {
            currentQuestion = currentQuestion + direction;
        }
        showQuestion();

    }

    /**
     * No range check here: position is taken as 1-based and showQuestion reads index position - 1.
     * The END-side drawer is closed so the chosen question is visible.
     */
    final void gotoQuestion(int position) {
        currentQuestion = position;
        drawerLayout.closeDrawer(Gravity.END);
        showQuestion();
    }


    // region Initialization
    private void initViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        questionList = (RecyclerView) findViewById(R.id.sideNavigationList);
        englishPanel1 = (ViewGroup) findViewById(R.id.englishPanel1);
        englishPanel2 = (ViewGroup) findViewById(R.id.englishPanel2);
        otherPanel1 = (ViewGroup) findViewById(R.id.otherPanel1);
        otherPanel2 = (ViewGroup) findViewById(R.id.otherPanel2);
        headerText = (TextView) findViewById(R.id.quizHeaderText);
        endButtonText = (TextView) findViewById(R.id.endButtonText);
        quizLabel = (TextView) findViewById(R.id.quizLabel);
        previousButton = (TextView) findViewById(R.id.previousButton);
        nextButton = (TextView) findViewById(R.id.nextButton);
        reportErrorButton = (TextView) findViewById(R.id.reportErrorButton);
        exitButton = (TextView) findViewById(R.id.exitButton);
        timeLabel = (TextView) findViewById(R.id.timeLabel);
        questionText = (TextView) findViewById(R.id.questionText);
        option1Text = (TextView) findViewById(R.id.option1Text);
        option2Text = (TextView) findViewById(R.id.option2Text);
        option3Text = (TextView) findViewById(R.id.option3Text);
        option4Text = (TextView) findViewById(R.id.option4Text);
        questionNumberText = (TextView) findViewById(R.id.questionNumberText);
        nameText = (TextView) findViewById(R.id.nameText);
        submitButton = (TextView) findViewById(R.id.submitButton);
        titleText = (TextView) findViewById(R.id.titleText);
        titleText2 = (TextView) findViewById(R.id.titleText2);
        titleText3 = (TextView) findViewById(R.id.titleText3);
        titleText4 = (TextView) findViewById(R.id.titleText4);
        choice1 = (CheckBox) findViewById(R.id.choice1CheckBox);
        choice2 = (CheckBox) findViewById(R.id.choice2CheckBox);
        choice3 = (CheckBox) findViewById(R.id.choice3CheckBox);
        choice4 = (CheckBox) findViewById(R.id.choice4CheckBox);
        choice5 = (CheckBox) findViewById(R.id.choice5CheckBox);
        choice6 = (CheckBox) findViewById(R.id.choice6CheckBox);
        choice7 = (CheckBox) findViewById(R.id.choice7CheckBox);
        choice8 = (CheckBox) findViewById(R.id.choice8CheckBox);


        // Sizes are in sp, so they follow the user's font-size setting.
        previousButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

    }

    private void setupQuiz() {

        // Both values come from G.quizInfo, which must be filled before this screen starts.
        language = G.quizInfo.language;
        questionCount = G.quizInfo.questionCount;

        headerText.setText(G.context.getResources().getString(R.string.quiz_name_notice) + "  " + G.quizInfo.title);


        // The number text is written here and again by showQuestion.
        currentQuestion = 1;
        questionNumberText.setText(currentQuestion + ".");
        showQuestion();

        if (language.equals("English")) {
            englishPanel2.setVisibility(View.VISIBLE);
            englishPanel1.setVisibility(View.VISIBLE);
            otherPanel1.setVisibility(View.GONE);
            otherPanel2.setVisibility(View.GONE);
        } else {
            englishPanel2.setVisibility(View.GONE);
            englishPanel1.setVisibility(View.GONE);
            otherPanel1.setVisibility(View.VISIBLE);
            otherPanel2.setVisibility(View.VISIBLE);
        }

        if (G.quizInfo.isQuizMode) {
            // The duration is in seconds and converted to milliseconds for the countdown.
            startTimer(G.quizInfo.duration * 1000);

            exitButton.setText("End Quiz & Show Results");
            reportErrorButton.setText("Quiz");

            timeLabel.setVisibility(View.VISIBLE);
            quizLabel.setVisibility(View.VISIBLE);
            // Only the first four checkboxes change clickability. In review mode they can't be
            // ticked by touch, but showQuestion can still tick a stored answer in code.
            choice1.setClickable(true);
            choice2.setClickable(true);
            choice3.setClickable(true);
            choice4.setClickable(true);


        } else {

            exitButton.setText("Exit From Quiz");
            reportErrorButton.setText("Report An Error");

            timeLabel.setVisibility(View.GONE);

            quizLabel.setVisibility(View.GONE);
            choice1.setClickable(false);
            choice2.setClickable(false);
            choice3.setClickable(false);
            choice4.setClickable(false);
        }


    }

    /**
     * Redraws the current question only when language is "English"; for any other language the
     * views are left as they are. The option texts are reset to black first so a green highlight
     * from the previous question doesn't carry over.
     */
    private void showQuestion() {

        if (language.equals("English")) {

            questionText.setText(G.questions.get(currentQuestion - 1).question);

            option1Text.setText(G.questions.get(currentQuestion - 1).option1);
            option2Text.setText(G.questions.get(currentQuestion - 1).option2);
            option3Text.setText(G.questions.get(currentQuestion - 1).option3);
            option4Text.setText(G.questions.get(currentQuestion - 1).option4);

            questionNumberText.setText(currentQuestion + ".");

            option1Text.setTextColor(Color.parseColor("#000000"));
            option2Text.setTextColor(Color.parseColor("#000000"));
            option3Text.setTextColor(Color.parseColor("#000000"));
            option4Text.setTextColor(Color.parseColor("#000000"));

            // The stored answer is restored by ticking its checkbox. A value of 0 or above 4
            // clears every box, and for 5 to 8 selectChoice also writes 0 back, so a stored 6
            // becomes 0.
            if (G.questions.get(currentQuestion - 1).selectedOption != 0) {
                switch (G.questions.get(currentQuestion - 1).selectedOption) {
                    case 1:
                        selectChoice(choice1, true, 1);
                        break;
                    case 2:
                        selectChoice(choice2, true, 2);
                        break;
                    case 3:
                        selectChoice(choice3, true, 3);
                        break;
                    case 4:
                        selectChoice(choice4, true, 4);
                        break;
                    default:
                        selectChoice(choice1, false, 1);
                        break;


                }

            } else {

                selectChoice(choice1, false, 1);

            }

            // Outside quiz mode the correct option is highlighted
            if (!G.quizInfo.isQuizMode) {



                // An answerOption outside 1..4 highlights nothing.
                switch (G.questions.get(currentQuestion - 1).answerOption) {
                    case 1:

                        option1Text.setTextColor(ContextCompat.getColor(G.context, R.color.chart_green));
                        break;

                    case 2:

                        option2Text.setTextColor(ContextCompat.getColor(G.context, R.color.chart_green));
                        break;

                    case 3:

                        option3Text.setTextColor(ContextCompat.getColor(G.context, R.color.chart_green));
                        break;

                    case 4:

                        option4Text.setTextColor(ContextCompat.getColor(G.context, R.color.chart_green));
                        break;


                }

            }

        }
    }

    /**
     * Offered only outside quiz mode; in quiz mode this button does nothing.
     */
    private void showReportErrorDialog() {

        if (!G.quizInfo.isQuizMode) {

            ReportErrorListener listener = new ReportErrorListener(this);

            new ChoiceDialog()
                    .setListener(listener)
                    .setBodyText("آزمون")
                    .setSubtitleText("آیا می خواهید خطایی را گزارش دهید؟")
                    .setProgressVisibility(View.GONE)
                    .setButton3Visibility(View.GONE)
                    .setButton1Text(G.context.getResources().getString(R.string.button_yes))
                    .setButton2Text(G.context.getResources().getString(R.string.button_no))
                    .show(this);
        }
    }

    // endregion


    // region Events
    public void onClick(View v) {
        // Dispatches by view id and ignores ids not listed. exitButton passes an empty type, so
        // the dialog shows the short prompt.
        switch (v.getId()) {


            case R.id.nextButton:
                moveQuestion(1);
                return;
            case R.id.previousButton:
                moveQuestion(-1);
                return;

            case R.id.reportErrorButton:
                showReportErrorDialog();
                return;
            case R.id.exitButton:
                showFinishDialog("");

                return;

        }
    }


}
