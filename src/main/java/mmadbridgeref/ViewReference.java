package mmadbridgeref;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A weak reference to an ad's view, so a measured session does not keep the view alive.
 */
public class ViewReference extends WeakReference<View> {

    public ViewReference(View view) {
        super(view);
    }
}
