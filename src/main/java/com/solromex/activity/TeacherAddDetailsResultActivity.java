/*
 * Lets a teacher enter marks for one exam. The exam arrives as a serialized
 * TeacherListResultObject extra. Tapping the subject field fetches the exam's subjects over
 * Volley, caches them in the local subject table and lists them in a dialog. Picking a subject
 * stores SubjectId and asks the server whether results for that subject exist; when the server
 * answers that no records are found, the roster for the exam's class and section is loaded into
 * stuDetailsList and shown through TeacherAddResultDetailsListAdapter, which is also given five
 * value lists. Saving posts those lists with the exam's identifiers, and a confirmed success
 * returns to TeacherListResultActivity.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListOfClassAdapter;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.SchoolListSubjectAdapter;
import com.solromex.adapter.TeacherAddResultDetailsListAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfClassObject;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.SchoolListOfSubjectObject;
import com.solromex.objects.TeacherListResultObject;
import com.solromex.objects.TecherAddStundentResultObject;
import com.solromex.views.AutofitRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.solromex.connection.AppConfigApi.*;

/**
 * Acts as the click listener for several views and as the query listener of the student search
 * box. Every network step runs in Volley callbacks on the main thread, so fields such as SubjectId
 * and the shared lists change between user actions.
 */
public class TeacherAddDetailsResultActivity extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    /**
     * Reused for every subject row written to SQLite. It is cleared after each insert or update,
     * so one row's values never carry over into the next.
     */
    ContentValues contentValues;
    public SQLiteDatabase db;
    Toolbar mToolbar;
    Intent intent;

    SimpleDateFormat df;
    Date currentdate;
    Calendar c;
    /**
     * loginSchoolid comes from the launching intent and is only sent back in the save request.
     * formattedDate is the text shown in txtactionTitale.
     */
    String formattedDate, loginSchoolid;


    Activity act;
    ImageView btnBack;
    TextView txtactionTitale;
    CoordinatorLayout coordinatorLayout;
    LinearLayout layoutSubjct, linerRecycle, linerBack;
    TeacherListResultObject resultobj;
    RecyclerView lstofStudent;
    Cursor cursor;

    private LinearLayoutManager mLayoutManager;
    TextView Saveresult, txtDataAlret, txtSubjctselection, txtSubjctTitale, txtTotalMarks;
    SearchView stNameSearch;

    /**
     * Student rows shown in the list. This list and the five string lists below stay the same
     * instances for the activity's life. Every adapter built here receives these same objects, and
     * getresultviewList clears them in place rather than replacing them, so references held by an
     * adapter stay valid.
     */
    private List<TecherAddStundentResultObject> stuDetailsList = new ArrayList<>();
    AutofitRecyclerView recyclerView;
    Drawable icForwrd;
    MenuItem item;
    static final int DATE_DIALOG_ID = 0;
    TeacherAddResultDetailsListAdapter stulistAdapter;
    List<SchoolListOfClassObject> classlist = new ArrayList<SchoolListOfClassObject>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    /**
     * subjectlist backs the subject dialog. Savesubjectlist refills it in place from the local
     * subject table.
     */
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<SchoolListOfSubjectObject>();
    /**
     * Values that AddResultList posts, each under its own key. This class only clears them, so
     * whatever the adapter writes into these shared instances is what gets submitted.
     */
    private List<String> rollnoList = new ArrayList<>();
    private List<String> subjList = new ArrayList<>();
    private List<String> satusList = new ArrayList<>();
    private List<String> stIdList = new ArrayList<>();
    private List<String> obtainedList = new ArrayList<>();

    String StuClassId, StuSectionId, strSubjectName, teachernname, teacher_id, strClassName, strSectionName, SubjId;
    /**
     * SubjectId stays 0, the int default, until a subject is picked in the dialog.
     * getresultviewList and getStuDeatilslist both send it, and both run only after a pick.
     */
    int SectionId, ClassId, SubjectId, TotalCount, i;
    /**
     * Written only by mDateSetListener. mMonth keeps the picker's zero-based month.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    SchoolListOfClassAdapter SchoolListOfClassAdapter;
    SchoolListSectionAdapter SchoolListSectionAdapter;
    SchoolListSubjectAdapter SchoolListSubjectAdapter;
    MyDbSource myDbSource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_techer_add_exam_deatils);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is optional in the layout. When it is present, the built-in title is hidden,
        // and the up arrow reports android.R.id.home to onOptionsItemSelected.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.txt_atten_date);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent = getIntent();
        // Both extras are required. getExtras() is dereferenced directly and resultobj is used
        // just below, so starting this screen without them throws a NullPointerException.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        resultobj = (TeacherListResultObject) getIntent().getSerializableExtra("AddResultobj");


        // txtactionTitale, txtSubjctTitale and layoutSubjct are registered with this activity, but
        // onClick acts only on txtSubjctselection, so taps on the others do nothing.
        txtactionTitale.setOnClickListener(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        linerRecycle = (LinearLayout) findViewById(R.id.liner_recycle);
        txtDataAlret = (TextView) findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        // Arrow drawn at the end of the subject selector once a subject has been chosen.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_cir_spinner);
        txtSubjctselection = (TextView) findViewById(R.id.txt_subject_selection);
        txtSubjctselection.setOnClickListener(this);
        txtSubjctselection.setTypeface(AppController.tazRegular);

        txtSubjctTitale = (TextView) findViewById(R.id.txt_subject_selct);
        // The exam name fills the title view. The save check later requires this view to be
        // non-empty.
        txtSubjctTitale.setText(resultobj.getExamName());
        txtSubjctTitale.setTypeface(AppController.tazRegular);
        txtSubjctTitale.setOnClickListener(this);


        layoutSubjct = (LinearLayout) findViewById(R.id.layout_subject);
        layoutSubjct.setOnClickListener(this);

        txtTotalMarks = (TextView) findViewById(R.id.txt_total_marks);
        // The total comes from the exam object unchanged. The same value is copied into every
        // student row and posted on save.
        txtTotalMarks.setText("Total Marks = " + resultobj.getExamTotalMarks());

        stNameSearch = (SearchView) findViewById(R.id.st_name_search);
        // Kept expanded with a submit button. Typing filters the student list through
        // onQueryTextChange.
        stNameSearch.setIconifiedByDefault(false);
        stNameSearch.setOnQueryTextListener(this);
        stNameSearch.setSubmitButtonEnabled(true);
        stNameSearch.setQueryHint("search here");
        stNameSearch.setFocusable(false);

        c = Calendar.getInstance();
        // getDate returns today at midnight. It is reformatted here with the device's default
        // locale for display, while getDate itself formats and parses with Locale.US.
        currentdate = getDate();
        df = new SimpleDateFormat("dd-MMM-yyyy");
        formattedDate = df.format(currentdate);
        txtactionTitale.setText(formattedDate);

        lstofStudent = (RecyclerView) findViewById(R.id.lst_student);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        // With a fixed size, the list's bounds do not change with its content. With nested
        // scrolling off, it does not pass scroll events to a scrolling parent.
        lstofStudent.setHasFixedSize(true);


        // The adapter starts over the empty lists. getStuDeatilslist later builds replacement
        // adapters over these same list objects.
        stulistAdapter = new TeacherAddResultDetailsListAdapter(act, stuDetailsList, rollnoList, subjList,
                stIdList, satusList, obtainedList);
        lstofStudent.setAdapter(stulistAdapter);
        // The list is still empty at this point, so this sets a view cache size of 0.
        lstofStudent.setItemViewCacheSize(stuDetailsList.size());
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering runs on every keystroke and is left entirely to the adapter. Returning true
        // marks the change as handled.
        stulistAdapter.filter(newText);
        return true;
    }

    @Override
    public void onClick(View v) {

        // Only the subject selector reacts. The view is compared by identity against the stored
        // field.
        if (v == txtSubjctselection) {
            GetSubjectList();
        }

    }

    /**
     * Formatting the current time to day, month and year and parsing it back drops the hours,
     * minutes and seconds, so 14:35 today becomes 00:00 today in the default time zone. Locale.US
     * keeps the MMM month name readable by the same formatter that wrote it. On a ParseException,
     * the unchanged current time is returned.
     */
    public static Date getDate() {
        Date CDate1 = new Date();
        try {
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            CDate1 = df.parse(df.format(new Date()));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return CDate1;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save control is a TextView inside the menu item's action view, so it gets its own
        // click listener here.
        getMenuInflater().inflate(R.menu.menu_calender, menu);
        item = menu.findItem(R.id.attedenceSave);
        Saveresult = (TextView) item.getActionView().findViewById(R.id.txt_save);
        Saveresult.setTypeface(AppController.tazRegular);
        Utils.Log("show");
        item.setVisible(true);


        Saveresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and stop at the first empty field. If no subject is
                // chosen, the selector turns the warning colour; otherwise an empty exam title
                // turns the title that colour. The list is posted only when both have text.
                // Picking a subject resets the selector to black, but the title's colour is never
                // reset.
                if (txtSubjctselection.getText().length() == 0) {
                    txtSubjctselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                } else if (txtSubjctTitale.getText().length() == 0) {
                    txtSubjctTitale.setTextColor(getResources().getColor(R.color.bg_apsent_leave));


                } else {
                    AddResultList();
                }


            }
        });


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home acts as back. The save id posts directly, without the empty-field checks made by
        // the action view's listener.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.attedenceSave:
                AddResultList();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the picked date in mYear, mMonth and mDay only. monthOfYear is zero-based, as
     * DatePicker reports it, and no view is updated here.
     */
    public DatePickerDialog.OnDateSetListener mDateSetListener = new
            DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                }
            };


    private void getresultviewList() {
        // Both callbacks of this request dismiss the progress shown here. The roster request it
        // may start shows no progress of its own.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject requestobj = new JSONObject();

        try {

            // Exam and creator ids come from the launching exam object. The subject is the one
            // just picked in the dialog.
            requestobj.put(strExamID, resultobj.getExamId());
            requestobj.put(strTeacherId, resultobj.getExamCreateById());
            requestobj.put(strSubjectId, SubjectId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Pamm...." + requestobj);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, strResultegtExamDeatilsList,
                requestobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        JSONArray resultArray = new JSONArray();
                        Utils.Log("Data..." + response);
                        try {

                            // Only one answer loads a fresh roster: status false with the message
                            // "Records not found. ", trailing space included. Status is compared
                            // without regard to case, but the message must match exactly. Any
                            // other answer shows txtDataAlret and leaves the current rows as they
                            // are. A response without status or message throws and is only logged.
                            if (response.getString("status").equalsIgnoreCase("false") && response.getString("message").equals("Records not found. ")) {
                                txtDataAlret.setVisibility(View.GONE);
                                // Cleared before reloading, so picking another subject replaces
                                // the rows and the marks to post instead of appending to them.
                                stuDetailsList.clear();
                                rollnoList.clear();
                                subjList.clear();
                                satusList.clear();
                                stIdList.clear();
                                obtainedList.clear();
                                getStuDeatilslist();
                            } else {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // isInternetOn picks the message. With a live network it shows the
                // invalid-response dialog; with a disconnected one it shows the no-internet
                // snackbar.
                isInternetOn();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        // Cancelling by tag before adding keeps at most one exam-result check in flight. Each
        // request kind uses its own tag (getPerticularResult, 60, getTeExamListSubjectofResult,
        // 34), so the kinds never cancel each other.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getPerticularResult);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getPerticularResult);
    }


    /**
     * Requests the students of the exam's class and section and appends one row per student to
     * stuDetailsList. It never clears the lists itself, so it relies on getresultviewList having
     * cleared them first.
     */
    private void getStuDeatilslist() {
        JSONObject requestobj = new JSONObject();
        try {
            requestobj.put(strClssId, resultobj.getExamClassId());
            requestobj.put(strSectionId, resultobj.getExamSectionId());
            requestobj.put(strTeacherId, resultobj.getExamCreateById());
            requestobj.put(strSubjectId, SubjectId);
            requestobj.put(strExamID, resultobj.getExamId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("...." + SubjectId);
        Utils.Log("Parm,," + requestobj);


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, strResultStudentList, requestobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Utils.Log("..stulist ****." + response);

                        JSONArray studentArray = new JSONArray();

                        try {

                            response.getString("response").equalsIgnoreCase("false");
                            // Reaching this line means the response key exists, because the
                            // getString call above throws otherwise. If the value is not an array,
                            // for example the string false, getJSONArray throws and the outer
                            // catch leaves the list unchanged.
                            if (response.has("response")) {
                                studentArray = response.getJSONArray("response");
                            }


                            if (studentArray.length() > 0) {
                                for (int i = 0; i < studentArray.length(); i++) {
                                    TecherAddStundentResultObject object = null;

                                    try {
                                        JSONObject jsonObject = studentArray.getJSONObject(i);
                                        Utils.Log("StudnetList" + jsonObject);

                                        // getString throws when any of these keys is missing. The
                                        // inner catch then skips that one student, and the rest of
                                        // the array is still read.
                                        String student_id = jsonObject.getString("student_id");
                                        String student_name = jsonObject.getString("student_name");
                                        String student_roll_number = jsonObject.getString("student_roll_number");
                                        String student_father_name = jsonObject.getString("student_father_name");
                                        String student_mother_name = jsonObject.getString("student_mother_name");
                                        String student_birthdate = jsonObject.getString("student_birthdate");
                                        String student_gender = jsonObject.getString("student_gender");
                                        String student_phone = jsonObject.getString("student_phone");
                                        String student_address = jsonObject.getString("student_address");
                                        String student_email = jsonObject.getString("student_email");
                                        String student_pwd = jsonObject.getString("student_pwd");
                                        String student_profile_pic = jsonObject.getString("student_profile_pic");
                                        String student_class_id = jsonObject.getString("student_class_id");
                                        String student_section_id = jsonObject.getString("student_section_id");
                                        String isActive = jsonObject.getString("isActive");
                                        String school_id = jsonObject.getString("school_id");
                                        // This local teacher_id comes from the student record and
                                        // shadows the field of the same name. It is what goes into
                                        // the row, whereas the requests send the exam creator's
                                        // id.
                                        String teacher_id = jsonObject.getString("teacher_id");
                                        Utils.Log("?????????,,,,,,,,...****" + student_name);

                                        // Subject, total marks, exam id and exam name come from
                                        // this screen, not from the student record. The literal 2
                                        // and the empty last argument are passed unchanged for
                                        // every student.
                                        object = new TecherAddStundentResultObject(student_id, student_roll_number,
                                                student_name, student_class_id, student_section_id, String.valueOf(SubjectId), teacher_id,
                                                school_id, "2", resultobj.getExamTotalMarks(), String.valueOf(resultobj.getExamId()),
                                                resultobj.getExamName(), "");
                                        stuDetailsList.add(object);
                                        Utils.Log("++++++++++++" + stuDetailsList.size());

                                        // A new adapter over the same shared lists is built and
                                        // attached after each student, so the list shows the rows
                                        // parsed so far. The notify after the loop refreshes
                                        // whichever adapter was attached last.
                                        stulistAdapter = new TeacherAddResultDetailsListAdapter(act, stuDetailsList, rollnoList, subjList,
                                                stIdList, satusList, obtainedList);
                                        lstofStudent.setAdapter(stulistAdapter);
                                        stulistAdapter.notifyDataSetChanged();

                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                    }
                                }
                                stulistAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the current adapter is only refreshed. No message is shown and no
                // progress is dismissed, since this request shows none.
                stulistAdapter.notifyDataSetChanged();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        // Tag 60 is separate from the result check's tag getPerticularResult, so starting the
        // roster request cannot cancel the check that triggered it.
        AppController.getInstance().cancelPendingRequests(60);
        AppController.getInstance().addToRequestQueue(jsonObjReq, 60);
    }


    /**
     * Connected or connecting on mobile or Wi-Fi means a
     * network exists, so the failure is reported as a bad server response and true is returned.
     * Otherwise, if either type is disconnected, the no-internet snackbar is shown and false is
     * returned.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getNetworkInfo may return null for a type the device lacks, and the checks below allow
        // for that. Example: Wi-Fi CONNECTED with mobile DISCONNECTED takes the first branch and
        // returns true. Both types null, or both in a state such as SUSPENDED, fall to the last
        // branch and return false with nothing shown.
        NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Check for network connections
        if ((mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED
                || mobileInfo.getState() == NetworkInfo.State.CONNECTING))
                || (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTING
                || wifiInfo.getState() == NetworkInfo.State.CONNECTED))) {
            // No dialog is shown while the activity is finishing, since its window may already be
            // going away. true is still returned.
            if (act.isFinishing()) {

            } else {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED)) {

            Snackbar();

            return false;
        } else {
            return false;
        }
    }

    /**
     * Shows the generic invalid-response alert. The OK listener is empty, and pressing an
     * AlertDialog button dismisses it anyway.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alertDialog = new AlertDialog.Builder(
                act).create();

        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));

        // Setting OK Button
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // Showing Alert Message
        alertDialog.show();


    }

    /**
     * Shows a long no-internet snackbar in coordinatorLayout. Its retry action has an empty
     * listener, so tapping it only dismisses the bar and nothing is retried. The message text is
     * recoloured after being looked up by the snackbar_text id.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Uses the same styling as Snackbar, but with the add-exam message and an empty action label.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_add_exam), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


    /**
     * Builds a new untitled dialog on each call, over subjectlist itself. A later Savesubjectlist
     * followed by notifyDataSetChanged on SchoolListSubjectAdapter therefore updates a dialog
     * already on screen.
     */
    private void showDialogSubjectlist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = this.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.alterdialog_subjectlist, null);
        final ListView listSubject = (ListView) convertView.findViewById(R.id.lst_subjectlist_data);
        SchoolListSubjectAdapter = new SchoolListSubjectAdapter(act, subjectlist);
        listSubject.setAdapter(SchoolListSubjectAdapter);

        listSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The selector's colour goes back to black here, undoing the warning set by the
                // save check. getresultviewList runs last, so it reads the SubjectId just stored.
                schoolListOfSubjectObject = (SchoolListOfSubjectObject) listSubject.getItemAtPosition(position);
                TextView txtTypeorder = (TextView) view.findViewById(R.id.txt_subject_name);
                SubjectId = schoolListOfSubjectObject.getSubjectId();
                strSubjectName = schoolListOfSubjectObject.getSubjectName();
                txtTypeorder.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSubjctselection.setTextColor(getResources().getColor(R.color.black));
                txtSubjctselection.setText(strSubjectName);
                txtSubjctselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                getresultviewList();
            }
        });

        TextView txtDialogClose = (TextView) convertView.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setTypeface(AppController.tazRegular);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.setContentView(convertView);
        dialog.show();
    }


    /**
     * Fetches the subjects for this exam's class, section and creator. The dialog opens as soon as
     * any response arrives, before the list is refreshed, and fills in once its adapter is
     * notified.
     */
    private void GetSubjectList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject requestobj = new JSONObject();
        try {
            requestobj.put(strClssId, resultobj.getExamClassId());
            requestobj.put(strTeacherId, resultobj.getExamCreateById());
            requestobj.put(strSectionId, resultobj.getExamSectionId());
            requestobj.put(strExamID, resultobj.getExamId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log(".....Put Sibb" + requestobj);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, strExamWiseSubjectList, requestobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        showDialogSubjectlist();
                        JSONArray subjectArray = new JSONArray();
                        try {
                            // Any response value other than false is read as the subject array;
                            // MyDbSource.delete is then called on the subject table, and each row
                            // is written back. A false answer falls back to the subjects already
                            // stored locally. A value that is neither false nor an array throws
                            // before the delete and leaves subjectArray empty.
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                subjectArray = response.getJSONArray("response");
                                MyDbSource.delete("subject");
                            } else {
                                Savesubjectlist();
                                SchoolListSubjectAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (subjectArray.length() > 0) {
                            for (int i = 0; i < subjectArray.length(); i++) {
                                try {

                                    JSONObject jsonObject = subjectArray.getJSONObject(i);
                                    int subjectid = jsonObject.getInt("subject_id");
                                    String subjectname = jsonObject.getString("subject_name");

                                    contentValues.put("subject_id", subjectid);
                                    contentValues.put("subject_name", subjectname);
                                    contentValues.put("class_id", String.valueOf(resultobj.getExamClassId()));
                                    // The class id is stored as its string form. Savesubjectlist
                                    // reads it back, along with teacher_id, through getInt.
                                    contentValues.put("teacher_id", resultobj.getExamCreateById());

                                    // Upserts by subject id: a lookup with no rows inserts,
                                    // otherwise the existing row is updated. subjectid comes from
                                    // getInt, so the quoted value in the SQL is always a number.
                                    Cursor checkcursor = MyDbSource.getQueryResult("select * from subject WHERE  subject_id = '" + subjectid + "'");
                                    if (checkcursor.getCount() <= 0) {
                                        MyDbSource.insert("subject", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("subject", contentValues, "subject_id = '" + subjectid + "'");
                                        contentValues.clear();
                                    }
                                    checkcursor.close();
                                    // subjectlist is rebuilt from the table after every row, so by
                                    // the end of the loop it holds all cached subjects in
                                    // descending id order.
                                    Savesubjectlist();
                                } catch (JSONException e) {

                                }
                            }
                            SchoolListSubjectAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the dialog still opens, backed by the locally stored subjects.
                // isInternetOn may also show its own dialog or snackbar.
                Utils.dismissProgress();
                isInternetOn();
                showDialogSubjectlist();
                Savesubjectlist();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        // The subject fetch has its own tag, so reopening the selector cancels only an earlier
        // subject fetch that is still pending.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeExamListSubjectofResult);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTeExamListSubjectofResult);
    }

    /**
     * Posts the exam identifiers, the login school id and the five value lists given to the
     * adapter. It does not check whether a subject was picked or whether the lists hold anything;
     * only the action view's listener validates first.
     */
    private void AddResultList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        Utils.Log("subjList............." + loginSchoolid);

        JSONObject requestobj = new JSONObject();
        try {
            requestobj.put(strExamTotalMarks, resultobj.getExamTotalMarks());
            requestobj.put(strSectionId, resultobj.getExamSectionId());
            requestobj.put(strTeacherId, resultobj.getExamCreateById());
            requestobj.put(strClssId, resultobj.getExamClassId());
            // The subject key carries subjList, not the single SubjectId.
            requestobj.put(strSubjectId, subjList);
            requestobj.put(strUserSchoolid, loginSchoolid);
            requestobj.put(strExamID, resultobj.getExamId());
            requestobj.put(strStudentId, stIdList);
            requestobj.put(strExamObtainMarks, obtainedList);
            requestobj.put(strExamSatus, satusList);
            requestobj.put(strStRollno,rollnoList);
            Utils.Log("add com :" + requestobj);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, strResulteAddExamDeatilsList,
                requestobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log(":::" + response);
                        Utils.dismissProgress();
                        try {
                            String Status = response.getString("status");
                            String response1 = response.getString("response");
                            String message = response.getString("message");

                            // Success needs all three values: status "true", response "true" and
                            // the exact message "Add Success.". It then returns to
                            // TeacherListResultActivity. CLEAR_TOP finishes the activities above
                            // an existing instance of it, and SINGLE_TOP hands that instance the
                            // intent instead of creating a new one. Any other answer shows the
                            // invalid-response dialog, and a missing key throws and shows nothing.
                            if (Status.equals("true") && message.equals("Add Success.") && response1.equals("true")) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_add_exam), Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(TeacherAddDetailsResultActivity.this, TeacherListResultActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);

                            } else {
                                UploadFaiedalterDailogMsg();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // When isInternetOn returns true, it has already shown the invalid-response
                // dialog. The dialog is therefore added here only when it returns false, and that
                // case also gets the snackbar if a network type reports DISCONNECTED.
                if (!isInternetOn()) {
                    UploadFaiedalterDailogMsg();
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        // Tag 34 groups save requests, so a second save tap cancels an earlier save that is still
        // pending before queuing the new one.
        AppController.getInstance().cancelPendingRequests(34);
        AppController.getInstance().addToRequestQueue(jsonObjReq, 34);
    }

    /**
     * Refills subjectlist in place from the subject table, highest ids first. Clearing first stops
     * repeated calls from duplicating rows. An empty table leaves the list empty, because
     * moveToFirst returns false. The cursor is kept in a field but closed before returning.
     */
    private void Savesubjectlist() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM subject ORDER BY subject_id DESC");
        subjectlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSubjectObject rowObject = new SchoolListOfSubjectObject();
                rowObject.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                rowObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                rowObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                rowObject.setSubjectName(cursor.getString(cursor.getColumnIndex("subject_name")));
                subjectlist.add(rowObject);
            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView. Filtering already happens on
        // every text change.
        return false;
    }


    @Override
    public Dialog onCreateDialog(int id) {
        // Returns null for every id, DATE_DIALOG_ID included, so this hook never creates a managed
        // dialog.
        return null;
    }
}
