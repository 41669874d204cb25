package com.solromex.activity;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentListCircularAdapter;
import com.solromex.adapter.TeacherListOfClassReamrksAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.RequestQueue;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfClassObject;
import com.solromex.objects.StudentListCircularObject;
import com.solromex.objects.TeacherListCircularObject;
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
 * Lists the teacher's classes; once a class is picked, the same screen lists that class's
 * circulars (cached in the circular table), where "+" adds one through TeacherAddCircularActivity,
 * a tap opens it and a long press deletes it.
 */
public class TeacherClassListForCircularActivity extends AppCompatActivity {

    private JazzyListView listClass, lstCircular;
    Activity act;
    MyDbSource myDbSource;
    ContentValues contentValues;
    TextView txtactionTitale, txtDataAlret, fabCircularAdd;
    Toolbar mToolbar;
    SchoolListOfClassObject classObject;
    String teacher_id, teachernname, loginSchoolid;
    int circularId;
    private List<SchoolListOfClassObject> classArrayList = new ArrayList<>();
    private List<StudentListCircularObject> circularItems = new ArrayList<>();
    private TeacherListOfClassReamrksAdapter adapter;
    private StudentListCircularAdapter circularAdapter;
    CoordinatorLayout coordinatorLayout;
    private int ENTER_DATA_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_list_for_circular);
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

        teacher_id = getIntent().getExtras().getString("teacher_id");
        teachernname = getIntent().getExtras().getString("teacher_name");
        loginSchoolid = getIntent().getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) findViewById(R.id.txt_Circular_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        fabCircularAdd = (TextView) findViewById(R.id.fab_circular_add);
        fabCircularAdd.setTypeface(AppController.tazRegular);

        listClass = (JazzyListView) findViewById(R.id.recy_classlist);
        adapter = new TeacherListOfClassReamrksAdapter(act, classArrayList);
        listClass.setAdapter(adapter);
        listClass.setTransitionEffect(new GrowEffect());
        lstCircular = (JazzyListView) findViewById(R.id.lst_circular);
        lstCircular.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        circularAdapter = new StudentListCircularAdapter(act, circularItems);
        lstCircular.setAdapter(circularAdapter);
        lstCircular.setTransitionEffect(new GrowEffect());
        getClassList();

        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                classObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                listClass.setVisibility(View.GONE);
                lstCircular.setVisibility(View.VISIBLE);
                fabCircularAdd.setVisibility(View.VISIBLE);
                SaveCircularList();
                getCircularList();
            }
        });

        fabCircularAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(act, TeacherAddCircularActivity.class);
                intent.putExtra("user_type", "teacher");
                intent.putExtra("teacher_id", teacher_id);
                intent.putExtra("teacher_name", teachernname);
                intent.putExtra("Calssid", classObject.getClassid());
                intent.putExtra("CalssName", classObject.getClassName());
                intent.putExtra("loginSchoolid", loginSchoolid);
                startActivityForResult(intent, ENTER_DATA_REQUEST_CODE);
            }
        });

        lstCircular.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                StudentListCircularObject c = (StudentListCircularObject) lstCircular.getItemAtPosition(i);
                // The detail screen casts Cirobj to TeacherListCircularObject.
                Intent intent = new Intent(act, ViewCircularDetailActivity.class);
                intent.putExtra("Cirobj", new TeacherListCircularObject(c.getTitle(), c.getContent(), c.getDate(), c.getTecherName(),
                        c.getCircularId(), classObject.getClassid(), 0, null, c.getCirFiletype(), c.getCirImagePath(), c.getCirClassname()));
                startActivity(intent);
            }
        });

        lstCircular.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
                circularId = ((StudentListCircularObject) lstCircular.getItemAtPosition(i)).getCircularId();
                final Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView txtAlterTitle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtAlterTitle.setText(getResources().getString(R.string.str_remove_list_row));
                TextView txtNagetive = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNagetive.setText(getResources().getString(R.string.str_no));
                TextView txtPositive = (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositive.setText(getResources().getString(R.string.str_yes));
                txtNagetive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                txtPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The row leaves the list at once; a failed or refused request brings it
                        // back from the cache.
                        if (isInternetOnis()) {
                            circularItemDelete();
                            circularItems.remove(i);
                            circularAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });
    }

    /** The teacher's classes, stored in the class table in place of their earlier rows. */
    private void getClassList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        try {
                            MyDbSource.db.delete("class", "class_teacher_id = ?", new String[]{String.valueOf(teacher_id)});
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                JSONArray array = response.getJSONArray("response");
                                for (int i = 0; i < array.length(); i++) {
                                    contentValues.put("class_id", array.getJSONObject(i).getString("class_id"));
                                    contentValues.put("class_teacher_id", teacher_id);
                                    contentValues.put("class_name", array.getJSONObject(i).getString("class_name"));
                                    MyDbSource.insert("class", null, contentValues);
                                    contentValues.clear();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Saveclasslist();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        isInternetOn();
                        Saveclasslist();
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(request_json, RequestQueue.getClasslist);
    }

    private void Saveclasslist() {
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM class WHERE class_teacher_id = ? ORDER BY CAST(class_name AS INTEGER) ASC",
                new String[]{String.valueOf(teacher_id)});
        classArrayList.clear();
        while (cursor.moveToNext()) {
            SchoolListOfClassObject classRow = new SchoolListOfClassObject();
            classRow.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
            classRow.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
            classRow.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));
            classArrayList.add(classRow);
        }
        cursor.close();
        adapter.notifyDataSetChanged();
        txtDataAlret.setVisibility(classArrayList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /** The picked class's circulars, stored in the circular table in place of the class's earlier rows. */
    private void getCircularList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(AppConfigApi.strClssId, classObject.getClassid());
            jobj.put(AppConfigApi.strTeacherId, teacher_id);
            jobj.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.StrgetCircular, jobj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        try {
                            JSONArray jcirarr = new JSONArray();
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                jcirarr = response.getJSONArray("response");
                            }
                            MyDbSource.db.delete("circular", "class_id = ?", new String[]{String.valueOf(classObject.getClassid())});
                            for (int i = 0; i < jcirarr.length(); i++) {
                                try {
                                    JSONObject c = jcirarr.getJSONObject(i);
                                    contentValues.put("circular_id", c.getInt("circular_id"));
                                    contentValues.put("circular_title", c.getString("circular_title"));
                                    contentValues.put("circular_comments", c.getString("circular_message"));
                                    contentValues.put("circular_date", StudentListCircularActivity.listDate(c.getString("circular_date")));
                                    contentValues.put("circular_file_type", c.getString("file_type"));
                                    contentValues.put("circular_attached_file", c.getString("attached_file"));
                                    contentValues.put("teacher_name", c.getString("teacher_name"));
                                    contentValues.put("circular_class_name", c.getString("class_name"));
                                    contentValues.put("class_id", classObject.getClassid());
                                    contentValues.put("section_id", c.getString("section_id"));
                                    MyDbSource.insert("circular", null, contentValues);
                                } catch (JSONException e) {
                                    // a malformed entry is skipped
                                }
                                contentValues.clear();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SaveCircularList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                SaveCircularList();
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.getCircular);
        AppController.getInstance().addToRequestQueue(postRequest, RequestQueue.getCircular);
    }

    /** Loads the picked class's stored circulars, newest first, into the list. */
    private void SaveCircularList() {
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM circular WHERE class_id = ? ORDER BY CAST(circular_id AS INTEGER) DESC",
                new String[]{String.valueOf(classObject.getClassid())});
        circularItems.clear();
        while (cursor.moveToNext()) {
            StudentListCircularObject c = new StudentListCircularObject();
            c.setCircularId(cursor.getInt(cursor.getColumnIndex("circular_id")));
            c.setTitle(cursor.getString(cursor.getColumnIndex("circular_title")));
            c.setContent(cursor.getString(cursor.getColumnIndex("circular_comments")));
            c.setDate(cursor.getString(cursor.getColumnIndex("circular_date")));
            c.setCirFiletype(cursor.getString(cursor.getColumnIndex("circular_file_type")));
            c.setCirImagePath(cursor.getString(cursor.getColumnIndex("circular_attached_file")));
            c.setTecherName(cursor.getString(cursor.getColumnIndex("teacher_name")));
            c.setCirClassname(cursor.getString(cursor.getColumnIndex("circular_class_name")));
            circularItems.add(c);
        }
        cursor.close();
        circularAdapter.notifyDataSetChanged();
        txtDataAlret.setVisibility(circularItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks the server to remove the circular held in circularId; on a reply with "msg" and status
     * "true" its cached row goes too.
     */
    private void circularItemDelete() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        final int removedCircularId = circularId;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strremoveCircularId, circularId);
            jsonObject.put(AppConfigApi.strRemoveType, getResources().getString(R.string.str_remove_circular));
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                try {
                    String status = response.getString("status");
                    response.getString("msg");
                    if (status.equalsIgnoreCase("true")) {
                        MyDbSource.db.delete("circular", "circular_id = ?", new String[]{String.valueOf(removedCircularId)});
                    }
                    SaveCircularList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                SaveCircularList();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("Content-Type", "application/x-www-form-urlencoded");
                return stringMap;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.removeListItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ENTER_DATA_REQUEST_CODE && data != null && data.hasExtra("object")) {
            TeacherListCircularObject added = (TeacherListCircularObject) data.getSerializableExtra("object");
            StudentListCircularObject c = new StudentListCircularObject();
            c.setCircularId(added.getCircularId());
            c.setTitle(added.getTitle());
            c.setContent(added.getContent());
            c.setDate(added.getDate());
            c.setCirFiletype(added.getCirFiletype());
            c.setCirImagePath(added.getCirImagePath());
            c.setTecherName(added.getTecherName());
            c.setCirClassname(added.getCirClassName());
            circularItems.add(0, c);
            circularAdapter.notifyDataSetChanged();
            txtDataAlret.setVisibility(View.GONE);
        }
    }

    /** Back from a class's circulars returns to the class list. */
    @Override
    public void onBackPressed() {
        if (lstCircular.getVisibility() == View.VISIBLE) {
            lstCircular.setVisibility(View.GONE);
            fabCircularAdd.setVisibility(View.GONE);
            listClass.setVisibility(View.VISIBLE);
            txtDataAlret.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After a failed request: with a network up the server is blamed in a dialog, without one the
     * no-internet snackbar is shown.
     */
    public final boolean isInternetOn() {
        if (isInternetOnis()) {
            if (!act.isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(act).create();
                alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
                alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
            return true;
        }
        return false;
    }

    /** Whether a network is up; the no-internet snackbar when none is. */
    public final boolean isInternetOnis() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && (mobileInfo.getState() == NetworkInfo.State.CONNECTED
                || mobileInfo.getState() == NetworkInfo.State.CONNECTING))
                || (wifiInfo != null && (wifiInfo.getState() == NetworkInfo.State.CONNECTING
                || wifiInfo.getState() == NetworkInfo.State.CONNECTED))) {
            return true;
        }
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
        return false;
    }
}
