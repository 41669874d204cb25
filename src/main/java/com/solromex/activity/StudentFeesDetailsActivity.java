/*
 * Shows a fee summary screen with a custom action bar titled "Fees Details" and a back control
 * that closes it. onCreate inflates the layout and installs the action_bar layout as the action
 * bar's custom view. It then binds the title, student and fee text views, writes fixed amounts
 * prefixed with the R.string.Rs text into the four fee rows, and applies the regular AppController
 * typeface. The back image and the back row are both registered with this activity for touch and
 * click events. onTouch lets each touch through, so the click reaches onClick, which calls finish
 * for either view.
 */
package com.solromex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;

public class StudentFeesDetailsActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {

    TextView txtactionTitale;
    ImageView btnBack;
    LinearLayout linerBack;
    Intent iFees;
    Activity act;
    TextView txtSchofees,txtStdob,txtTotalfees,txtFunfees, txtPendinfees, txtStclass,txtStId,
            txtStemailid,txtStstream,txtStname,txtStgender, txtStnameTitle, txtStIdTitle,
            txtStemailidTitle,txtStdobTitle,txtStstreamTitle,txtStclassTitle,txtSchofeesTitle,
            txtPendinfeesTitle, txtTotalfeesTitle, txtFunfeesTitle, txtStgenderTitle;
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_fees_details);
        act=this;
        // getSupportActionBar returns null when the theme supplies no action bar, so this screen
        // needs a theme that provides one before the calls below can run.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        // setDisplayOptions replaces the whole set of display flags. After this call only the
        // custom view is drawn, and the title enabled on the line above is no longer shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The custom view supplies the module_name title and btn_back image looked up below; both
        // are found through the activity because the action bar view belongs to the window's view
        // hierarchy once it is set.
        actionBar.setCustomView(R.layout.action_bar);

        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setText("Fees Details");
        txtactionTitale.setTypeface(AppController.tazRegular);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnBack.setOnTouchListener(this);

        // The back row gives a larger tap area around the back image, and it routes its touches
        // and clicks to the same handlers as the image.
        linerBack= (LinearLayout) findViewById(R.id.liner_back);
        linerBack.setOnTouchListener(this);
        linerBack.setOnClickListener(this);

        linerBack = (LinearLayout) findViewById(R.id.liner_back);
        linerBack.setOnTouchListener(this);
        linerBack.setOnClickListener(this);

        txtStnameTitle = (TextView) findViewById(R.id.txt_titale_stname);
        txtStIdTitle = (TextView) findViewById(R.id.txt_titale_stid);
        txtStclassTitle = (TextView) findViewById(R.id.txt_titale_stclass);
        txtStstreamTitle = (TextView) findViewById(R.id.txt_titale_ststream);
        txtStgenderTitle = (TextView) findViewById(R.id.txt_titale_stgender);
        txtStemailidTitle = (TextView) findViewById(R.id.txt_titale_stemaild);
        txtStdobTitle = (TextView) findViewById(R.id.txt_titale_stdob);
        txtSchofeesTitle = (TextView) findViewById(R.id.txt_titale_stschofees);
        txtPendinfeesTitle = (TextView) findViewById(R.id.txt_titale_stpendingfees);
        txtTotalfeesTitle = (TextView) findViewById(R.id.txt_titale_sttotalfees);
        txtFunfeesTitle = (TextView) findViewById(R.id.txt_titale_stfunfees);

        txtStname = (TextView) findViewById(R.id.txt_stname);
        txtStgender = (TextView) findViewById(R.id.txt_stgender);
        txtStclass = (TextView) findViewById(R.id.txt_stclass);
        txtStstream = (TextView) findViewById(R.id.txt_ststream);
        txtStId = (TextView) findViewById(R.id.txt_stid);
        txtStemailid = (TextView) findViewById(R.id.txt_stemailid);
        txtStdob = (TextView) findViewById(R.id.txt_stdob);
        txtFunfees = (TextView) findViewById(R.id.txt_stfunfees);
        txtPendinfees = (TextView) findViewById(R.id.txt_stpendingfees);
        txtTotalfees = (TextView) findViewById(R.id.txt_sttotalfees);
        txtSchofees = (TextView) findViewById(R.id.txt_stschofees);


        // Each amount is the R.string.Rs text followed by a fixed figure, for example the pending
        // row reads that text plus " 5,500". No intent extra is read, so every launch shows the
        // same values.
        txtFunfees.setText(getString(R.string.Rs)+" 500");
        txtPendinfees.setText(getString(R.string.Rs)+" 5,500");
        txtTotalfees.setText(getString(R.string.Rs)+" 25,500");
        txtSchofees.setText(getString(R.string.Rs)+" 25,000");
        // Only the typeface is set on the title labels and on the name, gender, class, stream, id
        // and date-of-birth views; their text comes from the layout file.
        txtStnameTitle.setTypeface(AppController.tazRegular);
        txtStIdTitle.setTypeface(AppController.tazRegular);
        txtStclassTitle.setTypeface(AppController.tazRegular);

        txtStstreamTitle.setTypeface(AppController.tazRegular);
        txtStgenderTitle.setTypeface(AppController.tazRegular);
        txtStemailidTitle.setTypeface(AppController.tazRegular);
        txtStdobTitle.setTypeface(AppController.tazRegular);
        txtSchofeesTitle.setTypeface(AppController.tazRegular);


        txtPendinfeesTitle.setTypeface(AppController.tazRegular);
        txtTotalfeesTitle.setTypeface(AppController.tazRegular);
        txtFunfeesTitle.setTypeface(AppController.tazRegular);


        txtStname.setTypeface(AppController.tazRegular);
        txtStgender.setTypeface(AppController.tazRegular);
        txtStclass.setTypeface(AppController.tazRegular);
        txtStstream.setTypeface(AppController.tazRegular);
        txtStId.setTypeface(AppController.tazRegular);
        txtStdob.setTypeface(AppController.tazRegular);
        txtFunfees.setTypeface(AppController.tazRegular);
        txtPendinfees.setTypeface(AppController.tazRegular);
        txtTotalfees.setTypeface(AppController.tazRegular);
        txtSchofees.setTypeface(AppController.tazRegular);

    }

    /**
     * Touches on btnBack or liner_back are not consumed here, so the views' own click handling
     * runs and onClick ends the activity.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Both the back image and the surrounding back row finish the activity, so a tap anywhere on
     * the row behaves like a tap on the image. Clicks on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        if(v==btnBack){
            finish();
        }else if(v==linerBack){
            finish();
        }
    }
}
