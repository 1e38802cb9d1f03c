/*
 * Lets the user pick a module, level, language and question count from four spinners, then
 * requests that quiz's questions. Position 0 of each option array is a placeholder, so an index of
 * 0 means nothing has been chosen. The selection listeners and two delayed spinner tasks receive
 * this activity and can reach its package-access fields, which validateAndStart reads when Start
 * is pressed. A request that passes every check goes to fetchQuestions, which hands it to
 * DataManager with a QuestionsCallback bound to this screen.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;
import modules.Commands;
import modules.DataManager;
import modules.FontApplier;

public class ActivityQuizPick extends ActivityEnhanced {

    // region Variables
    private TextView errorText;
    private Button startButton;


    /**
     * Real choices start at position 1, after the placeholder.
     */
    private String[] moduleOptions = {"انتخاب نمایید", "ET", "MT", "PT", "RT", "UT", "VT"};
    private String[] levelOptions = {"انتخاب نمایید", "I & II"};
    private String[] languageOptions = {"انتخاب نمایید", "English"};
    private String[] countOptions = {"انتخاب نمایید", "20", "30", "40"};

    Spinner moduleSpinner, levelSpinner, languageSpinner, countSpinner;
    int moduleIndex, levelIndex, languageIndex, countIndex;
    String moduleType, language;
    int testIndex, questionCount;
    TextView warningText;


    private boolean hasError;
    // endregion


    // region Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_control_board_second);
        FontApplier.applyFonts((ViewGroup) getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);

        TextView headerText = (TextView) findViewById(R.id.headerText);
        headerText.setText(G.context.getResources().getString(R.string.quiz_page_title));

        bindViews();
        setupSpinnerDelays();


        ArrayAdapter<String> moduleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, moduleOptions);
        moduleAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        moduleSpinner.setAdapter(moduleAdapter);
        moduleSpinner.setOnItemSelectedListener(new ModuleSelectedListener(this));


        ArrayAdapter<String> levelAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, levelOptions);
        levelAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        levelSpinner.setAdapter(levelAdapter);
        levelSpinner.setOnItemSelectedListener(new LevelSelectedListener(this));


        ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, languageOptions);
        languageAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        languageSpinner.setAdapter(languageAdapter);
        languageSpinner.setOnItemSelectedListener(new LanguageSelectedListener(this));


        ArrayAdapter<String> countAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countOptions);
        countAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        countSpinner.setAdapter(countAdapter);
        countSpinner.setOnItemSelectedListener(new CountSelectedListener(this));


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validateAndStart();

            }
        });


    }

    // endregion


    // region Initialization
    private void bindViews() {
        moduleSpinner = (Spinner) findViewById(R.id.moduleSpinner);
        levelSpinner = (Spinner) findViewById(R.id.levelSpinner);
        languageSpinner = (Spinner) findViewById(R.id.languageSpinner);
        countSpinner = (Spinner) findViewById(R.id.countSpinner);
        warningText = (TextView) findViewById(R.id.warningText);
        errorText = (TextView) findViewById(R.id.errorText);
        startButton = (Button) findViewById(R.id.startButton);

    }

    private void setupSpinnerDelays() {
        errorText.setVisibility(View.GONE);
        // Each task runs about 200 ms later on its spinner's message queue, so it runs after
        // onCreate has attached the adapters below.
        levelSpinner.postDelayed(new LevelSpinnerTask(this), 200);
        languageSpinner.postDelayed(new LanguageSpinnerTask(this), 200);
    }

    // endregion

    final void validateAndStart() {

        // An access level below 2 stops here, before any selection is checked.
        if (Commands.getAccessLevel() < 2) {
            Commands.showMessage(getString(R.string.quiz_language_fa_not_allowed));
            return;
        }

        // Any spinner left on its placeholder (index 0) shows the error text and ends the check
        // there.
        if (moduleIndex == 0 || levelIndex == 0 || languageIndex == 0 || countIndex == 0) {
            hasError = true;
            errorText.setText("لطفا موارد مورد نیاز را انتخاب نمایید.");
        } else
            hasError = false;


        if (hasError) {

            errorText.setVisibility(View.VISIBLE);

        } else {

            errorText.setVisibility(View.GONE);


            // Only PT and ET are available without full access
            if (!moduleType.equals("PT") && !moduleType.equals("ET") &&
                    !G.hasFullAccess) {

                Commands.showMessage(getString(R.string.warning_quiz_no_internet));
                return;

            }

            if (!hasError) {

                fetchQuestions();

            }


        }

    }

    private void fetchQuestions() {

        // The toast only announces the request; the questions arrive later through
        // QuestionsCallback.
        Toast.makeText(G.context, "در حال دریافت سوالات . . .", Toast.LENGTH_SHORT).show();

        QuestionsCallback callback = new QuestionsCallback(this);
        DataManager.sendRequest(moduleType, testIndex, language, questionCount, callback);

    }


}
