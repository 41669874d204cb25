/*
 * Loads a teacher's classes from the server, caches them in the local "class" table, lists them,
 * and opens the homework/classwork tabs for the class that is tapped. onCreate reads the teacher
 * and school ids from the intent, binds the adapter to classArrayList and starts
 * getcircularclassnameList, which POSTs the teacher id to the class-list endpoint. On success,
 * each returned class is inserted into or updated in the table, and Saveclasslist refills
 * classArrayList from the table for this teacher. On a network error, the rows already in the
 * table are shown instead, after isInternetOn may show a no-internet snackbar.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.TeacherListOfClassReamrksAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfClassObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherClassListForHomeClassworkActivity extends AppCompatActivity {

    private JazzyListView listClass;
    Activity act;
    MyDbSource myDbSource;
    /**
     * One buffer reused for every row written in the response loop; it is cleared after each
     * insert or update so the next row starts empty.
     */
    ContentValues contentValues;
    TextView txtactionTitale, txtDataAlret;
    Toolbar mToolbar;
    SchoolListOfClassObject classObject;
    Intent intent;
    Cursor cursor;
    String teacher_id, teachernname;
    /**
     * The same list instance is given to the adapter and later refilled in place by Saveclasslist,
     * with notifyDataSetChanged called after it.
     */
    private List<SchoolListOfClassObject> classArrayList = new ArrayList<>();
    private TeacherListOfClassReamrksAdapter adapter;
    CoordinatorLayout coordinatorLayout;
    String loginSchoolid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_home_classworkclass_list);

        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // The launching intent must carry extras: getExtras() returns null otherwise, and the
        // getString calls below would throw.
        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) findViewById(R.id.txt_HomeWork_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        listClass = (JazzyListView) findViewById(R.id.recy_classlist);
        adapter = new TeacherListOfClassReamrksAdapter(act, classArrayList);
        listClass.setAdapter(adapter);
        listClass.setTransitionEffect(new GrowEffect());
        // The request is queued here, and its callbacks run later on the main thread, so the click
        // listener below is set before any rows can appear.
        getcircularclassnameList();

        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // The item is the SchoolListOfClassObject that Saveclasslist put in classArrayList
                // at this position.
                classObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                Intent intent = new Intent(act, TeacherTabHomeClassworkActivity.class);
                // Extras are looked up by their exact key strings, so the receiving activity has
                // to read these spellings, including "teClassid" and "CalssName".
                intent.putExtra("teacher_id", teacher_id);
                intent.putExtra("teClassid", classObject.getClassid());
                intent.putExtra("CalssName", classObject.getClassName());
                intent.putExtra("teacher_name", teachernname);
                intent.putExtra("loginSchoolid", loginSchoolid);
                startActivity(intent);
            }
        });

    }


    /**
     * Shows the loader, sends {teacher id} to AppConfigApi.strGetClassList, and lets the two
     * listeners below update the table and the list; both listeners dismiss the loader.
     */
    private void getcircularclassnameList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so the loader closes even if the body cannot
                        // be read.
                        Utils.dismissProgress();
                        JSONArray Array = new JSONArray();
                        try {
                            // getString turns a JSON array into its text, so a list of classes
                            // fails this test and takes the else branch; only the text "False"
                            // (any case) shows the empty-data alert. If the "response" key is
                            // missing, the exception leaves Array empty and nothing below runs.
                            if (response.getString("response").equalsIgnoreCase("False")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            } else {
                                Array = response.getJSONArray("response");
                                // Runs once, before any returned row is written back into the
                                // table.
                                MyDbSource.delete("class");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // When the array is empty, neither the list nor the alert is touched and
                        // the current rows stay on screen.
                        if (Array.length() > 0) {
                            for (int i = 0; i < Array.length(); i++) {
                                try {
                                    JSONObject itemobject = Array.getJSONObject(i);
                                    // If a row lacks class_id or class_name, getString throws, the
                                    // empty catch below skips that row, and the loop goes on with
                                    // the next one.
                                    String class_id = itemobject.getString("class_id");
                                    String class_name = itemobject.getString("class_name");

                                    contentValues.put("class_id", class_id);
                                    // Each row is stamped with this teacher's id, because
                                    // Saveclasslist reads back only rows whose class_teacher_id
                                    // matches.
                                    contentValues.put("class_teacher_id", teacher_id);
                                    contentValues.put("class_name", class_name);
                                    // escape quotes for use inside the SQL literal
                                    String safeClassId = class_id.replace("'", "''");
                                    Cursor cursor = MyDbSource.getQueryResult("select * from class WHERE  class_id = '" + safeClassId + "'");
                                    // The count is read before the cursor is closed; zero rows
                                    // means insert, and one or more means update the rows with
                                    // that class_id.
                                    boolean isNewClass = cursor.getCount() <= 0;
                                    cursor.close();
                                    if (isNewClass) {
                                        MyDbSource.insert("class", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("class", contentValues, "class_id = '" + safeClassId + "'");
                                        contentValues.clear();
                                    }

                                    // Called on every pass, so the list is reloaded once per row;
                                    // only the reload after the last row matters for what is
                                    // shown.
                                    Saveclasslist();

                                } catch (JSONException e) {

                                }

                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // With no server answer, the list falls back to whatever is already cached
                        // in the table for this teacher.
                        Log.e("Volley", "Error");
                        Utils.dismissProgress();
                        isInternetOn();
                        Saveclasslist();
                        adapter.notifyDataSetChanged();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley sends these headers with the POST; only Content-Type is set here.
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };

        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        // The cancel and the add use the same tag getClasslist, so both act on requests carrying
        // that tag.
        AppController.getInstance().addToRequestQueue(request_json, RequestQueue.getClasslist);
    }


    /**
     * Rebuilds classArrayList from the cached table for teacher_id and toggles the empty-data
     * alert; the caller must call notifyDataSetChanged afterwards.
     */
    private void Saveclasslist() {
        // escape quotes for use inside the SQL literal
        String safeTeacherId = String.valueOf(teacher_id).replace("'", "''");
        // The CAST sorts class names by number rather than as text: names 10, 2 and 9 come out as
        // 2, 9, 10, and SQLite casts a name with no leading digits to 0, which puts it first.
        cursor = MyDbSource.getQueryResult("SELECT * FROM class WHERE class_teacher_id = '" + safeTeacherId + "' ORDER BY CAST(class_name AS INTEGER) ASC");
        classArrayList.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classRow = new SchoolListOfClassObject();
                // class_id is stored from the JSON as text, but it is read back with getInt, so a
                // numeric string comes back as its number.
                classRow.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                classRow.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                classRow.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));

                classArrayList.add(classRow);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // The alert is hidden when at least one class is shown and visible when none are.
        txtDataAlret.setVisibility((classArrayList.size() > 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true if the mobile or Wi-Fi network is connected or connecting; otherwise, if either
     * one reports DISCONNECTED, it shows the no-internet snackbar and returns false.
     */
    public final boolean isInternetOn() {
        boolean connected = false;
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            connected = false;
        }

        return connected;
    }

    /**
     * Devices without a given radio have no NetworkInfo for that type, so a null state is returned
     * instead of throwing.
     */
    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }


    /**
     * Shows the no-internet message with a retry action on coordinatorLayout for LENGTH_LONG, then
     * recolours the action and the message text.
     */
    private void Snackbar() {

        Snackbar snackbar = Snackbar.make(coordinatorLayout, act.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(act.getResources().getString(R.string.str_retry), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the message TextView inside the support library's snackbar layout.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, closes this screen; all other items go to the
     * default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
