// Stand-in for the ArcNavigationView library (not served by the registries here): the design
// library's NavigationView, usable in a layout; the arc-shaped edge is not drawn.
package com.rom4ek.arcnavigationview;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;

public class ArcNavigationView extends NavigationView {

    public ArcNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
