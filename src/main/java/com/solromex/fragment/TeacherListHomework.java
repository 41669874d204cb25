/*
 * Shows the homework a teacher has set for one class and a chosen section, backed by a local
 * SQLite cache (tables homelist and section) that server replies refresh. onCreateView reads the
 * teacher, class and school from the host activity's intent and wires the list, but nothing loads
 * homework until a section is picked: tapping the section label runs getSectionList, which opens
 * the picker dialog, and a pick calls gethomeworkList. That request upserts each returned entry
 * into homelist, and SavehomeworkList rebuilds homeworklistItems from the table. A long press
 * deletes an entry on the server and then locally, while the add button opens the add screen,
 * whose returned object onActivityResult prepends. Request failures fall back to cached rows, and
 * isInternetOn then shows either a dialog or a snackbar.
 */
package com.solromex.fragment;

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
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.activity.TeacherAddHomeworkActivity;
import com.solromex.activity.ViewHomeWorkDetailActivity;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherListHomeworkAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.TeacherListHomeworkObject;
import com.facebook.FacebookSdk;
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

import static com.solromex.connection.AppController.tazRegular;

public class TeacherListHomework extends Fragment implements View.OnClickListener {

    /**
     * Passed to startActivityForResult for the add screen and checked again in onActivityResult,
     * so only that screen's result is handled.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    Activity activity;
    Intent intent;
    String teacher_id;
    String teacheName;
    int teClassid;
    String testrClassname;
    CoordinatorLayout coordinatorLayout;
    Drawable icForwrd;
    TextView txtSectionselection, txtSectionTitale;
    String loginSchoolid;
    RelativeLayout layoutSection;
    /**
     * Shared by SavehomeworkList and Savesectionlist; each assigns it, walks it and closes it
     * before returning.
     */
    Cursor cursor;
    public SqliteHelper dbHelper;
    SchoolListSectionAdapter schoolSectionListAdapter;
    JazzyListView lsthomework;
    private SchoolListOfSectionObject schoolListOfSectionObject;
    private TeacherListHomeworkAdapter homeAdapter;
    public TeacherListHomeworkObject teacherListHomeworkObject;
    /**
     * Backs homeAdapter; the fragment only mutates it in place (clear, add, remove) and then calls
     * notifyDataSetChanged.
     */
    private List<TeacherListHomeworkObject> homeworklistItems = new ArrayList<>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    /**
     * Set on each long press and read twice by homeworlItemdelate: once when the request body is
     * built and again when its reply arrives.
     */
    int homworkId;
    TextView fabHomwAdd;
    TextView txtDataAlret;
    /**
     * One buffer reused by the homework and section loops; it is cleared after every insert or
     * update, so one row's values never reach the next.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    /**
     * Stays 0 until a section is picked; gethomeworkList runs only after the pick, so its body and
     * the homelist queries use the chosen id.
     */
    int teSectionid;
    String testrSectionName;
    Animation animFadein;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_teacher_homeworkfragment, container, false);

        activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        // The host activity must be started with these extras; getExtras returns null when there
        // are none, and the getString call would then throw.
        intent = activity.getIntent();
        Bundle bundle = intent.getExtras();
        teacher_id = bundle.getString("teacher_id");
        teacheName = intent.getExtras().getString("teacher_name");
        teClassid = intent.getExtras().getInt("teClassid");
        testrClassname = intent.getExtras().getString("CalssName");
        // These values are forwarded unchanged, under the same keys, when the add screen is opened
        // in onClick.
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        icForwrd = activity.getResources().getDrawable(R.drawable.ic_cir_spinner);
        txtSectionselection = (TextView) view.findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(tazRegular);
        txtSectionTitale = (TextView) view.findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(tazRegular);
        txtSectionTitale.setOnClickListener(this);
        layoutSection = (RelativeLayout) view.findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);
        fabHomwAdd = (TextView) view.findViewById(R.id.fab_homework_add);
        fabHomwAdd.setOnClickListener(this);
        txtDataAlret = (TextView) view.findViewById(R.id.txt_HomeWork_Alret);
        fabHomwAdd.setTypeface(tazRegular);
        txtDataAlret.setTypeface(tazRegular);
        lsthomework = (JazzyListView) view.findViewById(R.id.lst_homework);
        // A transparent footer drawable removes the colored band below the last row when the list
        // is over-scrolled.
        lsthomework.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        homeAdapter = new TeacherListHomeworkAdapter(activity, homeworklistItems);
        lsthomework.setAdapter(homeAdapter);
        lsthomework.setTransitionEffect(new GrowEffect());

        //Homework List on item click events Starts
        lsthomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // getItemAtPosition returns the adapter's item, i.e. the TeacherListHomeworkObject
                // at that row of homeworklistItems.
                teacherListHomeworkObject = (TeacherListHomeworkObject) lsthomework.getItemAtPosition(i);
                intent = new Intent(activity, ViewHomeWorkDetailActivity.class);
                // The detail screen receives the whole object under the key Homeworkobj instead of
                // looking it up by id.
                intent.putExtra("Homeworkobj", teacherListHomeworkObject);
                activity.startActivity(intent);
            }
        });

        //Homework Item on Delete Starts
        lsthomework.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {

                teacherListHomeworkObject = (TeacherListHomeworkObject) lsthomework.getItemAtPosition(i);
                // Stored in the field so homeworlItemdelate, which takes no arguments, knows which
                // row to delete.
                homworkId = teacherListHomeworkObject.getHomeId();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

                TextView txtAlterTitle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtAlterTitle.setTypeface(tazRegular);
                txtAlterTitle.setText(activity.getResources().getString(R.string.str_remove_list_row));

                TextView txtNagetive = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNagetive.setTypeface(tazRegular);
                txtNagetive.setText(activity.getResources().getString(R.string.str_no));

                TextView txtPositive = (TextView) dialog.findViewById(R.id.txt_positive);
                txtPositive.setTypeface(tazRegular);
                txtPositive.setText(activity.getResources().getString(R.string.str_yes));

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
                        // With no connectivity isInternetOnis shows the snackbar and the row stays
                        // in place; nothing is sent.
                        if (isInternetOnis()) {

                            // The row leaves the list right away, before the server answers; the
                            // reply then rebuilds the list from the table, which brings the row
                            // back if the table still holds it.
                            homeworlItemdelate();
                            homeworklistItems.remove(i);
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                });

                dialog.show();

                // Returning true consumes the long press, so the item click listener does not also
                // open the detail screen.
                return true;
            }
        });

        return view;
    }

    /**
     * Posts the class, section and school ids and, on reply, replaces this class and section's
     * cached rows with the server's, then shows them newest first.
     */
    private void gethomeworkList() {

        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strSectionId, teSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGethomeworkList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Utils.dismissProgress();
                // Starts as an empty array, so when the array is not read, the length check below
                // treats the reply as holding no rows.
                JSONArray jsonArray = new JSONArray();
                try {
                    // A "false" response shows the no-data text; getJSONArray then throws on that
                    // string, so the outer catch skips the local delete and the loop and the cache
                    // is left as it was.
                    if (response.getString("response").equalsIgnoreCase("false")) {
                        txtDataAlret.setVisibility(View.VISIBLE);
                    }
                    if (response.has("response")) {
                        jsonArray = response.getJSONArray("response");
                    }
                    // Cached rows of this class and section are removed first, so entries the
                    // server no longer returns drop out of the table.
                    MyDbSource.db.delete("homelist", "homework_class_id = ? AND homework_section_id = ?",
                            new String[]{String.valueOf(teClassid), String.valueOf(teSectionid)});
                    // With an empty array the method returns before notifyDataSetChanged; the list
                    // was already cleared by the section pick, so it stays empty.
                    if (jsonArray.length() <= 0) {
                        return;
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {

                        try {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Every key is read with getInt or getString, which throw when a key
                            // is missing, so one missing field makes the inner catch skip that
                            // entry.
                            int homeWorkId = jsonObject1.getInt("homework_id");
                            String homeworkDate_str = jsonObject1.getString("homeworkate");
                            String homeworkDesc_str = jsonObject1.getString("homeworks_desc");
                            String homuworkSubjectname_str = jsonObject1.getString("subject_name");
                            String homeworkClassname_str = jsonObject1.getString("class_name");
                            String homeworkClassid = jsonObject1.getString("class_id");
                            String homeworkSectionid = jsonObject1.getString("section_id");
                            String teacherSubjectId = jsonObject1.getString("subject_id");
                            String homworkTeacherId = jsonObject1.getString("teacher_id");
                            String filepath = jsonObject1.getString("attached_file");
                            String teacherName = jsonObject1.getString("teacher_name");
                            String gcm_id = jsonObject1.getString("gcm_id");
                            String FileType = jsonObject1.getString("file_type");

                            // Entries with an empty date are neither stored nor shown; one whose
                            // date does not parse is skipped by the continue below.
                            if (!(homeworkDate_str == null || homeworkDate_str.isEmpty())) {

                                // The server sends "yyyy-MM-dd HH:mm:ss"; the stored date is
                                // re-rendered as "dd-MM-yyyy", with the abbreviated month name
                                // (MMM, default locale) and the two-digit day kept in separate
                                // columns for the row badge.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date dte = null;
                                try {
                                    dte = simpleDateFormat.parse(homeworkDate_str);
                                    Utils.Log("Dte ::::::" + dte);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    continue;
                                }

                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(dte);

                                SimpleDateFormat simpdateformat = new SimpleDateFormat("dd-MM-yyyy");
                                String formateddate = simpdateformat.format(calendar.getTime());

                                //This two line get day and mounth
                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMM");
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd");

                                String mounth = simpleDateFormat1.format(calendar.getTime());
                                String date = simpleDateFormat2.format(calendar.getTime());

                                contentValues.put("homework_id", homeWorkId);
                                contentValues.put("teacher_name", teacherName);
                                contentValues.put("subject_name", homuworkSubjectname_str);
                                contentValues.put("homework_class_name", homeworkClassname_str);
                                contentValues.put("homeworks_desc", homeworkDesc_str);
                                contentValues.put("homeworkdate", formateddate);
                                contentValues.put("homewoek_file_type", FileType);
                                contentValues.put("attached_file", filepath);
                                contentValues.put("homework_date_mounth", date);
                                contentValues.put("homework_mounth", mounth);
                                // The fragment's own class and section ids are stored, not the
                                // reply's class_id and section_id, so the delete above and the
                                // query in SavehomeworkList match these rows.
                                contentValues.put("homework_class_id", teClassid);
                                contentValues.put("homework_section_id", teSectionid);

                                // Looks the id up first and then inserts or updates, so a homework
                                // returned again overwrites its cached row instead of duplicating
                                // it.
                                String query_res_str = "select * from homelist WHERE  homework_id = " + "'" + homeWorkId + "'";
                                Cursor cursor_c = MyDbSource.getQueryResult(query_res_str);
                                int rowCount = cursor_c.getCount();
                                cursor_c.close();
                                if (rowCount <= 0) {
                                    MyDbSource.insert("homelist", null, contentValues);
                                    contentValues.clear();
                                } else {

                                    MyDbSource.update("homelist", contentValues, "homework_id = " + "'" + homeWorkId + "'");
                                    contentValues.clear();
                                }

                                // Rebuilds the whole list from the table after each stored entry;
                                // the adapter is notified once after the loop.
                                SavehomeworkList();
                            }
                        } catch (JSONException e) {
                            // skip entries that cannot be parsed
                        }
                    }

                    homeAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the cached rows for this class and section are shown, then
                // isInternetOn reports either a bad reply (network up) or no network.
                Utils.dismissProgress();
                SavehomeworkList();
                homeAdapter.notifyDataSetChanged();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> stringMap = new HashMap<>();
                // Each request overrides getHeaders to return a map holding only this Content-Type
                // entry.
                stringMap.put("Content-Type", "application/x-www-form-urlencoded");
                return stringMap;
            }
        };

        // The same tag is passed to cancel and to add, so each fetch first cancels what is pending
        // under tag getHomework. Tags getHomework, removeListItem and getSectionList keep list,
        // delete and section requests apart.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getHomework);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getHomework);
    }

    /**
     * Asks the server to remove the homework held in homworkId. On a non-null reply that has
     * both "status" and "msg", with status "true", the row is also deleted locally.
     */
    public void homeworlItemdelate() {

        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {
            // homworkId is read here, at build time, so the body names the row that was
            // long-pressed.
            jsonObject.put(AppConfigApi.strremoveHomeworkId, homworkId);
            jsonObject.put(AppConfigApi.strRemoveType, activity.getResources().getString(R.string.str_remove_homework));
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Utils.dismissProgress();
                if (response != null) {

                    try {
                        // A missing key throws, and the local delete is skipped; so does a
                        // "false" status.
                        String status = response.getString("status");
                        String msg = response.getString("msg");

                        // homworkId is read again here, when the reply arrives, so the local
                        // delete targets whatever id the field holds at that moment.
                        String whereClaus = "homework_id= " + homworkId;
                        if (status.equalsIgnoreCase("true")) {
                            myDbSource.deleteWithWhere("homelist", whereClaus);
                        }

                        // Runs on any parsed reply, so when status is not "true" the reload
                        // restores the row removed in the long-press handler.
                        SavehomeworkList();
                        homeAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the list is rebuilt from the table, which still holds the row, so the
                // removed item reappears.
                Utils.dismissProgress();
                SavehomeworkList();
                homeAdapter.notifyDataSetChanged();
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

        // A newer delete under removeListItem cancels the callbacks of an older pending one, so
        // only the newest reply updates the table and the list.
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.removeListItem);
    }

    private void SavehomeworkList() {

        // Reads only this class and section's rows, highest homework_id first, matching the
        // index-0 insertion in onActivityResult.
        String querylist = "SELECT * FROM homelist WHERE homework_class_id = " + "'" + teClassid + "'" + "  AND homework_section_id = " + "'" + teSectionid + "'" + " ORDER BY homework_id DESC";
        cursor = MyDbSource.getQueryResult(querylist);
        // The list is cleared before refilling, so repeated calls rebuild it rather than appending
        // duplicates.
        homeworklistItems.clear();
        if ((cursor.moveToFirst())) {
            do {

                TeacherListHomeworkObject teacherListHomeworkObject = new TeacherListHomeworkObject();
                teacherListHomeworkObject.setHomeId(cursor.getInt(cursor.getColumnIndex("homework_id")));
                teacherListHomeworkObject.setSubject(cursor.getString(cursor.getColumnIndex("subject_name")));
                teacherListHomeworkObject.setHomeworkClassname(cursor.getString(cursor.getColumnIndex("homework_class_name")));
                teacherListHomeworkObject.setDate(cursor.getString(cursor.getColumnIndex("homeworkdate")));
                teacherListHomeworkObject.setDecription(cursor.getString(cursor.getColumnIndex("homeworks_desc")));
                teacherListHomeworkObject.setTeachername(cursor.getString(cursor.getColumnIndex("teacher_name")));
                teacherListHomeworkObject.setImagePath(cursor.getString(cursor.getColumnIndex("attached_file")));
                teacherListHomeworkObject.setFiletype(cursor.getString(cursor.getColumnIndex("homewoek_file_type")));
                // download_pdf is read here though this fragment never writes it.
                teacherListHomeworkObject.setDownloadPdf(cursor.getString(cursor.getColumnIndex("download_pdf")));
                teacherListHomeworkObject.setHomeworkDate(cursor.getString(cursor.getColumnIndex("homework_date_mounth")));
                teacherListHomeworkObject.setHomeworkMounth(cursor.getString(cursor.getColumnIndex("homework_mounth")));
                teacherListHomeworkObject.setHomeworkclassId(cursor.getInt(cursor.getColumnIndex("homework_class_id")));
                teacherListHomeworkObject.setHomeworkSectionId(cursor.getInt(cursor.getColumnIndex("homework_section_id")));
                homeworklistItems.add(teacherListHomeworkObject);

            } while (cursor.moveToNext());
        }
        cursor.close();

        // The no-data text is shown exactly when the rebuilt list is empty.
        txtDataAlret.setVisibility(homeworklistItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

        if (view == fabHomwAdd) {

            // The fade-in runs on the button itself as feedback; the add screen opens without
            // waiting for it.
            animFadein = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.fade_in);
            fabHomwAdd.startAnimation(animFadein);
            intent = new Intent(activity, TeacherAddHomeworkActivity.class);
            intent.putExtra("teacher_id", teacher_id);
            intent.putExtra("teacher_name", teacheName);
            intent.putExtra("teClassid", teClassid);
            intent.putExtra("CalssName", testrClassname);
            intent.putExtra("loginSchoolid", loginSchoolid);
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult with ENTER_DATA_REQUEST_CODE.
            startActivityForResult(intent, ENTER_DATA_REQUEST_CODE);

        } else if (view == txtSectionselection) {

            // The section row and title stop taking clicks before the section request goes out.
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();
        } else if (view == txtSectionTitale) {
        }
    }

    /**
     * Builds the picker over sectionlist; its adapter is created here, so getSectionList must call
     * this before it notifies schoolSectionListAdapter.
     */
    private void showDialogSectionlist() {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(R.layout.alterdialog_sectionlist, null);
        ListView listSection;
        listSection = (ListView) view.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(activity, sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);

        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(i);
                // The clicked row's name turns green before the dialog closes.
                TextView txtSectionname = (TextView) view.findViewById(R.id.txt_section_name);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_section);
                // The pick sets teSectionid, which gethomeworkList sends and which
                // SavehomeworkList filters on.
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                txtSectionname.setTextColor(activity.getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(activity.getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Clearing before the fetch hides the previous section's homework while the new
                // request is pending.
                homeworklistItems.clear();
                homeAdapter.notifyDataSetChanged();
                gethomeworkList();
            }
        });

        TextView txtClose = (TextView) view.findViewById(R.id.txt_dialog_close);
        txtClose.setTypeface(tazRegular);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        // The content view is set only after the list and close button are wired, from the view
        // inflated above.
        dialog.setContentView(view);
        dialog.show();
    }

    //Getting section List from server
    private void getSectionList() {

        // Posts the class and teacher ids; the picker opens on every reply or failure, filled from
        // the server reply or from the section table.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Utils.dismissProgress();
                // The dialog opens first on the current sectionlist; rows written below reach it
                // through the adapter notification at the end of the loop.
                showDialogSectionlist();
                JSONArray jsonArray = new JSONArray();

                try {
                    // A "false" response leaves jsonArray empty and the section table untouched,
                    // so the dialog shows the in-memory sectionlist unchanged.
                    String status = response.getString("response");
                    if (!status.equalsIgnoreCase("false")) {

                        jsonArray = response.getJSONArray("response");
                        // Called with the section table name before new rows are written, and only
                        // when the reply carries an array.
                        MyDbSource.delete("section");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            int section_id = jsonObject.getInt("section_id");
                            int class_id = jsonObject.getInt("class_id");
                            String section_alies = jsonObject.getString("section_alies");
                            String section_name = jsonObject.getString("section_name");

                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            contentValues.put("section_teacher_id", teacher_id);
                            // Looks the section_id up first and then inserts or updates, so a
                            // section returned again overwrites its row.
                            String query_res_str = "select * from section WHERE  section_id = " + "'" + section_id + "'";
                            Cursor cursor_c = MyDbSource.getQueryResult(query_res_str);
                            int rowCount = cursor_c.getCount();
                            cursor_c.close();
                            if (rowCount <= 0) {
                                MyDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("section", contentValues, "section_id = " + "'" + section_id + "'");
                                contentValues.clear();
                            }

                            // Reloads sectionlist from the table after each stored section; the
                            // adapter is notified once after the loop.
                            Savesectionlist();

                        } catch (JSONException e) {

                        }
                    }
                    schoolSectionListAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // sectionlist is reloaded from the table before the dialog opens, so the cached
                // sections appear when the request fails.
                Utils.dismissProgress();
                isInternetOn();
                Savesectionlist();
                showDialogSectionlist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("Content-Type", "application/x-www-form-urlencoded");
                return stringMap;
            }
        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);
    }

    /**
     * Reloads sectionlist from the section table's rows of teClassid, highest section_id first.
     * It does not notify the adapter.
     */
    private void Savesectionlist() {

        String querylist = "SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC";
        cursor = MyDbSource.getQueryResult(querylist, String.valueOf(teClassid));
        sectionlist.clear();
        if ((cursor.moveToFirst())) {
            do {

                SchoolListOfSectionObject schoolListOfSectionObject = new SchoolListOfSectionObject();
                schoolListOfSectionObject.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                schoolListOfSectionObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                schoolListOfSectionObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSectionObject.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                schoolListOfSectionObject.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(schoolListOfSectionObject);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            // The toolbar's home button closes the host activity rather than only this fragment.
            case android.R.id.home:
                activity.finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Needs an OK result from the add screen and an "object" extra; resultCode is checked
        // first, so a cancelled result with null data is rejected before data is read.
        if (resultCode == activity.RESULT_OK && requestCode == ENTER_DATA_REQUEST_CODE && data.hasExtra("object")) {

            TeacherListHomeworkObject teacherListHomeworkObject = (TeacherListHomeworkObject) data.getSerializableExtra("object");
            // Inserted at index 0 to match the newest-first order of SavehomeworkList, without
            // querying the table.
            homeworklistItems.add(0, teacherListHomeworkObject);
            homeAdapter.notifyDataSetChanged();
            txtDataAlret.setVisibility(homeworklistItems.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Used by the request error listeners: a failure with a connection up is reported as a bad
     * reply in a dialog; with a network disconnected a snackbar is shown instead.
     */
    public final boolean isInternetOn() {

        // With no activity there is nothing to show anything on, so it returns true at once.
        if (activity == null) {
            return true;
        }
        ConnectivityManager connect = null;
        connect = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // CONNECTING counts as online as well as CONNECTED, on either mobile or Wi-Fi.
        if (networkState(connect, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connect, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connect, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connect, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            // The dialog is skipped while the activity is finishing, so it is not attached to a
            // closing window.
            if (!activity.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (networkState(connect, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connect, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
        }
        return false;
    }

    /**
     * Same test as isInternetOn, but with a connection up it returns true without a dialog; used
     * to gate the delete request.
     */
    public final boolean isInternetOnis() {

        if (activity == null) {
            return true;
        }
        ConnectivityManager connect = null;
        connect = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkState(connect, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connect, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connect, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connect, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (networkState(connect, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connect, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
        }
        return false;
    }

    /**
     * getNetworkInfo returns null for a network type the device lacks; null then matches none of
     * the State comparisons in the callers.
     */
    private NetworkInfo.State networkState(ConnectivityManager connect, int type) {
        NetworkInfo info = connect.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    /**
     * Shows the invalid-response message with one OK button; AlertDialog buttons dismiss the
     * dialog, so the empty listener is enough to close it.
     */
    private void UploadFaiedalterDailogMsg() {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        alertDialog.show();
    }

    /**
     * Shows the no-internet text in coordinatorLayout for LENGTH_LONG, with a retry action, and
     * recolors both the action and the message text.
     */
    private void Snackbar() {

        Snackbar mSnackbar = Snackbar.make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        mSnackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View snackbarView = mSnackbar.getView();
        // The message TextView is found by the support design library's snackbar_text id so its
        // color can be changed.
        TextView textView = (TextView) snackbarView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        mSnackbar.show();
    }
}
