/*
 * Lists the signed-in teacher's polls, creates new ones and shows a poll's vote count per option,
 * all through JSON POST requests sent by the shared addRequest helper. onCreate reads the school
 * id, teacher name and teacher id from the intent extras, wires the add button and the list, then
 * calls getPolls. getPolls refills arrPolls and refreshes the adapter that shares that list.
 * Creating a poll runs showAddPoll, then addPoll, then a request, and a successful reply reloads
 * the list through getPolls. The static helpers dateText, pollParams, getPollResult and addRequest
 * take everything they use as arguments, so they read no instance fields of this activity.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.TeacherPollResultAdapter;
import com.solromex.adapter.TeacherPolllistAdapter;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.objects.TeacherPollListObject;
import com.solromex.objects.TeacherPollListResultObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teacher's polls: the list of their own polls, a new poll (a question and three options),
 * and a poll's results, each option with its votes.
 */
public class TeacherPollModuleActivity extends AppCompatActivity {

    /**
     * The activity itself, used for dialogs, toasts and the list adapter built in onCreate.
     */
    Activity act;
    /**
     * Copied from the intent extras in onCreate and sent with each list and add request;
     * teacher_name is also posted as the new poll's author.
     */
    String loginSchoolid, teacher_name, teacher_id;
    TextView txtListAlret;
    TeacherPolllistAdapter adapter;
    /**
     * This is the adapter's own backing list. getPolls clears and refills it in place rather than
     * replacing it, so the adapter keeps the same object and notifyDataSetChanged sees the new
     * rows.
     */
    private List<TeacherPollListObject> arrPolls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        act = this;
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText("Poll");
        Bundle extras = getIntent().getExtras();
        // getExtras() is used without a null check, so the launching intent must carry these
        // extras.
        loginSchoolid = extras.getString("loginSchoolid");
        teacher_name = extras.getString("teacher_name");
        teacher_id = extras.getString("teacher_id");
        txtListAlret = (TextView) findViewById(R.id.txt_list_Alret);

        View btnAddPoll = findViewById(R.id.btn_add_poll);
        // Shown on this screen so that the teacher can add a poll.
        btnAddPoll.setVisibility(View.VISIBLE);
        btnAddPoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPoll();
            }
        });
        ListView lstPolls = (ListView) findViewById(R.id.lst_items);
        adapter = new TeacherPolllistAdapter(act, arrPolls);
        lstPolls.setAdapter(adapter);
        lstPolls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a poll asks for its results with a null student id and no vote listener,
                // so getPollResult goes straight to the results dialog instead of the voting path.
                getPollResult(act, arrPolls.get(position).getPollTitle(), pollParams(arrPolls.get(position).getPollId(), null), null);
            }
        });
        // First load; getPolls runs again after each poll is added.
        getPolls();
    }

    /**
     * Posts the school and teacher ids and rebuilds arrPolls from the reply's "response" array.
     * Each entry's created_date is split into text for the list row: the "dd" pattern gives a
     * two-digit day and "MMM" a short month name in the default locale.
     */
    private void getPolls() {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            params.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addRequest(AppConfigApi.strGetTePoll, params, RequestQueue.getTeacherPolllst, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Cleared before parsing, so a reply without the array leaves the list empty and
                // the empty-list text shows.
                arrPolls.clear();
                try {
                    // A JSONException anywhere in the loop stops it early, and the polls parsed
                    // before it stay in the list.
                    JSONArray array = response.getJSONArray("response");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        TeacherPollListObject poll = new TeacherPollListObject();
                        poll.setPollId(object.getString("poll_id"));
                        poll.setPollTitle(object.getString("poll_title"));
                        poll.setPollByTeachername(object.getString("teacher_name"));
                        poll.setPollDatenum(dateText(object.getString("created_date"), "dd"));
                        poll.setPollDateMounth(dateText(object.getString("created_date"), "MMM"));
                        arrPolls.add(poll);
                    }
                } catch (JSONException e) {
                    // "false": the teacher has no polls yet.
                    e.printStackTrace();
                }
                // The empty-list text shows only when nothing was parsed.
                txtListAlret.setVisibility(arrPolls.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The form fields are read only when the create button is pressed. That press closes the
     * dialog whatever the input, so an incomplete form is dropped after addPoll's toast.
     */
    private void showAddPoll() {
        final View form = getLayoutInflater().inflate(R.layout.dialog_add_poll, null);
        new AlertDialog.Builder(act).setTitle(R.string.str_create_poll).setView(form)
                .setPositiveButton(R.string.str_create_poll, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addPoll(text(form, R.id.edt_poll_title), text(form, R.id.edt_poll_option_one),
                                text(form, R.id.edt_poll_option_two), text(form, R.id.edt_poll_option_three));
                    }
                }).setNegativeButton(R.string.str_no, null).show();
    }

    private static String text(View form, int id) {
        // Trimmed, so a field holding only spaces counts as empty in addPoll's check.
        return ((EditText) form.findViewById(id)).getText().toString().trim();
    }

    private void addPoll(String title, String optionOne, String optionTwo, String optionThree) {
        // All four fields are required; any empty one stops here with a toast, and no request is
        // sent.
        if (title.isEmpty() || optionOne.isEmpty() || optionTwo.isEmpty() || optionThree.isEmpty()) {
            Toast.makeText(act, R.string.str_poll_fill_all, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strPollTitle, title);
            params.put(AppConfigApi.strPollOptionOne, optionOne);
            params.put(AppConfigApi.strPollOptTwo, optionTwo);
            params.put(AppConfigApi.strPollOptThree, optionThree);
            params.put(AppConfigApi.strTeacherId, teacher_id);
            // The teacher name goes under a literal key, unlike the AppConfigApi key names around
            // it.
            params.put("teacher_name", teacher_name);
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addRequest(AppConfigApi.strAddPoll, params, RequestQueue.addTeacherPoll, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Shows whatever text the server puts in "response" (empty if the key is absent),
                // then reloads the list so the new poll appears.
                Toast.makeText(act, response.optString("response"), Toast.LENGTH_SHORT).show();
                getPolls();
            }
        });
    }

    /** A poll's day ("dd") or month ("MMM") from its yyyy-MM-dd HH:mm:ss date; "" when it isn't one. */
    static String dateText(String date, String pattern) {
        try {
            // The input must start with the yyyy-MM-dd HH:mm:ss layout. parse reads from the start
            // of the string, and a string it can't read ends in the empty result.
            Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
            return new SimpleDateFormat(pattern).format(created);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Builds the body for a result request. With org.json, putting a null value removes the key,
     * so student_id is left out when studentId is null, as it is from this screen.
     */
    static JSONObject pollParams(String pollId, String studentId) {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strPollId, pollId);
            params.put("student_id", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Asks for a poll's options with their votes and shows them as its results. When a vote
     * listener is given and the student has not voted yet (selected_poll_option is ""), the
     * options go to it instead.
     */
    static void getPollResult(final Activity act, final String title, JSONObject params, final Response.Listener<JSONObject> vote) {
        addRequest(AppConfigApi.strGetPollResult, params, RequestQueue.getPollResult, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // optString returns "" both when the key is missing and when it is empty. So
                    // when a listener is given, a reply without selected_poll_option is also
                    // treated as not yet voted.
                    if (vote != null && response.optString(AppConfigApi.strSelectedOptionForPoll).isEmpty()) {
                        vote.onResponse(response);
                        return;
                    }
                    JSONArray array = response.getJSONArray("response");
                    List<TeacherPollListResultObject> results = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // Each row needs poll_option_id, poll_option and an integer Total. A
                        // missing one throws before the dialog is built, so nothing is shown.
                        results.add(new TeacherPollListResultObject(object.getString("poll_option_id"),
                                object.getString("poll_option"), object.getInt("Total")));
                    }
                    // The result adapter gets a null click listener, so its rows only display; OK
                    // just closes the dialog.
                    new AlertDialog.Builder(act).setTitle(title).setAdapter(new TeacherPollResultAdapter(act, results), null)
                            .setPositiveButton(R.string.str_ok, null).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Sends a poll request; a failed one tells the user to try again. */
    static void addRequest(String url, JSONObject params, int tag, Response.Listener<JSONObject> listener) {
        // Each request is a POST whose body is the params JSON. The error toast uses the
        // application context, so it does not depend on the activity still being open.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(AppController.getInstance(), R.string.str_sorry_try_again, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // Replaces Volley's default headers with this single Content-Type header.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Any still-pending request with the same tag is cancelled first, so at most one request
        // per tag is in flight. For example, quick repeated taps on polls leave only the latest
        // result request.
        AppController.getInstance().cancelPendingRequests(tag);
        AppController.getInstance().addToRequestQueue(request, tag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
