// Stand-in for CameraX's androidx.camera.view.PreviewView (camera-view is not served by Maven
// Central, and there is no camera here): a plain FrameLayout that shows no preview itself. The
// scanner puts its camera's SurfaceView in it.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
