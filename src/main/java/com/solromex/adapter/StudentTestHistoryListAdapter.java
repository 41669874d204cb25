/*
 * Lists finished online tests, one row per result, with a holder in the row tag caching the seven
 * TextViews. Each bind builds text from the result object: the teacher name after "By", the
 * attempted, correct and wrong counts on one line, the percentage followed by "%", and the time
 * spent as given. The constructor keeps the list by reference and takes an inflater from the
 * context, which it reuses for every row.
 */
package com.solromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.StudentTestHistoryListObject;

import java.util.List;

/**
 * Online tests the student took: test, subject, teacher, date, score and time spent.
 */
public class StudentTestHistoryListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<StudentTestHistoryListObject> testList;

    public StudentTestHistoryListAdapter(Context context, List<StudentTestHistoryListObject> testList,
                                         String loginSchoolid, String studentId) {
        this.testList = testList;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return testList.size();
    }

    public Object getItem(int position) {
        return testList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the seven row TextViews, which are found and given the shared typeface only when a row
     * is first inflated.
     */
    static class ViewHolderItem {
        TextView txtName, txtSubject, txtTeacher, txtDate, txtResult, txtPercentage, txtTime;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_test_history_list, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.txtName = (TextView) convertView.findViewById(R.id.txt_test_name);
            viewHolder.txtSubject = (TextView) convertView.findViewById(R.id.txt_test_subject);
            viewHolder.txtTeacher = (TextView) convertView.findViewById(R.id.txt_test_teacher);
            viewHolder.txtDate = (TextView) convertView.findViewById(R.id.txt_test_date);
            viewHolder.txtResult = (TextView) convertView.findViewById(R.id.txt_test_result);
            viewHolder.txtPercentage = (TextView) convertView.findViewById(R.id.txt_test_percentage);
            viewHolder.txtTime = (TextView) convertView.findViewById(R.id.txt_test_time);
            viewHolder.txtName.setTypeface(AppController.tazRegular);
            viewHolder.txtSubject.setTypeface(AppController.tazRegular);
            viewHolder.txtTeacher.setTypeface(AppController.tazRegular);
            viewHolder.txtDate.setTypeface(AppController.tazRegular);
            viewHolder.txtResult.setTypeface(AppController.tazRegular);
            viewHolder.txtPercentage.setTypeface(AppController.tazRegular);
            viewHolder.txtTime.setTypeface(AppController.tazRegular);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
        }
        StudentTestHistoryListObject object = testList.get(position);
        viewHolder.txtName.setText(object.getTestname());
        viewHolder.txtSubject.setText(object.getTestSubjectname());
        // The literal puts two spaces after "By" and before the teacher name, and a null name
        // prints "null".
        viewHolder.txtTeacher.setText("By  " + object.getTestTeacherName());
        viewHolder.txtDate.setText(object.getTestExamcreateDate());
        // The attempted count comes from getTotalWords. With 20, 15 and 5 the line reads
        // "Attempted 20  Correct 15  Wrong 5", with two spaces between the parts.
        viewHolder.txtResult.setText("Attempted " + object.getTotalWords() + "  Correct " + object.getTotalCorrectAnswer()
                + "  Wrong " + object.getTotalWronganswer());
        // A percentage of 75 shows as "75%". No rounding or formatting happens here, so the value
        // appears exactly as the object returns it.
        viewHolder.txtPercentage.setText(object.getPercentage() + "%");
        viewHolder.txtTime.setText(object.getTesttotaltimeSpent());
        return convertView;
    }
}
