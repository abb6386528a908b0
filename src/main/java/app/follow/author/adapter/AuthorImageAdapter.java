/*
 * RecyclerView adapter that shows one author avatar per FollowModel. setAuthors swaps in a new
 * list under the lock and redraws everything. onBindViewHolder loads the avatar from authorImage
 * and wires a tap that sends the position and model to the listener given to setClickListener.
 * getAuthors and setAuthors go through the lock, but getItemCount reads the field directly.
 */
package app.follow.author.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

import app.meow.image.ImageLoader;
import ui.recycler.MultiTypeAdapter;
import follow.model.FollowModel;

import java.util.List;

public class AuthorImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Monitor shared by getAuthors and setAuthors so the list reference is swapped and read under
     * the same lock.
     */
    private final Object lock = new Object();
    private List<FollowModel> authors;
    private MultiTypeAdapter.OnItemEventListener<FollowModel> clickListener;


    public AuthorImageAdapter(List<FollowModel> authors) {
        this.authors = authors;
    }

    private List<FollowModel> getAuthors() {
        synchronized (lock) {
            return authors;
        }
    }

    public void setClickListener(MultiTypeAdapter.OnItemEventListener<FollowModel> clickListener) {
        this.clickListener = clickListener;
    }

    public void setAuthors(List<FollowModel> authors) {
        synchronized (lock) {
            // A null list and the same list instance are both ignored. A list changed in place and
            // passed again triggers no redraw, so callers must hand over a new list.
            if (authors == null || this.authors == authors) {
                return;
            }
            this.authors = authors;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return authors == null ? 0 : authors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the current list leave the holder with whatever it showed before.
        if (position >= 0 && position < getAuthors().size()) {
            final ImageView imageView = ((ImageViewHolder) holder).imageView;
            final FollowModel author = getAuthors().get(position);
            // A new listener is made on each bind and reads clickListener only at tap time, so a
            // listener set after binding still gets taps; the position is the one captured at bind
            // time.
            imageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(final View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(position, author);
                    }
                }
            });
            ImageLoader.loadUserIconFromUrl(imageView.getContext(), author.authorImage, imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_author_image_item, parent, false);
        return new ImageViewHolder(itemView);
    }

    /**
     * Caches the avatar view so binding skips the lookup.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.author_image);
        }
    }

}
