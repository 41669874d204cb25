/*
 * Shows one fee record whose details all arrive as intent extras, with no lookup in the shown
 * code. onCreate reads the extras, then binds the label and value TextViews. It sets the shared
 * font on each one and copies the title, amount, reason and the two dates into views. A MyDbSource
 * and an empty ContentValues are also created for this activity. The up arrow finishes the screen.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.helper.MyDbSource;
import com.solromex.objects.TeacherFeesHistoryListObject;

import java.util.ArrayList;
import java.util.List;

public class TeacherViewFeesReceviedFeesDeatilsActivity extends AppCompatActivity {
    Toolbar mToolbar;
    EditText edtAddMsg;
    Activity act;
    CoordinatorLayout coordinatorLayout;
    String feesSchoolid;
    String feesClassid;
    String feesSectionId;
    String feesTitle;
    String feesStartdate;
    String feesComment;
    String feesReason;
    String feesAmount;
    String feesDuedate;
    int feesid;
    Intent intent;
    MyDbSource myDbSource;
    ContentValues contentValues;
    Cursor cursor;
    String feesStudentId;
    TextView txtactionTitale;
    TextView txtFeesTitle, txtFeesValueTitle, txtFeesDesc, txtValueFeesDesc, txtStartDate, txtDueDate, txtDate, txtTo, txtFeesAmount, txtFeesValueAmount, txtSave;
    public List<TeacherFeesHistoryListObject> adminFeeshistory = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_view_fees_recevied_fees_deatils);
        act=this;
        // MyDbSource is created with this activity as its context, before any view work.
        myDbSource=new MyDbSource(act);
        contentValues=new ContentValues();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The intent must carry extras; getExtras() returns null otherwise and every read below
        // would throw.
        intent=act.getIntent();
        // The fee id is read with getInt, so a missing or non-int "feesId" gives 0.
        feesid=intent.getExtras().getInt("feesId");
        // A missing String extra comes back as null, and TextView.setText(null) shows an empty
        // text, so an absent value appears as a blank field.
        feesClassid=intent.getExtras().getString("feesClassid");
        feesSectionId=intent.getExtras().getString("feesSectionId");
        feesSchoolid=intent.getExtras().getString("feesSchoolid");
        feesTitle=intent.getExtras().getString("feesTitle");
        feesReason=intent.getExtras().getString("feesReason");
        feesStartdate=intent.getExtras().getString("feesStartdate");
        feesAmount=intent.getExtras().getString("feesAmount");
        feesDuedate=intent.getExtras().getString("feesDuedate");
        feesComment=intent.getExtras().getString("feesComment");
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtFeesTitle = (TextView) findViewById(R.id.txt_fees_title);
        txtFeesValueTitle = (TextView) findViewById(R.id.txt_title);
        txtFeesDesc = (TextView) findViewById(R.id.txt_desc);
        txtValueFeesDesc = (TextView) findViewById(R.id.txt_fees_desc);
        txtStartDate = (TextView) findViewById(R.id.txt_fees_start_date);
        txtDueDate = (TextView) findViewById(R.id.txt_fees_due_date);
        txtDate = (TextView) findViewById(R.id.txt_date);
        txtTo = (TextView) findViewById(R.id.txt_fees_to);
        txtFeesAmount = (TextView) findViewById(R.id.txt_amount);
        txtFeesValueAmount = (TextView) findViewById(R.id.txt_fees_amount);
        // Every label and value view gets the same typeface held statically by AppController, so
        // that font must be loaded before this screen opens.
        txtFeesTitle.setTypeface(AppController.tazRegular);
        txtFeesValueTitle.setTypeface(AppController.tazRegular);
        txtFeesDesc.setTypeface(AppController.tazRegular);
        txtValueFeesDesc.setTypeface(AppController.tazRegular);
        txtStartDate.setTypeface(AppController.tazRegular);
        txtDueDate.setTypeface(AppController.tazRegular);
        txtDate.setTypeface(AppController.tazRegular);
        txtTo.setTypeface(AppController.tazRegular);
        txtFeesAmount.setTypeface(AppController.tazRegular);
        txtFeesValueAmount.setTypeface(AppController.tazRegular);
        // The extras are shown as received, with no parsing or formatting; for example, an amount
        // passed as "500" appears exactly as "500".
        txtFeesValueTitle.setText(feesTitle);
        txtFeesAmount.setText(feesAmount);
        txtFeesDesc.setText(feesReason);
        txtStartDate.setText(feesStartdate);
        txtDueDate.setText(feesDuedate);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled on the toolbar arrives as android.R.id.home and closes this details
        // screen.
        if (id == android.R.id.home) {
           finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
