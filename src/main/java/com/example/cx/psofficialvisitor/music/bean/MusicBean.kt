package com.example.cx.psofficialvisitor.music.bean

import java.io.Serializable

/**
 * Desc:音乐实体类
 */
data class MusicBean(

        var id:String="",
        var musicName:String="",
        var musicCover:String="",
        var musicUrl:String="",
        var favoriteState:String="",
        var remark:String=""

):Serializable
