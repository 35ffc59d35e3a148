// Stand-in for androidx.viewbinding (Android Gradle plugin's view binding runtime), which no
// registry reached here serves: the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
