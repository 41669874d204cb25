/*
 * Screen fragment where a student picks a leave type, a start and end date and a subject, then
 * posts the request to the server. Tapping the type label fetches leave types over Volley, caches
 * them in the local leavetypelist table and shows them in a dialog; if the fetch fails, the dialog
 * shows the cached rows instead. The date fields open pickers that cannot go before today and
 * write dd-MM-yyyy text. A successful submit puts the new entry at the head of
 * StudentListLeaveRequest.reqLeaveItems, notifies the shared observer and switches to the first
 * tab. A network error leads to either a retry dialog or a no-internet snackbar, depending on
 * connectivity.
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
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListTypeOfLeaveAdapter;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.SchoolListOfLeaveTypeObject;
import com.solromex.objects.StudentListLeaveApplyObject;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class StudentApplyLeave extends Fragment implements View.OnClickListener {

    private static final int ENTER_DATA_REQUEST_CODE = 1;
    TextView btnApply;

    Activity activity;
    /**
     * Holds the query opened by Saveleavetypelist, which closes it before returning.
     */
    Cursor cursor;
    MyDbSource myDbSource;
    String loginSchoolid;
    String StudentClassId, StudentID;
    /**
     * Id of the type chosen in the dialog; it stays 0 until a row is tapped, and submit only
     * proceeds once the label no longer shows the hint, which only a row tap changes.
     */
    int LeavetypeId ;
    TextView txtLeavetypeselection;
    ScrollView scroReqLeav;
    Intent intent;

    ImageButton imgSdate, imgEdate;
    String leaveStustus;
    /**
     * Reused for every row written to leavetypelist; it is cleared after each insert or update so
     * no column carries over to the next row.
     */
    ContentValues contentValues;
    public SQLiteDatabase db;
    String leavecreateDate;
    public SqliteHelper dbHelper;
    /**
     * Last row tapped in the type dialog.
     */
    public SchoolListOfLeaveTypeObject schoolListOfLeaveTypeObject;
    LinearLayout relReqLone, linReqLone, relReqLtwo;
    private int lYear;
    private int lMonth;
    private int lDay;

    TextView txtdateTo;
    EditText edtreqSubject, edtreqSdate, edtreqEdate;

    String reqLeaveSubject, reqLeaveStarDate, reqLeaveEndDate, reqLeaveType;
    Drawable icForwrd;
    String Leavetypename;
    SimpleDateFormat df;
    /**
     * Midnight of today as built by getDate, used as the earliest selectable day in both pickers.
     */
    Date currentdate;
    /**
     * Today's date as dd-MM-yyyy text; both date fields start with it and are reset to it after a
     * submit.
     */
    String formattedDate;
    /**
     * Backing list shared by reference with the dialog adapter, so the clear-and-refill done by
     * Saveleavetypelist is what the list view shows once notifyDataSetChanged runs.
     */
    List<SchoolListOfLeaveTypeObject> leavetypeList = new ArrayList<>();
    SchoolListTypeOfLeaveAdapter schoolLeavetypeListAdapter;
    /**
     * Server id of the last submitted leave, read from leave_id in the reply; 0 when that field is
     * absent.
     */
    int applyleavid;
    CoordinatorLayout coordinatorLayout;

    public StudentApplyLeave() {
        // Required empty public constructor
    }

    /**
     * Inflates the form, reads the student's class id, student id and school id from the hosting
     * activity's intent extras, routes every clickable view to this fragment's onClick and
     * pre-fills both dates with today. The intent must carry an extras bundle, since getExtras()
     * is dereferenced directly.
     */
    @SuppressWarnings("null")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Inflate the layout for this fragment

   View rootview = inflater.inflate( R.layout.list_applyleavefragment, container, false );

    activity = getActivity();
    myDbSource = new MyDbSource( activity );
    contentValues = new ContentValues();
    intent = activity.getIntent();
    StudentClassId = intent.getExtras().getString("class_id");
    StudentID = intent.getExtras().getString("student_id");
    loginSchoolid = intent.getExtras().getString("loginSchoolid");
    icForwrd = activity.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);
    coordinatorLayout = (CoordinatorLayout) rootview.findViewById(R.id.coordinatorLayout);

    imgSdate = (ImageButton) rootview.findViewById(R.id.img_leave_stardate);
    imgSdate.setOnClickListener(this);
    imgEdate = (ImageButton) rootview.findViewById(R.id.img_leave_enddate);
    imgEdate.setOnClickListener(this);
    scroReqLeav = (ScrollView) rootview.findViewById(R.id.scro_req_leav);


    txtLeavetypeselection = (TextView) rootview.findViewById( R.id.txt_leavetype_selection );
    txtLeavetypeselection.setText(activity.getResources().getString(R.string.leave_spinner_hint ));
    txtLeavetypeselection.setTextColor(activity.getResources().getColor( R.color.app_font_color ));
    txtLeavetypeselection.setOnClickListener( this );
    txtLeavetypeselection.setTypeface(AppController.tazRegular);

    linReqLone = (LinearLayout) rootview.findViewById(R.id.lin_reql_one);
    relReqLone = (LinearLayout) rootview.findViewById(R.id.rel_reql_one);
    relReqLone.setOnClickListener(this);

    relReqLtwo = (LinearLayout) rootview.findViewById(R.id.rel_req_leave);
    relReqLtwo.setOnClickListener(this);

    txtdateTo = (TextView) rootview.findViewById(R.id.txtdateto);
    txtdateTo.setTypeface(AppController.tazRegular);
    edtreqSubject = (EditText) rootview.findViewById(R.id.edt_leave_subject);

    txtLeavetypeselection.setTextColor(activity.getResources().getColor(R.color.app_font_color));
    edtreqSubject.setTypeface(AppController.tazRegular);
    edtreqSdate = (EditText) rootview.findViewById(R.id.edt_leave_stardate);
    edtreqSdate.setTypeface(AppController.tazRegular);
    edtreqSdate.setOnClickListener(this);
    edtreqEdate = (EditText) rootview.findViewById(R.id.edt_leave_enddate);
    edtreqEdate.setTypeface(AppController.tazRegular);
    edtreqEdate.setOnClickListener(this);
    btnApply = (TextView) rootview.findViewById(R.id.btn_leave_apply);
    btnApply.setTypeface(AppController.tazRegular);
    btnApply.setOnClickListener( this );

    // Both date fields start as today's dd-MM-yyyy text, the same format the pickers write, so a
    // submit without touching the pickers sends today for both dates.
    Calendar calander = Calendar.getInstance();
    df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    formattedDate = df.format(calander.getTime());
    edtreqSdate.setText(formattedDate);
    edtreqEdate.setText(formattedDate);

    // Captured once here, so the picker minimum stays at the day the view was created.
    currentdate = getDate();

    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    // Creation date stored on the local list entry after a successful submit, formatted by a local
    // formatter with the same pattern as the df field.
    leavecreateDate = df.format(calander.getTime());

    // Each of the three watchers does one thing: once its field's text changes, it clears any
    // error marker on that field.
    edtreqEdate.addTextChangedListener(new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            edtreqEdate.setError(null);
        }
    });

    edtreqSdate.addTextChangedListener(new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            edtreqSdate.setError(null);
        }
    });

    edtreqSubject.addTextChangedListener(new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            edtreqSubject.setError(null);
        }
    });

    return rootview;
    }

    // get leave type list
    private void getleavetypeSpinner()
        {
            // Posts the school id to the leave-type endpoint while a progress loader is shown;
            // success and failure both dismiss the loader and open the type dialog.
            Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
            JSONObject jsonObjReq = new JSONObject();
            try {
                jsonObjReq.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetLeaveType, jsonObjReq
                    , new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject ob) {
                    Utils.dismissProgress();
                    // The dialog opens before the reply is parsed, and its adapter wraps
                    // leavetypeList, so the rows written below appear when notifyDataSetChanged
                    // runs at the end.
                    showDialogLeavetype();
                    JSONArray jsonArraygral = new JSONArray();
                    try {
                        // A response value of the text false means no types: the table is not
                        // cleared and the array stays empty, so the loop is skipped and the dialog
                        // shows whatever leavetypeList already held.
                        if(!ob.getString("response").equalsIgnoreCase("false")) {
                            jsonArraygral = ob.getJSONArray("response");
                            // The table is cleared only after the array has been read, so a
                            // malformed reply leaves the cached types intact; after this, each
                            // returned id is normally inserted fresh.
                            myDbSource.delete("leavetypelist");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonArraygral.length() > 0) {
                        for (int index = 0; index < jsonArraygral.length(); index++) {
                            try {
                                JSONObject jsoAttObject = jsonArraygral.getJSONObject(index);
                                int leavetypeId = jsoAttObject.getInt("leave_type_id");
                                String leavetype = jsoAttObject.getString("leave_type");

                                contentValues.put("leave_type_id", leavetypeId);
                                contentValues.put("leave_type", leavetype);

                                // Upserts by id. With the table just cleared, the lookup normally
                                // finds nothing and the row is inserted, but a duplicate id within
                                // one reply takes the update branch and the later name wins.
                                Cursor cslIdSql = myDbSource.getQueryResult("select * from leavetypelist WHERE  leave_type_id = '" + leavetypeId + "'");

                                if (cslIdSql.getCount() <= 0) {
                                    myDbSource.insert("leavetypelist", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.update("leavetypelist", contentValues, "leave_type_id = '" + leavetypeId + "'");
                                    contentValues.clear();
                                }

                                cslIdSql.close();

                                // Rebuilds leavetypeList from the table after every row, so for
                                // three types the list is refilled three times and ends with all
                                // three, ordered by id descending.
                                Saveleavetypelist();
                            } catch (JSONException e) {
                            }
                        }
                        schoolLeavetypeListAdapter.notifyDataSetChanged();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    Utils.dismissProgress();
                    // On failure the connectivity check picks a retry dialog or a no-internet
                    // snackbar. The type dialog still opens with whatever is cached in
                    // leavetypelist, so previously fetched types stay selectable offline.
                    isInternetOn();
                    showDialogLeavetype();
                    Saveleavetypelist();

                }
            })
            {
                @Override
                public Map<String, String> getHeaders() {
                    // Replaces Volley's default headers with a single Content-Type entry.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };

            // The same tag is used to cancel and to queue. Opening the type list again first
            // cancels any pending request under tag getLeavetype.
            AppController.getInstance().cancelPendingRequests(RequestQueue.getLeavetype);
            AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.getLeavetype);
    }

    /**
     * Builds a fresh untitled dialog on every call, with a new adapter over the shared
     * leavetypeList. It replaces schoolLeavetypeListAdapter, so the newest dialog is the one
     * refreshed by notifyDataSetChanged.
     */
    private void showDialogLeavetype() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alterdialog_leavetypelist, null);
        final ListView listLeavetype = (ListView) dialogView.findViewById(R.id.lst_leavetypelist_data);

        schoolLeavetypeListAdapter = new SchoolListTypeOfLeaveAdapter(getActivity(), leavetypeList);
        listLeavetype.setAdapter(schoolLeavetypeListAdapter);

        listLeavetype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row stores its id and name, closes the dialog and shows the name in
                // the label in black with a forward arrow; the label no longer equals the hint,
                // which is what submit validation checks.
                schoolListOfLeaveTypeObject = (SchoolListOfLeaveTypeObject) listLeavetype.getItemAtPosition(position);
                TextView txtName = (TextView) view.findViewById(R.id.txt_leavetype_name);
                LeavetypeId = schoolListOfLeaveTypeObject.getLeavetypeId();
                Leavetypename = schoolListOfLeaveTypeObject.getLeaveType();
                txtName.setTextColor(activity.getResources().getColor(R.color.app_green));
                dialog.dismiss();

                txtLeavetypeselection.setTextColor(activity.getResources().getColor(R.color.black));
                txtLeavetypeselection.setText(Leavetypename);

                txtLeavetypeselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });

        TextView dialogButton = (TextView) dialogView.findViewById(R.id.txt_dialog_close);
        dialogButton.setTypeface(AppController.tazRegular);
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Reloads leavetypelist from the local table, highest id first. The list is cleared first so
     * repeated calls never duplicate entries, and an empty table leaves it empty.
     */
    public void Saveleavetypelist() {

        cursor = myDbSource.getQueryResult("SELECT * FROM leavetypelist ORDER BY leave_type_id DESC");
        leavetypeList.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfLeaveTypeObject leaveTypeObject = new SchoolListOfLeaveTypeObject();

                leaveTypeObject.setLeavetypeId(cursor.getInt(cursor.getColumnIndex("leave_type_id")));
                leaveTypeObject.setLeaveType(cursor.getString(cursor.getColumnIndex("leave_type")));

                leavetypeList.add(leaveTypeObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int itemId = menuItem.getItemId();
        switch (itemId) {

            // The home item is consumed here with no further action.
            case android.R.id.home:
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Formats the current time as dd-MM-yyyy and parses it back, which drops the time of day: a
     * call at 14:30 yields 00:00 of the same day in the default time zone. If parsing failed, the
     * unmodified current time would be returned.
     */
    public static Date getDate() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        try {
            date = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onClick(View v) {
        // Three views open each picker: the start row, its text field and its icon for the start
        // date, and the matching three for the end date. The keyboard is hidden first so it does
        // not cover the picker.
        if (v == relReqLone) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            selectstartDate();
        }

        if (v == relReqLtwo) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            selectendDate();
        }

        if (v == edtreqSdate) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            selectstartDate();
        }

        if (v == edtreqEdate) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            selectendDate();
        }

        if (v == imgSdate) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            selectstartDate();
        }

        if (v == imgEdate) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            selectendDate();
        }

        // Submit plays a fade-in on the button, then validates: an unset type label is recoloured,
        // and each empty date field has its hint tinted in the leave colour.
        if (v == btnApply) {
            Animation animBlink = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_in);
            btnApply.startAnimation(animBlink);
            boolean Cancel = false;

            // The type counts as unset while the label still shows the hint text. This only works
            // because a successful submit puts the hint back.
            if (txtLeavetypeselection.getText().toString().equals(getString(R.string.leave_spinner_hint))) {
                txtLeavetypeselection.setTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
                Cancel = true;
            }

            if (edtreqSdate.getText().toString().length() == 0) {
                edtreqSdate.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
                Cancel = true;
            }
            if (edtreqEdate.getText().toString().length() == 0) {
                edtreqEdate.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
                Cancel = true;
            }
            // A blank or whitespace-only subject returns at once, after the checks above have
            // already coloured their fields; the other failures only set Cancel.
            if (edtreqSubject.getText().toString().length() == 0 || edtreqSubject.getText().toString().trim().length() == 0) {
                edtreqSubject.setHintTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
                return;
            }

            // AddLeaverequest reads the form synchronously before the resets below, so the values
            // sent are the ones the student entered; only afterwards is the form cleared back to
            // the hint and today's dates.
            if(!Cancel){
                AddLeaverequest();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                txtLeavetypeselection.setText(getActivity().getResources().getString(R.string.leave_spinner_hint));
                txtLeavetypeselection.setTextColor(getActivity().getResources().getColor(R.color.app_font_color));
                edtreqSubject.setTextColor(getActivity().getResources().getColor(R.color.app_font_color));
                edtreqSubject.setText("");
                edtreqSdate.setText(formattedDate);
                edtreqEdate.setText(formattedDate);
                // Selects the first tab of a TabLayout with id tabs in the hosting activity; that
                // view must exist there.
                TabLayout tabs = (TabLayout) getActivity().findViewById(R.id.tabs);
                tabs.getTabAt(0).select();
            }
        }

        if (v == txtLeavetypeselection) {
            getleavetypeSpinner();
        }
    }

    /**
     * Opens a picker set to today rather than to the date already in the field, with days before
     * currentdate blocked.
     */
    private void selectstartDate() {
        final Calendar calender = Calendar.getInstance();
        lYear = calender.get(Calendar.YEAR);
        lMonth = calender.get(Calendar.MONTH);
        lDay = calender.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // The picker's month is zero-based, so 1 is added. The branches run in order and
                // the last matching one wins: day 7, month 3 matches the first two and ends as
                // 07-03-year from the third; day 15, month 3 gives 15-03-year; day 7, month 11
                // gives 07-11-year; day 15, month 11 gives 15-11-year.
                int monthNumber = month + 1;
                if (monthNumber < 10) {
                    edtreqSdate.setText(day + "-" + "0" + monthNumber + "-" + year);
                }
                if (day < 10) {
                    edtreqSdate.setText("0" + day + "-" + monthNumber + "-" + year);
                }
                if (monthNumber < 10 && day < 10) {
                    edtreqSdate.setText("0" + day + "-" + "0" + monthNumber + "-" + year);
                }
                if (monthNumber > 9 && day > 9) {
                    edtreqSdate.setText(day + "-" + monthNumber + "-" + year);
                }
            }
        }, lYear, lMonth, lDay);

        dialog.getDatePicker().setMinDate(currentdate.getTime());
        dialog.show();
    }

    /**
     * Works like the start picker but writes the end field; the picker bounds the end date only by
     * today.
     */
    private void selectendDate() {

        final Calendar calendar = Calendar.getInstance();
        lYear = calendar.get( Calendar.YEAR );
        lMonth = calendar.get(Calendar.MONTH);
        lDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Same padding rules as the start date, giving a two-digit day and month.
                int monthNumber = month + 1;
                if (monthNumber < 10) {
                    edtreqEdate.setText(day + "-" + "0" + monthNumber + "-" + year);
                }
                if (day < 10) {
                    edtreqEdate.setText("0" + day + "-" + monthNumber + "-" + year);
                }
                if (monthNumber < 10 && day < 10) {
                    edtreqEdate.setText("0" + day + "-" + "0" + monthNumber + "-" + year);
                }
                if (monthNumber > 9 && day > 9) {
                    edtreqEdate.setText(day + "-" + monthNumber + "-" + year);
                }
            }
        }, lYear, lMonth, lDay);
        dialog.getDatePicker().setMinDate(currentdate.getTime());
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //Add Request leave
    private void AddLeaverequest() {

        // Reads the form at call time. The subject is trimmed, the dates are sent as their
        // dd-MM-yyyy text and the type as its numeric id, while the label text is kept for the
        // local entry.
        reqLeaveSubject = edtreqSubject.getText().toString().trim();
        reqLeaveStarDate = edtreqSdate.getText().toString();
        reqLeaveEndDate = edtreqEdate.getText().toString();
        String reqleavTypeid = String.valueOf(LeavetypeId );
        reqLeaveType = txtLeavetypeselection.getText().toString();

        Utils.showProgress(getActivity(), getActivity().getResources().getString(R.string.str_loader));
        JSONObject jsonObjReq = new JSONObject();
        try {
            jsonObjReq.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonObjReq.put(AppConfigApi.strStudentId, StudentID);
            jsonObjReq.put(AppConfigApi.strClssId, StudentClassId);
            jsonObjReq.put( AppConfigApi.getStrParamGetReqleavetype,reqleavTypeid );
            jsonObjReq.put(AppConfigApi.getStrParamGetReqleaveStartDate, reqLeaveStarDate);
            jsonObjReq.put( AppConfigApi.getStrParamGetReqleaveEndDate, reqLeaveEndDate );
            jsonObjReq.put(AppConfigApi.getStrParamGetReqleaveSubject, reqLeaveSubject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.straddLeaveRequest, jsonObjReq
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject ob) {
                Utils.dismissProgress();

                // New entries are shown with the pending-leave label.
                leaveStustus =getActivity().getResources().getString( R.string.str_peanding_leave_tab);
                applyleavid = ob.optInt("leave_id");

                // Anything other than status true, with case ignored, counts as failure, including
                // a missing status. Failure shows the try-again dialog and leaves the local list
                // unchanged.
                if (!ob.optString("status").equalsIgnoreCase("true")) {
                    UploadFaiedalterDailogMsg();
                }
                else
                {
                    Addmsg();
                    Utils.dismissProgress();
                    StudentListLeaveApplyObject studentListLeaveApplyObject = new StudentListLeaveApplyObject(StudentID,
                            reqLeaveType, reqLeaveStarDate, reqLeaveEndDate, leaveStustus, reqLeaveSubject, leavecreateDate,StudentClassId,applyleavid);

                    // On success the entry goes to the head of the shared list, and the observer
                    // value tells the list screen to refresh its adapter.
                    StudentListLeaveRequest.reqLeaveItems.add(0, studentListLeaveApplyObject);
                    AppController.getInstance().getObserver().setValue(ObserverID.Leaverefeshadpter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                // Transport errors go through the same connectivity check as the type fetch.
                Utils.dismissProgress();
                isInternetOn();
            }
        }) {

        };

        // Tag addstudentApplyLeave is used only for leave submissions here. A new submit cancels
        // pending ones under that tag before queuing.
        AppController.getInstance().cancelPendingRequests(RequestQueue.addstudentApplyLeave);
        AppController.getInstance().addToRequestQueue(jsonObjectReq, RequestQueue.addstudentApplyLeave);
    }

    /**
     * Plain message dialog whose OK button only closes it.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setMessage(getActivity().getResources().getString(R.string.str_sorry_try_again));

        dialog.setButton(getActivity().getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialog.show();
    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting, and false otherwise; callers
     * use it to show the matching dialog or snackbar.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        // If mobile or Wi-Fi is up or
        // connecting, the failure is shown as a retry dialog. Otherwise the no-internet snackbar
        // is shown.
        if (isState(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), NetworkInfo.State.CONNECTED) || isState(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), NetworkInfo.State.CONNECTING) ||
                isState(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI), NetworkInfo.State.CONNECTING) || isState(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI), NetworkInfo.State.CONNECTED)) {

            // The dialog is skipped when the activity is finishing.
            if (!getActivity().isFinishing()) {

                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (isState(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), NetworkInfo.State.DISCONNECTED)
                || isState(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI), NetworkInfo.State.DISCONNECTED)) {
            // Reached only when at least one network reports DISCONNECTED; when both
            // getNetworkInfo calls give null, nothing is shown and the last line returns false.
            Snackbar();
            return false;
        }

        return false;
    }

    /**
     * Null-safe state check, since getNetworkInfo can return null for a network type the device
     * lacks.
     */
    private static boolean isState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }

    /**
     * Long no-internet snackbar anchored on the coordinator layout, with a tinted retry action
     * whose listener runs no code of its own and a recoloured message text.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getActivity().getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(getActivity().getResources().getColor(R.color.bg_apsent_leave));
        View v = snackbar.getView();
        TextView tv = (TextView) v.findViewById(R.id.snackbar_text);
        tv.setTextColor(getActivity().getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Confirmation snackbar after a successful submit, styled like the no-internet one, with an
     * empty action label.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_add_leave), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.bg_apsent_leave));
        View v = snackbar.getView();
        TextView tv = (TextView) v.findViewById(R.id.snackbar_text);
        tv.setTextColor(activity.getResources().getColor(R.color.edt_color));
        snackbar.show();
    }
}
