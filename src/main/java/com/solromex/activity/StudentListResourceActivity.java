/*
 * Shows the resources of one class and section, keeping a local SQLite copy in table
 * st_resourcelist and refreshing it from a POST request. getResList sends the class, section and
 * school ids. Its response handler rewrites the table, and SaveResList rebuilds the in-memory list
 * from the table for the adapter to draw. When the request fails, the cached rows are still shown,
 * along with a dialog or a snackbar depending on network state. Swipe-to-refresh reruns
 * getResList, and tapping a row opens ViewResourceDetailActivity with the chosen object.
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
import android.database.sqlite.SQLiteDatabase;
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
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentLisResourceAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.TeacherListResourceObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the three ids from the starting intent both as the request body and as the filter that
 * picks which cached rows are listed.
 */
public class StudentListResourceActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    Activity act;
    MyDbSource myDbSource;
    public TeacherListResourceObject teacherListResourceObject;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    Cursor cursor;
    ContentValues contentValues;
    Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshResource;
    TextView txtDataAlret, txtactionTitale;
    ListView lstResource;
    String stClassid, stSectionid, loginSchoolid;
    CoordinatorLayout coordinatorLayout;
    Intent intent;
    /**
     * The adapter holds this same list object, so it must only be cleared and refilled in place,
     * never replaced, or notifyDataSetChanged would redraw a stale list.
     */
    private List<TeacherListResourceObject> reslistItems = new ArrayList<TeacherListResourceObject>();
    private StudentLisResourceAdapter resAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_resource);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        intent = act.getIntent();
        // The starting intent must carry extras with string values under stClassid, stSectionid
        // and loginSchoolid; these ids drive both the request and the local query.
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        mSwipeRefreshResource = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_res);
        txtDataAlret = (TextView) findViewById(R.id.txt_Res_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstResource = (ListView) findViewById(R.id.lst_st_resource);
        lstResource.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is attached before the first getResList call so that the rows loaded by
        // SaveResList have a view to appear in.
        resAdapter = new StudentLisResourceAdapter(act, reslistItems);
        lstResource.setAdapter(resAdapter);
        getResList();
        lstResource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                // The adapter's item at the tapped position is the object built by SaveResList,
                // and it is handed whole to the detail screen under the key Resourceobj.
                teacherListResourceObject = (TeacherListResourceObject) lstResource.getItemAtPosition(position);
                intent = new Intent(act, ViewResourceDetailActivity.class);
                intent.putExtra("Resourceobj",teacherListResourceObject);
                startActivity(intent);
            }
        });
        mSwipeRefreshResource.setOnRefreshListener(this);
        // Posting to the view's queue defers setRefreshing until the layout is attached, so the
        // spinner actually shows on first open.
        mSwipeRefreshResource.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshResource.setRefreshing(true);
                getResList();
            }
        });
        lstResource.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Only allow pull-to-refresh when the list is scrolled to the very top
                int topRowVerticalPosition = (lstResource == null || lstResource
                        .getChildCount() == 0) ? 0 : lstResource.getChildAt(0)
                        .getTop();
                // Example: firstVisibleItem 0 with the first child's top at -12 means the top row
                // is partly scrolled off, so refresh is disabled; a top of 0 or more re-enables
                // it.
                mSwipeRefreshResource.setEnabled(firstVisibleItem == 0
                        && topRowVerticalPosition >= 0);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    /*Method:onRefresh,
    Description:Refresh the list when Swipe refresh list
    */
    @Override
    public void onRefresh() {
        getResList();
    }

    /*Method:getResList,
    Description:get the resource list from back-end
    */
    private void getResList() {
        // Shows the spinner for every load path; each response and error branch ends with
        // setRefreshing(false).
        mSwipeRefreshResource.setRefreshing(true);
        JSONObject jobj = new JSONObject();
        // If a put fails, the stack trace is printed and the request is still sent with whatever
        // fields were added.
        try {
            jobj.put(AppConfigApi.strClssId, stClassid);
            jobj.put(AppConfigApi.strSectionId, stSectionid);
            jobj.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Parm Res..." + jobj);
        // The handler runs on the main thread, so it updates the table, list and views directly.
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeGetResourceList, jobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Closes any progress dialog opened elsewhere through Utils, even though
                        // this screen shows its own refresh spinner.
                        Utils.dismissProgress();
                        String ressourdesc, date_created;
                        Utils.Log("list Res..." + response);
                        JSONArray jresarr = new JSONArray();
                        try {
                            // When response is the string false, getJSONArray below throws.
                            // Control then jumps to the outer catch once the table and list are
                            // emptied.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            // The cached table is emptied before the new rows are written, so
                            // resources no longer returned by the server leave the list, and
                            // "false" or an empty array empties it.
                            myDbSource.delete("st_resourcelist");
                            SaveResList();
                            resAdapter.notifyDataSetChanged();
                            // Without a response key, jresarr stays the empty array created above,
                            // and the loop is skipped, leaving the emptied list.
                            if (response.has("response")) {
                                jresarr = response.getJSONArray("response");
                            }

                            if (jresarr.length() > 0) {
                                for (int i = 0; i < jresarr.length(); i++) {
                                    try {
                                        JSONObject jresObj = jresarr.getJSONObject(i);
                                        Utils.Log("Homobj ........................" + jresObj);
                                        int resourceid = jresObj.getInt("resource_id");
                                        date_created = jresObj.getString("created_date");
                                        ressourdesc = jresObj.getString("resource_title");
                                        String date = null;
                                        String classname = jresObj.getString("class_name");
                                        // These four reads keep no value, but each throws if its
                                        // key is missing, so an entry lacking any of them is
                                        // skipped by the catch below.
                                        jresObj.getString("section_name");
                                        jresObj.getString("class_id");
                                        jresObj.getString("section_id");
                                        jresObj.getString("teacher_id");
                                        String uploaded_file_path = jresObj.getString("uploaded_file_path");
                                        String teachrname = jresObj.getString("teacher_name");
                                        String file_types = jresObj.getString("file_type");

                                        // An entry with an empty created_date never reaches the
                                        // insert, so it is silently left out of the table.
                                        if (date_created != null && !date_created.isEmpty()) {
                                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            Date dte = null;
                                            try {
                                                dte = df.parse(date_created);

                                                Utils.Log("Dte ::::::"+dte);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                // A created_date that does not match yyyy-MM-dd
                                                // HH:mm:ss drops only this entry; the loop moves on
                                                // to the next one.
                                                continue;
                                            }
                                            Calendar cal = Calendar.getInstance();
                                            cal.setTime(dte);

                                            // The same parsed time is stored three ways:
                                            // day-month-year for display, the two-digit day, and
                                            // the short month name, which depends on the default
                                            // locale.
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                            date = sdf.format(cal.getTime());


                                            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                                            SimpleDateFormat date2 = new SimpleDateFormat("dd");
                                            String month_name = month_date.format(cal.getTime());
                                            String getdate = date2.format(cal.getTime());
                                            contentValues.put("st_resource_id", resourceid);
                                            contentValues.put("st_resource_teacher_name", teachrname);
                                            contentValues.put("st_resource_class_name", classname);
                                            contentValues.put("st_resource_desc", ressourdesc);
                                            contentValues.put("st_resource_created_date", date);
                                            contentValues.put("st_resource_file_type", file_types);
                                            contentValues.put("st_resource_attached_file",uploaded_file_path);
                                            contentValues.put("st_resource_date_mounth", getdate);
                                            contentValues.put("st_resource_mounth", month_name);
                                            // The class and section ids are taken from this screen
                                            // rather than from the response, so stored rows always
                                            // match the filter SaveResList uses.
                                            contentValues.put("st_resource_class_id", stClassid);
                                            contentValues.put("st_resource_section_id", stSectionid);
                                            // Upserts by resource id: an entry whose id is already
                                            // in the table updates that row, so an id repeated in
                                            // the array leaves one row holding the last values.
                                            Cursor existing = myDbSource.getQueryResult("select * from st_resourcelist WHERE  st_resource_id = '" + resourceid + "'");
                                            int existingCount = existing.getCount();
                                            existing.close();
                                            if (existingCount <= 0) {
                                                myDbSource.insert("st_resourcelist", null, contentValues);
                                                // contentValues is a shared field, so it is cleared
                                                // after each write to keep one entry's columns out
                                                // of the next.
                                                contentValues.clear();
                                            } else {
                                                myDbSource.update("st_resourcelist", contentValues, "st_resource_id = '" + resourceid + "'");
                                                contentValues.clear();
                                            }
                                            // The list is rebuilt from the table after every
                                            // stored entry, and the adapter is notified once after
                                            // the loop.
                                            SaveResList();
                                        }
                                    } catch (JSONException e) {
                                        // a malformed entry is skipped
                                    }
                                }
                                resAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached on both success and a thrown JSONException, so the spinner
                        // always stops once a response arrives.
                        mSwipeRefreshResource.setRefreshing(false);

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any request error, the rows cached by an earlier load are shown before the
                // network check decides which message to add.
                SaveResList();
                resAdapter.notifyDataSetChanged();
                isInternetOn();
                mSwipeRefreshResource.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The request is queued under tag getResource, the same tag passed to cancelPendingRequests just
        // before. onCreate issues two loads in a row.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getResource);
        AppController.getInstance().addToRequestQueue(postRequest, RequestQueue.getResource);

    }

    /*Method:SaveResList,
    Description:Load the saved resource list from DB into the list
    */
    private void SaveResList() {

        // Both ids are quoted by sqlEscapeString, and a null id becomes the text null. Rows come
        // newest id first, assuming ids grow over time.
        String selectQuery = "SELECT * FROM st_resourcelist WHERE st_resource_class_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stClassid)) + "  AND st_resource_section_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stSectionid)) + " ORDER BY st_resource_id DESC";
        Utils.Log("...." + selectQuery);
        cursor = myDbSource.getQueryResult(selectQuery);
        // Clearing here means an empty result leaves an empty list rather than the previous rows.
        reslistItems.clear();
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                TeacherListResourceObject resouobj = new TeacherListResourceObject();
                resouobj.setResourId(cursor.getInt((cursor.getColumnIndex("st_resource_id"))));
                resouobj.setResourClassname(cursor.getString(cursor.getColumnIndex("st_resource_class_name")));
                resouobj.setDate(cursor.getString((cursor.getColumnIndex("st_resource_created_date"))));
                resouobj.setResourDecription(cursor.getString((cursor.getColumnIndex("st_resource_desc"))));
                resouobj.setResourTeachername(cursor.getString((cursor.getColumnIndex("st_resource_teacher_name"))));
                resouobj.setResourImagePath(cursor.getString((cursor.getColumnIndex("st_resource_attached_file"))));
                resouobj.setResourFiletype(cursor.getString((cursor.getColumnIndex("st_resource_file_type"))));
                resouobj.setResourdownloadPdf(cursor.getString((cursor.getColumnIndex("st_resource_download_pdf"))));
                resouobj.setResourDate(cursor.getString((cursor.getColumnIndex("st_resource_date_mounth"))));
                resouobj.setResourMounth(cursor.getString((cursor.getColumnIndex("st_resource_mounth"))));

                resouobj.setResourclassId(cursor.getInt((cursor.getColumnIndex("st_resource_class_id"))));
                resouobj.setResourSectionId(cursor.getInt((cursor.getColumnIndex("st_resource_section_id"))));
                reslistItems.add(resouobj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The empty-state text is shown exactly when no cached rows match, which also covers the
        // response false case.
        txtDataAlret.setVisibility(reslistItems.size() > 0 ? View.GONE : View.VISIBLE);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow just closes this screen, returning to whatever started
                // it.
                act.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a generic try-again message whose OK button only dismisses the dialog; it is used when
     * the request failed while a network appeared available.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Treats a null NetworkInfo (no such network type on the device) as not being in the given
     * state.
     */
    private static boolean hasState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }

    public final boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Connected or connecting on either mobile or wifi takes priority, so one disconnected
        // network with the other up still counts as online.
        if (hasState(mobileInfo, android.net.NetworkInfo.State.CONNECTED)
                || hasState(mobileInfo, android.net.NetworkInfo.State.CONNECTING)
                || hasState(wifiInfo, android.net.NetworkInfo.State.CONNECTING)
                || hasState(wifiInfo, android.net.NetworkInfo.State.CONNECTED)) {
            // Skipping the dialog while finishing avoids showing a window for an activity that is
            // going away.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (hasState(mobileInfo, android.net.NetworkInfo.State.DISCONNECTED)
                || hasState(wifiInfo, android.net.NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;
        }
        // States such as suspended or unknown, or both infos being null, return false with no
        // message shown.
        return false;
    }

    /**
     * Same checks as isInternetOn, but an online result shows no dialog; only the offline case
     * shows the snackbar.
     */
    public final boolean isInternetOnis() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (hasState(mobileInfo, android.net.NetworkInfo.State.CONNECTED)
                || hasState(mobileInfo, android.net.NetworkInfo.State.CONNECTING)
                || hasState(wifiInfo, android.net.NetworkInfo.State.CONNECTING)
                || hasState(wifiInfo, android.net.NetworkInfo.State.CONNECTED)) {
            return true;
        } else if (hasState(mobileInfo, android.net.NetworkInfo.State.DISCONNECTED)
                || hasState(wifiInfo, android.net.NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
            return false;
        }
        return false;
    }
    private void Snackbar() {
        // Attached to coordinatorLayout so the snackbar can be swiped away. The retry action's
        // click handler is empty, so tapping it only dismisses the snackbar.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        // Colors the action and message text from app color resources; snackbar_text is the
        // support library's id for the message view.
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

}
