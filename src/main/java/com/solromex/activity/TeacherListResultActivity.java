/*
 * Shows a teacher the exams recorded for one class and a section picked from a dialog, keeping a
 * local SQLite copy so the lists can be rebuilt when a request fails. Choosing to pick a section
 * runs getSectionList, which upserts the server's sections into the section table and refills
 * sectionlist for the dialog. Choosing a section then runs getresultList, which upserts exams into
 * teacher_added_exam_list, and SaveResult reloads arrTeresult from that table for the chosen class
 * and section. Both adapters wrap the field lists, so those lists are cleared and refilled in
 * place. A long press deletes an exam on the server and then locally, and the floating button
 * opens the add screen, whose returned exam is put at the top of the list.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherListResultAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.TeacherListResultObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the click listener for the add button and the section label; in onClick only
 * those two views act. Item clicks and long presses on the exam list use anonymous listeners set
 * in onCreate.
 */
public class TeacherListResultActivity extends AppCompatActivity implements View.OnClickListener {
    CoordinatorLayout coordinatorLayout;
    /**
     * Request code for the add screen; onActivityResult takes a returned exam only when the result
     * carries this code.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 4;
    /**
     * Backing list of addresultadpter. The adapter keeps this reference, so SaveResult, the delete
     * path and onActivityResult change it in place and then call notifyDataSetChanged.
     */
    private List<TeacherListResultObject> arrTeresult = new ArrayList<>();
    JazzyListView lstaddresult;
    MyDbSource myDbSource;
    TeacherListResultAdapter addresultadpter;
    TeacherListResultObject Resultobject;
    FloatingActionButton fbnExamAdd;
    Toolbar mToolbar;
    /**
     * Shared by both response handlers for the row being written. Each insert or update is
     * followed by clear(), so one row's keys do not carry into the next row or into the other
     * table.
     */
    ContentValues contentValues;
    /**
     * Cursor used by Savesectionlist and SaveResult, each of which closes it before returning; the
     * upsert loops use their own local cursors.
     */
    Cursor cursor;
    TextView txtSectionselection;
    RelativeLayout layoutSection;
    TextView txtDataAlret;
    TextView txtSectionTitale;
    String teacher_id;
    String teachernname;
    TextView txtactionTitale;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    Activity act;
    /**
     * Comes from the "Calssid" extra and is sent with both list requests; SaveResult and
     * Savesectionlist filter on it.
     */
    int teClassid;
    /**
     * Stays 0 until a section is picked in the dialog; SaveResult filters on it, so it must be set
     * before getresultList runs.
     */
    int teSectionid;
    /**
     * Set by the long-press handler and read by ResultNameItemdelate, both for the request body
     * and for the local delete.
     */
    int examId;
    String testrClassname;
    String testrSectionName;
    /**
     * Backing list of the section dialog's adapter; Savesectionlist clears and refills this same
     * instance.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    SchoolListSectionAdapter schoolListSectionAdapter;
    /**
     * Set to true by getResultListSelectionwise when the section label still shows the hint.
     */
    boolean invalid = false;
    Intent intent, iResultadd;
    Drawable icForwrd;
    /**
     * Forwarded to the add screen as the "user_type" extra.
     */
    String teacheri_user_type;
    /**
     * Forwarded to the detail and add screens and stored in the subject_id column of each exam
     * row.
     */
    String loginSchoolid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The starting intent must carry extras, because getExtras() is dereferenced without a
        // check below. The exam list starts empty and gets rows only after a section is picked or
        // an exam is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_result_upload);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        myDbSource = new MyDbSource(TeacherListResultActivity.this);
        contentValues = new ContentValues();
        // Shown at the right of the section label once a section has been chosen.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_cir_spinner);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);

        txtSectionTitale = (TextView) findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);

        layoutSection = findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        txtDataAlret = findViewById(R.id.txt_exam_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        fbnExamAdd = findViewById(R.id.fbn_exam_add);
        fbnExamAdd.setOnClickListener(this);

        intent = getIntent();

        teacher_id = intent.getExtras().getString("teacher_id");
        // Read with getInt, so the caller must put an int; a missing key gives 0, and then both
        // list requests and the local queries use class 0.
        teClassid = intent.getExtras().getInt("Calssid");
        testrClassname = intent.getExtras().getString("CalssName");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");


        Utils.Log("....SI<<<" + loginSchoolid);

        lstaddresult = (JazzyListView) findViewById(R.id.lst_exam_data);
        // Built over arrTeresult while it is still empty.
        addresultadpter = new TeacherListResultAdapter(act, arrTeresult);
        lstaddresult.setAdapter(addresultadpter);
        lstaddresult.setTransitionEffect(new GrowEffect());
        // Compares the section label with the hint text to decide whether the list is shown.
        getResultListSelectionwise();

        lstaddresult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail screen for the tapped exam, passing the object itself and the
                // school id.
                Resultobject = arrTeresult.get(i);
                Intent intent = (new Intent(act, TeacherExamDetailListForResultActivity.class));
                intent.putExtra("AddResultobj", Resultobject);
                intent.putExtra("loginSchoolid", loginSchoolid);
                act.startActivity(intent);
            }
        });


        lstaddresult.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // The exam id goes into the field so ResultNameItemdelate can send it after the
                // user confirms. Returning true consumes the long press, so the item click
                // listener does not also fire.
                Resultobject = arrTeresult.get(i);
                examId = Resultobject.getExamId();
                final Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

                TextView txtdelategMsg = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtdelategMsg.setTypeface(AppController.tazRegular);
                txtdelategMsg.setText(act.getResources().getString(R.string.str_remove_list_row));

                TextView txtNo = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNo.setTypeface(AppController.tazRegular);
                txtNo.setText(act.getResources().getString(R.string.str_no));

                TextView txtyes = (TextView) dialog.findViewById(R.id.txt_positive);
                txtyes.setTypeface(AppController.tazRegular);
                txtyes.setText(act.getResources().getString(R.string.str_yes));

                txtNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                txtyes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes first. The delete runs only when isInternetOnis
                        // reports a connection, and the row at i is dropped from the list at once
                        // without waiting for the reply. If the request then fails, the error
                        // listener's SaveResult rebuilds the list from the table, where the row
                        // still exists, so it comes back.
                        dialog.dismiss();
                        if (isInternetOnis()) {
                            ResultNameItemdelate();
                            arrTeresult.remove(i);
                            addresultadpter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {

        if (view == fbnExamAdd) {
            // The add screen gets the teacher and class values; its result returns through
            // onActivityResult with ENTER_DATA_REQUEST_CODE.
            iResultadd = new Intent(
                    act,
                    TeacherAddExamNmaeListResultActivity.class);
            iResultadd.putExtra("user_type", teacheri_user_type);
            iResultadd.putExtra("teacher_id", teacher_id);
            iResultadd.putExtra("teacher_name", teachernname);
            iResultadd.putExtra("Calssid", teClassid);
            iResultadd.putExtra("CalssName", testrClassname);
            iResultadd.putExtra("loginSchoolid", loginSchoolid);
            startActivityForResult(iResultadd, ENTER_DATA_REQUEST_CODE);

        } else if (view == txtSectionselection) {
            // Clicks on the section layout and title are turned off before the section list is
            // requested.
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();
        }
    }

    /**
     * Builds a fresh dialog and adapter over sectionlist on each call. Since the adapter holds the
     * same list, a later Savesectionlist followed by notifyDataSetChanged updates the open dialog;
     * getSectionList opens it before parsing, so it can first show the previous contents.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
         ListView listSection = (ListView) dialogView.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the chosen section's id and name, closes the dialog and shows the name
                // with the forward icon on the label.
                schoolListOfSectionObject = (SchoolListOfSectionObject)listSection.getItemAtPosition(position);
                TextView txtSecName = (TextView) view.findViewById(R.id.txt_section_name);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_section);
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                txtSecName.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // The old exams are cleared and shown as empty before the request, so no rows from
                // another section stay visible while it runs.
                arrTeresult.clear();
                addresultadpter.notifyDataSetChanged();
                getresultList();
            }
        });
        TextView textView = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Makes the exam list visible only when the label no longer shows the hint; with the hint it
     * sets invalid and leaves visibility as it is.
     */
    private void getResultListSelectionwise() {
        if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
            invalid = true;
            Utils.Log("list Gone");
            Utils.Log("getText" + txtSectionselection.getText());

        } else {
            Utils.Log("list Vissible");
            lstaddresult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the class and teacher ids behind a progress loader. On success each returned section
     * is upserted by section_id with this teacher's id and sectionlist is rebuilt for teClassid;
     * on failure the dialog is filled from the stored rows, so it still lists the sections fetched
     * last time.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjectResult = new JSONObject();
        try {
            jsonObjectResult.put(AppConfigApi.strClssId, teClassid);
            jsonObjectResult.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strResultSectionList,
                jsonObjectResult,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.dismissProgress();
                        showDialogSectionlist();
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // On Android, getString turns any value into text, so an array passes
                            // this check and only false or "false" fails it. If the value is
                            // something else that is not an array, getJSONArray throws and the
                            // catch leaves jsonArray empty, so no rows are written.
                            if (!jsonObject.getString("response").equalsIgnoreCase("false")) {
                                jsonArray = jsonObject.getJSONArray("response");
                                MyDbSource.delete("section");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // For example, three returned sections give three upserts and three
                        // Savesectionlist runs; only the last run holds all three rows.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    // A JSONException from any of these reads drops only this
                                    // section; the empty catch below lets the loop go on with the
                                    // next one.
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    int section_id = object.getInt("section_id");
                                    int class_id = object.getInt("class_id");
                                    String section_alies = object.getString("section_alies");
                                    String section_name = object.getString("section_name");

                                    contentValues.put("section_id", section_id);
                                    contentValues.put("section_name", section_name);
                                    contentValues.put("section_alies", section_alies);
                                    contentValues.put("class_id", class_id);
                                    contentValues.put("section_teacher_id", teacher_id);
                                    // The lookup is keyed on section_id alone, so a stored row
                                    // with the same id is updated with these values, class_id and
                                    // section_teacher_id included.
                                    String countQuery = "select * from section WHERE  section_id = '" + section_id + "'";
                                    Cursor cursor = MyDbSource.getQueryResult(countQuery);
                                    if (cursor.getCount() <= 0) {
                                        MyDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        String where = "section_id = '" + section_id + "'";
                                        MyDbSource.update("section", contentValues, where);
                                        contentValues.clear();
                                    }
                                    cursor.close();

                                    Savesectionlist();

                                } catch (JSONException e) {

                                }

                            }
                            // Refreshes the dialog that was opened at the start of onResponse;
                            // with an empty array this call is not reached.
                            schoolListSectionAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // isInternetOn picks between the invalid-response dialog and the
                        // no-internet snackbar, then the dialog opens with the stored sections of
                        // teClassid.
                        Utils.dismissProgress();
                        isInternetOn();
                        Savesectionlist();
                        showDialogSectionlist();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Each request type uses its own tag: getSectionList here, getTeExamListResult for the exam
        // list and removeExamNameList for the delete. Cancelling by tag before queuing touches only
        // requests of the same type.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);
    }

    /**
     * Rebuilds sectionlist from the section table's rows of teClassid, highest section_id first.
     * It is not filtered by teacher here.
     */
    private void Savesectionlist() {
        String query = "SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC";
        cursor = MyDbSource.getQueryResult(query, String.valueOf(teClassid));
        sectionlist.clear();
        // moveToFirst returns false for an empty result, which leaves sectionlist empty.
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject object = new SchoolListOfSectionObject();
                object.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                object.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                object.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                object.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                object.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(object);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * When mobile or Wi-Fi is up
     * or coming up, it returns true and treats the failure as a bad server response. When neither
     * is connected and one is DISCONNECTED, it shows the snackbar. Any other state returns false
     * silently.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            // Skips the dialog when the activity is finishing, so no dialog is attached to a
            // window that is closing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Runs the same state checks as isInternetOn without the invalid-response dialog, so it can be
     * asked before sending a request. With no mobile network info and Wi-Fi DISCONNECTED it shows
     * the snackbar and returns false; with both types null it returns false without any message.
     */
    public final boolean isInternetOnis() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }


    /**
     * getNetworkInfo returns null for a type the device lacks; that maps to null here, which
     * matches none of the states the callers compare against.
     */
    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null ? info.getState() : null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button finishes this activity and returns to whichever screen started it.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the invalid-response message; the OK listener is empty because AlertDialog buttons
     * dismiss the dialog on their own.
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
     * Shows the no-internet message on coordinatorLayout for LENGTH_LONG with a retry action, and
     * recolors the action and the message text, the latter found through the support library's
     * snackbar_text id.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only an OK result for ENTER_DATA_REQUEST_CODE carrying "object" is used. The new exam
        // goes to index 0, yet the list is then hidden and the label reset to the hint, so the
        // user must pick a section again to see exams; that pick clears arrTeresult and reloads
        // from the server.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ENTER_DATA_REQUEST_CODE) {
                if (intent.hasExtra("object")) {
                    TeacherListResultObject teacherListResultObject =
                            (TeacherListResultObject) intent.getSerializableExtra("object");
                    arrTeresult.add(0, teacherListResultObject);
                    addresultadpter.notifyDataSetChanged();
                    lstaddresult.setVisibility(View.GONE);
                    txtSectionselection.setText(getResources().getString(R.string.section_spinner_hint));
                }
            }
        }
    }

    /**
     * Posts teacher, class and section ids. Each element of "response" holds a "subject" array
     * whose entries are upserted into teacher_added_exam_list by exam_id, with SaveResult after
     * each one. For example, two elements with three and zero subjects give three upserts, three
     * SaveResult runs and two adapter refreshes.
     */
    private void getresultList() {
        JSONObject jsonObjectResult = new JSONObject();
        try {
            jsonObjectResult.put(AppConfigApi.strTeacherId, teacher_id);
            jsonObjectResult.put(AppConfigApi.strClssId, teClassid);
            jsonObjectResult.put(AppConfigApi.strSectionId, teSectionid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Parm,,," + jsonObjectResult);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strResultegtExamList,
                jsonObjectResult,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.Log("Result::::" + jsonObject);
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // A missing "status" throws here and the outer catch skips the whole
                            // response, leaving the list empty from the section pick.
                            if (jsonObject.getString("status").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            // Without "response" the array stays empty, so nothing is written or
                            // reloaded and visibility is not updated by SaveResult.
                            if (jsonObject.has("response")) {
                                jsonArray = jsonObject.getJSONArray("response");
                            }
                            Utils.Log("jsonArray::::" + jsonArray);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject alertObj = jsonArray.getJSONObject(i);
                                        Utils.Log("alertObj::::" + alertObj);
                                        // A failure in the subject list stops the rest of it, but the list is still refreshed
                                        try {
                                            // A missing "subject" or a bad entry stops this
                                            // element's remaining subjects; entries already stored
                                            // stay stored.
                                            JSONArray jsonArray3 = alertObj.getJSONArray("subject");
                                            for (int b = 0; b < jsonArray3.length(); b++) {
                                                JSONObject object3 = jsonArray3.getJSONObject(b);
                                                Utils.Log("object3::::" + object3);

                                                String id = object3.getString("id");
                                                String exam_name = object3.getString("exam_name");
                                                String exam_create_date = object3.getString("exam_create_date");
                                                int exam_id = object3.getInt("exam_id");
                                                String created_date = object3.getString("created_date");
                                                String exam_note = object3.getString("exam_note");
                                                String total_marks = object3.getString("total_marks");
                                                String section_id = object3.getString("section_id");
                                                String class_id = object3.getString("class_id");
                                                // This local teacher_id hides the field, so each row
                                                // stores the id sent by the server, not the one from
                                                // the intent.
                                                String teacher_id = object3.getString("teacher_id");
                                                contentValues.put("id", id);
                                                contentValues.put("exam_name", exam_name);
                                                contentValues.put("exam_create_date", exam_create_date);
                                                contentValues.put("exam_id", exam_id);
                                                contentValues.put("created_date", created_date);
                                                contentValues.put("exam_note", exam_note);
                                                contentValues.put("teacher_id", teacher_id);
                                                contentValues.put("class_id", class_id);
                                                contentValues.put("section_id", section_id);
                                                // The subject_id column holds loginSchoolid;
                                                // SaveResult reads it back through setExamSchoolId.
                                                contentValues.put("subject_id", loginSchoolid);
                                                contentValues.put("total_marks", total_marks);

                                                // Keyed on exam_id alone, so a returned exam that is
                                                // already stored is updated in place rather than
                                                // added twice.
                                                String countQuery = "select * from teacher_added_exam_list WHERE  exam_id = '" + exam_id + "'";
                                                Cursor cursor = MyDbSource.getQueryResult(countQuery);
                                                if (cursor.getCount() <= 0) {
                                                    MyDbSource.insert("teacher_added_exam_list", null, contentValues);
                                                    contentValues.clear();
                                                } else {
                                                    String where = "exam_id = '" + exam_id + "'";
                                                    MyDbSource.update("teacher_added_exam_list", contentValues, where);
                                                    contentValues.clear();
                                                }
                                                cursor.close();

                                                SaveResult();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Runs once per response element, after that element's
                                        // subjects have been stored and reloaded.
                                        addresultadpter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Shows the stored exams for teClassid and teSectionid, then the dialog or
                        // snackbar chosen by isInternetOn. The dismiss call has no matching
                        // showProgress in getresultList.
                        Utils.Log("..." + volleyError);
                        Utils.dismissProgress();
                        SaveResult();
                        addresultadpter.notifyDataSetChanged();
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeExamListResult);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTeExamListResult);
    }

    /**
     * Rebuilds arrTeresult from the table for the current class and section, newest exam_id first.
     * Values are compared as quoted text, so class 5 with section 2 gives class_id = '5' AND
     * section_id = '2'. Callers refresh the adapter afterwards.
     */
    private void SaveResult() {
        String query = "SELECT * FROM teacher_added_exam_list WHERE class_id = '"
                + teClassid + "'  AND section_id = '" + teSectionid + "'"
                + " ORDER BY exam_id DESC";
        cursor = MyDbSource.getQueryResult(query);
        arrTeresult.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListResultObject teacherListResultObject = new TeacherListResultObject();
                teacherListResultObject.setExamName(cursor.getString(cursor.getColumnIndex("exam_name")));
                teacherListResultObject.setExamTotalMarks(cursor.getString(cursor.getColumnIndex("total_marks")));
                teacherListResultObject.setExamCreateById(cursor.getString(cursor.getColumnIndex("teacher_id")));
                teacherListResultObject.setExamSectionId(cursor.getString(cursor.getColumnIndex("section_id")));
                teacherListResultObject.setExamClassId(cursor.getString(cursor.getColumnIndex("class_id")));
                teacherListResultObject.setExamDesc(cursor.getString(cursor.getColumnIndex("exam_note")));
                teacherListResultObject.setExid(cursor.getString(cursor.getColumnIndex("id")));
                teacherListResultObject.setExamSchoolId(cursor.getString(cursor.getColumnIndex("subject_id")));
                teacherListResultObject.setExamCreateDate(cursor.getString(cursor.getColumnIndex("exam_create_date")));
                teacherListResultObject.setExamId(cursor.getInt(cursor.getColumnIndex("exam_id")));
                arrTeresult.add(teacherListResultObject);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // With three rows the no-data text is GONE and the list VISIBLE; with none it is the
        // reverse.
        txtDataAlret.setVisibility(arrTeresult.size() > 0 ? View.GONE : View.VISIBLE);
        lstaddresult.setVisibility(arrTeresult.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Posts examId, the id taken at the last long press, behind a progress loader. Only status
     * "true" with the exact message "Delete Successfully." removes the local row and reloads; any
     * other reply leaves the table unchanged while the list keeps the row dropped by the
     * long-press handler until the next reload.
     */
    public void ResultNameItemdelate() {
        Utils.showProgress(act, act.getResources().getString(R.string.str_loader));
        JSONObject jsonObjectRequestResult = new JSONObject();
        try {
            jsonObjectRequestResult.put(AppConfigApi.strExamID, examId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log(".;..." + jsonObjectRequestResult);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemoveExamNameList,
                jsonObjectRequestResult, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Utils.dismissProgress();
                Utils.Log("............eeee" + jsonObject);
                if (jsonObject != null) {
                    try {
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        if (status.equals("true") && message.equals("Delete Successfully.")) {
                            // The id is written without quotes, so exam 12 gives exam_id= 12.
                            String where = "exam_id= " + examId;
                            myDbSource.deleteWithWhere("teacher_added_exam_list", where);
                            SaveResult();
                            addresultadpter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                // The local row was not deleted, so this reload brings back the row the long-press
                // handler removed from the list.
                SaveResult();
                addresultadpter.notifyDataSetChanged();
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeExamNameList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.removeExamNameList);
    }

}
