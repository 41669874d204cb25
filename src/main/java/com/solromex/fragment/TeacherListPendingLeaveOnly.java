/*
 * Shows a teacher's pending student leave requests, using the local SQLite table leave as a cache
 * between server fetches. listLeaveRequest posts the teacher id and replaces the table's contents
 * with the server's list. SavestuleaveList then rebuilds the shown list from rows marked Pending
 * for that teacher; the same rebuild runs after request errors, so rows from the last good fetch
 * stay visible offline. A tap opens TeacherLeaveAnswerActivity for that row, and a long press asks
 * for confirmation, then calls LeaveListRowdelate, which asks the server to remove the leave and
 * deletes the local row once it agrees. The fetch runs both when the view is created and on every
 * resume, so returning from the answer screen reloads the list.
 */
package com.solromex.fragment;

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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.activity.TeacherLeaveAnswerActivity;
import com.solromex.adapter.TeacherListLeaveAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.TeacherListLeaveObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListPendingLeaveOnly extends Fragment {

    TextView txtDataAlret;
    /**
     * Id of the row last long-pressed. It must keep its value until the removal reply arrives,
     * because the reply handler reads it again to choose the local row to delete.
     */
    int LeaveId;
    private ListView lstadminLeave;
    /**
     * Reused for every row written in listLeaveRequest and cleared after each insert or update, so
     * values from one entry never carry into the next.
     */
    ContentValues contentValues;
    String user_type, teacher_id;
    MyDbSource myDbSource;
    public SqliteHelper dbHelper;
    public SQLiteDatabase db;
    /**
     * Holds the query result of the latest rebuild; SavestuleaveList closes it before returning.
     */
    Cursor cursor;
    Activity activity;
    Intent intent;
    /**
     * SavestuleaveList clears and refills this same list object rather than replacing it, and each
     * refill is followed by notifyDataSetChanged on the adapter built from it.
     */
    private List<TeacherListLeaveObject> adminLeave = new ArrayList<TeacherListLeaveObject>();
    public TeacherListLeaveObject teacherListLeaveObject;
    CoordinatorLayout coordinatorLayout;
    private TeacherListLeaveAdapter teacherListLeaveAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_te_pending_leave, container, false);

        // Kept for the network callbacks and dialogs, which run after onCreateView has returned.
        activity = getActivity();

        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        // Both values come from the hosting activity's launch extras; teacher_id selects which
        // leaves are fetched and which stored rows are shown.
        intent = activity.getIntent();
        Bundle extras = intent.getExtras();
        user_type = extras.getString("user_type");
        teacher_id = intent.getExtras().getString("teacher_id");

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);

        txtDataAlret = (TextView) rootView.findViewById(R.id.txt_Leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // Volley delivers the reply on the main thread after onCreateView returns, so the adapter
        // created below exists by the time the callback calls notifyDataSetChanged.
        listLeaveRequest();

        lstadminLeave = (ListView) rootView.findViewById(R.id.lst_leave_adminside);
        lstadminLeave.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        teacherListLeaveAdapter = new TeacherListLeaveAdapter(activity, adminLeave);
        lstadminLeave.setAdapter(teacherListLeaveAdapter);

        lstadminLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
                // The tapped row's object goes to TeacherLeaveAnswerActivity under the key
                // Leaveobjte. When that screen closes, onResume refetches, so a leave whose status
                // has left Pending drops out of this list.
                intent = new Intent(activity, TeacherLeaveAnswerActivity.class);
                intent.putExtra("Leaveobjte", teacherListLeaveObject);
                activity.startActivity(intent);
            }

        });

        lstadminLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> a, View v, final int index, long id) {
                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(index);
                // LeaveListRowdelate sends whatever LeaveId holds when it runs, so the pressed
                // row's id is stored here before the dialog opens. A refresh keeps its own id.
                LeaveId = teacherListLeaveObject.getLeaveId();

                // A custom layout without a title bar; its yes and no text views act as the
                // dialog's buttons.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);

                TextView txtRemoveLeaveMessage = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtRemoveLeaveMessage.setTypeface(AppController.tazRegular);
                txtRemoveLeaveMessage.setText(activity.getResources().getString(R.string.str_remove_list_row));

                final TextView txtNo = (TextView) dialog.findViewById(R.id.txt_nagative);
                txtNo.setTypeface(AppController.tazRegular);
                txtNo.setText(activity.getResources().getString(R.string.str_no));

                final TextView txtYes = (TextView) dialog.findViewById(R.id.txt_positive);
                txtYes.setTypeface(AppController.tazRegular);
                txtYes.setText(activity.getResources().getString(R.string.str_yes));

                txtNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                txtYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // With no connection, isInternetOnis shows the no-internet snackbar, no
                        // request is sent and the row stays.
                        if (isInternetOnis()) {
                            // The row leaves the list at once, before the server answers. On
                            // success the local row is deleted and the list rebuilt. On error or
                            // refusal the list is rebuilt from the table, which still has the row,
                            // so it reappears.
                            LeaveListRowdelate();
                            // Walking backwards keeps the remaining indexes valid as items are
                            // removed, and every entry with the pressed id goes, not just the
                            // first. The removal reply is delivered later on the main thread, so
                            // this runs before its rebuild.
                            for (int i = adminLeave.size() - 1; i >= 0; i--) {
                                if (adminLeave.get(i).getLeaveId() == LeaveId) {
                                    adminLeave.remove(i);
                                }
                            }
                            teacherListLeaveAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs right after onCreateView, so a second fetch is queued under
        // the same request tag as the first.
        listLeaveRequest();
    }


    private void listLeaveRequest() {
        // Both the success and the error callback dismiss this progress indicator before doing
        // anything else.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JSONObject jsonObj = new JSONObject();
        try {
            // Android's JSONObject.put removes the key for a null value, so a null teacher_id is
            // simply left out of the body.
            jsonObj.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetLeaveList, jsonObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("obj &&&&&&&&&&&&&" + response);
                        Utils.dismissProgress();
                        // Starts as an empty array, so a reply with no usable list reaches the
                        // empty branch below, which rebuilds from the just-cleared table.
                        JSONArray leaveList = new JSONArray();

                        try {
                            // When "response" holds this text rather than an array, getJSONArray
                            // below throws and control jumps to the outer catch, so the table and
                            // the list are cleared here first.
                            if (response.getString("response").equalsIgnoreCase("data not available")
                                    )

                            {
                                txtDataAlret.setVisibility(View.VISIBLE);
                                myDbSource.delete("leave");
                                SavestuleaveList();
                                teacherListLeaveAdapter.notifyDataSetChanged();
                            }

                            if (response.has("response")) {
                                leaveList = response.getJSONArray("response");
                            }
                            // The whole leave table is emptied, rows of every teacher, before the
                            // new list is written, so any entry the server no longer returns
                            // disappears locally.
                            myDbSource.delete("leave");

                            if (leaveList.length() > 0) {
                                for (int i = 0; i < leaveList.length(); i++) {
                                    try {
                                        JSONObject adminLeaveObject = leaveList.getJSONObject(i);
                                        // This local LeaveId shadows the field, so parsing never
                                        // changes the id a pending removal reads.
                                        int LeaveId = adminLeaveObject.getInt("leave_id");
                                        String LeaveComment = adminLeaveObject.getString("leave_comments");
                                        // student_id is only checked: a missing or non-integer
                                        // value throws and the inner catch skips that entry.
                                        adminLeaveObject.getInt("student_id");
                                        String strStuName = adminLeaveObject.getString("student_name");
                                        String studentrollnum = adminLeaveObject.getString("student_roll_number");

                                        String fromDateString = adminLeaveObject.getString("leave_from_date");
                                        String toDateString = adminLeaveObject.getString("leave_to_date");
                                        String creatdDateString = adminLeaveObject.getString("leave_date");
                                        String leavestatus = adminLeaveObject.getString("is_approved");
                                        String leaveReasonId = adminLeaveObject.getString("leave_type");

                                        // Numeric codes become the words stored in is_approved.
                                        // SavestuleaveList shows only rows whose word is Pending,
                                        // that is code 0; any other code is stored unchanged and
                                        // never shown here.
                                        if (leavestatus.equals("0")) {
                                            leavestatus = "Pending";
                                        } else if (leavestatus.equals("1")) {
                                            leavestatus = "Approved";
                                        } else if (leavestatus.equals("2")) {
                                            leavestatus = "Reject";
                                        }

                                        // Entries without a leave date are not stored
                                        if (creatdDateString == null || creatdDateString.isEmpty()) {
                                            continue;
                                        }

                                        // DateFormat.parse(String) stops after the text the
                                        // pattern matches, so a leave_date with a trailing time
                                        // part still parses.
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date = null;
                                        try {
                                            date = simpleDateFormat.parse(creatdDateString);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            // An unparseable leave date skips the entry, just as
                                            // an empty one does.
                                            continue;
                                        }

                                        // The same three numbers are written back in reverse
                                        // order: a value in year-month-day order becomes
                                        // day-month-year, which is what the created_date column
                                        // holds.
                                        String createrDate = new SimpleDateFormat("dd-MM-yyyy").format(date);

                                        contentValues.put("leave_id", LeaveId);
                                        contentValues.put("leave_comments", LeaveComment);
                                        contentValues.put("student_name", strStuName);
                                        contentValues.put("student_roll_number", studentrollnum);
                                        contentValues.put("leave_type", leaveReasonId);
                                        contentValues.put("leave_from_date", fromDateString);
                                        contentValues.put("leave_to_date", toDateString);
                                        contentValues.put("created_date", createrDate);
                                        contentValues.put("is_approved", leavestatus);
                                        // Stored as the text from the launch extra;
                                        // SavestuleaveList filters this column on the same value.
                                        contentValues.put("leave_teaher_id", teacher_id);

                                        // The table was just emptied, so a match here happens only
                                        // when one reply holds the same leave_id twice; the later
                                        // entry then overwrites the earlier one.
                                        Cursor existing = myDbSource.getQueryResult("select * from leave WHERE  leave_id = '" + LeaveId + "'");
                                        int existingCount = existing.getCount();
                                        existing.close();
                                        if (existingCount <= 0) {
                                            myDbSource.insert("leave", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            myDbSource.update("leave", contentValues, "leave_id = '" + LeaveId + "'");
                                            contentValues.clear();
                                        }
                                        // The list is rebuilt after every entry, while the adapter
                                        // is notified once, after the loop ends.
                                        SavestuleaveList();

                                    } catch (JSONException e) {
                                        // Malformed entries are skipped
                                    }

                                }
                                teacherListLeaveAdapter.notifyDataSetChanged();
                                Utils.dismissProgress();
                            } else {
                                // An empty array leaves the table empty, so this rebuild shows the
                                // no-data alert.
                                SavestuleaveList();
                                teacherListLeaveAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // Reached when response is missing or holds something other than an
                            // array, such as the no-data text. Except for that text, which was
                            // handled above, nothing is rebuilt and the list keeps its previous
                            // rows.
                            e.printStackTrace();
                        }
                    }


                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.dismissProgress();
                        // On failure the stored rows from the last good fetch are shown, then
                        // isInternetOn chooses between the try-again dialog and the no-internet
                        // snackbar.
                        SavestuleaveList();
                        teacherListLeaveAdapter.notifyDataSetChanged();
                        isInternetOn();
                    }
                })

        {
            @Override
            public Map<String, String> getHeaders() {
                // A fresh header map is built on each call, with only Content-Type set.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // The same tag, 45, goes to cancelPendingRequests and then to addToRequestQueue, so the
        // fetches started by onCreateView and onResume share it; removals use tag 43.
        int requestTag = 45;
        AppController.getInstance().cancelPendingRequests(requestTag);

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, requestTag);
    }

    /**
     * Asks the server to remove the leave whose id is in LeaveId; once it agrees, deletes the
     * matching local row. The list is rebuilt either way.
     */
    public void LeaveListRowdelate() {
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));
        JSONObject job = new JSONObject();
        try {
            // The id sent is the field's value at call time, the one the long press stored.
            job.put(AppConfigApi.strremoveLeaveId, LeaveId);
            job.put(AppConfigApi.strRemoveType, activity.getResources().getString(R.string.str_remove_leave));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, job, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject obj) {
                Utils.dismissProgress();
                if (obj != null) {
                    try {
                        String status = obj.getString("status");
                        // Both keys are required: if either is missing, getString throws, and
                        // neither the delete nor the rebuild runs, so the list keeps the early
                        // removal until the next refresh.
                        obj.getString("msg");

                        // LeaveId is read again here, when the reply arrives, not when the request
                        // was built.
                        String where = ("leave_id= " + LeaveId);
                        // A refused removal keeps the row.
                        if (status.equalsIgnoreCase("true")) {
                            myDbSource.deleteWithWhere("leave", where);
                        }
                        SavestuleaveList();
                        teacherListLeaveAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // The table still holds the row, so this rebuild puts the pressed row back on
                // screen.
                SavestuleaveList();
                teacherListLeaveAdapter.notifyDataSetChanged();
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

        // Tag 43 keeps removals apart from list fetches; a second removal started before the first
        // replies is queued under the same tag after cancelPendingRequests is called with it.
        int requestTag = 43;
        AppController.getInstance().cancelPendingRequests(requestTag);

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, requestTag);
    }

    private void SavestuleaveList() {
        // Only Pending rows for this teacher, highest leave_id first. sqlEscapeString quotes the
        // id, so 7 becomes '7', and a null teacher_id becomes the text 'null', which matches no
        // stored row.
        cursor = myDbSource.getQueryResult("SELECT * FROM leave WHERE is_approved = 'Pending'  AND leave_teaher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY leave_id DESC");
        // Cleared only after the query has run, then refilled in place from the cursor.
        adminLeave.clear();
        // moveToFirst is false for an empty result, so the loop body runs only when at least one
        // row exists.
        if (cursor.moveToFirst()) {
            do {
                TeacherListLeaveObject leavelistobj = new TeacherListLeaveObject();
                leavelistobj.setLeaveId(cursor.getInt(cursor.getColumnIndex("leave_id")));
                leavelistobj.setAdStuName(cursor.getString(cursor.getColumnIndex("student_name")));
                leavelistobj.setAdLDate(cursor.getString(cursor.getColumnIndex("created_date")));
                leavelistobj.setAdLStrtDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
                leavelistobj.setAdLEnddate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
                leavelistobj.setAdLStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
                leavelistobj.setAdLSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
                leavelistobj.setLeavTypeName(cursor.getString(cursor.getColumnIndex("leave_type")));
                leavelistobj.setAdStuRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                leavelistobj.setLeaveTeacherId(cursor.getInt(cursor.getColumnIndex("leave_teaher_id")));
                adminLeave.add(leavelistobj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The alert text view doubles as the empty-state message: hidden when any row is shown,
        // visible otherwise.
        if (adminLeave.size() > 0) {
            txtDataAlret.setVisibility(View.GONE);
        } else {
            txtDataAlret.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used after a failed request. If mobile or Wi-Fi is
     * connected or connecting, the failure is reported with a "try again" dialog and true is
     * returned. Otherwise a no-internet snackbar is shown and false is returned.
     */
    public final boolean isInternetOn() { // check Network connection
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // networkState maps a missing network type to DISCONNECTED, so a device without mobile
        // support still reaches the snackbar branch when Wi-Fi is down.
        if (networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            // While the activity is finishing the dialog is skipped, but true is still returned.
            if (!activity.isFinishing())
                UploadFaiedalterDailogMsg();
            return true;
        } else if (
                networkState(connectivityManager, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        networkState(connectivityManager, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }

        // Reached only when neither type is connected, connecting or disconnected, for example
        // mobile suspended and Wi-Fi in an unknown state; nothing is shown then.
        return false;
    }

    /**
     * Runs the same checks as isInternetOn, but a connected network shows nothing; it guards the
     * removal, so no request is sent while offline.
     */
    public final boolean isInternetOnis() {
        // With no activity attached it reports a connection rather than reach for the system
        // service.
        if (activity == null)
            return true;

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            return true;
        } else if
                (networkState(cm, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        networkState(cm, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }

        return false;
    }

    private static NetworkInfo.State networkState(ConnectivityManager manager, int type) {
        // getNetworkInfo returns null for a type the device lacks; that case counts as
        // DISCONNECTED.
        NetworkInfo info = manager.getNetworkInfo(type);
        return info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;
    }

    private void UploadFaiedalterDailogMsg() {
        // Its only button has an empty handler; pressing it just closes the dialog, since
        // AlertDialog buttons dismiss by default.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


            }
        });

        alertDialog.show();
    }

    private void Snackbar() {
        // Anchored to the coordinator layout found in onCreateView. The retry action's handler is
        // empty, so tapping it only dismisses the snackbar and does not repeat the request.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        // The message view is looked up by the design library's own id, snackbar_text, so its
        // colour can be set.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
}
