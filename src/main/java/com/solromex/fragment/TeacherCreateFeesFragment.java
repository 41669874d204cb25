/*
 * Collects the details of a new fee (section, title, description, amount, start date and due
 * date), then hands them to TeacherAddFeesSelectStudentActivity as intent extras. Tapping the
 * section field posts the class and teacher ids to the section-list endpoint. Each returned
 * section is upserted into the local "section" table, and the shared sectionlist is rebuilt from
 * that table to feed a picker dialog. On a network error, the sections already cached for the
 * class are shown instead. Both date fields open pickers that allow no day before today and write
 * the choice as dd-MM-yyyy.
 */
package com.solromex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.activity.TeacherAddFeesSelectStudentActivity;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherListFeesHiostoryAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.TeacherFeesHistoryListObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherCreateFeesFragment extends Fragment implements View.OnClickListener {
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    public TeacherFeesHistoryListObject teacherFeesHistoryListObject;
    String teClassid, loginSchoolid;
    Intent intent;
    /**
     * Section id taken from the picker dialog's chosen row; it stays 0 until a section is chosen
     * and is sent unchanged as the "teSectionid" extra.
     */
    int teSectionid;
    TextView txtNext;
    TextView txtSectionselection, edtFeesTitle, edtFeesDesc, edtFeesStartdate, edtFeesDuedate;
    TextView edtFeesamount;
    Drawable icForwrd;
    Activity activity;
    SchoolListSectionAdapter schoolSectionListAdapter;
    CoordinatorLayout coordinatorLayout;
    private TeacherListFeesHiostoryAdapter listFeesHiostoryAdapter;
    private SchoolListOfSectionObject schoolListOfSectionObject;
    String testrClassname, testrSectionName, teacher_id;
    /**
     * Cursor over the section table, reassigned and closed on each Savesectionlist call.
     */
    Cursor cursor;
    /**
     * Single list instance shared with each SchoolListSectionAdapter; Savesectionlist clears and
     * refills it in place, so a notifyDataSetChanged on the adapter shows the new rows.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    /**
     * One ContentValues is reused for every section row and cleared after each insert or update,
     * so no values carry over from one row to the next.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    SimpleDateFormat df;
    String formattedDate, feesCreateDate, teacheName;
    /**
     * Today at local midnight, as built by getDate; both pickers use it as their minimum date.
     */
    Date currentDate;
    private List<TeacherFeesHistoryListObject> adminFeeshistory = new ArrayList<>();
    /**
     * The three picker fields are overwritten with today's year, zero-based month and day just
     * before either dialog opens, so each picker starts on today.
     */
    private int feesYear;
    private int feesMonth;
    private int feesDay;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setup depends on the host activity's intent carrying teacher_id, teClassid and
        // loginSchoolid; getExtras() is dereferenced directly, so an intent with no extras fails
        // here.
        View view = inflater.inflate(R.layout.teacher_add_fees, container, false);
        activity = getActivity();
        myDbSource = new MyDbSource(activity);
        contentValues = new ContentValues();

        // The fragment reads its arguments from the hosting activity's intent rather than from
        // fragment arguments.
        intent = activity.getIntent();

        teacher_id = intent.getExtras().getString("teacher_id");

        teClassid = intent.getExtras().getString("teClassid");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        txtNext = (TextView) view.findViewById(R.id.txt_next);
        txtNext.setOnClickListener(this);
        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        txtSectionselection = (TextView) view.findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        // Drawable placed at the end of the section field once a section has been picked.
        icForwrd = activity.getResources().getDrawable(R.drawable.ic_cir_spinner);


        txtSectionselection.setTypeface(AppController.tazRegular);
        edtFeesTitle = (TextView) view.findViewById(R.id.edt_fees_title);
        edtFeesTitle.setTypeface(AppController.tazRegular);
        edtFeesDesc = (TextView) view.findViewById(R.id.edt_fees_desc);
        edtFeesDesc.setTypeface(AppController.tazRegular);
        edtFeesamount = (EditText) view.findViewById(R.id.edt_fees_amount);
        edtFeesStartdate = (EditText) view.findViewById(R.id.edt_fees_start_date);
        edtFeesDuedate = (EditText) view.findViewById(R.id.edt_fees_due_date);
        edtFeesamount.setTypeface(AppController.tazRegular);
        edtFeesStartdate.setTypeface(AppController.tazRegular);
        edtFeesDuedate.setTypeface(AppController.tazRegular);
        edtFeesDuedate.setOnClickListener(this);
        edtFeesStartdate.setOnClickListener(this);


        // currentDate, not the time-bearing Calendar, becomes the pickers' minimum, so today
        // itself stays selectable.
        Calendar c = Calendar.getInstance();
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        currentDate = getDate();


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        feesCreateDate = sdf.format(c.getTime());


        // Each of the five watchers below only clears an error marker on its own field once that
        // field's text changes.
        edtFeesTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                edtFeesTitle.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        edtFeesDesc.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                edtFeesDesc.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        edtFeesDuedate.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                edtFeesDuedate.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        edtFeesStartdate.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                edtFeesStartdate.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
        edtFeesamount.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                edtFeesamount.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        return view;
    }

    /**
     * Returns the present moment with its time cut to midnight: formatting to dd-MM-yyyy drops the
     * hours, and parsing the text back yields the start of the day. If parsing failed, the
     * untouched new Date() with its time would be returned.
     */
    public static Date getDate() {

        Date dateWithoutTime = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            dateWithoutTime = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateWithoutTime;
    }

    /**
     * Opens a date picker starting on today, with no earlier day selectable, and writes the chosen
     * date into the start-date field.
     */
    private void selectStartDate() {
        Calendar c = Calendar.getInstance();
        feesYear = c.get(Calendar.YEAR);
        feesMonth = c.get(Calendar.MONTH);
        feesDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // DatePicker months are zero-based, so the value is raised by one. The four ifs
                // then zero-pad: for day 5 and month index 2, month becomes 3, and the first three
                // ifs write "5-03-", "05-3-" and finally "05-03-" plus the year. For day 15 and
                // month 11 only the last if runs, giving "15-11-". Every case ends as dd-MM-yyyy.
                ++monthOfYear;
                if (monthOfYear < 10)
                    edtFeesStartdate.setText(dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                if (dayOfMonth < 10)
                    edtFeesStartdate.setText("0" + dayOfMonth + "-" + monthOfYear + "-" + year);
                if (monthOfYear < 10 && dayOfMonth < 10)
                    edtFeesStartdate.setText("0" + dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                if (monthOfYear > 9 && dayOfMonth > 9)
                    edtFeesStartdate.setText(dayOfMonth + "-" + monthOfYear + "-" + year);
            }

        }, feesYear, feesMonth, feesDay);
        // The minimum is today's midnight from currentDate, so any day from today onward can be
        // chosen.
        datePickerDialog.getDatePicker().setMinDate(currentDate.getTime());
        datePickerDialog.show();
    }

    /**
     * Same as selectStartDate but fills the due-date field. No rule here ties the due date to the
     * start date.
     */
    private void selectDueDate() {
        Calendar c = Calendar.getInstance();
        feesYear = c.get(Calendar.YEAR);
        feesMonth = c.get(Calendar.MONTH);
        feesDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Same padding as the start picker: the month is made one-based, and the
                // overlapping ifs leave the last matching one's text, always two-digit day and
                // month.
                ++monthOfYear;
                if (monthOfYear < 10)
                    edtFeesDuedate.setText(dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                if (dayOfMonth < 10)
                    edtFeesDuedate.setText("0" + dayOfMonth + "-" + monthOfYear + "-" + year);
                if (monthOfYear < 10 && dayOfMonth < 10)
                    edtFeesDuedate.setText("0" + dayOfMonth + "-" + "0" + monthOfYear + "-" + year);
                if (monthOfYear > 9 && dayOfMonth > 9)
                    edtFeesDuedate.setText(dayOfMonth + "-" + monthOfYear + "-" + year);
            }

        }, feesYear, feesMonth, feesDay);
        datePickerDialog.getDatePicker().setMinDate(currentDate.getTime());
        datePickerDialog.show();


    }

    /**
     * Shows a progress loader, then posts the class id and teacher id. Both the success and error
     * paths end up showing the section dialog, filled from the local section table.
     */
    private void getSectionList() {

        Utils.showProgress(activity, activity.getResources().getString(R.string.str_loader));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId, teClassid);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley posts the JSONObject as the body. The Content-Type header set in getHeaders below
        // is sent along with it.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetSatnderdList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is opened before parsing so that schoolSectionListAdapter
                        // exists when notifyDataSetChanged runs below. At first it shows whatever
                        // sectionlist already held.
                        Utils.dismissProgress();
                        showDialogSectionlist();
                        JSONArray classlist = new JSONArray();

                        try {
                            // The server signals no data with the string "false" in "response".
                            // Any other value is read as an array, and a non-array value throws
                            // JSONException, leaving classlist empty and the table untouched.
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                classlist = response.getJSONArray("response");
                                // The local section table is emptied only after a usable array
                                // arrives, so a "false" reply or a parse failure keeps the cached
                                // rows.
                                MyDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With an empty array the table has just been emptied but the list is not
                        // reloaded, so the open dialog keeps its earlier rows.
                        if (classlist.length() > 0) {

                            for (int i = 0; i < classlist.length(); i++) {

                                try {
                                    JSONObject catObj = classlist.getJSONObject(i);

                                    int sectionId = catObj.getInt("section_id");
                                    int classId = catObj.getInt("class_id");
                                    String sectionAlies = catObj.getString("section_alies");
                                    String sectionName = catObj.getString("section_name");

                                    contentValues.put("section_id", sectionId);
                                    contentValues.put("section_name", sectionName);
                                    contentValues.put("section_alies", sectionAlies);
                                    contentValues.put("class_id", classId);
                                    contentValues.put("section_teacher_id", teacher_id);


                                    // Upsert keyed on section_id: a new id is inserted and an
                                    // existing id is overwritten. Duplicate ids in one reply leave
                                    // only the last row's values.
                                    Cursor sectionCursor = MyDbSource.getQueryResult("select * from section WHERE  section_id = '" + sectionId + "'");

                                    if (sectionCursor.getCount() <= 0) {
                                        MyDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("section", contentValues, "section_id = '" + sectionId + "'");
                                        contentValues.clear();
                                    }
                                    sectionCursor.close();

                                    // Reloads sectionlist from the table after every row, so the
                                    // list reflects the rows written so far. A row whose JSON
                                    // fails to parse is skipped silently.
                                    Savesectionlist();

                                } catch (JSONException e) {
                                }


                            }
                            // Runs once after the loop, so the dialog's list redraws with the
                            // final reloaded contents.
                            schoolSectionListAdapter.notifyDataSetChanged();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the connectivity check shows either an alert or a snackbar. Cached
                // sections for this class are then loaded and shown in the dialog.
                Utils.dismissProgress();
                isInternetOn();
                Savesectionlist();
                showDialogSectionlist();
            }
        }) {
            // Form-encoded Content-Type header sent with the request.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };
        // Adding request to request queue
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        // The request is queued under the RequestQueue.getSectionList tag, the same tag passed to
        // cancelPendingRequests just above.
        AppController.getInstance().addToRequestQueue(request, RequestQueue.getSectionList);
    }

    /**
     * Builds a title-less dialog listing sectionlist. It creates a new adapter each time and
     * stores it in schoolSectionListAdapter, which getSectionList later refreshes.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) view.findViewById(R.id.lst_sectionlist_data);
        schoolSectionListAdapter = new SchoolListSectionAdapter(activity, sectionlist);
        listSection.setAdapter(schoolSectionListAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);

                TextView section_name = (TextView) view.findViewById(R.id.txt_section_name);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_section);


                // Choosing a row stores its id and name and closes the dialog. Showing the name in
                // the section field is what onClick later checks to tell that a section was
                // chosen.
                teSectionid = schoolListOfSectionObject.getSectionId();
                testrSectionName = schoolListOfSectionObject.getSectionName();
                section_name.setTextColor(activity.getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(activity.getResources().getColor(R.color.black));
                txtSectionselection.setText(testrSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);

            }
        });
        TextView txtDialgClose = (TextView) view.findViewById(R.id.txt_dialog_close);
        txtDialgClose.setTypeface(AppController.tazRegular);
        txtDialgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        dialog.show();


    }

    /**
     * Rebuilds sectionlist from the section rows whose class_id matches teClassid, highest
     * section_id first. If there are no rows the list ends up empty.
     */
    private void Savesectionlist() {

        cursor = MyDbSource.getQueryResult("SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC", String.valueOf(teClassid));
        // The list is cleared in place rather than replaced, since the adapter holds this same
        // list instance.
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject sectionobj = new SchoolListOfSectionObject();

                sectionobj.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                sectionobj.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                sectionobj.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                sectionobj.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                sectionobj.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(sectionobj);

            } while (cursor.moveToNext());
        }
        cursor.close();

    }

    /**
     * The toolbar's home button closes the hosting activity. Any other item goes to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Take appropriate action for each action item click
        int i = item.getItemId();
        if (i == android.R.id.home) {
            activity.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Alert shown when a request fails while a network is reported connected or connecting.
     * Tapping OK only closes it.
     */
    private void UploadFaiedalterDailogMsg() {

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setMessage(activity.getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(activity.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }


    /**
     * Returns true with no message when the fragment is detached.
     */
    public final boolean isInternetOn() {
        // The result is true when either mobile or Wi-Fi is CONNECTED or CONNECTING, and an
        // invalid-response alert is shown then. The alert is skipped while the activity is
        // finishing.
        boolean connected = false;
        if (activity == null)
            return true;

        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTED) {
            if (!activity.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            connected = true;
        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.DISCONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.DISCONNECTED) {
            // Reached when neither network is up and at least one reports DISCONNECTED. If both
            // report no state at all, networkState gives null for each, no message is shown and
            // false is returned.
            Snackbar();
        }
        return connected;
    }

    /**
     * Returns the state of the given network type, or null when the system has no info for it; a
     * null never equals any NetworkInfo.State.
     */
    private static NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? null : info.getState();
    }

    /**
     * Long no-internet snackbar on coordinatorLayout, with recoloured action and message text.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, activity.getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(activity.getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // The message TextView is found by R.id.snackbar_text inside the snackbar's view so its
        // colour can be changed.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * One click handler serves every view that registers this fragment: it validates and
     * continues, opens the section list, or hides the keyboard and opens a date picker.
     */
    @Override
    public void onClick(View v) {
        if (v == txtNext) {
            boolean check = false;
            // A section counts as missing while the field still shows the hint string. Each
            // missing field is marked by recolouring its text or hint, and check records that at
            // least one failed.
            if (txtSectionselection.getText().toString().equals(activity.getString(R.string.section_spinner_hint))) {
                check = true;
                txtSectionselection.setTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));

            }
            if (edtFeesStartdate.getText().toString().length() == 0) {
                check = true;
                edtFeesStartdate.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));

            }
            if (edtFeesDuedate.getText().toString().length() == 0) {
                check = true;
                edtFeesDuedate.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));

            }
            if (edtFeesTitle.getText().toString().length() == 0) {
                check = true;
                edtFeesTitle.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));

            }
            if (edtFeesDesc.getText().toString().length() == 0) {
                check = true;
                edtFeesDesc.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));

            }


            // An empty or blank amount stops the handler here, after the earlier fields have
            // already been marked. The amount does not set check, because it leaves straight away.
            if (edtFeesamount.getText().toString().trim().length() == 0) {
                edtFeesamount.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
                return;
            }

            // The new activity starts only when every field passed. Text fields are trimmed, while
            // teSectionid goes as an int and the dates as their dd-MM-yyyy text.
            if (!check) {
                Utils.Log(",," + teSectionid + ".." + teClassid);
                intent = new Intent(activity, TeacherAddFeesSelectStudentActivity.class);
                intent.putExtra("loginSchoolid", loginSchoolid);
                intent.putExtra("teSectionid", teSectionid);
                intent.putExtra("teClassid", teClassid);
                intent.putExtra("teacher_id", teacher_id);
                intent.putExtra("feesTitle", edtFeesTitle.getText().toString().trim());
                intent.putExtra("feesReason", edtFeesDesc.getText().toString().trim());
                intent.putExtra("feesAmount", edtFeesamount.getText().toString().trim());
                intent.putExtra("feesStartdate", edtFeesStartdate.getText().toString().trim());
                intent.putExtra("feesDuedate", edtFeesDuedate.getText().toString().trim());
                startActivity(intent);
            }


        } else if (v == txtSectionselection) {
            // Each tap sends a fresh request; the dialog opens once a reply or an error arrives.
            getSectionList();

        } else if (v == edtFeesTitle) {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            // The keyboard is hidden for the tapped field using its window token.
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else if (v == edtFeesDesc) {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else if (v == edtFeesamount) {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else if (v == edtFeesStartdate) {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            // The keyboard is hidden first so it does not stay over the date picker.
            selectStartDate();
        } else if (v == edtFeesDuedate) {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            // Same as the start-date branch, but opens the due-date picker.
            selectDueDate();
        }

    }

}
