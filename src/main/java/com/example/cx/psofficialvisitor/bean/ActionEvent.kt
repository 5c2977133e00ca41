package com.example.cx.psofficialvisitor.bean

/**
 * EventBus 动作事件，eventType 见 EventBusUtils
 */
class ActionEvent(var eventType: Int)
