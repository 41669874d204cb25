/*
 * Reuses the student profile screen for a teacher by overriding its two hooks. readExtras takes
 * the teacher fields from the intent and sets the inherited userId, editType and photoType.
 * showProfile prefers the local login row and then fills the inherited views.
 */
package com.solromex.activity;

import android.database.Cursor;
import android.os.Bundle;

import com.solromex.R;
import com.solromex.helper.MyDbSource;

/**
 * The signed-in teacher's profile, as StudentProfileActivity shows a student's.
 */
public class TeacherProfileActivity extends StudentProfileActivity {

    /**
     * Email, phone, address and designation come only from the database row; the other fields
     * start from the extras.
     */
    String teacher_id, teacher_name, teacher_gender, teacher_birthdate, teacher_profile_pic, teacher_class_name,
            teacher_section_name, teacher_email, teacher_phone, teacher_address, teacher_designation;

    @Override
    void readExtras(Bundle extras) {
        teacher_id = extras.getString("teacher_id");
        teacher_name = extras.getString("teacher_name");
        teacher_gender = extras.getString("teacher_gender");
        teacher_birthdate = extras.getString("teacher_birthdate");
        teacher_profile_pic = extras.getString("teacher_profile_pic");
        teacher_class_name = extras.getString("teacher_class_name");
        teacher_section_name = extras.getString("teacher_section_name");
        // Hands the teacher id and the "teacher"/"te" kind to the inherited fields that
        // StudentProfileActivity works with.
        userId = teacher_id;
        editType = "teacher";
        photoType = "te";
    }

    /** Shows the profile, the saved "login" row's values over the extras. */
    @Override
    void showProfile() {
        // Only the first matching row is read. With no row, the extras' values stay and the
        // database-only fields stay null.
        Cursor c = MyDbSource.db.rawQuery("SELECT * FROM login WHERE teacher_id = ?", new String[]{String.valueOf(teacher_id)});
        if (c.moveToFirst()) {
            teacher_name = c.getString(c.getColumnIndex("teacher_name"));
            teacher_birthdate = c.getString(c.getColumnIndex("teacher_birthdate"));
            teacher_profile_pic = c.getString(c.getColumnIndex("teacher_profile_pic"));
            teacher_email = c.getString(c.getColumnIndex("teacher_email"));
            teacher_phone = c.getString(c.getColumnIndex("teacher_phone"));
            teacher_address = c.getString(c.getColumnIndex("teacher_address"));
            // The designation is read from the teacher_section_alies column.
            teacher_designation = c.getString(c.getColumnIndex("teacher_section_alies"));
        }
        c.close();
        txtName.setText(teacher_name);
        txtClass.setText(teacher_class_name + " - " + teacher_section_name);
        // A null designation prints as empty text; any other null field prints as the text "null"
        // through string concatenation.
        txtDetails.setText("Designation: " + (teacher_designation == null ? "" : teacher_designation) + "\nBirth date: " + teacher_birthdate + "\nEmail: " + teacher_email
                + "\nPhone: " + teacher_phone + "\nAddress: " + teacher_address);
        // The fallback drawable depends on teacher_gender: the female or male teacher icon for an
        // exact lowercase match, otherwise the generic user icon.
        showPhoto(teacher_profile_pic, "female".equals(teacher_gender) ? R.drawable.ic_te_female : "male".equals(teacher_gender) ? R.drawable.ic_te_male : R.drawable.ic_user_defult);
    }
}
