package com.solromex.activity;

import android.os.Bundle;

import com.solromex.R;
import com.solromex.connection.AppConfigApi;
import com.solromex.objects.TeacherListHomeworkObject;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The twin of TeacherAddClassworkActivity for homework: the same extras, section and subject
 * pickers, description and attachment, posted to add_homeworks.php; on success the new
 * TeacherListHomeworkObject goes back to TeacherListHomework under "object" with RESULT_OK.
 */
public class TeacherAddHomeworkActivity extends TeacherAddClassworkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        addUrl = AppConfigApi.strgetAddHomework;
        descKey = AppConfigApi.strGetParamaddHomeworkClassDesc;
        addedMsg = R.string.str_add_homework_succes;
        super.onCreate(savedInstanceState);
        txtactionTitale.setText(R.string.str_add_homework);
        edtclassDesc.setHint(R.string.str_homework_desc);
    }

    @Override
    Serializable added(JSONObject record, String pdataBg, String monthpervious, String file_type) throws JSONException {
        TeacherListHomeworkObject teacherListHomeworkObject = new TeacherListHomeworkObject();
        teacherListHomeworkObject.setHomeId(record.getInt("homework_id"));
        teacherListHomeworkObject.setDate(classworkcreateDate);
        teacherListHomeworkObject.setHomeworkDate(pdataBg);
        teacherListHomeworkObject.setHomeworkMounth(monthpervious);
        teacherListHomeworkObject.setDecription(edtclassDesc.getText().toString().trim());
        teacherListHomeworkObject.setTeachername(teacherName);
        teacherListHomeworkObject.setImagePath(record.getString("attached_file"));
        teacherListHomeworkObject.setSubject(strSubjectName);
        teacherListHomeworkObject.setHomeworkClassname(strClassName);
        teacherListHomeworkObject.setFiletype(file_type.equals("") ? " " : file_type);
        return teacherListHomeworkObject;
    }
}
