package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.Module;
import com.google.android.datatransport.runtime.dagger.Provides;

/**
 * Supplies TransportComponent with the application context, which the event store's schema
 * manager and package name need.
 */
@Module
public final class RuntimeModule {
    public final Context context;

    public RuntimeModule(Context context) {
        this.context = context.getApplicationContext();
    }

    @Provides
    public Context applicationContext() {
        return this.context;
    }
}
