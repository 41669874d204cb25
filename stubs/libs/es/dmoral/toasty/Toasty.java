// Stand-in for the Toasty library (not served by the registries here): only the call that the app makes.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    /** An error toast: the text, for the given duration; the icon flag has no icon to show here. */
    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
