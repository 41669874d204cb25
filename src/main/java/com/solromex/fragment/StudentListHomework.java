/*
 * Fetches the homework of one class and section from the server, stores the rows in the local
 * st_homelist table through MyDbSource, and fills the list only from that table. onCreateView
 * reads the class, section and school ids from the host activity's intent and starts the first
 * fetch; a swipe runs the same fetch again. On success MyDbSource.delete is called on st_homelist
 * before the new rows are inserted and the list is rebuilt. On failure the stored rows are shown
 * and isInternetOn tells the user why. The list, its adapter and contentValues are fields reused
 * by every fetch.
 */
package com.solromex.fragment;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.activity.ViewHomeWorkDetailActivity;
import com.solromex.adapter.StudentListHomeworkAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.TeacherListHomeworkObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the homework of the student's class and section, the first tab of
 * StudentTabHomeClassworkActivity. Server rows are mirrored into st_homelist and the list is
 * rebuilt from that table, as StudentListClasswork does for classwork.
 */
public class StudentListHomework extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    Activity activity;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshHomework;
    JazzyListView lsthomework;
    TextView txtDataAlret;
    String stClassid, stSectionid, loginSchoolid;
    /**
     * One ContentValues is reused for every row and cleared after each insert attempt, so a row
     * never inherits columns from the one before it.
     */
    ContentValues contentValues = new ContentValues();
    private StudentListHomeworkAdapter homeAdapter;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place, never
     * replaced, for notifyDataSetChanged to show the change.
     */
    private List<TeacherListHomeworkObject> homeworklistItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_student_homeworkfragment, container, false);
        activity = getActivity();
        // The instance is not kept; later code goes through MyDbSource's static members, and this
        // runs before the first of them.
        new MyDbSource(activity);
        // The same three extras of the host's intent that StudentListClasswork reads.
        Intent intent = activity.getIntent();
        // getExtras returns null when the intent carries no extras, so the screen that starts this
        // one has to put all three ids in.
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        mSwipeRefreshHomework = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_homework);
        txtDataAlret = (TextView) rootView.findViewById(R.id.txt_HomeWork_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lsthomework = (JazzyListView) rootView.findViewById(R.id.lst_homework);
        lsthomework.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        homeAdapter = new StudentListHomeworkAdapter(activity, homeworklistItems);
        lsthomework.setAdapter(homeAdapter);
        lsthomework.setTransitionEffect(new GrowEffect());
        lsthomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detail = new Intent(activity, ViewHomeWorkDetailActivity.class);
                // The item comes from the list view, which is the adapter's object at that
                // position, and is passed whole as the Homeworkobj extra to the detail screen.
                detail.putExtra("Homeworkobj", (TeacherListHomeworkObject) lsthomework.getItemAtPosition(position));
                activity.startActivity(detail);
            }
        });
        mSwipeRefreshHomework.setOnRefreshListener(this);
        gethomeworkList();
        return rootView;
    }

    @Override
    public void onRefresh() {
        gethomeworkList();
    }

    private void gethomeworkList() {
        // Every fetch, the first included, turns the spinner on; both callbacks turn it off.
        mSwipeRefreshHomework.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, stClassid);
            jsonObject.put(AppConfigApi.strSectionId, stSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGethomeworkList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // "false" (no homework) is no rows: the answer's rows replace the cached ones.
                    JSONArray jsonArray = response.getString("response").equalsIgnoreCase("false")
                            ? new JSONArray() : response.getJSONArray("response");
                    // The delete comes before any row is parsed, so a reply whose rows all fail to
                    // parse leaves the table empty for later offline views.
                    MyDbSource.delete("st_homelist");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject c = jsonArray.getJSONObject(i);
                            // homeworkate has to match yyyy-MM-dd HH:mm:ss; from it come the
                            // dd-MM-yyyy date shown, the two-digit day and the short month name in
                            // the device's locale.
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(c.getString("homeworkate"));
                            contentValues.put("st_homework_id", c.getInt("homework_id"));
                            contentValues.put("st_homework_teacher_name", c.getString("teacher_name"));
                            contentValues.put("st_homework_subject_name", c.getString("subject_name"));
                            contentValues.put("st_homework_class_name", c.getString("class_name"));
                            contentValues.put("st_homework_date", new SimpleDateFormat("dd-MM-yyyy").format(date));
                            contentValues.put("st_homeworks_desc", c.getString("homeworks_desc"));
                            contentValues.put("st_homewoek_file_type", c.getString("file_type"));
                            contentValues.put("st_homework_attached_file", c.getString("attached_file"));
                            contentValues.put("st_homework_date_mounth", new SimpleDateFormat("dd").format(date));
                            contentValues.put("st_homework_mounth", new SimpleDateFormat("MMM").format(date));
                            contentValues.put("st_homework_class_id", stClassid);
                            contentValues.put("st_homework_section_id", stSectionid);
                            MyDbSource.insert("st_homelist", null, contentValues);
                        } catch (JSONException | ParseException e) {
                            Utils.Log("JSON Parsing error: " + e.getMessage());
                        }
                        // Cleared even after a failed row, so its partial values cannot leak into
                        // the next insert.
                        contentValues.clear();
                    }
                    SavehomeworkList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mSwipeRefreshHomework.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request shows what is stored for this class and section.
                SavehomeworkList();
                // The return value is ignored; the call is made only for the dialog or snackbar it
                // shows.
                isInternetOn();
                mSwipeRefreshHomework.setRefreshing(false);
            }
        }) {
            // Replaces Volley's default headers with this single Content-Type entry.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // A fetch still pending under the getHomework tag is cancelled first, so after quick
        // repeated swipes only the latest request delivers and writes the table.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getHomework);
        AppController.getInstance().addToRequestQueue(jsonReq, RequestQueue.getHomework);
    }

    /** Rebuilds the list from st_homelist for this class and section, newest homework first. */
    private void SavehomeworkList() {
        // Rows are filtered by the ids read at start. Casting the id to INTEGER sorts it
        // numerically, so in descending order 10 comes before 9, where a text sort would put "9"
        // first.
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM st_homelist WHERE st_homework_class_id = ? AND st_homework_section_id = ? ORDER BY CAST(st_homework_id AS INTEGER) DESC",
                new String[]{String.valueOf(stClassid), String.valueOf(stSectionid)});
        homeworklistItems.clear();
        while (cursor.moveToNext()) {
            TeacherListHomeworkObject homeobj = new TeacherListHomeworkObject();
            homeobj.setHomeId(cursor.getInt(cursor.getColumnIndex("st_homework_id")));
            homeobj.setSubject(cursor.getString(cursor.getColumnIndex("st_homework_subject_name")));
            homeobj.setHomeworkClassname(cursor.getString(cursor.getColumnIndex("st_homework_class_name")));
            homeobj.setDate(cursor.getString(cursor.getColumnIndex("st_homework_date")));
            homeobj.setDecription(cursor.getString(cursor.getColumnIndex("st_homeworks_desc")));
            homeobj.setTeachername(cursor.getString(cursor.getColumnIndex("st_homework_teacher_name")));
            homeobj.setImagePath(cursor.getString(cursor.getColumnIndex("st_homework_attached_file")));
            homeobj.setFiletype(cursor.getString(cursor.getColumnIndex("st_homewoek_file_type")));
            // This column is not among those the fetch above fills in.
            homeobj.setDownloadPdf(cursor.getString(cursor.getColumnIndex("st_homework_download_pdf")));
            homeobj.setHomeworkDate(cursor.getString(cursor.getColumnIndex("st_homework_date_mounth")));
            homeobj.setHomeworkMounth(cursor.getString(cursor.getColumnIndex("st_homework_mounth")));
            homeworklistItems.add(homeobj);
        }
        cursor.close();
        homeAdapter.notifyDataSetChanged();
        // The alert text is shown only when the filtered list is empty.
        txtDataAlret.setVisibility(homeworklistItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /** The invalid-response dialog when a network is up, the no-internet snackbar when none is. */
    public final boolean isInternetOn() {
        // Once the fragment is detached there is nothing to show a message on, so it returns true
        // without checking.
        if (getActivity() == null) {
            return true;
        }
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile and wifi types are checked; connected or connecting on either counts as
        // online, and the failure is then put down to the server's response.
        if (isUp(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) || isUp(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI))) {
            // No dialog is built for a finishing activity, since it would have no window to attach
            // to.
            if (!activity.isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
                alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
            return true;
        }
        Snackbar snackbar = Snackbar.make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
        return false;
    }

    /**
     * A device without that network type gives null, which counts as down.
     */
    private static boolean isUp(NetworkInfo info) {
        return info != null && (info.getState() == NetworkInfo.State.CONNECTED || info.getState() == NetworkInfo.State.CONNECTING);
    }
}
