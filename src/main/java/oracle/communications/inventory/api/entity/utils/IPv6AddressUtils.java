package oracle.communications.inventory.api.entity.utils;

import java.math.BigInteger;

/**
 * IPv6 address notations: the full form, eight groups of four hex digits (e.g.
 * fe80:0000:00f0:0000:0000:0020:7a00:2235), and the short notation (fe80:0:f0::20:7a00:2235).
 */
public class IPv6AddressUtils {

	/**
	 * The short notation of an address: leading zeros dropped in each group and the longest run of
	 * two or more zero groups (the first of equal runs) written as "::".
	 */
	public static String getShortNotationString(String address) {
		if (address == null) {
			return null;
		}
		int[] groups = parse(address);
		int bestStart = -1;
		int bestLength = 1;
		for (int i = 0; i < 8; i++) {
			int j = i;
			while (j < 8 && groups[j] == 0) {
				j++;
			}
			if (j - i > bestLength) {
				bestStart = i;
				bestLength = j - i;
			}
			i = j;
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			if (i == bestStart) {
				builder.append("::");
				i += bestLength - 1;
				continue;
			}
			if (builder.length() > 0 && builder.charAt(builder.length() - 1) != ':') {
				builder.append(':');
			}
			builder.append(Integer.toHexString(groups[i]));
		}
		return builder.toString();
	}

	/**
	 * The full form of an address given in either notation or as its number (decimal digits).
	 */
	public static String getNetworkAddressAsString(String address) {
		if (address == null) {
			return null;
		}
		int[] groups = parse(address);
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			if (i > 0) {
				builder.append(':');
			}
			builder.append(String.format("%04x", groups[i]));
		}
		return builder.toString();
	}

	/**
	 * The eight 16-bit groups of an address in either notation or given as its number.
	 */
	private static int[] parse(String address) {
		String text = address.trim();
		int[] groups = new int[8];
		if (text.indexOf(':') < 0) {
			BigInteger number = new BigInteger(text);
			for (int i = 7; i >= 0; i--) {
				groups[i] = number.intValue() & 0xffff;
				number = number.shiftRight(16);
			}
			return groups;
		}
		int gap = text.indexOf("::");
		String[] head = gap < 0 ? text.split(":") : split(text.substring(0, gap));
		String[] tail = gap < 0 ? new String[0] : split(text.substring(gap + 2));
		if (head.length + tail.length > 8 || (gap < 0 && head.length != 8)) {
			throw new IllegalArgumentException("not an IPv6 address: " + address);
		}
		for (int i = 0; i < head.length; i++) {
			groups[i] = Integer.parseInt(head[i], 16);
		}
		for (int i = 0; i < tail.length; i++) {
			groups[8 - tail.length + i] = Integer.parseInt(tail[i], 16);
		}
		return groups;
	}

	private static String[] split(String part) {
		return part.isEmpty() ? new String[0] : part.split(":");
	}
}
