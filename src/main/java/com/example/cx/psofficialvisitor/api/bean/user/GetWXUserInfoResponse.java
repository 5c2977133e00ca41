/*
 * Carries one user-profile reply as plain mutable fields, each paired with a getter and setter
 * that store and return values unchanged, without checks. The error pair errcode and errmsg shares
 * the object with the profile fields. As a Serializable class it can go through ACache's
 * Serializable put and come back via getAsObject.
 */
package com.example.cx.psofficialvisitor.api.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * 微信用户信息（sns/userinfo）的返回，字段为微信自己的键名
 */

public class GetWXUserInfoResponse implements Serializable {

    /**
     * An int reads 0 until set, so a missing code and an explicit 0 look alike.
     */
    private int errcode;
    private String errmsg;
    private String openid;
    private String nickname;
    /**
     * Kept as the raw integer; nothing here maps it to a label.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    private List<String> privilege;
    private String unionid;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getPrivilege.
     */
    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
