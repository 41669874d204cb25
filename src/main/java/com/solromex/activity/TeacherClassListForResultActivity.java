/*
 * Shows a teacher's classes on the exam screen and opens the result list for the chosen one. On
 * create it reads the teacher extras, binds classArrayList to a JazzyListView with a grow effect
 * and posts the teacher id to the result class-list endpoint. An array reply is written into the
 * local class table row by row, and the list is rebuilt from that table. A failed request rebuilds
 * the list from the table as it stands and reports either an invalid response, while a network is
 * up, or no internet. Tapping a row starts TeacherListResultActivity with the teacher extras plus
 * the class id and name.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

public class TeacherClassListForResultActivity extends AppCompatActivity {

    /**
     * A list view that also animates rows as they appear; it is filled through the same adapter
     * type as a plain ListView.
     */
    JazzyListView listClass;
    TeacherListOfClassReamrksAdapter adapter;
    CoordinatorLayout coordinatorLayout;
    Activity act;
    /**
     * Taken from the launching intent and forwarded to the result screen; teacher_id also keys the
     * request and the local query.
     */
    String teacher_id,teachernname,loginSchoolid;


    /**
     * Given to the adapter once and refilled in place by Saveclasslist, never replaced.
     */
    private List<SchoolListOfClassObject> classArrayList = new ArrayList<SchoolListOfClassObject>();
    Intent intent;
    SchoolListOfClassObject classObject;
    MyDbSource myDbSource;
    Cursor cursor;
    /**
     * One shared instance filled for each stored class and cleared after every insert or update.
     */
    ContentValues contentValues;
    Toolbar mToolbar;
    TextView txtactionTitale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(savedInstanceState);
    }

    /**
     * Needs an intent with extras, since getExtras() is null otherwise and the reads below would
     * throw; the views must be found before the request callbacks touch them.
     */
    private void setContent(Bundle savedInstanceState) {

        setContentView(R.layout.list_teacher_class_for_circular);
        act = this;

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (null != mToolbar) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        // The title text is set here in code on the module_name view.
        txtactionTitale.setText("Create Exam");
        txtactionTitale.setTypeface(AppController.tazRegular);


        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        listClass = (JazzyListView) findViewById(R.id.recy_classlist);
        adapter = new TeacherListOfClassReamrksAdapter(act, classArrayList);
        listClass.setAdapter(adapter);

        // Adds the library's grow transition to rows as they scroll in.
        listClass.setTransitionEffect(new GrowEffect());

        // Started while the list is empty; rows appear only after the reply or the cached table
        // fills it.
        getcircularclassnameList();
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                classObject = (SchoolListOfClassObject) listClass.getItemAtPosition(i);
                Intent intent = new Intent(act, TeacherListResultActivity.class);
                intent.putExtra("teacher_id", teacher_id);
                // The class id goes out under the key Calssid and the name under CalssName,
                // spellings the result screen has to match.
                intent.putExtra("Calssid", classObject.getClassid());
                intent.putExtra("CalssName", classObject.getClassName());
                intent.putExtra("teacher_name", teachernname);
                intent.putExtra("loginSchoolid", loginSchoolid);
                startActivity(intent);
            }
        });
    }

    private void getcircularclassnameList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject postParams = new JSONObject();
        try {
            postParams.put(AppConfigApi.strTeacherId,teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest bulkDownloadReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strResultClassList, postParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole reply is logged before parsing.
                Utils.Log("Class :" + response);
                Utils.dismissProgress();
                JSONArray contacts = new JSONArray();
                try {
                    // "false" in any case means no classes and leaves the list untouched. Any
                    // other value must be an array, or the caught JSONException leaves contacts
                    // empty and nothing is stored.
                    if (!response.getString("response").equalsIgnoreCase("false")) {

                        contacts = response.getJSONArray("response");

                        // Reached only when the array parsed, and always before the first row of
                        // this reply is written.
                        MyDbSource.delete("class");
                    }

                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }

                if (contacts.length() > 0) {
                    // Store each class in the local table
                    for (int i = 0; i < contacts.length(); i++) {
                        try {
                            // An element missing class_id or class_name throws before
                            // contentValues is filled and is skipped; the remaining elements are
                            // still stored.
                            JSONObject chObj = contacts.getJSONObject(i);

                            String classId = chObj.getString("class_id");
                            String className = chObj.getString("class_name");

                            /**  Add / Update the class row * */
                            contentValues.put("class_id", classId);
                            contentValues.put("class_teacher_id", teacher_id);
                            contentValues.put("class_name", className);

                            // The id is quoted by sqlEscapeString, for example 7 becomes '7',
                            // before it goes into the SQL text.
                            String qry = "select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(classId);

                            Cursor existing = MyDbSource.getQueryResult(qry);
                            int existingCount = existing.getCount();
                            existing.close();
                            // A count of zero inserts a new row; otherwise the existing row's
                            // teacher and name are overwritten with this reply's values.
                            if (existingCount <= 0) {
                                MyDbSource.insert("class", null, contentValues);
                                contentValues.clear();
                            } else {

                                MyDbSource.update("class", contentValues, "class_id = " + DatabaseUtils.sqlEscapeString(classId));
                                contentValues.clear();

                            }

                            /**Reload class list from the local table*/
                            Saveclasslist();

                        } catch (JSONException e) {
                        }
                    }

                    // The list was rebuilt from the table after each row inside the loop; the
                    // adapter is refreshed once here.
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");

                // The request failed, so the list falls back to whatever the table already holds.
                // isInternetOn only decides which message to show, and its result is not used.
                Utils.dismissProgress();
                isInternetOn();

                /**Reload class list from the local table*/
                Saveclasslist();
                adapter.notifyDataSetChanged();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Cancelling previous connection with tag

        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(bulkDownloadReq, RequestQueue.getClasslist);

    }

    private void Saveclasslist() {
        // Loads this teacher's rows sorted by class_name as an integer, so names 1, 12 and 3 come
        // out 1, 3, 12, and names without leading digits count as 0 and sort first.
        cursor = MyDbSource.getQueryResult("SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY CAST(class_name AS INTEGER) ASC");

        classArrayList.clear();
        // With no matching rows the loop is skipped and the list stays empty.
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classObj = new SchoolListOfClassObject();
                classObj.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                classObj.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                classObj.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));

                classArrayList.add(classObj);
            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * Each network state is read once and reused. If mobile or Wi-Fi is connected or connecting,
     * the failure is reported as an invalid response and true is returned; the dialog is skipped
     * while the activity is finishing, since a finishing window cannot host it. Otherwise a
     * disconnected mobile or Wi-Fi network shows the no-internet bar. False is returned whether or
     * not the bar shows, including when neither type exists.
     */
    public final boolean isInternetOn() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        if (mobileState ==
                NetworkInfo.State.CONNECTED ||
                mobileState ==
                        NetworkInfo.State.CONNECTING ||
                wifiState ==
                        NetworkInfo.State.CONNECTING ||
                wifiState ==
                        NetworkInfo.State.CONNECTED) {
                /* Connected to Internet */

            if (!act.isFinishing()) {
                //show dialog
                UploadFaiedalterDailogMsg();

            }
            return true;
        } else if (mobileState ==
                NetworkInfo.State.DISCONNECTED ||
                wifiState ==
                        NetworkInfo.State.DISCONNECTED) {
                /* No Internet */
            Snackbar();
        }
        return false;
    }

    /**
     * Shows a message-only dialog with an OK button whose handler is empty; AlertDialog dismisses
     * itself when a button is pressed.
     */
    private void UploadFaiedalterDailogMsg() {

        final AlertDialog alertDialog = new AlertDialog.Builder(
                act).create();

        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    /**
     * Shows a long-duration bar on the coordinator layout with a retry action, then recolours the
     * action text and the message text found by its snackbar_text id.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up arrow comes in as android.R.id.home and just closes this screen; other items
            // fall through to the default handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
