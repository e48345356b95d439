// Stand-in for Google Mobile Ads' ad sizes, which no registry here serves.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * This banner has no size, unlike the real one at 320×50.
	 */
	public static final AdSize BANNER = new AdSize();
}
