/*
 * Checks that normalizeUpper spells Chinese characters in pinyin and upper-cases Latin text,
 * keeping spaces, accents and punctuation.
 */
package calraren.xposed.quickenergy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServiceLocatorTest {

    @Test
    public void chineseIsSpelledInPinyinAndAllIsUpperCase() {
        assertEquals("ZHANGSAN", ServiceLocator.normalizeUpper("张三"));
        assertEquals("LVXING ÉA-1", ServiceLocator.normalizeUpper("旅行 éa-1"));
    }
}
