/*
 * Shows the student's profile and sends edits to UserProfileEditeActivity. onCreate reads the
 * identity and class fields from the intent extras, finds the views and calls showProfile.
 * showProfile reads the "login" row for this student_id, then fills the text and photo. Edit and
 * photo-pick actions go through startActivityForResult. A successful edit re-runs showProfile. A
 * picked image starts the edit screen with that image's path. Tapping the photo opens
 * AppUserViewProfileimageActivity with userId and photoType.
 */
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
 * The signed-in student's profile, from the home screen's extras and the saved "login" row. Edit
 * opens UserProfileEditeActivity (a picked photo goes with it); the photo opens it full screen.
 * TeacherProfileActivity shows a teacher's the same way, with its own extras and fields.
 */
public class StudentProfileActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onActivityResult uses these request codes to tell the edit screen's result from the image
     * picker's.
     */
    static final int EDIT_PROFILE_REQUEST = 1;
    static final int PICK_IMAGE_REQUEST = 2;

    Activity act;
    Toolbar mToolbar;
    Intent intent;
    TextView txtactionTitale, txtName, txtClass, txtDetails, txtEdit, txtPhoto;
    CircleImageView imgProfile;
    String student_id, student_name, student_gender, student_birthdate, student_roll_number, student_email,
            student_profile_pic, student_class_name, student_section_name, student_father_name, student_mother_name;
    /** The user's id, and the user type that the edit screen and the photo screen each take. */
    String userId, editType = "student", photoType = "st";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        act = this;
        // Constructed before showProfile queries the static MyDbSource.db.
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
        readExtras(intent.getExtras());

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

    /**
     * Every value is read as a String, so an extra that is missing or of another type leaves its
     * field null. userId simply mirrors student_id for the edit and photo intents.
     */
    void readExtras(Bundle extras) {
        student_id = extras.getString("student_id");
        student_name = extras.getString("student_name");
        student_gender = extras.getString("student_gender");
        student_birthdate = extras.getString("student_birthdate");
        student_roll_number = extras.getString("student_roll_number");
        student_email = extras.getString("student_email");
        student_profile_pic = extras.getString("student_profile_pic");
        student_class_name = extras.getString("student_class_name");
        student_section_name = extras.getString("student_section_name");
        userId = student_id;
    }

    /** Shows the profile, the saved "login" row's values over the extras. */
    void showProfile() {
        // Without a matching row, the fields keep the values from the extras. The father's and
        // mother's names are read only from this row.
        Cursor c = MyDbSource.db.rawQuery("SELECT * FROM login WHERE student_id = ?", new String[]{String.valueOf(student_id)});
        if (c.moveToFirst()) {
            student_name = c.getString(c.getColumnIndex("student_name"));
            student_birthdate = c.getString(c.getColumnIndex("student_birthdate"));
            student_profile_pic = c.getString(c.getColumnIndex("student_profile_pic"));
            student_father_name = c.getString(c.getColumnIndex("student_father_name"));
            student_mother_name = c.getString(c.getColumnIndex("student_mother_name"));
        }
        c.close();
        txtName.setText(student_name);
        txtClass.setText(student_class_name + " - " + student_section_name);
        txtDetails.setText("Roll number: " + student_roll_number + "\nBirth date: " + student_birthdate + "\nEmail: " + student_email
                + "\nFather: " + student_father_name + "\nMother: " + student_mother_name);
        // The gender picks the fallback icon: "female" gives ic_st_female, "male" gives
        // ic_st_male, and anything else, including null, gives ic_user_defult. Calling equals on
        // the literal keeps a null gender from throwing.
        showPhoto(student_profile_pic, "female".equals(student_gender) ? R.drawable.ic_st_female : "male".equals(student_gender) ? R.drawable.ic_st_male : R.drawable.ic_user_defult);
    }

    /** The photo at that URL, or the icon while it loads, when it fails or when there is none. */
    void showPhoto(String pic, int icon) {
        // A null or empty URL skips Picasso and shows the icon directly.
        if (pic != null && pic.length() > 0) {
            // The icon is the placeholder while loading and the image on failure. fit() waits for
            // the view's size, and centerCrop fills the circle without distortion.
            Picasso.with(act).load(pic).error(icon).centerCrop().fit().placeholder(icon).into(imgProfile);
        } else {
            imgProfile.setImageResource(icon);
        }
    }

    /** The edit screen, with the picked photo's path when there is one. */
    private void editProfile(String imgPath) {
        Intent edit = new Intent(act, UserProfileEditeActivity.class);
        edit.putExtra("UserType", editType);
        edit.putExtra("Userid", userId);
        // imgPath is null when the user taps Edit, and a file path when it comes from the image
        // picker.
        edit.putExtra("UserImgPath", imgPath);
        startActivityForResult(edit, EDIT_PROFILE_REQUEST);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, since the same listener serves all three clickable
        // views.
        if (v == txtEdit) {
            editProfile(null);
        } else if (v == txtPhoto) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // The chooser lets the user pick any app that returns an image; the result comes back
            // under PICK_IMAGE_REQUEST.
            startActivityForResult(Intent.createChooser(pick, "Select Picture"), PICK_IMAGE_REQUEST);
        } else if (v == imgProfile) {
            Intent view = new Intent(act, AppUserViewProfileimageActivity.class);
            view.putExtra("UserId", userId);
            view.putExtra("UserType", photoType);
            startActivity(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A saved edit reloads from the "login" row, since the
        // extras still hold the old values.
        if (resultCode == RESULT_OK && requestCode == EDIT_PROFILE_REQUEST) {
            showProfile();
        } else if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST && data != null) {
            // The picked content Uri is turned into a path and passed to the edit screen instead
            // of being shown here.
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
