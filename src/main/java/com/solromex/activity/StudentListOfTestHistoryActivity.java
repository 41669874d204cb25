/*
 * Shows one student's history of online test results, using a local database table as a cache.
 * Each fetch POSTs the student id and upserts every returned result into
 * student_test_history_list, keyed by exams_id. It then reloads the whole table into the list the
 * adapter holds, sorted by result id with the highest first. On create the fetch runs twice, once
 * directly and once posted to the refresh layout, and it runs again on each pull-to-refresh. On a
 * request error the cached rows are shown, followed by an invalid-response dialog if a connection
 * exists, or a no-internet snackbar if not.
 */
package com.solromex.activity;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentTestHistoryListAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.StudentTestHistoryListObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentListOfTestHistoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * The adapter receives this same list object at construction, so it must only be cleared and
     * refilled, never reassigned, or the adapter would keep showing the old list after
     * notifyDataSetChanged.
     */
    private List<StudentTestHistoryListObject> testDetailsItems = new ArrayList<StudentTestHistoryListObject>();

    //intentextra
    String loginSchoolid,StudentId;
    /**
     * Holds only the cursor of the last full-table reload in SaveTestExamlist, which closes it
     * before returning; the upsert loop uses its own local cursor.
     */
    Cursor cursor;
    /**
     * Shared by every item of a response, so it is cleared after each insert or update to keep one
     * result's columns out of the next row.
     */
    ContentValues contentValues;
    //Toolbar
    Toolbar mToolbar;

    //Text View
    TextView txtDataAlret,txtTestDate,txttestHeader,txtTestclassname,txtTestteachername,txtactionTitale;

    JazzyListView lstTestDeatils;
    StudentTestHistoryListAdapter studentTestHistorylstAdapter;

    public StudentTestHistoryListObject testDeatilsObject;

    int TestStudentId;
    int TestSchoolId;
    int TestExamId;
    MyDbSource myDbSource;

    //SwipRefreshlayout
    SwipeRefreshLayout mSwipeRefreshTestDetails;
    //Coordinator Layout
    CoordinatorLayout coordinatorLayout;
    Intent intent;
    Activity act;
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_of_test_history);

        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        //for using custom tool bar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            this.setSupportActionBar(mToolbar);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        //ActionBarTitale
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);


        intent = getIntent();
        // getExtras() must not be null and both values are read as strings; student_id must also
        // parse as an int later, because it is written into test_student_id.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        StudentId = intent.getExtras().getString("student_id");



        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        //--------------------------------------------TestDetails Lesson Swipe------------------------------------------------------------//
        //swipe Refresh layout

        mSwipeRefreshTestDetails = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_testdetails);

        //TextView initialization
        txtDataAlret = (TextView) findViewById(R.id.txt_test_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        txtTestteachername = (TextView) findViewById(R.id.txt_test_teachername);
        txtTestteachername.setTypeface(AppController.tazRegular);


        // The Volley response arrives asynchronously after onCreate has returned, so the adapter
        // assigned below exists by the time the callbacks call notifyDataSetChanged.
        getTestExamDetailslist();

        //ListView
        lstTestDeatils = (JazzyListView) findViewById(R.id.lst_st_test_data);
        lstTestDeatils.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));


        // The adapter is built over testDetailsItems and is also given the school and student ids
        // from the intent.
        studentTestHistorylstAdapter = new StudentTestHistoryListAdapter(StudentListOfTestHistoryActivity.this, testDetailsItems,loginSchoolid,StudentId);
        lstTestDeatils.setAdapter(studentTestHistorylstAdapter);
        lstTestDeatils.setTransitionEffect(new GrowEffect());
        mSwipeRefreshTestDetails.setOnRefreshListener(this);

        /**
         * Showing Swipe Refresh animation on activity create
         */
        mSwipeRefreshTestDetails.post(new Runnable() {
                                          @Override
                                          public void run() {
                                              mSwipeRefreshTestDetails.setRefreshing(true);
                                              getTestExamDetailslist();
                                          }
                                      }
        );
        lstTestDeatils.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // allow pull-to-refresh only when the list is scrolled to the very top
                if (lstTestDeatils.getChildAt(0) != null) {
                    // When the list has no child views, getChildAt(0) is null and the refresh
                    // layout's enabled state is left as it was.
                    mSwipeRefreshTestDetails.setEnabled(lstTestDeatils.getFirstVisiblePosition() == 0
                            && lstTestDeatils.getChildAt(0).getTop() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
    }


    /**
     * Starts the history request and shows the spinner. Both callbacks stop the spinner, rebuild
     * testDetailsItems from the database and refresh the adapter; the error path also reports the
     * connection state.
     */
    private void getTestExamDetailslist() {
        mSwipeRefreshTestDetails.setRefreshing(true);
        JSONObject jsonObj = new JSONObject();

        try {
            // The body carries only the student id, under the key name held in
            // AppConfigApi.strStudentId.
            jsonObj.put(AppConfigApi.strStudentId, StudentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetTestExamHistoryList, jsonObj, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.Log("Exam resulr;;;;;;;0"+jsonObject);
                        // The spinner is stopped before parsing, so it also stops when the parsing
                        // below throws.
                        mSwipeRefreshTestDetails.setRefreshing(false);

                        JSONArray response = new JSONArray();
                        try {
                            // getString throws if the key is missing, which jumps to the outer
                            // catch and skips the database work. The literal "false" makes the
                            // no-data alert visible, and the getJSONArray call below then throws
                            // on that same non-array value.
                            if (jsonObject.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);

                            }

                            if (jsonObject.has("response")) {
                                response = jsonObject.getJSONArray("response");
                            }
                            // Called with only the table name before any rows are written, so the
                            // reload below reflects this response rather than rows from earlier
                            // fetches.
                            myDbSource.delete("student_test_history_list");




                            // With an empty array, the cleared table is reloaded into the list,
                            // alert and adapter in the else branch below.
                            if (response.length() > 0) {

                                for (int i = 0; i < response.length(); i++) {

                                    try {
                                        JSONObject resJson = response.getJSONObject(i);
                                        // A missing or non-numeric field throws here, and the
                                        // inner catch skips just this result; the other results in
                                        // the array are still stored.
                                        Integer online_result_id = resJson.getInt("online_result_id");
                                        Integer exams_id = resJson.getInt("exams_id");
                                        String teacher_name = resJson.getString("teacher_name");
                                        String subject_name = resJson.getString("subject_name");
                                        String total_time_spent = resJson.getString("total_time_spent");
                                        Integer total_exams_question = resJson.getInt("total_exams_question");
                                        Integer total_correct_ans = resJson.getInt("total_correct_ans");
                                        Integer total_wrong_ans = resJson.getInt("total_wrong_ans");
                                        Integer attempted_question = resJson.getInt("attempted_question");
                                        String result_percentage = resJson.getString("result_percentage");
                                        String create_date = resJson.getString("create_date");
                                        String online_exams_title = resJson.getString("online_exams_title");
                                        contentValues.put("test_online_result_id", online_result_id);
                                        // The intent's student id is parsed for each row, so a
                                        // non-numeric id throws NumberFormatException here, which
                                        // neither JSONException catch handles.
                                        contentValues.put("test_student_id", Integer.parseInt(StudentId));
                                        contentValues.put("test_exams_id", exams_id);
                                        contentValues.put("test_total_time_spent", total_time_spent);
                                        contentValues.put("test_total_exams_question", total_exams_question);
                                        contentValues.put("test_total_correct_ans", total_correct_ans);
                                        contentValues.put("test_total_wrong_ans", total_wrong_ans);
                                        contentValues.put("test_attempted_question", attempted_question);
                                        contentValues.put("test_result_percentage", result_percentage);
                                        contentValues.put("test_create_date", create_date);
                                        contentValues.put("test_online_exams_title", online_exams_title);
                                        contentValues.put("test_teacher_name", teacher_name);
                                        contentValues.put("test_subject_name", subject_name);



                                        // exams_id comes from getInt, so only a number is placed
                                        // in the quoted condition.
                                        String selectQuery = "select * from student_test_history_list WHERE  test_exams_id = '"
                                                + exams_id + "'";
                                        Cursor cursor = myDbSource.getQueryResult(selectQuery);

                                        // An upsert keyed by exams_id: two results with the same
                                        // exams_id end up as one row. For example, results
                                        // (online_result_id 10, exams_id 5) then (11, 5) leave a
                                        // single row with online_result_id 11.
                                        if (cursor.getCount() <= 0) {
                                            myDbSource.insert("student_test_history_list", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("student_test_history_list", contentValues, "test_exams_id = '" + exams_id + "'");
                                            contentValues.clear();
                                        }
                                        cursor.close();
                                        // Rebuilds the full list after each stored result, so once
                                        // the last item is stored the list matches the table.
                                        SaveTestExamlist();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                studentTestHistorylstAdapter.notifyDataSetChanged();
                            } else {
                                // The array is empty, so the reload shows whatever the table now
                                // holds, and an empty list turns the alert on.
                                SaveTestExamlist();
                                studentTestHistorylstAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Falls back to the cached rows, so an earlier successful fetch stays
                        // visible when this request fails.
                        SaveTestExamlist();
                        studentTestHistorylstAdapter.notifyDataSetChanged();

                        // The boolean result is ignored; the call is made for the dialog or
                        // snackbar it shows.
                        isInternetOn();
                        mSwipeRefreshTestDetails.setRefreshing(false);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(70);

        // The same value, 70, is passed to the cancel call above and to this enqueue call.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest,70);
    }

    /**
     * Connected or connecting
     * on mobile or Wi-Fi counts as online.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getBaseContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            // if connected with internet
            if (!act.isFinishing()) {
                // A dialog must not be shown on a finishing activity; without this check, an error
                // delivered while the screen closes could fail when the window is gone.
                UploadFaiedalterDailogMsg();
            }

            return true;

        } else if (stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {

            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * A network type that has no NetworkInfo counts as DISCONNECTED. For example, a device without
     * mobile data that is on Wi-Fi still reaches the CONNECTED branch through the Wi-Fi checks.
     */
    private static NetworkInfo.State stateOf(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        // Setting OK Button
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            // The listener does nothing; pressing the button only dismisses the dialog.
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Showing Alert Message
        alertDialog.show();
    }

    private void Snackbar() {

        String Msgnointernet = getResources().getString(R.string.str_no_internet);
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, Msgnointernet, Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    // The retry action is not wired to a refetch; tapping it only dismisses the
                    // snackbar.
                    @Override
                    public void onClick(View v) {
                    }

                });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the support library's id for the message TextView inside the snackbar
        // view.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }


    /**
     * Replaces testDetailsItems with every row of the table, highest test_online_result_id first.
     * It does not notify the adapter, so each caller calls notifyDataSetChanged afterwards.
     */
    public void SaveTestExamlist() {
        String TEST_EXAM_LIST = "SELECT * FROM student_test_history_list ORDER BY test_online_result_id DESC";
        cursor = myDbSource.getQueryResult(TEST_EXAM_LIST);
        testDetailsItems.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentTestHistoryListObject item = new StudentTestHistoryListObject();


                item.setTestDeatilsId(cursor.getInt(cursor.getColumnIndex("test_online_result_id")));
                item.setTestStudentId(cursor.getInt(cursor.getColumnIndex("test_student_id")));
                item.setTestExamId(cursor.getInt(cursor.getColumnIndex("test_exams_id")));
                item.setTestname(cursor.getString(cursor.getColumnIndex("test_online_exams_title")));
                item.setTesttotaltimeSpent(cursor.getString(cursor.getColumnIndex("test_total_time_spent")));
                item.setTotalCorrectAnswer(cursor.getInt(cursor.getColumnIndex("test_total_correct_ans")));
                item.setTotalWronganswer(cursor.getInt(cursor.getColumnIndex("test_total_wrong_ans")));
                // The percentage is written as a string but read with getInt, so SQLite converts
                // the stored text to an integer here.
                item.setPercentage(cursor.getInt(cursor.getColumnIndex("test_result_percentage")));
                // The attempted-question count is the value stored through setTotalWords.
                item.setTotalWords(cursor.getInt(cursor.getColumnIndex("test_attempted_question")));
                item.setTestSubjectname(cursor.getString(cursor.getColumnIndex("test_subject_name")));
                item.setTestTeacherName(cursor.getString(cursor.getColumnIndex("test_teacher_name")));
                item.setTestExamcreateDate(cursor.getString(cursor.getColumnIndex("test_create_date")));
                testDetailsItems.add(item);

            } while (cursor.moveToNext());

        }
        cursor.close();
        // The no-data alert is visible only when the table gave no rows, which overrides any
        // earlier setting from the response check.
        txtDataAlret.setVisibility((testDetailsItems.size() > 0) ? View.GONE : View.VISIBLE);
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes this screen and returns to whatever started it.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onRefresh() {
        // Each pull-to-refresh repeats the full request, upsert and reload cycle.
        getTestExamDetailslist();

    }



}
