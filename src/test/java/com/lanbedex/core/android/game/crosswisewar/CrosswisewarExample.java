/*
 * Builds two fighters on the Warrior class with fixed stats and steps the scene until one side's
 * HP drops to zero or below. Robolectric supplies the Android classes.
 */
package com.lanbedex.core.android.game.crosswisewar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A short battle on the crosswisewar classes: a knight of ours and an orc of the enemy walk toward
 * each other and fight until one falls, printing both sides every ten frames and the winner.
 * Run: mvn -B test -Dtest=CrosswisewarExample
 */
@RunWith(RobolectricTestRunner.class)
public class CrosswisewarExample
{
    static class Fighter extends Warrior
    {
        /**
         * Each fighter gets its nation and scene, starting X, movement and combat stats, and full
         * HP, then joins the scene's spirit list.
         */
        Fighter(Scene scene, Nation nation, float x, int speed, int range, int atk, int def, int delay, int hp)
        {
            setNation(nation);
            setParentScene(scene);
            // Changes the shared position vector in place, which moves the spirit.
            getPositionInScene().setX(x);
            setSpeed(speed);
            setAttackRange(range);
            setATK(atk);
            setDEF(def);
            setAttackDelay(delay);
            setMaxHP(hp);
            setHP(hp);
            scene.getSpiritList().add(this);
        }

        public boolean getIsCanMoveAttack()
        {
            return false;
        }

        public int getNeedPay()
        {
            return 0;
        }

        public String toString()
        {
            return getClass().getSimpleName() + " HP " + getHP() + " at " + getPositionInScene().getX();
        }
    }

    static class Knight extends Fighter
    {
        Knight(Scene scene)
        {
            // Knight: speed 45, range 40, ATK 14, DEF 20, attack delay 15, 120 HP, entering at the
            // scene's left enter point.
            super(scene, God.getRighteousNation(), scene.getLeftEnterPoint(), 45, 40, 14, 20, 15, 120);
        }
    }

    static class Orc extends Fighter
    {
        Orc(Scene scene)
        {
            // Orc: starts at X 300 with speed 30, range 30, ATK 18, DEF 10, attack delay 20, 100
            // HP.
            super(scene, God.getEvilNation(), 300, 30, 30, 18, 10, 20, 100);
        }
    }

    @Test
    public void battle()
    {
        Scene scene = new Scene();
        // Runs before the fighters are built, whose constructors take their nations from God.
        God.init(scene);
        Knight knight = new Knight(scene);
        Orc orc = new Orc(scene);

        int frame = 0;
        while (knight.getHP() > 0 && orc.getHP() > 0)
        {
            scene.update();
            // The pre-increment counts the frame first, so output appears at frames 10, 20 and so
            // on.
            if (++frame % 10 == 0)
                System.out.println("frame " + frame + ": " + knight + ", " + orc);
        }
        System.out.println("frame " + frame + ": " + knight + ", " + orc);
        System.out.println("Winner: " + (knight.getHP() > 0 ? knight : orc).getClass().getSimpleName());
    }
}
