/*
 * Shows one month of a school calendar: a date grid that marks event start days, and a list of
 * that month's events, for the school id in the launching intent. Each load has three steps.
 * GetDates reads the month's stored start dates from SQLite and rebuilds the grid;
 * getCalenderDates posts the school id and stores the returned start dates; getEvents posts month,
 * year and school id, upserts each event, then reloads the list through SaveData. cal_month and
 * the year, two-digit month and month-name strings derived from it key every query and request.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListDateCalenderAdapter;
import com.solromex.adapter.SchoolListOfEventCalenderAdpater;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListEventCalenderObject;
import com.solromex.objects.SchoolListEventDateCalenderobject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolListCalenderActivity extends AppCompatActivity {
    private final static String TAG = SchoolListCalenderActivity.class.getSimpleName();
    private RecyclerView recycle_eventlist;
    private LinearLayoutManager mLayoutManager;
    public SQLiteDatabase db;


    Toolbar mToolbar;
    Cursor cursor;
    TextView txtDataAlret;
    /**
     * Same object as this; passed to the event adapter and to the progress dialog helper.
     */
    Activity act;
    TextView txtsun, txtmon, txttue, txtwed, txtthues, txtfri, txtsat;

    Intent intent;
    /**
     * School id read from the launching intent; sent as a parameter with both network requests.
     */
    String loginSchoolid;
    SchoolListOfEventCalenderAdpater eventListAdapter;
    /**
     * This instance is used only for executeSQL; the other database calls here go through static
     * MyDbSource methods.
     */
    MyDbSource myDbSource;
    /**
     * One ContentValues reused by both response handlers; each handler puts the columns for one
     * row before writing it.
     */
    ContentValues contentValues;

    /**
     * Owned here and handed to eventListAdapter; SaveData and onlySaveData clear and refill it in
     * place, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<SchoolListEventCalenderObject> eventData = new ArrayList<>();

    /**
     * cal_month is the month on screen, moved by setNextMonth and setPreviousMonth; the grid
     * adapter is given this same object.
     */
    public GregorianCalendar cal_month, cal_month_copy;
    private SchoolListDateCalenderAdapter dateGridAdapter;
    TextView tv_month;
    ImageView previous, next;
    GridView gridClenderDate;
    /**
     * Start-date strings of the shown month, shared with every grid adapter built from it;
     * GetDates fills it from the stored comma-joined text.
     */
    private List<String> eventStartDates = new ArrayList<>();
    /**
     * Text forms of cal_month (yyyy, full month name, two-digit MM) that key rows in both tables
     * and fill the getEvents parameters; for the third month of a year they read as the year, the
     * month name in the device locale, and 03.
     */
    CharSequence CurrentYear, CurrentMounth, ParamMonth;
    CoordinatorLayout coordinatorLayout;
    ScrollView scrollView;
    TextView txtactionTitale;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satudent_calender);
        act = this;
        //initialise Toolbar
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        myDbSource=new MyDbSource(this);
        contentValues = new ContentValues();
        intent = getIntent();
        // Needs an extras bundle holding loginSchoolid; getExtras() returns null for an intent
        // without extras, and this call then throws.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        scrollView = findViewById(R.id.scroll);
        txtsun = findViewById(R.id.txt_sun);
        txtmon = findViewById(R.id.txt_mon);
        txttue = findViewById(R.id.txt_tue);
        txtwed = findViewById(R.id.txt_wed);
        txtthues = findViewById(R.id.txt_thurs);
        txtfri = findViewById(R.id.txt_fri);
        txtsat = findViewById(R.id.txt_sat);

        txtfri.setTypeface(AppController.tazRegular);
        txtsat.setTypeface(AppController.tazRegular);
        txtthues.setTypeface(AppController.tazRegular);
        txtwed.setTypeface(AppController.tazRegular);
        txttue.setTypeface(AppController.tazRegular);
        txtsun.setTypeface(AppController.tazRegular);
        txtmon.setTypeface(AppController.tazRegular);

        cal_month = (GregorianCalendar) GregorianCalendar.getInstance();
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        // ParamMonth is set only here and in refreshCalendar; getCalenderDates and getEvents
        // recompute year and month name but read ParamMonth as they find it.
        ParamMonth = DateFormat.format("MM", cal_month);

        cal_month_copy = (GregorianCalendar) cal_month.clone();
        tv_month = (TextView) findViewById(R.id.tv_month);
        tv_month.setText(DateFormat.format("MMMM yyyy", cal_month));
        tv_month.setTypeface(AppController.tazRegular);
        // Found before GetDates runs below, because SaveData inside it toggles this view's
        // visibility.
        txtDataAlret = findViewById(R.id.txt_calender_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        gridClenderDate = (GridView) findViewById(R.id.gv_calendar);
        gridClenderDate.setClickable(false);
        gridClenderDate.setFocusable(false);
        dateGridAdapter = new SchoolListDateCalenderAdapter(this, cal_month, eventStartDates);
        gridClenderDate.setAdapter(dateGridAdapter);

        // GetDates first shows cached rows; the two requests then rewrite those rows when their
        // responses arrive. Volley delivers responses on the main thread, so they cannot run
        // before onCreate returns, and eventListAdapter is set by then.
        GetDates();
        getCalenderDates();
        getEvents();
        //Initialized recycleListView
        recycle_eventlist = (RecyclerView) findViewById(R.id.lst_cal_data);
        recycle_eventlist.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_eventlist.setLayoutManager(mLayoutManager);
        recycle_eventlist.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL)); //Add Divider line between cards
        // Nested scrolling is turned off so the list moves with the enclosing ScrollView rather
        // than scrolling on its own.
        recycle_eventlist.setNestedScrollingEnabled(false);
        eventListAdapter = new SchoolListOfEventCalenderAdpater(act, eventData);
        recycle_eventlist.setAdapter(eventListAdapter);


        previous = (ImageView) findViewById(R.id.ib_prev);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month moves and refreshCalendar recomputes the key strings before the loads,
                // since every query and request below reads those strings.
                setPreviousMonth();
                refreshCalendar();
                refreshEventList();
                GetDates();
                getCalenderDates();
                getEvents();
            }
        });
        next = (ImageView) findViewById(R.id.Ib_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the previous button, one month forward.
                setNextMonth();
                refreshCalendar();
                refreshEventList();
                GetDates();
                getCalenderDates();
                getEvents();
            }
        });

    }

    protected void setNextMonth() {
        // The day of month is first set to 1, so that a 31st does not overflow into the month after.
        // For a Gregorian calendar the actual maximum MONTH is 11 (December), so December rolls to
        // January (0) of the next year. Any other month only has MONTH raised by one.
        cal_month.set(GregorianCalendar.DAY_OF_MONTH, 1);
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month.getActualMaximum(GregorianCalendar.MONTH)) {
            cal_month.set((cal_month.get(GregorianCalendar.YEAR) + 1), cal_month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.set(GregorianCalendar.MONTH, cal_month.get(GregorianCalendar.MONTH) + 1);
        }

    }

    protected void setPreviousMonth() {
        // Mirror of setNextMonth: from day 1, January (0) goes to December (11) of the year before;
        // otherwise MONTH drops by one.
        cal_month.set(GregorianCalendar.DAY_OF_MONTH, 1);
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month.getActualMinimum(GregorianCalendar.MONTH)) {
            cal_month.set((cal_month.get(GregorianCalendar.YEAR) - 1), cal_month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.set(GregorianCalendar.MONTH, cal_month.get(GregorianCalendar.MONTH) - 1);
        }

    }

    /**
     * Brings the grid and header in line with cal_month and recomputes the three key strings; the
     * prev and next handlers call it right after moving the month.
     */
    public void refreshCalendar() {

        dateGridAdapter.refreshDays();
        dateGridAdapter.notifyDataSetChanged();
        tv_month.setText(DateFormat.format("MMMM yyyy", cal_month));
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        ParamMonth = DateFormat.format("MM", cal_month);
    }

    /**
     * Calls the adapter's refreshAtten and then redraws; eventData itself is refilled afterwards
     * by SaveData, through GetDates and getEvents.
     */
    public void refreshEventList() {
        eventListAdapter.refreshAtten();
        eventListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The request carries only the school id, no month. Every returned start date is stored under
     * the row for the month whose key strings are current when the response arrives. A failed
     * request leaves the stored row untouched.
     */
    private void getCalenderDates() {

        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        final JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("parm,,,," + parms);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strStudentCalenderList, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Rep ;;;" + response);
                JSONArray jsonArray = new JSONArray();
                Utils.Log("jsonArray ;;;" + jsonArray);
                try {
                    // getString throws when "response" is missing, which jumps to the outer catch
                    // with nothing written. For an array value it returns the array's text, so
                    // this check only logs.
                    if (response.getString("response").equalsIgnoreCase("data not available")) {
                        Utils.Log("data not available,,,,,,,,,,,");
                    }

                    if(response.has("response"))
                    {
                        // If "response" is a string such as "data not available", getJSONArray
                        // throws and the outer catch is reached, so neither branch below runs and
                        // the stored row is kept.
                        jsonArray = response.getJSONArray("response");
                    }

                    if (jsonArray.length() > 0) {
                        eventStartDates.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // getInt accepts a number or a numeric string; any other id
                                // throws, and the catch skips this item's date while GetDates
                                // below still runs.
                                int calneder_Eventid = jsonObject.getInt("calender_event_id");
                                String calneder_EventTitle = jsonObject.getString("calender_event_title");
                                String calneder_EventDesc = jsonObject.getString("calender_event_desc");
                                String calneder_start_Date = jsonObject.getString("event_start_date");
                                String calneder_EndDate = jsonObject.getString("event_end_date");
                                String calneder_EventLocation = jsonObject.getString("event_location");
                                String calneder_docmentName = jsonObject.getString("created_date");
                                String calneder_createddate = jsonObject.getString("created_date");

                                // eventStartDates is cleared before this loop, so each start date is
                                // appended to the dates written by the earlier items of this
                                // response. The whole list is then written back as one row.
                                eventStartDates.add(calneder_start_Date);
                                // Trace for items A then B: the list starts empty, so "A" is
                                // stored, GetDates reloads [A], then B gives "A, B". After the
                                // loop the row holds exactly this response's start dates.
                                String apns = eventStartDates.toString();
                                // Strips the brackets List.toString adds: a list of A and B prints
                                // "[A, B]" and is stored as "A, B", which GetDates splits back
                                // after removing spaces.
                                String apns_sub = apns.substring(1, apns.length() - 1);
                                contentValues.put("event_start_date", apns_sub);
                                contentValues.put("mounth_year", (String) CurrentYear);
                                contentValues.put("mounth", (String) ParamMonth);
                                contentValues.put("calender_mounth", (String) CurrentMounth);

                                Utils.Log("get Date Insert >>>>>>>>>>>>>>>>>>>>" + response);
                                // Finds this month's row by its three key strings; only the count
                                // decides insert or update, and the cursor is closed at once.
                                Cursor existing = MyDbSource.getQueryResult("select * from student_clender_date WHERE mounth_year = '" + CurrentYear + "' AND mounth ='" + ParamMonth + "' AND calender_mounth ='" + CurrentMounth + "'");
                                int existingCount = existing.getCount();
                                existing.close();
                                if (existingCount <= 0) {
                                    //Insert
                                    MyDbSource.insert("student_clender_date", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    // Updates
                                    String updateStartDates = "UPDATE student_clender_date SET event_start_date=" + DatabaseUtils.sqlEscapeString(apns_sub) + " WHERE mounth= '" + ParamMonth + "'  AND mounth_year = '" + CurrentYear + "' AND calender_mounth ='" + CurrentMounth + "'";
                                    myDbSource.executeSQL(updateStartDates);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reloads eventStartDates from the row just written, so the next item
                            // appends to the stored text. It also rebuilds the grid adapter after
                            // every item.
                            GetDates();
                        }
                    } else {
                        // Reached when "response" is an empty array: the month's stored dates are
                        // blanked and the grid is redrawn without marks. No row is inserted if
                        // none exists.
                        String updateStartDates = "UPDATE student_clender_date SET event_start_date='' WHERE mounth='" + ParamMonth + "'  AND mounth_year = '" + CurrentYear + "' AND calender_mounth ='" + CurrentMounth + "'";
                        myDbSource.executeSQL(updateStartDates);
                        eventStartDates.clear();
                        dateGridAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Redraws the event list and shows the offline snackbar; the grid keeps what
                // GetDates loaded from the cache.
                eventListAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // The same tag, getStudentClenderDate, is passed to cancelPendingRequests and
        // addToRequestQueue; getEvents uses getStudentClenderDetails for its own pair.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentClenderDate);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getStudentClenderDate);
    }

    /**
     * Returns the start-date text of the shown month's row, or null when no row matches; if
     * several match, the last one read wins. It reuses and closes the shared cursor field.
     */
    public SchoolListEventDateCalenderobject ApsentDateeSave() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM student_clender_date WHERE mounth = " + ParamMonth + "  AND mounth_year = " + CurrentYear + "  AND calender_mounth = '" + CurrentMounth + "'");
        SchoolListEventDateCalenderobject mListData = null;
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                mListData = new SchoolListEventDateCalenderobject();
                mListData.setStartDate(cursor.getString(cursor.getColumnIndex("event_start_date")));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return mListData;
    }

    /**
     * Posts month, year and school id, upserts each returned event under the shown month's key
     * strings, and reloads the list. The progress dialog shown first is dismissed in both the
     * success and error listeners.
     */
    private void getEvents() {

        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        CurrentYear = DateFormat.format("yyyy", cal_month);
        CurrentMounth = DateFormat.format("MMMM", cal_month);
        final JSONObject parms = new JSONObject();
        try {
            parms.put(AppConfigApi.strgetClenderEventMounth, ParamMonth);
            parms.put(AppConfigApi.strgetCalenderEventYear, CurrentYear);
            parms.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("parm,,,," + parms);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetCalenderEventList, parms, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                JSONArray jsonArray = new JSONArray();
                try {
                    if (response.getString("response").equalsIgnoreCase("data not available")) {
                        Utils.Log("get Event Responsce  Data not avaliable>>>>>>>>>>>>>>>>>>>>");
                    }
                    // The no-data text is shown before parsing; only SaveData, which runs after
                    // each stored event, hides it again, so a response with no events leaves it
                    // showing.
                    txtDataAlret.setVisibility(View.VISIBLE);
                    if(response.has("response"))
                    {
                        jsonArray = response.getJSONArray("response");
                    }
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Utils.Log("Events ......................."+jsonObject);
                                // Read as a string here, unlike the getInt in getCalenderDates,
                                // and quoted with sqlEscapeString in the queries below.
                                String calneder_Eventid = jsonObject.getString("calender_event_id");
                                String calneder_EventTitle = jsonObject.getString("calender_event_title");
                                String calneder_EventDesc = jsonObject.getString("calender_event_desc");
                                String calneder_start_Date = jsonObject.getString("event_start_date");
                                String calneder_EndDate = jsonObject.getString("event_end_date");
                                String calneder_EventLocation = jsonObject.getString("event_location");
                                String calneder_docmentName = jsonObject.getString("created_date");
                                String calneder_createddate = jsonObject.getString("created_date");

                                SimpleDateFormat sdfrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                //Created date with and without time
                                Date createtimeformat = null;
                                Date createformat = null;
                                // Start Date
                                Date startDate = null;
                                //End Date
                                Date endDate = null;
                                // The four parses share one try: if created_date has no time part,
                                // the first parse throws and the rest are skipped. The display
                                // strings below are built separately and do not depend on them.
                                try {
                                    createtimeformat = sdfrom.parse(jsonObject.getString("created_date"));
                                    createformat = simpleDateFormat.parse(jsonObject.getString("created_date"));
                                    startDate = simpleDateFormat.parse(jsonObject.getString("event_start_date"));
                                    endDate = simpleDateFormat.parse(jsonObject.getString("event_end_date"));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                // A created_date with a time part is formatted from the full
                                // parse; otherwise toDisplayDate reparses it as yyyy-MM-dd. Either
                                // way the stored text is in dd-MM-yyyy order, and text that fails
                                // both is stored unchanged.
                                String createform = createtimeformat != null ? sdf.format(createtimeformat) : toDisplayDate(simpleDateFormat, sdf, calneder_createddate);
                                String createformaTet = toDisplayDate(simpleDateFormat, sdf, calneder_createddate);
                                // Start and end dates get the same yyyy-MM-dd to dd-MM-yyyy
                                // conversion. Stored event dates therefore differ in form from the
                                // raw start dates that getCalenderDates keeps.
                                String sdfransr = toDisplayDate(simpleDateFormat, sdf, calneder_start_Date);
                                String ransr = toDisplayDate(simpleDateFormat, sdf, calneder_EndDate);

                                contentValues.put("calender_event_title", calneder_EventTitle);
                                contentValues.put("calender_event_desc", calneder_EventDesc);
                                contentValues.put("event_location", calneder_EventLocation);
                                contentValues.put("calender_event_id", calneder_Eventid);
                                contentValues.put("mounth_year", (String) CurrentYear);
                                contentValues.put("mounth", (String) ParamMonth);
                                contentValues.put("createdate", createform);
                                contentValues.put("event_start_date", sdfransr);
                                contentValues.put("event_end_date", ransr);
                                contentValues.put("calender_mounth", (String) CurrentMounth);

                                Utils.Log("Insert gEt Event .............................");
                                // Upsert keyed by event id plus year, "MM" and month name; the
                                // update rewrites every column held in contentValues. The id is
                                // quoted with sqlEscapeString. contentValues is cleared after either
                                // write, so no event column reaches getCalenderDates' insert.
                                Cursor existing = MyDbSource.getQueryResult("select * from stdent_calender WHERE calender_event_id = " + DatabaseUtils.sqlEscapeString(calneder_Eventid) + " AND mounth_year = '" + CurrentYear + "' AND mounth ='" + ParamMonth + "' AND calender_mounth ='" + CurrentMounth + "'");
                                int existingCount = existing.getCount();
                                existing.close();
                                if (existingCount <= 0) {
                                    MyDbSource.insert("stdent_calender", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    Utils.Log("Updates gEt Event .............................");
                                    MyDbSource.update("stdent_calender", contentValues, "calender_event_id = " + DatabaseUtils.sqlEscapeString(calneder_Eventid) + "  AND mounth_year = '" + CurrentYear + "'  AND mounth = '" + ParamMonth + "' AND calender_mounth ='" + CurrentMounth + "'");
                                    contentValues.clear();
                                }

                                // Runs after every event, so eventData and the no-data text follow
                                // the table as rows are written; the adapter is notified once,
                                // after the loop.
                                SaveData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        eventListAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On failure the list is filled from cached rows instead, so a month loaded
                // earlier still shows while offline.
                SaveData();
                eventListAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getStudentClenderDetails);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getStudentClenderDetails);
    }

    /**
     * Replaces the shared cursor with the shown month's rows of stdent_calender and copies each
     * row into eventData, ordered by createdate text descending. The old cursor is closed first
     * because the field is overwritten. The new one is left open at its end, and SaveData closes
     * it.
     */
    public void onlySaveData() {
        if (cursor != null) {
            cursor.close();
        }
        cursor = MyDbSource.getQueryResult("SELECT * FROM stdent_calender WHERE mounth = '" + ParamMonth + "'  AND calender_mounth = '" + CurrentMounth + "'  AND mounth_year = " + CurrentYear + " ORDER BY createdate DESC");
        // Cleared even when the query finds no rows, so a month with no stored events empties the
        // list.
        eventData.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListEventCalenderObject objectPojoData = new SchoolListEventCalenderObject();
                objectPojoData.setEvid(cursor.getString(cursor.getColumnIndex("calender_event_id")));
                objectPojoData.setDate(cursor.getString(cursor.getColumnIndex("createdate")));
                objectPojoData.setEvEnddate(cursor.getString(cursor.getColumnIndex("event_end_date")));
                objectPojoData.setEvTitale(cursor.getString(cursor.getColumnIndex("calender_event_title")));
                objectPojoData.setEvLocation(cursor.getString(cursor.getColumnIndex("event_location")));
                objectPojoData.setEvDesc(cursor.getString(cursor.getColumnIndex("calender_event_desc")));
                objectPojoData.setEvStartdate(cursor.getString(cursor.getColumnIndex("event_start_date")));
                objectPojoData.setEvMounth(cursor.getString(cursor.getColumnIndex("calender_mounth")));
                objectPojoData.setEvYear(cursor.getString(cursor.getColumnIndex("mounth_year")));
                objectPojoData.setCalenderevMounth(cursor.getString(cursor.getColumnIndex("mounth")));
                eventData.add(objectPojoData);
            } while (cursor.moveToNext());
        }
    }

    /**
     * Reloads eventData for the shown month and sets the no-data text from the result. The
     * full-table query only decides whether onlySaveData runs at all.
     */
    public void SaveData() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM stdent_calender ORDER BY createdate DESC");
        eventData.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListEventCalenderObject objectPojoData = new SchoolListEventCalenderObject();
                objectPojoData.setEvid(cursor.getString(cursor.getColumnIndex("calender_event_id")));
                objectPojoData.setDate(cursor.getString(cursor.getColumnIndex("createdate")));
                objectPojoData.setEvEnddate(cursor.getString(cursor.getColumnIndex("event_end_date")));
                objectPojoData.setEvTitale(cursor.getString(cursor.getColumnIndex("calender_event_title")));
                objectPojoData.setEvLocation(cursor.getString(cursor.getColumnIndex("event_location")));
                objectPojoData.setEvDesc(cursor.getString(cursor.getColumnIndex("calender_event_desc")));
                objectPojoData.setEvStartdate(cursor.getString(cursor.getColumnIndex("event_start_date")));
                objectPojoData.setEvMounth(cursor.getString(cursor.getColumnIndex("calender_mounth")));
                objectPojoData.setEvYear(cursor.getString(cursor.getColumnIndex("mounth_year")));
                objectPojoData.setCalenderevMounth(cursor.getString(cursor.getColumnIndex("mounth")));
                eventData.add(objectPojoData);
                // onlySaveData reassigns the shared cursor field and leaves the new cursor past
                // its last row, so this do-while ends after its first pass. As a result,
                // eventData holds only the shown month's rows, in descending createdate
                // order, whenever the table has any row at all. It stays empty otherwise.
                onlySaveData();
            } while (cursor.moveToNext());
        }
        // Closes the month cursor left by onlySaveData, or the full-table cursor when the table is
        // empty.
        cursor.close();
        // Hidden when the shown month has at least one stored event, visible otherwise.
        if (eventData.size() > 0) {
            txtDataAlret.setVisibility(View.GONE);
        } else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reformats value from one pattern to another and returns value as received on a parse
     * failure. SimpleDateFormat.parse reads from the start and ignores trailing text, so a value
     * with a time part still parses with a date-only pattern.
     */
    private static String toDisplayDate(SimpleDateFormat from, SimpleDateFormat to, String value) {
        try {
            return to.format(from.parse(value));
        } catch (ParseException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Checks the mobile and Wi-Fi networks by type; both error listeners call it only for its
     * snackbar and ignore the returned value.
     */
    public final boolean isInternetOn() {


        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // The result is true when mobile or Wi-Fi is connected or connecting; the snackbar appears
        // only when one of them reports DISCONNECTED.
        NetworkInfo mobileInfo = connec != null ? connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) : null;
        NetworkInfo wifiInfo = connec != null ? connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED ||
                mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTING ||
                wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTING ||
                wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {

            return true;
        } else if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.DISCONNECTED ||
                wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // Reached when neither network is connected, connecting or DISCONNECTED, for example when
        // both infos are null or in a state such as SUSPENDED; false is returned with no snackbar.
        return false;
    }

    /**
     * Loads the shown month's stored start dates into eventStartDates, builds a new grid adapter
     * over that list, and calls SaveData, so each call also reloads the event list.
     */
    public void GetDates() {
        try {
            List<String> itemsList = null;
            SchoolListEventDateCalenderobject getAbsDateWrap = ApsentDateeSave();
            // An empty stored string leaves itemsList null, so the month gets no marks; the length
            // check keeps split from producing a single empty entry.
            if (getAbsDateWrap != null) {
                // If the stored text is null, length() throws, and the catch below skips the
                // clear, leaving eventStartDates as it was.
                if (getAbsDateWrap.getStartDate().length() > 0) {
                    // Spaces are removed before splitting, so "A, B" becomes the two entries A and
                    // B.
                    itemsList = new ArrayList<String>(Arrays.asList(getAbsDateWrap.getStartDate().replace(" ", "").split(",")));
                }
            }
            // eventStartDates is cleared and refilled in place rather than replaced, because the same
            // list instance is handed to each grid adapter.
            eventStartDates.clear();
            if (itemsList != null) {
                eventStartDates.addAll(itemsList);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A fresh adapter is built on every call, including once per item in getCalenderDates, so
        // the grid is redrawn from cal_month and the current list.
        dateGridAdapter = new SchoolListDateCalenderAdapter(this, cal_month, eventStartDates);
        gridClenderDate.setAdapter(dateGridAdapter);
        SaveData();
    }

    /**
     * Shows the no-internet message for LENGTH_LONG with an action labelled from str_retry, and
     * recolors both the action and the message text; the message view is found by the support
     * library's snackbar_text id.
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
        View sanckbarview = snackbar.getView();
        TextView textView = (TextView) sanckbarview.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener
                () {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
}
