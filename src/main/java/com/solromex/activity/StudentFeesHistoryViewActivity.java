/*
 * Shows the details of one fee entry from a history list, received as a serialized
 * StudentFeeListObject under the "Feesobj" extra. onCreate sets up the optional toolbar with an up
 * arrow, binds the text views and applies the AppController typeface. It fills the title, reason,
 * amount, start date and due date from the record. It also picks a status icon by comparing the
 * trimmed status with two string resources. onOptionsItemSelected closes the screen when the up
 * arrow is pressed.
 */
package com.solromex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentFeeListObject;

public class StudentFeesHistoryViewActivity extends AppCompatActivity {

	Activity act;
    Toolbar mToolbar;
    TextView txtactionTitale,txtFeesTitle,txtDate,txtFeesValueTitle,txtFeesDesc,txtValueFeesDesc,txtStartDate,txtDueDate,
            txtTo,txtFeesAmount,txtFeesValueAmount,txtSave,txtFeesMsg,txtFeesValueMsg;
    ImageView imgFeesSatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_history_view);
        act = StudentFeesHistoryViewActivity.this;
        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        // When the layout has a toolbar, it replaces the action bar, hides its built-in title and
        // shows the up arrow that onOptionsItemSelected handles.
        if(mToolbar!=null){
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        // The extra must be present, and every getter used below must return non-null text,
        // because trim is called on each result.
        StudentFeeListObject feeobj= (StudentFeeListObject) getIntent().getSerializableExtra("Feesobj");

        txtFeesTitle= (TextView) findViewById(R.id.txt_fees_title);
        txtFeesValueTitle= (TextView) findViewById(R.id.txt_title);
        txtFeesDesc= (TextView) findViewById(R.id.txt_desc);
        txtValueFeesDesc= (TextView) findViewById(R.id.txt_fees_desc);
        txtStartDate= (TextView) findViewById(R.id.txt_fees_start_date);
        txtDueDate= (TextView) findViewById(R.id.txt_fees_due_date);
        txtDate= (TextView) findViewById(R.id.txt_date);
        txtTo= (TextView) findViewById(R.id.txt_fees_to);
        txtFeesAmount= (TextView) findViewById(R.id.txt_amount);
        txtFeesValueAmount= (TextView) findViewById(R.id.txt_fees_amount);
        txtSave= (TextView) findViewById(R.id.txt_fees_save);
        txtFeesMsg= (TextView) findViewById(R.id.txt_fees_msg);
        txtFeesValueMsg= (TextView) findViewById(R.id.txt_msg);
        imgFeesSatus= (ImageView) findViewById(R.id.img_fees_satus);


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
        txtSave.setTypeface(AppController.tazRegular);
        txtFeesMsg.setTypeface(AppController.tazRegular);
        txtFeesValueMsg.setTypeface(AppController.tazRegular);

        // trim removes leading and trailing whitespace before display, so a stored " Term fee " is
        // shown as "Term fee".
        txtFeesValueTitle.setText(feeobj.getFeesTitale().trim());
        txtFeesDesc.setText(feeobj.getFeesReasons().trim());
        txtFeesAmount.setText(feeobj.getFeesAmount().trim());
        txtStartDate.setText(feeobj.getFeesStartDate().trim());
        txtDueDate.setText(feeobj.getFeesDueDate().trim());

        // The status is trimmed as well, so padding in the record does not stop it from matching
        // the resource strings.
        String satus=feeobj.getFeesSatus().trim();
        // A paid status gets the approve circle and a not-paid status gets the unpaid circle. A
        // status matching neither resource falls to the final else and also gets the approve
        // circle.
        if(satus.equals(act.getResources().getString(R.string.str_fees_paid))){
            imgFeesSatus.setImageResource(R.drawable.app_leave_approve_circle);
        }
        else if(satus.equals(act.getResources().getString(R.string.str_fees_not_paid)))
        {
            imgFeesSatus.setImageResource(R.drawable.ic_fees_unpaid_circle);
        }else
        {
            imgFeesSatus.setImageResource(R.drawable.app_leave_approve_circle);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow arrives as android.R.id.home. finish returns to the previous screen,
            // and returning true marks the item as handled; other items go to the default
            // handling.
            case android.R.id.home:

                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
