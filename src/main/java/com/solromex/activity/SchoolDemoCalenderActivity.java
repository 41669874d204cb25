/*
 * Shows a school's calendar events for the month of a chosen date, fetching them from the server
 * and caching them in the local stdent_calender table. onCreate reads the school id from the
 * launching intent, puts today's date in txtDate as dd-MM-yyyy and calls getEvents, which posts
 * that date and the school id through Volley. Each returned event is stored under its id and the
 * selected month fields ApiYear, ApiMounth and Mounth, and SaveData and onlySaveData then reload
 * that month's rows into eventData, the list given to the RecyclerView adapter. Picking a date,
 * from the toolbar menu or by tapping txtDate, opens DatePickerFragment, whose result reaches
 * onDateSet, which rewrites those month fields and txtDate and then calls getEvents again. On a
 * request error the cached rows are shown, and depending on connectivity an invalid-response
 * dialog or a no-internet snackbar may appear.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListOfEventCalenderAdpater;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListEventCalenderObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for txtDate and as the date-set listener that DatePickerFragment
 * hands to its dialog.
 */
public class SchoolDemoCalenderActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private LinearLayoutManager mLayoutManager;
    Intent intent;
    Activity act;
    Toolbar mToolbar;
    /**
     * ApiMounth holds the two-digit month ("03"), ApiYear the four-digit year and Mounth the full
     * month name; together they select which cached rows are written and read, and ApiDate is only
     * set by onDateSet.
     */
    String ApiDate, ApiMounth, ApiYear, Mounth;
    TextView txtTitle, txtDate, txtDataAlret;
    String loginSchoolid;
    SchoolListOfEventCalenderAdpater eventListAdapter;
    private RecyclerView recycle_eventlist;
    /**
     * Passed to the adapter in onCreate; SaveData and onlySaveData clear and refill this same
     * list, then the adapter is notified.
     */
    private List<SchoolListEventCalenderObject> eventData = new ArrayList<>();
    public SQLiteDatabase db;
    /**
     * Shared by SaveData and onlySaveData, and onlySaveData closes whatever it holds before
     * replacing it.
     */
    Cursor cursor;
    MyDbSource myDbSource;
    /**
     * Reused for every event row written in getEvents; each row puts all of its keys again, so
     * values from an earlier row are overwritten rather than carried over.
     */
    ContentValues contentValues;
    Drawable icForwrd;
    CoordinatorLayout coordinatorLayout;
    CharSequence CurrentDate, CurrentMounth, CurrentYear, ParamMonth;
    public GregorianCalendar cal_month, cal_month_copy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list_event_calender);
        act = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        intent = getIntent();
        Bundle b = intent.getExtras();
        // The launching intent must carry extras with loginSchoolid; that id is sent with every
        // calendar request.
        loginSchoolid = b.getString("loginSchoolid");

        txtDate = (TextView) findViewById(R.id.txt_date);
        txtDate.setTypeface(AppController.tazRegular);
        txtDate.setOnClickListener(this);
        txtTitle = (TextView) findViewById(R.id.module_name);
        txtTitle.setTypeface(AppController.tazRegular);

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        // Attached to the right of txtDate once a date has been picked in onDateSet.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_sortup);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) findViewById(R.id.txt_calender_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // Today's date drives the first load; for 7 March 2020 txtDate becomes "07-03-2020",
        // ApiYear "2020" and ApiMounth "03".
        cal_month = (GregorianCalendar) GregorianCalendar.getInstance();
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        ParamMonth = DateFormat.format("MM", cal_month);
        CurrentDate = DateFormat.format("dd", cal_month);
        cal_month_copy = (GregorianCalendar) cal_month.clone();
        txtDate.setText(DateFormat.format("dd-MM-yyyy", cal_month));
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        CurrentDate = DateFormat.format("dd", cal_month);
        ParamMonth = DateFormat.format("MM", cal_month);

        ApiYear = String.valueOf(CurrentYear);
        ApiMounth = String.valueOf(ParamMonth);
        // Here Mounth is the device locale's month name from the "MMMM" pattern, while onDateSet
        // writes fixed English names; cached rows are matched on this exact text.
        Mounth = String.valueOf(CurrentMounth);

        // The request callbacks use eventListAdapter, which is only created further down in this
        // method, so they depend on running after onCreate has finished.
        getEvents();

        recycle_eventlist = (RecyclerView) findViewById(R.id.lst_cal_data);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_eventlist.setLayoutManager(mLayoutManager);
        recycle_eventlist.setNestedScrollingEnabled(false);
        // The adapter is built over eventData, so later clears and refills of that list reach the
        // screen through notifyDataSetChanged.
        recycle_eventlist.setHasFixedSize(true);
        eventListAdapter = new SchoolListOfEventCalenderAdpater(act, eventData);
        recycle_eventlist.setAdapter(eventListAdapter);
    }

    /**
     * Called by onDateSet before a new fetch: the adapter's refreshAtten runs first, then the
     * adapter is told its data changed.
     */
    public void refreshEventList() {
        eventListAdapter.refreshAtten();
        eventListAdapter.notifyDataSetChanged();
    }

    //for student calender api
    private void getEvents() {
        // The progress loader shown here is dismissed in both the response and the error listener.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);

        JSONObject postparams = new JSONObject();
        try {
            // The date sent is whatever txtDate shows, so callers must update txtDate before
            // calling this method, as onDateSet does.
            postparams.put(AppConfigApi.strgetCalenderEventDate, txtDate.getText().toString().trim());
            postparams.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Utils.Log("Patmm..." + postparams);
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetCalenderEventList, postparams, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject jsonObject) {
                Utils.Log("jsonObject..." + jsonObject);
                Utils.dismissProgress();
                JSONArray jsonArray = new JSONArray();
                try {

                    // If "response" is the string "false", the alert is shown and the getJSONArray
                    // call below throws, jumping to the outer catch, so the table is left
                    // untouched; if "response" is missing, getString throws before anything else
                    // runs.
                    if (jsonObject.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }
                    if (jsonObject.has("response")) {
                        jsonArray = jsonObject.getJSONArray("response");
                    }
                    // Reached only when "response" is an array; the table is passed to
                    // MyDbSource.delete before any row of this batch is written.
                    MyDbSource.delete("stdent_calender");
                    // With an empty array nothing below runs, so eventData, the list and the alert
                    // keep their previous state.
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Any missing field makes getString throw, which the inner catch
                            // absorbs, skipping just that event.
                            try {
                                JSONObject object = jsonArray.getJSONObject(i);
                                Utils.Log("Events ......................." + object);

                                String calendarId = object.getString("calender_event_id");
                                String title = object.getString("calender_event_title");
                                String desc = object.getString("calender_event_desc");
                                String event_start_date = object.getString("event_start_date");
                                String event_end_date = object.getString("event_end_date");
                                String location = object.getString("event_location");
                                String create_date = object.getString("created_date");
                                String create_date1 = object.getString("created_date");
                                String time = object.getString("time");
                                Date createDate = null;
                                Date createDate1 = null;
                                Date meventstartdate = null;
                                Date mevnetenddate = null;

                                //display createddate format
                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
                                // For created_date "2020-03-07 10:15:00" the full pattern gives
                                // the timestamp and the date-only pattern reads "2020-03-07" and
                                // ignores the rest, since parse stops where the pattern ends.
                                try {
                                    createDate = f.parse(object.getString("created_date"));
                                    createDate1 = f1.parse(object.getString("created_date"));
                                    meventstartdate = f1.parse(object.getString("event_start_date"));
                                    mevnetenddate = f1.parse(object.getString("event_end_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    // An unparsable date skips the event entirely, so no row is
                                    // written and SaveData is not run for it.
                                    continue;
                                }

                                //create date Formater
                                SimpleDateFormat d = new SimpleDateFormat("dd-MM-yyyy");
                                String formatedCratedDate = d.format(createDate);
                                String formatedCratedDate1 = d.format(createDate1);
                                String formatedStartDate = d.format(meventstartdate);
                                String formatedEndDate = d.format(mevnetenddate);

                                // The start date is turned back into a Date so its short month
                                // name and day can be extracted; "2020-03-07" becomes
                                // "07-03-2020", then "Mar" and "07" under an English default
                                // locale.
                                SimpleDateFormat d1 = new SimpleDateFormat("dd-MM-yyyy");
                                Date clander = null;
                                try {
                                    clander = d1.parse(formatedStartDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar c = Calendar.getInstance();
                                c.setTime(clander);
                                SimpleDateFormat sdfstartdate = new SimpleDateFormat("MMM");
                                SimpleDateFormat sdfstartnum = new SimpleDateFormat("dd");
                                String startdatemounth = sdfstartdate.format(c.getTime());
                                String startdatedate = sdfstartnum.format(c.getTime());

                                // Dates are stored as dd-MM-yyyy text, so the ORDER BY
                                // event_start_date used when reading sorts by day first, not
                                // chronologically.
                                contentValues.put("calender_event_title", title);
                                contentValues.put("calender_event_desc", desc);
                                contentValues.put("event_location", location);
                                contentValues.put("calender_event_id", calendarId);
                                // These three columns take the month the user selected, not the
                                // event's own month, so an event is filed under whichever month
                                // was requested.
                                contentValues.put("mounth_year", ApiYear);
                                contentValues.put("mounth", ApiMounth);
                                contentValues.put("createdate", formatedCratedDate);
                                contentValues.put("event_start_date", formatedStartDate);
                                contentValues.put("event_end_date", formatedEndDate);
                                contentValues.put("event_start_datenum", startdatedate);
                                contentValues.put("event_start_date_mounth", startdatemounth);
                                contentValues.put("calender_mounth", Mounth);
                                // The created_date column receives the server's "time" value,
                                // while the formatted creation date goes to createdate.
                                contentValues.put("created_date", time);

                                // Looks for a row with this event id under the same selected
                                // month; the id comes from server text and is quoted by
                                // sqlEscapeString, which wraps it in single quotes and doubles any
                                // inner quote.
                                Cursor existing = MyDbSource.getQueryResult("select * from " + "stdent_calender" + " WHERE " + "calender_event_id" + " = " + DatabaseUtils.sqlEscapeString(calendarId) + " AND " + "mounth_year" + " = '" + ApiYear + "' AND " + "mounth" + " ='" + ApiMounth + "' AND " + "calender_mounth" + " ='" + Mounth + "'");
                                boolean exists = existing.getCount() > 0;
                                existing.close();
                                if (exists) {

                                    MyDbSource.update("stdent_calender", contentValues, "calender_event_id = " + DatabaseUtils.sqlEscapeString(calendarId) + "  AND " + "mounth_year" + " = '" + ApiYear + "'" + "  AND " + "mounth" + " = '" + ApiMounth + "' AND " + "calender_mounth" + " ='" + Mounth + "'");
                                } else {
                                    // A new row is inserted only when no match exists, so repeated
                                    // fetches of the same month update rows instead of duplicating
                                    // them.
                                    MyDbSource.insert("stdent_calender", null, contentValues);
                                    contentValues.clear();
                                }
                                // The whole cache is reloaded after every stored event, so the
                                // list is rebuilt once per event in the response.
                                SaveData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Tells the adapter that eventData was refilled by the SaveData calls
                        // above.
                        eventListAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Utils.dismissProgress();
                // On any request failure the cached rows are shown, then connectivity decides
                // which message, if any, appears.
                SaveData();
                eventListAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> localHashMap = new HashMap<>();
                localHashMap.put("Content-Type", "application/x-www-form-urlencoded");
                return localHashMap;
            }
        };

        // Tag getStudentClenderDetails marks calendar requests. Cancelling any pending one first
        // means only the newest date's response reaches the callbacks below.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentClenderDetails);
        AppController.getInstance().addToRequestQueue(sr, RequestQueue.getStudentClenderDetails);
    }

    //load the selected month's events from the local db
    public void onlySaveData(){
        Utils.Log("......,,,"+ Mounth + " " + ApiYear + " " + ApiMounth);
        Utils.Log("yera,,Mounthhhhh,,," + ParamMonth + " " + CurrentMounth + " " + CurrentYear);
        // Closes the cursor left by the previous load, which may be the one SaveData is iterating.
        if (cursor != null) {
            cursor.close();
        }
        // Picks rows filed under the selected month; mounth_year is compared against the bare
        // number, not a quoted string, unlike the other two columns.
        cursor = MyDbSource.getQueryResult(
                "SELECT * FROM " + "stdent_calender" +
                        " WHERE " + "mounth" + " = " + "'" + ApiMounth + "'" +
                        "  AND " + "calender_mounth" + " = " + "'" + Mounth + "'" + "  AND " + "mounth_year" + " = " + ApiYear + " ORDER BY event_start_date DESC");
        // Replaces whatever SaveData or an earlier call added, so eventData ends up holding only
        // this month's rows.
        eventData.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListEventCalenderObject schoolListEventCalenderObject = new SchoolListEventCalenderObject();
                schoolListEventCalenderObject.setEvid(cursor.getString(cursor.getColumnIndex("calender_event_id")));
                schoolListEventCalenderObject.setDate(cursor.getString(cursor.getColumnIndex("createdate")));
                schoolListEventCalenderObject.setEvEnddate(cursor.getString(cursor.getColumnIndex("event_end_date")));
                schoolListEventCalenderObject.setEvTitale(cursor.getString(cursor.getColumnIndex("calender_event_title")));
                schoolListEventCalenderObject.setEvLocation(cursor.getString(cursor.getColumnIndex("event_location")));
                schoolListEventCalenderObject.setEvDesc(cursor.getString(cursor.getColumnIndex("calender_event_desc")));
                schoolListEventCalenderObject.setEvStartdate(cursor.getString(cursor.getColumnIndex("event_start_date")));
                schoolListEventCalenderObject.setEvMounth(cursor.getString(cursor.getColumnIndex("calender_mounth")));
                schoolListEventCalenderObject.setEvYear(cursor.getString(cursor.getColumnIndex("mounth_year")));
                schoolListEventCalenderObject.setCalenderevMounth(cursor.getString(cursor.getColumnIndex("mounth")));
                schoolListEventCalenderObject.setEventStartDateMounth(cursor.getString(cursor.getColumnIndex("event_start_date_mounth")));
                schoolListEventCalenderObject.setEventStartDateNum(cursor.getString(cursor.getColumnIndex("event_start_datenum")));
                schoolListEventCalenderObject.setEventtime(cursor.getString(cursor.getColumnIndex("created_date")));
                eventData.add(schoolListEventCalenderObject);
            } while (cursor.moveToNext());
        }
        // The empty-state alert is shown exactly when the selected month has no cached events.
        txtDataAlret.setVisibility(eventData.size() > 0 ? View.GONE : View.VISIBLE);
    }
    //load the stored events from the local db
    public void SaveData() {
        // Reads every cached row, though onlySaveData, called inside the loop, replaces both this
        // cursor and the list.
        cursor = MyDbSource.getQueryResult(
                "SELECT * FROM " + "stdent_calender" + " ORDER BY event_start_date DESC");
        eventData.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListEventCalenderObject schoolListEventCalenderObject = new SchoolListEventCalenderObject();
                schoolListEventCalenderObject.setEvid(cursor.getString(cursor.getColumnIndex("calender_event_id")));
                schoolListEventCalenderObject.setDate(cursor.getString(cursor.getColumnIndex("createdate")));
                schoolListEventCalenderObject.setEvEnddate(cursor.getString(cursor.getColumnIndex("event_end_date")));
                schoolListEventCalenderObject.setEvTitale(cursor.getString(cursor.getColumnIndex("calender_event_title")));
                schoolListEventCalenderObject.setEvLocation(cursor.getString(cursor.getColumnIndex("event_location")));
                schoolListEventCalenderObject.setEvDesc(cursor.getString(cursor.getColumnIndex("calender_event_desc")));
                schoolListEventCalenderObject.setEvStartdate(cursor.getString(cursor.getColumnIndex("event_start_date")));
                schoolListEventCalenderObject.setEvMounth(cursor.getString(cursor.getColumnIndex("calender_mounth")));
                schoolListEventCalenderObject.setEvYear(cursor.getString(cursor.getColumnIndex("mounth_year")));
                schoolListEventCalenderObject.setCalenderevMounth(cursor.getString(cursor.getColumnIndex("mounth")));
                schoolListEventCalenderObject.setEventStartDateMounth(cursor.getString(cursor.getColumnIndex("event_start_date_mounth")));
                schoolListEventCalenderObject.setEventStartDateNum(cursor.getString(cursor.getColumnIndex("event_start_datenum")));
                schoolListEventCalenderObject.setEventtime(cursor.getString(cursor.getColumnIndex("created_date")));

                eventData.add(schoolListEventCalenderObject);
                // onlySaveData closes this cursor through the shared field, swaps in its own
                // filtered cursor that already sits past its last row, and refills eventData;
                // moveToNext then returns false, so the loop runs once, and eventData holds the
                // selected month's rows when the table has any rows and stays empty otherwise.
                onlySaveData();
            } while (cursor.moveToNext());
        }
        // Closes whichever cursor the field holds at this point, the filtered one whenever the
        // loop ran.
        cursor.close();
        txtDataAlret.setVisibility(eventData.size() > 0 ? View.GONE : View.VISIBLE);
    }
    //for handle internet connectivity exist or not
    public final boolean isInternetOn() {
        // Called from the error listener; returns true when mobile or Wi-Fi is connected or
        // connecting, and a missing network type counts as disconnected through stateOf.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        // Mobile or Wi-Fi connected or connecting counts as online.
        if (stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED) {
            // Being online means the request failed for another reason, so the invalid-response
            // dialog is shown, unless the activity is closing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // Reached when both networks are in some other state, such as SUSPENDED or DISCONNECTING;
        // false is returned without any message.
        return false;
    }

    /**
     * getNetworkInfo can return null when a device lacks that network type; treating that as
     * DISCONNECTED keeps the checks above from throwing.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_student_calender, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home-as-up arrow enabled in onCreate simply closes this screen.
            finish();
            return true;
        }
        // The calendar menu item opens the same date picker as tapping txtDate.
        if (id == R.id.ic_calender) {
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.show(getFragmentManager(), "datepicker");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //for show data in internet not exits
    private void Snackbar() {
        // Shows the no-internet message for a long duration with a retry label; the action and
        // message text colours are then set from app resources.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    //for invalid response message
    private void UploadFaiedalterDailogMsg() {
        // Shows the invalid-response message with an OK button; AlertDialog closes itself when
        // that button is pressed.
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    public void onClick(View v) {
        // Only txtDate registers this activity as its click listener, so other views never reach
        // here.
        if (v == txtDate) {
            DialogFragment newFragment = new DatePickerFragment();
            newFragment.show(getFragmentManager(), "datepicker");
        }
    }

    //date picker dialog; the fragment manager takes only a public static fragment class, and the activity gets the picked date
    public static class DatePickerFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // The picker always opens on today's date, not on the date currently shown in txtDate.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, (SchoolDemoCalenderActivity) getActivity(), year, month, day) {

                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                }
            };
        }
    }

        /**
         * The month arrives zero-based, as in Calendar: JANUARY becomes "January"/"01" and DECEMBER
         * becomes "December"/"12". Day 7 with month index 2 gives ApiDate "07", ApiMounth "03"
         * and Mounth "March".
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (month == Calendar.JANUARY) {
                Mounth = "January";
                ApiMounth = "01";
            } else if (month == Calendar.FEBRUARY) {
                Mounth = "February";
                ApiMounth = "02";
            } else if (month == Calendar.MARCH) {
                Mounth = "March";
                ApiMounth = "03";
            } else if (month == Calendar.APRIL) {
                Mounth = "April";
                ApiMounth = "04";
            } else if (month == Calendar.MAY) {
                Mounth = "May";
                ApiMounth = "05";
            } else if (month == Calendar.JUNE) {
                Mounth = "June";
                ApiMounth = "06";
            } else if (month == Calendar.JULY) {
                Mounth = "July";
                ApiMounth = "07";
            } else if (month == Calendar.AUGUST) {
                Mounth = "August";
                ApiMounth = "08";
            } else if (month == Calendar.SEPTEMBER) {
                Mounth = "September";
                ApiMounth = "09";
            } else if (month == Calendar.OCTOBER) {
                Mounth = "October";
                ApiMounth = "10";
            } else if (month == Calendar.NOVEMBER) {
                Mounth = "November";
                ApiMounth = "11";
            } else if (month == Calendar.DECEMBER) {
                Mounth = "December";
                ApiMounth = "12";
            } else {
                // An out-of-range month clears Mounth but leaves ApiMounth at its previous value.
                Mounth = "";
            }

            // Days 1 to 9 get a leading zero so the date matches the dd-MM-yyyy form set in
            // onCreate; day 15 becomes "15" unchanged.
            if (day == 1) {
                ApiDate = "01";
            } else if (day == 2) {
                ApiDate = "02";
            } else if (day == 3) {
                ApiDate = "03";
            } else if (day == 4) {
                ApiDate = "04";
            } else if (day == 5) {
                ApiDate = "05";
            } else if (day == 6) {
                ApiDate = "06";
            } else if (day == 7) {
                ApiDate = "07";
            } else if (day == 8) {
                ApiDate = "08";
            } else if (day == 9) {
                ApiDate = "09";
            } else {
                ApiDate = String.valueOf(day);
            }

            Utils.Log("say???" + ApiDate);

            ApiYear = String.valueOf(year);
            // Day 7, month index 2, year 2020 gives "07-03-2020", the text getEvents sends as the
            // date.
            txtDate.setText(ApiDate + "-" + ApiMounth + "-" + ApiYear);
            txtDate.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            txtDate.setCompoundDrawablePadding(10);
            Utils.Log("Mount,,Year,,," + Mounth + " " + ApiYear + " " + ApiMounth);
            // txtDate and the month fields must be set before getEvents, which reads the date from
            // txtDate and stores rows under ApiYear, ApiMounth and Mounth.
            refreshEventList();
            getEvents();
        }
}
