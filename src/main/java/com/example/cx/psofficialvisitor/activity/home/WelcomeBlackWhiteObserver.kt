package com.example.cx.psofficialvisitor.activity.home

import com.example.cx.psofficialvisitor.api.bean.my.PostInitSystemResponse
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver
import com.example.cx.psofficialvisitor.core.SharedPreferUtil

class WelcomeBlackWhiteObserver : CommonDisposableObserver<PostInitSystemResponse>() {
    override fun onNext(postInitSystemResponse: PostInitSystemResponse) {
        if (postInitSystemResponse.Code == 0) {
            SharedPreferUtil.saveSharedValue("blackWhite", postInitSystemResponse.Data[0].BlackWhite.toString())
        }
    }

    override fun onError(e: Throwable) {
    }
}
