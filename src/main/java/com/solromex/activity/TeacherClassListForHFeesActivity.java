/*
 * Shows the teacher's classes and opens the fees tabs for the one tapped. onCreate reads the
 * teacher, name and school ids from the launching intent, binds the adapter to classArrayList and
 * calls getClassList, which posts the teacher id to the server. When a list comes back, each class
 * is written into the local "class" table and Saveclasslist refills classArrayList from that
 * table. When the request fails, isInternetOn may show a no-connection snackbar and the cached
 * rows are shown instead. The response handler, Saveclasslist and the adapter all share
 * classArrayList and the contentValues field.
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

/**
 * Lists the teacher's classes, fetched from the server and cached in the local "class" table, and
 * opens the fees tabs (create and history) for the tapped class.
 */
public class TeacherClassListForHFeesActivity extends AppCompatActivity {

    private JazzyListView listClass;
    Activity act;
    MyDbSource myDbSource;
    ContentValues contentValues;
    TextView txtactionTitale, txtDataAlret;
    Toolbar mToolbar;
    SchoolListOfClassObject classObject;
    Intent intent;
    Cursor cursor;
    String teacher_id, teachernname, loginSchoolid;
    /**
     * Created once and never reassigned: Saveclasslist clears and refills this same list before
     * each notifyDataSetChanged call.
     */
    private List<SchoolListOfClassObject> classArrayList = new ArrayList<>();
    private TeacherListOfClassReamrksAdapter adapter;
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_list_for_fees);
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

        intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so this screen needs to be
        // started with the teacher and school extras or these lines throw.
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) findViewById(R.id.txt_fees_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        listClass = (JazzyListView) findViewById(R.id.recy_classlist);
        adapter = new TeacherListOfClassReamrksAdapter(act, classArrayList);
        listClass.setAdapter(adapter);
        listClass.setTransitionEffect(new GrowEffect());
        // The request is asynchronous, so the list starts empty and fills only when a response or
        // error arrives.
        getClassList();

        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                classObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                // The fees tabs read teClassid with getString, so the class id goes as a String.
                Intent intent = new Intent(act, TeacherTabFeesModuleActivity.class);
                intent.putExtra("teacher_id", teacher_id);
                // getClassid() is an int read back from the cache, so it is converted here.
                intent.putExtra("teClassid", String.valueOf(classObject.getClassid()));
                intent.putExtra("teacher_name", teachernname);
                intent.putExtra("loginSchoolid", loginSchoolid);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a progress dialog and POSTs {strTeacherId: teacher_id} to strGetClassList; each
     * callback dismisses the dialog before doing anything else.
     */
    private void getClassList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            // If the put fails, the request is still sent, with an empty body.
            e.printStackTrace();
        }
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // Array starts empty, so a "False" reply or a parse error runs the insert
                        // loop zero times and skips the reload below.
                        JSONArray Array = new JSONArray();
                        try {
                            // The "response" field holds either the string "False" (no classes) or
                            // the array of classes.
                            if (response.getString("response").equalsIgnoreCase("False")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            } else {
                                Array = response.getJSONArray("response");
                                // MyDbSource.delete on the class table runs only after an array
                                // was read, so a "False" reply or a parse error leaves the cached
                                // rows alone.
                                MyDbSource.delete("class");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < Array.length(); i++) {
                            try {
                                JSONObject itemobject = Array.getJSONObject(i);
                                // contentValues is a shared field; clear() after each insert keeps
                                // one row's keys out of the next. If getString throws partway
                                // through, the clear is skipped, but the next row puts all three
                                // keys again and overwrites what was left.
                                contentValues.put("class_id", itemobject.getString("class_id"));
                                contentValues.put("class_teacher_id", teacher_id);
                                contentValues.put("class_name", itemobject.getString("class_name"));
                                MyDbSource.insert("class", null, contentValues);
                                contentValues.clear();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Only a non-empty array reloads the list; an empty one leaves the current
                        // rows and alert as they were.
                        if (Array.length() > 0) {
                            Saveclasslist();
                            adapter.notifyDataSetChanged();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        // The boolean result is ignored; the call is made for its snackbar when
                        // offline. The cached classes for this teacher are then shown.
                        isInternetOn();
                        Saveclasslist();
                        adapter.notifyDataSetChanged();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // cancelPendingRequests is called for the getClasslist tag before this request is queued
        // under the same tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(request_json, RequestQueue.getClasslist);
    }

    /** Reloads this teacher's cached classes into the adapter's list. */
    private void Saveclasslist() {
        // CAST(class_name AS INTEGER) takes the leading digits of the text, so "10" sorts after
        // "9" and not after "1". Names with no leading digits cast to 0 and sort first: "2", "10",
        // "A" come out as "A", "2", "10".
        cursor = MyDbSource.db.rawQuery("SELECT * FROM class WHERE class_teacher_id = ? ORDER BY CAST(class_name AS INTEGER) ASC",
                new String[]{String.valueOf(teacher_id)});
        classArrayList.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classobj = new SchoolListOfClassObject();
                // class_id is stored as a string from the JSON and read back with getInt.
                classobj.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                classobj.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                classobj.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));
                classArrayList.add(classobj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The alert is visible exactly when no cached class matches this teacher.
        txtDataAlret.setVisibility((classArrayList.size() > 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns true if mobile or Wi-Fi is connected or connecting. Otherwise it shows the snackbar
     * only if either type reports DISCONNECTED, and returns false. Example: no Wi-Fi hardware
     * (null state) and mobile DISCONNECTED gives a snackbar and false.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
        }
        return false;
    }

    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        // A null state for a network type the device lacks makes every comparison in isInternetOn
        // false without throwing.
        return info == null ? null : info.getState();
    }

    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Recolours the message text view inside the snackbar's own layout.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
