/*
 * Lists a student's overall percentage per exam, fetched from the server and copied into the local
 * resulttotal table so the list can still be shown when the request fails. onCreate reads the
 * school, student, class and roll number from the intent, wires the adapter and swipe-to-refresh,
 * and starts the first request. getResultApi posts those ids; a successful reply writes
 * resulttotal row by row, and both success and failure end in SaveResult, which rebuilds the
 * displayed list from the table. On failure isInternetOn chooses between an invalid-response
 * dialog when a network is up and a no-internet snackbar otherwise.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.NewResultListAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.AllExamResultListObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewResultListActivity extends AppCompatActivity {
    ContentValues contentValues;
    Cursor cursor;
    Intent intent;
    Toolbar mToolbar;
    TextView txtactionTitale;

    MyDbSource myDbSource;

    TextView txtDataAlret, Saveattendence;
    SwipeRefreshLayout mSwipeRefreshResult;
    Activity act;

    /* Result LIst Data */
    private JazzyListView lstResult;
    private NewResultListAdapter resultAdapter;
    /**
     * This same list instance is handed to the adapter, so SaveResult clears and refills it
     * instead of assigning a new list.
     */
    private List<AllExamResultListObject> resultItemList = new ArrayList<AllExamResultListObject>();
    MenuItem item;
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    String loginSchoolid, StuId, StuClassId, StuRollno;

    /**
     * Also passed to the adapter and forwarded to the chart screen; the chart menu option does
     * nothing while this list is empty.
     */
    private List<AllExamResultListObject> list = new ArrayList<AllExamResultListObject>();
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_result_list);

        act = this;

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        intent = getIntent();
        // The four extras are read once here and reused by every request, including swipe
        // refreshes; getExtras must not be null.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        StuId = intent.getExtras().getString("student_id");
        StuClassId = intent.getExtras().getString("student_class_id");
        StuRollno = intent.getExtras().getString("student_roll_number");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshResult = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_result);
        txtDataAlret = (TextView) findViewById(R.id.txt_result_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        lstResult = (JazzyListView) findViewById(R.id.lst_result_data);
        lstResult.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        resultAdapter = new NewResultListAdapter(this, resultItemList, StuId, StuClassId, StuRollno, list, 4);
        lstResult.setAdapter(resultAdapter);
        lstResult.setTransitionEffect(new GrowEffect());
        /* Calling Result API */
        getResultApi();
        // Each pull re-runs the whole request; the spinner is stopped in both the success and the
        // error callback.
        mSwipeRefreshResult.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getResultApi();
            }
        });

        /* List view Scroll Listener for Enable or disable swipe to refresh*/

        lstResult.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt(0) is null while the list has no rows, and the swipe state is then
                // left as it was. Otherwise refresh is enabled only when the first row sits
                // exactly at the top: position 0 with top 0 enables it, while that row scrolled up
                // by 10 px gives top -10 and disables it, so dragging down scrolls the list
                // instead of refreshing.
                if (lstResult.getChildAt(0) != null) {
                    mSwipeRefreshResult.setEnabled(lstResult.getFirstVisiblePosition() == 0 &&
                            lstResult.getChildAt(0).getTop() == 0);
                }
            }
        });
    }


    /**
     * Builds the JSON body from the intent ids, shows the progress loader and queues one POST; the
     * loader is dismissed in whichever callback runs.
     */
    private void getResultApi() {
        JSONObject obj = new JSONObject();
        try {
            Utils.Log("schoolId.." + loginSchoolid);
            obj.put(AppConfigApi.strStudentId, StuId);
            obj.put(AppConfigApi.strClssId, StuClassId);
            obj.put(AppConfigApi.strStRollno, StuRollno);
            obj.put(AppConfigApi.strUserSchoolid, loginSchoolid);

            Utils.showProgress(act, getResources().getString(R.string.str_loader));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("obj *************" + obj);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetallresultPesentge, obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Utils.dismissProgress();
                        mSwipeRefreshResult.setRefreshing(false);
                        JSONArray res = new JSONArray();

                        try {
                            // getString throws when the key is missing. When the server answers
                            // with the literal false, the no-data alert is shown and the
                            // getJSONArray call below throws, so control jumps to the outer catch
                            // and neither the table nor the list is touched.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            if (response.has("response")) {
                                res = response.getJSONArray("response");
                            }
                            MyDbSource.delete("resulttotal");
                            if (res.length() > 0) {
                                for (int i = 0; i < res.length(); i++) {
                                    JSONObject object;
                                    try {
                                        // Every entry must carry exams_name, total_marks,
                                        // obtain_marks and a numeric percentage; if any is missing
                                        // the inner catch skips that entry and the loop continues.
                                        // getInt truncates, so 72.9 is stored as 72.
                                        object = res.getJSONObject(i);
                                        String examName = object.getString("exams_name");
                                        String totalmarks = object.getString("total_marks");
                                        String obtainmarks = object.getString("obtain_marks");
                                        Integer persentage = object.getInt("percentage");

                                        // Rows are keyed by exam name, and the student id is
                                        // stored with them so SaveResult can filter by student.
                                        contentValues.put("exam_name", examName);
                                        contentValues.put("percentage", persentage);
                                        contentValues.put("student_id", StuId);

                                        // The lookup matches on exam name alone and its cursor is
                                        // closed before writing. With no match the entry is
                                        // inserted, otherwise that row is updated; two entries
                                        // named Term 1 in one reply therefore leave one row
                                        // holding the later percentage.
                                        Cursor existing = MyDbSource.getQueryResult("select * from resulttotal WHERE  exam_name = " + DatabaseUtils.sqlEscapeString(examName));
                                        boolean absent = existing.getCount() <= 0;
                                        existing.close();
                                        if (absent) {
                                            MyDbSource.insert("resulttotal", null, contentValues);
                                            // contentValues is a shared field, so it is cleared
                                            // after each write to keep one entry's keys out of the
                                            // next.
                                            contentValues.clear();
                                        } else {
                                            MyDbSource.update("resulttotal", contentValues, "exam_name = " + DatabaseUtils.sqlEscapeString(examName));
                                            contentValues.clear();
                                        }
                                        Utils.Log("obj *************" + object);
                                        // SaveResult reloads the whole list from the table after
                                        // every entry, so the list always matches what has been
                                        // stored so far; the adapter is notified once, after the
                                        // loop.
                                        SaveResult();

                                    } catch (JSONException e) {
                                    }
                                }

                                resultAdapter.notifyDataSetChanged();
                            } else {
                                // An empty array still rebuilds the list from whatever the table
                                // holds and sets the no-data alert to match.
                                SaveResult();
                                resultAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any network or server error the list falls back to the stored rows, after
                // isInternetOn has told the user why the request failed.
                Utils.dismissProgress();
                isInternetOn();
                SaveResult();
                resultAdapter.notifyDataSetChanged();
                mSwipeRefreshResult.setRefreshing(false);
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Cancelling request
        AppController.getInstance().cancelPendingRequests(RequestQueue.getResultChart);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getResultChart);
    }

    private void SaveResult() {
        // Only this student's rows are read; the id is quoted the same way, so 105 becomes '105'.
        String qry = "SELECT * FROM resulttotal WHERE student_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(StuId));
        cursor = MyDbSource.getQueryResult(qry);
        resultItemList.clear();
        if (cursor.moveToFirst()) {
            do {

                AllExamResultListObject resultListObject = new AllExamResultListObject();
                resultListObject.setExamName(cursor.getString(cursor.getColumnIndex("exam_name")));
                // Read back as an int, matching the Integer written in getResultApi.
                resultListObject.setExamPersentage(cursor.getInt(cursor.getColumnIndex("percentage")));
                resultListObject.setExamStudentId(cursor.getString(cursor.getColumnIndex("student_id")));

                resultListObject.setExamName(cursor.getString(cursor.getColumnIndex("exam_name")));

                resultItemList.add(resultListObject);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // The alert is visible exactly when no stored row exists for this student, which also
        // covers a failed request with an empty table.
        txtDataAlret.setVisibility(resultItemList.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * A true result means a network is up, so the failure is reported as an invalid server
     * response; false covers both the snackbar case and the case where neither network reports a
     * known state.
     */
    public final boolean isInternetOn() {

        getBaseContext();

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected or connecting on mobile or Wi-Fi returns
        // true. Otherwise it returns false, and shows the snackbar only when one of them reports
        // DISCONNECTED.
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo, as on a device without a mobile radio, leaves its state null, which
        // matches none of the checks below.
        NetworkInfo.State mobileState = mobile != null ? mobile.getState() : null;
        NetworkInfo.State wifiState = wifi != null ? wifi.getState() : null;
        if (mobileState == NetworkInfo.State.CONNECTED ||
                mobileState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTING ||
                wifiState == NetworkInfo.State.CONNECTED) {
            // The callback can arrive after the user has left the screen, and a dialog must not be
            // shown on a finishing activity, so it is skipped then.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (
                mobileState == NetworkInfo.State.DISCONNECTED ||
                        wifiState == NetworkInfo.State.DISCONNECTED) {

            Snackbar();

            return false;
        }
        return false;
    }

    /**
     * Single-button dialog; the OK handler is empty, so pressing it only dismisses the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    private void Snackbar() {
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // The snackbar is anchored to the coordinator layout, and its action and message colours
        // come from app resources; the message is reached through the library's own snackbar_text
        // view.
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_chart, menu);
        menu.findItem(R.id.ic_chart_view);
        Utils.Log("))))))))))))))" + list);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.ic_chart_view:
                Utils.Log("))))))))))))))" + list);
                // The chart screen opens only when list has entries, and the list is passed as a
                // Serializable extra under ExamchartListExtra.
                if (list.size() > 0) {
                    Intent intentresultBarChartView = new Intent(act, StudentListOverallResultChartActivity.class);
                    intentresultBarChartView.putExtra("ExamchartListExtra", (Serializable) list);
                    startActivity(intentresultBarChartView);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
