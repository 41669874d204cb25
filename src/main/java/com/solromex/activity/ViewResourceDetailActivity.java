package com.solromex.activity;

import com.solromex.R;
import com.solromex.objects.TeacherListResourceObject;

/** One resource and its attachment, as ViewHomeWorkDetailActivity shows a homework; downloads are tracked in resource_downloadpdf. */
public class ViewResourceDetailActivity extends ViewHomeWorkDetailActivity {

    @Override
    void showItem() {
        TeacherListResourceObject object = (TeacherListResourceObject) getIntent().getSerializableExtra("Resourceobj");
        show(R.string.module_resource, object.getResourId(), object.getResourSubject(), object.getResourDecription(), object.getDate(),
                object.getResourTeachername(), object.getResourClassname(), object.getResourFiletype(), object.getResourImagePath(),
                "resource_downloadpdf", "resource_id", "download_pdf");
    }
}
