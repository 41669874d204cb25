/*
 * Edits a user's profile in one of two forms, chosen by the "UserType" extra: "student" shows
 * name, father, mother and phone fields, and any other value shows name, address, designation and
 * phone. Pressing the save view runs that form's validators in a fixed order and stops at the
 * first one that fails, so only one field shows an error and takes focus at a time. When all of
 * them pass, a multipart POST sends the trimmed field texts, the user id and, if an image path was
 * passed in, the image file bytes. A success reply with the exact expected message writes those
 * values and the returned picture URL into the local login table. It then notifies the app-wide
 * observer and closes the screen with RESULT_OK after one second.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solromex.R;
import com.solromex.common.ObserverID;
import com.solromex.common.StorageConstant;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.connection.VolleyMultipartRequest;
import com.solromex.helper.MyDbSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileEditeActivity extends AppCompatActivity {
    Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale,txtSave;
    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    /**
     * Each EditText is paired with the TextInputLayout that wraps it: validators read the text
     * from the EditText and show or clear the error on the layout.
     */
    EditText edtName,edtEmaill,edtAddress,edtFatherName,edtMotherName,edtPhoneNo,edtDesignation;
    TextInputLayout inputName,inputEmaill,inputFatherName,inputAddress,inputMotherName,inputPhoneNo,inputDesignation;
    Intent intent;

    /**
     * Filled from the launching intent's extras in onCreate. UserType picks the form, UserId keys
     * both the request and the local row, and imgPath, when non-null, is uploaded as the picture.
     */
    String UserId,UserType,imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_edite);
        act = UserProfileEditeActivity.this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView)findViewById(R.id.module_name);
        // The title uses the typeface held statically by AppController.
        txtactionTitale.setTypeface(AppController.tazRegular);

            intent = getIntent();

            // getExtras() must be non-null and must carry "UserType", because the mode check below
            // calls equals on it.
            UserType = intent.getExtras().getString("UserType");
            UserId = intent.getExtras().getString("Userid");
            imgPath = intent.getExtras().getString("UserImgPath");
            Utils.Log("**********  "+imgPath);

            edtName = (EditText)findViewById(R.id.edt_user_Name);
            inputName =(TextInputLayout)findViewById(R.id.input_user_Name);

            edtEmaill = (EditText)findViewById(R.id.edt_user_Emaill);
            inputEmaill =(TextInputLayout)findViewById(R.id.input_user_Emaill);

            edtAddress = (EditText)findViewById(R.id.edt_user_Address);
            inputAddress =(TextInputLayout)findViewById(R.id.input_user_Address);

            edtPhoneNo = (EditText)findViewById(R.id.edt_user_Phonno);
            inputPhoneNo =(TextInputLayout)findViewById(R.id.input_user_Phonno);

            edtDesignation = (EditText)findViewById(R.id.edt_user_Designation);
            inputDesignation =(TextInputLayout)findViewById(R.id.input_user_Designation);

            edtFatherName = (EditText)findViewById(R.id.edt_user_FatherName);
            inputFatherName = (TextInputLayout) findViewById(R.id.input_user_FatherName);

            edtMotherName = (EditText)findViewById(R.id.edt_user_MotherName);
            inputMotherName = (TextInputLayout) findViewById(R.id.input_user_MotherName);

            // Starts with all optional fields hidden; the branch below then sets each field's
            // visibility for the mode, and the email field ends up hidden in both modes.
            edtMotherName.setVisibility(View.GONE);
            inputMotherName.setVisibility(View.GONE);
            edtFatherName.setVisibility(View.GONE);
            inputFatherName.setVisibility(View.GONE);
            edtAddress.setVisibility(View.GONE);
            inputAddress.setVisibility(View.GONE);
            edtDesignation.setVisibility(View.GONE);
            inputDesignation.setVisibility(View.GONE);

        // Exact, case-sensitive match: only "student" selects the student form, and "Student" or
        // any other value gets the address/designation form.
        if(UserType.equals("student")){
            edtMotherName.setVisibility(View.VISIBLE);
            inputMotherName.setVisibility(View.VISIBLE);

            edtFatherName.setVisibility(View.VISIBLE);
            inputFatherName.setVisibility(View.VISIBLE);

            edtAddress.setVisibility(View.GONE);
            inputAddress.setVisibility(View.GONE);

            edtDesignation.setVisibility(View.GONE);
            inputDesignation.setVisibility(View.GONE);

            edtEmaill.setVisibility(View.GONE);
            inputEmaill.setVisibility(View.GONE);

        }else{
            edtMotherName.setVisibility(View.GONE);
            inputMotherName.setVisibility(View.GONE);

            edtFatherName.setVisibility(View.GONE);
            inputFatherName.setVisibility(View.GONE);

            edtAddress.setVisibility(View.VISIBLE);
            inputAddress.setVisibility(View.VISIBLE);

            edtDesignation.setVisibility(View.VISIBLE);
            inputDesignation.setVisibility(View.VISIBLE);

            edtEmaill.setVisibility(View.GONE);
            inputEmaill.setVisibility(View.GONE);
        }

        txtSave =(TextView)findViewById(R.id.txt_profile_Update);
        // The else-if chain decides which field gets the error and focus when several are empty,
        // because it stops at the first validator that returns false.
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.Log("C;;;;;;;");
                if(UserType.equals("student")){
                    // Example: a student who leaves both name and phone blank sees only the name
                    // error; the phone error appears only after a later press once the name is
                    // filled.
                    if(!validateUserName()){
                        Utils.Log("1C;;;;;;;");
                    }else if(!validateUserFatherName()){
                        Utils.Log("2C;;;;;;;");
                    }else if(!validateUserPhoneno()){
                        Utils.Log("3C;;;;;;;");
                    }else if(!validateUserMotherName()){
                        Utils.Log("4C;;;;;;;");

                    }else{
                        Utils.Log("6C;;;;;;;");
                        editeStudentProfile(UserId);
                    }
                }else{
                    if(!validateUserName()){
                        Utils.Log("1C;;;;;;;");
                    }else if(!validateUserAddress()){
                        Utils.Log("2C;;;;;;;");
                    }else if(!validateUserPhoneno()){
                        Utils.Log("3C;;;;;;;");
                    }else if(!validateUserDesignation()){
                        Utils.Log("4C;;;;;;;");

                    }else{
                        Utils.Log("6C;;;;;;;");
                        // Only reached when name, address, phone and designation all pass, in that
                        // order.
                        editeTecherProfile(UserId);
                    }
                }

            }
        });



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity without setting a result, so the caller
        // receives RESULT_CANCELED.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Text that is blank after trimming counts as empty, so a name made only of spaces fails; on
     * success the error on the layout is turned off.
     */
    private boolean validateUserName() {
        if (edtName.getText().toString().trim().isEmpty()) {
            inputName.setError("Please enter a Name");
            requestFocus(edtName);
            return false;
        } else {
            inputName.setErrorEnabled(false);
        }

        return true;
    }
    /**
     * Same blank-after-trim rule as the name check, applied to the address field.
     */
    private boolean validateUserAddress() {
        if (edtAddress.getText().toString().trim().isEmpty()) {
            inputAddress.setError("Please enter a Address");
            requestFocus(edtAddress);
            return false;
        } else {
            inputAddress.setErrorEnabled(false);
        }

        return true;
    }
    /**
     * Same blank-after-trim rule, applied to the designation field.
     */
    private boolean validateUserDesignation() {
        if (edtDesignation.getText().toString().trim().isEmpty()) {
            inputDesignation.setError("Please enter a Designation");
            requestFocus(edtDesignation);
            return false;
        } else {
            inputDesignation.setErrorEnabled(false);
        }

        return true;
    }


    /**
     * Same blank-after-trim rule, applied to the father's name.
     */
    private boolean validateUserFatherName() {
        if (edtFatherName.getText().toString().trim().isEmpty()) {
            inputFatherName.setError("Please enter a FatherName");
            requestFocus(edtFatherName);
            return false;
        } else {
            inputFatherName.setErrorEnabled(false);
        }

        return true;
    }
    /**
     * Same blank-after-trim rule, applied to the mother's name.
     */
    private boolean validateUserMotherName() {
        if (edtMotherName.getText().toString().trim().isEmpty()) {
            inputMotherName.setError("Please enter a MotherName");
            requestFocus(edtMotherName);
            return false;
        } else {
            inputMotherName.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateUserEmail() {
        // Fails when the trimmed text is empty or does not match the platform email pattern; one
        // message covers both cases.
        if (edtEmaill.getText().toString().trim().isEmpty() || !isValidEmail(edtEmaill.getText().toString().trim())) {
            inputEmaill.setError("Please enter a Email");
            requestFocus(edtEmaill);
            return false;
        } else {
            inputEmaill.setErrorEnabled(false);
        }

        return true;
    }
    private static boolean isValidEmail(String email) {
        // TextUtils.isEmpty makes a null or empty string return false before the pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Only emptiness is checked, so any non-blank text, digits or not, passes.
     */
    private boolean validateUserPhoneno() {
        if (edtPhoneNo.getText().toString().trim().isEmpty()) {
            inputPhoneNo.setError("Please enter a Contact No.");
            requestFocus(edtPhoneNo);
            return false;
        } else {
            inputPhoneNo.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Builds and queues the teacher update. The response listener runs later on the main thread
     * and reads the edit fields again at that moment, so what is stored locally is the field text
     * at reply time.
     */
    private void editeTecherProfile(final String UserId) {
        // The progress dialog stays up until the response or error listener dismisses it.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, AppConfigApi.strUpdateTecherProfile, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // new String(byte[]) decodes the body with the platform default charset.
                final String resultResponse = new String(response.data);
                Utils.dismissProgress();
                Utils.Log("response......" + response);
                try {
                    JSONObject resultObj = new JSONObject(resultResponse);
                    Utils.Log("result......" + resultObj);
                    // getString throws JSONException if "response", "status" or "profile_url" is
                    // missing. Control then goes to the catch block, so nothing is written locally
                    // and the screen stays open.
                    final String msg = resultObj.getString("response");
                    String status = resultObj.getString("status");
                    final String profile_url = resultObj.getString("profile_url");

                    // Both the status string "true" and the exact message text must match. Any
                    // other reply is ignored after the progress dialog has been dismissed.
                    if (status.equals("true")) {
                        if (msg.equals("Update Successfully.")){
                            // Keys are the teacher columns of the login table; the picture column
                            // gets the URL returned by the server, not the local file path.
                            ContentValues userUpdate = new ContentValues();
                            userUpdate.put("teacher_name",edtName.getText().toString().trim());
                            userUpdate.put("teacher_id",UserId);
                            userUpdate.put("teacher_address",edtAddress.getText().toString().trim());
                            userUpdate.put("teacher_section_alies",edtDesignation.getText().toString().trim());
                            userUpdate.put("teacher_profile_pic",profile_url);
                            userUpdate.put("teacher_phone",edtPhoneNo.getText().toString().trim());


                            Cursor c;
                            // Looks for an existing row for this id; sqlEscapeString quotes the id
                            // so it is compared as a SQL string literal.
                            c = MyDbSource.getQueryResult("select * from login WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(UserId));
                            // No matching row means a new one is inserted; otherwise the rows with
                            // this teacher_id are updated. The cursor is used only for its count
                            // and is closed afterwards.
                            if (c.getCount() <= 0)
                            {
                                MyDbSource.insert("login", null, userUpdate);
                                userUpdate.clear();

                            }else {
                                MyDbSource.update("login", userUpdate, "teacher_id = " + DatabaseUtils.sqlEscapeString(UserId));
                                userUpdate.clear();
                            }
                            c.close();

                            ((AppController) UserProfileEditeActivity.this.getApplication()).getObserver().setValue(ObserverID.nNotificationTeUpdateProfile);



                            Utils.dismissProgress();
                            // The Handler is bound to the main looper. After one second it sets
                            // RESULT_OK with an empty Intent and finishes the activity.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Intent intent = new Intent();

                                    setResult(Activity.RESULT_OK, intent);
                                    finish();//finishing activity
                                }
                            }, 1000);


                        }
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A network or HTTP failure only logs and dismisses the progress dialog; the form
                // keeps its input, so the user can press save again.
                Utils.Log("Error" + error);
                Utils.dismissProgress();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put(AppConfigApi.strEditeTecherName,edtName.getText().toString().trim());
                params.put(AppConfigApi.strEditeecherAddress,edtAddress.getText().toString().trim());
                params.put(AppConfigApi.strEditeTecherPhoneno,edtPhoneNo.getText().toString().trim());
                params.put(AppConfigApi.strEditeDesignation,edtDesignation.getText().toString().trim());
                params.put(AppConfigApi.strEditeTechaerId,UserId);

                Utils.Log("Add Profile.............." + params);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                if (imgPath != null) {
                    File file = new File(imgPath);
                    byte[] uploadFile = StorageConstant.convertFileToByteArray(file);
                    Utils.Log("File Name : " + file.getName());
                    params.put(AppConfigApi.strEditeTecherPic, new DataPart(file.getName(), uploadFile));
                } else {
                    Utils.Log("nullll");
                }

                Utils.Log("Add Image Pic.............." + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        // Hands the request to the shared AppController, together with the editeTecherProfile
        // constant from RequestQueue.
        AppController.getInstance().addToRequestQueue(multipartRequest, RequestQueue.editeTecherProfile);


    }

    /**
     * Student version of editeTecherProfile. It follows the same flow but uses the student
     * endpoint, the student parameter keys and the student columns of the login table, with father
     * and mother names in place of address and designation.
     */
    private void editeStudentProfile(final String UserId){
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, AppConfigApi.strUpdateStudentProfile, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // Decoded with the platform default charset, as in the teacher path.
                final String resultResponse = new String(response.data);
                Utils.dismissProgress();
                Utils.Log("response......" + response);
                try {
                    JSONObject resultObj = new JSONObject(resultResponse);
                    Utils.Log("result......" + resultObj);
                    // A missing "response", "status" or "profile_url" key throws into the catch
                    // block, leaving the screen open with nothing stored.
                    final String msg = resultObj.getString("response");
                    String status = resultObj.getString("status");
                    final String profile_url = resultObj.getString("profile_url");

                    // Only the status "true" together with the exact success message leads to a
                    // local write.
                    if (status.equals("true")) {
                        if (msg.equals("Update Successfully.")){
                            // The phone number is sent to the server but is not among the columns
                            // stored locally here.
                            ContentValues userUpdate = new ContentValues();
                            userUpdate.put("student_id",UserId);
                            userUpdate.put("student_name",edtName.getText().toString().trim());
                            userUpdate.put("student_father_name",edtFatherName.getText().toString().trim());
                            userUpdate.put("student_mother_name",edtMotherName.getText().toString().trim());
                            userUpdate.put("student_profile_pic",profile_url);


                            Cursor c;
                            // The lookup keys on student_id, so the insert or update below touches
                            // student rows only.
                            c = MyDbSource.getQueryResult("select * from login WHERE student_id = " + DatabaseUtils.sqlEscapeString(UserId));
                            if (c.getCount() <= 0)
                            {
                                MyDbSource.insert("login", null, userUpdate);
                                userUpdate.clear();

                            }else {
                                MyDbSource.update("login", userUpdate, "student_id = " + DatabaseUtils.sqlEscapeString(UserId));
                                userUpdate.clear();
                            }
                            c.close();

                            ((AppController) UserProfileEditeActivity.this.getApplication()).getObserver().setValue(ObserverID.nNotificationStUpdateProfile);




                            // Same one-second delayed finish with RESULT_OK as the teacher path.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Intent intent = new Intent();

                                    setResult(Activity.RESULT_OK, intent);
                                    finish();//finishing activity
                                }
                            }, 1000);


                        }
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Only logs and dismisses the progress dialog; the form stays as entered.
                Utils.Log("Error" + error);
                Utils.dismissProgress();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // Student text parts, keyed by AppConfigApi's student constants and read from the
                // fields when the body is built.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfigApi.strEditeStudentName,edtName.getText().toString().trim());
                params.put(AppConfigApi.strEditeStFatherName,edtFatherName.getText().toString().trim());
                params.put(AppConfigApi.strEditeStPhoneno,edtPhoneNo.getText().toString().trim());
                params.put(AppConfigApi.strEditeStMotherName,edtMotherName.getText().toString().trim());
                params.put(AppConfigApi.strEditeStudentId,UserId);


                Utils.Log("Add Profile.............." + params);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                // The picture part is added under the student key only when imgPath is non-null;
                // otherwise the map goes out empty.
                Map<String, DataPart> params = new HashMap<>();

                if (imgPath != null) {
                    File file = new File(imgPath);
                    byte[] uploadFile = StorageConstant.convertFileToByteArray(file);
                    Utils.Log("File Name : " + file.getName());
                    params.put(AppConfigApi.strEditeStPic, new DataPart(file.getName(), uploadFile));
                } else {
                    Utils.Log("nullll");
                }

                Utils.Log("Add Image Pic.............." + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                // Returns an empty map, so no extra headers are added.
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        // Queued through AppController together with the editeStudentProfile constant from
        // RequestQueue.
        AppController.getInstance().addToRequestQueue(multipartRequest, RequestQueue.editeStudentProfile);



    }
}
