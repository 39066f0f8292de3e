package calraren.xposed.quickenergy.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Samples the random helpers 2000 times, checking each bound: randomBetween excludes its upper
 * end, randomIntInclusive includes both ends, and randomDelay stays in 100 to 299.
 */
public class RandomUtilTest {

    @Test
    public void valuesStayInsideTheAskedRange() {
        boolean sawMin = false;
        boolean sawMax = false;
        for (int i = 0; i < 2000; i++) {
            int between = RandomUtil.randomBetween(5, 10);
            assertTrue(between >= 5 && between < 10);
            int inclusive = RandomUtil.randomIntInclusive(3, 7);
            assertTrue(inclusive >= 3 && inclusive <= 7);
            sawMin |= inclusive == 3;
            sawMax |= inclusive == 7;
            int delay = RandomUtil.randomDelay();
            assertTrue(delay >= 100 && delay < 300);
        }
        // Seeing both 3 and 7 shows the inclusive ends are actually reached.
        assertTrue(sawMin && sawMax);
    }
}
