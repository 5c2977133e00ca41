/*
 * Holds a login reply that adds a Data field to BaseBean, plus a nested class of user fields that
 * callers can fill and print. Data is typed Any and starts as an empty string, so it takes its
 * shape only from whatever value is assigned to it.
 */
package com.example.cx.psofficialvisitor.api.bean.my

import com.example.cx.psofficialvisitor.api.bean.BaseBean

class PostLoginForBCDoctorResponseBean:BaseBean(){

    /**
     * Data : ""
     */

    var Data: Any = ""

    /**
     * Every field has a non-null String type that defaults to an empty string, so reading a field
     * never needs a null check.
     */
    class DataBean {
        var UserID: String = ""
        var Account: String = ""
        var RealName: String = ""
        var Sex: String = ""
        var BirthDate: String = ""
        var Mobile: String = ""
        var eMail: String = ""
        var DeptName: String = ""
        var DeptID: String = ""
        var Version: String = ""
        var HeadPhotoURL: String = ""
        var BodyHeight: String = ""
        var BodyWeight: String = ""
        var MarriageState: String = ""
        var MarriageStateValue: String = ""
        var VirtualName: String = ""
        var UserType: String = ""
        var State: String = ""
        var Org: String = ""
        var OrgCode: String = ""
        var OrgName: String = ""
        var OrgLogo: String = ""
        var JPTags: String = ""
        var HasPublish: String = ""

        /**
         * Builds one line of text that holds all twenty-four fields, with each value wrapped in
         * single quotes.
         */
        override fun toString(): String {
            return "DataBean(UserID='$UserID', Account='$Account', RealName='$RealName', Sex='$Sex', BirthDate='$BirthDate', Mobile='$Mobile', eMail='$eMail', DeptName='$DeptName', DeptID='$DeptID', Version='$Version', HeadPhotoURL='$HeadPhotoURL', " +
                    "BodyHeight='$BodyHeight', BodyWeight='$BodyWeight', MarriageState='$MarriageState', MarriageStateValue='$MarriageStateValue', VirtualName='$VirtualName', " +
                    "UserType='$UserType', State='$State', Org='$Org', OrgCode='$OrgCode', OrgName='$OrgName', OrgLogo='$OrgLogo',JPTags='$JPTags', HasPublish='$HasPublish')"
        }
    }
}
