/*
 * Shows a teacher's home screen: a grid of module tiles built from a comma-separated list of
 * module codes passed in the launching intent, plus a navigation drawer whose header shows the
 * teacher's name, email and photo. Startup copies intent data into a local login table, fills the
 * header from that row, then sends two network requests: a login check whose returned status
 * decides whether the grid is disabled with a blocking dialog, and a version check that can show a
 * non-cancelable update dialog. Tile clicks, drawer items and header clicks each open another
 * screen with selected teacher fields as extras. The activity also observes a shared
 * application-wide observable, whose value drives the Fees tile's notification badge and header
 * refreshes.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.TeacherModuleCustomAdapter;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.fcmnotification.NotificationPreferences;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.TecherListModuleObject;
import com.rom4ek.arcnavigationview.ArcNavigationView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer item listener, the header click listener and the observer callback itself,
 * so the matching callbacks below all belong to this one instance.
 */
public class TeacherModuleListActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, Observer {
    public static final String TAG = TeacherModuleListActivity.class.getSimpleName();
    GridView griedModuleLst;
    ArcNavigationView navigationView;
    Intent teIntent;
    RelativeLayout headeView;

    CoordinatorLayout coordinatorLayout;
    public SQLiteDatabase db;
    public SqliteHelper dbHelper;
    AppController appController;
    NotificationPreferences noti;
    Activity act;
    SharedPreferences notificationshare;
    TextView txtUserName, txtUseEmailid;
    String message, loginSchoolid, teacherProfilepic, teacherSectionname, teacher_gender, teacher_birthdate;
    /**
     * Tile last tapped in the grid; set by the item-click listener just before setModuleClick
     * reads its name.
     */
    TecherListModuleObject object;
    TeacherModuleCustomAdapter teacherModuleListAdapter;
    /**
     * Backing list of the grid adapter, so an index here equals a grid position; update() edits
     * entries in place and then asks the adapter to redraw.
     */
    ArrayList<TecherListModuleObject> arrTeHome = new ArrayList<TecherListModuleObject>();
    TextView txt_notificount;
    /**
     * Module codes as strings after spaces are stripped, for example "1, 5,22" becomes "1", "5"
     * and "22"; only membership is checked, so duplicates and order do not matter.
     */
    private List<String> moduleList = new ArrayList<String>();
    /**
     * Stays "false" throughout the shown code, so the deactivation dialog in ChekOrnot is gated
     * only by whether the grid is still enabled.
     */
    String isActive = "false", teacher_satus, teacherCalssname;
    CircleImageView imgUser;
    Cursor cursor;
    String imagurl;
    /**
     * Scratch row reused by onCreate and the login response; every insert or update path clears it
     * afterwards so values from one write do not carry into the next.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    String teacher_id, teacher_name, user_type, teClassid, teSecionid, teacher_email, teacher_pwd, teacher_modules;

    /**
     * Reads every extra through getExtras(), so the launching intent must carry a bundle; the
     * order at the end matters: the cached header is drawn first from the local table, and only
     * then do the network checks run, which may overwrite it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachaer);
        act = this;
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        appController = (AppController) getApplication();
        appController.getObserver().addObserver(this);
        noti = new NotificationPreferences();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);

        // Same preference file that addObject reads notification counts from, so it must be
        // assigned before any tile is built.
        notificationshare = getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE);

        teIntent = getIntent();
        teacher_id = teIntent.getExtras().getString("teacher_id");
        teacher_name = teIntent.getExtras().getString("teacher_name");
        user_type = teIntent.getExtras().getString("user_type");
        teClassid = teIntent.getExtras().getString("teacher_class_id");
        teSecionid = teIntent.getExtras().getString("teacher_section_id");
        teacher_birthdate = teIntent.getExtras().getString("teacher_birthdate");
        teacher_gender = teIntent.getExtras().getString("teacher_gender");
        teacher_email = teIntent.getExtras().getString("teacher_email");
        teacher_pwd = teIntent.getExtras().getString("teacher_pwd");
        message = teIntent.getExtras().getString("message");
        teacherSectionname = teIntent.getExtras().getString("teacher_section_name");
        teacherCalssname = teIntent.getExtras().getString("teacher_class_name");
        loginSchoolid = teIntent.getExtras().getString("loginSchoolid");
        teacherProfilepic = teIntent.getExtras().getString("teacher_profile_pic");
        teacher_satus = teIntent.getExtras().getString("satus");
        teacher_modules = teIntent.getExtras().getString("modules");
        // The user type taken from the intent a few lines above is replaced here by a fixed
        // resource string, so the value stored and forwarded later always comes from resources.
        user_type = getResources().getString(R.string.str_user_type_te);

        // A null module string leaves moduleList empty, which yields an empty grid rather than an
        // error.
        try {
            ArrayList<String> mList = null;
            if (teacher_modules != null)
                mList = new ArrayList<String>(Arrays.asList(teacher_modules.replace(" ", "").split(",")));
            moduleList.clear();
            if (mList != null) {
                moduleList.addAll(mList);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Utils.Log("mList,,,,,,," + moduleList);
        // Tiles are appended in the fixed order of the checks below, not in the order of the
        // codes; for codes "22,1" the grid shows Attendance first and Poll second.
        griedModuleLst = (GridView) findViewById(R.id.grid_menu_module);
          /*
         * Attendance - 1
         * Circular - 5
         * Home Class Work - 2
         * Create Exam - 4
         * School Directory - 13
         * Remarks - 7
         * Poll Module - 22
         * Fees Module - 18
          * */
        if (moduleList.contains("1"))
            arrTeHome.add(addObject(1, R.drawable.ic_attendence, "Attendance"));
        if (moduleList.contains("5"))
            arrTeHome.add(addObject(2, R.drawable.ic_circular, "Circular"));
        if (moduleList.contains("2"))
            arrTeHome.add(addObject(3, R.drawable.ic_homework, "Home Work"));
        if (moduleList.contains("4"))
            arrTeHome.add(addObject(4, R.drawable.ic_result, "Create Exam"));

        if (moduleList.contains("7"))
            arrTeHome.add(addObject(6, R.drawable.ic_remarks, "Remarks"));
        if (moduleList.contains("13"))
            arrTeHome.add(addObject(7, R.drawable.ic_school_directory, "School directory"));
        if (moduleList.contains("18"))
            arrTeHome.add(addObject(8, R.drawable.ic_fees, "Fees"));
        // The else branch here belongs only to the Poll check, so the log line fires whenever code
        // 22 is absent, regardless of the other modules.
        if (moduleList.contains("22"))
            arrTeHome.add(addObject(9, R.drawable.ic_poll, "Poll"));
        else
            Utils.Log("No.....................................");

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // The adapter holds the same list object, so later edits to arrTeHome appear after
        // notifyDataSetChanged without rebinding.
        teacherModuleListAdapter = new TeacherModuleCustomAdapter(this, arrTeHome);
        griedModuleLst.setAdapter(teacherModuleListAdapter);
        griedModuleLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the badge view of the tapped cell in a field; it is replaced on every tap.
                txt_notificount = (TextView) view.findViewById(R.id.txt_notification_count);
                object = arrTeHome.get(position);
                setModuleClick();
            }
        });

        // The toggle ties the toolbar's drawer icon to the drawer state; syncState draws the icon
        // to match the current open or closed state.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = (ArcNavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // All four header views share one click handler, so tapping the photo, name, email or
        // background area opens the profile screen.
        View header = navigationView.getHeaderView(0);
        headeView = (RelativeLayout) header.findViewById(R.id.headerview);
        headeView.setOnClickListener(this);
        imgUser = (CircleImageView) header.findViewById(R.id.img_user);
        imgUser.setOnClickListener(this);
        txtUserName = (TextView) header.findViewById(R.id.txt_user_name);
        txtUserName.setTypeface(AppController.tazRegular);
        txtUserName.setOnClickListener(this);
        txtUseEmailid = (TextView) header.findViewById(R.id.txt_user_emailid);
        txtUseEmailid.setText(teacher_email);
        txtUseEmailid.setTypeface(AppController.tazRegular);
        txtUseEmailid.setOnClickListener(this);

        // Email, password, type and gender from the intent go into the local login row before the
        // header is drawn, so the header can show them even when the network calls fail.
        contentValues.put("teacher_email", teacher_email);
        contentValues.put("user_emailid", teacher_email);
        contentValues.put("user_pwd", teacher_pwd);
        contentValues.put("user_type", user_type);
        contentValues.put("teacher_gender", teacher_gender);
        // teacher_id is quoted and escaped as an SQL string literal; a null id becomes the text
        // "null" through String.valueOf and is still quoted.
        String query = "select * from login WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id));
        Cursor c = MyDbSource.getQueryResult(query);
        // Insert when no row exists for this teacher, otherwise update in place; teacher_id is
        // only added for the insert because the update already matches on it.
        if (c.getCount() <= 0) {
            contentValues.put("teacher_id", teacher_id);
            MyDbSource.insert("login", null, contentValues);
            contentValues.clear();
        } else {
            MyDbSource.update("login", contentValues, "teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)));
            contentValues.clear();
        }
        c.close();
        // saveHeader runs before the login check so cached data shows at once; the login response
        // and its error handler both call it again.
        saveHeader();
        checkLoginUserActiveOrnot();
        getAppgooglestoreUpates();
    }

    /**
     * Opens the screen for the tapped tile by comparing its display name, so each string here must
     * match the name given in addObject exactly or the tap does nothing.
     */
    private void setModuleClick() {
        notificationshare = act.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = notificationshare.edit();
        // The checks are separate ifs rather than else-ifs, but names are distinct, so at most one
        // screen starts per tap.
        if (object.getName().equals("Attendance")) {
            teIntent = new Intent(act, TeacherAddAttendenceListActivity.class);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        }
        if (object.getName().equals("Circular")) {
            teIntent = new Intent(act, TeacherClassListForCircularActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teClassid", teClassid);
            teIntent.putExtra("teSectionid", teSecionid);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        }
        if (object.getName().equals("Home Work")) {
            teIntent = new Intent(act, TeacherClassListForHomeClassworkActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        }
        if (object.getName().equals("Create Exam")) {
            teIntent = new Intent(act, TeacherClassListForResultActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teClassid", teClassid);
            teIntent.putExtra("teSectionid", teSecionid);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        }

        if (object.getName().equals("School directory")) {
            teIntent = new Intent(act, SchoolDirectoryListActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        }
        if (object.getName().equals("Remarks")) {
            teIntent = new Intent(act, TeacherClassListForReamrkActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        }
        if (object.getName().equals("Fees")) {
            teIntent = new Intent(act, TeacherClassListForHFeesActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        }

        if (object.getName().equals("Poll")) {
            teIntent = new Intent(act, TeacherPollModuleActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teacher_id", teacher_id);
            act.startActivity(teIntent);
        }
        prefsEditor.apply();
    }

    /**
     * Every header view routes here; the fade plays on the header container even when the photo or
     * a text view was the one tapped.
     */
    @Override
    public void onClick(View v) {
        if (v == headeView || v == imgUser || v == txtUserName || v == txtUseEmailid) {
            Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            headeView.startAnimation(animationFadeIn);
            teIntent = new Intent(act, TeacherProfileActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("user_type", user_type);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teacher_gender", teacher_gender);
            teIntent.putExtra("teacher_birthdate", teacher_birthdate);
            teIntent.putExtra("teacher_profile_pic", teacherProfilepic);
            teIntent.putExtra("teacher_class_name", teacherCalssname);
            teIntent.putExtra("teacher_section_name", teacherSectionname);
            startActivity(teIntent);
        }
    }

    /**
     * Builds one grid tile; the badge count starts from a stored preference for the two names
     * checked below and from zero for all others, including every tile onCreate adds.
     */
    private TecherListModuleObject addObject(int id, int resId, String name) {
        TecherListModuleObject object = new TecherListModuleObject();
        object.setImage(resId);
        object.setName(name);
        if (object.getName().equals("Leave Request"))
            object.setNotiCount(notificationshare.getInt("teleave", 0));
        else if (object.getName().equals("Time Table"))
            object.setNotiCount(notificationshare.getInt("calander", 0));
        else
            object.setNotiCount(0);
        return object;
    }

    /**
     * Only the first back press event, with repeat count zero, is handled; it sends the whole task
     * to the background instead of finishing, so this screen stays alive and is shown again on
     * return.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads the login row for teacher_id and refreshes the header, the cached email, password
     * and gender fields, and the photo; with no row nothing changes and the header keeps its
     * current text.
     */
    public void saveHeader() {
        String query = "SELECT * FROM login WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id));
        cursor = MyDbSource.getQueryResult(query);
        txtUserName.clearComposingText();
        txtUseEmailid.clearComposingText();
        // Each matching row overwrites the previous one's values, so with several rows the last
        // one wins.
        if (cursor.moveToFirst()) {
            do {
                txtUserName.setText(cursor.getString(cursor.getColumnIndex("teacher_name")));
                txtUseEmailid.setText(cursor.getString(cursor.getColumnIndex("teacher_email")));
                teacher_email = (cursor.getString(cursor.getColumnIndex("teacher_email")));
                teacher_pwd = (cursor.getString(cursor.getColumnIndex("teacher_pwd")));
                teacher_gender = (cursor.getString(cursor.getColumnIndex("teacher_gender")));
                // A stored status of "false" disables the grid and shows the deactivation dialog
                // before the photo is even loaded.
                if (cursor.getString(cursor.getColumnIndex("isActive")).equals("false")) {
                    ChekOrnot();
                }
                imagurl = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));
                // A non-empty URL is loaded with Picasso using the gender icon as placeholder and
                // on error; gender other than female or male falls back to a generic icon and
                // skips the download.
                if (imagurl != null && imagurl.length() > 0) {
                    if (teacher_gender.equals("female")) {
                        Picasso.with(act).load(imagurl).error(R.drawable.ic_te_female).centerCrop().fit().placeholder(R.drawable.ic_te_female).into(imgUser);
                    } else if (teacher_gender.equals("male")) {
                        Picasso.with(act).load(imagurl).error(R.drawable.ic_te_male).centerCrop().fit().placeholder(R.drawable.ic_te_male).into(imgUser);
                    } else {
                        imgUser.setImageResource(R.drawable.ic_user_defult);
                    }
                } else {
                    if (teacher_gender.equals("female")) {
                        imgUser.setImageResource(R.drawable.ic_te_female);
                    } else if (teacher_gender.equals("male")) {
                        imgUser.setImageResource(R.drawable.ic_te_male);
                    } else {
                        imgUser.setImageResource(R.drawable.ic_user_defult);
                    }
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * The item id is read but not used, so every option item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the screen for the chosen drawer item, then closes the drawer; returning true marks
     * the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_leave) {
            teIntent = new Intent(act, TeacherTabLeaveListActivity.class);
            teIntent.putExtra("user_type", user_type);
            teIntent.putExtra("teacher_id", teacher_id);
            startActivity(teIntent);
        } else if (id == R.id.nav_add_account) {
            teIntent = new Intent(act, AppAddAcountActivity.class);
            teIntent.putExtra("CpmetoMenu", true);
            teIntent.putExtra("Useremail", teacher_email);
            startActivity(teIntent);
        } else if (id == R.id.nav_holiday) {
            teIntent = new Intent(act, SchoolHolidayListActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            act.startActivity(teIntent);
        } else if (id == R.id.nav_profile) {
            teIntent = new Intent(act, TeacherProfileActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("user_type", user_type);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("teacher_gender", teacher_gender);
            teIntent.putExtra("teacher_birthdate", teacher_birthdate);
            teIntent.putExtra("teacher_profile_pic", teacherProfilepic);
            teIntent.putExtra("teacher_class_name", teacherCalssname);
            teIntent.putExtra("teacher_section_name", teacherSectionname);
            startActivity(teIntent);
        } else if (id == R.id.nav_resource) {
            teIntent = new Intent(act, TeacherClassListForResourceActivity.class);
            teIntent.putExtra("teacher_id", teacher_id);
            teIntent.putExtra("teacher_name", teacher_name);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        } else if (id == R.id.nav_calender) {
            teIntent = new Intent(act, SchoolListCalenderActivity.class);
            teIntent.putExtra("loginSchoolid", loginSchoolid);
            startActivity(teIntent);
        }
        // Closing the drawer here runs for every item, including ids not matched above.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * deleteObservers on the shared observable removes every registered observer, this activity
     * included.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppController.getInstance().getObserver().deleteObservers();
    }

    /**
     * Runs when the shared observable notifies; its current value picks the action: increment or
     * reset the Fees badge, or redraw the header after a profile change.
     */
    @Override
    public void update(Observable observable, Object data) {
        for (int i = 0; i < arrTeHome.size(); i++) {
            TecherListModuleObject object = arrTeHome.get(i);
            // Stores the list index on each tile so the remove and add below put the tile back at
            // the same position.
            object.setModuelPos(i);
            // Example: with tiles Attendance, Fees and Poll and the fees value set, index 1 is
            // removed and re-inserted with its count raised from 2 to 3, leaving list order
            // unchanged.
            if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationTeFeesRecive) {
                //Count Increase
                if (object.getName().equals("Fees")) {
                    object.setModuelPos(i);
                    object.setNotiCount(object.getNotiCount() + 1);
                    arrTeHome.remove(object.getModuelPos());
                    arrTeHome.add(object.getModuelPos(), object);
                    // The observer may be notified off the main thread; runOnUiThread ensures the
                    // adapter redraw happens on it.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            teacherModuleListAdapter.notifyDataSetChanged();
                        }
                    });

                }
            } else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationTeFeesReciveReset) {
                //Count Reset
                if (object.getName().equals("Fees")) {
                    object.setModuelPos(i);
                    object.setNotiCount(0);
                    arrTeHome.remove(object.getModuelPos());
                    arrTeHome.add(object.getModuelPos(), object);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            teacherModuleListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationTeUpdateProfile) {
                // This call sits inside the loop, so it runs once per tile and not at all when the
                // grid has no tiles.
                saveHeader();
            }

        }
    }

    /**
     * Re-sends the stored email and password to the login endpoint to learn whether the account is
     * still active, then records the returned status in the local login row.
     */
    private void checkLoginUserActiveOrnot() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strLoginuserEmail, teacher_email);
            jsonObject.put(AppConfigApi.strLoginuserPwd, teacher_pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley calls both listeners on the main thread, so the response handler may update views
        // directly.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGIN_URL, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject reponse) {
                        Utils.dismissProgress();
                        try {
                            // A missing status key throws JSONException, which skips the whole
                            // database update and header refresh.
                            String status = reponse.getString("status");
                            // The row written here uses the name and email held by this activity,
                            // with the server status stored as isActive so later saveHeader calls
                            // can block the grid even offline.
                            contentValues.put("teacher_name", teacher_name);
                            contentValues.put("teacher_email", teacher_email);
                            contentValues.put("isActive", status);
                            String query = "select * from login WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id));
                            Cursor c = MyDbSource.getQueryResult(query);
                            // Same insert-or-update rule as in onCreate, keyed by teacher_id.
                            if (c.getCount() <= 0) {
                                contentValues.put("teacher_id", teacher_id);
                                MyDbSource.insert("login", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("login", contentValues, "teacher_id =? ", teacher_id);
                                contentValues.clear();
                            }
                            c.close();
                            saveHeader();
                            // Example: a status of "false" disables the grid and shows the
                            // deactivation dialog; any other value leaves the grid usable.
                            if (status.equals("false")) {
                                ChekOrnot();
                            } else {
                                String user_type = reponse.getString("user_type");
                                if (reponse != null) {
                                    JSONObject Jresponse = reponse.getJSONObject("response");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // On failure the progress indicator is dismissed, a no-network snackbar is shown when
            // a connection reports disconnected, and the header is redrawn from the cached row.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                saveHeader();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Pending requests with the same tag are cancelled first, so only the newest login check
        // can deliver a response.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getLogin);
    }

    /**
     * Asks the server for the latest app version of this school and compares each returned entry
     * with the installed version code.
     */
    private void getAppgooglestoreUpates() {
        JSONObject objParam = new JSONObject();
        try {
            objParam.put(AppConfigApi.strUserSchoolid, loginSchoolid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Utils.Log("objParam ....." + objParam);
        // Failures are ignored by the empty error listener, so a network error simply means no
        // update prompt.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.getAppVesionUpdate, objParam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.Log("jsonObject ....." + jsonObject);
                        JSONArray array = new JSONArray();
                        try {
                            if (jsonObject.has("response")) {
                                array = jsonObject.getJSONArray("response");
                            }
                            // A response without "response" leaves the array empty and the loop is
                            // skipped.
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    try {
                                        // Every field below must exist with the right type or
                                        // getInt and getString throw, and only that entry is
                                        // skipped because the catch sits inside the loop.
                                        JSONObject object = array.getJSONObject(i);
                                        int config_id = object.getInt("config_id");
                                        int app_version = object.getInt("app_version");
                                        int is_forcefully_updated = object.getInt("is_forcefully_updated");
                                        String upated_date = object.getString("upated_date");
                                        PackageManager manager = act.getPackageManager();
                                        PackageInfo info = null;
                                        try {
                                            info = manager.getPackageInfo(act.getPackageName(), 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        assert info != null;
                                        // Example: server version 12 against an installed
                                        // versionCode of 10 shows the dialog, while 10 against 10
                                        // only logs; several newer entries show several dialogs.
                                        if (app_version > info.versionCode) {
                                            showForceUpdateDialog(app_version);
                                        } else {
                                            Utils.Log("Sorry No Updates Availble..........");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        AppController.getInstance().cancelPendingRequests(RequestQueue.getAppVesionUpdate);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getAppVesionUpdate);
    }

    /**
     * Shows an update prompt that outside touches and the back key cannot dismiss; its only button
     * leads to the app's store page.
     */
    public void showForceUpdateDialog(int appVersion) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(act);
        alertDialog.setTitle(act.getString(R.string.youAreNotUpdatedTitle));
        // The message is built as the first resource text, a space, the version number, then the
        // second resource text, with no space added before it.
        alertDialog.setMessage(act.getString(R.string.youAreNotUpdatedMessage) + " " + appVersion + act.getString(R.string.youAreNotUpdatedMessage1));
        // Along with the key listener and setCanceledOnTouchOutside below, this leaves the Update
        // button as the only way the user can close the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The market scheme opens the store app for this package name; if no activity
                    // handles it, the catch opens the store's web page for the same package
                    // instead.
                    act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName())));
                }
                dialog.cancel();
            }
        });
        // Consumes the back key's release event, which is when a dialog would otherwise handle
        // back.
        alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true; // Consume the event
                } else {
                    return false;
                }
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Only calls through to the superclass; no state is refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting, otherwise false; the snackbar
     * appears only when at least one of the two reports disconnected.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Example: Wi-Fi connecting and mobile disconnected returns true without a snackbar,
        // because the positive check runs first.
        if (isState(mobile, NetworkInfo.State.CONNECTED) || isState(mobile, NetworkInfo.State.CONNECTING) || isState(wifi, NetworkInfo.State.CONNECTING) || isState(wifi, NetworkInfo.State.CONNECTED)) {
            return true;
        } else if (isState(mobile, NetworkInfo.State.DISCONNECTED) || isState(wifi, NetworkInfo.State.DISCONNECTED)) {
            Snackbar();
        }
        return false;
    }

    /**
     * Treats a null NetworkInfo, returned when the device lacks that network type, as not being in
     * any state.
     */
    private static boolean isState(NetworkInfo info, NetworkInfo.State state) {
        return info != null && info.getState() == state;
    }


    /**
     * Shows a long no-internet snackbar with a retry action whose listener has an empty body, and
     * recolors the action and the message text.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        // The message view is looked up by the design library's snackbar_text id, exposed here
        // through the app's own R class.
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(com.solromex.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Disables the grid and shows a dialog with no buttons saying the account is deactivated.
     */
    public void ChekOrnot() {
        // Because the grid is disabled on the first call, later calls from saveHeader or the login
        // response skip it, so at most one such dialog appears per activity instance.
        if (isActive.equals("false") && griedModuleLst.isEnabled()) {
            // Disabling happens before the dialog is built, so the grid is blocked even if the
            // dialog is later dismissed.
            griedModuleLst.setEnabled(false);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("");
            alertDialog.setMessage(R.string.str_deactive_user);
            alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        return true; // Consume the event
                    } else {
                        return false;
                    }
                }
            });
            AlertDialog alert = alertDialog.create();
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
    }

    /**
     * Sets the grid to 3 columns in landscape and 2 in any other orientation, then lets the
     * superclass finish its handling.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int numColumn = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? 3 : 2;
        griedModuleLst.setNumColumns(numColumn);
        super.onConfigurationChanged(newConfig);
    }
}
