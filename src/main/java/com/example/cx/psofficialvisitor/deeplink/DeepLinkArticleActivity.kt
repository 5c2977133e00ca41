/*
 * Shows a deep-linked article as a web page inside the llWeb container using AgentWeb. Callers
 * open it through APIs.actionStart, which stores the URL in the intent. afterCreate loads that URL
 * and makes the toolbar's navigation button close the screen. The resume, pause and destroy
 * callbacks pass through to AgentWeb's web lifecycle.
 */
package com.example.cx.psofficialvisitor.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.databinding.ActivityDeeplinkArticleBinding
import com.just.agentweb.AgentWeb

class DeepLinkArticleActivity : BaseVbActivity<ActivityDeeplinkArticleBinding>() {
  object APIs {
    private const val URL = "url"

    fun actionStart(context: Context, url: String) {
      val intent = Intent(context, DeepLinkArticleActivity::class.java)
      intent.putExtra(URL,url)
      context.startActivity(intent)
    }

    /**
     * The non-null assertion throws if the extra was not set, so the activity must be started
     * through actionStart.
     */
    fun getUrl(intent: Intent) = intent.getStringExtra(URL)!!

  }

  override fun getLayoutId(): Int {
    return R.layout.activity_deeplink_article
  }
  /**
   * Stays null until afterCreate builds it; the lifecycle callbacks use safe calls, so they do
   * nothing before then.
   */
  private var agentWeb: AgentWeb? = null
  override fun afterCreate(savedInstanceState: Bundle?) {
    handleIntent()
    setListener()
  }


  override fun onResume() {
    agentWeb?.webLifeCycle?.onResume()
    super.onResume()
  }

  override fun onPause() {
    agentWeb?.webLifeCycle?.onPause()
    super.onPause()
  }

  override fun onDestroy() {
    agentWeb?.webLifeCycle?.onDestroy()
    super.onDestroy()
  }

  private fun handleIntent() {
    // LayoutParams(-1, -1) is MATCH_PARENT in both directions, and go starts loading the intent's
    // URL at once.
    agentWeb= AgentWeb.with(this)
      .setAgentWebParent(mViewBind.llWeb, LinearLayout.LayoutParams(-1, -1))
      .useDefaultIndicator()
      .createAgentWeb()
      .ready()
      .go(APIs.getUrl(intent))
  }

  private fun setListener(){
    mViewBind.toolbar.setNavigationOnClickListener {
      finish()
    }
  }
}
