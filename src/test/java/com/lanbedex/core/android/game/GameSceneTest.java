/*
 * Exercises GameScene with Counter spirits: ordering by level and lookup by name, update order
 * while the list changes mid-update, caching of low layers under a target cache ID, and the
 * hit-test figures derived from position, offset and size.
 */
package com.lanbedex.core.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GameScene and GameSpirit, with the spirits that a game would write.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest
{
    /**
     * Spirit that counts its updates and draws, records the frame number it sees at each update,
     * and runs an optional hook during update.
     */
    static class Counter extends GameSpirit
    {
        int updates, draws;
        List<Long> frames = new ArrayList<Long>();
        Runnable onUpdate;

        Counter(float level)
        {
            setLevel(level);
        }

        @Override
        protected void updateSelf()
        {
            updates++;
            frames.add(getCurrentFrameNumber());
            if (onUpdate != null)
                onUpdate.run();
        }

        @Override
        protected void drawSelf(Canvas c, Rect drawArea)
        {
            draws++;
        }
    }

    /**
     * Scene with a target cache ID of 1, used to test the draw cache.
     */
    static class CachedScene extends GameScene
    {
        @Override
        public int getTargetCacheID()
        {
            return 1;
        }
    }

    private static List<GameSpirit> list(GameScene scene)
    {
        List<GameSpirit> spirits = new ArrayList<GameSpirit>();
        for (GameSpirit spirit : scene.getSpiritList())
            spirits.add(spirit);
        return spirits;
    }

    @Test
    public void spiritsStaySortedByLevelAndAreFoundByName()
    {
        GameScene scene = new GameScene();
        Counter a = new Counter(2), b = new Counter(0), c = new Counter(1);
        a.setName("hero");
        c.setName("hero");
        scene.getSpiritList().add(a);
        scene.getSpiritList().add(b);
        scene.getSpiritList().add(c);
        // Levels 2, 0, 1 are expected in ascending order b, c, a whatever the order of adding.
        assertEquals(Arrays.asList(b, c, a), list(scene));

        // Level changes after adding are expected to re-sort the list: b moves just above c, then
        // a just below c.
        a.setLevel(5);
        b.setLevelAbove(c);
        assertEquals(Arrays.asList(c, b, a), list(scene));
        a.setLevelBelow(c);
        assertEquals(Arrays.asList(a, c, b), list(scene));

        // Name lookup keeps list order, and a null name matches only the spirit never named.
        assertEquals(Arrays.asList(a, c), scene.getSpiritsByName("hero"));
        assertEquals(Arrays.asList(b), scene.getSpiritsByName(null));

        // A fresh default list must keep the same sorting: e passes d once its level becomes 4.
        scene.setSpiritListToDefault();
        Counter d = new Counter(3), e = new Counter(1);
        scene.getSpiritList().add(d);
        scene.getSpiritList().add(e);
        assertEquals(Arrays.asList(e, d), list(scene));
        e.setLevel(4);
        assertEquals(Arrays.asList(d, e), list(scene));
    }

    @Test
    public void updateReachesEverySpiritOnceAndCountsFrames()
    {
        final GameScene scene = new GameScene();
        Counter first = new Counter(0);
        final Counter removed = new Counter(1);
        final Counter added = new Counter(2);
        scene.getSpiritList().add(first);
        scene.getSpiritList().add(removed);
        // During the first update this hook removes a spirit not yet updated and adds a new one.
        first.onUpdate = new Runnable()
        {
            public void run()
            {
                scene.getSpiritList().remove(removed);
                // add sets the parent, so this guard stops a second add on later frames.
                if (added.getParent() == null)
                    scene.getSpiritList().add(added);
            }
        };

        scene.update();
        assertEquals(1, scene.getCurrentFrameNumber());
        assertEquals(Arrays.asList(1L), first.frames);
        // The removed spirit is still updated in the frame that removed it, since the loop runs
        // over the list as it began; the added one waits a frame.
        assertEquals(1, removed.updates);
        assertEquals(0, added.updates);

        scene.update();
        assertEquals(Arrays.asList(1L, 2L), first.frames);
        assertEquals(1, removed.updates);
        assertEquals(Arrays.asList(2L), added.frames);
    }

    @Test
    public void drawCachesLowLayersUntilRefreshedOrCleared() throws InterruptedException
    {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        Rect area = new Rect(0, 0, 320, 470);
        GameScene plain = new GameScene();
        Counter drawn = new Counter(0);
        plain.getSpiritList().add(drawn);
        plain.draw(canvas, area);
        plain.draw(canvas, area);
        assertEquals(2, drawn.draws);

        CachedScene scene = new CachedScene();
        Counter low = new Counter(0), high = new Counter(1);
        scene.getSpiritList().add(low);
        scene.getSpiritList().add(high);
        scene.draw(canvas, area);
        scene.draw(canvas, area);
        // With cache ID 1, the level 0 spirit is drawn once into the cache and reused, while the
        // level 1 spirit is drawn each time.
        assertEquals(1, low.draws);
        assertEquals(2, high.draws);

        scene.refreshDrawCacheBitmap();
        // Waits 100 ms between the refresh request and the next draw, after which the low spirit
        // is expected to be drawn once more.
        Thread.sleep(100);
        scene.draw(canvas, area);
        assertEquals(2, low.draws);
        assertEquals(3, high.draws);
        scene.draw(canvas, area);
        assertEquals(2, low.draws);

        Bitmap cache = scene.getDrawCacheBitmap();
        assertNotNull(cache);
        scene.clearDrawCacheBitmap();
        assertNull(scene.getDrawCacheBitmap());
        // Clearing drops and recycles the bitmap, and the next draw fills a new cache.
        assertTrue(cache.isRecycled());
        scene.draw(canvas, area);
        assertEquals(3, low.draws);
    }

    @Test
    public void hitTestFiguresFollowPositionOffsetAndSize()
    {
        Counter tall = new Counter(0);
        tall.getPosition().reset(100, 200);
        tall.getPositionOffset().reset(-10, -30);
        tall.getSize().reset(20, 60);
        // For a 20x60 figure at 100,200 with offset -10,-30 the test fixes radius 10, height 50, X
        // 100 and Y 180.
        assertEquals(10, tall.getVerticalCapsuleHitTestRadius(), 0);
        assertEquals(50, tall.getVerticalCapsuleHitTestHeight(), 0);
        assertEquals(100, tall.getVerticalCapsuleHitTestX(), 0);
        assertEquals(180, tall.getVerticalCapsuleHitTestY(), 0);
        // The rectangle is position plus offset, 90,170, extended by size to 110,230.
        assertEquals(90, tall.getRectHitTestLeft(), 0);
        assertEquals(170, tall.getRectHitTestTop(), 0);
        assertEquals(110, tall.getRectHitTestRight(), 0);
        assertEquals(230, tall.getRectHitTestBottom(), 0);

        tall.getSize().reset(60, 20);
        // Made wider than tall, radius grows to 30 and height falls to 10; Y stays 180 and X
        // becomes 120.
        assertEquals(30, tall.getVerticalCapsuleHitTestRadius(), 0);
        assertEquals(10, tall.getVerticalCapsuleHitTestHeight(), 0);
        assertEquals(180, tall.getVerticalCapsuleHitTestY(), 0);
        assertEquals(120, tall.getVerticalCapsuleHitTestX(), 0);
    }
}
