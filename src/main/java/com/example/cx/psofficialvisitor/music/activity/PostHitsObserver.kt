/*
 * Subscribes to a BaseBean stream through CommonDisposableObserver and does nothing with either
 * the emitted values or the errors.
 */
package com.example.cx.psofficialvisitor.music.activity

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver

class PostHitsObserver internal constructor() : CommonDisposableObserver<BaseBean>() {

    override fun onNext(baseBean: BaseBean) {

    }

    override fun onError(e: Throwable) {

    }
}
