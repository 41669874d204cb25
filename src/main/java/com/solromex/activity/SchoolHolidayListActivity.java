package com.solromex.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolHolidayListAdapter;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDb;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolHolidayListObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The school's holidays with their dates. Each fetch is kept in the holidays table and the list is
 * rebuilt from it, so the last holidays still show when a request fails.
 */
public class SchoolHolidayListActivity extends AppCompatActivity {

    String loginSchoolid;
    TextView txtListAlret;
    SchoolHolidayListAdapter adapter;
    private List<SchoolHolidayListObject> arrHolidays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        new MyDbSource(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText("Holidays");
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");
        txtListAlret = (TextView) findViewById(R.id.txt_list_Alret);
        adapter = new SchoolHolidayListAdapter(this, arrHolidays);
        ((ListView) findViewById(R.id.lst_items)).setAdapter(adapter);
        showHolidays();
        getHolidays();
    }

    private void getHolidays() {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetHolidayList, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray array = response.getJSONArray("response");
                    List<ContentValues> rows = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        values.put(MyDb.COL_HOLIDAY_ID, object.getString("holidays_id"));
                        values.put(MyDb.COL_HOLIDAY_NAME, object.getString("holidays_name"));
                        values.put(MyDb.COL_HOLIDAY_START_DAY, object.getString("start_date"));
                        values.put(MyDb.COL_HOLIDAY_END_DAY, object.getString("end_date"));
                        values.put(MyDb.COL_HOLIDAY_DATE, object.getString("holidays_date"));
                        rows.add(values);
                    }
                    MyDbSource.delete(MyDb.TABLE_HOLIDAY);
                    for (ContentValues row : rows) {
                        MyDbSource.insert(MyDb.TABLE_HOLIDAY, null, row);
                    }
                } catch (JSONException e) {
                    // "false" or no list: the cached holidays stay.
                    e.printStackTrace();
                }
                showHolidays();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showHolidays();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }

    /** Rebuilds the list from the cached holidays, earliest first; a one-day holiday shows one date. */
    private void showHolidays() {
        Cursor cursor = MyDbSource.getQueryResult("SELECT * FROM " + MyDb.TABLE_HOLIDAY + " ORDER BY " + MyDb.COL_HOLIDAY_START_DAY);
        arrHolidays.clear();
        while (cursor.moveToNext()) {
            String start = cursor.getString(cursor.getColumnIndex(MyDb.COL_HOLIDAY_START_DAY));
            String end = cursor.getString(cursor.getColumnIndex(MyDb.COL_HOLIDAY_END_DAY));
            arrHolidays.add(new SchoolHolidayListObject(cursor.getString(cursor.getColumnIndex(MyDb.COL_HOLIDAY_NAME)),
                    start.equals(end) ? start : start + " to " + end));
        }
        cursor.close();
        txtListAlret.setVisibility(arrHolidays.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
