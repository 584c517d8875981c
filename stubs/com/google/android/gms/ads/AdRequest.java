/* Stand-in for the AdMob SDK's AdRequest (there is no ad network here): a request for an ad. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
