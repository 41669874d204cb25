/*
 * Shows the circulars for one class and section, and opens a tapped one in the detail screen. The
 * same getCircularList runs from onCreate and from a swipe. On a reply it rewrites this section's
 * rows in st_circular and calls SaveCircularList. On an error it calls SaveCircularList and then
 * isInternetOn to tell the user why. The list is always rebuilt from the table, never from the
 * reply itself. One ContentValues field is reused for every insert and emptied after each row.
 */
package com.solromex.activity;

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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.solromex.adapter.StudentListCircularAdapter;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.StudentListCircularObject;
import com.solromex.objects.TeacherListCircularObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the circulars of the student's class and section. Each server answer is mirrored into
 * st_circular, and the list is always filled from that table, so it stays readable offline.
 */
public class StudentListCircularActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Activity act;
    MyDbSource myDbSource;
    /**
     * Reused across all rows of a reply. It is cleared after every entry so that no column carries
     * over into the next insert.
     */
    ContentValues contentValues;
    Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshCircular;
    TextView txtDataAlret, txtactionTitale;
    ListView lstCircular;
    String stClassid, stSectionid, loginSchoolid;
    CoordinatorLayout coordinatorLayout;
    /**
     * The adapter is given this same list, so SaveCircularList clears and refills it rather than
     * replacing it.
     */
    private List<StudentListCircularObject> circularItems = new ArrayList<StudentListCircularObject>();
    private StudentListCircularAdapter circularAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_circular);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        // The extras stClassid, stSectionid and loginSchoolid are required. The class and section
        // ids also scope every read and delete on st_circular.
        stClassid = getIntent().getExtras().getString("stClassid");
        stSectionid = getIntent().getExtras().getString("stSectionid");
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        mSwipeRefreshCircular = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_circular);
        mSwipeRefreshCircular.setOnRefreshListener(this);
        txtDataAlret = (TextView) findViewById(R.id.txt_Circular_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstCircular = (ListView) findViewById(R.id.lst_st_circular);
        // The transparent overscroll footer stops the list from painting a coloured band below the
        // last row when it is pulled past its end.
        lstCircular.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        circularAdapter = new StudentListCircularAdapter(act, circularItems);
        lstCircular.setAdapter(circularAdapter);
        lstCircular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's own object, which here is always a
                // StudentListCircularObject.
                StudentListCircularObject c = (StudentListCircularObject) lstCircular.getItemAtPosition(position);
                // The detail screen casts Cirobj to TeacherListCircularObject.
                Intent intent = new Intent(act, ViewCircularDetailActivity.class);
                // The teacher-side object is built from the student circular's fields in this
                // constructor's order. The three places with no student value are passed as 0, 0
                // and null.
                intent.putExtra("Cirobj", new TeacherListCircularObject(c.getTitle(), c.getContent(), c.getDate(), c.getTecherName(),
                        c.getCircularId(), 0, 0, null, c.getCirFiletype(), c.getCirImagePath(), c.getCirClassname()));
                startActivity(intent);
            }
        });
        // Nothing is listed until this request answers or fails, because SaveCircularList runs
        // only from those callbacks.
        getCircularList();
    }

    @Override
    public void onRefresh() {
        getCircularList();
    }

    /**
     * Asks for the circulars of the class and section, stores them in st_circular in place of
     * this section's earlier rows, then rebuilds the list from the table. On failure the list
     * shows the rows stored last time.
     */
    private void getCircularList() {
        mSwipeRefreshCircular.setRefreshing(true);
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(AppConfigApi.strClssId, stClassid);
            jobj.put(AppConfigApi.strSectionId, stSectionid);
            jobj.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.StrgetCircular, jobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jcirarr = new JSONArray();
                            // getString also reads an array as its JSON text, so only a literal
                            // "false" leaves jcirarr empty. In that case the delete still runs and
                            // nothing is inserted, so this section's stored circulars are removed
                            // and the empty text shows. A reply with no "response" key throws
                            // instead and leaves the table untouched.
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                jcirarr = response.getJSONArray("response");
                            }
                            // The delete is limited to this class and section, so circulars stored
                            // for other sections survive.
                            MyDbSource.db.delete("st_circular", "st_class_id = ? AND st_section_id = ?",
                                    new String[]{String.valueOf(stClassid), String.valueOf(stSectionid)});
                            for (int i = 0; i < jcirarr.length(); i++) {
                                try {
                                    JSONObject c = jcirarr.getJSONObject(i);
                                    // getInt throws on a non-numeric circular_id, so that entry is
                                    // skipped by the inner catch.
                                    contentValues.put("st_circular_id", c.getInt("circular_id"));
                                    contentValues.put("st_circular_title", c.getString("circular_title"));
                                    contentValues.put("st_circular_comments", c.getString("circular_message"));
                                    // The date is stored already converted by listDate, so the
                                    // table holds the form the list shows.
                                    contentValues.put("st_circular_date", listDate(c.getString("circular_date")));
                                    contentValues.put("st_circular_file_type", c.getString("file_type"));
                                    contentValues.put("st_circular_attached_file", c.getString("attached_file"));
                                    contentValues.put("st_teacher_name", c.getString("teacher_name"));
                                    contentValues.put("st_class_name", c.getString("class_name"));
                                    contentValues.put("st_class_id", stClassid);
                                    contentValues.put("st_section_id", stSectionid);
                                    MyDbSource.insert("st_circular", null, contentValues);
                                } catch (JSONException e) {
                                    // a malformed entry is skipped
                                }
                                // The clear sits outside the inner try, so fields put before a
                                // failing key are dropped as well and never reach the next row's
                                // insert.
                                contentValues.clear();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The list is rebuilt even when the outer parse failed, so it then shows
                        // whatever the table held before.
                        SaveCircularList();
                        mSwipeRefreshCircular.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SaveCircularList();
                // The boolean result is not used here. The call is made only for the dialog or
                // snackbar it shows.
                isInternetOn();
                mSwipeRefreshCircular.setRefreshing(false);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getCircular);
        AppController.getInstance().addToRequestQueue(postRequest, RequestQueue.getCircular);
    }

    /**
     * The server's yyyy-MM-dd HH:mm:ss date as the list shows it, dd-MM-yyyy; other text is kept as
     * it came.
     */
    static String listDate(String date) {
        try {
            // A text that matches only part of the pattern, such as a bare yyyy-MM-dd without the
            // time, fails to parse and comes back unchanged. parse reads from the start and
            // ignores any text after the seconds.
            return new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Loads this section's stored circulars, newest first, into the list. */
    private void SaveCircularList() {
        // CAST sorts the ids as numbers, so "100" comes before "99" in this descending order and
        // not after it.
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM st_circular WHERE st_class_id = ? AND st_section_id = ? ORDER BY CAST(st_circular_id AS INTEGER) DESC",
                new String[]{String.valueOf(stClassid), String.valueOf(stSectionid)});
        circularItems.clear();
        while (cursor.moveToNext()) {
            StudentListCircularObject c = new StudentListCircularObject();
            c.setCircularId(cursor.getInt(cursor.getColumnIndex("st_circular_id")));
            c.setTitle(cursor.getString(cursor.getColumnIndex("st_circular_title")));
            c.setContent(cursor.getString(cursor.getColumnIndex("st_circular_comments")));
            c.setDate(cursor.getString(cursor.getColumnIndex("st_circular_date")));
            c.setCirFiletype(cursor.getString(cursor.getColumnIndex("st_circular_file_type")));
            c.setCirImagePath(cursor.getString(cursor.getColumnIndex("st_circular_attached_file")));
            c.setTecherName(cursor.getString(cursor.getColumnIndex("st_teacher_name")));
            c.setCirClassname(cursor.getString(cursor.getColumnIndex("st_class_name")));
            circularItems.add(c);
        }
        cursor.close();
        circularAdapter.notifyDataSetChanged();
        // The empty text shows exactly when this section has no stored circulars.
        txtDataAlret.setVisibility(circularItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After a failed request: with a network up the server is blamed in a dialog, without one the
     * no-internet snackbar is shown.
     */
    public final boolean isInternetOn() {
        // Only the mobile and Wi-Fi networks are checked, and a CONNECTING state counts as online.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED
                || mobileInfo.getState() == NetworkInfo.State.CONNECTING))
                || (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTING
                || wifiInfo.getState() == NetworkInfo.State.CONNECTED))) {
            // The dialog is skipped once the activity is finishing, because it could not attach to
            // a window that is being torn down.
            if (!act.isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
                // The button does nothing beyond the dismissal every AlertDialog button performs.
                alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
            return true;
        }
        // The snackbar is anchored on the coordinator layout so it sits at the bottom of this
        // screen.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // snackbar_text is the message view inside the design library's Snackbar layout, and it is
        // recoloured here.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
        return false;
    }
}
