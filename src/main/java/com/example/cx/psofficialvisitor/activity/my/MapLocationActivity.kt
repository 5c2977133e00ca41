/*
 * Shows an AMap map in one of two modes, chosen by `APIs.action` before launch. In "send" mode it
 * locates the device and searches points of interest around the map centre, page by page, into a
 * selectable list. Dragging the map re-geocodes the new centre and reloads that list, and the
 * chosen item is posted over EventBus. In any other mode it pins a marker at `APIs.latLng` and
 * offers a popup that hands route planning to an external map app. The camera, touch, geocode and
 * POI callbacks share the centre coordinates, page counter and `listData`, and `listData` is the
 * same list the adapter shows.
 */
package com.example.cx.psofficialvisitor.activity.my

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.example.cx.psofficialvisitor.R
import com.example.cx.psofficialvisitor.base.BaseVbActivity
import com.example.cx.psofficialvisitor.bean.LocationBean
import com.example.cx.psofficialvisitor.core.CommonAdapter
import com.example.cx.psofficialvisitor.core.LogUtil
import com.example.cx.psofficialvisitor.core.MessageEventBus
import com.example.cx.psofficialvisitor.core.NetUtil
import com.example.cx.psofficialvisitor.databinding.ActivityMapLocationBinding
import com.example.cx.psofficialvisitor.utils.GPSUtil
import com.example.cx.psofficialvisitor.utils.GlobalLocationUtil
import com.example.cx.psofficialvisitor.widget.popwindow.common.PopSimpleList
import java.io.File
import org.greenrobot.eventbus.EventBus

class MapLocationActivity : BaseVbActivity<ActivityMapLocationBinding>(),
    PoiSearch.OnPoiSearchListener {
    /**
     * Launch parameters live in static fields, not intent extras, so `actionStart` must set them
     * before the activity is created. They keep their values across launches. Any action other
     * than "send" selects the single-marker view mode.
     */
    object APIs {
        var action: String = ""
        var latLng:LatLng? = null
        var name: String = ""
        fun actionStart(context: Context, action: String, latLng:LatLng?,name: String) {
            val intent = Intent(context, MapLocationActivity::class.java)
            this.action = action
            this.latLng = latLng
            this.name = name
            context.startActivity(intent)
        }
    }

    /**
     * Only initialised by `initAnim` in send mode. `markerAnimStart` is reached only from the
     * camera listener, which returns early outside send mode.
     */
    private lateinit var animator: ObjectAnimator
    private lateinit var adapter: CommonAdapter<LocationBean>
    private var listData: MutableList<LocationBean> = mutableListOf()
    /**
     * Only initialised by `initPopup` in view mode, which is also the only mode that makes
     * `routeText` visible.
     */
    private lateinit var mRoutePopup: PopSimpleList
    private lateinit var mAMap: AMap
    private var mAMapLocation: AMapLocation? = null
    private var mCenterLatitude: Double = 0.toDouble()
    private var mCenterLongitude: Double = 0.toDouble()
    /**
     * Pointer count from the last map touch down or move, reset to 0 after every camera change. It
     * tells one-finger drags (1) from pinches (2 or more) and from camera moves made by code (0).
     */
    private var mCurrPointNum: Int = 0
    /**
     * One-based number of the next POI page to request. It is advanced only after a page that
     * added items, and reset to 1 when a drag starts a new search.
     */
    private var mCurrentPage = 1
    private var mZoomLevel = 16f
    /**
     * Starts empty and is filled from reverse geocoding. Until then the first POI query after
     * locating runs with an empty city code.
     */
    private var mCityCode: String? = ""

    private lateinit var mPoiSearch: PoiSearch
    private lateinit var mQuery: PoiSearch.Query
    private lateinit var mGeocoderSearch: GeocodeSearch
    private var lastSeletedPosition = 0 //上次选中的item


    /**
     * Each lifecycle callback below is forwarded to the `MapView`, as the AMap `MapView` requires
     * of its host.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.mapView.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        mViewBind.mapView.onSaveInstanceState(savedInstanceState)
    }

    /**
     * `initView` must run first because it creates the map and assigns `mAMap`, which
     * `initMapSetting` and `setListener` use. `setAdapter` must come before `setListener`, which
     * registers listeners on the adapter.
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        initMapSetting()
        setAdapter()
        setListener()
    }

    private fun initView(savedInstanceState: Bundle?) {
        // Send mode keeps the list panel. View mode hides it and stretches the map to full height.
        if (APIs.action == "send") {
            mViewBind.sendText.visibility = View.VISIBLE
        } else {
            mViewBind.emptyLayout.visibility = View.GONE
            mViewBind.mapView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mViewBind.routeText.visibility = View.VISIBLE
        }
        // The `MapView` has to receive `onCreate` before its map object is read.
        mViewBind.mapView.onCreate(savedInstanceState)
        mAMap = mViewBind.mapView.map!!
        mViewBind.emptyLayout.showContent()
    }

    private fun initMapSetting() {
        // AMap SDK privacy-compliance calls, made before location is enabled on the map.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.radiusFillColor(0)
        myLocationStyle.strokeWidth(0f)
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_map_location_now)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        bitmap.recycle()
        val uiSettings = mAMap.uiSettings
        uiSettings.setZoomControlsEnabled(false) //设置缩放按钮
        uiSettings.setCompassEnabled(true) //设置指南针显示
        uiSettings.setScaleControlsEnabled(true)  //控制比例尺控件是否显示
        uiSettings.setRotateGesturesEnabled(false)  //地图的旋转手势
        uiSettings.setTiltGesturesEnabled(false)   //地图倾斜手势
        uiSettings.setGestureScaleByMapCenter(true) //以地图中心缩放地图
        mAMap.isMyLocationEnabled = true

        // Posted so the view has been measured. Before layout, width and height are 0 and the
        // centre point would be the top-left corner.
        mViewBind.mapView.post {
            mAMap.setPointToCenter(mViewBind.mapView.width / 2, mViewBind.mapView.height / 2)
        }

        if (APIs.action == "send") {
            myLocationStyle.myLocationType(1)
            // The location callback arrives asynchronously, after `initGeocodeSearch` and
            // `initAnim` have run in the same pass.
            locationAndQueryPoi()
            initGeocodeSearch()
            initAnim()
        } else {
            myLocationStyle.myLocationType(0)
            // Centres the map on the passed coordinate at the default zoom of 16 and places a
            // fixed marker there. The draggable centre pin is hidden.
            mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(APIs.latLng, mZoomLevel, 0f, 0f)))
            mViewBind.centerMarker.visibility = View.GONE

            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_map_marker)
            mAMap.addMarker(
                MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(APIs.latLng)
            )
            bitmap.recycle()

            initPopup()
        }

        // Applied after the branch so that the location type set above is included.
        mAMap.myLocationStyle = myLocationStyle
    }

    private fun initAnim() {
        // Moves the centre pin 80 px up and back down with a bounce over 2000 ms.
        animator = ObjectAnimator.ofFloat(mViewBind.centerMarker, "translationY", 0f, -80f, 0f)
        animator.setInterpolator(BounceInterpolator())
        animator.setDuration(2000)
    }

    private fun markerAnimStart() {
        // Cancelling a running animation before starting it restarts the bounce from the beginning
        // on each qualifying camera change.
        if (animator?.isRunning == true) animator?.cancel()
        animator?.start()
    }

    @SuppressLint("MissingInflatedId")
    private fun initPopup() {
        val strings = mutableListOf<String>()
        // The first two apps are offered only if installed. The third is always added because its
        // route opens through an https link. The label strings must match the `when` branches
        // below.
        if (isPackageInstalled("com.autonavi.minimap")) strings.add("高德地图")
        if (isPackageInstalled("com.baidu.BaiduMap")) strings.add("百度地图")
        strings.add("腾讯地图")
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_map_location, null)
        mRoutePopup = PopSimpleList(this, contentView, strings)
        mRoutePopup.setOnPopClickListener(object : PopSimpleList.OnPopClickListener {
            override fun onClikcDelete(view: View, itemData: String) {
                when (itemData) {
                    "高德地图" -> goGaodeMap()
                    "百度地图" -> goBaiduMap()
                    "腾讯地图" -> goTencentMap()
                }
            }
        })
    }

    private fun setAdapter() {
        adapter = MapLocationPoiAdapter(listData)
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.setHasFixedSize(true)
        mViewBind.recyclerView.adapter = adapter
    }

    private fun setListener() {
        //关闭
        mViewBind.toolbar.setNavigationOnClickListener { finish() }
        //导航
        mViewBind.routeText.setOnClickListener {
            setWindowDark(0.6f)
            mRoutePopup.show()
        }
        //发送
        mViewBind.sendText.setOnClickListener {
            // An empty list means no search results yet, so nothing is sent.
            if (listData.isEmpty()) {
                return@setOnClickListener
            }
            // Posts the item flagged as selected under event code 16. The first-page load and item
            // taps keep exactly one item flagged.
            EventBus.getDefault().post(MessageEventBus(16, listData.filter { it.isSeleted }.get(0)))
            finish()
        }

        mAMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                LogUtil.d("kunggka333", "cameraPosition  cameraPosition= " + cameraPosition)
                // In view mode camera moves trigger no search.
                if (APIs.action != "send") {
                    return
                }

                mCenterLatitude = cameraPosition?.target!!.latitude
                mCenterLongitude = cameraPosition.target!!.longitude

                // A one-finger drag resets paging, clears the list and reverse-geocodes the new
                // centre within 500 m. `onRegeocodeSearched` then updates the city code and
                // queries page 1. A pinch that changed zoom only bounces the pin. Camera moves
                // made by code arrive with a count of 0 and trigger neither.
                if (mCurrPointNum == 1) {
                    mCurrentPage = 1
                    if (NetUtil.isNetworkConnected()) {
                        mViewBind.emptyLayout.showLoading()
                    } else {
                        mViewBind.emptyLayout.showContent()
                        showToast("网络异常")
                    }
                    listData.clear()
                    adapter?.setNewData(listData)
                    mGeocoderSearch?.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(mCenterLatitude, mCenterLongitude), 500f, GeocodeSearch.AMAP))
                    //Marker 动画
                    markerAnimStart()
                } else if (mCurrPointNum != 0 && mZoomLevel != cameraPosition.zoom) {
                    //Marker 动画
                    markerAnimStart()
                }

                // Remembers the user's zoom so the next pinch comparison and later camera
                // positions use it.
                mZoomLevel = cameraPosition.zoom
                mCurrPointNum = 0
            }

            override fun onCameraChange(cameraPosition: CameraPosition?) {

            }
        })

        // Only down and move events update the count, so a lift does not clear it before
        // `onCameraChangeFinish` reads it.
        mAMap.setOnMapTouchListener { event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    mCurrPointNum = event.getPointerCount()
                }
            }
        }

        // Animating the camera here is a code-driven move, so the pointer count is normally 0 and
        // the list is not reloaded. For example, tapping row 3 only pans to that POI.
        adapter?.setOnItemClickListener { adapter, view, position ->
            mAMap.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(
                            listData[position].point.latitude,
                            listData[position].point.longitude
                        ), mZoomLevel, 0f, 0f
                    )
                )
            )
            //更新状态
            listData.get(lastSeletedPosition).isSeleted = false
            // Clears the old selection and sets the new one, refreshing both rows so a single item
            // stays flagged for sending.
            adapter?.notifyItemChanged(lastSeletedPosition)
            listData[position].isSeleted = true
            adapter?.notifyItemChanged(position)

            lastSeletedPosition = position
        }

        // Load-more reuses `queryPoi`. `mCurrentPage` was already advanced by the previous
        // successful page, so the next page is requested.
        adapter?.setOnLoadMoreListener(
            { queryPoi() }
            , mViewBind.recyclerView
        )

    }

    private fun locationAndQueryPoi() {
        GlobalLocationUtil.init(applicationContext, object : GlobalLocationUtil.GlobalLocationListener {
            override fun onSuccess(aMapLocation: AMapLocation) {
                // Skips fixes at the same coordinates as the last one so repeated callbacks don't
                // re-centre and re-query. On the first fix `mAMapLocation` is null, the comparison
                // is false and processing continues.
                if (mAMapLocation?.latitude == aMapLocation.latitude
                    && mAMapLocation?.longitude == aMapLocation.longitude
                ) {
                    LogUtil.d("kunggka333", "mAMapLocation == aMapLocation")
                    return
                }
                mCenterLatitude = aMapLocation.latitude
                mCenterLongitude = aMapLocation.longitude
                mAMapLocation = aMapLocation
                val latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                // This code-driven move leaves the pointer count at 0, so no reverse geocode
                // follows. `queryPoi` below issues the first search directly.
                mAMap.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            latLng, mZoomLevel, 0f, 0f
                        )
                    )
                )

                queryPoi()
            }
        })
    }

    private fun queryPoi() {
        // An empty keyword and type search everything within the city code, 10 results per page,
        // inside a 2000 m circle around the current centre. A new `PoiSearch` is built for each
        // request.
        mQuery = PoiSearch.Query("", "", mCityCode)
        mQuery.pageNum = mCurrentPage
        mQuery.setPageSize(10)
        mPoiSearch = PoiSearch(this, mQuery)
        mPoiSearch.setOnPoiSearchListener(this)
        val point = LatLonPoint(mCenterLatitude, mCenterLongitude)
        mPoiSearch.setBound(PoiSearch.SearchBound(point, 2000))
        // During a first-page load the send button is hidden. It is shown again once results are
        // added.
        if (mCurrentPage == 1) {
            mViewBind.sendText.visibility = View.INVISIBLE
        }
        mPoiSearch.searchPOIAsyn()
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        LogUtil.d("kunggka333", "mCurrentPage= " + mCurrentPage + "   result?.pageCount= " + result?.pageCount + " result?.pois= " + result?.pois)
        // On success: an empty page 1 shows the empty content; a page past `pageCount`, or an
        // empty later page, ends load-more; otherwise the items are appended. For example, with
        // `pageCount` 3, pages 1 to 3 advance the counter to 4 and the next load ends. On failure
        // only later pages report `loadMoreFail`.
        when (rCode) {
            AMapException.CODE_AMAP_SUCCESS ->
                if (mCurrentPage == 1 && result!!.pois!!.isEmpty()) {
                    mViewBind.emptyLayout.showContent()
                } else if (mCurrentPage > result!!.pageCount || result.pois.isEmpty()) {
                    adapter?.loadMoreEnd()
                } else {
                    for (item in result.pois) {
                        listData.add(LocationBean(item.latLonPoint, item.title, item.snippet))
                    }

                    if (mCurrentPage == 1) {
                        mViewBind.emptyLayout.showContent()
                        lastSeletedPosition = 0
                        // Page 1 preselects its first item so the send button always has a
                        // selection to post.
                        listData[0].isSeleted = true
                    }
                    adapter?.setNewData(listData)
                    mViewBind.sendText.visibility = View.VISIBLE

                    if (mCurrentPage != 1) {
                        adapter?.loadMoreComplete()
                    }

                    mCurrentPage++
                }
            else -> {
               if (mCurrentPage != 1) {
                   adapter?.loadMoreFail()
               }
            }
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }

    /**
     * On success, stores the city code of the dragged-to centre and queries again. Because the
     * camera handler already reset the page to 1 and cleared the list, this reloads the first
     * page. Other result codes are ignored.
     */
    private fun initGeocodeSearch() {
        mGeocoderSearch = GeocodeSearch(this)
        mGeocoderSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
                when(rCode) {
                    AMapException.CODE_AMAP_SUCCESS ->{
                        LogUtil.d("kunggka333", "onRegeocodeSearched  regeocodeResult= " + regeocodeResult + " mCityCode= " + mCityCode)
                        mCityCode = regeocodeResult?.regeocodeAddress?.cityCode
                        queryPoi()
                    }
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

            }
        })
    }

    /**
     * A package counts as installed when `getPackageInfo` finds it. A `NameNotFoundException`
     * yields false.
     */
    private fun isPackageInstalled(packageName: String) = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    //高德地图
    private fun goGaodeMap() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // AMap receives `APIs.latLng` unconverted, while the other two apps get `convertLatLng`
        // output.
        intent.data = Uri.parse("amapuri://route/plan/?sourceApplication=${getString(R.string.app_name)}&dlat=${APIs.latLng?.latitude}&dlon=${APIs.latLng?.longitude}&dname=${APIs.name}&dev=0&t=0")
        intent.setPackage("com.autonavi.minimap")
        startActivity(intent)
    }

    //百度地图
    private fun goBaiduMap() {
        // The converted pair is sent with `coord_type=wgs84`. Index 0 fills the latitude slot and
        // index 1 the longitude slot.
        val temps = convertLatLng()
        val intent = Intent()
        intent.data = Uri.parse("baidumap://map/direction?destination=name:${APIs.name}|latlng:${temps[0]},${temps[1]}&coord_type=wgs84&mode=driving&src=andr.polestar.${getString(R.string.app_name)}")
        startActivity(intent)
    }

    //腾讯地图
    private fun goTencentMap() {
        val temps = convertLatLng()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // Opened through an https link, so it works without a specific app installed, which is why
        // this option is always listed.
        intent.data = Uri.parse("https://apis.map.qq.com/uri/v1/routeplan?type=drive&to=${APIs.name}&tocoord=${temps[0]},${temps[1]}&coord_type=1&referer=${getString(R.string.app_name)}")
        startActivity(intent)
    }

    private fun convertLatLng(): DoubleArray {
        // Requires `APIs.latLng` to be set. It is reached only from the route popup, which exists
        // only in view mode.
        return GPSUtil.gcj02_To_Gps84(APIs.latLng!!.latitude, APIs.latLng!!.longitude)
    }

    /**
     * Layout resource the base activity inflates and binds.
     */
    override fun getLayoutId() = R.layout.activity_map_location
}
