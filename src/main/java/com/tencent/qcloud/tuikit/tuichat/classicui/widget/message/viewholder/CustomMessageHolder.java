/*
 * Shows a custom chat message as a card with a corner label, a title, a line of text and a cover
 * image. The constructor caches the four views once, and the base holder uses getVariableLayout to
 * pick the card layout. layoutVariableViews then fills those views from the message on each bind,
 * with no bubble styling around the card.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;

import jp.shts.android.library.TriangleLabelView;

public class CustomMessageHolder extends MessageContentHolder {
    private ImageView ivCover;
    private TextView tvTitle;
    private TextView tvTime;
    private TriangleLabelView triangleLabelView;

    public CustomMessageHolder(View itemView) {
        super(itemView);
        triangleLabelView = itemView.findViewById(R.id.triangleLabel);
        ivCover = itemView.findViewById(R.id.iv_cover);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.completeTime);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.test_custom_message_layout_my;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Defaults stay empty when the message is not a CustomMessageBean, so a recycled view is
        // overwritten rather than keeping the previous message's text.
        String title="",introduction="",imageUrl="";
        String filePath="";
        String itemID =  "";
        String subId = "";
        String theme = "";
        String contentType="";
        Log.e("CustomMessageBean","CustomMessageBean"+" ++++++++++++++++++++++");
        // Only title, introduction, image URL and content type reach the views below; the other
        // fields read here are not displayed.
        if (msg instanceof CustomMessageBean) {
            title =  ((CustomMessageBean) msg).getTitle();
            introduction =  ((CustomMessageBean) msg).getIntroduction();
            imageUrl =  ((CustomMessageBean) msg).getImageUrl();
            filePath =  ((CustomMessageBean) msg).getFilePath();
            contentType =  ((CustomMessageBean) msg).getContentType();
            itemID =  ((CustomMessageBean) msg).getItemID();
            subId =  ((CustomMessageBean) msg).getSubId();
            theme =  ((CustomMessageBean) msg).getTheme();
        }
        triangleLabelView.setPrimaryText(contentType);
        tvTitle.setText(title);
        Glide.with(itemView.getContext()).load(imageUrl).into(ivCover);
        // The introduction text goes into tvTime, the view looked up by the completeTime id.
        tvTime.setText(introduction);
        // A null background together with zero padding lets the card fill the bubble area edge to
        // edge.
        setMessageBubbleBackground(null);
        setMessageBubbleZeroPadding();
    }

}
