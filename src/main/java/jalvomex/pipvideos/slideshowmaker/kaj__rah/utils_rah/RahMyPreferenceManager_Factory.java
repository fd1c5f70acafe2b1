/*
 * Dagger factory for RahMyPreferenceManager: create() wraps a Context provider, and each get()
 * pulls a Context from it and builds a new manager through newInstance.
 */
package jalvomex.pipvideos.slideshowmaker.kaj__rah.utils_rah;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RahMyPreferenceManager_Factory implements Factory<RahMyPreferenceManager> {
    private final Provider<Context> mcontextTcsProvider;

    public RahMyPreferenceManager_Factory(Provider<Context> provider) {
        this.mcontextTcsProvider = provider;
    }

    @Override
    public RahMyPreferenceManager get() {
        // The provider is queried on every call, so no Context or manager is cached here.
        return newInstance(this.mcontextTcsProvider.get());
    }

    public static RahMyPreferenceManager_Factory create(Provider<Context> provider) {
        return new RahMyPreferenceManager_Factory(provider);
    }

    public static RahMyPreferenceManager newInstance(Context context) {
        return new RahMyPreferenceManager(context);
    }
}
