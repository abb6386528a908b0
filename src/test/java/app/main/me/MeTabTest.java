/*
 * Logs in, likes two videos through the app's own API client, then opens the main activity,
 * selects its second tab and checks the header and the liked-video list. Tapping a row must start
 * the favorites player, which the test builds from that very intent to check that the pager lands
 * on the tapped item and that its follow-up page request adds nothing. Idling the main looper and
 * polling with waitUntil stand in for real time.
 */
package app.main.me;

import static app.main.me.MeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.app._main.me.favor.FavorVideosFragment;
import com.torsalio.video.app._main.me.favor.play.FavorVideoDecorationActivity;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.net.RequestManager;
import com.torsalio.video.net.api.AppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;

import app.account.data.model.Account2;
import app.main.me.favor.play.FavorPagerVideoFragment;
import app.ui.binding.ActivityMainBinding;
import app.ui.binding.LikeVideoListFragmentBinding;
import app.ui.binding.MainMeContentBinding;
import backend.BackendServer;

/** U11: the Me tab shows the logged-in user and the videos they liked; a tap plays them in the favorites pager. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void headerAndLikedVideosOpenThePager() throws Exception {
    MeTestSupport.device();
    Account2 me = MeTestSupport.login("metab");
    // The likes are placed before the activity exists, and blockingFirst waits for each server
    // answer, so the list's first load already sees both.
    AppApi api = RequestManager.getInstance().createApi(AppApi.class);
    api.likeNews("21000002", new HashMap<String, Object>()).blockingFirst();
    api.likeNews("21000005", new HashMap<String, Object>()).blockingFirst();

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(500);
    ActivityMainBinding activity = ActivityMainBinding.bind(main.findViewById(R.id.drawer_layout));
    activity.content.tabLayout.getTabAt(1).select();
    idle(500);
    // Fragments of the tab pager are looked up by the tag the adapter gives them, "f" plus the
    // position; the Me tab is position 1.
    MeFragment meFragment = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    MainMeContentBinding header = MainMeContentBinding.bind(meFragment.requireView());
    assertEquals(me.profile.userName, header.tvAuthorName.getText().toString());
    assertEquals(View.GONE, header.tvLogin.getVisibility());
    assertEquals(View.VISIBLE, header.tvProfileEdit.getVisibility());
    assertEquals("Favorited", header.tabLayout.getTabAt(0).getText().toString());

    // Inside the Me fragment the same tagging holds: the favorites list is its child at position
    // 0.
    FavorVideosFragment favor = (FavorVideosFragment) meFragment.getChildFragmentManager().findFragmentByTag("f0");
    final RecyclerView list = LikeVideoListFragmentBinding.bind(favor.requireView()).rvVideos;
    waitUntil("the liked videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    // The list is measured and laid out by hand at 1080 by 6000 px so view holders exist for both
    // rows; without a layout findViewHolderForAdapterPosition finds none.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 6000);
    // Newest like first.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    idle(100);
    Intent play = shadowOf(main).getNextStartedActivity();
    assertEquals(FavorVideoDecorationActivity.class.getName(), play.getComponent().getClassName());

    // Building the player from the recorded intent hands it the same extras the app sent,
    // including which item was tapped.
    FavorVideoDecorationActivity player = Robolectric.buildActivity(FavorVideoDecorationActivity.class, play).setup().get();
    idle(500);
    FavorPagerVideoFragment pager = (FavorPagerVideoFragment) player.getSupportFragmentManager()
        .findFragmentByTag("PagerVideoFragment");
    assertNotNull(pager);
    assertTrue(pager.isAdded());
    // Item 1 is current because row 1 was tapped.
    assertEquals(1, pager.vp_video.getCurrentItem());
    // The pager asks for what follows the last liked video: nothing more.
    waitUntil("the next page", () -> BackendServer.stats().getOrDefault("path:/meow/user/like-list", 0L) >= 2);
    // With newest likes first, liking 21000002 then 21000005 puts 21000005 at index 0 and 21000002
    // at index 1; after the empty next page the adapter still holds exactly those two.
    idle(300);
    assertEquals(2, pager.adapter.getData().size());
    assertEquals("21000002", pager.adapter.getData().get(1).news().newsId);
  }
}
