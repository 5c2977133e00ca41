package com.example.cx.psofficialvisitor.api.bean.test;

import com.example.cx.psofficialvisitor.api.bean.BaseBean;

/**
 * 取消收藏
 */
public class PostCancelFavoriteResponseBean extends BaseBean {

}
