/*
 * Lets a teacher attach one file (a gallery image, a camera photo, or a video or document from the
 * system picker), pick a class and a section, type a description, and post it all as one multipart
 * request. onActivityResult resolves the picked file and sets the shared fields yourFile, mimeType
 * and strFiletype, which the request's getParams and getByteData read when the upload runs. Class
 * and section lists are fetched from the server and cached in local tables through MyDbSource.
 * They are then read back into the in-memory lists that the selection dialogs display, and those
 * dialogs set ClassId and SectionId. On a successful upload a new resource object goes back to the
 * calling activity as the result, and this screen closes.
 */
package com.solromex.activity;

import android.Manifest;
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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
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
import android.widget.CheckBox;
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
import com.solromex.objects.TeacherListResourceObject;
import com.solromex.views.CatLoadingView;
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
import java.util.Map;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every click routed here is told apart by comparing the view reference. Views that get their own
 * anonymous listener never arrive in onClick(View).
 */
public class TeacherAddResourceActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The teacher, user type, class and school values come from the launching intent's extras.
     * rescreateDate holds today's date in the day-month-year pattern that the upload response
     * handler parses back.
     */
    String teacher_id, teacheri_user_type, teacheName, strClassName,loginSchoolid,strSectionName,rescreateDate;
    /**
     * ClassId starts from the launching intent and changes when a class is picked. SectionId stays
     * 0 until a section is picked, and returns to 0 when a different class is picked.
     */
    int ClassId,SectionId,SubjectId;

    /**
     * The activity itself, kept as the Context for dialogs, permission checks and resources,
     * including inside anonymous listeners.
     */
    Activity act;
    /**
     * onActivityResult accepts this code but does nothing for it.
     */
    private static final int ENTER_DATA_REQUEST_CODE = 1;
    /**
     * Used only for the camera permission request in requestStoragePermission.
     * onRequestPermissionsResult inspects only STORAGE_PERMISSION_CODE, so nothing reacts to this
     * code's answer.
     */
    public static final int RequestPermissionCode = 14;
    Toolbar mToolbar;
    CoordinatorLayout coordinatorLayout;
    Intent intent;
    ImageButton btnresAttchment;
    TextView txtactionTitale;
    ImageView imgCancle;
    TextView txtClassselection,txtSectionselection,txtSubjctselection;
    EditText edtresDesc;
    private static String algorithm = "AES";
    /**
     * One reusable row buffer shared by the class and section caching loops. It is cleared after
     * each insert or update so that the next row starts with no leftover columns.
     */
    ContentValues contentValues;
    MyDbSource myDbSource;
    CatLoadingView mView;
    TextView txtadminresUpload,edtupladlist;
    LinearLayout layoutImgUpload;
    ImageView imgCamera,imgFile,imgGallery,imgUploaded;
    /**
     * The file that the upload reads and sends. Each pick branch in onActivityResult replaces it,
     * and an oversized video sets it to null.
     */
    File yourFile;
    /**
     * mimeType becomes the content type of the uploaded part, and strFiletype is a resource string
     * sent as the file-type form field. allFilepath is the resolved filesystem path of the last
     * pick, and destFolder is the path of a compressed cache copy when one is made.
     */
    String fullfilename,mimeType,allFilepath,destFolder,strPdfpath,strImgUpload,strFilleUpload,strFiletype;
    /**
     * URI of the last picked item. The video branch reads it again to build a thumbnail path.
     */
    Uri PickFilepath;
    Cursor returnCursor;
    /**
     * Arrow icon placed at the right end of the class or section text once a choice has been made.
     */
    Drawable icForwrd;
    /**
     * Shared cursor that Saveclasslist and Savesectionlist reuse; each closes it after reading.
     */
    Cursor cursor;
    public SchoolListOfClassObject schoolListOfClassObject;
    public SchoolListOfSectionObject schoolListOfSectionObject;
    public SchoolListOfSubjectObject schoolListOfSubjectObject;
    SchoolListOfClassAdapter schoolListOfClassAdapter;
    SchoolListSectionAdapter schoolListSectionAdapter;
    SchoolListSubjectAdapter schoolListSubjectAdapter;


    /**
     * These three lists are cleared and refilled in place, never replaced. The same list objects
     * are what the dialogs hand to their adapters.
     */
    List<SchoolListOfSubjectObject> subjectlist = new ArrayList<SchoolListOfSubjectObject>();
    List<SchoolListOfClassObject> classlist = new ArrayList<SchoolListOfClassObject>();
    List<SchoolListOfSectionObject> sectionlist = new ArrayList<SchoolListOfSectionObject>();


    static SecretKey yourKey;
    /**
     * Distinct request codes: each pick result is routed by them in onActivityResult, and
     * STORAGE_PERMISSION_CODE is the one code onRequestPermissionsResult checks.
     */
    private int PICK_IMAGE_REQUEST=2;
    private int PICK_VIDEO_REQUEST=5;
    private int PICK_FILE_REQUEST=3;
    private int PICK_CAMERA_REQUEST=4;
    private int STORAGE_PERMISSION_CODE=23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launching intent must carry extras, since getExtras() is dereferenced directly. A
        // missing "teClassid" leaves ClassId at 0, which Bundle.getInt returns by default.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_add_resource);
        act = this;

        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar=(Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale=(TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        intent = getIntent();
        teacheri_user_type=intent.getExtras().getString("user_type");
        teacher_id=intent.getExtras().getString("teacher_id");
        teacheName=intent.getExtras().getString("teacher_name");
        ClassId=intent.getExtras().getInt("teClassid");
        strClassName=intent.getExtras().getString("CalssName");
        loginSchoolid=intent.getExtras().getString("loginSchoolid");


        mView = new CatLoadingView();

        coordinatorLayout=(CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // Today's date formatted as two-digit day, two-digit month and four-digit year, separated
        // by dashes.
        Calendar scheduleCalendar = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
        rescreateDate = dateFormat1.format(scheduleCalendar.getTime());


        // Loaded once here and reused by both selection dialogs when they mark a chosen value.
        icForwrd=act.getResources().getDrawable(R.drawable.ic_gray_forwoed_small);
        txtClassselection=(TextView)findViewById(R.id.txt_class_selection);
        txtClassselection.setOnClickListener(this);
        txtClassselection.setTypeface(AppController.tazRegular);

        txtSectionselection=(TextView)findViewById(R.id.txt_section_selection);
        txtSectionselection.setOnClickListener(this);
        txtSectionselection.setTypeface(AppController.tazRegular);

        edtresDesc=(EditText)findViewById(R.id.edt_adminres_desc);
        edtresDesc.setTypeface(AppController.tazRegular);
        // rescreateDate is computed again from the current time in the same pattern, so the value
        // kept is this second one.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = new Date();
        rescreateDate=(dateFormat.format(date));

        txtadminresUpload=(TextView) findViewById(R.id.txt_adminres_upload);
        txtadminresUpload.setTypeface(AppController.tazRegular);
        btnresAttchment=(ImageButton) findViewById(R.id.img_adminres_uplaod);
        btnresAttchment.setOnClickListener(this);

        imgUploaded=(ImageView) findViewById(R.id.img_adminres_uplaodimg);


        edtupladlist=(TextView) findViewById(R.id.edt_adminres_uploadlist);
        edtupladlist.setTypeface(AppController.tazRegular);
        layoutImgUpload=(LinearLayout) findViewById(R.id.layout_imgUpload);
        txtadminresUpload.setOnClickListener(this);
        imgCancle=(ImageView) findViewById(R.id.img_cancle);
        imgCancle.setOnClickListener(this);

        // Only afterTextChanged does anything. It clears any error shown on the description field
        // as soon as its text is edited.
        edtresDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edtresDesc.setError(null);
            }
        });
        // Tapping the attachment label animates the attach button and then forwards to
        // layoutImgUpload's listener, so the label, the button and the layout all open the same
        // chooser dialog.
        edtupladlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnresAttchment.startAnimation(myAnim);

                layoutImgUpload.callOnClick();


            }
        });
        // Builds a fresh chooser dialog on each tap with three sources: gallery, file picker and
        // camera. imgGallery, imgFile and imgCamera are reassigned to this dialog's views every
        // time.
        layoutImgUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(act);
                dialog.setContentView(R.layout.admin_result_custom_dialog);
                dialog.setTitle("Choose File For Upload");

                imgGallery = (ImageView) dialog.findViewById(R.id.btn_gallery); //choose img from gallery
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                imgGallery.startAnimation(myAnim);

                imgGallery.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // With read permission granted, the gallery opens and the dialog closes.
                        // In both outcomes requestStoragePermission below runs as well. Without
                        // permission that request is the only action, so the user must tap again
                        // after granting.
                        if (isReadStorageAllowed()) {
                            chooseImage();
                            dialog.cancel();

                        }
                        requestStoragePermission();

                    }
                });

                imgFile = (ImageView) dialog.findViewById(R.id.btn_file);   //Choose file like pdf image video ect
                imgFile.startAnimation(myAnim);
                imgFile.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Same pattern as the gallery option, but it opens the multi-type file
                        // picker instead.
                        if (isReadStorageAllowed()) {
                            showFileChooser();
                            dialog.cancel();
                        }
                        requestStoragePermission();

                    }
                });

                imgCamera = (ImageView) dialog.findViewById(R.id.btn_camera);  //choose iamge from camera
                imgCamera.startAnimation(myAnim);
                imgCamera.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        // Permission requests
                        if (ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            dialog.cancel();
                        }
                        else {
                            TakeCameraPic();
                            dialog.cancel();
                        }

                    }
                });

                // The dialog's single button is relabelled as a cancel action and only closes the
                // dialog.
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

        // Attachment button opens the upload chooser

        btnresAttchment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This listener replaces the one set to the activity in onCreate, so onClick(View)
                // never receives the attach button. A tap animates it and opens the same chooser
                // dialog.
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnresAttchment.startAnimation(myAnim);

                layoutImgUpload.callOnClick();


            }
        });

    }
    /**
     * Sizes the buffer from available() and fills it with one read. If opening or reading throws
     * IOException, whatever array was allocated last is returned, which may be the initial empty
     * one.
     */
    byte[] fileToBytes(File file) {
        byte[] bFile = new byte[0];
        //convert file into array of bytes
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            bFile = new byte[fileInputStream.available()];
            fileInputStream.read(bFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bFile;
    }
    private void chooseImage(){
        // An image-only GET_CONTENT chooser. Its result arrives in onActivityResult under
        // PICK_IMAGE_REQUEST.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"), PICK_IMAGE_REQUEST);
    }
    /**
     * Encodes the bitmap as JPEG at quality 100 and returns it as Base64. With Base64.DEFAULT the
     * text contains line breaks. The whole encoded string is also written to the log.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        Utils.Log("Decode"+encodedImage);
        return encodedImage;
    }

    /**
     * Reads the MediaStore DATA column of the first row of the content URI. The result is null
     * when the query returns no rows.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }


    private void showFileChooser() {


        // The picker offers eight MIME types. onActivityResult has a matching branch for each of
        // them, so any other type the picker returns leaves the previous attachment unchanged.
        final String[] fileTypes = {"video/mp4","application/pdf","application/vnd.openxmlformats-officedocument.presentationml.presentation","text/plain", "image/jpg","image/jpeg","image/png", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String mimeType = fileTypes.length == 1 ? fileTypes[0] : "*/*";
            intent.setType(mimeType);
            //At least KITKAT
            if (fileTypes != null && fileTypes.length > 0) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
            }
        } else {
            // Older releases get one string of all types joined by "|", with the trailing bar cut
            // off, e.g.
            // "video/mp4|application/pdf|...|application/vnd.openxmlformats-officedocument.wordprocessingml.document".
            String mimeTypes = "";
            for (String mimeType : fileTypes) {
                mimeTypes += mimeType + "|";
            }
            intent.setType(mimeTypes.substring(0, mimeTypes.length() - 1));
        }
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(Intent.createChooser(intent, "Choose File"), PICK_FILE_REQUEST);
    }

    private void TakeCameraPic() {

        // No EXTRA_OUTPUT is given, so the camera app returns only a small bitmap in the "data"
        // extra. The PICK_CAMERA_REQUEST branch reads that bitmap.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, PICK_CAMERA_REQUEST);
    }

    /**
     * Saves the bitmap into the device's MediaStore image collection under the title "Title". It
     * returns the URI parsed from the string insertImage gives back, which the camera branch then
     * resolves to a file path.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored entirely, so the previous
        // attachment, label and preview stay as they were.
        if ((resultCode == RESULT_OK) && (data != null)) {
            if (requestCode == ENTER_DATA_REQUEST_CODE) {
                // nothing to handle for this request

            } else if (requestCode == PICK_IMAGE_REQUEST) {
                // A gallery pick is always labelled "image/jpg", whatever the picked image's real
                // format.
                mimeType="image/jpg";
                PickFilepath = data.getData();

                 // The image is compressed into the app cache under its original file name.
                 // yourFile then points at that copy, so the upload sends the compressed version
                 // rather than the original.
                 allFilepath = ImageFilePath.getPath(act, data.getData());
                File f1 = new File(allFilepath);
                destFolder = getCacheDir().getAbsolutePath() + "/" + f1.getName();
                VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024,80);
                String gFilename = data.getData().getLastPathSegment();
                edtupladlist.setText(gFilename);
                yourFile = new File(destFolder);
                Bitmap bmBitmap = BitmapFactory.decodeFile(yourFile.getAbsolutePath());
                strFiletype=getResources().getString(R.string.str_file_type_img);
                btnresAttchment.setVisibility(View.GONE);
                imgUploaded.setVisibility(View.VISIBLE);
                imgUploaded.setImageBitmap(bmBitmap);
                imgCancle.setVisibility(View.VISIBLE);

            } else if (requestCode == PICK_FILE_REQUEST) {
                // Starts empty so that a type which can't be resolved matches none of the branches
                // below.
                String mimType1="";
                Uri uri = data.getData();
                PickFilepath = data.getData();
                allFilepath = FilePath.getPath(this,uri);

                // For content URIs the MIME type comes from the ContentResolver. The cursor is
                // opened for the name and size columns and closed straight away.
                if (uri.getScheme().equals("content")) {

                    ContentResolver cR = getContentResolver();
                    mimType1 = cR.getType(uri);
                    returnCursor = cR.query(uri, null, null, null, null);
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    returnCursor.moveToFirst();
                    returnCursor.close();

                }  else {

                    // For other schemes the type is derived from the extension, e.g. a URI ending
                    // in "notes.PDF" gives "PDF", lowercased to "pdf", which maps to
                    // "application/pdf".
                    String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

                     mimType1 = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());

                }
                // A null type becomes empty so the equals checks below can't throw. An empty type
                // matches no branch.
                if (mimType1 == null) {
                    mimType1 = "";
                }
                // Each type below is tested with its own independent if, and exactly one can match
                // a given string.
                if (mimType1.equals("text/plain")) {
                    mimeType="text/plain";
                    // When the path can't be resolved, the toast is the only visible effect.
                    // yourFile, the label and strFiletype keep whatever the previous pick left.
                    if (allFilepath == null) {
                        Toast.makeText(this, "Please move your .txt file to internal" +
                                " storage and retry", Toast.LENGTH_LONG).show();
                          fullfilename = data.getData().getLastPathSegment();
                        int pdfVal = fullfilename.toLowerCase().indexOf(".pdf");
                        int docVal = fullfilename.toLowerCase().indexOf(".doc");
                        int docxVal = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxVal = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtVal = fullfilename.toLowerCase().indexOf(".txt");

                        if ((pdfVal == -1) && (docVal == -1) && (docxVal == -1) && (pptxVal == -1) && (txtVal == -1)) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        // Text files are sent as they are, with no cache copy. The label shows the
                        // file's name, and the cancel icon appears so the attachment can be
                        // removed.
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype=getResources().getString(R.string.str_file_type_text);
                        imgCancle.setVisibility(View.VISIBLE);
                        File f1 = new File(allFilepath);
                       String destFolder_pdf = getCacheDir().getAbsolutePath() + "/" + f1.getName();
                    }

                }
                if (mimType1.equals("video/mp4")) {
                    mimeType="video/mp4";
                    if (allFilepath == null) {
                        Toast.makeText(this, "Please move your .video file to internal" +
                                " storage and retry", Toast.LENGTH_LONG).show();

                        fullfilename = data.getData().getLastPathSegment();
                        int pdfVal = fullfilename.toLowerCase().indexOf(".pdf");
                        int docVal = fullfilename.toLowerCase().indexOf(".doc");
                        int docxVal = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxVal = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtVal = fullfilename.toLowerCase().indexOf(".txt");
                        int videoVal = fullfilename.toLowerCase().indexOf(".mp4");

                        if ((pdfVal == -1) && (docVal == -1) && (docxVal == -1) && (pptxVal == -1) && (txtVal == -1) && (videoVal == -1)) {
                            FilePath.getPath(this, uri);
                        }

                    } else {
                        // Takes the name after the last slash, e.g. "/storage/Movies/class.mp4"
                        // gives "class.mp4".
                        fullfilename= allFilepath.substring(allFilepath.lastIndexOf('/') + 1);
                        edtupladlist.setText(fullfilename);
                        yourFile = new File(allFilepath);
                        readBytesFromFile(yourFile);

                        // Size in whole kilobytes by integer division. A file of 20,663,295 bytes
                        // gives 20178 and is accepted. At 20,663,296 bytes it gives 20179 and is
                        // rejected.
                        String contentSize=String.valueOf(yourFile.length()/1024);
                        int value=Integer.parseInt(contentSize);
                        if(value<=20178) {         //Videos over 20178 KB are not allowed
                            // The thumbnail is built from a path resolved separately from
                            // PickFilepath. MICRO_KIND asks the platform for its smallest
                            // thumbnail size.
                            String selectedImagePath= GetFilePathFromDevice.getPath(this,PickFilepath);

                            edtupladlist.setText(yourFile.getName());
                            strFiletype=getResources().getString(R.string.str_file_type_video);
                            imgCancle.setVisibility(View.VISIBLE);
                            btnresAttchment.setVisibility(View.GONE);
                            imgUploaded.setVisibility(View.VISIBLE);
                            Bitmap bitmap_thumb = ThumbnailUtils.createVideoThumbnail(selectedImagePath, MediaStore.Video.Thumbnails.MICRO_KIND);
                            imgUploaded.setImageBitmap(bitmap_thumb);

                            File f1 = new File(allFilepath);
                            String destFolder_video = getCacheDir().getAbsolutePath() + "/" + f1.getName();

                        }else {
                            // On rejection yourFile is cleared and the label goes back to the
                            // placeholder. The placeholder label is what keeps onClick from
                            // starting an upload. Then the file-too-large alert is shown.
                            btnresAttchment.setVisibility(View.VISIBLE);
                            imgUploaded.setVisibility(View.GONE);
                            yourFile=null;
                            edtupladlist.setText(act.getResources().getString(R.string.str_uploa_list));
                            strFiletype="";
                            strFilleUpload="";
                            FileSizeChecked();
                       }
                    }

                }
                // PDFs follow the text-file pattern: the original file is sent, and the label and
                // cancel icon are updated, but no preview image is set.
                if (mimType1.equals("application/pdf")) {
                    mimeType="application/pdf";

                       if (allFilepath == null) {
                        Toast.makeText(this, "Please move your .pdf file to internal" +
                                " storage and retry", Toast.LENGTH_LONG).show();
                        fullfilename = data.getData().getLastPathSegment();
                        int pdfVal = fullfilename.toLowerCase().indexOf(".pdf");
                        int docVal = fullfilename.toLowerCase().indexOf(".doc");
                        int docxVal = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxVal = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtVal = fullfilename.toLowerCase().indexOf(".txt");

                        if ((pdfVal == -1) && (docVal == -1) && (docxVal == -1) && (pptxVal == -1) && (txtVal == -1)) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        // The same steps as the text branch, differing only in the file-type
                        // resource string sent with the upload.
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype=getResources().getString(R.string.str_file_type_pdf);
                        imgCancle.setVisibility(View.VISIBLE);
                        File f1 = new File(allFilepath);
                       String destFolder_pdf = getCacheDir().getAbsolutePath() + "/" + f1.getName();

                    }

                }
                // Word documents follow the same pattern as PDFs and differ only in the file-type
                // resource string.
                if (mimType1.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                    mimeType="application/vnd.openxmlformats-officedocument.wordprocessingml.document";

                    if (allFilepath == null) {
                        Toast.makeText(this, "Please move your .msword file to internal" +
                                " storage and retry", Toast.LENGTH_LONG).show();
                        fullfilename = data.getData().getLastPathSegment();
                        int pdfVal = fullfilename.toLowerCase().indexOf(".pdf");
                        int docVal = fullfilename.toLowerCase().indexOf(".doc");
                        int docxVal = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxVal = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtVal = fullfilename.toLowerCase().indexOf(".txt");

                        if ((pdfVal == -1) && (docVal == -1) && (docxVal == -1) && (pptxVal == -1) && (txtVal == -1)) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype=getResources().getString(R.string.str_file_type_docx);
                        imgCancle.setVisibility(View.VISIBLE);
                        File f1 = new File(allFilepath);
                       String destFolder_pdf = getCacheDir().getAbsolutePath() + "/" + f1.getName();

                    }

                }
                // Presentations follow the same pattern. When the path is unresolved, the toast
                // text is the same one used for Word files.
                if (mimType1.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                    mimeType="application/vnd.openxmlformats-officedocument.presentationml.presentation";

                    if (allFilepath == null) {
                        Toast.makeText(this, "Please move your .msword file to internal" +
                                " storage and retry", Toast.LENGTH_LONG).show();
                        fullfilename = data.getData().getLastPathSegment();
                        int pdfVal = fullfilename.toLowerCase().indexOf(".pdf");
                        int docVal = fullfilename.toLowerCase().indexOf(".doc");
                        int docxVal = fullfilename.toLowerCase().indexOf(".docx");
                        int pptxVal = fullfilename.toLowerCase().indexOf(".pptx");
                        int txtVal = fullfilename.toLowerCase().indexOf(".txt");

                        if ((pdfVal == -1) && (docVal == -1) && (docxVal == -1) && (pptxVal == -1) && (txtVal == -1)) {
                            FilePath.getPath(this, uri);
                        }
                    } else {
                        yourFile = new File(allFilepath);
                        edtupladlist.setText(yourFile.getName());
                        strFiletype=getResources().getString(R.string.str_file_type_ppt);
                        imgCancle.setVisibility(View.VISIBLE);
                        File f1 = new File(allFilepath);
                        String destFolder_pdf = getCacheDir().getAbsolutePath() + "/" + f1.getName();

                    }

                }
                // The PNG, JPEG and JPG branches repeat the same steps and differ only in the MIME
                // type recorded.
                if (mimType1.equals("image/png")) {
                    mimeType="image/png";

                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    // Unlike the gallery branch, yourFile stays on the original file here. The
                    // compressed cache copy is used only to decode the preview bitmap.
                    yourFile = new File(allFilepath);
                    destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024,80);
                     String gFilename = data.getData().getLastPathSegment();
                    edtupladlist.setText(yourFile.getName());
                    File f2 = new File(destFolder);
                    Bitmap bmBitmap = BitmapFactory.decodeFile(f2.getAbsolutePath());
                    strFiletype=getResources().getString(R.string.str_file_type_img);
                    imgCancle.setVisibility(View.VISIBLE);
                    btnresAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bmBitmap);

                }
                if (mimType1.equals("image/jpeg")) {
                    mimeType="image/jpeg";

                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    yourFile = new File(allFilepath);
                    destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024,80);
                    String gFilename = data.getData().getLastPathSegment();
                    edtupladlist.setText(yourFile.getName());
                    File f2 = new File(destFolder);
                    Bitmap bmBitmap = BitmapFactory.decodeFile(f2.getAbsolutePath());
                    strFiletype=getResources().getString(R.string.str_file_type_img);
                    imgCancle.setVisibility(View.VISIBLE);
                    btnresAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bmBitmap);

                }
                if (mimType1.equals("image/jpg")) {
                    mimeType="image/jpg";

                    allFilepath = ImageFilePath.getPath(act, data.getData());
                    yourFile = new File(allFilepath);
                   destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                    VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024,80);
                    String gFilename = data.getData().getLastPathSegment();
                    edtupladlist.setText(yourFile.getName());
                    File f2 = new File(destFolder);
                    Bitmap bmBitmap = BitmapFactory.decodeFile(f2.getAbsolutePath());
                    strFiletype=getResources().getString(R.string.str_file_type_img);
                    imgCancle.setVisibility(View.VISIBLE);
                    btnresAttchment.setVisibility(View.GONE);
                    imgUploaded.setVisibility(View.VISIBLE);
                    imgUploaded.setImageBitmap(bmBitmap);

                }
            } else if (requestCode == PICK_CAMERA_REQUEST) {
                mimeType="image/jpg";

                // The small bitmap from the camera is first stored in MediaStore so that it has a
                // file path. That stored file becomes yourFile, and a compressed copy is written
                // to the cache.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Uri uri_frontPhoto = getImageUri(getApplicationContext(), bitmap);
                allFilepath = ImageFilePath.getPath(act, uri_frontPhoto);
                  yourFile = new File(allFilepath);
                   destFolder = getCacheDir().getAbsolutePath() + "/" + yourFile.getName();
                VolleyImageUtils.compress(allFilepath, destFolder, 1024, 1024,80);
                strFiletype=getResources().getString(R.string.str_file_type_img);
                // The label shows the name after the last slash of the cache copy's path, which is
                // the same name as the stored original.
                int destLength = destFolder.lastIndexOf("/");
                String p_name = destFolder.substring(destLength + 1);
                edtupladlist.setText(p_name);
                imgCancle.setVisibility(View.VISIBLE);
                // The preview shows the camera's in-memory bitmap directly rather than decoding
                // the cache copy.
                imgUploaded.setImageBitmap(bitmap);
                imgUploaded.setVisibility(View.VISIBLE);
                btnresAttchment.setVisibility(View.GONE);
            }

        }
    }
// Add the Resource

    private void MultipartAddResource() {
        // The progress indicator stays up until one of the callbacks below dismisses it.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, AppConfigApi.strTeAddResource, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // The raw response body is decoded with the platform's default charset before it
                // is parsed as JSON.
                String resultResponse = new String(response.data);
                Utils.Log("response......"+response);
                try {
                    JSONObject result = new JSONObject(resultResponse);
                    Utils.Log("result......"+result);
                    // All three keys must be present in the response. A missing one throws
                    // JSONException, which skips the success path, dismisses the progress
                    // indicator, shows an invalid-response notice and keeps the activity open.
                    String status = result.getString("response");
                    String message = result.getString("status");
                    String filetype = result.getString("file_type");

                    // With both ids 0, the only effect is closing the progress indicator. The
                    // screen stays open and no result is returned.
                    if(ClassId==0 && SectionId==0) {
                        Utils.Log("result......"+result);
                        Utils.dismissProgress();

                    }else{
                        // rescreateDate is parsed back into a Date to derive the display parts. A
                        // date whose dd part is 07 and MM part is 11 gives day "07" and, in an
                        // English locale, month "Nov".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Date date;
                        date = null;
                        try {
                            date = dateFormat.parse(rescreateDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                        SimpleDateFormat date_date = new SimpleDateFormat("dd");

                        String month_name = month_date.format(cal.getTime());
                        String day_name = date_date.format(cal.getTime());

                        // Builds the list row the caller receives. Its description, teacher, class
                        // name and file type come from this screen's state, not from the response.
                        final TeacherListResourceObject on = new TeacherListResourceObject();

                        on.setDate(rescreateDate);
                        on.setResourDate(day_name);
                        on.setResourMounth(month_name);
                        on.setResourDecription(edtresDesc.getText().toString().trim());
                        on.setResourTeachername(teacheName);
                        // The id and the attachment URL are the server's record's (its "response"),
                        // so that the new row can be opened and deleted at once.
                        on.setResourId(result.getJSONObject("response").getInt("resource_id"));
                        on.setResourImagePath(result.getJSONObject("response").getString("uploaded_file_path"));
                        on.setResourFiletype(strFiletype);
                        on.setResourClassname(strClassName);

                        // The success snackbar is shown first. The result is delivered one second
                        // later, so the message stays visible briefly before the activity finishes
                        // and hands the new row back to the caller.
                        Utils.dismissProgress();
                        Addmsg();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Intent intent = new Intent();
                                intent.putExtra("object",on);
                                setResult(Activity.RESULT_OK, intent);
                                finish();                                           // after one second
                            }
                        }, 1000);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.dismissProgress();
                    UploadFaiedalterDailogMsg();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.Log("Error"+error);

                Utils.dismissProgress();
                // The message chosen here is only logged. The user sees the progress indicator
                // close and the form stays filled in, ready for another try.
                String message = null;
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse == null) {
                    // With no network response, the error class decides the text: a timeout, a
                    // failed connection, or anything else.
                    if (error.getClass().equals(TimeoutError.class)) {
                        // Show timeout error message
                        message = "Request timeout";
                    }else if(error.getClass().equals(NoConnectionError.class)){
                        message="Failed to connect server";
                    }else {
                        message ="Unknown error";

                    }
                } else {
                    // The error body is parsed as JSON only as a check, and the parsed value is
                    // discarded. Either way the logged message is "Unknown error".
                    String result = new String(networkResponse.data);
                    try {
                        new JSONObject(result);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message ="Unknown error";

                }
                Utils.Log("Error"+message);
                error.printStackTrace();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Form fields read at send time: the school, the class and section ids as decimal
                // strings, the teacher, and the trimmed description as the title.
                Map<String, String> params = new HashMap<>();


                String tedesc = edtresDesc.getText().toString().trim();
                String classid = String.valueOf(ClassId);
                String secid = String.valueOf(SectionId);

                params.put(AppConfigApi.strUserSchoolid, loginSchoolid);
                params.put(AppConfigApi.strClssId, classid);
                params.put(AppConfigApi.strSectionId, secid);
                params.put(AppConfigApi.strTeacherId, teacher_id);
                params.put(AppConfigApi.strResTitle, tedesc);
                // The file-type field is sent empty only when the file name is empty. The name is
                // read from yourFile, so a file must be attached at this point.
                if(yourFile.getName() !=null && yourFile.getName().length()>0) {
                    params.put(AppConfigApi.strResFileType, strFiletype);
                }else{
                    params.put(AppConfigApi.strResFileType, "");
                }
                Utils.Log("Add Res.............."+params);
                return params;
            }

            //pass files using below method
            @Override
            protected Map<String, DataPart> getByteData() {
                // The whole file is read into memory and sent as a single part, named after the
                // file and typed with mimeType from the last pick.
                Map<String, DataPart> params = new HashMap<>();
                byte[] data = readBytesFromFile(yourFile);
                Utils.Log("bytes......."+data);
                Utils.Log("filename......."+yourFile.getName());
                Utils.Log("Type......."+mimeType);
                Utils.Log("Nmaefile6...."+yourFile);

                if(yourFile.getName() !=null && yourFile.getName().length()>0) {
                    params.put(AppConfigApi.strResFile, new DataPart(yourFile.getName(), data, mimeType));
                }else{
                    params.put(AppConfigApi.strResFile, new DataPart("", data, ""));
                }

                Utils.Log("Add Res2.............."+params);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "multipart/form-data");
                return headers;
            }
        };

        //adding the request to volley
        AppController.getInstance().addToRequestQueue(multipartRequest,RequestQueue.addResource);


    }
    @Override
    public void onClick(View v) {
        if (v == txtadminresUpload){
            // cancel collects validation failures, so both the section and the description can be
            // marked red in one tap.
            boolean cancel = false;
            // The section text still showing its hint means no section was picked. It turns red
            // and blocks the upload.
            if (txtSectionselection.getText().toString().equals(getString(R.string.section_spinner_hint))) {
                txtSectionselection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));

                cancel = true;
            }
            // A completely empty description reddens the hint and blocks the upload.
            if(edtresDesc.getText().toString().length()==0){
                edtresDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                cancel=true;
            }

             // Whitespace-only text is caught here. For example, three spaces pass the length
             // check above but trim to nothing, so the method returns with nothing sent.
             if ( edtresDesc.getText().toString().trim().length() == 0) {
                edtresDesc.setHintTextColor(getResources().getColor(R.color.bg_apsent_leave));
                return;
            }else {
                // The upload runs only after every check has passed and the attachment label no
                // longer shows its placeholder. A missing file is therefore only logged.
                if (!cancel) {

                    if (!edtupladlist.getText().toString().trim().equals(getString(R.string.str_uploa_list))) {
                        MultipartAddResource();
                        Utils.Log("Yes Uploaded");
                    } else {
                        Utils.Log("Not Uploaded");
                    }
                }
            }


           }else if (v==imgGallery  ) {
                Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                btnresAttchment.startAnimation(myAnim);

                chooseImage();

            }else if(v==imgFile){
        }else if(v==txtClassselection){
            // Tapping the class text fetches the class list from the server, and the dialog opens
            // when the request completes.
            getClasseList();
        }else if(v==txtSectionselection){
            // The section request uses the current ClassId, so it returns sections for the class
            // picked last, or for the launching class.
            getSectionList();
        }else if(v==imgCancle){
            // Resetting the label to the placeholder is what blocks the upload path in onClick
            // until another file is picked. yourFile and mimeType keep their values until the next
            // pick replaces them.
            edtupladlist.setText(act.getResources().getString(R.string.str_uploa_list));
            strFiletype="";
            destFolder="";
            allFilepath=null;
            imgUploaded.setVisibility(View.GONE);
            btnresAttchment.setVisibility(View.VISIBLE);
            imgCancle.setVisibility(View.GONE);

        }
    }
    /**
     * Builds a new adapter over sectionlist on every call, and assigns it to the field that
     * getSectionList's response handler refreshes afterwards.
     */
    private void showDialogSectionlist() {
        final Dialog dialog = new Dialog(TeacherAddResourceActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.alterdialog_sectionlist, null);
        final ListView listSection = (ListView)convertView.findViewById(R.id.lst_sectionlist_data);
        schoolListSectionAdapter= new SchoolListSectionAdapter(act,sectionlist);
        listSection.setAdapter(schoolListSectionAdapter);
        listSection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfSectionObject = (SchoolListOfSectionObject) listSection.getItemAtPosition(position);
                TextView section_name =(TextView)view.findViewById(R.id.txt_section_name);
                CheckBox check_section=(CheckBox)view.findViewById(R.id.check_section);
               // The picked row's id and name become the section the upload sends. The section
               // text turns black, which clears the red validation colour.
               SectionId=schoolListOfSectionObject.getSectionId();
               strSectionName=schoolListOfSectionObject.getSectionName();
                  section_name.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtSectionselection.setTextColor(getResources().getColor(R.color.black));
                txtSectionselection.setText(strSectionName);
                txtSectionselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });

        final TextView close = (TextView) convertView.findViewById(R.id.txt_dialog_close);
        close.setTypeface(AppController.tazRegular);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setContentView(convertView);
        dialog.show();

    }
    /**
     * Builds a new adapter over classlist and stores it in the field that getClasseList's response
     * handler notifies after refilling the list.
     */
    private void showDialogClasslist() {
        final Dialog dialog = new Dialog(TeacherAddResourceActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.alterdialog_classlist, null);
        final ListView listClass = (ListView)convertView.findViewById(R.id.lst_calsslist_data);

        schoolListOfClassAdapter = new SchoolListOfClassAdapter(act,classlist);
        listClass.setAdapter(schoolListOfClassAdapter);
        listClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                schoolListOfClassObject = (SchoolListOfClassObject) listClass.getItemAtPosition(position);
                TextView class_name =(TextView)view.findViewById(R.id.txt_class_name);
                int pickedClassId=schoolListOfClassObject.getClassid();
                // Picking a different class drops the section and restores the hint, so onClick
                // blocks the upload until a section of the new class is picked. For example, with
                // class 3 current, picking 5 resets the section, while picking 3 again keeps it.
                if (pickedClassId != ClassId) {
                    SectionId=0;
                    strSectionName=null;
                    txtSectionselection.setText(getString(R.string.section_spinner_hint));
                }
                ClassId=pickedClassId;
                strClassName=schoolListOfClassObject.getClassName();
               class_name.setTextColor(getResources().getColor(R.color.app_green));
                dialog.dismiss();
                txtClassselection.setTextColor(getResources().getColor(R.color.black));
                txtClassselection.setText(strClassName);
                txtClassselection.setCompoundDrawablesWithIntrinsicBounds(null, null, icForwrd, null);
            }
        });
        final TextView close = (TextView) convertView.findViewById(R.id.txt_dialog_close);
        close.setTypeface(AppController.tazRegular);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.setContentView(convertView);
        dialog.show();

    }

    private void getClasseList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries only the teacher id.
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppConfigApi.strGetClassList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is shown before parsing, because showDialogClasslist assigns
                // schoolListOfClassAdapter, which the loop below notifies once the list is
                // refilled.
                Utils.dismissProgress();
                showDialogClasslist();

                String strStatus = "";
                JSONArray jsonArray = new JSONArray();
                try {
                    // "response" is first read as a string. Only a false value skips the array;
                    // otherwise it is read as an array and the whole class table is wiped before
                    // the fresh rows go in.
                    strStatus = response.getString("response");
                    if (!strStatus.equalsIgnoreCase("false")) {
                        jsonArray = response.getJSONArray("response");
                        MyDbSource.delete("class");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = null;
                        try {
                            object = jsonArray.getJSONObject(i);
                            String class_id = object.getString("class_id");
                            String class_name = object.getString("class_name");

                            contentValues.put("class_id", class_id);
                            contentValues.put("class_teacher_id", teacher_id);
                            contentValues.put("class_name", class_name);

                            // Each row is inserted when no cached row has its class_id and updated
                            // otherwise. The id is quoted with sqlEscapeString before it goes into
                            // the SQL.
                            Cursor cursor = MyDbSource.getQueryResult("select * from class WHERE  class_id = " + DatabaseUtils.sqlEscapeString(class_id));
                            if (cursor.getCount() <= 0) {
                                MyDbSource.insert("class", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("class", contentValues,
                                        "class_id = " + DatabaseUtils.sqlEscapeString(class_id));
                                contentValues.clear();
                            }
                            cursor.close();
                            // The in-memory list is rebuilt from the table after every row, so the
                            // list left at the end reflects all rows stored so far.
                            Saveclasslist();

                        } catch (JSONException e) {

                        }

                    }

                    schoolListOfClassAdapter.notifyDataSetChanged();
                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the cached class table is used: the connectivity check shows a
                // notice, the dialog opens, and classlist is reloaded from local rows.
                Log.e("Volley", "Error");
                Utils.dismissProgress();
                isInternetOn();
                showDialogClasslist();
                Saveclasslist();
            }

        }
        ) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Any class-list request still queued under this tag is cancelled first, so repeated taps
        // leave only the newest one pending.
        AppController.getInstance().cancelPendingRequests(RequestQueue.getClasslist);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getClasslist);

    }

    private void Saveclasslist() {
        // Reads only this teacher's classes, ordered by class_name taken as an integer. For
        // example, "10", "2" and "1" come out as 1, 2, 10, and names that aren't numbers cast to 0
        // and sort first.
        cursor = MyDbSource.getQueryResult("SELECT * FROM class WHERE class_teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(teacher_id))
                + " ORDER BY CAST(class_name AS INTEGER) ASC");

        classlist.clear();

        if (cursor.moveToFirst()) {
            do {
                SchoolListOfClassObject classRow = new SchoolListOfClassObject();
                // Column values are read by name, so the class table must have class_id,
                // class_name and class_teacher_id columns.
                classRow.setClassid(cursor.getInt(cursor.getColumnIndex("class_id")));

                classRow.setClassName(cursor.getString(cursor.getColumnIndex("class_name")));

                classRow.setClassTeacherId(cursor.getInt(cursor.getColumnIndex("class_teacher_id")));

                classlist.add(classRow);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    private void getSectionList() {
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JSONObject jsonObject = new JSONObject();
        try {
            // The body sends the current ClassId with the teacher id, which selects whose sections
            // the server returns.
            jsonObject.put(AppConfigApi.strClssId, ClassId);
            jsonObject.put(AppConfigApi.strTeacherId, teacher_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
               AppConfigApi.strGetSatnderdList, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // As with classes, the dialog is opened first so that schoolListSectionAdapter
                // exists before the notify call at the end of this handler.
                Utils.dismissProgress();
                showDialogSectionlist();

                String strStatus = "";
                JSONArray jsonArray = new JSONArray();
                try {
                    strStatus = response.getString("response");
                    if (!strStatus.equalsIgnoreCase("false")) {
                        jsonArray = response.getJSONArray("response");
                        // A successful list clears the whole section table, for every class,
                        // before the rows of this class are cached.
                        MyDbSource.delete("section");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = null;
                        try {
                            object = jsonArray.getJSONObject(i);
                            int section_id = object.getInt("section_id");
                            int class_id = object.getInt("class_id");
                            String section_alies = object.getString("section_alies");
                            String section_name = object.getString("section_name");

                            contentValues.put("section_id", section_id);
                            contentValues.put("section_name", section_name);
                            contentValues.put("section_alies", section_alies);
                            contentValues.put("class_id", class_id);
                            contentValues.put("section_teacher_id", teacher_id);

                            // Rows are matched on section_id alone: an existing id is updated with
                            // the new class and teacher, and a new id is inserted.
                            Cursor cursor = MyDbSource.getQueryResult("select * from section WHERE  section_id = '" + section_id + "'");
                            if (cursor.getCount() <= 0) {
                                MyDbSource.insert("section", null, contentValues);
                                contentValues.clear();
                            } else {
                                MyDbSource.update("section", contentValues,
                                        "section_id = '" + section_id + "'");
                                contentValues.clear();
                            }
                            cursor.close();

                            // Rebuilds sectionlist from the table after each stored row, filtered
                            // to the current ClassId.
                            Savesectionlist();

                        } catch (JSONException e) {

                        }

                    }

                    schoolListSectionAdapter.notifyDataSetChanged();
                }

            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the cached sections of the current class are reloaded, and the dialog
                // opens over them.
                Utils.dismissProgress();
                isInternetOn();
                Savesectionlist();
                showDialogSectionlist();

            }

        }
        ) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        AppController.getInstance().cancelPendingRequests(RequestQueue.getSectionList);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, RequestQueue.getSectionList);

    }
    private void Savesectionlist() {
        // The picked class's cached sections are listed, highest section_id first. The list is not
        // filtered by teacher.
        cursor = MyDbSource.getQueryResult("SELECT * FROM section WHERE class_id = ? ORDER BY section_id DESC", String.valueOf(ClassId));

        sectionlist.clear();

        if (cursor.moveToFirst()) {
            do {
                SchoolListOfSectionObject sectionRow = new SchoolListOfSectionObject();
                // The section table must have section_id, section_name, class_id, section_alies
                // and section_teacher_id columns.
                sectionRow.setSectionId(cursor.getInt(cursor.getColumnIndex("section_id")));

                sectionRow.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));

                sectionRow.setClassId(cursor.getInt(cursor.getColumnIndex("class_id")));

                sectionRow.setSectionAlies(cursor.getString(cursor.getColumnIndex("section_alies")));

                sectionRow.setSectionTeacherId(cursor.getInt(cursor.getColumnIndex("section_teacher_id")));

                sectionlist.add(sectionRow);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    private void FileSizeChecked( ) {
        // Warns that the picked file is too large. The OK button only closes the alert.
        AlertDialog alert = new AlertDialog.Builder(act).create();
        alert.setMessage(act.getResources().getString(R.string.str_file_large_reminder));
        alert.setButton(act.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {


            }});
        // The alert is shown only while the activity isn't finishing; otherwise it is dismissed
        // without ever showing.
        if(!TeacherAddResourceActivity.this.isFinishing()) {

            alert.show();
        }else {

            alert.dismiss();
        }
    }

    private void UploadFaiedalterDailogMsg( ) {
        // Shown when the upload response can't be parsed, and also from isInternetOn when a
        // network is up but a request failed.
        AlertDialog alert = new AlertDialog.Builder(act).create();
        alert.setMessage(act.getResources().getString(R.string.str_invalid_reponse));
        alert.setButton(act.getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which)
            {


            }});
        if(!TeacherAddResourceActivity.this.isFinishing()) {

            alert.show();
        }else {

            alert.dismiss();
        }
    }

     //read file content to bytes
    private static byte[] readBytesFromFile(File yourFile) {

        FileInputStream fileInputStream = null;
        byte[] bytesArray = null;

        try {
            // The buffer is sized to the file's length cast to int before the file is opened. A
            // missing file reports length 0, so the method returns an empty array after the open
            // fails.
            bytesArray = new byte[(int) yourFile.length()];

            //read file into bytes[]
            fileInputStream = new FileInputStream(yourFile);
            // A single read call fills the buffer, and the stream is closed in the finally block
            // whether or not it threw.
            fileInputStream.read(bytesArray);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bytesArray;
    }

    public static String getAbsolutePath(Activity activity, Uri uri) {
        String res = null;
        if (uri.toString().startsWith("content")) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                res = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            if (cursor != null) {
                cursor.close();
            }
        } else if (uri.toString().startsWith("file")) {
            res = uri.toString().replace("file://", "");
        }
        return res;
    }

    @SuppressWarnings("deprecation")
    public final boolean isInternetOn() {

        // Reads the per-type network states with the older getNetworkInfo(int) API, which the
        // suppression above covers.
        ConnectivityManager connec = (ConnectivityManager)getBaseContext().getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // This method runs
        // only from request error handlers. If either network is up, the failure is reported as an
        // invalid response. If one reads DISCONNECTED while neither is up, the no-internet
        // snackbar is shown instead.
        if ( stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTED ||
                stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTING ||
                stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.CONNECTED ) {
            // The invalid-response alert is skipped when the activity is already finishing, but
            // the method still reports true.
            if(!act.isFinishing()) {
                UploadFaiedalterDailogMsg();
            }
            return true;
        } else if (
                stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)) == NetworkInfo.State.DISCONNECTED ||
                        stateOf(connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI)) == NetworkInfo.State.DISCONNECTED ) {

            Snackbar();
        }
        return false;
    }
    /**
     * A device without a given radio reports null for it. null becomes UNKNOWN, which matches
     * neither the connected nor the disconnected tests, e.g. no mobile radio and Wi-Fi connecting
     * still counts as online.
     */
    private static NetworkInfo.State stateOf(NetworkInfo info) {
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }
    private void Snackbar(){
        // The retry action has an empty handler, so tapping it only closes the snackbar; nothing
        // is resent.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        // The snackbar's own message view is found by its support-library id so that its text
        // colour can be set.
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();
    }

    private void Addmsg(){

        // Confirms a successful upload. The action has empty text, so no action button carries a
        // label.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_add_resource_succes), Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));

        // Changing message text color
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));

        snackbar.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation finishes without calling setResult, so the caller receives a
                // cancelled result and no new row.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //We are calling this method to check the permission status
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

        // The rationale check has no effect here, and the storage permission is requested whatever
        // it returns.
        if (ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.READ_EXTERNAL_STORAGE)){
            //The user has denied the permission before; no explanation is shown
        }

        //And finally ask for the permission
        ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);

        // Right after the storage request, the camera permission is also requested under
        // RequestPermissionCode unless a rationale is due, in which case only a toast appears.
        if (ActivityCompat.shouldShowRequestPermissionRationale(act,
                Manifest.permission.CAMERA)) {

            //The user has denied the camera permission before, so explain why it is needed
            Toast.makeText(act, "CAMERA permission allows us to Access CAMERA app", Toast.LENGTH_LONG).show();

        } else {

            //Ask for the camera permission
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
                //Logging the result
                Utils.Log("Permission granted now you can read the storage");
            } else {
                //Logging that the permission was not granted
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

}
