/*
 * Lists a school's polls for a student and lets the student answer one, using the static request
 * helpers of TeacherPollModuleActivity. onCreate binds the adapter to arrPolls and calls getPolls.
 * That call posts the school and student ids, then refills arrPolls from the "response" array.
 * Tapping a row calls openPoll. Its listener turns a "response" array of options into a dialog,
 * and tapping an option calls vote. vote posts the chosen option id, toasts the server's reply and
 * calls openPoll again for the same poll.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.solromex.R;
import com.solromex.adapter.StudenteacherPolllistAdapter;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.objects.StudentPollListObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's polls for a student. A poll that the student has not voted in opens its options to
 * vote once; after the vote, or for a poll already voted in, it shows the results.
 */
public class StudentPollListActivity extends AppCompatActivity {

    Activity act;
    String student_id, loginSchoolid;
    TextView txtListAlret;
    StudenteacherPolllistAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<StudentPollListObject> arrPolls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with other list screens; the toolbar title is set to "Poll" just
        // below.
        setContentView(R.layout.activity_school_list);
        act = this;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText("Poll");
        student_id = getIntent().getExtras().getString("student_id");
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");
        txtListAlret = (TextView) findViewById(R.id.txt_list_Alret);

        ListView lstPolls = (ListView) findViewById(R.id.lst_items);
        adapter = new StudenteacherPolllistAdapter(act, arrPolls);
        lstPolls.setAdapter(adapter);
        lstPolls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match arrPolls because the adapter draws from this same list.
                openPoll(arrPolls.get(position));
            }
        });
        getPolls();
    }

    private void getPolls() {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            params.put("student_id", student_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request tag lets the helper tell this list request apart from the other poll
        // requests.
        TeacherPollModuleActivity.addRequest(AppConfigApi.strGetTePoll, params, RequestQueue.getTeacherPolllst, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The list is cleared before parsing, so on a JSONException it keeps only the
                // polls parsed before the failure.
                arrPolls.clear();
                try {
                    JSONArray array = response.getJSONArray("response");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        StudentPollListObject poll = new StudentPollListObject();
                        poll.setPollId(object.getString("poll_id"));
                        poll.setPollTitle(object.getString("poll_title"));
                        poll.setPollByTeachername(object.getString("teacher_name"));
                        // The same created_date is formatted twice, as day of month and as short
                        // month, for the row's date badge.
                        poll.setPollDatenum(TeacherPollModuleActivity.dateText(object.getString("created_date"), "dd"));
                        poll.setPollDateMounth(TeacherPollModuleActivity.dateText(object.getString("created_date"), "MMM"));
                        arrPolls.add(poll);
                    }
                } catch (JSONException e) {
                    // "false": the school has no polls.
                    e.printStackTrace();
                }
                // Runs after a failed parse too, so a school with no polls shows the notice.
                txtListAlret.setVisibility(arrPolls.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** Shows the poll's results, or its options first when the student has not voted in it. */
    private void openPoll(final StudentPollListObject poll) {
        // The params carry the poll id and the student id. The listener below only handles a
        // response whose "response" value is an array.
        TeacherPollModuleActivity.getPollResult(act, poll.getPollTitle(), TeacherPollModuleActivity.pollParams(poll.getPollId(), student_id), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    final JSONArray array = response.getJSONArray("response");
                    // Option texts keep the array's order, so the dialog's tapped index points
                    // back to the same JSON entry.
                    String[] options = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        options[i] = array.getJSONObject(i).getString("poll_option");
                    }
                    new AlertDialog.Builder(act).setTitle(poll.getPollTitle()).setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // optJSONObject and optString never throw here; a missing id is sent
                            // as an empty string.
                            vote(poll, array.optJSONObject(which).optString("poll_option_id"));
                        }
                    }).show();
                } catch (JSONException e) {
                    // A "response" that is not an array lands here, and no dialog opens.
                    e.printStackTrace();
                }
            }
        });
    }

    private void vote(final StudentPollListObject poll, String optionId) {
        // Starts from the same poll id and student id params as openPoll, plus the selected
        // option.
        JSONObject params = TeacherPollModuleActivity.pollParams(poll.getPollId(), student_id);
        try {
            params.put(AppConfigApi.strSelectedOptionForPoll, optionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TeacherPollModuleActivity.addRequest(AppConfigApi.strStAddPollResult, params, RequestQueue.addStudentPollResult, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Shows whatever text the server returns, then asks for the poll again through
                // openPoll.
                Toast.makeText(act, response.optString("response"), Toast.LENGTH_SHORT).show();
                openPoll(poll);
            }
        });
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
