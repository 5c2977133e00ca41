/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user's conversations (views built in code), newest first, each with the peer's name, the
 * last message and its time; tapping one opens the chat screen. Reloaded whenever the page is shown.
 */
public class TUIConversationFragment extends Fragment {
    public static final String EMPTY_TEXT = "暂无会话";
    public static final String LOGGED_OUT_TEXT = "未登录聊天服务";

    private final ConversationAdapter adapter = new ConversationAdapter();
    private TextView emptyView;

    public static TUIConversationFragment newInstance() {
        TUIConversationFragment fragment = new TUIConversationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(requireContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(Color.GRAY);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    private void loadConversations() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                show(result.getConversationList(), EMPTY_TEXT);
            }

            @Override
            public void onError(int code, String desc) {
                show(new ArrayList<>(), LOGGED_OUT_TEXT);
            }
        });
    }

    private void show(List<V2TIMConversation> conversations, String emptyText) {
        if (emptyView == null) return;
        adapter.setConversations(conversations);
        emptyView.setText(emptyText);
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {
        private final List<V2TIMConversation> conversations = new ArrayList<>();

        void setConversations(List<V2TIMConversation> list) {
            conversations.clear();
            conversations.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code with only the peer name, time and last message text. TUIKit's
            // conversation list also shows an avatar and an unread count on each row.
            float dp = parent.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (12 * dp);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout top = new LinearLayout(parent.getContext());
            TextView name = new TextView(parent.getContext());
            name.setTextSize(16);
            name.setTextColor(Color.BLACK);
            top.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView time = new TextView(parent.getContext());
            time.setTextSize(12);
            time.setTextColor(Color.GRAY);
            top.addView(time);
            row.addView(top);
            TextView last = new TextView(parent.getContext());
            last.setTextSize(14);
            last.setTextColor(Color.GRAY);
            last.setSingleLine(true);
            row.addView(last);
            return new Holder(row, name, last, time);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            V2TIMConversation conversation = conversations.get(position);
            holder.name.setText(conversation.getShowName());
            holder.lastMessage.setText(ChatMessageParser.parseMessage(conversation.getLastMessage()).onGetDisplayString());
            holder.time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(conversation.getLastMessage().getTimestamp() * 1000)));
            holder.itemView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
                bundle.putString("chatId", conversation.getUserID());
                bundle.putString("chatName", conversation.getShowName());
                TUICore.startActivity("TUIC2CChatActivity", bundle);
            });
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView lastMessage;
            final TextView time;

            Holder(View itemView, TextView name, TextView lastMessage, TextView time) {
                super(itemView);
                this.name = name;
                this.lastMessage = lastMessage;
                this.time = time;
            }
        }
    }
}
