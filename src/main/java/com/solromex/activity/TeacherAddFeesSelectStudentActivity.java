package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.fragment.TeacherFeesHistoryListOnlyFragment;
import com.solromex.objects.TeacherFeesHistoryListObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the students of the fee's class and section to pick, then raises the fee filled in on the
 * create tab for the picked students. The new fee goes to the top of the history list.
 */
public class TeacherAddFeesSelectStudentActivity extends AppCompatActivity {
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtDataAlret;
    ListView lstStudent;
    Intent intent;
    String loginSchoolid, teClassid, teacher_id, feesTitle, feesReason, feesAmount, feesStartdate, feesDuedate;
    int teSectionid;
    private List<String> studentIds = new ArrayList<>();
    private List<String> studentNames = new ArrayList<>();
    private ArrayAdapter<String> stulistAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_fees_select_student);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtDataAlret = (TextView) findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // The create tab sends the section as an int and everything else as Strings; the dates
        // are dd-MM-yyyy.
        intent = getIntent();
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        teSectionid = intent.getExtras().getInt("teSectionid");
        teClassid = intent.getExtras().getString("teClassid");
        teacher_id = intent.getExtras().getString("teacher_id");
        feesTitle = intent.getExtras().getString("feesTitle");
        feesReason = intent.getExtras().getString("feesReason");
        feesAmount = intent.getExtras().getString("feesAmount");
        feesStartdate = intent.getExtras().getString("feesStartdate");
        feesDuedate = intent.getExtras().getString("feesDuedate");

        lstStudent = (ListView) findViewById(R.id.lst_fees_student);
        lstStudent.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        stulistAdapter = new ArrayAdapter<>(act, android.R.layout.simple_list_item_multiple_choice, studentNames);
        lstStudent.setAdapter(stulistAdapter);
        getStudentList();
    }

    private void getStudentList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strClssId, teClassid);
            parms.put(AppConfigApi.strSectionId, teSectionid);
            parms.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetStudentListforAttendnce, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                studentIds.clear();
                studentNames.clear();
                JSONArray students = response.optJSONArray("students");
                for (int i = 0; students != null && i < students.length(); i++) {
                    JSONObject student = students.optJSONObject(i);
                    studentIds.add(student.optString("student_id"));
                    studentNames.add(student.optString("student_name"));
                }
                txtDataAlret.setVisibility(studentIds.size() > 0 ? View.GONE : View.VISIBLE);
                stulistAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                UploadFaiedalterDailogMsg();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(69);
        AppController.getInstance().addToRequestQueue(request, 69);
    }

    /** Raises the fee for the picked students; on success it heads the history list and this screen closes. */
    private void AddFees() {
        JSONArray studentList = new JSONArray();
        SparseBooleanArray checked = lstStudent.getCheckedItemPositions();
        for (int i = 0; i < studentIds.size(); i++) {
            if (checked.get(i)) {
                studentList.put(studentIds.get(i));
            }
        }
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strClssId, teClassid);
            parms.put(AppConfigApi.strSectionId, teSectionid);
            parms.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            parms.put(AppConfigApi.strTeacherId, teacher_id);
            parms.put(AppConfigApi.strFeesTitle, feesTitle);
            parms.put(AppConfigApi.strFeesReason, feesReason);
            parms.put(AppConfigApi.strFeesAmount, feesAmount);
            parms.put(AppConfigApi.strFeesStartdate, feesStartdate);
            parms.put(AppConfigApi.strFeesDuedate, feesDuedate);
            parms.put(AppConfigApi.strFeesStudentlist, studentList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeAddFees, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                JSONObject fee = response.optJSONObject("response");
                if (fee == null) {
                    UploadFaiedalterDailogMsg();
                    return;
                }
                TeacherFeesHistoryListOnlyFragment.adminFeeshistory.add(0, new TeacherFeesHistoryListObject(feesStartdate,
                        feesDuedate, feesTitle, feesReason, feesAmount, teClassid, String.valueOf(teSectionid), teacher_id,
                        loginSchoolid, fee.optInt("fees_id"), "", ""));
                AppController.getInstance().getObserver().setValue(ObserverID.getTeFeesrefeshadpter);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                UploadFaiedalterDailogMsg();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherFeeslist);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.addTeacherFeeslist);
    }

    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The Save item is an action view, whose taps never reach onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_calender, menu);
        TextView save = menu.findItem(R.id.attedenceSave).getActionView().findViewById(R.id.txt_save);
        save.setTypeface(AppController.tazRegular);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFees();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
