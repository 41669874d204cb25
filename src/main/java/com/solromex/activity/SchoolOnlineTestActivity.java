package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The student's online tests, fetched into the student_test_examlist table and listed from it, so
 * the last list still shows after a failed fetch. The menu opens the history of the tests taken.
 * Needs the loginSchoolid and student_id extras.
 */
public class SchoolOnlineTestActivity extends AppCompatActivity {

    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtDataAlret;
    JazzyListView lstTest;
    SimpleCursorAdapter testAdapter;
    MyDbSource myDbSource;
    ContentValues contentValues = new ContentValues();
    String loginSchoolid, StudentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_online_test);
        act = this;
        myDbSource = new MyDbSource(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");
        StudentId = getIntent().getExtras().getString("student_id");

        txtDataAlret = (TextView) findViewById(R.id.txt_test_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstTest = (JazzyListView) findViewById(R.id.lst_test_data);
        testAdapter = new SimpleCursorAdapter(act, R.layout.row_test_history_list, null,
                new String[]{"online_exams_title", "subject_name", "teacher_name", "exams_date"},
                new int[]{R.id.txt_test_name, R.id.txt_test_subject, R.id.txt_test_teacher, R.id.txt_test_date}, 0);
        lstTest.setAdapter(testAdapter);
        lstTest.setTransitionEffect(new GrowEffect());
        getTestExamList();
    }

    @Override
    protected void onDestroy() {
        testAdapter.changeCursor(null);
        super.onDestroy();
    }

    private void getTestExamList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strStudentId, StudentId);
            obj.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetTestExamList, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                try {
                    // The string "false" means no tests; the student's cached rows are then dropped.
                    JSONArray tests = response.getString("response").equalsIgnoreCase("false")
                            ? new JSONArray() : response.getJSONArray("response");
                    MyDbSource.db.delete("student_test_examlist", "studentId = ?", new String[]{StudentId});
                    for (int i = 0; i < tests.length(); i++) {
                        JSONObject test = tests.getJSONObject(i);
                        for (String key : new String[]{"online_exams_id", "online_exams_title", "exams_note", "subject_name", "teacher_name", "exams_date"}) {
                            contentValues.put(key, test.getString(key));
                        }
                        contentValues.put("studentId", StudentId);
                        MyDbSource.insert("student_test_examlist", null, contentValues);
                        contentValues.clear();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SaveTestExamlist();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                SaveTestExamlist();
                Utils.showAlertDialog(act, getResources().getString(R.string.str_invalid_reponse), getResources().getString(R.string.str_ok));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        }, 71);
    }

    /** Lists the student's cached tests, latest date first; an empty list shows the alert text. */
    private void SaveTestExamlist() {
        testAdapter.changeCursor(MyDbSource.db.rawQuery("SELECT rowid AS _id, * FROM student_test_examlist WHERE studentId = ? ORDER BY exams_date DESC",
                new String[]{StudentId}));
        txtDataAlret.setVisibility(testAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_online_test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.ic_test_history:
                Intent intentHistory = new Intent(act, StudentListOfTestHistoryActivity.class);
                intentHistory.putExtra("loginSchoolid", loginSchoolid);
                intentHistory.putExtra("student_id", StudentId);
                startActivity(intentHistory);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
