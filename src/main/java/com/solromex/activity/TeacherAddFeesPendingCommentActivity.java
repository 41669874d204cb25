package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one fee's details for a student who has not paid it, and saves a comment with the fee
 * marked as received from that student. The pending list refetches when this screen closes.
 */
public class TeacherAddFeesPendingCommentActivity extends AppCompatActivity {
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtFeesValueTitle, txtFeesDesc, txtFeesAmount, txtStartDate, txtDueDate;
    EditText edtAddMsg;
    Intent intent;
    int feesid;
    String feesClassid, feesSectionId, feesSchoolid, feesStudentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_fees_pending_comment);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        intent = getIntent();
        feesid = intent.getExtras().getInt("feesId");
        feesClassid = intent.getExtras().getString("feesClassid");
        feesSectionId = intent.getExtras().getString("feesSectionId");
        feesSchoolid = intent.getExtras().getString("feesSchoolid");
        feesStudentId = intent.getExtras().getString("feesStudentId");

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // As on the received details screen, the values go to txt_title, txt_desc and txt_amount.
        txtFeesValueTitle = (TextView) findViewById(R.id.txt_title);
        txtFeesDesc = (TextView) findViewById(R.id.txt_desc);
        txtFeesAmount = (TextView) findViewById(R.id.txt_amount);
        txtStartDate = (TextView) findViewById(R.id.txt_fees_start_date);
        txtDueDate = (TextView) findViewById(R.id.txt_fees_due_date);
        edtAddMsg = (EditText) findViewById(R.id.edt_add_msg);
        edtAddMsg.setTypeface(AppController.tazRegular);
        txtFeesValueTitle.setText(intent.getExtras().getString("feesTitle"));
        txtFeesDesc.setText(intent.getExtras().getString("feesReason"));
        txtFeesAmount.setText(intent.getExtras().getString("feesAmount"));
        txtStartDate.setText(intent.getExtras().getString("feesStartdate"));
        txtDueDate.setText(intent.getExtras().getString("feesDuedate"));
    }

    /** Marks the fee received from this student, with the comment. */
    private void AddComment() {
        if (edtAddMsg.getText().toString().trim().length() == 0) {
            edtAddMsg.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
            return;
        }
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strClssId, feesClassid);
            parms.put(AppConfigApi.strSectionId, feesSectionId);
            parms.put(AppConfigApi.strUserSchoolid, feesSchoolid);
            parms.put(AppConfigApi.strStudentId, new JSONArray().put(feesStudentId));
            parms.put(AppConfigApi.strFeesId, feesid);
            parms.put("fees_comment", edtAddMsg.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strTeAddReceviedStudentFeesHistoryList, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
                alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherReceviedStudentFesslist);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.addTeacherReceviedStudentFesslist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calender, menu);
        TextView save = menu.findItem(R.id.attedenceSave).getActionView().findViewById(R.id.txt_save);
        save.setTypeface(AppController.tazRegular);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddComment();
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
