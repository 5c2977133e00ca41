/*
 * Holds an AMap LatLonPoint with title and snippet text; isSeleted defaults false.
 */
package com.example.cx.psofficialvisitor.bean

import com.amap.api.services.core.LatLonPoint

class LocationBean(var point: LatLonPoint,var mTitle:String,var mSnippet:String,var isSeleted:Boolean = false) {

}
