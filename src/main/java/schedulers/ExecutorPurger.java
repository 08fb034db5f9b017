/*
 * Keeps a registry of scheduled thread pools and, when enabled, runs one shared background task
 * that periodically calls purge() on each of them. purge() drops cancelled tasks from an
 * executor's queue. The static initializer reads rx2.purge-enabled and rx2.purge-period-seconds
 * from the system properties into the final fields and starts the purge thread, so these settings
 * are fixed once the class loads. Schedulers get their executors through createScheduledExecutor.
 * The next purge run removes any shut-down executor from the registry.
 */
package schedulers;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ExecutorPurger {
    /**
     * Read once from system properties at class load, and never changed afterwards.
     */
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    /** Holds a shared copy of the purge executor. */
    static final AtomicReference<ScheduledExecutorService> executorRef = new AtomicReference<>();

    /**
     * Holds the ScheduledThreadPoolExecutors registered for purging.
     */
    static final Map<ScheduledThreadPoolExecutor, ScheduledExecutorService> registeredExecutors = new ConcurrentHashMap<>();

    static {
        Properties properties = System.getProperties();

        Config config = new Config();
        config.loadProperties(properties);

        purgeEnabled = config.purgeEnabled;
        purgePeriodSeconds = config.purgePeriodSeconds;

        // Because this runs during class initialization, the first use of ExecutorPurger starts
        // the purge thread.
        startPurgeIfEnabled();
    }

    public static ScheduledExecutorService createScheduledExecutor(ThreadFactory factory) {
        // newScheduledThreadPool returns a ScheduledThreadPoolExecutor, so the instanceof check in
        // registerForPurge passes for executors made here.
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, factory);
        registerForPurge(purgeEnabled, exec);
        return exec;
    }

    public static void startPurgeIfEnabled() {
        startPurgeThread(purgeEnabled);
    }

    /**
     * Registers an executor for purge, if it's activated.
     * @param exec the exec to register
     */
    static void registerForPurge(boolean enabled, ScheduledExecutorService exec) {
        // When purging is disabled nothing is registered, and the purge task never runs.
        if (enabled) {
            if (exec instanceof ScheduledThreadPoolExecutor) {
                ScheduledThreadPoolExecutor stpe = (ScheduledThreadPoolExecutor)exec;
                registeredExecutors.put(stpe, exec);
            }
        }
    }

    /**
     * Starts the purge thread if enabled.
     */
    static void startPurgeThread(boolean enabled) {
        if (enabled) {
            // The loop ends as soon as some purge executor is installed, whether this thread
            // installed it or another thread did.
            for (;;) {
                ScheduledExecutorService current = executorRef.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));

                if (ExecutorPurger.executorRef.compareAndSet(current, exec)) {
                    ExecutorPurger.PurgeTask task = new ExecutorPurger.PurgeTask();
                    // The first run and the period are both purgePeriodSeconds. With the default
                    // of 1, the first purge happens after 1 second and then every second.
                    exec.scheduleAtFixedRate(task, purgePeriodSeconds, purgePeriodSeconds, TimeUnit.SECONDS);
                    break;
                }
                // we lost the race, shutdown this local copy and try with the existing one
                exec.shutdownNow();
            }
        }
    }

    /** Purge task. */
    static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates over a snapshot of the keys, so executors removed or added during the pass
            // do not affect this loop.
            for (ScheduledThreadPoolExecutor e : new ArrayList<ScheduledThreadPoolExecutor>(registeredExecutors.keySet())) {
                if (e.isShutdown()) {
                    registeredExecutors.remove(e);
                } else {
                    e.purge();
                }
            }
        }
    }

    /** Configuration data holder. */
    static final class Config {
        // 启动purge
        boolean purgeEnabled;
        // purge调度周期
        int purgePeriodSeconds;

        void loadProperties(Properties properties) {
            // 是否开启purge
            if (properties.containsKey("rx2.purge-enabled")) {
                // 如果系统属性中存在"rx2.purge-enabled"，则赋值为"rx2.purge-enabled"对应的值
                purgeEnabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
            } else {
                // Purging is on when the property is absent.
                purgeEnabled = true;
            }

            // The period is read only when purging is enabled. An unparsable value such as "abc"
            // falls back to 1, while "5" gives 5.
            if (purgeEnabled && properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    // purge周期
                    purgePeriodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException ex) {
                    purgePeriodSeconds = 1;
                }
            } else {
                purgePeriodSeconds = 1;
            }
        }
    }
}
