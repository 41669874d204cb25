/*
 * Shows one fee record for a student and changes which parts of the layout are visible according
 * to the record's status. The record arrives as a serialized StudentFeeListObject under the
 * "Feesobj" intent extra. onCreate binds the views, applies the AppController typefaces and copies
 * the student and fee fields into text views. It then compares the status string with two string
 * resources to decide which rows appear. When the layout has a toolbar, it becomes the action bar
 * with an up arrow, and onOptionsItemSelected closes the screen when that arrow is pressed.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentFeeListObject;

public class StudentFeesActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    Toolbar mToolbar;
     TextView txtactionTitale;
    Intent iFees;
    Activity act;
    TextView txtSchofees,txtStclass,txtStId,txtTotalfees,txtFunfees, txtPendinfees,
             txtStstream,txtStname, txtSuccess,txtSchofeesTitle,
                        txtStclassTitle,txtStstreamTitle,txtStnameTitle, txtStIdTitle,txtFunfeesTitle,
                                txtPendinfeesTitle, txtTotalfeesTitle,
            txtPayment, txtPayDate, txtPaydatename,txtPaynow,txtClassName,
            txtPayBefore,txtPayBeforedate,txtDateLapsed;

    /**
     * Status copied from the fee record; its value decides which of the three visibility branches
     * in onCreate runs.
     */
    String feesSatus;
    ImageView imgSucess;
    LinearLayout linerPaydate;
    /**
     * Fee record read from the launching intent; every value written into the text views comes
     * from it.
     */
    StudentFeeListObject object;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees);
        act=this;
        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        // The toolbar is optional. When present it becomes the action bar, its built-in title is
        // hidden because the module_name text view carries the title, and the up arrow is shown
        // for onOptionsItemSelected to handle.
        if(mToolbar!=null){
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);
        txtactionTitale.setTypeface(AppController.tazRegular);
        // getSerializableExtra returns whatever the caller stored under "Feesobj". If the extra is
        // absent this is null, and the setText calls below throw.
        object=(StudentFeeListObject)getIntent().getSerializableExtra("Feesobj");

        txtStnameTitle = (TextView) findViewById(R.id.txt_titale_stname);
        txtStIdTitle = (TextView) findViewById(R.id.txt_titale_stid);
        txtStclassTitle = (TextView) findViewById(R.id.txt_titale_stclass);
        txtStstreamTitle = (TextView) findViewById(R.id.txt_titale_ststream);
        txtSchofeesTitle = (TextView) findViewById(R.id.txt_titale_stschofees);
        txtPendinfeesTitle = (TextView) findViewById(R.id.txt_titale_stpendingfees);
        txtTotalfeesTitle = (TextView) findViewById(R.id.txt_titale_sttotalfees);
        txtFunfeesTitle = (TextView) findViewById(R.id.txt_titale_stfunfees);

        txtStname = (TextView) findViewById(R.id.txt_stname);
        txtStclass = (TextView) findViewById(R.id.txt_stclass);
        txtStstream = (TextView) findViewById(R.id.txt_ststream);
        txtStId = (TextView) findViewById(R.id.txt_stid);
        txtFunfees = (TextView) findViewById(R.id.txt_stfunfees);
        txtPendinfees = (TextView) findViewById(R.id.txt_stpendingfees);
        txtTotalfees = (TextView) findViewById(R.id.txt_sttotalfees);
        txtSchofees = (TextView) findViewById(R.id.txt_stschofees);
        txtSuccess = (TextView) findViewById(R.id.txt_success);
        txtPayment = (TextView) findViewById(R.id.txt_payment);
        txtPayDate = (TextView) findViewById(R.id.txt_paydate);
        txtPaydatename = (TextView) findViewById(R.id.txt_paydate_name);
        txtPayBeforedate = (TextView) findViewById(R.id.txt_paybefore_date);
        txtPayBefore = (TextView) findViewById(R.id.txt_paybefore);
        txtPaynow = (TextView) findViewById(R.id.txt_paynow);
        txtDateLapsed = (TextView) findViewById(R.id.txt_date_lapsed);
        imgSucess = (ImageView) findViewById(R.id.img_sucess);
        linerPaydate = (LinearLayout) findViewById(R.id.liner_paydate);

        txtSuccess.setTypeface(AppController.tazBold);
        txtPayment.setTypeface(AppController.tazRegular);
        txtPayment.setOnClickListener(this);
        txtStnameTitle.setTypeface(AppController.tazRegular);
        txtStIdTitle.setTypeface(AppController.tazRegular);
        txtStclassTitle.setTypeface(AppController.tazRegular);

        txtStstreamTitle.setTypeface(AppController.tazRegular);
        txtPayDate.setTypeface(AppController.tazRegular);
        txtPaydatename.setTypeface(AppController.tazRegular);
        txtSchofeesTitle.setTypeface(AppController.tazRegular);


        txtPendinfeesTitle.setTypeface(AppController.tazRegular);
        txtTotalfeesTitle.setTypeface(AppController.tazRegular);
        txtFunfeesTitle.setTypeface(AppController.tazRegular);


        txtStname.setTypeface(AppController.tazRegular);
        txtStclass.setTypeface(AppController.tazRegular);
        txtStstream.setTypeface(AppController.tazRegular);
        txtStId.setTypeface(AppController.tazRegular);
        txtFunfees.setTypeface(AppController.tazRegular);
        txtPendinfees.setTypeface(AppController.tazRegular);
        txtTotalfees.setTypeface(AppController.tazRegular);
        txtSchofees.setTypeface(AppController.tazRegular);

        txtPayBeforedate.setTypeface(AppController.tazRegular);
        txtPayBefore.setTypeface(AppController.tazRegular);
        txtPaynow.setTypeface(AppController.tazRegular);
        txtDateLapsed.setTypeface(AppController.tazRegular);

        txtStname.setText(object.getFeesStuName());
        txtStId.setText(object.getFeesStuid());
        txtStstream.setText(object.getFeesSectionName());
        txtStclass.setText(object.getFeesStuClassname());

        // The fee title labels the amount row and also becomes the screen title in the toolbar
        // text view.
        txtSchofeesTitle.setText(object.getFeesTitale());
        txtSchofees.setText(object.getFeesAmount());
        txtactionTitale.setText(object.getFeesTitale());
        // The due date fills the pay-date row, which only the first status branch makes visible.
        // The end date fills the pay-before row, which only the last branch makes visible.
        txtPayDate.setText(object.getFeesDueDate());
        txtPayBeforedate.setText(object.getFeesEndDate());



        // equals is called on the status, so it must be non-null. It is matched against the app's
        // string resources, so the record must carry exactly the same text as the current
        // resources for either named case to match.
        feesSatus=object.getFeesSatus();
        // First case: the status equals str_leave_satus_approve. The success image, the success
        // message and the pay-date row (holding the due date) are shown, and the payment view is
        // not made visible here.
        if(feesSatus.equals(act.getResources().getString(R.string.str_leave_satus_approve))){
            txtSchofees.setVisibility(View.VISIBLE);
            imgSucess.setVisibility(View.VISIBLE);
            txtSuccess.setVisibility(View.VISIBLE);
            linerPaydate.setVisibility(View.VISIBLE);
        }else if(feesSatus.equals(act.getResources().getString(R.string.str_reject_leave_tab))){

            txtSchofees.setVisibility(View.VISIBLE);

            txtSuccess.setVisibility(View.GONE);
            imgSucess.setVisibility(View.GONE);
            txtPaynow.setVisibility(View.VISIBLE);
            txtDateLapsed.setVisibility(View.VISIBLE);
            txtPayment.setVisibility(View.VISIBLE);

        }else {

            txtSchofees.setVisibility(View.VISIBLE);
            txtPayment.setVisibility(View.VISIBLE);
            txtSuccess.setVisibility(View.GONE);
            txtPayBefore.setVisibility(View.VISIBLE);
            txtPayBeforedate.setVisibility(View.VISIBLE);

        }



    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
    @Override
    public void onClick(View v) {
        if(v==txtPayment){

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {
            // The up arrow enabled on the toolbar arrives as android.R.id.home. finish returns to
            // the activity below in the back stack, and returning true marks the item as handled.
            case android.R.id.home:

                finish();
                return true;
        }

        // Any other menu item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
