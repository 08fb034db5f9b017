/*
 * An RxJava Scheduler that runs all of its work on one thread per instance. The constructor
 * creates a single-thread scheduled executor through ExecutorPurger, which registers it for
 * purging, and caches it in an AtomicReference. scheduleDirect submits decorated tasks straight to
 * that executor. createWorker hands out ScheduledWorkers that share the same executor, and each
 * worker tracks its own tasks in a CompositeDisposable, so disposing a worker cancels only that
 * worker's tasks. A rejected submission is reported to RxJavaPlugins.onError and answered with
 * EmptyDisposable.
 */
package schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that creates and caches a single-threaded executor and can
 * create workers that use this single executor.
 */
public final class SingleScheduler extends Scheduler {
    /**
     * Built once in the static block. Its priority is rx2.single-priority clamped to the range 1
     * to 10: for example 15 gives 10, 0 gives 1, and an absent property gives 5.
     */
    static final RxThreadFactory singleFactory; // 线程工厂
    static final ScheduledExecutorService shutdownExecutor = Executors.newScheduledThreadPool(0);

    final AtomicReference<ScheduledExecutorService> executor;
    final ThreadFactory factory;

    static {
        // 1. 核心线程数为 0 的线程池，创建后立即关闭
        shutdownExecutor.shutdown();
        // 2. 线程优先级，范围为 1 至 10，默认值为 5。
        final int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        // 3; 创建线程工厂
        singleFactory = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    /** Creates a SingleScheduler with the default thread factory. */
    public SingleScheduler() {
        this(singleFactory);
    }

    /**
     * Creates a SingleScheduler with the given thread factory.
     * @param factory the thread factory
     */
    public SingleScheduler(ThreadFactory factory) {
        this.executor = new AtomicReference<ScheduledExecutorService>();
        this.factory = factory;
        // The executor exists from construction onward, so createWorker and scheduleDirect read it
        // with get() and never create it lazily.
        executor.lazySet(createExecutor(factory));
    }

    /** Creates the single-threaded executor and registers it for purging. */
    static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return ExecutorPurger.createScheduledExecutor(threadFactory);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // new出 ScheduledWorker，传入executor
        return new ScheduledWorker(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        // 传到这的runnable被装饰
        final ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(runnable));
        try {
            final Future<?> f;
            // A delay of 0 or less submits the task for immediate execution. For example, 50 ms
            // goes to schedule and 0 goes to submit.
            if (delay <= 0) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }


    }

    static final class ScheduledWorker extends Scheduler.Worker {

        final ScheduledExecutorService executor;

        /**
         * Disposing this container cancels every pending task of this worker, and only this
         * worker.
         */
        final CompositeDisposable tasks;

        /**
         * Volatile so that a dispose on one thread stops schedule calls on other threads.
         */
        volatile boolean disposed;

        ScheduledWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);

            ScheduledRunnable run = new ScheduledRunnable(decoratedRun, tasks);
            // The task is added before submitting, so a dispose that races with the submission
            // still reaches it.
            tasks.add(run);

            try {
                Future<?> f;
                if (delayTime <= 0) {
                    // The cast selects the Callable overloads of submit and schedule.
                    f = executor.submit((Callable<Object>)run);
                } else {
                    f = executor.schedule((Callable<Object>)run, delayTime, unit);
                }
                run.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A single rejection disposes the whole worker, which also cancels its other
                // pending tasks.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return run;
        }

        @Override
        public void dispose() {
            // Only the first call disposes the tasks; later calls do nothing.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
