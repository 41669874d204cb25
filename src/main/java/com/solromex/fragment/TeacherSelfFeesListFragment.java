/*
 * Shows the teacher's own fees screen: it inflates list_fees_teacher_self and sets the app's
 * shared typeface on the txt_circular_Alret notice text. No data is loaded or bound, so only what
 * the layout itself defines appears.
 */
package com.solromex.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solromex.R;
import com.solromex.connection.AppController;

public class TeacherSelfFeesListFragment extends Fragment {

    TextView txtDataAlret;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fees_teacher_self,container,false);
        getActivity();


        txtDataAlret = (TextView) view.findViewById(R.id.txt_circular_Alret);
        txtDataAlret.setTypeface(AppController.tazRegular);
        return view;
    }
}
