/*
 * A frame layout that works as a like toggle. When attached it finds its static icon and animation
 * child views and sets a click listener. A tap while not liked hides the icon, plays a frame
 * animation and, 540 ms later, restores the icon, marks the state liked and notifies the listener.
 * A tap while liked unlikes at once. The liked flag is shared by the click path, setLikeStatus and
 * playLikeAnimation, and the icon's selected state mirrors it.
 */
package com.torsalio.video.modules.detail.news.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

public class LikeFrameLayout extends FrameLayout {
   private AnimationDrawable likeAnimation;
   private ImageView likeAnimView;
   private ImageView likeIcon;
   private LikeFrameLayout.LikeListener listener;
   /**
    * Current like state; the icon's selected state is set from this flag.
    */
   private boolean liked;

   public LikeFrameLayout(@NonNull Context context) {
      this(context, null);
   }

   public LikeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public LikeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   private void initViews() {
      // Runs on every attach, so the views are looked up again and the click listener replaced
      // each time; the child views must exist and the animation view's drawable must be an
      // AnimationDrawable, or the cast fails.
      this.likeIcon = (ImageView)this.findViewById(R.id.iv_like);
      this.likeAnimView = (ImageView)this.findViewById(R.id.iv_like_anim);
      this.likeAnimation = (AnimationDrawable)this.likeAnimView.getDrawable();
      this.likeIcon.setSelected(this.liked);
      this.setOnClickListener(new NoDoubleClickListener() {
         @Override
         public void onNoDoubleClick(View view) {
            // Taps during a running animation are dropped, and setClickable(false) blocks further
            // taps until the handler turns clicking back on.
            if (LikeFrameLayout.this.likeAnimation != null && !LikeFrameLayout.this.likeAnimation.isRunning()) {
               view.setClickable(false);
               if (!LikeFrameLayout.this.liked) {
                  // 8 and 0 are View.GONE and View.VISIBLE.
                  LikeFrameLayout.this.likeIcon.setVisibility(8);
                  LikeFrameLayout.this.likeAnimView.setVisibility(0);
                  LikeFrameLayout.this.likeAnimation.start();
                  // Switch back to the static icon once the animation has played.
                  LikeFrameLayout.this.likeAnimView.postDelayed(new Runnable() {
                     @Override
                     public void run() {
                        LikeFrameLayout.this.likeIcon.setVisibility(0);
                        LikeFrameLayout.this.likeAnimView.setVisibility(8);
                        LikeFrameLayout.this.likeAnimation.stop();
                        // The flag turns true only after the 540 ms delay, so the listener hears
                        // of the like when the animation ends, not at the tap.
                        LikeFrameLayout.this.liked = true;
                        LikeFrameLayout.this.likeIcon.setSelected(true);
                        if (LikeFrameLayout.this.listener != null) {
                           LikeFrameLayout.this.listener.onLiked();
                           // onLiked runs before onLikeClicked; both are skipped when no listener
                           // is set.
                           LikeFrameLayout.this.listener.onLikeClicked(view);
                        }
                        view.setClickable(true);

                     }
                  }, 540L);
               } else {
                  // Unliking has no animation: the state, icon and listener update immediately.
                  LikeFrameLayout.this.liked = false;
                  LikeFrameLayout.this.likeIcon.setSelected(false);
                  if (LikeFrameLayout.this.listener != null) {
                     LikeFrameLayout.this.listener.onUnliked();
                     LikeFrameLayout.this.listener.onLikeClicked(view);
                  }
                  view.setClickable(true);
               }

            }
         }
      });
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.initViews();
   }

   public void playLikeAnimation() {
      if (this.likeAnimation != null && !this.likeAnimation.isRunning()) {
         // Captures the state before animating so the icon returns to the same selected state;
         // this path never changes the flag or calls the listener.
         final boolean wasLiked = this.liked;
         this.likeIcon.setVisibility(8);
         this.likeAnimView.setVisibility(0);
         this.likeAnimation.start();
         this.likeAnimView.postDelayed(new Runnable() {
            @Override
            public void run() {
               LikeFrameLayout.this.likeIcon.setVisibility(0);
               LikeFrameLayout.this.likeAnimView.setVisibility(8);
               LikeFrameLayout.this.likeAnimation.stop();
               LikeFrameLayout.this.likeIcon.setSelected(wasLiked);
            }
         }, 540L);
      }

   }

   /**
    * Passing null removes the listener; the click handler checks for null before calling it.
    */
   public void setLikeFrameLayoutListener(LikeFrameLayout.LikeListener listener) {
      this.listener = listener;
   }

   public void setLikeStatus(boolean liked) {
      this.liked = liked;
      // Before attach the icon is still null, so only the flag is stored, and initViews applies it
      // later.
      if (this.likeIcon != null) {
         this.likeIcon.setSelected(liked);
      }

   }

   public interface LikeListener {
      void onLikeClicked(View view);

      void onLiked();

      void onUnliked();
   }
}
