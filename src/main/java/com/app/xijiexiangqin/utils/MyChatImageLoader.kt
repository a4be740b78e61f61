/*
 * Loads chat avatars for the IM UI's ImageLoader with Glide, cropped to a circle, and shows the
 * default avatar while loading and if loading fails.
 */
package com.app.xijiexiangqin.utils

import android.widget.ImageView
import cn.priredor.imui.commons.ImageLoader
import com.app.xijiexiangqin.R
import com.bumptech.glide.Glide

/**
 * 聊天列表头像
 */
class MyChatImageLoader : ImageLoader {
    override fun loadAvatarImage(avatarImageView: ImageView, string: String?) {
        Glide.with(avatarImageView)
            .load(string)
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .circleCrop()
            .into(avatarImageView)
    }
}
