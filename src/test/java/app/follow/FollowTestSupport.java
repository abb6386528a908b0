package app.follow;

import static org.junit.Assert.assertNotNull;

import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import app.testing.LooperWait;
import backend.BackendServer;

/** Waiting and server-read helpers of the author and follow tests. */
public final class FollowTestSupport {

  private FollowTestSupport() {
  }

  /** A fresh backend, and a device with an Android id (Robolectric has none; every request sends it). */
  public static void freshBackendAndDevice() {
    BackendServer.stop();
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
        "a0f0110we5d3v1ce");
  }

  /** Runs the main looper (advancing its clock) while background threads and the backend answer. */
  public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
    LooperWait.until(what, 500, 20, 20, condition);
  }

  /** The server's own answer to E69 for an author, read over HTTPS like the app does. */
  public static com.alibaba.fastjson.JSONObject serverAuthor(String authorId) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL("https://i.feedhost.example/app/pgc/info").openConnection();
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) {
      out.write(("authorId=" + authorId + "&deviceId=probe").getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
      return JSON.parseObject(s.next()).getJSONObject("data");
    }
  }

  public static int serverFollowers(String authorId) throws Exception {
    return serverAuthor(authorId).getIntValue("followNum");
  }

  public static View row(RecyclerView list, int position) {
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    assertNotNull("row " + position, holder);
    return holder.itemView;
  }
}
