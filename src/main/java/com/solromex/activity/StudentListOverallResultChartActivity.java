/*
 * Builds a bar chart in code from the exam list passed in the ExamchartListExtra extra. For each
 * exam, onCreate adds one equal-width vertical column to liner_chart. Each column holds a flexible
 * spacer, the percentage label, a green bar and the name label. The spacer and the bar split the
 * column's free height by weight, so the bar's share matches the exam's percentage.
 */
package com.solromex.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.AllExamResultListObject;

import java.util.List;

/**
 * A bar chart of the exams checked in NewResultListActivity (the ExamchartListExtra list): one
 * column an exam, its bar as tall as its percentage of the chart, with the percentage above and
 * the exam's name below.
 */
public class StudentListOverallResultChartActivity extends AppCompatActivity {

    Toolbar mToolbar;
    TextView txtactionTitale;
    LinearLayout linerChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_overall_result_chart);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        txtactionTitale = (TextView) findViewById(R.id.module_name);
        txtactionTitale.setTypeface(AppController.tazRegular);

        linerChart = (LinearLayout) findViewById(R.id.liner_chart);
        // The extra is read with an unchecked cast, so the sender must put a serializable List of
        // AllExamResultListObject under this key.
        List<AllExamResultListObject> exams = (List<AllExamResultListObject>) getIntent().getSerializableExtra("ExamchartListExtra");
        for (AllExamResultListObject exam : exams) {
            // Clamped to 0..100 so neither weight goes negative: 130 becomes 100 and -5 becomes 0.
            // The text label still shows the raw value, for example "130%" over a full-height bar.
            int percentage = Math.max(0, Math.min(100, exam.getExamPersentage()));
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            // The space above the label and the bar share the column in the ratio (100 - p) : p.
            column.addView(new View(this), new LinearLayout.LayoutParams(1, 0, 100 - percentage));
            // Labels take their natural height, and only the spacer and the bar share the height
            // that is left.
            column.addView(label(exam.getExamPersentage() + "%"));
            View bar = new View(this);
            bar.setBackgroundColor(getResources().getColor(R.color.app_green));
            // Height 0 with weight p means that for 75% the spacer gets weight 25 and the bar gets
            // 75. The bar then fills three quarters of the height left after both labels.
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, percentage);
            // setMargins takes pixels, so the gap beside each bar is 16 px at any screen density.
            barParams.setMargins(16, 0, 16, 0);
            column.addView(bar, barParams);
            column.addView(label(exam.getExamName()));
            // Width 0 with weight 1 gives every column the same width, so each added exam narrows
            // all the columns.
            linerChart.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private TextView label(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTypeface(AppController.tazRegular);
        return label;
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
