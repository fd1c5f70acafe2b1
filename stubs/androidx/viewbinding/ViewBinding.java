// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding runtime is not served here): the
// interface the generated view binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
