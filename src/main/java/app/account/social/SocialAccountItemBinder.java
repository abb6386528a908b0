/*
 * Binds one ThirdAccountInfo into a row of the account_social_account_item layout for
 * MultiTypeAdapter, showing the logo and type name and switching the text and reminder between
 * connected and unconnected states.
 */
package app.account.social;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;

import ui.recycler.MultiTypeAdapter;

public class SocialAccountItemBinder extends MultiTypeAdapter.ItemBinder<ThirdAccountInfo> {

  @Override
  public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position,
      @Nullable ThirdAccountInfo item,
      @Nullable MultiTypeAdapter.OnItemEventListener<ThirdAccountInfo> listener) {
    ImageView logo = (ImageView) holder.findView(R.id.account_social_account_item_logo);
    TextView typeName = (TextView) holder.findView(R.id.account_social_account_item_type_name);
    TextView socialName = (TextView) holder.findView(R.id.account_social_account_item_social_name);
    TextView reminder = (TextView) holder.findView(R.id.account_social_disconnect_reminder);
    // A null item leaves the four views as the previous binding left them, since recycle resets
    // nothing.
    if (item != null) {
      logo.setImageResource(item.socialLogo);
      typeName.setText(TextUtils.isEmpty(item.socialTypeName) ? "" : item.socialTypeName);
      // Connected rows show the stored account name and the disconnect reminder; unconnected rows
      // show the connect prompt and hide the reminder, so both branches set both views.
      if (item.hasConnect) {
        socialName.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
        reminder.setVisibility(View.VISIBLE);
      } else {
        socialName.setText(context.getString(R.string.account_connect));
        reminder.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void recycle(MultiTypeAdapter.ItemViewHolder viewHolder) {

  }

  @Override
  public int getLayoutRes() {
    return R.layout.account_social_account_item;
  }
}
