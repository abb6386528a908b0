/*
 * Binds each report reason to a comment_report_item row, showing its message as the row's text.
 */
package comment.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torsalio.video.R;

import app.comment.model.FooterInfo;

import java.util.List;

public class ReportItemAdapter extends BaseQuickAdapter<FooterInfo, BaseViewHolder> {
    public ReportItemAdapter(@Nullable List<FooterInfo> data) {
        super(R.layout.comment_report_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FooterInfo item) {
        // A null or empty message becomes an empty string, so every bind resets the row's text.
        String name = TextUtils.isEmpty(item.message) ? "" : item.message;
        helper.setText(R.id.report_name_tv, name);
    }
}
