/*
 * Shows classes as rows with a checkbox, the checked state being held in each class object's flag.
 * getView only reflects that flag: checked rows show a green name, others black. setCheckBox flips
 * one flag and rebinds, and getAllData hands back the same list so the caller can read which
 * classes are checked.
 */
package com.solromex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;
import com.solromex.objects.SchoolListOfClassObject;

import java.util.List;

public class SchoolCircularClasslistAdapter extends BaseAdapter {

    private Context activity;
    private List<SchoolListOfClassObject> data;
    private static LayoutInflater inflater = null;
    private ViewHolder viewHolder;
    /**
     * vi and viewHolder are fields overwritten on each getView call, so they only describe the row
     * most recently bound.
     */
    private View vi;

    public SchoolCircularClasslistAdapter(Context context, List<SchoolListOfClassObject> arraylist) {
        activity = context;
        data = arraylist;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position rather than the class object; the object comes from getAllData.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        this.vi = convertView;
        final SchoolListOfClassObject object = data.get(position);

        // A new row gets a fresh holder stored as its tag; a reused row's holder is read back from
        // that tag.
        if (convertView == null) {
            this.vi = inflater.inflate(R.layout.row_school_circular_class_list, null);
            this.viewHolder = new ViewHolder();
            this.viewHolder.checkClass = (CheckBox) this.vi.findViewById(R.id.check_class);
            this.viewHolder.txtCalssname = (TextView) this.vi.findViewById(R.id.txt_class_name);

            this.viewHolder.txtCalssname.setTypeface(AppController.tazRegular);

            this.vi.setTag(this.viewHolder);
        } else {
            this.viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.txtCalssname.setText(object.getClassName());

        int classid = object.getClassid();

        // Both branches set the checkbox and the text colour, so a reused row never keeps the
        // previous item's state.
        if (object.isCheckbox()) {
            this.viewHolder.checkClass.setChecked(true);
            this.viewHolder.txtCalssname.setTextColor(this.activity.getResources().getColor(R.color.app_green));
        } else {
            this.viewHolder.checkClass.setChecked(false);
            this.viewHolder.txtCalssname.setTextColor(this.activity.getResources().getColor(R.color.black));
        }

        return this.vi;
    }

    public class ViewHolder {
        CheckBox checkClass;
        TextView txtCalssname;
    }

    /**
     * The adapter's own list, so flags changed through setCheckBox are visible in it.
     */
    public List<SchoolListOfClassObject> getAllData() {
        return this.data;
    }

    /**
     * Toggles, so calling twice for the same position restores the original state; the position
     * must be within the list.
     */
    public void setCheckBox(int postion) {
        SchoolListOfClassObject object = this.data.get(postion);
        object.setCheckbox(!object.isCheckbox());
        notifyDataSetChanged();
    }
}
