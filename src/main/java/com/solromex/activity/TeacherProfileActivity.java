package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.views.ImageFilePath;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The signed-in teacher's profile, as StudentProfileActivity shows a student's.
 */
public class TeacherProfileActivity extends AppCompatActivity implements View.OnClickListener {

    static final int EDIT_PROFILE_REQUEST = 1;
    static final int PICK_IMAGE_REQUEST = 2;

    Activity act;
    Toolbar mToolbar;
    Intent intent;
    TextView txtactionTitale, txtName, txtClass, txtDetails, txtEdit, txtPhoto;
    CircleImageView imgProfile;
    String teacher_id, teacher_name, teacher_gender, teacher_birthdate, teacher_profile_pic, teacher_class_name,
            teacher_section_name, teacher_email, teacher_phone, teacher_address, teacher_designation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        act = this;
        new MyDbSource(act);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        intent = getIntent();
        teacher_id = intent.getExtras().getString("teacher_id");
        teacher_name = intent.getExtras().getString("teacher_name");
        teacher_gender = intent.getExtras().getString("teacher_gender");
        teacher_birthdate = intent.getExtras().getString("teacher_birthdate");
        teacher_profile_pic = intent.getExtras().getString("teacher_profile_pic");
        teacher_class_name = intent.getExtras().getString("teacher_class_name");
        teacher_section_name = intent.getExtras().getString("teacher_section_name");

        imgProfile = (CircleImageView) findViewById(R.id.img_profile);
        imgProfile.setOnClickListener(this);
        txtName = (TextView) findViewById(R.id.txt_profile_name);
        txtName.setTypeface(AppController.tazRegular);
        txtClass = (TextView) findViewById(R.id.txt_profile_class);
        txtClass.setTypeface(AppController.tazRegular);
        txtDetails = (TextView) findViewById(R.id.txt_profile_details);
        txtDetails.setTypeface(AppController.tazRegular);
        txtEdit = (TextView) findViewById(R.id.txt_profile_edit);
        txtEdit.setOnClickListener(this);
        txtPhoto = (TextView) findViewById(R.id.txt_profile_photo);
        txtPhoto.setOnClickListener(this);
        showProfile();
    }

    /** Shows the profile, the saved "login" row's values over the extras. */
    private void showProfile() {
        Cursor c = MyDbSource.db.rawQuery("SELECT * FROM login WHERE teacher_id = ?", new String[]{String.valueOf(teacher_id)});
        if (c.moveToFirst()) {
            teacher_name = c.getString(c.getColumnIndex("teacher_name"));
            teacher_birthdate = c.getString(c.getColumnIndex("teacher_birthdate"));
            teacher_profile_pic = c.getString(c.getColumnIndex("teacher_profile_pic"));
            teacher_email = c.getString(c.getColumnIndex("teacher_email"));
            teacher_phone = c.getString(c.getColumnIndex("teacher_phone"));
            teacher_address = c.getString(c.getColumnIndex("teacher_address"));
            teacher_designation = c.getString(c.getColumnIndex("teacher_section_alies"));
        }
        c.close();
        txtName.setText(teacher_name);
        txtClass.setText(teacher_class_name + " - " + teacher_section_name);
        txtDetails.setText("Designation: " + teacher_designation + "\nBirth date: " + teacher_birthdate + "\nEmail: " + teacher_email
                + "\nPhone: " + teacher_phone + "\nAddress: " + teacher_address);
        int icon = "female".equals(teacher_gender) ? R.drawable.ic_te_female : "male".equals(teacher_gender) ? R.drawable.ic_te_male : R.drawable.ic_user_defult;
        if (teacher_profile_pic != null && teacher_profile_pic.length() > 0) {
            Picasso.with(act).load(teacher_profile_pic).error(icon).centerCrop().fit().placeholder(icon).into(imgProfile);
        } else {
            imgProfile.setImageResource(icon);
        }
    }

    /** The edit screen, with the picked photo's path when there is one. */
    private void editProfile(String imgPath) {
        Intent edit = new Intent(act, UserProfileEditeActivity.class);
        edit.putExtra("UserType", "teacher");
        edit.putExtra("Userid", teacher_id);
        edit.putExtra("UserImgPath", imgPath);
        startActivityForResult(edit, EDIT_PROFILE_REQUEST);
    }

    @Override
    public void onClick(View v) {
        if (v == txtEdit) {
            editProfile(null);
        } else if (v == txtPhoto) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(Intent.createChooser(pick, "Select Picture"), PICK_IMAGE_REQUEST);
        } else if (v == imgProfile) {
            Intent view = new Intent(act, AppUserViewProfileimageActivity.class);
            view.putExtra("UserId", teacher_id);
            view.putExtra("UserType", "te");
            startActivity(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == EDIT_PROFILE_REQUEST) {
            showProfile();
        } else if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST && data != null) {
            editProfile(ImageFilePath.getPath(act, data.getData()));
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
}
