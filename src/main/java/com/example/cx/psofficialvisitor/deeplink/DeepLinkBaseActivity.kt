/*
 * Turns an ACTION_VIEW link's type and id query parameters into navigation. If ActivityManager
 * reports MainActivity as open, it starts the target screen directly. Otherwise it posts a sticky
 * event carrying a DeepLinkBean, so a subscriber that registers later can still receive it, and
 * then starts WelcomeActivity. It finishes itself once a link URI is present.
 */
package com.example.cx.psofficialvisitor.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.cx.psofficialvisitor.activity.home.WelcomeActivity
import com.example.cx.psofficialvisitor.activity.order.CounselorDetailsActivity
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity
import com.example.cx.psofficialvisitor.core.ActivityManager
import com.example.cx.psofficialvisitor.core.MessageEventBus
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus

/**
 * 用于跳转到指定页面
 */
class DeepLinkBaseActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    handleIntent()
  }

  private fun handleIntent(){
    if(Intent.ACTION_VIEW == intent.action){
      val uri = intent.data
      if(uri!=null) {
        var type =uri.getQueryParameter("type")
        var id =uri.getQueryParameter("id")
        // If either parameter is missing, nothing is decoded and only WelcomeActivity opens. A
        // type matching none of the branches starts nothing, and the activity just finishes.
        if(type!=null&&id!=null) {
          type = URLDecoder.decode(type)
          id = URLDecoder.decode(id, "utf-8")
          when (type) {
            "04" -> {//量表   type与id
              if (ActivityManager.getInstance().checkExist("MainActivity")) {
                TestPaperInfoActivity.APIs.actionStart(this, id,"0")
              } else {
                EventBus.getDefault().postSticky(
                  MessageEventBus(
                    48,
                    DeepLinkBean(type, id)
                  )
                )
                WelcomeActivity.actionStart(this)
              }
            }
            "06" -> {
              if (ActivityManager.getInstance().checkExist("MainActivity")) {
                CounselorDetailsActivity.actionStart(this,id)// type与id
              } else {
                EventBus.getDefault().postSticky(
                  MessageEventBus(
                    48,
                    DeepLinkBean(type, id)
                  )
                )
                WelcomeActivity.actionStart(this)
              }
            }
            "07" -> {//文章   type与id（url
              // The id is appended straight after the fixed origin, so it must be a path. For
              // example, an id of /a/1 produces that origin followed by /a/1, and any other id
              // falls back to the welcome screen.
              if (!id.startsWith("/")) {
                WelcomeActivity.actionStart(this)
              } else if (ActivityManager.getInstance().checkExist("MainActivity")) {
                val url="https://www.visitor-app.example:9224$id"
                DeepLinkArticleActivity.APIs.actionStart(this,url)
              } else {
                val url="https://www.visitor-app.example:9224$id"
                // Unlike the other types, the posted bean carries the full URL in its id field
                // rather than the raw path.
                EventBus.getDefault().postSticky(
                  MessageEventBus(
                    48,
                    DeepLinkBean(type, url)
                  )
                )
                WelcomeActivity.actionStart(this)
              }
            }
          }
        }else{
          WelcomeActivity.actionStart(this)
        }
        finish()
      }
    }
  }
}
