/*
 * Wraps one fingerprint check in an RxJava 1 Observable and keeps subscriptions grouped by owner
 * so they can be dropped together. begin does no work until something subscribes. authenticate
 * then checks for hardware and enrolled fingerprints, starts the system listener and bridges its
 * callbacks to the emitter. The emitter's cancellation cancels the system request. addSubscription
 * and unSubscribe share the subscriptions map.
 */
package com.example.cx.psofficialvisitor.widget.fingerprinter

import android.app.Activity
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * 用系统指纹接口（FingerprintManager）验证指纹，结果以 RxJava 1 的 Observable 发出：
 * 验证成功发 true 并结束；一次不匹配发 false 并继续监听；
 * 设备不支持、未录入指纹或系统报错（如多次失败被锁定）时发 FPerException。
 * 取消订阅即取消本次监听。
 */
class RxFingerPrinter(private val activity: Activity) {

    /**
     * Keyed by owner through its equals and hashCode. unSubscribe removes each owner's
     * CompositeSubscription and unsubscribes it in one step.
     */
    private val subscriptions = HashMap<Any, CompositeSubscription>()

    /**
     * Each subscriber starts its own check. BUFFER holds the false values from repeated mismatches
     * until the subscriber takes them.
     */
    fun begin(): Observable<Boolean> = Observable.create<Boolean>({ emitter ->
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            emitter.onError(FPerException(FPerException.SYSTEM_API_ERROR))
        } else {
            authenticate(emitter)
        }
    }, Emitter.BackpressureMode.BUFFER)

    /**
     * FingerprintManager is deprecated from API 28. The checks run in a fixed order: hardware,
     * then enrolled fingerprints. Each failure ends the stream with its own code before any
     * listening starts.
     */
    @Suppress("DEPRECATION")
    private fun authenticate(emitter: Emitter<Boolean>) {
        val manager = activity.getSystemService(FingerprintManager::class.java)
        if (manager == null || !manager.isHardwareDetected) {
            emitter.onError(FPerException(FPerException.HARDWARE_MISSING))
            return
        }
        if (!manager.hasEnrolledFingerprints()) {
            emitter.onError(FPerException(FPerException.NO_FINGERPRINTERS))
            return
        }
        val cancellationSignal = CancellationSignal()
        // Set before the system request is cancelled, so a callback arriving after unsubscription
        // emits nothing.
        var cancelled = false
        emitter.setCancellation {
            cancelled = true
            if (!cancellationSignal.isCanceled) {
                cancellationSignal.cancel()
            }
        }
        // No crypto object is passed, so a success shows only that an enrolled finger matched,
        // with no key tied to it.
        manager.authenticate(null, cancellationSignal, 0,
            object : FingerprintManager.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult?) {
                    if (cancelled) return
                    emitter.onNext(true)
                    emitter.onCompleted()
                }

                // A mismatch keeps the sensor listening. The stream can therefore emit several
                // false values before a true or an error.
                override fun onAuthenticationFailed() {
                    if (cancelled) return
                    emitter.onNext(false)
                }

                // System errors, such as lockout, end the stream. A missing or empty system text
                // falls back to defaultMessage, which gives the generic text for codes other than
                // the three local ones.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    if (cancelled) return
                    val message = errString?.toString()
                    emitter.onError(
                        if (message.isNullOrEmpty()) FPerException(errorCode)
                        else FPerException(errorCode, message)
                    )
                }
            }, null)
    }

    /** 记下某个对象（一般是 Activity）的订阅，以便 unSubscribe 时取消 */
    fun addSubscription(subscriber: Any, subscription: Subscription?) {
        if (subscription == null) return
        // Creates the owner's composite on first use. A null subscription was already ignored
        // above.
        subscriptions.getOrPut(subscriber) { CompositeSubscription() }.add(subscription)
    }

    /** 取消该对象的全部订阅（同时取消正在进行的指纹监听） */
    fun unSubscribe(subscriber: Any) {
        // The composite is removed before it is unsubscribed. A later addSubscription for the same
        // owner then gets a fresh composite, instead of one that would unsubscribe anything added
        // to it at once.
        subscriptions.remove(subscriber)?.unsubscribe()
    }
}
