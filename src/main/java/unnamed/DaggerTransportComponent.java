/*
 * Builds the transport runtime's event store graph by hand. The builder takes a RuntimeModule, and
 * the constructor wires the runtime's factories for clocks, store config, schema manager and
 * package name into one SQLiteEventStore provider. DoubleCheck wraps that provider, so the store
 * is created on the first get and the same instance is returned by every later get on this
 * component.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

/**
 * The component that Dagger builds for TransportComponent, written out: one event store per
 * component (Singleton scope), made from the transport runtime's own module factories.
 */
public final class DaggerTransportComponent extends TransportComponent {
    public final Provider<SQLiteEventStore> eventStoreProvider;

    private DaggerTransportComponent(RuntimeModule runtimeModule) {
        // Feeds the module's application context, through this method reference, to each factory
        // that needs a Context.
        Provider<Context> contextProvider = runtimeModule::applicationContext;
        // The inner DoubleCheck computes the package name once and shares it between the gets.
        this.eventStoreProvider = DoubleCheck.provider(SQLiteEventStore_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                EventStoreModule_StoreConfigFactory.create(),
                SchemaManager_Factory.create(contextProvider, EventStoreModule_DbNameFactory.create(),
                        EventStoreModule_SchemaVersionFactory.create()),
                DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(contextProvider))));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RuntimeModule runtimeModule;

        public Builder runtimeModule(RuntimeModule runtimeModule) {
            this.runtimeModule = runtimeModule;
            return this;
        }

        public TransportComponent build() {
            // Building without a module fails fast with an IllegalStateException that names
            // RuntimeModule, instead of a NullPointerException from the constructor's method
            // reference.
            if (runtimeModule == null) {
                throw new IllegalStateException(RuntimeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransportComponent(runtimeModule);
        }
    }
}
