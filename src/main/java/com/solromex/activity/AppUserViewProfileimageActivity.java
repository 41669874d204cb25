/*
 * Shows one user's profile picture full screen, looked up in the local login table. onCreate reads
 * the user id and type from the launching intent and hands off to the student or teacher loader,
 * which differ only in the column names and placeholder drawables they use. Each loader loads the
 * stored picture URL with Glide, or shows a gender-specific placeholder when there is no URL. The
 * toolbar's home arrow closes the screen.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.solromex.R;
import com.solromex.helper.MyDbSource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppUserViewProfileimageActivity extends AppCompatActivity {

    Activity act;

    String UserId;
    Intent intent;
    String UserType;

    Cursor cursor;
    ContentValues contentValues;
    MyDbSource myDbSource;
    String ImgeUrl, Usergender;

    Toolbar mToolbar;
    ImageView imgUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_user_view_profileimage);

        act = this;
        myDbSource = new MyDbSource(this);
        contentValues = new ContentValues();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        imgUser = (ImageView) findViewById(R.id.image_preview);

        intent = getIntent();
        // Both extras must be present: getExtras is null for an intent without extras, and
        // UserType is compared with equals just below.
        UserId = intent.getExtras().getString("UserId");
        UserType = intent.getExtras().getString("UserType");

        // Only the exact value st selects the student loader; every other type value goes to the
        // teacher loader.
        if (UserType.equals("st")) {
            StudentProfile();
        } else {
            TeacherProfile();
        }
    }


    public void TeacherProfile() {
        // sqlEscapeString wraps the id in single quotes and doubles any quote inside it, so an id
        // of 12 reaches the WHERE clause as '12'.
        String qry = "SELECT * FROM login WHERE teacher_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(UserId));
        cursor = MyDbSource.getQueryResult(qry);
        // Every matching row is applied in turn, so when several rows share the id the last one
        // decides the image; UserId is also overwritten with the stored value.
        if (cursor.moveToFirst()) {
            do {
                UserId = cursor.getString(cursor.getColumnIndex("teacher_id"));
                Usergender = cursor.getString(cursor.getColumnIndex("teacher_gender"));
                ImgeUrl = cursor.getString(cursor.getColumnIndex("teacher_profile_pic"));

                // A null or empty URL skips the network load. A gender other than female or male
                // matches neither branch and leaves the view as the layout set it.
                if (ImgeUrl != null && ImgeUrl.length() > 0) {
                    if (Usergender.equals("female")) {
                        // thumbnail(0.5f) first shows a half-resolution version of the same image,
                        // the error drawable appears if the load fails, and DiskCacheStrategy.ALL
                        // keeps both the source and the resized data on disk.
                        Glide.with(act).load(ImgeUrl).thumbnail(0.5f).apply(new RequestOptions().error(R.drawable.ic_te_female).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUser);
                    } else if (Usergender.equals("male")) {
                        Glide.with(act).load(ImgeUrl).thumbnail(0.5f).apply(new RequestOptions().error(R.drawable.ic_te_male).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUser);
                    }
                } else {
                    if (Usergender.equals("female")) {
                        imgUser.setImageResource(R.drawable.ic_te_female);
                    } else if (Usergender.equals("male")) {
                        imgUser.setImageResource(R.drawable.ic_te_male);
                    }
                }
            } while (cursor.moveToNext());

        }
        // Reached whether or not any row matched, so the cursor is closed on every path.
        cursor.close();

    }

    public void StudentProfile() {
        // Same flow as the teacher loader, keyed on student_id and using the student placeholders.
        String qry = "SELECT * FROM login WHERE student_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(UserId));
        cursor = MyDbSource.getQueryResult(qry);
        if (cursor.moveToFirst()) {
            do {
                UserId = cursor.getString(cursor.getColumnIndex("student_id"));
                Usergender = cursor.getString(cursor.getColumnIndex("student_gender"));
                ImgeUrl = cursor.getString(cursor.getColumnIndex("student_profile_pic"));

                if (ImgeUrl != null && ImgeUrl.length() > 0) {
                    if (Usergender.equals("female")) {
                        Glide.with(act).load(ImgeUrl).thumbnail(0.5f).apply(new RequestOptions().error(R.drawable.ic_st_female).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUser);
                    } else if (Usergender.equals("male")) {
                        Glide.with(act).load(ImgeUrl).thumbnail(0.5f).apply(new RequestOptions().error(R.drawable.ic_st_male).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgUser);
                    }
                } else {
                    if (Usergender.equals("female")) {
                        imgUser.setImageResource(R.drawable.ic_st_female);
                    } else if (Usergender.equals("male")) {
                        imgUser.setImageResource(R.drawable.ic_st_male);
                    }
                }
            } while (cursor.moveToNext());

        }
        cursor.close();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
