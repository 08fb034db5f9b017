/*
 * An RxJava Scheduler that runs work on the calling thread. scheduleDirect runs a task at once,
 * and for a delay it blocks the caller with a sleep first. Workers queue TimedRunnables ordered by
 * execution time and then by an insertion counter. The first thread to enter enqueue drains the
 * queue, and the wip counter makes tasks scheduled from inside a running task queue up behind it
 * instead of recursing. Delayed worker tasks are wrapped in SleepingRunnable, which sleeps on the
 * draining thread until the task is due.
 */
package schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that executes actions on the caller thread either immediately or
 * in a queued fashion.
 */
public final class TrampolineScheduler extends Scheduler {

    /**
     * One shared instance. Each createWorker call still gives an independent queue.
     */
    private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    /**
     * Returns the static instance of the trampoline scheduler
     * which is stateless.
     * @return the shared TrampolineScheduler instance
     */
    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    TrampolineScheduler() { }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // The task finishes before this method returns, so the returned disposable has nothing
        // left to cancel.
        run = RxJavaPlugins.onSchedule(run);
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the calling thread for the whole delay. A delay of zero or less returns
            // immediately.
            unit.sleep(delay);
            run = RxJavaPlugins.onSchedule(run);
            run.run();
        } catch (InterruptedException ex) {
            // Restores the interrupt flag, and the task is then skipped.
            Thread.currentThread().interrupt();
            // can't sleep for 'delay', report the exception
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Worker implementation for the TrampolineScheduler that
     * queues Runnables and executes them on the caller
     * thread in order of their execution time.
     */
    static final class TrampolineWorker extends Scheduler.Worker {
        // 添加具有相同执行时间的项目共享默认的执行顺序时使用中的原子整数计数器。
        final AtomicInteger counter = new AtomicInteger();

        /**
         * poll() returns the entry with the earliest execTime, as ordered by
         * TimedRunnable.compareTo.
         */
        final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();

        /**
         * Counts enqueues that the draining thread has not yet accounted for. Any nonzero value
         * means a thread is already draining.
         */
        private final AtomicInteger wip = new AtomicInteger();

        volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run) {
            // Uses the current time as execTime, so an immediate task sorts ahead of delayed tasks
            // that are due later.
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // For example, with now at 1000 ms and a delay of 2 s, execTime is 3000.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // The counter keeps ties in arrival order: with equal execTime, count 3 runs before
            // count 4.
            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // 第一个进入的调用者负责在当前线程中清空队列
            if (wip.getAndIncrement() == 0) {
                // missed holds the enqueues this drain has seen, and the drain exits only when
                // subtracting them brings wip to 0. Example: A enters (wip 1), B enqueues during
                // A's drain (wip 2) and returns, A empties the queue, addAndGet(-1) gives 1, so A
                // loops again, runs B's item, and then exits at 0.
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        // After dispose, pending items are dropped without running.
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        polled.run.run();
                    }
                }
            }

            // Reached only by callers that did not drain. Their disposable removes the queued
            // item, while the draining caller gets EmptyDisposable.
            return Disposables.fromRunnable(new RemoveTask(timedRunnable));
        }

        @Override
        public void dispose() {
            // Only sets the flag. The drain loop clears the queue on its next pass.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        final class RemoveTask implements Runnable {
            final TimedRunnable timedRunnable;

            RemoveTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag is set before the removal, so a drainer that has already polled this
                // item still skips it.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    static final class SleepingRunnable implements Runnable {
        private final Runnable runnable;
        private final TrampolineWorker worker;
        private final long execTime;

        SleepingRunnable(Runnable runnable, TrampolineWorker worker, long execTime) {
            this.runnable = runnable;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (worker.disposed) {
                return;
            }

            // For example, with execTime 3000 and now 2400, this sleeps 600 ms. If the task is
            // already due, there is no sleep.
            long delay = execTime - worker.now(TimeUnit.MILLISECONDS);
            if (delay > 0) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(ex);
                    return;
                }
            }

            // Checked again because the worker may have been disposed during the sleep.
            if (!worker.disposed) {
                runnable.run();
            }
        }
    }

    static final class TimedRunnable implements Comparable<TimedRunnable> {

        final Runnable run;

        final long execTime;

        final int count;

        volatile boolean disposed;

        TimedRunnable(Runnable run, Long execTime, int count) {
            this.run = run;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            // Orders by execTime first and uses the insertion count only to break ties.
            int result = ObjectHelper.compare(execTime, that.execTime);
            if (result == 0) {
                return ObjectHelper.compare(count, that.count);
            }
            return result;
        }
    }
}
