/*
 * Shows a teacher's fee history for one class and lets the teacher open or delete an entry. The
 * class, teacher and school ids come from the host activity's intent; no fees load until a section
 * is picked in a dialog built from the section list request, with the cached section table as
 * fallback. Each fee reply is upserted into the teacher_fees_history table by fees_id. The shared
 * static list is then rebuilt from that table for the chosen class and section, so the table is
 * the single source the list shows. Long-press deletes go to the server and are mirrored in the
 * table, and observer notifications can redraw the list from outside.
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
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.solromex.activity.TeacherFeesStatusTabActivity;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherListFeesHiostoryAdapter;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.TeacherFeesHistoryListObject;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.GrowEffect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherFeesHistoryListOnlyFragment extends Fragment implements View.OnClickListener, Observer {
    // view declareation
    private JazzyListView lstteFeesHistory;
    /**
     * Drawable put at the right end of the section selector once a section has been chosen.
     */
    Drawable icForwrd;
    RelativeLayout layoutSection;
    TextView txtSectionTitale, txtSectionselection, txtDataAlret;
    String testrSectionName;
    /**
     * teSectionid stays 0 until a row in the section dialog is tapped, and both the fee request
     * and SaveFeesList filter on it. feesId is set by the long-click handler just before
     * FeesItemdelate reads it to build its request.
     */
    int teSectionid, feesId;
    /**
     * Filled by Savesectionlist and shown by the section dialog's adapter. It is cleared and
     * refilled in place, so a dialog already open sees the new rows after notifyDataSetChanged.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    // Activity,intent objects declaration
    private SchoolListOfSectionObject schoolListOfSectionObject;
    SchoolListSectionAdapter schoolSectionListAdapter;
    Intent intent;
    Activity activity;
    /**
     * Shared by SaveFeesList and Savesectionlist. Each of them opens it and closes it before
     * returning.
     */
    Cursor cursor;
    // class oject declaration
    AppController appController;
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * Reused by both upsert loops. It is cleared after every insert or update, so one row's
     * columns never carry into the next.
     */
    ContentValues contentValues;
    public TeacherFeesHistoryListObject teacherFeesHistoryListObject;
    private TeacherListFeesHiostoryAdapter listFeesHiostoryAdapter;
    /**
     * This list is static, so every instance of this fragment shares it; each new fragment empties
     * it, so another class's fees never show. The adapter is bound to it, SaveFeesList clears and
     * refills it, and update() reads its size. Replacing the list object would detach the adapter.
     */
    public static List<TeacherFeesHistoryListObject> adminFeeshistory = new ArrayList<TeacherFeesHistoryListObject>();
    CoordinatorLayout coordinatorLayout;
    //Bundle from last view
    String teClassid, loginSchoolid, teacheName, teacher_id;
    //database object
    MyDbSource myDbSource;
    /**
     * Set only when the selector still shows its hint text. Nothing in this class reads it.
     */
    boolean invalid = false;

    public TeacherFeesHistoryListOnlyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview;
        // The view is built in a set order: ids from the intent, then the widgets, then the list
        // bound to the shared list, then the click handlers.
        rootview = inflater.inflate(R.layout.teacher_fees_history_only_list, container, false);
        // activity object
        activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();
        appController = (AppController) activity.getApplication();
        // Registers this fragment for update() calls; onDestroyView removes it again.
        appController.getObserver().addObserver(this);
        //intent & bundel object
        intent = activity.getIntent();
        // The host intent must carry extras. A missing key gives null, which is then sent as-is in
        // the requests and cache queries.
        teacher_id = intent.getExtras().getString("teacher_id");
        teClassid = intent.getExtras().getString("teClassid");
        Utils.Log("Class Frgmnet" + teClassid);
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
//coordinat layout
        coordinatorLayout = (CoordinatorLayout) rootview.findViewById(R.id.coordinatorLayout);
        //text view
        txtDataAlret = (TextView) rootview.findViewById(R.id.txt_Leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        icForwrd = activity.getResources().getDrawable(R.drawable.ic_cir_spinner);
        //spinner
        txtSectionselection = (TextView) rootview.findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSectionTitale = (TextView) rootview.findViewById(R.id.txt_section_selct);
        txtSectionTitale.setTypeface(AppController.tazRegular);
        txtSectionTitale.setOnClickListener(this);
        layoutSection = (RelativeLayout) rootview.findViewById(R.id.layout_seaction);
        layoutSection.setOnClickListener(this);
        //list view
        lstteFeesHistory = (JazzyListView) rootview.findViewById(R.id.lst_leave_adminside);
        lstteFeesHistory.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        // Emptied before the adapter is bound, so rows loaded by an earlier instance of this
        // fragment are not shown.
        adminFeeshistory.clear();
        listFeesHiostoryAdapter = new TeacherListFeesHiostoryAdapter(activity, adminFeeshistory);
        lstteFeesHistory.setAdapter(listFeesHiostoryAdapter);
        lstteFeesHistory.setTransitionEffect(new GrowEffect());
        // Only decides whether the list is shown yet. No fees are requested here; they load after
        // a section is picked.
        getFeesListSelectionwise();
        //item click in list
        lstteFeesHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every extra comes from the row object that SaveFeesList built from the cache
                // table. The class, section and school ids are passed as the strings read from
                // that table.
                teacherFeesHistoryListObject = (TeacherFeesHistoryListObject) lstteFeesHistory.getItemAtPosition(position);
                intent = new Intent(activity, TeacherFeesStatusTabActivity.class);
                intent.putExtra("feesId", teacherFeesHistoryListObject.getFeesId());
                intent.putExtra("feesClassid", teacherFeesHistoryListObject.getFeesClassid());
                intent.putExtra("feesSectionId", teacherFeesHistoryListObject.getFeesSectionid());
                intent.putExtra("feesSchoolid", teacherFeesHistoryListObject.getFeesSchoolid());
                intent.putExtra("feesTitle", teacherFeesHistoryListObject.getFeesTitle());
                intent.putExtra("feesReason",teacherFeesHistoryListObject.getFesDesc());
                intent.putExtra("feesStartdate", teacherFeesHistoryListObject.getFeesStartdate());
                intent.putExtra("feesDuedate", teacherFeesHistoryListObject.getFeesDuedate());
                intent.putExtra("feesAmount", teacherFeesHistoryListObject.getFeesAmount());
                intent.putExtra("feesComment", teacherFeesHistoryListObject.getFeesComment());
                activity.startActivity(intent);
            }
        });
        //remove row on the fees history list
        lstteFeesHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row is captured so that feesId is set before the confirmation dialog calls
                // FeesItemdelate.
                teacherFeesHistoryListObject = (TeacherFeesHistoryListObject) lstteFeesHistory.getItemAtPosition(position);
                feesId = teacherFeesHistoryListObject.getFeesId();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                TextView t1 = (TextView) dialog.findViewById(R.id.txt_alter_title);
                t1.setTypeface(AppController.tazRegular);
                t1.setText(activity.getResources().getString(R.string.str_remove_list_row));
                TextView t2 = (TextView) dialog.findViewById(R.id.txt_nagative);
                t2.setTypeface(AppController.tazRegular);
                t2.setText(activity.getResources().getString(R.string.str_no));
                TextView t3 = (TextView) dialog.findViewById(R.id.txt_positive);
                t3.setTypeface(AppController.tazRegular);
                t3.setText(getActivity().getResources().getString(R.string.str_yes));
                t2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                t3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // With no network, isInternetOnis shows the no-connection snackbar and
                        // nothing is sent or removed.
                        if (isInternetOnis()) {
                            FeesItemdelate();
                            // The row leaves the screen at once, before the server replies. For
                            // example, with three rows, a long press on position 1 leaves two
                            // shown while the delete is pending. The reply or error handler then
                            // rebuilds the list from the cache.
                            adminFeeshistory.remove(position);
                            listFeesHiostoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the item-click handler does not also
                // open the detail screen.
                return true;
            }
        });
        return rootview;
    }

    //================== Visible Data List if Fees Added==============================================
    private void getAddedFeesHistoryList() {
        // Posts the class, section and school ids and caches the returned fees. On success or
        // failure, the visible list is always rebuilt from the cache through SaveFeesList.
        String url = AppConfigApi.strTeGetFeesHistoryList;
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            // Sent as the int chosen in the section dialog, or 0 if none has been picked.
            jsonObject.put(AppConfigApi.strSectionId, teSectionid);
            jsonObject.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        Utils.Log("get feesss????????" + response);
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // A reply of the string "false" shows the empty-data text.
                            // getJSONArray below then throws, and the outer catch ends the handler
                            // before the table is touched, so the cached rows stay.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                            }
                            if (response.has("response")) {
                                jsonArray = response.getJSONArray("response");
                            }
                            // Runs only after an array was read, before any row of the new reply
                            // is written.
                            MyDbSource.delete("teacher_fees_history");
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        String fees_id = object.getString("fees_id");
                                        String fees_title = object.getString("fees_title");
                                        String feesReason = object.getString("fees_reason");
                                        String feesAmount = object.getString("fees_amount");
                                        String feesStartDate = object.getString("fees_start_date");
                                        String feesDeuDate = object.getString("fees_deu_date");
                                        // section_id and class_id are read as ints. If either is
                                        // missing or not numeric, the inner catch skips just that
                                        // entry.
                                        int feessectionId = object.getInt("section_id");
                                        int feesClassId = object.getInt("class_id");
                                        Date datefees = null;
                                        Date dueDateFees = null;
                                        // Every field is read and checked before the first put, so
                                        // an entry skipped here or by a parse failure leaves
                                        // contentValues empty for the next one.
                                        if ( feesDeuDate== null || feesDeuDate.isEmpty()||feesStartDate == null || feesStartDate.isEmpty()) {
                                            // entries without both dates are skipped
                                            continue;
                                        } else {
                                            // The server sends dates as year-month-day. Text that
                                            // does not start in that form makes the entry be
                                            // skipped through the continue in the catch.
                                            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            try {
                                                datefees = sourceFormat.parse(object.getString("fees_start_date"));
                                                dueDateFees = sourceFormat.parse(object.getString("fees_deu_date"));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                                continue;
                                            }
                                        }
                                        // Stored dates are rewritten as day-month-year, so
                                        // SaveFeesList and the detail screen get that order.
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                        String dateStr = sdf.format(datefees);
                                        String dueDateStr = sdf.format(dueDateFees);
                                        // fees_type is written as an empty string, and
                                        // SaveFeesList reads that column back as the fee comment.
                                        contentValues.put("fees_id", fees_id);
                                        contentValues.put("fees_class_id", feesClassId);
                                        contentValues.put("fees_teacher_id", teacher_id);
                                        contentValues.put("fees_section_id", feessectionId);
                                        contentValues.put("fees_school_id", loginSchoolid);
                                        contentValues.put("fees_title", fees_title);
                                        contentValues.put("fees_reason", feesReason);
                                        contentValues.put("fees_amount", feesAmount);
                                        contentValues.put("fees_start_date", dateStr);
                                        contentValues.put("fees_due_date", dueDateStr);
                                        contentValues.put("fees_teacher_name", teacheName);
                                        contentValues.put("fees_type", "");
                                        // An upsert keyed on fees_id: a new id is inserted, and an
                                        // id already cached is overwritten with the server's
                                        // values. The id is escaped as an SQL string literal.
                                        Cursor cursor = MyDbSource.getQueryResult("select * from teacher_fees_history WHERE  fees_id = " + DatabaseUtils.sqlEscapeString(fees_id));
                                        if (cursor.getCount() <= 0) {
                                            MyDbSource.insert("teacher_fees_history", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            MyDbSource.update("teacher_fees_history", contentValues,
                                                    "fees_id = " + DatabaseUtils.sqlEscapeString(fees_id));
                                            contentValues.clear();
                                        }
                                        cursor.close();
                                        // The list is rebuilt from the table after every saved
                                        // entry. The adapter is notified once, after the loop.
                                        SaveFeesList();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Reached only when the reply held at least one entry; an empty
                                // array leaves the list as the section click cleared it.
                                listFeesHiostoryAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any failure, the cached fees for the chosen class and section are shown, and
                // then a dialog or snackbar explains the failure.
                Utils.Log("error...." + error);
                Utils.dismissProgress();
                SaveFeesList();
                listFeesHiostoryAdapter.notifyDataSetChanged();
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
        // Tag getTeacherFesslist groups the history fetches. Cancelling the pending ones first
        // means only the newest section selection's request delivers a response.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherFesslist);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getTeacherFesslist);
    }

    private void SaveFeesList() {
        // teClassid and teSectionid are put straight into the quoted SQL. For example, class "7"
        // and section 3 give fees_class_id = '7' AND fees_section_id = '3'. Newest ids come first
        // because of the descending sort.
        cursor = MyDbSource.getQueryResult("SELECT * FROM teacher_fees_history WHERE fees_class_id = '" + teClassid + "'  AND fees_section_id = '" + teSectionid + "' ORDER BY fees_id DESC");
        adminFeeshistory.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherFeesHistoryListObject obj = new TeacherFeesHistoryListObject();
                obj.setFeesId(cursor.getInt(cursor.getColumnIndex("fees_id")));
                obj.setFeesTitle(cursor.getString(cursor.getColumnIndex("fees_title")));
                obj.setFesDesc(cursor.getString(cursor.getColumnIndex("fees_reason")));
                obj.setFeesStartdate(cursor.getString(cursor.getColumnIndex("fees_start_date")));
                obj.setFeesDuedate(cursor.getString(cursor.getColumnIndex("fees_due_date")));
                obj.setFeesAmount(cursor.getString(cursor.getColumnIndex("fees_amount")));
                obj.setFeesClassid(cursor.getString(cursor.getColumnIndex("fees_class_id")));
                obj.setFeesSectionid(cursor.getString(cursor.getColumnIndex("fees_section_id")));
                obj.setFeesTeacherid(cursor.getString(cursor.getColumnIndex("fees_teacher_id")));
                obj.setFeesSchoolid(cursor.getString(cursor.getColumnIndex("fees_school_id")));
                // fees_satus is never written by this class, so its value is whatever the table
                // already holds for that row.
                obj.setFeesSatus(cursor.getString(cursor.getColumnIndex("fees_satus")));
                // The comment shown on the detail screen comes from the fees_type column.
                obj.setFeesComment(cursor.getString(cursor.getColumnIndex("fees_type")));
                adminFeeshistory.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The empty-data text tracks the rebuilt list, so it hides as soon as one cached row
        // matches.
        txtDataAlret.setVisibility(adminFeeshistory.size() > 0 ? View.GONE : View.VISIBLE);
    }
//================== Delete Fees Record=============================================================
    public void FeesItemdelate() {
        // Posts only the fees id taken from the long-pressed row. The table row is removed only on
        // a positive status, and the list is rebuilt from the table on every outcome.
        String url = AppConfigApi.strFeesHistoryRemove;
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            // feesId must already be set by the long-click handler; a second long press before
            // this runs replaces it.
            jsonObject.put(AppConfigApi.strFeesId, feesId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // A null reply skips the refresh, leaving the list as the long press left
                        // it.
                        if (response != null) {
                            try {
                                // The row is removed from the cache only when the server says it
                                // deleted the fee. SaveFeesList then refreshes the list from the
                                // table, which brings back a row the server kept.
                                if (response.getString("status").equalsIgnoreCase("true")) {
                                    // For example, feesId 42 gives the clause "fees_id= 42".
                                    String where = "fees_id= " + feesId;
                                    myDbSource.deleteWithWhere("teacher_fees_history", where);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs even when the status could not be read, so the screen always
                            // ends up matching the table.
                            SaveFeesList();
                            listFeesHiostoryAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        // The cache still holds the row, so this rebuild puts the long-pressed row
                        // back on screen.
                        SaveFeesList();
                        listFeesHiostoryAdapter.notifyDataSetChanged();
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
        // Tag removeListItem groups delete requests. A newer long-click delete cancels an older one
        // that is still pending.
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.removeListItem);
    }

    /**
     * This is called after a request error.
     * If a network is up or connecting, the error is treated as a bad server reply and a dialog
     * says so, unless the activity is finishing. If a network is down, the no-connection snackbar
     * is shown instead.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // if connected with internet
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            if (activity.isFinishing()) {
            } else {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        // Reached when neither network is connected, connecting or disconnected, for example when
        // both report unknown or suspended. No message is shown then.
        return false;
    }

    public final boolean isInternetOnis() {
        // With no activity there is no service to query, so the check passes.
        if (activity == null) {
            return true;
        }
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // if connected with internet
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }
    /**
     * A type with no network info counts as disconnected, so devices lacking mobile or wifi still
     * get a state to compare.
     */
    private static NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }
    private void UploadFaiedalterDailogMsg() {
        // The dialog carries a single button with an empty handler, so pressing it just closes the
        // dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }
    // show snackbar when no Connection found
    private void Snackbar() {
        // Anchored to the coordinatorLayout from the fragment's layout. The retry action's handler
        // does nothing beyond the snackbar's own dismissal.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the design library's snackbar layout; its color
        // is changed here.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        // Clicks from layoutSection and txtSectionTitale also arrive here but match no branch. The
        // first selector tap turns their clicks off.
        if (v == txtSectionselection) {
            layoutSection.setClickable(false);
            txtSectionTitale.setClickable(false);
            getSectionList();
        }
    }

    //  ====================== Visible List if section add==============================================
    private void getSectionList() {
        // Posts the class and teacher ids and refreshes the cached section table. The dialog opens
        // on every outcome, using live data or the cache.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // The dialog is shown before parsing. That creates
                        // schoolSectionListAdapter, which the notify at the end of this handler
                        // needs. Until then it lists whatever sectionlist already holds.
                        showDialogSectionlist();
                        JSONArray secListArray = new JSONArray();
                        try {
                            // A reply of "false" leaves the section table and sectionlist
                            // untouched, so the dialog shows the rows from the last load.
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                secListArray = response.getJSONArray("response");
                                MyDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (secListArray.length() > 0) {
                            for (int i = 0; i < secListArray.length(); i++) {
                                try {
                                    JSONObject object = secListArray.getJSONObject(i);
                                    int sectionId = object.getInt("section_id");
                                    int classId = object.getInt("class_id");
                                    String sectionAlise = object.getString("section_alies");
                                    String sectionName = object.getString("section_name");
                                    contentValues.put("section_id", sectionId);
                                    contentValues.put("section_name", sectionName);
                                    contentValues.put("section_alies", sectionAlise);
                                    contentValues.put("class_id", classId);
                                    contentValues.put("section_teacher_id", teacher_id);
                                    // An upsert keyed on section_id. A section already cached is
                                    // overwritten, including the teacher id it is stored under.
                                    Cursor cursor = MyDbSource.getQueryResult("select * from section WHERE  section_id = '" + sectionId + "'");
                                    if (cursor.getCount() <= 0) {
                                        MyDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("section", contentValues,
                                                "section_id = '" + sectionId + "'");
                                        contentValues.clear();
                                    }
                                    cursor.close();
                                    // Rebuilds sectionlist after each saved section, and the open
                                    // dialog is notified once after the loop.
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
                        // The dialog still opens, listing the cached sections for this class.
                        Utils.dismissProgress();
                        isInternetOn();
                        Savesectionlist();
                        showDialogSectionlist();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Tag getSectionList groups section-list requests, so repeated taps on the selector leave
        // one request in flight.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsObjRequest, RequestQueue.getSectionList);
    }
//====================================Save Record List=====================================================
    private void Savesectionlist() {
        // The cached sections of teClassid are loaded, whatever teacher they were stored under.
        cursor = MyDbSource.getQueryResult("SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC", String.valueOf(teClassid));
        // Cleared in place rather than replaced, because the dialog's adapter holds this same list
        // object.
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject obj = new SchoolListOfSectionObject();
                obj.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                obj.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                obj.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));

                obj.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                obj.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(obj);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void showDialogSectionlist() {
        // A new dialog and adapter are made on each call, each bound to the shared sectionlist.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) dialogView.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(activity, sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView txtSectionName = view.findViewById(R.id.txt_section_name);
                CheckBox checkSection = view.findViewById(R.id.check_section);
                // Set before getAddedFeesHistoryList runs, because both the request and the cache
                // query filter on this id.
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                txtSectionName.setTextColor(activity.getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(activity.getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                // Old rows are cleared and the list shown before the request, so fees of the
                // previous section are not left visible while loading.
                adminFeeshistory.clear();
                lstteFeesHistory.setVisibility(View.VISIBLE);
                listFeesHiostoryAdapter.notifyDataSetChanged();
                getAddedFeesHistoryList();
            }
        });
        TextView txtClose = dialogView.findViewById(R.id.txt_dialog_close);
        txtClose.setTypeface(AppController.tazRegular);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }
    private void getFeesListSelectionwise() {
        // The selector starts with the hint text from the layout, so on first display this
        // normally takes the hint branch.
        if (txtSectionselection.getText().toString().equals(activity.getString(R.string.section_spinner_hint))) {
            invalid = true;
            Utils.Log("list Gone");
            Utils.Log("getText" + txtSectionselection.getText());
        } else {
            Utils.Log("list Vissible");
            lstteFeesHistory.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addObserver in onCreateView, so no update() calls reach this fragment after
        // its view is gone.
        appController.getObserver().deleteObserver(this);
    }
    @Override
    public void update(Observable o, Object arg) {
        // Only the fee-refresh id is handled; any other value set on the shared observer is
        // ignored.
        if (AppController.getInstance().getObserver().getValue() == ObserverID.getTeFeesrefeshadpter) {
            if (activity == null)
                return;
            // Adapter and view changes run on the UI thread, whatever thread sent the
            // notification.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listFeesHiostoryAdapter.notifyDataSetChanged();
                    // Reads the shared static list, so the empty-data text reflects whatever any
                    // instance last loaded into it.
                    txtDataAlret.setVisibility(adminFeeshistory.size() > 0 ? View.GONE : View.VISIBLE);
                }
            });
        }
    }
}
