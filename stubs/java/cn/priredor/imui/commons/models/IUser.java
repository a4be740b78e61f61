// Stand-in for the IMUI message list (cn.priredor.imui): the sender of a message, shown by its avatar.
package cn.priredor.imui.commons.models;

public interface IUser {

    String getAvatarFilePath();
}
