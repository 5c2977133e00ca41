package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

/**
 * 收藏
 */
public class PostFavoriteResponseBean extends BaseBean {
}
