package app.comment.emoji;

import android.view.ViewGroup;

import c.b.j0;
import c.b.k0;

import com.torsalio.video.R;

import app.util2.DeviceUtil;
import f.g.a.c.a.c_2;
import f.g.a.c.a.f_2;

import java.util.List;

public class EmojiAdapter extends c_2<EmojiItem, f_2> {

    private int columnWidth;

    public EmojiAdapter(@k0 List<EmojiItem> data) {
        super(R.layout.comment_dialog_emoji_layout, data);
        if (null != data) {
            // Splits the screen evenly into one column per item, e.g. 1080 px / 8 = 135 px,
            // dropping the remainder. Null data leaves the width 0 until setColumnWidth.
            columnWidth = DeviceUtil.getScreenWidth() / data.size();
        }
    }

    @Override
    public void D(@j0 f_2 helper, EmojiItem item) {
        ViewGroup.LayoutParams layoutParams = helper.i(R.id.comment_dialog_emoji_ll).getLayoutParams();
        // The width is reapplied on every bind, so a later setColumnWidth affects rows bound
        // afterwards.
        layoutParams.width = columnWidth;
        helper.i(R.id.comment_dialog_emoji_ll).setLayoutParams(layoutParams);
        helper.M(R.id.comment_dialog_emoji_name, item.name);
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }
}
