/*
 * Lets a teacher compose a classwork entry: pick class, section and subject from lists fetched
 * from the server, type a description, optionally attach one image, document, video or camera
 * photo, then post it all as a multipart request. Each list fetch posts JSON, replaces the
 * matching local table through MyDbSource on a non-false reply, and reloads an in-memory list that
 * the picker dialog's adapter reads; on a network error the cached rows are shown instead. Picker
 * results in onActivityResult fill shared attachment fields that getParams and getByteData read
 * when the upload is built. A successful reply becomes a TeacherListClassworkObject returned
 * through setResult before the screen closes.
 */
package com.solromex.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.SchoolListOfClassAdapter;
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.SchoolListSubjectAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.connection.VolleyMultipartRequest;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfClassObject;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.SchoolListOfSubjectObject;
import com.solromex.objects.TeacherListClassworkObject;
import com.solromex.views.CatLoadingView;
import com.solromex.views.FilePath;
import com.solromex.views.GetFilePathFromDevice;
import com.solromex.views.ImageFilePath;
import com.solromex.views.VolleyImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherAddClassworkActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = TeacherAddClassworkActivity.class.getSimpleName();
    /** Where the screen posts and what it says then; TeacherAddHomeworkActivity sets its own. */
    String addUrl = AppConfigApi.strgetAddClasswork, descKey = AppConfigApi.strGetParamaddClassworkClassDesc;
    /**
     * Read only by Addmsg, which looks it up with getString as the snackbar text once a post
     * succeeds and the result is about to be handed back.
     */
    int addedMsg = R.string.str_add_classwork_succes;
    /**
     * Backing lists for the three picker adapters. The Save methods clear and refill these same
     * list objects rather than replacing them, so an adapter built on them before the rows arrive
     * still shows them after notifyDataSetChanged.
     */
    List<SchoolListOfSubjectObject> subjectlisti = new ArrayList<>();
    List<SchoolListOfClassObject> classlist = new ArrayList<>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<>();
    /**
     * Built in onCreate with this activity as context; the fetch and reload code calls MyDbSource
     * through its static methods.
     */
    MyDbSource myDbSource;
    /**
     * Shared row buffer for all three fetch loops: filled with one JSON item's columns, written by
     * insert or update, then cleared so no column carries into the next row or the next table.
     */
    ContentValues contentValues;
    /**
     * Scratch cursor for the Save methods; each one assigns it, walks it and closes it before
     * returning.
     */
    Cursor cursor;
    TextView txtactionTitale, txtClassselection, txtSectionselection, txtSubjctselection,
            edtuploadList, txtadminclassUpload;
    ImageView imgUploaded, imgCancle, imgCamera, imgFile, imgGallery;
    LinearLayout layoutImgUpload;
    ImageButton btnclassAttchment;
    EditText edtclassDesc;
    /**
     * Arrow shown at the right of a selection label once a row has been picked from that label's
     * dialog.
     */
    Drawable icForwrd;
    /**
     * Last rows picked in the class, section and subject dialogs; the ids and names copied out of
     * them are what the upload and the returned object use.
     */
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    SchoolListOfClassAdapter schoolListOfClassAdapter;
    SchoolListSectionAdapter schoolListSectionAdapter;
    SchoolListSubjectAdapter schoolListSubjectAdapter;
    /**
     * Uri of the latest picked gallery image or document, used again to resolve a video's path
     * when its thumbnail is made.
     */
    Uri PickFilepath;
    Activity act;
    Animation animFadein;
    /**
     * classworkcreateDate is today's date as day-month-year; allFilepath is the local path of the
     * chosen attachment and null when there is none; mimeType and strFiletype are the content type
     * and type label sent with it; destFolder is the cache path of a compressed image copy.
     */
    String teacher_id, teacherName, classworkcreateDate, strClassName, strSectionName, strSubjectName,
            loginSchoolid, mimeType, destFolder, strImgUpload, strPdfpath, strFiletype, fullfilename, allFilepath,strFilleUpload;
    /**
     * Zero means nothing chosen: picking a class resets SectionId and SubjectId to 0. ClassId
     * starts from the launching intent, and all three are sent as decimal strings by getParams.
     */
    int SectionId, ClassId, SubjectId;
    CoordinatorLayout coordinatorLayout;
    /**
     * Scratch File reused by onActivityResult, getParams and getByteData; its value at any moment
     * is whatever the last of them assigned.
     */
    File yourFile;
    Toolbar mToolbar;
    /**
     * A result under this code is accepted and ignored by onActivityResult.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    CatLoadingView mView;
    Intent intent;
    /**
     * Cursor queried for a content Uri in the document chooser result; it is closed right after it
     * is positioned.
     */
    Cursor returnCursor;

    /**
     * The three PICK codes let onActivityResult tell the gallery, the document chooser and the
     * camera apart; STORAGE_PERMISSION_CODE is the only code onRequestPermissionsResult checks.
     */
    private int PICK_IMAGE_REQUEST = 3, PICK_FILE_REQUEST = 4, PICK_CAMERA_REQUEST = 5, STORAGE_PERMISSION_CODE = 23;
    /**
     * Code for the camera permission request made from requestStoragePermission;
     * onRequestPermissionsResult does not act on it.
     */
    public static final int RequestPermissionCode = 14;

    /**
     * Wires the views, reads the teacher and class from the launching intent and sets up the
     * attachment dialog. The intent must carry extras: getExtras() is dereferenced without a null
     * check, so a launch with no extras throws here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_add_classwork);
        act = TeacherAddClassworkActivity.this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a toolbar in the layout no action bar is installed, so no up arrow is shown.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        mView = new CatLoadingView();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        Calendar cal = Calendar.getInstance();
        // Today's date as two-digit day, two-digit month and four-digit year joined by dashes; the
        // upload's reply handler parses it back with the same pattern to get the day and month for
        // the list row.
        SimpleDateFormat ConvertedDates = new SimpleDateFormat("dd-MM-yyyy");
        classworkcreateDate = ConvertedDates.format(cal.getTime());
        Intent intent = getIntent();
        // Extras read by key: teacher id and name, the starting class id and name, and the school
        // id. A missing int extra reads as 0 and a missing string as null.
        teacher_id = intent.getExtras().getString("teacher_id");
        teacherName = intent.getExtras().getString("teacher_name");
        ClassId = intent.getExtras().getInt("teClassid");
        strClassName = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        // One drawable instance is shared by every selection label that shows a choice.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);
        txtClassselection = (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);
        txtSubjctselection = (TextView) findViewById(R.id.txt_subject_selection);
        txtSubjctselection.setTypeface(AppController.tazRegular);
        txtSubjctselection.setOnClickListener(this);
        edtclassDesc = (EditText) findViewById(R.id.edt_adminclass_desc);
        edtclassDesc.setTypeface(AppController.tazRegular);
        // Sets classworkcreateDate again with the same pattern, so the value from above is
        // replaced by one in the identical format.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date d1 = new Date();
        classworkcreateDate = sdf.format(d1);
        txtadminclassUpload = (TextView) findViewById(R.id.txt_adminclass_upload);
        txtadminclassUpload.setTypeface(AppController.tazRegular);
        txtadminclassUpload.setOnClickListener(this);
        txtadminclassUpload.setTypeface(AppController.tazRegular);
        btnclassAttchment = (ImageButton) findViewById(R.id.img_adminclass_uplaod);
        // This listener is replaced further down by the button's own handler that opens the
        // attachment dialog, so the activity's onClick never receives this button.
        btnclassAttchment.setOnClickListener(this);
        imgUploaded = (ImageView) findViewById(R.id.img_adminclass_uplaodimg);
        edtuploadList = (TextView) findViewById(R.id.edt_adminclass_uploadlist);
        edtuploadList.setTypeface(AppController.tazRegular);
        layoutImgUpload = (LinearLayout) findViewById(R.id.layout_class_imageUpload);
        imgCancle = (ImageView) findViewById(R.id.img_cancle);
        imgCancle.setOnClickListener(this);
        // Clears any error marker on the description as soon as its text changes; the other two
        // callbacks do nothing.
        edtclassDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                edtclassDesc.setError(null);
            }
        });
        // Tapping the file name label fades the attachment button and runs the attachment layout's
        // click handler, which opens the source dialog.
        edtuploadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.fade_in);
                btnclassAttchment.startAnimation(animFadein);
                layoutImgUpload.callOnClick();
            }
        });
        // Opens a dialog offering gallery, document chooser and camera; each choice starts an
        // activity for a result that onActivityResult turns into the attachment fields.
        layoutImgUpload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg) {
                final Dialog dialog = new Dialog(act);
                dialog.setContentView(R.layout.admin_result_custom_dialog);
                dialog.setTitle("Choose File For Upload");
                imgGallery = (ImageView) dialog.findViewById(R.id.btn_gallery);
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.fade_in);
                imgGallery.startAnimation(fadeIn);
                imgGallery.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The gallery opens only while read storage permission is granted; the
                        // pick comes back under PICK_IMAGE_REQUEST.
                        if (isReadStorageAllowed()) {
                            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickIntent, PICK_IMAGE_REQUEST);
                            dialog.cancel();;
                        }
                        requestStoragePermission();
                    }
                });
                imgFile = (ImageView) dialog.findViewById(R.id.btn_file);
                imgFile.startAnimation(fadeIn);
                imgFile.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The document chooser also needs read permission; its pick comes back
                        // under PICK_FILE_REQUEST.
                        if (isReadStorageAllowed()) {
                            showFileChooser();
                            dialog.cancel();
                        }
                        requestStoragePermission();
                    }
                });
                imgCamera = (ImageView) dialog.findViewById(R.id.btn_camera);
                imgCamera.startAnimation(fadeIn);
                imgCamera.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Without camera permission, asks for camera and write storage under
                        // request code 0 and closes the dialog; no callback here acts on that
                        // code, so after granting the user taps the camera again.
                        if(ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) !=  PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            dialog.cancel();
                        } else {
                            TakeCameraPic();
                            dialog.cancel();
                        }
                    }
                });
                // The dialog's button is relabelled as cancel and only closes the dialog.
                Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                dialogButton.setText(getResources().getString(R.string.str_cancle));
                dialogButton.setTypeface(AppController.tazRegular);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        //for show imgview after cancle when tap on choading button
        btnclassAttchment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button fades and then forwards to the attachment layout's handler, so the
                // button and the file name label both open the same source dialog.
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnclassAttchment.startAnimation(fadeIn);
                layoutImgUpload.callOnClick();
            }
        });
    }

    /**
     * Only the home (up) item is handled: it finishes the activity and reports the event consumed;
     * any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Dispatches on which view was tapped by comparing references with the fields assigned in
     * onCreate.
     */
    @Override
    public void onClick(View v) {
        if (v == txtadminclassUpload) {
            // Each unset field is marked red and sets error, so all problems show at once before
            // anything is sent. The section and subject labels count as unset while they still
            // show their hint text.
            boolean error = false;
            if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                error = true;
            }
            if (txtSubjctselection.getText().toString().equals(getString(R.string.subject_spinner_hint))) {
                txtSubjctselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                error = true;
            }
            if (edtclassDesc.getText().toString().length() == 0) {
                edtclassDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                error = true;
            }
            // A description of only spaces passes the length check above but is empty after trim,
            // so it is marked and the method returns; three spaces, for example, give length 3 and
            // then 0.
            if (edtclassDesc.getText().toString().trim().length() == 0) {
                edtclassDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            }
            if (error == false) {
                // Both branches make the same call; whether a file goes with the post is decided
                // inside the request from allFilepath.
                if (!edtuploadList.getText().toString().trim().equals(getString(R.string.str_uploa_list))) {
                    MultipartAddClassWork();
                } else {
                    MultipartAddClassWork();
                }
            }
        } else if (v == txtClassselection) {
            // Each label tap fetches its list from the server and opens its picker dialog from the
            // response or error handler.
            getClasseList();
        } else if (v == txtSectionselection) {
            getSectionList();
        } else if (v == txtSubjctselection) {
            // Subjects are fetched per section, so with no section chosen the section label is
            // only marked red and nothing is requested.
            if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
            } else {
                GetSubjectList();
            }
        }  else if (v == imgCancle) {
            // Clearing allFilepath makes getParams send an empty file type and getByteData send no
            // file part. strFiletype and destFolder are reset alongside it.
            edtuploadList.setText(act.getResources().getString(R.string.str_uploa_list));
            strFiletype = "";
            destFolder = "";
            allFilepath = null;
            // The preview is hidden and the attachment button shown again, restoring the layout as
            // it was before any pick.
            imgUploaded.setVisibility(View.GONE);
            btnclassAttchment.setVisibility(View.VISIBLE);
            imgCancle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the section picker over sectionlist. The adapter is created on each call and stored
     * in the field, so the response handler has to call this before notifyDataSetChanged on it.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(TeacherAddClassworkActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final TextView txtclosebutton;
        //declaration ListView
        final ListView listSection = (ListView) dialoglayout.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap stores the section's id and name, marks the tapped row green, closes the
                // dialog and shows the name on the section label in black with the arrow.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView sectionNmae = (TextView) view.findViewById(R.id.txt_section_name);
                SectionId = schoolListOfSectionObject.getSectionId();
                strSectionName = schoolListOfSectionObject.getSectionName();
                sectionNmae.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(strSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });
        txtclosebutton = (TextView) dialoglayout.findViewById(R.id.txt_dialog_close);
        txtclosebutton.setTypeface(AppController.tazRegular);
        txtclosebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialoglayout);
        dialog.show();
    }

    /**
     * Same pattern as the section picker, over classlist; it has to run before the class response
     * handler calls notifyDataSetChanged on the new adapter.
     */
    private void showDialogClasslist() {
        final Dialog dialog = new Dialog(TeacherAddClassworkActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.alterdialog_classlist, null);
        final TextView txtclosebutton;
        final ListView listClass = (ListView) dialoglayout.findViewById(R.id.lst_calsslist_data);
        schoolListOfClassAdapter = new SchoolListOfClassAdapter(act, classlist);
        listClass.setAdapter(schoolListOfClassAdapter);
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a class here clears an earlier section and subject choice.
                schoolListOfClassObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                TextView className = (TextView) view.findViewById(R.id.txt_class_name);
                ClassId = schoolListOfClassObject.getClassid();
                SectionId = 0;
                SubjectId = 0;
                // Putting the hint texts back makes onClick treat section and subject as unset
                // again, so the user has to pick both for the new class before posting.
                txtSectionselection.setText(getString(R.string.section_spinner_hint));
                txtSubjctselection.setText(getString(R.string.subject_spinner_hint));
                strClassName = schoolListOfClassObject.getClassName();
                className.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtClassselection.setTextColor(getResources().getColor(R.color.black));
                txtClassselection.setText(strClassName);
                txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });
        txtclosebutton = (TextView) dialoglayout.findViewById(R.id.txt_dialog_close);
        txtclosebutton.setTypeface(AppController.tazRegular);
        txtclosebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialoglayout);
        dialog.show();
    }

    /**
     * Subject picker over subjectlisti, built like the other two; a pick changes only SubjectId,
     * the subject name and the subject label.
     */
    private void showDialogSubjectlist() {
        final Dialog dialog = new Dialog(TeacherAddClassworkActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.alterdialog_subjectlist, null);
        final TextView txtclosebutton;
        final ListView listSubject = (ListView) dialoglayout.findViewById(R.id.lst_subjectlist_data);
        schoolListSubjectAdapter = new SchoolListSubjectAdapter(act, subjectlisti);
        listSubject.setAdapter(schoolListSubjectAdapter);
        listSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSubjectObject = (SchoolListOfSubjectObject) listSubject.getItemAtPosition(position);
                TextView subjectname = (TextView) view.findViewById(R.id.txt_subject_name);
                SubjectId = schoolListOfSubjectObject.getSubjectId();
                strSubjectName = schoolListOfSubjectObject.getSubjectName();
                subjectname.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSubjctselection.setTextColor(getResources().getColor(R.color.black));
                txtSubjctselection.setText(strSubjectName);
                txtSubjctselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });
        txtclosebutton = (TextView) dialoglayout.findViewById(R.id.txt_dialog_close);
        txtclosebutton.setTypeface(AppController.tazRegular);
        txtclosebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialoglayout);
        dialog.show();
    }

    /**
     * Fetches the teacher's classes. The body is JSON holding the teacher id; the reply's response
     * field is either the string false or an array of objects with class_id and class_name.
     */
    private void getClasseList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Request json object
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetClassList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        // The dialog is built first so that schoolListOfClassAdapter exists when
                        // notifyDataSetChanged runs at the end of this handler.
                        showDialogClasslist();
                        JSONArray jsonArray = new JSONArray();
                        try {
                            // When the reply says false, jsonArray stays empty, the table is left
                            // untouched and the dialog shows whatever classlist already held. For
                            // an array, getString returns its JSON text, which starts with a
                            // bracket and so never equals false.
                            if (response.getString("response").equalsIgnoreCase("false")) {
                            } else {
                                // A missing response, or a string other than false, throws here;
                                // the exception is logged and jsonArray stays empty, as in the
                                // false case.
                                jsonArray = response.getJSONArray("response");
                                // The whole class table is emptied before the upsert, so after
                                // this reply it holds only the reply's rows, whichever teacher
                                // earlier rows were stored for.
                                MyDbSource.delete("class");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An empty array skips both the loop and the notify, leaving the open
                        // dialog on the list as it stood.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj;
                                String className, classId;
                                try {
                                    obj = jsonArray.getJSONObject(i);
                                    classId = obj.getString("class_id");
                                    className = obj.getString("class_name");
                                    contentValues.put("class_id", classId);
                                    contentValues.put("class_teacher_id", teacher_id);
                                    contentValues.put("class_name", className);
                                    // class_id is quoted with sqlEscapeString. Since the table was
                                    // just emptied, this lookup finds a row only when the reply
                                    // repeats a class_id, and that repeat then updates the earlier
                                    // row instead of adding a second.
                                    String sql = "select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(classId);
                                    Cursor cur = MyDbSource.getQueryResult(sql);
                                    if (cur.getCount() <= 0) {
                                        // INSERT TO CLASS TABLE
                                        MyDbSource.insert("class",
                                                null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("class", contentValues, "class_id"
                                                + " = " + DatabaseUtils.sqlEscapeString(classId));
                                        contentValues.clear();
                                    }
                                    cur.close();
                                    // The list is reloaded from the table after every row, so by
                                    // the end of the loop it matches the table; an item that fails
                                    // to parse is skipped without a log.
                                    Saveclasslist();
                                } catch (JSONException e) {
                                }
                            }
                            // Refreshes the dialog opened at the top of the handler with the
                            // reloaded list.
                            schoolListOfClassAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            // On any failure the cached table is used: isInternetOn first reports the network
            // state with a dialog or snackbar, then the picker opens over the rows Saveclasslist
            // loads.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                isInternetOn();
                showDialogClasslist();
                Saveclasslist();
            }
        })

        {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // Sets a form-urlencoded Content-Type header on a request whose body Volley builds
                // from the JSON object passed above.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Adding request to request queue
        AppController.getInstance().

                cancelPendingRequests(RequestQueue.getClasslist);
        // The fetch is enqueued under the same tag just passed to cancelPendingRequests, so each
        // new class request is paired with a cancel of whatever is pending under that tag.
        AppController.getInstance().

                addToRequestQueue(jsonObjReq, RequestQueue.getClasslist);
    }

    /**
     * Rebuilds classlist from the cached rows of this teacher, sorted by class_name cast to an
     * integer. SQLite takes the leading number of the text, so 2 sorts before 10 and 10A casts to
     * 10; a name with no leading digits casts to 0 and sorts first.
     */
    private void Saveclasslist() {
        cursor = MyDbSource.getQueryResult("SELECT * FROM class"
                +" WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY CAST(class_name AS INTEGER) ASC");
        classlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classRow = new SchoolListOfClassObject();
                classRow.setClassid((cursor.getInt(cursor.getColumnIndex("class_id"))));
                classRow.setClassName((cursor.getString(cursor.getColumnIndex
                        ("class_name"))));
                classRow.setClassTeacherId((cursor.getInt(cursor.getColumnIndex("class_teacher_id"))));
                classlist.add(classRow);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Fetches sections for the current ClassId and teacher; the reply has the same false-or-array
     * shape, with section_id, class_id, section_alies and section_name in each item.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject json = new JSONObject();
        try {
            json.put(AppConfigApi.strClssId, ClassId);
            json.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetSatnderdList, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        int sectionId, classId;
                        // Opened before parsing so that schoolListSectionAdapter exists for the
                        // notifyDataSetChanged below.
                        showDialogSectionlist();
                        String sectionName, sectionAlies;
                        JSONArray jsonArray = new JSONArray();
                        try {
                            if (response.getString("response").equalsIgnoreCase("false")) {
                            } else {
                                jsonArray = response.getJSONArray("response");
                                // Empties the section table for every class, so cached sections of
                                // other classes are gone after a successful fetch; Savesectionlist
                                // then reads back only ClassId's rows.
                                MyDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj;
                                try {
                                    obj = jsonArray.getJSONObject(i);
                                    sectionId = obj.getInt("section_id");
                                    classId = obj.getInt("class_id");
                                    sectionAlies = obj.getString("section_alies");
                                    sectionName = obj.getString("section_name");
                                    contentValues.put("section_id", sectionId);
                                    contentValues.put("section_name", sectionName);
                                    contentValues.put("section_alies", sectionAlies);
                                    contentValues.put("class_id", classId);
                                    contentValues.put("section_teacher_id", teacher_id);
                                    // The id is an int from the reply, so the lookup reads like
                                    // section_id = '12'; as with classes, a row is found only when
                                    // the reply repeats an id.
                                    String sql = "select * from section WHERE  section_id = '" + sectionId + "'";
                                    Cursor cur = MyDbSource.getQueryResult(sql);
                                    if (cur.getCount() <= 0) {
                                        // INSERT TO SECTION TABLE
                                        MyDbSource.insert("section",
                                                null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("section", contentValues, "section_id"
                                                + " = " + "'" + sectionId + "'");
                                        contentValues.clear();
                                    }
                                    cur.close();
                                    // Reloaded after every row; the adapter is notified once after
                                    // the loop.
                                    Savesectionlist();
                                } catch (JSONException e) {
                                }
                            }
                            schoolListSectionAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            // On failure the cached sections for ClassId are loaded and then the dialog opens,
            // after isInternetOn has reported the network state.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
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
        // Same cancel-then-enqueue pairing, under the section tag.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getSectionList);
    }

    private void Savesectionlist() {
        // Unlike the class query, this one has no teacher filter. The table is emptied on each
        // successful fetch; only the picked class's rows are read, newest section_id first.
        cursor = MyDbSource.getQueryResult("SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC", String.valueOf(ClassId));
        // Cleared before the walk, so an empty result leaves the picker with no rows.
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject sectionRow = new SchoolListOfSectionObject();
                sectionRow.setSectionId((cursor.getInt(cursor.getColumnIndex("section_id"))));
                sectionRow.setSectionName((cursor.getString(cursor.getColumnIndex("section_name"))));
                sectionRow.setClassId((cursor.getInt(cursor.getColumnIndex("class_id"))));
                sectionRow.setSectionAlies((cursor.getString(cursor.getColumnIndex("section_alies"))));
                sectionRow.setSectionTeacherId((cursor.getInt(cursor.getColumnIndex("section_teacher_id"))));
                sectionlist.add(sectionRow);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Fetches subjects for the chosen class, section and teacher. Items carry subject_id and
     * subject_name; the class and teacher stored with them come from this activity's fields, not
     * from the reply.
     */
    private void GetSubjectList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject json = new JSONObject();
        try {
            json.put(AppConfigApi.strClssId, ClassId);
            json.put(AppConfigApi.strTeacherId, teacher_id);
            json.put(AppConfigApi.strSectionId, SectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetSubjectList, json,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.dismissProgress();
                        showDialogSubjectlist();
                        JSONArray jsonArray = new JSONArray();
                        int subjectId;
                        String subjectName;
                        try {
                            if (response.getString("response").equalsIgnoreCase("false")) {
                            } else {
                                jsonArray = response.getJSONArray("response");
                                // Because the table is emptied here, Savesubjectlist, which reads
                                // every subject row with no filter, lists exactly this reply's
                                // subjects after a successful fetch.
                                MyDbSource.delete("subject");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj;
                                try {
                                    obj = jsonArray.getJSONObject(i);
                                    subjectId = obj.getInt("subject_id");
                                    subjectName = obj.getString("subject_name");
                                    contentValues.put("subject_id", subjectId);
                                    contentValues.put("subject_name", subjectName);
                                    contentValues.put("class_id", ClassId);
                                    contentValues.put("teacher_id", teacher_id);
                                    // Lookup by quoted subject_id; it finds a row only for an id
                                    // repeated within the same reply.
                                    String sql = "select * from subject WHERE  subject_id = '" + subjectId + "'";
                                    Cursor cur = MyDbSource.getQueryResult(sql);
                                    if (cur.getCount() <= 0) {
                                        // INSERT TO SUBJECT TABLE
                                        MyDbSource.insert("subject",
                                                null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("subject", contentValues, "subject_id"
                                                + " = " + "'" + subjectId + "'");
                                        contentValues.clear();
                                    }
                                    cur.close();
                                    Savesubjectlist();
                                } catch (JSONException e) {
                                }
                            }
                            schoolListSubjectAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            // On failure the picker shows every row still in the subject table, as the last
            // successful fetch left it.
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                isInternetOn();
                showDialogSubjectlist();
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
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSubjectsList);
        AppController.getInstance().addToRequestQueue(jsonObjReq, RequestQueue.getSubjectsList);
    }

    private void Savesubjectlist() {
        // No WHERE clause: all cached subjects are listed, highest subject_id first.
        cursor = MyDbSource.getQueryResult("SELECT * FROM subject ORDER BY subject_id DESC");
        subjectlisti.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSubjectObject subjectRow = new SchoolListOfSubjectObject();
                subjectRow.setSubjectId((cursor.getInt(cursor.getColumnIndex("subject_id"))));
                subjectRow.setClassId((cursor.getInt(cursor.getColumnIndex("class_id"))));
                subjectRow.setTeacherId((cursor.getInt(cursor.getColumnIndex("teacher_id"))));
                subjectRow.setSubjectName((cursor.getString(cursor.getColumnIndex
                        ("subject_name"))));
                subjectlisti.add(subjectRow);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Shows the invalid-response message with an OK button that only closes it. The dialog is
     * shown only while the activity is not finishing, since a window cannot be added for an
     * activity that is closing.
     */
    private void UploadFaiedalterDailogMsg() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_invalid_reponse));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    /**
     * Posts the classwork as multipart form data to addUrl. Text fields come from getParams and
     * the optional file from getByteData; both read the activity's fields directly rather than
     * copies taken here.
     */
    private void MultipartAddClassWork() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                addUrl,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The reply has to be JSON with response, status and file_type, and
                        // response has to be an object with classworks_id and attached_file; any
                        // missing key throws into the catch below, which shows the
                        // invalid-response dialog.
                        String resultResponse = new String(response.data);
                        Utils.Log("response......" + response);
                        JSONObject result;
                        String status = null, file_type = null;
                        try {
                            result = new JSONObject(resultResponse);
                            Utils.Log("result......" + result);
                            status = result.getString("response");
                            status = result.getString("status");
                            file_type = result.getString("file_type");
                            // With both ids zero nothing is handed back and the screen stays open;
                            // only the progress indicator is dismissed.
                            if (ClassId == 0 && SectionId == 0) {
                                Utils.Log("result..noo...."+ result);
                                Utils.dismissProgress();
                            } else {
                                // Splits the creation date for the list row: a stored date with
                                // day 07 and month 11 gives pdataBg 07 and monthpervious the
                                // month's short name in the default locale, such as Nov.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                Date d2 = null;
                                try {
                                    d2 = sdf.parse(classworkcreateDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(d2);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("MMM");
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
                                String monthpervious = sdf1.format(cal.getTime());
                                String pdataBg = sdf2.format(cal.getTime());
                                // added reads the server record's id and attachment plus the
                                // current description, names and date from the fields.
                                final Serializable teacherListClassworkObject = added(result.getJSONObject("response"), pdataBg, monthpervious, file_type);
                                Utils.dismissProgress();
                                Addmsg();
                                // The one second delay leaves the success snackbar on screen
                                // before the result is set and the activity finishes; the caller
                                // receives the new row under the object extra.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent();

                                        // add the data to return to this intent
                                        intent.putExtra("object", teacherListClassworkObject);

                                        //setResult is set as RESULT_OK and the intent that denotes the ok
                                        //is also sent back to previous activity
                                        setResult(Activity.RESULT_OK, intent);

                                        //Closes the activity and goes back
                                        finish();
                                    }
                                }, 1000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Utils.dismissProgress();
                            UploadFaiedalterDailogMsg();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures only go to the log: the progress is dismissed and a timeout or
                    // no-connection error is named by exact class, but nothing is shown, so the
                    // form stays filled for another try.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.Log("Error" + error);
                        Utils.dismissProgress();
                        NetworkResponse networkResponse = error.networkResponse;
                        String errorMessage = "Unknown error";
                        if (networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                errorMessage = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                errorMessage = "Failed to connect server";
                            }
                        } else {
                            // A body that comes with the error is parsed only so a parse failure
                            // gets logged; its contents are not used.
                            String result = new String(networkResponse.data);
                            try {
                                new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Utils.Log("Error" + errorMessage);
                        error.printStackTrace();
                    }
                }) {

            // Form fields for the post. The description goes trimmed under descKey; the ids go as
            // decimal strings, so an unchosen section or subject is sent as 0.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String subjectid = String.valueOf(SubjectId);
                String classteacherid = teacher_id;
                String classdesction = edtclassDesc.getText().toString().trim();
                String classid = String.valueOf(ClassId);
                String secrid = String.valueOf(SectionId);
                params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
                params.put(AppConfigApi.strClssId, classid);
                params.put(AppConfigApi.strSectionId, secrid);
                params.put(AppConfigApi.strTeacherId, classteacherid);
                params.put(AppConfigApi.strSubjectId, subjectid);
                params.put(descKey, classdesction);
                // The file type field follows the attachment: strFiletype when a path is set and
                // its file name is not empty, an empty string when there is no path, and no field
                // at all when the name is empty, as for the root path /.
                if (allFilepath != null) {
                    yourFile = new File(allFilepath);
                    if (yourFile.getName().length() > 0) {
                        params.put(AppConfigApi.strResFileType, strFiletype);
                        Utils.Log("strFiletype");
                    }
                } else {
                    Utils.Log("nullll");
                    params.put(AppConfigApi.strResFileType, "");
                }
                Utils.Log("Add Res.............." +params);
                return params;
            }

            // Adds the file part under strResFile with the file's own name and mimeType as its
            // content type; the whole file is read into memory first.
            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The part is read from allFilepath, the picked file itself. The compressed copy
                // at destFolder is only used for the preview.
                if ((allFilepath) != null) {
                    yourFile = new File(allFilepath);
                    byte[] yourdata2 = readBytesFromFile(yourFile);
                    if (yourFile.getName().length() > 0) {
                        params.put(AppConfigApi.strResFile, new DataPart(yourFile.getName(), yourdata2, mimeType));
                    }
                } else {
                    Utils.Log("nullll");
                }
                Utils.Log("Add Res2.............." +params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "multipart/form-data");
                return headers;
            }
        };
        // Unlike the list fetches, no pending request is cancelled before this one is enqueued.
        AppController.getInstance().

                addToRequestQueue(multipartRequest, RequestQueue.addClasswork);
    }

    /**
     * The classwork handed back to the list. Its id and attachment URL are those of the server's
     * record (the "response" of the reply), so that the new row can be opened and deleted at once.
     */
    Serializable added(JSONObject record, String pdataBg, String monthpervious, String file_type) throws JSONException {
        TeacherListClassworkObject teacherListClassworkObject = new TeacherListClassworkObject();
        teacherListClassworkObject.setClassworkId(record.getInt("classworks_id"));
        // setDate takes the full day-month-year string, while the next two setters take the day
        // and month split out by the reply handler.
        teacherListClassworkObject.setDate(classworkcreateDate);
        teacherListClassworkObject.setClassworkDate(pdataBg);
        teacherListClassworkObject.setClassworkmounth(monthpervious);
        // The description is read again from the field and trimmed the same way getParams sent it.
        teacherListClassworkObject.setDecription(edtclassDesc.getText().toString().trim());
        teacherListClassworkObject.setTeachername(teacherName);
        teacherListClassworkObject.setImagePath(record.getString("attached_file"));
        teacherListClassworkObject.setSubject(strSubjectName);
        teacherListClassworkObject.setClassworkClassname(strClassName);
        // An empty file type is stored as a single space rather than as an empty string.
        if (file_type.equals("")) {
            teacherListClassworkObject.setFiletype(" ");
        } else {
            teacherListClassworkObject.setFiletype(file_type);
        }
        return teacherListClassworkObject;
    }

    /**
     * Turns a picker or camera result into the attachment fields the upload reads. Only RESULT_OK
     * with data is handled, so a cancelled picker leaves any earlier attachment as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == ENTER_DATA_REQUEST_CODE) {
                } else if (requestCode == PICK_IMAGE_REQUEST) {
                    // Gallery picks are sent with mimeType image/jpg. A compressed copy is written
                    // to the cache directory under the same file name, and the preview is decoded
                    // from that copy.
                    mimeType = "image/jpg";
                    PickFilepath = data.getData();
                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    File file = new File(allFilepath);
                    destFolder = getCacheDir().getAbsolutePath() + "/" + file.getName();
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                    String filePath = data.getData().getLastPathSegment();
                    edtuploadList.setText(filePath);
                    yourFile = new File(destFolder);
                    final Bitmap bitmap1 = BitmapFactory.decodeFile(yourFile.getAbsolutePath());
                    strFiletype = getResources().getString(R.string.str_file_type_img);
                    btnclassAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bitmap1);
                    imgCancle.setVisibility(View.VISIBLE);
                } else if (requestCode == PICK_FILE_REQUEST) {
                    // For chooser results the MIME type decides the handling: a content Uri is
                    // asked for its type through the ContentResolver, any other Uri gets a type
                    // from its file extension.
                    Uri uri = data.getData();
                    String type;
                    PickFilepath = data.getData();
                    // allFilepath is set here for every chooser result; the image branches further
                    // down replace it with the path ImageFilePath resolves.
                    allFilepath = FilePath.getPath(this, uri);

                    if (uri.getScheme().equals("content")) {
                        ContentResolver cr = getContentResolver();
                        type = cr.getType(uri);
                        returnCursor =
                                cr.query(uri, null, null, null, null);
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                        returnCursor.moveToFirst();
                        returnCursor.close();
                    } else {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        type = mime.getMimeTypeFromExtension(extension.toLowerCase());

                    }
                    // A null type becomes an empty string, which none of the branches below
                    // matches.
                    if (type == null) {
                        type = "";
                    }
                    // The type checks are separate ifs, but one type string can equal at most one
                    // of them, so a single branch or none runs.
                    if (type.equals("text/plain")) {
                        mimeType = "text/plain";
                        // With no resolvable local path only a toast is shown; allFilepath stays
                        // null, so the post carries an empty file type and no file part.
                        if (allFilepath == null) {
                            Toast.makeText(this, "Please move your .txt file to internal storage and retry", Toast.LENGTH_LONG).show();
                            fullfilename = data.getData().getLastPathSegment();
                            boolean textSearchPdf = fullfilename.toLowerCase().indexOf(".pdf") != -1;
                            boolean textSearcmsword = fullfilename.toLowerCase().indexOf(".doc") != -1;
                            boolean textSearcmswordX = fullfilename.toLowerCase().indexOf(".docx") != -1;
                            boolean textSearcmswordPtx = fullfilename.toLowerCase().indexOf(".pptx") != -1;
                            boolean textForTxt = fullfilename.toLowerCase().indexOf(".txt") != -1;
                            if (textSearchPdf || textSearcmsword || textSearcmswordX || textSearcmswordPtx || textForTxt) {
                            } else {
                                FilePath.getPath(this, uri);
                            }
                        } else {
                            // With a local path the label shows its name and the cancel icon
                            // appears; the attachment button stays visible because documents get
                            // no preview.
                            yourFile = new File(allFilepath);
                            edtuploadList.setText(yourFile.getName());
                            strFiletype = getResources().getString(R.string.str_file_type_text);
                            imgCancle.setVisibility(View.VISIBLE);
                            String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        }
                    }

                    // Videos are the only type whose size is checked; a rejected video is cleared
                    // before anything can be sent.
                    if (type.equals("video/mp4")) {
                        mimeType = "video/mp4";
                        if (allFilepath == null) {
                            Toast.makeText(this, "Please move your .video file to internal storage and retry", Toast.LENGTH_LONG).show();
                            fullfilename = data.getData().getLastPathSegment();
                            boolean textSearchPdf = fullfilename.toLowerCase().indexOf(".pdf") != -1;
                            boolean textSearcmsword = fullfilename.toLowerCase().indexOf(".doc") != -1;
                            boolean textSearcmswordX = fullfilename.toLowerCase().indexOf(".docx") != -1;
                            boolean textSearcmswordPtx = fullfilename.toLowerCase().indexOf(".pptx") != -1;
                            boolean textForTxt = fullfilename.toLowerCase().indexOf(".txt") != -1;
                            boolean textForMp4 = fullfilename.toLowerCase().indexOf(".mp4") != -1;
                            if (textSearchPdf || textSearcmsword || textSearcmswordX || textSearcmswordPtx || textForTxt || textForMp4) {
                            } else {
                                FilePath.getPath(this, uri);
                            }
                        } else {
                            fullfilename = allFilepath.substring(allFilepath.lastIndexOf('/') + 1);
                            edtuploadList.setText(fullfilename);
                            yourFile = new File(allFilepath);
                            byte[] docbytes = readBytesFromFile(yourFile);
                            // Size in whole kilobytes: a 25,000,000 byte video is 24,414 KB, above
                            // the 20178 KB limit, and is dropped; 20,000,000 bytes gives 19,531 KB
                            // and is kept.
                            int sizeIndex = Integer.parseInt(String.valueOf(yourFile.length() / 1024));
                            // size limit in KB
                            if (sizeIndex <= 20178) {
                                // The thumbnail is made at micro size from the path resolved for
                                // the picked Uri and takes the attachment button's place in the
                                // layout.
                                String path1 = GetFilePathFromDevice.getPath(this, PickFilepath);
                                edtuploadList.setText(yourFile.getName());
                                strFiletype = getResources().getString(R.string.str_file_type_video);
                                imgCancle.setVisibility(View.VISIBLE);
                                btnclassAttchment.setVisibility(View.GONE);
                                imgUploaded.setVisibility(View.VISIBLE);
                                imgUploaded.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path1,
                                        MediaStore.Video.Thumbnails.MICRO_KIND));
                                String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();

                            } else {
                                // An oversized video clears the path and type fields so no file
                                // goes with the post, restores the attachment button and explains
                                // the refusal in a dialog.
                                btnclassAttchment.setVisibility(View.VISIBLE);
                                imgUploaded.setVisibility(View.GONE);
                                yourFile = null;
                                allFilepath = null;
                                edtuploadList.setText(act.getResources().getString(R.string.str_uploa_list));
                                strFiletype = "";
                                strFilleUpload ="";
                                FileSizeChecked();
                            }
                        }
                    }

                    // Same handling as plain text: without a local path only a toast is shown;
                    // with one, the name, the pdf type label and the cancel icon are set.
                    if (type.equals("application/pdf")) {
                        mimeType = "application/pdf";
                        if (allFilepath == null) {
                            Toast.makeText(this, "Please move your .pdf file to internal storage and retry", Toast.LENGTH_LONG).show();
                            fullfilename = data.getData().getLastPathSegment();
                            boolean textSearchPdf = fullfilename.toLowerCase().indexOf(".pdf") != -1;
                            boolean textSearcmsword = fullfilename.toLowerCase().indexOf(".doc") != -1;
                            boolean textSearcmswordX = fullfilename.toLowerCase().indexOf(".docx") != -1;
                            boolean textSearcmswordPtx = fullfilename.toLowerCase().indexOf(".pptx") != -1;
                            boolean textForTxt = fullfilename.toLowerCase().indexOf(".txt") != -1;
                            if (textSearchPdf || textSearcmsword || textSearcmswordX || textSearcmswordPtx || textForTxt) {
                            } else {
                                FilePath.getPath(this, uri);
                            }
                        } else {
                            yourFile = new File(allFilepath);
                            edtuploadList.setText(yourFile.getName());
                            strFiletype = getResources().getString(R.string.str_file_type_pdf);
                            imgCancle.setVisibility(View.VISIBLE);
                            String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        }
                    }

                    // Word documents are matched only by the .docx MIME type, the one the chooser
                    // offers; the handling mirrors the pdf branch.
                    if (type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        if (allFilepath == null) {
                            Toast.makeText(this, "Please move your .msword file to internal storage and retry", Toast.LENGTH_LONG).show();
                            fullfilename = data.getData().getLastPathSegment();
                            boolean textSearchPdf = fullfilename.toLowerCase().indexOf(".pdf") != -1;
                            boolean textSearcmsword = fullfilename.toLowerCase().indexOf(".doc") != -1;
                            boolean textSearcmswordX = fullfilename.toLowerCase().indexOf(".docx") != -1;
                            boolean textSearcmswordPtx = fullfilename.toLowerCase().indexOf(".pptx") != -1;
                            boolean textForTxt = fullfilename.toLowerCase().indexOf(".txt") != -1;
                            if (textSearchPdf || textSearcmsword || textSearcmswordX || textSearcmswordPtx || textForTxt) {
                            } else {
                                FilePath.getPath(this, uri);
                            }
                        } else {
                            yourFile = new File(allFilepath);
                            edtuploadList.setText(yourFile.getName());
                            strFiletype = getResources().getString(R.string.str_file_type_docx);
                            imgCancle.setVisibility(View.VISIBLE);
                            String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        }
                    }
                    // PowerPoint files are matched by the .pptx type with the same handling; the
                    // toast text is shared with the Word branch.
                    if (type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                        if (allFilepath == null) {
                            Toast.makeText(this, "Please move your .msword file to internal storage and retry", Toast.LENGTH_LONG).show();
                            fullfilename = data.getData().getLastPathSegment();
                            boolean textSearchPdf = fullfilename.toLowerCase().indexOf(".pdf") != -1;
                            boolean textSearcmsword = fullfilename.toLowerCase().indexOf(".doc") != -1;
                            boolean textSearcmswordX = fullfilename.toLowerCase().indexOf(".docx") != -1;
                            boolean textSearcmswordPtx = fullfilename.toLowerCase().indexOf(".pptx") != -1;
                            boolean textForTxt = fullfilename.toLowerCase().indexOf(".txt") != -1;
                            if (textSearchPdf || textSearcmsword || textSearcmswordX || textSearcmswordPtx || textForTxt) {
                            } else {
                                FilePath.getPath(this, uri);
                            }
                        } else {
                            yourFile = new File(allFilepath);
                            edtuploadList.setText(yourFile.getName());
                            strFiletype = getResources().getString(R.string.str_file_type_ppt);
                            imgCancle.setVisibility(View.VISIBLE);
                            String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        }
                    }
                    // Chooser images are handled like gallery picks: the path is resolved again
                    // through ImageFilePath, a compressed copy is written to the cache and shown
                    // as the preview, and mimeType keeps the reported type.
                    if (type.equals("image/png")) {
                        mimeType = "image/png";
                        allFilepath = ImageFilePath.getPath(act, data.getData());
                        yourFile = new File(allFilepath);
                        destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                        String filePath = data.getData().getLastPathSegment();
                        edtuploadList.setText(yourFile.getName());
                        File file = new File(destFolder);
                        final Bitmap bitmap2 = BitmapFactory.decodeFile(file.getAbsolutePath());
                        strFiletype = getResources().getString(R.string.str_file_type_img);
                        imgCancle.setVisibility(View.VISIBLE);
                        btnclassAttchment.setVisibility(View.GONE);
                        imgUploaded.setVisibility(View.VISIBLE);
                        imgUploaded.setImageBitmap(bitmap2);
                    }

                    // Same steps as the PNG branch, for image/jpeg.
                    if (type.equals("image/jpeg")) {
                        mimeType = "image/jpeg";
                        allFilepath = ImageFilePath.getPath(act, data.getData());
                        yourFile = new File(allFilepath);
                        destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                        String filePath = data.getData().getLastPathSegment();
                        edtuploadList.setText(yourFile.getName());
                        imgCancle.setVisibility(View.VISIBLE);
                        File file = new File(destFolder);
                        final Bitmap bitmap2 = BitmapFactory.decodeFile(file.getAbsolutePath());
                        strFiletype = getResources().getString(R.string.str_file_type_img);
                        btnclassAttchment.setVisibility(View.GONE);
                        imgUploaded.setVisibility(View.VISIBLE);
                        imgUploaded.setImageBitmap(bitmap2);
                    }

                    // image/jpg is in the chooser's list, so a provider that reports it is handled
                    // the same way.
                    if (type.equals("image/jpg")) {
                        mimeType = "image/jpg";
                        allFilepath = ImageFilePath.getPath(act, data.getData());
                        yourFile = new File(allFilepath);
                        destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                        String filePath = data.getData().getLastPathSegment();
                        edtuploadList.setText(yourFile.getName());
                        imgCancle.setVisibility(View.VISIBLE);
                        File file1 = new File(destFolder);
                        final Bitmap bitmap3 = BitmapFactory.decodeFile(file1.getAbsolutePath());
                        strFiletype = getResources().getString(R.string.str_file_type_img);
                        btnclassAttchment.setVisibility(View.GONE);
                        imgUploaded.setVisibility(View.VISIBLE);
                        imgUploaded.setImageBitmap(bitmap3);
                    }
                } else if (requestCode == PICK_CAMERA_REQUEST) {
                    // The camera result carries only the small bitmap in its data extra, since
                    // TakeCameraPic passes no output Uri. That bitmap is saved to the media store,
                    // the saved file becomes the attachment, and the preview shows the bitmap
                    // itself.
                    mimeType = "image/jpg";
                    Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                    Uri imageuri = getImageUri(getApplicationContext(), thumbnail);
                    allFilepath = ImageFilePath.getPath(act, imageuri);
                    yourFile = new File(allFilepath);
                    destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                    strFiletype = getResources().getString(R.string.str_file_type_img);
                    imgCancle.setVisibility(View.VISIBLE);
                    // The label shows only the file name, the text after the last slash of the
                    // cache path.
                    String destFolder1 = destFolder.substring(destFolder.lastIndexOf("/") + 1);
                    edtuploadList.setText(destFolder1);
                    imgUploaded.setImageBitmap(thumbnail);
                    imgUploaded.setVisibility(View.VISIBLE);
                    btnclassAttchment.setVisibility(View.GONE);
                }
            }
        }
    }



    /**
     * Reads a whole file into a new array sized by its length. If opening fails the exception is
     * logged and the array is still returned; a missing file has length 0, so that case yields an
     * empty array.
     */
    private static byte[] readBytesFromFile(File file) {
        FileInputStream fis = null;
        byte[] bytesArray = null;
        try {
            bytesArray = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            fis.read(bytesArray); //read file into bytes[]
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not the read succeeded.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytesArray;

    }

    /**
     * Called from the list fetch error handlers to explain the failure. With mobile or Wi-Fi
     * connected or connecting, the invalid-response dialog is shown and true returned; otherwise a
     * disconnected interface brings the no-internet snackbar and false. When neither reports a
     * known state, for example both absent, it returns false and shows nothing.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        if (stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING
                || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED) {
            // Skipped while finishing, so no dialog is attached to a closing activity.
            if (!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            // if connected with internet
            return true;
        } else if (
                stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED
                        || stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED) {

            // not connected
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * Maps a missing NetworkInfo, as for a device without that radio, to UNKNOWN so the
     * comparisons in isInternetOn never dereference null.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    /**
     * No-internet snackbar on the coordinator layout. The retry action's handler is empty, so
     * tapping it only closes the snackbar; the message colour is set by finding the snackbar's own
     * text view.
     */
    private void Snackbar() {
        Snackbar snackbar = Snackbar
                .make(
                        coordinatorLayout,
                        getResources().getString(R.string.str_no_internet),
                        Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Success snackbar with the addedMsg text; the action label is empty, so the snackbar shows no
     * action button.
     */
    private void Addmsg() {
        Snackbar snackbar = Snackbar
                .make(
                        coordinatorLayout,
                        getResources().getString(addedMsg),
                        Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // Changing action button text color
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        // Changing message text color
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Opens the document chooser limited to the types onActivityResult handles. From KITKAT on the
     * types go in EXTRA_MIME_TYPES under a wildcard type; before that they are joined with bars
     * and the trailing bar cut off, giving video/mp4|application/pdf|... with no bar at the end.
     */
    private void showFileChooser() {
        String[] mimeTypes = {"video/mp4", "application/pdf", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "text/plain", "image/jpg", "image/jpeg", "image/png", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            if (mimeTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, "Choose File"), PICK_FILE_REQUEST);
    }

    /**
     * No output Uri is given, so the camera returns only a small bitmap in the data extra, which
     * onActivityResult reads.
     */
    private void TakeCameraPic() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, PICK_CAMERA_REQUEST);
    }

    /**
     * Saves the bitmap to the device's media store under the title Title and returns the parsed
     * Uri string it reports; onActivityResult then resolves that Uri to a file path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * True only while read storage permission is granted at the moment of the call.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {
        // Asks for read storage under STORAGE_PERMISSION_CODE, then for the camera under
        // RequestPermissionCode, unless the system says an explanation is due, in which case only
        // a toast is shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //If the user has denied the permission previously your code will come to this block
        }
        //And finally ask for the permission
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.CAMERA)) {
            Toast.makeText(act, "CAMERA permission allows us to Access CAMERA app", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, RequestPermissionCode);
        }

    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only the outcome is logged; after granting, the user taps the source again to
                // open it.
                Utils.Log("Permission granted now you can read the storage");
            } else {
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

    /**
     * Tells the user the picked file was too large; OK only closes it, and as with the failure
     * dialog it is not shown while the activity is finishing.
     */
    private void FileSizeChecked() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_file_large_reminder));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

}
