/*
 * Shows the per-student results of one exam, one subject at a time, for the exam passed in through
 * the launching intent. A tap on the subject selector posts the exam's ids to the server, stores
 * the returned subjects in the local "subject" table, and lists that table in a dialog. Picking a
 * subject stores its id in SubjectId, empties the shared result list and posts a second request;
 * the rows returned are sorted and shown through an adapter that wraps that same list. The menu
 * either opens an add-details screen or, after a confirmation, posts a delete for the exam and the
 * chosen subject. Network failures call isInternetOn, which shows either an alert or a snackbar.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListSubjectAdapter;
import com.solromex.adapter.TecherResultListDetailsAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.ResultStudentIdComapreOrder;
import com.solromex.objects.SchoolListOfSubjectObject;
import com.solromex.objects.TeacherExamDetailsResultObject;
import com.solromex.objects.TeacherListResultObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the subject views. All server calls are Volley
 * requests whose callbacks run on the main thread, so they update views and the shared lists
 * directly.
 */
public class TeacherExamDetailListForResultActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = TeacherExamDetailListForResultActivity.class.getSimpleName();
    /**
     * Holds this activity. It serves as the Context for dialogs, progress display, adapters and
     * resource lookups.
     */
    Activity act;
    TextView btnViewPrefomnce, txtLine, txtLineTwo,txtLineOne;
    String strSubjectName;
    TextView txtactionTitale, txtDataAlret;
    TextView txtExamName, txtExamDate, txtobtain, txttotal, txtno, txtStuname, txtSubjctselection;
    RelativeLayout layoutSubjct;
    ListView listView;
    public SQLiteDatabase db;
    ContentValues contentValues;
    Cursor cursor;
    LinearLayout linerheader;
    LinearLayout linerFooter;
    String StuClassId, StuSectionId, StuId, loginSchoolid;
    SchoolListSubjectAdapter schoolListSubjectAdapter;
    MenuItem infoItem, removeItem;
    /**
     * Read once in onCreate to pick between the portrait and landscape layouts.
     */
    private int intOrientation;
    TextView txtSubjctTitale, txtresultStatus;
    /**
     * Loaded once in onCreate and placed at the right end of the subject selector after a subject
     * is picked.
     */
    Drawable icForwrd;
    CoordinatorLayout coordinatorLayout;
    Intent intent;
    SwipeRefreshLayout mSwipeRefreshResult;

    /**
     * The subject object last tapped in the subject dialog.
     */
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    /**
     * Stays 0 until a subject is picked in the dialog. The result-list request and the delete
     * request both send whatever value it holds at that moment.
     */
    int SubjectId;
    MyDbSource myDbSource;
    /**
     * Backing list of the result adapter, shared with it by reference. It must be changed in place
     * (clear/add) and then followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<TeacherExamDetailsResultObject> resultviewItems = new ArrayList<TeacherExamDetailsResultObject>();
    Toolbar mToolbar;
    /**
     * The exam chosen on the previous screen. Its ids fill the bodies of the subject and result
     * requests, and its name and date fill the header.
     */
    TeacherListResultObject Resultobject;
    TecherResultListDetailsAdapter resultViewAdapter;
    /**
     * Filled in place by Savesubjectlist from the local table and shown by the dialog's adapter.
     * It is cleared and refilled on every read.
     */
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<SchoolListOfSubjectObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is chosen by the orientation at creation time. Both layouts must contain
        // every id looked up below, because each found view is used without a null check.
        intOrientation = this.getResources().getConfiguration().orientation;
        if (intOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.activity_techer_exam_deatils_list_result);

        } else {
            // Landscape
            setContentView(R.layout.activity_techer_exam_deatils_list_result_landscape);

        }
        act = this;
          /*getting action bar view*/
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        intent = getIntent();

        // The "AddResultobj" extra is required: getExamName is called on it two lines down, so
        // launching without it throws a NullPointerException.
        Resultobject = (TeacherListResultObject) getIntent().getSerializableExtra("AddResultobj");
        // The school id is not used here. It is only carried forward to the add-details screen
        // from the info menu item.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        Utils.Log("...SId" + loginSchoolid + "||||||||||||" + Resultobject.getExamName());
        txtactionTitale.setText(Resultobject.getExamName());
        Utils.Log("...SId" + loginSchoolid + "||||||||||||" + Resultobject.getExamCreateDate());


        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        linerheader = (LinearLayout) findViewById(R.id.liner_header);
        txtLine = (TextView) findViewById(R.id.txt_line);
        txtLineOne=(TextView) findViewById(R.id.txt_line_one);
        txtLineTwo = (TextView) findViewById(R.id.txt_line_two);
        txtExamName = (TextView) findViewById(R.id.txt_exan_name);
        txtExamName.setTypeface(AppController.tazRegular);
        txtExamDate = (TextView) findViewById(R.id.txt_exam_date);

        txtExamDate.setTypeface(AppController.tazRegular);
        txtExamDate.setText(Resultobject.getExamCreateDate());
        txtExamName.setText(Resultobject.getExamName());

        //get Drawable
        icForwrd = act.getResources().getDrawable(R.drawable.ic_cir_spinner);

        // Subject Selection
        txtSubjctselection = (TextView) findViewById(R.id.txt_subject_selection);
        // Clicks on this view reach onClick, where they start the subject request.
        txtSubjctselection.setOnClickListener(this);
        txtSubjctselection.setTypeface(AppController.tazRegular);

        // subject Titale
        txtSubjctTitale = (TextView) findViewById(R.id.txt_subject_selct);
        txtSubjctTitale.setTypeface(AppController.tazRegular);
        txtSubjctTitale.setOnClickListener(this);

        layoutSubjct = (RelativeLayout) findViewById(R.id.layout_subject);
        // This layout and the title above are also routed to onClick, which decides which views
        // start work.
        layoutSubjct.setOnClickListener(this);

        txtStuname = (TextView) findViewById(R.id.txt_rv_stu_name);
        txtno = (TextView) findViewById(R.id.txt_rv_exmid);
        txtobtain = (TextView) findViewById(R.id.txt_rv_obtainmark);
        txttotal = (TextView) findViewById(R.id.txt_rv_totalmark);
        txtDataAlret = (TextView) findViewById(R.id.txt_result_Alret);
        txtDataAlret.setText(act.getResources().getString(R.string.str_no_data_avaliable));
        txtresultStatus = (TextView) findViewById(R.id.txt_rv_satus);

        txtresultStatus.setTypeface(AppController.tazRegular);
        txtDataAlret.setTypeface(AppController.tazRegular);
        txtStuname.setTypeface(AppController.tazRegular);
        txtno.setTypeface(AppController.tazRegular);
        txtobtain.setTypeface(AppController.tazRegular);
        txttotal.setTypeface(AppController.tazRegular);
        listView = (ListView) findViewById(R.id.listView);
        // The adapter receives resultviewItems itself. Later clear and add calls on the field
        // become visible after notifyDataSetChanged without rebuilding the adapter.
        resultViewAdapter = new TecherResultListDetailsAdapter(this, resultviewItems, Utils.num);
        listView.setAdapter(resultViewAdapter);

        // Initial state before any subject is chosen: the no-data message is hidden and the empty
        // list and its header are shown. The result callback toggles these later.
        txtDataAlret.setVisibility(View.GONE);
        txtLineTwo.setVisibility(View.VISIBLE);
        txtExamDate.setVisibility(View.VISIBLE);
        linerheader.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        txtLine.setVisibility(View.VISIBLE);
        txtLineOne.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a title-less dialog over subjectlist. It is opened from both callbacks of
     * GetSubjectList before the list is refilled. Because its adapter holds the same list object,
     * a later notifyDataSetChanged refreshes the open dialog.
     */
    private void showDialogSubjectlist() {
        final Dialog dialog = new Dialog(TeacherExamDetailListForResultActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogview = getLayoutInflater().inflate(R.layout.alterdialog_subjectlist, null);
        final ListView listSubject = (ListView) dialogview.findViewById(R.id.lst_subjectlist_data);
        // A new adapter is made on every call and replaces the field. The notifyDataSetChanged
        // calls in GetSubjectList reach this latest adapter, which is why the dialog is opened
        // before the response is parsed.
        schoolListSubjectAdapter = new SchoolListSubjectAdapter(act, subjectlist);
        listSubject.setAdapter(schoolListSubjectAdapter);
        listSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                schoolListOfSubjectObject = (SchoolListOfSubjectObject) listSubject.getItemAtPosition(i);
                final TextView subtxt = (TextView) view.findViewById(R.id.txt_subject_name);
                // The picked id is stored before the request below is started, because
                // getresultviewList reads SubjectId when it builds its body.
                SubjectId = schoolListOfSubjectObject.getSubjectId();
                strSubjectName = schoolListOfSubjectObject.getSubjectName();

                // The tapped row turns green just before the dialog is dismissed. A fresh adapter
                // is built next time, so the colour does not carry over to the next opening.
                subtxt.setTextColor(act.getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSubjctselection.setTextColor(act.getResources().getColor(R.color.black));
                txtSubjctselection.setText(strSubjectName);
                txtSubjctselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Emptied before fetching, because the result callback only appends. Without this,
                // rows from the previous subject would stay mixed with the new ones.
                resultviewItems.clear();
                getresultviewList();

            }
        });
        TextView txt_dilog_close = (TextView) dialogview.findViewById(R.id.txt_dialog_close);
        txt_dilog_close.setTypeface(AppController.tazRegular);
        txt_dilog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        //set content view
        dialog.setContentView(dialogview);
        dialog.show();
    }

    /**
     * Posts the exam's class, teacher, section and exam ids. Each callback dismisses the progress
     * indicator and opens the subject dialog; the dialog shows fresh server data on success and
     * cached rows otherwise.
     */
    private void GetSubjectList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, Resultobject.getExamClassId());
            jsonObject.put(AppConfigApi.strTeacherId, Resultobject.getExamCreateById());
            jsonObject.put(AppConfigApi.strSectionId, Resultobject.getExamSectionId());
            // If a put throws, the exception is only printed and the request still goes out with
            // the fields put so far.
            jsonObject.put(AppConfigApi.strExamID, Resultobject.getExamId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log(".....Put Sibb" + jsonObject);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strExamWiseSubjectList, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // Opened before parsing so that schoolListSubjectAdapter is the new
                        // dialog's adapter when it is notified below.
                        showDialogSubjectlist();
                        // Starts empty, so when the "false" branch runs, the loop below is
                        // skipped.
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // The server sends the string "false" here when it has no subjects. In
                            // that case the local subject table is not deleted, and the subjects
                            // cached earlier are listed. Otherwise getString returns the array's
                            // text and the array is read.
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                jsonArray = response.getJSONArray("response");
                                // The whole subject table is cleared before refilling, so
                                // afterwards it holds only the subjects of this response.
                                MyDbSource.delete("subject");
                            } else {
                                Savesubjectlist();
                                schoolListSubjectAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // If the response is an empty array, the table has already been cleared
                        // and the dialog stays empty.
                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonSubjectList;
                                int subItem_id;
                                String subitem_name;

                                try {
                                    jsonSubjectList = jsonArray.getJSONObject(i);
                                    subItem_id = jsonSubjectList.getInt("subject_id");
                                    subitem_name = jsonSubjectList.getString("subject_name");
                                    // contentValues is a shared field. It is cleared after each
                                    // insert or update so the next row starts with no leftover
                                    // columns.
                                    contentValues.put("subject_id", subItem_id);
                                    contentValues.put("subject_name", subitem_name);
                                    contentValues.put("class_id", Resultobject.getExamClassId());
                                    contentValues.put("teacher_id", Resultobject.getExamCreateById());
                                    // Upsert by subject_id. A count of 0 inserts, otherwise the
                                    // row is updated. After the delete above, an update only
                                    // happens when the same id appears twice in one response: for
                                    // ids 5, 5, the first inserts and the second overwrites it.
                                    Cursor subjectCursor = MyDbSource.getQueryResult("select * from subject WHERE  subject_id = '" + subItem_id + "'");
                                    int subjectCount = subjectCursor.getCount();
                                    subjectCursor.close();
                                    if (subjectCount <= 0) {
                                        MyDbSource.insert("subject", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("subject", contentValues, "subject_id = '" + subItem_id + "'");
                                        contentValues.clear();
                                    }
                                    // The whole table is re-read after each stored row, so n
                                    // subjects cause n reads. Only the last read decides what the
                                    // dialog shows.
                                    Savesubjectlist();
                                } catch (JSONException ignored) {
                                }
                            }
                            // One refresh after the loop shows the final contents of subjectlist
                            // in the open dialog.
                            schoolListSubjectAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the dialog still opens, and subjectlist is refilled from whatever
                // subjects the local table already holds. isInternetOn picks between the alert and
                // the snackbar.
                Utils.dismissProgress();
                isInternetOn();
                showDialogSubjectlist();
                Savesubjectlist();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };

        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeExamListSubjectofResult);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTeExamListSubjectofResult);


    }

    /**
     * Replaces the contents of subjectlist with every row of the local subject table, highest
     * subject_id first. For stored ids 3, 7, 5 the list becomes 7, 5, 3. An empty table leaves the
     * list empty.
     */
    private void Savesubjectlist() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM subject ORDER BY subject_id DESC");
        subjectlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSubjectObject schoolListOfSubjectObject = new SchoolListOfSubjectObject();
                schoolListOfSubjectObject.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                schoolListOfSubjectObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSubjectObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                schoolListOfSubjectObject.setSubjectName(cursor.getString(cursor.getColumnIndex("subject_name")));

                subjectlist.add(schoolListOfSubjectObject);
            } while (cursor.moveToNext());
        }
        // The cursor is closed on every path, including when the table is empty and moveToFirst
        // returns false.
        cursor.close();
    }

    /**
     * Home closes the screen. The info item opens the add-details screen with the same exam object
     * and school id. The remove item asks for confirmation before deleting.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.ic_info:

                Intent intentAddDetail = new Intent(act, TeacherAddDetailsResultActivity.class);
                intentAddDetail.putExtra("AddResultobj", Resultobject);
                intentAddDetail.putExtra("loginSchoolid", loginSchoolid);
                startActivity(intentAddDetail);
                return true;
            case R.id.ic_remove:
                final Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txt_title = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txt_title.setTypeface(AppController.tazRegular);
                txt_title.setText(act.getResources().getString(R.string.str_remove_list_result));
                TextView txt_nagative = (TextView) dialog.findViewById(R.id.txt_nagative);
                txt_nagative.setTypeface(AppController.tazRegular);
                txt_nagative.setText(act.getResources().getString(R.string.str_no));
                TextView txt_positive = (TextView) dialog.findViewById(R.id.txt_positive);
                txt_positive.setTypeface(AppController.tazRegular);
                txt_positive.setText(act.getResources().getString(R.string.str_yes));

                txt_nagative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                txt_positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The delete is sent only when isInternetOnis reports a network. The
                        // notifyDataSetChanged right after runs before any response arrives; the
                        // list itself is emptied only in the delete's success callback.
                        if (isInternetOnis()) {
                            ResultItemdelate();
                            resultViewAdapter.notifyDataSetChanged();

                        }

                    }
                });
                dialog.show();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * CONNECTING counts as
     * online. The snackbar shows only when a type reports DISCONNECTED; any other state returns
     * false silently.
     */
    public final boolean isInternetOnis() {

        // Each state is fetched again for every comparison. Examples: Wi-Fi CONNECTED with no
        // mobile info gives true. Mobile DISCONNECTED with no Wi-Fi info shows the snackbar and
        // gives false. No info for either type gives false with no snackbar.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            return true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();

            return false;
        }

        return false;
    }

    /**
     * Returns null when the device reports no NetworkInfo for that type. Callers compare the
     * result with ==, so a missing type simply matches none of the states.
     */
    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    // Loads the results of the selected subject for this exam
    private void getresultviewList() {

        // The body carries the exam id, its creator's teacher id and the currently selected
        // SubjectId.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(AppConfigApi.strExamID, Resultobject.getExamId());
            jsonObject.put(AppConfigApi.strTeacherId, Resultobject.getExamCreateById());
            jsonObject.put(AppConfigApi.strSubjectId, SubjectId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("Pamm...." + jsonObject);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strResultegtExamDeatilsList, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // Starts empty, so a response without a "response" key goes straight past
                        // the loop.
                        JSONArray jsonArray2 = new JSONArray();

                        Utils.Log("Data..." + response);
                        try {

                            // The no-data text appears only for status "false" with exactly this
                            // message, including the trailing space. If "status" or "message" is
                            // missing, getString throws, and the outer catch skips everything
                            // below, including the menu changes.
                            if (response.getString("status").equalsIgnoreCase("false")
                                    && response.getString("message").equals("Records not found. ")) {
                                txtDataAlret.setVisibility(View.VISIBLE);

                            }
                            // The list and the remove item are hidden before parsing, and shown
                            // again only when at least one row parses. This relies on
                            // onCreateOptionsMenu having already set removeItem and infoItem.
                            txtLineTwo.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);

                            removeItem.setVisible(false);
                            infoItem.setVisible(true);

                            // The "response" key is optional here. Without it the list stays
                            // hidden and the info item stays visible.
                            if (response.has("response")) {
                                jsonArray2 = response.getJSONArray("response");

                            }
                            Utils.Log("jsonArray2::::" + jsonArray2);
                            if (jsonArray2.length() > 0) {
                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    try {
                                        JSONObject alertObj = jsonArray2.getJSONObject(i);
                                        Utils.Log("alertObj::::" + alertObj);
                                        // Every key read in this block must be present. A missing
                                        // key throws, and the inner catch skips only that row
                                        // while the others are still added.
                                        String student_result_id  = alertObj.getString("student_result_id");
                                        int stuId = alertObj.getInt("student_id");
                                        String subid = alertObj.getString("subject_id");
                                        String examid = alertObj.getString("exam_id");
                                        String total_mark = alertObj.getString("total_mark");
                                        String obtained_mark = alertObj.getString("obtained_mark");
                                        String status = alertObj.getString("status");
                                        String subject_name = alertObj.getString("subject_name");
                                        String student_name = alertObj.getString("student_name");
                                        alertObj.getString("student_roll_number");
                                        String classId = alertObj.getString("class_id");
                                        String teacherId = alertObj.getString("teacher_id");
                                        alertObj.getString("school_id");
                                        String className = alertObj.getString("class_name");
                                        String sectionName = alertObj.getString("section_name");
                                        Utils.Log("alertObj::::" + student_result_id);
                                        // The exam name comes from the intent's exam object, not
                                        // from the row. The student id is read as an int, while
                                        // the other ids are kept as strings.
                                        TeacherExamDetailsResultObject listResultobject = new TeacherExamDetailsResultObject(examid,
                                                subject_name, obtained_mark, total_mark, subid, student_result_id, "", total_mark, obtained_mark, status, Resultobject.getExamName(), student_name, stuId, classId, teacherId, className, sectionName);
                                        resultviewItems.add(listResultobject);
                                        Utils.Log("....." + resultviewItems.size());

                                        // The list is re-sorted after each add, so it is in
                                        // ResultStudentIdComapreOrder's order after every row, not
                                        // only at the end.
                                        Collections.sort(resultviewItems, new ResultStudentIdComapreOrder());
                                        // The first row that parses shows the list, hides the
                                        // no-data text and swaps the menu to show remove instead
                                        // of info. Later rows only repeat this.
                                        listView.setVisibility(View.VISIBLE);
                                        txtLineTwo.setVisibility(View.VISIBLE);
                                        txtDataAlret.setVisibility(View.GONE);
                                        removeItem.setVisible(true);
                                        infoItem.setVisible(false);

                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                    }
                                }
                                // Notified once after all rows, so the ListView redraws the final
                                // sorted list.
                                resultViewAdapter.notifyDataSetChanged();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {

                // The list was already emptied when the subject was picked, so this refresh shows
                // an empty list before the alert or snackbar appears.
                Utils.dismissProgress();
                resultViewAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };

        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeExamDeatilsResult);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getTeExamDeatilsResult);


    }

    /**
     * Runs the same network test as isInternetOnis. When a network is present it also shows the
     * invalid-response alert, so a failed request while online ends in that alert, and while
     * offline in the snackbar. The return value is ignored by the callers in this class.
     */
    public final boolean isInternetOn() {

        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            // Skipped while the activity is finishing, because Android cannot attach a dialog
            // window to an activity that is closing.
            if (!act.isFinishing()) {//show dialog
                UploadFaiedalterDailogMsg();
            }

            return true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();

            return false;
        }

        return false;
    }

    /**
     * The OK button's listener is empty; the AlertDialog closes itself when the button is pressed.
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

    /**
     * Stores both items in fields so the result callback can swap their visibility later. The
     * screen starts with info visible and remove hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_result, menu);

        infoItem = menu.findItem(R.id.ic_info);
        removeItem = menu.findItem(R.id.ic_remove);
        infoItem.setVisible(true);
        removeItem.setVisible(false);
        return true;
    }
    // Showing SnackBar

    private void Snackbar() {
        Snackbar mSnackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        mSnackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View mSanckview = mSnackbar.getView();
        TextView mSnackText = (TextView) mSanckview.findViewById(R.id.snackbar_text);
        mSnackText.setTextColor(getResources().getColor(R.color.edt_color));
        mSnackbar.show();

    }

    /**
     * Called only for configuration changes the activity handles itself; otherwise Android
     * recreates the activity and onCreate picks the layout again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape only resizes text and resets margins. The views stay those of whichever layout
        // onCreate inflated.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape
            txtExamDate.setTextSize(12);
            txtExamName.setTextSize(10);
            txtobtain.setTextSize(17);
            txttotal.setTextSize(17);
            txtStuname.setTextSize(17);
            txtno.setTextSize(17);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            mLayoutParams.setMargins(0, 2, 0, 0);
            linerheader.setLayoutParams(mLayoutParams);


            LinearLayout.LayoutParams flayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            flayoutParams.setMargins(0, 5, 0, 5);
            // The footer gets margins only when the field holds a view; otherwise the null check
            // skips it.
            if (linerFooter != null) {
                linerFooter.setLayoutParams(flayoutParams);
            }

            Utils.Log("landscape");

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait
        }
    }

    /**
     * Only the subject selector starts work. It first makes the subject layout and title
     * unclickable, then requests the subject list.
     */
    @Override
    public void onClick(View v) {
        if (v == txtSubjctselection) {
            layoutSubjct.setClickable(false);
            txtSubjctTitale.setClickable(false);
            GetSubjectList();
        } else if (v == txtSubjctTitale) {
        }
    }

    /**
     * Posts the exam id and the current SubjectId. The result list is cleared only when the reply
     * has status "true" and exactly the message "Delete Successfully."; any other reply leaves the
     * list and the menu as they are.
     */
    public void ResultItemdelate() {

        Utils.showProgress(act, act.getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(AppConfigApi.strExamID, Resultobject.getExamId());
            jsonObject.put(AppConfigApi.strSubjectId, SubjectId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log(".;..." + jsonObject);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strRemoveExamDEatilsData, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        Utils.Log("............eeee" + response);
                        if (response != null) {
                            try {
                                String status = response.getString("status");
                                String Message = response.getString("message");
                                if (status.equals("true") && Message.equals("Delete Successfully.")) {
                                    resultviewItems.clear();
                                    resultViewAdapter.notifyDataSetChanged();

                                }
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
                        resultViewAdapter.notifyDataSetChanged();
                        isInternetOn();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };

        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeExamDeatilsList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.removeExamDeatilsList);


    }
}
