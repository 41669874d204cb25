/*
 * Shows, for one fee, the students listed as pending for a class section, and lets the teacher
 * send a chosen set of them as paid. onCreateView reads the fee and class identifiers from the
 * host activity's intent extras, builds the RecyclerView adapter around the lists stuDetailsList
 * and rollnoList held by this fragment, and queues a POST that loads the pending students. Each
 * reply is written into the local table teacher_fees_pending_student_list, and SavePendingFeesList
 * reads that table back into stuDetailsList. The same table is the source when a load fails. The
 * save action in the options menu posts rollnoList to a second endpoint, then clears the selection
 * and loads the list again.
 */
package com.solromex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.TeacherFeesPendingHistoryOfStudentAdapter;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.TeacherFeesPendingStudentListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherFeesPendingOnlyFragment extends Fragment implements View.OnClickListener {
    Activity activity;
    TeacherFeesPendingHistoryOfStudentAdapter stulistAdapter;
    RecyclerView lstofStudent;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place by
     * SavePendingFeesList and the adapter is then notified. Assigning a new list here would not
     * reach the adapter.
     */
    private List<TeacherFeesPendingStudentListObject> stuDetailsList = new ArrayList<>();
    /**
     * Passed to the adapter and sent as the student id parameter by AddFeesinlist. It is cleared
     * after a save whose class and section are not both "0".
     */
    private List<String> rollnoList = new ArrayList<>();

    MyDbSource myDbSource;
    /**
     * Reused for every row written in onResponse. It is cleared after each insert or update.
     */
    ContentValues contentValues;
    /**
     * Used only by SavePendingFeesList, which opens and closes it within one call.
     */
    Cursor cursor;
    int feesid;
    String feesClassid, feesSectionId, feesSchoolid, feesTitle, feesReason, feesComment,
            feesDuedate, feesStartdate, feesAmount;
    Activity act;
    Intent intent;
    TextView txtApsent, txtPresent, txtDataAlret;

    CoordinatorLayout coordinatorLayout;
    MenuItem item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_fees_pending_histrory_stuts, container, false);
        activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        // Emptying the table before any load means the error fallback can only show rows written
        // on this screen, not rows left over from a fee opened earlier.
        myDbSource.delete("teacher_fees_pending_student_list");
        // Without this, onCreateOptionsMenu is never called and the save action does not appear.
        setHasOptionsMenu(true);
        intent = activity.getIntent();
        // getExtras() must be non-null here. A missing "feesId" key gives 0, and a missing string
        // key gives null, which is then sent as-is in both request bodies.
        feesid = intent.getExtras().getInt("feesId");
        feesClassid = intent.getExtras().getString("feesClassid");
        feesSectionId = intent.getExtras().getString("feesSectionId");
        feesSchoolid = intent.getExtras().getString("feesSchoolid");
        feesTitle = intent.getExtras().getString("feesTitle");
        feesReason = intent.getExtras().getString("feesReason");
        feesStartdate = intent.getExtras().getString("feesStartdate");
        feesAmount = intent.getExtras().getString("feesAmount");
        feesDuedate = intent.getExtras().getString("feesDuedate");
        feesComment = intent.getExtras().getString("feesComment");

        txtApsent = view.findViewById(R.id.txt_apsent);
        txtApsent.setTypeface(AppController.tazRegular);

        txtPresent = view.findViewById(R.id.txt_present);
        txtPresent.setTypeface(AppController.tazRegular);

        // The request is only queued here; Volley delivers its callbacks later on the main thread,
        // after the views and adapter below have been assigned. onResume queues it again, so tag
        // getTeacherfeesPendinghistoryStudentList keeps only the newest load.
        getPendingFeesHistoryList();
        coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        txtDataAlret = view.findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstofStudent = view.findViewById(R.id.lst_student);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(layoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        // Row size does not depend on the adapter contents, so adding or removing rows does not
        // re-measure the RecyclerView itself.
        lstofStudent.setHasFixedSize(true);
        // The fee fields are handed to the adapter as they were read from the extras. Later
        // changes to these fields do not reach it.
        stulistAdapter = new TeacherFeesPendingHistoryOfStudentAdapter(activity, stuDetailsList, rollnoList,
                feesid, feesTitle, feesReason, feesAmount, feesComment, feesStartdate,feesDuedate, feesClassid
                ,feesSectionId,feesSchoolid);
        lstofStudent.setAdapter(stulistAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreateView on first display. The second queued load
        // replaces the first through the shared tag.
        getPendingFeesHistoryList();
    }

    private void getPendingFeesHistoryList() {
        // This progress dialog is dismissed in both the success callback and the error callback.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strClssId, feesClassid);
            parms.put(AppConfigApi.strSectionId, feesSectionId);
            parms.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            parms.put(AppConfigApi.strFeesId, feesid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("parm.." + parms);
        // The body is parms sent as JSON, with the headers given below.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeGetPendingFeesHistoryList, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.Log("Pendingg....." + jsonObject);
                Utils.dismissProgress();
                JSONArray jsonArray = new JSONArray();
                try {
                    // "response" is either the string false or an array. For {"response":[{...}]},
                    // getString returns the array's JSON text, which is not "false", so the array
                    // branch runs. If "response" is absent, getString throws, and the outer catch
                    // skips the whole handler, leaving the list and table unchanged.
                    if (jsonObject.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);
                        stuDetailsList.clear();
                        stulistAdapter.notifyDataSetChanged();
                    } else if (jsonObject.has("response")) {
                        jsonArray = jsonObject.getJSONArray("response");
                    }

                    // Each successful response empties the cached table first, so students no
                    // longer pending drop out of it. When "response" is the string false, the
                    // array stays empty and the cache is emptied too.
                    MyDbSource.delete("teacher_fees_pending_student_list");
                    // The loop and notify run only for a non-empty array. An empty array leaves
                    // stuDetailsList as it was, even though the table was emptied above.
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // A missing key throws here. The inner catch skips only that
                                // student, and the loop continues with the next one.
                                String strStuId = jsonObject1.getString("student_id");
                                String strStuName = jsonObject1.getString("student_name");
                                String profilepic = jsonObject1.getString("student_profile_pic");
                                String strStuGender = jsonObject1.getString("student_gender");
                                contentValues.put("student_id", strStuId);
                                contentValues.put("student_name", strStuName);
                                contentValues.put("student_image", profilepic);
                                contentValues.put("studnet_gender", strStuGender);

                                // The lookup decides between inserting and updating. The table was
                                // just emptied, so an update happens only when the same student_id
                                // appears twice in one reply. For example, two entries with id
                                // "12" leave one row holding the later values.
                                Cursor cursorContact = myDbSource.getQueryResult("select * from teacher_fees_pending_student_list"
                                        + " WHERE  student_id = " + DatabaseUtils.sqlEscapeString(strStuId));
                                if (cursorContact.getCount() <= 0) {
                                    myDbSource.insert("teacher_fees_pending_student_list", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("teacher_fees_pending_student_list", contentValues, "student_id"
                                            + " = " + DatabaseUtils.sqlEscapeString(strStuId));
                                    contentValues.clear();
                                }
                                cursorContact.close();
                                // The whole list is rebuilt from the table after every student.
                                // After the last iteration, it holds all rows written from this
                                // reply.
                                SavePendingFeesList();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The adapter is notified once, after all rows are written.
                        stulistAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.Log("error...." + volleyError);
                Utils.dismissProgress();
                // If the request fails, the list is filled from whatever the table last cached on
                // this screen.
                SavePendingFeesList();
                stulistAdapter.notifyDataSetChanged();
                // Depending on network state, this shows either the try-again dialog or the
                // no-internet snackbar. Its return value is not used here.
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The same Content-Type header is set on both requests in this file.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling before adding means only the most recently queued load under this tag can
        // deliver a response.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherfeesPendinghistoryStudentList);
        AppController.getInstance().addToRequestQueue(objectRequest, RequestQueue.getTeacherfeesPendinghistoryStudentList);
    }

    /**
     * Reads every cached student, newest student_id first under the column's ordering, into the
     * shared list. It also sets the empty-state text from the result.
     */
    private void SavePendingFeesList() {

        cursor = myDbSource.getQueryResult("SELECT * FROM teacher_fees_pending_student_list ORDER BY "
                + "student_id DESC");
        stuDetailsList.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherFeesPendingStudentListObject stulist = new TeacherFeesPendingStudentListObject();
                // These column names are the same keys written in onResponse, including
                // "studnet_gender". Renaming one side alone makes getColumnIndex return -1.
                stulist.setFeesStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                stulist.setFeesStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                stulist.setFeesStudentImg(cursor.getString(cursor.getColumnIndex("student_image")));
                stulist.setFeesStudentGender(cursor.getString(cursor.getColumnIndex("studnet_gender")));
                stuDetailsList.add(stulist);
            } while (cursor.moveToNext());

        }
        cursor.close();
        // The alert text shows only when the table had no rows.
        txtDataAlret.setVisibility(stuDetailsList.size() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Posts the current rollnoList with the class, section, school and fee ids. The outcome is
     * reported by a dialog or a snackbar.
     */
    private void AddFeesinlist() {
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        Utils.Log("Roll,,,,"+rollnoList);
        JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strClssId, feesClassid);
            parms.put(AppConfigApi.strSectionId, feesSectionId);
            parms.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            parms.put(AppConfigApi.strStudentId, rollnoList);
            parms.put(AppConfigApi.strFeesId, feesid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Pam Fess.." + parms);
        JsonObjectRequest object = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeAddReceviedStudentFeesHistoryList, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.dismissProgress();
                Utils.Log("feeAddobject..." + jsonObject);
                // When both ids are "0", any reply leads to the try-again dialog. The selection is
                // kept and no reload happens.
                if (feesClassid.equals("0") && feesSectionId.equals("0")) {
                    UploadFaiedalterDailogMsg();
                } else {
                    Addmsg();
                    Utils.dismissProgress();
                    // Publishes ObserverID.getTeFeesreeviedadpter through the observer held by
                    // AppController.
                    AppController.getInstance().getObserver().setValue(ObserverID.getTeFeesreeviedadpter);
                    // The saved students are paid now: the selection is done and Pending is fetched again.
                    rollnoList.clear();
                    getPendingFeesHistoryList();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.Log("VolleyError..." + volleyError);
                Utils.dismissProgress();
                // When a network looks up, isInternetOn has already shown this dialog and returns
                // true, so it is not shown twice. When it returns false after a disconnected
                // state, the user gets both the snackbar and this dialog.
                if (!isInternetOn()) {
                    UploadFaiedalterDailogMsg();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Saves use tag addTeacherReceviedStudentFesslist and loads use tag
        // getTeacherfeesPendinghistoryStudentList, so a repeated tap replaces an unfinished save
        // without cancelling a list load.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherReceviedStudentFesslist);
        AppController.getInstance().addToRequestQueue(object, RequestQueue.addTeacherReceviedStudentFesslist);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The OK listener is empty. AlertDialog buttons dismiss the dialog by default, so a tap only
     * closes it.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Shows the success message in a snackbar anchored to coordinatorLayout. The action label is
     * empty and its listener does nothing.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_add_recevied_fees_succes
                ), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * It is called only
     * after a failed request. If either network is up or connecting, the failure was not
     * connectivity, so the try-again dialog is shown. Otherwise, a disconnected network gets the
     * no-internet snackbar.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo returns null for a network type the device lacks, for example no mobile
        // radio. That type then yields a null state and matches no branch.
        android.net.NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        android.net.NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        if (mobileState == android.net.NetworkInfo.State.CONNECTED ||
                mobileState == android.net.NetworkInfo.State.CONNECTING ||
                wifiState == android.net.NetworkInfo.State.CONNECTING ||
                wifiState == android.net.NetworkInfo.State.CONNECTED) {
            // The dialog is skipped while the activity is finishing, because a window cannot be
            // shown for an activity that is closing.
            if (!activity.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (mobileState == android.net.NetworkInfo.State.DISCONNECTED ||
                wifiState == android.net.NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // This covers both states being null, or other states such as SUSPENDED. It returns false
        // without showing a snackbar.
        return false;
    }

    /**
     * Shows the no-internet message. The Retry action's listener is empty, so a tap only dismisses
     * the snackbar and no new request is made.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

// Changing action button text color
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));

// Changing message text color
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated with the activity's inflater rather than the one passed in. The
        // save item uses a custom action view, so its taps reach the listener set on txt_save
        // below.
        activity.getMenuInflater().inflate(R.menu.menu_calender, menu);
        MenuItem item = menu.findItem(R.id.attedenceSave);
        TextView save = item.getActionView().findViewById(R.id.txt_save);
        save.setTypeface(AppController.tazRegular);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFeesinlist();
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes the hosting activity, not just this fragment.
            case android.R.id.home:
                activity.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
