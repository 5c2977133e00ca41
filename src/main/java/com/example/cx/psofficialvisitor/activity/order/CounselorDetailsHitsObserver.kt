/*
 * Subscribes to the counselor visit-count request and ignores both the response and any error, so
 * the count never gives the user feedback, including when it fails.
 */
package com.example.cx.psofficialvisitor.activity.order

import com.example.cx.psofficialvisitor.api.bean.BaseBean
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver

/**
 * CounselorDetailsActivity @postHits() 方法访客量添加
 */
class CounselorDetailsHitsObserver internal constructor() : CommonDisposableObserver<BaseBean>(){

        override fun onNext(baseBean: BaseBean) {}

        override fun onError(e: Throwable) {}
    }
