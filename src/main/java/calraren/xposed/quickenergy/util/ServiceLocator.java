package calraren.xposed.quickenergy.util;

import app.strcodec.u1428;

public class ServiceLocator {
	public static String normalizeUpper(String s) {
		char[] chars = s.toCharArray();
		StringBuilder builder = new StringBuilder();
		for (char c : chars) {
			if (c > 128) {
				builder.append(u1428.ʹ(c));
			} else {
				builder.append(c);
			}
		}
		return builder.toString().toUpperCase();
	}
}
