/*
 * Shows one leave request from the intent's TeacherListLeaveObject and posts the teacher's answer
 * to it. onCreate fills the read-only fields through showText and hides the button that matches
 * the status the leave already has. onClick turns the tapped button into a response code and an
 * observer id for sendLeaveResponse. That method posts the leave id with the code, and only a
 * successful reply publishes the observer id and closes the screen; an error keeps it open behind
 * an alert, so the teacher can tap again.
 */
package com.solromex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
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
import com.solromex.objects.TeacherListLeaveObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One student's leave request as a leave tab passes it ("Leaveobjte"). Approve or Reject sends the
 * answer, tells TeacherTabLeaveListActivity which tab to show through the app's observer, and closes.
 */
public class TeacherLeaveAnswerActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar mToolbar;
    Activity act;
    TeacherListLeaveObject leaveObject;
    TextView txtactionTitale, txtApprove, txtReject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_leave_answer);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // The extra is required: it is read without a null check and the next line dereferences
        // it, so an intent without "Leaveobjte" stops the activity in onCreate.
        leaveObject = (TeacherListLeaveObject) getIntent().getSerializableExtra("Leaveobjte");

        showText(R.id.txt_leave_stuname, leaveObject.getAdStuName());
        showText(R.id.txt_leave_rollno, "Roll no. " + leaveObject.getAdStuRollno());
        showText(R.id.txt_leave_type, leaveObject.getLeavTypeName());
        // Start and end dates are shown as received, joined by a spaced dash.
        showText(R.id.txt_leave_dates, leaveObject.getAdLStrtDate() + " - " + leaveObject.getAdLEnddate());
        showText(R.id.txt_leave_subject, leaveObject.getAdLSubject());
        showText(R.id.txt_leave_status, leaveObject.getAdLStatus());

        txtApprove = (TextView) findViewById(R.id.btn_leave_approve);
        txtApprove.setTypeface(AppController.tazRegular);
        txtApprove.setOnClickListener(this);
        txtReject = (TextView) findViewById(R.id.btn_leave_reject);
        txtReject.setTypeface(AppController.tazRegular);
        txtReject.setOnClickListener(this);
        // A leave already answered offers only the other answer.
        if (getString(R.string.str_leave_satus_approve).equals(leaveObject.getAdLStatus())) {
            // A status that matches neither string leaves both buttons visible.
            txtApprove.setVisibility(View.GONE);
        } else if (getString(R.string.str_reject_leave_tab).equals(leaveObject.getAdLStatus())) {
            txtReject.setVisibility(View.GONE);
        }
    }

    /**
     * Every detail field goes through here, so each one gets the app typeface along with its text.
     */
    private void showText(int id, String text) {
        TextView textView = (TextView) findViewById(id);
        textView.setTypeface(AppController.tazRegular);
        textView.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the two button fields, so a click from any other
        // view does nothing.
        if (v == txtApprove) {
            sendLeaveResponse("1", ObserverID.LeaveApproved);
        } else if (v == txtReject) {
            sendLeaveResponse("2", ObserverID.LeaveReject);
        }
    }

    // leave_response carries the code of is_approved: "1" approved, "2" rejected
    private void sendLeaveResponse(String leaveResponse, final int observerId) {
        // The progress dialog opened here is dismissed in both the success and the error listener.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjRequest = new JSONObject();
        try {
            jsonObjRequest.put(AppConfigApi.getStrParamResponseLeaveId, leaveObject.getLeaveId());
            jsonObjRequest.put(AppConfigApi.getStrParamResponseLeaveResponse, leaveResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetResponseLeaveReq, jsonObjRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.dismissProgress();
                        // Any reply body counts as success, since its content is never read. The
                        // observer value is set before finish(), so the outcome is published even
                        // though this screen closes.
                        AppController.getInstance().getObserver().setValue(observerId);
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On error the activity stays open with its buttons as they were, so the same
                // answer can be sent again.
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
        // Any pending request under the teacher-response tag is cancelled before this one is
        // queued under that tag, so repeated taps leave only the latest answer in flight.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherResponseLeaveReq);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTeacherResponseLeaveReq);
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
