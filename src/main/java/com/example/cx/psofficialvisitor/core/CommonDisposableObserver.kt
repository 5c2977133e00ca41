/*
 * The empty onComplete means completion does nothing; override it where completion matters.
 */
package com.example.cx.psofficialvisitor.core

import io.reactivex.observers.DisposableObserver

/**
 * 接口请求的观察者：子类只需实现 onNext 和 onError
 */
abstract class CommonDisposableObserver<T> : DisposableObserver<T>() {

    override fun onComplete() {
    }
}
