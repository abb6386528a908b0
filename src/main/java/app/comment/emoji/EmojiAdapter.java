/*
 * Shows emoji names in equal-width cells. The constructor divides the screen width by the item
 * count, and convert applies that width to each cell's container before setting its text.
 */
package app.comment.emoji;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.util2.DeviceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiItem, BaseViewHolder> {

    private int columnWidth;

    public EmojiAdapter(@Nullable List<EmojiItem> data) {
        super(R.layout.comment_dialog_emoji_layout, data);
        if (null != data && !data.isEmpty()) {
            // Integer division drops the remainder; for example, 1080 px over 7 items gives 154 px
            // each, with 2 px left over. With null or empty data the width stays 0 until
            // setColumnWidth is called.
            columnWidth = DeviceUtil.getScreenWidth() / data.size();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EmojiItem item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.comment_dialog_emoji_ll).getLayoutParams();
        layoutParams.width = columnWidth;
        helper.getView(R.id.comment_dialog_emoji_ll).setLayoutParams(layoutParams);
        helper.setText(R.id.comment_dialog_emoji_name, item.name);
    }

    /**
     * Affects only cells bound after the call, because nothing here refreshes existing rows.
     */
    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }
}
