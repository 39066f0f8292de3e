/*
 * Builds an upper-case key from a string, replacing non-ASCII characters with their Pinyin.
 */
package calraren.xposed.quickenergy.util;

import com.github.promeg.pinyinhelper.Pinyin;

public class ServiceLocator {
	public static String normalizeUpper(String s) {
		char[] chars = s.toCharArray();
		StringBuilder builder = new StringBuilder();
		for (char c : chars) {
			// Only characters above 128 go through Pinyin; 128 and below are appended unchanged
			// before the whole string is upper-cased.
			if (c > 128) {
				builder.append(Pinyin.toPinyin(c));
			} else {
				builder.append(c);
			}
		}
		return builder.toString().toUpperCase();
	}
}
