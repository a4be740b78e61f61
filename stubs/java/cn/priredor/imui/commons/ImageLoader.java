// Stand-in for the IMUI message list (cn.priredor.imui): loads the images of the message holders.
package cn.priredor.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String string);
}
