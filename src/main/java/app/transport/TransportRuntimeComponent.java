/*
 * Builds the transport runtime's dependency graph from an Android Context. The context provider
 * feeds a scheduler factory, a database helper and a store configuration, and these combine into
 * an event store provider. The event store, executor, scheduler and a timing binding then combine
 * into the uploader provider. The later providers depend on the earlier ones, so construction
 * order matters.
 */
package app.transport;

import android.content.Context;

import java.util.concurrent.Executor;

import app.databinding.AiModelBinding;
import app.clock.UptimeClockFactory;
import app.clock.WallClockFactory;
import app.di.InstanceProvider;
import app.di.ScopedProvider;
import app.filters.CameraSubFilterBinding;
import app.holder.PrefsHolder;
import app.inject.ValueProvider;
import app.menu.BottomMenuItemBinding;
import app.scheduling.SchedulerFactory;
import app.store.DbNameFactory;
import app.store.EventStore;
import app.store.SchemaVersionFactory;
import app.store.StoreConfigFactory;
import app.store.StoreSettingsFactory;
import app.streak.StreakMenuBinding;
import app.timing.TimingConfigFactory;
import app.upload.UploadTask;

public final class TransportRuntimeComponent extends TransportComponentBase {
    public InstanceProvider contextFactory;
    public ValueProvider<EventStore> eventStoreProvider;
    public ValueProvider<Uploader> uploaderProvider;
    /**
     * A field initializer runs before the constructor body, so the executor is already set when it
     * is read below.
     */
    public ValueProvider<Executor> executor = ScopedProvider.of(ExecutorModule.Holder.INSTANCE);
    public ValueProvider schedulerFactory;
    public PrefsHolder dbHelper;

    public TransportRuntimeComponent(Context context) {
        // Rejects a null context before any provider is built.
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // This one context provider is shared by the scheduler, the database helper, the store
        // configuration and the upload task.
        InstanceProvider create = new InstanceProvider<>(context);
        this.contextFactory = create;
        WallClockFactory wallClock = WallClockFactory.Holder.INSTANCE;
        UptimeClockFactory uptimeClock = UptimeClockFactory.Holder.INSTANCE;
        CameraSubFilterBinding cameraSubFilterBinding = new CameraSubFilterBinding(create, wallClock, uptimeClock);
        this.schedulerFactory = ScopedProvider.of(new SchedulerFactory(create, cameraSubFilterBinding));
        InstanceProvider contextProvider = this.contextFactory;
        this.dbHelper = new PrefsHolder(5, contextProvider, DbNameFactory.Holder.INSTANCE, SchemaVersionFactory.Holder.INSTANCE);
        ValueProvider storeConfigProvider = ScopedProvider.of(new StoreConfigFactory(contextProvider));
        // The event store provider combines store settings, the database helper and the store
        // configuration, so it must come after all three.
        ValueProvider eventStore = ScopedProvider.of(new CompositeFactory(StoreSettingsFactory.Holder.INSTANCE, this.dbHelper, storeConfigProvider, 1));
        this.eventStoreProvider = eventStore;
        TimingConfigFactory timingConfigFactory = new TimingConfigFactory(wallClock);
        InstanceProvider uploadContext = this.contextFactory;
        // Needs eventStore and the timing factory, so it is built after both.
        StreakMenuBinding streakMenuBinding = new StreakMenuBinding(uploadContext, eventStore, timingConfigFactory, uptimeClock, 6);
        ValueProvider<Executor> executorProvider = this.executor;
        ValueProvider scheduler = this.schedulerFactory;
        // The same eventStore provider fills several parameters, so all of them resolve through
        // one provider.
        AiModelBinding aiModelBinding = new AiModelBinding(executorProvider, scheduler, streakMenuBinding, eventStore, eventStore, 3);
        // The uploader combines three parts that share the executor, scheduler, event store and
        // streak binding built above.
        this.uploaderProvider = ScopedProvider.of(new CompositeFactory(aiModelBinding, new UploadTask(uploadContext, scheduler, eventStore, streakMenuBinding, executorProvider, eventStore, eventStore), new BottomMenuItemBinding(executorProvider, eventStore, streakMenuBinding, eventStore), 0));
    }
}
