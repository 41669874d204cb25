/*
 * Shows a student's remarks from the local student_remarks table and refreshes that table from the
 * server, one request per remark type. onCreate reads the ids from the extras and binds the two
 * adapters to the two list fields. It fills them from the cache at once, then sends the Merits and
 * Improvements requests. Each reply deletes that student's rows of its type, inserts the rows it
 * received and rebuilds both lists from the table. A failed request only redisplays the cache. The
 * lists are cleared and refilled in place, so the adapters keep the same objects throughout.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentListReamrksAdapter;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.ParameterName;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.StudentListReamrksObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remarks the student received, merits and improvements each in its own list, cached in
 * student_remarks and shown from there.
 */
public class StudentListReamrksActivity extends AppCompatActivity {
    /**
     * These strings are sent as the remark type and also stored in reamrks_type, where they decide
     * which list a cached row joins.
     */
    static final String MERITS = "Merits", IMPROVEMENTS = "Improvements";
    Toolbar mToolbar;
    Activity act;
    String classId, student_id, stSectionid, loginSchoolid;
    TextView txtactionTitale, txtDataAlret;
    /**
     * Each list is handed to its adapter once, and SaveRemarksList refills it rather than
     * replacing it.
     */
    private List<StudentListReamrksObject> meritsList = new ArrayList<>();
    private List<StudentListReamrksObject> improvementsList = new ArrayList<>();
    StudentListReamrksAdapter meritsAdapter, improvementsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_reamrks);
        act = this;
        // Constructed before any use of the static MyDbSource.db below.
        new MyDbSource(act);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        Bundle extras = getIntent().getExtras();
        classId = extras.getString("classId");
        student_id = extras.getString("student_id");
        stSectionid = extras.getString("stSectionid");
        loginSchoolid = extras.getString("loginSchoolid");
        txtDataAlret = (TextView) findViewById(R.id.txt_remarks_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        meritsAdapter = new StudentListReamrksAdapter(act, meritsList);
        ((ListView) findViewById(R.id.lst_merits)).setAdapter(meritsAdapter);
        improvementsAdapter = new StudentListReamrksAdapter(act, improvementsList);
        ((ListView) findViewById(R.id.lst_improvements)).setAdapter(improvementsAdapter);
        // Cached remarks appear before the network answers, and stay if both requests fail.
        SaveRemarksList();
        // The two types use different tags, so cancelling the pending Merits request never cancels
        // the Improvements one.
        getRemarksList(MERITS, 17);
        getRemarksList(IMPROVEMENTS, 14);
    }

    // the received remarks of one type
    private void getRemarksList(final String remarkType, int tag) {
        JSONObject jsonObjRequest = new JSONObject();
        try {
            jsonObjRequest.put(AppConfigApi.strStudentId, student_id);
            jsonObjRequest.put(AppConfigApi.strClssId, classId);
            jsonObjRequest.put(AppConfigApi.strSectionId, stSectionid);
            jsonObjRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonObjRequest.put(AppConfigApi.strReamrksType, remarkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetReamrksList, jsonObjRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // The server's answer replaces the cached remarks of this type; "false" means none.
                        MyDbSource.db.delete("student_remarks", "student_id = ? AND reamrks_type = ?", new String[]{student_id, remarkType});
                        try {
                            // Android's getString returns the text of any value, so an array here
                            // is not "false" and falls through to getJSONArray.
                            if (!jsonObject.getString("response").equalsIgnoreCase("false")) {
                                JSONArray remarks = jsonObject.getJSONArray("response");
                                for (int pos = 0; pos < remarks.length(); pos++) {
                                    JSONObject remark = remarks.getJSONObject(pos);
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("remarks_id", remark.getString(ParameterName.STU_GET_REAMRKS_ID));
                                    contentValues.put("merits_id", remark.getString(ParameterName.STU_REAMARKS_MERITS_ID));
                                    contentValues.put("improvement_id", remark.getString(ParameterName.STU_REAMARKS_NEED_ID));
                                    contentValues.put("teacher_name", remark.getString(ParameterName.STU_REAMARKS_TEACHER_NAME));
                                    contentValues.put("section_name", remark.getString(ParameterName.STU_REAMARKS_SECTIONNAME));
                                    contentValues.put("class_name", remark.getString(ParameterName.STU_REAMARKS_CLASSNAME));
                                    contentValues.put("created_date", remark.getString(ParameterName.STU_REMARKS_CREATE_DATE));
                                    contentValues.put("reamrks_type", remarkType);
                                    // The title comes from a different response key for each type;
                                    // any type other than Merits reads the needs-content key.
                                    contentValues.put("reamrks_title", remark.getString(remarkType.equals(MERITS)
                                            ? ParameterName.TE_GET_REAMRKS_MERITS_CONTENT : ParameterName.TE_GET_REAMRKS_NEEDS_CONTENT));
                                    contentValues.put("remark_comments", remark.getString(ParameterName.STU_REAMRKS_COMMENTS));
                                    contentValues.put("student_id", student_id);
                                    contentValues.put("class_id", classId);
                                    MyDbSource.insert("student_remarks", null, contentValues);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Redraws both lists, including the type that this reply did not touch.
                        SaveRemarksList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the table is unchanged, so this just shows what was
                // cached.
                SaveRemarksList();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Replaces Volley's default headers for this request with this single Content-Type
                // entry.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancelling by tag first keeps a repeat call from leaving two requests for the same type
        // in the queue.
        AppController.getInstance().cancelPendingRequests(tag);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, tag);
    }

    // both lists from the cache, newest first
    private void SaveRemarksList() {
        meritsList.clear();
        improvementsList.clear();
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM student_remarks WHERE student_id = ? ORDER BY CAST(remarks_id AS INTEGER) DESC",
                new String[]{student_id});
        while (cursor.moveToNext()) {
            String type = cursor.getString(cursor.getColumnIndex("reamrks_type"));
            (type.equals(MERITS) ? meritsList : improvementsList).add(new StudentListReamrksObject(
                    cursor.getInt(cursor.getColumnIndex("remarks_id")),
                    cursor.getString(cursor.getColumnIndex("teacher_name")), type,
                    cursor.getString(cursor.getColumnIndex("reamrks_title")),
                    cursor.getString(cursor.getColumnIndex("remark_comments")),
                    cursor.getString(cursor.getColumnIndex("created_date"))));
        }
        cursor.close();
        meritsAdapter.notifyDataSetChanged();
        improvementsAdapter.notifyDataSetChanged();
        // The empty-data notice shows only when neither list has a row.
        txtDataAlret.setVisibility(meritsList.size() + improvementsList.size() > 0 ? View.GONE : View.VISIBLE);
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
