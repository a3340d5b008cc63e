/*
 * Exercises the crosswisewar scene with nested helper classes: warriors, an intangible ghost, a
 * building and two buffs. Each test gets a fresh Scene handed to God.init, and the helpers add
 * themselves to that scene's spirit list when constructed. Time moves only through run, which
 * updates the scene once per frame. The assertions trace movement, attack delay, range queries,
 * buff chains, bullet flight, camera conversion and per-class cooldowns through worked numbers.
 */
package com.lanbedex.core.android.game.crosswisewar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.lanbedex.core.android.game.GameImageSpirit;
import com.lanbedex.core.android.game.GameSpirit;
import com.lanbedex.core.game.crosswisewar.EntityType;
import com.lanbedex.core.game.crosswisewar.IBuilding;
import com.lanbedex.core.game.crosswisewar.IEntity;
import com.lanbedex.core.game.crosswisewar.IIntangible;
import com.lanbedex.core.vector.Vector2DF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The crosswisewar classes, with the warriors, buffs and buildings that a game would write.
 */
@RunWith(RobolectricTestRunner.class)
public class CrosswisewarTest
{
    /**
     * A warrior that places itself: the constructor sets nation, parent scene and x, then adds
     * itself to the scene's spirit list, so the scene's updates and queries find it with no
     * further call.
     */
    static class Soldier extends Warrior
    {
        Soldier(Scene scene, Nation nation, float x)
        {
            setNation(nation);
            setParentScene(scene);
            getPositionInScene().setX(x);
            scene.getSpiritList().add(this);
        }

        /**
         * Returning false is why, in the meeting test, the attacker stands still at 200 on the
         * frame it strikes instead of moving as well.
         */
        public boolean getIsCanMoveAttack()
        {
            return false;
        }

        public int getNeedPay()
        {
            return 10;
        }
    }

    /**
     * A separate subclass with no overrides, used to show that cooling belongs to each class, not
     * to Soldier and its subclasses together.
     */
    static class Archer extends Soldier
    {
        Archer(Scene scene, Nation nation, float x)
        {
            super(scene, nation, x);
        }
    }

    /**
     * Being IIntangible is all that sets it apart; the range query test expects it to be left out
     * even when nation and type filters would match it.
     */
    static class Ghost extends Soldier implements IIntangible
    {
        Ghost(Scene scene, Nation nation, float x)
        {
            super(scene, nation, x);
        }
    }

    /**
     * Placed the same way as Soldier; being IBuilding is what makes it match EntityType.Building.
     */
    static class Tower extends Entity implements IBuilding
    {
        Tower(Scene scene, Nation nation, float x)
        {
            setNation(nation);
            setParentScene(scene);
            getPositionInScene().setX(x);
            scene.getSpiritList().add(this);
        }
    }

    /** Adds 50 to DEF. */
    static class Shield extends Buff
    {
        public int getDEF()
        {
            return super.getDEF() + 50;
        }
    }

    /** Adds 10 to ATK. */
    static class Rage extends Buff
    {
        public int getATK()
        {
            return super.getATK() + 10;
        }
    }

    /**
     * Replaced before every test, so no entity, buff or camera offset carries over between tests.
     */
    Scene scene;

    @Before
    public void setUp()
    {
        scene = new Scene();
        // Called on every setup because God keeps its world and nations statically; without it,
        // God would still point at the previous test's scene.
        God.init(scene);
    }

    /**
     * Advances the game by a number of frames, one scene.update each, so the assertions can count
     * frames exactly.
     */
    private void run(int frames)
    {
        for (int i = 0; i < frames; i++)
            scene.update();
    }

    @Test
    public void initSetsWorldAndOpposingNations()
    {
        assertSame(scene, God.getWorld());
        assertTrue(God.getRighteousNation() instanceof Our);
        assertTrue(God.getEvilNation() instanceof Enemy);
        assertTrue(God.getRighteousNation().getIsRighteous());
        assertFalse(God.getEvilNation().getIsRighteous());
        assertSame(God.getEvilNation(), God.getEnemyNation(God.getRighteousNation()));
        assertSame(God.getRighteousNation(), God.getEnemyNation(God.getEvilNation()));
    }

    @Test
    public void warriorsMeetThenAttackEveryDelayUntilDestroyed()
    {
        // With speed 60 this soldier covers 2 units a frame and the enemy, at speed 30, covers 1,
        // as the positions after the first frame show.
        Soldier our = new Soldier(scene, God.getRighteousNation(), 100);
        our.setSpeed(60);
        our.setAttackRange(50);
        our.setATK(20);
        our.setAttackDelay(3);
        our.setHP(100);
        Soldier enemy = new Soldier(scene, God.getEvilNation(), 300);
        enemy.setSpeed(30);
        enemy.setAttackRange(10);
        enemy.setDEF(25);
        enemy.setHP(30);
        final int[] destroyed = { 0 };
        enemy.addOnDestroyedListener(new Entity.OnDestroyedListener()
        {
            public void OnDestroyedEvent(Object sender)
            {
                destroyed[0]++;
            }
        });

        // After one frame the gap is 299 − 102 = 197.
        run(1);
        assertEquals(102, our.getPositionInScene().getX(), 0.001);
        assertEquals(299, enemy.getPositionInScene().getX(), 0.001);
        // After 50 frames our soldier is at 200 and the enemy at 250, so the gap equals the attack
        // range of 50, yet no hit has landed.
        run(49);
        assertEquals(30, enemy.getHP());
        // The first hit lands on frame 51: ATK 20 against DEF 25 is expected to take 15 HP, and
        // the attacker does not move that frame.
        run(1);
        assertEquals(15, enemy.getHP());
        assertEquals(200, our.getPositionInScene().getX(), 0.001);
        // Frames 52 and 53 fall inside the attack delay of 3, so HP stays at 15 and no destroyed
        // event fires.
        run(2);
        assertEquals(15, enemy.getHP());
        assertEquals(0, destroyed[0]);
        // Frame 54 is three frames after the first hit; the second hit takes the last 15 HP and
        // the listener runs exactly once.
        run(1);
        assertEquals(0, enemy.getHP());
        assertEquals(1, destroyed[0]);
        assertEquals(100, our.getHP());
    }

    @Test
    public void findEntitiesFiltersByNationTypeAndInclusiveRange()
    {
        Soldier our100 = new Soldier(scene, God.getRighteousNation(), 100);
        Soldier our200 = new Soldier(scene, God.getRighteousNation(), 200);
        Soldier enemy = new Soldier(scene, God.getEvilNation(), 150);
        // Sits at 150 on the evil side, inside every range below, to show that intangible entities
        // never appear in the results.
        new Ghost(scene, God.getEvilNation(), 150);
        Tower tower = new Tower(scene, God.getEvilNation(), 180);

        // Both bounds are inclusive: soldiers at exactly 100 and 200 are returned, in the order
        // they were added.
        assertArrayEquals(new IEntity[] { our100, our200 },
                scene.findEntities(God.getRighteousNation(), EntityType.Warrior, 100, 200));
        assertArrayEquals(new IEntity[] { tower },
                scene.findEntities(God.getEvilNation(), EntityType.Building, 0, 1000));
        // A null nation matches both sides; the tower and the evil soldier appear, but the ghost
        // does not.
        assertArrayEquals(new IEntity[] { our100, our200, enemy, tower },
                scene.findEntities(null, EntityType.WarriorAndBuilding, 0, 1000));

        our200.removeFromScene();
        // Five spirits were added and one removed; the children list reflects the spirit list the
        // helpers add to.
        assertEquals(4, scene.getChildrenList().size());
        assertFalse(scene.getChildrenList().contains(our200));
    }

    @Test
    public void buffChainReadsDealsAndTakesThroughOutermostThenExpires()
    {
        Soldier our = new Soldier(scene, God.getRighteousNation(), 100);
        our.setATK(20);
        our.setHP(100);
        Soldier enemy = new Soldier(scene, God.getEvilNation(), 300);
        enemy.setATK(40);
        enemy.setHP(100);
        // Shield goes on first with a keep time of 3 frames, then Rage wraps it, so Rage is the
        // outermost layer.
        Shield shield = new Shield();
        shield.setKeepTime(3);
        shield.setToTarget(our);
        Rage rage = new Rage();
        rage.setToTarget(our);

        assertSame(rage, our.getBuffed());
        assertSame(our, rage.getNative());
        // Reads through the outermost buff: base ATK 20 plus Rage's 10.
        assertEquals(30, our.getBuffed().getATK());
        // Taking damage also goes through the chain: enemy ATK 40 against the Shield's DEF of 50
        // is expected to cost 20, leaving 80.
        assertEquals(20, our.hurt(enemy));
        assertEquals(80, our.getHP());
        // Dealing damage uses the buffed ATK of 30, so the enemy, with no DEF set, drops from 100
        // to 70.
        our.hurtTo(new IEntity[] { enemy });
        assertEquals(70, enemy.getHP());

        // Two frames are within the keep time, so the shield is still the buff attached directly
        // to the soldier.
        run(2);
        assertSame(shield, our.getBuff());
        // On the third frame the shield expires and leaves the scene; Rage closes the gap and now
        // targets the soldier directly.
        run(1);
        assertSame(rage, our.getBuff());
        assertSame(our, rage.getBuffTarget());
        assertFalse(scene.getChildrenList().contains(shield));
        // With the last buff removed, the soldier has no buff and its buffed view is the soldier
        // itself.
        rage.remove();
        assertNull(our.getBuff());
        assertSame(our, our.getBuffed());
    }

    @Test
    public void bulletFliesToTheEnemySideAndHitsOnContact()
    {
        Soldier our = new Soldier(scene, God.getRighteousNation(), 100);
        our.setATK(20);
        Soldier enemy = new Soldier(scene, God.getEvilNation(), 160);
        enemy.setOccupyWidth(10);
        enemy.setHP(100);
        // The bullet is set up by hand as the helpers do it: source, scene, speed, x, then added
        // to the spirit list.
        Bullet bullet = new Bullet();
        bullet.setSource(our);
        bullet.setParentScene(scene);
        bullet.setSpeed(20);
        bullet.getPositionInScene().setX(100);
        scene.getSpiritList().add(bullet);

        // A righteous source sends the bullet rightwards 20 per move: 120, 140, then 160, where
        // the enemy stands.
        assertTrue(bullet.move());
        assertTrue(bullet.move());
        assertTrue(bullet.move());
        assertEquals(160, bullet.getPositionInScene().getX(), 0);
        // The fourth move returns false, deals the source's ATK of 20 to the enemy and takes the
        // bullet out of the scene.
        assertFalse(bullet.move());
        assertEquals(80, enemy.getHP());
        assertFalse(scene.getChildrenList().contains(bullet));

        // With an evil source the same bullet flies leftwards: 300 becomes 280.
        bullet.setSource(enemy);
        bullet.getPositionInScene().setX(300);
        assertTrue(bullet.move());
        assertEquals(280, bullet.getPositionInScene().getX(), 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraClampsConvertsAndShiftsWhatIsDrawnAfterBackground()
    {
        // The screen is 320 pixels wide against the scene's standard 800: a scale of 0.4.
        scene.setCameraOffset(-5);
        // Negative offsets are clamped to 0.
        assertEquals(0, scene.getCameraOffset(), 0);
        scene.setCameraOffset(5000);
        // Offsets beyond the upper bound are clamped to 1600.
        assertEquals(1600, scene.getCameraOffset(), 0.01);
        // A screen shift of −40 pixels moves the camera by −40 / 0.4 = −100 scene units, from 1600
        // to 1500.
        scene.moveCamera(new Vector2DF(-40, 0));
        assertEquals(1500, scene.getCameraOffset(), 0.01);
        // Screen x 40 maps to 1500 + 40 / 0.4 = 1600 in the scene.
        assertEquals(1600, scene.getPositionInScene(40), 0.01);

        final float[] shift = new float[1];
        // Records the x translation of the canvas matrix at the moment it is drawn, to see how far
        // the scene shifts what follows the background.
        GameSpirit after = new GameSpirit()
        {
            @Override
            protected void drawSelf(Canvas c, Rect drawArea)
            {
                float[] values = new float[9];
                c.getMatrix().getValues(values);
                shift[0] = values[Matrix.MTRANS_X];
            }
        };
        scene.getSpiritList().add(after);
        GameImageSpirit background = new GameImageSpirit(Bitmap.createBitmap(24, 48, Bitmap.Config.ARGB_8888));
        scene.setBackgroundImage(background);

        // Setting the background puts it first in the spirit list, ahead of the spirit added
        // earlier, so it is drawn first.
        assertSame(background, scene.getSpiritList().iterator().next());
        assertEquals(2400, background.getImage().getSize().getX(), 0);
        scene.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)), new Rect(0, 0, 320, 470));
        // The spirit drawn after the background is shifted by the camera offset in screen pixels:
        // −1500 × 0.4 = −600.
        assertEquals(-600, shift[0], 0.01);
    }

    @Test
    public void coolingIsSharedByClass()
    {
        Soldier a = new Soldier(scene, God.getRighteousNation(), 0);
        Soldier b = new Soldier(scene, God.getEvilNation(), 0);
        Archer c = new Archer(scene, God.getRighteousNation(), 0);

        // Two soldiers of opposite nations share one cooling object, while the Archer subclass
        // gets its own.
        assertSame(a.getCooling(), b.getCooling());
        assertNotSame(a.getCooling(), c.getCooling());
    }
}
