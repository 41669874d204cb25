// Stand-in for the JazzyListView library (not served by the registries here): a ListView whose rows
// are animated by a transition effect as they come into view.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class JazzyListView extends ListView {

    private JazzyEffect effect;
    private int lastShown = -1;

    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(JazzyEffect effect) {
        this.effect = effect;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (effect == null) {
            return;
        }
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            int position = first + i;
            if (position > lastShown) {
                effect.animate(getChildAt(i), this);
                lastShown = position;
            }
        }
    }

    /** A row animation, run on each row the first time it is shown. */
    public interface JazzyEffect {
        void animate(View item, ViewGroup parent);
    }
}
