// Stand-in for androidx.hilt.lifecycle.ViewModelFactoryModules (androidx.hilt lifecycle, not served
// here): only named as modules by the committed Hilt component; nothing is provided.
package androidx.hilt.lifecycle;

public final class ViewModelFactoryModules {
    public static final class ActivityModule {
    }

    public static final class FragmentModule {
    }
}
