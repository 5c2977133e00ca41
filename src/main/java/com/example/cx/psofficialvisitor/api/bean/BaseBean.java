/*
 * Carries a Message string and an int Code as public fields of a Serializable type; toString
 * prints both.
 */
package com.example.cx.psofficialvisitor.api.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
    public String Message;
    public int Code;

    @Override
    public String toString() {
        return "BaseBean{" +
                "Message='" + Message + '\'' +
                ", Code=" + Code +
                '}';
    }
}
