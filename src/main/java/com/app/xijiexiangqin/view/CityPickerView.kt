/*
 * Two linked wheels pick a province, then one of its cities, from AppConfig.config.region. The
 * list is copied without nulls, and a placeholder province is put in front whose single city is
 * also a placeholder, so position (0,0) means nothing is picked yet. Turning the province wheel
 * reloads the city wheel with that province's area list. setOnItemSelectedListener reports city
 * picks, getSelectedCity reads the pair, and setSelectCity moves both wheels to a given city.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.entity.Region
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class CityPickerView @JvmOverloads  constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {
    private val province: MyWheelView
    private val city: MyWheelView
    private var region:ArrayList<Region>?=null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_city_picker, this)
        province = findViewById(R.id.province)
        city = findViewById(R.id.city)
        changeWheelView(province)
        changeWheelView(city)
        // filterNotNullTo fills a new ArrayList, so the placeholder inserted next does not touch
        // the config list.
        region = AppConfig.config?.region?.filterNotNullTo(ArrayList())
        region?.add(0, Region(arrayListOf(Region(null, -1, "请滑动选择")), -1,"请滑动选择"))
        province.setAdapter(ArrayWheelAdapter(region))
        val list = region?.get(0)?.area
        city.setAdapter(ArrayWheelAdapter(list))
        // The city wheel gets the new list and is reset to index 0 before onItemSelected is called
        // on it, so its index is not left past the end of a shorter list.
        province.setOnItemSelectedListener {
            if (province.currentItem < (region?.size?:0)){
                city.setAdapter(ArrayWheelAdapter(region?.get(province.currentItem)?.area))
                city.currentItem=0
                city.onItemSelected()
            }
        }
    }

    fun setOnItemSelectedListener( listener: (Region) -> Unit) {
        city.setOnItemSelectedListener {
            // The placeholder city is reported too. A lookup that yields null is passed on as a
            // Region with id -1.
            if (city.currentItem < (region?.get(province.currentItem)?.area?.size ?: 0)) {
                listener.invoke(
                    region?.get(province.currentItem)?.area?.get(
                        city.currentItem
                    ) ?: Region(null, -1,"")
                )
            }
        }
    }

    /**
     * 设置wheelView样式
     */
    private fun changeWheelView(wheelView: MyWheelView) {
        //分隔线颜色
        wheelView.setDividerColor(0x00000000)
        //非中间选中的文字颜色
        wheelView.setTextColorOut(Color.parseColor("#FF7787A2"))
        //中间选中的文字颜色
        wheelView.setTextColorCenter(Color.parseColor("#FFFF3F70"))
        //设置滚轮显示多少个item
        wheelView.setItemsVisibleCount(6)
        //字体样式
        wheelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        //中心条目的字体样式
        wheelView.setCenterTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        //左右偏移
        wheelView.setTextXOffset(0)
        //设置渐变
        wheelView.setAlphaGradient(true)
        //设置不循环滚动
        wheelView.setCyclic(false)
        //设置label是否居中
        wheelView.isCenterLabel(false)
        //设置字体大小
        wheelView.setTextSize(18f)
        wheelView.setTextSizeOut(16f)
        //设置条目间距
        wheelView.setLineSpacingMultiplier(3.4f)

    }

    fun getSelectedCity(): Region? {
        // Example: province 3, city 2 returns region[3].area[2]. The placeholder pair returns
        // null.
        if (province.currentItem==0&&city.currentItem==0){
            return null
        }else {
            return if (province.currentItem<(region?.size?:0))
                region?.get(province.currentItem)?.area?.get(city.currentItem)
            else null
        }
    }

    /**
     * Finds the province whose area list contains regionItem by equals and selects it. Its cities
     * are loaded into the city wheel before the city index is set, since that index refers to the
     * new list. A null regionItem puts both wheels back on the placeholder.
     */
    fun setSelectCity(regionItem: Region?){
        if (regionItem!=null){
            val firstOrNull = region?.firstOrNull {
                it.area?.contains(regionItem)==true
            }
            province.currentItem=region?.indexOfFirst {
               it==firstOrNull
            }?:0
            if (province.currentItem<(region?.size?:0))city.setAdapter(ArrayWheelAdapter(region?.get(province.currentItem)?.area))
            city.currentItem=firstOrNull?.area?.indexOf(regionItem)?:0
        }else{
            province.currentItem=0
            city.setAdapter(ArrayWheelAdapter(region?.get(0)?.area))
            city.currentItem=0
        }
    }

}
