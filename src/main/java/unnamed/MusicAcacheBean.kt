package unnamed

import com.example.cx.psofficialvisitor.music.bean.MusicBean
import java.io.Serializable

/**
 * Java serialization of this holder succeeds only if the list and each MusicBean are serializable.
 */
class MusicAcacheBean(list:List<MusicBean>):Serializable {
    var list:List<MusicBean> = list
}
