// Stand-in for the JazzyListView library's grow effect: a row grows from half size into view.
package com.twotoasters.jazzylistview.effects;

import android.view.View;
import android.view.ViewGroup;

import com.twotoasters.jazzylistview.JazzyListView;

public class GrowEffect implements JazzyListView.JazzyEffect {

    @Override
    public void animate(View item, ViewGroup parent) {
        item.setScaleX(0.5f);
        item.setScaleY(0.5f);
        item.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
