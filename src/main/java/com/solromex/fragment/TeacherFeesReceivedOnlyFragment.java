/*
 * Loads and shows the students returned by the server for one fee, chosen by the fee, class,
 * section and school ids in the hosting activity's intent. onCreateView reads those extras,
 * empties the shared static list and the local table, then posts a request. Each response is
 * written into the teacher_fees_received_student_list table, and SaveReceviedFeesList rebuilds the
 * static list from that table for the adapter to draw. If the request fails, the list is rebuilt
 * from the table and either a dialog or a snackbar is shown, depending on connectivity. The
 * fragment also listens to the application's shared observer between onCreateView and
 * onDestroyView and refreshes the list when a particular id is published.
 */
package com.solromex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.TeacherFeesReceviedHistoryOfStudentAdapter;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.TeacherFeesReceviedStudentListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as an Observer so the adapter can ask, through the application's observer, for the list and
 * the empty-data text to be redrawn.
 */
public class TeacherFeesReceivedOnlyFragment extends Fragment implements Observer {
    Activity activity;
    RecyclerView lstofStudent;
    TeacherFeesReceviedHistoryOfStudentAdapter stulistAdapter;
    CoordinatorLayout coordinatorLayout;
    MyDbSource myDbSource;
    /**
     * Reused by SaveReceviedFeesList for each table read and closed there after every pass.
     */
    Cursor cursor;
    /**
     * One instance serves every row in a response; it is cleared after each insert or update so
     * the next student starts empty.
     */
    ContentValues contentValues;
    TextView txtDataAlret, txtApsent, txtPresent;
    /**
     * Static, so it outlives this fragment; each new fragment empties it, so that another fee's
     * students never show. The adapter is given this same list instance and never a copy, so it
     * must be cleared and refilled in place, never reassigned.
     */
    public static List<TeacherFeesReceviedStudentListObject> stuDetailsList = new ArrayList<>();
    Intent intent;
    /**
     * These are set once from the intent extras; they form the request body and are also handed to
     * the adapter.
     */
    String feesClassid, feesSectionId, feesSchoolid, feesTitle,feesReason,feesAmount,feesComment,feesDuedate,feesStartdate;
    int feesid;
    MenuItem item;
    AppController appController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_fees_received_histrory_stuts, container, false);
        activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        appController = (AppController) activity.getApplication();
        // Registration here is paired with deleteObserver in onDestroyView; update touches views
        // created in this method.
        appController.getObserver().addObserver(this);
        // The list and table are both emptied before loading, so a screen never starts with rows
        // from an earlier fee.
        stuDetailsList.clear();
        myDbSource.delete("teacher_fees_received_student_list");

        setHasOptionsMenu(true);

        intent = activity.getIntent();
        // getExtras must not be null here. A missing "feesId" reads as 0 and a missing string
        // extra as null, and either is sent as is.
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

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

        txtDataAlret = (TextView) view.findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        txtApsent = (TextView) view.findViewById(R.id.txt_apsent);
        txtApsent.setTypeface(AppController.tazRegular);

        txtPresent = (TextView) view.findViewById(R.id.txt_present);
        txtPresent.setTypeface(AppController.tazRegular);

        // The request is queued before stulistAdapter is assigned below. Its listeners call
        // stulistAdapter, so they rely on the response arriving after this method returns.
        getReceviedFeesHistoryList();

        lstofStudent = (RecyclerView) view.findViewById(R.id.lst_student);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        // Nested scrolling is off and the size fixed, so the list scrolls with its parent layout
        // instead of on its own.
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);
        // The adapter gets the static list instance itself, so SaveReceviedFeesList's
        // clear-and-refill is what the adapter sees after notifyDataSetChanged.
        stulistAdapter = new TeacherFeesReceviedHistoryOfStudentAdapter(activity, stuDetailsList,feesid,feesTitle,feesReason,feesAmount,feesComment,feesStartdate,feesDuedate,feesClassid,feesSectionId,feesSchoolid);
        lstofStudent.setAdapter(stulistAdapter);

        return view;
    }

    public void onResume() {
        super.onResume();
        Utils.Log("onResume Called");

        // onResume also fires right after creation, so a second request follows the one above. The
        // getTeacherfeesReceviedhistoryStRollnoList cancel drops the first if it is still pending.
        getReceviedFeesHistoryList();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Utils.Log("onAttach Called");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.Log("onCreate Called");
    }

    public void onDestroy() {
        super.onDestroy();
        Utils.Log("onDestroy Called");
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Without this the shared observer would keep this fragment and keep calling update after
        // its views are gone.
        appController.getObserver().deleteObserver(this);
        Utils.Log("onDestroyView Called");
    }

    public void onDetach() {
        super.onDetach();
        Utils.Log("onDetach Called");
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.Log("onPause Called");
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.Log("onStart Called");
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.Log("onStop Called");
    }

    /**
     * Posts the fee and class ids and replaces the local table with the students in the reply. The
     * on-screen list is then rebuilt from the table on both success and failure.
     */
    private void getReceviedFeesHistoryList() {

        // Both the success and the error listener dismiss this progress dialog.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(AppConfigApi.strClssId, feesClassid);
            jsonObject.put(AppConfigApi.strSectionId, feesSectionId);
            jsonObject.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            jsonObject.put(AppConfigApi.strFeesId, feesid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeGetReceviedFeesHistoryList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.Log("Recevied....." + jsonObject);
                Utils.dismissProgress();

                // Defaults to empty, so a "false" reply or a reply with no usable array leads to
                // an empty table and list.
                JSONArray jsonArray = new JSONArray();
                try {

                    // A "false" string marks no data. In that case the array stays empty, so the
                    // table is reset and the list reloaded empty.
                    if (jsonObject.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);

                    } else if (jsonObject.has("response")) {
                        jsonArray = jsonObject.getJSONArray("response");
                    }

                    // The table is wiped before the reply is written, so students no longer
                    // returned disappear. The existence check below then only matters for a
                    // student_id repeated inside the same reply, whose later entry updates the
                    // earlier row.
                    myDbSource.delete("teacher_fees_received_student_list");

                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                // All four fields are read before any is put, so an item missing a
                                // field throws before contentValues is touched and adds nothing.
                                String studentId = jsonObject1.getString("student_id");
                                String studentName = jsonObject1.getString("student_name");
                                String studentImage = jsonObject1.getString("student_profile_pic");
                                String strFeesStudentGender = jsonObject1.getString("student_gender");

                                contentValues.put("student_id", studentId);
                                contentValues.put("student_name", studentName);
                                // These column spellings must match the ones SaveReceviedFeesList
                                // reads back.
                                contentValues.put("stundet_image", studentImage);
                                contentValues.put("studnet_gender", strFeesStudentGender);

                                // sqlEscapeString quotes the id, so any id text compares as one
                                // string literal.
                                Cursor studentListCursor = myDbSource.getQueryResult("select * from teacher_fees_received_student_list WHERE  student_id = " + DatabaseUtils.sqlEscapeString(studentId));
                                if (studentListCursor.getCount() <= 0) {

                                    myDbSource.insert("teacher_fees_received_student_list", null, contentValues);
                                    contentValues.clear();

                                } else {

                                    myDbSource.update("teacher_fees_received_student_list", contentValues, "student_id = " + DatabaseUtils.sqlEscapeString(studentId));
                                    contentValues.clear();

                                }
                                studentListCursor.close();

                                // The list is rebuilt after every stored row. With three students
                                // it holds one, then two, then three entries.
                                SaveReceviedFeesList();


                            } catch (JSONException e) {
                                // A malformed item is skipped and the loop moves on to the next
                                // index.
                                e.printStackTrace();
                            }
                        }

                    }

                    // This call also covers an empty or "false" reply, where the loop never runs
                    // and the list must still be emptied and the alert shown.
                    SaveReceviedFeesList();
                    stulistAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // No response body is read on failure. What the user sees comes from the table
                // plus the connectivity check below.
                Utils.dismissProgress();

               // On failure the list is rebuilt from whatever the table still holds from the last
               // successful load on this screen.
               SaveReceviedFeesList();
                stulistAdapter.notifyDataSetChanged();
                // The boolean result is ignored; the call is made only for the dialog or snackbar
                // it shows.
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Tag getTeacherfeesReceviedhistoryStRollnoList cancels this screen's earlier request
        // before queueing the new one, so only the latest response updates the table.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherfeesReceviedhistoryStRollnoList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTeacherfeesReceviedhistoryStRollnoList);
    }

    /**
     * Reads every row, ordered by student_id descending as the table compares that column, into
     * the shared list in place. The empty-data text is shown exactly when the table has no rows.
     */
    private void SaveReceviedFeesList(){
        cursor=myDbSource.getQueryResult("SELECT * FROM teacher_fees_received_student_list ORDER BY student_id DESC");
        // The list is cleared in place and not replaced, since the adapter holds this same
        // instance.
        stuDetailsList.clear();
        if(cursor.moveToFirst()){
            do{
                TeacherFeesReceviedStudentListObject teacherFeesReceviedStudentListObject = new TeacherFeesReceviedStudentListObject();
                teacherFeesReceviedStudentListObject.setFeesStudentId(cursor.getString(cursor.getColumnIndex("student_id")));
                teacherFeesReceviedStudentListObject.setFeesStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                teacherFeesReceviedStudentListObject.setFeesStudentImg(cursor.getString(cursor.getColumnIndex("stundet_image")));
                teacherFeesReceviedStudentListObject.setFeesStudentGender(cursor.getString(cursor.getColumnIndex("studnet_gender")));
                stuDetailsList.add(teacherFeesReceviedStudentListObject);
            }while(cursor.moveToNext());
        }
        cursor.close();
        txtDataAlret.setVisibility(stuDetailsList.size()>0?View.GONE:View.VISIBLE);
    }
    /**
     * Tells the user the server reply was not usable; the OK button only closes the dialog.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
        dialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting, and false otherwise. The
     * dialog or snackbar it shows is how a failed request is reported.
     */
    public final boolean isInternetOn() {
        ConnectivityManager cn = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        // If mobile or Wi-Fi is up
        // or coming up, the failure is treated as a bad server reply. Otherwise it is treated as
        // being offline.
        if (hasNetworkState(cn, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED) ||
                hasNetworkState(cn, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING) ||
                hasNetworkState(cn, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING) ||
                hasNetworkState(cn, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)) {
            // Showing a dialog on a finishing activity would fail, so the dialog is skipped in
            // that case while still returning true.
            if (!activity.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }

            return true;
        } else if (
                hasNetworkState(cn, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED) ||
                        hasNetworkState(cn, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)) {

            Snackbar();

            return false;
        }
        // This is reached when neither type is up or disconnected, for example when both report
        // null or another state such as suspended. It returns false and shows nothing.
        return false;
    }

    private boolean hasNetworkState(ConnectivityManager cn, int type, NetworkInfo.State state) {
        // getNetworkInfo returns null for a type the device lacks, which counts as not being in
        // the requested state.
        NetworkInfo info = cn.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }

    /**
     * Shows a long snackbar in coordinatorLayout with recoloured action and message text. The
     * message view is found through the support library's snackbar_text id.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up button finishes the whole hosting activity, not just this fragment.
            case android.R.id.home:
            activity.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void update(Observable observable, Object data) {

        if (AppController.getInstance().getObserver().getValue() == ObserverID.getTeFeesreeviedadpter) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stulistAdapter.notifyDataSetChanged();
                        // The list size is checked again here so the empty-data text stays in step
                        // with whatever changed the list.
                        txtDataAlret.setVisibility(stuDetailsList.size()>0?View.GONE:View.VISIBLE);
                    }
                });
            }
        }

    }
}
