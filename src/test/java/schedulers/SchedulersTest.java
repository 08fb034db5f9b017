/*
 * JUnit checks of the schedulers package. SingleScheduler runs all its work on one thread,
 * TrampolineScheduler queues work on the calling thread, and ExecutorPurger.Config reads purge
 * settings from properties. No Android runtime is involved, so the tests wait with latches, sleeps
 * or the blocking schedule call. Tests that install an RxJava error hook depend on resetHooks
 * running after each test to restore the global plugin state.
 */
package schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;

public class SchedulersTest {

    @After
    public void resetHooks() {
        // RxJavaPlugins hooks are static. Without this reset, a handler set by one test would
        // receive errors raised in later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void singleSchedulerRunsDirectDelayedAndWorkerTasksOnItsOneThreadInOrder() throws Exception {
        SingleScheduler scheduler = new SingleScheduler();
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        // Counts down once per task. The bounded await fails the test instead of hanging if a task
        // never runs.
        CountDownLatch done = new CountDownLatch(3);
        Scheduler.Worker worker = scheduler.createWorker();
        scheduler.scheduleDirect(() -> { order.add("direct"); threads.add(Thread.currentThread()); done.countDown(); });
        worker.schedule(() -> { order.add("worker"); threads.add(Thread.currentThread()); done.countDown(); });
        scheduler.scheduleDirect(() -> { order.add("delayed"); threads.add(Thread.currentThread()); done.countDown(); }, 50, TimeUnit.MILLISECONDS);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Direct and worker tasks run in submission order, and the 50 ms delayed task runs after
        // them.
        assertEquals(List.of("direct", "worker", "delayed"), order);
        // All three tasks ran on one thread, and that thread is not the test's own.
        assertEquals(1, new java.util.HashSet<>(threads).size());
        assertFalse(threads.get(0) == Thread.currentThread());
    }

    @Test
    public void disposedSingleWorkerDropsPendingTasks() throws Exception {
        Scheduler.Worker worker = new SingleScheduler().createWorker();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        // The 200 ms task is still pending when the worker is disposed. Sleeping 400 ms then shows
        // the task was dropped.
        worker.schedule(() -> ran.add("late"), 200, TimeUnit.MILLISECONDS);
        worker.dispose();
        assertSame(EmptyDisposable.INSTANCE, worker.schedule(() -> ran.add("after")));
        Thread.sleep(400);
        assertTrue(ran.isEmpty());
    }

    @Test
    public void taskRejectedByShutDownExecutorGoesToTheErrorHook() {
        AtomicReference<Throwable> error = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(error::set);
        SingleScheduler scheduler = new SingleScheduler();
        // The executor is reached directly and shut down so that the next submission is rejected.
        // scheduleDirect then returns EmptyDisposable.INSTANCE and sends the hook an error whose
        // cause is the RejectedExecutionException.
        scheduler.executor.get().shutdownNow();
        assertSame(EmptyDisposable.INSTANCE, scheduler.scheduleDirect(() -> { }, 0, TimeUnit.MILLISECONDS));
        assertTrue(error.get().getCause() instanceof RejectedExecutionException);
    }

    @Test
    public void trampolineRunsNestedSchedulesOnTheCallerThreadInOrder() {
        Scheduler.Worker worker = TrampolineScheduler.getInstance().createWorker();
        List<String> order = new ArrayList<>();
        Thread caller = Thread.currentThread();
        // The nested task is queued, not run inline. It runs only after the outer task returns,
        // still on the caller thread, as the "nested true" entry records.
        worker.schedule(() -> {
            order.add("outer start");
            worker.schedule(() -> order.add("nested " + (Thread.currentThread() == caller)));
            order.add("outer end");
        });
        assertEquals(List.of("outer start", "outer end", "nested true"), order);
    }

    @Test
    public void trampolineDelayedEntryWaitsItsDelay() {
        Scheduler.Worker worker = TrampolineScheduler.getInstance().createWorker();
        long start = System.currentTimeMillis();
        long[] ranAfter = new long[1];
        // schedule returns only after the task has run, so ranAfter is already set when it is
        // asserted. The delay is waited out on the caller thread.
        worker.schedule(() -> ranAfter[0] = System.currentTimeMillis() - start, 100, TimeUnit.MILLISECONDS);
        assertTrue(ranAfter[0] >= 100);
    }

    @Test
    public void disposedTrampolineWorkerDropsItsQueue() {
        Scheduler.Worker worker = TrampolineScheduler.getInstance().createWorker();
        List<String> order = new ArrayList<>();
        // Disposing inside the first task drops the queued task while the first task still
        // finishes. Schedules on the disposed worker afterwards do nothing.
        worker.schedule(() -> {
            worker.schedule(() -> order.add("queued"));
            worker.dispose();
            order.add("first");
        });
        worker.schedule(() -> order.add("after dispose"));
        assertEquals(List.of("first"), order);
    }

    @Test
    public void purgeSettingsFromProperties() {
        ExecutorPurger.Config config = new ExecutorPurger.Config();
        // Empty properties give the defaults: purging on, with a period of 1 second.
        config.loadProperties(new Properties());
        assertTrue(config.purgeEnabled);
        assertEquals(1, config.purgePeriodSeconds);

        Properties off = new Properties();
        off.setProperty("rx2.purge-enabled", "false");
        off.setProperty("rx2.purge-period-seconds", "7");
        // With purging off, the period stays 1 even though 7 is given.
        config.loadProperties(off);
        assertFalse(config.purgeEnabled);
        assertEquals(1, config.purgePeriodSeconds);

        Properties period = new Properties();
        period.setProperty("rx2.purge-period-seconds", "7");
        // With purging left on, the given period of 7 is taken.
        config.loadProperties(period);
        assertTrue(config.purgeEnabled);
        assertEquals(7, config.purgePeriodSeconds);

        // A value that does not parse falls back to 1 instead of keeping the earlier 7.
        period.setProperty("rx2.purge-period-seconds", "abc");
        config.loadProperties(period);
        assertEquals(1, config.purgePeriodSeconds);
    }
}
