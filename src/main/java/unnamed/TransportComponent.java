package unnamed;

import com.google.android.datatransport.runtime.backends.BackendRegistryModule;
import com.google.android.datatransport.runtime.dagger.Component;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule;
import com.google.android.datatransport.runtime.time.TimeModule;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Singleton;

@Component(
        modules = {
                BackendRegistryModule.class,
                EventStoreModule.class,
                RuntimeModule.class,
                SchedulingModule.class,
                SchedulingConfigModule.class,
                TimeModule.class
        })
@Singleton
public abstract class TransportComponent implements Closeable {
    // The cast works only when this instance is the generated DaggerTransportComponent; any other
    // subclass would throw a ClassCastException.
    @Override
    public void close() throws IOException {
        // The generated component holds the event store provider
        ((DaggerTransportComponent) this).eventStoreProvider.get().close();
    }
}
