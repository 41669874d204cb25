/*
 * Shows sections as rows with a checkbox, keeping the checked state in each section object's flag.
 * getView reflects that flag with the checkbox and a green or black name. setCheckBox flips one
 * flag and rebinds the list, and getAllData returns the list itself so the caller can read which
 * sections are checked.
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
import com.solromex.objects.SchoolListOfSectionObject;

import java.util.List;

public class SchoolCircularSectionListAdapter extends BaseAdapter {

    private Context activity;
    private List<SchoolListOfSectionObject> data;
    private static LayoutInflater inflater = null;
    private ViewHolder viewHolder;
    /**
     * Overwritten on every getView call, so these fields only refer to the row bound last.
     */
    private View vi;


    public SchoolCircularSectionListAdapter(Context context, List<SchoolListOfSectionObject> arraylist) {
        activity = context;
        data = arraylist;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position, not the section object; the object is reached through getAllData.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        this.vi = convertView;
        final SchoolListOfSectionObject object = data.get(position);

        // Only a new row is inflated and given a holder; a recycled row supplies its holder from
        // its tag.
        if (convertView == null) {
            this.vi = inflater.inflate(R.layout.row_school_circular_section_list, null);

            this.viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) this.vi.findViewById(R.id.check_section);
            viewHolder.name = (TextView) this.vi.findViewById(R.id.txt_section_name);

            viewHolder.name.setTypeface(AppController.tazRegular);

            vi.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(object.getSectionName());

        int sectionId = object.getSectionId();

        // Both branches set state and colour, so a recycled row shows this section's flag, not the
        // previous one's.
        if (object.isCheckbox()) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.app_green));
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.name.setTextColor(activity.getResources().getColor(R.color.black));
        }

        return vi;
    }

    public class ViewHolder {
        CheckBox checkBox;
        TextView name;
    }

    /**
     * Same list instance the adapter draws from, including flags flipped by setCheckBox.
     */
    public List<SchoolListOfSectionObject> getAllData() {
        return this.data;
    }

    /**
     * Inverts the flag at that position, so two calls cancel out; notifyDataSetChanged then
     * redraws the rows.
     */
    public void setCheckBox(int postion) {
        SchoolListOfSectionObject object = data.get(postion);
        object.setCheckbox(!object.isCheckbox());
        notifyDataSetChanged();
    }
}
