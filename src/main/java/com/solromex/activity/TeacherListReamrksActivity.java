/*
 * Lists the remarks a teacher gave in one class and adds new ones through a chain of pickers.
 * Section and student lists come from the server, the type is picked locally, and the title list
 * is fetched for the chosen type. choose stores the picked id in SectionId, StudentId or TitleId,
 * depending on which picker it fills. Picking a section clears the student and picking a type
 * clears the title, so a later choice never pairs with an earlier one it depends on. Every request
 * goes through send, and getClasswiseRemarks reloads the list on start and after each added
 * remark.
 */
package com.solromex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solromex.R;
import com.solromex.adapter.StudentListReamrksAdapter;
import com.solromex.common.Utils;
import com.solromex.connection.AppConfigApi;
import com.solromex.connection.AppController;
import com.solromex.connection.ParameterName;
import com.solromex.objects.StudentListReamrksObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The remarks the teacher gave in a class, and a form to give one: section, student, type
 * (Merits or Improvements), a title from that type's list, and a comment.
 */
public class TeacherListReamrksActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The order matters: the chosen type is compared with index 0 to pick the merits endpoint,
     * keys and tag, and any other type uses the needs-improvement ones.
     */
    static final String[] REMARK_TYPES = {"Merits", "Improvements"};
    Toolbar mToolbar;
    Activity act;
    CoordinatorLayout coordinatorLayout;
    /**
     * SectionId, StudentId, remarkType and TitleId stay null until chosen. chosen() treats null as
     * missing, and the pickers reset a dependent value to null when an earlier choice changes.
     */
    String teacher_id, CalssName, loginSchoolid, remarkType, SectionId, StudentId, TitleId;
    int Calssid;
    TextView txtactionTitale, txtDataAlret, txtSectionselection, txtStudentselection, txtTypeselection, txtTitleselection, btnAdd;
    EditText edtComment;
    private List<StudentListReamrksObject> remarksList = new ArrayList<>();
    StudentListReamrksAdapter remarksAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_list_reamrks);
        act = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        teacher_id = extras.getString("teacher_id");
        // Calssid is read as an int, so the caller must put it as one; getInt returns 0 when the
        // key is missing or holds another type.
        Calssid = extras.getInt("Calssid");
        CalssName = extras.getString("CalssName");
        loginSchoolid = extras.getString("loginSchoolid");
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setText(CalssName);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtDataAlret = (TextView) findViewById(R.id.txt_remarks_Alret);
        txtSectionselection = picker(R.id.txt_section_selection);
        txtStudentselection = picker(R.id.txt_student_selection);
        txtTypeselection = picker(R.id.txt_remarktype_selection);
        txtTitleselection = picker(R.id.txt_remarktitle_selection);
        // The Add button is set up like a picker, so its taps reach the same onClick.
        btnAdd = picker(R.id.btn_remark_add);
        edtComment = (EditText) findViewById(R.id.edt_remark_comment);
        edtComment.setTypeface(AppController.tazRegular);
        remarksAdapter = new StudentListReamrksAdapter(act, remarksList);
        ((ListView) findViewById(R.id.lst_remarks)).setAdapter(remarksAdapter);
        // The remarks list loads at once, before any picker is used.
        getClasswiseRemarks();
    }

    private TextView picker(int id) {
        TextView textView = (TextView) findViewById(id);
        textView.setTypeface(AppController.tazRegular);
        textView.setOnClickListener(this);
        return textView;
    }

    @Override
    public void onClick(View v) {
        if (v == txtSectionselection) {
            JSONObject body = new JSONObject();
            // Sections are fetched for this class and teacher on every tap of the picker; the list
            // is not kept between taps.
            put(body, AppConfigApi.strClssId, Calssid);
            put(body, AppConfigApi.strTeacherId, teacher_id);
            send(AppConfigApi.strGetSatnderdList, body, 3, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    choose(jsonObject.optJSONArray("response"), "section_id", "section_name", txtSectionselection);
                }
            });
        } else if (v == txtStudentselection && chosen(SectionId, txtSectionselection)) {
            // This branch runs only when a section is chosen; otherwise chosen() has coloured the
            // section picker and the tap does nothing.
            JSONObject body = new JSONObject();
            put(body, AppConfigApi.strClssId, Calssid);
            put(body, AppConfigApi.strSectionId, SectionId);
            put(body, AppConfigApi.strUserSchoolid, loginSchoolid);
            send(AppConfigApi.strgetStudentListforAttendnce, body, 60, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // Students come under "students", not under "response" as in the other lists.
                    choose(jsonObject.optJSONArray("students"), "student_id", "student_name", txtStudentselection);
                }
            });
        } else if (v == txtTypeselection) {
            // The type needs no request. Choosing it clears the title, because a title id from the
            // merits list does not belong to the improvements list, or the reverse.
            new AlertDialog.Builder(act).setItems(REMARK_TYPES, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    remarkType = REMARK_TYPES[which];
                    txtTypeselection.setText(remarkType);
                    TitleId = null;
                    txtTitleselection.setText(getString(R.string.str_remark_title_hint));
                }
            }).show();
        } else if (v == txtTitleselection && chosen(remarkType, txtTypeselection)) {
            // This branch runs only when a type is chosen. merits is fixed here and captured by
            // the listener, so the reply is read with the keys of the type that was asked for,
            // even if the type changes before the reply arrives.
            JSONObject body = new JSONObject();
            put(body, AppConfigApi.strTeacherId, teacher_id);
            put(body, AppConfigApi.strUserSchoolid, loginSchoolid);
            final boolean merits = remarkType.equals(REMARK_TYPES[0]);
            send(merits ? AppConfigApi.strgetTeMeritsList : AppConfigApi.strgetTeNeedimprovList, body, merits ? 13 : 12,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            choose(jsonObject.optJSONArray("response"), merits ? ParameterName.TE_GET_REAMRKS_MERITS_ID : ParameterName.TE_GET_REAMRKS_NEEDS_ID,
                                    merits ? ParameterName.TE_GET_REAMRKS_MERITS_CONTENT : ParameterName.TE_GET_REAMRKS_NEEDS_CONTENT, txtTitleselection);
                        }
                    });
        } else if (v == btnAdd && chosen(SectionId, txtSectionselection) & chosen(StudentId, txtStudentselection)
                & chosen(remarkType, txtTypeselection) & chosen(TitleId, txtTitleselection)) {
            // The guard above joins the checks with & rather than &&, so every missing choice is
            // marked at once. With only a section chosen, the student, type and title pickers all
            // change colour and nothing is sent.
            addRemark();
        }
    }

    /** True when the value is chosen; otherwise marks its picker. */
    private boolean chosen(String value, TextView selection) {
        // The mark stays until choose() sets the picker back to its normal colour.
        if (value == null) {
            selection.setTextColor(getResources().getColor(R.color.bg_apsent_leave));
        }
        return value != null;
    }

    /** Offers the rows' names; the chosen row's id is kept for the picker it fills. */
    private void choose(final JSONArray rows, final String idKey, String nameKey, final TextView selection) {
        // A reply without the array shows an alert and opens no dialog; an empty array opens a
        // dialog with no rows.
        if (rows == null) {
            Utils.showAlertDialog(act, getResources().getString(R.string.str_nothing_to_choose), getResources().getString(R.string.str_ok));
            return;
        }
        // names and rows share positions, so the index the dialog reports picks both the label and
        // the row that holds its id.
        final String[] names = new String[rows.length()];
        for (int pos = 0; pos < rows.length(); pos++) {
            names[pos] = rows.optJSONObject(pos).optString(nameKey);
        }
        new AlertDialog.Builder(act).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // optString gives the id as text whatever its JSON type, and an empty string when
                // the key is missing.
                String id = rows.optJSONObject(which).optString(idKey);
                selection.setText(names[which]);
                selection.setTextColor(getResources().getColor(R.color.app_font_color));
                // Which field is set depends on the picker passed in. Only the section, student
                // and title pickers call choose, so the last branch means the title.
                if (selection == txtSectionselection) {
                    SectionId = id;
                    // Students belong to a section, so a new section drops the chosen student and
                    // restores the hint.
                    StudentId = null;
                    txtStudentselection.setText(getString(R.string.str_student_hint));
                } else if (selection == txtStudentselection) {
                    StudentId = id;
                } else {
                    TitleId = id;
                }
            }
        }).show();
    }

    private void addRemark() {
        // Only called after all four choices pass chosen(), so none of the ids is null here; the
        // comment may be empty after trimming and is sent as it is.
        JSONObject body = new JSONObject();
        put(body, AppConfigApi.strTeacherId, teacher_id);
        put(body, AppConfigApi.strUserSchoolid, loginSchoolid);
        put(body, ParameterName.TE_GET_REMARKS_CLASS_ID, Calssid);
        put(body, ParameterName.TE_GET_REMARKS_SECTION_ID, SectionId);
        put(body, ParameterName.TE_GET_REMARKS_STU_ID, StudentId);
        put(body, AppConfigApi.strNeedsreamrkstype, remarkType);
        // The title id goes under the merits or the needs key depending on the type, and the tag
        // on the next line follows the same choice.
        put(body, remarkType.equals(REMARK_TYPES[0]) ? AppConfigApi.strMeritsid : AppConfigApi.strNeedsid, TitleId);
        put(body, AppConfigApi.strRemarksCommnets, edtComment.getText().toString().trim());
        send(AppConfigApi.straddTeNeedimprovList, body, remarkType.equals(REMARK_TYPES[0]) ? 34 : 33, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Snackbar.make(coordinatorLayout, getResources().getString(R.string.str_remark_added), Snackbar.LENGTH_LONG).show();
                // Only the comment is cleared; the pickers keep their choices so another remark
                // for the same student can follow. The list is reloaded to show the new remark.
                edtComment.setText("");
                getClasswiseRemarks();
            }
        });
    }

    // the remarks this teacher gave in the class, newest first
    private void getClasswiseRemarks() {
        JSONObject body = new JSONObject();
        put(body, AppConfigApi.strTeacherId, teacher_id);
        put(body, AppConfigApi.strClssId, Calssid);
        send(AppConfigApi.strgetClasswiseReameklist, body, 39, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Clearing first makes each reload replace the list rather than add to it.
                remarksList.clear();
                JSONArray remarks = jsonObject.optJSONArray("response");
                // A reply without the array skips the loop, leaving the list empty and the no-data
                // text visible.
                for (int pos = 0; remarks != null && pos < remarks.length(); pos++) {
                    try {
                        JSONObject remark = remarks.getJSONObject(pos);
                        // Each row's own type picks which content key holds its title, so one list
                        // mixes both types.
                        String type = remark.getString(AppConfigApi.strgetTereamrkType);
                        // The student column shows the name followed by the roll number in
                        // brackets.
                        remarksList.add(new StudentListReamrksObject(remark.getInt(ParameterName.TE_GET_REMARKS_ID),
                                remark.getString(ParameterName.TE_GET_REMARKS_STUDENT_NAME) + " (" + remark.getString(ParameterName.TE_GET_REMARKS_ROLL_NO) + ")",
                                type, remark.getString(type.equals(REMARK_TYPES[0]) ? ParameterName.TE_GET_REAMRKS_MERITS_CONTENT : ParameterName.TE_GET_REAMRKS_NEEDS_CONTENT),
                                remark.getString(ParameterName.TE_GET_REAMRKS_COMMENTS), remark.getString(ParameterName.TE_GET_REAMRKS_DATE)));
                    } catch (JSONException e) {
                        // A row missing any field is skipped; the rows before and after it are
                        // still added.
                        e.printStackTrace();
                    }
                }
                remarksAdapter.notifyDataSetChanged();
                txtDataAlret.setVisibility(remarksList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * A JSON error is printed and that key is left out of the body; the request is still sent.
     */
    private static void put(JSONObject body, String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void send(String url, JSONObject body, int tag, final Response.Listener<JSONObject> listener) {
        // Every request shows the progress dialog. The wrapping listener dismisses it before the
        // caller's listener runs, and the error listener dismisses it and shows the same alert for
        // all requests.
        Utils.showProgress(act, getResources().getString(R.string.str_loader));
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Utils.dismissProgress();
                        listener.onResponse(jsonObject);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.dismissProgress();
                Utils.showAlertDialog(act, getResources().getString(R.string.str_invalid_reponse), getResources().getString(R.string.str_ok));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // A pending request with the same tag is cancelled first, so tapping a picker twice leaves
        // one request of that kind. Different tags, such as the merits and improvements lists, do
        // not cancel each other.
        AppController.getInstance().cancelPendingRequests(tag);
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, tag);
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
