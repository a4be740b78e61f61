/*
 * Supplies the picture selector library with image loading backed by Glide, through one shared
 * instance handed out by createGlideEngine. Each load method first checks the context with
 * ActivityCompatHelper and returns silently when the check fails. It then builds a Glide request
 * sized for its use: full size, a caller-given bound, album covers or grid cells.
 */
package com.app.xijiexiangqin.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideEngine : ImageEngine {
    companion object {
        fun createGlideEngine(): GlideEngine {
            return GlideEngine.Companion.InstanceHolder.instance
        }

        /**
         * Holding the instance in a nested object defers its creation until createGlideEngine
         * first reads it.
         */
        private object InstanceHolder {
            val instance = GlideEngine()
        }
    }
    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!)
            .load(url)
            .into(imageView!!)
    }

    override fun loadImage(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView!!)
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // override(180,180) with sizeMultiplier(0.5f) makes Glide decode at about 90 by 90 pixels;
        // CenterCrop runs before RoundedCorners(8), so the 8-pixel corners are cut on the final
        // square.
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .override(180,180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    override fun loadGridImage(
        context: Context?,
        url: String?,
        imageView: ImageView
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    override fun pauseRequests(context: Context?) {
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        Glide.with(context!!).resumeRequests()
    }


}
