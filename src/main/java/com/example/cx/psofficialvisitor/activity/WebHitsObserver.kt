package com.example.cx.psofficialvisitor.activity

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver

class WebHitsObserver : CommonDisposableObserver<BaseBean>() {
    override fun onError(e: Throwable) {
    }

    override fun onNext(baseBean: BaseBean) {
    }
}
