/*
 * Shows a class's resources for one chosen section and draws the list from a local table.
 * getSectionList fills the section dialog; picking a section sets teSectionid and calls
 * getResourceList. That method replaces this class and section's rows in resourcelist, then lets
 * SaveResList rebuild reslistItems from the table. SaveResList also runs after a failed load or a
 * refused delete, so the list falls back to what is cached. teSectionid must be set before either
 * of these runs, since both key their table queries on it. Items returned by the add screen go
 * only into the in-memory list.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherListResourceAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.TeacherListResourceObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The teacher's resources of one class, as TeacherListHomework lists homework: a section is picked
 * from a dialog, its resources are cached in the "resourcelist" table and shown from it; "+" opens
 * TeacherAddResourceActivity for a result, a tap opens ViewResourceDetailActivity and a long press
 * deletes the resource.
 */
public class TeacherListResourceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * startActivityForResult and onActivityResult both use this code, so a result from any other
     * request is ignored.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale, txtSectionselection, txtDataAlret, fabResAdd;
    ListView lstResource;
    String teacher_id, teacheName, testrClassname, loginSchoolid;
    /**
     * teSectionid stays 0 until a section is picked. resourceId carries the long-pressed row's id
     * from the confirm dialog to resourceItemDelete.
     */
    int teClassid, teSectionid, resourceId;
    /**
     * getResourceList reuses one ContentValues for every inserted row and clears it after each.
     */
    ContentValues contentValues = new ContentValues();
    private TeacherListResourceAdapter resAdapter;
    private List<TeacherListResourceObject> reslistItems = new ArrayList<>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list_resource);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The new instance is not kept; the code below uses MyDbSource's static db field and
        // insert method.
        new MyDbSource(act);
        // The extras TeacherClassListForResourceActivity puts, teClassid as an int.
        Bundle extras = getIntent().getExtras();
        teacher_id = extras.getString("teacher_id");
        teacheName = extras.getString("teacher_name");
        teClassid = extras.getInt("teClassid");
        testrClassname = extras.getString("CalssName");
        loginSchoolid = extras.getString("loginSchoolid");
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtDataAlret = (TextView) findViewById(R.id.txt_Res_Alret);
        fabResAdd = (TextView) findViewById(R.id.fab_resource_add);
        for (TextView view : new TextView[]{txtactionTitale, txtSectionselection, txtDataAlret, fabResAdd}) {
            view.setTypeface(AppController.tazRegular);
        }
        txtSectionselection.setOnClickListener(this);
        fabResAdd.setOnClickListener(this);
        lstResource = (ListView) findViewById(R.id.lst_resource);
        resAdapter = new TeacherListResourceAdapter(act, reslistItems);
        lstResource.setAdapter(resAdapter);
        lstResource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(act, ViewResourceDetailActivity.class);
                // The tapped object goes to the detail screen whole, as a Serializable extra named
                // "Resourceobj".
                intent.putExtra("Resourceobj", (TeacherListResourceObject) lstResource.getItemAtPosition(position));
                startActivity(intent);
            }
        });
        lstResource.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The id is stored before the dialog opens, because the delete request reads it
                // from the field, not from the position.
                resourceId = ((TeacherListResourceObject) lstResource.getItemAtPosition(position)).getResourId();
                final Dialog dialog = new Dialog(act);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                ((TextView) dialog.findViewById(R.id.txt_alter_title)).setText(R.string.str_remove_list_row);
                TextView txtNagetive = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNagetive.setText(R.string.str_no);
                txtNagetive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView txtPositive = (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositive.setText(R.string.str_yes);
                txtPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The row leaves the list at once; a failed or refused request brings the cache back.
                        resourceItemDelete();
                        reslistItems.remove(position);
                        resAdapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the tap listener does not also open
                // the detail screen.
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == txtSectionselection) {
            getSectionList();
        } else if (view == fabResAdd) {
            // The add screen gets the same extras this screen received, so it works with the same
            // teacher and class.
            Intent intent = new Intent(act, TeacherAddResourceActivity.class);
            intent.putExtra("teacher_id", teacher_id);
            intent.putExtra("teacher_name", teacheName);
            intent.putExtra("teClassid", teClassid);
            intent.putExtra("CalssName", testrClassname);
            intent.putExtra("loginSchoolid", loginSchoolid);
            startActivityForResult(intent, ENTER_DATA_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries an "object" extra adds an item. It goes to the top
        // and the no-data text is hidden. resourcelist is not written here, so the table gets the
        // item only on the next getResourceList.
        if (resultCode == RESULT_OK && requestCode == ENTER_DATA_REQUEST_CODE && data.hasExtra("object")) {
            reslistItems.add(0, (TeacherListResourceObject) data.getSerializableExtra("object"));
            resAdapter.notifyDataSetChanged();
            txtDataAlret.setVisibility(View.GONE);
        }
    }

    /** Posts a request that answers with "response" (and, for a removal, "status" and "msg"). */
    private void post(String url, JSONObject body, int tag, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The caller's listeners are attached unchanged, so each caller dismisses its own progress
        // dialog. The header map holds only Content-Type.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("Content-Type", "application/x-www-form-urlencoded");
                return stringMap;
            }
        };
        // A pending request with the same tag is cancelled before this one is queued.
        AppController.getInstance().cancelPendingRequests(tag);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, tag);
    }

    /** The class's sections from get_standerd_list.php, in the dialog that picks one. */
    private void getSectionList() {
        // The section list is fetched again on every tap of the picker rather than kept.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConfigApi.strGetSatnderdList, jsonObject, 3, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                sectionlist.clear();
                // A reply without the array leaves sectionlist empty, and the dialog still opens
                // with no rows.
                JSONArray jsonArray = response.optJSONArray("response");
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    try {
                        SchoolListOfSectionObject section = new SchoolListOfSectionObject();
                        section.setSectionId(jsonArray.getJSONObject(i).getInt("section_id"));
                        section.setSectionName(jsonArray.getJSONObject(i).getString("section_name"));
                        sectionlist.add(section);
                    } catch (JSONException e) {
                        // an entry without an id or name is skipped
                    }
                }
                // The dialog is built after the list is filled, because its adapter takes
                // sectionlist when the dialog is created.
                showDialogSectionlist();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                failed();
            }
        });
    }

    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) view.findViewById(R.id.lst_sectionlist_data);
        listSection.setAdapter(new SchoolListSectionAdapter(act, sectionlist));
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SchoolListOfSectionObject section = (SchoolListOfSectionObject) listSection.getItemAtPosition(i);
                // Picking a section clears the shown resources before the request, so rows of the
                // previous section are not shown while the new ones load.
                teSectionid = section.getSectionId();
                dialog.dismiss();
                txtSectionselection.setText(section.getSectionName());
                reslistItems.clear();
                resAdapter.notifyDataSetChanged();
                getResourceList();
            }
        });
        // Closing without a pick keeps the previous section and its list.
        view.findViewById(R.id.txt_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /** Stores the section's resources in resourcelist and shows them; "false" shows the empty text. */
    private void getResourceList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strSectionId, teSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConfigApi.strTeGetResourceList, jsonObject, 65, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                JSONArray jsonArray = response.optJSONArray("response");
                // With no array the empty text is shown and the cache is left untouched. The list
                // is already empty, because the section pick cleared it.
                if (jsonArray == null) {
                    txtDataAlret.setVisibility(View.VISIBLE);
                    return;
                }
                // Only this class and section's cached rows are removed before inserting.
                // Resources the server no longer returns disappear, and other sections keep their
                // cache.
                MyDbSource.db.delete("resourcelist", "resource_class_id = ? AND resource_section_id = ?",
                        new String[]{String.valueOf(teClassid), String.valueOf(teSectionid)});
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject res = jsonArray.getJSONObject(i);
                        // created_date is parsed once. The stored date becomes day-month-year, and
                        // two more columns hold the two-digit day and the short month name; for
                        // example, day 5 is stored as "05".
                        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(res.getString("created_date"));
                        contentValues.put("resource_id", res.getInt("resource_id"));
                        contentValues.put("resource_teacher_name", res.getString("teacher_name"));
                        contentValues.put("resource_class_name", res.getString("class_name"));
                        contentValues.put("resource_desc", res.getString("resource_title"));
                        contentValues.put("resource_created_date", new SimpleDateFormat("dd-MM-yyyy").format(date));
                        contentValues.put("resource_file_type", res.getString("file_type"));
                        contentValues.put("resource_attached_file", res.getString("uploaded_file_path"));
                        contentValues.put("resource_date_mounth", new SimpleDateFormat("dd").format(date));
                        contentValues.put("resource_mounth", new SimpleDateFormat("MMM").format(date));
                        // Class and section ids come from the current selection, not from the
                        // reply, so they match the keys that SaveResList and the delete above
                        // query with.
                        contentValues.put("resource_class_id", teClassid);
                        contentValues.put("resource_section_id", teSectionid);
                        MyDbSource.insert("resourcelist", null, contentValues);
                    } catch (JSONException | java.text.ParseException e) {
                        // A row with a missing field or a date that cannot be parsed is logged and
                        // not inserted.
                        Utils.Log("JSON Parsing error: " + e.getMessage());
                    }
                    // The clear runs whether or not the insert happened, so a failed row's partial
                    // values never reach the next insert.
                    contentValues.clear();
                }
                // The list is read back from the table rather than from the reply, so it shows
                // exactly what was stored.
                SaveResList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On a network error the cached rows for this class and section are shown before
                // the alert.
                SaveResList();
                failed();
            }
        });
    }

    /** Asks delete_resource.php to remove resourceId; a reply with "msg" and status "true" drops the cached row too; any other reply rebuilds the list from the cache. */
    private void resourceItemDelete() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strResourceId, resourceId);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(AppConfigApi.strResourceRemove, jsonObject, 66, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                // optString gives an empty string when status is missing, which fails the check.
                // The cached row is removed by resource_id alone.
                if (response.optString("status").equalsIgnoreCase("true") && response.has("msg")) {
                    MyDbSource.db.delete("resourcelist", "resource_id = ?", new String[]{String.valueOf(resourceId)});
                } else {
                    // The cache still holds the row, so rebuilding from it brings the removed item
                    // back.
                    SaveResList();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // The row removed at the long press comes back from the cache, then the alert
                // shows.
                SaveResList();
                failed();
            }
        });
    }

    /** Rebuilds the list from resourcelist for this class and section, newest first. */
    private void SaveResList() {
        // Casting resource_id makes the order numeric: id 10 sorts above 9, where text order would
        // put "9" first.
        Cursor cursor = MyDbSource.db.rawQuery("SELECT * FROM resourcelist WHERE resource_class_id = ? AND resource_section_id = ? ORDER BY CAST(resource_id AS INTEGER) DESC",
                new String[]{String.valueOf(teClassid), String.valueOf(teSectionid)});
        reslistItems.clear();
        while (cursor.moveToNext()) {
            TeacherListResourceObject resouobj = new TeacherListResourceObject();
            resouobj.setResourId(cursor.getInt(cursor.getColumnIndex("resource_id")));
            resouobj.setResourClassname(cursor.getString(cursor.getColumnIndex("resource_class_name")));
            resouobj.setDate(cursor.getString(cursor.getColumnIndex("resource_created_date")));
            resouobj.setResourDecription(cursor.getString(cursor.getColumnIndex("resource_desc")));
            resouobj.setResourTeachername(cursor.getString(cursor.getColumnIndex("resource_teacher_name")));
            resouobj.setResourImagePath(cursor.getString(cursor.getColumnIndex("resource_attached_file")));
            resouobj.setResourFiletype(cursor.getString(cursor.getColumnIndex("resource_file_type")));
            resouobj.setResourdownloadPdf(cursor.getString(cursor.getColumnIndex("resource_download_pdf")));
            resouobj.setResourDate(cursor.getString(cursor.getColumnIndex("resource_date_mounth")));
            resouobj.setResourMounth(cursor.getString(cursor.getColumnIndex("resource_mounth")));
            // Class and section ids are set from the current fields; they equal the row's columns,
            // because the query filters on them.
            resouobj.setResourclassId(teClassid);
            resouobj.setResourSectionId(teSectionid);
            reslistItems.add(resouobj);
        }
        // The cursor is closed once every row has been turned into an object.
        cursor.close();
        resAdapter.notifyDataSetChanged();
        // The no-data text follows the rebuilt list, so an empty cache for this section shows it.
        txtDataAlret.setVisibility(reslistItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void failed() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        // The OK handler is empty; pressing OK only closes the dialog.
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // A reply can arrive after the user has left the screen, so the alert is skipped once the
        // activity is finishing.
        if (!isFinishing()) {
            alertDialog.show();
        }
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
