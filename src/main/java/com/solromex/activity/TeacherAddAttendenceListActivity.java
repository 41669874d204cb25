/*
 * Lets a teacher choose a class, a section and a day, shows that section's students with the day's
 * absent roll numbers, and sends today's absences to a server. Class, section and student lists
 * come from Volley POST requests. They are written into SQLite tables through MyDbSource and then
 * read back into the lists that the dialogs and the RecyclerView adapter display, so a failed
 * request falls back to rows cached earlier. Picking a section or a date runs getCountClassroll,
 * which starts getStuDeatilslist and SaveAtten. SaveAtten caches the absent list, and
 * PassAttendence rebuilds the adapter from it.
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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListOfClassAdapter;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherAttendenceListOnlineAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfClassObject;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.StudentDetailsListObject;
import com.solromex.objects.TeacherAddAttendenceObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Acts as its own click listener for the date title, the class and section selectors and the edit
 * icon, and also as the search box listener. onClick therefore dispatches by comparing the clicked
 * view with those fields.
 */
public class TeacherAddAttendenceListActivity extends AppCompatActivity
        implements View.OnClickListener,SearchView.OnQueryTextListener {
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    /**
     * Students shown in the RecyclerView. The adapter receives this same list object, so every
     * clear and refill made by getStudentlist reaches the adapter once it is notified or
     * refreshed.
     */
    private List<StudentDetailsListObject> stuDetailsList = new ArrayList<StudentDetailsListObject>();
    TeacherAttendenceListOnlineAdapter stulistAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * teacher_id and loginSchoolid come from the launching Intent and go into the request bodies.
     * teacher_id also selects the cached class rows and the cached attendance rows.
     */
    String teacher_id, teachernname, strClassName, strSectionName, loginSchoolid;
    private int mYear, mMonth, mDay;
    static final int DATE_DIALOG_ID = 0;
    /**
     * Both hold today at midnight, taken from getDate. currentdate later caps the date picker, and
     * adddate provides the first title text.
     */
    Date currentdate, adddate;
    SimpleDateFormat df;
    /**
     * Today as text in the df pattern. Every "is today selected" check compares the title text
     * with this string, so the title has to be written through df for the comparison to match.
     */
    String formattedDate;
    public SQLiteDatabase db;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    RecyclerView lstofStudent;
    Intent intent;
    SchoolListOfClassAdapter schoolListOfClassAdapter;
    SchoolListSectionAdapter schoolListSectionAdapter;
    LinearLayout linerBack, linerRecycle;
    TextView txtactionTitale;
    TextView txtClassselection, txtStanderdselection, txtDataAlret;
    ImageView btnBack;
    List<SchoolListOfClassObject> classlist = new ArrayList<>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    /**
     * ClassId and SectionId hold the current selection and stay 0 until a class or section is
     * picked. TotalCount comes from getCountClassroll or from the cached attendance row, and it is
     * sent with the save and fetch requests.
     */
    int ClassId, SectionId,TotalCount;
    Drawable icForwrd;
    /**
     * Shared cursor used by Saveclasslist, Savesectionlist and getStudentlist. Each of them closes
     * it before returning.
     */
    Cursor cursor;
    /**
     * Absent roll numbers for the shown day. The adapter holds this same list, PassAttendence
     * refills it in place from the stored absent list, and addAttendence sends whatever it
     * contains at that moment.
     */
    private List<String> rollnoList = new ArrayList<String>();
    ImageView imgEdite;
    /**
     * Reused for every insert or update of fetched rows. Each upsert clears it afterwards, so
     * values from one row or table are not carried into the next write.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    TextView Saveattendence;
    SearchView stNameSearch;
    Activity act;
    /**
     * Save menu item and the TextView of its action view. Both are assigned in
     * onCreateOptionsMenu, and the date, status and edit handlers toggle them afterwards, so those
     * handlers depend on the menu already existing.
     */
    MenuItem item;
    /**
     * The TeAttendence preferences file holds three flags. tesave is read on back press. tedate is
     * true while a past day is shown. teedit is set true by the edit confirmation and for today
     * when attant_status is not 1, and false in the other status branches.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Written to tesave in onCreate and on each save click. onBackPressed asks for confirmation
     * only when tesave reads true.
     */
    private boolean handledClick = false;
/**
 * Mirrors the tedate flag: false while the title shows today and true for a past day.
 */
private boolean dateCheck;
int i;

    Calendar c;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_attendence_list);
        act=this;
        myDbSource = new MyDbSource(TeacherAddAttendenceListActivity.this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.txt_atten_date);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent = getIntent();
        //initilizing of teacherdata
        teacher_id = intent.getExtras().getString("teacher_id");
        teachernname = intent.getExtras().getString("teacher_name");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        txtactionTitale.setOnClickListener(this);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        linerRecycle = (LinearLayout) findViewById(R.id.liner_recycle);
        txtDataAlret = (TextView) findViewById(R.id.txt_atten_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);

        //img Edite initialisation
        imgEdite = (ImageView) findViewById(R.id.img_edite);
        // The edit icon starts hidden. It appears later when SaveAtten receives attant_status 1
        // for today, or after a successful save.
        imgEdite.setVisibility(View.GONE);
        imgEdite.setOnClickListener(this);
        //stNameSearch searchview
        stNameSearch = (SearchView) findViewById(R.id.st_name_search);
        stNameSearch.setIconifiedByDefault(false);
        stNameSearch.setOnQueryTextListener(this);
        stNameSearch.setSubmitButtonEnabled(true);
        stNameSearch.setQueryHint("search here");
        // Keeps the search field from taking focus when the screen opens. Filtering still runs
        // through onQueryTextChange once the user types.
        stNameSearch.setFocusable(false);
        icForwrd = act.getResources().getDrawable(R.drawable.ic_cir_spinner);
        //intitilaize of Textview and Onclicklistner
        txtClassselection = (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        //textview stand
        txtStanderdselection = (TextView) findViewById(R.id.txt_section_selection);
        txtStanderdselection.setOnClickListener(this);
        txtStanderdselection.setTypeface(AppController.tazRegular);
        sharedPreferences=getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        // Both flags are reset at every launch, so values left over from an earlier visit do not
        // carry over. tesave takes handledClick, which is false here, and tedate starts false
        // because the screen opens on today.
        editor.putBoolean("tesave",handledClick);
        editor.putBoolean("tedate",false);
        editor.apply();
        //DatePicker initilation date formate//
        c = Calendar.getInstance();
        // getDate strips the time, so currentdate is midnight today. As the picker's maximum, it
        // blocks future days but still allows today itself.
        currentdate = getDate();
        adddate = getDate();
        // Locale.US keeps the month abbreviation in English whatever the device language is. The
        // title, the date column stored in teattendence and formattedDate therefore all share the
        // same text form.
        df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        formattedDate = df.format(adddate);
        txtactionTitale.setText(formattedDate);

        //recycle view inilisatio and set layout Manager
        lstofStudent = (RecyclerView) findViewById(R.id.lst_student);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lstofStudent.setLayoutManager(mLayoutManager);
        lstofStudent.setNestedScrollingEnabled(false);
        lstofStudent.setHasFixedSize(true);
        //set adp Student Detailes Online
        stulistAdapter = new TeacherAttendenceListOnlineAdapter(act, stuDetailsList, rollnoList);
        lstofStudent.setAdapter(stulistAdapter);
    }
    //search view update method
    @Override
    public boolean onQueryTextChange(String newText) {

        // Every keystroke filters whichever adapter the field currently holds, including one that
        // PassAttendence installed later. Returning true marks the change as handled.
        stulistAdapter.filter(newText);
        return true;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, since filtering
        // already happens on every text change.
        return false;
    }

    @Override
    public Dialog onCreateDialog(int id) {
        return null;
    }

    //DatePicklistener
    public DatePickerDialog.OnDateSetListener mDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;

                }
            };

    //OnClickListener of View
    @Override
    public void onClick(View v) {
        if (v == txtactionTitale) {

            // The picker opens on the current day, and setMaxDate below prevents choosing a day
            // after today.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);

          DatePickerDialog dpd = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                            // Calendar.getInstance keeps the current time of day, but df drops it,
                            // so only the chosen day reaches the title text.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, monthOfYear, dayOfMonth);
                            txtactionTitale.setText(df.format(calendar.getTime()));
                            // The old day's rows are cleared and the view refreshed before any
                            // reload starts. This stops the previous day's students and marks from
                            // staying on screen while requests run.
                            stulistAdapter.refreshrecyclerview();
                            stuDetailsList.clear();
                            // Choosing today re-enables saving only once both class and section
                            // are picked; otherwise the unpicked selector is recoloured as a
                            // prompt. Choosing a past day sets tedate and hides the save and edit
                            // controls, because saving is only allowed for today's title.
                            if (txtactionTitale.getText().toString().equals(formattedDate)) {
                                dateCheck=false;
                                sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                editor=sharedPreferences.edit();
                                editor.putBoolean("tedate",dateCheck);
                                editor.commit();
                                if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                                    txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                                } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                                    txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                                } else {
                                    // item and Saveattendence are assigned in onCreateOptionsMenu,
                                    // so this branch relies on the options menu having been
                                    // created before a date is picked.
                                    item.setVisible(true);
                                    Saveattendence.setVisibility(View.VISIBLE);
                                }
                            } else {
                                dateCheck=true;
                                sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                editor=sharedPreferences.edit();
                                editor.putBoolean("tedate",dateCheck);
                                editor.commit();
                                item.setVisible(false);
                                Saveattendence.setVisibility(View.GONE);
                                imgEdite.setVisibility(View.GONE);
                            }
                            // The hint check compares the visible selector text with the hint
                            // strings. Once both selectors show a picked value, the new date's
                            // data is fetched through getCountClassroll. Otherwise the missing
                            // selector is recoloured and nothing is loaded.
                            if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                                txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                            } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                                txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                            } else {
                                getCountClassroll();
                            }
                        }
                    }, mYear, mMonth, mDay);
            dpd.getDatePicker().setMaxDate(currentdate.getTime());
            dpd.show();

        }else if(v==txtClassselection){
            getClasseList();
        }else if(v==txtStanderdselection){
            // Sections are requested by ClassId. Without a chosen class, the class selector is
            // recoloured as a prompt instead of sending a request with ClassId 0.
            if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }else {
                getSectionList();
            }
        }else if(v==imgEdite){

            // Asks before reopening today's saved attendance. Confirming sets teedit, hides the
            // edit icon and shows the save action, so the list can be sent again through
            // addAttendence. Declining only closes the dialog.
            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
            TextView alter_title = (TextView) dialog.findViewById(R.id.txt_alter_title);
            alter_title.setTypeface(AppController.tazRegular);
            alter_title.setText(getResources().getString(R.string.str_edit_list_row));
            TextView  text_no = (TextView) dialog.findViewById(R.id.txt_nagative);
            text_no.setTypeface(AppController.tazRegular);
            text_no.setText(getResources().getString(R.string.str_no));
            TextView text_yes = (TextView) dialog.findViewById(R.id.txt_positive);
            text_yes.setTypeface(AppController.tazRegular);
            text_yes.setText(getResources().getString(R.string.str_yes));
            text_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            text_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                    editor=sharedPreferences.edit();
                    editor.putBoolean("teedit",true);
                    editor.apply();
                   imgEdite.setVisibility(View.GONE);
                   item.setVisible(true);
                    Saveattendence.setVisibility(View.VISIBLE);
                }});
            dialog.show();
            Utils.Log("....ccccccccccccccc");

        }
    }

    //today's date without the time part
    public static Date getDate() {
        // Formatting now with the dd-MMM-yyyy pattern and parsing it back drops the time, which
        // gives midnight today in the default time zone. If parsing threw, the method would return
        // the current instant with its time still set.
        Date currentDate = new Date();
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String dateString = formatter.format(new Date());
            currentDate = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDate;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Save starts hidden. btnSaveShow, the date handler and SaveAtten decide later when it
        // appears. Taps on the custom action view reach the listener set below, which applies the
        // same checks as the attedenceSave case of onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_calender, menu);
        item = menu.findItem(R.id.attedenceSave);
        Saveattendence = (TextView) item.getActionView().findViewById(R.id.txt_save);
        Saveattendence.setTypeface(AppController.tazRegular);
        Utils.Log("show");
            item.setVisible(false);
                Saveattendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears tesave, then sends attendance only when the title shows today and both
                // class and section are chosen. Any other date only shows a toast, and missing
                // selections only recolour the selector.
                handledClick=false;
                sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                editor=sharedPreferences.edit();
                editor.putBoolean("tesave",handledClick);
                editor.apply();
                if (txtactionTitale.getText().toString().equals(formattedDate)) {
                    if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                        txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                        txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    } else {
                        Toast.makeText(act,"Current Date.....",Toast.LENGTH_SHORT).show();
                        addAttendence();
                    }
                } else {
                    Toast.makeText(act,"Old Date.....",Toast.LENGTH_SHORT).show();
                }
            }
        });
        return true;
    }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            switch (id) {

                case android.R.id.home:
                    // The toolbar's up arrow goes through onBackPressed, so it also respects the
                    // tesave confirmation.
                    onBackPressed();
                    return true;
                case R.id.attedenceSave:
                    // Same rules as the action view's listener. tesave is cleared, a day of today
                    // with both class and section sends the list, and any other day only shows a
                    // toast.
                    handledClick=false;
                    sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                    editor=sharedPreferences.edit();
                    editor.putBoolean("tesave",handledClick);
                    editor.apply();
                        if (txtactionTitale.getText().toString().equals(formattedDate)) {
                            if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                                txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                            } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                                txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                            } else {
                                Toast.makeText(act,"Current Date.....",Toast.LENGTH_SHORT).show();
                                addAttendence();
                            }
                        } else {
                            Toast.makeText(act,"Old Date.....",Toast.LENGTH_SHORT).show();
                        }
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }
    //Spinner SectionName
    private void showDialogSectionlist() {
        // Builds a fresh section adapter over sectionlist each time and stores it in the field.
        // This is why getSectionList opens this dialog before filling sectionlist and only then
        // calls notifyDataSetChanged on that adapter.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View sectionview = getLayoutInflater().inflate(R.layout.alterdialog_sectionlist, null);
        ListView listSection = (ListView) sectionview.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                   // The tapped row supplies SectionId and the name.
                                                   // The row colour change lasts only until the dialog
                                                   // is dismissed on the next lines.
                                                   schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                                                   TextView secationName = (TextView) view.findViewById(R.id.txt_section_name);
                                                   SectionId = schoolListOfSectionObject.getSectionId();
                                                   strSectionName = schoolListOfSectionObject.getSectionName();
                                                   secationName.setTextColor(getResources().getColor(R.color.app_green));
                                                   dialog.dismiss();
                                                   txtStanderdselection.setTextColor(getResources().getColor(R.color.appbg));
                                                   txtStanderdselection.setText(strSectionName);
                                                   txtStanderdselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                                                   // Picking a section immediately starts the load
                                                   // chain for the selected class, the selected section
                                                   // and the date shown in the title.
                                                   getCountClassroll();
                                               }
                                           }
        );
        TextView dialog_close = (TextView) sectionview.findViewById(R.id.txt_dialog_close);
        dialog_close.setTypeface(AppController.tazRegular);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(sectionview);
        dialog.show();

    }

    //Spinner ClassName
    private void showDialogClasslist() {
        // Same pattern as the section dialog, but over classlist. Picking a class updates ClassId
        // and the selector text only. It does not reset SectionId or the section text, and it
        // loads no students; a section pick or a date change with a section shown is what triggers
        // getCountClassroll.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View promptsView = getLayoutInflater().inflate(R.layout.alterdialog_classlist, null);
        ListView listViewClass = (ListView) promptsView.findViewById(R.id.lst_calsslist_data);
        schoolListOfClassAdapter = new SchoolListOfClassAdapter(act, classlist);
        listViewClass.setAdapter(schoolListOfClassAdapter);
        listViewClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                     schoolListOfClassObject = (SchoolListOfClassObject) listViewClass.getItemAtPosition(position);
                                                     TextView className = (TextView) view.findViewById(R.id.txt_class_name);
                                                     ClassId = schoolListOfClassObject.getClassid();
                                                     strClassName = schoolListOfClassObject.getClassName();
                                                     className.setTextColor(getResources().getColor(R.color.app_green));
                                                     dialog.dismiss();
                                                     txtClassselection.setTextColor(getResources().getColor(R.color.appbg));
                                                     txtClassselection.setText(strClassName);
                                                     txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
                                                 }
                                             }


        );
        TextView dialog_close = (TextView) promptsView.findViewById(R.id.txt_dialog_close);
        dialog_close.setTypeface(AppController.tazRegular);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(promptsView);
        dialog.show();

    }

    /**
     * Runs after every rebuild of the student list. For today it clears tedate and shows save once
     * class and section are set; for a past day it sets tedate and hides save. The edit icon is
     * not changed here.
     */
    private void btnSaveShow() {
        if (txtactionTitale.getText().toString().equals(formattedDate)) {
            dateCheck=false;
            sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
            editor=sharedPreferences.edit();
            editor.putBoolean("tedate",dateCheck);
            editor.apply();
            if (txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))) {
                txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            } else if (txtStanderdselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                txtStanderdselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            }else {
                item.setVisible(true);
                Saveattendence.setVisibility(View.VISIBLE);
                Utils.Log("show");
            }
        } else {
            dateCheck=true;
            sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
            editor=sharedPreferences.edit();
            editor.putBoolean("tedate",dateCheck);
            editor.commit();
            item.setVisible(false);
            Saveattendence.setVisibility(View.GONE);
            Utils.Log("noshow");
        }
    }
    //get classlist
    private void getClasseList() {
        // Shows a progress dialog and POSTs the teacher id. On success it replaces the cached
        // class rows with the returned ones and lists them; on failure the dialog lists the rows
        // cached earlier and the connectivity state is reported.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjRequest = new JSONObject();
        try {
            jsonObjRequest.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList,jsonObjRequest,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.dismissProgress();
                        // The dialog is opened first so that schoolListOfClassAdapter exists and
                        // is bound to classlist when notifyDataSetChanged runs after the loop.
                        showDialogClasslist();
                        JSONArray jsonObjectList = new JSONArray();
                        try {
                            // getString also returns the text of a JSON array, so only the literal
                            // false skips parsing. In that case no rows are deleted, the loop does
                            // not run, and the dialog lists whatever classlist already held.
                            if (!jsonObject.getString("response").equalsIgnoreCase("false")) {
                                jsonObjectList = jsonObject.getJSONArray("response");

                                // The whole class table is emptied, for every teacher, before the
                                // fetched rows are written.
                                MyDbSource.delete("class");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (jsonObjectList.length() > 0) {
                            for (int pos = 0; pos < jsonObjectList.length(); pos++) {
                                try {
                                    // Each entry needs class_id and class_name. An entry missing
                                    // either throws a JSONException, is skipped without a message,
                                    // and the loop continues with the next entry.
                                    JSONObject currentOrder = jsonObjectList.getJSONObject(pos);
                                    String classId = currentOrder.getString("class_id");
                                    String class_name = currentOrder.getString("class_name");

                                    contentValues.put("class_id",classId);
                                    contentValues.put("class_teacher_id",teacher_id);
                                    contentValues.put("class_name",class_name);

                                    // Upsert: insert when no row has this class_id, otherwise
                                    // update that row. sqlEscapeString wraps the id in single
                                    // quotes, so 12 is written into the SQL as '12'.
                                    Cursor cursor = MyDbSource.getQueryResult("select * from class WHERE  class_id = "
                                            + DatabaseUtils.sqlEscapeString(classId));
                                    if (cursor.getCount() <= 0) {
                                        MyDbSource.insert("class", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("class", contentValues, "class_id = " + DatabaseUtils.sqlEscapeString(classId));
                                        contentValues.clear();
                                    }
                                    cursor.close();
                                    // Re-reading after each row keeps classlist in step with the
                                    // table, at the cost of rebuilding it once per returned class.
                                    Saveclasslist();
                                } catch (JSONException je) {
                                }
                            }
                            schoolListOfClassAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                showDialogClasslist();
                // Falls back to the cached classes of this teacher. isInternetOn then shows a
                // response dialog if the network looked up, or the no-connection Snackbar if it
                // was down.
                Saveclasslist();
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
        // Any queued request under the same tag is cancelled before this one is added, so repeated
        // taps do not stack class-list responses.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getClasslist);
    }
    private void Saveclasslist() {
        // CAST(class_name AS INTEGER) sorts by the leading digits numerically, so a class named 2
        // comes before one named 10. Names without leading digits cast to 0 and sort first.
        cursor = MyDbSource.getQueryResult("SELECT * FROM class WHERE class_teacher_id = "
                + DatabaseUtils.sqlEscapeString(teacher_id)
                + " ORDER BY CAST(class_name AS INTEGER) ASC");
        classlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classObj = new SchoolListOfClassObject();
                classObj.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                classObj.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                classObj.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));
                classlist.add(classObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    //get Section list
    private void getSectionList() {
        // Same flow as getClasseList, but for the sections of ClassId. The section table is
        // emptied, the returned rows are upserted by section_id, and sectionlist is read back
        // after each row.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObjRequest = new JSONObject();
        try {
            jsonObjRequest.put(AppConfigApi.strClssId, ClassId);
            jsonObjRequest.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList,jsonObjRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.dismissProgress();
                        showDialogSectionlist();
                        JSONArray jsonObjectList = new JSONArray();
                        try {
                            if (!jsonObject.getString("response").equalsIgnoreCase("false")) {
                                jsonObjectList = jsonObject.getJSONArray("response");
                                // Deletes every cached section, for all classes, before this
                                // class's sections are stored.
                                MyDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (jsonObjectList.length() > 0) {
                            for (int pos = 0; pos < jsonObjectList.length(); pos++) {
                                try {
                                    JSONObject currentOrder = jsonObjectList.getJSONObject(pos);
                                    // section_id and class_id must be numeric. getInt also accepts
                                    // numeric strings such as "4", while any other value throws
                                    // and that entry is skipped.
                                    int section_id = currentOrder.getInt("section_id");
                                    int class_id= currentOrder.getInt("class_id");
                                    String section_alies = currentOrder.getString("section_alies");
                                    String section_name = currentOrder.getString("section_name");

                                    contentValues.put("section_id",section_id);
                                    contentValues.put("section_name",section_name);
                                    contentValues.put("section_alies",section_alies);
                                    contentValues.put("class_id",class_id);
                                    contentValues.put("section_teacher_id",teacher_id);
                                    Cursor cursor = MyDbSource.getQueryResult("select * from section WHERE  section_id = '" + section_id + "'");
                                    if (cursor.getCount() <= 0) {
                                        MyDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("section", contentValues, "section_id = '" + section_id + "'" );
                                        contentValues.clear();
                                    }
                                    cursor.close();

                                    Savesectionlist();

                                } catch (JSONException je) {
                                }
                            }
                            schoolListSectionAdapter.notifyDataSetChanged();

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                // On failure the cached sections are reloaded before the dialog opens. The class
                // path does the opposite and opens its dialog first.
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);
    }

    private void Savesectionlist() {
        // Lists the cached sections of the selected class with the highest section_id first.
        // ClassId is passed as a separate argument for the ? placeholder instead of being joined
        // into the SQL.
        cursor = MyDbSource.getQueryResult("SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC", String.valueOf(ClassId));
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject sectionObj = new SchoolListOfSectionObject();
                sectionObj.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                sectionObj.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                sectionObj.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                sectionObj.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                sectionObj.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(sectionObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }



    //onBack Press Intialisation of true boolean or return gooback Activity
    @Override
    public void onBackPressed() {
        sharedPreferences=getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
        // When tesave is true, a yes/no dialog has to confirm leaving. When it is false or absent,
        // the activity finishes at once.
        Boolean teacherClick=sharedPreferences.getBoolean("tesave",false);
        if(teacherClick){
            final Dialog dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alterdialogbox_comon_for_app);
            TextView alter_title = (TextView) dialog.findViewById(R.id.txt_alter_title);
            alter_title.setTypeface(AppController.tazRegular);
            alter_title.setText(getResources().getString(R.string.str_alter_save_witout_click));
            TextView  text_no = (TextView) dialog.findViewById(R.id.txt_nagative);
            text_no.setTypeface(AppController.tazRegular);
            text_no.setText(getResources().getString(R.string.str_no));
            TextView text_yes = (TextView) dialog.findViewById(R.id.txt_positive);
            text_yes.setTypeface(AppController.tazRegular);
            text_yes.setText(getResources().getString(R.string.str_yes));
            text_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            text_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }});
            dialog.show();
        }else {
            finish();
        }
    }



    //last student list data set
    private void getStuDeatilslist() {
        // POSTs class, section and school, caches each returned student in teattenstudentlist, and
        // rebuilds the on-screen list from that table. Afterwards SaveAtten runs again to fetch
        // the day's absent list.
        JSONObject jsonObjRequest = new JSONObject();
        try {
            jsonObjRequest.put(AppConfigApi.strClssId, ClassId);
            jsonObjRequest.put(AppConfigApi.strSectionId, SectionId);
            jsonObjRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Parm,,"+jsonObjRequest);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetStudentListforAttendnce,jsonObjRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        JSONArray jsonObjectList = new JSONArray();
                        try {
                            // A students value of false means the section has none, so the alert
                            // text is shown and search hidden. getJSONArray on that same value
                            // then throws, and the outer catch ends the handler, so neither the
                            // list rebuild nor SaveAtten runs. A missing key throws already on
                            // this line.
                            if (jsonObject.getString("students").equalsIgnoreCase("false")) {
                                txtDataAlret.setVisibility(View.VISIBLE);
                               stNameSearch.setVisibility(View.GONE);
                            }
                            if (jsonObject.has("students")) {
                                jsonObjectList = jsonObject.getJSONArray("students");
                            }
                            // An empty array leaves the table and the list unchanged and skips
                            // SaveAtten.
                            if (jsonObjectList.length() > 0) {
                                for (int pos = 0; pos < jsonObjectList.length(); pos++) {
                                    try {
                                        JSONObject currentOrder = jsonObjectList.getJSONObject(pos);
                                        String studentid = currentOrder.getString("student_id");
                                        String strstudentName = currentOrder.getString("student_name");
                                        String strStudentRollno = currentOrder.getString("student_roll_number");
                                        String strstudentFatherName = currentOrder.getString("student_father_name");
                                        String strStudentMtehr = currentOrder.getString("student_mother_name");
                                        String strStudentBD = currentOrder.getString("student_birthdate");
                                        String strgender = currentOrder.getString("student_gender");
                                        String strstudentmobileno = currentOrder.getString("student_phone");
                                        String strstudentAdderds = currentOrder.getString("student_address");
                                        String strStudentEmail = currentOrder.getString("student_email");
                                        currentOrder.getString("student_pwd");
                                        String strStudentPic = currentOrder.getString("student_profile_pic");
                                        currentOrder.getString("gcm_id");
                                        String strStudentclassId = currentOrder.getString("student_class_id");
                                        String strStudentSectionId = currentOrder.getString("student_section_id");
                                        currentOrder.getString("isActive");
                                        String strSchoolid = currentOrder.getString("school_id");
                                        String strTacherId = currentOrder.getString("teacher_id");

                                        contentValues.put("student_id", studentid);
                                        contentValues.put("student_name",strstudentName);
                                        contentValues.put("student_roll_number",strStudentRollno);
                                        contentValues.put("student_father_name", strstudentFatherName);
                                        contentValues.put("student_mother_name", strStudentMtehr);
                                        contentValues.put("student_birthdate", strStudentBD);
                                        contentValues.put("student_gender", strgender);
                                        contentValues.put("student_profile_pic", strStudentPic);
                                        contentValues.put("student_address", strstudentAdderds);
                                        contentValues.put("student_phone",strstudentmobileno);
                                        contentValues.put("student_email", strStudentEmail);
                                        // The password column is always stored as NULL, whatever
                                        // the server sent.
                                        contentValues.putNull("student_pwd");
                                        contentValues.put("student_class_id", strStudentclassId);
                                        contentValues.put("student_section_id", strStudentSectionId);
                                        contentValues.put("school_id", strSchoolid);
                                        contentValues.put("teacher_id", strTacherId);
                                        // st_rollno receives the same roll number and is the
                                        // column that getStudentlist sorts on.
                                        contentValues.put("st_rollno", strStudentRollno);
                                        Utils.Log("?????????,,,,,,,,...");
                                        // The upsert is keyed on student, section and class
                                        // together, so the same student_id under another class or
                                        // section becomes a separate row.
                                        Cursor cursor = MyDbSource.getQueryResult("select * from teattenstudentlist WHERE  student_id = "
                                                + DatabaseUtils.sqlEscapeString(studentid) + "  AND student_section_id = "
                                                + DatabaseUtils.sqlEscapeString(strStudentSectionId) + "  AND student_class_id = "
                                                + DatabaseUtils.sqlEscapeString(strStudentclassId));
                                        if (cursor.getCount() <= 0) {
                                            MyDbSource.insert("teattenstudentlist", null, contentValues);
                                            contentValues.clear();
                                        } else {
                                            MyDbSource.update("teattenstudentlist", contentValues,
                                                    "student_id = " + DatabaseUtils.sqlEscapeString(studentid)
                                                            + "  AND student_section_id = " + DatabaseUtils.sqlEscapeString(strStudentSectionId)
                                                            + "  AND student_class_id = " + DatabaseUtils.sqlEscapeString(strStudentclassId));
                                            contentValues.clear();
                                        }
                                        cursor.close();
                                        // The list is rebuilt from the table after each student,
                                        // so for n students the table is read n times. The last
                                        // read includes every row just written.
                                        getStudentlist();

                                    } catch (JSONException je) {
                                        je.printStackTrace();
                                    }
                                }
                                stulistAdapter.notifyDataSetChanged();
                                // Requests the day's attendance status and absent list once all
                                // students are cached and the list is rebuilt.
                                SaveAtten();


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Offline, the students cached earlier for this class and section are shown
                // instead.
                getStudentlist();
                stulistAdapter.notifyDataSetChanged();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAStudentDeatilsforAttendence);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getAStudentDeatilsforAttendence);
    }

    private void getStudentlist() {
        // Rebuilds stuDetailsList from teattenstudentlist for the current ClassId and SectionId,
        // ordered by st_rollno. Both ids are compared as quoted text, for example class 3 becomes
        // '3'.
        cursor = MyDbSource.getQueryResult("SELECT * FROM teattenstudentlist WHERE student_class_id = '" + String.valueOf(ClassId) + "' "
                + " AND student_section_id = '" + String.valueOf(SectionId) + "'"
                + " ORDER BY st_rollno ASC");
        stuDetailsList.clear();
        if (cursor.moveToFirst()) {
            do {
                StudentDetailsListObject studentObj = new StudentDetailsListObject();
                studentObj.setStudentId(cursor.getInt(cursor.getColumnIndex("student_id")));
                studentObj.setStudentName(cursor.getString(cursor.getColumnIndex("student_name")));
                studentObj.setStudentRollno(cursor.getString(cursor.getColumnIndex("student_roll_number")));
                studentObj.setStudentGender(cursor.getString(cursor.getColumnIndex("student_gender")));
                studentObj.setStudentClassid(cursor.getString(cursor.getColumnIndex("student_class_id")));
                studentObj.setStudentSectionid(cursor.getString(cursor.getColumnIndex("student_section_id")));
                studentObj.setStudentProfilepic(cursor.getString(cursor.getColumnIndex("student_profile_pic")));
                studentObj.setStudentSchoolid(cursor.getString(cursor.getColumnIndex("teacher_id")));
                studentObj.setStudentFathername(cursor.getString(cursor.getColumnIndex("student_father_name")));
                studentObj.setStudentMothername(cursor.getString(cursor.getColumnIndex("student_mother_name")));
                studentObj.setStudentAdsress(cursor.getString(cursor.getColumnIndex("student_address")));
                studentObj.setStudentPwd(cursor.getString(cursor.getColumnIndex("student_pwd")));
                studentObj.setStudentEmail(cursor.getString(cursor.getColumnIndex("student_email")));
                studentObj.setStudentTeacherid(cursor.getString(cursor.getColumnIndex("teacher_id")));
                studentObj.setStudentSchoolid(cursor.getString(cursor.getColumnIndex("school_id")));
                studentObj.setStuRollno(cursor.getInt(cursor.getColumnIndex("st_rollno")));
                stuDetailsList.add(studentObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
            // Re-evaluates the save item whenever the list is rebuilt, so it follows the current
            // date and selections.
            btnSaveShow();

// search visiblity set
        if(stuDetailsList.size()>0){
            txtDataAlret.setVisibility(View.GONE);
            stNameSearch.setVisibility(View.VISIBLE);
        }else {
            txtDataAlret.setVisibility(View.VISIBLE);
            stNameSearch.setVisibility(View.GONE);
        }


    }
    //Class Roll Count
    public void getCountClassroll() {
        // Entry point of the load chain, run after a section pick or a date change with both
        // selectors filled. It POSTs class, section and school to get the class count. On success
        // the student list and the day's attendance are requested; on failure the screen is
        // rebuilt from the cached attendance row through PassAttendence.
        JSONObject jsonObjRequest = new JSONObject();
        try {
            jsonObjRequest.put(AppConfigApi.strClssId, ClassId);
            jsonObjRequest.put(AppConfigApi.strSectionId, SectionId);
            jsonObjRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("Pr ;;;"+jsonObjRequest);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgeClassRollno, jsonObjRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        // Every cached teattendence row is deleted, for all teachers and dates, so
                        // SaveAtten normally inserts a fresh row for the shown day.
                        MyDbSource.delete("teattendence");

                        try {
                            // If count is missing or not numeric, TotalCount keeps its previous
                            // value (0 on first use), and the chain still continues.
                            TotalCount = jsonObject.getInt("count");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                            Utils.Log("Count" + TotalCount);
                                stuDetailsList.clear();
                                stulistAdapter.refreshrecyclerview();
                                // Both requests are queued here. When the student response arrives
                                // it calls SaveAtten again, which first cancels any pending
                                // request under the same tag.
                                getStuDeatilslist();
                                SaveAtten();



                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("", "Add attendence Error: " + error.getMessage());
                PassAttendence();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClassRollnoattendence);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getClassRollnoattendence);
    }

    //clikc to AddAttendence PassvalueAdd abseent Roll No Roll No
    private void addAttendence() {
        // Sends today's attendance: teacher, class, section, the current rollnoList and
        // TotalCount. rollnoList is the list the adapter holds, so whatever it contains at tap
        // time is what gets sent. On success the save item is hidden, the edit icon shown and
        // teedit cleared; on failure only connectivity is reported.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put(AppConfigApi.strTeacherId, teacher_id);
            jsonRequest.put(AppConfigApi.strClssId, ClassId);
            jsonRequest.put(AppConfigApi.strSectionId, SectionId);
            jsonRequest.put(AppConfigApi.strGetPartAttenAbsentnum, rollnoList);
            jsonRequest.put(AppConfigApi.strGetParmAttendenceCount, TotalCount);
            jsonRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("add Attend.........."+jsonRequest);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strgetTeacherAddAttendence,jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        Utils.dismissProgress();
                        Addmsg();
                        item.setVisible(false);
                        imgEdite.setVisibility(View.VISIBLE);
                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                        editor=sharedPreferences.edit();
                        editor.putBoolean("teedit",false);
                        editor.apply();
                        Utils.Log("add Attend.........."+jsonObject);

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.addTeacherAttendence);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.addTeacherAttendence);
    }


    //get   list of absent Studentlist
    private void SaveAtten() {
        // Asks the server for the attendance of the displayed date and the current class and
        // section. The visibility of the controls depends on whether the title is today and
        // whether attant_status is 1. The absent list, or an empty one, is cached in teattendence,
        // and PassAttendence then rebuilds the adapter from that cache.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put(AppConfigApi.strUserSchoolid, loginSchoolid);
            jsonRequest.put(AppConfigApi.strTeacherId, teacher_id);
            jsonRequest.put(AppConfigApi.strClssId, ClassId);
            jsonRequest.put(AppConfigApi.strSectionId, SectionId);
            jsonRequest.put(AppConfigApi.strGetParmAttendenceCount, TotalCount);
            // The date goes out as the title text, in the dd-MMM-yyyy form produced by df.
            jsonRequest.put(AppConfigApi.strGetParmAttendenceDate, txtactionTitale.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("put Attendence no....."+jsonRequest);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strSaveTeAttendence,jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.Log("get Attendence no....."+jsonObject);
                        Utils.dismissProgress();
                        try {
                            // A present, non-null response carries the absent list. A missing or
                            // null response takes the else branch, which caches an empty list.
                            if (jsonObject.has("response") && !jsonObject.isNull("response")) {
                                txtDataAlret.setVisibility(View.GONE);
                                lstofStudent.setVisibility(View.VISIBLE);
                                stNameSearch.setVisibility(View.VISIBLE);
                                // For today, status 1 shows the edit icon and hides save, and any
                                // other status shows save. For a past day, status 0 hides the list
                                // behind the alert text, and otherwise the list is shown
                                // read-only. In all four cases teedit ends false.
                                if (txtactionTitale.getText().toString().equals(formattedDate)) {
                                    if (jsonObject.getString("attant_status").equals("1")) {
                                        item.setVisible(false);
                                        imgEdite.setVisibility(View.VISIBLE);
                                        Saveattendence.setVisibility(View.GONE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",false);
                                        editor.apply();
                                    }else {
                                        item.setVisible(true);
                                        imgEdite.setVisibility(View.GONE);
                                        Saveattendence.setVisibility(View.VISIBLE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",false);
                                        editor.apply();
                                    }

                                } else  {
                                    if (jsonObject.getString("attant_status").equals("0")){
                                        lstofStudent.setVisibility(View.GONE);
                                        txtDataAlret.setVisibility(View.VISIBLE);
                                        item.setVisible(false);
                                        imgEdite.setVisibility(View.GONE);
                                        Saveattendence.setVisibility(View.GONE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",false);
                                        editor.apply();
                                    }else {
                                        lstofStudent.setVisibility(View.VISIBLE);
                                        txtDataAlret.setVisibility(View.GONE);
                                        item.setVisible(false);
                                        imgEdite.setVisibility(View.GONE);
                                        Saveattendence.setVisibility(View.GONE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",false);
                                        editor.apply();
                                    }
                                }
                                String absentlist=jsonObject.getString("response");
                                Utils.Log("***************listroll"+absentlist);
                                String field = absentlist.toString();
                                // Drops the first and last characters of the response text, so
                                // ["3","7"] becomes "3","7". PassAttendence later removes the
                                // quotes. The text needs at least two characters for this
                                // substring call.
                                field = field.substring(1,field.length() - 1);
                                Utils.Log(">>>>>>>>>>>>>>>>>>"+field);
                                // A local ContentValues, so the shared field is left untouched on
                                // this path.
                                ContentValues contentValues=new ContentValues();
                                contentValues.put("teacher_id",teacher_id);
                                contentValues.put("class_id",ClassId);
                                // TotalCount fills both the student_roll_no column and the count
                                // column.
                                contentValues.put("student_roll_no",TotalCount);
                                contentValues.put("section_id",SectionId);
                                contentValues.put("date",txtactionTitale.getText().toString());
                                contentValues.put("count",TotalCount);
                                contentValues.put("absentlist",field);
                                // Existence is checked by teacher and date only. When a row
                                // already exists, just absentlist is rewritten, and class, section
                                // and count keep their stored values.
                                Cursor cursor_te = MyDbSource.getQueryResult("select * from teattendence WHERE teacher_id = "
                                        + DatabaseUtils.sqlEscapeString(teacher_id) + " AND date ="
                                        + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()));
                                if (cursor_te.getCount() <= 0) {
                                    MyDbSource.insert("teattendence", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    myDbSource.executeSQL("UPDATE teattendence SET absentlist="
                                            + DatabaseUtils.sqlEscapeString(field) + " WHERE teacher_id="
                                            + DatabaseUtils.sqlEscapeString(teacher_id)
                                            + "  AND  date=" + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()));
                                    contentValues.clear();
                                }
                                cursor_te.close();
                                // PassAttendence reads the row back by teacher, class, section and
                                // date, and applies its absent list to the adapter.
                                PassAttendence();
                            }else {
                                Utils.Log("nulll****************************************");
                                if(txtactionTitale.getText().toString().equals(formattedDate)){
                                    // Without an absent list, today with status 1 makes the save
                                    // item visible but hides its text and shows the edit icon.
                                    // Today with any other status shows save and sets teedit. A
                                    // past day with status 1 shows the list, and otherwise the
                                    // alert. A missing attant_status throws, and the catch then
                                    // skips caching and PassAttendence.
                                    if(jsonObject.getString("attant_status").equals("1")) {
                                        txtDataAlret.setVisibility(View.GONE);
                                        lstofStudent.setVisibility(View.VISIBLE);
                                        stNameSearch.setVisibility(View.VISIBLE);
                                        item.setVisible(true);
                                        Saveattendence.setVisibility(View.GONE);
                                        imgEdite.setVisibility(View.VISIBLE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",false);
                                        editor.commit();
                                    }else {
                                        txtDataAlret.setVisibility(View.GONE);
                                        lstofStudent.setVisibility(View.VISIBLE);
                                        stNameSearch.setVisibility(View.VISIBLE);
                                        item.setVisible(true);
                                        Saveattendence.setVisibility(View.VISIBLE);
                                        imgEdite.setVisibility(View.GONE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",true);
                                        editor.commit();
                                    }
                                }else {
                                    if(jsonObject.getString("attant_status").equals("1")){
                                        txtDataAlret.setVisibility(View.GONE);
                                        lstofStudent.setVisibility(View.VISIBLE);
                                        stNameSearch.setVisibility(View.VISIBLE);
                                        item.setVisible(true);
                                        Saveattendence.setVisibility(View.GONE);
                                        imgEdite.setVisibility(View.GONE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",false);
                                        editor.commit();

                                    }else {
                                        txtDataAlret.setVisibility(View.VISIBLE);
                                        lstofStudent.setVisibility(View.GONE);
                                        stNameSearch.setVisibility(View.GONE);
                                        item.setVisible(true);
                                        Saveattendence.setVisibility(View.GONE);
                                        imgEdite.setVisibility(View.GONE);
                                        sharedPreferences=act.getSharedPreferences("TeAttendence",Context.MODE_PRIVATE);
                                        editor=sharedPreferences.edit();
                                        editor.putBoolean("teedit",false);
                                        editor.commit();

                                    }
                                }
                                contentValues.put("teacher_id",teacher_id);
                                contentValues.put("class_id",ClassId);
                                contentValues.put("student_roll_no",TotalCount);
                                contentValues.put("section_id",SectionId);
                                contentValues.put("date",txtactionTitale.getText().toString());
                                contentValues.put("count",TotalCount);
                                // An empty absentlist makes PassAttendence leave rollnoList empty,
                                // so no student is marked.
                                contentValues.put("absentlist","");
                                Cursor cursor_te = MyDbSource.getQueryResult("select * from teattendence WHERE teacher_id = "
                                        + DatabaseUtils.sqlEscapeString(teacher_id) + " AND date ="
                                        + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()));
                                if (cursor_te.getCount() <= 0) {
                                    MyDbSource.insert("teattendence", null, contentValues);
                                    contentValues.clear();
                                } else {
                                    // This update's WHERE clause uses only the date, so every
                                    // cached row for that day is rewritten with these values.
                                    MyDbSource.update("teattendence", contentValues, "date = " + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()));
                                    contentValues.clear();
                                }
                                cursor_te.close();
                                PassAttendence();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                // On failure the adapter is rebuilt from any cached row and refreshed before the
                // connectivity report.
                PassAttendence();
                stulistAdapter.refreshrecyclerview();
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.getTeachersaveAttendence);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getTeachersaveAttendence);

    }
    public TeacherAddAttendenceObject SaveAttendence() {
        TeacherAddAttendenceObject teacher_attendence_idObj = null;
        // Returns the cached attendance row for the teacher, class, section and displayed date, or
        // null when none matches. If several rows match, the last one read is returned. The cursor
        // is closed before returning.
        Cursor attendance = MyDbSource.getQueryResult("SELECT * FROM teattendence WHERE teacher_id = "
                + DatabaseUtils.sqlEscapeString(teacher_id)
                + "  AND class_id = " + ClassId + "  AND section_id = " + SectionId + "  AND date ="
                + DatabaseUtils.sqlEscapeString(txtactionTitale.getText().toString()) + " ");
        if (attendance != null && attendance.getCount() > 0) {
            while (attendance.moveToNext()) {
                teacher_attendence_idObj = new TeacherAddAttendenceObject();
                teacher_attendence_idObj.setTeacherId(attendance.getInt(attendance.getColumnIndex("teacher_id")));
                teacher_attendence_idObj.setClassId(attendance.getInt(attendance.getColumnIndex("class_id")));
                teacher_attendence_idObj.setSectionId(attendance.getInt(attendance.getColumnIndex("section_id")));
                teacher_attendence_idObj.setStudentRollno(attendance.getInt(attendance.getColumnIndex("student_roll_no")));
                teacher_attendence_idObj.setCount(attendance.getInt(attendance.getColumnIndex("count")));
                teacher_attendence_idObj.setAbsentList(attendance.getString(attendance.getColumnIndex("absentlist")));
                teacher_attendence_idObj.setDate(attendance.getString(attendance.getColumnIndex("date")));
            }
        }
        if (attendance != null) {
            attendance.close();
        }
        return teacher_attendence_idObj;

    }
    //local save data show Application
    public void PassAttendence() {
      try
      {
          // Cleared first, so that rollnoList stays empty when the lookup below finds nothing.
          rollnoList.clear();
          TeacherAddAttendenceObject taO=SaveAttendence();
          // With no cached row, taO is null and this line throws. The catch then leaves rollnoList
          // empty and TotalCount unchanged, and the adapter is still rebuilt below. A NULL
          // absentlist column throws one line later, after TotalCount is already set.
          TotalCount=taO.getCount();
          List<String> studentlist = null;
          if (taO.getAbsentList().length()>0) {
              // Quotes and spaces are removed before splitting on commas, so "3", "7" becomes the
              // list 3, 7. An empty string skips this step, and nothing is added.
              studentlist = new ArrayList<String>(Arrays.asList(taO.getAbsentList().replace("\"", "").replace(" ", "").split(",")));
          }
          Utils.Log("......final arry"+studentlist);
          rollnoList.clear();
          if(studentlist!=null) {
              rollnoList.addAll(studentlist);

          }
      } catch (NullPointerException e) {
          e.printStackTrace();
      }
        // A new adapter over the same two lists replaces the old one, so the RecyclerView redraws
        // with the absent numbers just loaded. Later searches filter this new adapter through the
        // field.
        stulistAdapter = new TeacherAttendenceListOnlineAdapter(act, stuDetailsList,rollnoList);
        lstofStudent.setAdapter(stulistAdapter);


    }

    //internet connection Manager;
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        getBaseContext();
        // Called after failed requests to choose a message. If mobile or Wi-Fi is connected or
        // connecting, the failure is treated as a bad response: a dialog is shown and true is
        // returned. If either type reports disconnected, a no-connection Snackbar appears. When
        // both report UNKNOWN, no message is shown and false is returned.
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
                || networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {

            // isFinishing prevents a dialog from being shown on an activity that is already
            // closing.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
                || networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            // not connected to the internet
            Snackbar();
        }
        return false;
    }

    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        // getNetworkInfo returns null for a network type the device lacks. That case maps to
        // UNKNOWN, so the state checks above never dereference null.
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act)
                .create();
        alertDialog
                .setMessage(getResources().getString(R.string.str_invalid_reponse));

        // The OK listener is empty. AlertDialog buttons dismiss the dialog on click anyway.
        alertDialog.setButton(getResources().getString(R.string.str_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    // no connection message
    private void Snackbar() {
        // The retry action only dismisses the Snackbar, which is what a Snackbar action click does
        // itself. No request is repeated.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View snackbarView = snackbar.getView();
        // snackbar_text is the design library's id for the message TextView. Looking it up is what
        // allows its text colour to be changed.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    private void Addmsg() {
        // Shown after a successful save. Its action label is empty, so only the message appears.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_add_attendence_sccuse), Snackbar.LENGTH_LONG)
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
}
