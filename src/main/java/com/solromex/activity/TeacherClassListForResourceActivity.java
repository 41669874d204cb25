/*
 * Shows a teacher's classes so one can be picked to open its resources. On create it reads the
 * teacher extras, binds classArrayList to the adapter and posts the teacher id to the class-list
 * endpoint. An array reply is written into the local class table row by row, and the list is
 * rebuilt from that table. A failed request rebuilds the list from the table as it already stands
 * and may show a no-internet bar. Tapping a row starts TeacherListResourceActivity with the
 * teacher extras plus the tapped class id and name.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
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
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherClassListForResourceActivity extends AppCompatActivity {

    private ListView listClass;
    private TeacherListOfClassReamrksAdapter adapter;
    CoordinatorLayout coordinatorLayout;
    Activity act;
    /**
     * Read from the launching intent's extras and passed on unchanged to the next screen;
     * teacher_id also keys the request body and the local query.
     */
    String teacher_id,teachernname,loginSchoolid;


    /**
     * Handed to the adapter once; Saveclasslist clears and refills this same instance rather than
     * replacing it.
     */
    private List<SchoolListOfClassObject> classArrayList = new ArrayList<SchoolListOfClassObject>();
    Intent intent;
    /**
     * Last tapped row, set in the click listener just before its id and name are copied into the
     * next intent.
     */
    SchoolListOfClassObject classObject;
    MyDbSource myDbSource;
    /**
     * Used only by Saveclasslist and closed at the end of each reload.
     */
    Cursor cursor;
    /**
     * Reused for every row of a reply; it is cleared after each insert or update so one class's
     * values never carry over to the next.
     */
    ContentValues contentValues;
    Toolbar mToolbar;
    TextView txtactionTitale;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentValue();
    }

    /**
     * Must run from onCreate before anything else here, because every later step needs the
     * inflated views and the extras.
     */
    private void setContentValue() {
        setContentView(R.layout.activity_teacher_class_list_for_resource);
        act = this;

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // If the layout has no toolbar, no action bar is set and the up arrow is not shown.
        if (null != mToolbar) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);


        intent = getIntent();
        // The launching intent must carry extras: getExtras() returns null for an intent without
        // them, and these getString calls would then throw.
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        listClass = (ListView) findViewById(R.id.recy_classlist);
        adapter = new TeacherListOfClassReamrksAdapter(act, classArrayList);
        listClass.setAdapter(adapter);
        // The request starts while the list is still empty, so no row can be tapped until a reply
        // or the cached table fills it.
        getResourceclassnameList();
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                classObject = (SchoolListOfClassObject) listClass.getItemAtPosition(i);
                Intent intent = new Intent(act,TeacherListResourceActivity.class);
                intent.putExtra("teacher_id",teacher_id);
                // The class id goes out under the key teClassid and the name under CalssName; the
                // receiving screen has to read these exact spellings.
                intent.putExtra("teClassid",classObject.getClassid());
                intent.putExtra("CalssName",classObject.getClassName());
                intent.putExtra("teacher_name",teachernname);
                intent.putExtra("loginSchoolid",loginSchoolid);
                startActivity(intent);
            }
        });


    }


    /**
     * Get Class List
     */
    private void getResourceclassnameList() {
        // Both the success and the error listener dismiss this indicator first, so it closes
        // whichever way the request ends.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject postParams = new JSONObject();
        try {
            // The body carries only the teacher id; a put failure is just logged and the request
            // still goes out.
            postParams.put(AppConfigApi.strTeacherId,teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest bulkDownloadReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetClassList, postParams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                JSONArray contacts = new JSONArray();
                try {
                    // A response field equal to "false" in any case means no classes: contacts
                    // stays empty, nothing is written and the shown list is left as it was. Any
                    // other value is read as an array; if it is not one, or the field is missing,
                    // the JSONException is caught and contacts also stays empty.
                    if (!response.getString("response").equalsIgnoreCase("false")) {

                        contacts = response.getJSONArray("response");

                        // Runs only after the array has parsed, so a malformed reply never reaches
                        // this call; it always comes before any row of the new reply is written.
                        MyDbSource.delete("class");
                    }

                } catch (JSONException ignored) {
                    ignored.printStackTrace();
                }

                if (contacts.length() > 0) {
                    // Store each class in the local table
                    for (int i = 0; i < contacts.length(); i++) {
                        try {
                            // A malformed element throws before anything is put into contentValues
                            // and is skipped by the empty catch, while the other elements still
                            // load.
                            JSONObject chObj = contacts.getJSONObject(i);

                            String classId = chObj.getString("class_id");
                            String className = chObj.getString("class_name");

                            /**  Add / Update the class row * */
                            contentValues.put("class_id", classId);
                            contentValues.put("class_teacher_id", teacher_id);
                            contentValues.put("class_name", className);

                            // sqlEscapeString wraps the id in single quotes and doubles any quote
                            // inside it, so 5 becomes '5'.
                            String qry = "select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(classId);

                            Cursor existing = MyDbSource.getQueryResult(qry);
                            int existingCount = existing.getCount();
                            existing.close();
                            // No row with this id yet means insert. An existing row is updated,
                            // including class_teacher_id, so the class ends up under the teacher
                            // whose list last held it.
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

                    // The reload runs inside the loop after each stored row, so N classes cause N
                    // table queries; the adapter is notified only once, after the last row.
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");

                // The return value of isInternetOn is ignored; it is called only for the
                // no-internet bar. The list then comes from whatever the class table already
                // holds, so classes stored by an earlier successful load still appear.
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

    /**
     * Rebuilds classArrayList from this teacher's rows, ordered by class_name read as a number.
     * Names 10, 2 and 9 come out 2, 9, 10 instead of the text order 10, 2, 9, and a name with no
     * leading digits casts to 0 and sorts first.
     */
    private void Saveclasslist() {
        // String.valueOf turns a null teacher_id into the text null, which is then quoted like any
        // other id.
        cursor = MyDbSource.getQueryResult("SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY CAST(class_name AS INTEGER) ASC");

        classArrayList.clear();
        // An empty result skips the loop and leaves the list empty.
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classObj = new SchoolListOfClassObject();
                // The ids were stored as strings from the JSON but are read back with getInt.
                classObj.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                classObj.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                classObj.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));

                classArrayList.add(classObj);
            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting. Otherwise, if either is
     * reported disconnected, the no-internet bar is shown, and false is returned. A network type
     * the device lacks gives a null state that matches neither test. With no mobile radio and
     * Wi-Fi off the bar still shows, but if neither type is known it returns false silently.
     */
    public final boolean isInternetOn() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);
        if (networkState(cm, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.CONNECTED ||
                networkState(cm, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(cm, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(cm, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTED) {
        /* Connected to Internet */

            return true;
        } else if (networkState(cm, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.DISCONNECTED ||
                networkState(cm, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.DISCONNECTED) {
        /* No Internet */
            Snackbar();
        }
        return false;
    }

    /**
     * Gives null instead of throwing when the device has no network of the requested type.
     */
    private static NetworkInfo.State networkState(ConnectivityManager cm, int type) {
        NetworkInfo info = cm.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    /**
     * Builds a long-duration bar on the coordinator layout with a retry action. It then colours
     * the action text and the message text, which it finds by the support library's snackbar_text
     * id.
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
            // The toolbar's up arrow arrives as android.R.id.home and simply closes this screen;
            // any other item goes to the default handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
