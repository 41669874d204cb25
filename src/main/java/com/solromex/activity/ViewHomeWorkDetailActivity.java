/*
 * Displays one item's subject, text, date, teacher and class, then uses the file type to offer an
 * image view, a file download or open, or nothing. onCreate binds the views and calls showItem,
 * the hook subclasses override to pass their own item and tracking table to show. show stores the
 * attachment URL, the local file and the tracking columns in fields that onClick, openAttachment
 * and the ProgressBack task read later. The download state is held in the txtDownloadtrach text.
 * It is seeded from the tracking table and set to "Yes" after a finished download.
 */
package com.solromex.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.TeacherListHomeworkObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * Shows one homework and its attachment as ViewCircularDetailActivity shows a circular's: an image
 * opens in ViewCircularImageAttchmentActivity; a file is downloaded once into the attachment
 * folder, its row in the tracking table (homework_downloadpdf) says "Yes", and from then on it
 * opens in a viewer. ViewClassworkDetailActivity and ViewResourceDetailActivity are this screen
 * over their own item and tracking table.
 */
public class ViewHomeWorkDetailActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar mToolbar;
    TextView txtactionTitale, txtDate, txtDesc, txtSubject, txtTeachername, txthomeworkClassname, txtDailog, txtDivider,
            txtshowattchment, txtshowImag, txtDownloadtrach;
    CoordinatorLayout coordinatorLayout;
    Activity act;
    /** The attachment's URL and type, and the tracking table with its id and flag columns. */
    String uripdf, Filetype, trackTable, trackId, trackFlag;
    /**
     * The item's id, used as the key of its tracking row.
     */
    int itemId;
    /**
     * The local copy: the attachment's last URL segment inside the attachment folder on external
     * storage.
     */
    File fileattchment;
    /**
     * Request code passed only to requestPermissions.
     */
    private int STORAGE_PERMISSION_CODE = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_detail_of_circular);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The instance is not kept; show and the download task then use the static MyDbSource.db
        // and helpers.
        new MyDbSource(act);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtDate = (TextView) findViewById(R.id.txt_stud_home_date);
        txtDesc = (TextView) findViewById(R.id.txt_stud_home_deatil);
        txtSubject = (TextView) findViewById(R.id.txt_stud_home_subject);
        txtTeachername = (TextView) findViewById(R.id.txt_stud_home_personname);
        txthomeworkClassname = (TextView) findViewById(R.id.txt_home_classname);
        txtDailog = (TextView) findViewById(R.id.txt_img_dialog);
        txtDivider = (TextView) findViewById(R.id.txt_divider);
        txtDownloadtrach = (TextView) findViewById(R.id.txt_downloadtrack);
        txtshowattchment = (TextView) findViewById(R.id.txt_show_attchment);
        txtshowattchment.setOnClickListener(this);
        txtshowImag = (TextView) findViewById(R.id.txt_showimg);
        txtshowImag.setOnClickListener(this);
        for (TextView view : new TextView[]{txtactionTitale, txtDate, txtDesc, txtSubject, txtTeachername, txthomeworkClassname, txtDailog, txtshowattchment, txtshowImag}) {
            view.setTypeface(AppController.tazRegular);
        }
        // Runs after every view above is bound, since show writes to them; subclasses change only
        // what it passes to show.
        showItem();
    }

    /** The homework that the list handed on under "Homeworkobj". */
    void showItem() {
        // The intent must carry a TeacherListHomeworkObject under this key.
        TeacherListHomeworkObject object = (TeacherListHomeworkObject) getIntent().getSerializableExtra("Homeworkobj");
        show(R.string.module_homework_tab, object.getHomeId(), object.getSubject(), object.getDecription(), object.getDate(),
                object.getTeachername(), object.getHomeworkClassname(), object.getFiletype(), object.getImagePath(),
                "homework_downloadpdf", "homework_id", "download_pdf");
    }

    /**
     * Fills the views and stores the attachment and tracking details. table, idColumn and
     * flagColumn are placed into the SQL as text, while the id is bound as an argument.
     */
    void show(int title, int id, String subject, String text, String date, String teacher, String className, String fileType,
              String path, String table, String idColumn, String flagColumn) {
        txtactionTitale.setText(title);
        txtSubject.setText(subject);
        txtDesc.setText(text);
        txtDate.setText(date);
        txtTeachername.setText(teacher);
        // "Class" in black, then the class name in the app font color.
        SpannableString styledString = new SpannableString(getResources().getString(R.string.str_class));
        styledString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, styledString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.setText(styledString);
        SpannableString styledString1 = new SpannableString(" " + className);
        styledString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_font_color)), 0, styledString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txthomeworkClassname.append(styledString1);
        itemId = id;
        // Every space is removed; for example, "a/my file.pdf" becomes "a/myfile.pdf". That
        // stripped string is both the download URL and the source of the local file name.
        uripdf = path.replaceAll(" ", "");
        Filetype = fileType.trim();
        trackTable = table;
        trackId = idColumn;
        trackFlag = flagColumn;
        // The name is everything after the last "/"; for example, "x/y/notes.pdf" gives notes.pdf.
        // With no "/", lastIndexOf is -1 and the whole path is used. Items whose URLs end in the
        // same name share one local file.
        fileattchment = new File(Environment.getExternalStorageDirectory() + "/ExampleClasses/" + "/ExampleClasses attachment/" + uripdf.substring(uripdf.lastIndexOf("/") + 1));
        // moveToLast takes the last matching row. With none, the tracking text is empty, which
        // isDownloaded reads as not downloaded.
        Cursor cursor = MyDbSource.db.rawQuery("SELECT " + trackFlag + " FROM " + trackTable + " WHERE " + trackId + " = ?", new String[]{String.valueOf(itemId)});
        txtDownloadtrach.setText(cursor.moveToLast() ? cursor.getString(0) : "");
        cursor.close();
        // An image needs the image type and a non-empty path. A file needs a non-empty path and
        // one of the five listed types, and any other type shows neither link.
        boolean image = Filetype.equals(getString(R.string.str_file_type_img)) && !uripdf.isEmpty();
        boolean file = !uripdf.isEmpty() && Arrays.asList(getString(R.string.str_file_type_pdf), getString(R.string.str_file_type_text),
                getString(R.string.str_file_type_video), getString(R.string.str_file_type_ppt), getString(R.string.str_file_type_docx)).contains(Filetype);
        // Without an attachment only the divider shows.
        txtshowImag.setVisibility(image ? View.VISIBLE : View.GONE);
        txtshowattchment.setVisibility(file ? View.VISIBLE : View.GONE);
        txtDailog.setVisibility(image || file ? View.VISIBLE : View.GONE);
        txtDivider.setVisibility(image || file ? View.GONE : View.VISIBLE);
        // The same link first downloads and later opens, depending on the tracked flag.
        txtshowattchment.setText(isDownloaded() ? R.string.str_show_attachment : R.string.str_download);
    }

    private boolean isDownloaded() {
        // Counts as downloaded only when the tracking text is exactly "Yes".
        return txtDownloadtrach.getText().toString().equals("Yes");
    }

    @Override
    public void onClick(View view) {
        if (view == txtshowImag) {
            // Images are not downloaded here; the viewer receives the URL under "picture".
            Intent in = new Intent(act, ViewCircularImageAttchmentActivity.class);
            in.putExtra("picture", uripdf);
            startActivity(in);
        } else if (view == txtshowattchment) {
            if (isDownloaded()) {
                openAttachment();
            } else if (ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                // Reached only with read permission and, below API level Q, write permission as
                // well.
                Snackbar.make(coordinatorLayout, getString(R.string.str_download), Snackbar.LENGTH_LONG).show();
                // Downloads the space-stripped URL into fileattchment.
                new ProgressBack().execute(uripdf);
            } else {
                // After the grant the user taps again, as on the circular screen.
                ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
            }
        }
    }

    /**
     * pdf, txt and video open in a viewer through the FileProvider; pptx and docx launch the office
     * app, or offer to get it.
     */
    private void openAttachment() {
        // The ppt and docx types pick an office package; every other type, including pdf, text and
        // video, goes to the generic viewer.
        final boolean ppt = Filetype.equals(getString(R.string.str_file_type_ppt));
        final String office = ppt ? "com.microsoft.office.powerpoint" : Filetype.equals(getString(R.string.str_file_type_docx)) ? "com.microsoft.office.word" : null;
        if (office == null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(act, "com.solromex.provider", fileattchment),
                    Filetype.equals(getString(R.string.str_file_type_pdf)) ? "application/pdf" : Filetype.equals(getString(R.string.str_file_type_text)) ? "text/plain" : "video/*");
            // Grants the viewer access to that URI; NO_HISTORY keeps the viewer out of the back
            // stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);
        } else if (AppController.isAppInstalled(act.getApplicationContext(), office)) {
            // The installed office app is launched by its package, without being handed the file.
            startActivity(getPackageManager().getLaunchIntentForPackage(office));
        } else {
            new AlertDialog.Builder(act)
                    .setMessage(ppt ? R.string.str_open_ppt : R.string.str_open_doc)
                    .setNegativeButton(R.string.str_cancle, null)
                    .setPositiveButton(ppt ? R.string.str_get_ppt_app : R.string.str_get_word_app, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Tries the store app's link first and falls back to the web store
                                // page when nothing handles the market link.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + office + "&hl=en")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + office + "&hl=en")));
                            }
                        }
                    }).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Downloads the attachment into the attachment folder; only a whole download is tracked as "Yes". */
    private class ProgressBack extends AsyncTask<String, Void, Boolean> {
        /**
         * Built with the activity when the task is created, so the task must be created on the UI
         * thread, as onClick does.
         */
        private ProgressDialog mProgressDialog = new ProgressDialog(act);

        @Override
        protected void onPreExecute() {
            mProgressDialog.setMessage("Downloading file..");
            mProgressDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... sUrl) {
            try {
                // Creates the attachment folder if needed. Its result is ignored, so a failure
                // shows up as an IOException when the output file is opened.
                fileattchment.getParentFile().mkdirs();
                HttpURLConnection c = (HttpURLConnection) new URL(sUrl[0]).openConnection();
                // Any status other than 200 counts as failure, and no file is opened for writing.
                if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // try-with-resources closes both streams even on an error. A failed read can leave
                // a partial file, but false is returned, so it is not tracked.
                try (InputStream is = c.getInputStream(); FileOutputStream fos = new FileOutputStream(fileattchment)) {
                    byte[] buffer = new byte[1024];
                    int len1;
                    // read returns -1 at the end of the stream; each pass copies up to 1024 bytes.
                    while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                    }
                }
                return true;
            } catch (IOException e) {
                Log.d("Error....", e.toString());
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // Runs on the UI thread after the background step, so the views can be touched here.
            mProgressDialog.dismiss();
            if (!done) {
                Snackbar.make(coordinatorLayout, getString(R.string.str_sorry_try_again), Snackbar.LENGTH_LONG).show();
                return;
            }
            // Lets the media scanner index the new file.
            MediaScannerConnection.scanFile(act, new String[]{fileattchment.getPath()}, null, null);
            ContentValues contentValues = new ContentValues();
            contentValues.put(trackId, itemId);
            contentValues.put("download_uri", uripdf);
            contentValues.put(trackFlag, "Yes");
            // One tracking row per item id, holding the id, the URL and "Yes": it is inserted when
            // absent and updated otherwise.
            Cursor row = MyDbSource.db.rawQuery("SELECT * FROM " + trackTable + " WHERE " + trackId + " = ?", new String[]{String.valueOf(itemId)});
            if (row.getCount() <= 0) {
                MyDbSource.insert(trackTable, null, contentValues);
            } else {
                MyDbSource.update(trackTable, contentValues, trackId + " = ?", String.valueOf(itemId));
            }
            row.close();
            // Updating the tracking text flips isDownloaded, so the next tap opens the file
            // instead of downloading it again.
            txtDownloadtrach.setText("Yes");
            txtshowattchment.setText(R.string.str_show_attachment);
            Snackbar.make(coordinatorLayout, getString(R.string.str_download_complte), Snackbar.LENGTH_LONG).show();
        }
    }
}
