/*
 * Shows the home screen for a logged-in student: a grid of module tiles with unread badges, a
 * navigation drawer with a profile header, and screens opened from either. onCreate reads the
 * student's details from the launching intent, builds tiles only for the module codes listed in
 * the "modules" extra, stores the login data in the local login table and draws the drawer header
 * from that row. It then starts two network calls: one re-checks the account status and locks the
 * grid if the server reports it inactive, the other compares the store version with the installed
 * one and may show a blocking update dialog. Badge counts start from the "Edinivnotifi"
 * preferences and then change through the application's shared observer, which calls update with
 * an ObserverID value. Opening a module clears its badge, both in those preferences and by posting
 * the matching reset value to the observer.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentModuleListAdapter;
import com.solromex.common.ObserverID;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.fcmnotification.NotificationPreferences;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.StudentListModuleObject;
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
 * Registers itself with the application's observer in onCreate and removes observers in onDestroy,
 * so badge updates reach it only while it exists.
 */
public class StudentsModuleListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,Observer {

	public static final String TAG = StudentsModuleListActivity.class.getSimpleName();
	Activity act;
	SharedPreferences notificationshare;
	/**
	 * Student fields filled from intent extras in onCreate; saveHeader later overwrites email,
	 * password and gender with the values stored in the login table.
	 */
	String student_satus,student_id,loginSchoolid,student_roll_number,student_class_id,student_seaction_id,  user_type, student_name, student_birthdate,
			student_gender, student_email, student_pwd;
	RelativeLayout headeView;
	TextView txtUserName, txtUseEmailid, txt_notificount;
	CircleImageView imgUser;
	public SQLiteDatabase db;
	public SqliteHelper dbHelper;
	Bitmap bitmap;
	Cursor cursor;
	MyDbSource myDbSource;
	ContentValues contentValues;
	/**
	 * imagurl holds the picture URL read from the login table, while studentProfilepic is the
	 * intent value forwarded to the profile screen.
	 */
	String imagurl,studentProfilepic;
	Intent stuIntent;
	StudentModuleListAdapter studentsModuleCustomAdapter;
	/**
	 * Backing list of tiles shared with studentsModuleCustomAdapter; update edits entries in
	 * place, so any change must be followed by notifyDataSetChanged on the UI thread.
	 */
	ArrayList<StudentListModuleObject> arrHome = new ArrayList<StudentListModuleObject>();
	GridView gv_module_View;
	/**
	 * The tile last tapped in the grid, set right before setModuleClick reads its name.
	 */
	StudentListModuleObject object;
	String message,studentClassname,studentSectionname,studentCalssnamenum,studentSectionnamenum;
	AppController appController;
	int utype;
	/**
	 * Module codes parsed from the "modules" extra, e.g. "1","5","14"; a tile is shown only when
	 * its code is present here.
	 */
	private List<String> moduleList = new ArrayList<String>();
		    NotificationPreferences noti;
	CoordinatorLayout coordinatorLayout;
	String student_modules;
	ArcNavigationView navigationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: notificationshare must be loaded before the tiles are built,
		// because addObject reads the badge counts from it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_slide_bar);
		act = StudentsModuleListActivity.this;
		// Created again a few lines below; the later instance is the one kept in the field.
		myDbSource = new MyDbSource(act);
		contentValues = new ContentValues();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar abar = getSupportActionBar();
		assert abar != null;
		abar.setDisplayShowTitleEnabled(false);
		noti = new NotificationPreferences();
		myDbSource = new MyDbSource(act);
		appController = (AppController) getApplication();
		// From here on this activity is told of every value set on the shared observer, including
		// the reset values it posts itself in setModuleClick.
		appController.getObserver().addObserver(this);
		notificationshare = getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE);
		stuIntent = getIntent();
		// Every extra is read through getExtras(), so the activity expects to be started with an
		// extras bundle present.
		user_type = stuIntent.getExtras().getString("user_type");
		student_class_id = stuIntent.getExtras().getString("student_class_id");
		student_id = stuIntent.getExtras().getString("student_id");
		student_seaction_id = stuIntent.getExtras().getString("student_section_id");
		student_name = stuIntent.getExtras().getString("student_name");
		student_birthdate = stuIntent.getExtras().getString("student_birthdate");
		student_gender = stuIntent.getExtras().getString("student_gender");
		student_roll_number = stuIntent.getExtras().getString("student_roll_number");
		student_email = stuIntent.getExtras().getString("student_email");
		student_pwd = stuIntent.getExtras().getString("student_pwd");
		message = stuIntent.getExtras().getString("message");
		studentProfilepic = stuIntent.getExtras().getString("student_profile_pic");
		utype = stuIntent.getExtras().getInt("type");
		loginSchoolid = stuIntent.getExtras().getString("loginSchoolid");
		studentClassname = stuIntent.getExtras().getString("student_class_name");
		studentSectionname = stuIntent.getExtras().getString("student_section_name");
		studentCalssnamenum = stuIntent.getExtras().getString("student_class_numeric");
		studentSectionnamenum = stuIntent.getExtras().getString("student_section_alies");
		student_satus = stuIntent.getExtras().getString("satus");
		student_modules = stuIntent.getExtras().getString("modules");
		// The user type taken from the extras is replaced by the fixed student type from
		// resources, and that value is the one passed on to the profile and add-account screens.
		user_type = getResources().getString(R.string.str_user_type_st);
		try {
			// Spaces are removed before splitting, so " 1, 5,14" becomes ["1","5","14"]; a null
			// extra leaves moduleList empty and no tiles are shown.
			List<String> items = null;
			if (student_modules != null) {
				String temp = student_modules.replace(" ", "");
				items = new ArrayList<String>(Arrays.asList(temp.split(",")));
			}
			moduleList.clear();
			if (items != null) {
				moduleList.addAll(items);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		coordinatorLayout = findViewById(R.id.coordinatorLayout);
		gv_module_View = findViewById(R.id.grid_menu_module);

		// Tile order is fixed by the order of these checks, not by the order of codes in the
		// extra; with "14,1,5" the grid shows Attendance, Circular, Poll.
		if (moduleList.contains("1")) {
			arrHome.add(addObject(1, R.drawable.ic_attendence, "Attendance"));
		}
		if (moduleList.contains("5")) {
			arrHome.add(addObject(2, R.drawable.ic_circular, "Circular"));
		}
		if (moduleList.contains("2")) {
			arrHome.add(addObject(3, R.drawable.ic_homework, "Home Work"));
		}
		if (moduleList.contains("4")) {
			arrHome.add(addObject(4, R.drawable.ic_result, "Result"));
		}
		if (moduleList.contains("7")) {
			arrHome.add(addObject(6, R.drawable.ic_remarks, "Remarks"));
		}
		if (moduleList.contains("13")) {
			arrHome.add(addObject(7, R.drawable.ic_school_directory, "School directory"));
		}
		if (moduleList.contains("15")) {
			arrHome.add(addObject(8, R.drawable.ic_test_exam, "Test"));
		}
		if (moduleList.contains("18")) {
			arrHome.add(addObject(9, R.drawable.ic_fees, "Fees"));
		}
		// The else branch below belongs only to this Poll check and just logs when code "14" is
		// absent.
		if (moduleList.contains("14")) {
			arrHome.add(addObject(10, R.drawable.ic_poll, "Poll"));
		}
		else
		{
			Utils.Log("No.....................................");
		}
		 studentsModuleCustomAdapter = new StudentModuleListAdapter(StudentsModuleListActivity.this, arrHome);
		gv_module_View.setAdapter(studentsModuleCustomAdapter);

		gv_module_View.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				txt_notificount = view.findViewById(R.id.txt_notification_count);
				object=arrHome.get(position);
				setModuleClick();
			}
		});


		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		toggle.syncState();

		navigationView = findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);
		View header = navigationView.getHeaderView(0);
		headeView = header.findViewById(R.id.headerview);
		headeView.setOnClickListener(this);
		imgUser = header.findViewById(R.id.img_user);
		imgUser.setOnClickListener(this);
		txtUserName = header.findViewById(R.id.txt_user_name);
		txtUserName.setTypeface(AppController.tazRegular);
		txtUserName.setOnClickListener(this);
		txtUseEmailid = header.findViewById(R.id.txt_user_emailid);
		txtUseEmailid.setText(student_email);
		txtUseEmailid.setTypeface(AppController.tazRegular);
		txtUseEmailid.setOnClickListener(this);
		// Stores the login data in the local login table; the same ContentValues object is reused
		// in the login callback, so it is cleared after each write.
		contentValues.put("student_id",student_id);
		contentValues.put("student_email",student_email);
		contentValues.put("isActive",student_satus);
		contentValues.put("user_emailid",student_email);
		contentValues.put("user_pwd",student_pwd);
		contentValues.put("student_gender", student_gender);
		Utils.Log("Add Data");
		// Upsert by student id: no matching row means insert, otherwise the existing row is
		// updated with these columns.
		Cursor curpai=myDbSource.getQueryResult("select * from login WHERE student_id = " + sqlLiteral(student_id));
		if(curpai.getCount()<=0) {
			myDbSource.insert("login", null, contentValues);
			contentValues.clear();
		}

		else
		{
			myDbSource.update("login",contentValues,"student_id = " + sqlLiteral(student_id));
			contentValues.clear();
		}
		curpai.close();
		// Header is drawn from the stored row first; checkLoginUserActiveOrnot redraws it once the
		// server status has been saved.
		saveHeader();
		checkLoginUserActiveOrnot();
		getAppgooglestoreUpates();


	}


	/**
	 * Quotes a value for direct use in SQL, e.g. O'Neil becomes 'O''Neil'; a null value becomes
	 * the quoted text 'null' through String.valueOf.
	 */
	private static String sqlLiteral(String value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Dispatches a tile tap by its display name, so the names here must match the ones given to
	 * addObject. Badge tiles reset their preference counter to 0, post the matching reset value to
	 * the observer and hide the badge before opening their screen. School directory, Test and Poll
	 * have no badge and only open their screen. The preference editor is applied once at the end,
	 * including when nothing was changed.
	 */
	private void setModuleClick(){
		notificationshare = act.getSharedPreferences("Edinivnotifi", Context.MODE_PRIVATE);
		SharedPreferences.Editor notieditor = notificationshare.edit();
		// The name checks are separate ifs, but since tile names differ only one branch runs per
		// tap.
		if (object.getName().equals("Attendance")){
			notieditor.putInt("attendence", 0);
			// Posting the reset value makes update set this tile's count to 0 in arrHome, so the
			// badge stays hidden when the grid redraws.
			AppController.getInstance().getObserver().setValue(ObserverID.nNotificationAttendenceReset);
			txt_notificount.setVisibility(View.INVISIBLE);
			stuIntent = new Intent(act, StudentListAttendeanceActivity.class);
			stuIntent.putExtra("student_id", student_id);
			stuIntent.putExtra("student_roll_number", student_roll_number);
			stuIntent.putExtra("class_id", student_class_id);
			stuIntent.putExtra("student_section_id", student_seaction_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("Circular")){
			notieditor.putInt("cir", 0);
			AppController.getInstance().getObserver().setValue(ObserverID.nNotificationCirReaset);
			txt_notificount.setVisibility(View.INVISIBLE);
			stuIntent = new Intent(act, StudentListCircularActivity.class);
			stuIntent.putExtra("stClassid", student_class_id);
			stuIntent.putExtra("stSectionid", student_seaction_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("Home Work")){
			notieditor.putInt("home", 0);
			AppController.getInstance().getObserver().setValue(ObserverID.nNotificationHomeReset);
			txt_notificount.setVisibility(View.INVISIBLE);
			stuIntent = new Intent(act, StudentTabHomeClassworkActivity.class);
			stuIntent.putExtra("stClassid", student_class_id);
			stuIntent.putExtra("stSectionid", student_seaction_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("Result")) {
			notieditor.putInt("stresult", 0);
			AppController.getInstance().getObserver().setValue(ObserverID.nNotificationResultReset);
			txt_notificount.setVisibility(View.INVISIBLE);
			stuIntent = new Intent(act, StudentListExamwiseResultActivity.class);
			stuIntent.putExtra("student_roll_number", student_roll_number);
			stuIntent.putExtra("student_id", student_id);
			stuIntent.putExtra("class_id", student_class_id);
			stuIntent.putExtra("stSectionid", student_seaction_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("School directory")) {
			stuIntent = new Intent(act, SchoolDirectoryListActivity.class);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("Remarks")) {
			notieditor.putInt("reamrks", 0);
			AppController.getInstance().getObserver().setValue(ObserverID.nNotificationRemarkReset);
			txt_notificount.setVisibility(View.INVISIBLE);
			stuIntent = new Intent(act, StudentListReamrksActivity.class);
			stuIntent.putExtra("classId", student_class_id);
			stuIntent.putExtra("student_id", student_id);
			stuIntent.putExtra("stSectionid", student_seaction_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("Test")) {
			stuIntent = new Intent(act, SchoolOnlineTestActivity.class);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			stuIntent.putExtra("student_id",student_id);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("Fees")) {
			notieditor.putInt("stfees", 0);
			AppController.getInstance().getObserver().setValue(ObserverID.nNotificationStFeesReset);
			txt_notificount.setVisibility(View.INVISIBLE);
			stuIntent = new Intent(act, StudentListFeesHistoryActivity.class);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			stuIntent.putExtra("stClassid", student_class_id);
			stuIntent.putExtra("stSectionid", student_seaction_id);
			stuIntent.putExtra("student_id", student_id);
			act.startActivity(stuIntent);
		}
		if (object.getName().equals("Poll")) {
			stuIntent = new Intent(act, StudentPollListActivity.class);
			stuIntent.putExtra("student_id",student_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			act.startActivity(stuIntent);
		}
		notieditor.apply();
	}
	/**
	 * Builds a tile and seeds its badge from the preference key for its name; tiles without a key
	 * (School directory, Test, Poll) start at 0. The id argument is not stored on the tile.
	 */
	private StudentListModuleObject addObject(int id, int image, String name) {
		StudentListModuleObject object = new StudentListModuleObject();
		object.setImage(image);
		object.setName(name);

		if (object.getName().equals("Circular")) {
			object.setNotiCount(notificationshare.getInt("cir", 0));
		} else if (object.getName().equals("Home Work")) {
			object.setNotiCount(notificationshare.getInt("home", 0));
		} else if (object.getName().equals("Result")){
			object.setNotiCount(notificationshare.getInt("stresult", 0));
		}else if (object.getName().equals("Attendance")){
			object.setNotiCount(notificationshare.getInt("attendence", 0));
		}else if (object.getName().equals("Fees")){
			object.setNotiCount(notificationshare.getInt("stfees", 0));
		}else if (object.getName().equals("Remarks")){
			object.setNotiCount(notificationshare.getInt("reamrks", 0));
		}
		else {
			object.setNotiCount(0);
		}
		return object;

	}

	@Override
	public void onClick(View v) {
		// Every part of the drawer header opens the same profile screen, with a fade animation on
		// the header.
		if (v == headeView || v == imgUser || v == txtUserName || v == txtUseEmailid) {
			Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
			headeView.startAnimation(animationFadeIn);
			Intent ia = new Intent(act, StudentProfileActivity.class);
			ia.putExtra("student_id", student_id);
			ia.putExtra("student_profile", bitmap);
			ia.putExtra("user_type", user_type);
			ia.putExtra("student_name", student_name);
			ia.putExtra("student_class_id", student_class_id);
			ia.putExtra("student_birthdate", student_birthdate);
			ia.putExtra("student_gender", student_gender);
			ia.putExtra("student_roll_number", student_roll_number);
			ia.putExtra("student_email", student_email);
			ia.putExtra("student_profile_pic", studentProfilepic);
			ia.putExtra("student_class_name",studentClassname);
			ia.putExtra("student_section_name",studentSectionname);
			ia.putExtra("student_class_numeric",studentCalssnamenum);
			ia.putExtra("student_section_alies",studentSectionnamenum);
			startActivity(ia);


		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends the whole task to the background instead of finishing this home screen; only
		// the first key event counts, so held-key repeats go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Reads the login row for the current student, shows its name and email in the header and
	 * reloads email, password and gender from it. If the stored isActive is "false" it opens the
	 * inactive-account dialog. The avatar is loaded from the stored URL with a placeholder for the
	 * gender; any gender other than "female" or "male" gets the default icon, even when a URL
	 * exists.
	 */
	public void saveHeader() {
		// student_name is written to this table only by the login response in this class; the
		// upsert in onCreate does not set it.
		cursor = MyDbSource.getQueryResult("SELECT * FROM login WHERE student_id" + " = " + sqlLiteral(student_id));
		txtUserName.clearComposingText();
		txtUseEmailid.clearComposingText();
		if (cursor.moveToFirst()) {
			do {
				txtUserName.setText(cursor.getString(cursor.getColumnIndex("student_name")));
				txtUseEmailid.setText(cursor.getString(cursor.getColumnIndex("student_email")));
				student_email = cursor.getString(cursor.getColumnIndex("student_email"));
				student_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));
				student_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
				// Can run before and after the login response; ChekOrnot's guard on the grid's
				// enabled state keeps a second dialog from opening.
				if(cursor.getString(cursor.getColumnIndex("isActive")).equals("false")){
					ChekOrnot();
				}
				imagurl = cursor.getString(cursor.getColumnIndex("student_profile_pic"));
				if (imagurl != null && imagurl.length() > 0) {
					if (student_gender.equals("female")) {
						Picasso.with(act).load(imagurl).error(R.drawable.ic_st_female)
								.centerCrop().fit().placeholder(R.drawable.ic_st_female)
								.into(imgUser);
					} else if (student_gender.equals("male")) {
						Picasso.with(act).load(imagurl).error(R.drawable.ic_st_male)
								.centerCrop().fit().placeholder(R.drawable.ic_st_male)
								.into(imgUser);
					} else {
						imgUser.setImageResource(R.drawable.ic_user_defult);
					}
				} else {
					if (student_gender.equals("female")) {
						imgUser.setImageResource(R.drawable.ic_st_female);

					} else if (student_gender.equals("male")) {
						imgUser.setImageResource(R.drawable.ic_st_male);
					} else {
						imgUser.setImageResource(R.drawable.ic_user_defult);
					}

				}
			} while (cursor.moveToNext());
		}
		cursor.close();
	}


		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu_student_slide_bar, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// The item id is read but not acted on, so every options item goes to the default
			// handling.
			item.getItemId();
		return super.onOptionsItemSelected(item);
	}



	@SuppressWarnings("StatementWithEmptyBody")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();
		// Dashboard is the current screen, so it only closes the drawer.
		if (id == R.id.nav_dashborad) {

		} else if (id == R.id.nav_add_account) {
			// Saves the session to the "myloginapp" preferences with an empty user email before
			// the add-account screen opens; that screen receives the email as an extra instead.
			SharedPreferences.Editor preferences = act.getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit();
			preferences.putBoolean("loggedin", true);
			preferences.putString("user_emailid", "");
			preferences.putString("user_type", user_type);
			preferences.putString("user_name", student_name);
			preferences.apply();
			stuIntent = new Intent(act, AppAddAcountActivity.class);
			stuIntent.putExtra("CpmetoMenu",true);
			stuIntent.putExtra("Useremail",student_email);
			startActivity(stuIntent);
		}
		else if (id == R.id.nav_gallery) {
			stuIntent = new Intent(act, SchoolGalleryListActivity.class);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			stuIntent.putExtra("LayoutManager","Gallery");
			startActivity(stuIntent);
		}
		else if (id == R.id.nav_result) {
			stuIntent = new Intent(act, StudentListExamwiseResultActivity.class);
			stuIntent.putExtra("student_roll_number", student_roll_number);
			stuIntent.putExtra("student_id", student_id);
			stuIntent.putExtra("class_id", student_class_id);
			stuIntent.putExtra("stSectionid", student_seaction_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			startActivity(stuIntent);
		}
		else if (id == R.id.nav_profile) {
			Intent ia = new Intent(act, StudentProfileActivity.class);
			ia.putExtra("student_id", student_id);
			ia.putExtra("student_profile", bitmap);
			ia.putExtra("user_type", user_type);
			ia.putExtra("student_name", student_name);
			ia.putExtra("student_class_id", student_class_id);
			ia.putExtra("student_birthdate", student_birthdate);
			ia.putExtra("student_gender", student_gender);
			ia.putExtra("student_roll_number", student_roll_number);
			ia.putExtra("student_email", student_email);
			ia.putExtra("student_profile_pic", studentProfilepic);
			ia.putExtra("student_class_name",studentClassname);
			ia.putExtra("student_section_name",studentSectionname);
			ia.putExtra("student_class_numeric",studentCalssnamenum);
			ia.putExtra("student_section_alies",studentSectionnamenum);
			startActivity(ia);
		}
		else if (id == R.id.nav_resource) {
			stuIntent = new Intent(act, StudentListResourceActivity.class);
			stuIntent.putExtra("stClassid", student_class_id);
			stuIntent.putExtra("stSectionid", student_seaction_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			startActivity(stuIntent);
		}
		else if (id == R.id.nav_leave) {
			stuIntent = new Intent(act, StudentTabLeaveActivity.class);
			stuIntent.putExtra("class_id", student_class_id);
			stuIntent.putExtra("student_id", student_id);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			startActivity(stuIntent);
		}
		else if (id == R.id.nav_calender) {
			stuIntent = new Intent(act, SchoolListCalenderActivity.class);
			stuIntent.putExtra("loginSchoolid",loginSchoolid);
			startActivity(stuIntent);
		}

		DrawerLayout drawer = findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes every observer registered on the shared observer, not just this activity.
		AppController.getInstance().getObserver().deleteObservers();

	}

	/**
	 * Handles one observer value: it walks the tiles and changes only the one whose name matches
	 * that value. "New" values add 1 to the tile's count and "reset" values set it to 0. The tile
	 * is then removed and re-added at the same index, so the list order stays the same. Example:
	 * with tiles [Attendance, Circular] and value nNotificationCir, index 1 goes from count 2 to 3
	 * and the adapter is refreshed.
	 */
	@Override
	public void update(Observable o, Object arg) {
		for (int i = 0; i < arrHome.size(); i++) {
			StudentListModuleObject object = arrHome.get(i);
			// Each tile's stored position is set to its current index, which is the index used for
			// the remove and re-add below.
			object.setModuelPos(i);
			if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationCir) {
				if (object.getName().equals("Circular")) {
					object.setModuelPos(i);
					object.setNotiCount(object.getNotiCount() + 1);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					// The refresh is posted to the UI thread, because the adapter may only be
					// notified there, whichever thread set the observer value.
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationCirReaset) {
				if (object.getName().equals("Circular")) {
					object.setModuelPos(i);
					object.setNotiCount(0);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationRemark) {
				if (object.getName().equals("Remarks")) {
					Utils.Log("i......" + i);
					object.setModuelPos(i);
					object.setNotiCount(object.getNotiCount() + 1);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);

					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationRemarkReset) {
				if (object.getName().equals("Remarks")) {
					Utils.Log("i......" + i);
					object.setModuelPos(i);
					object.setNotiCount(0);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);

					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationHome) {
				if (object.getName().equals("Home Work")) {
					object.setModuelPos(i);
					object.setNotiCount(object.getNotiCount() + 1);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationHomeReset) {
				if (object.getName().equals("Home Work")) {
					object.setModuelPos(i);
					object.setNotiCount(0);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationResultReset) {
				if (object.getName().equals("Result")) {
					object.setModuelPos(i);
					object.setNotiCount(0);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationResult) {
				if (object.getName().equals("Result")) {
					object.setModuelPos(i);
					object.setNotiCount(object.getNotiCount() + 1);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationAttendence) {
				if (object.getName().equals("Attendance")) {
					object.setModuelPos(i);
					object.setNotiCount(object.getNotiCount() + 1);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationAttendenceReset) {
				if (object.getName().equals("Attendance")) {
					object.setModuelPos(i);
					object.setNotiCount(0);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationStFees) {
				if (object.getName().equals("Fees")) {
					object.setModuelPos(i);
					object.setNotiCount(object.getNotiCount() + 1);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationStFeesReset) {
				if (object.getName().equals("Fees")) {
					object.setModuelPos(i);
					object.setNotiCount(0);
					arrHome.remove(object.getModuelPos());
					arrHome.add(object.getModuelPos(), object);
					runOnUiThread(new Runnable() {
						public void run() {
							studentsModuleCustomAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			else if (AppController.getInstance().getObserver().getValue() == ObserverID.nNotificationStUpdateProfile) {
				// The profile-update value reloads the header from the database; because this sits
				// inside the tile loop, it runs once for each tile.
				saveHeader();
			}
		}
	}
	/**
	 * Posts the stored email and password to the login endpoint to learn whether the account is
	 * still active. A progress dialog stays up until a response or an error arrives.
	 */
	private void checkLoginUserActiveOrnot() {
		Utils.showProgress(act, getResources().getString(R.string.str_loader));
		JSONObject params_student = new JSONObject();
		try {
			params_student.put(AppConfigApi.strLoginuserEmail, student_email);
			params_student.put(AppConfigApi.strLoginuserPwd, student_pwd);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Utils.Log("Login Or not ******************************* :"  + student_email);
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGIN_URL, params_student, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Utils.Log("RLogin response");
				Utils.dismissProgress();

				try {
					// A reply without "status" throws JSONException and skips the whole update,
					// leaving the stored row and header unchanged.
					String iactive = response.getString("status");
					Utils.Log("iactive ************************************:" + iactive);
					contentValues.put("student_id",student_id);
					contentValues.put("student_name",student_name);
					contentValues.put("student_email",student_email);
					contentValues.put("isActive",iactive);
					Utils.Log("insertLiactive ************************************:" +iactive);
					// Same upsert by student id as in onCreate, but this one also saves the name
					// and the server's status, which saveHeader then reads.
					Cursor cur=MyDbSource.getQueryResult("select * from login WHERE student_id = " + sqlLiteral(student_id));
					if (cur.getCount() <= 0) {
						MyDbSource.insert("login", null, contentValues);
						contentValues.clear();
					} else {
						MyDbSource.update("login", contentValues, "student_id = " + sqlLiteral(student_id));
						contentValues.clear();
					}
					cur.close();
					saveHeader();
				    if(iactive.equals("false")){
					ChekOrnot();
				    }
				else
				    {
					// For an active account these values are read but not stored; if either key is
					// missing the JSONException is caught below.
					response.getString("user_type");

                      if (response != null) {
						response.getJSONObject("response");
					}
				}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On a failed request, a snackbar is shown if no network is available and the
				// header is redrawn from the last stored row, so the app still works offline.
				Utils.dismissProgress();
				isInternetOn();
				saveHeader();
			}
		}) {
			// Sends a form-encoded Content-Type header with the JSON body.
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String>  params= new HashMap<String, String>();
				params.put("Content-Type", "application/x-www-form-urlencoded");
				return params;
			}
		};
		AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
		AppController.getInstance().addToRequestQueue(jsonObjReq,RequestQueue.getLogin);
	}

	/**
	 * Sends the school id to the version endpoint and compares each returned app_version with the
	 * installed versionCode. A failed request is ignored, so the screen just works without the
	 * check.
	 */
	private void getAppgooglestoreUpates() {
		JSONObject params_appversion = new JSONObject();
		try {
			params_appversion.put(AppConfigApi.strUserSchoolid, loginSchoolid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest appversion_JsonObj = new JsonObjectRequest(Request.Method.POST, AppConfigApi.getAppVesionUpdate, params_appversion,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Utils.Log("version Updates..." + response);
						JSONArray arrayTeemaster = new JSONArray();
						try {
							// When "response" is an array, getString returns its JSON text, which
							// is never "false", so this only logs. If the key is missing the
							// exception is caught below and all entries are skipped.
							if(response.getString("response").equalsIgnoreCase("false")){
								Utils.Log("app version Not update");
							}
							if (response.has("response")) {
								arrayTeemaster = response.getJSONArray("response");
							}
							// Every entry is checked on its own, so each entry with a newer
							// version opens its own dialog.
							if(arrayTeemaster.length()>0){
								for (int i = 0; i < arrayTeemaster.length(); i++) {
									try {
										JSONObject  updatemaster = arrayTeemaster.getJSONObject(i);
										Utils.Log("Updates ....."+updatemaster);
										Utils.Log("hihihihihi");
										Utils.Log("configId  Ver,,,,,,,,,,," + updatemaster.getInt("config_id"));
										Utils.Log(",,,,,,,,,,,,,,,,,,,,,,,,,,");
										int AppVer = updatemaster.getInt("app_version");
										Utils.Log("App  Ver,,,,,,,,,,," + AppVer);
										Utils.Log("isUpdates  Ver,,,,,,,,,,," + updatemaster.getInt("is_forcefully_updated"));
										Utils.Log(",,,,,,,,,,,,,,,,,,,,,,,,,,");
										Utils.Log("updateDate  Ver,,,,,,,,,,," + updatemaster.getString("upated_date"));

										PackageManager manager = act.getPackageManager();
										PackageInfo info = null;
										try {
											info = manager.getPackageInfo(act.getPackageName(), 0);
										} catch (PackageManager.NameNotFoundException e) {
											e.printStackTrace();
										}
										int verCode = info.versionCode;
										Utils.Log("Curr Ver,,,,,,,,,,," + verCode);
										Utils.Log("App  Ver,,,,,,,,,,," + AppVer);

										// Example: app_version 12 against installed versionCode 10
										// shows the dialog with 12; an equal or lower value only
										// logs.
										if(AppVer > verCode){
											showForceUpdateDialog(AppVer);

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
		})
		{
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String>  params= new HashMap<String, String>();
				params.put("Content-Type", "application/x-www-form-urlencoded");
				return params;
			}
		};
		AppController.getInstance().cancelPendingRequests(RequestQueue.getAppVesionUpdate);
		AppController.getInstance().addToRequestQueue(appversion_JsonObj, RequestQueue.getAppVesionUpdate);
	}

	/**
	 * Shows a blocking update prompt that names the server version. It cannot be cancelled,
	 * back-key releases are consumed and outside touches are ignored, so the only way out is the
	 * update button.
	 */
	public void showForceUpdateDialog(int  Curef){
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setTitle(act.getString(R.string.youAreNotUpdatedTitle));
		builder.setMessage(act.getString(R.string.youAreNotUpdatedMessage) + " " + Curef + act.getString(R.string.youAreNotUpdatedMessage1));
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					// Opens the store app through the market scheme; if no app handles it,
					// ActivityNotFoundException falls back to the web store page for the same
					// package.
					act.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + act.getPackageName())));
				}
				catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + act.getPackageName())));
				}
				dialog.cancel();
			}
		});
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					return true;
				} else {
					return false;
				}
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returns true when mobile or Wi-Fi is connected or connecting. Otherwise, if either one
	 * reports DISCONNECTED, it shows the no-internet snackbar and returns false. Example: mobile
	 * DISCONNECTED with no Wi-Fi info gives a snackbar and false; when both infos are null it
	 * returns false with no snackbar.
	 */
	public final boolean isInternetOn() {
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		assert connec != null;
		NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
		NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
		if ((mobileState == NetworkInfo.State.CONNECTED) ||
				(mobileState == NetworkInfo.State.CONNECTING) ||
				(wifiState == NetworkInfo.State.CONNECTING) ||
				(wifiState == NetworkInfo.State.CONNECTED)) {
			return true;
		} else if (
				(mobileState == NetworkInfo.State.DISCONNECTED) ||
						(wifiState == NetworkInfo.State.DISCONNECTED)) {
			Snackbar();
			return false;
		}
		return false;
	}
	/**
	 * No-internet message attached to the coordinator layout, with custom action and text colours;
	 * the retry action does nothing except close the bar.
	 */
	private void Snackbar() {
		Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
		View sbView = snackbar.getView();
		TextView textView = sbView.findViewById(R.id.snackbar_text);
		textView.setTextColor(getResources().getColor(R.color.edt_color));
		snackbar.show();
	}
	/**
	 * Locks the screen for an inactive account: the grid is disabled and a message dialog is shown
	 * that back and outside touches cannot close. The disabled grid doubles as the shown-once
	 * flag, so later calls return at once.
	 */
	public void ChekOrnot() {
		if (!gv_module_View.isEnabled()) {
			return;
		}
		gv_module_View.setEnabled(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("");
		builder.setMessage(R.string.str_deactive_user);
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					return true;
				} else {
					return false;
				}
			}
		});
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Three tile columns in landscape and two in any other orientation.
		final int numColumns = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) ? 3 : 2;
		gv_module_View.setNumColumns(numColumns);
		super.onConfigurationChanged(newConfig);
	}


}
