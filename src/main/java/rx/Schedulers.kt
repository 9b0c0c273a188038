/*
 * Maps every scheduler name the app uses onto RxJava's pools and the Android main thread. io,
 * background, network, utility, ioScheduler and scheduler all return the same io pool, so choosing
 * between them changes nothing. computation and computationScheduler share the computation pool.
 */
package rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.Executor
import io.reactivex.schedulers.Schedulers as RxJavaSchedulers

/**
 * The app's schedulers: background work runs on RxJava's io pool, view work on the main thread.
 */
object Schedulers {
    @JvmStatic fun io(): Scheduler = RxJavaSchedulers.io()
    @JvmStatic fun background(): Scheduler = RxJavaSchedulers.io()
    @JvmStatic fun network(): Scheduler = RxJavaSchedulers.io()
    @JvmStatic fun utility(): Scheduler = RxJavaSchedulers.io()
    @JvmStatic fun ioScheduler(): Scheduler = RxJavaSchedulers.io()
    @JvmStatic fun scheduler(): Scheduler = RxJavaSchedulers.io()
    @JvmStatic fun computation(): Scheduler = RxJavaSchedulers.computation()
    @JvmStatic fun computationScheduler(): Scheduler = RxJavaSchedulers.computation()
    @JvmStatic fun single(): Scheduler = RxJavaSchedulers.single()
    /**
     * Wraps the given executor; each call builds a new scheduler over it.
     */
    @JvmStatic fun from(executor: Executor): Scheduler = RxJavaSchedulers.from(executor)
    /**
     * main, mainThread, mainScheduler and ui all return the same main-thread scheduler.
     */
    @JvmStatic fun main(): Scheduler = AndroidSchedulers.mainThread()
    @JvmStatic fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    @JvmStatic fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()
    @JvmStatic fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
