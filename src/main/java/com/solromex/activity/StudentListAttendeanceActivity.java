/*
 * Shows one month of a student's attendance: a single-row totals list and a calendar grid with the
 * absent days marked. Each fetch posts the student's ids together with the month and year taken
 * from cal_month. The reply fills attencaluetData and absentList, which the two adapters were
 * given at creation. cal_month and absentList are shared with the calendar adapter. The arrow
 * clicks move cal_month, empty both views and fetch again, and a fixed queue tag keeps only the
 * newest request pending.
 */
package com.solromex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListDateCalenderAdapter;
import com.solromex.adapter.StudentListHistoryAttendenceAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.connection.ParameterName;
import com.solromex.objects.StudentAttendenceDateObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The student's attendance for a month: the totals, and the month's days with the absent ones
 * marked. The arrows change the month.
 */
public class StudentListAttendeanceActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    Activity act;
    String student_id, student_roll_number, class_id, student_section_id, loginSchoolid;
    TextView txtactionTitale, tv_month, txtDataAlret;
    ImageView previous, next;
    GridView gridClenderDate;
    ListView lstAttendence;
    /**
     * The calendar adapter receives this same object. Moving it, then calling refreshDays, changes
     * the month that the grid lays out.
     */
    public GregorianCalendar cal_month;
    private SchoolListDateCalenderAdapter atttencecalAdapter;
    private StudentListHistoryAttendenceAdapter studentAttendenceadpter;
    private List<StudentAttendenceDateObject> attencaluetData = new ArrayList<>();
    /**
     * Holds the absent dates as the server's strings, unchanged. The calendar adapter was given
     * this list, so it is cleared and refilled in place.
     */
    private List<String> absentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_attendence);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // All five ids must be present as extras. Without any extras, the reads below throw on a
        // null Bundle.
        Bundle extras = getIntent().getExtras();
        student_id = extras.getString("student_id");
        student_roll_number = extras.getString("student_roll_number");
        class_id = extras.getString("class_id");
        student_section_id = extras.getString("student_section_id");
        loginSchoolid = extras.getString("loginSchoolid");

        txtDataAlret = (TextView) findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_month.setTypeface(AppController.tazRegular);
        cal_month = (GregorianCalendar) GregorianCalendar.getInstance();
        gridClenderDate = (GridView) findViewById(R.id.gv_calendar);
        atttencecalAdapter = new SchoolListDateCalenderAdapter(this, cal_month, absentList);
        gridClenderDate.setAdapter(atttencecalAdapter);
        lstAttendence = (ListView) findViewById(R.id.lst_atten_total);
        // The adapter clears the list it is given, so it is filled only after this.
        studentAttendenceadpter = new StudentListHistoryAttendenceAdapter(act, attencaluetData);
        lstAttendence.setAdapter(studentAttendenceadpter);
        previous = (ImageView) findViewById(R.id.ib_prev);
        previous.setOnClickListener(this);
        next = (ImageView) findViewById(R.id.Ib_next);
        next.setOnClickListener(this);
        // The header shows the full month name and the four-digit year of cal_month.
        tv_month.setText(DateFormat.format("MMMM yyyy", cal_month));
        getStudentAttendence();
    }

    @Override
    public void onClick(View v) {
        // The calendar stands on day 1 of its month, so moving the month never overflows.
        cal_month.add(GregorianCalendar.MONTH, v == next ? 1 : -1);
        tv_month.setText(DateFormat.format("MMMM yyyy", cal_month));
        // The old month's absences and totals are dropped before the new request. This way a slow
        // or failed fetch never shows last month's marks under this month's title.
        absentList.clear();
        atttencecalAdapter.refreshDays();
        atttencecalAdapter.notifyDataSetChanged();
        studentAttendenceadpter.refreshAtten();
        studentAttendenceadpter.notifyDataSetChanged();
        getStudentAttendence();
    }

    private void getStudentAttendence() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjRequest = new JSONObject();
        try {
            jsonObjRequest.put(AppConfigApi.strStudentId, student_id);
            jsonObjRequest.put(AppConfigApi.strClssId, class_id);
            jsonObjRequest.put(AppConfigApi.strSectionId, student_section_id);
            jsonObjRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonObjRequest.put(AppConfigApi.strGetParmAtdenStuRollno, student_roll_number);
            // "MM" sends the month as two digits, for example "03" for March, and "yyyy" sends the
            // four-digit year.
            jsonObjRequest.put(AppConfigApi.strGetParamattendenMoth, DateFormat.format("MM", cal_month).toString());
            jsonObjRequest.put(AppConfigApi.strGetParamattendenYear, DateFormat.format("yyyy", cal_month).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetStudentAttendence, jsonObjRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.dismissProgress();
                        try {
                            // The totals are the first object of the first array. If that array is
                            // missing or empty, this throws before anything is cleared, and the
                            // catch shows the no-data text.
                            JSONObject totals = jsonObject.getJSONArray(ParameterName.STU_GET_ATTENDENCE_RESPONCE_ONE).getJSONObject(0);
                            StudentAttendenceDateObject attendenceObj = new StudentAttendenceDateObject();
                            attendenceObj.setTotalWorkingday(totals.getString(ParameterName.STU_GET_ATTENDENCE_TOTALDAYS));
                            attendenceObj.setTotalPresentday(totals.getString(ParameterName.STU_GET_ATTENDENCE_PRESENT_DAYS));
                            attendenceObj.setTotalAbsentday(totals.getString(ParameterName.STU_GET_ATTENDENCE_ABSENT_DAYS));
                            attendenceObj.setTotalAvreagePersentag(totals.getString(ParameterName.STU_GET_ATTENDENCE_AVERAGE_PERSENTGE));
                            // The totals list always holds at most one row, replaced on each
                            // successful reply.
                            attencaluetData.clear();
                            attencaluetData.add(attendenceObj);
                            JSONArray days = jsonObject.getJSONArray(ParameterName.STU_GET_ATTENDENCE_RESPONCE_TWO);
                            absentList.clear();
                            for (int pos = 0; pos < days.length(); pos++) {
                                JSONObject day = days.getJSONObject(pos);
                                // Only an is_present of exactly "0" marks a day absent. Any other
                                // value leaves the day unmarked.
                                if (day.getString(ParameterName.STU_GET_ATTENDENCE_IS_PRESENT).equals("0")) {
                                    absentList.add(day.getString(ParameterName.STU_GET_ATTENDENCE_DATE_OF_ATTENDENCE));
                                }
                            }
                            // The no-data text follows the number of days returned, not the number
                            // of absences. A month where every day is present therefore hides it.
                            txtDataAlret.setVisibility(days.length() > 0 ? View.GONE : View.VISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            txtDataAlret.setVisibility(View.VISIBLE);
                        }
                        // Both adapters are told to redraw on every reply, whether or not the
                        // parse succeeded.
                        studentAttendenceadpter.notifyDataSetChanged();
                        atttencecalAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On a network or server error only a dialog is shown. The lists keep whatever
                // they held, which after an arrow click is empty.
                Utils.showAlertDialog(act, getResources().getString(R.string.str_invalid_reponse), getResources().getString(R.string.str_ok));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling any pending request under this tag first means quick arrow clicks leave only
        // the latest month's request queued.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentAttendenceDetails);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getStudentAttendenceDetails);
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
