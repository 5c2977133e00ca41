/*
 * Stand-in for the Tencent IM SDK / TUIKit (not served by any registry here; a plain
 * in-process chat service, not the Tencent cloud): only the members this app calls.
 */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;
    private final String description;
    private final byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data == null ? new byte[0] : data.clone();
        this.description = description;
        this.extension = extension == null ? new byte[0] : extension.clone();
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
