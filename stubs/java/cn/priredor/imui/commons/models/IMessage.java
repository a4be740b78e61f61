// Stand-in for the IMUI message list (cn.priredor.imui): a message shown by MsgListAdapter. getType()
// picks its holder: a MessageType ordinal for the built-in text holders, or a custom type registered
// with MsgListAdapter.addCustomMsgType.
package cn.priredor.imui.commons.models;

import java.util.HashMap;

public interface IMessage {

    String getMsgId();

    IUser getFromUser();

    String getTimeString();

    int getType();

    MessageStatus getMessageStatus();

    String getText();

    String getMediaFilePath();

    long getDuration();

    String getProgress();

    HashMap<String, String> getExtras();

    enum MessageType {
        RECEIVE_TEXT,
        SEND_TEXT
    }

    enum MessageStatus {
        RECEIVE_SUCCEED,
        SEND_GOING,
        SEND_SUCCEED,
        SEND_FAILED
    }
}
