/*
 * A two-step results screen. onCreate requests the student's exams; tapping an exam requests that
 * exam's marks per subject, shown in a second list under a header row. Both requests go through
 * AppController under the integer tags 12 and 13, and both replies refill lists that the adapters
 * already hold. Both requests use one shared error path that closes the progress dialog and shows
 * an alert. The menu passes the student's ids on to the all-exams percentage screen.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentListDetailResultAdapter;
import com.solromex.adapter.TeacherListResultAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentListDetailsResultObject;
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
 * The student's exams and, for the picked exam, each subject's total and obtained marks. The menu
 * opens the percentages of all exams. Needs the student_roll_number, student_id, class_id,
 * stSectionid and loginSchoolid extras.
 */
public class StudentListExamwiseResultActivity extends AppCompatActivity {

    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtDataAlret;
    /**
     * The header row above the marks is shown only while at least one subject's marks are listed.
     */
    View linerHeader;
    JazzyListView lstExam;
    ListView lstResult;
    String StuRollno, StuId, StuClassId, StuSectionId, loginSchoolid;

    // Both adapters hold these lists, which are refilled in place.
    private List<TeacherListResultObject> examList = new ArrayList<TeacherListResultObject>();
    private List<StudentListDetailsResultObject> resultviewItems = new ArrayList<StudentListDetailsResultObject>();
    TeacherListResultAdapter examAdapter;
    StudentListDetailResultAdapter resultViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_examwise_result);
        act = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        Intent intent = getIntent();
        StuRollno = intent.getExtras().getString("student_roll_number");
        StuId = intent.getExtras().getString("student_id");
        StuClassId = intent.getExtras().getString("class_id");
        StuSectionId = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        txtDataAlret = (TextView) findViewById(R.id.txt_result_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        linerHeader = findViewById(R.id.liner_header);

        lstExam = (JazzyListView) findViewById(R.id.lst_exam_data);
        examAdapter = new TeacherListResultAdapter(act, examList);
        lstExam.setAdapter(examAdapter);
        // GrowEffect scales each exam row in as it scrolls into view.
        lstExam.setTransitionEffect(new GrowEffect());
        lstExam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes examList directly. This holds because the adapter draws
                // that same list and the list view has no header rows.
                getresultviewList(examList.get(i).getExamId());
            }
        });

        lstResult = (ListView) findViewById(R.id.listView);
        resultViewAdapter = new StudentListDetailResultAdapter(act, resultviewItems, Utils.num);
        lstResult.setAdapter(resultViewAdapter);

        getExamList();
    }

    /** Posts the student's class and section and lists the exams that come back. */
    private void getExamList() {
        // The progress dialog opened here is closed in both the reply and the error callback.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.strStudentId, StuId);
            obj.put(AppConfigApi.strClssId, StuClassId);
            obj.put(AppConfigApi.strSectionId, StuSectionId);
            obj.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetresultList, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // The list is emptied before parsing. A "false" reply therefore leaves it empty
                // and shows the no-exams text, while a parse that fails partway keeps the exams
                // read so far: if the third exam lacks exam_name, the first two stay listed.
                examList.clear();
                try {
                    // The string "false" means the class has no exams yet.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        JSONArray exams = response.getJSONArray("response");
                        for (int i = 0; i < exams.length(); i++) {
                            JSONObject exam = exams.getJSONObject(i);
                            TeacherListResultObject object = new TeacherListResultObject();
                            // exams_id must be numeric, because getInt throws otherwise and ends
                            // the loop at that entry.
                            object.setExamId(exam.getInt("exams_id"));
                            object.setExamName(exam.getString("exam_name"));
                            object.setExamDesc(exam.getString("exams_note"));
                            object.setExamCreateDate(exam.getString("exams_date"));
                            examList.add(object);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                txtDataAlret.setVisibility(examList.size() > 0 ? View.GONE : View.VISIBLE);
                examAdapter.notifyDataSetChanged();
            }
        }, errorListener()) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        }, 12);
    }

    /** Posts the exam and the student and shows each subject's marks. */
    private void getresultviewList(int examId) {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject obj = new JSONObject();
        try {
            obj.put(AppConfigApi.getStrParamGetResultviewLisExamsId, examId);
            obj.put(AppConfigApi.strStudentId, StuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cancelling pending tag-13 requests means that after quick taps on two exams, only the
        // last tapped exam's request stays queued.
        AppController.getInstance().cancelPendingRequests(13);
        AppController.getInstance().addToRequestQueue(new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetresultViewList, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // The marks list is emptied on every reply. An exam that answers "false" shows no
                // rows and hides the header.
                resultviewItems.clear();
                try {
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        JSONArray subjects = response.getJSONArray("response");
                        for (int i = 0; i < subjects.length(); i++) {
                            JSONObject subject = subjects.getJSONObject(i);
                            // The constructor takes, in order, the subject name, total marks,
                            // obtained marks and status.
                            resultviewItems.add(new StudentListDetailsResultObject(subject.getString("subject_name"),
                                    subject.getString("total_mark"), subject.getString("obtained_mark"), subject.getString("status")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                linerHeader.setVisibility(resultviewItems.size() > 0 ? View.VISIBLE : View.GONE);
                resultViewAdapter.notifyDataSetChanged();
            }
        }, errorListener()) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        }, 13);
    }

    /**
     * A new listener is built for each request, but every one behaves the same: it closes the
     * progress dialog and shows the invalid-response alert.
     */
    private Response.ErrorListener errorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                Utils.showAlertDialog(act, getResources().getString(R.string.str_invalid_reponse), getResources().getString(R.string.str_ok));
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result_all, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.ic_all_result:
                // NewResultListActivity reads the class under student_class_id.
                Intent intentAllResult = new Intent(act, NewResultListActivity.class);
                intentAllResult.putExtra("loginSchoolid", loginSchoolid);
                intentAllResult.putExtra("student_id", StuId);
                // The extra keys written here are the ones NewResultListActivity reads.
                intentAllResult.putExtra("student_class_id", StuClassId);
                intentAllResult.putExtra("student_roll_number", StuRollno);
                startActivity(intentAllResult);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
