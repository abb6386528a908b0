/*
 * Channel entry filled from JSON by fastjson, shown as the default item type in a multi-type list,
 * and passed through Parcels. Its identity is id plus name: equals, hashCode and isSameChannel
 * compare only those two fields, so the read flag never affects equality. The Parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package app.main.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import ui.recycler.MultiTypeAdapter;

@Deprecated
public class ChannelItem implements MultiTypeAdapter.Item, Parcelable {

    public static final int TYPE_DEFAULT = 0;

    @JSONField(name = "channelId")
    public String channelId;
    @JSONField(name = "channelName")
    public String channelName;
    /**
     * Read marker kept as an int; it is copied through Parcels but not compared by equals.
     */
    @JSONField(name = "channelHadBeenRead")
    public int channelHadBeenRead;

    @Override
    public int getItemType() {
        return TYPE_DEFAULT;
    }

    public ChannelItem() {}

    public ChannelItem(String channelId, String channelName, int channelHadBeenRead) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelHadBeenRead = channelHadBeenRead;
    }

    public boolean isSameChannel(ChannelItem targetItem) {
        // TextUtils.equals treats two nulls as equal, so two items whose ids and names are both
        // null match.
        return targetItem != null &&
                TextUtils.equals(channelId, targetItem.channelId) &&
                TextUtils.equals(channelName, targetItem.channelName);
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (this == object) {
            return true;
        } else if (!(object instanceof ChannelItem)) {
            return false;
        } else {
            ChannelItem targetChannel = (ChannelItem) object;
            return TextUtils.equals(channelId, targetChannel.channelId) &&
                    TextUtils.equals(channelName, targetChannel.channelName);
        }
    }

    /**
     * Hashes the same fields that equals compares: id and name.
     */
    @Override
    public int hashCode() {
        // Null fields hash to 0; combining with 31 keeps the hash consistent with equals, which
        // compares the same two fields.
        int result = channelId != null ? channelId.hashCode() : 0;
        result = 31 * result + (channelName != null ? channelName.hashCode() : 0);
        return result;
    }

    // parcelable

    private ChannelItem(Parcel in) {
        // Order must match writeToParcel: two strings, then the int; swapping either side alone
        // would put values in the wrong fields.
        channelId = in.readString();
        channelName = in.readString();
        channelHadBeenRead = in.readInt();
    }

    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeInt(channelHadBeenRead);
    }

    public static final Creator<ChannelItem> CREATOR = new Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel in) {
            return new ChannelItem(in);
        }

        @Override
        public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
        }
    };
}
