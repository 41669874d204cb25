/*
 * Lets a teacher compose a circular with a title, description, date, class, section and an
 * optional attachment, then posts it as a multipart request and hands the created record back to
 * the launching screen. The class and section choices come from POST requests. Their rows are
 * upserted into local class and section tables and read back into the lists behind two picker
 * dialogs, so a failed request still shows cached rows. Attachments come back through
 * onActivityResult from the gallery, a document chooser or the camera, which leave the path, MIME
 * type and file-type label in fields. MultipartAddResource reads those fields, along with ClassId
 * and SectionId, when Volley builds the request body, so whatever was picked last is what gets
 * sent.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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
import com.solromex.adapter.SchoolListSectionAdapter;
import com.solromex.adapter.TeacherListOfClassCircularAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.RequestQueue;
import com.solromex.connection.AppController;
import com.solromex.connection.VolleyMultipartRequest;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.SchoolListOfClassObject;
import com.solromex.objects.SchoolListOfSectionObject;
import com.solromex.objects.TeacherListCircularObject;
import com.solromex.views.FilePath;
import com.solromex.views.GetFilePathFromDevice;
import com.solromex.views.ImageFilePath;
import com.solromex.views.VolleyImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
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
 * Every view given a click listener in onCreate shares the one onClick below, which dispatches on
 * the view id. Picker results come back through onActivityResult, and server replies through
 * Volley callbacks delivered on the main thread.
 */
public class TeacherAddCircularActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener{
    MyDbSource myDbSource;
    /**
     * One ContentValues buffer is reused for every row the list fetches write. Each insert or
     * update clears it, so keys from one row do not carry into the next.
     */
    ContentValues contentValues ;
    /**
     * Shared by Saveclasslist and Savesectionlist. Each one closes whatever cursor the other left
     * here before opening its own query, and the newest cursor stays open after its list is
     * filled.
     */
    Cursor cursor;
    Activity act;
    Drawable icForwrd;

    /**
     * Backing list for the class dialog. Saveclasslist clears and refills this same object rather
     * than replacing it, and showDialogClasslist hands this object to the adapter it builds.
     */
    List<SchoolListOfClassObject> classlist  = new ArrayList<SchoolListOfClassObject>();
    TeacherListOfClassCircularAdapter schoolClasslistAdapter;
    public SchoolListOfClassObject schoolListOfClassObject;

    /**
     * Same arrangement for sections: Savesectionlist refills this object in place, and
     * showDialogSectionlist passes it to a fresh adapter each time the dialog opens.
     */
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();
    SchoolListSectionAdapter schoolListSectionAdapter;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    /**
     * Request code for the CAMERA permission asked in requestStoragePermission.
     * onRequestPermissionsResult does not branch on it, so a grant here only matters the next time
     * the user taps the camera button.
     */
    public static final int RequestPermissionCode=14;
    CoordinatorLayout coordinatorLayout;
    TextView txtClassselection,txtSectionselection,txtactionTitale,btnCirUpload,txtadminCirUpload;
    ImageButton btnCirAttchment,imgadmincirDate;
    EditText edtadminCirTital,edtadminCirDesc,edtadminCirDate;

    ImageView imgGallery,imgFile,imgCamera,imgUploaded;
    String teacherName,strFiletype,destFolder;
    Uri PickFilepath;
    Toolbar mToolbar;
    /**
     * ClassId starts from the launching intent and SectionId at 0. The class dialog puts SectionId
     * back to 0 when a different class is confirmed. Both are sent as strings in the upload, and 0
     * for both makes the upload success handler skip building a result.
     */
    int ClassId,SectionId,countersection = 0,counterclass = 0;
    /**
     * circularTitale, circularDesc and circularDate are written in getParams while the upload body
     * is built and read back in the success handler. This means the returned record carries the
     * exact text that was sent, not text edited while the request was in flight.
     */
    String circularTitale, circularDesc,circularDate,teacher_id,teacheri_user_typei,strClassName,strSectionName,loginSchoolid;
    LinearLayout layoutImgUpload,linerClick;

    /**
     * PICK_IMAGE_REQUEST 2, PICK_FILE_REQUEST 3 and PICK_CAMERA_REQUEST 4 let onActivityResult
     * tell the attachment sources apart. STORAGE_PERMISSION_CODE 23 is the only code
     * onRequestPermissionsResult checks. The admincir fields hold today's date as the date
     * picker's starting selection.
     */
    private int STORAGE_PERMISSION_CODE = 23,PICK_CAMERA_REQUEST = 4,PICK_IMAGE_REQUEST = 2,
    PICK_FILE_REQUEST=3, ENTER_DATA_REQUEST_CODE=1,admincirYear,admincirMonth,admincirDay;
    String formattedDate ;
    /**
     * Formats dd-MM-yyyy, the same day-month-year order selectDate writes, so the date field keeps
     * one pattern whether it was defaulted or picked.
     */
    SimpleDateFormat df;
    /**
     * Midnight at the start of today, from getDate. selectDate uses it as the earliest day the
     * picker allows.
     */
    Date currentdate;
    /**
     * Reassigned in several places. getParams and getByteData rebuild it from allFilepath, so the
     * value onActivityResult leaves here serves only the label, the size check and the preview.
     */
    File yourFile;
    /**
     * allFilepath is null when no attachment is chosen. In that case getParams sends an empty file
     * type and getByteData adds no file part. mimeType becomes the content type of the file part
     * when one is sent.
     */
    String allFilepath, strFilleUpload,mimeType,fullfilename;
    Intent intent;
    /**
     * Opened and closed within the content-scheme branch of the file-chooser result.
     */
    Cursor returnCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_add_circular);
        // act aliases this activity. The dialogs, adapters and permission calls below use it as
        // their context.
        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();
        // Get a reference for the toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // When the layout has a toolbar, it becomes the action bar with its title hidden and an Up
        // arrow. onOptionsItemSelected turns a tap on that arrow into finish.
        if (mToolbar != null) {
            //Set the toolbar
            setSupportActionBar(mToolbar);
            // Remove default title text
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // Arrow drawable placed on the class and section selectors only after a choice is made
        // there.
        icForwrd = act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        edtadminCirTital = (EditText) findViewById(R.id.edt_admin_cir_title);
        edtadminCirTital.setTypeface(AppController.tazRegular);
        edtadminCirDesc = (EditText) findViewById(R.id.edt_admin_cir_desc);
        edtadminCirDesc.setTypeface(AppController.tazRegular);
        edtadminCirDate = (EditText) findViewById(R.id.edt_admin_cir_date);

        edtadminCirDate.setTypeface(AppController.tazRegular);
        // The date field, its row and the calendar button all lead to selectDate through onClick.
        edtadminCirDate.setOnClickListener(this);

        linerClick = (LinearLayout) findViewById(R.id.liner_date);
        linerClick.setOnClickListener(this);

        txtClassselection = (TextView) findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);
        txtSectionselection = (TextView) findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);

        Intent intent = getIntent();
        // getExtras() must be non-null, so launching without an extras bundle throws here. Missing
        // string keys give null, and a missing "Calssid" gives 0, which leaves no class
        // preselected.
        teacheri_user_typei = intent.getExtras().getString("user_type");
        teacher_id = intent.getExtras().getString("teacher_id");
        teacherName = intent.getExtras().getString("teacher_name");
        ClassId = intent.getExtras().getInt("Calssid");
        strClassName = intent.getExtras().getString("CalssName");
        loginSchoolid = intent.getExtras().getString("loginSchoolid");

        // Get the current Date
        Calendar c = Calendar.getInstance();
        // The field starts at today's date. For example, day 5 of month 3 shows as 05-03-yyyy.
        df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c.getTime());
        edtadminCirDate.setText(formattedDate);
        currentdate = getDate();

        // Lets the description wrap over several lines while keeping a plain text keyboard.
        edtadminCirDesc.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));

        imgadmincirDate = (ImageButton) findViewById(R.id.img_admin_cir_date);
        imgadmincirDate.setOnClickListener(this);

        txtadminCirUpload = (TextView) findViewById(R.id.edt_admincircular_uploadlist);
        txtadminCirUpload.setTypeface(AppController.tazRegular);
        txtadminCirUpload.setOnClickListener(this);
        imgUploaded = (ImageView) findViewById(R.id.img_cir_uplaodimg);
        btnCirAttchment = (ImageButton) findViewById(R.id.img_admincircular_uplaod);
        btnCirAttchment.setOnClickListener(this);
        btnCirAttchment.setOnClickListener(this);

        layoutImgUpload = (LinearLayout) findViewById(R.id.layout_circular_imgUpload);
        layoutImgUpload.setOnClickListener(this);

        btnCirUpload = (TextView) findViewById(R.id.btn_admin_cir_upload);
        btnCirUpload.setTypeface(AppController.tazRegular);
        btnCirUpload.setOnClickListener(this);
        // The cancel icon beside the attachment goes through onClick, which clears the chosen
        // file.
        findViewById(R.id.img_cancle).setOnClickListener(this);

        // A class name passed in by the launching screen replaces the hint. Otherwise the hint
        // text from the layout stays.
        if (strClassName != null) {
            txtClassselection.setText(strClassName);
        }
        // While the hint is still shown, the section selector is made unclickable and the class
        // text turns red. This has to come after setOnClickListener, because setting a click
        // listener makes a view clickable again.
        if(txtClassselection.getText().toString().equals(getString(R.string.class_spinner_hint))){
            txtSectionselection.setClickable(false);
            txtClassselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
        }

        // Each of the three watchers below clears any error mark on the title field after its own
        // field changes. Only afterTextChanged does any work.
        edtadminCirTital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtadminCirTital.setError(null);
            }
        });

        edtadminCirDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtadminCirTital.setError(null);
            }
        });

        edtadminCirDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtadminCirTital.setError(null);
            }
        });


    }

    /**
     * Returns midnight at the start of today in the default time zone. It formats now as
     * dd-MMM-yyyy and parses that text back, which drops the time of day. If parsing fails, the
     * current instant created on the first line is returned instead. The picker's minimum
     * therefore still allows today while blocking earlier days.
     */
    public static Date getDate() {
        Date date = new Date();
        try {
            // Locale.US keeps the month abbreviations fixed, so parse always accepts what format
            // just produced, whatever the device language.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String dateFormat1 = dateFormat.format(new Date());
            date = dateFormat.parse(dateFormat1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void onClick(View v) {
        // Each case matches a view that onCreate gave this listener. A view with no case falls
        // through and does nothing.
        switch ((v.getId())) {
            case R.id.txt_class_selection:
                getClassList();
                break;
            case R.id.txt_section_selection:
                getSectionList();
                break;
            case R.id.img_admin_cir_date:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                selectDate();
                break;
            case R.id.edt_admin_cir_date:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                selectDate();
                break;
            case R.id.liner_date:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                selectDate();
                break;
            case R.id.layout_circular_imgUpload:
                // Builds a chooser with gallery, file and camera buttons. Each button closes the
                // dialog once its source launches, and the result returns to onActivityResult
                // under that source's request code.
                final Dialog dialog = new Dialog(act);
                dialog.setContentView(R.layout.admin_result_custom_dialog);
                dialog.setTitle("Choose File For Upload");
                imgGallery = (ImageView) dialog.findViewById(R.id.btn_gallery);
                Animation animationGall = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imgGallery.startAnimation(animationGall);
                imgGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery opens only when read permission is already held. Otherwise
                        // the dialog stays open behind the permission prompt, so the user can tap
                        // again after granting.
                        if (isReadStorageAllowed()) {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(galleryIntent, PICK_IMAGE_REQUEST);
                            dialog.cancel();
                        }
                        requestStoragePermission();
                    }
                });
                imgFile = (ImageView) dialog.findViewById(R.id.btn_file);
                imgFile.startAnimation(animationGall);
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same rule as the gallery: the chooser opens and the dialog closes only
                        // when read permission is already held.
                        if (isReadStorageAllowed()) {
                            showFileChooser();
                            dialog.cancel();
                        }
                        //If the app has not the permission then asking for the permission
                        requestStoragePermission();
                    }
                });
                imgCamera = (ImageView) dialog.findViewById(R.id.btn_camera);
                imgCamera.startAnimation(animationGall);
                imgCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without CAMERA, both the camera and write-storage permissions are
                        // requested under code 0 and the dialog closes. The user must reopen it
                        // and tap again after granting. With the permission held, capture starts
                        // at once.
                        if (ContextCompat.checkSelfPermission(act, android.Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {

                            // Permission is not granted
                            ActivityCompat.requestPermissions(act,
                                    new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    0);
                            dialog.cancel();
                        } else {
                            TakeCameraPic();
                            dialog.cancel();
                        }
                    }
                });

                // The layout's dialogButtonOK is relabelled as cancel and only closes the dialog.
                Button buttonCancel = (Button) dialog.findViewById(R.id.dialogButtonOK);
                buttonCancel.setText(getResources().getString(R.string.str_cancle));
                buttonCancel.setTypeface(AppController.tazRegular);
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;

            case R.id.btn_admin_cir_upload:
                Animation animations = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnCirUpload.startAnimation(animations);
                // Each empty required input sets misPlaceName and turns its own hint or text red.
                // This way every missing input is flagged at once, not just the first one found.
                boolean misPlaceName = false;
                // A section is required. The label still showing its hint means none was picked.
                if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                    txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    misPlaceName = true;
                }
                // A title of only spaces counts as empty.
                if (edtadminCirTital.getText().toString().length() == 0 || edtadminCirTital.getText().toString().trim().length() == 0) {
                    edtadminCirTital.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    misPlaceName = true;
                }
                // onCreate and the picker always fill the date field, so this only trips if the
                // user erased the text.
                if (edtadminCirDate.getText().toString().length() == 0) {
                    edtadminCirDate.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    misPlaceName = true;
                }
                // The description check decides what happens next. An empty description stops here
                // after marking it. A filled one reaches the upload only when no earlier check set
                // misPlaceName.
                if (edtadminCirDesc.getText().toString().trim().length() == 0 || edtadminCirDesc.getText().toString().length() == 0) {
                    edtadminCirDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                    misPlaceName = true;
                } else {
                    if (misPlaceName) {
                        return;
                    } else {
                        // Both branches start the same upload. Whether a file goes along is
                        // decided inside the request by allFilepath, not by this label.
                        if (!txtadminCirUpload.getText().toString().trim().equals(getString(R.string.str_uploa_list))) {
                            MultipartAddResource();
                        } else {
                            MultipartAddResource();
                        }
                    }
                }
                break;
            case R.id.edt_admincircular_uploadlist:
                Animation animationsImg = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnCirAttchment.startAnimation(animationsImg);
                // Both the attachment label and the attach icon forward to the upload area's click
                // handler, which opens the same chooser dialog.
                layoutImgUpload.callOnClick();
                break;
            case R.id.img_admincircular_uplaod:
                Animation animationsImgBtn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnCirAttchment.startAnimation(animationsImgBtn);
                layoutImgUpload.callOnClick();
                break;
            case R.id.img_cancle:
                // With allFilepath null, the next upload sends an empty file type and no file
                // part. The preview is hidden and the attach icon returns.
                txtadminCirUpload.setText(act.getResources().getString(R.string.str_uploa_list));
                strFiletype = "";
                destFolder = "";
                allFilepath = null;
                imgUploaded.setVisibility(View.GONE);
                btnCirAttchment.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the cached sections of the current class in a title-less dialog, with a fresh adapter
     * over sectionlist each time. getSectionList calls this from both its callbacks. The success
     * path calls it before the reply's rows are loaded, and the error path after loading cached
     * rows.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView) view.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter = new SchoolListSectionAdapter(act, sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A single tap picks the section, stores its id and name, and closes the dialog.
                // Picking a different class afterwards clears it.
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(i);
                TextView txtSectionNamed = (TextView) view.findViewById(R.id.txt_section_name);
                CheckBox checkBoxSec = (CheckBox) view.findViewById(R.id.check_section);

                SectionId = schoolListOfSectionObject.getSectionId();
                strSectionName = schoolListOfSectionObject.getSectionName();
                // The tapped row turns green just before the dialog closes.
                txtSectionNamed.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(strSectionName);
                // The arrow drawable marks the selector as holding a choice.
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);


            }
        });

        TextView txtDialogClose = (TextView) view.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


    /**
     * Class picker with a confirm step. Tapping a row asks the adapter to check that position and
     * reveals OK. Pressing OK applies the checked rows. The close link dismisses the dialog
     * without changing the selection.
     */
    private void showDialogClasslist() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.alterdialog_circular_classlist, null);
        final TextView dialogOk = (TextView) view.findViewById(R.id.txt_dialog_ok);
        final ListView listClass = (ListView) view.findViewById(R.id.lst_calsslist_data);
        schoolClasslistAdapter = new TeacherListOfClassCircularAdapter(act, classlist);
        listClass.setAdapter(schoolClasslistAdapter);
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The adapter decides what checking a position means. OK becomes visible on any
                // tap, even before a checkbox change is counted.
                schoolClasslistAdapter.setCheckBox(position);
                dialogOk.setVisibility(View.VISIBLE);
                TextView txtClassNamed = (TextView) view.findViewById(R.id.txt_class_name);

                CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_class);
                // counterclass rises and falls with each check change on a tapped row's checkbox.
                // OK hides again whenever the count drops back to 0. The field is never reset, so
                // the count carries over between openings of the dialog.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            counterclass += 1;
                        } else {
                            counterclass -= 1;
                        }
                        if (counterclass == 0) {
                            dialogOk.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });

        dialogOk.setTypeface(AppController.tazRegular);
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Walks every row the adapter returns and applies each checked one in turn. If
                // several are checked, the last one in list order ends up as ClassId and
                // strClassName. Any checked class that differs from the current ClassId also
                // resets the section selector to its hint.
                String items = "";
                for (SchoolListOfClassObject classRow : schoolClasslistAdapter.getAllData()) {
                    if (classRow.isCheckbox()) {
                        items += " " + classRow.getClassName();
                        if (classRow.getClassid() != ClassId) {
                            SectionId = 0;
                            strSectionName = null;
                            txtSectionselection.setText(getString(R.string.section_spinner_hint));
                        }
                        ClassId = classRow.getClassid();
                        strClassName = classRow.getClassName();
                        dialog.dismiss();
                        txtClassselection.setTextColor(getResources().getColor(R.color.black));
                        txtClassselection.setText(strClassName);
                        txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);

                    }
                }
            }
        });


        TextView txtDialogClose = (TextView) view.findViewById(R.id.txt_dialog_close);
        txtDialogClose.setTypeface(AppController.tazRegular);
        txtDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns true, which consumes every touch on whichever view this listener is attached to.
        // Only linerClick opens the picker from here.
        if (view == linerClick) {
            selectDate();
        }
        return true;
    }


    /**
     * Opens a date picker that starts on today and refuses earlier days. The chosen date is
     * written back to the field in day-month-year form.
     */
    private void selectDate() {

        // Process to get Current Date
        final Calendar c = Calendar.getInstance();
        admincirYear = c.get(Calendar.YEAR);
        admincirMonth = c.get(Calendar.MONTH);
        admincirDay = c.get(Calendar.DAY_OF_MONTH);


        //Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        edtadminCirDate.setTextColor(getResources().getColor(R.color.black));
                        // Display Selected date
                        if ((monthOfYear + 1) < 10) {
                            edtadminCirDate.setText(dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                        }
                        if (dayOfMonth < 10) {
                            edtadminCirDate.setText("0" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        }
                        if ((monthOfYear + 1) < 10 && (dayOfMonth < 10)) {
                            edtadminCirDate.setText("0" + dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year);
                        }
                        if ((monthOfYear + 1) > 9 && (dayOfMonth > 9)) {
                            edtadminCirDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        }

                    }
                }, admincirYear, admincirMonth, admincirDay);
        // The minimum is currentdate, midnight today. Today stays selectable and every earlier day
        // is disabled.
        dpd.getDatePicker().setMinDate(currentdate.getTime());
        dpd.show();
    }

    /**
     * Posts the teacher id as JSON to the class-list endpoint. Both callbacks dismiss the progress
     * shown here and then open the class dialog.
     */
    private void getClassList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetClassList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // The dialog opens before parsing, so schoolClasslistAdapter exists by the
                        // time notifyDataSetChanged runs at the end of this callback.
                        Utils.dismissProgress();
                        showDialogClasslist();
                        JSONArray responseArray = new JSONArray();
                        try {
                            // getString returns the text form of whatever value sits under
                            // "response", so only a literal false skips reading the array. A
                            // missing key throws JSONException and leaves responseArray empty.
                            if (!response.getString("response").equalsIgnoreCase("false")) {

                                responseArray = response.getJSONArray("response");
                                // Clearing happens only when an array arrived. A false or
                                // unreadable reply leaves the cached classes in place.
                                MyDbSource.delete("class");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (responseArray.length() > 0) {
                            for (int i = 0; i < responseArray.length(); i++) {
                                String className;
                                String classId;
                                try {
                                    JSONObject jsonObject = responseArray.getJSONObject(i);
                                    classId = jsonObject.getString("class_id");
                                    className = jsonObject.getString("class_name");
                                    contentValues.put("class_id", classId);
                                    contentValues.put("class_teacher_id", teacher_id);
                                    contentValues.put("class_name", className);

                                    // Upsert keyed on class_id: an existing row is updated,
                                    // otherwise a new one is inserted. sqlEscapeString quotes and
                                    // escapes the id so it is used as a string literal in the SQL.
                                    Cursor cCheckClass = MyDbSource.getQueryResult("select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(classId));

                                    if (cCheckClass.getCount() <= 0) {

                                        MyDbSource.insert("class", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("class", contentValues, "class_id = " + DatabaseUtils.sqlEscapeString(classId));
                                        contentValues.clear();
                                    }
                                    cCheckClass.close();
                                    // Saveclasslist re-reads the table after every row, so n rows
                                    // cause n reloads. Only the last reload sees the whole reply.
                                    Saveclasslist();

                                } catch (JSONException e) {
                                }
                            }
                            // Reached only for a non-empty array. An empty or false reply skips
                            // the refresh.
                            schoolClasslistAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error path: isInternetOn shows the invalid-response alert if a network is up, or
                // the no-internet snackbar if not. The dialog then opens, and Saveclasslist loads
                // whatever classes are cached.
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                isInternetOn();
                showDialogClasslist();
                Saveclasslist();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // Cancelling tag getClasslist first keeps only the newest class-list request in flight when the
        // selector is tapped repeatedly.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getClasslist);
    }


    /**
     * Reloads this teacher's cached classes, ordered numerically by name. CAST makes names like
     * 10, 9 and 2 come out as 2, 9, 10 instead of the text order 10, 2, 9. Names without leading
     * digits cast to 0 and sort first.
     */
    private void Saveclasslist() {
        if (cursor != null) {
            cursor.close();
        }
        // teacher_id is escaped into a quoted literal. String.valueOf turns a null id into the
        // text null rather than throwing.
        cursor = MyDbSource.getQueryResult("SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id)) + " ORDER BY CAST(class_name AS INTEGER) ASC");
        classlist.clear();
        // An empty result leaves classlist empty, because it was cleared just before.
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classRow = new SchoolListOfClassObject();
                classRow.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));
                classRow.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));
                classRow.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));
                classlist.add(classRow);
            }
            while (cursor.moveToNext());
        }
    }

    /**
     * Posts the current ClassId with the teacher id to the section endpoint. ClassId is 0 when no
     * class came in the intent or was picked. It follows the same dialog-first pattern and
     * progress handling as getClassList.
     */
    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(AppConfigApi.strClssId,ClassId);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, AppConfigApi.strGetSatnderdList, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Utils.Log("Section : <<<<<<<<<<<<<<<<<<<<<<" + response);
                        Utils.dismissProgress();
                        showDialogSectionlist();
                        JSONArray responseArray = new JSONArray();
                        try {
                            // Same rule as the class reply: only a literal false skips the array,
                            // and only a readable array clears the cached sections.
                            if (!response.getString("response").equalsIgnoreCase("false")) {
                                responseArray = response.getJSONArray("response");
                                MyDbSource.delete("section");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (responseArray.length() > 0) {
                            for (int i = 0; i < responseArray.length(); i++) {
                                int classId,sectionId;
                                String sectionAlies,sectionName;
                                try {
                                    JSONObject jsonObject = responseArray.getJSONObject(i);
                                    sectionId = jsonObject.getInt("section_id");
                                    classId = jsonObject.getInt("class_id");
                                    sectionAlies = jsonObject.getString("section_alies");
                                    sectionName = jsonObject.getString("section_name");
                                    contentValues.put("section_id", sectionId);
                                    contentValues.put("section_name", sectionName);
                                    contentValues.put("section_alies", sectionAlies);
                                    contentValues.put("class_id", classId);
                                    contentValues.put("section_teacher_id", teacher_id);

                                    // Upsert keyed on section_id, whose number is written between
                                    // quotes in the SQL text.
                                    Cursor cCheckClass = MyDbSource.getQueryResult("select * from section WHERE  section_id = '" + sectionId + "'");

                                    if (cCheckClass.getCount() <= 0) {

                                        MyDbSource.insert("section", null, contentValues);
                                        contentValues.clear();
                                    } else {
                                        MyDbSource.update("section", contentValues, "section_id = '" + sectionId + "'");
                                        contentValues.clear();
                                    }
                                    cCheckClass.close();
                                    // Each reload is filtered by ClassId. Sections in the reply
                                    // that belong to another class are stored but not listed.
                                    Savesectionlist();

                                } catch (JSONException e) {
                                }
                            }
                            // The adapter was created by showDialogSectionlist at the top of this
                            // callback.
                            schoolListSectionAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the success path, cached rows load before the dialog opens, so the new
                // adapter starts over a filled list.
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
        // Same as the class list: only the newest section request with tag getSectionList stays queued.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);
    }

    /**
     * Turns each cached section row into a list object. The section, class and teacher ids are
     * read as ints, and section_alies is carried along.
     */
    private void Savesectionlist() {


        // The picked class's cached sections are read, newest id first, with no filter on teacher.
        // After a successful fetch the table holds only that fetch's sections.
        if (cursor != null) {
            cursor.close();
        }
        cursor = MyDbSource.getQueryResult("SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC", String.valueOf(ClassId));
        sectionlist.clear();
        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject sectionRow = new SchoolListOfSectionObject();
                sectionRow.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));
                sectionRow.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
                sectionRow.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));
                sectionRow.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));
                sectionRow.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));
                sectionlist.add(sectionRow);
            }
            while (cursor.moveToNext());
        }

    }

    /**
     * Shown after a list request fails while a network is present, or when an upload reply cannot
     * be read. The OK button only closes the alert.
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
     * Only RESULT_OK with data is handled, so a cancelled pick leaves the current attachment
     * untouched. Code 1 is accepted but does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == ENTER_DATA_REQUEST_CODE) {

            } else if (requestCode == PICK_IMAGE_REQUEST) {
                // Gallery picks always use image/jpg as the part type, whatever the picked image's
                // real format.
                mimeType = "image/jpg";
                PickFilepath = data.getData();

                // ImageFilePath resolves the content URI to a file path. That path, not the
                // compressed copy, is what getByteData later reads.
                allFilepath = ImageFilePath.getPath(act, data.getData());
                File file2 = new File(allFilepath);
                // The compressed copy goes into the cache directory under the same name. The
                // preview decodes that copy.
                destFolder = getCacheDir().getAbsolutePath() + "/" + file2.getName();
                VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                Uri uri = data.getData();
                String imgFilename=uri.getLastPathSegment();
                txtadminCirUpload.setText(imgFilename);

                yourFile = new File(destFolder);
                Bitmap bitmap = BitmapFactory.decodeFile(yourFile.getAbsolutePath());
                strFiletype = getResources().getString(R.string.str_file_type_img);

                btnCirAttchment.setVisibility(View.GONE);
                imgUploaded.setVisibility(View.VISIBLE);
                imgUploaded.setImageBitmap(bitmap);

            } else if (requestCode == PICK_FILE_REQUEST) {

                // For the document chooser, the MIME type picks the branch below. Content URIs ask
                // the ContentResolver, and other URIs have their type guessed from the extension.
                Uri uri = data.getData();
                String mimeFileType = null;
                PickFilepath = data.getData();
                allFilepath = FilePath.getPath(this, uri);
                if (uri.getScheme().equals("content")) {
                    ContentResolver cR = getContentResolver();
                    mimeFileType = cR.getType(uri);
                    // The query result is moved to its first row and closed at once. The column
                    // indexes fetched here are not kept.
                    returnCursor =
                            cR.query(uri, null, null, null, null);
                    returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    returnCursor.moveToFirst();
                    returnCursor.close();
                }else {
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    mimeFileType = mime.getMimeTypeFromExtension(extension.toLowerCase());
                }

                // The branches are independent ifs, each matching one of the eight types the
                // chooser offers. A type matching none of them sets no label and no strFiletype.
                if (mimeFileType.equals("text/plain")) {
                    mimeType = "text/plain";

                    // If the path can't be resolved, a toast asks the user to move the file to
                    // internal storage, and no label or file type is set. The name test below only
                    // decides whether FilePath.getPath runs once more.
                    if (allFilepath == null) {
                        String msg = "Please move your .txt file to internal storage and retry";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

                        fullfilename = uri.getLastPathSegment();
                        int poindocports = fullfilename.toLowerCase().indexOf(".pdf");
                        int poindoc = fullfilename.toLowerCase().indexOf(".doc");
                        int podocx = fullfilename.toLowerCase().indexOf(".docx");
                        int poptx = fullfilename.toLowerCase().indexOf(".pptx");
                        int potxt1 = fullfilename.toLowerCase().indexOf(".txt");
                        if (poindocports == -1 && poindoc == -1 && podocx==-1 && poptx==-1 && potxt1==-1) {

                            FilePath.getPath(this, uri);
                        }
                    } else {
                        // With a resolved path, only the label and file-type label are set here.
                        // The bytes are read when the upload is built.
                        yourFile = new File(allFilepath);
                        txtadminCirUpload.setText(yourFile.getName());
                        strFiletype = getResources().getString(R.string.str_file_type_text);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    }
                }
                // Video also passes a size check before it is accepted.
                if (mimeFileType.equals("video/mp4")) {
                    mimeType = "video/mp4";
                    if (allFilepath == null) {
                        String msg = "Please move your .video file to internal storage and retry";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

                        fullfilename = uri.getLastPathSegment();
                        int poindocports = fullfilename.toLowerCase().indexOf(".pdf");
                        int poindoc = fullfilename.toLowerCase().indexOf(".doc");
                        int podocx = fullfilename.toLowerCase().indexOf(".docx");
                        int poptx = fullfilename.toLowerCase().indexOf(".pptx");
                        int potxt1 = fullfilename.toLowerCase().indexOf(".txt");
                        int poMp4 = fullfilename.toLowerCase().indexOf(".mp4");
                        if (poindocports == -1 && poindoc == -1 && podocx==-1 && poptx==-1 && potxt1==-1 && poMp4==-1) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        fullfilename = allFilepath.substring(allFilepath.lastIndexOf('/') + 1);
                        txtadminCirUpload.setText(fullfilename);
                        yourFile = new File(allFilepath);
                        // Integer division by 1024 drops any partial kilobyte.
                        long fileSizeInKB = yourFile.length()/1024;
                        byte[] bytes = readBytesFromFile(yourFile);
                        String s2 = String.valueOf(fileSizeInKB);
                        // The KB count goes from long to String to int, and the check just below
                        // allows up to 20178 KB. A 20,000,000-byte file gives 19531 KB and is
                        // accepted. A 21,000,000-byte file gives 20507 KB and is refused.
                        int finSize = Integer.parseInt(s2);

                        // size limit in KB
                        if(finSize <=20178){
                            // An accepted video gets a MICRO_KIND thumbnail, taken from the path
                            // GetFilePathFromDevice resolves, as its preview.
                            final String strVideo = GetFilePathFromDevice.getPath(this, PickFilepath);
                            txtadminCirUpload.setText(yourFile.getName());
                            strFiletype = getResources().getString(R.string.str_file_type_video);
                            btnCirAttchment.setVisibility(View.GONE);
                            imgUploaded.setVisibility(View.VISIBLE);
                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(strVideo,MediaStore.Video.Thumbnails.MICRO_KIND);
                            imgUploaded.setImageBitmap(bitmap);
                            String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                        }else {
                            // A video that is too large puts the preview and label back to their
                            // empty state, and FileSizeChecked shows the size alert.
                            btnCirAttchment.setVisibility(View.VISIBLE);
                            imgUploaded.setVisibility(View.GONE);
                            yourFile = null;
                            txtadminCirUpload.setText(act.getResources().getString(R.string.str_uploa_list));
                            strFiletype = "";
                            strFilleUpload = "";
                            FileSizeChecked();
                        }
                    }
                }
                // PDF follows the same path-or-toast pattern as plain text.
                if (mimeFileType.equals("application/pdf")) {
                    mimeType = "application/pdf";
                    if (allFilepath == null) {
                        String msg = "Please move your .pdf file to internal storage and retry";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                        fullfilename = uri.getLastPathSegment();
                        int poindocports = fullfilename.toLowerCase().indexOf(".pdf");
                        int poindoc = fullfilename.toLowerCase().indexOf(".doc");
                        int podocx = fullfilename.toLowerCase().indexOf(".docx");
                        int poptx = fullfilename.toLowerCase().indexOf(".pptx");
                        int potxt1 = fullfilename.toLowerCase().indexOf(".txt");
                        if (poindocports == -1 && poindoc == -1 && podocx==-1 && poptx==-1 && potxt1==-1) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        yourFile = new File(allFilepath);
                        txtadminCirUpload.setText(yourFile.getName());
                        strFiletype = getResources().getString(R.string.str_file_type_pdf);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    }
                }

                // DOCX follows the same pattern, with its own file-type label.
                if (mimeFileType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    if (allFilepath == null) {
                        String msg = "Please move your .msword file to internal storage and retry";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

                        fullfilename = uri.getLastPathSegment();
                        int poindocports = fullfilename.toLowerCase().indexOf(".pdf");
                        int poindoc = fullfilename.toLowerCase().indexOf(".doc");
                        int podocx = fullfilename.toLowerCase().indexOf(".docx");
                        int poptx = fullfilename.toLowerCase().indexOf(".pptx");
                        int potxt1 = fullfilename.toLowerCase().indexOf(".txt");
                        if (poindocports == -1 && poindoc == -1 && podocx==-1 && poptx==-1 && potxt1==-1) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        yourFile = new File(allFilepath);
                        txtadminCirUpload.setText(yourFile.getName());
                        strFiletype = getResources().getString(R.string.str_file_type_docx);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    }
                }

                // PPTX follows the same pattern. The toast text is shared with the DOCX branch.
                if (mimeFileType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                    mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                    if (allFilepath == null) {
                        String msg = "Please move your .msword file to internal storage and retry";
                        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

                        fullfilename = uri.getLastPathSegment();
                        int poindocports = fullfilename.toLowerCase().indexOf(".pdf");
                        int poindoc = fullfilename.toLowerCase().indexOf(".doc");
                        int podocx = fullfilename.toLowerCase().indexOf(".docx");
                        int poptx = fullfilename.toLowerCase().indexOf(".pptx");
                        int potxt1 = fullfilename.toLowerCase().indexOf(".txt");
                        if (poindocports == -1 && poindoc == -1 && podocx==-1 && poptx==-1 && potxt1==-1) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        yourFile = new File(allFilepath);
                        txtadminCirUpload.setText(yourFile.getName());
                        strFiletype = getResources().getString(R.string.str_file_type_ppt);
                        String cachePath = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    }
                }
                // Images chosen through the document chooser are handled like gallery picks: the
                // path is resolved through ImageFilePath, a compressed preview copy is made in the
                // cache, and the reported MIME type is recorded.
                if (mimeFileType.equals("image/png")) {
                    mimeType = "image/png";
                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    yourFile = new File(allFilepath);//convert path to file
                    destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    // Same compression arguments as the gallery and camera branches.
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                    Uri uri3 = data.getData();
                    String uploadImgFileName = uri3.getLastPathSegment();

                    txtadminCirUpload.setText(yourFile.getName());
                    File file3 = new File(destFolder);
                    Bitmap bitmap = BitmapFactory.decodeFile(file3.getAbsolutePath());
                    strFiletype = getResources().getString(R.string.str_file_type_img);
                    btnCirAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bitmap);
                }
                if (mimeFileType.equals("image/jpeg")) {
                    mimeType = "image/jpeg";
                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    yourFile = new File(allFilepath);//convert path to file
                    destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                    Uri uri3 = data.getData();
                    String uploadImgFileName = uri3.getLastPathSegment();

                    txtadminCirUpload.setText(yourFile.getName());
                    File file3 = new File(destFolder);
                    Bitmap bitmap = BitmapFactory.decodeFile(file3.getAbsolutePath());
                    strFiletype = getResources().getString(R.string.str_file_type_img);
                    btnCirAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bitmap);
                }
                if (mimeFileType.equals("image/jpg")) {
                    mimeType = "image/jpg";
                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    yourFile = new File(allFilepath);//convert path to file
                    destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                    Uri uri3 = data.getData();
                    String uploadImgFileName = uri3.getLastPathSegment();

                    txtadminCirUpload.setText(yourFile.getName());
                    File file3 = new File(destFolder);
                    Bitmap bitmap = BitmapFactory.decodeFile(file3.getAbsolutePath());
                    strFiletype = getResources().getString(R.string.str_file_type_img);
                    btnCirAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bitmap);
                }
            } else if (requestCode == PICK_CAMERA_REQUEST) {
                // The camera returns only a small bitmap in its "data" extra. getImageUri saves it
                // to MediaStore so ImageFilePath can resolve a real file for getByteData to read.
                mimeType = "image/jpg";
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Uri tempUri = getImageUri(getApplicationContext(), bitmap);
                allFilepath = ImageFilePath.getPath(act, tempUri);

                yourFile = new File(allFilepath);//convert path to file
                destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024, 80);
                strFiletype = getResources().getString(R.string.str_file_type_img);
                // The label shows the last segment of the cache copy's path, which has the same
                // name as the MediaStore file.
                String strFileName = destFolder.substring(destFolder.lastIndexOf("/") + 1);
                txtadminCirUpload.setText(strFileName);
                imgUploaded.setImageBitmap(bitmap);
                imgUploaded.setVisibility(View.VISIBLE);
                btnCirAttchment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Queues the circular as a multipart POST under tag addCircular. Volley calls getParams and
     * getByteData when it builds the body, after this method has returned.
     */
    private void MultipartAddResource() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                AppConfigApi.strTeacherCircularAdd,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The reply bytes are decoded with the platform default charset before
                        // JSON parsing.
                        String resultResponse = new String(response.data);
                        Utils.Log("response......" + response);
                        try {
                            JSONObject result = new JSONObject(resultResponse);
                            Utils.Log("result......" + result);
                            // The keys response, status and file_type must all be present. If any
                            // is missing, JSONException sends control to the failure alert.
                            String success = result.getString("response");
                            String message = result.getString("status");
                            String circularfilly = result.getString("file_type");

                            // When both ids are 0, only the progress is dismissed. The screen
                            // stays open with no message and no result.
                            if(ClassId == 0 && SectionId == 0){
                                Utils.Log("result......********" + result);
                                Utils.dismissProgress();
                            }else {
                                final TeacherListCircularObject addnewcircular = new TeacherListCircularObject();
                                addnewcircular.setDate(circularDate);
                                addnewcircular.setTitle(circularTitale);
                                addnewcircular.setContent(edtadminCirDesc.getText().toString().trim());
                                addnewcircular.setTecherName(teacherName);
                                // The server's record gives the id and the attachment's URL, so the new row can be opened and deleted at once.
                                addnewcircular.setCircularId(result.getJSONObject("response").getInt("circular_id"));
                                addnewcircular.setCirImagePath(result.getJSONObject("response").getString("attached_file"));
                                addnewcircular.setCirClassName(strClassName);
                                addnewcircular.setCirClassName(strClassName);
                                Utils.Log("fiel tyepppp" + circularfilly);
                                // An empty file_type is stored as a single space.
                                if (circularfilly.equals("")) {
                                    addnewcircular.setCirFiletype(" ");
                                } else {
                                    addnewcircular.setCirFiletype(circularfilly);
                                }
                                Utils.dismissProgress();

                                // The success snackbar shows first. The 1000 ms delay keeps it
                                // visible before the result intent is set and the activity
                                // finishes.
                                Addmsg();
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        // The caller receives the new circular under "object" with
                                        // RESULT_OK. putExtra accepts it only because the type is
                                        // Serializable or Parcelable.
                                        intent.putExtra("object", addnewcircular);
                                        setResult(Activity.RESULT_OK,intent);
                                        finish();
                                    }
                                }, 1000L);

                            }

                        } catch (JSONException e) {
                            // A malformed reply, or one missing any of the keys read above,
                            // dismisses the progress and shows the invalid-response alert. The
                            // screen stays open, so the user can retry.
                            e.printStackTrace();
                            Utils.dismissProgress();
                            UploadFaiedalterDailogMsg();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.Log("Error" + error);
                        Utils.dismissProgress();
                        String message = null;
                        // The message is chosen by exact error class and then only logged. The
                        // user sees only the progress disappear. A subclass of TimeoutError or
                        // NoConnectionError would fall to Unknown error.
                        if (error.networkResponse == null) {
                            if (error.getClass().equals(TimeoutError.class)) {
                                message = "Request timeout";
                            } else if (error.getClass().equals(NoConnectionError.class)) {
                                message = "Failed to connect server";
                            } else {
                                message = "Unknown error";
                            }
                        } else {
                            // Any server body gives "Unknown error", whether or not it parses as
                            // JSON.
                            String result = new String(error.networkResponse.data);
                            try {
                                JSONObject response = new JSONObject(result);
                            } catch (JSONException e) {
                                //Handle a malformed json response
                                e.printStackTrace();
                            }
                            message = "Unknown error";
                        }
                        Utils.Log("Error" + message);
                        error.printStackTrace();
                    }
                }) {


            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                circularTitale = edtadminCirTital.getText().toString();
                circularDate = edtadminCirDate.getText().toString();
                circularDesc = edtadminCirDesc.getText().toString().trim();
                String classId = String.valueOf(ClassId);
                String sectionId = String.valueOf(SectionId);
                params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
                params.put(AppConfigApi.strClssId, classId);
                params.put(AppConfigApi.strSectionId, sectionId);
                params.put(AppConfigApi.strTeacherId, teacher_id);
                params.put(AppConfigApi.getStrParamGetcircularTitale, circularTitale);
                params.put(AppConfigApi.getStrParamGetcircularDesc, circularDesc);
                params.put(AppConfigApi.getStrParamGetcircularDate, circularDate);
                params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
                // The file type goes along only when there is an attachment path whose file name
                // is non-empty. With no path, an empty type is sent.
                if (allFilepath != null) {
                    yourFile = new File(allFilepath);
                    if (yourFile.getName().length()>0) {
                        params.put(AppConfigApi.strResFileType, strFiletype);
                        Utils.Log("strFiletype");
                    }
                }else {
                    Utils.Log("nullll");
                    params.put(AppConfigApi.strResFileType, "");
                }
                Utils.Log("Add Res.............." + params);
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                if (allFilepath != null) {
                    yourFile = new File(allFilepath);
                    byte[] bytes = readBytesFromFile(yourFile);
                    if (yourFile.getName().length()>0) {
                        params.put(AppConfigApi.strResFile, new DataPart(yourFile.getName(), bytes, mimeType));
                    }
                }else {
                    Utils.Log("nullll");
                }
                Utils.Log("Add Res2.............." + params);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "multipart/form-data");
                return headers;
            }
        };
        // Tag addCircular is added without a cancelPendingRequests call beforehand, unlike the list
        // requests.
        AppController.getInstance().addToRequestQueue(volleyMultipartRequest, RequestQueue.addCircular);
    }

    /**
     * Called from the list error callbacks. If mobile or wifi is connected or connecting, the
     * failure is treated as a bad server reply: the invalid-response alert shows unless the
     * activity is finishing, and the method returns true. Otherwise, if either network is
     * disconnected, the no-internet snackbar shows. For example, wifi connected with no mobile
     * radio takes the first branch. The final false is reached only when neither network is
     * connected, connecting or disconnected.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
            // if connected with internet
            if (act.isFinishing() == false) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (
                networkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
            Snackbar();
            return false;
        }
        return false;
    }

    /**
     * A device without that kind of network returns null info, which counts as DISCONNECTED.
     */
    private static NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }

    /**
     * Shows the no-internet message with a retry label in the leave colour. Tapping the action
     * only dismisses the bar, since its handler body is empty.
     */
    private void Snackbar() {
        final Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Shows the success message for the upload. The action text is empty.
     */
    private void Addmsg() {
        final Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_cirular_sucess), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();

    }

    /**
     * Up finishes without setResult, so the caller gets RESULT_CANCELED and no "object" extra.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //This method will show file chooser intent
    private void showFileChooser() {

        // These eight types are the same ones onActivityResult branches on for PICK_FILE_REQUEST.
        String[] mimeTypes =
                {"video/mp4",                                                               // mp4
                        "application/pdf",                                                        // pdf
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // pptx
                        "text/plain",                                                             // txt
                        "image/jpg",                                                              // jpg
                        "image/jpeg",                                                             // jpeg
                        "image/png",                                                              // png
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"}; // docx
        Intent chooseFile = new Intent();
        // From KitKat on, a wildcard type plus EXTRA_MIME_TYPES narrows the choice. Older versions
        // get one type string joined with bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            chooseFile.setType("*/*");
            if (mimeTypes.length > 0) {
                chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        } else {
            String mimeTypesStr = "";
            for (String mimeType : mimeTypes) {
                mimeTypesStr += mimeType + "|";
            }
            // Joining leaves a trailing bar, which substring drops, giving
            // video/mp4|application/pdf|… ending with the docx type.
            chooseFile.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
        }
        chooseFile.setAction(Intent.ACTION_GET_CONTENT);
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);

        chooseFile.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(chooseFile, "Choose File"), PICK_FILE_REQUEST);

    }

    /**
     * Without EXTRA_OUTPUT, the camera returns a small bitmap in the "data" extra, which the
     * PICK_CAMERA_REQUEST branch reads.
     */
    private void TakeCameraPic() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, PICK_CAMERA_REQUEST);
    }


    /**
     * insertImage stores the bitmap in the shared image collection under the title Title and
     * returns its content URI as a string, which is parsed here.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked. The gallery and file buttons open their pickers only
     * when this returns true.
     */
    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(act, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    //Requesting permission
    private void requestStoragePermission() {
        // READ_EXTERNAL_STORAGE is always requested under code 23. For CAMERA, when the system
        // says a rationale should be shown, only a toast appears. Otherwise it is requested under
        // code 14.
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, android.Manifest.permission.READ_EXTERNAL_STORAGE)){
        }

        //And finally ask for the permission
        ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);

        if(ActivityCompat.shouldShowRequestPermissionRationale(act,android.Manifest.permission.CAMERA)){
            Toast.makeText(act,"CAMERA permission allows us to Access CAMERA app", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(act,new String[]{android.Manifest.permission.CAMERA}, RequestPermissionCode);
        }

    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Only code 23 is examined, and only to log the outcome. Nothing reopens a picker
                // after a grant.
                Utils.Log("Permission granted now you can read the storage");
            } else {
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

    /**
     * The size alert shows only while the activity is not finishing. Its OK button just closes it.
     */
    private void FileSizeChecked() {
        AlertDialog alertDialog = new AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_file_large_reminder));
        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (isFinishing() == false) {
            alertDialog.show();
        } else {
            alertDialog.dismiss();
        }
    }

    /**
     * Allocates an array the size of the file, with the length cast to int, and fills it with one
     * read call. If opening the stream fails, the already-allocated array is still returned. A
     * missing file has length 0 and gives an empty array.
     */
    private static byte[] readBytesFromFile(File file) {
        byte[] bytesArray = null;
        try
        {
            bytesArray = new byte[(int) file.length()];
            //read file into bytes[]
            FileInputStream fis = new FileInputStream(file);
            try
            {
                // Read errors are printed and the partly filled array is still returned, while
                // finally closes the stream.
                fis.read(bytesArray);
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                //close resources
                if(fis != null){
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (IOException ioExp)
        {
            ioExp.printStackTrace();
        }
        return bytesArray;
    }
}
