package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import ad.data.bean.AdConfBean;
import ad.data.bean.ModuleConfBean;
import ad.data.bean.SelfAdBean;
import ad.manager.AdConfigManager;
import ad.persistence.selfad.SelfAdManager;
import app.ad.cache.AdCacheManager;
import app.ad.type.AdSource;
import app.ad.type.EventType;
import app.ad.type.PageType;
import app.ads.cooldown.AdCooldown;
import app.ads.queue.AdPriorityQueue;
import app.bean.AdBean;

/**
 * B7's queue rules: the configured sort (ad.sort: eCPM, expiry, channel priority), expiry, a stored self ad
 * restored once, and the fill cooldown.
 */
@RunWith(RobolectricTestRunner.class)
public class AdQueueRulesTest {

    private static final long HOUR = 3600000L;

    private static AdBean ad(AdSource channel, float ecpm, long expiresIn) {
        AdBean bean = new AdBean(false);
        bean.setAdChannel(channel);
        bean.setAdScene(PageType.DETAIL);
        bean.setEcpm(ecpm);
        bean.setExpireTime(System.currentTimeMillis() + expiresIn);
        return bean;
    }

    /** A queue sorted as a module of the ad config (E73) says. */
    private static AdPriorityQueue queue(String module, String sorts) {
        AdConfigManager.getInstance().putSortConfig(JSON.parseObject("{\"name\":\"" + module + "\",\"sorts\":" + sorts + "}", ModuleConfBean.class));
        PageType page = PageType.fromName(module);
        return new AdPriorityQueue(page, 10, AdConfigManager.getInstance().getSortConfig(page).getStrategyGroup());
    }

    /**
     * These tests end before the instance-id request that EagleApplication.onCreate starts; its
     * answer is let in here, so it cannot reach the next test's application while that is set up.
     */
    @After
    public void settleStartup() throws Exception {
        FutureTask<Object> wait = new FutureTask<>(() -> {
            try {
                return Tasks.await(FirebaseInstanceId.getInstance().getInstanceId(), 30, TimeUnit.SECONDS);
            } catch (Exception e) {
                return e;
            }
        });
        new Thread(wait).start();
        wait.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queueFollowsConfiguredSortOrders() throws Exception {
        AdBean a = ad(AdSource.ADSELF, 1.0f, 2 * HOUR);
        AdBean b = ad(AdSource.ADMOB, 2.0f, 3 * HOUR);
        AdBean c = ad(AdSource.ADMOB, 1.0f, HOUR);
        AdBean d = ad(AdSource.ADSELF, 1.0f, HOUR);

        // eCPM high first, then the earlier expiry, then the channel ranked first
        AdPriorityQueue q = queue("detail", "[{\"name\":\"Ecpm\",\"order\":\"desc\"},{\"name\":\"ExpireTime\",\"order\":\"asc\"},"
                + "{\"name\":\"Channel\",\"order\":\"custom\",\"rankList\":[\"SelfAd\",\"AdMob\"]}]");
        for (AdBean bean : new AdBean[]{a, b, c, d}) {
            assertTrue(q.offer(bean));
        }
        for (AdBean expected : new AdBean[]{b, d, c, a}) {
            assertSame(expected, q.poll(10, TimeUnit.MILLISECONDS));
        }

        // the opposite orders: eCPM low first, then the later expiry
        AdPriorityQueue r = queue("relate", "[{\"name\":\"Ecpm\",\"order\":\"asc\"},{\"name\":\"ExpireTime\",\"order\":\"desc\"}]");
        for (AdBean bean : new AdBean[]{b, c, a}) {
            r.offer(bean);
        }
        for (AdBean expected : new AdBean[]{a, c, b}) {
            assertSame(expected, r.poll(10, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    public void expiredAdsAreRefusedAndSkipped() throws Exception {
        AdPriorityQueue q = queue("detail", "[{\"name\":\"Ecpm\",\"order\":\"desc\"}]");
        assertFalse(q.offer(ad(AdSource.ADSELF, 5.0f, -1000)));
        assertEquals(0, q.size());

        AdBean soonGone = ad(AdSource.ADSELF, 3.0f, 150);
        AdBean lasting = ad(AdSource.ADSELF, 1.0f, HOUR);
        assertTrue(q.offer(soonGone));
        assertTrue(q.offer(lasting));
        Thread.sleep(300);
        assertSame(lasting, q.poll(10, TimeUnit.MILLISECONDS));
        assertNull(q.poll(10, TimeUnit.MILLISECONDS));
    }

    @Test
    public void storedSelfAdIsQueuedOnce() throws Exception {
        AdConfigManager.getInstance().putModuleConfigs(JSON.parseObject("{\"strategies\":[{\"name\":\"relate\","
                + "\"cache\":{\"caches\":[{\"name\":\"SelfAd\",\"size\":1}]},\"sorts\":[{\"name\":\"Ecpm\",\"order\":\"desc\"}]}]}", AdConfBean.class));
        SelfAdBean stored = new SelfAdBean();
        stored.adId = 930001;
        stored.adModule = PageType.RELATED.getName();
        stored.online = false;
        stored.expiredTime = System.currentTimeMillis() + HOUR;
        Executors.newSingleThreadExecutor().submit(() -> SelfAdManager.insertAd(stored)).get();

        // the same ad comes again from the pool while the queue restores what ad_center.db holds
        AdBean fetched = ad(AdSource.ADSELF, 1.0f, HOUR);
        fetched.setAdScene(PageType.RELATED);
        fetched.setAdBean(stored);
        AdCacheManager cache = new AdCacheManager();
        assertTrue(cache.offer(fetched));
        Thread.sleep(1000);
        assertEquals(1, cache.size(PageType.RELATED));
    }

    @Test
    public void fillWaitsWhileTheLastOneIsInFlight() {
        ad.manager2.AdManager filler = new ad.manager2.AdManager();
        assertFalse(filler.isCoolingDown(PageType.DETAIL));
        AdCooldown cooldown = filler.getCooldown(PageType.DETAIL);
        cooldown.markStart();
        cooldown.increment();
        assertTrue(filler.isCoolingDown(PageType.DETAIL));

        // a fill during the cooldown does nothing (a fill would first reset the counter)
        filler.fill(PageType.DETAIL, new AdCacheManager(), EventType.FILL);
        assertEquals(1, cooldown.getCount());

        // the cooldown ends when the requests finish, or two minutes after the start (here: no start)
        cooldown.decrement();
        assertFalse(filler.isCoolingDown(PageType.DETAIL));
        filler.resetCooldown(PageType.DETAIL);
        cooldown.increment();
        assertFalse(filler.isCoolingDown(PageType.DETAIL));
    }
}
