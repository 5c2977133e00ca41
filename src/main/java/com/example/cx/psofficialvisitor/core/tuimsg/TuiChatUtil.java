/*
 * Static helpers that tie the app to the Tencent chat kit. Two send paths turn a MyCustomContent
 * into JSON with Gson and send it to the peer held in TUIConversationUtils.chatId: one goes
 * through TUIChatService, the other goes straight through the V2TIM message manager. The other
 * methods register global settings on TUIChatConfigClassic. They hide some more-menu items, add a
 * report entry to that menu, and set a click listener that opens an in-app screen chosen by a
 * custom message's content type. Both send paths read the shared chatId, so it must hold the
 * intended peer before either is called.
 */
package com.example.cx.psofficialvisitor.core.tuimsg;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.activity.WebActivity;
import com.example.cx.psofficialvisitor.activity.WebEnum;
import com.example.cx.psofficialvisitor.activity.WebIntentBean;
import com.example.cx.psofficialvisitor.activity.self.VideoPlayActivity;
import com.example.cx.psofficialvisitor.activity.test.TestPaperInfoActivity;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperListResponseBean;
import com.example.cx.psofficialvisitor.bean.VideoBean;
import com.example.cx.psofficialvisitor.core.AppContextUtil;
import com.example.cx.psofficialvisitor.core.LogUtil;
import com.example.cx.psofficialvisitor.core.ToastUtil;
import com.example.cx.psofficialvisitor.music.activity.MusicActivity;
import com.example.cx.psofficialvisitor.music.bean.MusicBean;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MyCustomContent;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TuiChatUtil {

    //聊天普通聊天
    public static void sendChat(MyCustomContent myCustomContent) {
        String data = new Gson().toJson(myCustomContent);
        LogUtil.INSTANCE.e(V2TIMManager.getInstance().getVersion() + "发送 sendChat" + data);
        // The JSON of the whole object becomes the message data, and the title is passed twice, as
        // text and as bytes in the platform default charset; a null title therefore throws
        // NullPointerException here before anything is sent.
        TUIMessageBean messageBean = ChatMessageBuilder.buildCustomMessage(data, myCustomContent.getTitle(), myCustomContent.getTitle().getBytes());
        // Hands the built bean to TUIChatService with the shared chatId as target; the numeric and
        // boolean arguments are passed as they stand.
        TUIChatService.getInstance().sendMessage(messageBean, TUIConversationUtils.chatId, 1, false);
    }

    //静默发送消息
    public static void sendChatNoUi(MyCustomContent myCustomContent) {
        String data = new Gson().toJson(myCustomContent);
        // Only the JSON bytes go into this message, with no title or description, so the receiver
        // gets the raw data alone.
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        // The chatId is the receiver and the group id is null, so this is a one-to-one send;
        // offline push info is null, and the empty callback bodies mean neither success nor
        // failure reaches the caller.
        V2TIMManager.getMessageManager().sendMessage(msg, TUIConversationUtils.chatId, null, 2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    //隐藏更多菜单中的部分按钮
    public static void disableInput() {
        // Delegates to the chat config; the three integers select which more-menu entries are
        // hidden and are passed as they stand.
        TUIChatConfigClassic.hideItemsInMoreMenu(1, 7, 6);
    }

    //发送测试报告
    public static void addInput() {
        // The chat kit asks this data source for extra more-menu items per ChatInfo; this one
        // ignores chatInfo and returns a single report item for every chat.
        TUIChatConfigClassic.setChatInputMoreDataSource(new TUIChatConfigClassic.ChatInputMoreDataSource() {
            @Override
            public List<InputMoreItem> inputBarShouldAddNewItemToMoreMenuOfInfo(ChatInfo chatInfo) {
                InputMoreItem item = new InputMoreItem() {
                    @Override
                    public void onAction(String s, int i) {
                        LogUtil.INSTANCE.e("on click" + s);
                        // The target activity is named by a string in ComponentName rather than a
                        // class reference, so renaming that activity is not caught at compile
                        // time.
                        ComponentName componentName = new ComponentName(AppContextUtil.INSTANCE.getInstance(),
                                "com.example.cx.psofficialvisitor.activity.my.MsgTestReportActivity");
                        Intent intent = new Intent();
                        intent.setComponent(componentName);
                        intent.setAction(Intent.ACTION_VIEW);
                        // NEW_TASK lets startActivity succeed even if the context from
                        // AppContextUtil is not an Activity, which Android otherwise rejects.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("see", "1");
                        AppContextUtil.INSTANCE.getInstance().startActivity(intent);
                    }
                };
                item.setName("报告");
                item.setPriority(10);
                item.setIconResId(R.mipmap.icon_message_report);
                // Arrays.asList yields a fixed-size list holding just this one item.
                return Arrays.asList(item);
            }
        });
    }

    //设置监听
    public static void setListener() {
        // onMessageClicked returns true for every CustomMessageBean, even when its content type
        // matches no case, so those clicks are consumed; any other message type returns false.
        TUIChatConfigClassic.setChatEventListener(new ChatEventListener() {
            @Override
            public boolean onMessageClicked(View view, TUIMessageBean messageInfo) {
                if (messageInfo instanceof CustomMessageBean) {
                    CustomMessageBean customMessageBean = (CustomMessageBean) messageInfo;
                    // Each case copies fields of the custom message into the bean its target
                    // screen expects and starts that screen from the AppContextUtil context; a
                    // null content type makes this switch throw NullPointerException.
                    switch (customMessageBean.getContentType()) {
                        case "文章":
                            WebIntentBean articleIntent = new WebIntentBean(customMessageBean.getTitle(), customMessageBean.getFilePath(), customMessageBean.getItemID(), "", "", customMessageBean.getImageUrl());
                            WebActivity.APIs.INSTANCE.actionStart(AppContextUtil.INSTANCE.getInstance(), WebEnum.ARTICLE, articleIntent, true, false);
                            break;
                        case "音乐":
                            MusicBean musicBean = new MusicBean(customMessageBean.getItemID(), customMessageBean.getTitle(), customMessageBean.getImageUrl(), customMessageBean.getFilePath(), "1", customMessageBean.getIntroduction());
                            MusicActivity.Companion.actionStarts(AppContextUtil.INSTANCE.getInstance(), musicBean, true);
                            break;
                        case "视频":
                            VideoBean videoBean = new VideoBean(customMessageBean.getItemID(), customMessageBean.getTitle(), customMessageBean.getFilePath(), customMessageBean.getImageUrl(), customMessageBean.getIntroduction(), "1", "", 0);
                            VideoPlayActivity.APIs.INSTANCE.actionStart(AppContextUtil.INSTANCE.getInstance(), videoBean, true);
                            break;
                        case "报告":
                            PostPaperListResponseBean.DataBean reportBean = new PostPaperListResponseBean.DataBean();
                            // The report bean reuses generic message fields: introduction becomes
                            // the created date, subId the report flag and theme the show-report
                            // flag.
                            reportBean.setCreatedDate(customMessageBean.getIntroduction());
                            reportBean.setPaperName(customMessageBean.getTitle());
                            reportBean.setPaperCoverURL(customMessageBean.getImageUrl());
                            reportBean.setPaperReportURL(customMessageBean.getFilePath());
                            reportBean.setIsReport(customMessageBean.getSubId());
                            reportBean.setIsShowReport(customMessageBean.getTheme());
                            LogUtil.INSTANCE.e("reportBean" + reportBean.getIsReport() + "reportBean" + reportBean.getIsShowReport());
                            // Either flag equal to "0" blocks the report with a toast. For
                            // example, subId "1" with theme "0" is blocked, while null flags pass
                            // because Objects.equals(null, "0") is false.
                            if (Objects.equals(reportBean.getIsReport(), "0") || Objects.equals(reportBean.getIsShowReport(), "0")) {
                                ToastUtil.INSTANCE.showToast("您没有权限查看报告");
                            } else {
                                WebIntentBean webIntentBean = new WebIntentBean("测试报告", customMessageBean.getFilePath(), "", customMessageBean.getTitle(), "", "");
                                // Unlike the other cases, this start also passes the whole
                                // reportBean alongside the WebIntentBean.
                                WebActivity.APIs.INSTANCE.actionStart(AppContextUtil.INSTANCE.getInstance(), WebEnum.TEST_REPORT, webIntentBean, reportBean, true, false);
                            }
                            //查看报告
                            break;
                        case "测评":
                            LogUtil.INSTANCE.e("on click" + customMessageBean.getItemID() + "----------------" + customMessageBean.getSubId());
                            //查看测评
                            TestPaperInfoActivity.APIs.INSTANCE.actionStart(AppContextUtil.INSTANCE.getInstance(), customMessageBean.getItemID(), "0");
                            break;
                    }
                    return true;
                }

                return false;
            }

            @Override
            public boolean onMessageLongClicked(View view, TUIMessageBean messageInfo) {
                // Long clicks are never claimed by this listener.
                return false;
            }
        });
    }
}
