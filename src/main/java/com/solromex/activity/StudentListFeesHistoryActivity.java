/*
 * Shows the fee history of one student by posting the ids from the launching intent to the fees
 * endpoint, rewriting the local student_fees_history table from the reply, and rebuilding the
 * visible list from that table rather than from the reply itself. The table works as a cache:
 * after a network error the rows from the last successful reply are shown instead. arrFeesist is
 * the one list filled by SaveFeesList and handed to the adapter, and txtDataAlret is shown
 * whenever it ends up empty. A fetch starts during creation, again once the layout is posted, and
 * on each swipe-to-refresh.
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
import android.database.DatabaseUtils;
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
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentFeesListAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.StudentFeeListObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the swipe listener, so a pull on mSwipeRefreshFees calls onRefresh here.
 */
public class StudentListFeesHistoryActivity extends AppCompatActivity  implements SwipeRefreshLayout.OnRefreshListener {
    TextView txtactionTitale,txtDataAlret;
    Toolbar mToolbar;
    JazzyListView lstFees;
    /**
     * Built once and only cleared and refilled in place, so it stays the same object that onCreate
     * gives to the adapter.
     */
    private List<StudentFeeListObject> arrFeesist = new ArrayList<StudentFeeListObject>();
    StudentFeesListAdapter feesAdpter;
    Activity act;
    public StudentFeeListObject object;
    Intent iFees, intent;
    /**
     * DatePayyy is a field, not a local, and is reassigned for each fee before it is written to
     * the row.
     */
    String loginSchoolid, stClassid, stSectionid, studentId,DatePayyy;
    SwipeRefreshLayout mSwipeRefreshFees;
    MyDbSource myDbSource;
    /**
     * One instance is reused for every row; it is cleared after each insert or update so no column
     * carries over to the next fee.
     */
    ContentValues contentValues;
    Cursor cursor;
    CoordinatorLayout coordinatorLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees);
        // act is simply this activity, used as the Context for dialogs, intents and the adapter.
        act = StudentListFeesHistoryActivity.this;
        myDbSource = new MyDbSource(StudentListFeesHistoryActivity.this);
        contentValues = new ContentValues();

        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        mSwipeRefreshFees = findViewById(R.id.swipe_refresh_fees);
        txtDataAlret = findViewById(R.id.txt_fees_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // Each of the four ids is read without a fallback, so the activity must be started with
        // extras; together they key both the request and the local query in SaveFeesList.
        intent = act.getIntent();
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        studentId = intent.getExtras().getString("student_id");




            // This first fetch depends on mSwipeRefreshFees and txtDataAlret being found above,
            // since it turns on the spinner and may toggle the alert.
            getAddedFeesHistoryList();


        lstFees = findViewById(R.id.lst_fees);
        lstFees.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter gets arrFeesist itself, which SaveFeesList later refills.
        feesAdpter = new StudentFeesListAdapter(act, arrFeesist);
        lstFees.setAdapter(feesAdpter);
        lstFees.setTransitionEffect(new GrowEffect());

        lstFees.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's object is passed whole under the key Feesobj, so the detail
                // screen gets exactly what SaveFeesList read from the table.
                object = (StudentFeeListObject) lstFees.getItemAtPosition(position);
                iFees = new Intent(act, StudentFeesHistoryViewActivity.class);
                iFees.putExtra("Feesobj", object);
                act.startActivity(iFees);
            }
        });

        mSwipeRefreshFees.setOnRefreshListener(this);
        // Posted so it runs once the layout is attached; it starts a second fetch, and the cancel
        // in getAddedFeesHistoryList drops the first request if it is still pending.
        mSwipeRefreshFees.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshFees.setRefreshing(true);
                getAddedFeesHistoryList();
            }
        });

        lstFees.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With an empty list there is no first child, and the swipe's enabled state is
                // left as it was.
                if (lstFees.getChildAt(0) != null) {
                    mSwipeRefreshFees.setEnabled(lstFees.getFirstVisiblePosition() == 0 && lstFees.getChildAt(0).getTop() == 0);
                }
            }
        });


    }

    @Override
    public void onRefresh() {
        // A swipe reuses the same fetch, which clears the spinner in both callbacks.
        getAddedFeesHistoryList();
    }

    /**
     * Sends the four ids and handles the reply. On success it deletes the table, writes each
     * returned fee and rebuilds arrFeesist. On failure it leaves the table alone, shows the cached
     * rows and picks an error message.
     */
    private void getAddedFeesHistoryList() {
        mSwipeRefreshFees.setRefreshing(true);
        JSONObject objParam = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a missing extra is left out of
            // the body.
            objParam.put(AppConfigApi.strClssId, stClassid);
            objParam.put(AppConfigApi.strSectionId, stSectionid);
            objParam.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            objParam.put(AppConfigApi.strStudentId, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("get feesss objParam????????" + objParam);
        // The body is objParam as JSON, sent by POST to strGetStFeesList; both callbacks below end
        // by turning the spinner off.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetStFeesList, objParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("get feesss????????" + response);
                JSONArray data = new JSONArray();
                try {
                    // The server signals an empty result with this plain string in place of an
                    // array; optJSONArray then returns null, data stays empty, and the else branch
                    // rebuilds from the emptied table. A reply with no response key throws here
                    // and skips to the outer catch.
                    if(response.getString("response").equalsIgnoreCase("no data available")){
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }
                    if (response.optJSONArray("response") != null) {
                        data = response.getJSONArray("response");
                    }
                    // The table is emptied before each response is written, so a fee the server no
                    // longer returns disappears locally. If the array is empty, the loop never
                    // runs and the list is rebuilt from the emptied table instead.
                    MyDbSource.delete("student_fees_history");
                    // A JSONException on one item skips only that item, because the inner catch
                    // sits inside the loop.
                    if (data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            try {
                                JSONObject obj = data.getJSONObject(i);
                                Utils.Log(">>>>>>>>>>>>>"+obj);
                                String feesId = obj.getString("fees_id");
                                String Feestitale = obj.getString("fees_title");
                                String FeesReason = obj.getString("fees_reason");
                                String Feesamount = obj.getString("fees_amount");
                                String FeesstartDate = obj.getString("fees_start_date");
                                String FeesendDate = obj.getString("fees_deu_date");
                                String feesSatus = obj.getString("is_paid");
                                String payDate = obj.getString("fees_received_date");
                                String studentid = obj.getString("student_id");


                                String status;
                                // Only the exact text "0" counts as unpaid; any other value,
                                // including an empty one, is stored as paid.
                                if(feesSatus.equals("0")){
                                    status = getResources().getString(R.string.str_fees_not_paid);
                                }else{
                                    status = getResources().getString(R.string.str_fees_paid);
                                }

                                Date DateStart = null;
                                Date DateEndr = null;
                                // Both dates must be present for either to be parsed. If the start
                                // date fails to parse, the end date is never parsed, and both keep
                                // their raw server text.
                                if (FeesstartDate != null && !FeesstartDate.isEmpty() && FeesendDate != null && !FeesendDate.isEmpty()) {
                                    SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        DateStart = myFormat.parse(obj.getString("fees_start_date"));
                                        DateEndr = myFormat.parse(obj.getString("fees_deu_date"));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                    SimpleDateFormat fno = new SimpleDateFormat("dd-MM-yyyy");
                                    // Each date falls back to its raw text when it was not parsed,
                                    // so the server's year-month-day order becomes day-month-year
                                    // only on success. For example, a parsed start with an
                                    // unparsable end stores the start reformatted and the end as
                                    // sent.
                                    String strFrom = DateStart != null ? fno.format(DateStart) : FeesstartDate;
                                    String strEndDate = DateEndr != null ? fno.format(DateEndr) : FeesendDate;

                                    Date dtPayDate = null;

                                    // org.json returns the text "null" for a JSON null, so an
                                    // unpaid fee is matched as that string. An empty payDate is
                                    // treated the same way.
                                    if (payDate.equals("null") || payDate.isEmpty()) {
                                        DatePayyy = "no date";
                                    } else {
                                        if (!payDate.isEmpty()) {
                                            SimpleDateFormat dPD = new SimpleDateFormat("yyyy-MM-dd");

                                            try {
                                                dtPayDate = dPD.parse(payDate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            SimpleDateFormat fnoPD = new SimpleDateFormat("dd-MM-yyyy");
                                            // A pay date that fails to parse is stored as the raw
                                            // server text.
                                            String strPayDate = dtPayDate != null ? fnoPD.format(dtPayDate) : payDate;
                                            DatePayyy = strPayDate;
                                        }
                                    }
                                    contentValues.put("fees_id", feesId);
                                    contentValues.put("fees_st_class_id", stClassid);
                                    contentValues.put("fees_st_id", studentid);
                                    contentValues.put("fees_st_section_id", stSectionid);
                                    contentValues.put("fees_st_school_id", loginSchoolid);
                                    contentValues.put("fees_title", Feestitale);
                                    contentValues.put("fees_reason", FeesReason);
                                    contentValues.put("fees_amount", Feesamount);
                                    contentValues.put("fees_start_date", strFrom);
                                    contentValues.put("fees_due_date", strEndDate);
                                    contentValues.put("fees_satus", status);
                                    // The pay date goes into the fees_pay_date column, which
                                    // SaveFeesList later reads into setFeesEndDate.
                                    contentValues.put("fees_pay_date", DatePayyy);

                                    // Since the table was emptied before the loop, a match can
                                    // only be a row written by an earlier item of this same reply
                                    // with the same fees_id, and that row is then overwritten by
                                    // the update.
                                    Cursor existing = MyDbSource.getQueryResult("select * from student_fees_history WHERE  fees_id = " + DatabaseUtils.sqlEscapeString(feesId));
                                    boolean isNewFee = existing.getCount() <= 0;
                                    existing.close();
                                    if (isNewFee) {
                                        MyDbSource.insert("student_fees_history", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("student_fees_history", contentValues, "fees_id = " + DatabaseUtils.sqlEscapeString(feesId));
                                        contentValues.clear();
                                    }
                                    // The list is rebuilt from the table after every row, so after
                                    // the loop arrFeesist holds every fee written. The adapter is
                                    // told only once, after the loop.
                                    SaveFeesList();


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        feesAdpter.notifyDataSetChanged();

                    } else {
                        SaveFeesList();
                        feesAdpter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after success and after an outer JSONException alike, so the spinner
                // never stays on after a reply.
                mSwipeRefreshFees.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("error...." + error);
                mSwipeRefreshFees.setRefreshing(false);
                // The table was not deleted on this path, so the list shows whatever the last
                // successful reply stored for these ids.
                SaveFeesList();
                feesAdpter.notifyDataSetChanged();
                // The boolean result is not used; the call only chooses between the dialog and the
                // snackbar.
                isInternetOn();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // A new header map is built for each call, holding just this one Content-Type
                // entry.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type",
                        "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Every fetch uses tag getStudentFesslist. The pending request with that tag is cancelled
        // before this one is queued, so overlapping calls from onCreate, the posted runnable and a
        // swipe leave only the newest one to answer.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentFesslist);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getStudentFesslist);
    }

    /**
     * Reloads arrFeesist from the table, matching all four ids and ordering by fees_id descending.
     * An id that is null becomes the text "null" through String.valueOf, so it matches only rows
     * stored with that text.
     */
    private void SaveFeesList() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM student_fees_history WHERE "
                + "fees_st_class_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stClassid))
                + "  AND fees_st_section_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stSectionid))
                + "  AND fees_st_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(studentId))
                + "  AND fees_st_school_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(loginSchoolid)) + " ORDER BY fees_id DESC");
        arrFeesist.clear();
        if (cursor.moveToFirst()) {
            do {

                StudentFeeListObject obj = new StudentFeeListObject();
                obj.setFeesid(cursor.getInt(cursor.getColumnIndex("fees_id")));
                obj.setFeesTitale(cursor.getString(cursor.getColumnIndex("fees_title")));
                obj.setFeesReasons(cursor.getString(cursor.getColumnIndex("fees_reason")));
                obj.setFeesStartDate(cursor.getString(cursor.getColumnIndex("fees_start_date")));
                obj.setFeesDueDate(cursor.getString(cursor.getColumnIndex("fees_due_date")));
                obj.setFeesAmount(cursor.getString(cursor.getColumnIndex("fees_amount")));
                obj.setFeesClassid(cursor.getString(cursor.getColumnIndex("fees_st_class_id")));
                obj.setFeesSectionid(cursor.getString(cursor.getColumnIndex("fees_st_section_id")));
                obj.setFeesStuid(cursor.getString(cursor.getColumnIndex("fees_st_id")));
                obj.setFeesSchoolid(cursor.getString(cursor.getColumnIndex("fees_st_school_id")));
                obj.setFeesSatus(cursor.getString(cursor.getColumnIndex("fees_satus")));
                obj.setFeesEndDate(cursor.getString(cursor.getColumnIndex("fees_pay_date")));

                arrFeesist.add(obj);
            } while (cursor.moveToNext());

        }
        cursor.close();
        // The alert is set from the rebuilt list, so it also hides a "no data available" alert
        // once rows are found.
        txtDataAlret.setVisibility(arrFeesist.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public final boolean isInternetOn() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // If mobile or Wi-Fi is up or
        // coming up, the failure is treated as a bad server response; otherwise the no-internet
        // snackbar is shown. If neither state matches, nothing is shown and false is returned.
        NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A missing NetworkInfo counts as UNKNOWN, which matches neither branch below.
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.UNKNOWN;
        if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED) {
            // The error callback can arrive after the user has left the screen, and a dialog is
            // not shown on an activity that is finishing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }

        return false;
    }

    private void UploadFaiedalterDailogMsg() {
        // The OK button's listener is empty, so pressing it only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(act.getResources().getString(R.string.str_invalid_reponse));

        alertDialog.setButton(act.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This is the up arrow turned on in onCreate; it closes the screen instead of navigating
        // to a parent.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void Snackbar() {
        // LENGTH_LONG and a Retry action whose listener is empty, so tapping it only dismisses the
        // snackbar.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(act.getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        TextView textView = snackbar.getView().findViewById(com.solromex.R.id.snackbar_text);
        textView.setTextColor(act.getResources().getColor(R.color.edt_color));

        snackbar.show();

    }
}
