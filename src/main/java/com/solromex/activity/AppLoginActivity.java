/*
 * Runs the login screen for student and teacher accounts. It posts the typed email, the password
 * and the device's Firebase token to the login endpoint with Volley. On a student or teacher reply
 * whose school id is "17", it opens that role's module list and records the account in the local
 * SQLite table login. The parsed reply is kept in many activity fields; insertProfile copies them
 * into one row, inserting or updating by teacher or student id, and getAllLoginTable then reloads
 * the table into the save_* fields. When opened from the splash screen with a stored session
 * status of "1" or "2", it reopens the matching module list from the stored row instead of waiting
 * for the form. Network failures are sorted by isInternetOn into a retry dialog or a no-internet
 * snackbar.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.connection.SessionManager;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.AppListUserObject;
import com.solromex.views.AESCrypt;
import com.google.firebase.iid.FirebaseInstanceId;

import es.dmoral.toasty.Toasty;

import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLoginActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = AppLoginActivity.class.getSimpleName();
    /**
     * Set first in onCreate and used as the Context for preferences, the database helper, dialogs
     * and every Intent built here.
     */
    Activity act;
    TextInputLayout txtinputuseEmaill, txtinputusePassword;
    EditText edtuseEmilid, edtusePassword;
    TextView btnLoginj, txtRegisternow, btnGuestlogin;
    CoordinatorLayout coordinatorLayout;
    /**
     * Date the server sends when no birth date is set; both reply branches test for it before
     * parsing, and it maps to "00-00-0000" instead of a parsed date.
     */
    String DateDefult = "0000-00-00";
    /**
     * Refreshed from the "myloginapp" preferences on every onResume, so it reflects the stored
     * flag each time the screen returns to the foreground.
     */
    private boolean loggedIn = false;
    String email, password;
    /**
     * Filled with the Firebase token at the start of each checkLogin, then sent in the request
     * body and stored in the new login row.
     */
    String gcm_id = "";

    /**
     * Wraps the "status" and "email" preferences; a successful login writes them, and onCreate
     * reads them to decide whether to reopen a module list without showing the form.
     */
    SessionManager manager;

    //Database
    Cursor cursor;
    /**
     * One buffer reused across calls to insertProfile; it is cleared after each insert or update
     * so the next call starts with no leftover columns.
     */
    ContentValues contentValues;
    /**
     * Constructed with this activity in onCreate, while the reads and writes below go through
     * MyDbSource's static methods.
     */
    MyDbSource myDbSource;

    /**
     * Set from the reply's "user_type" on success and set to null when the server answers with
     * status "false".
     */
    String userType;
    String loginSchoolid;

    //student model object
    String studentId;
    /**
     * The student fields hold the last student reply parsed by this activity instance and are not
     * reset between attempts, so a later teacher login still passes any earlier student values
     * into insertProfile.
     */
    String studentRollno;
    String studentName;
    String studentfatherName;
    String studentmotherName;
    String studentDob;
    String studentGender;
    String studentPhone;
    String studentAddress;
    String studentEmail;
    String studentPwd;
    String studentProfilepic;
    String studentClassId;
    String studentSectionId;
    String strudentisActive;
    String studentcreateDate;
    String studebtAllowdModule;
    String stuGcmid;
    /**
     * Birth date rewritten from yyyy-MM-dd to dd-MM-yyyy; it keeps its earlier value when the
     * reply date fails to parse.
     */
    String stDOBConvert;
    String save_st_gender;
    String studentClassname;
    String studentSectionnamenum;

    String studentSectionname;

    String studentCalssnamenum;

    //teacher model_object
    String teacheName, teacherId, teacherClassid, teacherSectionid;
    /**
     * The teacher fields work like the student ones: filled by a teacher reply, never cleared, and
     * all written to the same login row.
     */
    String teacherSectionname;
    String teacherClassname;
    String teacherEmail, techerPwd, teacherAddress, teacherGender, teacherPhoneno, teacherDob;
    String teacherProfilepic, teachercreateDate, teacherisActive, teacherAllowdModule;
    String teGcmid;
    String teDOBConvert;

    String principleId;
    String principleName;
    String principleEmaild;
    String principlePwd;
    String principlePhoneno;
    String principleAddress;
    String principleCreatedate;
    String principleActivekey;
    String principleSchoolName;
    String principleSchooolPhoneno;
    String principleSchoolAddress;
    String principleSchoolLogo;

    String principleAllowedStudentTotal;

    String principleAllowedModule;

    /**
     * "1" after a student reply and "2" after a teacher reply, the same codes the "status"
     * preference uses to pick the auto-login path.
     */
    String Userflag;

    //Encryption
    String EncryPwd = "encryPwd";
    /**
     * AESCrypt output for the typed password, with EncryPwd as the password argument. The read
     * methods pass the same EncryPwd to AESCrypt.decrypt, so changing it stops older rows from
     * decrypting. If encryption throws, the field keeps its previous value.
     */
    String encryptedPwd;

    //Boolean
    Boolean isComeFromSplash, isAddaccount, isnotifiaction;
    /**
     * Always true here; it goes into the row's "loginin" column through the user object.
     */
    Boolean loginin = true;

    //intent..........
    Intent intent, i;

    //save All login Table key
    String save_loginSchoolid;
    /**
     * The save_* fields are filled by getAllLoginTable, getDataUserSt and getDataUserTe. Each read
     * loop overwrites them row by row, so after a loop they hold the values of the last row read.
     */
    int save_loginIn;
    String save_satus;
    String save_email;
    String save_pwd;
    String save_Gcmid;
    String save_user_type;

    //get push msg,type
    String pushMsg;
    int pushType;
    String save_user_falg;

    //save_student_key
    String save_st_email, save_st_pwd, save_st_modulelst;
    String save_student_id;
    String save_student_class_id;
    String save_studentName;
    String save_stuentSectionId;
    String save_studentRollno;
    String save_studentProfilepic;
    String save_satudent_classname;
    String save_student_section_name;
    String save_student_classname_numeric;
    String save_student_sectionname_numeric;

    //save_teacher_key
    String save_te_email, save_te_gender, save_te_pwd, save_te_modulelst;
    String save_teacher_id;
    String save_teacher_name;
    String save_teacher_section_id;
    String save_teacher_class_id;
    String save_teacher_section_name;
    String save_teacher_class_name;
    String save_teacherProfilepic;

    //Principle save key
    String save_principleId;
    String save_principleName;
    String save_principlePhoneno;
    String save_principleAddress;
    String save_principleEmaild;
    String save_principlePwd;
    String save_principleActivekey;
    String save_principleSchoolName;
    String save_principleSchooolPhoneno;
    String save_principleSchoolAddress;
    String save_principleSchoolLogo;
    String save_principleAllowedStudentTotal;

    /**
     * Email from the session preferences, read in onCreate and used by getDataUserSt and
     * getDataUserTe to find the stored row to reopen.
     */
    String SessionEmaill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);

        act = this;

        //MyDBSource
        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();

        //Buundle Get
        isComeFromSplash = getIntent().getBooleanExtra("isComeFrommSplash", true);
        // Both extras default to true when absent, so a launch with no extras counts as coming
        // from the splash screen, and the back key then leads to the add-account screen.
        isAddaccount = getIntent().getBooleanExtra("isAddbtn", true);

        //Seeion manager
        manager = new SessionManager();

        if (isComeFromSplash) {

        } else {
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        edtuseEmilid = (EditText) findViewById(R.id.edt_login_uemaid);
        edtuseEmilid.setTypeface(AppController.tazRegular);
        edtusePassword = (EditText) findViewById(R.id.edt_login_upassword);
        edtusePassword.setTypeface(AppController.tazRegular);
        txtinputuseEmaill = (TextInputLayout) findViewById(R.id.input_layout_email);
        txtinputusePassword = (TextInputLayout) findViewById(R.id.input_layout_pwd);

        txtinputuseEmaill.setTypeface(AppController.tazRegular);
        txtinputusePassword.setTypeface(AppController.tazRegular);


        btnLoginj = (TextView) findViewById(R.id.btn_login_signin);
        btnLoginj.setTypeface(AppController.tazRegular);

        btnGuestlogin = (TextView) findViewById(R.id.btn_guest_login);
        btnGuestlogin.setTypeface(AppController.tazRegular);
        btnGuestlogin.setOnClickListener(this);


        //register as new
        txtRegisternow = (TextView) findViewById(R.id.txt_regiser_now);
        txtRegisternow.setTypeface(AppController.tazBold);
        txtRegisternow.setOnClickListener(this);

        // A successful login sets "status" to "1" for students and "2" for teachers; any other
        // value leaves the form on screen even when the screen is opened from the splash screen.
        String s = manager.getPreferences(act, "status");
        SessionEmaill = manager.getPreferences(act, "email");
        if (isComeFromSplash) {
            if (s.equals("1")) {
                // getAllLoginTable fills the save_* fields from every row first; getDataUserSt
                // then re-reads only the rows whose student email matches the session email and
                // starts the student module list from them.
                getAllLoginTable();
                getDataUserSt();
            } else if (s.equals("2")) {
                // Same order for teachers: load the whole table, then reopen the teacher module
                // list from the rows matching the session email.
                getAllLoginTable();
                getDataUserTe();
            }
        }


        btnLoginj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a zero-length field is rejected here. Whitespace-only input passes this
                // check, and checkLogin then trims it to an empty string before sending.
                if (edtuseEmilid.getText().toString().length() == 0) {
                    edtuseEmilid.setError(getResources().getString(R.string.str_plz_enter_emailid));
                    return;
                } else if (edtusePassword.getText().toString().length() == 0) {
                    edtusePassword.setError(getResources().getString(R.string.str_plz_enter_pwd));
                    return;
                } else {
                    checkLogin();
                }
            }
        });

        // Lets the keyboard's Done action on the password field run the same validation and
        // request as tapping the sign-in button.
        edtusePassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnLoginj.performClick();
                }

                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs after the click.
                return false;
            }
        });

        edtuseEmilid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtusePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reads the "loggedin" flag from the private "myloginapp" preferences, defaulting to false
        // when it was never written.
        loggedIn = getSharedPreferences("myloginapp", Context.MODE_PRIVATE).getBoolean("loggedin", false);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void checkLogin() {
        // Taken fresh on each attempt. The token can be null before Firebase has generated one,
        // and JSONObject.put with a null value removes the key, so the body is then sent without
        // the token field.
        gcm_id = FirebaseInstanceId.getInstance().getToken();
        email = edtuseEmilid.getText().toString().trim();
        password = edtusePassword.getText().toString().trim();


        // Every outcome path below dismisses this indicator: the status "false" reply, each
        // user-type branch, the unknown-type branch, the JSON error catch and the Volley error
        // listener.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));

        JSONObject object = new JSONObject();
        try {
            object.put(AppConfigApi.strLoginuserEmail, email);
            object.put(AppConfigApi.strLoginuserPwd, password);
            object.put(AppConfigApi.strLoginGcm, gcm_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utils.Log("Login request");

        // POST with the JSON body; Volley delivers both listeners on the main thread, so they can
        // touch views, start activities and show dialogs directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.LOGIN_URL, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Utils.Log("Login response");
                try {
                    // getString throws JSONException when "status" is missing; the catch at the
                    // bottom then shows the try-again message and nothing is saved.
                    String status = response.getString("status");
                    // The server reports a rejection as the string "false". Any other value is
                    // treated as success and is later passed on as the "satus" extra and stored in
                    // the row's isActive column.
                    if (status.equals("false")) {
                        Utils.dismissProgress();
                        userType = null;
                        Toasty.error(act, "Invalid Login Credentials", Toast.LENGTH_LONG, true).show();
                    } else {
                        userType = response.getString("user_type");
                        if (response != null) {
                            JSONObject obj = response.getJSONObject("response");
                            // The user type is matched against string resources rather than
                            // literals, so the values in R.string.str_user_type_st and
                            // str_user_type_te must match what the server sends.
                            if (userType.equals(getResources().getString(R.string.str_user_type_st))) {
                                // Every getString in this block throws if its key is missing. One
                                // absent field therefore sends the whole reply to the catch, and
                                // no preference, activity or row is written.
                                loginSchoolid = obj.getString("school_id");

                                studebtAllowdModule = obj.getString("module_allowed");
                                studentId = obj.getString("student_id");
                                studentName = obj.getString("student_name");
                                studentRollno = obj.getString("student_roll_number");
                                studentfatherName = obj.getString("student_father_name");
                                studentmotherName = obj.getString("student_mother_name");
                                studentDob = obj.getString("student_birthdate");
                                studentGender = obj.getString("student_gender");
                                studentPhone = obj.getString("student_phone");
                                studentAddress = obj.getString("student_address");
                                studentEmail = obj.getString("student_email");
                                studentPwd = obj.getString("student_pwd");
                                studentProfilepic = obj.getString("student_profile_pic");

                                stuGcmid = obj.getString("gcm_id");
                                studentClassId = obj.getString("student_class_id");
                                studentSectionId = obj.getString("student_section_id");
                                strudentisActive = obj.getString("isActive");
                                studentClassname = obj.getString("class_name");
                                studentCalssnamenum = obj.getString("class_numeric");
                                studentSectionname = obj.getString("section_name");
                                studentSectionnamenum = obj.getString("section_alies");
                                Userflag = "1";

                                // These two reads do not use their results; nothing here depends
                                // on them.
                                manager.getPreferences(act, "email");
                                manager.getPreferences(act, "status");
                                Utils.dismissProgress();

                                //DOB Convert..................
                                if ((studentDob != null && !studentDob.isEmpty()) && !studentDob.equals(DateDefult)) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = null;

                                    try {
                                        date1 = format.parse(studentDob);
                                    } catch (ParseException e) {
                                        // On a parse failure date1 stays null, the block below is
                                        // skipped, and stDOBConvert keeps whatever it held before,
                                        // which is null on a first login.
                                        e.printStackTrace();
                                    }

                                    if (date1 != null) {
                                        Calendar c = Calendar.getInstance();
                                        c.setTime(date1);

                                        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");

                                        String DOBString = format1.format(c.getTime());
                                        stDOBConvert = DOBString;
                                    }

                                } else if (studentDob.equals(DateDefult)) {
                                    // An empty date string matches neither branch, so stDOBConvert
                                    // is left unchanged in that case too.
                                    stDOBConvert = "00-00-0000";
                                }

                                // Drops the last character of the module list, for example
                                // "1,4,7," becomes "1,4,7". The empty check avoids substring(0,
                                // -1), which would throw.
                                if (!studebtAllowdModule.isEmpty()) {
                                    studebtAllowdModule = studebtAllowdModule.substring(0, studebtAllowdModule.length() - 1);
                                }

                                // Only school id "17" is accepted. Other ids end at the
                                // invalid-credentials dialog with no preferences written and no
                                // row stored.
                                if (loginSchoolid.equals("17")) {
                                    // The preferences written here are what onCreate reads on the
                                    // next launch from the splash screen to skip the form for this
                                    // student.
                                    manager.setPreferences(act, "status", "1");
                                    manager.setPreferences(act, "email", studentEmail);
                                    Intent intent = new Intent(act, StudentsModuleListActivity.class);
                                    intent.putExtra("user_type", userType);
                                    intent.putExtra("modules", studebtAllowdModule);
                                    intent.putExtra("student_class_id", studentClassId);
                                    intent.putExtra("student_id", studentId);
                                    intent.putExtra("student_roll_number", studentRollno);
                                    intent.putExtra("student_name", studentName);
                                    intent.putExtra("student_gender", studentGender);
                                    intent.putExtra("student_birthdate", stDOBConvert);
                                    intent.putExtra("student_email", studentEmail);
                                    intent.putExtra("student_pwd", studentPwd);
                                    intent.putExtra("student_section_id", studentSectionId);
                                    intent.putExtra("student_profile_pic", studentProfilepic);
                                    intent.putExtra("student_class_name", studentClassname);
                                    intent.putExtra("student_section_name", studentSectionname);
                                    intent.putExtra("student_class_numeric", studentCalssnamenum);
                                    intent.putExtra("student_section_alies", studentSectionnamenum);
                                    intent.putExtra("loginSchoolid", loginSchoolid);
                                    // The extra key is spelled "satus"; the receiving activity
                                    // must read that exact key.
                                    intent.putExtra("satus", status);
                                    startActivity(intent);

                                } else {
                                    Utils.showAlertDialog(act, getResources().getString(R.string.str_invalid_credentials), getResources().getString(R.string.str_ok));
                                    // Returning here skips the password encryption and
                                    // insertProfile, so a rejected school id leaves the local
                                    // table untouched.
                                    return;
                                }
                            }

                            //Teacher data Parsing
                            else if (userType.equals(getResources().getString(R.string.str_user_type_te))) {
                                // The teacher reply uses its own key names, such as "profile_pic"
                                // and "created_date", instead of the teacher_-prefixed ones, so
                                // these must match the server exactly.
                                loginSchoolid = obj.getString("school_id");
                                teGcmid = obj.getString("gcm_id");
                                teacherAllowdModule = obj.getString("module_allowed");
                                teacherId = obj.getString("teacher_id");
                                teacheName = obj.getString("teacher_name");
                                teacherDob = obj.getString("teacher_birthdate");
                                teacherGender = obj.getString("teacher_gender");
                                teacherAddress = obj.getString("teacher_address");
                                teacherPhoneno = obj.getString("teacher_phone");
                                teacherEmail = obj.getString("teacher_email");
                                techerPwd = obj.getString("teacher_pwd");
                                teachercreateDate = obj.getString("created_date");
                                teacherisActive = obj.getString("isActive");
                                teacherProfilepic = obj.getString("profile_pic");

                                teacherClassid = obj.getString("class_id");
                                teacherSectionid = obj.getString("section_id");
                                teacherSectionname = obj.getString("section_name");
                                teacherClassname = obj.getString("class_name");
                                Userflag = "2";
                                manager.getPreferences(act, "email");
                                manager.getPreferences(act, "status");
                                Utils.dismissProgress();

                                //DOB Convert..................
                                if ((teacherDob != null && !teacherDob.isEmpty()) && !teacherDob.equals(DateDefult)) {
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = null;
                                    try {
                                        date1 = format.parse(teacherDob);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    if (date1 != null) {
                                        Calendar c = Calendar.getInstance();
                                        c.setTime(date1);

                                        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");

                                        String DOBString = format1.format(c.getTime());
                                        teDOBConvert = DOBString;
                                    }

                                } else if (teacherDob.equals(DateDefult)) {
                                    teDOBConvert = "00-00-0000";
                                }
                                // Same trailing-character trim as for students, guarded against an
                                // empty list.
                                if (!teacherAllowdModule.isEmpty()) {
                                    teacherAllowdModule = teacherAllowdModule.substring(0, teacherAllowdModule.length() - 1);
                                }
                                Utils.Log("mod.............." + teacherAllowdModule);
                                // Same school id gate as the student branch; any other id shows
                                // the dialog and returns before anything is saved.
                                if (loginSchoolid.equals("17")) {
                                    // Stores "2" so a later splash-screen launch takes the teacher
                                    // auto-login path with this email.
                                    manager.setPreferences(act, "status", "2");
                                    manager.setPreferences(act, "email", teacherEmail);
                                    Intent intent = new Intent(act, TeacherModuleListActivity.class);
                                    intent.putExtra("user_type", userType);
                                    intent.putExtra("teacher_id", teacherId);
                                    intent.putExtra("teacher_name", teacheName);
                                    intent.putExtra("teacher_gender", teacherGender);
                                    intent.putExtra("teacher_birthdate", teDOBConvert);
                                    intent.putExtra("teacher_email", teacherEmail);
                                    intent.putExtra("teacher_pwd", techerPwd);
                                    intent.putExtra("teacher_profile_pic", teacherProfilepic);
                                    intent.putExtra("teacher_class_id", teacherClassid);
                                    intent.putExtra("teacher_section_id", teacherSectionid);
                                    intent.putExtra("teacher_section_name", teacherSectionname);
                                    intent.putExtra("teacher_class_name", teacherClassname);
                                    intent.putExtra("loginSchoolid", loginSchoolid);
                                    intent.putExtra("satus", status);
                                    intent.putExtra("modules", teacherAllowdModule);
                                    startActivity(intent);

                                } else {
                                    Utils.showAlertDialog(act, getResources().getString(R.string.str_invalid_credentials), getResources().getString(R.string.str_ok));
                                    return;
                                }

                            } else {
                                // A user type that is neither student nor teacher only clears the
                                // progress indicator; nothing is shown or stored.
                                Utils.dismissProgress();
                                return;
                            }
                            try {
                                // This runs after startActivity has been called. The module list
                                // is already queued to start, and the row is written while this
                                // activity is still alive.
                                encryptedPwd = AESCrypt.encrypt(EncryPwd, password);
                            } catch (GeneralSecurityException e) {
                                // could not encrypt the message
                            }

                            // One object carries both roles' fields. The role not just parsed
                            // contributes whatever its fields hold, usually null, and
                            // insertProfile writes all of them into the single row.
                            AppListUserObject appListUserObject = new AppListUserObject();
                            appListUserObject.setUserType(userType);
                            appListUserObject.setUserSchoolid(loginSchoolid);
                            appListUserObject.setEmail(email);
                            appListUserObject.setPassword(encryptedPwd);
                            appListUserObject.setLoginIn(loginin);
                            appListUserObject.setGcm_id(gcm_id);
                            appListUserObject.setStatus(status);
                            appListUserObject.setUserflag(Userflag);
                            appListUserObject.setStudentAddress(studentAddress);
                            appListUserObject.setStudentModule(studebtAllowdModule);
                            appListUserObject.setStudentClassId(studentClassId);
                            appListUserObject.setStudentCreatedDate(studentcreateDate);
                            appListUserObject.setStudentDOB(stDOBConvert);
                            appListUserObject.setStudentEmail(studentEmail);
                            appListUserObject.setStudentFatherName(studentfatherName);
                            appListUserObject.setStudentGender(studentGender);
                            appListUserObject.setStudentMotherName(studentmotherName);
                            appListUserObject.setStudentPhone(studentPhone);
                            appListUserObject.setStudentSectionId(studentSectionId);
                            appListUserObject.setStudentClassnumeric(studentCalssnamenum);
                            appListUserObject.setStudentClassname(studentClassname);
                            appListUserObject.setStudnetSectionname(studentSectionname);
                            appListUserObject.setStudentSectionnumeric(studentSectionnamenum);
                            appListUserObject.setStudentPwd(studentPwd);
                            appListUserObject.setStudentRollNumber(studentRollno);
                            appListUserObject.setStudentId(studentId);
                            appListUserObject.setStudentClassId(studentClassId);
                            appListUserObject.setStudentCreatedDate(studentcreateDate);
                            appListUserObject.setStudentName(studentName);
                            appListUserObject.setStudentProfilepic(studentProfilepic);
                            appListUserObject.setTeacherId(teacherId);
                            appListUserObject.setTeacherModule(teacherAllowdModule);
                            appListUserObject.setTeacheDOB(teDOBConvert);
                            appListUserObject.setTeacherName(teacheName);
                            appListUserObject.setTeacherAddress(teacherAddress);
                            appListUserObject.setTeacherCreatedDate(teachercreateDate);
                            appListUserObject.setTeacherEmail(teacherEmail);
                            appListUserObject.setTeacherGender(teacherGender);
                            appListUserObject.setTeacherPhone(teacherPhoneno);
                            appListUserObject.setTeacherPwd(techerPwd);
                            appListUserObject.setTeacherProfilepic(teacherProfilepic);
                            appListUserObject.setTeacherSectionid(teacherSectionid);
                            appListUserObject.setTeacherClassid(teacherClassid);
                            appListUserObject.setTeSectionname(teacherSectionname);
                            appListUserObject.setTeacherClassname(teacherClassname);

                            //Principle key
                            appListUserObject.setPrincipleId(principleId);
                            appListUserObject.setPrincipleName(principleName);
                            appListUserObject.setPrinciplePhoneno(principlePhoneno);
                            appListUserObject.setPrincipleAddress(principleAddress);
                            appListUserObject.setPrincipleEmaild(principleEmaild);
                            appListUserObject.setPrinciplePwd(principlePwd);
                            appListUserObject.setPrincipleCreatedate(principleCreatedate);
                            appListUserObject.setPrincipleActivekey(principleActivekey);
                            appListUserObject.setPrincipleSchoolAddress(principleSchoolAddress);
                            appListUserObject.setPrincipleSchoolLogo(principleSchoolLogo);
                            appListUserObject.setPrincipleAllowedStudentTotal(principleAllowedStudentTotal);
                            appListUserObject.setPrincipleSchoolName(principleSchoolName);
                            appListUserObject.setPrincipleSchooolPhoneno(principlePhoneno);


                            // Writes or updates the login row for this account and then reloads
                            // the save_* fields from the table.
                            insertProfile(appListUserObject);
                        }
                    }
                } catch (JSONException e) {
                    // Reached on any missing or mistyped key in the reply, including those read
                    // after the progress indicator was already dismissed; dismissing again here
                    // keeps the indicator from staying on screen.
                    e.printStackTrace();
                    Utils.dismissProgress();
                    Toasty.error(act, getResources().getString(R.string.str_sorry_try_again), Toast.LENGTH_LONG, true).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as a timeout or an HTTP error, lands here; isInternetOn
                // then decides which message the user sees.
                Utils.dismissProgress();
                isInternetOn();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // The request's headers are replaced entirely by this map, so only the entries put
                // here are added by this override.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "");
                return headers;
            }
        };
        // Cancelling everything tagged getLogin before queueing means a double tap leaves only the
        // newest login request pending.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getLogin);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getLogin);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first; the intents below are still started
        // from its context.
        super.onBackPressed();

        // A false isAddaccount sends the user to the launcher's home screen. The default true
        // opens the add-account screen with CpmetoMenu set to false.
        if (!isAddaccount) {
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(a);
        } else {
            intent = new Intent(act, AppAddAcountActivity.class);
            intent.putExtra("CpmetoMenu", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    public void insertProfile(
            AppListUserObject profileObject
    ) {

        // All values come from the object built in checkLogin. Columns for the role that did not
        // log in are filled with whatever that object holds, which is often null.
        contentValues.put("login_id", profileObject.getLoginId());
        contentValues.put("school_id", profileObject.getUserSchoolid());
        contentValues.put("user_type", profileObject.getUserType());
        contentValues.put("user_emailid", profileObject.getEmail());//Student and Teacher email Id
        contentValues.put("user_pwd", profileObject.getPassword());//Student and Teacher Password
        contentValues.put("userfalg", profileObject.getUserflag());
        contentValues.put("isActive", profileObject.getStatus());


        //Student all table value
        contentValues.put("student_id", profileObject.getStudentId());
        contentValues.put("student_module_allowed", profileObject.getStudentModule());
        contentValues.put("student_email", profileObject.getStudentEmail());
        contentValues.put("student_class_id", profileObject.getStudentClassId());
        contentValues.put("student_address", profileObject.getStudentAddress());
        contentValues.put("student_birthdate", profileObject.getStudentDOB());
        contentValues.put("student_profile_pic", profileObject.getStudentProfilepic());
        contentValues.put("student_father_name", profileObject.getStudentFatherName());
        contentValues.put("student_phone", profileObject.getStudentPhone());
        contentValues.put("student_name", profileObject.getStudentName());
        contentValues.put("student_gender", profileObject.getStudentGender());
        contentValues.put("student_mother_name", profileObject.getStudentMotherName());
        contentValues.put("student_pwd", profileObject.getStudentPwd());
        contentValues.put("student_roll_number", profileObject.getStudentRollNumber());

        contentValues.put("student_section_id", profileObject.getStudentSectionId());


        //Teacher all table value
        contentValues.put("teacher_module_allowed", profileObject.getTeacherModule());
        contentValues.put("teacher_address", profileObject.getTeacherAddress());
        contentValues.put("teacher_gender", profileObject.getTeacherGender());
        contentValues.put("teacher_pwd", profileObject.getTeacherPwd());
        contentValues.put("teacher_phone", profileObject.getTeacherPhone());
        contentValues.put("teacher_name", profileObject.getTeacherName());
        contentValues.put("created_date", profileObject.getTeacherCreatedDate());
        contentValues.put("teacher_id", profileObject.getTeacherId());
        contentValues.put("teacher_email", profileObject.getTeacherEmail());
        contentValues.put("teacher_birthdate", profileObject.getTeacheDOB());
        contentValues.put("teacher_profile_pic", profileObject.getTeacherProfilepic());

        // Stored from a Boolean, so the column gets SQLite's integer form that getAllLoginTable
        // reads back with getInt.
        contentValues.put("loginin", profileObject.getLoginIn());
        contentValues.put("gcm_id", profileObject.getGcm_id());


        contentValues.put("teacher_class_id", profileObject.getTeacherClassid());
        contentValues.put("teacher_section_id", profileObject.getTeacherSectionid());
        contentValues.put("teacher_section_name", profileObject.getTeSectionname());
        contentValues.put("teacher_class_name", profileObject.getTeacherClassname());
        contentValues.put("student_class_name", profileObject.getStudentClassname());
        contentValues.put("student_section_name", profileObject.getStudnetSectionname());

        //ADD COLUMN STUDENT
        contentValues.put("student_class_numeric", profileObject.getStudentClassnumeric());
        contentValues.put("student_section_alies", profileObject.getStudentSectionnumeric());

        // single quotes are doubled so the values stay inside the SQL literals
        String query = "select * from login WHERE "
                + "teacher_id = '" + String.valueOf(teacherId).replace("'", "''") + "' OR "
                + "student_id ='" + String.valueOf(studentId).replace("'", "''") + "'";

        // String.valueOf turns a null id into the text "null". For a student login with teacherId
        // null and studentId "42", the query is teacher_id = 'null' OR student_id='42'.
        Cursor cursor = MyDbSource.getQueryResult(query);

        // No matching row means this account is new on the device and is inserted; otherwise every
        // row matching either id is overwritten with the new values.
        if (cursor.getCount() <= 0) {
            MyDbSource.insert("login", null, contentValues);
            contentValues.clear();
        } else {
            // The update uses bound arguments with the same null-to-"null" conversion, so it
            // matches the same rows the select found.
            MyDbSource.update("login", contentValues, "teacher_id =?  OR student_id=?", String.valueOf(teacherId), String.valueOf(studentId));
            contentValues.clear();
        }
        cursor.close();

        // Reloads the save_* fields so they reflect the row just written, or the last row in the
        // table if it holds several.
        getAllLoginTable();
    }

    public final boolean isInternetOn() {

        // Mobile is tested before wifi in each group. With mobile disconnected and wifi connected,
        // the first group matches, so the retry dialog is shown rather than the no-internet
        // snackbar.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // ARE WE CONNECTED TO THE NET
        if (hasNetworkState(connectivityManager, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED) ||
                hasNetworkState(connectivityManager, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING) ||
                hasNetworkState(connectivityManager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING) ||
                hasNetworkState(connectivityManager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)) {
            // Showing a dialog on a finishing activity fails with a bad window token, so the
            // dialog is skipped then, but true is still returned.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;

        } else if (
                hasNetworkState(connectivityManager, ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED) ||
                        hasNetworkState(connectivityManager, ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)) {

            // Reached only when no network is connected or connecting and at least one type
            // reports DISCONNECTED.
            Snackbar();
            return false;

        }
        // When neither type reports any of the tested states, for example both infos are null,
        // nothing is shown and false is returned.
        return false;
    }

    private static boolean hasNetworkState(ConnectivityManager cm, int type, NetworkInfo.State state) {
        // getNetworkInfo returns null for a network type the device lacks, such as mobile data on
        // a wifi-only tablet, which this treats as not matching.
        NetworkInfo info = cm.getNetworkInfo(type);
        return info != null && info.getState() == state;
    }

    private void UploadFaiedalterDailogMsg() {
        // The OK button's listener is empty; the dialog closes on its own when a button is
        // pressed.
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_sorry_try_again));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();

    }

    private void Snackbar() {
        // The retry action only lets the user dismiss the bar; it does not resend the login.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View sbView = snackbar.getView();
        // Looks up the design library's snackbar message view by id to recolour its text.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    public void getAllLoginTable() {
        // Reads every row but keeps assigning the same fields, so after the loop the save_* fields
        // hold only the last row's values.
        String selectQuery = "SELECT * FROM login";
        cursor = MyDbSource.getQueryResult(selectQuery);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    save_email = cursor.getString(cursor.getColumnIndex("user_emailid"));
                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));
                    save_user_type = cursor.getString(cursor.getColumnIndex("user_type"));
                    save_satus = cursor.getString(cursor.getColumnIndex("isActive"));
                    save_loginIn = cursor.getInt(cursor.getColumnIndex("loginin"));
                    save_Gcmid = cursor.getString(cursor.getColumnIndex("gcm_id"));

                    //save student key
                    save_student_id = cursor.getString(cursor.getColumnIndex("student_id"));
                    save_st_modulelst = cursor.getString(cursor.getColumnIndex("student_module_allowed"));
                    save_student_class_id = cursor.getString(cursor.getColumnIndex("student_class_id"));
                    save_studentName = cursor.getString(cursor.getColumnIndex("student_name"));
                    save_st_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                    save_stuentSectionId = cursor.getString(cursor.getColumnIndex("student_section_id"));
                    save_studentRollno = cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    save_satudent_classname = cursor.getString(cursor.getColumnIndex("student_class_name"));
                    save_student_section_name = cursor.getString(cursor.getColumnIndex("student_section_name"));
                    save_student_classname_numeric = cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    save_student_sectionname_numeric = cursor.getString(cursor.getColumnIndex("student_section_alies"));

                    //save teacher key
                    save_teacher_id = cursor.getString(cursor.getColumnIndex("teacher_id"));
                    save_teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
                    save_te_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    save_teacher_section_id = cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    save_teacher_class_id = cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    save_teacher_section_name = cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    save_teacher_class_name = cursor.getString(cursor.getColumnIndex("teacher_class_name"));
                    save_te_modulelst = cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    try {
                        // The stored password is decrypted with the same EncryPwd used when
                        // saving. On failure save_pwd keeps its previous value; other exceptions
                        // from decrypt are not caught here.
                        String messageAfterDecrypt = AESCrypt.decrypt(EncryPwd, cursor.getString(cursor.getColumnIndex("user_pwd")));
                        save_pwd = messageAfterDecrypt;
                    } catch (GeneralSecurityException e) {
                        // decryption failed: save_pwd keeps its previous value
                    }
                    save_te_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
                    save_te_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));
                    save_st_email = cursor.getString(cursor.getColumnIndex("student_email"));
                    save_st_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));
                    save_user_falg= cursor.getString(cursor.getColumnIndex("userfalg"));


                }

                while (cursor.moveToNext());
            }
        }
        // The cursor field is shared with the two session readers, so it is closed here before
        // either of them reuses it.
        if (cursor != null) {
            cursor.close();
        }
    }

    public void getDataUserSt() {

        // single quotes are doubled so the value stays inside the SQL literal
        String selectQuery = "SELECT * FROM login WHERE student_email='" + String.valueOf(SessionEmaill).replace("'", "''") + "'";
        // An email that matches no row leaves the save_* fields as they were, starts nothing, and
        // the form stays on screen.
        cursor = MyDbSource.getQueryResult(selectQuery);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    save_email = cursor.getString(cursor.getColumnIndex("user_emailid"));
                    save_user_type = cursor.getString(cursor.getColumnIndex("user_type"));
                    save_satus = cursor.getString(cursor.getColumnIndex("isActive"));
                    save_loginIn = cursor.getInt(cursor.getColumnIndex("loginin"));
                    save_Gcmid = cursor.getString(cursor.getColumnIndex("gcm_id"));

                    //save student key
                    save_student_id = cursor.getString(cursor.getColumnIndex("student_id"));

                    save_student_class_id = cursor.getString(cursor.getColumnIndex("student_class_id"));
                    save_studentName = cursor.getString(cursor.getColumnIndex("student_name"));
                    save_st_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                    save_stuentSectionId = cursor.getString(cursor.getColumnIndex("student_section_id"));
                    save_studentRollno = cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    save_satudent_classname = cursor.getString(cursor.getColumnIndex("student_class_name"));
                    save_student_section_name = cursor.getString(cursor.getColumnIndex("student_section_name"));
                    save_student_classname_numeric = cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    save_student_sectionname_numeric = cursor.getString(cursor.getColumnIndex("student_section_alies"));

                    //save teacher key
                    save_teacher_id = cursor.getString(cursor.getColumnIndex("teacher_id"));
                    save_teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
                    save_te_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    save_teacher_section_id = cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    save_teacher_class_id = cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    save_teacher_section_name = cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    save_teacher_class_name = cursor.getString(cursor.getColumnIndex("teacher_class_name"));
                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));

                    save_teacherProfilepic = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));
                    save_studentProfilepic = cursor.getString(cursor.getColumnIndex("student_profile_pic"));
                    save_te_modulelst = cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    save_st_modulelst = cursor.getString(cursor.getColumnIndex("student_module_allowed"));
                    try {
                        String messageAfterDecrypt = AESCrypt.decrypt(EncryPwd, cursor.getString(cursor.getColumnIndex("user_pwd")));
                        save_pwd = messageAfterDecrypt;
                    } catch (GeneralSecurityException e) {
                        // decryption failed: save_pwd keeps its previous value
                    }
                    save_te_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
                    save_te_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));

                    save_st_email = cursor.getString(cursor.getColumnIndex("student_email"));
                    save_st_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));

                    save_user_falg= cursor.getString(cursor.getColumnIndex("userfalg"));

                    // A new student module list is started for every matching row, so two stored
                    // rows with the same student email start the activity twice.
                    i = new Intent(act, StudentsModuleListActivity.class);
                    i.putExtra("user_type", save_user_type);
                    i.putExtra("loginSchoolid", save_loginSchoolid);
                    i.putExtra("modules", save_st_modulelst);
                    i.putExtra("student_class_id", save_student_class_id);
                    i.putExtra("student_id", save_student_id);
                    i.putExtra("student_name", save_studentName);
                    i.putExtra("student_section_id", save_stuentSectionId);
                    i.putExtra("student_roll_number", save_studentRollno);
                    i.putExtra("student_profile_pic", save_studentProfilepic);
                    i.putExtra("student_gender", save_st_gender);
                    i.putExtra("student_class_name", save_satudent_classname);
                    i.putExtra("student_class_numeric", save_student_classname_numeric);
                    i.putExtra("student_section_name", save_student_section_name);
                    i.putExtra("student_section_alies", save_student_sectionname_numeric);
                    // The push message, type and notification flag are forwarded exactly as the
                    // fields hold them.
                    i.putExtra("message", pushMsg);
                    i.putExtra("type", pushType);
                    i.putExtra("isFromNotification", isnotifiaction);
                    i.putExtra("student_email", save_st_email);
                    i.putExtra("student_pwd", save_st_pwd);
                    i.putExtra("satus", save_satus);
                    startActivity(i);
                    Utils.Log("isFromNotification.." + isnotifiaction + "type ..." + pushType + "msg,,," + pushMsg);

                }

                while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    public void getDataUserTe() {
        // single quotes are doubled so the value stays inside the SQL literal
        String selectQuery = "SELECT * FROM login WHERE teacher_email='" + String.valueOf(SessionEmaill).replace("'", "''") + "'";
        // Same pattern as the student reader, keyed on teacher_email from the session email.
        cursor = MyDbSource.getQueryResult(selectQuery);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    save_loginSchoolid = cursor.getString(cursor.getColumnIndex("school_id"));
                    save_email = cursor.getString(cursor.getColumnIndex("user_emailid"));
                    save_user_type = cursor.getString(cursor.getColumnIndex("user_type"));
                    save_satus = cursor.getString(cursor.getColumnIndex("isActive"));
                    save_loginIn = cursor.getInt(cursor.getColumnIndex("loginin"));
                    save_Gcmid = cursor.getString(cursor.getColumnIndex("gcm_id"));

                    //save student key
                    save_student_id = cursor.getString(cursor.getColumnIndex("student_id"));
                    save_student_class_id = cursor.getString(cursor.getColumnIndex("student_class_id"));
                    save_studentName = cursor.getString(cursor.getColumnIndex("student_name"));
                    save_st_gender = cursor.getString(cursor.getColumnIndex("student_gender"));
                    save_stuentSectionId = cursor.getString(cursor.getColumnIndex("student_section_id"));
                    save_studentRollno = cursor.getString(cursor.getColumnIndex("student_roll_number"));
                    save_satudent_classname = cursor.getString(cursor.getColumnIndex("student_class_name"));
                    save_student_section_name = cursor.getString(cursor.getColumnIndex("student_section_name"));
                    save_student_classname_numeric = cursor.getString(cursor.getColumnIndex("student_class_numeric"));
                    save_student_sectionname_numeric = cursor.getString(cursor.getColumnIndex("student_section_alies"));
                    save_studentProfilepic = cursor.getString(cursor.getColumnIndex("student_profile_pic"));

                    //save teacher key
                    save_teacher_id = cursor.getString(cursor.getColumnIndex("teacher_id"));
                    save_teacher_name = cursor.getString(cursor.getColumnIndex("teacher_name"));
                    save_te_gender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                    save_teacher_section_id = cursor.getString(cursor.getColumnIndex("teacher_section_id"));
                    save_teacher_class_id = cursor.getString(cursor.getColumnIndex("teacher_class_id"));
                    save_teacher_section_name = cursor.getString(cursor.getColumnIndex("teacher_section_name"));
                    save_teacher_class_name = cursor.getString(cursor.getColumnIndex("teacher_class_name"));
                    save_teacherProfilepic = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));
                    save_te_modulelst = cursor.getString(cursor.getColumnIndex("teacher_module_allowed"));
                    save_st_modulelst = cursor.getString(cursor.getColumnIndex("student_module_allowed"));

                    try {
                        String messageAfterDecrypt = AESCrypt.decrypt(EncryPwd, cursor.getString(cursor.getColumnIndex("user_pwd")));
                        save_pwd = messageAfterDecrypt;
                    } catch (GeneralSecurityException e) {
                        // decryption failed: save_pwd keeps its previous value
                    }

                    save_te_email = cursor.getString(cursor.getColumnIndex("teacher_email"));
                    save_te_pwd = cursor.getString(cursor.getColumnIndex("teacher_pwd"));

                    save_st_email = cursor.getString(cursor.getColumnIndex("student_email"));
                    save_st_pwd = cursor.getString(cursor.getColumnIndex("student_pwd"));

                    save_user_falg= cursor.getString(cursor.getColumnIndex("userfalg"));
                    // One TeacherModuleListActivity is started per matching row, with extras taken
                    // from the save_* fields just read.
                    i = new Intent(act, TeacherModuleListActivity.class);
                    i.putExtra("user_type", save_user_type);
                    i.putExtra("loginSchoolid", save_loginSchoolid);
                    i.putExtra("modules", save_te_modulelst);
                    i.putExtra("teacher_id", save_teacher_id);
                    i.putExtra("teacher_name", save_teacher_name);
                    i.putExtra("teacher_gender", save_te_gender);
                    i.putExtra("teacher_class_id", save_teacher_class_id);
                    i.putExtra("teacher_section_id", save_teacher_section_id);
                    i.putExtra("teacher_section_name", save_teacher_section_name);
                    i.putExtra("teacher_class_name", save_teacher_class_name);
                    i.putExtra("teacher_profile_pic", save_teacherProfilepic);
                    i.putExtra("message", pushMsg);
                    i.putExtra("type", pushType);
                    i.putExtra("isFromNotification", isnotifiaction);
                    i.putExtra("teacher_email", save_te_email);
                    i.putExtra("teacher_pwd", save_te_pwd);
                    i.putExtra("satus", save_satus);
                    startActivity(i);
                    Utils.Log("isFromNotification.." + isnotifiaction + "type ..." + pushType + "msg,,," + pushMsg);
                }

                while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; the sign-in button has its own listener and never
        // reaches this method.
        if (v == btnGuestlogin) {
            intent = new Intent(act, AppGuestLoginActivity.class);
            startActivity(intent);
        } else if (v == txtRegisternow) {
            // Opens the registration form in whatever app handles web links, outside this
            // application.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform"));
            startActivity(intent);
        }
    }
}
