/*
 * Fills one row of the country list from a CountryListItem: the country's description, its flag
 * image, a check icon shown only for the selected item, and extra top padding when the item's
 * hidden flag is set.
 */
package app.country.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.country.model.CountryListItem;
import app.meow.image.ImageLoader;
import ui.recycler.MultiTypeAdapter;

public class CountryItemBinder extends MultiTypeAdapter.ItemBinder<CountryListItem> {
  @Override
  public void recycle(MultiTypeAdapter.ItemViewHolder holder) {
  }

  @Override
  public void bind(Context context, MultiTypeAdapter.ItemViewHolder holder, int position, @Nullable CountryListItem item, @Nullable MultiTypeAdapter.OnItemEventListener<CountryListItem> onItemEventListener) {
    // A null item leaves the recycled row showing whatever it held before.
    if (item == null) {
      return;
    }

    ViewGroup countryInfoContainer = (ViewGroup) holder.findView(R.id.country_info_container);
    TextView countryLanguageTxt = (TextView) holder.findView(R.id.country_language);
    ImageView nationalFlag = (ImageView) holder.findView(R.id.national_flag);
    ImageView selectedIcon = (ImageView) holder.findView(R.id.selected_icon);

    countryLanguageTxt.setText(item.country.description);
    ImageLoader.loadWithPlaceholder(context, item.country.flagUrl, -1, nationalFlag);
    // Both branches set visibility, so a recycled row never keeps an earlier item's check icon.
    selectedIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    // Only the top padding changes, and it is reset to 0 when hidden is false, so reused rows do
    // not keep the offset.
    countryInfoContainer.setPadding(0, item.hidden ? context.getResources().getDimensionPixelOffset(R.dimen.country_first_item_padding_top) : 0, 0, 0);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.country_item;
  }
}
