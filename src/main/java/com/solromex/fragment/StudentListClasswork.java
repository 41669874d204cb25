/*
 * Shows a student's classwork entries for one class and section, stored in a local SQLite table
 * and refreshed from a server. onCreateView reads the class, section and school ids from the host
 * activity's intent, binds an adapter to a shared list and starts a load. getclassList posts those
 * ids, then on success empties the table, writes each returned entry into it and rebuilds the list
 * from the table through SaveclassworkList. On a request error the list is rebuilt from whatever
 * is already stored, and isInternetOn chooses between an invalid-response dialog and a no-internet
 * snackbar. A swipe at the top of the list runs the same load again.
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
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.activity.ViewClassworkDetailActivity;
import com.solromex.adapter.StudentListClassworkAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.TeacherListClassworkObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, ids and the list are held in fields because the Volley callbacks, the scroll listener and
 * SaveclassworkList all run after onCreateView returns and reach them through the fragment.
 */
public class StudentListClasswork extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    MyDbSource myDbSource;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    private StudentListClassworkAdapter classAdapter;
    Activity activity;
    /**
     * Holds the most recently clicked entry, the one passed to the detail activity.
     */
    public TeacherListClassworkObject teacherListClassworkObject;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshClasswork;
    JazzyListView lstclassWork;
    Intent intent;
    TextView txtDataAlret;
    /**
     * Read from the intent extras in onCreateView. Every request body and every local query
     * filters on them, so they must be set before getclassList or SaveclassworkList runs.
     */
    String stClassid, stSectionid, loginSchoolid;
    /**
     * Backing list shared with classAdapter. SaveclassworkList clears and refills this same
     * object, so notifyDataSetChanged is enough to redraw; assigning a new list to the field would
     * leave the adapter holding the old one.
     */
    private List<TeacherListClassworkObject> clssworklistItems = new ArrayList<>();

    /**
     * One ContentValues is reused for every entry written in onResponse. It is cleared after each
     * insert or update so the columns of one entry never carry into the next.
     */
    ContentValues contentValues;
    Cursor cursor;
    /**
     * Builds the view and wires the list, click, refresh and scroll listeners, then starts
     * loading. The intent ids are read first because the request body and the local query both
     * need them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.list_student_classworkfragment, container, false);
        activity = getActivity();

        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        intent = activity.getIntent();
        // The host activity must be started with the extras stClassid, stSectionid and
        // loginSchoolid. A missing key leaves that field null.
        stClassid = intent.getExtras().getString("stClassid");
        stSectionid = intent.getExtras().getString("stSectionid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        mSwipeRefreshClasswork = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_classwork);

        txtDataAlret = (TextView) rootView.findViewById(R.id.txt_Class_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        lstclassWork = (JazzyListView) rootView.findViewById(R.id.lst_classwork);

        lstclassWork.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        classAdapter = new StudentListClassworkAdapter(getActivity(), clssworklistItems);
        lstclassWork.setAdapter(classAdapter);
        lstclassWork.setTransitionEffect(new GrowEffect());

        // This is the first load. The posted Runnable below starts another, and the cancel in
        // getclassList stops this one's response from being delivered if it is still pending.
        getclassList();
        lstclassWork.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item for the tapped row. putExtra
                // accepting it means the object is Serializable or Parcelable, and the detail
                // activity reads it under the key Classobj.
                teacherListClassworkObject = (TeacherListClassworkObject) lstclassWork.getItemAtPosition(position);
                intent = new Intent(activity, ViewClassworkDetailActivity.class);
                intent.putExtra("Classobj", teacherListClassworkObject);
                activity.startActivity(intent);
            }
        });

        // A pull gesture now calls onRefresh.
        mSwipeRefreshClasswork.setOnRefreshListener(this);
        // Posted so the refresh indicator is set after the layout is attached. This is a second
        // load after the one above; both use request tag getClasswork.
        mSwipeRefreshClasswork.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshClasswork.setRefreshing(true);
                getclassList();
            }
        });
        lstclassWork.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Top edge of the first visible child. It is 0 when the list has no children, so
                // an empty list still counts as scrolled to the top.
                int topRowVerticalPosition =
                        (lstclassWork == null || lstclassWork.getChildCount() == 0) ?
                                0 : lstclassWork.getChildAt(0).getTop();
                // Swipe refresh is allowed only while the first row is visible and not pushed
                // upward, so dragging down inside a scrolled list scrolls it instead of reloading.
                // Example: firstVisibleItem 0 with a top of -12 disables it, and a top of 0
                // enables it.
                mSwipeRefreshClasswork.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        return rootView;
    }

    @Override
    public void onRefresh() {
        // The gesture reuses the normal load. The indicator is already showing, and getclassList
        // sets it again.
        getclassList();
    }

    /**
     * Posts the class, section and school ids to the classwork list endpoint. On success it
     * replaces the stored rows with the server's entries and rebuilds the list; on failure it
     * shows the stored rows. Both callbacks stop the refresh indicator.
     */
    private void getclassList() {
        // showing refresh animation before making http call
        mSwipeRefreshClasswork.setRefreshing(true);
        // Creating volley request obj
        JSONObject jsonObject = new JSONObject();
        try {
            // On Android, put with a null value removes the key instead of failing, so a missing
            // intent extra simply leaves that field out of the body.
            jsonObject.put(AppConfigApi.strClssId, stClassid);
            jsonObject.put(AppConfigApi.strSectionId, stSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException J) {
            J.printStackTrace();
        }
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetclassworkList, jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // Starts empty so the length check below sees 0 when the response has no
                // "response" key.
                JSONArray jsonClassworklistArray = new JSONArray();
                try {

                    // A literal "false" shows the empty-data text. getJSONArray on that same key
                    // then throws, so control jumps to the outer catch once the table is emptied.
                    if (response.getString("response").equalsIgnoreCase("false")) {

                        txtDataAlret.setVisibility(View.VISIBLE);

                    }

                    // Stored rows are wiped before the response is written back. Entries dropped
                    // on the server disappear locally, and "false" or an empty array empties the list.
                    MyDbSource.delete("st_classlist");
                    // Rebuilding from the just-emptied table shows an empty list at first. In the
                    // "false" case this is the state that remains, because the next getJSONArray
                    // throws.
                    SaveclassworkList();
                    classAdapter.notifyDataSetChanged();
                    if (response.has("response")) {
                        jsonClassworklistArray = response.getJSONArray("response");
                    }

                    if (jsonClassworklistArray.length() > 0) {
                        for (int i = 0; i < jsonClassworklistArray.length(); i++) {
                            try {
                                // A missing key in one entry throws JSONException, which the inner
                                // catch handles. Only that entry is skipped and the loop goes on.
                                JSONObject c = jsonClassworklistArray.getJSONObject(i);
                                Utils.Log("arry Classwork" + c);

                                // Storing each json item in variable
                                String strClassworkid = c.getString("classworks_id");
                                String strClassworkdate = c.getString("classworkate");
                                String strClassworkDesc = c.getString("classworks_desc");
                                String strClassworkClass = c.getString("class_name");
                                String strClassworkSubject = c.getString("subject_name");
                                String strClassworkTeacher = c.getString("teacher_name");


                                String strClassworkClassId = c.getString("class_id");
                                String strClassworkSubjectId = c.getString("subject_id");
                                String strClassworkSectionId = c.getString("section_id");

                                String strClassworkTeacherId = c.getString("teacher_id");
                                String strClassworkAttachedfile = c.getString("attached_file");
                                String strgcme = c.getString("gcm_id");
                                String strclasworkFiletype = c.getString("file_type");

                                Date date = null;
                                // An entry with an empty date is not stored at all. A date that
                                // fails to parse skips to the next entry through continue.
                                if (strClassworkdate != null && !strClassworkdate.isEmpty()) {
                                    // Server dates must match yyyy-MM-dd HH:mm:ss. The stored
                                    // st_classworkdate is reformatted as dd-MM-yyyy, and the day
                                    // of month and the short month name go into separate columns
                                    // for the list row.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    try {
                                        date = format.parse(strClassworkdate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    Calendar cal = Calendar.getInstance();
                                    cal.setTime(date);
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                    String strClassworkdatenew = formatter.format(cal.getTime());
                                    // SimpleDateFormat built from a pattern alone uses the default
                                    // locale, so the MMM month name follows the device language.
                                    SimpleDateFormat formatterMount = new SimpleDateFormat("MMM");
                                    SimpleDateFormat formatterDate = new SimpleDateFormat("dd");
                                    String strClassworkMounth = formatterMount.format(cal.getTime());
                                    String strClassworkDate = formatterDate.format(cal.getTime());
                                    contentValues.put("st_classworks_id", strClassworkid);
                                    // Class and section are this fragment's own ids, not the
                                    // entry's class_id and section_id. This way
                                    // SaveclassworkList's filter finds every row written here.
                                    contentValues.put("st_classworks_class_id", stClassid);
                                    contentValues.put("st_classworks_section_id", stSectionid);
                                    contentValues.put("st_classworks_teacher_name", strClassworkTeacher);
                                    contentValues.put("st_classworkdate", strClassworkdatenew);
                                    contentValues.put("st_classworks_subject_name", strClassworkSubject);
                                    contentValues.put("st_classworks_desc", strClassworkDesc);
                                    contentValues.put("st_classwork_file_type", strclasworkFiletype);
                                    contentValues.put("st_classworks_attached_file", strClassworkAttachedfile);
                                    contentValues.put("st_classwork_date_mounth", strClassworkDate);
                                    contentValues.put("st_classwork_mounth", strClassworkMounth);
                                    contentValues.put("st_classworks_class_name", strClassworkClass);


                                    // Looks up whether this id is already stored. sqlEscapeString
                                    // wraps the value in quotes and doubles any quote inside it,
                                    // so the id stays one SQL string literal.
                                    String query = "select * from st_classlist WHERE  st_classworks_id = " + DatabaseUtils.sqlEscapeString(strClassworkid);
                                    Cursor cursor = MyDbSource.getQueryResult(query);

                                    // With no match the row is inserted; otherwise it is updated
                                    // in place. A duplicate id within one response therefore
                                    // overwrites the earlier entry instead of adding a second row.
                                    if (cursor.getCount() <= 0) {
                                        MyDbSource.insert("st_classlist", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("st_classlist", contentValues, ("st_classworks_id = " + DatabaseUtils.sqlEscapeString(strClassworkid)));
                                        contentValues.clear();
                                    }
                                    // The lookup cursor is closed for each entry so cursors do not
                                    // pile up across the loop.
                                    cursor.close();

                                    // The list is rebuilt from the table after every stored entry.
                                    // The adapter is notified only once, after the loop.
                                    SaveclassworkList();
                                }

                            } catch (JSONException e) {
                                Utils.Log("JSON Parsing error: " + e.getMessage());
                            }
                        }
                        classAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // stopping swipe refresh
                mSwipeRefreshClasswork.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request failure the table is left untouched, so the entries from the last
                // successful load stay visible.
                SaveclassworkList();
                classAdapter.notifyDataSetChanged();
                // Decides the message. A network that is up means the server call failed and shows
                // a dialog; a network that is down shows the no-internet snackbar.
                isInternetOn();
                mSwipeRefreshClasswork.setRefreshing(false);
            }
        }) {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Any earlier request with tag getClasswork is cancelled before this one is queued. Only
        // the newest load should update the list.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasswork);
        AppController.getInstance().addToRequestQueue(jsonReq, RequestQueue.getClasswork);

    }

    /**
     * Fills clssworklistItems in place with the stored rows for the current class and section,
     * ordered by st_classworks_id descending. It then shows the empty-data text only when nothing
     * matched. Callers must call notifyDataSetChanged afterward for the list to redraw.
     */
    public void SaveclassworkList() {
        String query = "SELECT * FROM st_classlist WHERE st_classworks_class_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stClassid)) + " "
                + " AND st_classworks_section_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(stSectionid)) + " ORDER BY st_classworks_id DESC";
        cursor = MyDbSource.getQueryResult(query);

        // Cleared before reading so the list matches the query exactly. An empty result leaves it
        // empty.
        clssworklistItems.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListClassworkObject classobj = new TeacherListClassworkObject();
                classobj.setClassworkId(cursor.getInt(cursor.getColumnIndex("st_classworks_id")));
                classobj.setClassworkClassId(cursor.getInt(cursor.getColumnIndex("st_classworks_class_id")));
                classobj.setClassworkSectionId(cursor.getInt(cursor.getColumnIndex("st_classworks_section_id")));
                classobj.setSubject(cursor.getString(cursor.getColumnIndex("st_classworks_subject_name")));
                classobj.setDate(cursor.getString(cursor.getColumnIndex("st_classworkdate")));
                classobj.setDecription(cursor.getString(cursor.getColumnIndex("st_classworks_desc")));
                classobj.setTeachername(cursor.getString(cursor.getColumnIndex("st_classworks_teacher_name")));
                classobj.setImagePath(cursor.getString(cursor.getColumnIndex("st_classworks_attached_file")));
                classobj.setFiletype(cursor.getString(cursor.getColumnIndex("st_classwork_file_type")));
                classobj.setClassworkDate(cursor.getString(cursor.getColumnIndex("st_classwork_date_mounth")));
                classobj.setClassworkmounth(cursor.getString(cursor.getColumnIndex("st_classwork_mounth")));
                classobj.setClassworkClassname(cursor.getString(cursor.getColumnIndex("st_classworks_class_name")));
                classobj.setDownloadTrack(cursor.getString(cursor.getColumnIndex("st_classwork_download_trcak")));

                clssworklistItems.add(classobj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Hidden when at least one row was loaded and shown otherwise. This also resets the text
        // after onResponse has shown it for a "false" reply.
        txtDataAlret.setVisibility(clssworklistItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the host activity. Other items go to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                activity.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /*
    Check Connectivity Desabled
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        if (getActivity() != null) {
            // Returns true and shows the invalid-response dialog when mobile or Wi-Fi is connected
            // or connecting. Otherwise it shows the snackbar if either network reports
            // DISCONNECTED and returns false; other states return false silently. With no attached
            // activity it shows nothing and returns true.
            ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Check for network connections
            NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A null NetworkInfo, as for a device without that radio, counts as DISCONNECTED.
            NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
            NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
            // Example: Wi-Fi CONNECTED with mobile DISCONNECTED takes this branch, so the dialog
            // is shown and not the snackbar.
            if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTING || wifiState == NetworkInfo.State.CONNECTED) {

                // The dialog is skipped while the activity is finishing, since showing a window
                // for a closing activity can throw.
                if (!getActivity().isFinishing()) {
                    UploadFaiedalterDailogMsg();
                }
                return true;

            } else if (mobileState == NetworkInfo.State.DISCONNECTED || wifiState == NetworkInfo.State.DISCONNECTED) {
                Snackbar();
                return false;
            }
            return false;
        } else {
            return true;
        }
    }
    /**
     * A one-button alert with the invalid-response text. The OK button has no handler of its own
     * and only dismisses it.
     */
    private void UploadFaiedalterDailogMsg() {
        final AlertDialog UploadFaiedAlterDailog = new AlertDialog.Builder(getActivity()).create();
        UploadFaiedAlterDailog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
        UploadFaiedAlterDailog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        UploadFaiedAlterDailog.show();
    }
    /**
     * A long snackbar on the coordinator layout with the no-internet text and a retry label. Both
     * colours come from app colour resources.
     */
    private void Snackbar() {
        final Snackbar snackbarSnackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbarSnackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbarSnackbar.getView();
        // The message view is found by the support library's snackbar_text id so its text colour
        // can be changed.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbarSnackbar.show();

    }
}
