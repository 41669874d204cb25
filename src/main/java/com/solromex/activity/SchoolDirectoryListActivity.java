package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListDirectroyAdapter;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.helper.MyDb;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfDiirectroyObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The school's staff, searchable by name or post. Each fetch is kept in the school_directroy_list
 * table and the list is rebuilt from it, so the last staff list still shows when a request fails.
 */
public class SchoolDirectoryListActivity extends AppCompatActivity {

    Activity act;
    String loginSchoolid;
    TextView txtDirectoryAlret;
    EditText edtSearch;
    SchoolListDirectroyAdapter adapter;
    // The adapter's filter casts the full list back to an ArrayList, so it must be one.
    ArrayList<SchoolListOfDiirectroyObject> arrDirectory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_directory_list);
        act = this;
        new MyDbSource(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.module_name)).setTypeface(AppController.tazRegular);
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");
        txtDirectoryAlret = (TextView) findViewById(R.id.txt_directory_Alret);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.lst_directory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new SchoolListDirectroyAdapter(act, arrDirectory);
        recyclerView.setAdapter(adapter);

        edtSearch = (EditText) findViewById(R.id.edt_search_directory);
        edtSearch.setTypeface(AppController.tazRegular);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        showDirectory();
        getDirectory();
    }

    private void getDirectory() {
        JSONObject params = new JSONObject();
        try {
            params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetSchooldirectoryList, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray array = response.getJSONArray("response");
                    ArrayList<ContentValues> rows = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        values.put(MyDb.GET_SCHOOLDIR_TEACHER_ID, object.getString("teacher_id"));
                        values.put(MyDb.GET_SCHOOLDIR_TEACHER_NAME, object.getString("teacher_name"));
                        values.put(MyDb.GET_SCHOOLDIR_TEACHER_GENDER, object.getString("teacher_gender"));
                        values.put(MyDb.GET_SCHOOLDIR_TEACHER_PROFILE_PIC, object.getString("profile_pic"));
                        values.put(MyDb.GET_SCHOOLDIR_TEACHER_POST, object.getString("designation"));
                        rows.add(values);
                    }
                    MyDbSource.delete(MyDb.TABLE_NAME_SCHOOL_DIRECTROY_LIST);
                    for (ContentValues row : rows) {
                        MyDbSource.insert(MyDb.TABLE_NAME_SCHOOL_DIRECTROY_LIST, null, row);
                    }
                } catch (JSONException e) {
                    // "false" or no list: the cached staff stay.
                    e.printStackTrace();
                }
                showDirectory();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showDirectory();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSchooldirectoryList);
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getSchooldirectoryList);
    }

    /** Rebuilds the list from the cached table, filtered by the search text. */
    private void showDirectory() {
        Cursor cursor = MyDbSource.getQueryResult("SELECT * FROM " + MyDb.TABLE_NAME_SCHOOL_DIRECTROY_LIST + " ORDER BY teacher_name");
        arrDirectory.clear();
        while (cursor.moveToNext()) {
            SchoolListOfDiirectroyObject obj = new SchoolListOfDiirectroyObject();
            obj.setTeId(cursor.getString(cursor.getColumnIndex(MyDb.GET_SCHOOLDIR_TEACHER_ID)));
            obj.setTename(cursor.getString(cursor.getColumnIndex(MyDb.GET_SCHOOLDIR_TEACHER_NAME)));
            obj.setTeGender(cursor.getString(cursor.getColumnIndex(MyDb.GET_SCHOOLDIR_TEACHER_GENDER)));
            obj.setTechimg(cursor.getString(cursor.getColumnIndex(MyDb.GET_SCHOOLDIR_TEACHER_PROFILE_PIC)));
            obj.setTechPost(cursor.getString(cursor.getColumnIndex(MyDb.GET_SCHOOLDIR_TEACHER_POST)));
            arrDirectory.add(obj);
        }
        cursor.close();
        txtDirectoryAlret.setVisibility(arrDirectory.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.getFilter().filter(edtSearch.getText().toString().trim());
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
