/*
 * Applies the home-page post response to HomeFragment. A response with Code 0 shows the content
 * and hands the data and both flags to setData. A failed response or a stream error shows the
 * error page when no banners are loaded, or a toast when some are. Every onNext or onError path
 * stops the refresh indicator, and the loading dialog is dismissed only when justRefreshSelf is
 * set.
 */
package com.example.cx.psofficialvisitor.fragment.main

import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.api.bean.home.PostMainResponse
import io.reactivex.observers.DisposableObserver

class LoadDataObserver(
  val justRefreshSelf: Boolean,
  val fragment: HomeFragment,
  val justDailyTip: Boolean
) : DisposableObserver<PostMainResponse>() {

  override fun onNext(response: PostMainResponse) {
    if (justRefreshSelf)
      fragment. dismissLoadingDialog()
    if (response.Code == 0) {
      fragment. mViewBind.emptyLayout.showContent()
      fragment.setData(response.data, justRefreshSelf, justDailyTip)
    } else {
      // An empty banner list means nothing has been shown yet, so the error page replaces the
      // screen; otherwise the existing content stays and only a toast appears.
      if (fragment.list_banner.size == 0) {
        fragment. mViewBind.emptyLayout.showError(response.Message)
      } else {
        fragment.showToast(fragment.getString(R.string.post_error))
      }
    }
    fragment. mViewBind.refreshLayout.setRefreshing(false)
  }

  override fun onError(throwable: Throwable) {
    if (justRefreshSelf) fragment. dismissLoadingDialog()
    if (fragment. list_banner.size == 0) {
      fragment. mViewBind.emptyLayout.showError()
    } else {
      fragment. showToast(fragment.getString(R.string.post_error))
    }
    fragment. mViewBind.refreshLayout.setRefreshing(false)
  }

  override fun onComplete() {

  }
}
