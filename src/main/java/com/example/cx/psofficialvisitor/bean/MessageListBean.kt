/*
 * Holds one conversation summary row; Serializable, with every field defaulted and unRead starting
 * at zero.
 */
package com.example.cx.psofficialvisitor.bean

import java.io.Serializable

class MessageListBean(var userName:String = "",var name:String = "",var content:String = "[图片]",var avatarFile:Any? = null,var time:String = "",var unRead:Int = 0) :Serializable{

}
