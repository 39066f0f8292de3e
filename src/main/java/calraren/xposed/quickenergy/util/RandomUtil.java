/*
 * Random integers for delays and ranges, all drawn from one shared Random instance.
 */
package calraren.xposed.quickenergy.util;

import java.util.Random;

public class RandomUtil {

    private final static Random random = new Random();

    public static int randomDelay() {
        return randomBetween(100, 300);
    }

    public static int randomIntInclusive(int min, int max){
        // Both ends are included: (3, 5) calls nextInt(3) + 3, giving 3, 4 or 5.
        return random.nextInt(max - min + 1) + min;
    }

    public static int randomBetween(int min , int max) {
        // max is excluded, so randomDelay yields 100 to 299; min must be below max, or nextInt
        // throws on a non-positive bound.
        return random.nextInt(max - min) + min;
    }
    
}
