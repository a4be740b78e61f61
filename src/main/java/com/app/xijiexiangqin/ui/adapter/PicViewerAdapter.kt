/*
 * Pages a list of image URLs in a ViewPager, with each page a PhotoView wrapped in a
 * HackyProblematicViewGroup. Glide loads each image, and its width is scaled so the picture keeps
 * its aspect ratio at the view's height. If the view is not yet attached, the sizing waits for
 * attachment and then for a posted layout pass. The wrapper is the page key that isViewFromObject
 * and destroyItem rely on.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.app.xijiexiangqin.view.HackyProblematicViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView

class PicViewerAdapter(val data: List<String>?) : PagerAdapter() {
    override fun getCount(): Int {
        // A null list gives zero pages.
        return data?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = PhotoView(container.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val viewGroup = HackyProblematicViewGroup(container.context)
        viewGroup.addView(view)
        Glide.with(view).load(data?.get(position)).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                if (view.isAttachedToWindow) {
                    // For example, a view height of 1000 and an image of 500×800 give a rate of
                    // 1.25 and a width of 625.
                    val rate: Float = view.height.toFloat() / resource.intrinsicHeight
                    view.layoutParams.width = (resource.intrinsicWidth * rate).toInt()
                    view.setImageDrawable(resource)
                } else {
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View?) {
                            // The listener removes itself, so the sizing runs once per load.
                            view.removeOnAttachStateChangeListener(this)
                            // Posting lets layout assign a height first, because before layout the
                            // height may still be 0.
                            view.post {
                                val rate = view.height.toFloat() / resource.intrinsicHeight
                                view.layoutParams.width = (resource.intrinsicWidth * rate).toInt()
                                view.setImageDrawable(resource)
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View?) {
                        }
                    })

                }
            }
        })
        container.addView(viewGroup)
        return viewGroup
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison matches the wrapper returned by instantiateItem.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
