/*
 * Sets up a result screen. It replaces the action bar content with a custom layout that carries
 * the module title, then applies the shared font to the standard and class labels. It also looks
 * up the PDF download label, the dialog label, the line view and the result image. The download
 * label sends its clicks to this activity's onClick.
 */
package com.solromex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;

public class TeacherViewResultActivity extends AppCompatActivity implements View.OnClickListener {
    Activity act;
    String result;
    CoordinatorLayout coordinatorLayout;
    TextView txtResultstandername, txtResultclassname, txtResultstander, txtResultclass,txtpdfDownload,txtDailog,txtline;
    TextView modulename;
    ImageView imgResult;
    ImageView btnBack;
    LinearLayout linerBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_result_view);
        act = this;
        // getSupportActionBar() is used without a null check, so the activity's theme must provide
        // an action bar. DISPLAY_SHOW_CUSTOM on its own turns off the default title and home
        // display in favour of the custom view.
        getSupportActionBar().setDisplayOptions(android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar);
        modulename = (TextView) findViewById(R.id.module_name);
        // The module title text is taken from resources, so it follows the device language.
        modulename.setText(getResources().getString(R.string.module_result));
        modulename.setTypeface(AppController.tazRegular);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        txtResultstandername = (TextView) findViewById(R.id.txt_result_satnedername);
        txtResultstandername.setTypeface(AppController.tazRegular);
        txtResultclassname = (TextView) findViewById(R.id.txt_result_classname);
        txtResultclassname.setTypeface(AppController.tazRegular);
        txtResultstander = (TextView) findViewById(R.id.txt_result_satander);
        txtResultstander.setTypeface(AppController.tazRegular);
        txtResultclass = (TextView) findViewById(R.id.txt_result_class);
        txtResultclass.setTypeface(AppController.tazRegular);
        txtline=(TextView)findViewById(R.id.txt_line);
        txtpdfDownload=(TextView)findViewById(R.id.txt_pdfdownload);
        // Registering the activity itself routes taps on the download label to onClick below.
        txtpdfDownload.setOnClickListener(this);
        txtDailog=(TextView)findViewById(R.id.txt_img_dialog);
        imgResult=(ImageView)findViewById(R.id.img_result);
        txtline=(TextView)findViewById(R.id.txt_line);

    }

    @Override
    public void onClick(View v) {

    }
}
