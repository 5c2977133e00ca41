/*
 * Holds six mutable, non-null string fields describing a notification's extras.
 */
package com.example.cx.psofficialvisitor.receiver

data class NotificationExtrasBean(
        var CreatedDate: String,
        var ForeignKey: String,
        var KeyID: String,
        var KeyURL: String,
        var MessageType: String,
        var subtitle: String
)
