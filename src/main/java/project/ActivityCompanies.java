/*
 * Lets the user filter a list of companies by text, type, grade and province. onCreate binds the
 * views, fills the three spinners from fixed arrays and attaches listener objects that each
 * receive this activity. It also backs the RecyclerView with a ReportAdapter over the companies
 * list. loadCompanies posts the current searchText, field, grade and state to the backend and
 * passes the response to a CompaniesLoadResponseListener together with the target list. The filter
 * fields are package-visible, so these helper classes in the same package can reach them.
 */
package project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ir.lanmevik.app.welding_inspector.ActivityEnhanced;
import ir.lanmevik.app.welding_inspector.G;
import ir.lanmevik.app.welding_inspector.R;

import app.inspector.list.ReportAdapter;

import java.util.ArrayList;

import modules.Commands;
import modules.FontApplier;
import modules.WebRequest;

import org.apache.http.message.BasicNameValuePair;

public class ActivityCompanies extends ActivityEnhanced
{
    /**
     * Created in onCreate, which is why onResume checks it for null before notifying.
     */
    public ReportAdapter companyAdapter;
    int fieldPosition;
    int gradePosition;
    int statePosition;
    EditText searchEdit;
    Spinner provinceSpinner;
    Spinner gradeSpinner;
    ViewGroup emptyLayout;
    /**
     * Starts empty in the constructor and is handed to companyAdapter in onCreate.
     */
    ArrayList companies;
    String field;
    String grade;
    String state;
    String searchText;
    private String defaultSearch;
    private RecyclerView companyList;
    private ViewGroup loadingLayout;
    private Spinner typeSpinner;
    private TextView searchButton;
    private String[] typeNames;
    private String[] gradeNames;
    private String[] areaHints;
    private ArrayAdapter typeAdapter;
    private ArrayAdapter gradeAdapter;
    private ArrayAdapter provinceAdapter;
    public String[] provinceNames;

    /**
     * Fills only data arrays; no view exists until onCreate runs setContentView.
     */
    public ActivityCompanies()
    {
        this.searchText = "";
        this.defaultSearch = "";
        this.companies = new ArrayList();
        this.typeNames = new String[]{
                "انتخاب نمایید",
                "بتن",
                "جوش",
                "خاک"
        };
        this.gradeNames = new String[]{
                "تمام رتبه ها",
                "3",
                "2",
                "1",
                "ارشد"
        };
        this.areaHints = new String[]{
                "حوزه را انتخاب نمایید"
        };
        this.provinceNames = new String[]{
                "ایران",
                "آذربایجان شرقی",
                "آذربایجان غربی",
                "اردبیل",
                "اصفهان",
                "البرز",
                "ایلام",
                "بوشهر",
                "تهران",
                "چهارمحال و بختیاری",
                "خراسان جنوبی",
                "خراسان رضوی",
                "خراسان شمالی",
                "خوزستان",
                "زنجان",
                "سمنان",
                "سیستان و بلوچستان",
                "فارس",
                "قزوین",
                "قم",
                "کردستان",
                "کرمان",
                "کرمانشاه",
                "کهگیلویه و بویراحمد",
                "گلستان",
                "گیلان",
                "لرستان",
                "مازندران",
                "مرکزی",
                "هرمزگان",
                "همدان",
                "یزد"
        };
    }

    /**
     * matches tests the whole string as a regex, so only exactly Pick selects the one-entry
     * areaHints list; any other value, including onCreate's empty string, selects gradeNames.
     * gradeSpinner must already be bound.
     */
    final void populateGrades(final String spinnerHint)
    {
        if (spinnerHint.matches("Pick"))
        {
            this.gradeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.areaHints);
        }
        else {
            this.gradeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.gradeNames);
        }
        this.gradeAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        this.gradeSpinner.setAdapter(this.gradeAdapter);
    }

    final void loadCompanies(final ArrayList list, final String s)
    {
        // Below a network state of 2 it returns before any request, so the listener is never
        // called and the list stays unchanged.
        if (Commands.getNetworkState() < 2)
        {
            return;
        }
        final WebRequest webRequest = new WebRequest();
        final CompaniesLoadResponseListener companiesLoadResponseListener = new CompaniesLoadResponseListener(this, list);
        final String url = "http://www.backend.example/serviceWI.php?action=readCompanies";
        // Each value is concatenated with an empty string, so a filter that is still null is sent
        // as the text null.
        final ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("search", "" + this.searchText));
        params.add(new BasicNameValuePair("field", "" + this.field));
        params.add(new BasicNameValuePair("grade", "" + this.grade));
        params.add(new BasicNameValuePair("state", "" + this.state));
        // Connect and read timeouts are both 2000. The response goes to the listener built above,
        // which holds this activity and the given list.
        webRequest.setUrl(url).setParams(params).setListener(companiesLoadResponseListener).setConnectTimeout(2000).setReadTimeout(2000).execute();
    }

    /**
     * Does no work itself; the runnable runs later on the thread G.handler serves.
     */
    final void refresh()
    {
        G.handler.post(new CompaniesEmptyListRunnable(this));
    }

    private void findViews()
    {
        this.companyList = (RecyclerView) this.findViewById(R.id.recyclerView_list);
        this.searchEdit = (EditText) this.findViewById(R.id.edittext);
        this.loadingLayout = (ViewGroup) this.findViewById(R.id.layout_loading);
        this.emptyLayout = (ViewGroup) this.findViewById(R.id.layout_empty);
        this.searchButton = (TextView) this.findViewById(R.id.searchtext_button);
        this.typeSpinner = (Spinner) this.findViewById(R.id.spinner_type);
        this.gradeSpinner = (Spinner) this.findViewById(R.id.spinner_area);
        this.provinceSpinner = (Spinner) this.findViewById(R.id.spinner_province);
    }

    /**
     * Hides emptyLayout; loadingLayout is not touched here.
     */
    private void hideLoading()
    {
        this.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(final Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_companies);
        FontApplier.applyFonts((ViewGroup) this.getWindow().getDecorView());
        // findViews must precede every use of the view fields below, including hideLoading and
        // populateGrades.
        this.findViews();
        this.hideLoading();
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setupToolbar(toolbar);
        final TextView textView = (TextView) this.findViewById(R.id.txtToolbarTitle);
        textView.setText(G.context.getResources().getString(R.string.companies_title));
        this.searchButton.setOnClickListener(new CompanySearchListener(this));
        this.typeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.typeNames);
        this.typeAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        this.typeSpinner.setAdapter(this.typeAdapter);
        this.typeSpinner.setOnItemSelectedListener(new CompaniesTypeSelectedListener(this));
        this.populateGrades("");
        this.gradeSpinner.setOnItemSelectedListener(new CompaniesGradeSelectedListener(this));
        this.provinceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.provinceNames);
        this.provinceAdapter.setDropDownViewResource(android.R.layout.select_dialog_item);
        this.provinceSpinner.setAdapter(this.provinceAdapter);
        this.provinceSpinner.setOnItemSelectedListener(new CompaniesProvinceSelectedListener(this));
        this.companyList.setHasFixedSize(true);
        this.companyAdapter = new ReportAdapter(G.context, this.companies);
        this.companyList.setAdapter(this.companyAdapter);
        this.companyList.setLayoutManager(new LinearLayoutManager(G.context));
        this.companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume()
    {
        // Redraws the list when the screen returns, so any change made to the list in the meantime
        // is shown.
        super.onResume();
        if (this.companyAdapter != null)
        {
            this.companyAdapter.notifyDataSetChanged();
        }
    }
}
