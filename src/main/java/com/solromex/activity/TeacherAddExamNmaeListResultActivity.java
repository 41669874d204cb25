/*
 * Lets a teacher create an exam for the class named in the launching intent: choose an exam date,
 * a section and one or more subjects, fill in name, note and total marks, then post it to the
 * server. Section and subject lists come from POST requests. Their replies are written into the
 * local section and subject tables and read back into sectionlist and subjectlist, which back the
 * dialog and grid adapters. On a network error the same tables are read as a cache. A section must
 * be chosen before subjects load, and changing section clears the ticked subjects in subjList. A
 * successful add returns a TeacherListResultObject with RESULT_OK and finishes.
 */
package com.solromex.activity;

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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TecherExmasubjectListAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.SchoolListOfSubjectObject;
import com.solromex.objects.TeacherListResultObject;
import com.solromex.views.ExpandableHeightGridView;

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
 * All form state lives in fields shared by the click handlers and the Volley callbacks. Volley
 * delivers responses on the main thread, so the lists and ids here are read and written from one
 * thread.
 */
public class TeacherAddExamNmaeListResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * act is this activity, used as the Context for the database source, the dialogs and the
     * adapters.
     */
    Activity act;
    public static final String TAG = TeacherAddExamNmaeListResultActivity.class.getSimpleName();
    EditText edtadminExamName, edtadminExamTotalMarks, edtadminExamNote, edtadminExamDate;
    Intent intent;
    TextView btnExamUpload, txtClassselection,
            txtSectionselection, txtSubjctselection, txtactionTitale;
    /**
     * Today's year, zero-based month and day, refreshed by every selectDate call and used as the
     * picker's starting position.
     */
    private int admincirYear;
    private int admincirMonth;
    private int admincirDay;
    /**
     * Midnight of today from getDate(), set once in onCreate and used as the date picker's lower
     * bound.
     */
    Date currentdate;
    ExpandableHeightGridView listSubject;
    Drawable icForwrd;
    MyDbSource myDbSource;
    /**
     * One buffer reused for every row written to the section and subject tables; it is cleared
     * after each insert or update so one row's values don't carry into the next.
     */
    ContentValues contentValues;
    /**
     * Reused by Savesectionlist and Savesubjectlist, each of which closes it before returning.
     */
    Cursor cursor;
    Toolbar mToolbar;
    String formattedDate;
    SimpleDateFormat df;
    LinearLayout linerClick;
    ImageButton imgadminExamDate;
    CoordinatorLayout coordinatorLayout;
    /**
     * The section dialog adapter reads sectionlist and the subject grid adapter reads subjectlist.
     * Both lists are cleared and refilled in place, never replaced, so the adapters keep seeing
     * the same list objects.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<>();
    /**
     * ClassId comes from the intent. SectionId is 0 until a section is picked. SubjectId holds the
     * last tapped subject in the grid.
     */
    int ClassId, SectionId, SubjectId;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    SchoolListSectionAdapter schoolListSectionAdapter;
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    String strClassName, strSectionName;
    TecherExmasubjectListAdapter schoolListSubjectAdapter;
    private List<SchoolListOfSubjectObject> list = new ArrayList<>();
    /**
     * Handed to the subject grid adapter. In this class it is only cleared on a section change,
     * checked for emptiness before upload and sent as the subject field.
     */
    private List<Integer> subjList = new ArrayList<>();
    String strSubjectName, loginSchoolid;
    public static final int RequestPermissionCode = 14;
    String teacherName,teacheri_user_typei, teacher_id;
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_result);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The up arrow enabled here is handled as android.R.id.home in onOptionsItemSelected.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        icForwrd = act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        edtadminExamName = (EditText) findViewById(R.id.edt_admin_exam_name);
        edtadminExamName.setTypeface(AppController.tazRegular);
        edtadminExamTotalMarks = (EditText) findViewById(R.id.edt_admin_exam_total_marks);
        edtadminExamNote = (EditText) findViewById(R.id.edt_admin_exam_note);
        edtadminExamNote.setTypeface(AppController.tazRegular);
        edtadminExamDate = (EditText) findViewById(R.id.edt_admin_exam_date);
        edtadminExamDate.setTypeface(AppController.tazRegular);
        edtadminExamDate.setOnClickListener(this);
        linerClick = (LinearLayout) findViewById(R.id.liner_date);
        linerClick.setOnClickListener(this);
        edtadminExamTotalMarks.setTypeface(AppController.tazRegular);
        txtClassselection = (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSubjctselection = (TextView) findViewById(R.id.txt_subject_selection);
        txtSubjctselection.setTypeface(AppController.tazRegular);
        txtSubjctselection.setOnClickListener(this);
        listSubject = (ExpandableHeightGridView) findViewById(R.id.lst_subjectlist_data);
        listSubject.setExpanded(true);
        Intent itvt = getIntent();

        // The launching intent must carry extras, because getExtras() is used without a null
        // check. The keys, including the spellings "Calssid" and "CalssName", must match the
        // sender exactly. A missing class id reads as 0.
        teacheri_user_typei = itvt.getExtras().getString("user_type");
        teacher_id = itvt.getExtras().getString("teacher_id");
        teacherName = itvt.getExtras().getString("teacher_name");
        ClassId = itvt.getExtras().getInt("Calssid");
        strClassName = itvt.getExtras().getString("CalssName");
        loginSchoolid = itvt.getExtras().getString("loginSchoolid");
        // The keyboard stays hidden when the screen opens, since the first fields are tapped
        // rather than typed into.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Calendar c = Calendar.getInstance();
        // The date field starts on today's date in yyyy-MM-dd, the same pattern that selectDate
        // writes and the upload sends.
        df = new SimpleDateFormat("yyyy-MM-dd");
        formattedDate = df.format(c.getTime());
        edtadminExamDate.setText(formattedDate);
        currentdate = getDate();
        edtadminExamNote.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        btnExamUpload = (TextView)findViewById(R.id.btn_admin_exam_upload);
        btnExamUpload.setTypeface(AppController.tazRegular);
        btnExamUpload.setOnClickListener(this);

        if (txtClassselection.equals(R.string.class_spinner_hint))
        {
            txtSectionselection.setClickable(false);
            txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
        }
        // The grid stays hidden until GetSubjectList parses at least one subject row.
        listSubject.setVisibility(View.GONE);
        // The adapter is built over the still-empty subjectlist; Savesubjectlist later refills
        // that same list object.
        schoolListSubjectAdapter = new TecherExmasubjectListAdapter(act, subjectlist, list, subjList);
        listSubject.setAdapter(schoolListSubjectAdapter);
        schoolListSubjectAdapter.notifyDataSetChanged();
        listSubject.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        listSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the last tapped subject's id and name.
                schoolListOfSubjectObject = (SchoolListOfSubjectObject) listSubject.getItemAtPosition(i);
                SubjectId = schoolListOfSubjectObject.getSubjectId();
                strSubjectName = schoolListOfSubjectObject.getSubjectName();

            }
        });
        listSubject.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the grid's own handling, so taps and
                // scrolling inside it still work.
                return false;
            }
        });
        // Each of the four watchers clears the error marker from its own field once its text
        // changes.
        edtadminExamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              edtadminExamName.setError(null);
            }
        });

        edtadminExamNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                edtadminExamNote.setError(null);
            }
        });

        edtadminExamDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                edtadminExamDate.setError(null);
            }
        });

        edtadminExamTotalMarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtadminExamTotalMarks.setError(null);
            }
        });
    }

    /**
     * Returns the start of today in the device's default time zone. Formatting now as yyyy-MM-dd
     * drops the time of day, and parsing that text back gives midnight. For example, a call at
     * 15:40 gives today at 00:00. If the parse failed, the current instant from the first line
     * would be returned instead.
     */
    public static Date getDate() {

        Date date = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            date = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.btn_admin_exam_upload:
                Animation animationok = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnExamUpload.startAnimation(animationok);
                // cancel collects failures so that every empty field among section, name, note and
                // marks is coloured in one pass instead of stopping at the first.
                boolean cancel = false;
                // A section label that still shows the hint text means no section has been chosen.
                if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                    txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    cancel = true;
                }
                if (edtadminExamName.getText().toString().length() == 0 || edtadminExamName.getText().toString().trim().length() == 0) {
                    edtadminExamName.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    cancel = true;
                }
                // Note and marks are checked only for zero length. Whitespace-only text passes
                // here and is sent trimmed.
                if (edtadminExamNote.getText().toString().length() == 0) {
                    edtadminExamNote.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    cancel = true;
                }
                if (edtadminExamTotalMarks.getText().toString().length() == 0) {
                    edtadminExamTotalMarks.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    cancel = true;
                }
                // An empty date field stops the handler at once, before the subject check and
                // without an upload.
                if (edtadminExamDate.getText().toString().trim().length() == 0 && edtadminExamDate.getText().toString().length() == 0) {
                    edtadminExamDate.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    return;
                }

                // No ticked subject also returns at once. Any colours set by the earlier checks
                // stay, and the upload is skipped either way.
                if (subjList.size() == 0)
                {
                    txtSubjctselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    return;
                }

                // The upload runs only when none of the section, name, note and marks checks set
                // cancel.
                if (!cancel) {
                    AddExamNameList();
                }
                break;

            case R.id.edt_admin_exam_date:

                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                selectDate();
                break;

            case R.id.liner_date:
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                selectDate();
                break;

            // Sections are fetched from the server on every tap, and the dialog opens when the
            // reply or the error arrives.
            case R.id.txt_section_selection:

                getSectionList();
                break;

            case R.id.txt_subject_selection:
                // Subjects depend on the chosen section. While the label still shows the hint, it
                // is only coloured red and no request is sent.
                String name = txtSectionselection.getText().toString();
                if (name.equals(getString(R.string.section_spinner_hint)))
                {
                    txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                }
                else {
                    GetSubjectList();
                }
                break;
        }

    }

    /**
     * Opens a DatePickerDialog positioned on today and writes the picked date into the date field
     * as yyyy-MM-dd.
     */
    private void selectDate() {
        final Calendar c = Calendar.getInstance();
        admincirYear = c.get(Calendar.YEAR);
        admincirMonth = c.get(Calendar.MONTH);
        admincirDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                        edtadminExamDate.setTextColor(getResources().getColor(R.color.black));
                        // Zero-pad month and day to keep the yyyy-MM-dd form
                        if ((monthOfYear + 1) < 10)
                            edtadminExamDate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // The four checks run in order, and the last one that matches sets the
                        // text. With month index 2 and day 5, the first writes Y-03-5, the second
                        // Y-3-05, and the third overwrites both with Y-03-05. With month index 10
                        // and day 5, only the second matches, giving Y-11-05. With month index 3
                        // and day 15, only the first matches, giving Y-04-15.
                        if (dayOfMonth < 10)
                            edtadminExamDate.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        if (((monthOfYear + 1) < 10) && dayOfMonth < 10)
                            edtadminExamDate.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        if (((monthOfYear + 1) > 9) && dayOfMonth > 9)
                            edtadminExamDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    }
                }, admincirYear, admincirMonth, admincirDay);
        // Disable past dates while choosing
        dialog.getDatePicker().setMinDate(currentdate.getTime());
        // currentdate is midnight of today, so today itself stays selectable.
        dialog.show();
    }

    /**
     * Posts the class id and teacher id to the section endpoint while a progress loader is shown.
     * Both callbacks dismiss the loader and open the section dialog. The success path refreshes
     * the cached section table from the reply, and the error path shows the rows already cached.
     */
    private void getSectionList() {

        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject param = new JSONObject();
        try {

            param.put(AppConfigApi.strClssId, ClassId);
            param.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strResultSectionList, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Utils.Log("Section : <<<<<<<<<<<<<<<<<<<<<<" + response);

                Utils.dismissProgress();

                // The dialog has to open before the rows are parsed. It creates
                // schoolListSectionAdapter, which the notifyDataSetChanged call after the loop
                // uses, and that call makes the open dialog show rows added to sectionlist
                // afterwards.
                showDialogSectionlist();

                JSONArray jsonArray = new JSONArray();
                try {
                    // A "response" value equal to the string false leaves jsonArray empty and the
                    // table untouched, so the dialog shows sectionlist as it already stood. Any
                    // other value must be an array, or getJSONArray throws and the same outcome
                    // follows. MyDbSource.delete("section") runs only after the array has been
                    // read.
                    if (!response.getString("response").equalsIgnoreCase("false")) {
                        jsonArray = response.getJSONArray("response");
                        MyDbSource.delete("section");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            // Each element must carry section_id, class_id, section_alies and
                            // section_name. An element missing any of these is skipped by the
                            // empty catch below. The teacher_id string is stored as
                            // section_teacher_id.
                            JSONObject explrObject = jsonArray.getJSONObject(i);
                            int section_id = explrObject.getInt("section_id");
                            int class_id = explrObject.getInt("class_id");
                            String section_alies = explrObject.getString("section_alies");
                            String section_name = explrObject.getString("section_name");


                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            contentValues.put("section_teacher_id", teacher_id);

                            // Upsert keyed on section_id alone: when no row has that id the values
                            // are inserted, otherwise that row is updated with them.
                            String query = "select * from section WHERE  section_id = " + "'" + section_id + "'";
                            Cursor c = MyDbSource.getQueryResult(query);
                            if (c.getCount() <= 0)
                            {
                                MyDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("section", contentValues, "section_id = " + "'" + section_id + "'");
                                contentValues.clear();
                            }
                            c.close();

                            // The whole table is reread after each row, so after the last row
                            // sectionlist holds every cached section for ClassId, newest id first.
                            Savesectionlist();

                        } catch (JSONException e) {
                        }
                    }
                    // Reached only when the reply held at least one element.
                    schoolListSectionAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // isInternetOn shows the failure alert when a network is up, or the no-internet
                // Snackbar when one is down. The cached sections for ClassId are then loaded, and
                // the dialog opens with them, empty if none are cached.
                Utils.dismissProgress();
                isInternetOn();
                Savesectionlist();
                showDialogSectionlist();

            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Each of the three requests in this class sends this same single header.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Cancel any pending request with the same tag to avoid duplicates
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);


    }

    /**
     * Builds a titleless dialog with a ListView over sectionlist and stores a new adapter in
     * schoolListSectionAdapter every time it opens. Picking a row sets SectionId and
     * strSectionName, writes the name into the section label in black and closes the dialog. The
     * close text only dismisses it.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View view_adopt = inflater.inflate(R.layout.alterdialog_sectionlist, null);

        final ListView listSection = (ListView) view_adopt.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);

        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(i);
                TextView txtSectionName = (TextView) view.findViewById(R.id.txt_section_name);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_section);

                // This comparison has to happen before SectionId is overwritten. Because SectionId
                // starts at 0, the first pick of any nonzero id counts as a change.
                if (schoolListOfSectionObject.getSectionId() != SectionId) {
                    subjList.clear();
                    schoolListSubjectAdapter.notifyDataSetChanged();
                }
                SectionId = schoolListOfSectionObject.getSectionId();
                // Choosing a different section clears the subjects ticked in subjList.
                strSectionName = schoolListOfSectionObject.getSectionName();

                // The picked row's name turns green just before the dialog closes.
                txtSectionName.setTextColor(getResources().getColor(R.color.app_green));
                    dialog.dismiss();
                    txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                    txtSectionselection.setText(strSectionName);
                    // Adds the forward arrow at the right end of the label once a section is set.
                    txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);

            }
        });

        TextView txtDialogClose;
        txtDialogClose = (TextView) view_adopt.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view_adopt);
        dialog.show();
    }


    /**
     * Rebuilds sectionlist in place from the section table, passing ClassId as a bound argument.
     * Each row becomes a new SchoolListOfSectionObject. Callers notify the adapter themselves.
     */
    private void Savesectionlist() {

        // This reads the picked class's cached rows, newest id first. None leaves sectionlist
        // empty.
        String selectRegionQueryResult = "SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC";
        cursor = MyDbSource.getQueryResult(selectRegionQueryResult, String.valueOf(ClassId));
        sectionlist.clear();
        if (cursor.moveToFirst()) {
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


    /**
     * Posts the class, teacher and chosen section ids to the subject endpoint. Unlike the section
     * reply, this one is judged by its "status" field. A false status carries no rows, and only
     * the message "Records not found. ", compared ignoring case with its trailing space included,
     * shows the empty-subject alert.
     */
    private void GetSubjectList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject param = new JSONObject();
        try {

            param.put(AppConfigApi.strClssId, ClassId);
            param.put(AppConfigApi.strTeacherId, teacher_id);
            param.put(AppConfigApi.strSectionId, SectionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Put Subject ....." + param);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strResultSubjectList, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.dismissProgress();
                Utils.Log("Subject ....." + response);
                JSONArray jsonArray = new JSONArray();
                try {
                    // Other false-status messages end here silently, with jsonArray empty and the
                    // subject table unchanged.
                    if (response.getString("status").equalsIgnoreCase("false")) {
                        if (response.getString("message").equalsIgnoreCase("Records not found. ")) {
                            emptySubjectList();
                        }

                    } else {

                        // A true status must carry a "response" array. The subject table delete
                        // runs only after that array has been read.
                        jsonArray = response.getJSONArray("response");
                        MyDbSource.delete("subject");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        try {
                            JSONObject explrObject = jsonArray.getJSONObject(i);
                            // Each element needs subject_id and subject_name, and a malformed
                            // element is skipped. class_id and teacher_id come from this screen,
                            // not from the reply.
                            int subject_id = explrObject.getInt("subject_id");
                            String subject_name = explrObject.getString("subject_name");

                            contentValues.put("subject_id", subject_id);
                            contentValues.put("subject_name", subject_name);
                            contentValues.put("class_id", ClassId);
                            contentValues.put("teacher_id", teacher_id);

                            // Upsert keyed on subject_id alone, so a subject id seen before takes
                            // the newest class and teacher values.
                            String query = "select * from subject WHERE  subject_id = " + "'" + subject_id + "'";
                            Cursor c = MyDbSource.getQueryResult(query);
                            if (c.getCount() <= 0) {
                                MyDbSource.insert("subject", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("subject", contentValues, "subject_id = " + "'" + subject_id + "'");
                                contentValues.clear();
                            }
                            c.close();
                            // The grid becomes visible once at least one element parses.
                            // subjectlist is rebuilt after every row.
                            listSubject.setVisibility(View.VISIBLE);
                            Savesubjectlist();

                        } catch (JSONException e) {
                        }
                    }
                    schoolListSubjectAdapter.notifyDataSetChanged();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                // The alert or the Snackbar comes from isInternetOn, and then the cached subjects
                // are loaded into subjectlist. The grid's visibility is left as it was.
                Savesubjectlist();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Tag getSubjectsList is used only for subject lists. Section (getSectionList) and exam
        // upload (addTeExamListResult) requests use their own tags, so cancelling one kind does not
        // cancel the others.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSubjectsList);

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSubjectsList);

    }

    /**
     * Rebuilds subjectlist in place from every row of the subject table, newest id first, with no
     * class or section filter.
     */
    private void Savesubjectlist() {

        String selectRegionQueryResult = "SELECT * FROM subject ORDER BY subject_id DESC";
        cursor = MyDbSource.getQueryResult(selectRegionQueryResult);
        subjectlist.clear();
        if (cursor.moveToFirst()) {
            do {

                SchoolListOfSubjectObject schoolListOfSubjectObject = new SchoolListOfSubjectObject();
                schoolListOfSubjectObject.setSubjectId(cursor.getInt(cursor.getColumnIndex("subject_id")));
                schoolListOfSubjectObject.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                schoolListOfSubjectObject.setTeacherId(cursor.getInt(cursor.getColumnIndex("teacher_id")));
                schoolListOfSubjectObject.setSubjectName(cursor.getString(cursor.getColumnIndex("subject_name")));
                subjectlist.add(schoolListOfSubjectObject);

            } while (cursor.moveToNext());
        }
        cursor.close();
    }


    /**
     * Shows the invalid-response alert. The OK listener is empty because the button already closes
     * the dialog. It is used after a failed upload and, through isInternetOn, after any request
     * error while a network is up.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * Alert shown when the subject endpoint reports that no records were found.
     */
    private void emptySubjectList() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sub_empty));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }


    /**
     * Only hands the result to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the form as one JSON object while the loader is shown. The class id goes as a string,
     * the section id as an int, the subjects as subjList, and name, note, marks and date as
     * trimmed text. On success the same trimmed values are copied into the returned result object.
     */
    private void AddExamNameList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        String clsId = String.valueOf(ClassId);
        Utils.Log("Clsid............." + clsId);
        JSONObject fromUser = new JSONObject();
        try {

            fromUser.put(AppConfigApi.strExamTotalMarks, edtadminExamTotalMarks.getText().toString().trim());
            fromUser.put(AppConfigApi.strSectionId, SectionId);
            fromUser.put(AppConfigApi.strTeacherId, teacher_id);
            fromUser.put(AppConfigApi.strClssId, clsId);
            fromUser.put(AppConfigApi.strSubjectId, subjList);
            fromUser.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            fromUser.put(AppConfigApi.strExamName, edtadminExamName.getText().toString().trim());
            fromUser.put(AppConfigApi.strExamNote, edtadminExamNote.getText().toString().trim());
            fromUser.put(AppConfigApi.strExamCreateDate, edtadminExamDate.getText().toString().trim());
            Utils.Log("add com :" + fromUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strResultaddExamList, fromUser,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.Log(":::" + jsonObject);
                        try {
                            String status = jsonObject.getString("status");
                            // The value is unused, but the key must be present. If it is absent,
                            // getString throws and both branches are skipped.
                            jsonObject.getString("response");
                            String message = jsonObject.getString("message");
                            // Any answer other than success takes the loader away and shows the
                            // failure alert.
                            if (!status.equals("true") || !message.equals("Add Success.")) {
                                Utils.dismissProgress();
                                UploadFaiedalterDailogMsg();
                            } else if (status.equals("true") && message.equals("Add Success.")) {
                                // Success requires the exact, case-sensitive status "true" and
                                // message "Add Success.".
                                TeacherListResultObject teacherListResultObject = new TeacherListResultObject();
                                teacherListResultObject.setExamCalssName(strClassName);
                                teacherListResultObject.setExamCreateByName(teacherName);
                                teacherListResultObject.setExamName(edtadminExamName.getText().toString().trim());
                                teacherListResultObject.setExamDesc(edtadminExamNote.getText().toString().trim());
                                teacherListResultObject.setExamTotalMarks(edtadminExamTotalMarks.getText().toString().trim());
                                teacherListResultObject.setExamClassId(String.valueOf(ClassId));
                                teacherListResultObject.setExamCreateDate(edtadminExamDate.getText().toString().trim());
                                teacherListResultObject.setExamSectionId(String.valueOf(SectionId));
                                teacherListResultObject.setExamSectionName(strSectionName);
                                teacherListResultObject.setExamCreateById(teacher_id);

                                // The caller receives the new exam under the extra "object"
                                // together with RESULT_OK.
                                Intent intent = new Intent();
                                intent.putExtra("object",teacherListResultObject);
                                setResult(RESULT_OK,intent);
                                finish();
                                // The loader is dismissed and the Toast shown after finish(). The
                                // Toast uses the application context, so it still appears while
                                // the activity closes.
                                Utils.dismissProgress();
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_add_exam_sucess), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // With no network, isInternetOn shows the Snackbar and returns false, so the alert
                // appears as well. In a state that is neither connected nor disconnected, only the
                // alert appears.
                Utils.dismissProgress();
                // When a network is up, isInternetOn shows the failure alert itself.
                if (!isInternetOn())
                    UploadFaiedalterDailogMsg();

            }
        }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;

            }

        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeExamListResult);

        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.addTeExamListResult);

    }

    /**
     * If mobile or Wi-Fi is
     * connected or connecting, the failure is treated as a bad server reply and true is returned.
     * If either is disconnected, the no-internet Snackbar is shown instead. Any other state
     * returns false with no message.
     */
    public final boolean isInternetOn() {
        // A connected or connecting state on either type wins over a disconnected state on the
        // other. For example, with Wi-Fi connected and mobile disconnected, the method returns
        // true and shows the alert. The alert is skipped once the activity is finishing.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        if (isNetworkState(connec, ConnectivityManager.TYPE_MOBILE, android.net.NetworkInfo.State.CONNECTED) ||
                isNetworkState(connec, ConnectivityManager.TYPE_MOBILE, android.net.NetworkInfo.State.CONNECTING) ||
                isNetworkState(connec, ConnectivityManager.TYPE_WIFI, android.net.NetworkInfo.State.CONNECTING) ||
                isNetworkState(connec, ConnectivityManager.TYPE_WIFI, android.net.NetworkInfo.State.CONNECTED)) {
            if (!act.isFinishing())
                UploadFaiedalterDailogMsg();
            return true;
        } else if (isNetworkState(connec, ConnectivityManager.TYPE_MOBILE, android.net.NetworkInfo.State.DISCONNECTED) ||
                isNetworkState(connec, ConnectivityManager.TYPE_WIFI, android.net.NetworkInfo.State.DISCONNECTED)) {

            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * getNetworkInfo gives null for a type the device lacks, and that counts as not being in the
     * state. A Wi-Fi-only device is therefore judged by its Wi-Fi state alone.
     */
    private boolean isNetworkState(ConnectivityManager connec, int type, NetworkInfo.State state) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }

    /**
     * Shows the no-internet message on coordinatorLayout with a retry label. The action's listener
     * is empty.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View snackbarView = snackbar.getView();
        // snackbar_text is the message view inside the design library's Snackbar layout.
        // Recolouring it overrides the default text colour.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }


    /**
     * A success Snackbar with an empty action label. A successful upload shows a Toast instead,
     * since the screen is closing.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_exam_sucess), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int item_Id = item.getItemId();
        switch (item_Id) {
            // Leaving through the up arrow finishes without setResult, so the caller gets
            // RESULT_CANCELED and no "object" extra.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
