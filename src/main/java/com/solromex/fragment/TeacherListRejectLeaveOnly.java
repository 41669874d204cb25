/*
 * Shows a teacher's rejected leave requests by fetching them from the server, copying them into
 * the local SQLite table "leave" and reading them back from it. listLeaveRequest posts the teacher
 * id from the host intent and rewrites the table with the returned rows. SavestuleaveList then
 * refills the adapter's list with only this teacher's rows whose stored status is the rejected
 * label. A tap opens TeacherLeaveAnswerActivity for the chosen leave. A long press asks for
 * confirmation, drops the row from the list at once and sends a delete request whose reply
 * rebuilds the list from the table. When a request fails, the screen falls back to the table's
 * contents and reports through a dialog or a snackbar, depending on connectivity.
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
import android.database.sqlite.SQLiteDatabase;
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
import com.solromex.connection.RequestQueue;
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

/**
 * The host activity's intent must carry extras, because onCreateView calls getString on
 * getExtras() without a null check; "teacher_id" scopes both the server query and the local rows
 * that are shown.
 */
public class TeacherListRejectLeaveOnly extends Fragment {

    private ListView lstadminLeave;
    /**
     * Rows on screen, always rebuilt from the local table by SavestuleaveList; it is handed to the
     * adapter once, so every change is made in place with clear, add or remove and then followed
     * by notifyDataSetChanged.
     */
    private List<TeacherListLeaveObject> adminLeave = new ArrayList<TeacherListLeaveObject>();
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    /**
     * One ContentValues is reused for every parsed row; it is cleared after each insert or update
     * so that no column from one leave carries into the next.
     */
    ContentValues contentValues;
    /**
     * Last item tapped or long-pressed in the list.
     */
    public TeacherListLeaveObject teacherListLeaveObject;
    private TeacherListLeaveAdapter teacherListLeaveAdapter;
    Activity activity;

    CoordinatorLayout coordinatorLayout;
    Intent intent;
    MyDbSource myDbSource;
    /**
     * Cursor used only by SavestuleaveList, which closes it before returning; the sync loop opens
     * its own local cursor instead.
     */
    Cursor cursor;
    String teacher_id, user_type;
    /**
     * Stays 0 until the first long press sets it.
     */
    int LeaveId;



    /**
     * Empty-list notice, toggled by SavestuleaveList and also shown directly for the "data not
     * available" reply.
     */
    TextView txtDataAlret;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_te_reject_leave,container,false);
        activity = getActivity();

        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        intent = activity.getIntent();
        user_type = intent.getExtras().getString("user_type");
        teacher_id = intent.getExtras().getString("teacher_id");

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);

        txtDataAlret = (TextView) view.findViewById(R.id.txt_Leave_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        // The request is queued before the adapter is created, and its reply handlers call
        // notifyDataSetChanged on it, so they depend on running after onCreateView has finished.
        listLeaveRequest();

        lstadminLeave = (ListView) view.findViewById(R.id.lst_leave_adminside);
        lstadminLeave.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));

        teacherListLeaveAdapter = new TeacherListLeaveAdapter(activity, adminLeave);
        lstadminLeave.setAdapter(teacherListLeaveAdapter);

        lstadminLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(i);

                // The whole list item goes to TeacherLeaveAnswerActivity as the "Leaveobjte"
                // extra.
                intent = new Intent(activity, TeacherLeaveAnswerActivity.class);
                intent.putExtra("Leaveobjte", teacherListLeaveObject);
                activity.startActivity(intent);

            }
        });

        lstadminLeave.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {

                teacherListLeaveObject = (TeacherListLeaveObject) lstadminLeave.getItemAtPosition(position);
                // The sync loop keeps its own id for every parsed row. The delete reads LeaveId
                // when its request is built and again in its response.
                LeaveId = teacherListLeaveObject.getLeaveId();

                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
                final TextView txtTItle = (TextView) dialog.findViewById(R.id.txt_alter_title);
                txtTItle.setTypeface(AppController.tazRegular);
                txtTItle.setText(activity.getResources().getString(R.string.str_remove_list_row));

                final TextView btnNo = (TextView) dialog.findViewById(R.id.txt_nagative);
                btnNo.setTypeface(AppController.tazRegular);
                btnNo.setText(activity.getResources().getString(R.string.str_no));
                final TextView btnYes = (TextView) dialog.findViewById(R.id.txt_positive);
                btnYes.setTypeface(AppController.tazRegular);
                btnYes.setText(activity.getResources().getString(R.string.str_yes));

                // No only closes the dialog; nothing is sent and the list is left unchanged.
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                    }
                });
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        // When offline, isInternetOnis shows the no-internet snackbar and returns
                        // false, so neither the request nor the local removal happens.
                        if (isInternetOnis()) {

                            // The request is queued first; its reply later rebuilds the list from
                            // the table, so the removal below lasts only if the server answers
                            // "true" and the table row is deleted.
                            LeaveListRowdelate();

                            // Walks from the end so that remove(i) never shifts an entry not yet
                            // visited, and every entry with the chosen id goes: with ids [9, 7, 7]
                            // and LeaveId 7, index 2 and then index 1 are removed, leaving [9].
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
                // open the answer screen.
                return true;
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on first display too, and again each time the fragment resumes,
        // such as on returning from TeacherLeaveAnswerActivity, so the list is fetched anew every
        // time.
        listLeaveRequest();
    }

    private void listLeaveRequest() {
        JSONObject json = new JSONObject();
        try {
            // The only field sent is the teacher id taken from the host intent.
            json.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both reply handlers dismiss this progress indicator as their first step.
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetLeaveList, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        JSONArray dataArray = new JSONArray();
                        try {
                            // A missing "response" key throws here and ends the handler in the
                            // outer catch. For "data not available", getJSONArray below throws for
                            // the same reason, so the table and list are cleared here first.
                            if (response.getString("response").equalsIgnoreCase("data not available")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                                // Here the table is cleared and the list rebuilt from it, so
                                // adminLeave ends up empty and the notice stays visible.
                                MyDbSource.delete("leave");
                                SavestuleaveList();
                                teacherListLeaveAdapter.notifyDataSetChanged();
                            }
                            if (response.has("response")) {
                                dataArray = response.getJSONArray("response");
                            }
                            // The table is emptied before any entry is written, so each sync fully
                            // replaces the previous one, including rows for other teachers or
                            // statuses.
                            MyDbSource.delete("leave");

                            // With an empty array the list is rebuilt from the emptied table.
                            if (dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    // malformed entries are skipped
                                    try {
                                        JSONObject json_obj = dataArray.getJSONObject(i);

                                        int LeaveId = json_obj.getInt("leave_id");
                                        String LeaveComments = json_obj.getString("leave_comments");
                                        // The value is discarded, but a missing or non-numeric
                                        // student_id still throws and drops the entry.
                                        json_obj.getInt("student_id");
                                        String stuName = json_obj.getString("student_name");
                                        String stuRollNum = json_obj.getString("student_roll_number");
                                        String LeaveFromdate = json_obj.getString("leave_from_date");
                                        String LeaveTodate = json_obj.getString("leave_to_date");
                                        // Read only as the same kind of check; the value is
                                        // fetched again and parsed below.
                                        json_obj.getString("leave_date");
                                        String LeaveStatus = json_obj.getString("is_approved");//leave status
                                        String LeaveTypeName = json_obj.getString("leave_type");//leave Type name

                                        // Maps the server code to a localized label, and that
                                        // label is what is stored in is_approved: "0" becomes
                                        // pending, "1" approved and "2" rejected. Only rows with
                                        // the rejected label pass the filter in SavestuleaveList,
                                        // so pending and approved leaves are saved but not shown.
                                        // Any other code is stored unchanged.
                                        if (LeaveStatus.equals("0")) {
                                            LeaveStatus = activity.getResources().getString(R.string.str_peanding_leave_tab);
                                        }
                                        if (LeaveStatus.equals("1")) {
                                            LeaveStatus = activity.getResources().getString(R.string.str_leave_satus_approve);
                                        }
                                        if (LeaveStatus.equals("2")) {
                                            LeaveStatus = activity.getResources().getString(R.string.str_reject_leave_tab);
                                        }

                                        // Reformats leave_date from year-month-day to
                                        // day-month-year for the created_date column; the from and
                                        // to dates are stored exactly as received.
                                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date;
                                        try {
                                            date = inputFormat.parse(json_obj.getString("leave_date"));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            date = null;
                                            // A leave_date that does not parse skips the entry;
                                            // contentValues has not been filled yet at this point,
                                            // so nothing leaks into the next row.
                                            continue;
                                        }

                                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                                        String LeaveDate = outputFormat.format(date);

                                        contentValues.put("leave_id", LeaveId);
                                        contentValues.put("leave_comments", LeaveComments);
                                        contentValues.put("student_name", stuName);
                                        contentValues.put("student_roll_number", stuRollNum);
                                        contentValues.put("leave_type", LeaveTypeName);
                                        contentValues.put("leave_from_date", LeaveFromdate);
                                        contentValues.put("leave_to_date", LeaveTodate);
                                        contentValues.put("created_date", LeaveDate);
                                        contentValues.put("is_approved", LeaveStatus);
                                        // Stored as the intent's string; SavestuleaveList matches
                                        // it as text and later reads it back with getInt.
                                        contentValues.put("leave_teaher_id", teacher_id);

                                        // The table was emptied before the loop, so a match here
                                        // means the same leave_id appeared earlier in this
                                        // response; the update then overwrites that row, so the
                                        // later entry wins.
                                        String sqlLeave = "select * from leave WHERE  leave_id = '" + LeaveId + "'";
                                        Cursor cursor = MyDbSource.getQueryResult(sqlLeave);
                                        if (cursor.getCount() <= 0) {
                                            MyDbSource.insert("leave", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            String selection = "leave_id" + " = '" + LeaveId + "'";
                                            MyDbSource.update("leave", contentValues, selection);
                                            contentValues.clear();
                                        }
                                        // Closing the cursor per entry keeps at most one lookup
                                        // cursor open during the loop.
                                        cursor.close();

                                        // Rebuilds adminLeave from the table after every stored
                                        // entry, so the adapter is notified once, after the final
                                        // rebuild.
                                        SavestuleaveList();
                                    } catch (JSONException e) {
                                    }
                                }
                                teacherListLeaveAdapter.notifyDataSetChanged();
                                // Second dismissal; the first was made on entry to onResponse.
                                Utils.dismissProgress();
                            } else {
                                // An empty array leaves the table empty, so the rebuilt list is
                                // empty and SavestuleaveList shows the notice.
                                SavestuleaveList();
                                teacherListLeaveAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // Reached when "response" is missing or holds a non-array value; the
                            // table and list stay as the handler left them before the throw.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the screen falls back to what the table holds from the last
                // successful sync. isInternetOn then reports either an invalid response, when a
                // network is up, or the no-internet snackbar.
                Utils.dismissProgress();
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
        // Both calls on first display use tag getTeacherLeavelistReject. Cancelling the pending one
        // before queuing keeps a single list request in flight.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeacherLeavelistReject);
        AppController.getInstance().addToRequestQueue(req, RequestQueue.getTeacherLeavelistReject);
    }


    /**
     * Sends a removal request for the leave in LeaveId, with the removal type taken from string
     * resources. It must run after LeaveId is set, and afterwards the list shows whatever the
     * local table holds once the reply or error arrives.
     */
    public void LeaveListRowdelate() {
        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JSONObject json = new JSONObject();
        try {
            json.put(AppConfigApi.strremoveLeaveId, LeaveId);
            json.put(AppConfigApi.strRemoveType, activity.getResources().getString(R.string.str_remove_leave));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strRemovelistItem, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();

                        // With a null body nothing is rebuilt, so the row removed by the Yes
                        // handler stays hidden until the next refresh.
                        if (response != null) {
                            try {
                                // A missing key throws, so the local row stays; so does a
                                // "false" status.
                                String status = response.getString("status");
                                response.getString("msg");


                                // Here leave_id is compared as a bare number, while the sync
                                // loop's lookups quote it.
                                String whereClause = "leave_id" + "= " + LeaveId;
                                if (status.equalsIgnoreCase("true")) {
                                    myDbSource.deleteWithWhere("leave", whereClause);
                                }

                                // Rebuilds adminLeave from the table, then shows it.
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
                // A failed request leaves the table row in place, so rebuilding from the table
                // brings back the entry that the Yes handler removed from the list.
                Utils.dismissProgress();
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
        // Uses tag removeListItem, separate from the list's getTeacherLeavelistReject, so a delete
        // and a refresh do not cancel each other.
        AppController.getInstance().cancelPendingRequests(RequestQueue.removeListItem);
        AppController.getInstance().addToRequestQueue(req, RequestQueue.removeListItem);
    }

    /**
     * Replaces the whole contents of adminLeave with this teacher's rejected leaves from the
     * table, highest leave_id first, and toggles the empty notice. It does not notify the adapter,
     * so every caller follows it with notifyDataSetChanged.
     */
    private void SavestuleaveList() {
        // The status filter compares against the same localized rejected label that the sync loop
        // wrote, so a row appears only while the stored label and the current resource match.
        String querylLeave = "SELECT * FROM leave WHERE is_approved = '" + activity.getResources().getString(R.string.str_reject_leave_tab) + "'  AND leave_teaher_id = '" + teacher_id + "' ORDER BY leave_id DESC";
        cursor = MyDbSource.getQueryResult(querylLeave);
        // Cleared before reading, so a query with no rows leaves the list empty rather than
        // holding the previous rows.
        adminLeave.clear();
        if (cursor.moveToFirst()) {
            do {
                TeacherListLeaveObject teacherListLeaveObject = new TeacherListLeaveObject();

                teacherListLeaveObject.setLeaveId(cursor.getInt(cursor.getColumnIndex("leave_id")));
                teacherListLeaveObject.setAdStuName(cursor.getString(cursor.getColumnIndex("student_name")));
                teacherListLeaveObject.setAdLDate(cursor.getString(cursor.getColumnIndex("created_date")));
                teacherListLeaveObject.setAdLStrtDate(cursor.getString(cursor.getColumnIndex("leave_from_date")));
                teacherListLeaveObject.setAdLEnddate(cursor.getString(cursor.getColumnIndex("leave_to_date")));
                teacherListLeaveObject.setAdLStatus(cursor.getString(cursor.getColumnIndex("is_approved")));
                teacherListLeaveObject.setAdLSubject(cursor.getString(cursor.getColumnIndex("leave_comments")));
                teacherListLeaveObject.setLeavTypeName(cursor.getString(cursor.getColumnIndex("leave_type")));
                teacherListLeaveObject.setAdStuRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                // getInt reads the text that was stored from the intent's teacher_id as a number.
                teacherListLeaveObject.setLeaveTeacherId(cursor.getInt(cursor.getColumnIndex("leave_teaher_id")));
                adminLeave.add(teacherListLeaveObject);

            } while (cursor.moveToNext());
        }
        cursor.close();

        txtDataAlret.setVisibility((adminLeave.size() > 0) ? View.GONE : View.VISIBLE);

    }

    /**
     * Called only from request error handlers. If mobile or Wi-Fi is connected or connecting, the failure is shown as an invalid
     * server response. If neither is connected and neither reports DISCONNECTED, it returns false
     * silently.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            // No dialog is built over a finishing activity; the method still returns true.
            if (!activity.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Checks connectivity before a delete. It returns true when mobile or Wi-Fi is connected or
     * connecting, and false with the no-internet snackbar when either one reports DISCONNECTED.
     * Otherwise it returns false silently, and unlike isInternetOn it never shows the
     * invalid-response dialog.
     */
    public final boolean isInternetOnis() {
        // Without an activity there is no ConnectivityManager to ask, so it reports online and
        // lets the caller continue.
        if (activity == null) {
            return true;
        }
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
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
     * A null NetworkInfo counts as DISCONNECTED. On a device with no mobile network, mobile
     * therefore reads DISCONNECTED, and the snackbar branch is reached whenever Wi-Fi is neither
     * connected nor connecting.
     */
    private static NetworkInfo.State networkState(ConnectivityManager manager, int type) {
        NetworkInfo info = manager.getNetworkInfo(type);
        return info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;
    }

    /**
     * Alert for a request that failed while a network was available; its OK handler is empty, and
     * since AlertDialog buttons dismiss the dialog, tapping OK only closes it.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Long no-internet snackbar anchored to the layout's CoordinatorLayout; the Retry action's
     * handler is empty, so tapping it does not resend any request.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // snackbar_text is the design library's id for the message TextView; setting its color
        // recolors the message, separately from the action text color set above.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

}
