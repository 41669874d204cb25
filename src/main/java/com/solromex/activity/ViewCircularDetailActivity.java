/*
 * Shows one circular passed in through the intent, picks which attachment controls to show from
 * its file type, and downloads or opens that attachment from a folder under external storage.
 * Whether the file is already saved is read from the circular_downloadpdf table into the
 * txtDownloadtrach view. That view's text, "Yes" or anything else, is the state every click
 * handler checks. A tap either opens the saved copy, through FileProvider or an app launch intent,
 * or checks storage permission and network and starts ProgressBack. ProgressBack writes the file
 * under the name held in the shared result field, sets the flag to "Yes" and inserts or updates
 * the table row, so later visits treat the file as saved.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solromex.R;
import com.solromex.common.Utils;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.helper.SqliteHelper;
import com.solromex.objects.TeacherListCircularObject;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The activity is its own click listener, and onClick tells its three clickable views apart by
 * comparing references.
 */
public class ViewCircularDetailActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar mToolbar;

    TextView txtsubName, txtMsg, txtBy, txtDivider, modulename,txtpdfDownload,txtshowattchment;
    /**
     * txtDownloadtrach doubles as state: its text is the stored download flag, "Yes" once a file
     * has been saved, and every open-or-download decision compares against that text.
     */
    TextView txtDate, txtDesc, txtSubject, txtTeachername, txtactionTitale, txthomeworkClassname, txtDailog,txtDownloadtrach, txtshowImag;

    ImageView imgClass;
    WebView webView;

    CoordinatorLayout coordinatorLayout;
    TeacherListCircularObject object;

    /**
     * uripdf is the remote attachment URL from the circular, Filetype its type string, and result
     * the file name cut from the URL. result is read by ProgressBack and by every open branch, so
     * it has to be set before either runs. floderName is the subfolder appended after
     * "/ExampleClasses/".
     */
    String uripdf, Downloadtrack, Filetype, floderName, foldernameattchment, result;
    /**
     * circularId is the key of the circular_downloadpdf row; an id of zero is treated as having no
     * saved download.
     */
    int circularId;

    /**
     * myDbSource is created in onCreate, but the queries, inserts and updates in this class are
     * made through static MyDbSource methods.
     */
    MyDbSource myDbSource;
    public SqliteHelper dbHelper;

    public SQLiteDatabase db;

    File fileattchment;

    Activity act;

    /**
     * Request codes: 23 tags the storage permission request that onRequestPermissionsResult
     * checks, and 2 tags the file chooser that FilinSystem starts.
     */
    private int STORAGE_PERMISSION_CODE = 23, FILE_MANAGER=2;

    /**
     * One ContentValues instance is reused for each insert or update in ProgressBack, and it is
     * cleared after each write so no column carries over to the next one.
     */
    ContentValues contentValues;
    /**
     * Holds the cursor of the last flag lookup; SaveResourList closes it before returning.
     */
    Cursor cursor;
    /**
     * Binds the views and fills them from the TeacherListCircularObject under the "Cirobj" extra,
     * loads the stored download flag, then sets visibility for the attachment type. The extra must
     * be present, because object is read right away with no fallback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_detail_of_circular);
        act = this;

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The visible title comes from the module_name view rather than the action bar; the Up
            // arrow this enables is handled in onOptionsItemSelected.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        myDbSource = new MyDbSource(act);
        contentValues = new ContentValues();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtsubName = (TextView) findViewById(R.id.txt_home_sub);
        txtMsg = (TextView) findViewById(R.id.txt_home_msg);
        txtpdfDownload = (TextView) findViewById(R.id.txt_pdfdownload);
        txtpdfDownload.setOnClickListener(this);

        floderName = "/ExampleClasses attachment/";

        object = (TeacherListCircularObject) getIntent().getSerializableExtra("Cirobj");

        txtDailog = (TextView) findViewById(R.id.txt_img_dialog);
        txtBy = (TextView) findViewById(R.id.txt_by);
        txtBy.setTypeface(AppController.tazRegular);
        txthomeworkClassname = (TextView) findViewById(R.id.txt_home_classname);
        txthomeworkClassname.setTypeface(AppController.tazRegular);

        // The class line is built from two spans: the label in black, then a space and the class
        // name in app_font_color, appended to the same TextView.
        SpannableString styledString = new SpannableString(getResources().getString(R.string.str_class));
        styledString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, styledString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.setText(styledString);

        SpannableString styledString1 = new SpannableString(" " + object.getCirClassName());
        styledString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_font_color)), 0, styledString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txthomeworkClassname.append(styledString1);

        txtDate = (TextView) findViewById(R.id.txt_stud_home_date);
        txtDesc = (TextView) findViewById(R.id.txt_stud_home_deatil);
        txtSubject = (TextView) findViewById(R.id.txt_stud_home_subject);
        txtTeachername = (TextView) findViewById(R.id.txt_stud_home_personname);
        imgClass = (ImageView) findViewById(R.id.img_Home_work_Detail);
        txtDownloadtrach = (TextView) findViewById(R.id.txt_downloadtrack);

        txtshowattchment = (TextView) findViewById(R.id.txt_show_attchment);
        txtshowattchment.setOnClickListener(this);
        txtDivider = (TextView) findViewById(R.id.txt_divider);

        txtshowImag = (TextView) findViewById(R.id.txt_showimg);
        txtshowImag.setOnClickListener(this);

        txtDailog.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtDesc.setTypeface(AppController.tazRegular);
        txtSubject.setTypeface(AppController.tazRegular);
        txtTeachername.setTypeface(AppController.tazRegular);
        txtsubName.setTypeface(AppController.tazRegular);
        txtMsg.setTypeface(AppController.tazRegular);
        txtshowattchment.setTypeface(AppController.tazRegular);
        txtshowattchment.setTypeface(AppController.tazRegular);
        txtshowImag.setTypeface(AppController.tazRegular);



        // Every branch of the file-type chain below calls Utils.dismissProgress, so this loader is
        // closed again before onCreate returns.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        circularId = object.getCircularId();
        txtDate.setText(object.getDate());
        txtDesc.setText(object.getContent());
        txtSubject.setText(object.getTitle());
        txtTeachername.setText(object.getTecherName());
        Filetype = object.getCirFiletype();
        // uripdf may be null. The click handlers check for that before cutting a file name and
        // send the user to FilinSystem instead.
        uripdf = object.getCirImagePath();
        Downloadtrack = object.getCirdownloadPdf();
        Utils.Log("G@t..............." + uripdf);

        // Must run after circularId is assigned above, because the lookup is keyed on it. When a
        // row exists, it replaces txtDownloadtrach's text with the stored flag.
        SaveResourList();
        Utils.Log("Track :>>>>>>>>>>>>>>>>>" + Filetype);

        // Placed after the lookup so that a zero id overrides any stored flag; "null" never equals
        // "Yes", so that circular is always treated as not downloaded.
        if(circularId==0) {
            txtDownloadtrach.setText("null");
        }

        // This only sets the label: "Yes" offers to show the saved file, and any other value, such
        // as no row or "null", offers a download.
        if (txtDownloadtrach.getText().toString().equals("Yes")) {
            txtshowattchment.setText(getResources().getString(R.string.str_show_attachment));
        } else {
            txtshowattchment.setText(getResources().getString(R.string.str_download));
        }

        // Image attachments are viewed, not downloaded. Only txtshowImag stays visible, and its
        // tap starts the image viewer with the same path.
        if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
            imgClass.setVisibility(View.GONE);
            txtpdfDownload.setVisibility(View.GONE);
            txtshowImag.setVisibility(View.VISIBLE);
            txtshowImag.setText(getResources().getString(R.string.str_show_attchemnt));
            txtshowattchment.setVisibility(View.GONE);

            // Picasso is given the path only when it is non-null and non-empty; imgClass is hidden
            // in this branch either way.
            if (object.getCirImagePath() != null && object.getCirImagePath().length() > 0) {
                Picasso.with(act).load(object.getCirImagePath()).into(imgClass);
            }

            Utils.dismissProgress();
        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        }else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
            txtpdfDownload.setVisibility(View.GONE);
            txtshowattchment.setVisibility(View.VISIBLE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();

        }  else if (Filetype == null) {
            txtDailog.setText("");
            txtDivider.setVisibility(View.VISIBLE);
            txtpdfDownload.setVisibility(View.GONE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }else if(Filetype != null && Filetype.equals("")){
            txtDailog.setText("");
            txtDivider.setVisibility(View.VISIBLE);
            txtpdfDownload.setVisibility(View.GONE);
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }else {
            imgClass.setVisibility(View.GONE);
            Utils.dismissProgress();
        }
    }

    /**
     * Returns true when mobile or Wi-Fi is connected or connecting. If neither is, but at least
     * one reports DISCONNECTED, it calls Snackbar() before returning false. Unlike isInternetOnis,
     * it uses this activity's own context and the no_internet string. The download paths call it
     * only after isInternetOnis has returned true, and they ignore its result.
     */
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(getBaseContext().CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTED) {

            return true;
        } else if (
                networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                                NetworkInfo.State.DISCONNECTED) {

            // Reached only when neither type is up. networkState maps a network type the device
            // lacks to DISCONNECTED, so a device without a mobile radio lands here too.
            Snackbar();

            return false;
        }

        // Both types in some other state, such as suspended or unknown, give false with no
        // message.
        return false;
    }

    /**
     * Shows the no_internet message with a retry action whose handler is empty, so tapping it only
     * lets the snackbar dismiss itself.
     */
    private void Snackbar() {

        webView.setVisibility(View.GONE);
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        // snackbar_text is the id of the message view inside the design library's snackbar layout,
        // so it can be recoloured like the action text above.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * txtpdfDownload acts only when the flag is "Yes", and then opens the saved file by type.
     * txtshowImag opens the image viewer. txtshowattchment opens the file when the flag is "Yes",
     * and otherwise downloads it, or asks the user to pick a file when there is no URL.
     */
    @Override
    public void onClick(View view) {

        if (view == txtpdfDownload) {
            // With any other flag value, a tap on txtpdfDownload does nothing at all.
            if (txtDownloadtrach.getText().toString().equals("Yes")) {

                if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));

                    // Each open branch recomputes result from uripdf instead of reusing the field,
                    // so the name is right even when no download ran in this activity instance.
                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    // This is the same path ProgressBack writes to, so the file is found only if
                    // it was saved under this same result name.
                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    // The broadcast and the scanFile call both ask the media scanner to index the
                    // file. Its completion callback is empty, so nothing here waits for the scan
                    // to finish.
                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

                    // Create URI
                    Uri uri = FileProvider.getUriForFile(act, "com.solromex.provider", fileattchment);
                    Utils.Log("Urrrr" + uri);
                    Utils.Log("fill" + fileattchment);

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(uri,"application/pdf");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        // Before API 24 the plain file URI is passed, and setFlags replaces any
                        // earlier flags rather than adding to them.
                        intent.setDataAndType( Uri.fromFile(fileattchment) , "application/pdf");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    // If no installed app handles the MIME type, startActivity throws
                    // ActivityNotFoundException, which this method does not catch.
                    startActivity(intent);

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));

                    // Broadcasts a scan of the storage root and the attachment folder before the
                    // file is opened, so the folder is indexed as well as the file.
                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    // Create URI
                    Uri uri = FileProvider.getUriForFile(act, "com.solromex.provider", fileattchment);
                    Utils.Log("Urrrr" + uri);
                    Utils.Log("fill" + fileattchment);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The content URI built above is used only from API 24 on, with the same read
                    // and write grants as the pdf case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.setDataAndType(uri, "text/plain");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        intent.setDataAndType( Uri.fromFile(fileattchment) , "text/plain" );
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    startActivity(intent);

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));

                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    // Create URI
                    Uri uri = FileProvider.getUriForFile(act, "com.solromex.provider", fileattchment);
                    Utils.Log("Urrrr" + uri);
                    Utils.Log("fill" + fileattchment);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setDataAndType(uri, "video/*");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            intent.setDataAndType( Uri.fromFile(fileattchment) , "video/*" );
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                    startActivity(intent);

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));

                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
                    // There is no FileProvider URI in this branch, because no file is passed to
                    // the app that opens.
                    Utils.Log("Urrrr......................");

                    if (AppController.isAppInstalled(act.getApplicationContext(), "com.microsoft.office.powerpoint")) {
                        Utils.Log("Do something");
                        Intent LaunchIntent = act.getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint");
                        act.startActivity(LaunchIntent);
                    } else {
                        Openppt();
                    }

                } else if (Filetype != null && Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));

                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

                    if (AppController.isAppInstalled(act.getApplicationContext(), "com.microsoft.office.word")) {
                        Utils.Log("Do something");
                        Intent LaunchIntent = act.getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word");
                        act.startActivity(LaunchIntent);
                    } else {
                        Opendoc();
                    }

                } else {
                    // The download starts only if storage access is already granted. The
                    // permission request further down runs on every tap, so on a first tap it may
                    // only ask for access, and a later tap does the download.
                    if (isReadStorageAllowed()) {
                        // mkdir returns false both when the folder already exists and when a
                        // parent is missing. Either way this only dismisses the shared loader,
                        // because ProgressBack builds the full path itself with mkdirs.
                        File file = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName);
                        if (!file.mkdir()) {
                            Utils.dismissProgress();
                        }

                        // isInternetOnis shows its own snackbar when offline, so the else branch
                        // only re-enables the button.
                        if (isInternetOnis()) {
                            Utils.Log("Downloadyy");
                            SnackbarForDownload();
                            txtshowattchment.setEnabled(true);
                            isInternetOn();

                            String url = uripdf.replaceAll(" ", "");
                            result = url.substring(url.lastIndexOf("/") + 1);

                            Utils.Log("*****************************  " + url);
                            Utils.Log("................****.............." + result);

                            // The task receives the URL and the name, but it reads the name from
                            // the field result, which is set just above, not from its second
                            // argument.
                            new ProgressBack(act).execute(url, result);
                        } else {
                            txtshowattchment.setEnabled(true);
                        }
                    }

                    // Runs whether or not access was granted. The user's answer is only logged in
                    // onRequestPermissionsResult; it does not start the download.
                    requestStoragePermission();

                    // execute returns at once, so these steps run while the download may still be
                    // going. onPostExecute repeats the scans and the label change once the file is
                    // written.
                    refreshGallery();
                    txtpdfDownload.setVisibility(View.VISIBLE);
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

                }
            }
        } else if (view == txtshowImag) {
            if (Filetype.equals(getResources().getString(R.string.str_file_type_img))) {
                Intent in = new Intent(act, ViewCircularImageAttchmentActivity.class);
                in.putExtra("picture", object.getCirImagePath());
                act.startActivity(in);
            }
        } else if (view == txtshowattchment) {
            if (Filetype.equals(getResources().getString(R.string.str_file_type_pdf))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));

                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

                    // Built like the txtpdfDownload pdf branch, but started through act; act is
                    // this activity, so it has the same effect.
                    Intent subintent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = FileProvider.getUriForFile(act, "com.solromex.provider", fileattchment);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        subintent.setDataAndType(uri,"application/pdf");
                        subintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        subintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        subintent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        subintent.setDataAndType( Uri.fromFile(fileattchment) , "application/pdf");
                        subintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(subintent);

                } else {
                    Utils.Log("mmmm" + uripdf);
                    // With no URL there is nothing to fetch, so the button gets the literal label
                    // "Download" and the user is asked to pick a file from the device.
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        // The button is re-enabled before and after each check, so it stays
                        // tappable whatever the network or permission outcome.
                        txtshowattchment.setEnabled(true);
                        Utils.Log("Download");

                        // Storage access is checked before the network, so a device without the
                        // grant never sees the offline snackbar here.
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }

                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                String url = uripdf.replaceAll(" ", "");
                                result = url.substring(url.lastIndexOf("/") + 1);

                                Utils.Log("*****************************  " + url);
                                Utils.Log("................****.............." + result);

                                // On success, onPostExecute hides txtshowattchment and shows
                                // txtpdfDownload, so the next open goes through the txtpdfDownload
                                // handler.
                                new ProgressBack(act).execute(url, result);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        // Asks for read and write access even when both are already granted; the
                        // answer is only logged.
                        requestStoragePermission();

                    }
                }
            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_text))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    Toast.makeText(act, "Issssssssssssss no Me", Toast.LENGTH_LONG).show();

                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });


                    Intent subintent = new Intent(Intent.ACTION_VIEW);
                    // The content URI is made before the version check and used only from API 24
                    // on.
                    Uri uri = FileProvider.getUriForFile(act, "com.solromex.provider", fileattchment);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        subintent.setDataAndType(uri,"text/plain");
                        subintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        subintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        subintent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        subintent.setDataAndType( Uri.fromFile(fileattchment) , "text/plain" );
                        subintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(subintent);

                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        // The same sequence as the pdf case: permission check, folder creation,
                        // network check, then the task.
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                String url = uripdf.replaceAll(" ", "");
                                result = url.substring(url.lastIndexOf("/") + 1);

                                Utils.Log("*****************************  " + url);
                                Utils.Log("................****.............." + result);

                                // result is reassigned just before execute, because the task reads
                                // the field rather than its arguments.
                                new ProgressBack(act).execute(url, result);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();
                    }
                }

            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_video))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {
                    Toast.makeText(act, "Issssssssssssss no Me", Toast.LENGTH_LONG).show();

                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });


                    // NO_HISTORY keeps the player out of the back stack, so returning from it
                    // comes back here.
                    Intent subintent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = FileProvider.getUriForFile(act, "com.solromex.provider", fileattchment);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        subintent.setDataAndType(uri,"video/*");
                        subintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        subintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        subintent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        subintent.setDataAndType( Uri.fromFile(fileattchment) , "video/*" );
                        subintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION|Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    act.startActivity(subintent);

                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }
                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                String url = uripdf.replaceAll(" ", "");
                                result = url.substring(url.lastIndexOf("/") + 1);

                                Utils.Log("*****************************  " + url);
                                Utils.Log("................****.............." + result);

                                // The download runs on a background thread; its progress dialog
                                // appears in onPreExecute before any bytes arrive.
                                new ProgressBack(act).execute(url, result);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();
                    }
                }

            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_ppt))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {

                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });


                    if (AppController.isAppInstalled(act.getApplicationContext(), "com.microsoft.office.powerpoint")) {
                        Utils.Log("Do something");
                        Intent LaunchIntent = act.getPackageManager().getLaunchIntentForPackage("com.microsoft.office.powerpoint");
                        act.startActivity(LaunchIntent);
                    } else {
                        Openppt();
                    }

                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }

                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                // ppt and docx downloads show the download-started snackbar, like
                                // pdf.
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                String url = uripdf.replaceAll(" ", "");
                                result = url.substring(url.lastIndexOf("/") + 1);

                                Utils.Log("*****************************  " + url);
                                Utils.Log("................****.............." + result);

                                // On failure the task returns null, and onPostExecute only closes
                                // the dialog, so the flag stays unset and the next tap downloads
                                // again.
                                new ProgressBack(act).execute(url, result);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        requestStoragePermission();
                    }
                }
            } else if (Filetype.equals(getResources().getString(R.string.str_file_type_docx))) {
                if (txtDownloadtrach.getText().toString().equals("Yes")) {

                    txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
                    refreshGallery();
                    String url = uripdf.replaceAll(" ", "");
                    result = url.substring(url.lastIndexOf("/") + 1);
                    Utils.Log("*****************************  " + url);
                    Utils.Log("................****.............." + result);

                    fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);

                    act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));

                    MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });


                    if (AppController.isAppInstalled(act.getApplicationContext(), "com.microsoft.office.word")) {
                        Utils.Log("Do something");
                        Intent LaunchIntent = act.getPackageManager().getLaunchIntentForPackage("com.microsoft.office.word");
                        act.startActivity(LaunchIntent);
                    } else {
                        // Shown only when the app's package is not installed, as checked just
                        // above.
                        Opendoc();
                    }

                } else {
                    Utils.Log("mmmm" + uripdf);
                    if (uripdf == null) {
                        txtshowattchment.setText("Download");
                        FilinSystem();
                    } else {
                        if (isReadStorageAllowed()) {
                            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName);
                            if (!file.mkdir()) {
                                Utils.dismissProgress();
                            }

                            if (isInternetOnis()) {
                                Utils.Log("Downloadyy");
                                SnackbarForDownload();
                                txtshowattchment.setEnabled(true);
                                isInternetOn();

                                String url = uripdf.replaceAll(" ", "");
                                result = url.substring(url.lastIndexOf("/") + 1);

                                Utils.Log("*****************************  " + url);
                                Utils.Log("................****.............." + result);

                                new ProgressBack(act).execute(url, result);
                            } else {
                                txtshowattchment.setEnabled(true);
                            }
                        }
                        // The permission request follows the download attempt in the same tap, so
                        // a grant only takes effect on the next tap.
                        requestStoragePermission();
                    }
                }

            }
        }
    }

    /**
     * Only the Up arrow is handled, and it finishes the activity; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the stored flag for this circular into txtDownloadtrach. The int id is concatenated
     * into the SQL. If several rows match, the loop leaves the last row's circular_download_pdf
     * value; with no row, the view keeps its layout text.
     */
    private void SaveResourList(){
        // clearComposingText only removes input-method composing spans and leaves the text itself
        // unchanged.
        txtDownloadtrach.clearComposingText();
        cursor = MyDbSource.getQueryResult("SELECT * FROM circular_downloadpdf WHERE circular_id = " +circularId);
        if (cursor.moveToFirst()) {
            do {
                txtDownloadtrach.setText(cursor.getString(cursor.getColumnIndex("circular_download_pdf")));
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
    /**
     * Builds a two-button dialog: cancel just closes it, and the positive button opens the
     * presentation app's store listing.
     */
    private void Openppt() {

        android.support.v7.app.AlertDialog.Builder builVersionCodes = new android.support.v7.app.AlertDialog.Builder(this);
        builVersionCodes.setTitle("Power Point");
        builVersionCodes.setMessage(act.getResources().getString(R.string.str_open_ppt));
        builVersionCodes.setNegativeButton(act.getResources().getString(R.string.str_cancle), new DialogInterface.OnClickListener() {

            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        builVersionCodes.setPositiveButton(act.getResources().getString(R.string.str_get_ppt_app), new DialogInterface.OnClickListener() {

            public void onClick(final DialogInterface dialog, final int id) {
                try {
                    // The market: URI needs a store app to handle it. Without one,
                    // ActivityNotFoundException is caught and the https store page is opened in a
                    // browser instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.microsoft.office.powerpoint&hl=en")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.office.powerpoint&hl=en")));
                }
            }
        });
        android.support.v7.app.AlertDialog alertDialogAndroid = builVersionCodes.create();
        alertDialogAndroid.show();
    }

    /**
     * The same dialog as Openppt, for word documents, with their own strings and package.
     */
    private void Opendoc() {

        android.support.v7.app.AlertDialog.Builder builVersionCodes = new android.support.v7.app.AlertDialog.Builder(this);
        builVersionCodes.setTitle("Microsoft Word");
        builVersionCodes.setMessage(act.getResources().getString(R.string.str_open_doc));
        builVersionCodes.setNegativeButton(act.getResources().getString(R.string.str_cancle), new DialogInterface.OnClickListener() {

            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        builVersionCodes.setPositiveButton(act.getResources().getString(R.string.str_get_word_app), new DialogInterface.OnClickListener() {

            public void onClick(final DialogInterface dialog, final int id) {
                try {
                    // Same fallback as in Openppt: the market: URI first, then the https page if
                    // nothing handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.microsoft.office.word&hl=en")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.office.word&hl=en")));
                }
            }
        });
        android.support.v7.app.AlertDialog alertDialogAndroid = builVersionCodes.create();
        alertDialogAndroid.show();
    }

    /**
     * From API 19 it first broadcasts a scan of the whole external storage root, then on every
     * version a scan of the attachment folder. It is called from the UI thread in onClick and from
     * ProgressBack's background thread.
     */
    public void refreshGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final File file = Environment.getExternalStorageDirectory();
            final Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            act.sendBroadcast(mediaScanIntent);
        }
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName))));
    }

    /**
     * Reports only whether READ_EXTERNAL_STORAGE (and, before scoped storage, WRITE_EXTERNAL_STORAGE)
     * is granted now. It never prompts.
     */
    private boolean isReadStorageAllowed() {
        // On API 29 and later the write permission is not checked at all, so read access alone is
        // enough to return true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(act, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            return false;
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(act, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    private void requestStoragePermission() {

        //And finally ask for the permission
        boolean result = ActivityCompat.shouldShowRequestPermissionRationale(act, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Asks for read and write together under code 23, and the answer arrives in
        // onRequestPermissionsResult under that code. The rationale flag above does not change
        // what is requested.
        ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Utils.Log("Permission granted now you can read the storage");
            } else {
                Utils.Log("Oops you just denied the permission");
            }
        }
    }

    /**
     * Checks mobile and Wi-Fi. It returns true if
     * either is connected or connecting. If either is disconnected and neither is up, it shows the
     * no-internet snackbar. Any other mix returns false silently. A type the device lacks counts
     * as disconnected.
     */
    public final boolean isInternetOnis() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) act.getSystemService(act.getBaseContext().CONNECTIVITY_SERVICE);

        // Check for network connections
        if (networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                NetworkInfo.State.CONNECTED ||
                networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTING ||
                networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                        NetworkInfo.State.CONNECTED) {

            return true;
        } else if (
                networkState(connec, ConnectivityManager.TYPE_MOBILE) ==
                        NetworkInfo.State.DISCONNECTED ||
                        networkState(connec, ConnectivityManager.TYPE_WIFI) ==
                                NetworkInfo.State.DISCONNECTED) {

            // SnackbarInetrnet shows str_no_internet, a different string from the no_internet
            // message used by isInternetOn.
            SnackbarInetrnet();

            return false;
        }

        return false;
    }

    /**
     * A null NetworkInfo means the device has no network of that type. Mapping it to DISCONNECTED
     * keeps the callers' comparisons from reading null and counts that type as down.
     */
    private NetworkInfo.State networkState(ConnectivityManager connec, int type) {
        NetworkInfo info = connec.getNetworkInfo(type);
        return info != null ? info.getState() : NetworkInfo.State.DISCONNECTED;
    }

    /**
     * Styled like the other snackbars, with the str_no_internet message and a retry action whose
     * handler is empty.
     */
    private void SnackbarInetrnet() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_no_internet), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Shown when a download starts, in the pdf, ppt and docx paths and in the txtpdfDownload
     * fallback, but not in the text and video paths.
     */
    private void SnackbarForDownload() {
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_download), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Shown after the task has saved the file.
     */
    private void SnackbarForDownloadComplte() {
        // Reached only when doInBackground returned the URL rather than null.
        Snackbar snackbar = Snackbar
                .make(coordinatorLayout, getResources().getString(R.string.str_download_complte), Snackbar.LENGTH_LONG)
                .setAction(getResources().getString(R.string.str_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.bg_apsent_leave));
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.edt_color));
        snackbar.show();
    }

    /**
     * Sends the same scans as refreshGallery, except that before API 19 it writes a log line
     * instead. onPostExecute calls both, one after the other.
     */
    public void RefreshAttchment() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            final File file = Environment.getExternalStorageDirectory();
            final Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            act.sendBroadcast(mediaScanIntent);
        } else {
            Utils.Log("ACTION_MEDIA_MOUNTED,.,,,,,,,,,,,,,,,,,,,,,,,,");
        }
        act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName))));
    }

    /**
     * Shown when the circular has no attachment URL. Its OK button closes the dialog and opens a
     * system chooser for ACTION_GET_CONTENT with any MIME type. The result comes back tagged with
     * FILE_MANAGER (2).
     */
    private void FilinSystem() {

        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(act).create();
        alertDialog.setMessage(getResources().getString(R.string.str_fileinsystem));

        alertDialog.setButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // createChooser is given an empty title, so the chooser shows no custom heading.
                intent = Intent.createChooser(intent,"");
                startActivityForResult(intent, FILE_MANAGER);

            }
        });
        alertDialog.show();
    }

    /**
     * Downloads the attachment on a background thread into the attachment folder, with a
     * cancelable progress dialog meanwhile. As an inner class it reads the activity's fields
     * result, floderName, circularId and uripdf, and updates its views in onPostExecute.
     */
    private class ProgressBack extends AsyncTask<String, String, String> {

        public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

        private ProgressDialog mProgressDialog;
        private Context context;

        public ProgressBack(Context context) {
            this.context = context;
            // The dialog is built in the constructor, so the task has to be created on the UI
            // thread with an activity context.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Downloading file..");
            // Back can dismiss the dialog, but that does not cancel the task; it keeps running and
            // still reaches onPostExecute.
            mProgressDialog.setCancelable(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog appears on the UI thread before doInBackground starts.
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            try {
                // Same folder the click handlers use when they rebuild the path to open the file.
                String PATH = Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName;
                File file = new File(PATH);
                // mkdirs creates any missing parent folders, unlike the single-level mkdir calls
                // in onClick.
                if(!file.exists()) {
                    file.mkdirs();
                }
                // sUrl[0] is the URL with spaces removed. A malformed URL throws
                // MalformedURLException, which is an IOException, so the task returns null.
                URL url = new URL(sUrl[0]);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();

                // The output file is opened before getInputStream. getInputStream throws
                // IOException on an HTTP error status, so a 404 reaches the catch below and can
                // leave an empty file at the target path.
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    // Writes under the name in the field result, not sUrl[1], and truncates any
                    // earlier file of that name.
                    fos = new FileOutputStream(new File(file, result));
                    is = c.getInputStream();

                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    // For example, a 2500-byte body is written as 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                    }
                    fos.close();
                } finally {
                    c.disconnect();
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                }
                // Both scans are sent from the worker thread, after the file has been completely
                // written.
                refreshGallery();
                act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName)));
                // The URL is returned only as a success marker; onPostExecute checks it for null
                // and uses nothing else from it.
                return sUrl[0];
            } catch (IOException e) {
                // Only IOException is caught. It is logged and becomes a null result, which
                // onPostExecute treats as a failed download.
                Log.d("Error....", e.toString());
            }

            return null;
        }


        /**
         * No progress is ever published, so this stays empty and the dialog shows only its
         * message.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
        }

        /**
         * Runs on the main thread, so it can change views and write to the database after the
         * background copy.
         */
        @Override
        protected void onPostExecute(String downloaded) {
            // A failed download (null) only closes the dialog; the flag stays as it was.
            if (downloaded == null) {
                mProgressDialog.dismiss();
                return;
            }
            SnackbarForDownloadComplte();
            // Swaps the buttons: txtshowattchment hides, and txtpdfDownload appears with the show
            // label, so the next tap opens the file instead of downloading it.
            txtshowattchment.setVisibility(View.GONE);
            refreshGallery();
            RefreshAttchment();
            txtpdfDownload.setVisibility(View.VISIBLE);
            txtpdfDownload.setText(getResources().getString(R.string.str_show_attachment));
            // Setting "Yes" here is what the click handlers check next. The same text is then
            // copied into the row below, so the flag on screen and in the table match.
            txtDownloadtrach.setText("Yes");
            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result);
            act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result)));
            MediaScannerConnection.scanFile(act, new String[]{Environment.getExternalStorageDirectory() + "/ExampleClasses/" + floderName + result}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });

            // circular_download_uri keeps the original URL, spaces included, because uripdf itself
            // is never stripped.
            contentValues.put("circular_id", circularId);
            contentValues.put("circular_download_uri", uripdf);
            contentValues.put("circular_download_pdf", txtDownloadtrach.getText().toString());

            // Inserts or updates by hand: counts the rows for this id, inserts when there are
            // none, otherwise updates every matching row. The cursor is closed before either
            // write.
            Cursor yourCusror1 = MyDbSource.getQueryResult("select * from circular_downloadpdf WHERE  circular_id = '" + circularId + "'");
            boolean noRow = yourCusror1.getCount() <= 0;
            yourCusror1.close();
            if(noRow) {
                MyDbSource.insert("circular_downloadpdf", null, contentValues);
                // Cleared after each write so the shared ContentValues starts empty on the next
                // download.
                contentValues.clear();
            }else{
                MyDbSource.update("circular_downloadpdf", contentValues, "circular_id = '" + circularId + "'");
                contentValues.clear();
            }

            // The dialog is dismissed last, after the database write has finished.
            mProgressDialog.dismiss();
        }
    }
}
