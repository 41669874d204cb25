package com.solromex.activity;

import com.solromex.R;
import com.solromex.objects.TeacherListClassworkObject;

/** One classwork and its attachment, as ViewHomeWorkDetailActivity shows a homework; downloads are tracked in classwork_attchmenttrack. */
public class ViewClassworkDetailActivity extends ViewHomeWorkDetailActivity {

    @Override
    void showItem() {
        TeacherListClassworkObject object = (TeacherListClassworkObject) getIntent().getSerializableExtra("Classobj");
        show(R.string.module_classwork_tab, object.getClassworkId(), object.getSubject(), object.getDecription(), object.getDate(),
                object.getTeachername(), object.getClassworkClassname(), object.getFiletype(), object.getImagePath(),
                "classwork_attchmenttrack", "classwork_id", "download_file");
    }
}
