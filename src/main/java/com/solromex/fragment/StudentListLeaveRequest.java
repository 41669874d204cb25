/*
 * Shows one student's leave requests, keeps them in the local stuleave table, and lets the user
 * remove a request with a long press. onCreateView reads the class and student ids from the host
 * activity's intent and posts them to the server. The reply rewrites the table rows for that
 * student, and SaveleaveList then rebuilds the static reqLeaveItems list from the table for the
 * adapter. A confirmed long press removes the row from the list at once and posts a removal
 * request; the cached row is deleted only when the server reports success. The fragment observes
 * the application's observable from onCreateView until onDestroyView, and network failures end in
 * a snackbar or a retry dialog.
 */
package com.solromex.fragment;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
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
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentListApplyLeaveAdapter;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.StudentListLeaveApplyObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentListLeaveRequest extends Fragment implements View.OnClickListener, Observer {
    Activity activity;
    Intent intent;
    String StudentID;
    String StudentClassId;
    AppController appController;
    private ListView lstLeave;
    private StudentListApplyLeaveAdapter studentListApplyLeaveAdapter;
    /**
     * Static, so the same list outlives this fragment and is shared by every instance.
     * SaveleaveList clears and refills it in place rather than reassigning it, so the reference
     * handed to the adapter in onCreateView keeps naming the list that is refilled.
     */
    public static List<StudentListLeaveApplyObject> reqLeaveItems = new ArrayList<>();
    /**
     * Set by the long-press handler; its id is copied into LeaveapplyId, which Leveapplylistdelate
     * later reads for both the request body and the local delete clause, so it always refers to
     * the last row pressed.
     */
    public StudentListLeaveApplyObject studentListLeaveApplyObject;
    TextView txtDataAlret;
    int LeaveapplyId;

    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * Reused by every SaveleaveList call and closed at the end of each one.
     */
    Cursor cursor;
    /**
     * One instance serves every row written in the response loop; it is cleared after each insert
     * or update so the next row does not inherit stale columns.
     */
    ContentValues contentValues;
    CoordinatorLayout coordinatorLayout;
    MyDbSource myDbSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_stuleavefragment, container, false);
        activity = getActivity();

        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        appController = (AppController) activity.getApplication();
        // Registration here pairs with deleteObserver in onDestroyView, so update() stops reaching
        // this fragment once its views are gone.
        appController.getObserver().addObserver(this);

        intent = activity.getIntent();
        // The activity must be started with extras holding "class_id" and "student_id"; without
        // any extras getExtras() returns null and this line throws.
        StudentClassId = intent.getExtras().getString("class_id");
        StudentID = intent.getExtras().getString("student_id");

        txtDataAlret = (TextView) view.findViewById(R.id.txt_leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

        lstLeave = (ListView) view.findViewById(R.id.lst_leave_apply);
        lstLeave.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // The adapter must exist before getApplyleavelist runs, because both of that request's
        // callbacks call notifyDataSetChanged on it.
        studentListApplyLeaveAdapter = new StudentListApplyLeaveAdapter(activity, reqLeaveItems);
        lstLeave.setAdapter(studentListApplyLeaveAdapter);

        // The request is asynchronous, so until a reply arrives the list shows whatever the static
        // reqLeaveItems already held.
        getApplyleavelist();

        lstLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                Utils.Log("in onLongClick");
                // The item comes from the adapter, which was built over reqLeaveItems, so position
                // also indexes that list in the yes handler below.
                studentListLeaveApplyObject = (StudentListLeaveApplyObject) lstLeave.getItemAtPosition(position);
                LeaveapplyId = studentListLeaveApplyObject.getLeaveapplyId();

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

                TextView title = (TextView) dialog.findViewById(R.id.txt_alter_title);
                title.setTypeface(AppController.tazRegular);
                title.setText(activity.getResources().getString(R.string.str_remove_list_row));
                TextView txtno = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtno.setTypeface(AppController.tazRegular);
                txtno.setText(activity.getResources().getString(R.string.str_no));
                TextView txtyes = (TextView) dialog.findViewById(R.id.txt_positive);
                txtyes.setTypeface(AppController.tazRegular);
                txtyes.setText(activity.getResources().getString(R.string.str_yes));

                txtno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                txtyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // With no mobile or wifi connection, isInternetOnis shows the snackbar and
                        // the row stays in the list. With a connection, the row leaves the list
                        // before the server answers; both callbacks of Leveapplylistdelate reload
                        // the list from the table, so the row comes back unless the server reports
                        // success.
                        if (isInternetOnis()) {
                            Leveapplylistdelate();
                            reqLeaveItems.remove(position);
                            studentListApplyLeaveAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
        return view;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button closes the whole host activity, not just this fragment.
                activity.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        appController.getObserver().deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Formats the current moment as day, month name and year, then parses it back, which drops the
     * time of day: a call at 14:30 returns 00:00 of the same day in the default time zone. If
     * parsing fails, the unstripped current time is returned.
     */
    public static Date getDate() {
        Date formattedDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        String currentDateTimeString = dateFormat.format(new Date());

        try {
            formattedDate = dateFormat.parse(currentDateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Posts class and student ids, replaces this student's rows in stuleave with the returned
     * leaves, and then shows the cached rows for this student.
     */
    private void getApplyleavelist() {
        // The progress indicator is dismissed first thing in both the success and the error
        // listener.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        /**
         * CreatingJSON request parameters*/
        JSONObject _json = new JSONObject();//Creating JSON object
        try {
            /**PUT method pass a parameters into model */
            _json.put(AppConfigApi.strClssId,StudentClassId);
            _json.put(AppConfigApi.strStudentId,StudentID);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strgetApplyLeaveList,
                _json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // Starts as an empty array so the loop below is skipped when the reply has
                        // no "response" key.
                        JSONArray responseAry = new JSONArray();
                        try {
                            // The server sends the text "data not available" instead of an array
                            // when there is nothing. This student's cached rows are dropped first,
                            // so that answer empties the list and an array replaces them.
                            if(response.getString("response").equalsIgnoreCase("data not available")){
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            // Deleting by student_id and then calling SaveleaveList empties
                            // reqLeaveItems and shows the empty-state text before any new row is
                            // written.
                            myDbSource.deleteWithWhere("stuleave", "student_id = ?", String.valueOf(StudentID));
                            SaveleaveList();
                            studentListApplyLeaveAdapter.notifyDataSetChanged();
                            if (response.has("response")){
                                responseAry = response.getJSONArray("response");
                            }
                            if(responseAry.length() >0 ) {

                                for (int i = 0; i < responseAry.length(); i++) {
                                    // Fresh locals per item, so a value from an earlier item can
                                    // never be written for this one.
                                    Date createddate = null, startdate = null,enddate=null;
                                    String levaeid=null, leaveType=null, subject=null,
                                            StartDate=null, endDate=null,createdDate=null,
                                            status=null,classid=null;
                                    try {
                                        JSONObject returnedobject = responseAry.getJSONObject(i);
                                        levaeid = returnedobject.getString("leave_id");
                                        classid = returnedobject.getString("class_id");
                                        // The value is read but discarded, and the row is stored
                                        // under this fragment's StudentID instead. A missing key
                                        // still throws, which skips this item through the catch
                                        // below.
                                        returnedobject.getString("student_id");
                                        leaveType = returnedobject.getString("leave_type");
                                        StartDate=returnedobject.getString("leave_from_date");
                                        endDate=returnedobject.getString("leave_to_date");
                                        subject=returnedobject.getString("leave_comments");
                                        createdDate=returnedobject.getString("created_date");
                                        status=returnedobject.getString("is_approved");

                                        // Maps the server code to a localized label: "1" approved,
                                        // "2" rejected, "0" pending, so "2" is stored as the
                                        // rejected-tab string. Any other code is stored unchanged.
                                        if(status.equals("1")){
                                            status = activity.getResources().getString(R.string.str_leave_satus_approve);
                                        }
                                        if(status.equals("2")){
                                            status = activity.getResources().getString(R.string.str_reject_leave_tab);
                                        }
                                        if(status.equals("0")){
                                            status = activity.getResources().getString(R.string.str_peanding_leave_tab);
                                        }
                                        // A row is written only when all three dates are
                                        // non-empty; otherwise the item is skipped without
                                        // touching the table.
                                        if(createdDate!=null&&!createdDate.isEmpty()){
                                            if(StartDate!=null&&!StartDate.isEmpty()){
                                                if(endDate!=null&&!endDate.isEmpty()){
                                                    // Uses the default locale. DateFormat.parse(String)
                                                    // may stop before the end of the text, so a
                                                    // created_date with a trailing time still parses by
                                                    // its date part.
                                                    SimpleDateFormat simpleDateFormatFor = new SimpleDateFormat("yyyy-MM-dd");
                                                    try {
                                                        createddate = simpleDateFormatFor.parse(returnedobject.getString("created_date"));
                                                        startdate = simpleDateFormatFor.parse(returnedobject.getString("leave_from_date"));
                                                        enddate = simpleDateFormatFor.parse(returnedobject.getString("leave_to_date"));
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                        // Skips the whole item. contentValues is still empty
                                                        // here because nothing has been put into it yet for
                                                        // this row.
                                                        continue;
                                                    }
                                                    // Rewrites each date from year-month-day to
                                                    // day-month-year with dashes, the form SaveleaveList
                                                    // later reads back as text.
                                                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                                    String createdDateis = formatter.format(createddate);
                                                    String StartDateis = formatter.format(startdate);
                                                    String EndDateis = formatter.format(enddate);

                                                    contentValues.put("leave_id", levaeid);
                                                    contentValues.put("leave_type", leaveType);
                                                    contentValues.put("leave_comments", subject);
                                                    contentValues.put("leave_from_date", StartDateis);
                                                    contentValues.put("leave_to_date", EndDateis);
                                                    contentValues.put("is_approved", status);
                                                    contentValues.put("class_id", classid);
                                                    contentValues.put("created_date", createdDateis);
                                                    contentValues.put("student_id", StudentID);

                                                    // The lookup is by leave_id alone, across all
                                                    // students, with the id quoted by sqlEscapeString.
                                                    // This student's rows were deleted above, so the
                                                    // update branch runs only when the same leave_id is
                                                    // cached under another student or appears twice in
                                                    // this reply.
                                                    Cursor existing = MyDbSource.getQueryResult("select * from stuleave WHERE" +
                                                            "  leave_id = " + DatabaseUtils.sqlEscapeString(levaeid));
                                                    // The count is taken before the cursor is closed,
                                                    // and the cursor is closed in both branches.
                                                    boolean notCached = existing.getCount() <= 0;
                                                    existing.close();
                                                    if (notCached) {
                                                        MyDbSource.insert("stuleave", null, contentValues);
                                                        contentValues.clear();
                                                    } else {
                                                        MyDbSource.update("stuleave", contentValues,
                                                                "leave_id = " + DatabaseUtils.sqlEscapeString(levaeid));
                                                        contentValues.clear();
                                                    }
                                                    // Rebuilds reqLeaveItems from the table after every
                                                    // stored row, while the adapter is told only once
                                                    // after the loop.
                                                    SaveleaveList();
                                                }

                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                                studentListApplyLeaveAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        // No rows were deleted on this path, so the cached rows for the student
                        // are shown as an offline fallback.
                        SaveleaveList();
                        studentListApplyLeaveAdapter.notifyDataSetChanged();
                        // With a network up, this means the request failed for another reason and
                        // a "try again" dialog appears; with no network, a snackbar appears
                        // instead.
                        isInternetOn();
                    }
                }) {
            /**Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        //Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentLeaveApplyList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getStudentLeaveApplyList);
    }


    public void Leveapplylistdelate() {
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        /**
         * CreatingJSON request parameters*/
        JSONObject _json = new JSONObject();//Creating JSON object
        try {
            /**PUT method pass a parameters into model */
            _json.put(AppConfigApi.strremoveLeaveId, LeaveapplyId);
            // The removal type is sent as text taken from a string resource.
            _json.put(AppConfigApi.strRemoveType, activity.getResources().getString(R.string.str_remove_leave));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strRemovelistItem,
                _json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        /**for hidding progress bar*/
                        Utils.dismissProgress();
                        // The progress indicator is dismissed even when the response is null, in
                        // which case nothing else happens.
                        if (response != null) {
                            try {
                                // If either key is missing the catch runs and the local cache
                                // row is not deleted; nor is it on a "false" status.
                                String status = response.getString("status");
                                response.getString("msg");
                                // The id is an int, so it is concatenated straight into the clause
                                // without quoting.
                                String whereClaues = "leave_id= " + LeaveapplyId;
                                if (status.equalsIgnoreCase("true")) {
                                    myDbSource.deleteWithWhere("stuleave", whereClaues);
                                }
                                // Runs on both a "true" and any other status, so a failed removal
                                // puts the row back into the list from the table.
                                SaveleaveList();
                                studentListApplyLeaveAdapter.notifyDataSetChanged();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        // Reloading from the unchanged table restores the row that the long-press
                        // handler removed from the list.
                        SaveleaveList();
                        studentListApplyLeaveAdapter.notifyDataSetChanged();
                        isInternetOn();
                    }
                }) {
            /**Passing some request headers* */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        //Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.removeListItem);
    }


    private void SaveleaveList() {
        // Every call rebuilds the list from scratch for the current StudentID, ordered by
        // descending leave_id.
        cursor  = MyDbSource.getQueryResult("SELECT * FROM stuleave" +
                " WHERE student_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(StudentID)) + " ORDER BY leave_id DESC");
        // Cleared only after the query returns, so an exception from the query leaves the old list
        // in place.
        reqLeaveItems.clear();
        // moveToFirst returns false for an empty result, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                StudentListLeaveApplyObject objectListSingle = new StudentListLeaveApplyObject();
                // The leave_id column is read as an int even though it was stored from a string
                // taken from the JSON reply.
                objectListSingle.setLeaveapplyId(cursor.getInt(cursor.getColumnIndex("leave_id")));
                objectListSingle.setLeaveType(cursor.getString(cursor.getColumnIndex("leave_type")));
                objectListSingle.setClassid(cursor.getString(cursor.getColumnIndex("class_id")));
                objectListSingle.setLeaveSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
                objectListSingle.setLevaeapplyDate(cursor.getString(cursor.getColumnIndex("created_date")));
                objectListSingle.setStartDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
                objectListSingle.setEndDate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
                objectListSingle.setLeaveStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
                objectListSingle.setStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                reqLeaveItems.add(objectListSingle);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The empty-state text follows the list size, so it is visible exactly when no cached rows
        // exist for this student.
        txtDataAlret.setVisibility(reqLeaveItems.size() > 0 ? View.GONE : View.VISIBLE);

    }


    //check is internet on/OFF
    public final boolean isInternetOn() {
        // Before onCreateView has run there is no activity, so no check is made and true is
        // returned.
        if (activity == null) {
            return true;
        } else {
            ConnectivityManager connec = (ConnectivityManager) activity
                    .getSystemService(activity.CONNECTIVITY_SERVICE);
            //Check if connected or in connecting state
            if (stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                    || stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                    || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                    || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
                // Called only from the request error listeners, so a live or connecting network
                // means the server call failed for another reason. The isFinishing guard avoids
                // showing a dialog on an activity that is closing.
                if (!activity.isFinishing()) UploadFaiedalterDailogMsg();
                return true;
            } else if (stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                    || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
                Snackbar();
            }

            return false;
        }
    }

    /**
     * Same test as isInternetOn but with no dialog on success; it only gates the removal request
     * in the long-press handler.
     */
    public final boolean isInternetOnis() {
        if (activity == null) {
            return true;
        } else {
            ConnectivityManager connec = (ConnectivityManager) activity
                    .getSystemService(activity.CONNECTIVITY_SERVICE);
            //Check if connected or in connecting state
            if (stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                    || stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                    || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                    || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
                return true;
            } else if (stateOf(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                    || stateOf(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
                Snackbar();
            }

            return false;
        }
    }

    /**
     * A device that reports no network of this type (null info) is treated as disconnected for
     * that type rather than failing.
     */
    private NetworkInfo.State stateOf(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    private void Snackbar() {
        // Attached to coordinatorLayout. The retry action's listener does nothing of its own, so
        // pressing it only dismisses the bar and starts no new request.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // Recolours the bar's own message text, which is reached through the snackbar view rather
        // than through the builder.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    // display a dialog box
    private void UploadFaiedalterDailogMsg() {
        // Built with the deprecated setButton call. The empty OK listener works because an
        // AlertDialog button closes the dialog on its own.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.show();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Ignores every notification except the leave-refresh id, since other screens share the
        // same observable.
        if (AppController.getInstance().getObserver().getValue() == ObserverID.Leaverefeshadpter) {
            if (activity == null) {
                return;
            } else {
                // notifyObservers runs on whichever thread calls it, so the adapter refresh is
                // posted to the UI thread. Only the adapter and the empty-state text are
                // refreshed; the table is not queried again.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Utils.Log("Update .................");
                        studentListApplyLeaveAdapter.notifyDataSetChanged();
                        txtDataAlret.setVisibility(reqLeaveItems.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }
    }


}
