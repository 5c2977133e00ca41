/*
 * Bundles three string identifiers in public, mutable fields filled by the constructor, with no
 * accessors or checks.
 */
package com.example.cx.psofficialvisitor.api.bean.test;

public class TestOrderRequest {
    public String UserID;
    public String PaperID;
    public String PublishID;

    public TestOrderRequest(String userID, String paperID, String publishID) {
        UserID = userID;
        PaperID = paperID;
        PublishID = publishID;
    }
}
